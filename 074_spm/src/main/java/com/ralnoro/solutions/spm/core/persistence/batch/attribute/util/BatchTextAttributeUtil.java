/*
 * Reads, creates, modifies and deletes language-specific text attributes of elements during a
 * batch run. All of it goes through the element-attribute text operation of the
 * OperationsObjectBroker. Modify and delete first load the stored record through
 * BatchBrokerUtilAttribute.getElementAttribute with selector 1, while create builds a new record.
 * Create and modify both pass the value through adjustTextValue, so a null text is never stored.
 * Every broker exception is wrapped in a typed batch exception with the current input line,
 * logged, and rethrown as BatchIgnoreExceptionException carrying that message.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.attribute.util;

import com.ralnoro.solutions.spm.core.persistence.batch.attribute.BatchBrokerUtilAttribute;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectCreateException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectDeleteException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectModifyException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectNotFoundException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeText;

import java.io.IOException;

import org.apache.log4j.Logger;

public class BatchTextAttributeUtil {
	static Logger logger = Logger.getLogger(BatchTextAttributeUtil.class
			.getName());

	/**
	 * Message key for the object type that modify and delete errors name; create errors use the
	 * generic attribute type key.
	 */
	private static final String OBJECT_TYPE_TEXT = "bmf.object.type.attribute.text.txt";

	/**
	 * The text record is keyed by element, attribute and language; instanceId is not part of the
	 * query. A null result returned without an exception comes back as null, and only a thrown
	 * exception is reported.
	 */
	public static ElementAttributeText getTextAttribute(String elementId,
			String attributeId, String languageId, String instanceId,
			String whileString, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {

		ElementAttributeText eaText = null;
		try {
			eaText = operationsBroker.getElementAttributeTextOperation()
					.getElementAttributeTextForElementAndAttribute(elementId,
							attributeId, languageId);
		} catch (Exception e) {
			// Thrown and caught at once, so the message is built before it is logged and carried
			// into the ignore exception.
			try {
				throw new BatchObjectNotFoundException(
						"bmf.object.input.file.attribute.txt",
						"bmf.header.attribute.text.txt", whileString,
						errorBroker.getCurrentLineNumber());
			} catch (BatchObjectNotFoundException bonf) {
				logger.error(bonf);
				throw new BatchIgnoreExceptionException(bonf.getMessage());
			}
		}
		return eaText;
	}

	public static void createTextAttribute(String attributeId,
			String elementId, String languageId, String value,
			String namedLinkId, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {

		ElementAttributeText eaText = new ElementAttributeText();
		eaText.setAttributeId(attributeId);
		eaText.setElementId(elementId);
		// The language id is stored as the culture id, which makes the text specific to one
		// language.
		eaText.setCultureId(languageId);
		eaText.setValue(adjustTextValue(value));
		eaText.setLinkId(namedLinkId);
		try {
			operationsBroker.getElementAttributeTextOperation().store(eaText);
		} catch (Exception e) {
			try {
				// The error names the raw value as passed, which is null when no text was given,
				// not the space that was stored.
				throw new BatchObjectCreateException(
						"bmf.object.type.attribute.txt", value,
						"bmf.header.attribute.text.txt",
						errorBroker.getCurrentLineNumber());
			} catch (BatchObjectCreateException boce) {
				logger.error(boce);
				throw new BatchIgnoreExceptionException(boce.getMessage());
			}
		}
	}

	public static void modifyTextAttribute(String attributeId,
			String elementId, String languageId, String whileString,
			String value, String namedLinkId, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {

		// Selector 1 and the language id select the stored text; the cast requires that the lookup
		// returns an ElementAttributeText for that selector.
		ElementAttributeText eaText = (ElementAttributeText) BatchBrokerUtilAttribute
				.getElementAttribute(
						1, elementId,
						attributeId, languageId, null, whileString, dataBean,
						operationsBroker, errorBroker);
		// Same null handling as create: a null value is saved as a single space.
		eaText.setValue(adjustTextValue(value));
		eaText.setLinkId(namedLinkId);

		try {
			operationsBroker.getElementAttributeTextOperation().store(eaText);
		} catch (Exception e) {
			try {
				// Unlike the link attributes, the error key includes the language, for example
				// concatKeys(elementId, attributeId, languageId) for a French text record.
				throw new BatchObjectModifyException(OBJECT_TYPE_TEXT,
						BatchOperationsUtil.concatKeys(eaText.getElementId(),
								eaText.getAttributeId(), languageId),
						"bmf.header.attribute.text.txt",
						errorBroker.getCurrentLineNumber());
			} catch (BatchObjectModifyException bome) {
				logger.error(bome);
				throw new BatchIgnoreExceptionException(bome.getMessage());
			}

		}
	}

	public static void deleteTextAttribute(String attributeId,
			String elementId, String languageId, String whileString,
			BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {

		ElementAttributeText eaText = (ElementAttributeText) BatchBrokerUtilAttribute
				.getElementAttribute(
						1, elementId,
						attributeId, languageId, null, whileString, dataBean,
						operationsBroker, errorBroker);

		try {
			operationsBroker.getElementAttributeTextOperation().delete(eaText);
		} catch (Exception e) {
			try {
				// Delete errors use the same three-part key as modify, so both failures point at
				// the same record.
				throw new BatchObjectDeleteException(OBJECT_TYPE_TEXT,
						BatchOperationsUtil.concatKeys(eaText.getElementId(),
								eaText.getAttributeId(), languageId),
						"bmf.header.attribute.text.txt",
						errorBroker.getCurrentLineNumber());
			} catch (BatchObjectDeleteException bode) {
				logger.error(bode);
				throw new BatchIgnoreExceptionException(bode.getMessage());
			}
		}
	}

	/**
	 * Maps null to a single space and returns any other string, including an empty one, unchanged.
	 */
	private static String adjustTextValue(String textValue) {
		if (textValue == null)
			return " ";
		return textValue;
	}
}
