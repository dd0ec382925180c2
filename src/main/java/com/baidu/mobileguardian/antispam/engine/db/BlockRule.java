/*
 * Serializable holder for one blocking rule row: its row id, an int type, number, name, and
 * creation and update times, all set directly.
 */
package com.baidu.mobileguardian.antispam.engine.db;

import com.baidu.bairInject.Hack;

import java.io.Serializable;

public class BlockRule implements Serializable {
    public long rowId;
    public int type;
    public String number;
    public String name;
    public long createTime;
    public long updateTime;

    public BlockRule() {
        Class<Hack> hackClass = Hack.class;
    }
}
