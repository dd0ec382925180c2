/*
 * Holds an object together with a Class to describe it; both are fixed when it is built and can
 * only be read afterwards.
 */
package com.baidu.sw.adsdk.adclassloader;

import com.baidu.bairInject.Hack;

/**
 * 用于在ClassLoader之间传递Object用的
 * 
 */
public class ObjectClassHolder {

	private Object target;
	private Class targetClass;
	
	public ObjectClassHolder(Object tar, Class clazz)
	{
		target = tar;
		// A null target always gets void.class, even when clazz is given. Otherwise an explicit
		// clazz wins over the runtime class: a String passed with CharSequence.class reports
		// CharSequence.
		if (target == null)
		{
			targetClass = void.class;
		}
		else if (clazz == null)
		{
			targetClass = target.getClass();
		}
		else
		{
			targetClass = clazz;
		}
		// Resolve the injected Hack class.
		Class<Hack> hackClass = Hack.class;
	}
	public Object getTarget()
	{
		return target;
	}
	public Class getTargetClass()
	{
		return targetClass;
	}
}
