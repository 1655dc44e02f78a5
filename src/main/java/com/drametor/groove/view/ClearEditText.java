/*
 * An AppCompatEditText with nothing added. Its sole constructor takes the attributes that layout
 * inflation passes.
 */
package com.drametor.groove.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The search field's EditText (search_layout).
 */
public class ClearEditText extends AppCompatEditText {

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
