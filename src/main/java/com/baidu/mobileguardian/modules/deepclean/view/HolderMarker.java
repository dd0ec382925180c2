package com.baidu.mobileguardian.modules.deepclean.view;

// just a mark class
class HolderMarker {
}
