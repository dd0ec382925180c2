/*
 * Holds the shared ThreadPools, created when this class is first initialized.
 */
package com.baidu.mobileguardian.common.executor;

class Holder {
    public static final ThreadPools instance = new ThreadPools(null);
}
