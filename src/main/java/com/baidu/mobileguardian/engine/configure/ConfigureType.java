/*
 * Each constant carries a distinct single bit, so types combine into one int mask with OR.
 */
package com.baidu.mobileguardian.engine.configure;

public enum ConfigureType {
    eType1 (1 << 0),
    eType2 (1 << 1),
    eType3 (1 << 2),
    eType4 (1 << 3),
    eType5 (1 << 4);

    private int flag;

    ConfigureType(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return this.flag;
    }
}
