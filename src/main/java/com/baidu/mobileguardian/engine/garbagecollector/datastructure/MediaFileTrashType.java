/*
 * Empty TrashDataType marker for MediaFileTrash, held as the shared MediaFileTrash.typeToken
 * instance.
 */
package com.baidu.mobileguardian.engine.garbagecollector.datastructure;

import com.baidu.bairInject.Hack;

final class MediaFileTrashType implements TrashDataType<MediaFileTrash> {
    MediaFileTrashType() {
        Class<Hack> hack = Hack.class;
    }
}
