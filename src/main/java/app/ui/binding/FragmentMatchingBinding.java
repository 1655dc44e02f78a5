/*
 * Inflates or binds the fragment_matching layout and returns typed references to seven child views
 * under a FrameLayout root. The views include a RoundedImageView and an SVGAImageView from
 * third-party libraries. Both inflate overloads end in bind, which checks the seven ids in a fixed
 * order. It builds the binding only when every one is present, and otherwise throws naming the
 * first missing id. Instances hold their references unchanged after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.drametor.groove.R;

public final class FragmentMatchingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as RoundedImageView, so the view with R.id.img_avatar must be that type or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView imgAvatar;

  /**
   * Declared as SVGAImageView, so the view with R.id.img_svga must be that type or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final SVGAImageView imgSvga;

  @NonNull
  public final LinearLayout lrRecharge;

  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final RelativeLayout rlStartLiveMeet;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView tvCoinNumber;

  private FragmentMatchingBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView imgAvatar, @NonNull SVGAImageView imgSvga,
      @NonNull LinearLayout lrRecharge, @NonNull RelativeLayout rlHistory,
      @NonNull RelativeLayout rlStartLiveMeet, @NonNull RelativeLayout rlView,
      @NonNull TextView tvCoinNumber) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgSvga = imgSvga;
    this.lrRecharge = lrRecharge;
    this.rlHistory = rlHistory;
    this.rlStartLiveMeet = rlStartLiveMeet;
    this.rlView = rlView;
    this.tvCoinNumber = tvCoinNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; when the flag is
    // true, the addView below attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_matching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchingBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported; for example, if rl_history and tv_coin_number
      // are both missing, rl_history is reported because it is checked fourth and tv_coin_number
      // seventh.
      id = R.id.img_avatar;
      RoundedImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_svga;
      SVGAImageView imgSvga = ViewBindings.findChildViewById(rootView, id);
      if (imgSvga == null) {
        break missingId;
      }

      id = R.id.lr_recharge;
      LinearLayout lrRecharge = ViewBindings.findChildViewById(rootView, id);
      if (lrRecharge == null) {
        break missingId;
      }

      id = R.id.rl_history;
      RelativeLayout rlHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlHistory == null) {
        break missingId;
      }

      id = R.id.rl_start_live_meet;
      RelativeLayout rlStartLiveMeet = ViewBindings.findChildViewById(rootView, id);
      if (rlStartLiveMeet == null) {
        break missingId;
      }

      id = R.id.rl_view;
      RelativeLayout rlView = ViewBindings.findChildViewById(rootView, id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.tv_coin_number;
      TextView tvCoinNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNumber == null) {
        break missingId;
      }

      // The FrameLayout cast of the root runs only here, after all seven children are found.
      return new FragmentMatchingBinding((FrameLayout) rootView, imgAvatar, imgSvga, lrRecharge,
          rlHistory, rlStartLiveMeet, rlView, tvCoinNumber);
    }
    // id keeps the value assigned before the failing lookup, and getResourceName turns it into the
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
