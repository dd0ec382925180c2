/*
 * Builds a JSON record under category 100 whose tag and ins_rec values are stored as strings.
 */
package com.baidu.bair.ext.svc.record;

import com.baidu.bairInject.Hack;

public class InsertRecord extends JsonRecord {

    private static int TAG_VALUE = 100;
    private static String TAG = "tag";
    private static String INSERT_RECORD_NAME = "ins_rec";
    public InsertRecord(){
        super(TAG_VALUE);
        // 引用注入的 Hack 类
        Class<Hack> hackClass = Hack.class;
    }
    public void setTag(int value){
        // The int is stored as its decimal string, so 7 becomes "7".
        putValue(TAG, String.valueOf(value));
    }
    public void markReinstall(){
        // Sets ins_rec to the string "1".
        putValue(INSERT_RECORD_NAME, String.valueOf(1));
    }

    public void resetInsertRecord(){
        // Sets ins_rec to "0"; a later markReinstall replaces it.
        putValue(INSERT_RECORD_NAME, String.valueOf(0));
    }
}
