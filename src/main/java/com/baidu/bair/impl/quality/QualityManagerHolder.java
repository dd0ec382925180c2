package com.baidu.bair.impl.quality;

/**
 * The instance is built when this class is first loaded, on the first getInstance call; JVM class
 * initialisation makes that happen once.
 */
class QualityManagerHolder {
    static final QualityManager instance = new QualityManager();
}
