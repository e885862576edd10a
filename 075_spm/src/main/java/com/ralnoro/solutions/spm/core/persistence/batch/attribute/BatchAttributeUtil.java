package com.ralnoro.solutions.spm.core.persistence.batch.attribute;

import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsGenericException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Attribute;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class BatchAttributeUtil {
    static Logger logger = Logger.getLogger(BatchAttributeUtil.class
            .getName());


    // Retrieve the Attribute category based on either the value from the CSV (e.g. 5) or the label (e.g. "TEXT")
    public static int getCategoryForString( String categoryValue) {
        // A null or blank value has no category and returns -1 before any logging or parsing.
        if ( Utility.isBlank(categoryValue) )
            return -1;

        boolean debug = logger.isDebugEnabled();
        // A GUID value is taken to name an element type, so it maps to category 5 without checking
        // the labels below.
        if ( BatchOperationsUtil.isAGUID(categoryValue) ) {
            if (debug) {
                logger.debug(BatchOperationsUtil.generateInfoMsg(
                        "bmf.imsg.attribute.category.equals.fmt",
                        "bmf.object.attribute.category.element.txt"));
            }
        return 5;
        }
        // The value is upper-cased once so that label matches ignore case; digit matches still
        // test the raw value.
        String categoryString = categoryValue.toUpperCase();
        if (debug) {
            String emsg = BatchOperationsUtil.generateInfoMsg(
                            "bmf.imsg.attribute.category.equals.fmt",
                            categoryString);
                    logger.debug(emsg);
        }
        // Stays -1 when neither a digit 1 to 5 nor a known label matches, for example "7" or
        // "NUMBER".
        int category =-1;
        if (categoryValue.equals("1") || categoryString.equals("TEXT")) {
            category = 1;
        } else if (categoryValue.equals("2") || categoryString.equals("EMAIL")) {
            category = 2;
        } else if (categoryValue.equalsIgnoreCase("3")
            || categoryString.equals("DATE")) {
            category = 3;
        } else if (categoryValue.equals("4") || categoryString.equals("LINK")
            || categoryValue.equalsIgnoreCase("4")
                || categoryString.equals("URL")) {
            category = 4;
        } else if (categoryValue.equals("5") || categoryString.equals("ELEMENT TYPE")) {
            category = 5;
        }
    return category;
    }

    /**
	 * Retrieve the ID of the Attribute with the specified label for the Element
	 * Type with the elementTypeId.
	 * @param elementTypeId
	 * @param label
	 * @param cultureId
	 * @param whileString
	 * @param dataBean
	 * @param operationsBroker
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	public static String getAttributeId(
			String elementTypeId, String label, String cultureId, String whileString, 
			BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {
		// This may replace the attribute list cached on dataBean, so later lookups for the same
		// element type reuse it.
		List attributes = getAttributeListForElementId(elementTypeId, dataBean,
				whileString, operationsBroker, errorBroker);
		String attributeId = getAttributeIdForName(attributes, label, cultureId, whileString, errorBroker);
		return attributeId;
	}

	/**
	 * Scan through the list of Attributes for the Attribute with a Name that matches
	 * the specified label.
	 * Assumes the supplied List of Attributes is populated.
	 * @param attributes
	 * @param label
	 * @param defaultLanguageId
	 * @param whileString
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	private static String getAttributeIdForName(List attributes, String label,
			String defaultLanguageId, String whileString,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {
		// The loop stops at the first match, so when two attributes share a name the earlier one
		// in the list wins.
		boolean found = false;
		Attribute attribute = null;
		
		Iterator iter = attributes.iterator();
		while (iter.hasNext() && (!found)) {
			attribute = (Attribute) iter.next();
			// Just going after the default name
			String name = attribute.getNameForCultureId(defaultLanguageId);
			if (name.equals(label)) {
				found = true;
			}
		}
		// When nothing matches, attribute still holds the last entry scanned, so this check must
		// come before returning its ID.
		if (!found) {
			String emsg = BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.attribute.name.fmt", label);
			try {
				// The generic exception is built only to be logged with the current line number,
				// then rethrown as the ignorable type so the caller's read loop moves on to the
				// next row.
				throw new BatchOperationsGenericException(emsg, whileString,
						errorBroker.getCurrentLineNumber());
			} catch (BatchOperationsGenericException boge) {
				logger.error(boge);
				throw new BatchIgnoreExceptionException(boge.getMessage());
			}
		}
		return attribute.getId();
	}

	/**
	 * Return the list of Attributes for the specified Element Type. If the current
	 * list of attributes match the elementTypeId param, we'll just return that list.
	 * @param elementTypeId
	 * @param dataBean
	 * @param whileString
	 * @param operationsBroker
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	private static List getAttributeListForElementId(String elementTypeId,
			BatchDataBean dataBean, String whileString,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {
		String currentElementType = dataBean.getCurrentElementTypeId();
		List attributes = null;
		
		// The cache is keyed on element type ID alone; a different ID reloads the list and
		// overwrites both cached values.
		if ((currentElementType != null) && elementTypeId.equals(currentElementType)) {
			attributes = dataBean.getCurrentAttributes();
		} else {
			// The type ID is stored before the fetch, so if the fetch fails the bean keeps the new
			// ID with the previous list until a later call replaces it.
			currentElementType = elementTypeId;
			dataBean.setCurrentElementTypeId(currentElementType);
			attributes = getAttributes(currentElementType, whileString,
					operationsBroker, errorBroker);
			dataBean.setCurrentAttributes(attributes);
		}
		return attributes;
	}


	/**
	 * Retrieve the List of Attributes for the Element Type with the specified elementTypeId.
	 * @param elementTypeId
	 * @param whileString
	 * @param operationsBroker
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	private static List getAttributes(String elementTypeId, String whileString,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {
		try {
			List attributes = operationsBroker.getAttributeOperation()
					.getAttributesForElementType(elementTypeId);
			return attributes;
		} catch (Exception e) {
			String emsg = BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.attribute.list.fmt", elementTypeId);
			try {
				throw new BatchOperationsGenericException(emsg, whileString);
			} catch (BatchOperationsGenericException boge) {
				logger.error(boge);
				throw new BatchIgnoreExceptionException(boge.getMessage());
			}
		}
	}

}
