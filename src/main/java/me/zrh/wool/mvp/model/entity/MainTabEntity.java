/*
 * One tab's title plus its selected and unselected icon ints, supplied to FlycoTabLayout through
 * CustomTabEntity. The values are set once in the constructor and never change.
 */
package me.zrh.wool.mvp.model.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * ================================================
 * 主页面的tab
 * <p>
 * ================================================
 */

public class MainTabEntity implements CustomTabEntity {

    private String tabTitle;
    private int tabUnselectedIcon;
    private int tabSelectIcon;

    /**
     * Arguments come as title, selected icon, unselected icon, which differs from the field order,
     * so swapping the last two swaps the icons.
     */
    public MainTabEntity(String tabTitle, int tabSelectIcon, int tabUnselectedIcon) {
        this.tabTitle = tabTitle;
        this.tabSelectIcon = tabSelectIcon;
        this.tabUnselectedIcon = tabUnselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return tabTitle;
    }

    @Override
    public int getTabSelectedIcon() {
        return tabSelectIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return tabUnselectedIcon;
    }
}
