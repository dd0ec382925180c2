package com.baidu.bair.impl.svc.quality;

/**
 * 对已在合并缓存中的记录，依据规则合并新记录的接口，用于应对合并写场景。
 *
 */
public interface Merger
{
    /**
     * 将record2的内容按照预定义规则合并入record1，如果合并成功返回true，否则返回false。
     * <p/>
     * 由于Record是一个纯粹的收集器，合并过程应仅限于将record2中的值合并到record1中，且判定合并失败时record1的内容保持不变。
     *
     * @param record1 需要被合并的记录
     * @param record2 被合并进record1的记录
     * @return 如果合并成功返回true，否则返回false。
     */
    boolean merge(Record record1, Record record2);
}
