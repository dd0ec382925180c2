/*
 * Plain holder for a marked number: its label, a long count, an int type and a time value.
 */
package com.baidu.mobileguardian.antispam.engine.db;

import com.baidu.bairInject.Hack;

public class MarkRecord {
    public String number;
    public String label;
    public long count;
    public int type;
    public long time;

    public MarkRecord() {
        Class<Hack> hackClass = Hack.class;
    }
}
