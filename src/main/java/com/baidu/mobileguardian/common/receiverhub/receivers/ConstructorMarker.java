package com.baidu.mobileguardian.common.receiverhub.receivers;

/**
 * Marker type for the package-visible BatteryEventReceiver constructor.
 */
class ConstructorMarker {
    
}
