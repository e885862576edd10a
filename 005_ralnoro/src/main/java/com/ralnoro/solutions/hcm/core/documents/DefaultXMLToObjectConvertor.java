package com.ralnoro.solutions.hcm.core.documents;

import org.dom4j.Document;

/**
 * This class is a Default Implementation if no one is interested about
 * converting XML to Object. This class just uses Document object
 */
public class DefaultXMLToObjectConvertor implements XMLToObjectConvertorInterface<Document> {

	/**
	 * Both directions return the same Document instance unchanged, so editing the result edits the
	 * object passed in.
	 */
	@Override
	public Document getDocumentObject(Document document) {		
		return document;
	}

	@Override
	public Document setDocumentObject(Document userBeanObj) {		
		return userBeanObj;
	}

}
