/*
 * Collects an id, a name and item attributes, then makes a CardDataGroup in build. Setters return
 * the builder for chaining. build hands over the builder's own items map, so items added after
 * build also appear in that group.
 */
package com.baidu.brain.cardprovider.model;

import com.baidu.bairInject.Hack;

import java.util.HashMap;
import java.util.Map;

public class CardDataGroupBuilder {

    private String id;

    private String name;

    private Map<String, CardItem> items;

    public CardDataGroupBuilder() {
        // 保留对 Hack 类的引用
        Class<Hack> hackClass = Hack.class;
    }

    public CardDataGroupBuilder setId(String id) {
        this.id = id;
        return this;
    }

    public CardDataGroupBuilder setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * 添加一个条目到分组中
     *
     * @param itemId 条目ID
     * @param key    条目属性键
     * @param value  条目属性值
     * @return 自身
     */
    public CardDataGroupBuilder addItem(String itemId, String key, String value) {
        if (items == null) {
            items = new HashMap<>();
        }
        // Calls with the same itemId merge into one CardItem. addItem("a","text","hi") then
        // addItem("a","icon","x") give one item with two attributes, and repeating a key
        // overwrites its value.
        if (items.containsKey(itemId)) {
            CardItem item = items.get(itemId);
            item.putAttribute(key, value);
        } else {
            CardItem item = new CardItem(itemId);
            item.putAttribute(key, value);
            items.put(itemId, item);
        }

        return this;
    }

    public CardDataGroup build() {
        // If addItem was never called, items is still null, and getItemValue on the group then
        // returns null for every key.
        return new CardDataGroup(id, name, items, null);
    }

}
