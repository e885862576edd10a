/*
 * Reads, writes, creates, changes and deletes email attributes of elements, each holding a text
 * value for one element and attribute pair. The write path copies the stored value into an output
 * bean for the results writer, and create builds and stores a new record. Delete and modify first
 * fetch the record through the shared attribute lookup, then delete it or store it again through
 * the broker's email operation. Failures are logged and rethrown as BatchIgnoreExceptionException
 * with the error broker's current line number.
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

public class BatchEmailAttributeUtil {
	static Logger logger = Logger.getLogger(BatchEmailAttributeUtil.class.getName());
	/**
	 * Message key for the object type in delete and modify errors.
	 */
	private static final String OBJECT_TYPE_EMAIL = "bmf.emsg.attribute.email.txt";

	/**
	 * Writes the email value only when the record belongs to the attribute in bawBean; on a
	 * mismatch nothing is written and the method returns normally.
	 */
	public static void getAndWriteEmailAttributeData(BatchAttributeWriteBean bawBean, 
			ElementAttributeLinkEmailOperation emailOp,BatchOutputSPMDataBean outputBean, boolean displayShort) throws Exception{
		
		ElementAttributeLinkEmail eaLinkEmail = (ElementAttributeLinkEmail) bawBean.getElementAttribute();
		if (eaLinkEmail.getAttributeId().equals(bawBean.getAttribute().getId())) {
			BatchElementAttributeBean bBean = BatchBrokerUtilAttribute.createAttributeBean(2,
					bawBean.getElementBean(), bawBean.getAttribute(), bawBean.getDefaultLanguageId());
			bBean.setValue(eaLinkEmail.getValue());
			BatchAttributeFileIO.writeElementAttrResultsData(bawBean.getWriter(), bawBean.getLineData(), bawBean.getDataBean(), bBean, outputBean, displayShort);
		}
	}
	
	/**
	 * Returns the email record for the element and attribute pair; any lookup exception becomes an
	 * ignore exception whose message carries whileString and the input line.
	 */
	public static ElementAttributeLinkEmail getEmailAttribute(String elementId, String attributeId,
			String languageId, String instanceId, String whileString, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {

		ElementAttributeLinkEmail eaLinkEmail = null;
		try {
			eaLinkEmail = operationsBroker.getElementAttributeEmailOperation()
					.getElementAttributeLinkEmailForElementAndAttribute(elementId, attributeId);
		} catch (Exception e) {
			// The exception is thrown and caught at once, so that it can be logged and its message
			// handed on in the ignore exception.
			try {
				throw new BatchObjectNotFoundException("bmf.object.input.file.attribute.txt",
						"bmf.header.attribute.email.txt", whileString, errorBroker
								.getCurrentLineNumber());
			} catch (BatchObjectNotFoundException bonf) {
				logger.error(bonf);
				throw new BatchIgnoreExceptionException(bonf.getMessage());
			}
		}
		return eaLinkEmail;
	}
	
	/**
	 * The value is stored as given; a store failure is reported as a creation error that quotes
	 * that value.
	 */
	public static void createEmailAttribute(String attributeId, String elementId, String value,
			OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {

		ElementAttributeLinkEmail eaLinkEmail = new ElementAttributeLinkEmail();
		eaLinkEmail.setAttributeId(attributeId);
		eaLinkEmail.setElementId(elementId);
		eaLinkEmail.setValue(value);

		try {
			operationsBroker.getElementAttributeEmailOperation().store(eaLinkEmail);
		} catch (Exception e) {
			try {
				throw new BatchObjectCreateException(BatchOperationsElementAttribute.OBJECT_TYPE, value,
						"bmf.header.attribute.email.txt", errorBroker.getCurrentLineNumber());
			} catch (BatchObjectCreateException boce) {
				logger.error(boce);
				throw new BatchIgnoreExceptionException(boce.getMessage());
			}
		}
	}
	
	/**
	 * Fetches the record through the shared lookup helper and deletes it. The error key joins the
	 * element and attribute ids with a null third part, because email records are found by those
	 * two alone.
	 */
	public static void deleteEmailAttribute(String attributeId, String elementId, String cultureId, String whileString,
			OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {
		ElementAttributeLinkEmail eaLinkEmail = (ElementAttributeLinkEmail) BatchBrokerUtilAttribute.getElementAttribute(
				2, elementId, attributeId, cultureId, null, whileString, operationsBroker,
				errorBroker);
		try {
			operationsBroker.getElementAttributeEmailOperation().delete(eaLinkEmail);
		} catch (Exception e) {
			try {
				throw new BatchObjectDeleteException(OBJECT_TYPE_EMAIL, BatchOperationsUtil.concatKeys(eaLinkEmail
						.getElementId(), eaLinkEmail.getAttributeId(), null),
						"bmf.header.attribute.email.txt", errorBroker.getCurrentLineNumber());
			} catch (BatchObjectDeleteException bode) {
				logger.error(bode);
				throw new BatchIgnoreExceptionException(bode.getMessage());
			}
		}
	}
	
	/**
	 * The fetched record is changed in place and stored again, so it keeps its element and
	 * attribute ids. Only store failures are converted here, using the same key form as delete.
	 */
	public static void modifyEmailAttribute(String attributeId, String elementId, String cultureId, String whileString,
			String value, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {
		ElementAttributeLinkEmail eaLinkEmail = (ElementAttributeLinkEmail) BatchBrokerUtilAttribute.getElementAttribute(
				2, elementId, attributeId, cultureId, null, whileString, operationsBroker,
				errorBroker);
		eaLinkEmail.setValue(value);
		try {
			operationsBroker.getElementAttributeEmailOperation().store(eaLinkEmail);
		} catch (Exception e) {
			try {
				throw new BatchObjectModifyException(OBJECT_TYPE_EMAIL, BatchOperationsUtil.concatKeys(eaLinkEmail
						.getElementId(), eaLinkEmail.getAttributeId(), null),
						"bmf.header.attribute.email.txt", errorBroker.getCurrentLineNumber());
			} catch (BatchObjectModifyException bome) {
				logger.error(bome);
				throw new BatchIgnoreExceptionException(bome.getMessage());
			}
		}
	}
}
