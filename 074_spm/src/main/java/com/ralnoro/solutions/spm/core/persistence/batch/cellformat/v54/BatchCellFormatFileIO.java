package com.ralnoro.solutions.spm.core.persistence.batch.cellformat.v54;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCellFormatBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.element.util.BatchElementData;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchCellFormatException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchTokenUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.version.v54.BatchAttributeValidation;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumnDisplay;

import java.io.IOException;

import org.apache.log4j.Logger;

// This class implements batch functionality for Cellformatters
public class BatchCellFormatFileIO
    extends BatchOperationsFileIO
{

    // Declare logging.
    private static Logger logger = Logger.getLogger(BatchCellFormatFileIO.class
            .getName());

    /*
	 * 
	 * A cellformat add record requires 10 input tokens.
	 */
    public static final int CELLFORMAT_NEWCELLFORMAT_MINCOLS = 10;

    /*
	 * 
	 * Zero-based locations of the fields within an individual element cellformats record.
	 */
    private static final int DFILE_POS_NEWCELLFORMAT_ELEMENT_REFNUM = 0;
    private static final int DFILE_POS_NEWCELLFORMAT_METRIC_ATTRIBUTE = 1;
    private static final int DFILE_POS_NEWCELLFORMAT_FORMAT = 2;
    private static final int DFILE_POS_NEWCELLFORMAT_FORMATTYPE = 3;
    private static final int DFILE_POS_NEWCELLFORMAT_WIDTH = 4;
    private static final int DFILE_POS_NEWCELLFORMAT_DECIMALWIDTH = 5;
    private static final int DFILE_POS_NEWCELLFORMAT_ALIGN = 6;
    private static final int DFILE_POS_NEWCELLFORMAT_TEXTSTYLE = 7;
    private static final int DFILE_POS_NEWCELLFORMAT_TEXTCOLOR = 8; 
    private static final int DFILE_POS_NEWCELLFORMAT_BACKCOLOR = 9;

    /*
	 * 
	 * A cellformat modify record requires 11 input tokens.
	 */
    public static final int CELLFORMAT_MODCELLFORMAT_MINCOLS = 11;

    /*
	 * 
	 * Zero-based locations of the fields within an individual element cellformats record.
	 */
    public static final int DFILE_POS_MODCELLFORMAT_OPCODE = 0;
    private static final int DFILE_POS_MODCELLFORMAT_ELEMENTID = 1;
    private static final int DFILE_POS_MODCELLFORMAT_METRIC_ATTRIBUTE = 2;
    private static final int DFILE_POS_MODCELLFORMAT_FORMAT = 3;
    private static final int DFILE_POS_MODCELLFORMAT_FORMATTYPE = 4;
    private static final int DFILE_POS_MODCELLFORMAT_WIDTH = 5;
    private static final int DFILE_POS_MODCELLFORMAT_DECIMALWIDTH = 6;
    private static final int DFILE_POS_MODCELLFORMAT_ALIGN = 7;
    private static final int DFILE_POS_MODCELLFORMAT_TEXTSTYLE = 8;
    private static final int DFILE_POS_MODCELLFORMAT_TEXTCOLOR = 9; 
    private static final int DFILE_POS_MODCELLFORMAT_BACKCOLOR = 10;

    /**
	 * Data file record processing:
	 * 
	 * <li>validate record token count</li>
	 * <li>load attributes from tokens</li>
	 * <li>perform basic data validation</li>
	 * 
	 * For each cell format, the cell format object is loaded with the following
	 * proeprties:
	 * 
	 * <li>
	 * element refnum: used to associate cell format with the element. The
	 * element is specified by its refnum, which must already be associated with
	 * an <code>Element</code> via the reference number file. <li>
	 * metric attribute: to translate to column id </li>
	 * <li>format string, format type (currency, numeric, etc), width, decimal width</li>
	 * <li>align, text style, text color, back color</li>
	 * 
	 * @throws IOException
	 */
    public static BatchCellFormatBean parseNewCellFormatData(
            boolean debug,
            String[] tok,
            BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker) 
    throws BatchIgnoreExceptionException, IOException,
            SPMException
    {

        // Parses an add record in which tokens 0 to 9 map to the DFILE_POS_NEWCELLFORMAT
        // positions. The element refnum and the metric attribute are passed false and the
        // remaining fields true.
        BatchCellFormatBean bBean = new BatchCellFormatBean();

        // ...Validate the input file field count.

        BatchTokenUtil.checkTokenCount(tok,
                "bmf.object.input.file.cellformat.txt",
                "bmf.object.type.cellformat.txt",
                CELLFORMAT_NEWCELLFORMAT_MINCOLS,
                errorBroker);

        // Records the expected token count on the error broker before any field is parsed, so that
        // errors reported while reading the fields below are tied to the add layout of 10 columns.
        errorBroker.setCurrentTokenLength(CELLFORMAT_NEWCELLFORMAT_MINCOLS);

        // ...Validate and get the element reference number.
        int refnum = getReferenceNumber("bmf.object.input.file.cellformat.txt",
                tok[DFILE_POS_NEWCELLFORMAT_ELEMENT_REFNUM],
                "bmf.header.element.refnum.txt",
                false,
                errorBroker);
        bBean.setElementRefnum(refnum);

        // ...Validate and get the metric attribute name
        String metricAttribute = getLabel("bmf.object.input.file.cellformat.txt",
                tok[DFILE_POS_NEWCELLFORMAT_METRIC_ATTRIBUTE], 
                false,
                "bmf.header.metric.attribute.name.txt",
                errorBroker);
        bBean.setMetricAttribute(metricAttribute);

        // ...Validate and get the format
        String format = getLabel("bmf.object.input.file.cellformat.txt",
                tok[DFILE_POS_NEWCELLFORMAT_FORMAT],
                true,
                "bmf.header.format.txt",
                errorBroker);
        bBean.setFormat(format);

        // ...Validate and get the format type
        String formatType = getLabel("bmf.object.input.file.cellformat.txt",
                tok[DFILE_POS_NEWCELLFORMAT_FORMATTYPE],
                true,
                "bmf.header.format.type.txt",
                errorBroker);
        bBean.setFormatType(formatType);

        // ...Validate and get the width
        int width = getInteger("bmf.object.input.file.cellformat.txt",
                tok[DFILE_POS_NEWCELLFORMAT_WIDTH],
                true,
                "bmf.header.format.width.txt",
                errorBroker);
        // getInteger is given true for this field, and Integer.MAX_VALUE is the value it hands
        // back in place of a number. That value is turned into a null width rather than the string
        // "2147483647". A real width can therefore never equal Integer.MAX_VALUE.
        if (width == Integer.MAX_VALUE){
            bBean.setWidth(null);
        }else{
        	bBean.setWidth(Integer.toString(width));
        }

        // ...Validate and get the decimal width
        width = getInteger("bmf.object.input.file.cellformat.txt",
                tok[DFILE_POS_NEWCELLFORMAT_DECIMALWIDTH],
                true,
                "bmf.header.format.dec.width.txt",
                errorBroker);
        // The decimal width reuses the same variable and the same Integer.MAX_VALUE check, so that
        // value becomes a null decimal width.
        if (width == Integer.MAX_VALUE){
            bBean.setDecimalWidth(null);
        }else{
        	bBean.setDecimalWidth(Integer.toString(width));
        }


        // ...Validate and get the align
        String value = getLabel("bmf.object.input.file.cellformat.txt",
                tok[DFILE_POS_NEWCELLFORMAT_ALIGN],
                true,
                "bmf.header.format.alignment.txt",
                errorBroker);
        bBean.setAlignment(value);

        // ...Validate and get the text style
        value = getLabel("bmf.object.input.file.cellformat.txt",
                tok[DFILE_POS_NEWCELLFORMAT_TEXTSTYLE],
                true,
                "bmf.header.format.text.style.txt",
                errorBroker);
        bBean.setTextStyle(value);

        // ...Validate and get the text color
        value = getLabel("bmf.object.input.file.cellformat.txt",
                tok[DFILE_POS_NEWCELLFORMAT_TEXTCOLOR],
                true,
                "bmf.header.format.text.color.txt",
                errorBroker);
        bBean.setTextColor(value);

        // ...Validate and get the background color
        value = getLabel("bmf.object.input.file.cellformat.txt",
                tok[DFILE_POS_NEWCELLFORMAT_BACKCOLOR],
                true,
                "bmf.header.format.background.txt",
                errorBroker);
        bBean.setBackgroundColor(value);

        return bBean;
    }

    /**
	 * Data file record processing for modify or delete:
	 * 
	 * <li>validate record token count</li>
	 * <li>load attributes from tokens</li>
	 * <li>perform basic data validation</li>
	 * 
	 * For each cell format, the cell format object is loaded with the following
	 * proeprties:
	 * 
	 * <li>
	 * element refnum: used to associate cell format with the element. The
	 * element is specified by its refnum, which must already be associated with
	 * an <code>Element</code> via the reference number file. <li>
	 * metric attribute: to translate to column id </li>
	 * <li>format string, format type (currency, numeric, etc), width, decimal width</li>
	 * <li>align, text style, text color, back color</li>
	 * 
	 * @throws IOException
	 */
    public static BatchCellFormatBean parseModifyCellFormatData(
			boolean debug,
			boolean isMigrate,
			String[] tok,
			int operationCode,
			BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker
	)
	throws
			BatchIgnoreExceptionException,
			IOException,
			SPMException
	{

		// Parses a record whose token 0 is the operation code. The operationCode argument, rather
		// than the token, decides which field set is read.
		BatchCellFormatBean bBean = new BatchCellFormatBean();

		// ...Validate the input file field count.

		BatchTokenUtil.checkTokenCount(tok,
                "bmf.object.input.file.cellformat.txt",
				"bmf.object.type.cellformat.txt",
				CELLFORMAT_MODCELLFORMAT_MINCOLS,
				errorBroker);

		// Records the modify layout of 11 columns on the error broker before the fields are read.
		// Column 0 holds the operation code, so every field after it sits one position later than
		// in an add record.
		errorBroker.setCurrentTokenLength(CELLFORMAT_MODCELLFORMAT_MINCOLS);

		// ...Operation Code
		bBean.setOperationCode(operationCode);
		// This check runs before the switch, so a rejected action stops processing before any
		// element or attribute token is read.
		checkActionIfMigrate(isMigrate, operationCode, "bmf.object.input.file.cellformat.txt",
				"bmf.object.type.cellformats.txt", errorBroker);

		// Only codes 1 (modify), 2 (delete) and 3 (add) fill the bean. Any other code returns a
		// bean that carries the operation code but has no element or attribute fields set.
		switch (operationCode) {
		case 1: // modify
			getCFModify(bBean, tok, errorBroker);
            break;

		case 2: // delete
			getCFDelete(bBean, tok, errorBroker);
            break;

		case 3: // add
			getCFAdd(isMigrate, bBean, tok, errorBroker);
            break;

		default:
			break;
		}

		return bBean;
	}

    

    /**
	 * @param bBean
	 * @param tok
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	private static void getCFDelete(
			BatchCellFormatBean bBean,
			String[] tok,
			BatchOperationsErrorBroker errorBroker
	)
			throws
			BatchIgnoreExceptionException,
			IOException {
		// Delete, must be GUID-based.
        String value = getValue(
                "bmf.object.input.file.cellformat.txt",
                tok[DFILE_POS_MODCELLFORMAT_ELEMENTID],
                65536,
                false,
                "bmf.header.element.id.txt",
                errorBroker
		);
		// Delete accepts only an element id and always marks the bean as GUID based. No reference
		// number form is tried.
		bBean.setElementId(value);
		bBean.setContainerGuidBased(true);

		// ...Validate and get the metric attribute name
		value = getValue(
                "bmf.object.input.file.cellformat.txt",
                tok[DFILE_POS_MODCELLFORMAT_METRIC_ATTRIBUTE],
				65536,
				false,
                "bmf.header.cell.metric.attribute.txt",
				errorBroker);
		bBean.setMetricAttribute(value);
	}

	/**
	 * @param bBean
	 * @param tok
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	private static void getCFModify(
			BatchCellFormatBean bBean,
			String[] tok,
			BatchOperationsErrorBroker errorBroker
	)
			throws
			BatchIgnoreExceptionException,
			IOException
	{
		// The element id is checked for blank before the GUID test. Without it, a blank token
		// would fall through to the reference number branch.
		checkForGenericValueBlankValues("bmf.object.input.file.cellformat.txt", tok[DFILE_POS_MODCELLFORMAT_ELEMENTID],
				"bmf.header.element.id.txt", errorBroker);
		// A GUID token is stored as the element id and marks the bean as GUID based. Any other
		// token is parsed as a reference number, and the container flag is left unset.
		if (BatchOperationsUtil.isAGUID(tok[DFILE_POS_MODCELLFORMAT_ELEMENTID]))
				{
            String value = getValue("bmf.object.input.file.cellformat.txt",
					tok[DFILE_POS_MODCELLFORMAT_ELEMENTID],
					65536,
					false,
					"bmf.header.element.id.txt",
					errorBroker);
			bBean.setElementId(value);
			bBean.setContainerGuidBased(true);
		} else {
			int refnum = getReferenceNumber("bmf.object.input.file.cellformat.txt",
					tok[DFILE_POS_MODCELLFORMAT_ELEMENTID],
					"bmf.header.element.id.txt",
					false,
					errorBroker);
			bBean.setElementRefnum(refnum);
		}

		// ...Validate and get the metric attribute name
		String value = getValue(
                "bmf.object.input.file.cellformat.txt",
                tok[DFILE_POS_MODCELLFORMAT_METRIC_ATTRIBUTE],
                65536,
                false,
                "bmf.header.cell.metric.attribute.txt",
                errorBroker
		);
		bBean.setMetricAttribute(value);

		// Only modify and add records carry format fields. Delete reads just the element id and
		// the metric attribute.
		getCFCommon(bBean, tok, errorBroker);
	}

	/**
	 * @param bBean
	 * @param tok
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	private static void getCFAdd(
			boolean				migrate,
			BatchCellFormatBean	bBean,
			String[]			tok,
			BatchOperationsErrorBroker	errorBroker
	)
			throws
			BatchIgnoreExceptionException,
			IOException
	{
		checkForGenericValueBlankValues("bmf.object.input.file.cellformat.txt", tok[DFILE_POS_MODCELLFORMAT_ELEMENTID],
				"bmf.header.element.id.txt", errorBroker);
		// During a migrate add, the element token is always taken as an id and marked GUID based,
		// even when isAGUID would reject it. Reference numbers are only accepted outside a
		// migrate.
		if (migrate) {
            String value = getValue("bmf.object.input.file.cellformat.txt",
					tok[DFILE_POS_MODCELLFORMAT_ELEMENTID],
					65536,
					false,
					"bmf.header.element.id.txt",
					errorBroker);
			bBean.setElementId(value);
			bBean.setContainerGuidBased(true);
		} else if (BatchOperationsUtil.isAGUID(tok[DFILE_POS_MODCELLFORMAT_ELEMENTID]))
				{
            String value = getValue("bmf.object.input.file.cellformat.txt",
					tok[DFILE_POS_MODCELLFORMAT_ELEMENTID],
					65536,
					false,
					"bmf.header.element.id.txt",
					errorBroker);
			bBean.setElementId(value);
			bBean.setContainerGuidBased(true);
		} else {
			int refnum = getReferenceNumber("bmf.object.input.file.cellformat.txt",
					tok[DFILE_POS_MODCELLFORMAT_ELEMENTID],
					"bmf.header.element.id.txt",
					false,
					errorBroker);
			bBean.setElementRefnum(refnum);
		}
		// ...Validate and get the metric attribute name
		String value = getValue(
                "bmf.object.input.file.cellformat.txt",
                tok[DFILE_POS_MODCELLFORMAT_METRIC_ATTRIBUTE],
                65536,
                false,
                "bmf.header.cell.metric.attribute.txt",
                errorBroker
		);
		bBean.setMetricAttribute(value);

		getCFCommon(bBean, tok, errorBroker);
	}

	/**
	 * @param bBean
	 * @param tok
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	private static void getCFCommon(
			BatchCellFormatBean			bBean,
			String[]					tok,
			BatchOperationsErrorBroker	errorBroker
	)
			throws
			BatchIgnoreExceptionException,
			IOException
	{

		// ...Validate and get the format
		String format = getLabel(
                "bmf.object.input.file.cellformat.txt",
                tok[DFILE_POS_MODCELLFORMAT_FORMAT],
				true,
				"bmf.header.format.txt",
				errorBroker
		);
		bBean.setFormat(format);

		// ...Validate and get the format type
        String formatType = getLabel(
                "bmf.object.input.file.cellformat.txt",
                tok[DFILE_POS_MODCELLFORMAT_FORMATTYPE],
                true,
                "bmf.header.format.type.txt",
                errorBroker
        );
		bBean.setFormatType(formatType);

		// ...Validate and get the width
        int width = getInteger(
                "bmf.object.input.file.cellformat.txt",
                tok[DFILE_POS_MODCELLFORMAT_WIDTH],
                true,
                "bmf.header.format.width.txt",
                errorBroker
        );
        // Same rule as for add records: Integer.MAX_VALUE from getInteger becomes a null width
        // instead of its decimal text.
        if (width == Integer.MAX_VALUE){
			bBean.setWidth(null);
		}else{
			bBean.setWidth(Integer.toString(width));
		}

		// ...Validate and get the decimal width
        width = getInteger(
                "bmf.object.input.file.cellformat.txt",
                tok[DFILE_POS_MODCELLFORMAT_DECIMALWIDTH],
                true,
                "bmf.header.format.dec.width.txt",
                errorBroker
        );
        // Integer.MAX_VALUE from getInteger becomes a null decimal width.
        if (width == Integer.MAX_VALUE){
			bBean.setDecimalWidth(null);
		}else{
			bBean.setDecimalWidth(Integer.toString(width));
		}


		// ...Validate and get the align
        String value = getLabel(
                "bmf.object.input.file.cellformat.txt",
                tok[DFILE_POS_MODCELLFORMAT_ALIGN],
                true,
                "bmf.header.format.alignment.txt",
                errorBroker
        );
		bBean.setAlignment(value);

		// ...Validate and get the text style
		value = getLabel(
                "bmf.object.input.file.cellformat.txt",
                tok[DFILE_POS_MODCELLFORMAT_TEXTSTYLE],
				true,
				"bmf.header.format.text.style.txt",
				errorBroker
		);
		bBean.setTextStyle(value);

		// ...Validate and get the text color
		value = getLabel(
                "bmf.object.input.file.cellformat.txt",
                tok[DFILE_POS_MODCELLFORMAT_TEXTCOLOR],
				true,
				"bmf.header.format.text.color.txt",
				errorBroker
		);
		bBean.setTextColor(value);

		// ...Validate and get the background color
		value = getLabel(
                "bmf.object.input.file.cellformat.txt",
                tok[DFILE_POS_MODCELLFORMAT_BACKCOLOR],
				true,
				"bmf.header.format.background.txt",
				errorBroker
		);
		bBean.setBackgroundColor(value);
	}

    /**
	 * <p><b>read file:</b> cell format batch processing</p>
	 * 
	 * <p>Completes additional validation on cell format.</p>
	 * 
	 * @param debug
	 * @throws IOException
	 */
	public static void additionalValidationCreate (
			boolean				debug,
			BatchCellFormatBean	bBean,
			String[]			currencyCodes,
			BatchDataBean		dataBean,
			OperationsObjectBroker		operationsBroker,
			BatchOperationsErrorBroker	errorBroker
	)
			throws
			BatchIgnoreExceptionException,
			IOException,
			SPMException
	{

		/*************************
		 * Additional validation.
		 *************************/

		// ...Validate the element refnum associated with the cell format.
		String id = validateElementRefnumber(bBean, dataBean.getElementData(), errorBroker);
		// The element id found through the reference number file replaces whatever id the bean
		// held. The validations after this rely on the bean having a resolved element.
		bBean.setElementId(id);

		BatchAttributeValidation.validateFormatType(bBean, "bmf.object.input.file.cellformat.txt", "bmf.object.type.cellformat.txt", dataBean,
				errorBroker);

		BatchAttributeValidation.validateFormat(bBean, currencyCodes, "bmf.object.input.file.cellformat.txt", errorBroker);

		BatchAttributeValidation.validateFormatTextColor(bBean, "bmf.object.input.file.cellformat.txt", dataBean, errorBroker);

		BatchAttributeValidation.validateFormatBackgroundColor(bBean, 
                "bmf.object.input.file.cellformat.txt", dataBean, errorBroker);

		BatchAttributeValidation.validateAlignment(bBean, "bmf.object.input.file.cellformat.txt", dataBean, errorBroker);

		BatchAttributeValidation.validateTextStyle(bBean, "bmf.object.input.file.cellformat.txt", dataBean, errorBroker);

		BatchAttributeValidation.validateWidth(bBean, "bmf.object.input.file.cellformat.txt", errorBroker);

	}

	/**
	 * Runs the existence checks that match the operation code, then the same attribute validations
	 * as a create. Unlike the create path, it does not resolve a reference number to an element
	 * id.
	 */
	public static void additionalValidationModify (
			boolean				debug,
			BatchCellFormatBean	bBean,
			String[]			currencyCodes,
			BatchDataBean		dataBean,
			BatchCacheBean		cacheBean,
			OperationsObjectBroker		operationsBroker,
			BatchOperationsErrorBroker	errorBroker
	)
			throws
			BatchIgnoreExceptionException,
			IOException,
			SPMException
	{

		/*************************
		 * Additional validation.
		 *************************/

		// add
		if (bBean.getOperationCode() == 3) {
			// For add, the record is rejected if a column display already exists for this element
			// and metric attribute id pair.
			validateFormatNotExist(bBean, operationsBroker, errorBroker);
		}

		// modify
		if (bBean.getOperationCode() == 1) {
			// For modify, the record is rejected when no existing cell format is found. Delete
			// gets neither existence check.
			validateCellFormatExists(operationsBroker, bBean, cacheBean, errorBroker);
		}

		BatchAttributeValidation.validateFormatType(bBean, "bmf.object.input.file.cellformat.txt", "bmf.object.type.cellformat.txt", dataBean,
				errorBroker);

		BatchAttributeValidation.validateFormat(bBean, currencyCodes, "bmf.object.input.file.cellformat.txt", errorBroker);

		BatchAttributeValidation.validateFormatTextColor(bBean, "bmf.object.input.file.cellformat.txt", dataBean, errorBroker);

		BatchAttributeValidation.validateFormatBackgroundColor(bBean, 
                "bmf.object.input.file.cellformat.txt", dataBean, errorBroker);

		BatchAttributeValidation.validateAlignment(bBean, "bmf.object.input.file.cellformat.txt", dataBean, errorBroker);

		BatchAttributeValidation.validateTextStyle(bBean, "bmf.object.input.file.cellformat.txt", dataBean, errorBroker);

		BatchAttributeValidation.validateWidth(bBean, "bmf.object.input.file.cellformat.txt", errorBroker);

	}

	/**
	 * Validate that the requested element column does not exists already.
	 * 
	 * @param operationsBroker
	 * @param bBean
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	private static void validateFormatNotExist(BatchCellFormatBean bBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException,
			IOException {
		ElementColumnDisplay ecDisplay = null;

		// Any failure while reading the column display is logged and then reported as a cell
		// format read error for the current line. It is raised as BatchIgnoreExceptionException,
		// so the caller handles it like other rejected records.
		try {
			ecDisplay = operationsBroker.getElementColumnDisplayOperation()
					.getElementColumnDisplayFor(bBean.getElementId(),
							bBean.getMattrId());

		} catch (Exception e) {
			logger.error(e);

			try {
				// The BatchCellFormatException is built and thrown only to produce its message,
				// and is then rethrown as BatchIgnoreExceptionException. Every rejection in this
				// class is reported through that single exception type.
				throw new BatchCellFormatException(
                        "bmf.object.input.file.cellformat.txt",
						errorBroker.getCurrentLineNumber(),
						"bmf.object.type.cellformat.txt", "bmf.emsg.column.get.error.txt");

			} catch (BatchCellFormatException bcfe) {
				throw new BatchIgnoreExceptionException(bcfe.getMessage());
			}
		}

		// A non null display means the column already exists, so the add is rejected.
		if (ecDisplay != null) {
			try {
				throw new BatchCellFormatException(
                        "bmf.object.input.file.cellformat.txt",
						errorBroker.getCurrentLineNumber(),
                        "bmf.object.type.cellformat.txt", "bmf.emsg.column.already.exists.txt");

			} catch (BatchCellFormatException bcfe) {
				logger.error(bcfe);
				throw new BatchIgnoreExceptionException(bcfe.getMessage());
			}
		}

	}

	/**
	 * Validates the element associated with this cell format (based on reference
	 * number).
	 * 
	 * @param bBean
	 * @param elementData
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	private static String validateElementRefnumber(BatchCellFormatBean bBean,
			BatchElementData elementData,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException,
			IOException {
		BatchElementBean eBean = elementData
				.getElement(bBean.getElementRefnum());

		if (eBean == null) {
			try {
				throw new BatchCellFormatException(
                        "bmf.object.input.file.cellformat.txt",
						errorBroker.getCurrentLineNumber(),
						"bmf.header.element.refnum.txt", "bmf.emsg.element.identifier.not.found.txt");

			} catch (BatchCellFormatException bcfe) {
				logger.error(bcfe);
				throw new BatchIgnoreExceptionException(bcfe.getMessage());
			}
		}
		// This line is reached only when eBean is non null, because the null case always ends in a
		// thrown BatchIgnoreExceptionException.
		return eBean.getId();
	}

	/**
	 * Validate that the cell format exists.  This is determining after all elements
	 * and metric attributes have been successfully created.
	 * @param operationsBroker
	 * @param bBean
	 * @param cacheBean
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	private static void validateCellFormatExists(
			OperationsObjectBroker		operationsBroker,
			BatchCellFormatBean			bBean,
			BatchCacheBean				cacheBean,
			BatchOperationsErrorBroker	errorBroker
	)
			throws
			BatchIgnoreExceptionException,
			IOException
	{
		// This looks up the column by metric attribute name in the cache, and the lookup result is
		// dereferenced without a null check. The metric attribute must therefore already be in the
		// column table, which is why this check follows the creation of elements and metric
		// attributes.
		ColumnDefinition currentColumnDefinition = cacheBean.getColumnTable().get(bBean.getMetricAttribute());
		if (operationsBroker.getBMFCellFormatOperations().findCellFormat(
				bBean.getElementId(),
				currentColumnDefinition.getId(),
				operationsBroker,
				errorBroker) == null) {
			try {
				throw new BatchCellFormatException(
                        "bmf.object.input.file.cellformat.txt",
						errorBroker.getCurrentLineNumber(),
						"bmf.object.type.cellformat.txt", "bmf.emsg.cellformat.not.found.txt");
			} catch (BatchCellFormatException bcfe) {
				logger.error(bcfe);
				throw new BatchIgnoreExceptionException(bcfe.getMessage());
			}
		}
	}
}
