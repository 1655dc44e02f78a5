/*
 * Switches the visible fragment in a container: it hides every fragment the manager holds, then
 * shows the given one if it is already added, or adds it to frameId if not.
 */
package com.drametor.groove.utils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * current activity tools
 */

public class ActivityUtils {

    /**
     * 将fragment添加到activity
     */
    public static void addOrShowFragmentToActivity(@NonNull FragmentManager fragmentManager,
                                                   @NonNull Fragment fragment, int frameId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragmentManager.getFragments() != null) {
            for ( Fragment child : fragmentManager.getFragments()) {
                transaction.hide(child);
            }
            // If the fragment is already added, it is shown, committed and the method returns, so
            // it is never added a second time.
            if (fragmentManager.getFragments().contains(fragment)) {
                //当前的fragment已经存在
                transaction.show(fragment).commit();
                return;
            }
        }
        transaction.add(frameId, fragment);
        transaction.commit();
        // Runs the commit right away so the new fragment is already in getFragments when the next
        // call checks for it.
        fragmentManager.executePendingTransactions();
    }


}
