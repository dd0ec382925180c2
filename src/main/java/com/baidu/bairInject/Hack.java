package com.baidu.bairInject;

/**
 * Marker class that every class names as Class<Hack>. BairHotfix expects it in assets/hack.dex, outside the
 * main dex, so that classes are not pre-verified against the main dex; here it is an empty class.
 */
public class Hack {
}
