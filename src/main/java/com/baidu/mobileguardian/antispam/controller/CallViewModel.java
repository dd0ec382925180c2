/*
 * Holds the four values ViewLogicManager.toViewModel copies for FloatUIManager: name, label count,
 * label and location.
 */
package com.baidu.mobileguardian.antispam.controller;

import com.baidu.bairInject.Hack;

public class CallViewModel {
    public int count;
    public String contactName = null;
    public String label = null;
    public String locationAndCompany = null;

    public CallViewModel() {
        Class<Hack> hackClass = Hack.class;
    }
}
