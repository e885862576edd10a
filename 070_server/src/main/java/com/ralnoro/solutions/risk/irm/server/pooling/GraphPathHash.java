/*
 * Value object holding the SHA-256 digest of a graph path string as 64 lowercase hex characters.
 * equals and hashCode use only that text, so equal path strings give equal keys for maps.
 */
package com.ralnoro.solutions.risk.irm.server.pooling;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Fixed-length hash of a graph path string (SHA-256, hexadecimal): the key of an output in the
 * pool and in the cache regions.
 */
public class GraphPathHash implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String hash;

	public GraphPathHash(String graphPath) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(graphPath.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder(digest.length * 2);
			for (byte b : digest) {
				// Two hex digits per byte, high nibble first. The 0xf masks drop sign extension,
				// so byte -1 gives "ff" and byte 10 gives "0a".
				hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
			}
			this.hash = hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * @return the hash, in hexadecimal
	 */
	public String getHashValue() {
		return hash;
	}

	/**
	 * Delegates to the string constructor, so a GraphPath hashes exactly like its
	 * getGraphPathString text.
	 */
	public GraphPathHash(GraphPath graphPath) {
		this(graphPath.getGraphPathString());
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof GraphPathHash && hash.equals(((GraphPathHash) obj).hash);
	}

	@Override
	public int hashCode() {
		return hash.hashCode();
	}

	@Override
	public String toString() {
		return hash;
	}
}
