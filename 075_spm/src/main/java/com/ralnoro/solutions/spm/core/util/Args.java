package com.ralnoro.solutions.spm.core.util;

import java.util.Enumeration;
import java.util.Vector;

public class Args {

	private Vector _strings = new Vector();

	public Args(String[] argv) {
		for (int i = 0; i < argv.length; ++i) {
			_strings.addElement(argv[i]);
		}
	}

	// Determines if a option-type argument exists.
	// Will exist if preceded by "-" and in other arguments.
	public boolean isOptSet(String keyword) {
		String s;
		String search = "-" + keyword;
		Enumeration e = _strings.elements();
		while (e.hasMoreElements()) {
			s = (String) e.nextElement();
			if (s.compareTo(search) == 0)
				return true;
		}
		return false;
	}
	
	// Determines if a option-type argument exists.
	// Will exist if preceded by "-" and in other arguments.
	public boolean isOptSet(char option) {
		String s;
		String search = "-" + option;
		Enumeration e = _strings.elements();
		while (e.hasMoreElements()) {
			s = (String) e.nextElement();
			if (s.compareTo(search) == 0)
				return true;
		}
		return false;
	}	

	// Get string value of an argument.
	// Will be the next argument in the list.
	public String getValue(String keyword) {
		String s;
		// Only the first occurrence of the option is used.
		String search = "-" + keyword;
		Enumeration e = _strings.elements();
		while (e.hasMoreElements()) {
			s = (String) e.nextElement();
			if (s.compareTo(search) == 0) {
				if (e.hasMoreElements())
					return (String) e.nextElement();
				return null;
			}
		}
		return "";
	}

	// Get string value of an argument.
	// Will be the next argument in the list.
	public String getValue(char option) {
		String s;
		String search = "-" + option;
		Enumeration e = _strings.elements();
		while (e.hasMoreElements()) {
			s = (String) e.nextElement();
			if (s.compareTo(search) == 0) {
				if (e.hasMoreElements())
					return (String) e.nextElement();
				return null;
			}
		}
		return "";
	}	
	
	// Get integer value of an argument.
	public int getInt(String keyword) {
		int num = 0;
		try {
			num = Integer.parseInt(getValue(keyword));
		} catch (Exception exc) {
		}
		return num;
	}
	
	// Get double value of an argument.
	public double getDouble(String keyword) {
		double num = 0;
		try {
			num = Double.valueOf(getValue(keyword)).doubleValue();
		} catch (Exception exc) {
		}
		return num;
	}
}
