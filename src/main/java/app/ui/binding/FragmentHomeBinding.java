/*
 * Binds the fragment_home layout and exposes ten required child views from a RelativeLayout root.
 * These include an SVGAImageView, a CustomerTabLayout and a ViewPager. inflate builds the tree and
 * calls bind. bind looks up the ten IDs in a fixed order, from img_filter to viewPager, and builds
 * the binding only when all of them are found. Otherwise it throws a NullPointerException that
 * names the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.opensource.svgaplayer.SVGAImageView;
import com.drametor.groove.R;
import com.drametor.groove.utils.customize.CustomerTabLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView imgGetCoin;

  @NonNull
  public final SVGAImageView imgSvga;

  @NonNull
  public final RelativeLayout rlStartMatch;

  /**
   * This field is typed as a plain View, so any kind of view carrying the ID statusBarView meets
   * the lookup.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final CustomerTabLayout tabLayout;

  @NonNull
  public final TextView tvTime;

  /**
   * This field is also a plain View, so the lookup for view_main_bar accepts any view class.
   */
  @NonNull
  public final View viewMainBar;

  @NonNull
  public final LinearLayout viewNeedOffset;

  @NonNull
  public final ViewPager viewPager;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgFilter,
      @NonNull ImageView imgGetCoin, @NonNull SVGAImageView imgSvga,
      @NonNull RelativeLayout rlStartMatch, @NonNull View statusBarView,
      @NonNull CustomerTabLayout tabLayout, @NonNull TextView tvTime, @NonNull View viewMainBar,
      @NonNull LinearLayout viewNeedOffset, @NonNull ViewPager viewPager) {
    this.root = rootView;
    this.imgFilter = imgFilter;
    this.imgGetCoin = imgGetCoin;
    this.imgSvga = imgSvga;
    this.rlStartMatch = rlStartMatch;
    this.statusBarView = statusBarView;
    this.tabLayout = tabLayout;
    this.tvTime = tvTime;
    this.viewMainBar = viewMainBar;
    this.viewNeedOffset = viewNeedOffset;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and addView below attaches the root when asked.
    // This keeps the returned root equal to the layout's top element.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // IDs come from R.id constants generated from the layout. The mix of camelCase names, such as
    // tabLayout and viewPager, and snake_case names must match the layout exactly. Renaming an ID
    // in the layout breaks compilation here instead of failing at runtime.
    missingId: {
      id = R.id.img_filter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.img_get_coin;
      ImageView imgGetCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgGetCoin == null) {
        break missingId;
      }

      id = R.id.img_svga;
      // findChildViewById is generic, so the type check happens at this assignment. If a view with
      // this ID exists but is not an SVGAImageView, a ClassCastException is thrown, not the
      // missing-view exception.
      SVGAImageView imgSvga = ViewBindings.findChildViewById(rootView, id);
      if (imgSvga == null) {
        break missingId;
      }

      id = R.id.rl_start_match;
      RelativeLayout rlStartMatch = ViewBindings.findChildViewById(rootView, id);
      if (rlStartMatch == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // CustomerTabLayout is checked the same way: the view must be an instance of that class, not
      // just any view with the ID tabLayout.
      CustomerTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_main_bar;
      View viewMainBar = ViewBindings.findChildViewById(rootView, id);
      if (viewMainBar == null) {
        break missingId;
      }

      id = R.id.view_need_offset;
      LinearLayout viewNeedOffset = ViewBindings.findChildViewById(rootView, id);
      if (viewNeedOffset == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This is reached only after all ten lookups succeed, so every argument is non-null. The
      // root cast still requires a RelativeLayout top element.
      return new FragmentHomeBinding((RelativeLayout) rootView, imgFilter, imgGetCoin, imgSvga,
          rlStartMatch, statusBarView, tabLayout, tvTime, viewMainBar, viewNeedOffset, viewPager);
    }
    // getResourceName turns the int ID back into its qualified resource name for the message. It
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
