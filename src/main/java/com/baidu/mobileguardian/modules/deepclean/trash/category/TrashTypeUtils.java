/*
 * Maps trash type codes to display strings, icon and layout resource ids, stats ids and report
 * codes, and computes a priority score. Most codes are single bits, and a few are unions of them:
 * 528 is 512 + 16, 7168 is 1024 + 2048 + 4096, and 131340 is 131072 + 256 + 8 + 4. Most lookups
 * switch on exact values, so a union resolves only where it has its own case. An unmatched code
 * gives an empty string or -1, and some lookups also log it. getTrashTip and getFileIconRes test
 * bits and file suffixes instead, and calcTrashPriority weights size by thresholds from
 * CloudControlUtil.
 */
package com.baidu.mobileguardian.modules.deepclean.trash.category;

import android.content.Context;

import com.baidu.mobileguardian.common.utils.LogUtils2;

public class TrashTypeUtils {

    /**
     * Only single-bit types have a name; the unions 528, 7168 and 131340 fall to the default and
     * return an empty string.
     */
    public static String getTrashName(Context context, int type) {
        String value = "";
        switch (type) {
            case 4:
                value = context.getString(2131231058);
                break;
            case 8:
                value = context.getString(2131231128);
                break;
            case 16:
                value = context.getString(2131231043);
                break;
            case 128:
                value = context.getString(2131231102);
                break;
            case 256:
                value = context.getString(2131231126);
                break;
            case 512:
                value = context.getString(2131231046);
                break;
            case 1024:
                value = context.getString(2131231141);
                break;
            case 2048:
                value = context.getString(2131231049);
                break;
            case 4096:
                value = context.getString(2131231091);
                break;
            default:
                LogUtils2.logVerbose("TrashTypeHelper",
                        String.format("我找不到以%d类型的文件的介绍", type));
                break;
        }
        return value;
    }

    /**
     * Unlike getTrashName, this also covers the unions 528, 7168 and 131340 and the code 131072.
     */
    public static String getTrashDescription(Context context, int type) {
        String value = "";
        switch (type) {
            case 4:
                value = context.getString(2131231059);
                break;
            case 8:
                value = context.getString(2131231129);
                break;
            case 16:
                value = context.getString(2131231044);
                break;
            case 128:
                value = context.getString(2131231103);
                break;
            case 256:
                value = context.getString(2131231127);
                break;
            case 512:
                value = context.getString(2131231047);
                break;
            case 528:
                value = context.getString(2131231045);
                break;
            case 1024:
                value = context.getString(2131231142);
                break;
            case 2048:
                value = context.getString(2131231050);
                break;
            case 4096:
                value = context.getString(2131231092);
                break;
            case 7168:
                value = context.getString(2131231094);
                break;
            case 131072:
                value = context.getString(2131231042);
                break;
            case 131340:
                value = context.getString(2131231117);
                break;
            default:
                LogUtils2.logVerbose("TrashTypeHelper",
                        String.format("我找不到以%d类型的文件的名称", type));
                break;
        }
        return value;
    }

    public static String getTrashTip(Context context, int type, int count) {
        String value = "";
        // 0x2010c is 131340 (131072, 256, 8, 4) and takes the first string. 0x1c00 is 7168 and
        // 0x210 is 528, and both take the second string. Type 256 takes the first, type 16 the
        // second, and type 128 matches neither and returns an empty string.
        if ((type & 0x2010c) != 0) {
            value = context.getString(2131231118, count);
        } else if ((type & 0x1c00) != 0 || (type & 0x210) != 0) {
            value = context.getString(2131231096, count);
        }
        return value;
    }

    /**
     * Covers the same codes as getTrashDescription; anything else gives -1, so callers must check
     * before using it as a resource.
     */
    public static int getTrashIconRes(int type) {
        int resId = -1;
        switch (type) {
            case 4:
                resId = 2130837799;
                break;
            case 8:
                resId = 2130837813;
                break;
            case 16:
                resId = 2130837792;
                break;
            case 128:
                resId = 2130837804;
                break;
            case 256:
                resId = 2130837812;
                break;
            case 512:
                resId = 2130837794;
                break;
            case 528:
                resId = 2130837790;
                break;
            case 1024:
                resId = 2130837817;
                break;
            case 2048:
                resId = 2130837796;
                break;
            case 4096:
                resId = 2130837802;
                break;
            case 7168:
                resId = 2130837797;
                break;
            case 131072:
                resId = 2130837808;
                break;
            case 131340:
                resId = 2130837807;
                break;
            default:
                LogUtils2.logVerbose("TrashTypeHelper",
                        String.format("我找不到以%d类型的文件的图标", type));
                break;
        }
        return resId;
    }

    public static int getFileIconRes(int type, String fileName) {
        int resId = -1;
        // Suffixes are tested before the type, and String.endsWith is case-sensitive, so "a.PDF"
        // with type 4 misses every branch and gets the default icon. fileName must be non-null.
        if (fileName.endsWith(".ppt") || fileName.endsWith(".pptx")) {
            resId = 2130837810;
        } else if (fileName.endsWith(".pdf")) {
            resId = 2130837806;
        } else if (fileName.endsWith(".doc") || fileName.endsWith(".docx")) {
            resId = 2130837819;
        } else if (fileName.endsWith(".txt")) {
            resId = 2130837815;
        } else if (type == 1024) {
            resId = 2130837817;
        } else if (type == 2048) {
            resId = 2130837796;
        } else {
            LogUtils2.logVerbose("TrashTypeHelper",
                    String.format("我找不到以%s结尾的文件的图标，使用默认的文件图标", fileName));
            resId = 2130837802;
        }
        return resId;
    }

    public static int getTrashLayoutRes(int type) {
        int resId = -1;
        // Groups single-bit types into three layouts; a union or unlisted type gives -1.
        switch (type) {
            case 4:
            case 8:
            case 256:
                resId = 2130968731;
                break;
            case 16:
            case 128:
            case 512:
                resId = 2130968732;
                break;
            case 1024:
            case 2048:
            case 4096:
            case 131072:
                resId = 2130968733;
                break;
            default:
                LogUtils2.logVerbose("TrashTypeHelper",
                        String.format("我找不到以%d类型的文件的列表项layout", type));
                break;
        }
        return resId;
    }

    public static double calcTrashPriority(Context context, int type, int count, long size) {
        // May be null, and then the result stays 0.0.
        RecommendValues values = CloudControlUtil.getRecommendValues(context, type);
        double result = 0.0;
        if (values != null) {
            // Integer division truncates to whole MiB, so any size under 1 MiB scores 0.
            long MBSize = size / 1024L / 1024L;
            // -1 marks an unset count or weight. Below counts[0], or with counts[0] unset, the
            // score is MiB × values[0], or 0 when that weight is unset. For example, with counts
            // {6, 10} and values {1.0, 1.5, 2.0} at 50 MiB: count 3 gives 50.0, count 8 gives
            // 75.0, and count 6 or 12 gives 100.0.
            if (values.counts[0] != -1 && count >= values.counts[0]) {
                if (values.counts[1] != -1 && values.values[1] != -1.0) {
                    // The lower bound is strict, so a count exactly equal to counts[0] takes
                    // values[2] when that is set, not values[1].
                    if ((count > values.counts[0] && count < values.counts[1]) || (values.values[2] == -1.0)) {
                        result = MBSize * values.values[1];
                    } else {
                        result = MBSize * values.values[2];
                    }
                } else if (values.values[0] == -1.0) {
                    result = 0.0;
                } else {
                    result = MBSize * values.values[0];
                }
            } else if (values.values[0] == -1.0) {
                result = 0.0;
            } else {
                result = MBSize * values.values[0];
            }
        }

        // Logs -1 placeholders for every threshold when the cloud values are null.
        LogUtils2.logVerbose("calcTrashPRI",
                String.format("%d : %s -- num:%d, size:%d, recommend value:(%d %d %f %f %f), result:%f", type,
                        getTrashDescription(context, type), count, size, (values != null ? values.counts[0] : -1),
                        (values != null ? values.counts[1] : -1), (values != null ? values.values[0] : -1.0),
                        (values != null ? values.values[1] : -1.0), (values != null ? values.values[2] : -1.0),
                        result));

        return result;
    }

    /**
     * Local table of the same RecommendValues shape; it returns null for unions and for any type
     * not listed.
     */
    public static RecommendValues getTrashRecommend(int type) {
        RecommendValues recommendValues = null;
        switch (type) {
            case 4:
                recommendValues = new RecommendValues(-1, -1, 0.25, -1.0, -1.0);
                break;
            case 8:
                recommendValues = new RecommendValues(6, 10, 1.0, 1.5, 2);
                break;
            case 16:
                recommendValues = new RecommendValues(-1, -1, 0.5, -1.0, -1.0);
                break;
            case 128:
                recommendValues = new RecommendValues(-1, -1, 1.0, -1.0, -1.0);
                break;
            case 256:
                recommendValues = new RecommendValues(10, 20, 1.0, 1.5, 2);
                break;
            case 512:
                recommendValues = new RecommendValues(-1, -1, 0.5, -1.0, -1.0);
                break;
            case 1024:
                recommendValues = new RecommendValues(6, 15, 0.25, 0.5, 0.75);
                break;
            case 2048:
                recommendValues = new RecommendValues(30, 50, 0.5, 0.75, 1);
                break;
            case 4096:
                recommendValues = new RecommendValues(7, 15, 0.5, 0.75, 1);
                break;
            default:
                break;
        }
        return recommendValues;
    }

    public static String getTrashCountText(Context context, int type, int count) {
        String result = "";
        // Each string is formatted with count; 131072 is covered here but the unions are not, and
        // they get an empty string.
        switch (type) {
            case 4:
                result = context.getString(2131231080, count);
                break;
            case 8:
                result = context.getString(2131231086, count);
                break;
            case 16:
                result = context.getString(2131231077, count);
                break;
            case 128:
                result = context.getString(2131231083, count);
                break;
            case 256:
                result = context.getString(2131231085, count);
                break;
            case 512:
                result = context.getString(2131231088, count);
                break;
            case 1024:
                result = context.getString(2131231089, count);
                break;
            case 2048:
                result = context.getString(2131231078, count);
                break;
            case 4096:
                result = context.getString(2131231082, count);
                break;
            case 131072:
                result = context.getString(2131231076, count);
                break;
            default:
                break;
        }
        return result;
    }

    public static String getTrashSizeText(Context context, int type) {
        String result = "";
        // Most types share one size string; 4, 128 and 512 have their own.
        switch (type) {
            case 4:
                result = context.getString(2131231079);
                break;
            case 8:
            case 16:
            case 256:
            case 1024:
            case 2048:
            case 4096:
            case 131072:
                result = context.getString(2131231081);
                break;
            case 128:
                result = context.getString(2131231084);
                break;
            case 512:
                result = context.getString(2131231087);
                break;
            default:
                break;
        }
        return result;
    }

    public static int getTrashStatId(int categoryId) {
        int id = -1;
        // Every listed single-bit type and 131072 has its own stats id; anything else gives -1.
        switch (categoryId) {
            case 4:
                id = 8006;
                break;
            case 8:
                id = 8005;
                break;
            case 16:
                id = 8012;
                break;
            case 128:
                id = 8014;
                break;
            case 256:
                id = 8007;
                break;
            case 512:
                id = 8013;
                break;
            case 1024:
                id = 8009;
                break;
            case 2048:
                id = 8010;
                break;
            case 4096:
                id = 8011;
                break;
            case 131072:
                id = 8008;
                break;
            default:
                break;
        }
        return id;
    }

    /**
     * 获取垃圾类型
     */
    public static String getTrashType(int categoryId) {
        String result;
        // Only four codes get a non-zero report value, and any other id reports "0".
        switch (categoryId) {
            case 4:
                result = "2";
                break;
            case 8:
                result = "1";
                break;
            case 256:
                result = "3";
                break;
            case 131072:
                result = "4";
                break;
            default:
                result = "0";
                break;
        }
        return result;
    }

    /**
     * 获取所有垃圾类型
     */
    public static int[] getAllTrashTypes() {
        // 128 and 131072 are absent, so getTopTrash never ranks them. Because its sort is stable,
        // this order also breaks ties.
        return new int[]{8, 256, 16, 1024, 2048, 4096, 4, 512};
    }

    /**
     * 获取垃圾的等级
     */
    public static String getTrashLevel(int categoryId) {
        String result = "";
        // Returns an empty string for ids outside the two groups, including 4, 128 and 512.
        switch (categoryId) {
            case 8:
            case 16:
            case 256:
            case 131072:
                result = "14";
                break;
            case 1024:
            case 2048:
            case 4096:
                result = "13";
                break;
            default:
                break;
        }
        return result;
    }

    public static int getTrashViewType(int categoryId) {
        int viewType;
        // Every id other than 4 and 128 uses view type 1.
        switch (categoryId) {
            case 4:
                viewType = 2;
                break;
            case 128:
                viewType = 3;
                break;
            default:
                viewType = 1;
                break;
        }
        return viewType;
    }

    public static int getTrashTitleRes(int categoryId) {
        // The initial value is the title for every id not listed.
        int title = 2131231075;
        switch (categoryId) {
            case 4:
                title = 2131231060;
                break;
            case 128:
                title = 2131231110;
                break;
            case 512:
                title = 2131231140;
                break;
            default:
                break;
        }
        return title;
    }

    public static int getTrashSubtitleRes(int categoryId) {
        // Unlike getTrashTitleRes, the initial value holds only for 1024, 2048 and 4096. Any other
        // unlisted id switches to a second default.
        int subTitle = 2131231070;
        switch (categoryId) {
            case 4:
                subTitle = 2131231052;
                break;
            case 128:
                subTitle = 2131231107;
                break;
            case 512:
                subTitle = 2131231137;
                break;
            case 1024:
            case 2048:
            case 4096:
                // 这三者保留初始值
                break;
            default:
                subTitle = 2131231066;
                break;
        }
        return subTitle;
    }
}
