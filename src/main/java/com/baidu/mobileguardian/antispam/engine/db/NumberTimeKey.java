/*
 * Package-private pair of a number and a time. It keeps Object's identity equals, so equal values
 * are still distinct keys.
 */
package com.baidu.mobileguardian.antispam.engine.db;

import com.baidu.bairInject.Hack;

class NumberTimeKey {
  String number;
  long time;

  NumberTimeKey() {
    Class<Hack> hackClass = Hack.class;
  }
}
