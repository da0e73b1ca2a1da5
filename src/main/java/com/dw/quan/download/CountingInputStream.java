/*
 * Wraps an InputStream so that each readCounted call passes the read straight through and adds the
 * returned value to a running count while counting is on. close closes the wrapped stream.
 */
package com.dw.quan.download;

import java.io.IOException;
import java.io.InputStream;

/***
 * 计数流，记录从输入流中读取的字节数
 */
public class CountingInputStream {

    private InputStream inputStream;

    private boolean counting;

    private int count;

    public CountingInputStream(InputStream stream) {
        inputStream = stream;
        counting = true;
        count = 0;
    }

    /**
     * 读取并计数
     */
    public int readCounted(byte[] buffer, int offset, int size) throws IOException {
        int result = inputStream.read(buffer, offset, size);
        if (counting){
            count += result;
        }
        return result;
    }

    public void close() throws IOException{
        inputStream.close();
    }

}
