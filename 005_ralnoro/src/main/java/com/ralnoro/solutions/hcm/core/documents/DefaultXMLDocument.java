package com.ralnoro.solutions.hcm.core.documents;

/**
 * DefaultXMLDocument does not have any special features and hence will call XMLDocumentInterface with a class
 */
public class DefaultXMLDocument extends XMLDocument{

	/**
	 * Adds no behaviour beyond XMLDocument; all reading and saving comes from the base class.
	 */
	@Override
	public void setXMLDocumentInterface(XMLDocumentInterface document) {
		document=this;
		
	}

}
