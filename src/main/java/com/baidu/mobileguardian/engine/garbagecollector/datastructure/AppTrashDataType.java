/*
 * Empty TrashDataType marker for AppTrashData, held as the shared AppTrashData.typeToken instance.
 */
package com.baidu.mobileguardian.engine.garbagecollector.datastructure;

import com.baidu.bairInject.Hack;

final class AppTrashDataType implements TrashDataType<AppTrashData> {
    AppTrashDataType() {
        Class<Hack> hack = Hack.class;
    }
}
