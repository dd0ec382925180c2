package com.baidu.mobileguardian.modules.realtimescan.listener;

/**
 * 遇到风险的监听接口,有UI的控制器需要重载这个接口来实现.这个接口定义了统一风险处理的需要实现的接口
 *
 */
public interface RiskListener {

    /**
     * 实现这个接口的控制器,处理风险
     * 
     * @param ruleId 风险所对应的规则id
     * @param risk 风险的描述信息
     * @param type 风险所对应的结果
     * @param result 针对自动处理,确认提示,返回处理步骤的结果 true代表处理成功
     */
    public void onRisk(int ruleId, String risk, int type, boolean result);
}
