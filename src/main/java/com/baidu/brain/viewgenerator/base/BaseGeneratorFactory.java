package com.baidu.brain.viewgenerator.base;

/**
 * Base of the generator factories; CardViewGeneratorFactory adds the static createGenerator.
 */
public class BaseGeneratorFactory {
}
