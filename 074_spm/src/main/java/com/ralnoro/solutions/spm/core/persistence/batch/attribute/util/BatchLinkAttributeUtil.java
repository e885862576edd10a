/*
 * Reads, creates, modifies and deletes link (URL) attributes of elements during a batch run. All
 * of it goes through the element-attribute email operation of the OperationsObjectBroker. Create
 * builds a new record. Modify and delete first load the stored record through
 * BatchBrokerUtilAttribute.getElementAttribute and then store or delete that same object. Each
 * broker exception becomes a typed batch exception that carries the error broker's current input
 * line. That exception is logged and rethrown as a BatchIgnoreExceptionException with the same
 * message, so a caller catches one exception type for any failed row.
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
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeLinkEmail;

import java.io.IOException;

import org.apache.log4j.Logger;

public class BatchLinkAttributeUtil {

	static Logger logger = Logger.getLogger(BatchLinkAttributeUtil.class
			.getName());

	/**
	 * Message key for the object type that modify and delete errors name; create errors use the
	 * generic attribute type key instead.
	 */
	private static final String OBJECT_TYPE_URL = "bmf.emsg.attribute.url.txt";

	/**
	 * Looks the record up by element and attribute only. The languageId argument does not reach
	 * the query. Only an exception from the lookup becomes an error; if the operation returns null
	 * without throwing, null is returned unchanged.
	 */
	public static ElementAttributeLinkEmail getLinkAttribute(String elementId,
			String attributeId, String languageId, String whileString,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {

		ElementAttributeLinkEmail eaLinkEmail = null;
		try {
			eaLinkEmail = operationsBroker
					.getElementAttributeEmailOperation()
					.getElementAttributeLinkEmailForElementAndAttribute(
							elementId, attributeId);
		} catch (Exception e) {
			// The not-found exception is thrown and caught at once, so its message is built from
			// the key names, whileString and the current line number before it is logged and
			// passed on in the ignore exception.
			try {
				throw new BatchObjectNotFoundException(
						"bmf.object.input.file.attribute.txt",
						"bmf.header.attribute.url.txt", whileString,
						errorBroker.getCurrentLineNumber());
			} catch (BatchObjectNotFoundException bonf) {
				logger.error(bonf);
				throw new BatchIgnoreExceptionException(bonf.getMessage());
			}
		}
		return eaLinkEmail;
	}

	public static void createURLAttribute(String attributeId, String elementId,
			String value, String namedLinkId,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException

	{

		ElementAttributeLinkEmail eaLinkEmail = new ElementAttributeLinkEmail();
		eaLinkEmail.setAttributeId(attributeId);
		eaLinkEmail.setElementId(elementId);
		// A null value is never stored; it is replaced by a single space before the record is
		// filled.
		if (value == null) {
			value = " ";
		}

		eaLinkEmail.setValue(value);
		eaLinkEmail.setLinkId(namedLinkId);
		try {
			operationsBroker.getElementAttributeEmailOperation().store(
					eaLinkEmail);
		} catch (Exception e) {
			try {
				// Create errors name the submitted value rather than a key pair.
				throw new BatchObjectCreateException(
						"bmf.object.type.attribute.txt", value,
						"bmf.header.attribute.url.txt",
						errorBroker.getCurrentLineNumber());
			} catch (BatchObjectCreateException boce) {
				logger.error(boce);
				throw new BatchIgnoreExceptionException(boce.getMessage());
			}
		}
	}

	public static void deleteURLAttribute(String attributeId, String elementId,
			String cultureId, String whileString, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {

		// Loads the stored record through the shared attribute lookup with selector 4 and null as
		// the fifth argument, the same call that modifyURLAttribute makes. The cast requires that
		// the lookup returns an ElementAttributeLinkEmail for that selector.
		ElementAttributeLinkEmail eaLinkEmail = (ElementAttributeLinkEmail) BatchBrokerUtilAttribute
				.getElementAttribute(
						4, elementId,
						attributeId, cultureId, null, whileString, dataBean,
						operationsBroker, errorBroker);

		try {
			operationsBroker.getElementAttributeEmailOperation()
					.delete(eaLinkEmail);
		} catch (Exception e) {
			try {
				// The key in the error comes from the loaded record's element and attribute ids
				// with null as the third part, so cultureId, although used for the lookup, does
				// not appear in the message.
				throw new BatchObjectDeleteException(OBJECT_TYPE_URL,
						BatchOperationsUtil.concatKeys(
								eaLinkEmail.getElementId(),
								eaLinkEmail.getAttributeId(), null),
						"bmf.header.attribute.url.txt",
						errorBroker.getCurrentLineNumber());
			} catch (BatchObjectDeleteException bode) {
				logger.error(bode);
				throw new BatchIgnoreExceptionException(bode.getMessage());
			}
		}
	}

	public static void modifyURLAttribute(String attributeId, String elementId,
			String cultureId, String whileString, String value,
			String namedLinkId, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {

		ElementAttributeLinkEmail eaLinkEmail = (ElementAttributeLinkEmail) BatchBrokerUtilAttribute
				.getElementAttribute(
						4, elementId,
						attributeId, cultureId, null, whileString, dataBean,
						operationsBroker, errorBroker);

		// Value and link id overwrite the loaded record exactly as passed; unlike
		// createURLAttribute, a null value is not turned into a space here.
		eaLinkEmail.setValue(value);
		eaLinkEmail.setLinkId(namedLinkId);

		try {
			operationsBroker.getElementAttributeEmailOperation().store(
					eaLinkEmail);
		} catch (Exception e) {
			try {
				// Modify errors name the element and attribute key pair, in the same form that
				// deleteURLAttribute builds.
				throw new BatchObjectModifyException(OBJECT_TYPE_URL,
						BatchOperationsUtil.concatKeys(
								eaLinkEmail.getElementId(),
								eaLinkEmail.getAttributeId(), null),
						"bmf.header.attribute.url.txt",
						errorBroker.getCurrentLineNumber());
			} catch (BatchObjectModifyException bome) {
				logger.error(bome);
				throw new BatchIgnoreExceptionException(bome.getMessage());
			}

		}
	}
}
