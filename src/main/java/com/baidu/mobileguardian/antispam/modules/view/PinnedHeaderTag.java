/*
 * Empty type with no members; PinnedHeader accepts one in a constructor but ignores it.
 */
package com.baidu.mobileguardian.antispam.modules.view;

class PinnedHeaderTag {}
