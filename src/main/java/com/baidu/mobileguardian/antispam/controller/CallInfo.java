package com.baidu.mobileguardian.antispam.controller;

/**
 * 挂机浮窗 (EndCallView/EndCallMarkView) 的通话信息，由 ViewLogicManager.toCallRecordInfo
 * 和 FloatUIManager 填写。type 同 CallDetailInfo.type。
 */
public class CallInfo {
    public int type;
    public String number = "";
    public String contactName = "";
    public String locationAndCompany = "";
    public String label = "";
    public int labelId;
    public int labelCount;
    public String lastContactType = "";
    public String lastContactTime = "";
    public boolean inOut;
    public int contactType;
    public String callDescription = "";
    public String lastContactText = "";

    public boolean fromMarkList;
    public boolean statFlag;
}
