/*
 * Binds the item_vip_dialog_icon_details layout, a RelativeLayout root with a single required
 * ImageView, to typed fields. The inflate overloads pass the inflated root to bind. bind finds
 * img_icon or throws with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drametor.groove.R;

public final class ItemVipDialogIconDetailsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgIcon;

    private ItemVipDialogIconDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgIcon) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVipDialogIconDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVipDialogIconDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the item's own root reaches bind. When attachToParent is true,
        // it is added to the parent afterwards, which then must not be null.
        View root = inflater.inflate(R.layout.item_vip_dialog_icon_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipDialogIconDetailsBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, any break here means img_icon was not found beneath the root.
        missingId: {
            id = R.id.img_icon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ItemVipDialogIconDetailsBinding((RelativeLayout) rootView, imgIcon);
        }
        // id can only equal R.id.img_icon here, so the message always names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
