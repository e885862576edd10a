/*
 * Wraps one path string, which is normalized at construction to forward slashes with no trailing
 * or doubled slashes, and applies writable and last-modified changes to that path through
 * java.io.File. Static helpers split names on the last dot or the last slash, and they also
 * perform the normalization steps that normalizePath chains in a fixed order. The setters take
 * their inputs as strings and convert them here: yes-style text becomes a boolean and decimal text
 * becomes milliseconds.
 */
package com.ralnoro.solutions.risk.irm.server.io.remote;

import java.io.File;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FileRemote {

	private static final Logger logger = LogManager.getLogger(FileRemote.class);
	
	private String _pathname;
	
	/**
	 * A null pathname makes normalizePath return null, so construction throws
	 * NullPointerException.
	 */
	public FileRemote(String pathname) {

		_pathname = normalizePath(pathname);
		if(_pathname == null) {
			logger.debug("Specified path name is null!");
			NullPointerException e = new NullPointerException();
			logger.debug(e.getMessage(), e);
			throw e;
		}

	}
	
	
	/**
	 * Returns the extension without its dot, or null when there is no dot or the dot is the last
	 * character; e.g. "a.b.txt" gives "txt" and "a." gives null.
	 */
	public static String getStringAfterLastDot(String in) {
		
		if(in == null) {
			return null;
		}
		
		int idx = in.lastIndexOf('.');
		
		if(idx < 0) {
			return null;
		}
		
		if(idx >= (in.length()-1)) {
			return null;
		}
		
		String out = in.substring(idx+1);
		
		return out;
		
	}	
	
	/**
	 * "a.b.txt" gives "a.b" and "abc" comes back unchanged, while ".profile" gives null because
	 * its only dot is at index 0.
	 */
	public static String getStringBeforeLastDot(String in) {
		
		if(in == null) {
			return null;
		}
		
		int idx = in.lastIndexOf('.');
		
		if(idx < 0) {
			return in;
		}
		
		if(idx == 0) {
			return null;
		}
		
		String out = in.substring(0, idx);
		
		return out;
		
	}		
	
	//
	//Faster in cases where no replacement is reqd
	
	public static String replaceAllBackSlashes(String in) {
		
		if(in == null) {
			throw new NullPointerException();
		}

		int idx = in.indexOf('\\');
		
		if(idx < 0) {
			return in;
		}
			
		StringBuffer out = new StringBuffer(in);
		
		// Each pass replaces the first backslash still left, so a\b\c becomes a/b/c after two
		// passes.
		while((idx = out.indexOf("\\")) >= 0) {
			out.setCharAt(idx, '/');
		}
		
		return out.toString();
		
	}

	/**
	 * Returns everything after the last '/', or the whole string when there is no slash. A
	 * trailing slash gives "", e.g. "x/y/" gives "".
	 */
	public static String getStringAfterLastSlash(String in) {
		
		if(in == null) {
			throw new NullPointerException();
		}

		if(in.length() <= 0) {
			return in;
		}
		
		StringBuffer buf = new StringBuffer(in);
		StringBuffer outBuf = new StringBuffer();
		
		//
		//We can do this quickly by just walking from the end until we get to a slash which
		//	makes it fast because we can stop then.
		
		int curLength = buf.length();
		int curIdx = curLength-1;
		while((curIdx >= 0) && (buf.charAt(curIdx) != '/')) {
			char curChar = buf.charAt(curIdx);
			outBuf.insert(0, curChar);
			curIdx--;
		}
		
		String out = outBuf.toString();
		
		return out;
		
	}
	
	
	/**
	 * "a/b/c" gives "a/b". A string that is empty or has no slash gives null, and "/c" gives ""
	 * because its only slash is at index 0.
	 */
	public static String getStringBeforeLastSlash(String in) {
		
		if(in == null) {
			throw new NullPointerException();
		}

		if(in.length() <= 0) {
			return null;
		}
		
		if(in.lastIndexOf('/') < 0) {
			return null;
		}
		
		StringBuffer buf = new StringBuffer(in);

		int curLength = buf.length();
		int curIdx = curLength-1;
		while((curIdx >= 0) && (buf.charAt(curIdx) != '/')) {
			curIdx--;
		}
		
		if(curIdx <= 0) {
			return "";
		}
		
		String out = buf.substring(0,curIdx);
		
		return out;
		
	}	
	
	public static String removeAllTrialingSlashes(String in) {
		
		if(in == null) {
			throw new NullPointerException();
		}

		if(in.length() <= 0) {
			return in;
		}
		
		if(in.endsWith("/") == false) {
			return in;
		}
		
		StringBuffer buf = new StringBuffer(in);
		
		int count = 0;
		
		int curLength = buf.length();
		// Every trailing slash is removed, so "a//" becomes "a" and "/" alone becomes "".
		while((curLength > 0) && (buf.charAt(curLength-1) == '/')) {
			buf.deleteCharAt(curLength-1);
			count++;
			curLength = buf.length();
		}
		
		String out = buf.toString();
		
		logger.debug("Removed " + count + " trailing slashes from '" + in + "', result is '" + out + "'.");
		
		return out;
		
	}
	

	/**
	 * The order matters: backslashes are converted first, so trailing and doubled backslashes are
	 * also caught. For example, C:\data\\x\ becomes C:/data//x/, then C:/data//x, then C:/data/x.
	 */
	public static String normalizePath(String in) {
		
		if(in == null) {
			return null;
		}
		
		String normPath = FileRemote.replaceAllBackSlashes(in);
		
		normPath = FileRemote.removeAllTrialingSlashes(normPath);
		
		normPath = FileRemote.removeDuplicateSlashes(normPath);
		
		return normPath;
		
	}

	
	
	public static String removeDuplicateSlashes(String in) {
		
		if(in == null) {
			throw new NullPointerException();
		}
		
		if(in.length() <= 1) {
			return in;
		}
		
		boolean prevCharWasSlash = false;
		
		StringBuffer bufIn = new StringBuffer(in);
		StringBuffer bufOut = new StringBuffer(bufIn.charAt(0));
		
		// A run of slashes collapses to one, e.g. "a///b" becomes "a/b".
		for(int i = 0; i < bufIn.length(); i++) {
			
			char curChar = bufIn.charAt(i);
			
			if(curChar == '/') {
			
				if(prevCharWasSlash) {					
					//
					//Don't write the '/' to bufOut because it is a duplicate.
				} else {
					prevCharWasSlash = true;
					bufOut.append(curChar);
				}
				
			} else {
				prevCharWasSlash = false;
				bufOut.append(curChar);
			}
			
		}
		
	
		return bufOut.toString();
		
	}

	
	
	/**
	 * Only true, t, yes or y, in any case and with surrounding spaces, give true; null or any
	 * other text gives false.
	 */
	private boolean getStringToBoolean(String v) {
		
		if (v == null) {
			return false;
		}
		
		String val = v.trim().toLowerCase();

		if (val.equals("true") || val.equals("t") || val.equals("yes") || val.equals("y")) {
			return true;
		} else {
			return false;
		}

	}

	
	//
	//Per doc for File.setWritable: Throws SecurityException if a security manager exists and its
	//	SecurityManager.checkWrite(java.lang.String) method denies write access to the file.
			
	public boolean setWritable(String writable) {
		
		// The one-argument form passes "true" for ownerOnly, so only the owner's write permission
		// changes.
		return setWritable(writable, "true");
		
	}
	
	//
	//Per doc for File.setWritable: Throws SecurityException if a security manager exists and its
	//	SecurityManager.checkWrite(java.lang.String) method denies write access to the file.
					
	public boolean setWritable(String writable, String ownerOnly) {
		
		File f = new File(_pathname);
		// Returns the result of File.setWritable, which is false when the permission could not be
		// changed.
		boolean out = f.setWritable(getStringToBoolean(writable), getStringToBoolean(ownerOnly));
		return out;
		
	}


	public boolean setLastModified(String stimeIn) {
		
		logger.debug("FileRemote.setLastModified callwith stimeIn='" + stimeIn + "'");
		// stimeIn must be a decimal count of milliseconds since the epoch; any other text throws
		// NumberFormatException before the file is touched.
		long time = Long.parseLong(stimeIn);
		logger.debug("Parsed time=" + time);
		File f = new File(_pathname);
		return f.setLastModified(time);
		
	}
	

}
