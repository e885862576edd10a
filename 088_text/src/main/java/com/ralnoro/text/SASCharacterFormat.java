/*
 * Connects character-valued SAS formats to the java.text.Format contract, with subclasses
 * supplying format(String) and informat(String). parseObject passes the whole input to informat
 * and returns the result as a String. format(Object, ...) lets SASFormat try the value first, then
 * formats a String and rejects any other type. The first getSupportedFormats call loads a static
 * table of defined character formats from CharacterValue and keeps a FormatDescription view of it
 * for getDescriptions. init must run so that info holds formatInfo cast to SASFormatInfo.
 */
package com.ralnoro.text;

import java.text.FieldPosition;
import java.text.ParsePosition;

/**
 * The <code>SASCharacterFormat</code> class is the Base implementation for all
 * Chracter-oriented formats. This class manages the retrieval of the underlying
 * Class for a new Format object as well as retrieving the information on a
 * given format. This class cannot be instantiated directly but rather it is
 * a super class of the <em>CharacterValue</em> implementation.
 *
 * @see com.ralnoro.text.CharacterValue
 */
public abstract class SASCharacterFormat extends SASFormat {

	/**
	 * Hidden no argument constructor
	 */
	protected SASCharacterFormat() {
	}

	/*
	 * @see SASFormat.init()
	 */
	protected void init() {
		// set the FormatterInfo object
		this.info = (SASFormatInfo)this.formatInfo;
	}	

	/*
	 * @see Format#parseObject(String s, ParsePosition pp)
	 */
	public Object parseObject(String s, ParsePosition pp) {		
		// The parse position is set to the length of the string, marking it as fully consumed.
		int length = s.length();
		// The starting index in pp is never read, so parsing always covers the whole string and a
		// partial parse cannot be reported.
		pp.setIndex(length);
		// Returns the informatted text as a String, not a StringBuffer.
		return this.informat(s).toString();
	}

	/*
	 * @see Format.format(Object, StringBuffer, FieldPosition)
	 */
	public StringBuffer format(Object value, StringBuffer toAppendTo, FieldPosition pos) {
		// The superclass gets the first chance to handle the value; only when it returns null is a
		// String formatted here and any other type rejected.
		if (super.format(value, toAppendTo, pos) == null) {
			if (value instanceof String) {
				// The subclass text is appended, so anything already in toAppendTo stays in front
				// of it.
				toAppendTo.append(this.format((String)value));
			} else {
				throw new IllegalArgumentException("Cannot format given Object");
			}
		} 
		return toAppendTo;
	}

	/**
	 * Converts the value to be formatted into a valid string value
	 * 
	 * @param value the character string to be formatted
	 * @return StringBuffer the string representation of the object being formatted
	 */
	public abstract StringBuffer format(String value);

	/**
	 * Informats a SAS character type string using the definition of the format
	 * in the constructor.
	 *
	 * @param value the string to be formatted
	 * @return StringBuffer the resulting string from formatting given value
	 */
	public abstract StringBuffer informat(String value);

	/**
	 * Built on the first call and cached. getDescriptions returns null until this has run.
	 */
	static Object[] getSupportedFormats() {
		// The tables are built once and then reused, so every caller gets the same array instance
		// rather than a copy.
		if (characterFormats == null) {
			characterFormats = CharacterValue.getDefinedFormats();
			descriptions = new FormatDescription[characterFormats.length];
			for (int i = 0; i < characterFormats.length; i++) {
				// Each defined format entry is expected to also be a FormatDescription; any other
				// type throws ClassCastException here.
				descriptions[i] = (FormatDescription)characterFormats[i];
			}
		}
		return characterFormats;
	}

	public static FormatDescription[] getDescriptions() {
	  return descriptions;
	}

	
	private static Object [] characterFormats = null;
	private static FormatDescription[] descriptions = null;

	/**
	 * This field is null until init has run.
	 */
	protected SASFormatInfo info;
}
