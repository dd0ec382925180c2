/*
 * Empty marker type passed as an extra argument to package-private constructors.
 */
package com.baidu.bair.impl.svc.knrlspace.httpnetwork.connection;

class DispatchTag {
}
