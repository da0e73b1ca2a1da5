/*
 * Mutable holder of one image's path, add time, size and orientation.
 */
package com.dw.quan.publisher.pic;

public class ImageMeta{
	public String path;
	public long dateAdded;
	public long size;
	public int orientation;
}
