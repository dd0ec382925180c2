/*
 * Strategy metadata: an id, a name, a rank, a weight, a card limit and named CardParam entries,
 * built by CardStrategyBuilder. Every field is final and set once, and the params map is kept as
 * the same object it was given. toString delegates to CardJsonParser.exportToJson, so string
 * concatenation or logging of a strategy yields the JSON that parser writes.
 */
package com.baidu.brain.cardprovider.model;

import com.baidu.bairInject.Hack;
import com.baidu.brain.cardprovider.cache.CardJsonParser;

import java.util.Map;

/**
 * 卡片调度策略
 * —— 策略元数据
 */
public final class CardStrategy {

    /**
     * 策略ID
     */
    private final String id;

    /**
     * 策略名称
     */
    private final String name;

    /**
     * 策略优先级
     */
    private final int rank;

    /**
     * 策略权重
     */
    private final int weight;

    /**
     * 能够调度的卡片数上限
     */
    private final int limit;

    /**
     * 参数键-参数对象实体
     */
    private final Map<String, CardParam> params;

    /**
     * Package-level constructor used by the builder. The token is not read, and the builder passes
     * null.
     */
    CardStrategy(String id, String name, int rank, int weight,
                 int limit, Map<String, CardParam> params, CardStrategyToken token) {
        this(id, name, rank, weight, limit, params);
        // 保留对 Hack 类的引用
        Class<Hack> hackClass = Hack.class;
    }

    private CardStrategy(String id, String name, int rank, int weight,
                         int limit, Map<String, CardParam> params) {
        super();
        this.id = id;
        this.name = name;
        this.rank = rank;
        this.weight = weight;
        this.limit = limit;
        this.params = params;
        // 保留对 Hack 类的引用
        Class<Hack> hackClass = Hack.class;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRank() {
        return rank;
    }

    public int getWeight() {
        return weight;
    }

    public int getLimit() {
        return limit;
    }

    /**
     * Null when the builder never received a putParam call.
     */
    public Map<String, CardParam> getParams() {
        return params;
    }

    @Override
    public String toString() {
        return CardJsonParser.exportToJson(this);
    }

}
