/*
 * Turns element rows of a batch CSV file into BatchElementBean objects, checks them against the
 * run's shared state, and writes element headers and result rows back out as CSV. Create rows use
 * an 11-column layout, and modify rows use a 17-column layout that starts with an operation code.
 * The parse methods read each cell through inherited helpers that report problems to the error
 * broker. The additionalValidation methods then check the beans against the BatchDataBean's
 * element registry, scorecard data and period cache. Each rejection reaches callers as a
 * BatchIgnoreExceptionException. Create validation registers each element by reference number, so
 * a link can only resolve to an element registered before the row that names it.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.element;

import com.ralnoro.solutions.spm.core.persistence.batch.element.util.BatchElementData;
import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchScorecardBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchInvalidGUIDException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectNotFoundException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectOrderException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsInitException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchReferenceNumberException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchTokenCountException;
import com.ralnoro.solutions.spm.core.persistence.batch.scorecard.BatchScorecardData;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsSecurityPermissions;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.util.CSVWriter;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * All members are static. Cell parsing and most error reporting go through helpers inherited from
 * BatchOperationsFileIO, such as checkTokenCount, getLabel, getValue, getInteger and
 * getReferenceNumber.
 */
public class BatchElementFileIO extends BatchOperationsFileIO {

     /**
      * Every shown use of this logger is in a catch block, where it logs the specific batch
      * exception before that exception is rethrown as a BatchIgnoreExceptionException.
      */
     private static Logger logger = Logger.getLogger(BatchElementFileIO.class.getName());
     

     
     /*
      * CONSTANTS for Configuration Loading
      */
     public static final String OBJECT_TYPE = "bmf.object.type.element.txt";
     /**
      * These are resource keys, not display text. OBJECT_TYPE and OBJECT_TYPE_GROUP go to
      * checkActionIfMigrate, DATA_FILE_TYPE names the file in period errors, and OUTPUT_FILE is
      * passed to formatInteger when the order is written.
      */
     public static final String OBJECT_TYPE_GROUP = "bmf.object.type.elements.txt";
     public static final String DATA_FILE_TYPE = "bmf.object.input.file.element.txt";
     private static final String OUTPUT_FILE = "bmf.object.output.file.element.txt";
     
     /*
      * CONSTANTS for Output File 
      */
     public static final int ELEMENT_HEADERS_MODIFY = 18;
     /**
      * The create header count equals ELEMENT_NEWELEMENT_MINCOLS. ELEMENT_HEADERS_MODIFY is the
      * column count given to writeNext for both the modify header and every result row.
      */
     public static final int ELEMENT_HEADERS_CREATE = 11;
     
     /*
      * CONSTANTS
      */
     private static final int ELEMENT_NEWELEMENT_MINCOLS = 11;
     //Constants for position of data in create attributes
     private static final int DFILE_POS_NEWELEMENT_ID = 0;
     /**
      * Create-layout positions 0 to 10, in the same order as the create header written by
      * writeElementHeader.
      */
     private static final int DFILE_POS_NEWELEMENT_NAME = 1;
     private static final int DFILE_POS_NEWELEMENT_DESC = 2;
     private static final int DFILE_POS_NEWELEMENT_CID = 3;
     private static final int DFILE_POS_NEWELEMENT_ETID = 4;
     private static final int DFILE_POS_NEWELEMENT_PID = 5;
     private static final int DFILE_POS_NEWELEMENT_SPID = 6;
     private static final int DFILE_POS_NEWELEMENT_EPID = 7;
     private static final int DFILE_POS_NEWELEMENT_LID = 8;
     private static final int DFILE_POS_NEWELEMENT_OWNER = 9;
     private static final int DFILE_POS_NEWELEMENT_ORDER = 10;
     
     /**
      * In the modify layout each field sits one column to the right of its create position because
      * of the leading operation code. From the element type onward the shift is two, because of
      * the container-name column at 5. For example, order is column 10 on create and column 12
      * here. Columns 13 to 16 carry the security operation, identity, identity type and permission
      * string.
      */
     private static final int ELEMENT_MODIFYELEMENT_MINCOLS  = 17;
     //Constants for position of data in modify attributes
     public static final int DFILE_POS_MODIFYELEMENT_OP =0;
     private static final int DFILE_POS_MODIFYELEMENT_ID =1;
     private static final int DFILE_POS_MODIFYELEMENT_NAME =2;
     private static final int DFILE_POS_MODIFYELEMENT_DESC =3;
     private static final int DFILE_POS_MODIFYELEMENT_CID =4;
     private static final int DFILE_POS_MODIFYELEMENT_CNAME =5;
     private static final int DFILE_POS_MODIFYELEMENT_ETID =6;
     private static final int DFILE_POS_MODIFYELEMENT_PID =7;
     private static final int DFILE_POS_MODIFYELEMENT_SPID =8;
     private static final int DFILE_POS_MODIFYELEMENT_EPID =9;
     private static final int DFILE_POS_MODIFYELEMENT_LID =10;
     private static final int DFILE_POS_MODIFYELEMENT_OWNER =11;
     private static final int DFILE_POS_MODIFYELEMENT_ORDER =12;
     private static final int DFILE_POS_MODIFYELEMENT_SECURITYOP =13;
     private static final int DFILE_POS_MODIFYELEMENT_IDENTITY =14;
     private static final int DFILE_POS_MODIFYELEMENT_IDTYPE =15;
     private static final int DFILE_POS_MODIFYELEMENT_PERMS =16;


     /*
      * Methods
      */     
     
     /**
      * This method will parse the data on incoming line and populate it into the BatchElementBean
      * object.
      * @param debug
      * @param tok
      * @param dataBean
      * @param operationsBroker
      * @param errorBroker
      * @return 
      * @throws BatchIgnoreExceptionException 
      * @throws IOException
      * @throws BatchTokenCountException
      */  
     public static BatchElementBean parseNewElementData(boolean debug, String[] tok, BatchDataBean dataBean, 
    		                                 OperationsObjectBroker operationsBroker, 
    		                                 BatchOperationsErrorBroker errorBroker) 
             throws BatchIgnoreExceptionException, IOException, BatchTokenCountException {
         
          // The row must reach the create minimum of 11 columns before any fixed index below is
          // read. The broker's current token length is then set to the same width.
          checkTokenCount(1, tok, OBJECT_TYPE, ELEMENT_NEWELEMENT_MINCOLS, errorBroker);
          errorBroker.setCurrentTokenLength(ELEMENT_NEWELEMENT_MINCOLS);
          // This reference number is the key under which validateNoDupElement later registers the
          // bean. Link numbers in later rows are resolved against that key.
          int refNum = getReferenceNumber(OBJECT_TYPE, tok[DFILE_POS_NEWELEMENT_ID], 
                  "bmf.header.reference.number.txt",false, errorBroker);
         String elName= getLabel(OBJECT_TYPE, tok[DFILE_POS_NEWELEMENT_NAME], false, "bmf.header.element.name.txt", errorBroker);
         String desc =getLabel(OBJECT_TYPE, tok[DFILE_POS_NEWELEMENT_DESC], true, "bmf.header.element.desc.txt", errorBroker);
         int container = getReferenceNumber(OBJECT_TYPE, tok[DFILE_POS_NEWELEMENT_CID], 
                 "bmf.header.reference.number.container.txt",true, errorBroker);
         String etName= getLabel(OBJECT_TYPE, tok[DFILE_POS_NEWELEMENT_ETID], false, 
                 "bmf.header.element.type.txt", errorBroker);
         String period = getLabel(OBJECT_TYPE, tok[DFILE_POS_NEWELEMENT_PID], false,
                 "bmf.header.periodicity.txt", errorBroker);
         String startPeriod = getLabel(OBJECT_TYPE, tok[DFILE_POS_NEWELEMENT_SPID], 
                 false, "bmf.header.period.start.txt", errorBroker);
         String endPeriod = getLabel(OBJECT_TYPE, tok[DFILE_POS_NEWELEMENT_EPID], false, 
                 "bmf.header.period.end.txt", errorBroker);
         // The link cell is first read as plain text, so a blank cell can become link 0 without
         // going through reference-number parsing. validateLinkedElement treats any link of 0 or
         // less as "no link".
         String value = getValue(OBJECT_TYPE, tok[DFILE_POS_NEWELEMENT_LID], 
         		      65535, true,"bmf.header.element.link.refnum.txt", errorBroker);
         int link;
         if (Utility.isBlank(value)) {
             link=0;
         }
         else {
             link = getReferenceNumber(OBJECT_TYPE, tok[DFILE_POS_NEWELEMENT_LID], 
             		                    "bmf.header.element.link.refnum.txt", true, errorBroker);
         }
         String owner = getValue(OBJECT_TYPE, tok[DFILE_POS_NEWELEMENT_OWNER], 
                 60,false, "bmf.header.owner.txt", errorBroker);
         // Order is only parsed here. Negative values are rejected later by validateOrder in
         // additionalValidationCreate.
         int order = getInteger(OBJECT_TYPE, tok[DFILE_POS_NEWELEMENT_ORDER], false, "bmf.header.order.txt", errorBroker);
         
         BatchElementBean bBean = new BatchElementBean();
         // Create beans always carry operation code 4, whereas parseModifyElementData stores the
         // code taken from the file.
         bBean.setOperationCode(4);
         bBean.setRefNumber(refNum);
         bBean.setElementName(elName);
         bBean.setDescription(desc);
         bBean.setContainerRefNumber(container);
         bBean.setElementTypeName(etName);
         bBean.setPeriodName(period);
         bBean.setStartPeriod(startPeriod);
         bBean.setEndPeriod(endPeriod);
         bBean.setLinkNumber(link);
         bBean.setOwner(owner);
         bBean.setOrder(order);
         
         return bBean;
         }

     /**
      * This method will parse a modify data line according to its operation code.
      */
     public static BatchElementBean parseModifyElementData(boolean debug, String[] tok, int operationCode, 
    		                                BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
    		                                BatchOperationsErrorBroker errorBroker) 
             throws BatchIgnoreExceptionException, IOException, SPMException {
           
    	 // The same column-count check as for create rows, but against the 17-column modify
    	 // minimum.
    	 checkTokenCount(1, tok, OBJECT_TYPE, ELEMENT_MODIFYELEMENT_MINCOLS, errorBroker);
    	 errorBroker.setCurrentTokenLength(ELEMENT_MODIFYELEMENT_MINCOLS);
    	 BatchElementBean bBean = new BatchElementBean();
    	 bBean.setOperationCode(operationCode);
    	 
    	 // Code 1 reads the common fields plus permissions, code 2 reads only the element id, and
    	 // code 3 reads the common fields and checks the security column. Code 5 only records
    	 // security operation 5. Any other code returns a bean that holds nothing but the
    	 // operation code.
    	 switch(operationCode) {
    	 
    	 case 1:
    		 getElementModifyCommon(bBean, tok, operationCode, dataBean, errorBroker);
    		 //Now get the modify permission string
    		 boolean modified = getElementModifyPermissions(bBean, tok, errorBroker);
    		 
    		 // The flag is set only when getElementModifyPermissions read a security operation
    		 // other than 5. With 5, the security columns were not read.
    		 if (modified) {
    			 bBean.setPermissionsModified(true);
    		 }
    		 
    		 break;
    	 case 2:
    		 // For code 2 only the id column is read, and validateElementGUID later requires it to
    		 // be a GUID.
    		 String id = getValue(OBJECT_TYPE, tok[DFILE_POS_MODIFYELEMENT_ID], 
    				 65535, false, "bmf.header.element.id.txt", errorBroker);
    		 bBean.setId(id);  
    		 break;
    	 case 3:
    		 getElementModifyCommon(bBean, tok, operationCode, dataBean, errorBroker);
    		 // For code 3 the security column is checked but not stored, so the bean keeps
    		 // whatever default security operation it was built with.
    		 checkForInvalidSecurityOperations(OBJECT_TYPE, tok[DFILE_POS_MODIFYELEMENT_SECURITYOP], 
    				                           "bmf.header.security.opcode.txt", errorBroker);
    		 break;
    	 case 5:
    		 // The bean gets security operation 5 and nothing else. additionalValidationModify
    		 // returns at once for operation code 5.
    		 bBean.setSecurityOperation(5);
    		 break;
    	 default:
    		 break;
    	 }//End switch-case
    	 
    	 return bBean;
     }
     

     
     /**
      * Builds a localized header row from resource keys. When isCreate is false, the keys follow
      * the DFILE_POS_MODIFYELEMENT_* order. When it is true, they follow the
      * DFILE_POS_NEWELEMENT_* order.
      */
     public static void writeElementHeader(CSVWriter writer, boolean isCreate) throws Exception {
          //Set up header
          int i=0;
          String[] headers;
          // i is the next slot to fill, so the order of the assignments below defines the column
          // order.
          if (isCreate != true) {
        	  headers = new String[ELEMENT_HEADERS_MODIFY];
        	  headers[i++]=RB.getString("bmf.header.operation.code.txt");
        	  headers[i++]=RB.getString("bmf.header.element.id.txt");
        	  headers[i++]=RB.getString("bmf.header.element.name.txt");
        	  headers[i++]=RB.getString("bmf.header.element.desc.txt");
        	  headers[i++]=RB.getString("bmf.header.container.txt");
        	  headers[i++]=RB.getString("bmf.header.container.name.txt");
        	  headers[i++]=RB.getString("bmf.header.element.type.txt");
        	  headers[i++]=RB.getString("bmf.header.periodicity.txt");
        	  headers[i++]=RB.getString("bmf.header.period.start.txt");
        	  headers[i++]=RB.getString("bmf.header.period.end.txt");
        	  headers[i++]=RB.getString("bmf.header.element.link.txt");
        	  headers[i++]=RB.getString("bmf.header.owner.txt");
        	  headers[i++]=RB.getString("bmf.header.order.txt");
        	  headers[i++]=RB.getString("bmf.header.security.opcode.txt");
        	  headers[i++]=RB.getString("bmf.header.security.identity.txt");
        	  headers[i++]=RB.getString("bmf.header.security.id.type.txt");
        	  headers[i++]=RB.getString("bmf.header.security.permissions.txt");
        	  writer.writeNext(headers, ELEMENT_HEADERS_MODIFY);
          }
          else {
        	  headers = new String[ELEMENT_HEADERS_CREATE];
        	  headers[i++]=RB.getString("bmf.header.element.id.txt");
        	  headers[i++]=RB.getString("bmf.header.element.name.txt");
        	  headers[i++]=RB.getString("bmf.header.element.desc.txt");
        	  headers[i++]=RB.getString("bmf.header.container.txt");
        	  headers[i++]=RB.getString("bmf.header.element.type.txt");
        	  headers[i++]=RB.getString("bmf.header.periodicity.txt");
        	  headers[i++]=RB.getString("bmf.header.period.start.txt");
        	  headers[i++]=RB.getString("bmf.header.period.end.txt");
        	  headers[i++]=RB.getString("bmf.header.element.link.txt");
        	  headers[i++]=RB.getString("bmf.header.owner.txt");
        	  headers[i++]=RB.getString("bmf.header.order.txt");
        	  writer.writeNext(headers, ELEMENT_HEADERS_CREATE);
          }
          
     }

     /**
      * Writes one element as a modify-layout row. lineData is a caller-supplied array filled from
      * index 0 and must hold at least 17 entries. sb is a scratch buffer that stripNewlines uses.
      */
     public static void writeElementResultsData(CSVWriter writer, String[] lineData, 
    		 BatchDataBean dataBean, BatchElementBean bBean, StringBuilder sb) throws Exception {
          int j=0;
          // In migrate mode column 0 carries OPCODE_FOR_MIGRATE. Otherwise it is a single space.
          if (dataBean.isMigrate() == true) { 
        	  lineData[j++] = OPCODE_FOR_MIGRATE;
          }
          else {
        	  lineData[j++] = " ";
          }
          lineData[j++] = bBean.getId();
          lineData[j++] = bBean.getElementName();
          // Description and owner go through convertNulls and then stripNewlines, so free text
          // cannot break the row across CSV lines.
          lineData[j++] = stripNewlines(convertNulls(bBean.getDescription()), sb);
          lineData[j++] = bBean.getContainerId();
          lineData[j++] = bBean.getContainerName();
          lineData[j++] = bBean.getElementTypeName();
          lineData[j++] = bBean.getPeriodName();
          lineData[j++] = bBean.getStartPeriod();
          lineData[j++] = bBean.getEndPeriod();
          // A blank link id is written as "0". On the modify parse path "0" is neither blank nor a
          // GUID, so it becomes link number 0, which validateLinkedElement treats as no link.
          if (Utility.isBlank(bBean.getLinkId())) {
              lineData[j++] = "0";
          }
          else {
        	  lineData[j++] = bBean.getLinkId();
          }
          lineData[j++] = stripNewlines(convertNulls(bBean.getOwner()), sb);
          // The order is formatted with the data bean's locale. OUTPUT_FILE and the header key are
          // passed along for error reporting.
          lineData[j++] = formatInteger(OUTPUT_FILE, bBean.getOrder(), "bmf.header.order.txt", dataBean.getLocale());
          // The security-operation column is written as a space. Identity, identity type and
          // permissions are copied from the bean as they are.
          lineData[j++] = " ";
          lineData[j++] = bBean.getSecurityIdentity();
          lineData[j++] = bBean.getSecurityIDType();
          lineData[j++] = bBean.getPermissions();
          writer.writeNext(lineData, ELEMENT_HEADERS_MODIFY);
     }
     
     
     /**
      * Reads modify columns 1 to 12, which codes 1 and 3 share, into the bean. ifAdd(action)
      * selects between two readings. Where a column is read both ways, the add branch passes false
      * and the other branch passes true as the helper flag. The non-add branch also takes ids and
      * container as GUID text, while the add branch can accept reference numbers.
      */
     private static void getElementModifyCommon(
     		                BatchElementBean bBean, String[] tok,
     		                int action, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker) 
     		   							 throws BatchIgnoreExceptionException, IOException{
    	 //Check if we are doing a migration
     	 boolean migrate = dataBean.isMigrate();
     	 //Check action makes sense for the operation
         checkActionIfMigrate( migrate, action, OBJECT_TYPE, OBJECT_TYPE_GROUP, errorBroker );
         // Before any column is read, checkActionIfMigrate has already checked the action against
         // the migrate flag.
         boolean isAdd = ifAdd(action);
         if (isAdd != true) {
        	 // On the non-add path the id is taken as text and flagged GUID-based.
        	 // validateElementGUID rejects it later for codes 1 and 2 if it is not a GUID.
        	 String id = getValue(OBJECT_TYPE, tok[DFILE_POS_MODIFYELEMENT_ID], 
        			 65535, false, "bmf.header.element.id.txt", errorBroker);
        	 bBean.setId(id);
        	 bBean.setGuidBased(true);
         }
         else {
        	 //Check to make sure Reference Id is not blank. 
        	 checkForGenericValueBlankValues(OBJECT_TYPE, tok[DFILE_POS_MODIFYELEMENT_ID], "bmf.header.element.id.txt",
        			                         errorBroker);
        	 //If we are in migrate mode, we expect that the Element Id will be a GUID.
        	 if (migrate == true) {
        		 // In migrate mode an added element keeps the id from the file as a GUID.
        		 String id = getValue(OBJECT_TYPE, tok[DFILE_POS_MODIFYELEMENT_ID], 
        				 65535, false, "bmf.header.element.id.txt", errorBroker);
        		 bBean.setId(id);
        		 bBean.setGuidBased(true);
        	 }
        	 else {
        		 //If not in migrate mode, chances are the user has put in a refnumber here.
        		 int refNum = getReferenceNumber(OBJECT_TYPE, tok[DFILE_POS_MODIFYELEMENT_ID], 
        		    		"bmf.header.element.id.txt", false, errorBroker);
        		 // Outside migrate mode an added element is keyed by reference number, and the
        		 // bean is marked as not GUID-based.
        		 bBean.setRefNumber(refNum);
        		 bBean.setGuidBased(false);
        	 }
         }
        
     	
     	// The name, type, period and owner reads below differ between add and non-add only in the
     	// flag passed to the helper.
     	String elName= "";
     	if (isAdd==true) {
     		elName = getLabel(OBJECT_TYPE, tok[DFILE_POS_MODIFYELEMENT_NAME], false, "bmf.header.element.name.txt", errorBroker);
     	} else {
     		elName = getLabel(OBJECT_TYPE, tok[DFILE_POS_MODIFYELEMENT_NAME], true, "bmf.header.element.name.txt", errorBroker);
     	}
     	bBean.setElementName(elName);
     	
     	String desc = getLabel(OBJECT_TYPE, tok[DFILE_POS_MODIFYELEMENT_DESC], true, "bmf.header.element.desc.txt", errorBroker);
     	bBean.setDescription(desc);
     	
     	//If this is an add, we accept a GUID or a reference number, otherwise it's a GUID
     	if (isAdd==true) {
     		// For an add, the container cell decides its own form. A GUID is kept as the container
     		// id. Something like "12" becomes container reference 12, which validateContainer
     		// later maps to the project (when it is 0) or to a scorecard id.
     		String containerId = getValue( OBJECT_TYPE, tok[DFILE_POS_MODIFYELEMENT_CID], 
     				65535, false, "bmf.header.container.txt", errorBroker);
     		if (BatchOperationsUtil.isAGUID(containerId)==true) {
     			bBean.setContainerId(containerId);
    			bBean.setContainerGuidBased(true);
     		}
     		else {
     			int refNum = getReferenceNumber(OBJECT_TYPE, tok[DFILE_POS_MODIFYELEMENT_CID],
     					"bmf.header.reference.number.container.txt", true, errorBroker);
     			bBean.setContainerRefNumber(refNum);
     			bBean.setContainerGuidBased(false);
     		}
     	}
     	else {
     		// Outside an add, the container cell is stored as an id and flagged GUID-based
     		// whatever it contains.
     		String containerId= getValue(OBJECT_TYPE, tok[DFILE_POS_MODIFYELEMENT_CID], 
     				65535, true, "bmf.header.container.txt", errorBroker);
     		bBean.setContainerId(containerId);
    		bBean.setContainerGuidBased(true);
     	}
     	
        String elementType;
     	if (isAdd==true) {
     		elementType = getLabel(OBJECT_TYPE, tok[DFILE_POS_MODIFYELEMENT_ETID], false, "bmf.header.element.type.txt", errorBroker);
     	} else {
     		elementType = getLabel(OBJECT_TYPE, tok[DFILE_POS_MODIFYELEMENT_ETID], true, "bmf.header.element.type.txt", errorBroker);
     	}
     	bBean.setElementTypeName(elementType);
     	
     	String period;
     	if (isAdd==true) {
     		period = getLabel(OBJECT_TYPE, tok[DFILE_POS_MODIFYELEMENT_PID], false, "bmf.header.periodicity.txt", errorBroker);
     	} else {
     		period = getLabel(OBJECT_TYPE, tok[DFILE_POS_MODIFYELEMENT_PID], true, "bmf.header.periodicity.txt", errorBroker);
     	}
        bBean.setPeriodName(period);

     	String startPeriod;
     	if (isAdd==true) {
     		startPeriod= getLabel(OBJECT_TYPE, tok[DFILE_POS_MODIFYELEMENT_SPID], false, "bmf.header.period.start.txt", errorBroker);
     	} 
     	else {
     		startPeriod = getLabel(OBJECT_TYPE, tok[DFILE_POS_MODIFYELEMENT_SPID], true, "bmf.header.period.start.txt", errorBroker);
     	}
        bBean.setStartPeriod(startPeriod);

    	String endPeriod;
     	if (isAdd==true) {
     		endPeriod = getLabel(OBJECT_TYPE, tok[DFILE_POS_MODIFYELEMENT_EPID], false, "bmf.header.period.end.txt", errorBroker);
     	} 
     	else {
     		endPeriod = getLabel(OBJECT_TYPE, tok[DFILE_POS_MODIFYELEMENT_EPID], true, "bmf.header.period.end.txt", errorBroker);
     	}
        bBean.setEndPeriod(endPeriod);
        
        //Get the linked element id. If we have a GUID here, do not validate.
        //If it's a refnum, execute the validation
        String value= getValue(OBJECT_TYPE, tok[DFILE_POS_MODIFYELEMENT_LID],
        		65535, true, "bmf.header.element.link.txt", errorBroker);
        // There are three link cases. A blank cell clears the id, the number and the GUID flag. A
        // GUID is stored as it is, with no lookup. Any other text is parsed as an integer, so "7"
        // becomes link number 7.
        if (Utility.isBlank(value)) {
            bBean.setLinkId(null);
            bBean.setLinkNumber(0);
            bBean.setLinkGuidBased(false);
        }
        else if (BatchOperationsUtil.isAGUID(value)) {
        	bBean.setLinkId(value);
        	bBean.setLinkGuidBased(true);
        }
        else {
        	int linknum = getInteger(OBJECT_TYPE, tok[DFILE_POS_MODIFYELEMENT_LID], false, "bmf.header.element.link.txt", errorBroker);
        	bBean.setLinkNumber(linknum);
        	bBean.setLinkGuidBased(false);
        }
        // The owner is limited to 60 characters, and the add path passes false where the other
        // path passes true.
        String owner;
        if (isAdd==true) {
            owner = getValue( OBJECT_TYPE, tok[DFILE_POS_MODIFYELEMENT_OWNER], 
            		60, false, "bmf.header.owner.txt", errorBroker);
        }
        else {
        	owner = getValue( OBJECT_TYPE, tok[DFILE_POS_MODIFYELEMENT_OWNER], 
        			60, true, "bmf.header.owner.txt", errorBroker);
        }
        bBean.setOwner(owner);
        
        int order;
        if (isAdd==true) {
           order = getInteger( OBJECT_TYPE, tok[DFILE_POS_MODIFYELEMENT_ORDER], false, "bmf.header.order.txt", errorBroker);
        }
        else {
        	order = getInteger( OBJECT_TYPE, tok[DFILE_POS_MODIFYELEMENT_ORDER], true, "bmf.header.order.txt", errorBroker);
            // Outside an add, an order that getInteger returns as Integer.MAX_VALUE is stored as
            // 0.
            if (order == Integer.MAX_VALUE) {
            	order = 0;
            }
        }
        bBean.setOrder(order);
     }
     
     
     /**
      * Returns true only when the security operation read from column 13 is not 5. In that case it
      * also stores the identity, the identity-type label and the permission string. With 5, those
      * three columns are never read and the bean's security fields stay unset.
      */
     private static boolean getElementModifyPermissions(BatchElementBean bBean, String[] tok, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException, SPMException {
    	 boolean modPermissions=false;
    	 //Now get the SecurityOperationCode; the remaining security columns are read unless it is 5.
         String ocString = getValue( OBJECT_TYPE, tok[DFILE_POS_MODIFYELEMENT_SECURITYOP], 
         		65535, true, "bmf.header.security.opcode.txt", errorBroker );
         int secOpCode = getOperationCode(OBJECT_TYPE, ocString, "bmf.header.security.opcode.txt", errorBroker);
         bBean.setSecurityOperation(secOpCode);
         if (secOpCode != 5) {
        	 modPermissions=true;
	         String secID = getValue( OBJECT_TYPE, tok[DFILE_POS_MODIFYELEMENT_IDENTITY], 
	         		  65535, false, "bmf.header.security.identity.txt", errorBroker);
	         bBean.setSecurityIdentity(secID);
	         
	         String secIDType = getLabel(OBJECT_TYPE, tok[DFILE_POS_MODIFYELEMENT_IDTYPE], false,
	        		                      "bmf.header.security.id.type.txt", errorBroker);
	         bBean.setSecurityIDType(secIDType);
	         
	         String perms = getValue( OBJECT_TYPE, tok[DFILE_POS_MODIFYELEMENT_PERMS], 
	         		 65535, true, "bmf.header.security.permissions.txt", errorBroker);
	         bBean.setPermissions(perms);
         }
         return modPermissions;
     }     
     
     
     /**
      * Runs the create checks in a fixed order and stops at the first one that throws.
      * validateContainer and validateLinkedElement also fill in the resolved container id and link
      * id.
      */
     public static void additionalValidationCreate( BatchElementBean bBean, BatchDataBean dataBean, Map spmUsers, 
    		                        OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) 
             throws BatchIgnoreExceptionException, IOException {
         // The duplicate check also registers the bean in the element registry. That is why it
         // runs first, and why a bean stays registered even if a later check in this method
         // throws.
         validateNoDupElement(bBean, dataBean.getElementData(), errorBroker);
         // The project id is passed so that container reference 0 resolves to the project itself.
         validateContainer(bBean, dataBean.getScorecardData(),
                 dataBean.getProjectArg().getProject().getId(), dataBean.isMigrate());
         validatePeriodType(bBean, dataBean.getCacheBean(), errorBroker);
         validateStartPeriod(bBean, dataBean.getCacheBean(), errorBroker);
         validateEndPeriod(bBean, dataBean.getCacheBean(), errorBroker);
         validateLinkedElement(bBean, dataBean.getElementData(), errorBroker);
         validateOrder( bBean.getOrder(), errorBroker);
         // On create the owner is always validated. additionalValidationModify validates it only
         // when it is not blank.
         BatchOperationsUtil.validateUser(bBean.getOwner(), "bmf.header.owner.txt", spmUsers, operationsBroker, errorBroker);
     }
     
     
     /**
      * Resolves a numeric link to the GUID of an element already in the registry, for example one
      * registered by validateNoDupElement on an earlier row.
      */
     private static void validateLinkedElement( BatchElementBean bBean, BatchElementData elementData, 
    		 BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {

         BatchElementBean eBean;
         
         int link = bBean.getLinkNumber();
         //This will be the case if user has specified GUID and not if user has a low integer value
         if (link <= 0) {
             return;
         }
         eBean = elementData.getElement(link);
         if (eBean == null) {
             // The specific exception is built only for its message and log entry. Callers only
             // ever see the BatchIgnoreExceptionException that carries that message. The same
             // pattern repeats in the other validators.
             try {
                 throw new BatchReferenceNumberException(OBJECT_TYPE, 
                 		                          errorBroker.getCurrentLineNumber(),
                 		                          Integer.toString(bBean.getLinkNumber()), 
                 		                          "bmf.header.element.link.refnum.txt");
             }
             catch(BatchReferenceNumberException brne) {
                 logger.error(brne);
                 throw new BatchIgnoreExceptionException(brne.getMessage());
             }
         }
         // Example: if link 7 names a registered element, that element's id is copied here, so the
         // bean now holds the link as a GUID.
         bBean.setLinkId(eBean.getId());
     }

     
     /**
      * The first bean with a given reference number is saved in the registry. A second bean with
      * the same number is rejected. For example, two rows with reference 4: the first is stored
      * and the second fails.
      */
     private static void validateNoDupElement(BatchElementBean bBean, BatchElementData elementData, 
    		                                 BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
         BatchElementBean eBean = elementData.getElement(bBean.getRefNumber());
         if (eBean == null) {
             elementData.saveElement(bBean.getRefNumber(), bBean);
             return;
         }
         else {
             try {
                 throw new BatchReferenceNumberException( bBean.getRefNumber(), "bmf.object.input.file.element.txt",
             	                                      errorBroker.getCurrentLineNumber() );
             }
             catch(BatchReferenceNumberException brne) {
                 logger.error(brne);
                 throw new BatchIgnoreExceptionException(brne.getMessage());
             }
         }
     }    
     
     
     /**
      * There are three outcomes. Container reference 0 without a GUID becomes the project id. A
      * container id equal to the project id is kept when in migrate mode or GUID-based. Anything
      * else is replaced by whatever findScorecard returns, and the bean is marked GUID-based.
      */
     private static void validateContainer(BatchElementBean bBean, 
    		 BatchScorecardData scorecardData, String projectId,
    		 boolean isMigrate) {
    	 //A container reference number of 0 with no GUID container means the project itself.
    	 int containerRefNumber = bBean.getContainerRefNumber();
         if (containerRefNumber == 0 && !bBean.isContainerGuidBased()) {
        	 bBean.setContainerId(projectId);
        	 bBean.setContainerGuidBased(true);
        	 return;
         }
         //If in migrate mode, skip validation if this is a GUID which maps to project.
         String containerId = bBean.getContainerId();
         if (isMigrate==true || (bBean.isContainerGuidBased()==true)){
        	 if ((containerId != null) && (containerId.equals(projectId))){
        		 return;
        	 }
         }
         // Both the id and the reference number are passed, so findScorecard can resolve either
         // form. This method declares no checked exceptions and has no error path of its own.
         String scorecardId = scorecardData.findScorecard(containerId, containerRefNumber, isMigrate);
    	 bBean.setContainerId(scorecardId);
    	 bBean.setContainerGuidBased(true);
     } 
     
     
     /**
      * Checks modify beans according to their operation code. Code 1 checks the element GUID,
      * periods, order, a non-blank owner and, unless the security operation is 5, the security
      * fields. Code 2 checks only the GUID. Code 3 resolves the container and checks order,
      * periods and a non-blank owner. Other codes pass without checks.
      */
     public static void additionalValidationModify(BatchElementBean bBean, Map users, BatchDataBean dataBean,
    		 OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) 
    		 				throws BatchIgnoreExceptionException, IOException, BatchOperationsInitException {
    	 // Operation 5 beans hold only a security operation, so nothing else can be checked.
    	 if (bBean.getOperationCode() == 5) {
    		 return;
    	 }
    	 
    	 switch(bBean.getOperationCode()) {
    	 case 1:
             validatePeriodType(bBean, dataBean.getCacheBean(), errorBroker);
    		 validateElementGUID(bBean, errorBroker);
    		 validateOrder( bBean.getOrder(), errorBroker);  
    		 validateStartPeriod(bBean, dataBean.getCacheBean(), errorBroker);
    		 validateEndPeriod(bBean, dataBean.getCacheBean(), errorBroker);
    		 if (!Utility.isBlank(bBean.getOwner())) {
    			 BatchOperationsUtil.validateUser(bBean.getOwner(), "bmf.header.owner.txt", users, operationsBroker, errorBroker);
    		 }
    		 // The security fields are checked only when getElementModifyPermissions actually read
    		 // them, which is when the security operation is not 5.
    		 if (bBean.getSecurityOperation() != 5) {
	    		 //Now for the permissions part of the equation
	    		 BatchOperationsUtil.validateUser(bBean.getSecurityIdentity(), "bmf.header.security.identity.txt", users, operationsBroker, errorBroker);
	    		 // The returned identity type replaces the value parsed from the file.
	    		 String idType = BatchOperationsSecurityPermissions.validateSecurityIDType(bBean.getSecurityIDType(), OBJECT_TYPE, errorBroker );
	    		 bBean.setSecurityIDType(idType);
	    		 BatchOperationsSecurityPermissions.validateSecurityPermissionString(bBean.getPermissions(), OBJECT_TYPE, errorBroker);
    		 }
    		 break;
    	 case 2:
			 validateElementGUID(bBean, errorBroker);
			 break;
    	// Code 3 resolves the container first, so its container id is a GUID or the project id
    	// afterwards. This branch does not call validateElementGUID.
    	case 3:
		 	//Validate the container so that the GUID lookup can occur properly,
    		//then the order, the periods and the owner.
		 	validateContainer(bBean, dataBean.getScorecardData(),
                dataBean.getProjectArg().getProject().getId(), dataBean.isMigrate());
		 	validateOrder( bBean.getOrder(), errorBroker);
		 	validatePeriodType(bBean, dataBean.getCacheBean(), errorBroker);
		 	validateStartPeriod(bBean, dataBean.getCacheBean(), errorBroker);
		 	validateEndPeriod(bBean, dataBean.getCacheBean(), errorBroker);
		 	if (!Utility.isBlank(bBean.getOwner())) {
		 		BatchOperationsUtil.validateUser(bBean.getOwner(), "bmf.header.owner.txt", users, operationsBroker, errorBroker);
		 	}
    		break;
    	default:
    		break;
    	 }//End switch-case
     }
     
     
     /**
      * The check reads only the cache bean's current period type. The cache must therefore already
      * hold the periodicity for this row when this method is called.
      */
     private static void validatePeriodType(BatchElementBean bBean, BatchCacheBean cacheBean, BatchOperationsErrorBroker errorBroker) 
     throws BatchIgnoreExceptionException, IOException {
     if (cacheBean.getCurrentPeriodType() == null) {
         try {
             throw new BatchObjectNotFoundException(DATA_FILE_TYPE, "bmf.header.periodicity.txt", 
             		               "bmf.imsg.while.validating.elements.txt",
             	                   errorBroker.getCurrentLineNumber());
         }
         catch(BatchObjectNotFoundException bonf) {
             logger.error(bonf);
             throw new BatchIgnoreExceptionException(bonf.getMessage());
         }
     }
  }
     
     
     private static void validateStartPeriod(BatchElementBean bBean, BatchCacheBean cacheBean, BatchOperationsErrorBroker errorBroker) 
     throws BatchIgnoreExceptionException, IOException {
          // A floating start period passes without a current period. A fixed start period fails
          // when the cache has none.
          if ( (cacheBean.isPeriod1Float() == false) && (cacheBean.getCurrentPeriod1() == null) ) {
              try {
                  throw new BatchObjectNotFoundException(DATA_FILE_TYPE, "bmf.header.period.start.txt", 
                		                    "bmf.imsg.while.validating.elements.txt",
                  	                        errorBroker.getCurrentLineNumber());
              }
              catch(BatchObjectNotFoundException bonf) {
                  logger.error(bonf);
                  throw new BatchIgnoreExceptionException(bonf.getMessage());
              }
          }
     }

     
     private static void validateEndPeriod(BatchElementBean bBean, BatchCacheBean cacheBean, BatchOperationsErrorBroker errorBroker) 
     throws BatchIgnoreExceptionException, IOException {
         // Mirrors validateStartPeriod, using the second period and its float flag.
         if ( (cacheBean.isPeriod2Float() == false) && (cacheBean.getCurrentPeriod2() == null) ) {
             try {
                 throw new BatchObjectNotFoundException(DATA_FILE_TYPE, "bmf.header.period.end.txt",
                		                    "bmf.imsg.while.validating.elements.txt",
                    	                 errorBroker.getCurrentLineNumber());
             }
             catch(BatchObjectNotFoundException bonf) {
                 logger.error(bonf);
                 throw new BatchIgnoreExceptionException(bonf.getMessage());
             }
         }
     }
    
     
     private static void validateOrder( int order, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
         // Zero and positive orders pass. For example, -1 is rejected with the negative-value
         // message.
         if (order < 0) {
             try {
                 throw new BatchObjectOrderException(OBJECT_TYPE, errorBroker.getCurrentLineNumber(),
                		                "bmf.emsg.negative.value.txt", "bmf.header.order.txt", errorBroker.getLocale());
             }
             catch( BatchObjectOrderException booe ) {
                 logger.error(booe);
                 throw new BatchIgnoreExceptionException(booe.getMessage());
             }
         }
     }
     
     
     private static void validateElementGUID(BatchElementBean bBean, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
    	// The id must pass BatchOperationsUtil.isAGUID. A reference number left in the id column
    	// fails here.
    	if (BatchOperationsUtil.isAGUID(bBean.getId()) == false) {
    		 try {
    		     throw new BatchInvalidGUIDException(OBJECT_TYPE, bBean.getId(),
    		    		                            errorBroker.getCurrentLineNumber() );
    		 }
    		 catch(BatchInvalidGUIDException bige) {
    			logger.error(bige);
    			throw new BatchIgnoreExceptionException(bige.getMessage());
    		 }
    	 }
     }
     
     
     /**
      * Returns true at once for container 0. Otherwise it consumes the iterator until a scorecard
      * with a matching reference number appears, so the caller cannot reuse it. Example: with refs
      * 3 and 5, container 5 is found after two items, and container 9 returns false after all
      * items. Each element is cast to BatchScorecardBean.
      */
     protected static boolean isGoodContainerReferenceNumber(int container, Iterator iter) {
          if (container == 0) {
               return true;
          }
          boolean found = false;
          while (iter.hasNext() && (found == false)) {
               BatchScorecardBean bBean = (BatchScorecardBean) iter.next();
               if (bBean.getRefNumber() == container ) {
                    found = true;
               }
          }
          return found;
     }
}
