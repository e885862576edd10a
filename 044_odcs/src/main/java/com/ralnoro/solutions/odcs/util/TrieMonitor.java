/*
 * Accumulates a sub-trie count and a byte count and formats them, for example as "SubTries: 3
 * Bytes: 1024".
 */
package com.ralnoro.solutions.odcs.util;

public class TrieMonitor {
	
	long subTries;
	long bytes;
	
	public void addBytes(long l) {
		this.bytes += l;
	}
	
	/**
	 * Adds to both counters at once, whereas the setters overwrite rather than add.
	 */
	public void addValues(long sub ,long l) {
		this.subTries += sub;
		this.bytes += l;
	}
	
	/**
	 * @return the bytes
	 */
	public long getBytes() {
		return this.bytes;
	}

	/**
	 * @param bytes the bytes to set
	 */
	public void setBytes(long bytes) {
		this.bytes = bytes;
	}

	/**
	 * @return the subTries
	 */
	public long getSubTries() {
		return this.subTries;
	}

	/**
	 * @param subTries the subTries to set
	 */
	public void setSubTries(long subTries) {
		this.subTries = subTries;
	}
	
	public String getUsageInfo(){
		StringBuffer info = new StringBuffer("SubTries: ");
		info.append(subTries);
		info.append(" Bytes: ");
		info.append(bytes);
		
		return info.toString();
	}
}
