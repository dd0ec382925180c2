/*
 * Empty type that PackageQueue's package-visible constructor takes as its second argument;
 * EventRouter always passes null for it.
 */
package com.baidu.mobileguardian.modules.accelerate.engine.accessbility.dispatch;

class ConstructorMarker {
    ConstructorMarker() {
    }
}
