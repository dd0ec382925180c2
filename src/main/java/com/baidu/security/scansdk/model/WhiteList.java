/*
 * Holds three string lists, pkgStrings, sfStrings and certStrings, each null until a caller
 * assigns it.
 */
package com.baidu.security.scansdk.model;

import com.baidu.bairInject.Hack;

import java.util.List;

public class WhiteList {

	public List<String> pkgStrings;
	public List<String> sfStrings;
	public List<String> certStrings;

	public WhiteList() {
		// reference the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}
}
