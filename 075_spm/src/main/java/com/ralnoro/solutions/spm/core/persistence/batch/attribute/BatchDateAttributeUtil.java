/*
 * Reads, writes, creates, changes and deletes date-valued element attributes for batch file
 * processing. Dates travel as text in MM/dd/yyyy form. getAndWriteDateAttributeData formats a
 * stored timestamp into that text for the output writer, while createDateAttribute and
 * modifyDateAttribute parse such text back into a Timestamp and store it through the broker's date
 * operation. The one strict formatter sdf serves both directions. Any lookup, store or delete
 * failure is logged and rethrown as BatchIgnoreExceptionException, carrying the message of a
 * not-found, create, delete or modify exception that also records the error broker's current input
 * line number.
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
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeDate;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeDateOperation;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.log4j.Logger;

public class BatchDateAttributeUtil {
	static Logger logger = Logger.getLogger(BatchDateAttributeUtil.class.getName());
	/**
	 * Message key for the object type in delete and modify errors; creation errors use
	 * BatchOperationsElementAttribute.OBJECT_TYPE instead.
	 */
	private static final String OBJECT_TYPE_DATE = "bmf.object.type.attribute.date.txt";
	/**
	 * Used both for output and for parsing, so text written out can be read back in unchanged; the
	 * month comes first, so 03/07/2024 is March 7.
	 */
	private static SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
	static {
		// Set once when the class loads, before any method can use sdf; without it, parse would
		// accept impossible dates in modify as well as create.
		sdf.setLenient(false);
	}

	/**
	 * Formats the date held in bawBean and passes it, with the element and line data, to the
	 * results writer. The time of day is dropped: a value of 7 March 2024 at 15:30 is written as
	 * 03/07/2024.
	 */
	public static void getAndWriteDateAttributeData(BatchAttributeWriteBean bawBean, ElementAttributeDateOperation dateOp,
			BatchOutputSPMDataBean outputBean, boolean displayShort) throws Exception {
		ElementAttributeDate eaDate = (ElementAttributeDate) bawBean.getElementAttribute();
		BatchElementAttributeBean bBean = BatchBrokerUtilAttribute.createAttributeBean(3,
				bawBean.getElementBean(), bawBean.getAttribute(), bawBean.getDefaultLanguageId());
		
		long timeValue = eaDate.getValue().getTime();
		
		Date attrDate = new Date(timeValue);
		
		bBean.setValue(sdf.format(attrDate));
		BatchAttributeFileIO.writeElementAttrResultsData(bawBean.getWriter(), bawBean.getLineData(), bawBean
				.getDataBean(), bBean, outputBean, displayShort);
	}

	/**
	 * Fetches the date attribute for the element and attribute pair; any exception from the lookup
	 * becomes a BatchIgnoreExceptionException whose message carries whileString and the current
	 * input line.
	 */
	public static ElementAttributeDate getDateAttribute(String elementId, String attributeId, String languageId,
			String whileString, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {
		ElementAttributeDate eaDate = null;
		try {
			eaDate = operationsBroker.getElementAttributeDateOperation().getElementAttributeDateForElementAndAttribute(
					elementId, attributeId);
		} catch (Exception e) {
			// The not-found exception is thrown and caught at once, so that it can be logged and
			// its message handed on in the ignore exception.
			try {
				throw new BatchObjectNotFoundException("bmf.object.input.file.attribute.txt",
						"bmf.header.attribute.date.txt", whileString, errorBroker.getCurrentLineNumber());
			} catch (BatchObjectNotFoundException bonf) {
				logger.error(bonf);
				throw new BatchIgnoreExceptionException(bonf.getMessage());
			}
		}
		return eaDate;
	}

	/**
	 * Builds a new date attribute from text in MM/dd/yyyy form and stores it. Parse failures and
	 * store failures take the same path and are reported as a creation error that quotes the raw
	 * value.
	 */
	public static void createDateAttribute(String attributeId, String elementId, String value,
			OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {
		Date dateValue = null;
		// The calendar only turns the parsed Date back into milliseconds, so the stored value is
		// midnight, in the default time zone, of the parsed day.
		GregorianCalendar gDate = new GregorianCalendar();

		ElementAttributeDate eaDate = new ElementAttributeDate();
		eaDate.setAttributeId(attributeId);
		eaDate.setElementId(elementId);
		try {
			// Parsing is strict, so a value such as 13/45/2024 fails instead of rolling over into
			// a later valid date; it lands in the catch, as does text that cannot be read as three
			// numbers.
			dateValue = sdf.parse(value);
			gDate.setTime(dateValue);
			
			long timeValue = gDate.getTimeInMillis();
			
			eaDate.setValue(new Timestamp(timeValue));
			operationsBroker.getElementAttributeDateOperation().store(eaDate);
		} catch (Exception e) {
			try {
				throw new BatchObjectCreateException(BatchOperationsElementAttribute.OBJECT_TYPE, value, "bmf.header.attribute.date.txt",
						errorBroker.getCurrentLineNumber());
			} catch (BatchObjectCreateException boce) {
				logger.error(boce);
				throw new BatchIgnoreExceptionException(boce.getMessage());
			}
		}
	}

	/**
	 * Fetches the attribute through the shared lookup helper, then deletes it; a failed delete is
	 * reported with a key built from the element and attribute ids.
	 */
	public static void deleteDateAttribute(String attributeId, String elementId, String cultureId, String whileString,
			OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {
		ElementAttributeDate eaDate = (ElementAttributeDate) BatchBrokerUtilAttribute.getElementAttribute(
				3, elementId, attributeId, cultureId, null, whileString, operationsBroker,
				errorBroker);
		try {
			operationsBroker.getElementAttributeDateOperation().delete(eaDate);
		} catch (Exception e) {
			try {
				// A date attribute is identified by its element and attribute alone, so the third
				// key part is null.
				throw new BatchObjectDeleteException(OBJECT_TYPE_DATE, BatchOperationsUtil.concatKeys(eaDate
						.getElementId(), eaDate.getAttributeId(), null), "bmf.header.attribute.date.txt",
						errorBroker.getCurrentLineNumber());
			} catch (BatchObjectDeleteException bode) {
				logger.error(bode);
				throw new BatchIgnoreExceptionException(bode.getMessage());
			}
		}
	}

	/**
	 * Changes the value of an existing date attribute: the attribute is fetched first, then given
	 * the parsed value and stored again. Unlike create, a bad date here is reported as a modify
	 * error keyed by the element and attribute ids, not by the rejected text.
	 */
	public static void modifyDateAttribute(String attributeId, String elementId, String cultureId, String whileString,
			String value, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {
		Date dateValue = null;
		GregorianCalendar gDate = new GregorianCalendar();
		ElementAttributeDate eaDate = (ElementAttributeDate) BatchBrokerUtilAttribute.getElementAttribute(
				3, elementId, attributeId, cultureId, null, whileString, operationsBroker,
				errorBroker);
		try {
			// The same strict parse as in createDateAttribute, so a value such as 02/30/2024 also
			// fails here.
			dateValue = sdf.parse(value);
			gDate.setTime(dateValue);
			
			long timeValue = gDate.getTimeInMillis();
			
			eaDate.setValue(new Timestamp(timeValue));
			operationsBroker.getElementAttributeDateOperation().store(eaDate);
		} catch (Exception e) {
			try {
				throw new BatchObjectModifyException(OBJECT_TYPE_DATE, BatchOperationsUtil.concatKeys(eaDate
						.getElementId(), eaDate.getAttributeId(), null), "bmf.header.attribute.date.txt",
						errorBroker.getCurrentLineNumber());
			} catch (BatchObjectModifyException bome) {
				logger.error(bome);
				throw new BatchIgnoreExceptionException(bome.getMessage());
			}
		}
	}

}
