/*
 * Four callbacks, each given the item View: attached, shown, hidden and detached.
 */
package app.recycling;

import android.view.View;

public interface ItemLifecycleCallbacks {
    void onItemAttached(View view);
    void onItemShown(View view);
    void onItemHidden(View view);
    void onItemDetached(View view);
}
