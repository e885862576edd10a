/*
 * Hashes a string's bytes, taken in a chosen encoding, with a chosen digest algorithm and returns
 * the digest as lowercase hex; a shortcut applies MD5 over UTF-8.
 */
package com.ralnoro.solutions.risk.irm.server.shell.utils;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class ShellUtilHelper {
	private ShellUtilHelper(){
		
	}
	public static String computeHash(String stream, String encoding, String hashMethod) throws NoSuchAlgorithmException, UnsupportedEncodingException
	{
			MessageDigest m=MessageDigest.getInstance(hashMethod);
			byte[] encoded_byte_array = (stream).getBytes(encoding);
			m.update(encoded_byte_array, 0, encoded_byte_array.length);
			// The positive BigInteger drops leading zero bytes, so the hex string can be shorter
			// than the digest's full width, for example fewer than 32 characters for MD5.
			String hashValue = new BigInteger(1,m.digest()).toString(16).toString();
			return hashValue;
	}
	public static String computeMd5HashInUTF8(String stream) throws NoSuchAlgorithmException, UnsupportedEncodingException{
		return computeHash(stream, "UTF-8", "MD5");
		
	}

}
