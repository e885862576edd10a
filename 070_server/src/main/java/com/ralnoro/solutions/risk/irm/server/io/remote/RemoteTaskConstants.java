/*
 * Holds shared file extensions, a pool subfolder and a pool file name, the UTF-8 charset name, and
 * negative return codes for zip operations. Each code is distinct, so a caller can tell which kind
 * of failure occurred.
 */
package com.ralnoro.solutions.risk.irm.server.io.remote;

import java.nio.charset.StandardCharsets;

public class RemoteTaskConstants {
	
	public static final String SAS_DATASET_EXT = "sas7bdat";
	public static final String SAS_INDEX_EXT  = "sas7bndx";
	public static final String SAS_VIEW_EXT  = "sas7bvew";
	public static final String LOG_EXT  = "log";
	public static final String URL_EXT  = "url";

	public static final String GENERIC_MARKER_EXT = "mkr";  
	public static final String GENERIC_POOL_TARGET_EXT = "gen";  
	public static final String GENERIC_POOL_SUBDIR = "genericlibs";  
	/**
	 * This resolves to "relativepaths.gen".
	 */
	public static final String GENERIC_RELATIVE_PATHS_FILENAME = "relativepaths." + GENERIC_POOL_TARGET_EXT;
	
	public static final String UTF8 = StandardCharsets.UTF_8.name();	
	
	public static final int ZIP_RC_NULL_ZIP_PATH = -1;
	public static final int ZIP_RC_NULL_DEST_PATH = -2;
	public static final int ZIP_RC_NO_ZIP_PATH = -3;
	public static final int ZIP_RC_IOEXCEPTION = -4;
	public static final int ZIP_RC_THROWABLE = -5;
	public static final int ZIP_RC_CONFLICT = -6;
	

}
