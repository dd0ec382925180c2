/*
 * Empty type; CallbackWorker takes one as a constructor argument it ignores.
 */
package com.baidu.bair.impl.svc.knrlspace.dispatch;

class WorkerTag {
}
