/*
 * Reports the largest picture size the default camera supports, either as a pixel count or in
 * units of ten thousand pixels. getMaxPictureResolution opens the camera and passes it to
 * findMaxPictureSize. It releases the camera in a finally block, even if the scan throws.
 */
package com.baidu.mobileguardian.common.utils;

import android.hardware.Camera;

import java.util.List;

/**
 * CameraUtils.
 */
public class CameraUtils {
    private static int maxPictureResolution = -1;

    /**
     * 获取最大图片分辨率.
     * @param zip 是否压缩,以万级显示
     * @return 获取最大图片分辨率,以万级为单位
     */
    public static int getMaxPictureResolution(boolean zip) {
        int photo;
        try {
            int i = 0;
            Camera camera = Camera.open();//开启照相机
            try {
                photo = findMaxPictureSize(camera);//获取最大分辨率
            } finally {
                if (camera != null) {
                    camera.release();
                }
            }

            i = photo;
            if(zip){
                // Integer division, e.g. 4000×3000 = 12,000,000 pixels becomes 1200; any size
                // under 10,000 pixels becomes 0.
                i = i / 10000;
            }

            photo = i;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as Camera.open throwing or an empty size list making sizes.get(0)
            // throw, yields 0.
            photo = 0;
        }
        return photo;
    }

    // 轮询获取最大的拍照像素
    private static int findMaxPictureSize(Camera camera) {
        // A null camera skips the scan and reports 0.
        int maxPx = 0;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            List<Camera.Size> sizes = parameters.getSupportedPictureSizes();//获取所有支持的格式分辨率列表
            maxPx = sizes.get(0).height * sizes.get(0).width;//找出第一项,以此第一项为最大分辨率
            for (int i = 1; i < sizes.size(); i++) {
                int height = sizes.get(i).height;
                int width = sizes.get(i).width;
                int px = height * width;//px为当前项的分辨率
                if (maxPx < px) {
                    maxPx = px;//进行最大分辨率值的更新
                }
            }
        }
        return maxPx;
    }
}
