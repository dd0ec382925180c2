package com.baidu.brain.cachecontroller.image;

/**
 * 仅用于区分DefaultImageListener的构造方法
 */
class DefaultConstructorMarker {
}
