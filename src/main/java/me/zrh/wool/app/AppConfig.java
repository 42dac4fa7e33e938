package me.zrh.wool.app;

import me.zrh.wool.mvp.model.api.ApiConstants;

/**
 * ================================================
 * App 常量
 * <p>
 * ================================================
 */
public class AppConfig {

    //用户协议
    public static final String USER_AGREEMENT_URL = ApiConstants.baseUrl + "agreement.html";
    //隐私政策
    public static final String PRIVACY_POLICY_URL = ApiConstants.baseUrl + "privacy.html";
}
