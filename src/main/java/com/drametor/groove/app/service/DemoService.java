/*
 * Background service on the framework's BaseService whose init hook does nothing.
 */
package com.drametor.groove.app.service;

import com.jess.arms.base.BaseService;

public class DemoService extends BaseService {

    @Override
    public void init() {
    }
}
