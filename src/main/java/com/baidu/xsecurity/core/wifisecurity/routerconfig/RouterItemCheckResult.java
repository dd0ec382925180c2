package com.baidu.xsecurity.core.wifisecurity.routerconfig;

import java.io.Serializable;

/**
 * 单项路由器检查结果。Serializable so that WifiCheckResult can write it into a Parcel.
 */
public class RouterItemCheckResult implements Serializable {
    private static final long serialVersionUID = 1L;

    public boolean hasIssue;
    public boolean ignored;

    public RouterItemCheckResult(boolean hasIssue, boolean ignored) {
        this.hasIssue = hasIssue;
        this.ignored = ignored;
    }
}
