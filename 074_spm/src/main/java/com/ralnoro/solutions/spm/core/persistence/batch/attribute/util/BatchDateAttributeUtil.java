/*
 * Looks up, creates, modifies and deletes date attributes of elements as ElementAttributeDate
 * records through the date operation of an OperationsObjectBroker. Create and modify parse the
 * text value with one shared MM/dd/yyyy formatter and store it as a Timestamp. Delete and modify
 * first fetch the existing record through BatchBrokerUtilAttribute.getElementAttribute and then
 * change it. Each failure is turned into a typed batch exception built from resource bundle keys
 * and the error broker's current line number. That exception is logged, and
 * BatchIgnoreExceptionException is thrown with its message instead.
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
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeDate;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.log4j.Logger;

public class BatchDateAttributeUtil {
    static Logger logger = Logger.getLogger(BatchDateAttributeUtil.class.getName());
    
    // resource bundle keys
    private static final String OBJECT_TYPE_DATE = "bmf.object.type.attribute.date.txt";
    
    // class variable
    private static SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
    static {
        // The formatter is set up once, when the class loads, so createDateAttribute and
        // modifyDateAttribute both parse with strict field ranges.
        sdf.setLenient(false);
    }
    
	/**
	 * The lookup passes only elementId and attributeId to the broker. Whatever the broker returns,
	 * null included, is handed back, and only an exception from the broker becomes the not-found
	 * error.
	 */
	public static ElementAttributeDate getDateAttribute(String elementId, String attributeId
                                                        , String languageId, String whileString
                                                        , OperationsObjectBroker operationsBroker
                                                        , BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		ElementAttributeDate eaDate = null;
		
		try {
		    eaDate = operationsBroker.getElementAttributeDateOperation().getElementAttributeDateForElementAndAttribute(elementId, attributeId);
		} catch (Exception e) {
			// a failed lookup (e.g. a missing attribute) is logged and reported as an ignorable batch error
		    try {
		        // The typed exception is thrown and caught at once so it is logged with its own
		        // type. The caller sees only the BatchIgnoreExceptionException that carries its
		        // message.
		        throw new BatchObjectNotFoundException("bmf.object.input.file.attribute.txt", "bmf.header.attribute.date.txt", whileString, errorBroker.getCurrentLineNumber());		            
		    } catch (BatchObjectNotFoundException bonf) {
		        logger.error(bonf);
		        throw new BatchIgnoreExceptionException(bonf.getMessage());
		    }
		}
		
		return eaDate;
	}
	
	public static void createDateAttribute(String attributeId, String elementId
										   , String value, String namedLinkId
										   , OperationsObjectBroker operationsBroker
										   , BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		
		Date dateValue = null;
		// A fresh calendar takes the parsed Date and hands back its epoch milliseconds, which
		// become the stored Timestamp.
		GregorianCalendar gDate = new GregorianCalendar();
		// A new record is built rather than looked up, so create does not check for an existing
		// one. If store() throws, the failure is reported with the value text.
		ElementAttributeDate eaDate = new ElementAttributeDate();
		eaDate.setAttributeId(attributeId);
		eaDate.setElementId(elementId);
		eaDate.setLinkId(namedLinkId);
		
		try {
			// The parse is strict, so a value such as 13/01/2020 fails instead of rolling over into
			// the next year; it lands in the catch below, as does a null or unparsable value.
			dateValue = sdf.parse(value);
			// parse(String) reads from the start of the text. Single-digit fields such as 1/5 are
			// accepted, text after the year is ignored, and a two-digit year is taken literally as
			// year 21 rather than 2021. The result is midnight of that day in the JVM default time
			// zone.
			gDate.setTime(dateValue);
			long timeValue = gDate.getTimeInMillis();
			eaDate.setValue(new Timestamp(timeValue));
			operationsBroker.getElementAttributeDateOperation().store(eaDate);
			return;
		} catch (Exception e) {
		    try {
		        // The message carries the raw value text, so the failing input is visible.
		        throw new BatchObjectCreateException("bmf.object.type.attribute.txt", value, "bmf.header.attribute.date.txt", errorBroker.getCurrentLineNumber());
		    }catch (BatchObjectCreateException boce) {
		        logger.error(boce);
		        throw new BatchIgnoreExceptionException(boce.getMessage());
		    }
		}
	}
	
	public static void deleteDateAttribute(String attributeId, String elementId
										   , String cultureId, String whileString
										   , BatchDataBean dataBean, OperationsObjectBroker operationsBroker
										   , BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {

		// The cast expects getElementAttribute to return an ElementAttributeDate when its first
		// argument is 3. It runs before the try, so a lookup failure comes from
		// getElementAttribute itself and is not reported as a delete error.
		ElementAttributeDate eaDate = (ElementAttributeDate) BatchBrokerUtilAttribute.getElementAttribute(3, elementId, attributeId, cultureId, null, whileString, dataBean, operationsBroker, errorBroker);
		try {
			operationsBroker.getElementAttributeDateOperation().delete(eaDate);
			return;
		} catch (Exception e) {
		    try {
				// The record is named by its element and attribute id, joined through concatKeys
				// with null in the third slot.
				throw new BatchObjectDeleteException("bmf.object.type.attribute.date.txt", BatchOperationsUtil.concatKeys(eaDate.getElementId(), eaDate.getAttributeId(), null), "bmf.header.attribute.date.txt", errorBroker.getCurrentLineNumber());
		    }catch (BatchObjectDeleteException bode) {
		        logger.error(bode);
		        throw new BatchIgnoreExceptionException(bode.getMessage());
		    }
		}
	}
	
	public static void modifyDateAttribute(String attributeId, String elementId
										   , String cultureId, String whileString
										   , String value, String namedLinkId
										   , BatchDataBean dataBean, OperationsObjectBroker operationsBroker
										   , BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		
		Date dateValue = null;
		GregorianCalendar gDate = new GregorianCalendar();
		// The existing record is fetched and its link id replaced before parsing. Element and
		// attribute id stay as found, so store() receives that same record with its new link id
		// and value.
		ElementAttributeDate eaDate = (ElementAttributeDate) BatchBrokerUtilAttribute.getElementAttribute(3, elementId, attributeId, cultureId, null, whileString, dataBean, operationsBroker, errorBroker);
		eaDate.setLinkId(namedLinkId);
		
		try {
			// Same strict MM/dd/yyyy parse as on create; on a parse failure the link id set above
			// is not stored.
			dateValue = sdf.parse(value);
			gDate.setTime(dateValue);
			long timeValue = gDate.getTimeInMillis();
			eaDate.setValue(new Timestamp(timeValue));
			operationsBroker.getElementAttributeDateOperation().store(eaDate);
			return;
		} catch (Exception e) {
		    try {
		        // Unlike create, the message names the record's keys, not the value text.
		        throw new BatchObjectModifyException("bmf.object.type.attribute.date.txt", BatchOperationsUtil.concatKeys(eaDate.getElementId(), eaDate.getAttributeId(), null), "bmf.header.attribute.date.txt", errorBroker.getCurrentLineNumber());
		    }catch (BatchObjectModifyException bome) {
		        logger.error(bome);
		        throw new BatchIgnoreExceptionException(bome.getMessage());
		    }
		}
	}
}
