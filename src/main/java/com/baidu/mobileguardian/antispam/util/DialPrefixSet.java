package com.baidu.mobileguardian.antispam.util;

import java.util.Arrays;
import java.util.HashSet;

/**
 * 运营商 IP 拨号前缀（五位），号码前带这些前缀时去掉后再比对。
 */
public class DialPrefixSet extends HashSet<String> {

    public DialPrefixSet() {
        super(Arrays.asList("17951", "17911", "17901", "17908", "17909", "17910",
                "17931", "17969", "12593", "10193", "96688"));
    }
}
