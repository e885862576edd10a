/*
 * Caches objects on disk through Java serialization: writeObject writes an object to a named file
 * in a fixed directory, and readObject reads it back if the file is under a day old. Both act only
 * when isDeveloperMachine is true; otherwise readObject returns null and writeObject returns
 * without writing.
 */
package com.ralnoro.solutions.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.log4j.Logger;

public class DeveloperUtility {

    private static Logger logger = Logger.getLogger(DeveloperUtility.class);
    
    private static final String SERIALIZED_DIR= "\\Program Files\\SAS\\SASSolutions\\Developer\\SerializedObjects\\"; 
    
    public static Object readObject(String fileName) throws IOException {
    	if (!isDeveloperMachine())
    		return null;
    	
    	// The directory constant already ends in a separator, so fileName is appended as is.
    	String fullFilePath = SERIALIZED_DIR + fileName;
    	
    	Object object = null;
    	
    	File file = new File(fullFilePath);
    	if (file.exists()) {
    		// Files last modified more than 86,400,000 ms (24 hours) ago give null; one written 25
    		// hours earlier is skipped.
    		long now = System.currentTimeMillis();
    		
	    	
	    	// Ignore serialized objects older than 1 day
	    	if (file.lastModified() + 1000 * 60 * 60 * 24 < now)
	    		return null;
	    	else {		
		    	logger.info("Loading serialized version of " + fullFilePath);
		    	FileInputStream fis = new FileInputStream(file);
		    	ObjectInputStream ois = new ObjectInputStream(fis);
		    	
		    	// Read failures here are logged and give null, but an IOException from opening the
		    	// streams above reaches the caller.
		    	try {
					object = ois.readObject();
				} 
		    	catch (IOException e) {
					logger.error(e);
				} 
		    	catch (ClassNotFoundException e) {
					logger.error(e);
				}
	    	}
		}
    	
    	return object;
    }
    
    public static void writeObject(String fileName, Object object) throws IOException {
    	if (!isDeveloperMachine())
    		return;
    	
    	File serializedDir = new File(SERIALIZED_DIR);
    	if (!serializedDir.exists()) {
    		serializedDir.mkdirs();
    	}
    	String fullFilePath = SERIALIZED_DIR + fileName;
    	
    	logger.info("Writing serialized version of " + fullFilePath);
    	
    	// The stream is flushed and closed once the object is written, and the file handle is
    	// released even when writing fails.
    	FileOutputStream fos = new FileOutputStream(fullFilePath);
    	try {
    		ObjectOutputStream oos = new ObjectOutputStream(fos);
    		
    		oos.writeObject(object);
    		oos.close();
    	}
    	finally {
    		fos.close();
    	}
    }
    
    public static boolean isDeveloperMachine() {
    	// Only the exact string "true" turns this on; a missing property or "TRUE" gives false.
    	return "true".equals(System.getProperty("com.ralnoro.solutions.developer.machine"));
    }
}
