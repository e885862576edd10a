package com.ralnoro.solutions.itms.logical.ittemplatetable;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Access to the string resources of this package.
 */
public final class RB extends RBBase {
	/**
	 * Built when the class loads; every static accessor below goes through this single instance.
	 */
	private static RB rb = new RB();

	public RB() {
		super("Resources");
	}

	// Class Level String Definition
	public static String getStringResource(String sKey1, String sKey2) {
		// The two keys are joined with no separator, so "A" plus "B.txt" looks up the key
		// "AB.txt".
		return rb._getStringResource(sKey1 + sKey2);
	}

	public static String getStringResource(String sKey1, String sKey2,
			Locale locale) {
		return rb._getStringResource(sKey1 + sKey2, locale);
	}

	// Package Level String Definition
	public static String getStringResource(String sKey) {
		return rb._getStringResource(sKey);
	}

	public static String getStringResource(String sKey, Locale locale) {
		return rb._getStringResource(sKey, locale);
	}

	// Package Level Resource Bundle
	public static ResourceBundle getResources() {
		return rb._getResources();
	}
}
