/*
 * Exposes an array of objects as one byte stream. The constructor turns each non-null element's
 * toString into bytes and joins them, and every stream method then passes through to a
 * ByteArrayInputStream over the result.
 */
package com.ralnoro.solutions.risk.irm.server.io;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ObjectArrayInputSteam extends InputStream {
	private static final Logger logger = LogManager
			.getLogger(ObjectArrayInputSteam.class);
	
	private ByteArrayInputStream _internalStream;
	
	public ObjectArrayInputSteam(Object[] arrayIn){
		byte[] bytes = copyArray(arrayIn);
		_internalStream = new ByteArrayInputStream(bytes);
	}

	/**
	 * A null array gives an empty stream. Null elements are skipped, strings are encoded with the
	 * platform default charset, and no separator is added: {"ab", null, "c"} yields the 3 bytes of
	 * "abc". The first pass collects the pieces and sums their lengths, so the second pass can
	 * fill an array of exactly that size.
	 */
	private byte[] copyArray(Object[] arrayIn) {
		if (arrayIn == null) {
			logger.trace("Input object array is null, array input stream initialized with no values.");
			return new byte[0];
		}

		byte[] out = null;
		int totalBytes = 0;
		Vector<byte[]> v = new Vector<byte[]>();
		String s;
		for (int i = 0; i < arrayIn.length; i++) {
			if (arrayIn[i] != null) {
				s = arrayIn[i].toString();
				logger.trace("Input object array row " + (i + 1) + " is '" + s
						+ "'.");
				byte[] bytes = s.getBytes();
				v.add(bytes);
				totalBytes += bytes.length;
			}
		}
		logger.trace("Read " + v.size()
				+ " rows from input object array, totaling " + totalBytes
				+ " total bytes.");

		out = new byte[totalBytes];
		int curIdx = 0;
		for (int i = 0; i < v.size(); i++) {
			byte[] bytes = v.get(i);
			for (int iByte = 0; iByte < bytes.length; iByte++) {
				out[curIdx++] = bytes[iByte];
			}
		}

		return out;
	}
	
	@Override
	public int read() throws IOException {
		return _internalStream.read();
	}

	@Override
	public long skip(long n) throws IOException {
		return _internalStream.skip(n);
	}

	@Override
	public int available() throws IOException {
		return _internalStream.available();
	}

	@Override
	public void close() throws IOException {
		_internalStream.close();
	}

	@Override
	public synchronized void mark(int readlimit) {
		_internalStream.mark(readlimit);
	}

	@Override
	public int read(byte[] b) throws IOException {
		return _internalStream.read(b);
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		return _internalStream.read(b, off, len);
	}

	@Override
	public synchronized void reset() throws IOException {
		_internalStream.reset();
	}

	@Override
	public boolean markSupported() {
		return _internalStream.markSupported();
	}

}
