package com.dw.quan.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writing files.
 */
public class FileUtil {

	/**
	 * Writes data to file, replacing what it held; false when it could not be written.
	 */
	public static boolean writeBytesToFile(File file, byte[] data) {
		// Missing file or data counts as a failure, and nothing on disk is touched.
		if (file == null || data == null) {
			return false;
		}
		FileOutputStream out = null;
		try {
			// Opening without append truncates the file at once, so a write that fails later
			// leaves it cut short.
			out = new FileOutputStream(file);
			out.write(data);
			return true;
		} catch (IOException e) {
			Logger.logErrorTagged("FileUtil", "write " + file + " failed: " + e.getMessage());
			return false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
