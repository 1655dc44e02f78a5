/*
 * Inflates or binds the fragment_message layout and returns typed references to a search
 * container, a CustomerTabLayout, a plain View and a ViewPager under a FrameLayout root. Both
 * inflate overloads end in bind, which checks four ids in order. It builds the binding or throws
 * naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.drametor.groove.R;
import com.drametor.groove.utils.customize.CustomerTabLayout;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout lrSearch;

  @NonNull
  public final CustomerTabLayout tabLayout;

  /**
   * Typed as plain View, so a view of any class with R.id.view_main_bar satisfies the lookup.
   */
  @NonNull
  public final View viewMainBar;

  @NonNull
  public final ViewPager viewPager;

  private FragmentMessageBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout lrSearch,
      @NonNull CustomerTabLayout tabLayout, @NonNull View viewMainBar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.lrSearch = lrSearch;
    this.tabLayout = tabLayout;
    this.viewMainBar = viewMainBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; the addView below
    // does any attaching and needs a non-null parent when asked to attach.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.lr_search;
      LinearLayout lrSearch = ViewBindings.findChildViewById(rootView, id);
      if (lrSearch == null) {
        break missingId;
      }

      // These ids are camelCase (tabLayout, viewPager), unlike the snake_case ids of the other two
      // lookups.
      id = R.id.tabLayout;
      CustomerTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_main_bar;
      View viewMainBar = ViewBindings.findChildViewById(rootView, id);
      if (viewMainBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all four lookups succeed.
      return new FragmentMessageBinding((FrameLayout) rootView, lrSearch, tabLayout, viewMainBar,
          viewPager);
    }
    // For example, if viewPager alone is missing, id is R.id.viewPager here and its resource name
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
