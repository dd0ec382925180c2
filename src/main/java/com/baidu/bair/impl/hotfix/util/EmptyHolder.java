/*
 * Declares a package-private class with no members.
 */
package com.baidu.bair.impl.hotfix.util;

class EmptyHolder {
}
