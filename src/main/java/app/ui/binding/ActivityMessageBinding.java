package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;
import com.drametor.groove.R;

import c0.b_2;
import c0.c_2;

/**
 * Holds the root RelativeLayout of R.layout.activity_message and its nine child views. The
 * constructor is private and only bind calls it, after every null check, so no field is ever null.
 */
public final class ActivityMessageBinding implements b_2 {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RoundedImageView imgAvatar;

  @NonNull
  public final ImageView imgBreak;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  private ActivityMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull RoundedImageView imgAvatar,
      @NonNull ImageView imgBreak, @NonNull ImageView imgGift, @NonNull ImageView imgMore,
      @NonNull ImageView imgType, @NonNull ImageView imgVideo, @NonNull TextView tvName,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.container = container;
    this.imgAvatar = imgAvatar;
    this.imgBreak = imgBreak;
    this.imgGift = imgGift;
    this.imgMore = imgMore;
    this.imgType = imgType;
    this.imgVideo = imgVideo;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // attaching the view. Attaching happens below, and only on request. If attachToParent is true,
    // parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first missing one.
    int id;
    // The checks run in a fixed order, and id always holds the view being tried. So the exception
    // names the first missing view, even when later ones are missing too.
    missingId: {
      id = R.id.container;
      // The view under this id must be a FrameLayout, or the cast throws ClassCastException.
      // DialogStringArrayBinding casts the same id to LinearLayout, so each layout decides the
      // type.
      FrameLayout container = (FrameLayout) c_2.a(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      // The cast needs a RoundedImageView; a plain ImageView under img_avatar fails here.
      RoundedImageView imgAvatar = (RoundedImageView) c_2.a(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_break;
      ImageView imgBreak = (ImageView) c_2.a(rootView, id);
      if (imgBreak == null) {
        break missingId;
      }

      id = R.id.img_gift;
      ImageView imgGift = (ImageView) c_2.a(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = (ImageView) c_2.a(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_type;
      ImageView imgType = (ImageView) c_2.a(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.img_video;
      ImageView imgVideo = (ImageView) c_2.a(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) c_2.a(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) c_2.a(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityMessageBinding((RelativeLayout) rootView, container, imgAvatar, imgBreak,
          imgGift, imgMore, imgType, imgVideo, tvName, tvType);
    }
    // Runs only after a break, with id set to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
