/*
 * Pairs a position with a selection flag; both are public and can change after construction.
 */
package com.drametor.groove.bean;

public class VipDialogIconBean {
    public int position;
    public boolean isSelect;

    public VipDialogIconBean(int position, boolean isSelect) {
        this.position = position;
        this.isSelect = isSelect;
    }
}
