/*
 * Keeps a static reference to the running application, set in onCreate, so getInstance returns
 * null until onCreate has run.
 */
package com.ixteren.wang.common.base

import androidx.multidex.MultiDexApplication

/**
 * 全局Application，Application的context是贯穿整个生命周期的
 */
abstract class BaseApplication : MultiDexApplication() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private var instance: BaseApplication? = null
        fun getInstance(): BaseApplication? {
            return instance
        }
    }
}
