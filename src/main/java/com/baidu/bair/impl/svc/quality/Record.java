/*
 * Base record: an id, a secondary id and a map from integer keys to decimal-string values;
 * subclasses define mergeWith.
 */
package com.baidu.bair.impl.svc.quality;

import com.baidu.bairInject.Hack;

import java.util.HashMap;

public abstract class Record
{
    public int id;

    public HashMap<Integer, String> values;
    public int secondaryId;

    public Record(int id, int secondaryId)
    {
        values = new HashMap<Integer, String>();
        this.id = id;
        this.secondaryId = secondaryId;
        // 引用注入的Hack类
        Class<Hack> hackClass = Hack.class;
    }

    public abstract boolean mergeWith(Record rc);
}
