/*
 * Plain holder that pairs an AbstractCard with title and description strings, which default to
 * empty.
 */
package com.baidu.brain.viewgenerator.util;

import com.baidu.brain.cardprovider.model.AbstractCard;

public class CardViewInfo
{
  public AbstractCard metaData = null;
  public String title="";
  public String description="";
}
