package com.ralnoro.solutions.spm.core.persistence.batch.setup.elementtype.v54;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementTypeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchSetupBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDisplayLabelException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchGenericValueException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchInvalidGUIDException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchReferenceNumberException;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.BatchBrokerUtilSetup;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * This class implements the file I/O layer for batch element type operations.
 */
public class BatchElementTypeFileIO extends BatchOperationsFileIO {
    // initialize logger
    private static Logger logger = Logger.getLogger(BatchElementTypeFileIO.class.getName());
    
    // command file positions
    public static final int ETYPE_NEWETYPE_MINCOLS = 9;
    /**
     * Data file column indexes for an add line. Index 0 is never read here, so fields start at 1,
     * and ETYPE_NEWETYPE_MINCOLS (9) is the highest index (8) plus one.
     */
    private static final int DFILE_POS_NEWETYPE_REFNUM = 1;
    private static final int DFILE_POS_NEWETYPE_NAME = 2;
    private static final int DFILE_POS_NEWETYPE_DESC = 3;
    private static final int DFILE_POS_NEWETYPE_TYPE = 4;
    private static final int DFILE_POS_NEWETYPE_IMAGE = 5;
    private static final int DFILE_POS_NEWETYPE_FONTCOLOR = 6;
    private static final int DFILE_POS_NEWETYPE_BACKCOLOR = 7;
    private static final int DFILE_POS_NEWETYPE_SHAPE = 8;
    
    /**
     * Column indexes for a modify-style line. Index 1 holds the operation code, and
     * ETYPE_MODETYPE_MINCOLS (11) is the highest index (10) plus one.
     */
    public static final int ETYPE_MODETYPE_MINCOLS = 11;
    public static final int DFILE_POS_MODETYPE_OPCODE = 1;
    private static final int DFILE_POS_MODETYPE_ETYPE_ID = 2;
    private static final int DFILE_POS_MODETYPE_ETYPE_NAME = 3;
    private static final int DFILE_POS_MODETYPE_ETYPE_NEWNAME = 4;
    private static final int DFILE_POS_MODETYPE_DESC = 5;
    private static final int DFILE_POS_MODETYPE_TYPE = 6;
    private static final int DFILE_POS_MODETYPE_IMAGE = 7;
    private static final int DFILE_POS_MODETYPE_FONTCOLOR = 8;
    private static final int DFILE_POS_MODETYPE_BACKCOLOR = 9;
    private static final int DFILE_POS_MODETYPE_SHAPE = 10;
  
    /**
     * Read a "add" element type line and create a batch setup bean from the data.
     * @param debug Debug flag
     * @param tok Parsed line
     * @param setupBean Batch Setup bean
     * @param operationsBroker Operations broker object
     * @param dataBean Batch Data bean
     * @param errorBroker Error broker object
     * @throws BatchIgnoreExceptionException
     * @throws IOException
     * @throws SPMException
     */
    public static void parseNewElementTypeData(boolean debug, String tok[], BatchSetupBean setupBean,
            OperationsObjectBroker operationsBroker, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException, SPMException {
        // A new bean is built for each line, so nothing carries over from an earlier line.
        BatchElementTypeBean etBean = new BatchElementTypeBean();
        
        // element type ref num
        int refNum = getReferenceNumber("bmf.object.input.file.setup.txt",
                tok[BatchElementTypeFileIO.DFILE_POS_NEWETYPE_REFNUM], 
                "bmf.header.reference.number.txt",
                false, 
                errorBroker);
        // Stored as read. Its uniqueness among the lines already accepted is checked in
        // additionalValidationCreate.
        etBean.setElementTypeRefNum(refNum);
        
        // set element type name
        String etypeName = getLabel("bmf.object.input.file.setup.txt",
                tok[BatchElementTypeFileIO.DFILE_POS_NEWETYPE_NAME],
                false,
                "bmf.header.element.type.name.txt",
                errorBroker);
        etBean.setElementTypeName(etypeName);
        
        // element type desc
        String desc = getLabel("bmf.object.input.file.setup.txt",
                tok[BatchElementTypeFileIO.DFILE_POS_NEWETYPE_DESC],
                true,
                "bmf.header.element.type.desc.txt",
                errorBroker);
        etBean.setDescription(desc);
        
        // element type type
        String elementTypeType = getValue("bmf.object.input.file.setup.txt",
                tok[BatchElementTypeFileIO.DFILE_POS_NEWETYPE_TYPE], 
                65536, 
                false, 
                "bmf.header.element.type.type.txt", 
                errorBroker);
        etBean.setElementTypeType(elementTypeType);
        
        // element type image
        String imageName = getValue("bmf.object.input.file.setup.txt", 
                tok[BatchElementTypeFileIO.DFILE_POS_NEWETYPE_IMAGE], 
                65536, 
                false, 
                "bmf.header.element.type.image.txt", 
                errorBroker);
        etBean.setImageName(imageName);
        
        // element type font color
        String fontColor = getValue("bmf.object.input.file.setup.txt",
                tok[BatchElementTypeFileIO.DFILE_POS_NEWETYPE_FONTCOLOR], 
                65536, 
                false, 
                "bmf.header.element.type.font.color.txt", 
                errorBroker);
        etBean.setFontColor(fontColor);
        
        // element type back color
        String backColor = getValue("bmf.object.input.file.setup.txt",
                tok[BatchElementTypeFileIO.DFILE_POS_NEWETYPE_BACKCOLOR], 
                65536, 
                false, 
                "bmf.header.element.type.back.color.txt", 
                errorBroker);
        etBean.setBackColor(backColor);
        
        // element type shape
        String shape = getValue("bmf.object.input.file.setup.txt",
                tok[BatchElementTypeFileIO.DFILE_POS_NEWETYPE_SHAPE], 
                65536, 
                false, 
                "bmf.header.element.type.shape.txt", 
                errorBroker);
        etBean.setShape(shape);
        
        // The bean is only attached here. Duplicate and value checks happen later, in
        // additionalValidationCreate.
        setupBean.setElementTypeBean(etBean);     
    }
    
    /**
     * Read a "modify" element type line and create a batch setup bean from the data.
     * @param debug Debug flag
     * @param tok Parsed line
     * @param operationCode Operation code from the user file
     * @param setupBean Batch Setup bean
     * @param operationsBroker Operations broker object
     * @param dataBean Batch Data bean
     * @param errorBroker Error broker object
     * @throws BatchIgnoreExceptionException
     * @throws IOException
     * @throws SPMException
     */
    public static void parseModifyElementTypeData(boolean debug, String tok[],
                                              int operationCode,
                                              BatchSetupBean setupBean,
                                              OperationsObjectBroker operationsBroker, 
                                              BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException, SPMException {
                
        BatchElementTypeBean etBean = new BatchElementTypeBean();
        // The operation code is stored before parsing, because additionalValidationModify later
        // chooses its checks from etBean.getOperationCode().
        etBean.setOperationCode(operationCode);
        
        // now check each data field type based on operation code
        switch (operationCode) {
            // Codes 1 and 3 share one parser, and ifAdd(action) inside it tells them apart. Code 2
            // reads only the id. Any other code leaves a bean that holds only the operation code,
            // which additionalValidationModify then skips.
            case 1:    
                getETModifyCommon(etBean, tok, operationCode, 
                        errorBroker, 
                        dataBean.isMigrate());
                break;
            case 2:  
                getETDelete(etBean, tok, errorBroker);
                break;
            case 3:
                getETModifyCommon(etBean, tok, operationCode, 
                        errorBroker, 
                        dataBean.isMigrate());
                break;
            default:
                // do nothing
                break;       
        }
        
        // set the element type bean into the setup bean 
        setupBean.setElementTypeBean(etBean);
    }
    
    /**
     * Get the element type id for the "delete" action
     * @param etBean Batch Element Type bean
     * @param tok Parsed line from the user file
     * @param errorBroker Error broker
     * @throws BatchIgnoreExceptionException
     * @throws IOException
     */
    private static void getETDelete(BatchElementTypeBean etBean,
                                    String[] tok,            
                                    BatchOperationsErrorBroker errorBroker)
                throws BatchIgnoreExceptionException, IOException {
        String value;
        
        value = getLabel("bmf.object.input.file.setup.txt",
                tok[BatchElementTypeFileIO.DFILE_POS_MODETYPE_ETYPE_ID],
                false,
                "bmf.header.element.type.id.txt",
                errorBroker);
        etBean.setId(value);
        
        // The delete target is marked GUID based, so its id goes through validateElementTypeGUID
        // in case 2 of additionalValidationModify.
        etBean.setGuidBased(true);
    }
    
    /**
     * Set common fields
     * @param etBean Batch Element Type bean
     * @param tok Parsed line from the user file
     * @param action  User command file action
     * @param errorBroker Error broker object
     * @param migrate Flag for allowing GUID's/Names 
     * @throws BatchIgnoreExceptionException
     * @throws IOException
     */
    private static void getETModifyCommon(
            BatchElementTypeBean etBean,
            String[] tok,
            int    action,            
            BatchOperationsErrorBroker errorBroker,
            boolean migrate) throws BatchIgnoreExceptionException, IOException {
        
        // Runs before any field is read, so a line whose action is rejected for the current
        // migrate setting stops here.
        checkActionIfMigrate(migrate, action,
                "bmf.object.input.file.setup.txt",
                "bmf.object.type.element.types.txt", 
                errorBroker);
        
        boolean isAdd = ifAdd(action);
       
        // A modify names its target by id, and that id must later pass the GUID check.
        if (!isAdd) {    	// for modify
        	String value = getLabel("bmf.object.input.file.setup.txt",
        			tok[BatchElementTypeFileIO.DFILE_POS_MODETYPE_ETYPE_ID],
        			false,
        			"bmf.header.element.type.id.txt",
        			errorBroker);
        	etBean.setId(value);
        	
        	etBean.setGuidBased(true);
        } else {    	// for add
            // check for blank values in the user file
            checkForGenericValueBlankValues("bmf.object.input.file.setup.txt", 
            		tok[BatchElementTypeFileIO.DFILE_POS_MODETYPE_ETYPE_ID], 
            		"bmf.header.element.type.id.txt", errorBroker);
            if (migrate) {
            	// Allow add by name
            	String value = getLabel("bmf.object.input.file.setup.txt",
            			tok[BatchElementTypeFileIO.DFILE_POS_MODETYPE_ETYPE_ID],
            			false,
            			"bmf.header.element.type.id.txt",
            			errorBroker);
            	etBean.setId(value);
            	
            	// Marking the bean GUID based makes validateElementTypeRefnum skip the duplicate
            	// reference number check for migrate adds.
            	etBean.setGuidBased(true);
            } else {
            	// Allow add by Reference Number
            	int refNum = getReferenceNumber("bmf.object.input.file.setup.txt",
            			tok[BatchElementTypeFileIO.DFILE_POS_MODETYPE_ETYPE_ID],
            			"bmf.header.reference.number.txt",
            			false, 
            			errorBroker);
            	etBean.setElementTypeRefNum(refNum);
            	
            	// A reference-number add is not GUID based. This is the only case in which
            	// validateElementTypeRefnum checks for duplicates.
            	etBean.setGuidBased(false);
            }                    
        }
        
        // The name may be blank here (true), unlike the add-line parser, which requires it.
        String etypeName = getLabel("bmf.object.input.file.setup.txt",
                tok[BatchElementTypeFileIO.DFILE_POS_MODETYPE_ETYPE_NAME],
                true,
                "bmf.header.element.type.name.txt",
                errorBroker);
        etBean.setElementTypeName(etypeName);
        
        // element type new name - not used in "add"
        if (!isAdd) {
            String etypeNewName = getLabel("bmf.object.input.file.setup.txt",
                    tok[BatchElementTypeFileIO.DFILE_POS_MODETYPE_ETYPE_NEWNAME],
                    true,
                    "bmf.header.element.type.newname.txt",
                    errorBroker);
            etBean.setNewElementTypeName(etypeNewName);
        }
        
        // element type desc
        String desc = getLabel("bmf.object.input.file.setup.txt",
                tok[BatchElementTypeFileIO.DFILE_POS_MODETYPE_DESC],
                true,
                "bmf.header.element.type.desc.txt",
                errorBroker);
        etBean.setDescription(desc);
        
        // element type type (later converted to 'P' = project or 'S' = scorecard)
        String elementTypeType = getValue("bmf.object.input.file.setup.txt",
        		tok[BatchElementTypeFileIO.DFILE_POS_MODETYPE_TYPE], 
        		65536, 
        		false, 
        		"bmf.header.element.type.type.txt", 
        		errorBroker);
        etBean.setElementTypeType(elementTypeType);
        
        // element type image
        String imageName;
        // On add the image is required (false). On modify a blank value is accepted (true). The
        // color and shape fields below follow the same rule.
        if (isAdd) {
	        imageName = getValue("bmf.object.input.file.setup.txt", 
	                tok[BatchElementTypeFileIO.DFILE_POS_MODETYPE_IMAGE], 
	                65536, 
	                false, 
	                "bmf.header.element.type.image.txt", 
	                errorBroker);
        } else {
            imageName = getValue("bmf.object.input.file.setup.txt", 
                    tok[BatchElementTypeFileIO.DFILE_POS_MODETYPE_IMAGE], 
                    65536, 
                    true, 
                    "bmf.header.element.type.image.txt", 
                    errorBroker);
        }
        etBean.setImageName(imageName);
        
        // element type font color
        String fontColor;
        if (isAdd) {
        	fontColor = getValue("bmf.object.input.file.setup.txt",
        			tok[BatchElementTypeFileIO.DFILE_POS_MODETYPE_FONTCOLOR], 
                    65536, 
        			false, 
        			"bmf.header.element.type.font.color.txt", 
        			errorBroker);          
        } else {
        	fontColor = getValue("bmf.object.input.file.setup.txt",
        			tok[BatchElementTypeFileIO.DFILE_POS_MODETYPE_FONTCOLOR], 
                    65536, 
        			true, 
        			"bmf.header.element.type.font.color.txt", 
        			errorBroker);        		
        }
        etBean.setFontColor(fontColor);
        
        // element type back color
        String backColor;
        if (isAdd) {
        	backColor = getValue("bmf.object.input.file.setup.txt",
        			tok[BatchElementTypeFileIO.DFILE_POS_MODETYPE_BACKCOLOR], 
                    65536, 
        			false, 
        			"bmf.header.element.type.back.color.txt", 
        			errorBroker);                	
        } else {
        	backColor = getValue("bmf.object.input.file.setup.txt",
        			tok[BatchElementTypeFileIO.DFILE_POS_MODETYPE_BACKCOLOR], 
                    65536, 
        			true, 
        			"bmf.header.element.type.back.color.txt", 
        			errorBroker);        		
        }
        etBean.setBackColor(backColor);
        
        // element type shape
        String shape;
        if (isAdd) {
        	shape = getValue("bmf.object.input.file.setup.txt",
        			tok[BatchElementTypeFileIO.DFILE_POS_MODETYPE_SHAPE], 
                    65536, 
        			false, 
        			"bmf.header.element.type.shape.txt", 
        			errorBroker); 
        } else {
        	shape = getValue("bmf.object.input.file.setup.txt",
        			tok[BatchElementTypeFileIO.DFILE_POS_MODETYPE_SHAPE], 
                    65536, 
        			true, 
        			"bmf.header.element.type.shape.txt", 
        			errorBroker);          		
        }
        etBean.setShape(shape);
    }
    
    /**
     * Additional validation when all fields have been read from the command file.
     * This method is called by setup bean process for a add element type operation.
     * @param setupBean Batch Setup bean
     * @param elementTypeBeans ArrayList of setup beans
     * @param operationsBroker Operations broker object
     * @param dataBean Batch Data bean
     * @param errorBroker Error broker
     * @throws IOException
     * @throws BatchIgnoreExceptionException
     * @throws SPMException 
     */
    public static void additionalValidationCreate(BatchSetupBean setupBean, 
            ArrayList elementTypeBeans, OperationsObjectBroker operationsBroker, 
            BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
        throws IOException, BatchIgnoreExceptionException, SPMException {
         
        // check that we are doing element types
        if (setupBean.getSpmObject() != 5) {
            return;
        }
        
        // Only objects of type 5 are handled here. Lines for other objects return without
        // validation and are not added to the list.
        BatchElementTypeBean etBean = setupBean.getElementTypeBean();
        
        // check if reference number is unique
        if (BatchBrokerUtilSetup.isDuplicateSetupRefNumber(etBean.getElementTypeRefNum(), elementTypeBeans)) {
            try {
                // The exception is thrown and caught at once so it gets logged. It is then
                // replaced by BatchIgnoreExceptionException, the one type callers handle for a
                // rejected line. Unlike the other validators, no message is passed on here.
                throw new BatchReferenceNumberException(
                        etBean.getElementTypeRefNum(),
                        "bmf.object.input.file.setup.txt",
                        errorBroker.getCurrentLineNumber());
            } catch (BatchReferenceNumberException brne) {
                logger.error(brne);
                throw new BatchIgnoreExceptionException();
            }
        }
        
        // validate the element type type (must be P = project or S = scorecard)
        validateElementTypeType(etBean, setupBean, errorBroker);
        
        // additional validation
        additionalValidate(etBean, operationsBroker, dataBean, false, errorBroker);
        
        // add a line to the list of element type beans
        elementTypeBeans.add(setupBean);
    }
    
    /**
     * Additional validation when all fields have been read from the command file.
     * This method is called by setup bean process for a modify element type operation.
     * @param setupBean Batch Setup bean
     * @param elementTypeBeans ArrayList of setup beans
     * @param operationsBroker Operations broker object
     * @param dataBean Batch Data bean
     * @param errorBroker Error broker
     * @throws IOException
     * @throws BatchIgnoreExceptionException
     * @throws SPMException 
     */
    public static void additionalValidationModify(BatchSetupBean setupBean, 
    		ArrayList elementTypeBeans,	OperationsObjectBroker operationsBroker, 
        BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker) 
        throws BatchIgnoreExceptionException, IOException, SPMException {
        
        // check that we are doing element types
        if (setupBean.getSpmObject() != 5) {
            return;
        }
        
        BatchElementTypeBean etBean = setupBean.getElementTypeBean();
        
        // validate depending on operation code
        switch (etBean.getOperationCode()) {
            // Modify checks the id is a GUID, then runs the field checks with modify set to true,
            // so blank optional fields pass.
            case 1:
                validateElementTypeGUID(etBean, errorBroker);
                // additional validation
                additionalValidate(etBean, operationsBroker, dataBean, true, errorBroker);                    
                // add a line to the list of element type beans
                elementTypeBeans.add(setupBean);
                break;
            // Delete only needs a valid GUID id. No other field is checked.
            case 2:
                validateElementTypeGUID(etBean, errorBroker);                  
                // add a line to the list of element type beans 
                elementTypeBeans.add(setupBean);
                break;
            // Add through the modify path checks the reference number, converts the type to P or
            // S, and then checks the fields.
            case 3:
                // check if reference number is unique
                validateElementTypeRefnum(etBean, elementTypeBeans,
                		dataBean.isMigrate(), 
                        errorBroker);             
                // validate the element type type (must be P = project or S = scorecard)
                validateElementTypeType(etBean, setupBean, errorBroker);
                // additional validation
                additionalValidate(etBean, operationsBroker, dataBean, true, errorBroker);
                // add a line to the list of element type beans
                elementTypeBeans.add(setupBean);
                break;
            default:
                // do nothing
                break;
        }
    }
    
   /**
    * Validate the element type refnum
    * @param etBean  Batch element type bean
    * @param elementTypeBeans ArrayList of element type beans
    * @param migrate Flag for allowing GUID's/Names 
    * @param errorBroker Error broker object
    * @throws BatchIgnoreExceptionException
    * @throws IOException
    */
    private static void validateElementTypeRefnum(BatchElementTypeBean etBean, 
            ArrayList elementTypeBeans, boolean migrate,
        BatchOperationsErrorBroker errorBroker) 
        throws BatchIgnoreExceptionException, IOException {
        
        // check if reference number is unique
        if (migrate || etBean.isGuidBased()) {
        	// Migrate adds and GUID-based beans carry no reference number to compare, so they are
        	// accepted as they are.
        	return;    	// if guid based, return without validation
        }
        
        if (BatchBrokerUtilSetup.isDuplicateSetupRefNumber(
                etBean.getElementTypeRefNum(), elementTypeBeans)) {
            try {
                throw new BatchReferenceNumberException(
                        etBean.getElementTypeRefNum(),
                        "bmf.object.input.file.setup.txt",
                        errorBroker.getCurrentLineNumber());
            } catch (BatchReferenceNumberException brne) {
                logger.error(brne);
                throw new BatchIgnoreExceptionException(brne.getMessage());
            }
        }
    }
    
    /**
     * Validate the element type id is a valid GUID.
     * @param etBean  Batch element type bean
     * @param errorBroker Error broker object
     * @throws BatchIgnoreExceptionException
     * @throws IOException  
     */
    private static void validateElementTypeGUID(BatchElementTypeBean etBean,
        BatchOperationsErrorBroker errorBroker) 
        throws BatchIgnoreExceptionException, IOException {
         
        // The line is rejected unless the id is a GUID. The invalid id is included in the logged
        // error along with the line number.
        if (!BatchOperationsUtil.isAGUID(etBean.getId())) {
            try {
                throw new BatchInvalidGUIDException("bmf.object.input.file.setup.txt",
                        etBean.getId(), errorBroker.getCurrentLineNumber());
            } catch (BatchInvalidGUIDException bige) {
                logger.error(bige);
                throw new BatchIgnoreExceptionException(bige.getMessage());
            }
        }
    }
    
    /**
     * Validate the element type type (must be P = project or S = scorecard)
     * This validation also converts the value to "P" or "S" as needed.
     * @param etBean  Batch element type bean
     * @param setupBean Setup bean
     * @param errorBroker Error broker object
     * @throws BatchIgnoreExceptionException
     * @throws IOException  
     */
    private static void validateElementTypeType(BatchElementTypeBean etBean, 
            BatchSetupBean setupBean, BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException, IOException{

        String elementTypeType = etBean.getElementTypeType();
        // Numeric codes must match exactly, but names are compared ignoring case. For example "1",
        // "project" and "Project" all become "P", and "2" or "scorecard" becomes "S". The bean is
        // changed in place, so this can run only once per bean: a second call would see "P" and
        // reject it.
        if (elementTypeType.equals("1") || elementTypeType.equalsIgnoreCase("PROJECT")) {
            etBean.setElementTypeType("P");
        } else if (elementTypeType.equals("2") || elementTypeType.equalsIgnoreCase("SCORECARD")) {
            etBean.setElementTypeType("S");
        } else {
            try {
                throw new BatchGenericValueException("bmf.object.input.file.setup.txt",
                    elementTypeType, errorBroker.getCurrentLineNumber(),
                        "bmf.emsg.user.etype.type.reason.txt",
                        "bmf.header.element.type.type.txt");
            } catch (BatchGenericValueException bgve) {
                logger.error(bgve);
                throw new BatchIgnoreExceptionException(bgve.getMessage());
            }
        }     
    }
    
    /**
     * Additional validation for setting up an element type.
     * @param etBean Batch element type bean 
     * @param operationsBroker Operations broker
     * @param dataBean Batch Data bean
     * @param modify Modify flag
     * @param errorBroker Error broker object
     * @throws IOException
     * @throws BatchIgnoreExceptionException
     */
    private static void additionalValidate(BatchElementTypeBean etBean,
        OperationsObjectBroker operationsBroker, BatchDataBean dataBean,
        boolean modify, BatchOperationsErrorBroker errorBroker)
        throws IOException, BatchIgnoreExceptionException  {
        
        // On modify, a blank image leaves len at 0, so it passes the limit. On create, every value
        // is measured, so the image must be present.
        int len = 0;
        if (modify) {
        	if (!Utility.isBlank(etBean.getImageName())) {
        		len = etBean.getImageName().length();
        	}
        } else {
        	len = etBean.getImageName().length();
        }   
        
        // max length of element type image
        if (len > 100) {
            try {
                throw new BatchDisplayLabelException(
                        RB.getString("bmf.object.input.file.setup.txt"),
                        etBean.getImageName(),
                        errorBroker.getCurrentLineNumber(), len,
                        100,
                        RB.getString("bmf.header.element.type.image.txt"));
            } catch (BatchDisplayLabelException bdle) {
                logger.error(bdle);
                throw new BatchIgnoreExceptionException(bdle.getMessage());
            }
        }
        
        len = 0;
        if (modify) {
        	if (!Utility.isBlank(etBean.getFontColor())) {
        		len = etBean.getFontColor().length();
        	}
        } else {
        	len = etBean.getFontColor().length();
        }   
        
        // max length of element type font color
        if (len > 100) {
            try {
                throw new BatchDisplayLabelException(
                        RB.getString("bmf.object.input.file.setup.txt"),
                        etBean.getFontColor(),
                        errorBroker.getCurrentLineNumber(), len,
                        100,
                        RB.getString("bmf.header.element.type.font.color.txt"));
            } catch (BatchDisplayLabelException bdle) {
                logger.error(bdle);
                throw new BatchIgnoreExceptionException(bdle.getMessage());
            }
        }
        
        // format the element type font color
        String color = BatchOperationsUtil.formatColorString(
                etBean.getFontColor());
        etBean.setFontColor(color);
        
        len = 0;
        if (modify) {
        	if (!Utility.isBlank(etBean.getBackColor())) {
        		len = etBean.getBackColor().length();
        	}
        } else {
        	len = etBean.getBackColor().length();
        }   
        
        // max length of element type back color
        if (len > 100) {
            try {
                throw new BatchDisplayLabelException(
                        RB.getString("bmf.object.input.file.setup.txt"),
                        etBean.getBackColor(),
                        errorBroker.getCurrentLineNumber(), len,
                        100,
                        RB.getString("bmf.header.element.type.back.color.txt"));
            } catch (BatchDisplayLabelException bdle) {
                logger.error(bdle);
                throw new BatchIgnoreExceptionException(bdle.getMessage());
            }
        }
        
        // format the element type back color
        color = BatchOperationsUtil.formatColorString(
                etBean.getBackColor());
        etBean.setBackColor(color);
        
        // check the shape - convert a number to a literal           
        if ((!modify || !Utility.isBlank(etBean.getShape()))
                && !validateShape(etBean, "bmf.object.type.element.type.txt")) {
            try {
                throw new BatchGenericValueException("bmf.object.input.file.setup.txt", 
                        etBean.getShape(),        
                        errorBroker.getCurrentLineNumber(), 
                        "bmf.emsg.etype.shape.reason.txt",
                        "bmf.header.element.type.shape.txt");
            } catch (BatchGenericValueException bgve) {
                logger.error(bgve);
                throw new BatchIgnoreExceptionException(bgve.getMessage());
            }
        }
    }
    /**
     * Validate the shape is in the allowed range.  An error is throw by
     * the calling method if we return false.
     * @param etBean The element type bean
     * @param objectType The object type
     * @return True if valid, false if invalid
     */
    private static boolean validateShape(BatchElementTypeBean etBean, String objectType) { 
        String shape = etBean.getShape();
        // The lowercase copy is used only for the name comparisons. The digit comparisons use the
        // original text.
        String shapeLower = shape.toLowerCase();
        // Digits 0-9 map in order to the ten shape names. Names are compared after lowercasing, so
        // "ELLIPSE" is accepted and stored as "ellipse".
        if (shape.equals("0") || shapeLower.equals("none")) {
            etBean.setShape("none");
        } else if (shape.equals("1") || shapeLower.equals("rectangle")) {
            etBean.setShape("rectangle");
        } else if (shape.equals("2") || shapeLower.equals("ellipse")) {
            etBean.setShape("ellipse");
        } else if (shape.equalsIgnoreCase("3") || shapeLower.equals("diamond")) {
            etBean.setShape("diamond");
        } else if (shape.equals("4") || shapeLower.equals("pentagon")) {
            etBean.setShape("pentagon");
        } else if (shape.equals("5") || shapeLower.equals("octagon")) {
            etBean.setShape("octagon");
        } else if (shape.equals("6") || shapeLower.equalsIgnoreCase("hexagon")) {
            etBean.setShape("hexagon");
        } else if (shape.equals("7") || shapeLower.equals("trapezoid")) {
            etBean.setShape("trapezoid");
        } else if (shape.equals("8") || shapeLower.equals("triangle")) {
            etBean.setShape("triangle");
        } else if (shape.equals("9") || shapeLower.equals("parallelogram")) {
            etBean.setShape("parallelogram");
        } else {
            // error
            return false;
        }
        return true; // everything in range
    }
}
