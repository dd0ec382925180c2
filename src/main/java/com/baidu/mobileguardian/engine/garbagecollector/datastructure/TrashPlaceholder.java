/*
 * Empty class with no fields or methods.
 */
package com.baidu.mobileguardian.engine.garbagecollector.datastructure;

public class TrashPlaceholder {}
