/*
 * Empty marker type passed as an extra constructor argument.
 */
package com.baidu.bair.impl.svc.knrlspace.httpnetwork.record;

class BuilderTag {
}
