package com.ralnoro.solutions.spm.core.persistence.batch.scorecard.v53;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchScorecardBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchGenericValueException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchInvalidGUIDException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchProjectTypeException;
import com.ralnoro.solutions.spm.core.persistence.batch.scorecard.BatchScorecardUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.scorecard.BatchScorecardData;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsSecurityPermissions;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchTokenUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * <p>Title: BatchScorecardFileIO</p>
 * <p>Description: Class responsible for scorecard parsing.</p>
 *
 */
public class BatchScorecardFileIO extends BatchOperationsFileIO
{
	private static Logger logger = Logger.getLogger(BatchScorecardFileIO.class.getName());

	/**
	 * Minimum number of columns required for adding a scorecard.
	 */
	public static final int SCORECARD_NEWSCORECARD_MINCOLS = 7;

	/**
	 * Minimum number of columns required for modifying a scorecard.
	 */
	public static final int SCORECARD_MODIFYSCORECARD_MINCOLS = 12;

	/**
	 * Root level scorecard indicator.
	 */
	private static final int ROOT_SCORECARD_INDICATOR = 0;

	//DelimitedFile constants for scorecards

	//Constants for DelimitedFile positions for the Add Scorecard spreadsheet:
	private static final int DFILE_POS_NEWSCORECARD_ID = 0;
	private static final int DFILE_POS_NEWSCORECARD_NAME = 1;
	private static final int DFILE_POS_NEWSCORECARD_PARENTID = 2;
	private static final int DFILE_POS_NEWSCORECARD_OWNER = 3;
	private static final int DFILE_POS_NEWSCORECARD_ORDER = 4;
	private static final int DFILE_POS_NEWSCORECARD_DESC = 5;
	private static final int DFILE_POS_NEWSCORECARD_CODE = 6;

	//Constants for DelimitedFile positions for the Modify Scorecard spreadsheet:
	public static final int DFILE_POS_MODIFYSCORECARD_OP = 0;
	private static final int DFILE_POS_MODIFYSCORECARD_ID = 1;
	private static final int DFILE_POS_MODIFYSCORECARD_NAME = 2;
	private static final int DFILE_POS_MODIFYSCORECARD_PARENTID = 3;
	private static final int DFILE_POS_MODIFYSCORECARD_OWNER = 4;
	private static final int DFILE_POS_MODIFYSCORECARD_ORDER = 5;
	private static final int DFILE_POS_MODIFYSCORECARD_DESC = 6;
	private static final int DFILE_POS_MODIFYSCORECARD_CODE = 7;
	private static final int DFILE_POS_MODIFYSCORECARD_SECURITYOP = 8;
	private static final int DFILE_POS_MODIFYSCORECARD_IDENTITY = 9;
	private static final int DFILE_POS_MODIFYSCORECARD_IDTYPE = 10;
	private static final int DFILE_POS_MODIFYSCORECARD_PERMS = 11;

	/**
	 * Parses and validates an Add Scorecard record to populate a BatchScorecardBean.  Throws BatchIgnoreExceptionException
	 * and logs the exception message if any data values are found invalid.
	 *
	 * @param debug Boolean debug logging value
	 * @param tok String array of tokens
	 * @param dataBean Reference to data fixtures
	 * @param operationsBroker Reference to read-only data broker
	 * @param errorBroker Reference to the error broker
	 * @return Reference to a BatchScorecardBean
	 * @exception BatchIgnoreExceptionException when an unrecoverable error occurs during parsing
	 * @exception IOException when there is a problem writing to the log report file
	 * @exception SPMException if there are problems related to the web application
	 */
	public static BatchScorecardBean parseNewScorecardData(boolean debug, String[] tok, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException, IOException, SPMException
	{
		BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.scorecard.txt",
				"bmf.object.type.scorecards.txt", SCORECARD_NEWSCORECARD_MINCOLS, errorBroker);

		// The error broker is told the expected column count so later error messages can report
		// against a 7-column row.
		errorBroker.setCurrentTokenLength(SCORECARD_NEWSCORECARD_MINCOLS);

		// The ID here is a file-local reference number, not a GUID, because the bean is marked as
		// not GUID-based below.
		int refNum = getReferenceNumber("bmf.object.input.file.scorecard.txt", tok[DFILE_POS_NEWSCORECARD_ID], "bmf.header.scorecard.id.txt", false, errorBroker);
		String scName = getLabel("bmf.object.input.file.scorecard.txt", tok[DFILE_POS_NEWSCORECARD_NAME], false, "bmf.header.scorecard.name.txt", errorBroker); //Non-null, valid
		int parent = getReferenceNumber("bmf.object.input.file.scorecard.txt", tok[DFILE_POS_NEWSCORECARD_PARENTID], "bmf.header.scorecard.parent.txt", true, errorBroker); //nullable, zero means root
		String owner = getValue("bmf.object.input.file.scorecard.txt", tok[DFILE_POS_NEWSCORECARD_OWNER], 60, false, "bmf.header.owner.txt", errorBroker); //Non-null, valid
		int order = getInteger("bmf.object.input.file.scorecard.txt", tok[DFILE_POS_NEWSCORECARD_ORDER], false, "bmf.header.order.txt", errorBroker); //Non-null, valid
		String desc = getLabel("bmf.object.input.file.scorecard.txt", tok[DFILE_POS_NEWSCORECARD_DESC], true, "bmf.header.scorecard.desc.txt", errorBroker); //nullable, valid
		String code = getValue("bmf.object.input.file.scorecard.txt", tok[DFILE_POS_NEWSCORECARD_CODE], 36, true, "bmf.header.scorecard.code.txt", errorBroker); //nullable, valid

		BatchScorecardBean bBean = new BatchScorecardBean();
		bBean.setGuidBased(false); // Add
		bBean.setRefNumber(refNum);
		bBean.setScorecardName(scName);
		bBean.setContainerRefNumber(parent);
		// Only a non-zero parent clears the root flag; a blank or 0 parent leaves the bean's
		// default value unchanged.
		if(parent != 0) {
			bBean.setRootLevelScorecard(false);
		}
		bBean.setOwner(owner);
		bBean.setOrder(order);
		bBean.setDescription(desc);
		// Rows from the Add Scorecard sheet always carry operation code 4, whatever operation
		// codes the modify sheet uses.
		bBean.setOperationCode(4);
		bBean.setCode(code);
		return bBean;
	}

	/**
	 * Parses and validates a Modify Scorecard record to populate a BatchScorecardBean.  Throws BatchIgnoreExceptionException
	 * and logs the exception message if any data values are found invalid.
	 *
	 * @param debug Boolean debug logging value
	 * @param tok String array of tokens
	 * @param operationCode int operation code
	 * @param dataBean Reference to data fixtures
	 * @param operationsBroker Reference to read-only data broker
	 * @param errorBroker Reference to the error broker
	 * @return Reference to a BatchScorecardBean
	 * @exception BatchIgnoreExceptionException when an unrecoverable error occurs during parsing
	 * @exception IOException when there is a problem writing to the log report file
	 * @exception SPMException if there are problems related to the web application
	 */
	public static BatchScorecardBean parseModifyScorecardData(boolean debug, String[] tok, int operationCode, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException, IOException, SPMException
	{
		BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.scorecard.txt",
				"bmf.object.type.scorecards.txt", SCORECARD_MODIFYSCORECARD_MINCOLS, errorBroker);

		// Every modify row needs all 12 columns, even for operations that read only the ID,
		// because the count is checked before the switch.
		errorBroker.setCurrentTokenLength(SCORECARD_MODIFYSCORECARD_MINCOLS);

		BatchScorecardBean bBean = new BatchScorecardBean();
		bBean.setOperationCode(operationCode);
		switch (operationCode)
		{
			case 1:
				// Operation 1 parses the common fields as a modify; the isAdd argument has no
				// effect, since the callee recomputes it.
				getScorecardModifyCommon(dataBean.isMigrate(), operationCode, bBean, tok,false, errorBroker);
				//Add permissions unless security op is delete
				boolean modified = getScorecardModifyPermissions(bBean, tok, errorBroker);
				if(modified) {
					bBean.setPermissionsModified(true);
				}
				break;
			case 2:
				//id - nn, valid
				//there are no more fields to parse
				String id = getValue("bmf.object.input.file.scorecard.txt", tok[DFILE_POS_MODIFYSCORECARD_ID], 65536, false, "bmf.header.scorecard.id.txt", errorBroker);
				bBean.setId(id);
				break;
			case 3:
				//id - nn, valid
				//name - nn, valid
				//owner - nn, valid
				//order - nn, valid
				//desc - n, valid
				//security op - nn, valid numeric
				getScorecardModifyCommon(dataBean.isMigrate(), operationCode, bBean, tok,true, errorBroker);
				// Operation 3 checks the security op column only for invalid values; no
				// permissions are stored for this operation.
				checkForInvalidSecurityOperations("bmf.object.input.file.scorecard.txt", tok[DFILE_POS_MODIFYSCORECARD_SECURITYOP], "bmf.header.security.opcode.txt", errorBroker);
				break;
			// Operation 5 sets the security operation to 5 and reads no columns.
			case 5:
				bBean.setSecurityOperation(5);
				break;
			// Unknown operation codes return a bean that has only the operation code set.
			default:
				break;
		}
		return bBean;
	}

	/**
	 * Parses and validates the Modify Scorecard fields common to add and modify operations.
	 *
	 * @param errorBroker  Reference to the error broker
	 * @throws IOException when there is a problem writing to the log report file
	 * @throws BatchIgnoreExceptionException when an unrecoverable error occurs during parsing
	 */

	private static void getScorecardModifyCommon(boolean migrate, int action, BatchScorecardBean bBean, String [] tok, boolean isAdd ,BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException, IOException

	{
		checkActionIfMigrate(migrate, action, "bmf.object.input.file.scorecard.txt", "bmf.object.type.scorecards.txt", errorBroker);
		// The isAdd argument is overwritten here, so callers' values have no effect; add versus
		// modify is decided only by ifAdd(action).
		isAdd = ifAdd(action);
		if(!isAdd) {
			String id = getValue("bmf.object.input.file.scorecard.txt", tok[DFILE_POS_MODIFYSCORECARD_ID], 65536, false, "bmf.header.scorecard.id.txt", errorBroker);
			bBean.setId(id);
			bBean.setGuidBased(true); // Modify
		} else {
		// On the add path the ID column must be non-blank before it is read either as a GUID
		// (migrate) or as a reference number.
		checkForGenericValueBlankValues("bmf.object.input.file.scorecard.txt", tok[DFILE_POS_MODIFYSCORECARD_ID], "bmf.header.scorecard.id.txt", errorBroker);
		// A migrated add keeps the GUID from the file instead of a file-local reference number, so
		// later rows can point at it by GUID.
		if(migrate) {
			String id = getValue("bmf.object.input.file.scorecard.txt", tok[DFILE_POS_MODIFYSCORECARD_ID], 65536, false, "bmf.header.scorecard.id.txt", errorBroker);
			bBean.setId(id);
			bBean.setGuidBased(true); // Migrated add keeps its GUID
		} else {
			int refNum = getReferenceNumber("bmf.object.input.file.scorecard.txt", tok[DFILE_POS_MODIFYSCORECARD_ID], "bmf.header.scorecard.id.txt", false, errorBroker);
			bBean.setRefNumber(refNum);
			bBean.setGuidBased(false); // Add
		}}

		String scName;
		if(isAdd) {
			scName = getLabel("bmf.object.input.file.scorecard.txt", tok[DFILE_POS_MODIFYSCORECARD_NAME], false, "bmf.header.scorecard.name.txt", errorBroker);
		} else {
			scName = getLabel("bmf.object.input.file.scorecard.txt", tok[DFILE_POS_MODIFYSCORECARD_NAME], true, "bmf.header.scorecard.name.txt", errorBroker);
		}
		bBean.setScorecardName(scName);

		getScorecardParent(migrate, bBean, tok, isAdd, errorBroker);

		String owner;
		if(isAdd) {
			owner = getValue("bmf.object.input.file.scorecard.txt", tok[DFILE_POS_MODIFYSCORECARD_OWNER], 60, false, "bmf.header.owner.txt", errorBroker);
		} else {
			owner = getValue("bmf.object.input.file.scorecard.txt", tok[DFILE_POS_MODIFYSCORECARD_OWNER], 60, true, "bmf.header.owner.txt", errorBroker);
		}
		bBean.setOwner(owner);

		int order = 0;
		if(isAdd) {
			order = getInteger("bmf.object.input.file.scorecard.txt", tok[DFILE_POS_MODIFYSCORECARD_ORDER], false, "bmf.header.order.txt", errorBroker);
		} else {
			order = getInteger("bmf.object.input.file.scorecard.txt", tok[DFILE_POS_MODIFYSCORECARD_ORDER], true, "bmf.header.order.txt", errorBroker);
			// A blank order on modify comes back as Integer.MAX_VALUE from the nullable getInteger
			// call; it is stored as 0 so an omitted order is not written as a huge position.
			if(order == Integer.MAX_VALUE) {
				order = 0;
			}
		}
		bBean.setOrder(order);

		String desc = getLabel("bmf.object.input.file.scorecard.txt", tok[DFILE_POS_MODIFYSCORECARD_DESC], true, "bmf.header.scorecard.desc.txt", errorBroker);
		bBean.setDescription(desc);

		String code = getValue("bmf.object.input.file.scorecard.txt", tok[DFILE_POS_MODIFYSCORECARD_CODE], 36, true, "bmf.header.scorecard.code.txt", errorBroker);
		bBean.setCode(code);
	}

	/**
	 * Set parent for a scorecard. Also, if parent is root, indicate so
	 * @param migrate
	 * @param bBean
	 * @param tok
	 * @param isAdd
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	private static void getScorecardParent(boolean migrate, BatchScorecardBean bBean, String [] tok, boolean isAdd , BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException, IOException {
		// The parent column must not be blank for either add or modify, even though 0 is allowed
		// to mean root.
		checkForGenericValueBlankValues("bmf.object.input.file.scorecard.txt", tok[DFILE_POS_MODIFYSCORECARD_PARENTID], "bmf.header.scorecard.parent.txt", errorBroker);
		if(!isAdd) {
		//While modifying scorecard, parent can be both reference number or guid
			if(BatchOperationsUtil.isAGUID(tok[DFILE_POS_MODIFYSCORECARD_PARENTID])) {
				String parentId = getValue("bmf.object.input.file.scorecard.txt", tok[DFILE_POS_MODIFYSCORECARD_PARENTID], 65536, false, "bmf.header.scorecard.parent.txt", errorBroker);
				bBean.setContainerId(parentId);
				bBean.setRootLevelScorecard(false);
				bBean.setContainerGuidBased(true);
			} else {
				int refNum = getReferenceNumber("bmf.object.input.file.scorecard.txt", tok[DFILE_POS_MODIFYSCORECARD_PARENTID], "bmf.header.scorecard.parent.txt", true, errorBroker);
				// Reference number 0 is the root marker; the container reference number is set in
				// both branches, so root rows carry 0.
				if(refNum == ROOT_SCORECARD_INDICATOR) {
					bBean.setRootLevelScorecard(true);
				} else {
					bBean.setRootLevelScorecard(false);
					bBean.setContainerGuidBased(false);
				}
				bBean.setContainerRefNumber(refNum);
			}
		} else {
			// For a non-migrated add, a parent that is not a GUID is a reference number to a
			// scorecard defined in the same file; 0 means root level.
			if(!migrate && !BatchOperationsUtil.isAGUID(tok[DFILE_POS_MODIFYSCORECARD_PARENTID])) {
				int refNum = getReferenceNumber("bmf.object.input.file.scorecard.txt", tok[DFILE_POS_MODIFYSCORECARD_PARENTID], "bmf.header.scorecard.parent.txt", true, errorBroker);
				if(refNum == ROOT_SCORECARD_INDICATOR) {
					bBean.setRootLevelScorecard(true);
				} else {
					bBean.setRootLevelScorecard(false);
					bBean.setContainerRefNumber(refNum);
				}
			} else {
				// Migrated adds, or adds whose parent is already a GUID, read the parent as a raw
				// string; the literal "0" still means root level.
				String parentId = getValue("bmf.object.input.file.scorecard.txt", tok[DFILE_POS_MODIFYSCORECARD_PARENTID], 65536, false, "bmf.header.scorecard.parent.txt", errorBroker);
				// The literal "0" is compared as text because this branch does not parse the value
				// as a number.
				if(parentId.equals("0")) {
						bBean.setRootLevelScorecard(true);
						bBean.setContainerRefNumber(0);
				} else {
						bBean.setRootLevelScorecard(false);
						bBean.setContainerId(parentId);
						bBean.setContainerGuidBased(true);
				}
			}
		}
	}

	/**
	 * Parses the security portion of the Modify Scorecard record.
	 *
	 * @param bBean Reference to a BatchScorecardBean
	 * @param tok String array of tokens
	 * @param errorBroker Reference to the error broker
	 * @throws IOException when there is a problem writing to the log report file
	 * @throws SPMException if there are problems related to the web application
	 * @throws BatchIgnoreExceptionException when an unrecoverable error occurs during parsing
	 */
	private static boolean getScorecardModifyPermissions(BatchScorecardBean bBean, String [] tok, BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException, IOException, SPMException
	{
		boolean modPermissions = false; //return value - this flag indicates whether permissions have been modified for this record

		//check security operation
		int secOpCode = getOperationCode("bmf.object.input.file.scorecard.txt", tok[DFILE_POS_MODIFYSCORECARD_SECURITYOP],  "bmf.header.security.opcode.txt", errorBroker);
		bBean.setSecurityOperation(secOpCode);

		// Security operation 5 skips the identity, type and permissions columns, so they may be
		// blank; any other code makes the identity and type required.
		if( secOpCode != 5)
		{
			modPermissions = true;
			//security identity
			String secID = getValue("bmf.object.input.file.scorecard.txt", tok[DFILE_POS_MODIFYSCORECARD_IDENTITY], 65536, false, "bmf.header.security.identity.txt", errorBroker);
			bBean.setSecurityIdentity(secID);

			//security identity type
			String secIDType = getLabel("bmf.object.input.file.scorecard.txt", tok[DFILE_POS_MODIFYSCORECARD_IDTYPE], false, "bmf.header.security.id.type.txt", errorBroker);
			bBean.setSecurityIDType(secIDType);

			//security permissions
			String perms = getValue("bmf.object.input.file.scorecard.txt", tok[DFILE_POS_MODIFYSCORECARD_PERMS], 65536, true, "bmf.header.security.permissions.txt", errorBroker);
			bBean.setPermissions(perms);
		}
		return modPermissions;
	}

	/**
	 * Validates content of a BatchScorecardBean during creation using data fixtures.
	 *
	 * @param bBean BatchScorecardBean to validate
	 * @param dataBean Reference to data fixtures
	 * @param spmUserList Reference to list of SPM user id's obtained from the APIs
	 * @param errorBroker Reference to the error broker
	 * @param operationsBroker Reference to read-only data broker
	 * @throws IOException when there is a problem writing to the log report file
	 * @throws SPMException if there are problems related to the web application
	 * @throws BatchIgnoreExceptionException when an unrecoverable error occurs during parsing
	 */

	public static void additionalValidationCreate(BatchScorecardBean bBean, BatchDataBean dataBean, Map spmUserList, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException, IOException, SPMException
	{
		//check for no dup scorecard
		BatchScorecardData scorecardData = dataBean.getScorecardData();
		// Duplicate check runs before parent lookup, so a duplicate row is rejected without
		// resolving its parent.
		BatchScorecardUtil.validateNoDupScorecard(bBean, scorecardData, errorBroker, logger);

		//validate the parent scorecard and get its id

		if(!bBean.isRootLevelScorecard())
		{
			// A null GUID is passed because on create the parent is only a reference number from
			// the file; the resolved ID replaces the container ID.
			String containerId = BatchScorecardUtil.validateParentScorecard(null, bBean.getContainerRefNumber(), dataBean, errorBroker, logger);
			bBean.setContainerId(containerId);
		}

		//check order - this is an int and we already checked if it's null in parseNewScorecardData
		BatchScorecardUtil.validateOrder(bBean.getOrder(), errorBroker, logger);


		//validate the owner against the user list
		BatchOperationsUtil.validateUser(bBean.getOwner(), "bmf.object.input.file.scorecard.txt", "bmf.header.owner.txt" , spmUserList, operationsBroker, errorBroker);


	}

	/**
	 * Validates content of a BatchScorecardBean for a modify record using data fixtures.
	 *
	 * @param bBean BatchScorecardBean to validate
	 * @param dataBean Reference to data fixtures
	 * @param spmUserList Reference to list of SPM user id's obtained from the APIs
	 * @param errorBroker Reference to the error broker
	 * @param operationsBroker Reference to read-only data broker
	 * @throws IOException when there is a problem writing to the log report file
	 * @throws SPMException if there are problems related to the web application
	 * @throws BatchIgnoreExceptionException when an unrecoverable error occurs during parsing
	 */
	public static void additionalValidationModify(BatchScorecardBean bBean, BatchDataBean dataBean, Map spmUserList, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker, boolean isHierarchicalProject)
	throws BatchIgnoreExceptionException, IOException, SPMException
	{
		switch(bBean.getOperationCode())
		{
			case 1:
				//throw a BatchIgnoreExceptionException if the id is not a GUID
				validateScorecardGUID(bBean, errorBroker);

				//validate the parent scorecard and get its id
				if(!bBean.isRootLevelScorecard())
				{
					String id = BatchScorecardUtil.validateParentScorecard(bBean.getContainerId(), bBean.getContainerRefNumber(),dataBean,errorBroker, logger);
					bBean.setContainerId(id);
				}

				//If owner column is not blank, it must be in the list
				if(Utility.isBlank(bBean.getOwner()) == false)
				{
					BatchOperationsUtil.validateUser(bBean.getOwner(), "bmf.object.input.file.scorecard.txt", "bmf.header.owner.txt" , spmUserList, operationsBroker, errorBroker);
				}

				//check order
				BatchScorecardUtil.validateOrder(bBean.getOrder(), errorBroker, logger);

				//validate the security fields unless the security operation is delete
				if(bBean.getSecurityOperation() != 5) {

					//the security identity must be in the user list
					BatchOperationsUtil.validateUser(bBean.getSecurityIdentity(), "bmf.object.input.file.scorecard.txt", "bmf.header.security.identity.txt" ,spmUserList, operationsBroker, errorBroker);
					//security identity type
					String idType = BatchOperationsSecurityPermissions.validateSecurityIDType(bBean.getSecurityIDType(), "bmf.object.input.file.scorecard.txt", errorBroker);
					// The validated identity type replaces the raw column value on the bean.
					bBean.setSecurityIDType(idType);

					//check security permissions string
					BatchOperationsSecurityPermissions.validateSecurityPermissionString(bBean.getPermissions(), "bmf.object.input.file.scorecard.txt", errorBroker);
				}
				break;

			case 2:
				//throw a BatchIgnoreExceptionException if the id is not a GUID
				validateScorecardGUID(bBean, errorBroker);
				break;

			case 3:
				//check for no dup scorecard
				if(!bBean.isGuidBased())
				{
					BatchScorecardUtil.validateNoDupScorecard(bBean, dataBean.getScorecardData(), errorBroker, logger);
				}
				else
				{
					//save the scorecard id
					dataBean.getScorecardData().saveScorecard(bBean.getId(), bBean);
				}

				// check if this is a hierarchical project if so we fail
				validateHierarchicalProjectScorecardAdd(bBean, errorBroker, isHierarchicalProject);

				//validate the parent scorecard and get its id
				if(!bBean.isRootLevelScorecard())
				{
					String id = BatchScorecardUtil.validateParentScorecard(bBean.getContainerId(), bBean.getContainerRefNumber(),dataBean,errorBroker, logger);
					bBean.setContainerId(id);
				}

				//If owner column is not blank, it must be in the list
				if(Utility.isBlank(bBean.getOwner()) == false)
				{
					BatchOperationsUtil.validateUser(bBean.getOwner(), "bmf.object.input.file.scorecard.txt", "bmf.header.owner.txt" , spmUserList, operationsBroker, errorBroker);
				}

				//reject a negative order
				int order = bBean.getOrder();
				// Operation 3 checks only for a negative order rather than calling validateOrder;
				// a blank order has already become 0.
				if(order < 0) {
					// The specific exception is thrown and caught at once only to build and log
					// its message, then rethrown as BatchIgnoreExceptionException so the row is
					// skipped.
					try {
						throw new BatchGenericValueException("bmf.object.input.file.scorecard.txt", Integer.toString(order), errorBroker.getCurrentLineNumber(), 
								RB.getString("bmf.emsg.negative.value.txt"), RB.getString("bmf.header.order.txt"));
					} catch (BatchGenericValueException bgve) {
						logger.error(bgve);
						throw new BatchIgnoreExceptionException(bgve.getMessage());
					}
				}
				break;

			case 5:
				return;

			default:
				return;
		}
	}

	/**
	 * Validates a scorecard GUID.
	 *
	 * @param bBean
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	private static void validateScorecardGUID(BatchScorecardBean bBean, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException
	{
		// Rejects the row when the ID is not a GUID; the exception is thrown and caught locally
		// only to log its message before converting it.
		if( BatchOperationsUtil.isAGUID ( bBean.getId() ) == false )
		{

			try
			{
				throw new BatchInvalidGUIDException("bmf.object.input.file.scorecard.txt", bBean.getId(), errorBroker.getCurrentLineNumber());
			}
			catch (BatchInvalidGUIDException bige)
			{
				logger.error(bige);
				throw new BatchIgnoreExceptionException(bige.getMessage());
			}
		}
	}

	/**
	 * Check if this is against a hierarchical project; if so, the add fails.
	 * @param bBean
	 * @param isHierarchicalProject
	 * @param errorBroker
	 * @throws IOException
	 * @throws BatchIgnoreExceptionException
	 */
	private static void validateHierarchicalProjectScorecardAdd(BatchScorecardBean bBean, BatchOperationsErrorBroker errorBroker, boolean isHierarchicalProject) throws BatchIgnoreExceptionException, IOException {
		// Any scorecard add against a hierarchical project is rejected, whatever the row contents.
		if( isHierarchicalProject )
		{
			try
			{
				throw new BatchProjectTypeException("bmf.object.input.file.scorecard.txt", errorBroker.getCurrentLineNumber(), "bmf.header.operation.code.txt", "bmf.imsg.hierarchical.warning.modify.reason.txt");
			}
			catch (BatchProjectTypeException bpte)
			{
				logger.error(bpte);
				throw new BatchIgnoreExceptionException(bpte.getMessage());
			}
		}
	}

}
