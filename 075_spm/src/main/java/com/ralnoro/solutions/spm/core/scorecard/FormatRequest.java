package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.util.Dom;

/** Format request.
 *
 */
public class FormatRequest extends SpmRequest {

	/** Creates a new instance of FormatRequest.
	 * 
	 * @param elementId id of the element
	 * @param columnId id of the column
	 */
	public FormatRequest(String elementId, String columnId) {
		// Both constructors pass the type name "format" to the superclass before setting ids.
		super("format");
		setElementId(elementId);
		setColumnId(columnId);
	}

	/** Creates a new instance of FormatRequest.
	 * 
	 * @param columnId id of the column
	 */
	public FormatRequest(String columnId) {
		// Only the column id is set here, so no element id is written to the request.
		super("format");
		setColumnId(columnId);
	}

	// attributes -!-
	/** formattype attribute.
	 *
	 * @param formatType new attribute value
	 */
	public void setFormatType(String formatType) {
		Dom.setElement(getDocumentElement(), "formattype", formatType);
	}

	/** format attribute.
	 *
	 * @param format new attribute value
	 */
	public void setFormat(String format) {
		Dom.setElement(getDocumentElement(), "format", format);
	}

	/** width attribute.
	 *
	 * @param width new attribute value
	 */
	public void setWidth(int width) {
		// Width is written as decimal text, so 12 becomes "12"; negative values are written
		// unchanged.
		Dom.setElement(getDocumentElement(), "width", Integer.toString(width));
	}

	/** decimalwidth attribute.
	 *
	 * @param decimalWidth new attribute value
	 */
	public void setDecimalWidth(int decimalWidth) {
		Dom.setElement(getDocumentElement(), "decimalwidth", Integer.toString(decimalWidth));
	}

	/** sizecolumn attribute.
	 *
	 * @param sizeColumn new attribute value
	 */
	public void setSizeColumn(boolean sizeColumn) {
		// The flag is sent as "1" or "0", not as true or false.
		if (sizeColumn) {
			Dom.setElement(getDocumentElement(), "sizecolumn", "1");
		} else {
			Dom.setElement(getDocumentElement(), "sizecolumn", "0");
		}
	}

	/** alignment attribute.
	 *
	 * @param alignment new attribute value
	 */
	public void setAlignment(String alignment) {
		Dom.setElement(getDocumentElement(), "alignment", alignment);
	}

	/** style attribute.
	 *
	 * @param style new attribute value
	 */
	public void setStyle(String style) {
		// The element name is textstyle, not style, though the method is called setStyle.
		Dom.setElement(getDocumentElement(), "textstyle", style);
	}

	/** textcolor attribute.
	 *
	 * @param textColor new attribute value
	 */
	public void setTextColor(String textColor) {
		Dom.setElement(getDocumentElement(), "textcolor", textColor);
	}

	/** bgcolor attribute.
	 *
	 * @param backgroundColor new attribute value
	 */
	public void setBackgroundColor(String backgroundColor) {
		// The element name is bgcolor, matching the name used for element types.
		Dom.setElement(getDocumentElement(), "bgcolor", backgroundColor);
	}

// -?- attributes
}
