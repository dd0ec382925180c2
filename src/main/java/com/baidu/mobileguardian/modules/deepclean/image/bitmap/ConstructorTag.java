package com.baidu.mobileguardian.modules.deepclean.image.bitmap;

/**
 * 
 * 内部构造函数使用的Tag，调用的时候请传null常参
 *
 */
class ConstructorTag {
}
