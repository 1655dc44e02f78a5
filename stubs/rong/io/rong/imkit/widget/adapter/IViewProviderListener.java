// Stand-in for RongCloud IMKit's IViewProviderListener: how an item tells its list about taps.
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {
    int CONTENT_CLICK = 1;
    int PORTRAIT_CLICK = 2;

    void onViewClick(int clickType, T data);

    boolean onViewLongClick(int clickType, T data);
}
