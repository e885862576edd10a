package com.ralnoro.solutions.hcm.core.documents;

/**
 * This class wraps the process of creation of the XMLDocumentInterface and returns the same
 */
public class XMLDocumentFactory {
	
	/**
	 * The constructor is private, so the class is used only through its static factory method.
	 */
	private XMLDocumentFactory(){
		
	}

	/**
	 * This Factory Method returns an instance of XMLDocumentInterface
	 * @return XMLDocumentInterface 		the default XMLDocumentInterface object
	 */
	public static XMLDocumentInterface getDocument() {
		// Returns a new DefaultXMLDocument on every call; nothing is cached or shared.
		XMLDocumentInterface xmlDoc = new DefaultXMLDocument();
		return xmlDoc;		
	}
}
