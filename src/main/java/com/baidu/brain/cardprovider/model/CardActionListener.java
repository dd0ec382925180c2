package com.baidu.brain.cardprovider.model;

/**
 * 卡片动作监听器
 */
public interface CardActionListener {

    /**
     * 在卡片中某一动作触发时的回调
     *
     * @param actionName 动作标识
     */
    void onAction(String actionName);

}
