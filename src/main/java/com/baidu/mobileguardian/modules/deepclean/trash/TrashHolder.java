package com.baidu.mobileguardian.modules.deepclean.trash;

/**
 * Marker type for the package constructor of CompressTask.
 */
class TrashHolder {
}
