package com.baidu.brain.cardprovider.model;

import com.baidu.bairInject.Hack;

import java.util.HashMap;
import java.util.Map;

public class CardDescriptorBuilder {

    /**
     * 页面key（ID）
     */
    private String id;

    /**
     * 页面显示名称（标题）
     */
    private String title;

    /**
     * 扩展值（键-值对）
     */
    private Map<String, String> extras;

    public CardDescriptorBuilder() {
        // 保留对 Hack 类的引用
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * 设置Descriptor id属性
     *
     * @param id ID
     * @return 自身
     */
    public CardDescriptorBuilder setId(String id) {
        this.id = id;
        return this;
    }

    /**
     * 设置Descriptor title属性
     *
     * @param title 显示名称
     * @return 自身
     */
    public CardDescriptorBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * 添加与Descriptor关联的Extra属性
     *
     * @param key   扩展键
     * @param value 扩展值
     * @return 自身
     */
    public CardDescriptorBuilder putExtra(String key, String value) {
        // The map is created on first use, so a builder with no putExtra call builds a descriptor
        // whose extras are null.
        if (extras == null) {
            extras = new HashMap<>();
        }
        // A repeated key overwrites the earlier value.
        extras.put(key, value);
        return this;
    }

    /**
     * 构建Descriptor对象
     *
     * @return Descriptor对象
     */
    public CardDescriptor build() {
        // Hands over the builder's own map, not a copy, so extras put after build() also appear in
        // descriptors already built.
        return new CardDescriptor(id, title, extras, null);
    }

}
