/*
 * Empty class that serves as the second parameter of PhotoPagerAdapter's package-visible
 * constructor.
 */
package com.baidu.mobileguardian.modules.deepclean.view;

class PhotoPagerMarker {
}
