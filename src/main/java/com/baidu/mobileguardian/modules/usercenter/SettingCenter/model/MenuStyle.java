/*
 * Integer codes for floating menu styles: none, icon or list.
 */
package com.baidu.mobileguardian.modules.usercenter.SettingCenter.model;

/**
 * 常量定义
 *
 */

public class MenuStyle
{
    public static int STYLE_NONE = 0;
    public static int STYLE_ICON = 1;
    public static int STYLE_LIST = 2;
}
