/*
 * Binds the activity_search layout's views to typed fields: an EditText, a RecyclerView, several
 * images and text views, and their containers. The inflate overloads pass the inflated root to
 * bind. bind looks up nine children in a fixed order and throws, naming the id, on the first one
 * that is missing. One field, rlTitle, is not looked up at all, because it is the root view
 * itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drametor.groove.R;

public final class ActivitySearchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText editSearch;

    @NonNull
    public final ImageView imgBreak;

    @NonNull
    public final ImageView imgEmptyType;

    @NonNull
    public final ImageView imgSearch;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final RelativeLayout rlEmptyView;

    /**
     * Declared as LinearLayout because bind casts the found view to this type. The layout's
     * element for rl_search_view must therefore be a LinearLayout, or binding fails with
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout rlSearchView;

    /**
     * Refers to the same object as rootView, so changes made through either reference affect the
     * same view.
     */
    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvEmptyText;

    @NonNull
    public final TextView tvTitle;

    private ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull EditText editSearch,
            @NonNull ImageView imgBreak, @NonNull ImageView imgEmptyType,
            @NonNull ImageView imgSearch, @NonNull RecyclerView recycler,
            @NonNull RelativeLayout rlEmptyView, @NonNull LinearLayout rlSearchView,
            @NonNull RelativeLayout rlTitle, @NonNull TextView tvEmptyText,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.editSearch = editSearch;
        this.imgBreak = imgBreak;
        this.imgEmptyType = imgEmptyType;
        this.imgSearch = imgSearch;
        this.recycler = recycler;
        this.rlEmptyView = rlEmptyView;
        this.rlSearchView = rlSearchView;
        this.rlTitle = rlTitle;
        this.tvEmptyText = tvEmptyText;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent; the result is detached and its root has no container
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the returned view the layout root, which bind
        // needs. Attaching happens only below, and only on request.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when a lookup fails it still holds that lookup's id for the
        // error message.
        int id;
        // Each null result breaks to the code after this block. The constructor call is reached
        // only when all nine lookups succeed.
        missingId: {
            id = R.id.edit_search;
            EditText editSearch = ViewBindings.findChildViewById(rootView, id);
            if (editSearch == null) {
                break missingId;
            }

            id = R.id.img_break;
            ImageView imgBreak = ViewBindings.findChildViewById(rootView, id);
            if (imgBreak == null) {
                break missingId;
            }

            id = R.id.img_empty_type;
            ImageView imgEmptyType = ViewBindings.findChildViewById(rootView, id);
            if (imgEmptyType == null) {
                break missingId;
            }

            id = R.id.img_search;
            ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
            if (imgSearch == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.rl_empty_view;
            RelativeLayout rlEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (rlEmptyView == null) {
                break missingId;
            }

            id = R.id.rl_search_view;
            LinearLayout rlSearchView = ViewBindings.findChildViewById(rootView, id);
            if (rlSearchView == null) {
                break missingId;
            }

            // The title container is the layout root, so it is taken by casting rootView instead
            // of by a child search. It can never be reported missing, and the root must be a
            // RelativeLayout.
            RelativeLayout rlTitle = (RelativeLayout) rootView;

            id = R.id.tv_empty_text;
            TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView is cast a second time for the private root field, so rootView and rlTitle
            // are the same object.
            return new ActivitySearchBinding((RelativeLayout) rootView, editSearch, imgBreak,
                    imgEmptyType, imgSearch, recycler, rlEmptyView, rlSearchView, rlTitle,
                    tvEmptyText, tvTitle);
        }
        // Example: if recycler is missing, earlier lookups succeeded, id equals R.id.recycler, and
        // the message names that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
