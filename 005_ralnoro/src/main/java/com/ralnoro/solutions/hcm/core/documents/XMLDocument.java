/*
 * Writes dom4j documents to stored document records and reads them back, working through
 * SASDocPropertiesOperation. Each method creates its own operation object and the class holds no
 * fields, so calls share no state. Edits load the existing record by id, replace its XML text (and
 * in one variant its name and description), set the stored flag, and store it again. Creating a
 * document builds a new record instead, and reading parses the stored XML text. Subclasses only
 * have to supply setXMLDocumentInterface.
 */
package com.ralnoro.solutions.hcm.core.documents;

import com.ralnoro.solutions.hcm.core.common.domain.SASDocProperty;
import com.ralnoro.solutions.hcm.core.common.operations.SASDocPropertiesOperation;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;

/**
 * This is an abstract class implementing general functionality of reading and storing XML and implements XMLDocumentInterface
 *   
 */
public abstract class XMLDocument implements XMLDocumentInterface {
	/**
	 * @see com.ralnoro.solutions.hcm.core.documents.XMLDocumentInterface#saveEditedDocument(java.lang.String,
	 * 			org.dom4j.Document)
	 */
	public boolean saveEditedDocument(String docId, Document document)
			throws HCMCoreException {
		SASDocPropertiesOperation sasDoc = new SASDocPropertiesOperation();
		// The record is loaded first, so the object passed to store keeps every field that is not
		// set below as it was loaded.
		SASDocProperty sasDocProp = sasDoc.getContentDocument(docId);
		// asXML turns the whole document into one string, which replaces the previous XML text
		// completely.
		sasDocProp.setPropertyXML(document.asXML());
		sasDocProp.setStoredInDb(true);
		sasDoc.store(sasDocProp);
		// The method returns true whenever it returns at all; any failure from the calls above can
		// reach the caller only as an exception.
		return true;
	}

	/**
	 * @see com.ralnoro.solutions.hcm.core.documents.XMLDocumentInterface#saveEditedDocumentNameAndDescription(java.lang.String,
	 * 			org.dom4j.Document, java.lang.String, java.lang.String)
	 */
	public boolean saveEditedDocumentNameAndDescription(String docId, Document document,
			String docName, String docDesc) throws HCMCoreException {
		SASDocPropertiesOperation sasDoc = new SASDocPropertiesOperation();
		SASDocProperty sasDocProp = sasDoc.getContentDocument(docId);
		sasDocProp.setPropertyXML(document.asXML());
		sasDocProp.setDocName(docName);
		sasDocProp.setDocDescription(docDesc);
		sasDocProp.setStoredInDb(true);
		sasDoc.store(sasDocProp);
		return true;
	}
	
	/**
	 * @see com.ralnoro.solutions.hcm.core.documents.XMLDocumentInterface#readDocument(java.lang.String)
	 */
	public Document readDocument(String docId) throws DocumentException, HCMCoreException{
		SASDocPropertiesOperation sasDoc = new SASDocPropertiesOperation();
		SASDocProperty sasDocProp = sasDoc.getContentDocument(docId);
		// dom4j's parseText throws DocumentException when the stored text is not well-formed XML.
		return DocumentHelper.parseText(sasDocProp.getPropertyXML());
	}
	
	
	/**
	 * @see com.ralnoro.solutions.hcm.core.documents.XMLDocumentInterface#saveNewDocument(java.lang.String,
	 * 			java.lang.String, java.lang.String, java.lang.String, org.dom4j.Document)
	 */
	public boolean saveNewDocument(String docId, String docName, String docDescription,
			String createdBy, Document document) throws HCMCoreException {
		SASDocPropertiesOperation sasDocPropOperObj = new SASDocPropertiesOperation();
		// The record is built from scratch, so only the five fields set here are filled in.
		SASDocProperty sasDocProperty = new SASDocProperty();
		sasDocProperty.setDocId(docId);
		sasDocProperty.setDocName(docName);
		sasDocProperty.setDocDescription(docDescription);
		sasDocProperty.setCreatedBy(createdBy);
		// Unlike the two edit methods, this method does not call setStoredInDb.
		sasDocProperty.setPropertyXML(document.asXML());
		sasDocPropOperObj.store(sasDocProperty);
		return true;
	}
	
	/**
	 * @see com.ralnoro.solutions.hcm.core.documents.XMLDocumentInterface#setXMLDocumentInterface(com.ralnoro.solutions.hcm.core.documents.XMLDocumentInterface)
	 */
	public abstract void setXMLDocumentInterface(XMLDocumentInterface document);
}
