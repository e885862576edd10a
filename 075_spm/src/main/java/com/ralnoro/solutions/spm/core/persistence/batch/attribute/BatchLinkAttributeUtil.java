/*
 * Reads, writes and changes URL-valued element attributes for the batch import and export, with
 * every stored operation going through the email attribute operation of the operations broker. The
 * export path takes an already loaded record, wraps it as a category-4 result bean and hands it to
 * the attribute file writer. The create, modify and delete paths each act on one stored record
 * keyed by element id and attribute id, with no culture part. Every persistence failure is turned
 * into a specific batch exception carrying the current input line number, logged, and rethrown as
 * BatchIgnoreExceptionException with that message, so callers only need to handle one exception
 * type.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.attribute;

import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchAttributeWriteBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementAttributeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectCreateException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectDeleteException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectModifyException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectNotFoundException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeLinkEmail;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeLinkEmailOperation;

import java.io.IOException;

import org.apache.log4j.Logger;

public class BatchLinkAttributeUtil {

	static Logger logger = Logger.getLogger(BatchEmailAttributeUtil.class.getName());

	/**
	 * Resource-bundle key naming the object type in modify and delete error messages; create
	 * reports failures under the shared attribute type key instead.
	 */
	private static final String OBJECT_TYPE_URL = "bmf.emsg.attribute.url.txt"; 
	
	/**
	 * Writes one output row only when the loaded record belongs to the attribute being exported,
	 * meaning its attribute id equals the attribute's id; otherwise nothing is written. The write
	 * bean's element attribute must be an ElementAttributeLinkEmail or the cast throws
	 * ClassCastException.
	 */
	public static void getAndWriteLinkAttributeData(BatchAttributeWriteBean bawBean, ElementAttributeLinkEmailOperation linkOp,
               BatchOutputSPMDataBean outputBean, boolean  displayShort) throws Exception{
		
		ElementAttributeLinkEmail eaLinkEmail = (ElementAttributeLinkEmail)bawBean.getElementAttribute();
		if (eaLinkEmail.getAttributeId().equals(bawBean.getAttribute().getId())) {
             	 	// category 4: URL attribute
             	 	BatchElementAttributeBean bBean = BatchBrokerUtilAttribute.createAttributeBean(4, bawBean.getElementBean(),
             	 			bawBean.getAttribute(), bawBean.getDefaultLanguageId());
             	 	// Only the value comes from the stored record; element, attribute and default
             	 	// language come from the write bean through createAttributeBean.
             	 	bBean.setValue(eaLinkEmail.getValue());
             	 	BatchAttributeFileIO.writeElementAttrResultsData(bawBean.getWriter(), bawBean.getLineData(), bawBean.getDataBean(), bBean, outputBean, displayShort);
		}
	}

	/**
	 * Looks the record up by element id and attribute id only. Any exception from the lookup is
	 * reported as not found, while a lookup that returns null without throwing hands null back to
	 * the caller.
	 */
	public static ElementAttributeLinkEmail getLinkAttribute(String elementId, String attributeId,
			String languageId,  String whileString, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException{
		ElementAttributeLinkEmail eaLinkEmail = null;
		
		try{
			eaLinkEmail = operationsBroker.getElementAttributeEmailOperation().getElementAttributeLinkEmailForElementAndAttribute(elementId, attributeId);
		} catch (Exception e) {
			try {
				// Throwing and catching at once builds the exception so its message is formatted
				// from the bundle keys and line number, and that message is then reused for the
				// ignore exception.
				throw new BatchObjectNotFoundException("bmf.object.input.file.attribute.txt","bmf.header.attribute.url.txt", whileString, 
						  errorBroker.getCurrentLineNumber());
			} catch (BatchObjectNotFoundException bonf) {
				logger.error(bonf);
				throw new BatchIgnoreExceptionException(bonf.getMessage());
			}
		}
		return eaLinkEmail;
	}

	/**
	 * Builds a new record with element, attribute and value but no culture, then stores it; a
	 * store failure names the value as the object in the error.
	 */
	public static void createURLAttribute(String attributeId, String elementId, String value, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		ElementAttributeLinkEmail eaLinkEmail = new ElementAttributeLinkEmail();
		eaLinkEmail.setAttributeId(attributeId);
		eaLinkEmail.setElementId(elementId);
		eaLinkEmail.setValue(value);
		try {
			operationsBroker.getElementAttributeEmailOperation().store(eaLinkEmail);
		} catch (Exception e) {
			try {
				throw new BatchObjectCreateException(BatchOperationsElementAttribute.OBJECT_TYPE, value, "bmf.header.attribute.url.txt", 
						  errorBroker.getCurrentLineNumber());
			} catch (BatchObjectCreateException boce) {
				logger.error(boce);
				throw new BatchIgnoreExceptionException(boce.getMessage());
			}
		}
	}


	 
	public static void deleteURLAttribute(String attributeId, String elementId, String cultureId,  String whileString, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws 
	 BatchIgnoreExceptionException, IOException{
		// Category 4 selects the URL record type. Fetching first means the delete acts on the
		// persisted object, and the error key is built from its element id and attribute id with
		// no culture part.
		ElementAttributeLinkEmail eaLinkEmail = (ElementAttributeLinkEmail) BatchBrokerUtilAttribute.getElementAttribute(4, elementId, attributeId, cultureId, 
				  null, whileString, operationsBroker, errorBroker);
		try {
			operationsBroker.getElementAttributeEmailOperation().delete(eaLinkEmail);
		} catch (Exception e) {
			try {
				throw new BatchObjectDeleteException(OBJECT_TYPE_URL,
						BatchOperationsUtil.concatKeys(eaLinkEmail.getElementId(), eaLinkEmail.getAttributeId(), null), "bmf.header.attribute.url.txt", 
						errorBroker.getCurrentLineNumber()); 
			} catch (BatchObjectDeleteException bode) {
				logger.error(bode);
				throw new BatchIgnoreExceptionException(bode.getMessage());
			}
		}
	}


	public static void modifyURLAttribute(String attributeId, String elementId, String cultureId,
			  String whileString, String value, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		// Changes the record in place: the existing one is fetched, only its value is replaced,
		// and the same object is stored again, so its ids stay as they were.
		ElementAttributeLinkEmail eaLinkEmail = (ElementAttributeLinkEmail) BatchBrokerUtilAttribute.getElementAttribute(4, elementId, attributeId, cultureId, 
				  null, whileString, operationsBroker, errorBroker);
		eaLinkEmail.setValue(value);
		try {
			operationsBroker.getElementAttributeEmailOperation().store(eaLinkEmail);
		} catch (Exception e) {
			try {
				throw new BatchObjectModifyException(OBJECT_TYPE_URL,
						BatchOperationsUtil.concatKeys(eaLinkEmail.getElementId(), eaLinkEmail.getAttributeId(), null), "bmf.header.attribute.url.txt", 
						errorBroker.getCurrentLineNumber()); 
			} catch (BatchObjectModifyException bome) {
				logger.error(bome);
				throw new BatchIgnoreExceptionException(bome.getMessage());
			}
		}
	}
	
}
