/*
 * A concrete card that overrides AbstractCard's setters and put methods with plain field
 * assignment and leaves bind empty. Its constructor creates both maps at once, so a new card
 * returns empty maps, not null, from getDescriptors and getGroups. DefaultCardProvider creates one
 * per request and lets the JSON parser fill it.
 */
package com.baidu.brain.cardprovider.impl;

import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.brain.cardprovider.model.AbstractCard;
import com.baidu.brain.cardprovider.model.CardActionListener;
import com.baidu.brain.cardprovider.model.CardDataGroup;
import com.baidu.brain.cardprovider.model.CardDescriptor;
import com.baidu.brain.cardprovider.model.CardSchedule;

import java.util.HashMap;

/**
 * 默认的卡片实现
 */
public class DefaultCard extends AbstractCard {

    /**
     * Both maps are created here because this class's putDescriptor and putGroup call put
     * directly, without the base class's lazy null check. Without these two lines, the first put
     * would throw NullPointerException.
     */
    public DefaultCard() {
        descriptors = new HashMap<>();
        groups = new HashMap<>();
        // 保留对 Hack 类的引用
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Binding does nothing here, so a card of this class draws nothing into targetView and never
     * calls listener.
     */
    @Override
    public void bind(View targetView, CardActionListener listener) {
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void setSchedule(CardSchedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public void putDescriptor(String descriptorId, CardDescriptor descriptor) {
        // A repeated descriptorId replaces the earlier descriptor, as HashMap.put does.
        descriptors.put(descriptorId, descriptor);
    }

    @Override
    public void putGroup(String groupId, CardDataGroup group) {
        this.groups.put(groupId, group);
    }

}
