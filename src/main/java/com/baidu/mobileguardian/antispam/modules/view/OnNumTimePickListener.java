/*
 * Callback receiving the number chosen in an AntispamNumTimePickView.
 */
package com.baidu.mobileguardian.antispam.modules.view;

public interface OnNumTimePickListener {

    void onTimePicked(AntispamNumTimePickView view, int number);
}
