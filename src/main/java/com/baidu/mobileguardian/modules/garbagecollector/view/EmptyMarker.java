/*
 * Has no members. ItemHolder takes an instance only to select its constructor.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

class EmptyMarker {

}
