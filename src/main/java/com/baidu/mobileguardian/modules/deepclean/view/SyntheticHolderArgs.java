package com.baidu.mobileguardian.modules.deepclean.view;

/**
 * Marker parameter type for the package-visible constructor of ItemViewHolder.
 */
/* package */ class SyntheticHolderArgs {
}
