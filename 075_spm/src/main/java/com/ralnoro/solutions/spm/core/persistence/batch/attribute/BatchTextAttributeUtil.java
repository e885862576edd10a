/*
 * Reads, creates, modifies and deletes text element attributes, which unlike the URL, email and
 * date kinds are stored per culture, through the text attribute operation of the operations
 * broker. Export writes only the default-language text of each attribute. The change paths look up
 * or build one record keyed by element, attribute and language. Each storage failure is wrapped in
 * a specific batch exception with the current input line number, logged, and rethrown as
 * BatchIgnoreExceptionException carrying that message.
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
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeText;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeTextOperation;

import java.io.IOException;

import org.apache.log4j.Logger;

public class BatchTextAttributeUtil {


	static Logger logger = Logger.getLogger(BatchTextAttributeUtil.class.getName());

	/**
	 * Bundle key naming the object type in modify and delete error messages.
	 */
	private static final String OBJECT_TYPE_TEXT = "bmf.object.type.attribute.text.txt"; 

	/**
	 * Writes a row only when the record's culture equals the default language, so texts in other
	 * cultures are skipped and each attribute appears once in the output. The write bean's element
	 * attribute must be an ElementAttributeText or the cast fails.
	 */
	public static void getAndWriteTextAttributeData(BatchAttributeWriteBean bawBean, ElementAttributeTextOperation textOp,
			BatchOutputSPMDataBean outputBean, boolean displayShort) throws Exception {

		ElementAttributeText eaText = (ElementAttributeText) bawBean.getElementAttribute();
		if (eaText.getCultureId().equals(bawBean.getDefaultLanguageId())) {
             	 	// category 1: text attribute
             	 	BatchElementAttributeBean bBean = BatchBrokerUtilAttribute.createAttributeBean(1, bawBean.getElementBean(),
             	 			bawBean.getAttribute(), bawBean.getDefaultLanguageId());
             	 	// Only the text value comes from the record; the result bean's language is the
             	 	// default language.
             	 	bBean.setValue(eaText.getValue());
             	 	BatchAttributeFileIO.writeElementAttrResultsData(bawBean.getWriter(), bawBean.getLineData(), bawBean.getDataBean(), bBean, outputBean, displayShort);
           

	
		}
	}
	
	/**
	 * Looks up by element, attribute and language. Any exception during the lookup is reported as
	 * not found, while a null result is returned as it is.
	 */
	public static ElementAttributeText getTextAttribute(String elementId, String attributeId, String languageId,
			String instanceId, String whileString, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException{
		ElementAttributeText eaText = null;
		
		try{
			eaText = operationsBroker.getElementAttributeTextOperation().getElementAttributeTextForElementAndAttribute(elementId, attributeId, languageId);
		} catch (Exception e) {
			try {
				// The exception is thrown and caught at once only to build its formatted message,
				// which the ignore exception then carries.
				throw new BatchObjectNotFoundException("bmf.object.input.file.attribute.txt","bmf.header.attribute.text.txt", whileString, 
						  errorBroker.getCurrentLineNumber());
			} catch (BatchObjectNotFoundException bonf) {
				logger.error(bonf);
				throw new BatchIgnoreExceptionException(bonf.getMessage());
			}
		}
		return eaText;
	}
	
	/**
	 * New records carry the given language as culture id, so one attribute can hold a separate
	 * text per language; a store failure names the value in the error.
	 */
	public static void createTextAttribute(String attributeId, String elementId, String languageId, String value, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		ElementAttributeText eaText = new ElementAttributeText();
		eaText.setAttributeId(attributeId);
		eaText.setElementId(elementId);
		eaText.setCultureId(languageId);
		eaText.setValue(value);
		try {
			operationsBroker.getElementAttributeTextOperation().store(eaText);
		} catch (Exception e) {
			try {
				throw new BatchObjectCreateException(BatchOperationsElementAttribute.OBJECT_TYPE, value, "bmf.header.attribute.text.txt", 
						  errorBroker.getCurrentLineNumber());
			} catch (BatchObjectCreateException boce) {
				logger.error(boce);
				throw new BatchIgnoreExceptionException(boce.getMessage());
			}
		}
	}
	
	public static void modifyTextAttribute(String attributeId, String elementId, String languageId,
			  String whileString, String value, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		// Category 1 together with the language selects only that culture's text, so texts in
		// other cultures keep their values.
		ElementAttributeText eaText = (ElementAttributeText) BatchBrokerUtilAttribute.getElementAttribute(1, elementId, attributeId, languageId, 
			  null, whileString, operationsBroker, errorBroker);
		eaText.setValue(value);
		try {
			operationsBroker.getElementAttributeTextOperation().store(eaText);
		} catch (Exception e) {
			try {
				// The error key has three parts, element id, attribute id and language, matching
				// the per-culture record key.
				throw new BatchObjectModifyException(OBJECT_TYPE_TEXT,
						BatchOperationsUtil.concatKeys(eaText.getElementId(), eaText.getAttributeId(), languageId), "bmf.header.attribute.text.txt", 
						errorBroker.getCurrentLineNumber()); 
			} catch (BatchObjectModifyException bome) {
				logger.error(bome);
				throw new BatchIgnoreExceptionException(bome.getMessage());
			}
		}
	}
	
	public static void deleteTextAttribute(String attributeId, String elementId, String languageId,  String whileString, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws 
	BatchIgnoreExceptionException, IOException{
		// The fetched and deleted record is the one for this language only.
		ElementAttributeText eaText = (ElementAttributeText) BatchBrokerUtilAttribute.getElementAttribute(1, elementId, attributeId, languageId, 
				  null, whileString, operationsBroker, errorBroker);
		try {
			operationsBroker.getElementAttributeTextOperation().delete(eaText);
		} catch (Exception e) {
			try {
				throw new BatchObjectDeleteException(OBJECT_TYPE_TEXT,
						BatchOperationsUtil.concatKeys(eaText.getElementId(), eaText.getAttributeId(), languageId), "bmf.header.attribute.text.txt", 
						errorBroker.getCurrentLineNumber()); 
			} catch (BatchObjectDeleteException bode) {
				logger.error(bode);
				throw new BatchIgnoreExceptionException(bode.getMessage());
			}
		}
	}
}
