package com.baidu.mobileguardian.modules.deepclean.view;

/**
 * Marker parameter type for the package-visible constructors of
 * DCGroupAdapter and GroupViewHolder.
 */
/* package */ class SyntheticAdapterArgs {
}
