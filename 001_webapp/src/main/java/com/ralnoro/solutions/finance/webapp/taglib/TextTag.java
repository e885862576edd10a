package com.ralnoro.solutions.finance.webapp.taglib;

import java.util.regex.Pattern;

/**
 * A {@link javax.servlet.jsp.tagext.Tag} implementation that controls the
 * writing of text only which is a subclass of the one defined in sas-webapp
 * components component.
 * 
 * It also checks if the text has any ampersand(&amp;) in it which needs to be
 * underlined. This is needed when mnemonics are to be provided for the text.
 * 
 */
public class TextTag extends com.ralnoro.framework.webapp.taglib.TextTag {

	private static final long serialVersionUID = 1L;

	/**
	 * This matches the escaped ampersand followed by one non-whitespace character, which is
	 * captured as group 1. An ampersand followed by a space or at the end is left alone.
	 */
	private static final String AMP_CHAR_REGEX = "&amp;(\\S)";
	private static final Pattern AMP_CHAR_REGEX_PATTERN = Pattern
			.compile(AMP_CHAR_REGEX);

	private static final String UNDERLINE_ELEMENT_START = "<u>";
	private static final String UNDERLINE_ELEMENT_END = "</u>";

	@Override
	public String getTextHTML() {

		/*
		 * Excludes the ampersand which is placed prior to a non white space
		 * character. Adds in the underline element for the mnemonic (character
		 * after the ampersand).
		 */

		return AMP_CHAR_REGEX_PATTERN.matcher(super.getTextHTML()).replaceAll(
				UNDERLINE_ELEMENT_START + "$1" + UNDERLINE_ELEMENT_END);
	}

}
