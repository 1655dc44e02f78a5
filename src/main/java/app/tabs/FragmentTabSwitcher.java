/*
 * Shows one Fragment at a time from a fixed list inside a container view. The constructor adds
 * every fragment to the container hidden and then selects index 0. selectTab shows the chosen
 * fragment and hides the rest, and selectedIndex records the choice for getCurrentFragment and
 * getSelectedIndex.
 */
package app.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

public class FragmentTabSwitcher {

    private FragmentManager fragmentManager;
    private int containerId;
    private int selectedIndex;
    private ArrayList<Fragment> fragments;

    public FragmentTabSwitcher(FragmentManager fragmentManager, int containerId, ArrayList<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.fragments = fragments;
        attachFragments();
    }

    /**
     * 添加子Fragment
     */
    private void attachFragments() {
        for (Fragment fragment : fragments) {
            // Each fragment gets its own committed transaction, and commit schedules the change
            // rather than applying it at once.
            fragmentManager.beginTransaction().add(containerId, fragment).hide(fragment).commit();
        }
        selectTab(0);
    }

    /**
     * 显示指定位置的Fragment
     */
    public void selectTab(int position) {
        for (int i = 0; i < fragments.size(); i++) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment fragment = fragments.get(i);
            if (i == position) {
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.hide(fragment);
            }
            fragmentTransaction.commit();
        }
        // With an empty list or an out-of-range position, the loop shows nothing, and
        // getCurrentFragment later throws IndexOutOfBoundsException.
        selectedIndex = position;
    }

    public Fragment getCurrentFragment() {
        return fragments.get(selectedIndex);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
