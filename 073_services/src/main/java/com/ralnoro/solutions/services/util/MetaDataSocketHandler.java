/*
 * Runnable that reads one connection to its end, splits the text at the first comma and adds the
 * part after it to a shared list when the part before it equals the expected sequence. The list is
 * locked while adding, so several handlers can fill it at once, and isDone turns true once the
 * socket is closed, whether the read worked or not.
 */
package com.ralnoro.solutions.services.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Reads one answer of a metadata discovery service ("sequence,message") from a socket and keeps the
 * message when the sequence is the one the client asked with.
 */
public class MetaDataSocketHandler implements Runnable {

	private static final Logger logger = Logger.getLogger(MetaDataSocketHandler.class);

	private final Socket socket;

	private final int sequence;

	private final List result;

	private volatile boolean done;

	public MetaDataSocketHandler(Socket socket, int sequence, List result) {
		this.socket = socket;
		this.sequence = sequence;
		this.result = result;
	}

	public void run() {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
			StringBuilder answer = new StringBuilder();
			// Reads until the peer closes its side, so a peer that never closes keeps this thread
			// waiting.
			for (int c; (c = in.read()) != -1;) {
				answer.append((char) c);
			}
			int comma = answer.indexOf(",");
			// comma > 0 rejects answers with no comma or with nothing before it; with sequence 7,
			// the answer " 7 ,host:9000" adds "host:9000".
			if (comma > 0 && answer.substring(0, comma).trim().equals(String.valueOf(sequence))) {
				synchronized (result) {
					result.add(answer.substring(comma + 1));
				}
			}
		} catch (IOException e) {
			logger.debug("Cannot read a discovery answer", e);
		} finally {
			try {
				socket.close();
			} catch (IOException e) {
				// nothing left to release
			}
			// Set in finally so a caller polling isDone stops waiting after a read error too;
			// volatile makes the write visible to that caller.
			done = true;
		}
	}

	public boolean isDone() {
		return done;
	}
}
