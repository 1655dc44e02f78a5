/*
 * Binds the views of the activity_about_us layout to typed fields, so callers reach them without
 * doing their own id lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind can also be called directly on a tree that is already inflated. It looks up eight
 * required children in a fixed order and throws on the first one that is absent. The root must be
 * a RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drametor.groove.R;

public final class ActivityAboutUsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgBreak;

    @NonNull
    public final RelativeLayout rlPrivacyPolicy;

    @NonNull
    public final RelativeLayout rlTermsService;

    @NonNull
    public final TextView tvDeleteAccount;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvSignOut;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVersion;

    /**
     * Only bind calls this, and bind has already checked every argument for null.
     */
    private ActivityAboutUsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBreak,
            @NonNull RelativeLayout rlPrivacyPolicy, @NonNull RelativeLayout rlTermsService,
            @NonNull TextView tvDeleteAccount, @NonNull TextView tvEmail,
            @NonNull TextView tvSignOut, @NonNull TextView tvTitle, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.imgBreak = imgBreak;
        this.rlPrivacyPolicy = rlPrivacyPolicy;
        this.rlTermsService = rlTermsService;
        this.tvDeleteAccount = tvDeleteAccount;
        this.tvEmail = tvEmail;
        this.tvSignOut = tvSignOut;
        this.tvTitle = tvTitle;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false rather than attachToParent keeps the returned view as the layout root.
        // With true, LayoutInflater would return the parent instead, and bind would search the
        // wrong tree. The parent still supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.activity_about_us, parent, false);
        // When attachToParent is true, the parent must be non-null, because it is dereferenced
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        // A failed lookup breaks out of this block, skipping the return and reaching the exception
        // below. Lookups after the first missing view are never tried.
        missingId: {
            id = R.id.img_break;
            ImageView imgBreak = ViewBindings.findChildViewById(rootView, id);
            if (imgBreak == null) {
                break missingId;
            }

            id = R.id.rl_privacy_policy;
            RelativeLayout rlPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (rlPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.rl_terms_service;
            RelativeLayout rlTermsService = ViewBindings.findChildViewById(rootView, id);
            if (rlTermsService == null) {
                break missingId;
            }

            id = R.id.tv_delete_account;
            TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteAccount == null) {
                break missingId;
            }

            id = R.id.tv_email;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_sign_out;
            TextView tvSignOut = ViewBindings.findChildViewById(rootView, id);
            if (tvSignOut == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new ActivityAboutUsBinding((RelativeLayout) rootView, imgBreak,
                    rlPrivacyPolicy, rlTermsService, tvDeleteAccount, tvEmail, tvSignOut, tvTitle,
                    tvVersion);
        }
        // Turns the numeric id into its resource name. For example, if tv_email is absent, id
        // still equals R.id.tv_email, and the message ends with a name of the form
        // package:id/tv_email.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
