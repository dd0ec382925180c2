/*
 * Concrete listeners extend this to receive uninstall results through the binder stub.
 */
package com.baidu.mobileguardian.common.uninstall;

public abstract class UninstallPackageListenerBase extends UninstallPackageListenerStub {
}
