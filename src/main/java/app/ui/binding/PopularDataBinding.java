/*
 * Gives typed access to the fragment_popular_data layout, whose root is a FrameLayout holding two
 * ImageViews, a RecyclerView and five TextViews. Callers inflate through either inflate overload
 * or pass an inflated tree to bind. Every path builds the instance only in bind, after all eight
 * children have been found. A missing child stops the lookups and raises NullPointerException
 * naming that id. A root of another type fails the FrameLayout cast at the end.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.drametor.groove.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopularDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgFollow;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  /**
   * The five TextView parameters sit next to each other, so a swap here or in bind's call compiles
   * silently. The order matches the fields and the lookups.
   */
  private PopularDataBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgFollow,
      @NonNull ImageView imgMsg, @NonNull RecyclerView recycler, @NonNull TextView tvAddress,
      @NonNull TextView tvAge, @NonNull TextView tvId, @NonNull TextView tvInfo,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgFollow = imgFollow;
    this.imgMsg = imgMsg;
    this.recycler = recycler;
    this.tvAddress = tvAddress;
    this.tvAge = tvAge;
    this.tvId = tvId;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and adding the view afterwards means bind always gets this
    // layout's root, not parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_popular_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularDataBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Lookups follow the alphabetical order of the ids, img_follow through tv_name. If tv_id and
    // tv_info are both missing, the break after tv_id leaves id set to R.id.tv_id, and only that
    // one is reported.
    missingId: {
      id = R.id.img_follow;
      ImageView imgFollow = ViewBindings.findChildViewById(rootView, id);
      if (imgFollow == null) {
        break missingId;
      }

      id = R.id.img_msg;
      ImageView imgMsg = ViewBindings.findChildViewById(rootView, id);
      if (imgMsg == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new PopularDataBinding((FrameLayout) rootView, imgFollow, imgMsg, recycler, tvAddress,
          tvAge, tvId, tvInfo, tvName);
    }
    // getResourceName renders the id still held in id as package:id/name, for example ending in
    // :id/tv_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
