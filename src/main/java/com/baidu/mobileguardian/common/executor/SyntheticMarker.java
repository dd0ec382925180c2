package com.baidu.mobileguardian.common.executor;

// Parameter type of the constructor that Holder uses to create the instance.
class SyntheticMarker {
}
