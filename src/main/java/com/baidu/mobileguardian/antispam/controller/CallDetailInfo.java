package com.baidu.mobileguardian.antispam.controller;

/**
 * 来电/去电浮窗的通话信息。ViewLogicManager 和 FloatUIManager 按号码、归属地、标注写入；
 * InorOutPhoneView(+Simplify) 按 phoneNumber/callLocation/callTime/markState/markLabel 读取。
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

    public String phoneNumber;
    public String callLocation;
    public String callTime;
    public boolean isOutcall;
    public int markState;
    public String markLabel;
    public int markCount;
    public String specialNumLabel;
}
