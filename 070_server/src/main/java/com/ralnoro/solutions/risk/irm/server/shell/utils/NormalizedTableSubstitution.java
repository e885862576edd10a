/*
 * Holds one normalized substitution, which is a token paired with its value plus a flag that marks
 * the token as system reserved; the constructor sets every field and afterwards they are only
 * read.
 */
package com.ralnoro.solutions.risk.irm.server.shell.utils;

public class NormalizedTableSubstitution {
	/**
	 * The left side is the token and the right side is its value.
	 */
	private final GenericPair<String,String> normalizedPair;
	private final boolean isSystemReserved;
	public NormalizedTableSubstitution(String normalizedToken, String normalizedValue, boolean isSystemReserved){
		this.normalizedPair = new GenericPair<String,String>(normalizedToken,normalizedValue);
		this.isSystemReserved = isSystemReserved;
	}
	public boolean isSystemReserved(){
		return this.isSystemReserved;
	}
	public String getNormalizedToken(){
		return this.normalizedPair.getLeft();
	}
	public String getNormalizedValue(){
		return this.normalizedPair.getRight();
	}
}
