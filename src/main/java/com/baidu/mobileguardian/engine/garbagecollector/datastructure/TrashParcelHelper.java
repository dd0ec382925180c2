/*
 * Writes a list of Parcelables into a Parcel as a count followed by, per element, its class name
 * and then its own parcel data, and reads such a list back by matching that class name to a
 * CREATOR. writeParcelableList and readTrashDataList must be used as a pair on the same Parcel
 * order: a count of -1 stands for a null list, and the marker string "invalid" stands for a null
 * element. Only the seven trash classes listed in createTrashData can be rebuilt; any other name
 * gives null.
 */
package com.baidu.mobileguardian.engine.garbagecollector.datastructure;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 实现析构和构造垃圾信息的辅助实现
 */
public class TrashParcelHelper {
    /**
     * 使用读取到的类名构造对应的垃圾数据实例，并从Parcel对象中读取该实例的数据
     * @return 返回读取的垃圾数据
     * @param className 垃圾类型的对应实例的类名称
     * @param parcel 传递读取数据的Parcel对象
     */
    public static BaseTrashData createTrashData(String className, Parcel parcel) {

        // The match is on the exact class name written by writeParcelableList, so a subclass not
        // listed here is not matched even when its parent is; className must not be null.
        if (className.equals(BaseTrashData.class.getName())) {
            return BaseTrashData.CREATOR.createFromParcel(parcel);
        } else if (className.equals(AppTrashData.class.getName())) {
            return AppTrashData.CREATOR.createFromParcel(parcel);
        } else if (className.equals(MediaFileTrash.class.getName())) {
            return MediaFileTrash.CREATOR.createFromParcel(parcel);
        } else if (className.equals(PhotoTrash.class.getName())) {
            return PhotoTrash.CREATOR.createFromParcel(parcel);
        } else if (className.equals(ApplicationTrashData.class.getName())) {
            return ApplicationTrashData.CREATOR.createFromParcel(parcel);
        } else if (className.equals(SimilarPhotoTrash.class.getName())) {
            return SimilarPhotoTrash.CREATOR.createFromParcel(parcel);
        } else if (className.equals(SimilarAppTrash.class.getName())) {
            return SimilarAppTrash.CREATOR.createFromParcel(parcel);
        }

        return null;
    }

    /**
     * 使用parcelable对象列表创建关联的序列化对应属性
     * @param parcel parcelable对象列表存放容器
     * @param list parcelable对象列表
     */
    public static <T extends Parcelable> void writeParcelableList(Parcel parcel, List<T> list) {
        if (list == null) {
            // The count -1 marks a null list, so the reader can give back null instead of an empty
            // list.
            parcel.writeInt(-1);
            return;
        }

        int size = list.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; ++i) {
            Parcelable p = list.get(i);
            if (p != null) {
                // Parcel写入对应的类名称
                parcel.writeString(p.getClass().getName());
                p.writeToParcel(parcel, 0);
            } else {
                // A null element is written as the marker alone with no data after it, and the
                // reader turns it back into a null entry.
                parcel.writeString("invalid");
            }
        }
    }

    /**
     * 将读取到的parcel对象中到垃圾列表，转换成列表
     * @param parcel parcel对象
     * @return List返回垃圾列表
     */
    public static ArrayList<BaseTrashData> readTrashDataList(Parcel parcel) {
        ArrayList<BaseTrashData> list = null;
        // Example: the written values 2, the AppTrashData class name, that object's data, then
        // "invalid" are read back as the list [AppTrashData, null].
        int size = parcel.readInt();
        // Any negative count, including the -1 written for a null list, leaves the result null.
        if (size >= 0) {
            list = new ArrayList<BaseTrashData>(size);
            while (size > 0) {
                String className = parcel.readString();
                if (!"invalid".equals(className)) {
                    list.add(TrashParcelHelper.createTrashData(className, parcel));
                } else {
                    if (className != null) {
                        list.add(null);
                    }
                }

                --size;
            }
        }

        return list;
    }
}
