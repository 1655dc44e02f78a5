/*
 * One callback that passes two flags, isActive and isOpen, on each update.
 */
package app.refresh;

public interface CoordinatorUpdateListener {

    void onCoordinatorUpdate(boolean isActive, boolean isOpen);
}
