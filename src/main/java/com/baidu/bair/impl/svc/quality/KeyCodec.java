package com.baidu.bair.impl.svc.quality;

/**
 * 用于统计编号的编解码器
 *
 * 采用2级的编号方式，最高位固定为1; 主编号取低15位存放在高半字，子编号取低16位存放在低半字
 *
 */
public class KeyCodec
{
    /**
     * 对统计编号进行编码的方法
     *
     * @param id1
     *            要编码的统计主编号，只取低15位
     * @param id2
     *            要编码的统计子编号，只取低16位
     * @return 两个编号的编码结果合同存放在一个整数之中
     */
    public static int pack(int id1, int id2)
    {
        // The top bit is always set, so packed keys are negative ints: pack(3, 7) = 0x80030007.
        return (0x80 << 24) | ((id1 & 0x7fff) << 16) | (id2 & 0xffff);
    }

    /**
     * 解码时使用的掩码
     */
    private static final int s_clcmask = (1 << 15) - 1;

    /**
     * 抽取高位编号
     *
     * @param key
     *            编解码过的编号
     * @return 如果编码采用了 {@link #pack(int, int)} , 则返回相应的高位统计编号
     */
    public static int extractHigh(int key)
    {
        // The mask stops the tag bit, spread by the arithmetic shift, from reaching the result:
        // extractHigh(0x80030007) = 3.
        return (key >> 16) & s_clcmask;
    }

    /**
     * 抽取低位编号并转换为字符串值返回
     *
     * @param key
     *            编码过的编号
     * @return 如果编码采用了 {@link #pack(int, int)} , 则返回相应的子统计编号字符串
     */
    public static String lowToString(int key)
    {
        // lowToString(0x80030007) returns "7".
        return String.valueOf(key & 0xffff);
    }
}
