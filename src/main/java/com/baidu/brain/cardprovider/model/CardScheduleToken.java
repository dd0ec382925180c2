package com.baidu.brain.cardprovider.model;

/**
 * 调度策略构造令牌
 */
class CardScheduleToken {
}
