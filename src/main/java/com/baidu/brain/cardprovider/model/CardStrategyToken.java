package com.baidu.brain.cardprovider.model;

/**
 * 策略构造令牌
 */
class CardStrategyToken {
}
