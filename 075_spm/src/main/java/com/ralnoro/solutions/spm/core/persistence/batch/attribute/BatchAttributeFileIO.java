/*
 * Reads and writes the attribute rows of a batch data file. It parses CSV tokens into
 * BatchElementAttributeBean objects, validates them against the batch and the element store, and
 * writes header and result rows. Create rows have four columns and operation code 4; they go
 * through parseNewElementAttributeData and then additionalValidationCreate. Modify-file rows carry
 * operation code 1, 2 or 3, which both parseModifyElementAttributeData and
 * additionalValidationModify dispatch on. Category 5 attributes link to another element, named
 * either by a GUID checked through the OperationsObjectBroker or by a batch reference number
 * resolved through the batch element data; other categories carry a cell value.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.attribute;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementAttributeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.element.util.BatchElementData;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchElementAttributeCategoryException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchGenericValueException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchInvalidElementIDException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.apache.log4j.Logger;

/**
 * Holds only static members. The only shared state is the logger and the date format, so each
 * method takes all of its per-row context from its arguments: bean, tokens, data bean and brokers.
 */
public class BatchAttributeFileIO extends BatchOperationsFileIO
{
    private static Logger logger = Logger.getLogger(BatchAttributeFileIO.class.getName());

    /**
     * Column counts of the two header layouts written by writeAttributeHeader; result rows from
     * writeElementAttrResultsData always use the modify count of 8.
     */
    public static final int ATTRIBUTE_HEADERS_MODIFY = 8;
    public static final int ATTRIBUTE_HEADERS_CREATE = 4;

    // new attribute field and column positions
    public static final int ATTRIBUTE_NEWATTRIBUTE_MINCOLS = 4;
    /**
     * Create-row layout: column 0 is the element's batch reference number, 1 the category, 2 the
     * label, and 3 the cell value, or for category 5 the reference number of the linked element.
     */
    public static final int DFILE_POS_NEWATTRIBUTE_EID = 0;
    public static final int DFILE_POS_NEWATTRIBUTE_CATEGORY = 1;
    public static final int DFILE_POS_NEWATTRIBUTE_CLABEL = 2;
    public static final int DFILE_POS_NEWATTRIBUTE_VALUE = 3;

    // modify attribute field and column positions
    public static final int ATTRIBUTE_MODIFYATTRIBUTE_MINCOLS = 7;
    /**
     * Modify-row layout. Column 7 holds the originally linked element's id and is read only for
     * category 5 modify and delete rows, which is why the minimum column count is 7 rather than 8.
     */
    public static final int DFILE_POS_MODIFYATTRIBUTE_OP = 0;
    public static final int DFILE_POS_MODIFYATTRIBUTE_EID = 1;
    public static final int DFILE_POS_MODIFYATTRIBUTE_ENAME = 2;
    public static final int DFILE_POS_MODIFYATTRIBUTE_CNAME = 3;
    public static final int DFILE_POS_MODIFYATTRIBUTE_CATEGORY = 4;
    public static final int DFILE_POS_MODIFYATTRIBUTE_CLABEL = 5;
    public static final int DFILE_POS_MODIFYATTRIBUTE_VALUE = 6;
    public static final int DFILE_POS_MODIFYATTRIBUTE_LINKED_EID = 7;

    /**
     * Resource keys. OBJECT_TYPE is passed to the parsing helpers and to most error exceptions as
     * the row's object type, while DATA_FILE_TYPE is used for the invalid-element-id errors.
     */
    public final static String OBJECT_TYPE = "bmf.object.type.attribute.txt";
    public final static String DATA_FILE_TYPE = "bmf.object.input.file.attribute.txt";

    private static final String OUTPUT_FILE = "bmf.object.output.file.attribute.txt";

    /**
     * Shared MM/dd/yyyy parser for category 3 values. The static block turns leniency off once,
     * before any use, so impossible dates such as month 02 day 30 are rejected rather than rolled
     * into the next month.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
    static
    {
        sdf.setLenient(false);
    }

    /**
     * Builds a create bean from a four-column row; the element is always identified by batch
     * reference number, never by GUID. For category 5, a fourth column of "7" is read as reference
     * number 7 of another element in the batch, and only turned into an id later by
     * additionalValidationCreate. For other categories it is read as a value of up to 65535
     * characters.
     */
    public static BatchElementAttributeBean parseNewElementAttributeData(boolean debug, String[] tok,
                    BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
                    throws BatchIgnoreExceptionException, IOException, SPMException
    {
        // The token-count check runs before any column is indexed, since tok[0] to tok[3] are read
        // below.
        checkTokenCount(2, tok, OBJECT_TYPE, ATTRIBUTE_NEWATTRIBUTE_MINCOLS, errorBroker);
        errorBroker.setCurrentTokenLength(ATTRIBUTE_NEWATTRIBUTE_MINCOLS);

        int category = -1;
        int refNum;
        String value = null;
        BatchElementAttributeBean bBean = new BatchElementAttributeBean();
        refNum = getReferenceNumber(OBJECT_TYPE, tok[0], "bmf.header.element.refnum.txt", false, errorBroker);
        bBean.setElementRefNumber(refNum);
        bBean.setGuidBased(false);
        String categoryString = getLabel(OBJECT_TYPE, tok[1], true, "bmf.header.attribute.category.txt", errorBroker);
        // The category is kept as an int code. additionalValidation rejects -1, and the result
        // writer maps 1 to 5 to TEXT, EMAIL, DATE, URL and ELEMENT TYPE.
        category = BatchAttributeUtil.getCategoryForString(categoryString);
        bBean.setCategory(category);
        String label = getLabel(OBJECT_TYPE, tok[2], true, "bmf.header.attribute.category.label.txt", errorBroker);
        bBean.setLabel(label);
        if (category == 5)
        {
            // get the referenced element's reference number
            refNum = getReferenceNumber(OBJECT_TYPE, tok[3], "bmf.header.cell.value.txt", false, errorBroker);
            bBean.setAssociatedElementRefNumber(refNum);
            bBean.setAssociatedElementGuidBased(false);
        }
        else
        {
            // get the cell value
            value = getValue(OBJECT_TYPE, tok[3], 65535, false, "bmf.header.cell.value.txt", errorBroker);
            bBean.setValue(value);
        }
        // Operation code 4 marks a create; additionalValidationCreate passes the same 4 into
        // additionalValidation.
        bBean.setOperationCode(4);

        return bBean;
    }

    /**
     * Builds a bean from one modify-file row. operationCode selects the column reader: 1 reads a
     * modify, 2 a delete, 3 an add. Any other code returns a bean holding only the operation code.
     */
    public static BatchElementAttributeBean parseModifyElementAttributeData(boolean debug, String[] tok,
                    int operationCode, BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
                    BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException, SPMException
    {
        BatchElementAttributeBean bBean = new BatchElementAttributeBean();
        // The code is set before parsing, so the bean carries it even when the switch matches no
        // case.
        bBean.setOperationCode(operationCode);
        checkTokenCount(2, tok, OBJECT_TYPE, ATTRIBUTE_MODIFYATTRIBUTE_MINCOLS, errorBroker);
        errorBroker.setCurrentTokenLength(ATTRIBUTE_MODIFYATTRIBUTE_MINCOLS);

        switch (operationCode)
        {
        case 1:
            getAttributeModify(bBean, tok, dataBean, errorBroker);
            break;
        case 2:
            getAttributeDelete(bBean, tok, dataBean, errorBroker);
            break;
        case 3:
            getAttributeAdd(bBean, tok, dataBean, errorBroker);
            break;
        }
        return bBean;
    }

    /**
     * Writes the header row: either the 8-column modify layout, which matches the result rows, or
     * the 4-column create layout matching the create-row positions. Each label is looked up
     * through RB by its key.
     */
    public static void writeAttributeHeader(CSVWriter writer, boolean isCreate) throws Exception
    {
        int i = 0;
        int len = 0;
        String[] headers;

        if (!isCreate)
        {
            len = ATTRIBUTE_HEADERS_MODIFY;
            headers = new String[len];
            headers[i++] = RB.getString("bmf.header.operation.code.txt");
            headers[i++] = RB.getString("bmf.header.element.id.txt");
            headers[i++] = RB.getString("bmf.header.element.name.txt");
            headers[i++] = RB.getString("bmf.header.container.name.txt");
            headers[i++] = RB.getString("bmf.header.attribute.category.txt");
            headers[i++] = RB.getString("bmf.header.attribute.category.label.txt");
            headers[i++] = RB.getString("bmf.header.cell.value.txt");
            headers[i++] = RB.getString("bmf.header.attribute.linked.element.orig.txt");
        }
        else
        {
            len = ATTRIBUTE_HEADERS_CREATE;
            headers = new String[len];
            headers[i++] = RB.getString("bmf.header.element.id.txt");
            headers[i++] = RB.getString("bmf.header.attribute.category.txt");
            headers[i++] = RB.getString("bmf.header.attribute.category.label.txt");
            headers[i++] = RB.getString("bmf.header.cell.value.txt");
        }
        writer.writeNext(headers, len);
    }

    /**
     * Fills the caller's lineData array, which must hold at least 8 entries, and writes one
     * 8-column row in the modify layout. Column 0 holds the migrate operation code when migrating
     * and a blank otherwise. displayShort selects the numeric category code, e.g. "3", instead of
     * its name, "DATE".
     */
    public static void writeElementAttrResultsData(CSVWriter writer, String[] lineData, BatchDataBean dataBean,
                    BatchElementAttributeBean bBean, BatchOutputSPMDataBean outputBean, boolean displayShort) throws Exception
    {
        int j = 0;
        if (dataBean.isMigrate())
            lineData[j++] = OPCODE_FOR_MIGRATE;
        else
            lineData[j++] = " ";
        lineData[j++] = bBean.getId();
        lineData[j++] = bBean.getElementName();
        lineData[j++] = bBean.getContainerName();
        int category = bBean.getCategory();
        switch (category)
        {
        case 5:
            if (displayShort)
                lineData[j++] = "5";
            else
                lineData[j++] = "ELEMENT TYPE";
            break;
        case 4:
            if (displayShort)
                lineData[j++] = "4";
            else
                lineData[j++] = "URL";
            break;
        case 3:
            if (displayShort)
                lineData[j++] = "3";
            else
                lineData[j++] = "DATE";
            break;
        case 2:
            if (displayShort)
                lineData[j++] = "2";
            else
                lineData[j++] = "EMAIL";
            break;
        case 1:
            if (displayShort)
                lineData[j++] = "1";
            else
                lineData[j++] = "TEXT";
            break;
        }
        lineData[j++] = bBean.getLabel();
        // For linked attributes, the value column shows the original linked element id only when
        // migrating, and the last column always holds that id. Other categories put the cell value
        // in column 6 and leave the link column blank.
        if (category == 5)
        {
            if (!dataBean.isMigrate())
            {
                lineData[j++] = " ";
            }
            else
            {
                lineData[j++] = bBean.getOriginalAssociatedElementId();
            }
            lineData[j++] = bBean.getOriginalAssociatedElementId();
        }
        else
        {
            // The value is passed through convertNulls and then stripNewlines before being
            // written, with the output bean's utility buffer used as scratch space.
            lineData[j++] = stripNewlines(convertNulls(bBean.getValue()), outputBean.getUtilBuffer());
            lineData[j++] = " ";
        }
        writer.writeNext(lineData, ATTRIBUTE_HEADERS_MODIFY);
    }

    /**
     * Reads a delete row. The element is always taken as a GUID-based id and no value column is
     * read. For category 5, the original linked element id from column 7 is kept so that
     * additionalValidationModify can confirm the element exists.
     */
    private static void getAttributeDelete(BatchElementAttributeBean bBean, String[] tok, BatchDataBean dataBean,
                    BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException
    {
        String id = getValue(OBJECT_TYPE, tok[DFILE_POS_MODIFYATTRIBUTE_EID], 65535, false, "bmf.header.element.id.txt", errorBroker);
        bBean.setElementId(id);
        bBean.setGuidBased(true);
        String categoryString = getLabel(OBJECT_TYPE, tok[DFILE_POS_MODIFYATTRIBUTE_CATEGORY], false, "bmf.header.attribute.category.txt", errorBroker);
        int category = BatchAttributeUtil.getCategoryForString(categoryString);
        bBean.setCategory(category);
        String label = getLabel(OBJECT_TYPE, tok[DFILE_POS_MODIFYATTRIBUTE_CLABEL], false, "bmf.header.attribute.category.label.txt", errorBroker);
        bBean.setLabel(label);
        if (category == 5)
        {
            // A row with no column 7 is passed to the blank-value check with an empty string as
            // the linked-element value.
            if (tok.length <= DFILE_POS_MODIFYATTRIBUTE_LINKED_EID)
                checkForGenericValueBlankValues(OBJECT_TYPE, "", "bmf.header.attribute.linked.element.orig.txt", errorBroker);
            String linkedElementID = getValue(OBJECT_TYPE, tok[DFILE_POS_MODIFYATTRIBUTE_LINKED_EID], 65535, false,
                            "bmf.header.attribute.linked.element.orig.txt", errorBroker);
            bBean.setOriginalAssociatedElementId(linkedElementID);
        }
    }

    /**
     * Reads a modify row the same way as a delete row, plus the value column. For category 5, the
     * value is taken as the new linked element's id, which additionalValidationModify checks with
     * validateLinkedElement, and column 7 as the original link.
     */
    private static void getAttributeModify(BatchElementAttributeBean bBean, String[] tok, BatchDataBean dataBean,
                    BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException
    {
        String id = getValue(OBJECT_TYPE, tok[DFILE_POS_MODIFYATTRIBUTE_EID], 65535, false, "bmf.header.element.id.txt", errorBroker);
        bBean.setElementId(id);
        bBean.setGuidBased(true);
        String categoryString = getLabel(OBJECT_TYPE, tok[DFILE_POS_MODIFYATTRIBUTE_CATEGORY], false, "bmf.header.attribute.category.txt", errorBroker);
        int category = BatchAttributeUtil.getCategoryForString(categoryString);
        bBean.setCategory(category);
        String label = getLabel(OBJECT_TYPE, tok[DFILE_POS_MODIFYATTRIBUTE_CLABEL], false, "bmf.header.attribute.category.label.txt", errorBroker);
        bBean.setLabel(label);
        String value = getValue(OBJECT_TYPE, tok[DFILE_POS_MODIFYATTRIBUTE_VALUE], 65535, false, "bmf.header.cell.value.txt", errorBroker);
        bBean.setValue(value);
        if (category == 5)
        {
            if (tok.length <= DFILE_POS_MODIFYATTRIBUTE_LINKED_EID)
                checkForGenericValueBlankValues(OBJECT_TYPE, "", "bmf.header.attribute.linked.element.orig.txt", errorBroker);
            String linkedElementID = getValue(OBJECT_TYPE, tok[DFILE_POS_MODIFYATTRIBUTE_LINKED_EID], 65535, false,
                            "bmf.header.attribute.linked.element.orig.txt", errorBroker);
            bBean.setOriginalAssociatedElementId(linkedElementID);
        }
    }

    /**
     * Reads an add row. Outside migration, both the element and the linked element may be given
     * either as a GUID or as a batch reference number, and isAGUID decides which: a plain "12"
     * becomes reference number 12, while a GUID string is kept as an id. When migrating, both are
     * always taken as ids.
     */
    private static void getAttributeAdd(BatchElementAttributeBean bBean, String[] tok, BatchDataBean dataBean,
                    BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException
    {
        // The element column is checked for a blank value before isAGUID inspects it or any reader
        // parses it.
        checkForGenericValueBlankValues(OBJECT_TYPE, tok[DFILE_POS_MODIFYATTRIBUTE_EID], "bmf.header.element.id.txt", errorBroker);
        int refNum;
        if (dataBean.isMigrate())
        {
            String id = getValue(OBJECT_TYPE, tok[DFILE_POS_MODIFYATTRIBUTE_EID], 65535, false,
                            "bmf.header.element.id.txt", errorBroker);
            bBean.setElementId(id);
            bBean.setGuidBased(true);
        }
        else
        {
            if (!BatchOperationsUtil.isAGUID(tok[DFILE_POS_MODIFYATTRIBUTE_EID]))
            {
                refNum = getReferenceNumber(OBJECT_TYPE, tok[DFILE_POS_MODIFYATTRIBUTE_EID], "bmf.header.element.id.txt", false, errorBroker);
                bBean.setElementRefNumber(refNum);
                bBean.setGuidBased(false);
            }
            else
            {
                // the element id is given as a guid
                String id = getValue(OBJECT_TYPE, tok[DFILE_POS_MODIFYATTRIBUTE_EID], 65535, false,
                                "bmf.header.element.id.txt", errorBroker);
                bBean.setElementId(id);
                bBean.setGuidBased(true);
            }
        }
        String categoryString = getLabel(OBJECT_TYPE, tok[DFILE_POS_MODIFYATTRIBUTE_CATEGORY], false, "bmf.header.attribute.category.txt", errorBroker);
        int category = BatchAttributeUtil.getCategoryForString(categoryString);
        bBean.setCategory(category);
        String label = getLabel(OBJECT_TYPE, tok[DFILE_POS_MODIFYATTRIBUTE_CLABEL], false, "bmf.header.attribute.category.label.txt", errorBroker);
        bBean.setLabel(label);
        if (category == 5)
        {
            // The link column gets the same blank check before isAGUID decides how to read it.
            checkForGenericValueBlankValues(OBJECT_TYPE, tok[DFILE_POS_MODIFYATTRIBUTE_VALUE], "bmf.header.cell.value.txt", errorBroker);
            if (dataBean.isMigrate() || BatchOperationsUtil.isAGUID(tok[DFILE_POS_MODIFYATTRIBUTE_VALUE]))
            {
                // when migrating, or when the cell value is a guid, the linked element is guid-based
                String linkedElementID = getValue(OBJECT_TYPE, tok[DFILE_POS_MODIFYATTRIBUTE_VALUE],
                                65535, false, "bmf.header.cell.value.txt", errorBroker);
                bBean.setAssociatedElementId(linkedElementID);
                bBean.setAssociatedElementGuidBased(true);
            }
            else
            {
                // get the linked element's ref num from the cell value
                refNum = getReferenceNumber(OBJECT_TYPE, tok[DFILE_POS_MODIFYATTRIBUTE_VALUE], "bmf.header.cell.value.txt", false,
                                errorBroker);
                bBean.setAssociatedElementRefNumber(refNum);
                bBean.setAssociatedElementGuidBased(false);
            }
        }
        else
        {
            // get the cell value
            String value = getValue(OBJECT_TYPE, tok[DFILE_POS_MODIFYATTRIBUTE_VALUE], 65535, false, "bmf.header.cell.value.txt",
                            errorBroker);
            bBean.setValue(value);
        }
    }

    /**
     * Second pass for a bean from parseNewElementAttributeData. It runs the shared checks with
     * operation code 4; for category 5 it then replaces the stored associated reference number
     * with the linked element's id found in the batch element data.
     */
    public static void additionalValidationCreate(BatchElementAttributeBean bBean, String cultureId, BatchDataBean dataBean,
                    OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException
    {
        int category = bBean.getCategory();
        additionalValidation(4, bBean, cultureId, category, dataBean, operationsBroker,
                        errorBroker);
        if (category == 5)
        {
            // get the associated element's id
            String elementId = validateAssociatedElementReferenceNumber(bBean, dataBean.getElementData(), errorBroker);
            bBean.setAssociatedElementId(elementId);
        }
    }

    /**
     * Second pass for a modify-file bean. After the shared checks, category 5 links are checked by
     * operation: a modify checks both the original link and the new one held in the value, a
     * delete checks only the original, and an add checks or resolves the new link depending on how
     * it was given.
     */
    public static void additionalValidationModify(BatchElementAttributeBean bBean, int operationCode, String cultureId,
                    BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
                    throws BatchIgnoreExceptionException, IOException
    {
        int category = bBean.getCategory();
        additionalValidation(operationCode, bBean, cultureId, category, dataBean, operationsBroker,
                        errorBroker);
        if (category == 5)
        {
            switch (operationCode)
            {
            case 1:
                validateOriginalLinkedElement(bBean.getOriginalAssociatedElementId(), operationsBroker, errorBroker);
                validateLinkedElement(bBean.getValue(), operationsBroker, errorBroker);
                break;
            case 2:
                validateOriginalLinkedElement(bBean.getOriginalAssociatedElementId(), operationsBroker, errorBroker);
                break;
            case 3:
                validateAssociateElementAdd(bBean, dataBean, operationsBroker, errorBroker);
                break;
            }
        }
    }

    /**
     * GUID links are looked up in the element store. Reference-number links must match an element
     * in the batch element data, and the bean's associated id is set to that element's id.
     */
    private static void validateAssociateElementAdd(BatchElementAttributeBean bBean, BatchDataBean dataBean,
                    OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException
    {
        if (bBean.isAssociatedElementGuidBased())
        {
            validateLinkedElement(bBean.getAssociatedElementId(), operationsBroker, errorBroker);
        }
        else
        {
            String elementId = validateAssociatedElementReferenceNumber(bBean, dataBean.getElementData(), errorBroker);
            bBean.setAssociatedElementId(elementId);
        }
    }

    /**
     * Looks the id up through the element operation; an exception from the lookup is logged and
     * treated the same as no element found. Either case raises BatchIgnoreExceptionException.
     */
    private static void validateLinkedElement(String elementId, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
                    throws BatchIgnoreExceptionException, IOException
    {
        boolean err = false;
        Element element=null;
        try
        {
            element = operationsBroker.getElementOperation().getElementWithId(elementId);
        }
        catch (Exception e)
        {
            logger.error(e);
            err=true;
        }
        if(!err && element != null){
            // valid!
        } else {
            // The specific exception only carries the line number and the localized header and
            // message. It is thrown, caught at once, logged, and its message rethrown as
            // BatchIgnoreExceptionException, which along with IOException is all that callers
            // declare.
            try
            {
                throw new BatchInvalidElementIDException(DATA_FILE_TYPE, errorBroker.getCurrentLineNumber(), RB
                                .getString("bmf.header.element.link.txt"),
                                RB.getString("bmf.emsg.element.attribute.invalid.element.id.txt"));
            }
            catch (BatchInvalidElementIDException biee)
            {
                logger.error(biee);
                throw new BatchIgnoreExceptionException(biee.getMessage());
            }
        }
    }

    /**
     * Same check as validateLinkedElement, but the error is reported under the
     * original-linked-element header.
     */
    private static void validateOriginalLinkedElement(String elementId, OperationsObjectBroker operationsBroker,
                    BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException
    {
        boolean err = false;
        Element element = null;
        try
        {
            element = operationsBroker.getElementOperation().getElementWithId(elementId);
        }
        catch (Exception e)
        {
            logger.error(e);
            err = true;
        }
        if (!err && element != null)
        {
            // valid!
        }
        else
        {
            try
            {
                throw new BatchInvalidElementIDException(DATA_FILE_TYPE, errorBroker.getCurrentLineNumber(), RB
                                .getString("bmf.header.attribute.linked.element.orig.txt"),
                                RB.getString("bmf.emsg.element.attribute.invalid.element.id.txt"));
            }
            catch (BatchInvalidElementIDException biee)
            {
                logger.error(biee);
                throw new BatchIgnoreExceptionException(biee.getMessage());
            }
        }
    }

    /**
     * Shared checks for every operation. The element id is taken from the cache bean's current
     * element, overwriting any id parsed from the row, so the cache must already point at this
     * row's element. The attribute id is resolved from that element's type, the label and
     * cultureId before the delete early return, so deletes get it too.
     */
    private static void additionalValidation(int operationCode, BatchElementAttributeBean bBean, String cultureId, int category, BatchDataBean dataBean,
                    OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException
    {
        bBean.setElementId(dataBean.getCacheBean().getCurrentElementId());
        String attributeId = BatchAttributeUtil.getAttributeId(dataBean.getCacheBean().getCurrentElement().getElementTypeId(), bBean.getLabel(),
                        cultureId, "bmf.imsg.while.validating.element.attributes.txt", dataBean, operationsBroker, errorBroker);
        // Set the attribute id in the bean object
        bBean.setAttributeId(attributeId);
        // no additional validation for delete operations
        if (operationCode == 2)
            return;

        // Category -1 is rejected for every operation except delete, which has already returned.
        if (category == -1)
        {
            try
            {
                throw new BatchElementAttributeCategoryException(OBJECT_TYPE, errorBroker.getCurrentLineNumber(), "bmf.header.attribute.category.txt");
            }
            catch (BatchElementAttributeCategoryException bace)
            {
                logger.error(bace);
                throw new BatchIgnoreExceptionException(bace.getMessage());
            }
        }

        // Only dates (category 3) get a format check here; other categories need nothing further
        // at this step.
        switch (category)
        {
        case 3:
            // date - check against the required date format
            String value = bBean.getValue();
            try
            {
                // Parse only checks that a leading MM/dd/yyyy date exists; the format is strict,
                // so values like 13/45/2020 fail, but trailing text after the date is ignored.
                sdf.parse(value);
            }
            catch (ParseException pe)
            {
                // A parse failure is reported as a date-format error on the cell value column,
                // then rethrown in the usual way.
                try
                {
                    throw new BatchGenericValueException(OBJECT_TYPE, value, errorBroker.getCurrentLineNumber(), "bmf.emsg.date.format.txt",
                                    "bmf.header.cell.value.txt");
                }
                catch (BatchGenericValueException bgve)
                {
                    logger.error(bgve);
                    throw new BatchIgnoreExceptionException(bgve.getMessage());
                }
            }
            break;
        }
    }

    /**
     * Resolves a batch reference number to an element id through getElement on the batch element
     * data. If no element matches, for example reference number 99 when the batch holds no element
     * 99, an invalid-refnum error is raised; otherwise the matching bean's getId value is
     * returned.
     */
    private static String validateAssociatedElementReferenceNumber(BatchElementAttributeBean bBean,
                    BatchElementData elementData, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException
    {
        BatchElementBean elementBean = elementData.getElement(bBean.getAssociatedElementRefNumber());
        if (elementBean == null)
        {
            try
            {
                throw new BatchInvalidElementIDException(DATA_FILE_TYPE, errorBroker.getCurrentLineNumber(), RB
                                .getString("bmf.header.element.link.refnum.txt"),
                                RB.getString("bmf.emsg.element.attribute.invalid.element.refnum.txt"));
            }
            catch (BatchInvalidElementIDException biee)
            {
                logger.error(biee);
                throw new BatchIgnoreExceptionException(biee.getMessage());
            }
        }
        return elementBean.getId();
    }

}
