/*
 * Record rebuilt by QualityCache from stored bytes; its mergeWith always returns false and changes
 * neither record.
 */
package com.baidu.bair.impl.svc.quality;

import com.baidu.bairInject.Hack;

/**
 * 用于缓存可持久化的度量Key/Value对的数据结构
 * 
 */
class PersistentRecord extends Record
{
    final QualityCache owner;

    PersistentRecord(QualityCache owner, int id, int sid)
    {
        super(id, sid);
        this.owner = owner;
        // 引用注入的Hack类
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public boolean mergeWith(Record rc)
    {
        return false;
    }

}
