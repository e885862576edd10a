/*
 * Manages attributes whose value is another element, kept as ElementAttributeKey rows of element
 * id, attribute id and instance id, where the instance id holds the associated element id.
 * getElementTypeAttribute fetches the keys for an element and attribute and picks the one with the
 * wanted instance id. Delete and modify call it with the bean's original associated element id to
 * find the existing row. Modify swaps that row by deleting the old key and storing a new one
 * inside a thread-based transaction. Failures become typed batch exceptions, which are logged and
 * rethrown as BatchIgnoreExceptionException with the same message.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.attribute.util;

import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementAttributeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectCreateException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectDeleteException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectModifyException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectNotFoundException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeKey;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class BatchElementTypeAttributeUtil {
    static Logger logger = Logger.getLogger(BatchElementTypeAttributeUtil.class.getName());
    
    // resource bundle keys
    public static final String OBJECT_TYPE_ELEMENT = "bmf.emsg.attribute.element.txt";
    
	/**
	 * The broker returns a list for the element and attribute, so the result is chosen from that
	 * list by instanceId.
	 */
	public static ElementAttributeKey getElementTypeAttribute(String elementId, String attributeId
                                                        	  , String languageId, String instanceId
                                                        	  , String whileString, OperationsObjectBroker operationsBroker
                                                        	  , BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		ElementAttributeKey eaKey = null;
		List eaKeys;
		
		try {
		    eaKeys = operationsBroker.getElementAttributeElementTypeOperation().getElementAttributeKeysForElementId(elementId, attributeId);
		} catch (Exception e) {
			/* 	by default the next operation will throw a null pointer exception if operation is not successful
				so we need to get a valid list of eaKeys 
			*/
		    try {
		        throw new BatchObjectNotFoundException("bmf.object.input.file.attribute.txt", "bmf.header.attribute.element.txt", whileString, errorBroker.getCurrentLineNumber());		            
		    } catch (BatchObjectNotFoundException bonf) {
		        logger.error(bonf);
		        throw new BatchIgnoreExceptionException(bonf.getMessage());
		    }
		}
		
		// look for the key matching element, attribute and instance id
		boolean found = false;
		// The loop stops at the first key whose three ids all equal the arguments, and an empty
		// list leaves found false. A null instanceId never matches, because equals(null) is false.
		Iterator iter = eaKeys.iterator();
		while (iter.hasNext() && !found) {
		    eaKey = (ElementAttributeKey)iter.next();
			if (eaKey.getAttributeId().equals(attributeId) &&
				eaKey.getElementId().equals(elementId) &&
			    eaKey.getInstanceId().equals(instanceId)) {
				found = true;
			}
		}
		// Without a match, eaKey still holds the last key scanned. This throw keeps that wrong key
		// from being returned.
		if (!found)
		    try {
		        throw new BatchObjectNotFoundException("bmf.object.input.file.attribute.txt", "bmf.header.attribute.element.txt", whileString, errorBroker.getCurrentLineNumber());		            
		    } catch (BatchObjectNotFoundException bonf) {
		        logger.error(bonf);
		        throw new BatchIgnoreExceptionException(bonf.getMessage());
		    }
		
		return eaKey;
	}
	
	public static void createElementTypeAttribute(String attributeId, String elementId
										   		 , String associatedElementId
										   		 , OperationsObjectBroker operationsBroker
										   		 , BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		
		// The associated element id is stored as the instance id, which is the field the get
		// method later matches on.
		ElementAttributeKey eaKey = new ElementAttributeKey();
		eaKey.setAttributeId(attributeId);
		eaKey.setElementId(elementId);
		eaKey.setInstanceId(associatedElementId);
		
		try {
			operationsBroker.getElementAttributeElementTypeOperation().store(eaKey);
			return;
		} catch (Exception e) {
		    try {
		        // The message names the associated element id that could not be stored.
		        throw new BatchObjectCreateException("bmf.object.type.attribute.txt", associatedElementId, "bmf.header.attribute.element.txt", errorBroker.getCurrentLineNumber());
		    }catch (BatchObjectCreateException boce) {
		        logger.error(boce);
		        throw new BatchIgnoreExceptionException(boce.getMessage());
		    }
		}
	}
	
	public static void deleteElementTypeAttribute(BatchElementAttributeBean bBean, String attributeId
										   		  , String elementId, String cultureId
										   		  , String whileString, OperationsObjectBroker operationsBroker
										   		  , BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {

		// The row is found by the bean's original associated element id, the one already stored,
		// not by the bean's value. A missing row stops here with BatchIgnoreExceptionException
		// before any delete.
		ElementAttributeKey eaKey = getElementTypeAttribute(elementId, attributeId, cultureId, bBean.getOriginalAssociatedElementId(), whileString, operationsBroker, errorBroker);
		try {
			operationsBroker.getElementAttributeElementTypeOperation().delete(eaKey);
			return;
		} catch (Exception e) {
		    try {
				throw new BatchObjectDeleteException("bmf.emsg.attribute.element.txt", BatchOperationsUtil.concatKeys(eaKey.getElementId(), eaKey.getAttributeId(), eaKey.getInstanceId()), "bmf.header.attribute.element.txt", errorBroker.getCurrentLineNumber());
		    }catch (BatchObjectDeleteException bode) {
		        logger.error(bode);
		        throw new BatchIgnoreExceptionException(bode.getMessage());
		    }
		}
	}
	
	public static void modifyElementTypeAttribute(BatchElementAttributeBean bBean, String attributeId
										   		  , String elementId, String cultureId
										   		  , String whileString, OperationsObjectBroker operationsBroker
										   		  , BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {

		// The bean's value is the new associated element id. When it is blank, the method returns
		// without a lookup or any change, so the stored link stays as it was.
		String instanceId = bBean.getValue();
		
		if (!Utility.isBlank(instanceId)) {
			// The old row is looked up before the transaction, so a not-found error never begins
			// one.
			ElementAttributeKey eaKey = getElementTypeAttribute(elementId, attributeId, cultureId, bBean.getOriginalAssociatedElementId(), whileString, operationsBroker, errorBroker);
			// The instance id is one of the three fields the lookup matches on, so the change is
			// made by deleting the old key and storing a new one rather than editing the old key.
			ElementAttributeKey newEaKey = new ElementAttributeKey();
			newEaKey.setAttributeId(attributeId);
			newEaKey.setElementId(elementId);
			newEaKey.setInstanceId(instanceId);

			try {
				// Delete and store run in one transaction, so a failed store does not leave the
				// element with neither the old link nor the new one.
				SpmThreadBasedTransaction.begin();
				operationsBroker.getElementAttributeElementTypeOperation().delete(eaKey);
				operationsBroker.getElementAttributeElementTypeOperation().store(newEaKey);				
				SpmThreadBasedTransaction.commit();
			} catch (Exception e) {
				// Rolling back undoes the delete when the store fails, so the old key remains.
				SpmThreadBasedTransaction.rollback();
			    try {
			        // The message names the old key, whose ids were just found to exist.
			        throw new BatchObjectModifyException("bmf.emsg.attribute.element.txt", BatchOperationsUtil.concatKeys(eaKey.getElementId(), eaKey.getAttributeId(), eaKey.getInstanceId()), "bmf.header.attribute.element.txt", errorBroker.getCurrentLineNumber());
			    }catch (BatchObjectModifyException bome) {
			        logger.error(bome);
			        throw new BatchIgnoreExceptionException(bome.getMessage());
			    }
			}
		}
	}
}
