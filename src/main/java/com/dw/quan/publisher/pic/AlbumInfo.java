/*
 * Mutable holder of one album's cover, name, picture count and id.
 */
package com.dw.quan.publisher.pic;

public class AlbumInfo{
	public ImageMeta cover;
	public String coverPath;
	public String name;
	public int count;
	public long id;
}
