package com.baidu.brain.cardprovider.model;

/**
 * 数据分组构造令牌
 */
class CardDataGroupToken {
}
