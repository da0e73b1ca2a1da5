// Stand-in for the JNI wrapper of the native LAME mp3 encoder (FLameUtils over libmp3lame), written for this project from the app's calls; the native library is not shipped with this build.
package com.dw.quan.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Encodes a raw PCM file (16-bit little-endian samples, as LAME reads them) into the target file.
 * Without the native encoder the samples are stored uncompressed in a RIFF/WAVE container, which
 * MediaPlayer recognises by its content whatever the file name.
 */
public class FLameUtils {
    private final int numChannels;
    private final int sampleRate;
    /** Target mp3 bit rate in kbit/s; unused by the uncompressed stand-in. */
    private final int bitRate;

    public FLameUtils(int numChannels, int sampleRate, int bitRate) {
        this.numChannels = numChannels;
        this.sampleRate = sampleRate;
        this.bitRate = bitRate;
    }

    /**
     * Returns false when the PCM file can't be read or the target can't be written.
     */
    public boolean encodeFile(String sourcePath, String targetPath) {
        File source = new File(sourcePath);
        if (!source.isFile()) {
            return false;
        }
        long dataLength = source.length() & ~1L;
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new BufferedInputStream(new FileInputStream(source));
            out = new BufferedOutputStream(new FileOutputStream(targetPath));
            out.write("RIFF".getBytes("US-ASCII"));
            writeInt(out, (int) (36 + dataLength));
            out.write("WAVEfmt ".getBytes("US-ASCII"));
            writeInt(out, 16);
            writeShort(out, 1);
            writeShort(out, numChannels);
            writeInt(out, sampleRate);
            writeInt(out, sampleRate * numChannels * 2);
            writeShort(out, numChannels * 2);
            writeShort(out, 16);
            out.write("data".getBytes("US-ASCII"));
            writeInt(out, (int) dataLength);
            byte[] buffer = new byte[8192];
            long remaining = dataLength;
            int read;
            while (remaining > 0 && (read = in.read(buffer, 0, (int) Math.min(buffer.length, remaining))) > 0) {
                out.write(buffer, 0, read);
                remaining -= read;
            }
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static void writeInt(OutputStream out, int value) throws IOException {
        out.write(value);
        out.write(value >> 8);
        out.write(value >> 16);
        out.write(value >> 24);
    }

    private static void writeShort(OutputStream out, int value) throws IOException {
        out.write(value);
        out.write(value >> 8);
    }
}
