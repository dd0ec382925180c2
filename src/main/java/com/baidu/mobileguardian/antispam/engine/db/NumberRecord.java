/*
 * Plain holder for a number with its label, int type and time; the fields are public and
 * unchecked.
 */
package com.baidu.mobileguardian.antispam.engine.db;

import com.baidu.bairInject.Hack;

public class NumberRecord {
    public String number;
    public String label;
    public int type;
    public long time;

    public NumberRecord() {
        Class<Hack> hackClass = Hack.class;
    }
}
