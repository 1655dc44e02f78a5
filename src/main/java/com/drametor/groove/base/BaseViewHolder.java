/*
 * RecyclerView holder whose chainable setters look up a child view by id and apply one property
 * change, each returning the holder so calls can be strung together. Every setter goes through
 * getView, which stores findViewById results in a SparseArray keyed by id, so repeated binds of a
 * recycled holder skip the tree search. The holder also carries an arbitrary tag and three id sets
 * that are exposed through getters; two of the sets keep insertion order.
 */
package com.drametor.groove.base;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    @Deprecated
    public View convertView;
    /**
     * Keyed by view id; entries live as long as the holder, which matches its fixed itemView.
     */
    private final SparseArray<View> viewCache;
    /**
     * Insertion-ordered, and exposed as the live set through getCheckedIds.
     */
    private final LinkedHashSet<Integer> checkedIds;
    private final LinkedHashSet<Integer> childClickIds;
    private final HashSet<Integer> childLongClickIds;
    private BaseDelegateAdapter helper;
    Object tag;

    public BaseViewHolder(View view) {
        super(view);
        this.viewCache = new SparseArray();
        this.checkedIds = new LinkedHashSet();
        this.childClickIds = new LinkedHashSet();
        this.childLongClickIds = new HashSet();
        // Kept equal to itemView.
        this.convertView = view;
    }

    public BaseViewHolder setTextColor(@IdRes int viewId, @ColorInt int color) {
        TextView view = this.getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public BaseViewHolder setTextTypeface(@IdRes int viewId, Typeface typeface) {
        TextView view = this.getView(viewId);
        view.setTypeface(typeface);
        // ORs a fixed paint flag bit onto the existing flags, so other flags already set on the
        // view survive.
        view.setPaintFlags(view.getPaintFlags() | 128);
        return this;
    }

    public BaseViewHolder setTextTypefaceForIds(Typeface typeface, int... viewIds) {
        for (int viewId : viewIds) {
            TextView view = this.getView(viewId);
            view.setTypeface(typeface);
            view.setPaintFlags(view.getPaintFlags() | 128);
        }

        return this;
    }

    public BaseViewHolder setVisibleOrInvisible(@IdRes int viewId, boolean visible) {
        // INVISIBLE keeps the view's layout space, unlike setVisibleOrGone.
        this.getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BaseViewHolder linkifyText(@IdRes int viewId) {
        TextView view = this.getView(viewId);
        // Scans the view's current text, so call this after the text is set.
        Linkify.addLinks(view, 15);
        return this;
    }

    public <T extends View> T getView(@IdRes int viewId) {
        // A missing id stores null, and because get then returns null for it too, that id is
        // searched again on every call.
        View view = this.viewCache.get(viewId);
        if (view == null) {
            view = this.itemView.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        // Unchecked cast: a wrong target type fails with ClassCastException at the caller's
        // assignment.
        return (T) view;
    }

    public BaseViewHolder setBackgroundColor(@IdRes int viewId, @ColorInt int color) {
        this.getView(viewId).setBackgroundColor(color);
        return this;
    }

    public BaseViewHolder setBackgroundRes(@IdRes int viewId, @DrawableRes int resId) {
        this.getView(viewId).setBackgroundResource(resId);
        return this;
    }

    public BaseViewHolder setChecked(@IdRes int viewId, boolean checked) {
        View view = this.getView(viewId);
        // Views that are not Checkable are left unchanged without any error.
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
        return this;
    }

    public BaseViewHolder setEnabled(@IdRes int viewId, boolean enabled) {
        View view = this.getView(viewId);
        view.setEnabled(enabled);
        return this;
    }

    public BaseViewHolder setVisibleOrGone(@IdRes int viewId, boolean visible) {
        this.getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setImageBitmap(@IdRes int viewId, Bitmap bitmap) {
        ImageView view = this.getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public BaseViewHolder setImageDrawable(@IdRes int viewId, Drawable drawable) {
        ImageView view = this.getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public BaseViewHolder setImageResource(@IdRes int viewId, @DrawableRes int imageResId) {
        ImageView view = this.getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BaseViewHolder setProgressMax(@IdRes int viewId, int max) {
        ProgressBar view = this.getView(viewId);
        view.setMax(max);
        return this;
    }

    public BaseViewHolder setProgress(@IdRes int viewId, int progress) {
        ProgressBar view = this.getView(viewId);
        view.setProgress(progress);
        return this;
    }

    public BaseViewHolder setProgressAndMax(@IdRes int viewId, int progress, int max) {
        ProgressBar view = this.getView(viewId);
        // Max goes first because ProgressBar clamps progress to the current max. With an old max
        // of 100, setting progress 150 first would store 100, while this order keeps 150 under a
        // new max of 200.
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    public BaseViewHolder setRating(@IdRes int viewId, float rating) {
        RatingBar view = this.getView(viewId);
        view.setRating(rating);
        return this;
    }

    public BaseViewHolder setRatingAndMax(@IdRes int viewId, float rating, int max) {
        RatingBar view = this.getView(viewId);
        // Same order as setProgressAndMax, so the rating is checked against the new max.
        view.setMax(max);
        view.setRating(rating);
        return this;
    }


    public BaseViewHolder setViewTagWithKey(@IdRes int viewId, int key, Object tag) {
        // Sets a keyed tag on the child view, separate from the holder's own tag field.
        getView(viewId).setTag(key, tag);
        return this;

    }

    public BaseViewHolder setViewTag(@IdRes int viewId, Object tag) {
        getView(viewId).setTag(tag);
        return this;
    }

    public BaseViewHolder setText(@IdRes int viewId, @StringRes int strId) {
        TextView view = this.getView(viewId);
        // Takes a string resource id; an int here is always treated as a resource, so literal text
        // goes through setTextCharSequence.
        view.setText(strId);
        return this;
    }

    public BaseViewHolder setTextCharSequence(@IdRes int viewId, CharSequence value) {
        TextView view = this.getView(viewId);
        view.setText(value);
        return this;
    }

    private int currentPosition() {
        return this.getLayoutPosition();
    }
    public Object getTag() {
        return tag;
    }

    /**
     * Declared as HashSet, but the object is the LinkedHashSet, so iteration follows insertion
     * order.
     */
    public HashSet<Integer> getCheckedIds() {
        return checkedIds;
    }

    public HashSet<Integer> getChildClickIds() {
        return childClickIds;
    }

    public Set<Integer> getChildLongClickIds() {
        return childLongClickIds;
    }

    @Deprecated
    public View getConvertView() {
        return convertView;
    }

    public BaseViewHolder setAlpha(@IdRes int viewId, float alpha) {
        getView(viewId).setAlpha(alpha);
        return this;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
