package com.baidu.mobileguardian.common.utils;

import android.content.pm.IPackageDeleteObserver;

import java.util.concurrent.CountDownLatch;

/**
 * 接收删除包的结果: 写入result[0](returnCode为1表示成功), 然后释放latch.
 */
class PackageDeleteObserver extends IPackageDeleteObserver.Stub {
    private final CountDownLatch latch;
    private final boolean[] result;

    PackageDeleteObserver(CountDownLatch latch, boolean[] result) {
        this.latch = latch;
        this.result = result;
    }

    @Override
    public void packageDeleted(String packageName, int returnCode) {
        result[0] = returnCode == 1;
        latch.countDown();
    }
}
