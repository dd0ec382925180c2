/*
 * A page descriptor holding an id, a title and a string map of extras, built by
 * CardDescriptorBuilder and stored on a card under a page key. The fields are named like getters
 * but are plain final values, each returned by the matching method. getPageValue reads the extra
 * under the key "p".
 */
package com.baidu.brain.cardprovider.model;

import com.baidu.bairInject.Hack;

import java.util.Map;

/**
 * 页面映射
 *   —页面key（ID）
 *   —页面显示名称（标题）
 *   —扩展值（键-值对）
 */
public final class CardDescriptor {

    /**
     * 页面key（ID）
     */
    private final String getId;

    /**
     * 页面显示名称（标题）
     */
    private final String getTitle;

    /**
     * 页面扩展
     */
    private final Map<String, String> getExtras;

    /**
     * Package-level constructor for the builder. The token argument is not read.
     */
    CardDescriptor(String getId, String getTitle,
                   Map<String, String> getExtras, CardDescriptorToken token) {
        this(getId, getTitle, getExtras);
        // 保留对 Hack 类的引用
        Class<Hack> hackClass = Hack.class;
    }

    private CardDescriptor(String getId, String getTitle,
                           Map<String, String> getExtras) {
        super();
        this.getId = getId;
        this.getTitle = getTitle;
        this.getExtras = getExtras;
        // 保留对 Hack 类的引用
        Class<Hack> hackClass = Hack.class;
    }

    public String getId() {
        return getId;
    }

    public String getTitle() {
        return getTitle;
    }

    public Map<String, String> getExtras() {
        return getExtras;
    }

    public String getPageValue() {
        // extras must be non-null here, and a descriptor built without any putExtra call has null
        // extras. Returns null when "p" was never put.
        return getExtras().get("p");
    }

}
