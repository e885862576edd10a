package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.Serializable;

/**
 * Represents an image name, with the ability to provide the name and a
 * URL string for it.
 */
public class SpmImage implements Serializable {
    /** the name of the image, without a leading image folder */
    private String name;

    private SpmImage() {
        super();
    }
    
    public SpmImage(String relativeName) {
    	this();
    	// One leading "images/" is removed, so "images/a.gif" is stored as "a.gif".
    	if(relativeName!= null && relativeName.startsWith(IMAGE_FOLDER)) {
        	name = relativeName.substring(IMAGE_FOLDER.length());
    	} else {
    		name = relativeName;
    	}
    }
    public static final String IMAGE_FOLDER ="images/";
    
    
    /**
     * Builds a URL string to get to this file/resource, by returning the
     * complete, context-relative URL to the GUI 'images' folder.
     * 
     * @return URL string, or an empty string when there is no name
     */
    public String getUrlString() {
        String result;
        if (name == null || name.length()==0) {
            result = new String("");
        } else {
            StringBuffer buf = new StringBuffer();
            boolean bStartsWithSlash = name.startsWith("/");
            // The images folder is added for a plain name, and for a name with only a leading
            // slash such as "/a.gif". It is not added for "x/a.gif" after the constructor has
            // stripped the folder prefix, or for "/x/a.gif".
            boolean bImgFolder =	(!bStartsWithSlash && !name.startsWith(IMAGE_FOLDER))
            						||(bStartsWithSlash && (name.lastIndexOf('/')==0));
            // A name that already starts with "/" asks for no trailing slash on the prefix, so the
            // result has no double slash.
            buf.append(getUrlPrefix(bImgFolder, !bStartsWithSlash));
            buf.append(name);
            result = buf.toString();
        }
        return result;
    }

    /**
     * Returns the name. If this SpmImage was constructed from a relative name
     * starting with IMAGE_FOLDER, that prefix has been removed.
     * </p>
     * 
     * To force the name to be prefaced by the image folder, call getName(true)
     * 
     * @return String name
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the name.
     * <br/>
     * 
     * If 'prefixWithImageFolder' is true, then the name returned is always qualified
     * to be relative to the 'IMAGE_FOLDER' base. 
     * <br/>
     * If 'prefixWithImageFolder' is false, then the name is not prefixed.
     * 
     * @return String name
     */
    public String getName(boolean prefixWithImageFolder) {
    	String result;
    	if (prefixWithImageFolder && name!=null)
    		result = IMAGE_FOLDER + name;
    	else
    		result = name;
    	return result;
    }
    
    /**
     * Constructs the base URL.
     */
    private String getUrlPrefix(boolean bAppendImageFolder, boolean bAppendSlash) {
        StringBuffer buf = new StringBuffer();
        buf.append(Utility.createURL("Strategy Mgmt 5.3"));
        if (bAppendImageFolder)
            buf.append(IMAGE_FOLDER);
        // Makes sure the prefix ends in exactly one slash when a slash is wanted, and has no
        // trailing slash when it is not.
        if (bAppendSlash && (buf.length()==0 || '/' != buf.charAt(buf.length()-1))) {
            buf.append('/');
        } else if (!bAppendSlash && (buf.length()>0 && '/' == buf.charAt(buf.length()-1))) {
            buf.deleteCharAt(buf.length()-1);
        }
        return buf.toString();
    }
}
