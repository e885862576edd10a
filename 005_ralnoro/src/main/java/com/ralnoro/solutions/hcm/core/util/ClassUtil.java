package com.ralnoro.solutions.hcm.core.util;

/**
 * Utility class to provide class name representations useful in logging
 * and tracing.
 */
public class ClassUtil 
{
	/**
	 * Return the short class name of the specified instance,
	 * or "null" if the object reference is null.
	 */
	static public String getClassName (Object obj)
	{
		// Returns the four-character text "null", not a null reference, so callers can log the
		// result directly.
		if (obj == null) return "null";
		String className = getFullClassName(obj);
		// Keeps the text after the last dot, e.g. "java.util.HashMap" gives "HashMap"; a name with
		// no dot is returned whole because lastIndexOf gives -1.
		className = className.substring(className.lastIndexOf(".") + 1);
		return className;
	}

	/**
	 * Return the full class name of the specified instance,
	 * or "null" if the object reference is null.
	 */      
	static public String getFullClassName (Object obj)
	{
		if (obj == null) return "null";
		String className = obj.getClass().getName();
		return className;       
	}

}
