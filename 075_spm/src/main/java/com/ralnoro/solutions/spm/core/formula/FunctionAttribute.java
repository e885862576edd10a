/*
 * Evaluates the attribute formula function and always answers with a string. UtilFunction parses
 * the token arguments into element, attribute, column and period ids; an attribute-value reference
 * is resolved by asking the Attribute for its kind and reading the matching text, date, link/email
 * or key record for the element, while an object reference reads the cell's metric text through
 * the callback. Every lookup that finds nothing leaves the result as the empty string, so the
 * engine never receives null from this function.
 */
package com.ralnoro.solutions.spm.core.formula;

import com.ralnoro.solutions.formula.FormulaCallBackInterface;
import com.ralnoro.solutions.spm.core.persistence.domain.Attribute;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeDate;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeKey;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeLinkEmail;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeText;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.operations.AttributeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeDateOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeKeyOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeLinkEmailOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeTextOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.text.SASDateTimeFormat;

import java.util.List;

import org.apache.log4j.Logger;

public final class FunctionAttribute {

    private static final Logger logger = Logger.getLogger(FunctionAttribute.class);

    private FunctionAttribute() {

    }

    /**
     * Attribute value getting function.
     */
    public static String attribute(FormulaCallBackInterface callBack,
                                   String[] tokenSymbolNames,
                                   String[] tokenSymbolValues)
            throws Exception {

        // The engine hands over its callback through the generic interface, but this function
        // needs FormulaCallback and a FormulaExecutionInfo as client info; any other object makes
        // these casts throw ClassCastException.
        FormulaCallback cb = (FormulaCallback) callBack;
        FormulaExecutionInfo execInfo = ((FormulaExecutionInfo) cb.getClientInfo());
        // The assertion is checked only when the JVM runs with assertions enabled.
        assert null != execInfo : "Null formula execution info.";

        UtilFunction utilFunc = new UtilFunction(cb, tokenSymbolNames, tokenSymbolValues);

        // The empty string is the shared default returned by every branch that finds no value.
        String retVal = "";
        String elementId = utilFunc.getElementId();

        // An attribute-value reference is tested first, so tokens that also qualify as an object
        // reference are handled as an attribute.
        if (utilFunc.isAttributeValueRef()) {
            String attributeId = utilFunc.getAttributeId();
            // cannot do much with a null attribute id here
            if (attributeId == null) {
                return retVal;
            }
            AttributeOperation ao = new AttributeOperation(utilFunc.getSessionContext());

            Attribute attr = ao.getAttributeForId(attributeId);


            // Kinds are tried in the order text, date, link/email, key; an attribute that matches
            // none of them, meaning a non-GUID element type that is also not text, date or
            // link/email, yields the empty string.
            if (attr.isTextType()) {
                ElementAttributeTextOperation eaop = new ElementAttributeTextOperation(utilFunc.getSessionContext());
                // If there are no languages defined, then getLanguageId will be null
                if (cb.getLanguageId() != null) {
                    ElementAttributeText ead = eaop.getElementAttributeTextForElementAndAttribute(elementId, attributeId,
                                                                                                  cb.getLanguageId());
                    if ((ead != null) && (ead.getValue() != null)) {
                        retVal = ead.getValue();
                    }
                }
            } else if (attr.isDateType()) {
                ElementAttributeDateOperation eaop =
                        new ElementAttributeDateOperation(utilFunc.getSessionContext());
                ElementAttributeDate ead = eaop.getElementAttributeDateForElementAndAttribute(elementId, attributeId);
                if ((ead != null) && (ead.getValue() != null)) {
                    // Dates are returned as a SAS date number in decimal text: the stored Date's
                    // epoch milliseconds go through convertDateToSASDate and then Long.toString.
                    long dateVal = convertDateToSASDate(ead.getValue().getTime());
                    retVal = Long.toString(dateVal);
                }

            } else if (attr.isLinkEmailType()) {
                ElementAttributeLinkEmailOperation eaop =
                        new ElementAttributeLinkEmailOperation(utilFunc.getSessionContext());
                ElementAttributeLinkEmail ead =
                        eaop.getElementAttributeLinkEmailForElementAndAttribute(elementId,
                                                                                attributeId);
                if ((ead != null) && (ead.getValue() != null)) {
                    retVal = ead.getValue();
                }
                // processing key attribute
            } else if (!attr.isOfNonGuidElementType()) {
                ElementAttributeKeyOperation eaop =
                        new ElementAttributeKeyOperation(utilFunc.getSessionContext());
                List eaks = eaop.getElementAttributeKeysForElementId(elementId, attributeId);
                if (eaks.size() != 0) {
                    ElementAttributeKey eak = (ElementAttributeKey) eaks.get(0);
                    String instanceId = eak.getInstanceId();
                    if (instanceId != null) {
                        ElementOperation eop = new ElementOperation(utilFunc.getSessionContext());
                        Element elem = eop.getElementWithId(instanceId);
                        if (elem != null) {
                            retVal = elem.getName();
                        }
                    }
                }
            }

        } else if (utilFunc.isObjectRef()) {
            String periodId = utilFunc.getPeriodId();
            String columnId = utilFunc.getColumnId();
            // cannot do much with nulls here
            if ((elementId != null) && (columnId != null) && (periodId != null)) {
                // The cell is fetched through the callback, the same access path the other formula
                // functions use for cell values.
                ElementColumn ec = cb.getElementColumnFor(elementId, columnId, periodId);
                if ((ec != null) && (ec.getMetricTextValue() != null)) {
                    retVal = ec.getMetricTextValue();
                }
            }
        }

        // The guard keeps the message string from being built when debug logging is off.
        if (logger.isDebugEnabled()) {
            logger.debug(" attribute function return value = " + retVal);
        }

        return retVal;
    }



    /**
     * Converts Java epoch milliseconds to a SAS date through SASDateTimeFormat; the result is a
     * SAS date value, not milliseconds.
     */
    private static long convertDateToSASDate(long attributeDate) {

        // The cast to long drops any fractional part of the converted value.
        long sasDate = (long) (SASDateTimeFormat.javaDateToSASDate(attributeDate));
        return sasDate;
    }
}
