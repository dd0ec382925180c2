/*
 * Package-private key pairing a number with an int type, with value equality so it can be used as
 * a hash key.
 */
package com.baidu.mobileguardian.antispam.engine.db;

import com.baidu.bairInject.Hack;

class NumberTypeKey {
  public String number;
  public int type;

  NumberTypeKey() {
    Class<Hack> hackClass = Hack.class;
  }

  /**
   * Equal when the numbers are equal strings and the types match. Null or any other class gives
   * false, since instanceof is false for null.
   */
  @Override
  public boolean equals(Object object) {
    if (!(object instanceof NumberTypeKey)) {
        return false;
    }
    return (((NumberTypeKey) object).number.equals(this.number))
            && (((NumberTypeKey) object).type == this.type);
  }

  /**
   * The hash is the number's length, so equal keys hash alike; for example, 10086 and 12345 both
   * hash to 5.
   */
  @Override
  public int hashCode() {
    return number.length();
  }
}
