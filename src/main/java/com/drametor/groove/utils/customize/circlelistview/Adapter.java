/*
 * Abstract data source for a CircleListView: subclasses supply the count and per-position views,
 * while position changes and refreshes are forwarded to the view passed in.
 */
package com.drametor.groove.utils.customize.circlelistview;

import android.view.View;

public abstract class Adapter {

    private CircleListView circleListView;

    public Adapter(CircleListView circleListView) {
        this.circleListView = circleListView;
    }

    public int getCount(){
        return 0;
    }


    public abstract View getView(int position);


    /**
     * Clamps into 0..getCount()-1 with the upper bound checked first, so with the default count of
     * 0 any position becomes -1.
     */
    public void setPosition(int position){
        if(position>getCount()-1){
            position=getCount()-1;
        }else if(position<0){
            position=0;
        }
        circleListView.setPosition(position);
    }


    public void notifyDataChanged(){
        circleListView.refreshList();
    }


}
