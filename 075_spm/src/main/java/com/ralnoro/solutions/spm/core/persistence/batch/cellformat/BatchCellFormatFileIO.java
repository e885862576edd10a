/*
 * Reads, checks and writes the CSV rows that describe element cell formats in a batch file. Create
 * rows have ten columns, starting with an element reference number; they go through
 * parseNewCellFormatData and then additionalValidationCreate, which swaps that number for the
 * element's id. Modify rows have eleven columns, starting with an operation code;
 * parseModifyCellFormatData sends them to a delete, modify or add reader, and
 * additionalValidationModify then checks the row against the stored formats through the operations
 * broker. Export writes a header with writeCellFormatHeader and one row per bean with
 * writeElementCellFormatData, always in the modify layout. Validation failures in this class are
 * raised as BatchCellFormatException, caught at once and rethrown as BatchIgnoreExceptionException
 * with the same message.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.cellformat;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCellFormatBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.element.util.BatchElementData;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchCellFormatException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.version.v53.BatchAttributeValidation;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumnDisplay;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * Has only static members; the parse helpers it calls unqualified (getLabel, getInteger, getValue,
 * getReferenceNumber, checkTokenCount, checkActionIfMigrate) come from the BatchOperationsFileIO
 * hierarchy.
 */
public class BatchCellFormatFileIO extends BatchOperationsFileIO
{
    /**
     * Used by the three validation methods to log a failure before rethrowing it as an ignore
     * exception.
     */
    private static Logger logger = Logger.getLogger(BatchCellFormatFileIO.class.getName());

    

	/**
	 * OBJECT_TYPE is the object-type argument for every parse helper call and for most exceptions
	 * here; OBJECT_TYPE_GROUP is passed only to checkActionIfMigrate.
	 */
	public static final String OBJECT_TYPE = "bmf.object.type.cellformat.txt";
	public static final String OBJECT_TYPE_GROUP = "bmf.object.type.cellformats.txt";

	/**
	 * Passed as the file-type argument to every BatchCellFormatException and to every
	 * BatchAttributeValidation call.
	 */
	public static final String DATA_FILE_TYPE = "bmf.object.input.file.cellformat.txt";
	private static final String OUTPUT_FILE = "bmf.object.output.file.cellformat.txt";

	/**
	 * Header counts for the two layouts; the modify count of 11 also sets how many columns each
	 * exported data row has.
	 */
	public static final int CELLFORMAT_HEADERS_MODIFY = 11;	
	public static final int CELLFORMAT_HEADERS_CREATE = 10;
	
	/**
	 * Minimum token count for a create row, equal to the ten positions 0 to 9 below.
	 */
	private final static int CELLFORMAT_NEWCELLFORMAT_MINCOLS = 10;	

	// Data file position

	private final static int DFILE_POS_NEWCELLFORMAT_ELEMENT_REFNUM = 0;
	/**
	 * Create-row layout, with the element reference number in column 0 and the format fields after
	 * it; for example, the display width is read from column 4.
	 */
	private final static int DFILE_POS_NEWCELLFORMAT_METRIC_ATTRIBUTE = 1;
	private final static int DFILE_POS_NEWCELLFORMAT_FORMAT = 2;
	private final static int DFILE_POS_NEWCELLFORMAT_FORMATTYPE = 3;
	private final static int DFILE_POS_NEWCELLFORMAT_WIDTH = 4;
	private final static int DFILE_POS_NEWCELLFORMAT_DECIMALWIDTH = 5;
	private final static int DFILE_POS_NEWCELLFORMAT_ALIGN = 6;
	private final static int DFILE_POS_NEWCELLFORMAT_TEXTSTYLE = 7;
	private final static int DFILE_POS_NEWCELLFORMAT_TEXTCOLOR = 8;
	private final static int DFILE_POS_NEWCELLFORMAT_BACKCOLOR = 9;
	
	// Modify cell format 
	private static final int CELLFORMAT_MODCELLFORMAT_MINCOLS = 11;
	
	/**
	 * Modify-row layout: each field sits one column to the right of its create position because
	 * column 0 holds the operation code, so the width is read from column 5 here. Column 1 holds
	 * either a GUID or a reference number.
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
	 * Fills a new bean from a create row in column order. Only the reference number is stored for
	 * the element; its id is set later by additionalValidationCreate. The reference number and
	 * metric/attribute name are read with the flag set to false, and every later field with it set
	 * to true. debug, dataBean and operationsBroker are not read here.
	 */
	public static BatchCellFormatBean parseNewCellFormatData(boolean debug, 
															  String[] tok,
															  BatchDataBean dataBean,
															  OperationsObjectBroker operationsBroker,
															  BatchOperationsErrorBroker errorBroker
															  )
		throws BatchIgnoreExceptionException, IOException, SPMException
	{
		BatchCellFormatBean bBean = new BatchCellFormatBean();
		int refnum;
		String value;
		int width;

		// Minimum columns -- next functions will throw an ignore exception if unable to parse. 
		checkTokenCount(17, tok, OBJECT_TYPE, CELLFORMAT_NEWCELLFORMAT_MINCOLS, errorBroker);
		// Stores the expected column count on the shared error broker before any field is read, so
		// that errors raised by the helpers below use it.
		errorBroker.setCurrentTokenLength(CELLFORMAT_NEWCELLFORMAT_MINCOLS);

		// refnum
		refnum = getReferenceNumber(OBJECT_TYPE, 
									tok[DFILE_POS_NEWCELLFORMAT_ELEMENT_REFNUM], 
									"bmf.header.element.refnum.txt",
									false, 
									errorBroker);
		bBean.setElementRefnum(refnum);

		// Metric or Attribute Name
		String metricAttribute = getLabel(OBJECT_TYPE, 	
										  tok[DFILE_POS_NEWCELLFORMAT_METRIC_ATTRIBUTE],
										  false, 	
										  "bmf.header.metric.attribute.name.txt",
										  errorBroker);
		bBean.setMetricAttribute(metricAttribute);

		// Column Display Format
		String format = getLabel(OBJECT_TYPE, 	
								 tok[DFILE_POS_NEWCELLFORMAT_FORMAT], 
								 true, 
								 "bmf.header.format.txt",
								 errorBroker);
		bBean.setFormat(format);
		
		// Column Display Format Type
		String formatType = getLabel(OBJECT_TYPE,
								    tok[DFILE_POS_NEWCELLFORMAT_FORMATTYPE],
								    true,
								    "bmf.header.format.type.txt",
								    errorBroker);
		bBean.setFormatType(formatType);
		
		// Display Width - optional
		width = getInteger(OBJECT_TYPE,
						   tok[DFILE_POS_NEWCELLFORMAT_WIDTH],
						   true,
						   "bmf.header.format.width.txt",
						   errorBroker);
		// The code takes Integer.MAX_VALUE from getInteger to mean no value and stores null; any
		// other number is stored as its decimal string, so 12 becomes "12".
		if (width == Integer.MAX_VALUE){
			bBean.setWidth(null);
		}
		else{
			bBean.setWidth(Integer.toString(width));
		}
		
		// Decimal Width - optional
		width = getInteger(OBJECT_TYPE,
				   		   tok[DFILE_POS_NEWCELLFORMAT_DECIMALWIDTH],
				   		   true,
				   		   "bmf.header.format.dec.width.txt",
				   		   errorBroker);
		// Same rule as the width: Integer.MAX_VALUE becomes null, any other number becomes its
		// string.
		if (width == Integer.MAX_VALUE){
			bBean.setDecimalWidth(null);
		}
		else{
			bBean.setDecimalWidth(Integer.toString(width));
		}
		
		
		// Display Alignment - optional
		value = getLabel(OBJECT_TYPE,
						 tok[DFILE_POS_NEWCELLFORMAT_ALIGN],
						 true,
						 "bmf.header.format.alignment.txt",
						 errorBroker);
		bBean.setAlignment(value);
		
		// Display Text Style - optional
		value = getLabel(OBJECT_TYPE,
						 tok[DFILE_POS_NEWCELLFORMAT_TEXTSTYLE],
						 true,
						 "bmf.header.format.text.style.txt",
						 errorBroker);
		bBean.setTextStyle(value);
		
		// Display text color - optional
		value = getLabel(OBJECT_TYPE,
						 tok[DFILE_POS_NEWCELLFORMAT_TEXTCOLOR],
						 true,
						 "bmf.header.format.text.color.txt",
						 errorBroker);
		bBean.setTextColor(value);
		
		// Display background color - optional
		value = getLabel(OBJECT_TYPE,
						 tok[DFILE_POS_NEWCELLFORMAT_BACKCOLOR],
						 true,
						 "bmf.header.format.background.txt",
						 errorBroker);
		bBean.setBackgroundColor(value);


		return bBean;
	}

	/**
	 * Reads a modify or migrate row. The caller supplies the operation code. The bean records that
	 * code before checkActionIfMigrate runs, so the later validation step can branch on it.
	 */
	public static BatchCellFormatBean parseModifyCellFormatData(boolean debug, 
																boolean isMigrate,
																String[] tok,
																int operationCode,
																BatchDataBean dataBean,																
																OperationsObjectBroker operationsBroker,
																BatchOperationsErrorBroker errorBroker
																)
		throws BatchIgnoreExceptionException, IOException, SPMException
	{		
		BatchCellFormatBean bBean = new BatchCellFormatBean();
		
		// Minimum columns -- next functions will throw an ignore exception if unable to parse. 
		checkTokenCount(17, tok, OBJECT_TYPE, CELLFORMAT_MODCELLFORMAT_MINCOLS, errorBroker);
		errorBroker.setCurrentTokenLength(CELLFORMAT_MODCELLFORMAT_MINCOLS);
		
		bBean.setOperationCode(operationCode);
		
		// Runs before the dispatch, so anything it raises stops the row before any element or
		// format column is read.
		checkActionIfMigrate(isMigrate, operationCode, OBJECT_TYPE, OBJECT_TYPE_GROUP, errorBroker);
		
		// 1 = modify, 2 = delete, 3 = add
		switch (operationCode) {
			case 1: {
				getCFModify(bBean, tok, errorBroker);
				break;
			}
			case 3: {
				getCFAdd(isMigrate, bBean, tok, errorBroker);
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
	 * Delete reads only the element id and the metric/attribute name. The element column is always
	 * taken as a GUID, with no blank check and no isAGUID test, and no format columns are read.
	 */
	private static void getCFDelete(BatchCellFormatBean bBean, String[] tok,
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		String value;
		// id
		value = getValue(OBJECT_TYPE, 
				tok[BatchCellFormatFileIO.DFILE_POS_MODCELLFORMAT_ELEMENTID], 
				65535, 
				false, 
				"bmf.header.element.id.txt",
				errorBroker);
		bBean.setElementId(value);
		bBean.setContainerGuidBased(true);
		value = getValue(OBJECT_TYPE, 
						 tok[BatchCellFormatFileIO.DFILE_POS_MODCELLFORMAT_METRIC_ATTRIBUTE], 
						 65535,
						 false, 
						 "bmf.header.cell.metric.attribute.txt",	
						 errorBroker);
		bBean.setMetricAttribute(value);
	}

	/**
	 * The blank check comes first, so isAGUID never sees an empty element column. A GUID sets the
	 * element id and the GUID-based flag. Any other value is parsed as a reference number and
	 * stored as elementRefnum, and the flag keeps the bean's default. The metric/attribute name
	 * and the eight format columns then follow.
	 */
	private static void getCFModify(BatchCellFormatBean bBean, String[] tok,
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		String value;
		int refnum;
		
		// id or ref. number
		checkForGenericValueBlankValues(OBJECT_TYPE, 	
										tok[BatchCellFormatFileIO.DFILE_POS_MODCELLFORMAT_ELEMENTID], 
										"bmf.header.element.id.txt",
										errorBroker);
				
				
		// The same column can hold either form; this test alone decides which bean field receives
		// it.
		if (BatchOperationsUtil.isAGUID(tok[BatchCellFormatFileIO.DFILE_POS_MODCELLFORMAT_ELEMENTID])) {			

			value = getValue(OBJECT_TYPE, 
							 tok[BatchCellFormatFileIO.DFILE_POS_MODCELLFORMAT_ELEMENTID], 
							 65535, 
							 false, 
							 "bmf.header.element.id.txt",
							 errorBroker);
			bBean.setElementId(value);
			bBean.setContainerGuidBased(true);
		}
		else {
			refnum = getReferenceNumber(OBJECT_TYPE, 
										tok[BatchCellFormatFileIO.DFILE_POS_MODCELLFORMAT_ELEMENTID], 
										"bmf.header.element.id.txt",
										false, 
										errorBroker);
			bBean.setElementRefnum(refnum);
		}
		
		value = getValue(OBJECT_TYPE, 
						 tok[BatchCellFormatFileIO.DFILE_POS_MODCELLFORMAT_METRIC_ATTRIBUTE], 
						 65535,
						 false, 
						 "bmf.header.cell.metric.attribute.txt",	
						 errorBroker);
		bBean.setMetricAttribute(value);
		
		getCFCommon(bBean, tok, errorBroker);
	}

	/**
	 * Works like getCFModify except during migration, where the element column is always taken as
	 * a GUID id without the isAGUID test.
	 */
	private static void getCFAdd(boolean isMigrate, BatchCellFormatBean bBean, String[] tok,
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		String value;
		int refnum;
		
		// id or ref. number
		checkForGenericValueBlankValues(OBJECT_TYPE, 	
										tok[BatchCellFormatFileIO.DFILE_POS_MODCELLFORMAT_ELEMENTID], 
										"bmf.header.element.id.txt",
										errorBroker);
		
		// In migration every added row is keyed by element id, so a reference number is never
		// stored on this path.
		if (isMigrate) {
			value = getValue(OBJECT_TYPE, 
					 tok[BatchCellFormatFileIO.DFILE_POS_MODCELLFORMAT_ELEMENTID], 
					 65535, 
					 false, 
					 "bmf.header.element.id.txt",
					 errorBroker);
			bBean.setElementId(value);
			bBean.setContainerGuidBased(true);
		}
		else {
			if (BatchOperationsUtil.isAGUID(tok[BatchCellFormatFileIO.DFILE_POS_MODCELLFORMAT_ELEMENTID])) {			
	
				value = getValue(OBJECT_TYPE, 
								 tok[BatchCellFormatFileIO.DFILE_POS_MODCELLFORMAT_ELEMENTID], 
								 65535, 
								 false, 
								 "bmf.header.element.id.txt",
								 errorBroker);
				bBean.setElementId(value);
				bBean.setContainerGuidBased(true);
			}
			else {
				refnum = getReferenceNumber(OBJECT_TYPE, 
											tok[BatchCellFormatFileIO.DFILE_POS_MODCELLFORMAT_ELEMENTID], 
											"bmf.header.element.id.txt",
											false, 
											errorBroker);
				bBean.setElementRefnum(refnum);
			}
		}
		
		value = getValue(OBJECT_TYPE, 
						 tok[BatchCellFormatFileIO.DFILE_POS_MODCELLFORMAT_METRIC_ATTRIBUTE], 
						 65535,
						 false, 
						 "bmf.header.cell.metric.attribute.txt",	
						 errorBroker);
		bBean.setMetricAttribute(value);
		
		getCFCommon(bBean, tok, errorBroker);
	}

	/**
	 * Reads columns 3 to 10 of the modify layout, used by both modify and add. It applies the same
	 * Integer.MAX_VALUE-to-null rule to the two width columns as the create parser does.
	 */
	private static void getCFCommon(BatchCellFormatBean bBean, String[] tok,
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		String value;
		int width;
		
		// format code
		String format = getLabel(OBJECT_TYPE, 	
								 tok[BatchCellFormatFileIO.DFILE_POS_MODCELLFORMAT_FORMAT], 
								 true, 							
								 "bmf.header.format.txt",
								 errorBroker);
		bBean.setFormat(format);
		
		// type
		String formatType = getLabel(OBJECT_TYPE, 	
									 tok[BatchCellFormatFileIO.DFILE_POS_MODCELLFORMAT_FORMATTYPE], 
									 true, 							
									 "bmf.header.format.type.txt",
									 errorBroker);
		bBean.setFormatType(formatType);
		
		// width
		width = getInteger(OBJECT_TYPE,
						   tok[BatchCellFormatFileIO.DFILE_POS_MODCELLFORMAT_WIDTH],
						   true,
						   "bmf.header.format.width.txt",
						   errorBroker);
		// Integer.MAX_VALUE means no width and is stored as null; for example, 8 is stored as "8".
		if (width == Integer.MAX_VALUE){
			bBean.setWidth(null);
		}
		else{
			bBean.setWidth(Integer.toString(width));
		}
		
		// decimal width
		width = getInteger(OBJECT_TYPE,
						   tok[BatchCellFormatFileIO.DFILE_POS_MODCELLFORMAT_DECIMALWIDTH],
						   true,
						   "bmf.header.format.dec.width.txt",
						   errorBroker);
		if (width == Integer.MAX_VALUE){
			bBean.setDecimalWidth(null);
		}
		else{
			bBean.setDecimalWidth(Integer.toString(width));
		}
		
		// alignment
		value = getLabel(OBJECT_TYPE,
						 tok[BatchCellFormatFileIO.DFILE_POS_MODCELLFORMAT_ALIGN],
						 true,
						 "bmf.header.format.alignment.txt",
						 errorBroker);
		bBean.setAlignment(value);
		
		//text style
		value = getLabel(OBJECT_TYPE,
						 tok[BatchCellFormatFileIO.DFILE_POS_MODCELLFORMAT_TEXTSTYLE],
						 true,
						 "bmf.header.format.text.style.txt",
						 errorBroker);
		bBean.setTextStyle(value);
		
		// text color
		value = getLabel(OBJECT_TYPE,
						 tok[BatchCellFormatFileIO.DFILE_POS_MODCELLFORMAT_TEXTCOLOR],
						 true,
						 "bmf.header.format.text.color.txt",
						 errorBroker);
		bBean.setTextColor(value);
		
		// background
		value = getLabel(OBJECT_TYPE,
						 tok[BatchCellFormatFileIO.DFILE_POS_MODCELLFORMAT_BACKCOLOR],
						 true,
						 "bmf.header.format.background.txt",
						 errorBroker);
		bBean.setBackgroundColor(value);
	}

/**
 * Builds the header row from resource keys. When isCreate is false it writes eleven headers with
 * the operation code first; when true it writes ten with no code column. The order in each branch
 * matches the DFILE_POS constants for that layout, so an exported file lines up with the parsers.
 * i counts the filled slots, and len tells writeNext how many to write.
 */
public static void writeCellFormatHeader( CSVWriter writer, boolean isCreate ) throws Exception {				
		String[] headers;
		int len;
		int i = 0;
		
		if (!isCreate) {
			len = CELLFORMAT_HEADERS_MODIFY;
			headers = new String[len];
			headers[i++] = RB.getString("bmf.header.operation.code.txt");
			headers[i++] = RB.getString("bmf.header.element.id.txt");
			headers[i++] = RB.getString("bmf.header.metric.attribute.txt");
			headers[i++] = RB.getString("bmf.header.format.txt");
			headers[i++] = RB.getString("bmf.header.format.type.txt");
			headers[i++] = RB.getString("bmf.header.format.width.txt");
			headers[i++] = RB.getString("bmf.header.format.dec.width.txt");
			headers[i++] = RB.getString("bmf.header.format.alignment.txt");
			headers[i++] = RB.getString("bmf.header.format.text.style.txt");
			headers[i++] = RB.getString("bmf.header.format.text.color.txt");
			headers[i++] = RB.getString("bmf.header.format.background.txt");
		}
		else {
			len = CELLFORMAT_HEADERS_CREATE;
			headers = new String[len];
			headers[i++] = RB.getString("bmf.header.element.id.txt");
			headers[i++] = RB.getString("bmf.header.metric.attribute.txt");
			headers[i++] = RB.getString("bmf.header.format.txt");
			headers[i++] = RB.getString("bmf.header.format.type.txt");
			headers[i++] = RB.getString("bmf.header.format.width.txt");
			headers[i++] = RB.getString("bmf.header.format.dec.width.txt");
			headers[i++] = RB.getString("bmf.header.format.alignment.txt");
			headers[i++] = RB.getString("bmf.header.format.text.style.txt");
			headers[i++] = RB.getString("bmf.header.format.text.color.txt");
			headers[i++] = RB.getString("bmf.header.format.background.txt");
		}
		// len equals the number of entries the branch filled, 11 or 10, so writeNext gets no unset
		// trailing slots.
		writer.writeNext(headers, len);
	}

	/**
	 * Writes one bean as an eleven-column modify-layout row into the caller's lineData, which must
	 * have at least 11 slots; slots 0 to 10 are overwritten. Column 0 holds OPCODE_FOR_MIGRATE in
	 * migrate mode and a single space otherwise. The element is written by its id, not by a
	 * reference number. Null bean fields, such as widths stored as null, are placed into the array
	 * as they are.
	 */
	public static void writeElementCellFormatData(CSVWriter writer,
												   BatchDataBean dataBean,
												   String[] lineData,
    											   BatchCellFormatBean bBean)    											   
		throws Exception{

		int j = 0;

		if (dataBean.isMigrate()) {
			lineData[j++] = BatchOperationsFileIO.OPCODE_FOR_MIGRATE;
		}
		else {
			lineData[j++] = " ";
		}

		lineData[j++] = bBean.getElementId();
		lineData[j++] = bBean.getMetricAttribute();

		lineData[j++] = bBean.getFormat();	
		lineData[j++] = bBean.getFormatType();
		lineData[j++] = bBean.getWidth();
		lineData[j++] = bBean.getDecimalWidth();
		lineData[j++] = bBean.getAlignment();
		lineData[j++] = bBean.getTextStyle();
		lineData[j++] = bBean.getTextColor();
		lineData[j++] = bBean.getBackgroundColor();

		// Uses the modify column count for both migrate and non-migrate rows, matching the eleven
		// slots filled above.
		writer.writeNext(lineData, CELLFORMAT_HEADERS_MODIFY);
	}


	/**
	 * Runs after parseNewCellFormatData. It first resolves the bean's reference number against the
	 * batch's element data and replaces the element id with the element's real id. An unknown
	 * reference number stops the row there with an ignore exception, before the five attribute
	 * validations run in the order shown.
	 */
	public static void additionalValidationCreate(boolean debug, BatchCellFormatBean bBean,
												  BatchDataBean dataBean, 
												  OperationsObjectBroker operationsBroker,
												  BatchOperationsErrorBroker errorBroker)
		throws BatchIgnoreExceptionException, IOException, SPMException
	{

		String id;

		// check for element reference number
		id = validateElementRefnumber(bBean, dataBean.getElementData(), errorBroker);
		bBean.setElementId(id);

		// validate the format type
		BatchAttributeValidation.validateFormatType(bBean, DATA_FILE_TYPE, OBJECT_TYPE, dataBean, errorBroker);		
		// validate text and background colors
		BatchAttributeValidation.validateFormatTextColor(bBean, DATA_FILE_TYPE, dataBean, errorBroker);
		BatchAttributeValidation.validateFormatBackgroundColor(bBean, DATA_FILE_TYPE, dataBean, errorBroker);
		BatchAttributeValidation.validateAlignment(bBean, DATA_FILE_TYPE, dataBean, errorBroker);
		BatchAttributeValidation.validateTextStyle(bBean, DATA_FILE_TYPE, dataBean, errorBroker);
		
	}
	
	/**
	 * For code 3 (add) the cell format must not already exist; for code 1 (modify) it must exist;
	 * code 2 (delete) has no existence check. Every code then runs the same five attribute
	 * validations on the bean's format fields.
	 */
	public static void additionalValidationModify(boolean debug, BatchCellFormatBean bBean, BatchDataBean dataBean, BatchCacheBean cacheBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException, IOException, SPMException
	{
			if (bBean.getOperationCode() == 3) {
				//	If operation is add, validate if cc metric or attribute already exists.
				validateFormatNotExist(bBean, operationsBroker, errorBroker);
			}
			
			if (bBean.getOperationCode() == 1) {
				//	if operation is modify, check format exists
				validateCellFormatExists(operationsBroker, bBean, cacheBean, errorBroker);
			}			
			
			// validate the format type
			BatchAttributeValidation.validateFormatType(bBean, DATA_FILE_TYPE, OBJECT_TYPE, dataBean, errorBroker);		
			// validate text and background colors
			BatchAttributeValidation.validateFormatTextColor(bBean, DATA_FILE_TYPE, dataBean, errorBroker);
			BatchAttributeValidation.validateFormatBackgroundColor(bBean, DATA_FILE_TYPE, dataBean, errorBroker);
			BatchAttributeValidation.validateAlignment(bBean, DATA_FILE_TYPE, dataBean, errorBroker);
			BatchAttributeValidation.validateTextStyle(bBean, DATA_FILE_TYPE, dataBean, errorBroker);
			
	}
	

	/**
	 * Looks up the stored column display by the bean's element id and getMattrId. Any exception
	 * from the lookup is logged and reported with the column-get error message. A non-null result
	 * is reported as already existing. Each error is thrown as BatchCellFormatException and caught
	 * at once, so the caller sees only a BatchIgnoreExceptionException carrying its message.
	 */
	private static void validateFormatNotExist(BatchCellFormatBean bBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		// any current values in the DMS for this item/column?
		ElementColumnDisplay ecDisplay = null;
		
		try {
			ecDisplay = operationsBroker.getElementColumnDisplayOperation().getElementColumnDisplayFor(bBean.getElementId(), bBean.getMattrId());
		} catch (Exception e) {
			logger.error(e);
			try {
				throw new BatchCellFormatException(DATA_FILE_TYPE, 
												   errorBroker.getCurrentLineNumber(),
												   OBJECT_TYPE,
												   "bmf.emsg.column.get.error.txt");				
			} catch (BatchCellFormatException bcfe)
			{
				throw new BatchIgnoreExceptionException(bcfe.getMessage());
			}
		}
		
		if (ecDisplay != null) {
			try {
				throw new BatchCellFormatException(DATA_FILE_TYPE, 
												   errorBroker.getCurrentLineNumber(),
												   OBJECT_TYPE,
												   "bmf.emsg.column.already.exists.txt");				
				
			} catch (BatchCellFormatException bcfe)
			{
				logger.error(bcfe);
				throw new BatchIgnoreExceptionException(bcfe.getMessage());
			}
		}		
	}

	/**
	 * The metric/attribute name read from the file is the key into the cache's column table. The
	 * id of the ColumnDefinition found there, together with the bean's element id, is passed to
	 * findCellFormat. A null result is reported as not found. Unlike validateFormatNotExist,
	 * exceptions from findCellFormat are not caught here and reach the caller unchanged.
	 */
	private static void validateCellFormatExists(OperationsObjectBroker operationsBroker, BatchCellFormatBean bBean, BatchCacheBean cacheBean, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		ElementColumnDisplay ecDisplay = null;
		ColumnDefinition currentColumnDefinition = null;
				
		// get the attribute or metric column definition
		currentColumnDefinition = cacheBean.getColumnTable().get(bBean.getMetricAttribute());
		
		ecDisplay = operationsBroker.getBMFCellFormatOperations().findCellFormat(bBean.getElementId(), 
																				 currentColumnDefinition.getId(), 
																				 operationsBroker, 
																				 errorBroker);
		
		// If we did not get an ecDisplay, then we have a problem
		if (ecDisplay == null) {
			try {
				throw new BatchCellFormatException(DATA_FILE_TYPE, 
												   errorBroker.getCurrentLineNumber(),
												   OBJECT_TYPE,
												   "bmf.emsg.cellformat.not.found.txt");				
			} catch (BatchCellFormatException bcfe)
			{
				logger.error(bcfe);
				throw new BatchIgnoreExceptionException(bcfe.getMessage());
			}
		}						
	}

	/**
	 * Finds the batch element whose reference number the create parser stored and returns its id.
	 * When no element matches, the error passes the reference-number header key in the object-type
	 * position and uses the identifier-not-found message, rethrown as an ignore exception.
	 */
	private static String validateElementRefnumber(BatchCellFormatBean bBean,
													BatchElementData elementData,
													BatchOperationsErrorBroker errorBroker)
		throws BatchIgnoreExceptionException, IOException
	{

		BatchElementBean eBean;
		String id;

		eBean = elementData.getElement(bBean.getElementRefnum());
		if (eBean == null)
		{
			try {
				throw new BatchCellFormatException(DATA_FILE_TYPE, errorBroker.getCurrentLineNumber(),
												   "bmf.header.element.refnum.txt",
												   "bmf.emsg.element.identifier.not.found.txt");
			}
			catch (BatchCellFormatException bcfe)
			{
				logger.error(bcfe);
				throw new BatchIgnoreExceptionException(bcfe.getMessage());
			}
		}

		// Reached only when an element was found, because the branch above always throws.
		id = eBean.getId();
		return id;
	}	

}
