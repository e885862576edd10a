package com.ralnoro.solutions.spm.core.util;

public class ClassUtil {
	
	/**
	 * getClassName will return the parsed out classname 
	 */
	public static String getClassName(Object o) {
		String ans;
		if (null == o) {
			ans = "null";
		}
		else {
			String fullName = getFullClassName(o);
			// With no dot in the name, lastIndexOf returns -1 and the whole name is kept.
			int index = fullName.lastIndexOf(".");
			ans = fullName.substring(index+1);
		}
		
		return ans;
	}
	
	/**
	 * getFullClassName will return the full classname
	 */
	public static String getFullClassName(Object o) {
		String ans;
		if (null == o) {
			ans = "null";
		}
		else {
			// Nested classes keep their "$" part, for example "Outer$Inner".
			ans = o.getClass().getName();
		}
		return ans;
	}
}
