package com.ralnoro.solutions.hcm.core.documents;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;

import org.dom4j.Document;

/**
 * This Interface provides a set of methods for basic reading and writing of a document to Object <E> to and from HCM.
 */
public interface XMLToObjectConvertorInterface<E> {
	
	/**
	 * This function converts a Document to an Object <E>.
	 * @param document
	 * @throws HCMCoreException
	 * @return E object representation of the document 
	 */
	public E getDocumentObject(Document document) throws HCMCoreException;
	
	/**
	 * This function converts a Object<E> to a XML  document. This is used to CREATE the XML information
	 * for the new document.
	 * @param userbeanObj
	 * @throws HCMCoreException
	 * @return Document	XML reperesentation of document 
	 */
	public Document setDocumentObject(E userbeanObj)throws HCMCoreException;
}
