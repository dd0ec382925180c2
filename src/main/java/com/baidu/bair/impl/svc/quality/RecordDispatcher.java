/*
 * Process-wide dispatcher that buffers records while no sink is set. On the first dispatch after a
 * sink is set, it delivers the buffered records in arrival order, then the new one. Both methods
 * are synchronized on the instance; setting the sink back to null resumes buffering.
 */
package com.baidu.bair.impl.svc.quality;

import com.baidu.bairInject.Hack;

import java.util.LinkedList;
import java.util.List;

public class RecordDispatcher
{
    /**
     * 获得上报派遣的实现实例
     */
    public static RecordDispatcher getInstance()
    {
        return DispatcherHolder.instance;
    }

    private RecordSink sink = null;
    private List<Record> pending = new LinkedList<Record>();

    RecordDispatcher(DispatcherToken token)
    {
        this();
        // 引用注入的Hack类
        Class<Hack> hackClass = Hack.class;
    }

    private RecordDispatcher()
    {
        // 引用注入的Hack类
        Class<Hack> hackClass = Hack.class;
    }

    public synchronized void setSink(RecordSink value)
    {
        sink = value;
    }

    public synchronized void dispatch(Record record)
    {
        if (sink != null)
        {
            // 在调用者未调用setSink()以前的记录保存在pending里，dispatch时按累积次序派遣
            for (Record rc : pending)
                sink.accept(rc);
            pending.clear();

            sink.accept(record);
        }
        else
        {
            pending.add(record);
        }
    }
}
