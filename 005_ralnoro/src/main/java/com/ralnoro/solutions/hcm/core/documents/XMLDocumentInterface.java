package com.ralnoro.solutions.hcm.core.documents;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;

import org.dom4j.Document;
import org.dom4j.DocumentException;

/**
 * This Interface provides a set of methods for basic reading and writing of information stored in XML format to and from HCM.
 */
public interface XMLDocumentInterface {
	
	/**
	 * This function creates a new Document from a XML document. This is used to CREATE the XML information
	 * for the new document.
	 * @param docId docId of the document
	 * @param docName Name of the document
	 * @param docDescription Description of the document
	 * @param createdBy user who has created the analysis
	 * @param document XML document
	 * @throws HCMCoreException
	 * @return boolean			saving a document
	 * @see com.ralnoro.solutions.hcm.core.common.domain.SASDocProperty
	 */
	public boolean saveNewDocument(String docId, String docName,
			String docDescription, String createdBy, Document document) throws HCMCoreException;
	
	/**
	 * This function reads XML document information from HCM Database for the docId. This can be used both
	 * to FETCH and to UPDATE the XML information.
	 * @param docId docId of the document
	 * @throws DocumentException, HCMCoreException
	 * @return Document			reading a document
	 * @see com.ralnoro.solutions.hcm.core.common.domain.SASDocProperty
	 */
	public Document readDocument(String docId) throws DocumentException, HCMCoreException;
	
	/**
	 * This function edit a document based on docId and updates the XML information in content of the document.
	 * subclasses will override this method with their implementations if they have different way of handling them.
	 * @param docId docId of the document
	 * @param document XML document
	 * @throws  HCMCoreException
	 * @return boolean			save an edited document
	 * @see com.ralnoro.solutions.hcm.core.common.domain.SASDocProperty
	 */
	public boolean saveEditedDocument(String docId, Document document) throws HCMCoreException;
	
	
	/**
	 * This function edits the Document information based on docId and updates the XML information.
	 * subclasses will override this method with their implementations if they have different way of handling them.
	 * @param docId docId of the document
	 * @param document XML document
	 * @param docName Name of the document
	 * @param docDesc Description of the document
	 * @throws  HCMCoreException
	 * @return boolean			save edited document
	 * @see com.ralnoro.solutions.hcm.core.common.domain.SASDocProperty
	 */
	public boolean saveEditedDocumentNameAndDescription(String docId, Document document,
				String docName, String docDesc) throws HCMCoreException;
	
	/**
	 * XMLDocument leaves this abstract, so every subclass must implement it.
	 */
	public void setXMLDocumentInterface(XMLDocumentInterface document);

}
