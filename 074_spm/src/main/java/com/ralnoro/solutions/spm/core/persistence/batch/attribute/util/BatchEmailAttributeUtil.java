/*
 * Reads, creates, modifies and deletes email attributes of elements as ElementAttributeLinkEmail
 * records through the email operation of an OperationsObjectBroker. The get method looks a record
 * up by element and attribute id. Delete and modify fetch the existing record through
 * BatchBrokerUtilAttribute.getElementAttribute and then remove or change it. Each failure from the
 * broker is wrapped in a typed batch exception built from resource bundle keys and the current
 * line number. That exception is logged and rethrown as BatchIgnoreExceptionException carrying its
 * message.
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

public class BatchEmailAttributeUtil {
    static Logger logger = Logger.getLogger(BatchEmailAttributeUtil.class.getName());

    // resource bundle keys
    private static final String OBJECT_TYPE_EMAIL = "bmf.emsg.attribute.email.txt";
    
	/**
	 * Only elementId and attributeId reach the broker. A null result is returned as is, and only
	 * an exception becomes the not-found error.
	 */
	public static ElementAttributeLinkEmail getEmailAttribute(String elementId, String attributeId
                								 			  		  , String languageId, String instanceId
                								 			  		  , String whileString, OperationsObjectBroker operationsBroker
                								 			  		  , BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		ElementAttributeLinkEmail eaLinkEmail = null;

		try {
		    eaLinkEmail = operationsBroker.getElementAttributeEmailOperation().getElementAttributeLinkEmailForElementAndAttribute(elementId, attributeId);
		} catch(Exception e) {
		    try {
		        throw new BatchObjectNotFoundException("bmf.object.input.file.attribute.txt", "bmf.header.attribute.email.txt", whileString, errorBroker.getCurrentLineNumber());		            
		    } catch (BatchObjectNotFoundException bonf) {
		        logger.error(bonf);
		        throw new BatchIgnoreExceptionException(bonf.getMessage());
		    }
		}
		
		return eaLinkEmail;
	}
	
	public static void createEmailAttribute(String attributeId, String elementId
										    , String value
										    , OperationsObjectBroker operationsBroker
										    , BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		
		ElementAttributeLinkEmail eaLinkEmail = new ElementAttributeLinkEmail();
		eaLinkEmail.setAttributeId(attributeId);
		eaLinkEmail.setElementId(elementId);
		// A null value is stored as a single space, so create always hands a non-null string to
		// setValue. An empty string is kept as empty.
		if (value == null) 
			value = " ";
		eaLinkEmail.setValue(value);
		
		try {
			operationsBroker.getElementAttributeEmailOperation().store(eaLinkEmail);
			return;
		} catch (Exception e) {
		    try {
		        // The message shows the value that was stored, so a null input appears as the
		        // single space.
		        throw new BatchObjectCreateException("bmf.object.type.attribute.txt", value, "bmf.header.attribute.email.txt", errorBroker.getCurrentLineNumber());
		    }catch (BatchObjectCreateException boce) {
		        logger.error(boce);
		        throw new BatchIgnoreExceptionException(boce.getMessage());
		    }
		}
	}
	
	public static void deleteEmailAttribute(String attributeId, String elementId
										    , String cultureId, String whileString
										    , BatchDataBean dataBean, OperationsObjectBroker operationsBroker
										    , BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		// The cast expects getElementAttribute to return an ElementAttributeLinkEmail when its
		// first argument is 2. It runs before the try, so its own errors are not reported as
		// delete failures.
		ElementAttributeLinkEmail eaLinkEmail = (ElementAttributeLinkEmail) BatchBrokerUtilAttribute.getElementAttribute(2, elementId, attributeId, cultureId, null, whileString, dataBean, operationsBroker, errorBroker);
		try {
			operationsBroker.getElementAttributeEmailOperation().delete(eaLinkEmail);
			return;
		} catch (Exception e) {
		    try {
				// The record is named by its element and attribute id, joined through concatKeys
				// with null as the third key.
				throw new BatchObjectDeleteException("bmf.emsg.attribute.email.txt", BatchOperationsUtil.concatKeys(eaLinkEmail.getElementId(), eaLinkEmail.getAttributeId(), null), "bmf.header.attribute.email.txt", errorBroker.getCurrentLineNumber());
		    }catch (BatchObjectDeleteException bode) {
		        logger.error(bode);
		        throw new BatchIgnoreExceptionException(bode.getMessage());
		    }
		}
	}
	
	public static void modifyEmailAttribute(String attributeId, String elementId
										    , String cultureId, String whileString
										    , String value
										    , BatchDataBean dataBean, OperationsObjectBroker operationsBroker
										    , BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {

		// The record is fetched the same way as in delete, then its value is replaced and the same
		// record is stored back.
		ElementAttributeLinkEmail eaLinkEmail = (ElementAttributeLinkEmail) BatchBrokerUtilAttribute.getElementAttribute(2, elementId, attributeId, cultureId, null, whileString, dataBean, operationsBroker, errorBroker);
		// Unlike create, a null value is not turned into a space here and is passed to setValue as
		// is.
		eaLinkEmail.setValue(value);
		
		try {
			operationsBroker.getElementAttributeEmailOperation().store(eaLinkEmail);
			return;
		} catch (Exception e) {
		    try {
				// The message names the record's keys rather than the new value.
				throw new BatchObjectModifyException("bmf.emsg.attribute.email.txt", BatchOperationsUtil.concatKeys(eaLinkEmail.getElementId(), eaLinkEmail.getAttributeId(), null), "bmf.header.attribute.email.txt", errorBroker.getCurrentLineNumber());
		    }catch (BatchObjectModifyException bome) {
		        logger.error(bome);
		        throw new BatchIgnoreExceptionException(bome.getMessage());
		    }
		}
	}
}
