/*
 * Mutable holder for one number's label result, plus static column-name strings.
 */
package com.baidu.mobileguardian.antispam.engine;

public class LabelInfo {
    public String phoneNumber;
    public int labelId;
    public int count;
    public String name;
    public String address;

    public static String columnNumber = "number";
    public static String columnLabel = "label";
    public static String columnCount = "count";
    public static String columnName = "name";
    public static String columnAddress = "address";


    public LabelInfo() {
        // Count -1 marks a result with no report count, such as a name-and-address result;
        // LabelUpdateTask stores those as names instead.
        count = -1;
    }
}
