/*
 * A service subclass whose init hook does nothing.
 */
package me.zrh.wool.app.service;

import com.jess.arms.base.BaseService;

public class DemoService extends BaseService {
    @Override
    public void init() {

    }
}
