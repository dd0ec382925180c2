/*
 * Empty class that serves as the second parameter of GridViewHolder's package-visible constructor.
 */
package com.baidu.mobileguardian.modules.deepclean.view;

class GridHolderMarker {
}
