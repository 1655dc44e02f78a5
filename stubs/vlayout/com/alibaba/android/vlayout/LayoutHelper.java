// Stand-in for vlayout's LayoutHelper (see DelegateAdapter): how a section's items are placed.
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {
}
