package com.dw.quan.storage;

import com.dw.quan.data.MyMessage;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.FileUtil;
import com.dw.quan.util.StorageUtils;

import java.io.File;
import java.nio.charset.Charset;

/**
 * Keeps what the app must find again after a restart, in files of its data directory.
 */
public class DataPersistence {

	private static DataPersistence instance;

	public static synchronized DataPersistence getInstance() {
		if (instance == null) {
			instance = new DataPersistence();
		}
		return instance;
	}

	/**
	 * Keeps a message as it now stands (a join request or an invitation answered), in a file
	 * named after its id.
	 */
	public void saveMyMessage(MyMessage message) {
		// The file name depends only on the message id, so every save of one message goes to the
		// same file. Nothing is written when serialisation gives null.
		String data = CommonUtils.serializeToString(message);
		if (data != null) {
			FileUtil.writeBytesToFile(new File(StorageUtils.getDataDir(), "mymessage_" + message.getMsgId()),
					data.getBytes(Charset.forName("ISO-8859-1")));
		}
	}
}
