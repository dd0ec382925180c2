package com.baidu.mobileguardian.modules.garbagecollector.view.customview;

import com.baidu.bairInject.Hack;

/**
 * Base class for group items
 */
public abstract class ItemBase
{
    /**
     * Holds no state; subclasses such as TrashGroupItem add their own fields.
     */
    public ItemBase()
    {
        Class<Hack> hackClass = Hack.class; // reference to the injected Hack class
    }
}
