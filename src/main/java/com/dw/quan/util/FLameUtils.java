package com.dw.quan.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.sound.sampled.AudioFormat;

import de.sciss.jump3r.lowlevel.LameEncoder;

/**
 * Encodes a raw PCM file (signed 16-bit little-endian samples) into an MP3 file with LAME, through
 * its Java port jump3r.
 */
public class FLameUtils {
	private final int numChannels;
	private final int sampleRate;
	/** MP3 bit rate in kbit/s. */
	private final int bitRate;

	public FLameUtils(int numChannels, int sampleRate, int bitRate) {
		this.numChannels = numChannels;
		this.sampleRate = sampleRate;
		this.bitRate = bitRate;
	}

	/**
	 * Encodes the whole file; false when the PCM can't be read or the MP3 can't be written.
	 */
	public boolean encodeFile(String sourcePath, String targetPath) {
		// The format (16-bit, signed, little-endian) must describe the PCM file as written; a
		// different layout encodes garbled audio.
		LameEncoder encoder = new LameEncoder(new AudioFormat(sampleRate, 16, numChannels, true, false), bitRate,
				numChannels == 1 ? LameEncoder.CHANNEL_MODE_MONO : LameEncoder.CHANNEL_MODE_AUTO,
				LameEncoder.QUALITY_MIDDLE, false);
		InputStream in = null;
		OutputStream out = null;
		try {
			in = new FileInputStream(sourcePath);
			out = new FileOutputStream(targetPath);
			byte[] pcm = new byte[encoder.getPCMBufferSize()];
			byte[] mp3 = new byte[encoder.getMP3BufferSize()];
			int read;
			// A read can fill less than the buffer, so only read bytes are encoded; encodeBuffer
			// returns how many MP3 bytes it placed in mp3.
			while ((read = in.read(pcm)) > 0) {
				out.write(mp3, 0, encoder.encodeBuffer(pcm, 0, read, mp3));
			}
			// encodeFinish flushes frames the encoder still holds; without it the end of the audio
			// is lost.
			out.write(mp3, 0, encoder.encodeFinish(mp3));
			return true;
		} catch (IOException e) {
			Logger.logErrorTagged("FLameUtils", "encode " + sourcePath + " failed: " + e.getMessage());
			return false;
		} finally {
			// The encoder is closed on every path, including a failed open or write.
			encoder.close();
			try {
				if (in != null) in.close();
				if (out != null) out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
