/*
 * Declares an empty public class with no fields or methods.
 */
package com.baidu.mobileguardian.modules.deepclean.trash.category;

public class PlaceholderHolder {
}
