package com.ralnoro.solutions.spm.core.persistence.batch.setup.elementtype;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementTypeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchSetupBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectNotFoundException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Helper methods for processing Element Type lines of BMF data
 * and for looking up Element Types currently being worked with.
 *
 */
public class BatchBrokerUtilElementType {

	static private Logger logger = Logger.getLogger(BatchBrokerUtilElementType.class.getName());

	/**
	 * Process a line of BMF data for the creation of a new Element Type object.
	 * @param tok (String[]) - A parsed line of BMF data
	 * @param setupBean - Holds the data for this line
	 * @param dataBean - Holds all the data that has been parsed so far
	 * @param operationsBroker - Provides access to the operations needed to process this data
	 * @param errorBroker - Used to register errors that occur during processing
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 * @throws SPMException
	 */
	static public void processElementTypeCreate(
			String[] tok, 
			BatchSetupBean setupBean,
			BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException, SPMException {

		boolean debug = logger.isDebugEnabled();
		// If the data line is not valid, exception will be thrown and process skipped
		BatchElementTypeFileIO.parseNewElementTypeData(debug, tok, setupBean, operationsBroker, dataBean, errorBroker);
		// Being here means the data was filed in
		// Do additional checks that could not be done prior to data being filled in
		BatchElementTypeFileIO.additionalValidationCreate(setupBean, dataBean.getSetupData(), operationsBroker, dataBean, errorBroker);
		// Create and save the object
		operationsBroker.getBMFElementTypeOperation().createElementType(debug, setupBean, dataBean, operationsBroker, errorBroker);
	}

	/**
	 * Process a line of BMF data for the modification of an Element Type object.
	 * @param tok (String[]) - A parsed line of BMF data
	 * @param lineNumber - The line number being processed (for error reporting)
	 * @param dataBean - Holds all the data that has been parsed so far
	 * @param operationsBroker - Provides access to the operations needed to process this data
	 * @param errorBroker - Used to register errors that occur during processing
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 * @throws SPMException
	 */
	static public void processElementTypeModify(
			String[] tok,
			int lineNumber,
			BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException, SPMException {

		// Operation code 5 makes this line a no-op: it returns before the token count is checked,
		// so a short line with that code is accepted without error.
		int operationCode = BatchOperationsFileIO.getOperationCode(BatchOperationsElementTypeOperation.OBJECT_TYPE, tok[1], "bmf.header.operation.code.txt", errorBroker);
		if (operationCode == 5) {
			return; // no-op
		}
		// The token count is checked before any parsing, so a line with the wrong number of fields
		// is rejected before a setup bean is built or the database is touched.
		BatchOperationsUtil.checkTokenCount(5, tok, BatchOperationsElementTypeOperation.OBJECT_TYPE, 12, errorBroker);
		// The token length stays at 12 only while this line is processed. It is reset to -1 at the
		// end, but an exception thrown in between leaves it at 12.
		errorBroker.setCurrentTokenLength(12);
		// New Element Type data
		BatchSetupBean setupBean = new BatchSetupBean(lineNumber, 5);
		// If the data line is not valid, exception will be thrown and process skipped
		BatchElementTypeFileIO.parseModifyElementTypeData(logger.isDebugEnabled(), tok, operationCode, setupBean, operationsBroker, dataBean, errorBroker);
		// Being here means the data was filed in
		// Do additional checks that could not be done prior to data being filled in
		BatchElementTypeFileIO.additionalValidationModify(setupBean, dataBean.getSetupData(), operationsBroker, dataBean, errorBroker);
		// Modify and save the object
		operationsBroker.getBMFElementTypeOperation().modifyElementType(logger.isDebugEnabled(), setupBean, dataBean, operationsBroker, errorBroker);
		// Only reached when parsing, validation and the modify all succeed; any exception above
		// skips this reset.
		errorBroker.setCurrentTokenLength(-1);
	}

	/**
	 * Finds an ElementType with the given name.
	 * @param template
	 * @param elementTypeName
	 * @param dataFile (String) - BMF Data file being processed
	 * @return
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	static public ElementType getElementTypeForName(
			Template template, 
			String elementTypeName, 
			String dataFile,
			OperationsObjectBroker operationsBroker, 
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		boolean err = false;
		boolean found;
		ElementType elementType = null;

		List eTypes = null;
		try {
			eTypes = operationsBroker.getElementTypeOperation().getElementTypesForTemplate(template.getId());
		} catch (Exception e) {
			logger.error(e);
			err = true;
		}

		// Makes sure list was good
		if (err || eTypes == null || eTypes.isEmpty()) {
			// The not-found exception is built and caught here only so it gets logged. The caller
			// only ever sees a BatchIgnoreExceptionException, which tells it to skip this line.
			try {
				// Throw error if no element types
				throw new BatchObjectNotFoundException(dataFile,
						"bmf.emsg.etype.list.notfound.txt",
						"bmf.imsg.while.etypes.txt",
						errorBroker.getCurrentLineNumber() );
			} catch (BatchObjectNotFoundException bonf) {
				logger.error(bonf);
				// found no match, ignore
				throw new BatchIgnoreExceptionException();
			}
		}

		// loop to find match
		String currentName = null;
		// Given element type name default culture
		String cultureId = template.getDefaultCultureId();
		// eTypes cannot be null or empty here, because the check above already threw in those
		// cases.
		int len = eTypes.size();
		found = false;
		// The loop stops at the first match, so elementType holds the matching entry. If nothing
		// matches, elementType ends up as the last entry examined, which is why the found check
		// below must stay in place before the return.
		for (int i = 0; i < len && !found; i++)
		{
			elementType = (ElementType)eTypes.get(i);
			// Names are compared in the template's default culture only. A name that exists only
			// in another culture is never matched.
			currentName = elementType.getName(cultureId);
			// compare to input element type name
			if (!Utility.isBlank(currentName))
			{
				// The match ignores case, so "Goal" and "GOAL" refer to the same element type.
				// With duplicate names, the first one in the list wins.
				if (currentName.equalsIgnoreCase(elementTypeName))
					found = true;
			} 
		}
		// This check keeps the stale last entry from being returned when no name matched.
		if (!found) {
			try {
				// throw error if nothing was found
				throw new BatchObjectNotFoundException(
						BatchOperationsElementTypeOperation.OBJECT_LIST,
						"bmf.emsg.etype.list.notfound.txt",
						"bmf.imsg.while.etypes.txt",
						errorBroker.getCurrentLineNumber());
			} catch (BatchObjectNotFoundException bonf) {
				logger.error(bonf);
				throw new BatchIgnoreExceptionException();
			}
		}
		// Reaching here means found is true, so this is never null.
		return elementType;
	}

	/**
	 * Given a reference number, find the Element Type currently being worked with
	 * @param refnum (int) Element Type Ref Num to be found
	 * @param elementTypeBeans (ArrayList) Data beans to be searched
	 * @return
	 */
	static public BatchElementTypeBean getElementTypeForRefnum(int refnum, ArrayList elementTypeBeans) {
		BatchSetupBean current;			// Instance of bean currently being evaluated
		BatchElementTypeBean etBean = null;	// Variable holding extracted data bean
		boolean found = false;			// Indicator of match found
		// Loop over beans
		Iterator iter = elementTypeBeans.iterator();
		while (iter.hasNext() && !found) {
			// grab bean
			current = (BatchSetupBean)iter.next();
			// if of correct object type
			if (current.getSpmObject() == 5) {
				etBean = current.getElementTypeBean();
				// If two element type beans share a ref num, only the first one is returned.
				if (refnum == etBean.getElementTypeRefNum())
					found = true;
			}
		}
		if (found)
			return etBean;
		else
			return null;
	}

	/**
	 * Given a Element Type Id, find the Element Type currently being worked with
	 * @param id (String) Element Type Id to be found
	 * @param elementTypeBeans (ArrayList) Data beans to be searched
	 * @return
	 */
	static public BatchElementTypeBean getElementTypeForId(String id, ArrayList elementTypeBeans) {
		BatchSetupBean current;			// Instance of bean currently being evaluated
		BatchElementTypeBean etBean = null;	// Variable holding extracted data bean
		boolean found = false;			// Indicator of match found
		// Loop over beans
		Iterator iter = elementTypeBeans.iterator();
		while (iter.hasNext() && !found) {
			// grab bean
			current = (BatchSetupBean)iter.next();
			// if of correct object type
			if (current.getSpmObject() == 5) {
				etBean = current.getElementTypeBean();
				// The id comparison ignores case. A bean with a null id would throw here, unlike
				// removeElementTypeById, which checks for null first.
				if (etBean.getId().equalsIgnoreCase(id))
					found = true;
			}
		}
		if (found)
			return etBean;
		else
			return null;
	}

	/**
	 * Given a reference number, find the Element Type currently being worked with
	 * and remove it from the list of data beans.  This is used to remove objects that fail
	 * creation in the database.
	 * @param refnum (int) Element Type Ref Num to be found
	 * @param elementTypeBeans (ArrayList) Data beans to be searched
	 */
	static public void removeElementTypeByRefnum(int refnum, ArrayList elementTypeBeans) {
		BatchSetupBean current;					// Instance of bean currently being evaluated
		BatchElementTypeBean etBean = null;	// Variable holding extracted data bean
		boolean found = false;					// Indicator of match found
		// The counter i tracks list positions across all beans, not just element types, so
		// removeIdx is the bean's real index in the list.
		int removeIdx = -1;				// index of bean to be removed
		int i = 0;								// Loop counter
		// Loop over beans
		Iterator iter = elementTypeBeans.iterator();
		while (iter.hasNext() && !found) {
			// grab bean
			current = (BatchSetupBean)iter.next();
			// if of correct object type
			if (current.getSpmObject() == 5) {
				etBean = current.getElementTypeBean();
				// Only the first bean with this ref num is removed. If a duplicate exists, it
				// stays in the list.
				if (etBean.getElementTypeRefNum() == refnum) {
					// found bean to remove, store index and break out of loop
					found = true;
					removeIdx = i;
				}
			}
			// increment loop counter
			i++;
		}
		// if a object found
		if (found)
			// remove it from the list
			elementTypeBeans.remove(removeIdx);
	}

	/**
	 * Given a Element Type Id, find the Element Type currently being worked with
	 * and remove it from the list of data beans.  This is used to remove objects that fail
	 * creation in the database.
	 * @param id (String) Element Type Id to be found
	 * @param elementTypeBeans (ArrayList) Data beans to be searched
	 */
	static public void removeElementTypeById(String id, ArrayList elementTypeBeans) {
		BatchSetupBean current;					// Instance of bean currently being evaluated
		BatchElementTypeBean etBean = null;	// Variable holding extracted data bean
		boolean found = false;					// Indicator of match found
		int removeIdx = -1;				// index of bean to be removed
		int i = 0;								// Loop counter
		// Loop over beans
		Iterator iter = elementTypeBeans.iterator();
		while (iter.hasNext() && !found) {
			// grab bean
			current = (BatchSetupBean)iter.next();
			// if of correct object type
			if (current.getSpmObject() == 5) {
				etBean = current.getElementTypeBean();
				// The null check skips beans with no stored id yet. Unlike getElementTypeForId,
				// this comparison is case-sensitive.
				if ((etBean.getElementTypeId() != null) && etBean.getElementTypeId().equals(id)) {
					// found bean to remove, store index and break out of loop
					found = true;
					removeIdx = i;
				}
			}
			// increment loop counter
			i++;
		}
		// if a object found
		if (found)
			// remove it from the list
			elementTypeBeans.remove(removeIdx);
	}
}
