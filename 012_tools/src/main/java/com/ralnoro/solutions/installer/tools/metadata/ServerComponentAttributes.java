/*
 * Loads key/value properties from a resource named ServerComponents.txt, found relative to the
 * OMRLibrary class. An IOException while reading becomes an MdException.
 */
package com.ralnoro.solutions.installer.tools.metadata;

import com.ralnoro.metadata.MdException;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ServerComponentAttributes extends Properties {

	public ServerComponentAttributes()
		throws MdException {
		InputStream is = null;
		try {
			is = new BufferedInputStream(
					(omrLibraryClass == null ?
							(omrLibraryClass = loadClass("com.ralnoro.solutions.installer.tools.metadata.OMRLibrary")) :
								omrLibraryClass
							).getResourceAsStream("ServerComponents.txt"));
			load(is);
			is.close();
		}
		catch (IOException e) {
			throw new MdException(e);
		}
	}

	/**
	 * Cached on first use so Class.forName runs once per class loader.
	 */
	static Class omrLibraryClass;

    /**
     * A missing class surfaces as NoClassDefFoundError, an Error, not as MdException.
     */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
    
}
