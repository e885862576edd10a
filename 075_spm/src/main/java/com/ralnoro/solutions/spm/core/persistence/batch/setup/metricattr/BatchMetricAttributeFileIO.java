/*
 * Turns metric attribute rows of a batch file into BatchMetricAttributeBean objects, validates
 * them, and writes header and result rows out through a CSVWriter. New-attribute rows use an
 * 11-column layout read by parseNewMetricAttrData. Modify rows use a 13-column layout read by
 * parseModifyMetricAttrData, which dispatches on the operation code to getMAModifyCommon or
 * getMADelete. After parsing, additionalValidationCreate and additionalValidationModify check
 * reference numbers or GUIDs and the cell format fields, and in some cases append the bean,
 * wrapped in a new BatchSetupBean, to the batch data bean's setup list. The result writer fills
 * its row in the same column order as the modify layout.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.setup.metricattr;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchMetricAttributeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchSetupBean;
import com.ralnoro.solutions.spm.core.persistence.batch.cellformat.BatchBrokerUtilCellFormat;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchInvalidGUIDException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchReferenceNumberException;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.BatchBrokerUtilSetup;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class BatchMetricAttributeFileIO extends BatchOperationsFileIO {
	/**
	 * Receives the reference number and GUID exceptions that are logged just before being replaced
	 * by BatchIgnoreExceptionException.
	 */
	private static Logger logger = Logger.getLogger(BatchMetricAttributeFileIO.class.getName());

    /**
     * Passed as the object type to every token reader and validator in this class, so each
     * reported problem is tied to metric attributes.
     */
    public static final String OBJECT_TYPE = "bmf.object.type.metric.attribute.txt";
    /**
     * Used only by checkActionIfMigrate, alongside OBJECT_TYPE.
     */
    public static final String OBJECT_TYPE_GROUP = "bmf.object.type.metric.attributes.txt";
    
    //METRIC ATTRIBUTES - Create [0] index starts at 0
    // 0=Object Type, 1=Reference number, 2=Name, 3=Format, 4=Format type, 5=Width, 6=Decimal width,
    // 7=Alignment, 8=Text Style, 9=Text color, 10=Background color
    public static final int MATTR_NEWMATTR_MINCOLS = 11;
    /**
     * Token indices for the create layout; index 0 holds the object type and is not read by
     * parseNewMetricAttrData.
     */
    private static final int DFILE_POS_NEWMATTR_REFNUM = 1;
    private static final int DFILE_POS_NEWMATTR_NAME = 2;
    private static final int DFILE_POS_NEWMATTR_FORMAT = 3;
    private static final int DFILE_POS_NEWMATTR_FORMATTYPE = 4;
    private static final int DFILE_POS_NEWMATTR_WIDTH = 5;
    private static final int DFILE_POS_NEWMATTR_DECWIDTH = 6;
    private static final int DFILE_POS_NEWMATTR_ALIGN = 7;
    private static final int DFILE_POS_NEWMATTR_TEXTSTYLE = 8;
    private static final int DFILE_POS_NEWMATTR_TEXTCOLOR = 9;
    private static final int DFILE_POS_NEWMATTR_BACKCOLOR = 10;

    //METRIC ATTRIBUTES - Modify [0] index starts at 0
    //0=Object Type, 1=Operation Code, 2=Metric Attribute ID, 3=Metric Attribute Name, 4=Metric Attribute New Name,
    // 5=Format, 6=Format type, 7=Format width, 8=Format decimal width, 9=Format alignment, 10=Format text style,
    // 11=Format text color, 12=Format background color
    public static final int MATTR_MODMATTR_MINCOLS = 13;
    public static final int DFILE_POS_MODMATTR_OPCODE = 1;
    /**
     * Token indices for the modify layout. The ID column at index 2 is read as a GUID or as a
     * reference number depending on the operation and the migrate flag.
     */
    private static final int DFILE_POS_MODMATTR_ID = 2;
    private static final int DFILE_POS_MODMATTR_NAME = 3;
    private static final int DFILE_POS_MODMATTR_NEWNAME = 4;
    private static final int DFILE_POS_MODMATTR_FORMAT = 5;
    private static final int DFILE_POS_MODMATTR_FORMATTYPE = 6;
    private static final int DFILE_POS_MODMATTR_WIDTH = 7;
    private static final int DFILE_POS_MODMATTR_DECWIDTH = 8;
    private static final int DFILE_POS_MODMATTR_ALIGN = 9;
    private static final int DFILE_POS_MODMATTR_TEXTSTYLE = 10;
    private static final int DFILE_POS_MODMATTR_TEXTCOLOR = 11;
    private static final int DFILE_POS_MODMATTR_BACKCOLOR = 12;
	
    /**
	 * Parse metric attribute new tokens
	 * @param debug
	 * @param tok array of tokens
	 * @param setupBean setup bean
	 * @param dataBean batch data bean
	 * @param errorBroker broker
	 * @throws BatchIgnoreExceptionException if non-fatal exception occurs and logged into error file
	 * @throws IOException internal exception
	 * @throws SPMException internal exception
	 */
	public static void parseNewMetricAttrData(boolean debug, String[] tok, BatchSetupBean setupBean,
			BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException, SPMException {
		// Each column goes through a base-class reader that reports problems to errorBroker. If a
		// reader throws, the later columns are not read and nothing is added to dataBean.
		BatchMetricAttributeBean mBean = new BatchMetricAttributeBean();
		
		// The reference number is reported under the reference number header, which lets later
		// duplicate checks name the offending row.
		int refNum = getReferenceNumber(OBJECT_TYPE, tok[DFILE_POS_NEWMATTR_REFNUM], "bmf.header.reference.number.txt", false, errorBroker);
		mBean.setRefNumber(refNum);
		
		// The name is read with the flag set to false, unlike all the format columns below, which
		// pass true.
		String name = getLabel(OBJECT_TYPE, tok[DFILE_POS_NEWMATTR_NAME], false, "bmf.header.metric.attribute.name.txt", errorBroker);
		mBean.setMetricAttributeName(name);
		
        String value = getLabel(OBJECT_TYPE, tok[DFILE_POS_NEWMATTR_FORMAT], true, "bmf.header.format.txt", errorBroker);
        mBean.setFormat(value);
        
        value = getLabel(OBJECT_TYPE, tok[DFILE_POS_NEWMATTR_FORMATTYPE], true, "bmf.header.format.type.txt", errorBroker);
        mBean.setFormatType(value);
        
        // The code treats an Integer.MAX_VALUE result as no width and stores null. Any other value
        // is stored as decimal text; for example, a width of 12 becomes "12".
        int width = getInteger(OBJECT_TYPE, tok[DFILE_POS_NEWMATTR_WIDTH], true, "bmf.header.format.width.txt", errorBroker);
        if (width == Integer.MAX_VALUE)
            mBean.setWidth(null);
        else
            mBean.setWidth(Integer.toString(width));

        // The same variable is reused for the decimal width, which follows the same rule:
        // Integer.MAX_VALUE gives null, and any other number is stored as its text.
        width = getInteger(OBJECT_TYPE, tok[DFILE_POS_NEWMATTR_DECWIDTH], true, "bmf.header.format.dec.width.txt", errorBroker);
        if (width == Integer.MAX_VALUE)
            mBean.setDecimalWidth(null);
        else
            mBean.setDecimalWidth(Integer.toString(width));

        value = getLabel(OBJECT_TYPE, tok[DFILE_POS_NEWMATTR_ALIGN], true, "bmf.header.format.alignment.txt", errorBroker);
        mBean.setAlignment(value);

        value = getLabel(OBJECT_TYPE, tok[DFILE_POS_NEWMATTR_TEXTSTYLE], true, "bmf.header.format.text.style.txt", errorBroker);
        mBean.setTextStyle(value);

        value = getLabel(OBJECT_TYPE, tok[DFILE_POS_NEWMATTR_TEXTCOLOR], true, "bmf.header.format.text.color.txt", errorBroker);
        mBean.setTextColor(value);

        value = getLabel(OBJECT_TYPE, tok[DFILE_POS_NEWMATTR_BACKCOLOR], true, "bmf.header.format.background.txt", errorBroker);
        mBean.setBackgroundColor(value);
        
		// The bean is attached, and the setup bean is added to the data bean's setup list, only
		// after every column has been read without an exception.
		setupBean.setMetricAttrBean(mBean);
		dataBean.getSetupData().add(setupBean);
	}
	
    /**
	 * Parse metric attribute modify tokens
	 * @param debug
	 * @param tok array of tokens
	 * @param op operation code
	 * @param migrate
	 * @param setupBean setup bean
	 * @param errorBroker broker
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 * @throws SPMException
	 */
	public static void parseModifyMetricAttrData(boolean debug, String[] tok, int op,
			boolean migrate,BatchSetupBean setupBean, BatchOperationsErrorBroker errorBroker) 
			 throws BatchIgnoreExceptionException, IOException, SPMException {
			 BatchMetricAttributeBean mBean = new BatchMetricAttributeBean();
			 
			 // Runs before any token is indexed, checking the row against the 13-column minimum,
			 // so the fixed indices used below are meant to stay inside the array.
			 checkTokenCount(6, tok, OBJECT_TYPE, MATTR_MODMATTR_MINCOLS, errorBroker);

			 // The operation code is stored before dispatch because additionalValidationModify
			 // later branches on it.
			 mBean.setOperationCode(op);
			 
			 // Codes 1 and 3 share the common reader, and code 2 reads only the ID as a GUID. Any
			 // other code leaves a bean that holds only the operation code.
			 switch (op) {
			 	case 1:
		            getMAModifyCommon(mBean, tok, op, migrate, errorBroker);
		            break;
		        case 2:
		            getMADelete(mBean, tok, true, errorBroker);
		            break;
		        case 3:
		            getMAModifyCommon(mBean, tok, op, migrate, errorBroker);
		            break;
			 }

		        // Unlike parseNewMetricAttrData, nothing is added to a data bean here;
		        // additionalValidationModify does that only for reference-number-based code 3
		        // rows.
		        setupBean.setMetricAttrBean(mBean);
	}
	
	/**
	 * Write metric attribute header
	 * @param writer the CSVWriter
	 * @param isCreate
	 * @param displayShort
	 * @throws Exception
	 */
	public static void writeMetricAttrHeader(CSVWriter writer, boolean isCreate, boolean displayShort) 
        throws Exception {
		
	        // i counts the filled cells. Each branch fills exactly len cells: 11 for create and 13
	        // for modify, matching the two parse layouts column for column.
	        int i = 0;
	        int len;
	        String[] headers;
	        if (isCreate) {
	            len = MATTR_NEWMATTR_MINCOLS;
	            headers = new String[len];
	            // The short form writes "0" in the first cell in place of the keyword.
	            if (displayShort) {
	                headers[i++] = "0";
	            } else {
	                headers[i++] = RB.getString("KEYWORD");
	            }
	            headers[i++] = RB.getString("bmf.header.reference.number.txt");
	            headers[i++] = RB.getString("bmf.header.metric.attribute.name.txt");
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
	            len = MATTR_MODMATTR_MINCOLS;
	            headers = new String[len];
	            if (displayShort) {
	                headers[i++] = "0";
	            } else {
	                headers[i++] = "KEYWORD";
	            }
	            // The modify header adds the operation code, the ID and the new-name columns,
	            // which are absent from the create header.
	            headers[i++] = RB.getString("bmf.header.operation.code.txt");
	            headers[i++] = RB.getString("bmf.header.metric.attribute.id.txt");
	            headers[i++] = RB.getString("bmf.header.metric.attribute.name.txt");
		        headers[i++] = RB.getString("bmf.header.metric.attribute.newname.txt");
	            headers[i++] = RB.getString("bmf.header.format.txt");	            
	            headers[i++] = RB.getString("bmf.header.format.type.txt");	            
	            headers[i++] = RB.getString("bmf.header.format.width.txt");	            
	            headers[i++] = RB.getString("bmf.header.format.dec.width.txt");	            
	            headers[i++] = RB.getString("bmf.header.format.alignment.txt");	            
	            headers[i++] = RB.getString("bmf.header.format.text.style.txt");	            
	            headers[i++] = RB.getString("bmf.header.format.text.color.txt");	            
	            headers[i++] = RB.getString("bmf.header.format.background.txt");	            
	        }
	        // Only len cells are passed to the writer, so the header width always equals the
	        // layout's column count.
	        writer.writeNext(headers, len);
	}
	
	
	/**
	 * Write metric attribute results
	 * @param writer writer writer
	 * @param lineData line data to be written
	 * @param dataBean batch data bean
	 * @param mBean metric attribute bean
	 * @param displayShort	
	 * @throws Exception
	 */
	public static void writeMetricAttrResultsData(CSVWriter writer, String[] lineData, BatchDataBean dataBean,
            BatchMetricAttributeBean mBean, boolean displayShort) throws Exception {
        		
	        // lineData is overwritten from index 0 in the 13-column modify order, so the caller
	        // must supply an array of at least 13 entries. Cells past index 12 are never written.
	        int j = 0;
	        // The first cell is "4" in short form and the literal "METRIC ATTRIBUTE" otherwise.
	        if (displayShort)
	            lineData[j++] = "4";
	        else
	            lineData[j++] = "METRIC ATTRIBUTE";
	        
            // For migration, the operation code column carries OPCODE_FOR_MIGRATE, so the output
            // can be fed back as modify input; otherwise the cell is a single space.
            if (dataBean.isMigrate()) {
                lineData[j++] = OPCODE_FOR_MIGRATE;
            } else {
                lineData[j++] = " ";
            }
	        // The ID column and the name follow. The new-name column is always written as a single
	        // space.
	        lineData[j++] = mBean.getId();
	        lineData[j++] = mBean.getMetricAttributeName();
	        lineData[j++] = " ";
        	lineData[j++] = mBean.getFormat();
	        lineData[j++] = mBean.getFormatType();	        
	        lineData[j++] = mBean.getWidth();	        
	        lineData[j++] = mBean.getDecimalWidth();	        
	        lineData[j++] = mBean.getAlignment();	        
	        lineData[j++] = mBean.getTextStyle();	        
	        lineData[j++] = mBean.getTextColor();	        
	        lineData[j++] = mBean.getBackgroundColor();  
	        // The width is fixed at 13 columns whatever the bean's operation, so the output lines
	        // up with the modify header.
	        writer.writeNext(lineData, MATTR_MODMATTR_MINCOLS);
	}
	
    
    /**
	 * Additional validation
	 * @param setupBean setup bean
	 * @param setupBeans setup beans checked for duplicate reference numbers
	 * @param operationsBroker broker	
	 * @param dataBean batch data bean
	 * @param errorBroker broker	
	 * @throws BatchIgnoreExceptionException BatchIgnoreExceptionException	
	 * @throws IOException IOException
	 */
	public static void additionalValidationCreate(BatchSetupBean setupBean, ArrayList setupBeans, OperationsObjectBroker operationsBroker,
            BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		// Only setup beans whose object code is 6 are checked; any other bean returns without any
		// check or change.
		if (setupBean.getSpmObject() == 6) {
            BatchMetricAttributeBean mBean = setupBean.getMetricAttrBean();
            // The duplicate reference number check runs first against setupBeans. If it throws, no
            // format check runs and nothing is added.
            validateMetricAttributeRefnum(mBean, setupBeans, errorBroker);
            // Each cell format field is checked through BatchBrokerUtilCellFormat, in this order:
            // format type, text color, background color, alignment, then text style.
            BatchBrokerUtilCellFormat.validateFormatType(mBean, "bmf.object.input.file.setup.txt", OBJECT_TYPE, dataBean, errorBroker);
            BatchBrokerUtilCellFormat.validateFormatTextColor(mBean, "bmf.object.input.file.setup.txt", dataBean, errorBroker);
            BatchBrokerUtilCellFormat.validateFormatBackgroundColor(mBean, "bmf.object.input.file.setup.txt", dataBean, errorBroker);
            BatchBrokerUtilCellFormat.validateAlignment(mBean, "bmf.object.input.file.setup.txt", dataBean, errorBroker);
            BatchBrokerUtilCellFormat.validateTextStyle(mBean, "bmf.object.input.file.setup.txt", dataBean, errorBroker);
            
            // The bean is added again inside a fresh BatchSetupBean, separate from the setup bean
            // that parseNewMetricAttrData already placed in the setup data.
            BatchSetupBean sBean = new BatchSetupBean();
            sBean.setMetricAttrBean(mBean);                    
            dataBean.getSetupData().add(sBean);
        }
	}
	
	private static void validateMetricAttributeRefnum(BatchMetricAttributeBean mBean, ArrayList setupBeans, BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException {
		{	
	        // The check compares this bean's reference number with the reference numbers held in
	        // the given setup beans.
	        if (BatchBrokerUtilSetup.isDuplicateSetupRefNumber(mBean.getRefNumber(), setupBeans)) {
	            try {
	                // The exception is built and caught at once, so the error carrying the
	                // reference number and line number reaches the log. The caller receives a
	                // BatchIgnoreExceptionException without a message.
	                throw new BatchReferenceNumberException(mBean.getRefNumber(), "bmf.object.input.file.setup.txt", errorBroker.getCurrentLineNumber());
	            } catch (BatchReferenceNumberException brne) {
	            	logger.error(brne);
	            	throw new BatchIgnoreExceptionException();
	            }
	        }
	}
}
	
    /**
	 * Additional validation
	 * @param setupBean setup bean
	 * @param columnDefinitions column definitions
	 * @param metricAttributeBeans beans checked for duplicate reference numbers
	 * @param operationsBroker broker	
	 * @param dataBean batch data bean
	 * @param errorBroker broker	
	 * @throws BatchIgnoreExceptionException BatchIgnoreExceptionException	
	 * @throws IOException IOException
	 */
	public static void additionalValidationModify(BatchSetupBean setupBean, List columnDefinitions, ArrayList metricAttributeBeans, OperationsObjectBroker operationsBroker,
            BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		// As in the create path, only object code 6 is handled, and other setup beans are left
		// alone.
		if (setupBean.getSpmObject() == 6) {
            BatchMetricAttributeBean mBean = setupBean.getMetricAttrBean();
            // Operation code 5 returns before any ID or format check.
            if (mBean.getOperationCode() == 5) {
            	return;
            }
            else if (mBean.getOperationCode() == 3) {
	            if (!mBean.isGuidBased()) {
	                validateMetricAttributeRefnum(mBean, metricAttributeBeans, errorBroker);
	
	                BatchSetupBean sBean = new BatchSetupBean();
	                sBean.setMetricAttrBean(mBean);                    
	                dataBean.getSetupData().add(sBean);
	            }
            }
            else {
            	// Every other code, including 1 and 2, needs the ID to be a GUID; here getMADelete
            	// and the non-add branch of getMAModifyCommon always set GUID-based IDs.
            	validateMetricAttrGUID(mBean, errorBroker);
            }
            // The format checks run for every code except 5. For a code 2 row, which reads only
            // the ID, the checks see whatever format fields the bean holds.
            BatchBrokerUtilCellFormat.validateFormatType(mBean, "bmf.object.input.file.setup.txt", OBJECT_TYPE, dataBean, errorBroker);
            BatchBrokerUtilCellFormat.validateFormatTextColor(mBean, "bmf.object.input.file.setup.txt", dataBean, errorBroker);
            BatchBrokerUtilCellFormat.validateFormatBackgroundColor(mBean, "bmf.object.input.file.setup.txt", dataBean, errorBroker);
            BatchBrokerUtilCellFormat.validateAlignment(mBean, "bmf.object.input.file.setup.txt", dataBean, errorBroker);
            BatchBrokerUtilCellFormat.validateTextStyle(mBean, "bmf.object.input.file.setup.txt", dataBean, errorBroker);
        }
	}
	
	private static void validateMetricAttrGUID(BatchMetricAttributeBean mBean, BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException {
        // The GUID test is done by BatchOperationsUtil.isAGUID on the ID string read from the row.
        if (!BatchOperationsUtil.isAGUID(mBean.getId()))
        {
            try {
                // The exception is thrown and caught in the same way as the reference number
                // check. Here the ignore exception keeps the original message.
                throw new BatchInvalidGUIDException(OBJECT_TYPE, mBean.getId(), errorBroker.getCurrentLineNumber());
            } catch (BatchInvalidGUIDException bige) {
            	logger.error(bige);
            	throw new BatchIgnoreExceptionException(bige.getMessage());
            }
        }
	}

	/**
	 * Only the ID column is read, and the row is marked GUID-based so that
	 * additionalValidationModify applies the GUID check to it.
	 */
	private static void getMADelete(BatchMetricAttributeBean mBean, String[] row,
    		boolean isAdd, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		
        // The ID is read with the same 65535 argument and false flag as the other ID reads in
        // getMAModifyCommon.
        String mattrId = getValue(OBJECT_TYPE, row[DFILE_POS_MODMATTR_ID], 65535,
        		false, "bmf.header.metric.attribute.id.txt", errorBroker);
	    mBean.setGuidBased(true);
        mBean.setId(mattrId);
    }
		    
		
    /**
	 * Reads the common columns of a metric attribute add or modify row into the bean
	 * @param mBean metric attribute bean
	 * @param row array of tokens
	 * @param op operation code
	 * @param migrate
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
    private static void getMAModifyCommon(BatchMetricAttributeBean mBean, String[] row, int op, boolean migrate, 
            BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
    	
        // The migrate check runs before any column is read, so a row that fails it leaves the bean
        // with no ID or name.
        checkActionIfMigrate(migrate, op, OBJECT_TYPE, OBJECT_TYPE_GROUP, errorBroker);

        // ifAdd decides between the two meanings of the ID column: an existing attribute's GUID,
        // or an identifier for a new attribute.
        boolean isAdd = ifAdd(op);
        if (!isAdd) {
            // When modifying, the ID column always holds a GUID, so the bean is marked GUID-based
            // whether or not this is a migration.
            String mattrId = getValue(OBJECT_TYPE, row[DFILE_POS_MODMATTR_ID], 65535,
            		false, "bmf.header.metric.attribute.id.txt", errorBroker);
    	    mBean.setGuidBased(true);
            mBean.setId(mattrId);
        }
        else {
        	//this is add; migrate uses the GUID, otherwise a reference number
        	checkForGenericValueBlankValues(OBJECT_TYPE, row[DFILE_POS_MODMATTR_ID], "bmf.header.metric.attribute.id.txt", errorBroker);
            if (migrate) {
                String mattrId = getValue(OBJECT_TYPE, row[DFILE_POS_MODMATTR_ID], 65535,
                		false, "bmf.header.metric.attribute.id.txt", errorBroker);
        	    mBean.setGuidBased(true);
                mBean.setId(mattrId);                
            }
            else {
                // Outside migration, the ID column of an add row is parsed as a reference number.
                // guidBased=false is what later sends this row to the duplicate reference number
                // check.
                int refNum = getReferenceNumber(OBJECT_TYPE, row[DFILE_POS_MODMATTR_ID], "bmf.header.metric.attribute.id.txt", false, errorBroker);
                mBean.setRefNumber(refNum);
        	    mBean.setGuidBased(false);
            }
        }

        // The current name is read for every operation that reaches this method, with the flag set
        // to false as in the create layout.
        String maName = getLabel(OBJECT_TYPE, row[DFILE_POS_MODMATTR_NAME], false, "bmf.header.metric.attribute.name.txt", errorBroker);
        mBean.setMetricAttributeName(maName);
        // The new name is read only when modifying, with the flag set to true; add rows leave the
        // new name unset.
        if (!isAdd) {
            String newName = getLabel(OBJECT_TYPE, row[DFILE_POS_MODMATTR_NEWNAME], true, "bmf.header.metric.attribute.newname.txt", errorBroker);
            mBean.setNewMetricAttributeName(newName);
        }
        
        // The format columns from here on mirror parseNewMetricAttrData, shifted by the two extra
        // modify columns, and the width rules are the same.
        String value = getLabel(OBJECT_TYPE, row[DFILE_POS_MODMATTR_FORMAT], true, "bmf.header.format.txt", errorBroker);
        mBean.setFormat(value);
        
        value = getLabel(OBJECT_TYPE, row[DFILE_POS_MODMATTR_FORMATTYPE], true, "bmf.header.format.type.txt", errorBroker);
        mBean.setFormatType(value);
        
        // As in the create path, an Integer.MAX_VALUE result from getInteger is stored as a null
        // width, and any other number is stored as its decimal text.
        int width = getInteger(OBJECT_TYPE, row[DFILE_POS_MODMATTR_WIDTH], true, "bmf.header.format.width.txt", errorBroker);
        if (width == Integer.MAX_VALUE)
            mBean.setWidth(null);
        else
            mBean.setWidth(Integer.toString(width));

        width = getInteger(OBJECT_TYPE, row[DFILE_POS_MODMATTR_DECWIDTH], true, "bmf.header.format.dec.width.txt", errorBroker);
        if (width == Integer.MAX_VALUE)
            mBean.setDecimalWidth(null);
        else
            mBean.setDecimalWidth(Integer.toString(width));

        value = getLabel(OBJECT_TYPE, row[DFILE_POS_MODMATTR_ALIGN], true, "bmf.header.format.alignment.txt", errorBroker);
        mBean.setAlignment(value);

        value = getLabel(OBJECT_TYPE, row[DFILE_POS_MODMATTR_TEXTSTYLE], true, "bmf.header.format.text.style.txt", errorBroker);
        mBean.setTextStyle(value);

        value = getLabel(OBJECT_TYPE, row[DFILE_POS_MODMATTR_TEXTCOLOR], true, "bmf.header.format.text.color.txt", errorBroker);
        mBean.setTextColor(value);

        // The background color is the last column read, at index 12, which is why the modify
        // layout needs at least 13 columns.
        value = getLabel(OBJECT_TYPE, row[DFILE_POS_MODMATTR_BACKCOLOR], true, "bmf.header.format.background.txt", errorBroker);
        mBean.setBackgroundColor(value);
    }

}
