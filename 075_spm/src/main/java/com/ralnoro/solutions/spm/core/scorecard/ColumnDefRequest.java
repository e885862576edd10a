/*
 * Builds a column-definition request: the constructor tags the type "columndef", and each setter
 * writes one formatting value as a named child of the document element through Dom.setElement.
 */
package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.util.Dom;

/**
 * An XML request for the Column Definition function in the scorecard interface.
 */
public class ColumnDefRequest extends SpmRequest
{
	public ColumnDefRequest()
	{
		super();

		// Calls the inherited setType through super, so an override of setType in a subclass would
		// not be used here.
		super.setType("columndef");
	}

	public void setFormatType( String formatType )
 	{
 		Dom.setElement( getDocumentElement(), "formattype", formatType );
 	}

	public void setFormat( String format )
	{
		Dom.setElement( getDocumentElement(), "format", format );
	}

	public void setWidth( int width )
	{
		// The width is written as decimal text, so 12 becomes "12"; negative values are not
		// rejected and pass through as written.
		Dom.setElement( getDocumentElement(), "width", Integer.toString( width ) );
	}

	public void setDecimalWidth( int width )
	{
		Dom.setElement( getDocumentElement(), "decimalwidth", Integer.toString( width ) );
	}

	public void setSizeColumn( boolean sizeColumn )
	{
		// True becomes "1" and false becomes "0".
		if ( sizeColumn )
			Dom.setElement( getDocumentElement(), "sizecolumn", "1" );
		else
			Dom.setElement( getDocumentElement(), "sizecolumn", "0" );
	}

	public void setAlignment( String align )
	{
		Dom.setElement( getDocumentElement(), "alignment", align );
	}

	public void setStyle( String style )
	{
		// The child element is named textstyle, not style.
		Dom.setElement( getDocumentElement(), "textstyle", style );
	}

	public void setTextColor( String textColor )
	{
		Dom.setElement( getDocumentElement(), "textcolor", textColor );
	}

	public void setBackgroundColor( String bkgdColor )
	{
		// The background colour is stored under the short name bgcolor.
		Dom.setElement( getDocumentElement(), "bgcolor", bkgdColor );
	}
}
