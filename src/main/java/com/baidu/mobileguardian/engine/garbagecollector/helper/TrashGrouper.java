/*
 * Groups PhotoInfo items by string key: it gives one item's key and maps a whole list into
 * key-to-list buckets.
 */
package com.baidu.mobileguardian.engine.garbagecollector.helper;

import com.baidu.mobileguardian.engine.garbagecollector.datastructure.PhotoInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface TrashGrouper {

    String getGroupKey(PhotoInfo photoInfo);

    HashMap<String, ArrayList<PhotoInfo>> groupByPackage(List<PhotoInfo> trashList);
}
