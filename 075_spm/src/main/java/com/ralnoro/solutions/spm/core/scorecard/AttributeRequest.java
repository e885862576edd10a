/*
 * Builds an attribute-type scorecard request: the constructor tags the request type, and each
 * setter writes one named child value under the document element through Dom.setElement.
 */
package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.util.Dom;

/**
 * An XML request for the Attr function in the scorecard interface.
 */
public class AttributeRequest extends SpmRequest
{
	public AttributeRequest()
	{
		super();
		// Set right after the base constructor, so every instance carries the "attribute" type
		// before any setter runs.
		setType("attribute");
	}

	public void setBindingAttributeId( String attributeId )
	{
		Dom.setElement( getDocumentElement(), "bindingattributeid", attributeId );
	}

	public void setIsMultiple( boolean isMultiple )
	{
		// Booleans are written as the text "1" or "0", not "true" or "false".
		if ( isMultiple )
			Dom.setElement( getDocumentElement(), "ismultiple", "1" );
		else
			Dom.setElement( getDocumentElement(), "ismultiple", "0" );
	}

	public void setTypeElementTypeId( String elementTypeId )
	{
		Dom.setElement( getDocumentElement(), "typeelementtypeid", elementTypeId );
	}

	public void setExpandDetail( boolean expandDetail )
	{
		if ( expandDetail )
			Dom.setElement( getDocumentElement(), "expanddetail", "1" );
		else
			Dom.setElement( getDocumentElement(), "expanddetail", "0" );
	}
}
