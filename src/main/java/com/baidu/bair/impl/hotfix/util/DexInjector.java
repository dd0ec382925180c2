/*
 * Puts a patch's dex files in front of the application's class loader so patched classes are found
 * first. loadDex opens the patch through a DexClassLoader, reads both loaders' dexElements arrays
 * by reflection, merges them and writes the result back into the app loader's pathList.
 */
package com.baidu.bair.impl.hotfix.util;

import dalvik.system.DexClassLoader;
import dalvik.system.PathClassLoader;

import java.lang.reflect.Array;

public class DexInjector {
  public static void loadDex(String dexPath, String optimizedDirectory) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
    // The DexClassLoader only opens and optimizes the patch into optimizedDirectory; its elements
    // are borrowed and the loader itself is kept nowhere.
    DexClassLoader clazzLoader = new DexClassLoader(dexPath, optimizedDirectory, dexPath, getPathClassLoader());
    Object dexElementsArray = getDexElements(getPathList(getPathClassLoader()));
    Object dexElementsArrayPatch = getDexElements(getPathList(clazzLoader));

    // patch elements go first so their classes win over the original ones
    dexElementsArray = mergeArrays(dexElementsArrayPatch, dexElementsArray);

    Object pathListObj = getPathList(getPathClassLoader());
    ReflectUtil.setField(pathListObj, pathListObj.getClass(), "dexElements", dexElementsArray);
  }

  private static PathClassLoader getPathClassLoader() {
    PathClassLoader pathClassLoader = (PathClassLoader) DexInjector.class.getClassLoader();
    return pathClassLoader;
  }

  private static Object getDexElements(Object pathList) throws IllegalAccessException, NoSuchFieldException {
    return ReflectUtil.getField(pathList, pathList.getClass(), "dexElements");
  }

  private static Object getPathList(Object baseDexClassLoaderObject) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
    // The field is looked up on BaseDexClassLoader because getDeclaredField ignores fields
    // inherited by subclasses such as PathClassLoader.
    Object pathLoaderObj = ReflectUtil.getField(baseDexClassLoaderObject, Class.forName("dalvik.system.BaseDexClassLoader"), "pathList");
    return pathLoaderObj;
  }

  private static Object mergeArrays(Object arrayLhs, Object arrayRhs) {
    // Lengths 2 and 3 give a 5-slot array of the left array's component type, with lhs in slots
    // 0-1 and rhs in slots 2-4.
    Class<?> localClass = arrayLhs.getClass().getComponentType();
    int i = Array.getLength(arrayLhs);
    int j = Array.getLength(arrayRhs) + i;

    Object result = Array.newInstance(localClass, j);
    for (int k = 0; k < j; ++k) {
      if (k < i) {
        Array.set(result, k, Array.get(arrayLhs, k));
      } else {
        Array.set(result, k, Array.get(arrayRhs, k - i));
      }
    }
    return result;
  }
}
