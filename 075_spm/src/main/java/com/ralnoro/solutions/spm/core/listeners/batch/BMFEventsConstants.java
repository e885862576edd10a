/*
 * Shared string constants for the batch listeners. They hold the action words a BMF request can
 * carry, and the prefixes for error and info log messages; each prefix ends in '=' so a value can
 * be appended right after it.
 */
package com.ralnoro.solutions.spm.core.listeners.batch;

public class BMFEventsConstants 
{

	public static final String BMF_GET_ARG = "GET";
	public static final String BMF_CREATE_ARG = "CREATE";
	public static final String BMF_MODIFY_ARG = "MODIFY";
	public static final String BMF_GETTABLEVIEW_ARG = "GETTABLEVIEW";
	/**
	 * The value is CLEANUPTABLEVIEW, not the constant's name, so incoming text must match that
	 * spelling.
	 */
	public static final String BMF_CLEANTABLEVIEW_ARG = "CLEANUPTABLEVIEW";
	
	public static final String EMSG_LISTENER_MISSING_TORP = "Missing Project or Template information for BMF action=";
	public static final String EMSG_LISTENER_MISSING_OUTPUT_FOLDER = "Missing Output Folder for BMF action=";
	
	public static final String IMSG_LISTENER_PNAME = "Project Name=";
	public static final String IMSG_LISTENER_TNAME = "Template Name=";
	public static final String IMSG_LISTENER_OFOLDER = "Output Folder=";
	public static final String IMSG_LISTENER_OWNER = "Owner=";
	public static final String IMSG_LISTENER_FILTERFILE = "Filter File=";

}
