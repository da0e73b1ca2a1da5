/*
 * Holds the file extensions for voice and image files as public static strings, each with its
 * leading dot.
 */
package com.dw.quan.media;

public class FileExtensions {

	//语音文件
	public static String amrExtension = ".amr";
	public static String pcmExtension = ".pcm";
	public static String mp3Extension = ".mp3";
	//图片文件
    public static String jpgExtension = ".jpg";
    public static String pngExtension = ".png";

}
