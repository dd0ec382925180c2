/*
 * Empty TrashDataType marker for BaseTrashData, held as the shared BaseTrashData.typeToken
 * instance.
 */
package com.baidu.mobileguardian.engine.garbagecollector.datastructure;

import com.baidu.bairInject.Hack;

final class BaseTrashDataType implements TrashDataType<BaseTrashData> {
    BaseTrashDataType() {
        Class<Hack> hack = Hack.class;
    }
}
