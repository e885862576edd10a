/*
 * Turns element rows of a batch input file into BatchElementBean objects and then checks each bean
 * against state shared through BatchDataBean. parseNewElementData reads fixed 12-column rows and
 * always sets operation code 4. parseModifyElementData reads 18-column rows and chooses which
 * columns to read from an operation code supplied by the caller. additionalValidationCreate and
 * additionalValidationModify are meant to run after parsing. They use the element data keyed by
 * reference number (which the create path fills as it goes), the scorecard data and the cache
 * bean's current period state. Every validation failure is logged and surfaced as
 * BatchIgnoreExceptionException.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.element.v54;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchScorecardBean;
import com.ralnoro.solutions.spm.core.persistence.batch.element.util.BatchElementData;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchInvalidGUIDException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectNotFoundException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectOrderException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsInitException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchReferenceNumberException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchTokenCountException;
import com.ralnoro.solutions.spm.core.persistence.batch.link.BatchLinkUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.scorecard.BatchScorecardData;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsSecurityPermissions;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchTokenUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.time.PeriodType;
import com.ralnoro.solutions.spm.core.time.TimePeriod;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * BatchElementFileIO is a class that is responsible for performing all IO operations
 * necessary to read data from an element file.  It is also responsible for
 * validating the data as it reads from the file.
 **/
public class BatchElementFileIO extends BatchOperationsFileIO {
    /**
     * Used by every validation helper to log a failure before it is converted, and passed on to
     * BatchLinkUtil.validateLinkID.
     */
    private static Logger logger = Logger.getLogger(BatchElementFileIO.class.getName());
    
    /**
     * Selector values for validatePeriodForPeriodType: START checks the cache bean's period 1 and
     * float flag; any other value, END here, checks period 2.
     */
    private static final int START = 1;
    private static final int END = 2;

    //  ElementData defines//
    
    //REFERENCE NUMBER	NAME	DESCRIPTION	CONTAINER ID/NAME	ELEMENT TYPE	PERIODICITY	START PERIOD	END PERIOD	ELEMENT ID/REF NUM	OWNER	ORDER	LINK ID
    
    public static final int ELEMENT_NEWELEMENT_MINCOLS = 12;
    
    /**
     * Column indices of a new-element row, 0 through 11, in the order of the header comment above;
     * they fit inside the 12 tokens that ELEMENT_NEWELEMENT_MINCOLS requires.
     */
    private static final int DFILE_POS_NEWELEMENT_ID = 0;
    private static final int DFILE_POS_NEWELEMENT_NAME = 1;
    private static final int DFILE_POS_NEWELEMENT_DESC = 2;
    private static final int DFILE_POS_NEWELEMENT_CID = 3;
    private static final int DFILE_POS_NEWELEMENT_ETID = 4;
    private static final int DFILE_POS_NEWELEMENT_PID = 5;
    private static final int DFILE_POS_NEWELEMENT_SPID = 6;
    private static final int DFILE_POS_NEWELEMENT_EPID = 7;
    /**
     * The link column holds a reference number to another element row; a blank cell becomes link
     * 0, which validateLinkedElement skips.
     */
    private static final int DFILE_POS_NEWELEMENT_LID = 8;
    private static final int DFILE_POS_NEWELEMENT_OWNER = 9;
    private static final int DFILE_POS_NEWELEMENT_ORDER = 10;
    /**
     * In new rows the named link is parsed as an integer, while in modify rows the same kind of
     * column is kept as a string of up to 255 characters.
     */
    private static final int DFILE_POS_NEWELEMENT_NAMEDLINK = 11;
    /**
     * Eighteen columns, covering indices 0 through 17 of the modify layout below.
     */
    public static final int ELEMENT_MODIFYELEMENT_MINCOLS = 18;
    public static final int DFILE_POS_MODIFYELEMENT_OP = 0;	// common
    /**
     * Holds a GUID for non-add actions and for migrated adds; for a non-migrated add it is parsed
     * as a reference number instead.
     */
    private static final int DFILE_POS_MODIFYELEMENT_ID = 1;		// common
    private static final int DFILE_POS_MODIFYELEMENT_NAME = 2;	// common
    private static final int DFILE_POS_MODIFYELEMENT_DESC = 3;	// common
    private static final int DFILE_POS_MODIFYELEMENT_CID = 4;		// common
    // There is no REF_NUM in INPUT_FILE for ModifyElement case
    private static final int DFILE_POS_MODIFYELEMENT_ETID = 6;	// common
    private static final int DFILE_POS_MODIFYELEMENT_PID = 7;		// common
    private static final int DFILE_POS_MODIFYELEMENT_SPID = 8;	// common
    private static final int DFILE_POS_MODIFYELEMENT_EPID = 9;	// common
    private static final int DFILE_POS_MODIFYELEMENT_LID = 10;	// common
    private static final int DFILE_POS_MODIFYELEMENT_OWNER = 11;	// common
    private static final int DFILE_POS_MODIFYELEMENT_ORDER = 12;	// common
        /**
         * Security columns 13 to 16 are read only for operation code 1, in
         * getElementModifyPermissions; code 3 only passes column 13 to
         * checkForInvalidSecurityOperations.
         */
        private static final int DFILE_POS_MODIFYELEMENT_SECURITYOP = 13;
        private static final int DFILE_POS_MODIFYELEMENT_IDENTITY = 14;
        private static final int DFILE_POS_MODIFYELEMENT_IDTYPE = 15;
        private static final int DFILE_POS_MODIFYELEMENT_PERMS = 16;
    private static final int DFILE_POS_MODIFYELEMENT_NAMEDLINK = 17;
    
  //keys for messages
  public static final String EMSG_PERIOD_TYPE_INVALID = "bmf.emsg.element.period.and.periodtype.no.match.fmt";
	
	/**
	 * Parses data from a line in the element input file
	 * and then validates.  It then creates a
	 * new BatchElementBean object to store the parsed data.
	 * 
	 * @param tok
	 * @param dataBean
	 * @param operationsBroker OperationsObjectBroker
	 * @param errorBroker BatchOperationsErrorBroker
	 */
	public static BatchElementBean parseNewElementData(boolean debug,
			String[] tok, 
			BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException,
				IOException, BatchTokenCountException
	{
		// Runs before any fixed index is read, so that a row with fewer than 12 tokens is reported
		// through errorBroker before tok[11] is accessed.
		BatchTokenUtil.checkTokenCount(tok,
				"bmf.object.input.file.element.txt",
				"bmf.object.type.element.txt",
				ELEMENT_NEWELEMENT_MINCOLS,
				errorBroker);

		//
		// ok, got all of the tokens, validate as necessary on the fly
		//
        errorBroker.setCurrentTokenLength(ELEMENT_NEWELEMENT_MINCOLS);
		// Columns are read strictly in file order, each under its own header key, so an error
		// names the column that failed; the reference number is passed as required (false flag).
		int refNum = getReferenceNumber("bmf.object.input.file.element.txt", 
									tok[DFILE_POS_NEWELEMENT_ID],
									"bmf.header.reference.number.txt", false, errorBroker);
		String elName = getLabel("bmf.object.input.file.element.txt", 
									tok[DFILE_POS_NEWELEMENT_NAME],
									false, "bmf.header.element.name.txt", errorBroker);
		// The description is the only label on this row passed with the flag set to true; the
		// name, type, periodicity and both periods pass false.
		String desc = getLabel("bmf.object.input.file.element.txt", 
									tok[DFILE_POS_NEWELEMENT_DESC],
									true, "bmf.header.element.desc.txt", errorBroker);

		// Container reference number, passed with the flag set to true; 0 later means the element
		// belongs directly under the project (see validateContainer).
		int container = getReferenceNumber("bmf.object.input.file.element.txt", 
									tok[DFILE_POS_NEWELEMENT_CID],
									"bmf.header.reference.number.container.txt", true, errorBroker);
		String etName = getLabel("bmf.object.input.file.element.txt", 
									tok[DFILE_POS_NEWELEMENT_ETID],
									false, "bmf.header.element.type.txt", errorBroker);
		String period = getLabel("bmf.object.input.file.element.txt", 
									tok[DFILE_POS_NEWELEMENT_PID],
									false, "bmf.header.periodicity.txt", errorBroker);
		String startPeriod = getLabel("bmf.object.input.file.element.txt", 
								tok[DFILE_POS_NEWELEMENT_SPID], 
								false, "bmf.header.period.start.txt", errorBroker);
		String endPeriod = getLabel("bmf.object.input.file.element.txt", 
								tok[DFILE_POS_NEWELEMENT_EPID], 
								false, "bmf.header.period.end.txt", errorBroker);
		// The link cell is first read as raw text with a 65536 limit so that a blank cell gives
		// link 0 without calling getReferenceNumber. For example, "" yields 0, while "12" is
		// re-parsed from the same token and later looked up by validateLinkedElement.
		String value = getValue("bmf.object.input.file.element.txt", 
								tok[DFILE_POS_NEWELEMENT_LID], 
								65536, true, "bmf.header.element.link.refnum.txt", errorBroker);
		int link;
		if (Utility.isBlank(value)) {
			link = 0;
		}
		else {
			link = getReferenceNumber("bmf.object.input.file.element.txt",
					tok[DFILE_POS_NEWELEMENT_LID],
					"bmf.header.element.link.refnum.txt", true, errorBroker);
		}
		// Owner is capped at 60 characters and required here; additionalValidationCreate later
		// checks it against the user map.
		String owner = getValue("bmf.object.input.file.element.txt", 
								tok[DFILE_POS_NEWELEMENT_OWNER], 
								60, false, "bmf.header.owner.txt", errorBroker);
		// Order is required; the only later rule is validateOrder's rejection of negative values.
		int order = getInteger("bmf.object.input.file.element.txt", 
								tok[DFILE_POS_NEWELEMENT_ORDER], 
								false, "bmf.header.order.txt", errorBroker);
		
		int namedLinkId = getInteger("bmf.object.input.file.element.txt",
        			tok[DFILE_POS_NEWELEMENT_NAMEDLINK],
        			true, "bmf.header.link.id.txt", errorBroker);
        // getInteger's Integer.MAX_VALUE result is mapped to -1, so an empty named-link cell is
        // stored as -1 rather than as a huge id.
        if (namedLinkId == Integer.MAX_VALUE)
            namedLinkId = -1;   // no link id

      // The bean is created only after every column has been read, so a row that fails part-way
      // produces no bean.
      BatchElementBean bBean = new BatchElementBean();

      // New-element rows always carry operation code 4, whereas modify rows take their code from
      // the caller.
      bBean.setOperationCode(4);
      bBean.setRefNumber(refNum);
      bBean.setElementName(elName);
      bBean.setDescription(desc);
	  // The container GUID flag is not set here, so validateContainer's test for 0 relies on
	  // whatever flag value the new bean starts with.
	  bBean.setContainerRefNumber(container);
      bBean.setElementTypeName(etName);
      bBean.setPeriodName(period);
      bBean.setStartPeriod(startPeriod);
      bBean.setEndPeriod(endPeriod);
      bBean.setLinkNumber(link);
      bBean.setOwner(owner);
      bBean.setOrder(order);
      bBean.setNamedLinkId(namedLinkId); 

      return bBean;
	}

	/**
	 * Checks for 18 tokens, then reads columns by operation code. Code 1 reads the common fields
	 * plus permissions; 2 reads only the id; 3 reads the common fields and checks the security
	 * column; 5 only records security operation 5. Any other code returns a bean holding just the
	 * operation code.
	 */
	public static BatchElementBean parseModifyElementData(boolean debug,
			  String[]tok, int operationCode, 
			  BatchDataBean dataBean,
			  OperationsObjectBroker operationsBroker,
			  BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException, IOException, SPMException
	{
		BatchTokenUtil.checkTokenCount(tok,
				"bmf.object.input.file.element.txt",
				"bmf.object.type.element.txt",
				ELEMENT_MODIFYELEMENT_MINCOLS,
				errorBroker);
		// Records the expected column count on errorBroker, as parseNewElementData does with 12.
		errorBroker.setCurrentTokenLength(ELEMENT_MODIFYELEMENT_MINCOLS);
	    BatchElementBean bBean = new BatchElementBean();
	    bBean.setOperationCode(operationCode);
	    switch (operationCode)
	    {
			case 1:
				getElementModifyCommon(bBean, tok, operationCode, dataBean, errorBroker);
				// The permissions flag is set only when permissions were read, so for security
				// operation 5 the bean keeps its initial value.
				boolean modified = getElementModifyPermissions(bBean, tok, errorBroker);
				if (modified)
					bBean.setPermissionsModified(modified);
				break;

			case 2:
				// only the element id is read
				String id = getValue("bmf.object.input.file.element.txt", tok[DFILE_POS_MODIFYELEMENT_ID], 
										65536, false, "bmf.header.element.id.txt", errorBroker);
				// The id is stored without a format check; additionalValidationModify calls
				// validateElementGUID for code 2.
				bBean.setId(id);
				break;
			case 3:
				getElementModifyCommon(bBean, tok, operationCode, dataBean, errorBroker);
				// Code 3 reads no identity or permission columns; only the security operation cell
				// is handed to the check.
				checkForInvalidSecurityOperations("bmf.object.input.file.element.txt", tok[DFILE_POS_MODIFYELEMENT_SECURITYOP],
						"bmf.header.security.opcode.txt", errorBroker);
				break;
			case 5:
				// Security operation 5 is also the value that makes getElementModifyPermissions
				// skip the identity columns and the case 1 validation skip user and permission
				// checks.
				bBean.setSecurityOperation(5);				
				break;				
			default:
				break;
		} //switch (operationcode)
		return bBean;
	}


	/**
	 * Reads the fields shared by the modify and move operations.
	 * 
	 * @param bBean
	 * @param tok
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	private static void getElementModifyCommon(BatchElementBean bBean, 
		String[] tok, 
		int action,
		BatchDataBean dataBean,
		BatchOperationsErrorBroker errorBroker)
		throws BatchIgnoreExceptionException, IOException
	{
        // The migrate flag decides whether an add row's id column is a GUID (migration) or a
        // reference number.
        boolean bMigrate = dataBean.isMigrate();
        checkActionIfMigrate(bMigrate, action, "bmf.object.input.file.element.txt", "bmf.object.type.elements.txt", errorBroker);
        // bIsAdd controls which fields are required. Adds pass false for name, type, periodicity,
        // periods, owner and order; other actions pass true, so those cells may be left blank.
        boolean bIsAdd = ifAdd(action);
        
        if (!bIsAdd) {
            // For non-add actions the id is kept as a string of up to 65536 characters and marked
            // GUID-based; its format is checked only by validateElementGUID where the validation
            // calls it.
            String id = getValue("bmf.object.input.file.element.txt", tok[DFILE_POS_MODIFYELEMENT_ID],
                                 65536, false, "bmf.header.element.id.txt", errorBroker);
            bBean.setId(id);
            bBean.setGuidBased(true);
        }
        else {
            //if Action = ADD Then either leave it blank Or Provide ID (in case of Migration only)
            checkForGenericValueBlankValues("bmf.object.input.file.element.txt", tok[DFILE_POS_MODIFYELEMENT_ID], "bmf.header.element.id.txt", errorBroker);
            if (bMigrate) {
                String id = getValue("bmf.object.input.file.element.txt",tok[DFILE_POS_MODIFYELEMENT_ID],
                                     65536,false,
                                     "bmf.header.element.id.txt", errorBroker);
                bBean.setId(id);
                bBean.setGuidBased(true);
            }
            else {
                // Non-migrated adds identify the element by reference number, and the bean is
                // marked as not GUID-based.
                int refNum = getReferenceNumber("bmf.object.input.file.element.txt",
                                                tok[DFILE_POS_MODIFYELEMENT_ID],
                                                "bmf.header.element.id.txt",false, errorBroker);
                bBean.setRefNumber(refNum);
                bBean.setGuidBased(false);
            }
        }
        
        String elName;
        if (bIsAdd) {
            elName = getLabel("bmf.object.input.file.element.txt",
            				tok[DFILE_POS_MODIFYELEMENT_NAME],
            				false, "bmf.header.element.name.txt", errorBroker);
        }
        else {
            elName = getLabel("bmf.object.input.file.element.txt",
            				tok[DFILE_POS_MODIFYELEMENT_NAME],
            				true, "bmf.header.element.name.txt", errorBroker);
        }

        bBean.setElementName(elName);

        String desc = getLabel("bmf.object.input.file.element.txt",
        			tok[DFILE_POS_MODIFYELEMENT_DESC],
        			true, "bmf.header.element.desc.txt", errorBroker);
        
        bBean.setDescription(desc);

        if (bIsAdd) {
            // For adds the container cell can hold either form. A value that isAGUID accepts is
            // stored as a container GUID; anything else, such as "5", is parsed as reference
            // number 5 and resolved to a scorecard later in validateContainer.
            String containerId = getValue("bmf.object.input.file.element.txt",  
            				tok[DFILE_POS_MODIFYELEMENT_CID], 65536, false,
                          		"bmf.header.container.txt", errorBroker);
            if (BatchOperationsUtil.isAGUID(containerId)) {
                bBean.setContainerId(containerId);
                bBean.setContainerGuidBased(true);
            }
            else {
                int refNum = getReferenceNumber("bmf.object.input.file.element.txt",
                                                tok[DFILE_POS_MODIFYELEMENT_CID],
                                                "bmf.header.reference.number.container.txt", 
                                                true, errorBroker);
                bBean.setContainerRefNumber(refNum);
                bBean.setContainerGuidBased(false);
            }
        }
        else {
            // For non-add actions the container is always stored as a GUID-based id, even when
            // blank, so validateContainer never takes its project-default branch for these beans.
            String containerId = getValue("bmf.object.input.file.element.txt",  
            				tok[DFILE_POS_MODIFYELEMENT_CID], 65536, true,
            				"bmf.header.container.txt", errorBroker);
            bBean.setContainerId(containerId);
            bBean.setContainerGuidBased(true);
        }

        String etName;
        if (bIsAdd) {
            etName = getLabel("bmf.object.input.file.element.txt",
            			tok[DFILE_POS_MODIFYELEMENT_ETID],
            			false, "bmf.header.element.type.txt", errorBroker);
        }
        else {
            etName = getLabel("bmf.object.input.file.element.txt",
            	tok[DFILE_POS_MODIFYELEMENT_ETID],
            	true, "bmf.header.element.type.txt", errorBroker);
        }

        bBean.setElementTypeName(etName);

        String period;
        if (bIsAdd) {
            period = getLabel("bmf.object.input.file.element.txt",
            		tok[DFILE_POS_MODIFYELEMENT_PID],
            		false, "bmf.header.periodicity.txt", errorBroker);
        }
        else {
            period = getLabel("bmf.object.input.file.element.txt",
            		tok[DFILE_POS_MODIFYELEMENT_PID],
            		true, "bmf.header.periodicity.txt",
                              errorBroker);
        }

        bBean.setPeriodName(period);

        String startPeriod;
        if (bIsAdd) {
            startPeriod = getLabel("bmf.object.input.file.element.txt",
            			tok[DFILE_POS_MODIFYELEMENT_SPID],
            			false, "bmf.header.period.start.txt", errorBroker);
        }
        else {
            startPeriod = getLabel("bmf.object.input.file.element.txt",
        			tok[DFILE_POS_MODIFYELEMENT_SPID],
        			true, "bmf.header.period.start.txt",
                              errorBroker);
        }

        bBean.setStartPeriod(startPeriod);

        String endPeriod;
        if (bIsAdd) {
            endPeriod = getLabel("bmf.object.input.file.element.txt", 
        			tok[DFILE_POS_MODIFYELEMENT_EPID],
        			false, "bmf.header.period.end.txt", errorBroker);
        }
        else {
            endPeriod = getLabel("bmf.object.input.file.element.txt",
        			tok[DFILE_POS_MODIFYELEMENT_EPID],
        			true, "bmf.header.period.end.txt",
                               errorBroker);
        }

        bBean.setEndPeriod(endPeriod);

        // The link cell is handled three ways: blank clears both the link id and the link number;
        // a GUID goes into linkId; any other text must parse as an integer link number.
        String value = getValue("bmf.object.input.file.element.txt", 
        		tok[DFILE_POS_MODIFYELEMENT_LID], 65536, true,
                              "bmf.header.element.link.txt", errorBroker);
        if (Utility.isBlank(value)) {
            bBean.setLinkId(null);
            bBean.setLinkNumber(0);
            bBean.setLinkGuidBased(false);
        } else if (BatchOperationsUtil.isAGUID(value)) {
            bBean.setLinkId(value);
            bBean.setLinkGuidBased(true);
        }
        else {
            // Re-reads the same token as a required integer, so text that is neither blank, a GUID
            // nor a number is reported here.
            int linknum = getInteger("bmf.object.input.file.element.txt",
					tok[DFILE_POS_MODIFYELEMENT_LID], false,
					"bmf.header.element.link.txt", errorBroker);
            bBean.setLinkNumber(linknum);
            bBean.setLinkGuidBased(false);
	    }

        String owner;
        if (bIsAdd) {
            owner = getValue("bmf.object.input.file.element.txt",
            		tok[DFILE_POS_MODIFYELEMENT_OWNER],
            		60, false, "bmf.header.owner.txt", errorBroker);
        }
        else {
            // Owner may be blank for non-add actions; additionalValidationModify skips the user
            // lookup when it is blank.
            owner = getValue("bmf.object.input.file.element.txt",
            		tok[DFILE_POS_MODIFYELEMENT_OWNER],
            		60, true, "bmf.header.owner.txt",
                          errorBroker);
        }

        bBean.setOwner(owner);

        int order;
        if (bIsAdd) {
            order = getInteger("bmf.object.input.file.element.txt",
                          tok[DFILE_POS_MODIFYELEMENT_ORDER],
                          false, "bmf.header.order.txt", errorBroker);
        }
        else {
            order = getInteger("bmf.object.input.file.element.txt",
                          tok[DFILE_POS_MODIFYELEMENT_ORDER],
                          true, 
                          "bmf.header.order.txt",
                          errorBroker);
            // A blank order comes back as Integer.MAX_VALUE and is stored as 0, which passes
            // validateOrder.
            if (order == Integer.MAX_VALUE)
                order = 0;
        }
        
        bBean.setOrder(order);

        // The named link is kept as text of up to 255 characters and flagged as a string, which
        // sets these beans apart from new rows that carry an integer named-link id.
        String namedLinkString =  getValue("bmf.object.input.file.element.txt",tok[DFILE_POS_MODIFYELEMENT_NAMEDLINK],255,
        		true,"bmf.header.link.id.txt", errorBroker);
        
        bBean.setNamedLinkString(namedLinkString); 	
        bBean.setLinkIsString(true);
    }

    /**
     * Reads the security operation from column 13 and stores it on the bean. For any code other
     * than 5 it also reads identity (required), id type (required) and permissions (flag true),
     * and returns true; for 5 it reads nothing more and returns false.
     */
    private static boolean getElementModifyPermissions(BatchElementBean bBean,
            String[] tok, BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException, SPMException
    {
        boolean modPermissions = false;

        // The cell is read as raw text first; getOperationCode then turns it into the numeric code
        // and does the basic checks.
        String ocString = getValue("bmf.object.input.file.element.txt",
             tok[DFILE_POS_MODIFYELEMENT_SECURITYOP], 65536, 
             true, "bmf.header.security.opcode.txt", errorBroker);
        //basic validations done in here for security operationcode
        int secOpCode = getOperationCode("bmf.object.input.file.element.txt",
                                           ocString,
                                           "bmf.header.security.opcode.txt",
                                           errorBroker);
        bBean.setSecurityOperation(secOpCode);

        if (secOpCode != 5)
        {
            modPermissions = true;
            //read identity
            String secID = getValue("bmf.object.input.file.element.txt",
                tok[DFILE_POS_MODIFYELEMENT_IDENTITY], 65536, 
                false, "bmf.header.security.identity.txt", errorBroker);
            bBean.setSecurityIdentity(secID);
            
            //read idType
            String secIDType = getLabel("bmf.object.input.file.element.txt",
                               tok[DFILE_POS_MODIFYELEMENT_IDTYPE], 
                               false, 
                               "bmf.header.security.id.type.txt", errorBroker);
            bBean.setSecurityIDType(secIDType);
            
            //Get PermString E|R|W or ERW... 
            String perms = getValue("bmf.object.input.file.element.txt",
                    tok[DFILE_POS_MODIFYELEMENT_PERMS], 
                    65536, true, "bmf.header.security.permissions.txt", errorBroker);
            // The permission string is stored as read; validateSecurityPermissionString in
            // additionalValidationModify checks its content.
            bBean.setPermissions(perms);            
        }
        return modPermissions;
    }
	
	/**
	 * Validates a bean from parseNewElementData. Order matters: validatePeriodType and the
	 * start/end checks make sure the cached period type and periods are present before
	 * validatePeriodForPeriodType dereferences them.
	 */
	public static void additionalValidationCreate(BatchElementBean bBean,
			BatchDataBean dataBean,		
			Map spmUsers,	
			OperationsObjectBroker operationsBroker,			
			BatchOperationsErrorBroker errorBroker)
		throws BatchIgnoreExceptionException, IOException
	{
      //verify no duplicate refnumbers in ElementData
      BatchCacheBean cacheBean = dataBean.getCacheBean();
      // Besides rejecting a repeated reference number, this call saves the bean into element data.
      // Later rows can therefore link to this one, and a second row using the same number fails.
      validateNoDupElement(bBean, dataBean.getElementData(), errorBroker);   
      // Fills in the container GUID, using the project id for container 0 or the scorecard found
      // for a reference number.
      validateContainer(bBean, dataBean.getScorecardData(),
              dataBean.getProjectArg().getProject().getId(),dataBean.isMigrate());
      //validate the period type to be something that is valid
      validatePeriodType(bBean, dataBean.getCacheBean(), errorBroker);
      //validate the start and end period. must be in CachedData already.
      //Also validate the start and end periods
      validateStartPeriod(bBean, dataBean.getCacheBean(), errorBroker);
      // A floating period skips both the presence check and the type-match check that follows.
      validateEndPeriod(bBean, dataBean.getCacheBean(), errorBroker);
      // Pass or fail depends on the cache bean's current periods and period type, not on the
      // period strings, which are used only in the message.
      validatePeriodForPeriodType(START, bBean.getStartPeriod(),bBean.getPeriodName(), 
    		  cacheBean.getCurrentPeriod1(), cacheBean.getCurrentPeriodType(), cacheBean, errorBroker);
      validatePeriodForPeriodType(END, bBean.getEndPeriod(), bBean.getPeriodName(), 
    		  cacheBean.getCurrentPeriod2(), cacheBean.getCurrentPeriodType(), cacheBean, errorBroker);
      
      //validate the LinkId to be found in ElementData
      validateLinkedElement(bBean, dataBean.getElementData(), errorBroker);
      //validate the order
      validateOrder(bBean.getOrder(), errorBroker);
      //validate the User
      BatchOperationsUtil.validateUser(
          bBean.getOwner(), "bmf.object.input.file.element.txt",
          "bmf.header.owner.txt", spmUsers, operationsBroker, errorBroker);
      //validate the link id
      BatchLinkUtil.validateLinkID(bBean, 
    		  				dataBean, 
    		  				"bmf.object.input.file.element.txt", 
    		  				errorBroker, logger);
		
	}

	private static void validateLinkedElement(BatchElementBean bBean,
			BatchElementData elementData, BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException
	{
        // Zero, the value a blank link cell produces, and negative numbers mean there is no linked
        // element.
        int link = bBean.getLinkNumber();
        if (link <= 0) {
            //no linked element to validate
            return;
        }

        // Looks up the linked element among those already saved by reference number; when found,
        // its id becomes this bean's linkId.
        BatchElementBean eBean = elementData.getElement(link);
        if (eBean == null) {
            BatchReferenceNumberException brne;
            // The specific exception is thrown only to be caught at once, logged and replaced by
            // BatchIgnoreExceptionException with the same message, which is all the caller sees.
            try {
                brne =
                        new BatchReferenceNumberException("bmf.object.input.file.element.txt",
                                                          errorBroker.getCurrentLineNumber(),
                                                          Integer.toString(bBean.getLinkNumber()),
                                                          "bmf.header.element.link.refnum.txt");
                throw brne;
            } catch (BatchReferenceNumberException e) {
                logger.error(e);
                throw new BatchIgnoreExceptionException(e.getMessage());
            }
        }
        bBean.setLinkId(eBean.getId());
    }
	
	//Validation method utilized in Create operation
	private static void validateNoDupElement(BatchElementBean bBean, 
			BatchElementData elementData, 
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException
		{
	        // A bean is registered under its reference number only when that number is unused. For
	        // example, a first row with number 3 is saved, and a later row with 3 throws.
	        BatchElementBean eBean = elementData.getElement(bBean.getRefNumber());
	        if (eBean == null) {
	            elementData.saveElement(bBean.getRefNumber(), bBean);
	            return;
	        } else {
	            BatchReferenceNumberException brne = null;
	            try {
	                brne = new BatchReferenceNumberException(bBean.getRefNumber(),
	                                                         "bmf.object.input.file.element.txt",
	                                                         errorBroker.getCurrentLineNumber());
	                throw brne;
	            } catch (BatchReferenceNumberException e) {
	                logger.error(e);
	                throw new BatchIgnoreExceptionException(e.getMessage());
	            }

	        }
	    }
	
	private static void validateContainer(BatchElementBean bBean, 
			BatchScorecardData scorecardData,
			String projectId,
			boolean isMigrate)
	{
        // Resolves the container to a GUID. A container number of 0 on a bean not flagged as
        // GUID-based becomes the project id; otherwise the container is looked up as a scorecard.
        int containerRefNumber = bBean.getContainerRefNumber();
        // Container reference number 0 with no GUID container means the element sits directly
        // under the project, so the project id becomes the container GUID.
        if (containerRefNumber == 0 && !bBean.isContainerGuidBased()) {
            //validate all 0 as valid for top-level element container = project:
            bBean.setContainerId(projectId);
            bBean.setContainerGuidBased(true);
            return;
        } else {
        	
            String containerId = bBean.getContainerId();
            //a GUID based (or migrated) container that is the project itself
            //needs no further lookup
			if ((isMigrate || bBean.isContainerGuidBased()) && containerId != null && containerId.equals(projectId)) {
				// Nothing further is done when the container already is the project (migration or
				// GUID-based), so the project id is never searched for among the scorecards.
				return;
			}
            // findScorecard receives both the id and the reference number, and whatever it returns
            // replaces the container id, with the bean marked GUID-based.
            String scorecardId = scorecardData.findScorecard(containerId,containerRefNumber, isMigrate);
            bBean.setContainerId(scorecardId);
            bBean.setContainerGuidBased(true);
        }
	}
	
	/**
	 * Validates a bean from parseModifyElementData by operation code. Code 5 returns at once; 2
	 * only checks the id as a GUID; 3 checks container, order, periods, owner and link; 1 checks
	 * the same fields except the container, adds a GUID check on the id, and for security
	 * operations other than 5 also checks identity, id type and permissions.
	 */
	public static void additionalValidationModify(BatchElementBean bBean,                                                  
    	      Map users,                                                  
    	      BatchDataBean dataBean,                                                  
    	      OperationsObjectBroker operationsBroker,                                                  
    	      BatchOperationsErrorBroker errorBroker)                                    
        throws BatchIgnoreExceptionException, IOException,                        
                    BatchOperationsInitException                
	{
        if (bBean.getOperationCode() == 5) 
        	return;
        BatchCacheBean cacheBean = dataBean.getCacheBean();
        switch (bBean.getOperationCode()) {
        case 2:
            validateElementGUID(bBean, errorBroker);
            break;
        case 3:
          // Code 3 resolves the container, but case 1 does not, so only code 3 rows have their
          // container converted through validateContainer.
          validateContainer(bBean, dataBean.getScorecardData(),dataBean.getProjectArg().getProject().getId(),dataBean.isMigrate());
          validateOrder(bBean.getOrder(), errorBroker);
          // As in the create path, period type and presence are checked before the type-match
          // check, which needs non-null cached values.
          validatePeriodType(bBean, cacheBean, errorBroker);
          validateStartPeriod(bBean, cacheBean, errorBroker);
          validateEndPeriod(bBean, cacheBean, errorBroker);
          validatePeriodForPeriodType(START, bBean.getStartPeriod(),bBean.getPeriodName(), 
        		  cacheBean.getCurrentPeriod1(), cacheBean.getCurrentPeriodType(), cacheBean, errorBroker);
          validatePeriodForPeriodType(END, bBean.getEndPeriod(), bBean.getPeriodName(), 
        		  cacheBean.getCurrentPeriod2(), cacheBean.getCurrentPeriodType(), cacheBean, errorBroker);
          // The owner can be blank for non-add actions, in which case no user lookup happens.
          if (!Utility.isBlank(bBean.getOwner())) {
              BatchOperationsUtil.validateUser(
                  bBean.getOwner(), "bmf.object.input.file.element.txt",
                  "bmf.header.owner.txt", users, operationsBroker, errorBroker);
          }

          //validate the link id
          BatchLinkUtil.validateLinkID(bBean, 
        		  				dataBean, 
        		  				"bmf.object.input.file.element.txt", 
        		  				errorBroker, logger);

          break;
        case 1:
              validatePeriodType(bBean, cacheBean, errorBroker);
              validateElementGUID(bBean, errorBroker);
              validateOrder(bBean.getOrder(), errorBroker);
              validateStartPeriod(bBean, cacheBean, errorBroker);
              validateEndPeriod(bBean, cacheBean, errorBroker);
              validatePeriodForPeriodType(START, bBean.getStartPeriod(),bBean.getPeriodName(), 
            		  cacheBean.getCurrentPeriod1(), cacheBean.getCurrentPeriodType(), cacheBean, errorBroker);
              validatePeriodForPeriodType(END, bBean.getEndPeriod(), bBean.getPeriodName(), 
            		  cacheBean.getCurrentPeriod2(), cacheBean.getCurrentPeriodType(), cacheBean, errorBroker);
              if (!Utility.isBlank(bBean.getOwner())) {
                  BatchOperationsUtil.validateUser(
                      bBean.getOwner(), "bmf.object.input.file.element.txt",
                      "bmf.header.owner.txt", users, operationsBroker,
                      errorBroker);
              }

              //validate the link id
              BatchLinkUtil.validateLinkID(bBean, 
            		  				dataBean, 
            		  				"bmf.object.input.file.element.txt", 
            		  				errorBroker, logger);

				// Security operation 5 means no identity or permissions were read, so these checks
				// are skipped for it.
				if (bBean.getSecurityOperation() != 5) {
					BatchOperationsUtil.validateUser(bBean.getSecurityIdentity(),
							"bmf.object.input.file.element.txt",
							"bmf.header.security.identity.txt", users,
							operationsBroker, errorBroker);
					// The id type string returned by the validation replaces the one read from the
					// file.
					String idType = BatchOperationsSecurityPermissions.validateSecurityIDType(
						bBean.getSecurityIDType(), "bmf.object.type.element.txt", errorBroker);
					bBean.setSecurityIDType(idType);
					BatchOperationsSecurityPermissions.validateSecurityPermissionString(
						bBean.getPermissions(),
						"bmf.object.type.element.txt", errorBroker);
				}
				break;
        default:
				break;
        }        
	}
	
    private static void validatePeriodType(BatchElementBean bBean, BatchCacheBean cacheBean, 
    		BatchOperationsErrorBroker errorBroker)
    throws BatchIgnoreExceptionException, IOException
    {
        // Only the cache bean is consulted: a missing current period type fails the row, whatever
        // periodicity text the bean holds.
        if (cacheBean.getCurrentPeriodType() == null) {
            BatchObjectNotFoundException bonf;
            try {
                bonf = new BatchObjectNotFoundException(
                                  "bmf.object.input.file.element.txt",
                                  "bmf.header.periodicity.txt",
                                  "bmf.imsg.while.validating.elements.txt",
                                  errorBroker.getCurrentLineNumber()
                );
                throw bonf;
            } catch (BatchObjectNotFoundException e) {
                logger.error(e);
                throw new BatchIgnoreExceptionException(e.getMessage());
            }

        }
    }
    
    
    /**
     * 
     * Validation performed to validate that the period selected matches with the period type selected
     * @param which
     * @param periodDescription
     * @param periodType
     * @param timePeriod
     * @param currentPeriodType
     * @param cacheBean
     * @param errorBroker
     * @throws BatchIgnoreExceptionException
     * @throws IOException 
     *
     */
	private static void validatePeriodForPeriodType(int which, String periodDescription,String periodType,
			TimePeriod timePeriod, PeriodType currentPeriodType, BatchCacheBean cacheBean,BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {
		// When the selected period is not floating, its period type id must equal the current
		// period type id. For example, if the current type id differs from the start period's type
		// id, the row fails under the start-period header.
		boolean err = false;
		String header = null;
		if (which == START) {
			// A floating period has no TimePeriod to compare, so the check ends here before
			// timePeriod is dereferenced.
			if (cacheBean.isPeriod1Float() == true)
				return;
			if (!timePeriod.getPeriodTypeId().equals(
					currentPeriodType.getId())) {
				err = true;
				header = "bmf.header.period.start.txt";
			}
		} else {
			if (cacheBean.isPeriod2Float() == true)
				return;
			if (!timePeriod.getPeriodTypeId().equals(
					currentPeriodType.getId())) {
				err = true;
				header = "bmf.header.period.end.txt";
			}
		}

		if (err) {
			BatchObjectNotFoundException bonf;
			try {
			    // The data file name is resolved through RB before the message is formatted with
			    // the period text, line number and header key.
			    String dataFile = RB.getString("bmf.object.input.file.element.txt");   	            
                BatchOperationsUtil.generateErrorMsg(EMSG_PERIOD_TYPE_INVALID, periodDescription, 
                		dataFile, Integer.toString(errorBroker.getCurrentLineNumber()), header);
				bonf = new BatchObjectNotFoundException(
						"bmf.object.input.file.element.txt",
						header,
						"bmf.imsg.while.validating.elements.txt",
						errorBroker.getCurrentLineNumber());
				throw bonf;
			} catch (BatchObjectNotFoundException e) {
				logger.error(e);
				throw new BatchIgnoreExceptionException(e.getMessage());
			}
		}
	}
    
    private static void validateStartPeriod(BatchElementBean bBean, BatchCacheBean cacheBean, 
    		BatchOperationsErrorBroker errorBroker)
    throws BatchIgnoreExceptionException, IOException
    {
        // Passes if period 1 is floating or present; only a non-floating missing period fails.
        if (!cacheBean.isPeriod1Float() && cacheBean.getCurrentPeriod1() == null) {
            BatchObjectNotFoundException bonf;
            try {
                bonf = new BatchObjectNotFoundException(
                                  "bmf.object.input.file.element.txt",
                                  "bmf.header.period.start.txt",
                                  "bmf.imsg.while.validating.elements.txt",
                                  errorBroker.getCurrentLineNumber()
                );
                throw bonf;
            } catch (BatchObjectNotFoundException e) {
                logger.error(e);
                throw new BatchIgnoreExceptionException(e.getMessage());
            }

        }
    }
    
    private static void validateEndPeriod(BatchElementBean bBean, BatchCacheBean cacheBean, 
    		BatchOperationsErrorBroker errorBroker)
    throws BatchIgnoreExceptionException, IOException
    {
        // Same rule as validateStartPeriod, applied to period 2 with the end-period header.
        if (!cacheBean.isPeriod2Float() && cacheBean.getCurrentPeriod2() == null) {
            BatchObjectNotFoundException bonf;
            try {
                bonf = new BatchObjectNotFoundException(
                                  "bmf.object.input.file.element.txt",
                                  "bmf.header.period.end.txt",
                                  "bmf.imsg.while.validating.elements.txt",
                                  errorBroker.getCurrentLineNumber()
                );
                throw bonf;
            } catch (BatchObjectNotFoundException e) {
                logger.error(e);
                throw new BatchIgnoreExceptionException(e.getMessage());
            }

        }
    }

    /**
     * The only validation is that it is not negative
     * @param order
     * @param errorBroker
     * @throws BatchIgnoreExceptionException
     * @throws IOException
     */
    private static void validateOrder(int order, BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException, IOException
    {
        // Zero is accepted, so a blank order on a non-add row, stored as 0, passes; -1 fails under
        // the order header.
        if (order < 0) {
            BatchObjectOrderException booe;
            try {
                booe = new BatchObjectOrderException("bmf.object.input.file.element.txt",
                                                     errorBroker.getCurrentLineNumber(),
                                                     "bmf.emsg.negative.value.txt",
                                                     "bmf.header.order.txt");
                throw booe;
            } catch (BatchObjectOrderException e) {
                logger.error(e);
                throw new BatchIgnoreExceptionException(e.getMessage());
            }
        }
    }
    
    private static void validateElementGUID(BatchElementBean bBean,                                        
            BatchOperationsErrorBroker errorBroker)                                                         
    throws BatchIgnoreExceptionException, IOException                                                
    {                                                                                                                            
    // Rejects any id that isAGUID does not accept, including ids that came from a blank cell.
    if (!BatchOperationsUtil.isAGUID(bBean.getId())) {                                                    
            BatchInvalidGUIDException bige;                                                                 
            try {                                                                                          
                bige = new BatchInvalidGUIDException("bmf.object.input.file.element.txt",                
                    bBean.getId(),                                                                     
                    errorBroker.getCurrentLineNumber());                                               
                throw bige;                              
            } catch (BatchInvalidGUIDException e) {                                                        
                logger.error(e);                                                                          
                throw new BatchIgnoreExceptionException(e.getMessage());                                 
            }                                                                                               
            
    }                                                                                                     
}     
    
    
/**
 * This function determines if your container is a match with some other scorecard in the script
 * The current reference number matches that of another scorecard
 *
 * @param container
 * @param iter
 * @return
 */
protected static boolean isGoodContainerReferenceNumber(int container, Iterator iter)
{
	// Container 0 always counts as valid, matching validateContainer's project-level case, and no
	// scorecard is read.
	if (container == 0) {
		return true;
	}
	boolean found = false;
	BatchScorecardBean bBean;
	// The loop stops at the first scorecard with a matching reference number, so the iterator is
	// consumed only up to that point. For example, with container 7 and scorecards 3, 7 and 9, it
	// returns true and 9 is left unread.
	while (iter.hasNext() && !found) {
		bBean = (BatchScorecardBean)iter.next();
		if (bBean.getRefNumber() == container)
			found = true;
	}
	return found;
}
}
