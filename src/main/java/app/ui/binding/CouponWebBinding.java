/*
 * Gives typed access to the activity_coupon_web layout, whose LinearLayout root holds a
 * ProgressBar, a RelativeLayout, a TextView and a WebView. Both inflate overloads end in bind,
 * which resolves the four children by id and builds the binding only when all are found. Otherwise
 * it throws NullPointerException with the missing id's resource name. Unlike the looked-up
 * children, ll is taken from the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drametor.groove.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CouponWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ll and getRoot() return the same LinearLayout object, since bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout breakLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView webView;

  private CouponWebBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout breakLayout, @NonNull TextView titleText,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.ll = ll;
    this.progressBar = progressBar;
    this.breakLayout = breakLayout;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating unattached, so bind gets the inflated root. A true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_coupon_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponWebBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing id can be reported.
      LinearLayout ll = (LinearLayout) rootView;

      // Several fields are named apart from their ids: progressBar comes from pb_load, breakLayout
      // from rl_break and titleText from tv_title.
      id = R.id.pb_load;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_break;
      RelativeLayout breakLayout = ViewBindings.findChildViewById(rootView, id);
      if (breakLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new CouponWebBinding((LinearLayout) rootView, ll, progressBar, breakLayout, titleText, webView);
    }
    // The message carries the package:id/name form of the id held when the search stopped, for
    // example ending in :id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
