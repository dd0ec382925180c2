package com.baidu.mobileguardian.modules.garbagecollector.view.customview;

import com.baidu.bairInject.Hack;

/**
 * Base class for list entries
 */
public abstract class EntryBase
{
    /**
     * Holds no state; subclasses such as TrashItem add their own fields.
     */
    public EntryBase()
    {
        Class<Hack> hackClass = Hack.class; // reference to the injected Hack class
    }
}
