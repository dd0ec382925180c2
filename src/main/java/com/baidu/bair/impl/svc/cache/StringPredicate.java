/*
 * A yes-or-no test applied to a single string value.
 */
package com.baidu.bair.impl.svc.cache;

public interface StringPredicate {
    boolean test(String value);
}
