/*
 * Handles element-type attributes, where an ElementAttributeKey links one element to another
 * through its instance id. The write path puts the linked element's id into the output bean as the
 * original associated element id. Delete and modify read that same field from their bean and pass
 * it to getElementTypeAttribute to pick which link of an element and attribute to act on. Creation
 * stores a new key directly, while modification swaps the old key for a new one inside a
 * thread-based transaction. Failures are logged and rethrown as BatchIgnoreExceptionException,
 * tagged with the error broker's current line number.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.attribute;

import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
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
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeKey;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeKeyOperation;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class BatchElementTypeAttributeUtil {
	static Logger logger = Logger.getLogger(BatchElementTypeAttributeUtil.class.getName());
	/**
	 * Public message key for the object type in delete and modify errors.
	 */
	public static final String OBJECT_TYPE_ELEMENT = "bmf.emsg.attribute.element.txt";

	/**
	 * No value is set on the bean; only the linked instance id is recorded, and delete and modify
	 * later read it back to find this exact link.
	 */
	public static void getAndWriteElementAttributeData(BatchAttributeWriteBean bawBean,
			ElementAttributeKeyOperation elementOp, BatchOutputSPMDataBean outputBean, boolean displayShort)
			throws Exception {
		ElementAttributeKey eaKey = (ElementAttributeKey) bawBean.getElementAttribute();
		BatchElementAttributeBean bBean = BatchBrokerUtilAttribute.createAttributeBean(5,
				bawBean.getElementBean(), bawBean.getAttribute(), bawBean.getDefaultLanguageId());
		bBean.setOriginalAssociatedElementId(eaKey.getInstanceId());

		BatchAttributeFileIO.writeElementAttrResultsData(bawBean.getWriter(), bawBean.getLineData(), bawBean
				.getDataBean(), bBean, outputBean, displayShort);
	}

	/**
	 * One element and attribute can hold several links, so all keys for the pair are fetched and
	 * searched for the one whose instance id also matches. For keys (A,E,I1) and (A,E,I2) with
	 * instanceId I2, the second is returned; an empty list, or no match, takes the not-found path.
	 */
	public static ElementAttributeKey getElementTypeAttribute(String elementId, String attributeId, String languageId,
			String instanceId, String whileString, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		ElementAttributeKey eaKey = null;
		List eaKeys;
		try {
			eaKeys = operationsBroker.getElementAttributeElementTypeOperation().getElementAttributeKeysForElementId(
					elementId, attributeId);
		} catch (Exception e) {
			// The exception is thrown and caught at once, so that it can be logged and its message
			// handed on in the ignore exception.
			try {
				throw new BatchObjectNotFoundException("bmf.object.input.file.attribute.txt",
						"bmf.header.attribute.date.txt", whileString, errorBroker.getCurrentLineNumber());
			} catch (BatchObjectNotFoundException bonf) {
				logger.error(bonf);
				throw new BatchIgnoreExceptionException(bonf.getMessage());
			}
		}

		boolean found = false;
		Iterator iter = eaKeys.iterator();
		// Found is tested before another item is taken, so the loop ends with eaKey on the first
		// match.
		while (iter.hasNext() && !found) {
			eaKey = (ElementAttributeKey) iter.next();
			if ((eaKey.getAttributeId().equals(attributeId)) && (eaKey.getElementId().equals(elementId))
					&& (eaKey.getInstanceId().equals(instanceId)))
				found = true;
		}

		if (!found) {
			try {
				throw new BatchObjectNotFoundException("bmf.object.input.file.attribute.txt",
						"bmf.header.attribute.element.txt", whileString,
						errorBroker.getCurrentLineNumber());
			} catch (BatchObjectNotFoundException bonf) {
				logger.error(bonf);
				throw new BatchIgnoreExceptionException(bonf.getMessage());
			}
		}
		return eaKey;
	}

	/**
	 * Stores a new link from elementId to associatedElementId; a store failure is reported as a
	 * creation error that quotes the associated id.
	 */
	public static void createElementTypeAttribute(String attributeId, String elementId, String associatedElementId,
			OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {
		ElementAttributeKey eaKey = new ElementAttributeKey();
		eaKey.setAttributeId(attributeId);
		eaKey.setElementId(elementId);
		eaKey.setInstanceId(associatedElementId);

		try {
			operationsBroker.getElementAttributeElementTypeOperation().store(eaKey);
		} catch (Exception e) {
			try {
				throw new BatchObjectCreateException(BatchOperationsElementAttribute.OBJECT_TYPE, associatedElementId,
						"bmf.header.attribute.element.txt", errorBroker.getCurrentLineNumber());
			} catch (BatchObjectCreateException boce) {
				logger.error(boce);
				throw new BatchIgnoreExceptionException(boce.getMessage());
			}
		}
	}

	/**
	 * Finds the link whose instance id equals the bean's original associated element id, then
	 * deletes it. The error key joins all three ids, since the instance id is what tells one link
	 * from another.
	 */
	public static void deleteElementTypeAttribute(BatchElementAttributeBean bBean, String attributeId,
			String elementId, String cultureId, String whileString, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		ElementAttributeKey eaKey = BatchElementTypeAttributeUtil.getElementTypeAttribute(elementId, attributeId,
				cultureId, bBean.getOriginalAssociatedElementId(), whileString, operationsBroker, errorBroker);
		try {
			operationsBroker.getElementAttributeElementTypeOperation().delete(eaKey);
		} catch (Exception e) {
			try {
				throw new BatchObjectDeleteException(OBJECT_TYPE_ELEMENT, BatchOperationsUtil.concatKeys(eaKey
						.getElementId(), eaKey.getAttributeId(), eaKey.getInstanceId()),
						"bmf.header.attribute.element.txt", errorBroker.getCurrentLineNumber());
			} catch (BatchObjectDeleteException bode) {
				logger.error(bode);
				throw new BatchIgnoreExceptionException(bode.getMessage());
			}
		}
	}

	/**
	 * Points an existing link at the element id held in the bean's value. A blank value leaves the
	 * link untouched and the method returns without error. Otherwise the link to the original
	 * associated element is found, then replaced by a key that names the new instance id.
	 */
	public static void modifyElementTypeAttribute(BatchElementAttributeBean bBean, String attributeId, String elementId,
			String cultureId, String whileString, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		String instanceId = bBean.getValue();
		if (!Utility.isBlank(instanceId)) {
			ElementAttributeKey eaKey = BatchElementTypeAttributeUtil.getElementTypeAttribute(elementId, attributeId,
					cultureId, bBean.getOriginalAssociatedElementId(), whileString, operationsBroker, errorBroker);
			ElementAttributeKey newEaKey = new ElementAttributeKey();
			newEaKey.setAttributeId(attributeId);
			newEaKey.setElementId(elementId);
			newEaKey.setInstanceId(instanceId);

			// Delete and store run in one transaction, so a failed store rolls back the delete and
			// the old link remains; without it, a failure after the delete would leave the element
			// with no link.
			try {
				SpmThreadBasedTransaction.begin();
				operationsBroker.getElementAttributeElementTypeOperation().delete(eaKey);
				operationsBroker.getElementAttributeElementTypeOperation().store(newEaKey);
				SpmThreadBasedTransaction.commit();
			} catch (Exception e) {
				SpmThreadBasedTransaction.rollback();
				try {
					// The error key names the old link, not the new instance id.
					throw new BatchObjectModifyException(OBJECT_TYPE_ELEMENT, BatchOperationsUtil.concatKeys(eaKey
							.getElementId(), eaKey.getAttributeId(), eaKey.getInstanceId()),
							"bmf.header.attribute.element.txt", errorBroker.getCurrentLineNumber());
				} catch (BatchObjectModifyException bome) {
					logger.error(bome);
					throw new BatchIgnoreExceptionException(bome.getMessage());
				}
			}
		}
	}

}
