package com.ralnoro.storage.jdbc.export;

import java.util.ArrayList;
import java.util.List;

// This class contains the XML and format directives used in
// writing Excel files
public class ExcelDirectives {

	//--------------------------------------------------------
	// private members
	//--------------------------------------------------------
	List xmlDirectives;
	/**
	 * Stays null unless set explicitly, since the constructor starts it as the empty string and
	 * the setter accepts null.
	 */
	String formatDirective;

	//--------------------------------------------------------
	// Constructors
	//--------------------------------------------------------
	/**
	 * Default constructor
	 * <p>
	 * Initializes xmlDirectives and formatDirective
	 *
	 */
	public ExcelDirectives() {
		// Starts empty so getXmlDirectives never returns null until a caller sets null.
		setXmlDirectives(new ArrayList());
		setFormatDirective("");
	}

	//--------------------------------------------------------
	// Getters and Setters
	//--------------------------------------------------------
	/**
	 * Returns the format directive
	 * <p>
	 * May be a null value or string
	 * indicating default format should be used
	 *
	 * @return The Column Format directive as a string
	 */
	public String getFormatDirective() {
		return this.formatDirective;
	}
	/**
	 * Sets the column format directive
	 * May be a null value or string
	 * indicating default format should be used
	 *
	 * @param formatDirective The Column Format directive as a string
	 */
	public void setFormatDirective(String formatDirective) {
		this.formatDirective = formatDirective;
	}
	/**
	 * Returns a list of the XML directives
	 *
	 * @return List of XML directives as Strings
	 */
	public List getXmlDirectives() {
		return this.xmlDirectives;
	}
	/**
	 * Sets the list XML directives
	 *
	 * @param xmlDirectives List of XML directives
	 */
	public void setXmlDirectives(List xmlDirectives) {
		this.xmlDirectives = xmlDirectives;
	}

	//--------------------------------------------------------
	// Public Methods
	//--------------------------------------------------------
	/**
	 * Copies the given <code>ExcelDirectives</code> into this object
	 *
	 * @param excelDirectives The directives to copy from
	 */
	public void copy(ExcelDirectives excelDirectives) {
		// The list reference is shared, not copied, so later changes to either object's list show
		// up in both.
		setXmlDirectives(excelDirectives.getXmlDirectives());
		setFormatDirective(excelDirectives.getFormatDirective());
	}

}
