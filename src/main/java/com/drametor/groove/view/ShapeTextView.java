/*
 * An AppCompatTextView with no added behaviour. Its sole constructor takes the attributes that
 * layout inflation passes.
 */
package com.drametor.groove.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The confirm button's TextView in include_title.
 */
public class ShapeTextView extends AppCompatTextView {

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
