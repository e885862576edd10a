/*
 * Turns tokenized rows of the element input files into BatchElementBean objects, then checks those
 * beans against the state of the batch run. Two layouts are parsed: an 11-column new-element row,
 * and a 17-column modify row whose meaning depends on an operation code passed in by the caller.
 * Column reading and error reporting go through static helpers inherited from
 * BatchOperationsFileIO, with errorBroker supplying the current line. The additionalValidation
 * methods expect a bean these parsers have already filled, and read the BatchDataBean's element
 * registry, scorecard data, cache bean and project id. The validators here log each failure and
 * rethrow it as a BatchIgnoreExceptionException; validateNoDupElement also writes into the shared
 * element data.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.element.v53;

import com.ralnoro.solutions.spm.core.exception.SPMException;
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
import com.ralnoro.solutions.spm.core.persistence.batch.scorecard.BatchScorecardData;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsSecurityPermissions;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchTokenUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * BatchElementFileIO
 * This class is used to talk directly to the files that contain
 * Elements.  It will read and parse the file and return an object
 */
public class BatchElementFileIO extends BatchOperationsFileIO {
    /**
     * Shared logger; every validator in this class that raises an error logs the original
     * exception here before rethrowing it in wrapped form.
     */
    private static Logger logger = Logger.getLogger(BatchElementFileIO.class.getName());
    
    // Constants and offsets for the New Element File
    public final static int ELEMENT_NEWELEMENT_MINCOLS = 11;
    /**
     * Zero-based token positions for a new-element row; positions 0 to 10 match the 11-column
     * minimum passed to the token-count check in parseNewElementData.
     */
    private final static int DFILE_POS_NEWELEMENT_ID = 0;
    private final static int DFILE_POS_NEWELEMENT_NAME = 1;
    private final static int DFILE_POS_NEWELEMENT_DESC = 2;
    private final static int DFILE_POS_NEWELEMENT_CID = 3;
    private final static int DFILE_POS_NEWELEMENT_ETID = 4;
    private final static int DFILE_POS_NEWELEMENT_PID = 5;
    private final static int DFILE_POS_NEWELEMENT_SPID = 6;
    private final static int DFILE_POS_NEWELEMENT_EPID = 7;
    private final static int DFILE_POS_NEWELEMENT_LID = 8;
    private final static int DFILE_POS_NEWELEMENT_OWNER = 9;
    private final static int DFILE_POS_NEWELEMENT_ORDER = 10;

    // Constants and offsets for the Modify Element File
	public final static int ELEMENT_MODIFYELEMENT_MINCOLS = 17;
    /**
     * Positions for a modify row. Column 0 holds the row's operation code and, being public, is
     * visible to other classes; positions 1 to 16 make up the 17-column minimum, with 13 to 16
     * holding the security operation, identity, ID type and permissions.
     */
    public final static int DFILE_POS_MODIFYELEMENT_OP = 0;
    private final static int DFILE_POS_MODIFYELEMENT_ID = 1;
    private final static int DFILE_POS_MODIFYELEMENT_NAME = 2;
    private final static int DFILE_POS_MODIFYELEMENT_DESC = 3;
    private final static int DFILE_POS_MODIFYELEMENT_CID = 4;
    private final static int DFILE_POS_MODIFYELEMENT_CNAME = 5;
    private final static int DFILE_POS_MODIFYELEMENT_ETID = 6;
    private final static int DFILE_POS_MODIFYELEMENT_PID = 7;
    private final static int DFILE_POS_MODIFYELEMENT_SPID = 8;
    private final static int DFILE_POS_MODIFYELEMENT_EPID = 9;
    private final static int DFILE_POS_MODIFYELEMENT_LID = 10;
    private final static int DFILE_POS_MODIFYELEMENT_OWNER = 11;
    private final static int DFILE_POS_MODIFYELEMENT_ORDER = 12;
	private final static int DFILE_POS_MODIFYELEMENT_SECURITYOP = 13;
	private final static int DFILE_POS_MODIFYELEMENT_IDENTITY = 14;
	private final static int DFILE_POS_MODIFYELEMENT_IDTYPE = 15;
	private final static int DFILE_POS_MODIFYELEMENT_PERMS = 16;
	
	/**
	 * All parsing and validation members are static, so this constructor only delegates to the
	 * parent.
	 */
	public BatchElementFileIO() {
		super();
	}
	
	/**
	 * Parse the data for the New Element.
	 * @param debug
	 * @param tok
	 * @return the parsed element
	 * @throws BatchIgnoreExceptionException
	 */
	public static BatchElementBean parseNewElementData(
		boolean debug, 
		String[] tok,
		BatchDataBean dataBean,
		OperationsObjectBroker operationsBroker,
		BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException, BatchTokenCountException {
		
		// The count check runs before any tok index is read, and only then is the column minimum
		// recorded on the broker as the current token length.
		BatchTokenUtil.checkTokenCount(
			tok,
			"bmf.object.input.file.element.txt",
			"bmf.object.type.element.txt",
			BatchElementFileIO.ELEMENT_NEWELEMENT_MINCOLS,
			errorBroker);
		errorBroker.setCurrentTokenLength(BatchElementFileIO.ELEMENT_NEWELEMENT_MINCOLS);
		
		int refNum =
			BatchElementFileIO.getReferenceNumber(
				"bmf.object.input.file.element.txt",
				tok[BatchElementFileIO.DFILE_POS_NEWELEMENT_ID],
				"bmf.header.reference.number.txt",
				false,
				errorBroker);
		String elName =
			BatchElementFileIO.getLabel(
				"bmf.object.input.file.element.txt",
				tok[BatchElementFileIO.DFILE_POS_NEWELEMENT_NAME],
				false,
				"bmf.header.element.name.txt",
				errorBroker);
		String desc =
			BatchElementFileIO.getLabel(
				"bmf.object.input.file.element.txt",
				tok[BatchElementFileIO.DFILE_POS_NEWELEMENT_DESC],
				true,
				"bmf.header.element.desc.txt",
				errorBroker);
		// A container reference number of 0 is later turned into the project id by
		// validateContainer during create validation.
		int container =
			BatchElementFileIO.getReferenceNumber(
				"bmf.object.input.file.element.txt",
				tok[BatchElementFileIO.DFILE_POS_NEWELEMENT_CID],
				"bmf.header.reference.number.container.txt",
				true,
				errorBroker);
		String etName =
			BatchElementFileIO.getLabel(
				"bmf.object.input.file.element.txt",
				tok[BatchElementFileIO.DFILE_POS_NEWELEMENT_ETID],
				false,
				"bmf.header.element.type.txt",
				errorBroker);
		String period =
			BatchElementFileIO.getLabel(
				"bmf.object.input.file.element.txt",
				tok[BatchElementFileIO.DFILE_POS_NEWELEMENT_PID],
				false,
				"bmf.header.periodicity.txt",
				errorBroker);
		String startPeriod =
			BatchElementFileIO.getLabel(
				"bmf.object.input.file.element.txt",
				tok[BatchElementFileIO.DFILE_POS_NEWELEMENT_SPID],
				false,
				"bmf.header.period.start.txt",
				errorBroker);
		String endPeriod =
			BatchElementFileIO.getLabel(
				"bmf.object.input.file.element.txt",
				tok[BatchElementFileIO.DFILE_POS_NEWELEMENT_EPID],
				false,
				"bmf.header.period.end.txt",
				errorBroker);
		// The link cell is first read as a plain value so that a blank cell can be told apart from
		// a number; blank gives link 0, which validateLinkedElement skips, and anything else is
		// parsed again from the same token as a reference number.
		String value =
			BatchElementFileIO.getValue(
				"bmf.object.input.file.element.txt",
				tok[BatchElementFileIO.DFILE_POS_NEWELEMENT_LID],
				65536,
				true,
				"bmf.header.element.link.refnum.txt",
				errorBroker);
		int link;
		if(Utility.isBlank(value)) {
			link = 0;
		} else {
			link =
				BatchElementFileIO.getReferenceNumber(
					"bmf.object.input.file.element.txt",
					tok[BatchElementFileIO.DFILE_POS_NEWELEMENT_LID],
					"bmf.header.element.link.refnum.txt",
					true,
					errorBroker);
		}
		String owner =
			BatchElementFileIO.getValue(
				"bmf.object.input.file.element.txt",
				tok[BatchElementFileIO.DFILE_POS_NEWELEMENT_OWNER],
				60,
				false,
				"bmf.header.owner.txt",
				errorBroker);
		// Order is taken as read, with no Integer.MAX_VALUE substitution; the create path's
		// validateOrder rejects a negative value.
		int order =
			BatchElementFileIO.getInteger(
				"bmf.object.input.file.element.txt",
				tok[BatchElementFileIO.DFILE_POS_NEWELEMENT_ORDER],
				false,
				"bmf.header.order.txt",
				errorBroker);

		BatchElementBean bBean = new BatchElementBean();

        // New-element rows carry no operation column, so the bean is stamped with code 4 here,
        // whereas modify rows take their code from the caller.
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
	 * Parse the data for the Modify Element.
	 * @param tok
	 * @return the parsed element
	 * @throws BatchIgnoreExceptionException
	 */
	public static BatchElementBean parseModifyElementData(
		boolean debug,
		String[] tok,
		int operationCode,	
		BatchDataBean dataBean,
		OperationsObjectBroker operationsBroker,
		BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException, SPMException {

		// Same count-then-record sequence as the new-element parser but against the 17-column
		// minimum, applied even to code 2 and code 5 rows, which read at most one column.
		BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.element.txt", "bmf.object.type.element.txt",
			BatchElementFileIO.ELEMENT_MODIFYELEMENT_MINCOLS, errorBroker);
		errorBroker.setCurrentTokenLength(BatchElementFileIO.ELEMENT_MODIFYELEMENT_MINCOLS);

		BatchElementBean bBean = new BatchElementBean();
		bBean.setOperationCode(operationCode);

		// The code decides how much of the row is read: 1 reads the common fields plus the
		// security columns, 2 only the ID, 3 the common fields plus a check of the
		// security-operation cell, 5 nothing, and any other code returns a bean holding just its
		// operation code.
		switch(operationCode) {
		    case 1:
			    getElementModifyCommon(bBean, tok, operationCode, dataBean, errorBroker);
				// The flag is only ever set to true here; a false result leaves the bean's
				// permissions-modified flag as it was.
				boolean modified = getElementModifyPermissions(bBean, tok, errorBroker);
				if(modified) {
					bBean.setPermissionsModified(true);
				}
				break;
			case 2:
				// Code 2 keeps only the ID cell as a string; additionalValidationModify then
				// requires it to pass isAGUID.
				String id =
					getValue("bmf.object.input.file.element.txt", tok[BatchElementFileIO.DFILE_POS_MODIFYELEMENT_ID], 65536, false, "bmf.header.element.id.txt",
						errorBroker);
				bBean.setId(id);
				break;
			case 3:
				getElementModifyCommon(bBean, tok, operationCode, dataBean, errorBroker);
				// For code 3 the raw security-operation cell goes to an inherited check, but
				// nothing from columns 13 to 16 is stored in the bean.
				checkForInvalidSecurityOperations("bmf.object.input.file.element.txt", 
					tok[BatchElementFileIO.DFILE_POS_MODIFYELEMENT_SECURITYOP], "bmf.header.security.opcode.txt", errorBroker);
				break;
			case 5:
				// No column is read for code 5; additionalValidationModify returns at once for
				// such a bean.
				bBean.setSecurityOperation(5);
				break;
			default:
				break;
		} 

	    return bBean;
	}
	
	/**
	 * Fills the fields shared by operation codes 1 and 3. The inherited ifAdd result for the
	 * action decides how the ID and container cells are read and which boolean each getter
	 * receives. Example: an add row on a non-migrate run parses the ID cell as a reference number
	 * with guidBased false, while a non-add row keeps it as a string id with guidBased true.
	 */
	private static void getElementModifyCommon(
	    BatchElementBean bBean,
	    String[] tok,
        int action,
		BatchDataBean dataBean,
		BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {

        // The migrate flag is checked against the action first, and also steers add rows below:
        // with migrate set, an added element's ID is kept as a string id rather than parsed as a
        // reference number.
        boolean migrate = dataBean.isMigrate();
		checkActionIfMigrate(migrate, action, "bmf.object.input.file.element.txt", "bmf.object.type.elements.txt", errorBroker);

		boolean isAdd = ifAdd(action);
		
        if(!isAdd) {
			String id =
				getValue(
				    "bmf.object.input.file.element.txt", 
					tok[BatchElementFileIO.DFILE_POS_MODIFYELEMENT_ID], 
					65536,
					false,
					"bmf.header.element.id.txt",
				    errorBroker);
			bBean.setId(id);
			bBean.setGuidBased(true);
		} else {
			// On add the ID cell first goes to the inherited blank check; guidBased then records
			// whether the bean holds an id or a reference number, and validateNoDupElement later
			// reads getRefNumber.
			checkForGenericValueBlankValues(
			    "bmf.object.input.file.element.txt",
				tok[BatchElementFileIO.DFILE_POS_MODIFYELEMENT_ID],
				"bmf.header.element.id.txt", errorBroker);
			if(migrate) {
				String id =
					getValue(
						"bmf.object.input.file.element.txt", 
						tok[BatchElementFileIO.DFILE_POS_MODIFYELEMENT_ID],
						65536,
						false,
						"bmf.header.element.id.txt",
						errorBroker);
				bBean.setId(id);
				bBean.setGuidBased(true);
			} else {
				int refNum =
					getReferenceNumber(
						"bmf.object.input.file.element.txt", 
						tok[BatchElementFileIO.DFILE_POS_MODIFYELEMENT_ID],
						"bmf.header.element.id.txt",
						false,
						errorBroker);
				bBean.setRefNumber(refNum);
				bBean.setGuidBased(false);
			}
		}
		
		
		// From here each field getter is passed false on add and true otherwise; the description
		// and the first read of the link cell are passed true in both cases.
		String elName;
		if(isAdd) {
		    elName = 
			    getLabel(
			        "bmf.object.input.file.element.txt",
					tok[BatchElementFileIO.DFILE_POS_MODIFYELEMENT_NAME],
					false,
			        "bmf.header.element.name.txt",
				    errorBroker);
		} else {
		    elName = 
			    getLabel(
			        "bmf.object.input.file.element.txt",
					tok[BatchElementFileIO.DFILE_POS_MODIFYELEMENT_NAME],
					true,
			        "bmf.header.element.name.txt",
				    errorBroker);
		}
		bBean.setElementName(elName);
		
		String desc =
			BatchElementFileIO.getLabel(
				"bmf.object.input.file.element.txt",
				tok[BatchElementFileIO.DFILE_POS_MODIFYELEMENT_DESC],
				true,
				"bmf.header.element.desc.txt",
				errorBroker);
		bBean.setDescription(desc);
	
	    if(isAdd) {	
			String containerId = getValue("bmf.object.input.file.element.txt",
					tok[BatchElementFileIO.DFILE_POS_MODIFYELEMENT_CID], 
					65536, 
					false,
					"bmf.header.container.txt",
					errorBroker);
			// An add row accepts either kind of container: a cell that isAGUID recognises is kept
			// as the container id, anything else is parsed as a container reference number, and
			// containerGuidBased records which one the bean holds.
			if(BatchOperationsUtil.isAGUID(containerId)) {
				bBean.setContainerId(containerId);
				bBean.setContainerGuidBased(true);
			} else {
				int refNum = 
					getReferenceNumber(
						"bmf.object.input.file.element.txt", 
						tok[BatchElementFileIO.DFILE_POS_MODIFYELEMENT_CID],
						"bmf.header.reference.number.container.txt",
						true,
						errorBroker);
				bBean.setContainerRefNumber(refNum);
				bBean.setContainerGuidBased(false);
			}
		} else {
			// A non-add row always stores the container cell as an id and marks it GUID-based,
			// without the isAGUID test used on add.
			String containerId =
				getValue(
					"bmf.object.input.file.element.txt", 
					tok[BatchElementFileIO.DFILE_POS_MODIFYELEMENT_CID], 
					65536,
					true,
					"bmf.header.container.txt",
					errorBroker);
			bBean.setContainerId(containerId);
			bBean.setContainerGuidBased(true);
		}
		
		String elementType;
		if(isAdd) {
		    elementType =
				getLabel(
				    "bmf.object.input.file.element.txt",
					tok[BatchElementFileIO.DFILE_POS_MODIFYELEMENT_ETID],
					false,
			        "bmf.header.element.type.txt",
			        errorBroker);
		} else {
		    elementType =
				getLabel(
				    "bmf.object.input.file.element.txt",
					tok[BatchElementFileIO.DFILE_POS_MODIFYELEMENT_ETID],
					true,
			        "bmf.header.element.type.txt",
			        errorBroker);
		}
		bBean.setElementTypeName(elementType);
	
		String period;
		if(isAdd) {
			period =
				getLabel(
				    "bmf.object.input.file.element.txt",
					tok[BatchElementFileIO.DFILE_POS_MODIFYELEMENT_PID],
					false,
					"bmf.header.periodicity.txt",
					errorBroker);
		} else {
			period =
					getLabel(
					    "bmf.object.input.file.element.txt",
						tok[BatchElementFileIO.DFILE_POS_MODIFYELEMENT_PID],
						true,
						"bmf.header.periodicity.txt",
						errorBroker);
		}
		bBean.setPeriodName(period);
	
        String startPeriod;
	    if (isAdd) {
			startPeriod =
				getLabel(
				    "bmf.object.input.file.element.txt",
					tok[BatchElementFileIO.DFILE_POS_MODIFYELEMENT_SPID],
					false, 
					"bmf.header.period.start.txt", 
					errorBroker);
		} else {
			startPeriod =
				getLabel(
				    "bmf.object.input.file.element.txt",
				    tok[BatchElementFileIO.DFILE_POS_MODIFYELEMENT_SPID],
				    true,
					"bmf.header.period.start.txt",
					errorBroker);
		}
		bBean.setStartPeriod(startPeriod);
	
		String endPeriod;	
		if (isAdd) {
			endPeriod =
				getLabel(
				    "bmf.object.input.file.element.txt",
					tok[BatchElementFileIO.DFILE_POS_MODIFYELEMENT_EPID],
					false, 
					"bmf.header.period.end.txt", 
					errorBroker);
		} else {	
			endPeriod =
				BatchElementFileIO.getLabel(
				    "bmf.object.input.file.element.txt",
					tok[BatchElementFileIO.DFILE_POS_MODIFYELEMENT_EPID],
					true,
					"bmf.header.period.end.txt",
					errorBroker);
		}
		bBean.setEndPeriod(endPeriod);

        // A blank link cell clears id, number and GUID flag together; a cell isAGUID accepts
        // becomes the link id; anything else is re-read as an integer. Example: a non-GUID cell of
        // 12 gives linkNumber 12 with linkGuidBased false.
        String value = 
		    BatchElementFileIO.getValue(
		        "bmf.object.input.file.element.txt",
				tok[BatchElementFileIO.DFILE_POS_MODIFYELEMENT_LID],
				65536,
				true,
			    "bmf.header.element.link.txt",
		        errorBroker);
		if (Utility.isBlank(value)) {
		    bBean.setLinkId(null);
		    bBean.setLinkNumber(0);
		    bBean.setLinkGuidBased(false);
		} else {
		    if (BatchOperationsUtil.isAGUID(value)) {
		        bBean.setLinkId(value);  
		        bBean.setLinkGuidBased(true);
		    } else {
				int linknum = 
				    BatchElementFileIO.getInteger(
				        "bmf.object.input.file.element.txt",
						tok[BatchElementFileIO.DFILE_POS_MODIFYELEMENT_LID],
						false,
				        "bmf.header.element.link.txt",
				        errorBroker);
		        bBean.setLinkNumber(linknum);
		        bBean.setLinkGuidBased(false);
		    }       
		}
	
		String owner;
		if (isAdd) {
			owner =
				BatchElementFileIO.getValue(
				    "bmf.object.input.file.element.txt",
					tok[BatchElementFileIO.DFILE_POS_MODIFYELEMENT_OWNER],
					60,
					false, 
					"bmf.header.owner.txt", 
					errorBroker);
		} else {
			owner =
				BatchElementFileIO.getValue(
				    "bmf.object.input.file.element.txt",
					tok[BatchElementFileIO.DFILE_POS_MODIFYELEMENT_OWNER],
					60,
					true, "bmf.header.owner.txt", 
					errorBroker);
		}
		bBean.setOwner(owner);

        int order;
		if (isAdd) {
			order =
				BatchElementFileIO.getInteger(
				    "bmf.object.input.file.element.txt",
					tok[BatchElementFileIO.DFILE_POS_MODIFYELEMENT_ORDER],
					false,
					"bmf.header.order.txt", 
					errorBroker);
		} else {
			order =
				BatchElementFileIO.getInteger(
				    "bmf.object.input.file.element.txt",
					tok[BatchElementFileIO.DFILE_POS_MODIFYELEMENT_ORDER],
					true,
					"bmf.header.order.txt", 
					errorBroker);
			// On a non-add row an order of Integer.MAX_VALUE returned by getInteger is stored as 0
			// instead, and 0 passes validateOrder.
			if(order == Integer.MAX_VALUE)
				order = 0;
		}
		bBean.setOrder(order);
	}
	
	/**
	 * Reads the security columns of a code 1 row. The operation cell is always read and converted;
	 * only a converted code other than 5 leads to reading identity, ID type and permissions, so
	 * with code 5 those bean fields are left untouched and the method returns false.
	 */
	private static boolean getElementModifyPermissions(BatchElementBean bBean, String[] tok, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException, SPMException {

	    boolean modPermissions = false;
	    //always get the operation code
		String ocString = BatchElementFileIO.getValue(
		    "bmf.object.input.file.element.txt",
			tok[BatchElementFileIO.DFILE_POS_MODIFYELEMENT_SECURITYOP],
			65536,
			true,
			"bmf.header.security.opcode.txt", 
			errorBroker);
		
		// The raw cell is mapped to a numeric code, and that number, not the text, is what
		// additionalValidationModify compares with 5.
		int secOpCode =
			BatchElementFileIO.getOperationCode(
			    "bmf.object.input.file.element.txt",
				ocString, 
				"bmf.header.security.opcode.txt", 
				errorBroker);
		bBean.setSecurityOperation(secOpCode);
	
		//any security op code other than 5 also needs the identity, ID type and permissions
		if(secOpCode != 5) {
	        // The flag returned to parseModifyElementData is set as soon as the code is not 5,
	        // before the three columns are read.
	        modPermissions = true;
		    String secID = 
			    BatchElementFileIO.getValue(
			        "bmf.object.input.file.element.txt",
					tok[BatchElementFileIO.DFILE_POS_MODIFYELEMENT_IDENTITY],
					65536,
					false,
					"bmf.header.security.identity.txt",
					errorBroker);
		    bBean.setSecurityIdentity(secID);
		    
		    // The ID type read here is replaced in additionalValidationModify by the value
		    // validateSecurityIDType returns.
		    String secIDType = 
			    BatchElementFileIO.getLabel(
			        "bmf.object.input.file.element.txt",
					tok[BatchElementFileIO.DFILE_POS_MODIFYELEMENT_IDTYPE],
					false,
					"bmf.header.security.id.type.txt",
					errorBroker);
			bBean.setSecurityIDType(secIDType);
			
			String perms =
			    BatchElementFileIO.getValue(
			        "bmf.object.input.file.element.txt",
					tok[BatchElementFileIO.DFILE_POS_MODIFYELEMENT_PERMS],
					65536,
					true,
					"bmf.header.security.permissions.txt",
					errorBroker);
		    bBean.setPermissions(perms);
		}
		
		return modPermissions;
	}

	/**
	 * On a create operation, additional validation is needed that needs to
	 * know the state of the system for certain fields.
	 * 
	 * This method is used to invoke that validation.
	 * 
	 * @param bBean -- the element to validate
	 * @param spmUsers -- the users in the system.
	 * @throws BatchIgnoreExceptionException -- thrown if something is not correct.
	 * @throws IOException -- thrown if a file IO error occurs.
	 */
	public static void additionalValidationCreate(
			BatchElementBean bBean, 
			BatchDataBean dataBean, 
			Map spmUsers,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)  throws BatchIgnoreExceptionException, IOException {
		// The duplicate check also saves the bean in the shared element data under its reference
		// number, so a later row's link number can resolve to it; that save stays in place even if
		// a later check in this method throws.
		validateNoDupElement(bBean, dataBean.getElementData(), errorBroker);
		// validateContainer takes no error broker and reports nothing itself; it only resolves the
		// container into an id on the bean.
		validateContainer(
			bBean, 
			dataBean.getScorecardData(),
			dataBean.getProjectArg().getProject().getId(),
			dataBean.isMigrate());
		// The three period checks depend only on the cache bean's current state, not on the period
		// names stored in bBean.
		validatePeriodType(bBean, dataBean.getCacheBean(), errorBroker);
		validateStartPeriod(bBean, dataBean.getCacheBean(), errorBroker);
		validateEndPeriod(bBean, dataBean.getCacheBean(), errorBroker);
		validateLinkedElement(bBean, dataBean.getElementData(), errorBroker);
		validateOrder(bBean.getOrder(), errorBroker);
		// On create the owner is always checked against the user map; the modify path does so only
		// when the owner is not blank.
		BatchOperationsUtil.validateUser(
			bBean.getOwner(), 
			"bmf.object.input.file.element.txt", 
			"bmf.header.owner.txt", 
			spmUsers,
			operationsBroker, 
			errorBroker);
	}
	
	/**
	 * Resolves a positive link number to the id of an element already saved in the element data
	 * and stores it as the link id. Example: link 12 with element 12 saved sets linkId to that
	 * element's id; with nothing saved under 12 the reference-number error is raised; a link of 0
	 * or less returns at once.
	 */
	private static void validateLinkedElement(BatchElementBean bBean, BatchElementData elementData, BatchOperationsErrorBroker errorBroker)  throws BatchIgnoreExceptionException, IOException {
		int link = bBean.getLinkNumber();
		if(link <= 0)
			return;
		BatchElementBean eBean = elementData.getElement(link);
		if(eBean == null) {
			try {
				// The exception is thrown and caught on the spot so it can be logged and its
				// message handed on inside a BatchIgnoreExceptionException; the other validators
				// that raise errors use the same pattern.
				throw new BatchReferenceNumberException(
						"bmf.object.input.file.element.txt",
						errorBroker.getCurrentLineNumber(),
						Integer.toString(bBean.getLinkNumber()),
						"bmf.header.element.link.refnum.txt");
			} catch (BatchReferenceNumberException brne) {
				logger.error(brne);
				throw new BatchIgnoreExceptionException(brne.getMessage());
			}
		}
		// eBean cannot be null here, since the null case always ends in a throw above.
		bBean.setLinkId(eBean.getId());
	}
	
	/**
	 * A reference number already present in the element data counts as a duplicate; otherwise the
	 * bean is saved under it. Example: two rows with reference number 7, the first is saved and
	 * the second raises a BatchReferenceNumberException wrapped as a
	 * BatchIgnoreExceptionException.
	 */
	private static void validateNoDupElement(BatchElementBean bBean, BatchElementData elementData, BatchOperationsErrorBroker errorBroker)  throws BatchIgnoreExceptionException, IOException {
		BatchElementBean eBean = elementData.getElement(bBean.getRefNumber());
		if (eBean == null) {
			elementData.saveElement(bBean.getRefNumber(), bBean);
			return;
		}
		try {
			throw new BatchReferenceNumberException(
					bBean.getRefNumber(),
					"bmf.object.input.file.element.txt",
					errorBroker.getCurrentLineNumber());
		} catch (BatchReferenceNumberException brne) {
			logger.error(brne);
			throw new BatchIgnoreExceptionException(brne.getMessage());
		}
	}
	
	/**
	 * Replaces the bean's container with an id. Traces: reference 0 with no GUID container becomes
	 * the project id; reference 7 on a non-migrate run with no container id passes a null id and 7
	 * to findScorecard, whose result becomes the container id; a GUID-based id equal to the
	 * project id is left alone. Every branch that changes the bean sets containerGuidBased true.
	 */
	private static void validateContainer(BatchElementBean bBean, BatchScorecardData scorecardData, 
			String projectId, boolean isMigrate) {
		int containerRefNumber = bBean.getContainerRefNumber();
		// A container reference of 0 with no GUID container means the element sits at the root, so
		// the project id becomes the container and no scorecard lookup happens.
		if (containerRefNumber == 0 && !bBean.isContainerGuidBased()) {
			// if the container reference number is empty, then it must be the root
			bBean.setContainerId(projectId);
			bBean.setContainerGuidBased(true);
			return;
		} else {
			String containerId = bBean.getContainerId();
			// The scorecard lookup is skipped only when migrate or GUID-based is set and the
			// container id is non-null and equal to the project id; any other combination goes
			// through findScorecard.
			if(!(isMigrate || bBean.isContainerGuidBased())
			   || (containerId == null) || (!containerId.equals(projectId))) {
				   String scorecardId = scorecardData.findScorecard(containerId, containerRefNumber, isMigrate);
				   bBean.setContainerId(scorecardId);
				   bBean.setContainerGuidBased(true);
				   return;
			   }
			}
	}
	
	/**
	 * Runs the state-dependent checks for a parsed modify bean, chosen by its operation code. Code
	 * 1 checks period type, element GUID, order, both periods, a non-blank owner and, unless the
	 * security operation is 5, the identity, ID type and permission string; code 2 checks only the
	 * GUID; code 3 resolves the container and checks order, periods and owner; other codes pass
	 * unchecked.
	 */
	public static void additionalValidationModify(
		BatchElementBean bBean,
		Map users, 
		BatchDataBean dataBean,
		OperationsObjectBroker operationsBroker,
		BatchOperationsErrorBroker errorBroker)  throws BatchIgnoreExceptionException, IOException, BatchOperationsInitException {

        // Code 5 beans end here, so the switch below never sees them.
        if(bBean.getOperationCode() == 5) {
		    return;
		} else {
		    switch (bBean.getOperationCode()) {
				case 1:
					validatePeriodType(bBean, dataBean.getCacheBean(), errorBroker);
					validateElementGUID(bBean, errorBroker);
					validateOrder(bBean.getOrder(), errorBroker);
					validateStartPeriod(bBean, dataBean.getCacheBean(), errorBroker);
					validateEndPeriod(bBean, dataBean.getCacheBean(), errorBroker);
					
					if (!Utility.isBlank(bBean.getOwner())) {
					    BatchOperationsUtil.validateUser(bBean.getOwner(), "bmf.object.input.file.element.txt", "bmf.header.owner.txt",users, operationsBroker, errorBroker);
					}
					if (bBean.getSecurityOperation() != 5) {
					    BatchOperationsUtil.validateUser(bBean.getSecurityIdentity(), "bmf.object.input.file.element.txt", "bmf.header.security.identity.txt", users, operationsBroker, errorBroker);
						// The returned ID type overwrites the bean's value, so the bean afterwards
						// holds what validateSecurityIDType returns rather than the raw cell.
						String idType = BatchOperationsSecurityPermissions.validateSecurityIDType(bBean.getSecurityIDType(),"bmf.object.type.element.txt", errorBroker);
						bBean.setSecurityIDType(idType);
						BatchOperationsSecurityPermissions.validateSecurityPermissionString(bBean.getPermissions(),"bmf.object.type.element.txt", errorBroker);
					}
					break;
					    
				case 2:
					validateElementGUID(bBean, errorBroker);
					break;
					
				// Unlike code 1, code 3 resolves the container through validateContainer and
				// checks neither the element GUID nor any security field.
				case 3:
					validateContainer(
						bBean, 
						dataBean.getScorecardData(),
						dataBean.getProjectArg().getProject().getId(),
						dataBean.isMigrate());
					validateOrder(bBean.getOrder(), errorBroker);
					validatePeriodType(bBean, dataBean.getCacheBean(), errorBroker);
					validateStartPeriod(bBean, dataBean.getCacheBean(), errorBroker);
					validateEndPeriod(bBean, dataBean.getCacheBean(), errorBroker);
					if (!Utility.isBlank(bBean.getOwner())) {
					    BatchOperationsUtil.validateUser(bBean.getOwner(), "bmf.object.input.file.element.txt", "bmf.header.owner.txt",users, operationsBroker, errorBroker);
					}
					break;
					
				default:
					break;
		    }
		}
	}
	
	/**
	 * Fails only when the cache bean has no current period type; the outcome depends on the cache
	 * bean alone.
	 */
	private static void validatePeriodType(BatchElementBean bBean, BatchCacheBean cacheBean, BatchOperationsErrorBroker errorBroker)  throws BatchIgnoreExceptionException, IOException {
	    if (cacheBean.getCurrentPeriodType() != null) {
	        return;
		}
		try {
		    throw new BatchObjectNotFoundException(
		            "bmf.object.input.file.element.txt", 
		            "bmf.header.periodicity.txt", "bmf.imsg.while.validating.elements.txt",
		            errorBroker.getCurrentLineNumber());
		} catch (BatchObjectNotFoundException bonf) {
		    logger.error(bonf);
		    throw new BatchIgnoreExceptionException(bonf.getMessage());
		}
	}
	
	/**
	 * A floating first period passes even with no current first period cached; otherwise a missing
	 * one is reported against the start-period column.
	 */
	private static void validateStartPeriod(BatchElementBean bBean, BatchCacheBean cacheBean, BatchOperationsErrorBroker errorBroker)  throws BatchIgnoreExceptionException, IOException {
	    if (cacheBean.isPeriod1Float() || cacheBean.getCurrentPeriod1() != null) {
	        return;
		}
		try {
		    throw new BatchObjectNotFoundException(
		            "bmf.object.input.file.element.txt", 
		            "bmf.header.period.start.txt",
		            "bmf.imsg.while.validating.elements.txt",
		            errorBroker.getCurrentLineNumber());
		} catch (BatchObjectNotFoundException bonf) {
		    logger.error(bonf);
		    throw new BatchIgnoreExceptionException(bonf.getMessage());
		}
	}
	
	/**
	 * Mirrors the start-period check using the second period's float flag and cached value,
	 * reporting against the end-period column.
	 */
	private static void validateEndPeriod(BatchElementBean bBean, BatchCacheBean cacheBean, BatchOperationsErrorBroker errorBroker)  throws BatchIgnoreExceptionException, IOException {
	    if (cacheBean.isPeriod2Float() || cacheBean.getCurrentPeriod2() != null) {
	        return;
		}
		try {
		    throw new BatchObjectNotFoundException(
		            "bmf.object.input.file.element.txt", "bmf.header.period.end.txt",
		            "bmf.imsg.while.validating.elements.txt", errorBroker.getCurrentLineNumber());
		} catch (BatchObjectNotFoundException bonf) {
		    logger.error(bonf);
		    throw new BatchIgnoreExceptionException(bonf.getMessage());
		}
	}
	
	/**
	 * Zero and positive orders pass; only a negative value, such as -1, raises the order error
	 * with the negative-value message key.
	 */
	private static void validateOrder(int order, BatchOperationsErrorBroker errorBroker)  throws BatchIgnoreExceptionException, IOException {
		if(order >= 0)
			return;
		try {
			throw new BatchObjectOrderException(
					"bmf.object.input.file.element.txt",
					errorBroker.getCurrentLineNumber(),
					"bmf.emsg.negative.value.txt",
					"bmf.header.order.txt");
		} catch (BatchObjectOrderException booe) {
			logger.error(booe);
			throw new BatchIgnoreExceptionException(booe.getMessage());
		}
	}
	
	
	/**
	 * Passes only when isAGUID accepts the bean's id; anything else is reported as an invalid GUID
	 * with the id placed in the message.
	 */
	private static void validateElementGUID(BatchElementBean bBean, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		String value = bBean.getId();
		if(BatchOperationsUtil.isAGUID(value))
			return;
		try {
			throw new BatchInvalidGUIDException(
				"bmf.object.input.file.element.txt",
				bBean.getId(),
				errorBroker.getCurrentLineNumber());
		} catch (BatchInvalidGUIDException bige) {
			logger.error(bige);
			throw new BatchIgnoreExceptionException(bige.getMessage());
		}
	}
	
	/**
	 * Reports whether a container reference number matches a scorecard reached through the
	 * iterator; 0 matches without touching it. The loop stops at the first match, leaving the
	 * iterator just past it, and each element is cast to BatchScorecardBean. Example: container 12
	 * over beans 3, 12, 20 returns true after two reads; container 9 reads all three and returns
	 * false.
	 */
	protected static boolean isGoodContainerReferenceNumber(int container, Iterator iter) {
	    if(container == 0)
	        return true;
		
		boolean found = false;
		while(iter.hasNext() && !found) {
		    BatchScorecardBean bBean = (BatchScorecardBean)iter.next();
			if(bBean.getRefNumber() == container)
				found = true;
		}
		return found;
	}
}
