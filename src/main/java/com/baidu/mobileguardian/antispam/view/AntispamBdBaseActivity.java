package com.baidu.mobileguardian.antispam.view;

import android.support.v4.app.FragmentActivity;

/**
 * 骚扰拦截各页面的基类。
 */
public class AntispamBdBaseActivity extends FragmentActivity {
}
