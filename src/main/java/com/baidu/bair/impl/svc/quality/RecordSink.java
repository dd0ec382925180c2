package com.baidu.bair.impl.svc.quality;

/**
 * 记录派遣接收器
 * 
 */
public interface RecordSink
{
    /**
     * 接受一条由{@link RecordDispatcher}派遣的记录。
     * 
     * @param rec
     *            需要被接受的新记录。
     */
    void accept(Record rec);
}
