/*
 * Base model for a card. It holds display text, a jump url and a display schedule. It also keeps
 * two string-keyed maps, one of page descriptors and one of data groups. Values arrive through the
 * setters and put methods, for example from a parser, and are read back through the getters, while
 * subclasses supply bind to draw the card into a View. Both maps start null and are created on the
 * first put, so getDescriptors and getGroups return null until then.
 */
package com.baidu.brain.cardprovider.model;

import android.view.View;

import com.baidu.bairInject.Hack;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractCard {

    /**
     * 卡片id
     */
    protected String id;

    /**
     * 卡片标题
     */
    protected String title;

    /**
     * 卡片子标题
     */
    protected String subtitle;

    /**
     * 卡片标签
     */
    protected String label;

    /**
     * 卡片跳转（更多，赶紧预约）
     */
    protected String url;

    /**
     * 卡片展示策略
     */
    protected CardSchedule schedule;

    /**
     * 页面对应的路由
     */
    protected Map<String, CardDescriptor> descriptors;

    /**
     * 卡片中所有数据组
     */
    protected Map<String, CardDataGroup> groups;

    public AbstractCard() {
        // 保留对 Hack 类的引用
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * 设置卡片ID
     *
     * @param id 卡片ID
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 设置卡片标题
     *
     * @param title 标题
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 设置卡片子标题
     *
     * @param subtitle 子标题
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * 设置卡片标签
     *
     * @param label 卡片标签（如：广告）
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * 设置卡片跳转（更多，赶紧预约）
     *
     * @param url URL
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 设置卡片展示策略
     *
     * @param schedule 调度器
     */
    public void setSchedule(CardSchedule schedule) {
        this.schedule = schedule;
    }

    /**
     * 设置页面路由
     *
     * @param descriptorId 页面标识
     * @param descriptor   描述对象
     */
    public void putDescriptor(String descriptorId, CardDescriptor descriptor) {
        // Creating the map lazily lets a card with no descriptors carry none. A later call with
        // the same descriptorId replaces the earlier entry.
        if (descriptors == null) {
            descriptors = new HashMap<>();
        }
        descriptors.put(descriptorId, descriptor);
    }

    public void putGroup(String groupId, CardDataGroup group) {
        // Same lazy creation as for descriptors: groups stays null until the first putGroup.
        if (this.groups == null) {
            this.groups = new HashMap<>();
        }
        this.groups.put(groupId, group);
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getUrl() {
        return url;
    }

    public CardSchedule getSchedule() {
        return schedule;
    }

    /**
     * Returns the card's own map, not a copy, and null if nothing was put yet.
     */
    public Map<String, CardDescriptor> getDescriptors() {
        return descriptors;
    }

    public CardDescriptor getDescriptor(String id) {
        // Null-safe lookup: on a new card, getDescriptor("x") gives null instead of throwing, and
        // an absent id also gives null.
        return descriptors == null ? null : descriptors.get(id);
    }

    public Map<String, CardDataGroup> getGroups() {
        return groups;
    }

    /**
     * 将卡片绑定到目标视图中
     *
     * @param targetView 目标视图
     * @param listener   动作监听器
     */
    public abstract void bind(View targetView, CardActionListener listener);

}
