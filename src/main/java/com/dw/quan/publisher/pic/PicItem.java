package com.dw.quan.publisher.pic;

/**
 * One picture of an album query: its orientation in degrees, its file path and, when known, the
 * path of its thumbnail.
 */
public class PicItem {
	/**
	 * This is a boxed Long that can be null, so check it before unboxing.
	 */
	public Long orientation;
	public String path;
	public String thumbPath;

	public PicItem(Long orientation, String path, String thumbPath) {
		this.orientation = orientation;
		this.path = path;
		this.thumbPath = thumbPath;
	}
}
