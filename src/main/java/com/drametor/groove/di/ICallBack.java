/*
 * Declares a one-method callback that receives a name string through SearchAciton.
 */
package com.drametor.groove.di;

public interface ICallBack {
    void SearchAciton(String name);
}
