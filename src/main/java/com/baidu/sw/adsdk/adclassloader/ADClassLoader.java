/*
 * Loads classes from dex files at runtime, keeps one instance of each loaded class, and calls
 * methods on those instances by reflection. The singleton needs an output directory and parent
 * loader from init before loadDexClass can run. loadDexClass checks the file's MD5, reuses or
 * creates a DexClassLoader per dex path, and instantiates the class. invokeMethod later finds the
 * loader owning a class name and delegates to callMethod. Outcomes are reported through
 * AdReportManager under command id 1004, with a distinct key per case.
 */
package com.baidu.sw.adsdk.adclassloader;

import android.app.Application;

import com.baidu.sw.adsdk.AdSdkContextHolder;
import com.baidu.sw.adsdk.adbasic.log.LogHelper;
import com.baidu.sw.adsdk.adbasic.report.AdReportManager;
import com.baidu.sw.adutils.MD5Utils;

import dalvik.system.DexClassLoader;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedList;

//DexClassLoader可以实现运行时jar、dex文件的加载与使用。

public class ADClassLoader {
	/**
	 * Created lazily by the synchronized getInstance.
	 */
	private static ADClassLoader instance = null;

	private String dexOutputDir;
	private ClassLoader parentLoader;
	/**
	 * Registry of loaders, each holding the instances it created; getOrCreateLoader and
	 * findLoaderByClass lock on this list while scanning it.
	 */
	private LinkedList<LoaderEntry> loaders = new LinkedList<LoaderEntry>();

	// ~ Constructors
	// ===============================================================================================
	private ADClassLoader() {
	}

	// ~ Methods
	// ===================================================================================================
	/**
	 * 功能描述：getInstance
	 */
	public static synchronized ADClassLoader getInstance() {
		if (instance == null) {
			instance = new ADClassLoader();
		}
		return instance;
	}

	/**
	 * 功能描述：init 参数说明：dexOutputDir--dex输出目录；parentLoader--父类加载器
	 */
	public boolean init(String dexOutputDir, ClassLoader parentLoader) {
		// Only stores the values without checking them and always returns true. loadDexClass
		// refuses to run while either value is still null.
		this.dexOutputDir = dexOutputDir;
		this.parentLoader = parentLoader;
		
		return true;
	}

	/**
	 * 功能描述：loadDexClass param: dexPath -- dex文件路径，可以为相对路径或者绝对路径 param :
	 * md5checksum -- 在线更新后可进行md5校验 param: classname --待加载的类名。如 "
	 * com.baidu.sw.adsdk.AdSdk"
	 */
	public boolean loadDexClass(String dexPath, String md5checksum, String className) {
		// check argument
		if (null == dexPath || null == className) {
			// Only missing arguments are reported, under key 500. A missing init or a failed
			// checksum returns false with just a log.
			LogHelper.logError("ADClassLoader", "dexPath == null || className == null");
			AdReportManager.getInstance().report(1004, 500,"",0,null);
			return false;
		}

		// check lifecycle
		if (null == dexOutputDir || null == parentLoader) {
			LogHelper.logError("ADClassLoader", "null == mDexOutputDir || null == mParent");
			return false;
		}

		// compare md5 check sum
		if (false == verifyMd5(dexPath, md5checksum)) {
			// The checksum is checked before the registry lookup, so a class that is already
			// loaded is still refused when the file no longer matches.
			return false;
		}

		// find local class
		if (null != findLoaderByClass(className)) {
			// A class name registered in any loader counts as loaded, even one that came from a
			// different dex path, and no second instance is made.
			return true;
		}

		// check classloader
		LoaderEntry entry = getOrCreateLoader(dexPath, className);
		// Null only when the DexClassLoader constructor threw IllegalArgumentException.
		if (null != entry) {
			return instantiateClass(entry, className);
		} else {
			return false;
		}
	}

	// 功能描述:Java反射机制invoke动态调用ClassA.methodA()代码
	// className --ClassA,methodName --methodA
	public Object invokeMethod(String className, String methodName,ObjectClassHolder... arguments) throws Exception {
		if (null == className || null == methodName) {
			LogHelper.logError("ADClassLoader", "findObjectAndCallMethod:invalid parameters.");
			throw new Exception("invalid parameters");
		}

		if (false == checkArgs(arguments)) {
			LogHelper.logError("ADClassLoader", "checkParameters failed.");
			throw new Exception("checkParameters failed");
		}

		LoaderEntry entry = findLoaderByClass(className);
		if (null == entry) {
			LogHelper.logInfo("ADClassLoader", "can't find classloader:" + className);
			throw new Exception("can't find classloader:" + className);
		}

		Object result = null;

		// A method named "initial" gets two leading arguments: this loader's class name as a
		// String and the application context as an Application. For example, one caller argument
		// becomes a three-element array, and the target must declare initial(String, Application,
		// X).
		if (methodName.equals("initial")) {
			// add the loader's class name
			ObjectClassHolder[] newArguments = new ObjectClassHolder[arguments.length + 2];
			newArguments[0] = new ObjectClassHolder(getClass().getName(), String.class);

			// add application context
			Application application = (Application) AdSdkContextHolder.getContext();
			newArguments[1] = new ObjectClassHolder(application, Application.class);

			for (int i = 0; i < arguments.length; i++) {
				newArguments[i + 2] = arguments[i];
			}
			result = callMethod(entry, className, methodName, newArguments);
		} else {
			result = callMethod(entry, className, methodName, arguments);
		}

		return result;
	}

	/**
	 * A null array passes, but a single null element fails, because callMethod needs each holder's
	 * target class to find the method.
	 */
	private boolean checkArgs(ObjectClassHolder... arguments) {
		if (null != arguments) {
			for (int i = 0; i < arguments.length; i++) {
				if (null == arguments[i]) {
					return false;
				}
			}
		}
		return true;
	}

	private boolean verifyMd5(String dexPath, String md5checksum) {
		if (dexPath == null || md5checksum == null) {
			LogHelper.logError("ADClassLoader", "verify file:invalid parameters.");
			return false;
		} else {
			String localfileChecksum = MD5Utils.checkSum(dexPath);
			// The comparison ignores case, so an upper-case hex digest matches a lower-case one; a
			// null checksum from MD5Utils fails.
			if (null != localfileChecksum && localfileChecksum.toLowerCase().equals(md5checksum.toLowerCase())) {
				return true;
			} else {
				LogHelper.logError("ADClassLoader", "md5 verify field.");
				return false;
			}
		}
	}

	/**
	 * A loader is reused when its path matches or when it already holds an instance of the class.
	 * Otherwise a new DexClassLoader over dexPath, with no native library path, is created and
	 * registered.
	 */
	private LoaderEntry getOrCreateLoader(String dexPath, String className) {
		LoaderEntry loaderEntry = null;
		synchronized (loaders) {
			for (LoaderEntry entry : loaders) {
				if (entry.name.equals(dexPath)) {
					LogHelper.logDebug("ADClassLoader", "find previous class loader.");
					loaderEntry = entry;
					break;
				}
				for (ClassEntry classEntry : entry.objects) {
					if (classEntry.className.equals(className)) {
						LogHelper.logDebug("ADClassLoader", "find same name class.");
						loaderEntry = entry;
						break;
					}
				}
			}

			if (loaderEntry == null) {
				LogHelper.logDebug("ADClassLoader", "create new class loader.");
				try {
					DexClassLoader dexClassLoader = new DexClassLoader(dexPath, dexOutputDir, null, parentLoader);
					loaderEntry = new LoaderEntry(this, dexPath, dexClassLoader);
					loaders.add(loaderEntry);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
			}
		}
		return loaderEntry;
	}

	private LoaderEntry findLoaderByClass(String className) {
		LoaderEntry loaderEntry = null;
		synchronized (loaders) {
			for (LoaderEntry entry : loaders) {
				for (ClassEntry classEntry : entry.objects) {
					if (classEntry.className.equals(className)) {
						LogHelper.logDebug("ADClassLoader", "find same name class.");
						loaderEntry = entry;
						break;
					}
				}
			}
		}
		return loaderEntry;
	}

	
	/**
	 * Loads the class through the entry's loader and reuses or creates its single instance. It
	 * resolves the public method from the holders' declared target classes, not the runtime types
	 * of their values, so those classes must match the signature exactly; with no arguments, the
	 * parameterless method is used.
	 */
	private Object callMethod(LoaderEntry entry, String className, String methodName, ObjectClassHolder... arguments) throws Exception {
		Object result = null;
		Class loadedClass = null;
		Class[] parameterTypes = null;
		boolean retValue = false;

		try {
			loadedClass = entry.classLoader.loadClass(className);

			Object owner = null;
			for (ClassEntry classEntry : entry.objects) {
				if (classEntry.className.equals(className)) {
					LogHelper.logDebug("ADClassLoader", "find previous class object.");
					owner = classEntry.instance;
					break;
				}
			}

			if (null == owner) {
				LogHelper.logDebug("ADClassLoader", "create new class object.");
				owner = loadedClass.newInstance();
				entry.objects.add(new ClassEntry(this, className, owner));
			}

			Method method;
			if (arguments == null || 0 == arguments.length) {
				method = loadedClass.getMethod(methodName);
				parameterTypes = null;
			} else {
				parameterTypes = new Class[arguments.length];
				for (int i = 0; i < arguments.length; i++) {
					parameterTypes[i] = arguments[i].getTargetClass();
					LogHelper.logDebug("ADClassLoader", "class:" + arguments[i].getTargetClass());
				}
				method = loadedClass.getMethod(methodName, parameterTypes);
			}
			
			if (arguments != null) {
				Object[] params = new Object[arguments.length];
				for (int i = 0; i < arguments.length; i++) {
					Object target = arguments[i].getTarget();
					params[i] = target;
				}
				result = method.invoke(owner, params);
			} else {
				result = method.invoke(owner);
			}

			// a null result, a non-Integer result or an Integer 0 counts as success
			if (result == null) {
				retValue = true;
			} else {
				if (result.getClass() == Integer.class) {
					int ret = ((Integer) result).intValue();
					if (0 == ret) {
						retValue = true;
					} else {
						retValue = false;
					}
				} else {
					retValue = true;
				}
			}
			
			// Success reports key 1 with path, class and method. Failure reports key 507 with the
			// returned Integer, so a method returning 3 reports "3". The result is returned either
			// way.
			if(retValue)
			{
				AdReportManager.getInstance().report(1004, 1,entry.name + ":" + className+":"+ methodName,0,null);
			}
			else
			{
				AdReportManager.getInstance().report(1004, 507,result.toString(),0,null);
			}
			return result;
		} catch (ClassNotFoundException e) {
			// Each reflection failure is reported under its own key, 501 through 506. It is then
			// rethrown as a plain Exception naming only the exception class, without the cause.
			e.printStackTrace();
			AdReportManager.getInstance().report(1004, 501,entry.name + ":" + className+":"+ methodName,0,null);
			throw new Exception("ClassNotFoundException");
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			AdReportManager.getInstance().report(1004, 502,entry.name + ":" + className,0,null);
			throw new Exception("IllegalAccessException");
		} catch (InstantiationException e) {
			e.printStackTrace();
			AdReportManager.getInstance().report(1004, 503,entry.name + ":" + className,0,null);
			throw new Exception("InstantiationException");
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			AdReportManager.getInstance().report(1004, 504,className + ":" + methodName,0,null);
			throw new Exception("NoSuchMethodException");
		} catch (InvocationTargetException e) {
			e.printStackTrace();
			AdReportManager.getInstance().report(1004, 505,className + ":" + methodName,0,null);
			throw new Exception("InvocationTargetException");
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			// For argument mismatches, the report lists the declared parameter classes joined
			// without separators.
			String infoStr = new String();
			if(null != parameterTypes)
			{
				for (int i = 0; i < parameterTypes.length; i++) {
					infoStr += parameterTypes[i];
				}
			}
			AdReportManager.getInstance().report(1004,506,methodName + ":" + infoStr,0,null);
			throw new Exception("IllegalArgumentException");
		}
	}

	/**
	 * Same load and instantiate steps as callMethod, but failures return false instead of
	 * throwing. The class needs an accessible no-argument constructor.
	 */
	private boolean instantiateClass(LoaderEntry entry, String className) {
		boolean retValue = false;
		Class loadedClass = null;

		try {
			loadedClass = entry.classLoader.loadClass(className);

			Object owner = null;
			for (ClassEntry classEntry : entry.objects) {
				if (classEntry.className.equals(className)) {
					LogHelper.logDebug("ADClassLoader", "find previous class object.");
					owner = classEntry.instance;
					break;
				}
			}

			if (null == owner) {
				LogHelper.logDebug("ADClassLoader", "create new class object.");
				owner = loadedClass.newInstance();
				entry.objects.add(new ClassEntry(this, className, owner));
			}

			retValue = true;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			AdReportManager.getInstance().report(1004, 501,entry.name + ":" + className+":"+className,0,null);
			return false;
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			AdReportManager.getInstance().report(1004, 502,entry.name + ":" + className,0,null);
			return false;
		} catch (InstantiationException e) {
			e.printStackTrace();
			AdReportManager.getInstance().report(1004, 503,entry.name + ":" + className,0,null);
			return false;
		}
		return retValue;
	}

	/**
	 * Handles messages from loaded plugins: type 0 only logs. Type 1 needs exactly three
	 * arguments, an Integer command id, an Integer key and a String value, and forwards them to
	 * AdReportManager in mode 0; other argument types make the casts throw. Type 2 only checks its
	 * first argument for null, and unknown types are logged.
	 */
	public void processPluginMsg(int msgType, Object... arg)
	{
		LogHelper.logDebug("ADClassLoader", "PluginMsg: cmdID:"+msgType+"\targs count:"+arg.length);
		switch (msgType) {
		case 0:
			LogHelper.logDebug("ADClassLoader", "plugin check state");
			break;
		case 1:
			if(arg.length != 3)
			{
				LogHelper.logError("ADClassLoader", "TYPE_DATA_REPORT args count invalid");
				break;
			}
			LogHelper.logDebug("ADClassLoader", "cmdID:"+arg[0]+"\tkey:"+arg[1]+"\tvalue:"+arg[2]);
			AdReportManager.getInstance().report((Integer)arg[0], (Integer)arg[1],(String)arg[2],0,null);
			break;
		case 2:
			if(arg[0] == null)
			{
				LogHelper.logError("ADClassLoader", "TYPE_OBJECT_COLLECTION args[0] == null");
				break;
			}
			break;
		default:
			LogHelper.logDebug("ADClassLoader", "unknown msgType Type:"+msgType);
			break;
		}
	}
}
