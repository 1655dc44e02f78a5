/*
 * Declares a one-method callback, BackAciton, taking no arguments and returning nothing.
 */
package com.drametor.groove.di;

public interface bCallBack {
    void BackAciton();
}
