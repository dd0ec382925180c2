/*
 * Comparator that sorts keyword-count map entries by count in descending order, used when ranking
 * antispam keywords.
 */
package com.baidu.mobileguardian.antispam.controller;

import com.baidu.bairInject.Hack;

import java.util.Comparator;
import java.util.Map;

final class EntryValueComparator implements Comparator<Map.Entry<String, Integer>> {
    EntryValueComparator() {
        // reference to the injected Hack class
        Class<Hack> c = Hack.class;
    }

    /*
     * 通过entry的Value值比较，进行降序排列
     */
    @Override
    public int compare(Map.Entry<String, Integer> o1, Map.Entry<String, Integer> o2) {
        return compareByValue(o1, o2);
    }

    public int compareByValue(Map.Entry<String, Integer> entry1, Map.Entry<String, Integer> entry2) {
        // The arguments are swapped to reverse the order: values 5 and 2 give 2.compareTo(5) = -1,
        // so the entry with 5 sorts first.
        return entry2.getValue().compareTo(entry1.getValue());
    }
}
