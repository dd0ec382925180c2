/*
 * Plain holder pairing a phone number with a label, an int type and a time value.
 */
package com.baidu.mobileguardian.antispam.engine.db;

import com.baidu.bairInject.Hack;

public class LabelRecord {
    public String number;
    public String label;
    public int type;
    public long time;

    public LabelRecord() {
        Class<Hack> hackClass = Hack.class;
    }
}
