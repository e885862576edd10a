package com.ralnoro.solutions.itms.visuals.util;

import com.ralnoro.workspace.WsAppServer;

/**
 * This class is used to store the data in the LibraryDetails GUI.
 */
public class LibraryDetails {
	
	public String		libraryName;
	public String		libraryDesc;
	public String		libraryRef;
	public String		libraryPath;
	public boolean		isZOS;
	public String		fileDevice;
	public String		fileSpacePrimary;
	public String		fileSpaceSecondary;
	public String		fileNoOfVolumes;
	/**
	 * Server the library belongs to; null until a caller assigns it.
	 */
	public WsAppServer	wsAppServer;
	
	/**
	 * Every field starts unset, and isZOS starts false.
	 */
	public LibraryDetails() {
		//reset the lib data
		libraryName = null;
		libraryDesc = null;
		libraryRef = null;
		libraryPath = null;
		isZOS = false;
		fileDevice = null;
		fileSpacePrimary = null;
		fileSpaceSecondary = null;
		fileNoOfVolumes = null;		
		wsAppServer = null;
		
	} //end of constructor
	

}
