package com.baidu.mobileguardian.antispam.controller;

/**
 * 来电/去电浮窗的通话信息，由 ViewLogicManager.toCallDetailInfo 和 FloatUIManager 填写，
 * InorOutPhoneView(+Simplify) 显示。type 与 contactType 同义：0 未标记，1 公共号码，
 * 2 多人标记，3 用户标记，4 特殊号码。inOut 为 true 表示来电。
 */
public class CallDetailInfo {
    public int type;
    public String number = "";
    public String contactName = "";
    public String name;
    public String location;
    public String locationAndCompany = "";
    public String label = "";
    public int labelCount;
    public String lastContactType = "";
    public String lastContactTime = "";
    public boolean inOut;
    public int contactType;
    public String callDescription = "";
    public String lastContactText = "";
}
