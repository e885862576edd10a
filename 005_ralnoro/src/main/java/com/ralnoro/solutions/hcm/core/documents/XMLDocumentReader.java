package com.ralnoro.solutions.hcm.core.documents;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;

import org.dom4j.DocumentException;

/**
 * This class Reads from or writes to the HCM Database ,the UserObjects 
 */
public class XMLDocumentReader<E> {
	
	/**
	 * This funtion is used read the user object from sasdocs table and return the same
	 * @param docId 			docId of the document
	 * @param xmlDocumentConvertor XMLToObjectConvertorInterface converting the document to E
	 * @return E 				User Bean Object		
	 * @throws DocumentException , HCMCoreException
	 */
	public E readUserObject(String docId, XMLToObjectConvertorInterface<E> xmlDocumentConvertor) throws DocumentException, HCMCoreException {
		// The document is read before it is converted. A parse failure raises DocumentException
		// before the converter runs.
		XMLDocumentInterface xmlDocument = XMLDocumentFactory.getDocument();
		return xmlDocumentConvertor.getDocumentObject(xmlDocument.readDocument(docId));
	}
	
	/**
	 * This funtion is used to save a new user object
	 * @param docId 			docId of the document
	 * @param docName   docName
	 * @param docDescription Description of document
	 * @param xmlDocumentConvertor XMLToObjectConvertorInterface converting E to a document
	 * @param createdBy user who created the document
	 * @param userbeanObj User Bean Object
	 * @return boolean 				result of saving the document		
	 * @throws HCMCoreException
	 */
	public boolean saveNewUserObject(String docId,String docName,String docDescription,XMLToObjectConvertorInterface<E> xmlDocumentConvertor, String createdBy, E userbeanObj)
			throws HCMCoreException {
		XMLDocumentInterface xmlDocument = XMLDocumentFactory.getDocument();
		// The converter runs before the save, so a conversion error leaves nothing stored.
		return xmlDocument.saveNewDocument(docId, docName, docDescription,createdBy, xmlDocumentConvertor.setDocumentObject(userbeanObj));
		
	}
	
	
	/**
	 * This function saves the edited user Object into the sasdocs table of HCM
	 * @param docId 			docId of the document
	 * @param xmlDocumentConvertor XMLToObjectConvertorInterface converting E to a document
	 * @param userbeanObj User Bean Object
	 * @return boolean 				result of saving the document		
	 * @throws HCMCoreException
	 */
	public boolean saveEditedUserObject(String docId, XMLToObjectConvertorInterface<E> xmlDocumentConvertor, E userbeanObj) throws HCMCoreException {
		XMLDocumentInterface xmlDoc = XMLDocumentFactory.getDocument();
		// Edits go through saveEditedDocument, which keeps the stored name and description.
		return (xmlDoc.saveEditedDocument(docId, xmlDocumentConvertor.setDocumentObject(userbeanObj)));
	}
}
