/*
 * Helpers for values processing that find an element by name within a scorecard, element type and
 * culture. One loads the element into a bean, one sets its link ID and stores it, and one builds a
 * placeholder bean for an element that has no stored record. The two lookup methods turn any
 * failure into a parse exception or a per-row ignore exception, logging the cause.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.values;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.element.BatchBrokerUtilElement;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchElementParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectCreateException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;

import java.io.IOException;

import org.apache.log4j.Logger;

public class BatchElementValuesMethods {

	private static Logger logger = Logger.getLogger(BatchElementValuesMethods.class.getName());
	
	/**
	 * Returns null when no element matches. A found element yields a bean with its ID and
	 * localized name, flagged as GUID-based for both the element and its container. Any exception
	 * is logged, and a BatchElementParseException with a fixed message is thrown.
	 */
	public static BatchElementBean getElementDataFromDatabase(String elementName, String scorecardId, String elementTypeId, String cultureId,
															  OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchElementParseException {
		BatchElementBean eBean = null;
		try {			
			Element element = BatchBrokerUtilElement.getElementByName(elementName, scorecardId, elementTypeId, cultureId, operationsBroker, errorBroker);
			if (element != null) {
				eBean = new BatchElementBean();
				eBean.setId(element.getId());
				eBean.setElementName(element.getNameForCultureId(cultureId));
				eBean.setGuidBased(true);
				eBean.setContainerGuidBased(true);
			} 
		} catch (Exception e) {
			logger.error(e.getMessage());
			throw new BatchElementParseException(RB.getString("bmf.emsg.value.element.parse.txt"));
		}
		return eBean;
	}
	
	/**
	 * Sets the element's link ID to rootId and stores it in its own transaction. If no element
	 * matches, nothing happens and no error is raised.
	 */
	public static void linkElement(String rootId, String elementName, String scorecardId, String cultureId, String elementTypeId, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		try {			
			Element element = BatchBrokerUtilElement.getElementByName(elementName, scorecardId, elementTypeId, cultureId, operationsBroker, errorBroker);
			if (element != null) {
				element.setLinkId(rootId);
				try {
					SpmThreadBasedTransaction.begin();
					operationsBroker.getElementOperation().store(element);
					SpmThreadBasedTransaction.commit();
				} catch (Exception e) { 
					logger.error(e);
					SpmThreadBasedTransaction.rollback();
					try {
						throw new BatchObjectCreateException("bmf.object.type.element.txt", element.getId(), "bmf.header.element.id.txt", errorBroker.getCurrentLineNumber());
					} catch (BatchObjectCreateException boce) {
						throw new BatchIgnoreExceptionException(boce.getMessage());
					}
				}
			} 
		} catch (Exception e) {
			logger.error(e);
			throw new BatchIgnoreExceptionException(e.getMessage());
		}
	}
	
	/**
	 * A placeholder has a name but no ID and is never GUID-based itself. Only the container flag
	 * comes from the caller.
	 */
	public static BatchElementBean createElementPlaceholder(String name, boolean isContainerGuidBased) {
		BatchElementBean eBean = new BatchElementBean();
		eBean.setElementName(name);
		eBean.setGuidBased(false);
		eBean.setContainerGuidBased(isContainerGuidBased);
		return eBean;
	}
	
}
