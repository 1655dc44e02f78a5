/*
 * Gives typed access to the three required children of the activity_follow layout, whose root is a
 * RelativeLayout: a back image, a CustomerTabLayout and a ViewPager. Both inflate overloads
 * inflate the layout without attaching it, attach it manually only on request, and then hand the
 * root to bind. bind resolves each child by id in a fixed order and throws on the first one it
 * cannot find, so a returned binding always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.drametor.groove.R;
import com.drametor.groove.utils.customize.CustomerTabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFollowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBreak;

  /**
   * Declared as the project's CustomerTabLayout, so the view with id tabLayout in the layout must
   * be that class or a subclass of it.
   */
  @NonNull
  public final CustomerTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityFollowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBreak,
      @NonNull CustomerTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.imgBreak = imgBreak;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root; attaching is
    // left to addView so that bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The order of lookups decides which id is reported when several are missing: img_break is
    // checked before tabLayout, and tabLayout before viewPager.
    missingId: {
      id = R.id.img_break;
      ImageView imgBreak = ViewBindings.findChildViewById(rootView, id);
      if (imgBreak == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomerTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast here and not earlier, so a non-RelativeLayout root surfaces as a
      // ClassCastException only after all three children have been found.
      return new ActivityFollowBinding((RelativeLayout) rootView, imgBreak, tabLayout, viewPager);
    }
    // Reached only through a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
