/*
 * Contract for a floating view that applies XML attributes, shows, hides, refreshes and reports
 * whether it is showing or active.
 */
package com.ixteren.wang.common.widget;

import android.util.AttributeSet;

import org.jetbrains.annotations.Nullable;

public interface FloatingView {

    void applyAttributes(@Nullable AttributeSet attributeSet);

    void show();

    void hide();

    boolean isShowing();

    boolean isActive();

    void refresh();
}
