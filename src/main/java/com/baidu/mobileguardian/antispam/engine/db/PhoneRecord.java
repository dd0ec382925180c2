/*
 * Plain holder for a phone row: its row id, number and name.
 */
package com.baidu.mobileguardian.antispam.engine.db;

import com.baidu.bairInject.Hack;

public class PhoneRecord {
    public long rowId;
    public String number;
    public String name;

    public PhoneRecord() {
        Class<Hack> hackClass = Hack.class;
    }
}
