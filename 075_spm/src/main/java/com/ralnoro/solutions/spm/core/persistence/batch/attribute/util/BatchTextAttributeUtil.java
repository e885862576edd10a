/*
 * Batch helpers that read, create, modify and delete the text attribute values of elements through
 * the ElementAttributeText operation of an OperationsObjectBroker. Each method catches any failure
 * of that operation and turns it into a typed batch exception (not-found, create, modify or
 * delete) that carries the error broker's current input line. The exception is logged and rethrown
 * as a BatchIgnoreExceptionException holding only its message. Modify and delete first load the
 * existing record through BatchBrokerUtilAttribute.getElementAttribute with selector 1 and the
 * data bean, then change or remove that record. Create builds a fresh record instead, and stored
 * values pass through adjustTextValue, so null is saved as a single blank.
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

import org.apache.log4j.Logger;

/**
 * Contains batch methods for getting, creating, modifying and deleting ElementAttributeText objects
 */
public class BatchTextAttributeUtil {
	
    /**
     * Shared by all methods; each batch exception is logged here before it is converted.
     */
    static Logger  logger        = Logger.getLogger(BatchTextAttributeUtil.class.getName());
    
    /**
     * Object-type message key used in modify and delete errors; create and get pass their own key
     * literals instead.
     */
    private static final String OBJECT_TYPE_TEXT                     = "bmf.object.type.attribute.text.txt";

    /**
     * Looks up by element, attribute and language only; instanceId is not passed on, and
     * whileString only feeds the error message.
     */
    public   static ElementAttributeText getTextAttribute(String elementId,
            														 String attributeId,
            														 String languageId, 
            														 String instanceId, 
            														 String whileString,
            														 OperationsObjectBroker operationsBroker,
            														 BatchOperationsErrorBroker errorBroker)
    	throws BatchIgnoreExceptionException {
    	
    	ElementAttributeText eaText = null;
    	
    	try {
        	// Any exception from the lookup, whatever its cause, is reported as not-found;
        	// whatever the operation returns, null included, is handed back unchanged.
        	eaText = operationsBroker.getElementAttributeTextOperation().getElementAttributeTextForElementAndAttribute(elementId,
        	        																							   attributeId, 
        	        																							   languageId);
        		
       
        } catch (Exception e) {
        	try {
            	// The exception is thrown and caught at once so it can be built with the current
            	// line number, logged, and converted.
            	throw new BatchObjectNotFoundException("bmf.object.input.file.attribute.txt",
            										   "bmf.header.attribute.text.txt",
                                                       whileString,  
                                                       errorBroker.getCurrentLineNumber());
        	} catch(BatchObjectNotFoundException bonf) {
        	    logger.error(bonf);
        		// Only the message is kept; the original exception e and its stack trace are not
        		// attached to the rethrown one.
        		throw new BatchIgnoreExceptionException(bonf.getMessage());
        	}
        }

        return eaText;
    }
    
    /**
     * Takes attributeId before elementId, the reverse of getTextAttribute, so callers must pass
     * arguments in this order.
     */
    public static void createTextAttribute(String attributeId,
            											  String elementId,
            											  String languageId, 
            											  String value, 
            											  String namedLinkId,
            											  OperationsObjectBroker operationsBroker,
            											  BatchOperationsErrorBroker errorBroker)
    throws BatchIgnoreExceptionException{
   	
    	ElementAttributeText eaText = new ElementAttributeText();
        
    	eaText.setAttributeId(attributeId);
    	eaText.setElementId(elementId);
    	// The language id is stored as the record's culture id.
    	eaText.setCultureId(languageId);
    	// A null value becomes " " here, so the record never holds a null text.
    	eaText.setValue(adjustTextValue(value));
    	eaText.setLinkId(namedLinkId);
    	
    	try {
    		operationsBroker.getElementAttributeTextOperation().store(eaText);
        } catch (Exception e) {
        	try {
        		// The error identifies the object by the raw value argument, which may be null,
        		// not by the adjusted value.
        		throw new BatchObjectCreateException("bmf.object.type.attribute.txt", value, "bmf.header.attribute.text.txt",  errorBroker.getCurrentLineNumber());
        	}catch (BatchObjectCreateException boce) {
        		logger.error(boce);
        		throw new BatchIgnoreExceptionException (boce.getMessage());
        	}
        }
    	 
    }
    
    public static void modifyTextAttribute(String attributeId, 
            											  String elementId, 
            											  String languageId,
            											  String whileString, 
            											  String value, 
            											  String namedLinkId,
            											  BatchDataBean dataBean, 
            											  OperationsObjectBroker operationsBroker,
            											  BatchOperationsErrorBroker errorBroker)
    	throws BatchIgnoreExceptionException {

    	// The cast relies on the lookup returning an ElementAttributeText when called with
    	// selector 1 and a null fourth key.
    	ElementAttributeText eaText = (ElementAttributeText)BatchBrokerUtilAttribute.getElementAttribute(1,
                											  elementId, 
                											  attributeId, 
                											  languageId,
                											  null,
                											  whileString, 
                											  dataBean, 
                											  operationsBroker,
                											  errorBroker);
  
    	// Both value and link are overwritten; passing a null namedLinkId clears any existing
    	// link.
    	eaText.setValue(adjustTextValue(value));
    	eaText.setLinkId(namedLinkId);
    	try {
    		operationsBroker.getElementAttributeTextOperation().store(eaText);
        } catch (Exception e) {
        	try {
          		// The key combines the loaded record's element and attribute ids with the
          		// languageId argument, for example concatKeys("E1", "A2", "en").
          		throw new BatchObjectModifyException(OBJECT_TYPE_TEXT,
          				                             BatchOperationsUtil.concatKeys(eaText.getElementId(), 
          				                                                            eaText.getAttributeId(), 
          				                                                            languageId),
          				                             "bmf.header.attribute.text.txt",  
          				                             errorBroker.getCurrentLineNumber());
        	}catch (BatchObjectModifyException bome) {
          		logger.error(bome);
        		throw new BatchIgnoreExceptionException (bome.getMessage());
        	}
        }
    }
    
    public static void deleteTextAttribute(String attributeId, 
            											 String elementId,
            											 String languageId, 
            											 String whileString, 
            											 BatchDataBean dataBean, 
            											 OperationsObjectBroker operationsBroker,
            											 BatchOperationsErrorBroker errorBroker)
    	throws BatchIgnoreExceptionException {
        // Same lookup as in modifyTextAttribute, so the record deleted is the one the data bean
        // and broker resolve.
        ElementAttributeText eaText = (ElementAttributeText)BatchBrokerUtilAttribute.getElementAttribute(1,
                											  elementId, 
                											  attributeId, 
                											  languageId,
                											  null,
                											  whileString, 
                											  dataBean, 
                											  operationsBroker,
                											  errorBroker);
  
    	  try {
        		// Any failure here, including a null eaText from the lookup, ends in the delete
        		// error below.
        		operationsBroker.getElementAttributeTextOperation().delete(eaText);
            } catch (Exception e) { 
                try {
              		throw new BatchObjectDeleteException(OBJECT_TYPE_TEXT,
              				                             BatchOperationsUtil.concatKeys(eaText.getElementId(), 
              				                                                            eaText.getAttributeId(), 
              				                                                            languageId),
              				                             "bmf.header.attribute.text.txt",  
              				                             errorBroker.getCurrentLineNumber());
        	}catch (BatchObjectDeleteException bode) {
        	    // Logged before conversion, as in the other methods, so the line number reaches
        	    // the log even though the caller sees only the message.
        	    logger.error(bode);
        		throw new BatchIgnoreExceptionException (bode.getMessage());
        	}
            
            }
    }
    
    /**
     * Replaces a null text value with a single blank.
     */
    private static String adjustTextValue(String textValue) {
    	// For example, null returns " ", while "" is returned as "", so only null is replaced.
    	if (textValue == null) {
    		return(" ");
    	}
    	return (textValue);
    }

}
