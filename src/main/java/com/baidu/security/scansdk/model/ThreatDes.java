package com.baidu.security.scansdk.model;

import com.baidu.bairInject.Hack;

import java.util.ArrayList;
import java.util.List;

/**
 * 威胁描述
 * 
 */
public class ThreatDes {

	// 名称
	public String name;

	// 评级
	public String rating;

	// 描述
	public String description;

	// 风险
	public List<String> risk;

	// 隐私
	public List<String> privacy;

	/**
	 * Both lists start empty rather than null, so callers can add to them without a null check.
	 */
	public ThreatDes() {
		risk = new ArrayList<String>();
		privacy = new ArrayList<String>();
		// reference the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}
}
