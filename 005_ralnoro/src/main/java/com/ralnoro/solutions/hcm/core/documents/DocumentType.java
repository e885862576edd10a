package com.ralnoro.solutions.hcm.core.documents;

/**
 * This class contains types of document classes for handling documents
 */
public interface DocumentType {
	/**
	 * Integer codes for the kinds of document handling; each value must stay distinct.
	 */
	public static final int DEFAULT=0;
	public static final int GEO = 1;
	public static final int ORG = 2;
	public static final int EMP_BROWSE = 3;
}
