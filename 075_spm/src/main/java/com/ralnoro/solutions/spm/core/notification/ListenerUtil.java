package com.ralnoro.solutions.spm.core.notification;

/**
 * This is a container for various constants used by the notification listeners and publishers 
 * to ensure consistent and reusable identifiers of important notification attributes.
 */
public class ListenerUtil {

    /**
     * The attribute name used for piecing together the project name.
     */
    public static final String PROJECTNAME = "Project Name=";
    
    /**
     * The attribute name used for piecing together the output folder.
     */
    public static final String OUTPUT_FOLDER = "Output Folder=";
}
