/*
 * Reads one cell-format row of a batch input file, already split into tokens, into a
 * BatchCellFormatBean, then checks that bean in a separate validation pass. There are two row
 * layouts: a create row of ten columns that names its element by a reference number, and a modify
 * row of eleven columns whose operation code selects add, modify or delete handling. Parsing must
 * run before validation, because the validation methods read the fields that parsing sets. Every
 * error found during validation is logged and rethrown as a BatchIgnoreExceptionException carrying
 * the error's message.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.cellformat.v53;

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
import com.ralnoro.solutions.spm.core.persistence.batch.version.v53.BatchAttributeValidation;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumnDisplay;

import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * Every method is static and keeps no state of its own. The unqualified helpers getLabel,
 * getInteger, getValue, getReferenceNumber, checkForGenericValueBlankValues and
 * checkActionIfMigrate are not declared here, so they come from BatchOperationsFileIO or an
 * ancestor of it.
 */
public class BatchCellFormatFileIO extends BatchOperationsFileIO  {

	/**
	 * Used only by the validation methods, which log each error before rethrowing it.
	 */
	private static Logger logger = Logger.getLogger(BatchCellFormatFileIO.class.getName());

	/**
	 * Minimum token count for a create row. It is one more than the highest create column index
	 * (9), so a row that passes the count check can be indexed at every position below.
	 */
	public static final int CELLFORMAT_NEWCELLFORMAT_MINCOLS = 10;

	/**
	 * Column positions in a create row. The element reference number comes first, followed by the
	 * metric attribute and then the eight format fields.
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

	/**
	 * Fills the bean field by field in column order, with each helper reporting through
	 * errorBroker. The reference number and metric attribute are read with the flag set to false,
	 * and the eight format fields with true. The reference number is turned into an element id
	 * only later, in additionalValidationCreate.
	 */
	public static BatchCellFormatBean parseNewCellFormatData(boolean debug, String[] tok, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
		throws BatchIgnoreExceptionException, IOException, SPMException {
		String value;
		BatchCellFormatBean bBean = new BatchCellFormatBean();

		// The count is checked before any tok index is read, so a short row is caught here and not
		// by an out-of-range index.
		BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.cellformat.txt",
				"bmf.object.type.cellformat.txt", CELLFORMAT_NEWCELLFORMAT_MINCOLS, errorBroker);
		// Stored on the error broker before any field is read, so the expected column count is
		// already set when a field reports an error.
		errorBroker.setCurrentTokenLength(CELLFORMAT_NEWCELLFORMAT_MINCOLS);

		int refnum = getReferenceNumber("bmf.object.input.file.cellformat.txt", tok[
				DFILE_POS_NEWCELLFORMAT_ELEMENT_REFNUM], "bmf.header.element.refnum.txt",
				false, errorBroker);
		bBean.setElementRefnum(refnum);

		String metricAttribute = getLabel("bmf.object.input.file.cellformat.txt", tok[
				DFILE_POS_NEWCELLFORMAT_METRIC_ATTRIBUTE], false,
				"bmf.header.metric.attribute.name.txt", errorBroker);
		bBean.setMetricAttribute(metricAttribute);

		String format = getLabel("bmf.object.input.file.cellformat.txt", tok[
				DFILE_POS_NEWCELLFORMAT_FORMAT], true,
				"bmf.header.format.txt",  errorBroker);
		bBean.setFormat(format);

		String formatType = getLabel("bmf.object.input.file.cellformat.txt", tok[
				DFILE_POS_NEWCELLFORMAT_FORMATTYPE], true,
				"bmf.header.format.type.txt",  errorBroker);
		bBean.setFormatType(formatType);

		int width = getInteger("bmf.object.input.file.cellformat.txt", tok[DFILE_POS_NEWCELLFORMAT_WIDTH],
				true,	"bmf.header.format.width.txt",
				errorBroker);
		// Integer.MAX_VALUE from getInteger is kept as a null width, and any other number is
		// stored as its decimal text; for example, a parsed 12 becomes "12".
		if ( width == Integer.MAX_VALUE  ) {
			bBean.setWidth(null);
		}
		else {
			bBean.setWidth(Integer.toString(width));
		}
		// The width variable is reused for the decimal width, which gets the same
		// MAX_VALUE-to-null mapping.
		width = getInteger("bmf.object.input.file.cellformat.txt", tok[DFILE_POS_NEWCELLFORMAT_DECIMALWIDTH],
				true,	"bmf.header.format.dec.width.txt",
				errorBroker);
		if ( width == Integer.MAX_VALUE  ) {
			bBean.setDecimalWidth(null);
		}
		else {
			bBean.setDecimalWidth(Integer.toString(width));
		}

		// Alignment, text style and the two colours are stored exactly as read here. Whether their
		// values are allowed is checked later by the BatchAttributeValidation calls.
		value = getLabel("bmf.object.input.file.cellformat.txt", tok[
				DFILE_POS_NEWCELLFORMAT_ALIGN], true,
				"bmf.header.format.alignment.txt",  errorBroker);
		bBean.setAlignment(value);
		//check for alignment validity done in additional is valid measure

		value  = getLabel("bmf.object.input.file.cellformat.txt", tok[
				DFILE_POS_NEWCELLFORMAT_TEXTSTYLE], true,
				"bmf.header.format.text.style.txt",  errorBroker);
		bBean.setTextStyle(value);
		//check for text style validity done in additional is valid measure


		value  = getLabel("bmf.object.input.file.cellformat.txt", tok[
				DFILE_POS_NEWCELLFORMAT_TEXTCOLOR], true,
				"bmf.header.format.text.color.txt",  errorBroker);
		bBean.setTextColor(value);
		//check for text color validity done in additional is valid measure

		value  = getLabel("bmf.object.input.file.cellformat.txt", tok[
				DFILE_POS_NEWCELLFORMAT_BACKCOLOR], true,
				"bmf.header.format.background.txt",  errorBroker);
		bBean.setBackgroundColor(value);

		//check for background validity done in additional is valid measure

		return bBean;
	}

	/**
	 * Public column index of the operation code. Parsing here takes the code as a parameter and
	 * does not read it from tok.
	 */
	public static final int DFILE_POS_MODCELLFORMAT_OPCODE = 0;
	/**
	 * The modify layout puts the operation code at index 0 and shifts every create column one
	 * place to the right, so index 10 is the last and eleven columns are needed.
	 */
	public static final int CELLFORMAT_MODCELLFORMAT_MINCOLS = 11;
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
	 * The operation code is stored on the bean, checked against the migrate flag, and then used to
	 * choose a reader. An add reads the element id, a modify reads the id or a reference number,
	 * and a delete reads only the element id and metric attribute. A code that matches no case
	 * returns a bean with only the operation code set.
	 */
	public static BatchCellFormatBean parseModifyCellFormatData(boolean debug, boolean isMigrate, String[] tok, int operationCode, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
		throws BatchIgnoreExceptionException, IOException, SPMException {
		BatchCellFormatBean bBean = new BatchCellFormatBean();

		BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.cellformat.txt",
				"bmf.object.type.cellformat.txt", CELLFORMAT_MODCELLFORMAT_MINCOLS, errorBroker);
		errorBroker.setCurrentTokenLength(CELLFORMAT_MODCELLFORMAT_MINCOLS );
		// additionalValidationModify later reads this code back to decide whether the cell format
		// must already exist or must not exist.
		bBean.setOperationCode(operationCode);

		// Runs before the switch, so an action that the migrate check rejects is reported before
		// any column is parsed.
		checkActionIfMigrate(isMigrate, operationCode,"bmf.object.input.file.cellformat.txt","bmf.object.type.cellformats.txt",errorBroker);
		// 1 = modify, 2 = delete, 3 = add
		switch (operationCode) {
			case 3: {
				getCFAdd(isMigrate, bBean, tok, errorBroker);
				break;
			}
			case 1: {
				getCFModify(bBean, tok, errorBroker);
				break;
			}
			case 2: {
				getCFDelete(bBean, tok, errorBroker);
				break;
			}
		}

		return bBean;
	}

	/**
	 * A delete reads only the element id and the metric attribute. The format columns are never
	 * read, so those bean fields stay unset.
	 */
	private static void getCFDelete(BatchCellFormatBean bBean, String[] tok, BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {
		String value = getValue("bmf.object.input.file.cellformat.txt",  tok[DFILE_POS_MODCELLFORMAT_ELEMENTID],
				65536,
				false, "bmf.header.element.id.txt", errorBroker);
		// delete always addresses the element by its id
		bBean.setElementId(value);
		// Unlike modify and add, a delete has no reference-number branch, and the container is
		// always marked as GUID-based.
		bBean.setContainerGuidBased(true);

		value = getValue("bmf.object.input.file.cellformat.txt",  tok[DFILE_POS_MODCELLFORMAT_METRIC_ATTRIBUTE],
				65536,
				false, "bmf.header.cell.metric.attribute.txt", errorBroker);
		bBean.setMetricAttribute(value);
	}

	/**
	 * The blank check runs first, so an empty element column is reported before the GUID test
	 * looks at it.
	 */
	private static void getCFModify(BatchCellFormatBean bBean, String[] tok, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException,
			IOException {
		checkForGenericValueBlankValues("bmf.object.input.file.cellformat.txt",  tok[DFILE_POS_MODCELLFORMAT_ELEMENTID],
				"bmf.header.element.id.txt", errorBroker);
		// tok[1] is the same column as DFILE_POS_MODCELLFORMAT_ELEMENTID. A GUID there is stored
		// as the element id and marks the container as GUID-based.
		if ( BatchOperationsUtil.isAGUID(tok[1] ))
		{
			String value = getValue("bmf.object.input.file.cellformat.txt",  tok[DFILE_POS_MODCELLFORMAT_ELEMENTID],
					65536,
					false, "bmf.header.element.id.txt", errorBroker);
			bBean.setElementId(value);
			bBean.setContainerGuidBased(true);
		}
		else {
			// For a non-GUID value only the reference number is set, and the element id stays
			// unset on this path.
			int refnum = getReferenceNumber("bmf.object.input.file.cellformat.txt", tok[DFILE_POS_MODCELLFORMAT_ELEMENTID],
					"bmf.header.element.id.txt", false, errorBroker);
			bBean.setElementRefnum(refnum);

		}

		String value = getValue("bmf.object.input.file.cellformat.txt",  tok[DFILE_POS_MODCELLFORMAT_METRIC_ATTRIBUTE],
				65536,
				false, "bmf.header.cell.metric.attribute.txt", errorBroker);
		bBean.setMetricAttribute(value);

		// Modify and add share the format-column parsing, so both expect all eleven columns to be
		// filled in the same way.
		getCFCommon(bBean, tok, errorBroker);
	}

	/**
	 * Works like getCFModify, except that in migrate mode the element column is taken as a GUID
	 * without running the isAGUID test.
	 */
	private static void getCFAdd(boolean migrate, BatchCellFormatBean bBean, String[] tok, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException,
			IOException {
		checkForGenericValueBlankValues("bmf.object.input.file.cellformat.txt",  tok[DFILE_POS_MODCELLFORMAT_ELEMENTID],
				"bmf.header.element.id.txt", errorBroker);
		if (migrate) {
			String value = getValue("bmf.object.input.file.cellformat.txt",  tok[DFILE_POS_MODCELLFORMAT_ELEMENTID],
					65536,
					false, "bmf.header.element.id.txt", errorBroker);
			bBean.setElementId(value);
			bBean.setContainerGuidBased(true);
		}
		else {
			if ( BatchOperationsUtil.isAGUID(tok[1]))	{

				String value = getValue("bmf.object.input.file.cellformat.txt",  tok[DFILE_POS_MODCELLFORMAT_ELEMENTID],
						65536,
						false, "bmf.header.element.id.txt", errorBroker);
				bBean.setElementId(value);
				bBean.setContainerGuidBased(true);
			}
			else {
				int refnum = getReferenceNumber("bmf.object.input.file.cellformat.txt", tok[DFILE_POS_MODCELLFORMAT_ELEMENTID],
						"bmf.header.element.id.txt", false, errorBroker);
				bBean.setElementRefnum(refnum);

			}
		}

		String value = getValue("bmf.object.input.file.cellformat.txt",  tok[DFILE_POS_MODCELLFORMAT_METRIC_ATTRIBUTE],
				65536,
				false, "bmf.header.cell.metric.attribute.txt", errorBroker);
		bBean.setMetricAttribute(value);

		getCFCommon(bBean, tok, errorBroker);
	}

	/**
	 * Reads modify-layout columns 3 to 10 with the same rules as the create path. Widths equal to
	 * Integer.MAX_VALUE become null, and the other fields are stored as read.
	 */
	private static void getCFCommon(BatchCellFormatBean bBean, String[] tok, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException,
			IOException {
		String format = getLabel("bmf.object.input.file.cellformat.txt", tok[DFILE_POS_MODCELLFORMAT_FORMAT], true,
				"bmf.header.format.txt",  errorBroker);
		bBean.setFormat(format);

		String formatType = getLabel("bmf.object.input.file.cellformat.txt", tok[DFILE_POS_MODCELLFORMAT_FORMATTYPE], true,
				"bmf.header.format.type.txt",  errorBroker);
		bBean.setFormatType(formatType);

		int width = getInteger("bmf.object.input.file.cellformat.txt", tok[DFILE_POS_MODCELLFORMAT_WIDTH], true,
				"bmf.header.format.width.txt",
				errorBroker);

		if ( width == Integer.MAX_VALUE  ) {
			bBean.setWidth(null);
		}
		else {
			bBean.setWidth(Integer.toString(width));
		}

		width = getInteger("bmf.object.input.file.cellformat.txt", tok[DFILE_POS_MODCELLFORMAT_DECIMALWIDTH],
				true,	"bmf.header.format.dec.width.txt",
				errorBroker);
		if ( width == Integer.MAX_VALUE  ) {
			bBean.setDecimalWidth(null);
		}
		else {
			bBean.setDecimalWidth(Integer.toString(width));
		}

		String value = getLabel("bmf.object.input.file.cellformat.txt", tok[DFILE_POS_MODCELLFORMAT_ALIGN], true,
				"bmf.header.format.alignment.txt",  errorBroker);
		bBean.setAlignment(value);


		value  = getLabel("bmf.object.input.file.cellformat.txt", tok[DFILE_POS_MODCELLFORMAT_TEXTSTYLE], true,
				"bmf.header.format.text.style.txt",  errorBroker);
		bBean.setTextStyle(value);


		value  = getLabel("bmf.object.input.file.cellformat.txt", tok[DFILE_POS_MODCELLFORMAT_TEXTCOLOR], true,
				"bmf.header.format.text.color.txt",  errorBroker);
		bBean.setTextColor(value);


		value  = getLabel("bmf.object.input.file.cellformat.txt", tok[DFILE_POS_MODCELLFORMAT_BACKCOLOR], true,
				"bmf.header.format.background.txt",  errorBroker);
		bBean.setBackgroundColor(value);
	}


	/**
	 * Element resolution runs first. If the reference number is not among the batch's elements, a
	 * BatchIgnoreExceptionException ends the method before any attribute validator runs.
	 */
	public static void additionalValidationCreate(boolean debug, BatchCellFormatBean bBean, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException,
			IOException, SPMException {
		String id = validateElementRefnumber(bBean, dataBean.getElementData(), errorBroker);
		// Overwrites the element id with the id of the batch element found through the reference
		// number parsed from column 0.
		bBean.setElementId(id);



		BatchAttributeValidation.validateFormatType(bBean, "bmf.object.input.file.cellformat.txt",
				"bmf.object.type.cellformat.txt", dataBean, errorBroker);
		BatchAttributeValidation.validateFormatTextColor(bBean, "bmf.object.input.file.cellformat.txt", dataBean,
				errorBroker);
		BatchAttributeValidation.validateFormatBackgroundColor(bBean, "bmf.object.input.file.cellformat.txt",
				dataBean, errorBroker);
		BatchAttributeValidation.validateAlignment(bBean, "bmf.object.input.file.cellformat.txt", dataBean,
				errorBroker);
		BatchAttributeValidation.validateTextStyle(bBean, "bmf.object.input.file.cellformat.txt", dataBean,
				errorBroker);

	}

	public static void additionalValidationModify(boolean debug, BatchCellFormatBean bBean, BatchDataBean dataBean,
			BatchCacheBean cacheBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException, SPMException {
		// An add must not find an existing column display, and a modify must find an existing cell
		// format. A delete skips both checks but still goes through the five attribute validators
		// below.
		if (bBean.getOperationCode() == 3) {
			validateFormatNotExist(bBean, operationsBroker, errorBroker);
		}

		if (bBean.getOperationCode() == 1) {
			validateCellFormatExists(operationsBroker, bBean, cacheBean, errorBroker);
		}

		BatchAttributeValidation.validateFormatType(bBean, "bmf.object.input.file.cellformat.txt",
				"bmf.object.type.cellformat.txt", dataBean, errorBroker);
		BatchAttributeValidation.validateFormatTextColor(bBean, "bmf.object.input.file.cellformat.txt", dataBean,
				errorBroker);
		BatchAttributeValidation.validateFormatBackgroundColor(bBean, "bmf.object.input.file.cellformat.txt",
				dataBean, errorBroker);
		BatchAttributeValidation.validateAlignment(bBean, "bmf.object.input.file.cellformat.txt", dataBean,
				errorBroker);
		BatchAttributeValidation.validateTextStyle(bBean, "bmf.object.input.file.cellformat.txt", dataBean,
				errorBroker);


	}

	/**
	 * Looks up the element's column display by element id and metric-attribute id. A failed lookup
	 * is reported as a retrieval error, and a display that is found is reported as already
	 * existing.
	 */
	private static void validateFormatNotExist(BatchCellFormatBean bBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {
		ElementColumnDisplay ecDisplay = null;
		try {
			ecDisplay = operationsBroker.getElementColumnDisplayOperation().getElementColumnDisplayFor(bBean.getElementId(), bBean.getMattrId());
		}
		catch ( Exception e) {
			// Any exception from the lookup is logged and replaced with the column-get error, so
			// the original exception type does not reach the caller.
			logger.error(e);
			try {
				throw new BatchCellFormatException("bmf.object.input.file.cellformat.txt",
						errorBroker.getCurrentLineNumber(), "bmf.object.type.cellformat.txt",
						"bmf.emsg.column.get.error.txt");
			} catch (BatchCellFormatException bcfe) {
				throw new BatchIgnoreExceptionException(bcfe.getMessage());
			}
		}

		if (ecDisplay != null) {
			try {
				// The BatchCellFormatException is thrown and caught at once only to build its
				// message from these keys. The caller receives just that message, inside a
				// BatchIgnoreExceptionException.
				throw new BatchCellFormatException("bmf.object.input.file.cellformat.txt",
						errorBroker.getCurrentLineNumber(), "bmf.object.type.cellformat.txt",
						"bmf.emsg.column.already.exists.txt");
			} catch (BatchCellFormatException bcfe) {
				logger.error(bcfe);
				throw new BatchIgnoreExceptionException(bcfe.getMessage());
			}
		}
	}

	/**
	 * Finds the element created earlier in the same batch by its reference number and returns that
	 * element's id. When no element matches, the error is reported and no id is returned.
	 */
	private static String validateElementRefnumber(BatchCellFormatBean bBean, BatchElementData elementData,
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException,
			IOException {
		BatchElementBean eBean = elementData.getElement(bBean.getElementRefnum());
		if (eBean == null) {
			try {
				throw new BatchCellFormatException("bmf.object.input.file.cellformat.txt",
						errorBroker.getCurrentLineNumber(), "bmf.header.element.refnum.txt",
						"bmf.emsg.element.identifier.not.found.txt");
			} catch (BatchCellFormatException bcfe) {
				logger.error(bcfe);
				throw new BatchIgnoreExceptionException(bcfe.getMessage());
			}
		}
		return eBean.getId();
	}

	/**
	 * Turns the metric attribute name into a ColumnDefinition through the cache's column table,
	 * then looks up the cell format by element id and column id. A null result is reported as not
	 * found. The attribute name is expected to be a key in that table.
	 */
	private static void validateCellFormatExists(OperationsObjectBroker operationsBroker, BatchCellFormatBean bBean,
			BatchCacheBean cacheBean, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		ColumnDefinition currentColumnDefinition = cacheBean
				.getColumnTable().get(bBean.getMetricAttribute());
		//get the cell format
		if ( operationsBroker.getBMFCellFormatOperations().findCellFormat(bBean.getElementId(), currentColumnDefinition.getId(), operationsBroker,
			errorBroker) == null) {
			try {
				throw new BatchCellFormatException("bmf.object.input.file.cellformat.txt",
						errorBroker.getCurrentLineNumber(), "bmf.object.type.cellformat.txt",
						"bmf.emsg.cellformat.not.found.txt");
			} catch (BatchCellFormatException bcfe) {
				logger.error(bcfe);
				throw new BatchIgnoreExceptionException(bcfe.getMessage());
			}

		}
	}
}
