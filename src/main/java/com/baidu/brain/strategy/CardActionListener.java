package com.baidu.brain.strategy;

/**
 * Kept per card id, both in CardViewCallback and in ActionRouter.
 */
public  interface CardActionListener{
    /**
     * 业务代码的点击回调
     * @param actionId actionid
     */
    void onClick(String actionId);

    /**
     *
     * Action被响应时回调
     * @param actionId actionid
     * @param templateId templateid
     */
    void onUserDealAction(String actionId, String templateId);

}
