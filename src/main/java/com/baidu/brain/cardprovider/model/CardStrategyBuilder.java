/*
 * Fluent builder for CardStrategy. Setters store single values and return the builder, putParam
 * adds named parameters, and build passes everything to the package-level constructor with a null
 * token. Unset int fields are 0 and unset strings are null.
 */
package com.baidu.brain.cardprovider.model;

import com.baidu.bairInject.Hack;

import java.util.HashMap;
import java.util.Map;

public class CardStrategyBuilder {

    private String id;

    private String name;

    private int rank;

    private int weight;

    private int limit;

    private Map<String, CardParam> params;

    public CardStrategyBuilder() {
        // 保留对 Hack 类的引用
        Class<Hack> hackClass = Hack.class;
    }

    public CardStrategyBuilder setId(String id) {
        this.id = id;
        return this;
    }

    public CardStrategyBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public CardStrategyBuilder setRank(int rank) {
        this.rank = rank;
        return this;
    }

    public CardStrategyBuilder setWeight(int weight) {
        this.weight = weight;
        return this;
    }

    public CardStrategyBuilder setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    /**
     * Wraps key and value in a new CardParam stored under name. A repeated name replaces the
     * earlier entry: putParam("n","k","1") then putParam("n","k","2") keeps only value "2".
     */
    public CardStrategyBuilder putParam(String name, String key, String value) {
        // The map is created on the first put, so a builder with no params yields a strategy whose
        // getParams returns null.
        if (params == null) {
            params = new HashMap<>();
        }
        if (params != null) {
            params.put(name, new CardParam(key, value));
        }
        return this;
    }

    /**
     * Stores the given CardParam under name as it is, including null.
     */
    public CardStrategyBuilder putParam(String name, CardParam param) {
        if (params == null) {
            params = new HashMap<>();
        }
        if (params != null) {
            params.put(name, param);
        }
        return this;
    }

    public CardStrategy build() {
        // The builder's params map goes into the strategy without a copy, so later putParam calls
        // on this builder also change strategies already built.
        return new CardStrategy(id, name, rank, weight, limit, params, null);
    }

}
