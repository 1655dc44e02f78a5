package com.drametor.groove.utils;

import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * Page-by-page snapping: the base of widget/PageSnapHelper.
 */
public class MySnapHelper extends PagerSnapHelper {
}
