/*
 * Mutable holder with public location, label, number, type and time fields.
 */
package com.baidu.mobileguardian.antispam.modules.view;

public class StrangeCallViewItem {
    public String location;
    public String label;
    public String number;
    public int type;
    public long time;

}
