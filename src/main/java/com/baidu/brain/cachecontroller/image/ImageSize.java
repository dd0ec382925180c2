package com.baidu.brain.cachecontroller.image;

/**
 * <p>
 * 待加载图片应当显示的大小信息
 */
public class ImageSize {
		/**
		 * Immutable, with no range check. A side of 0 or less means "no size" to
		 * computeSampleSize.
		 */
		private final int width;
		private final int height;
		public ImageSize(int width, int height) {
			this.width = width;
			this.height = height;
		}
		/**
		 * 获取宽度
		 * @return 宽度
		 */
		public int getWidth() {
			return width;
		}
		/**
		 * 获取高度
		 * @return 高度
		 */
		public int getHeight() {
			return height;
		}
		
		
}
