package com.ralnoro.solutions.spm.core.persistence.batch.scorecard.v54;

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

public class BatchScorecardFileIO extends BatchOperationsFileIO
{
	private static Logger logger = Logger.getLogger( BatchScorecardFileIO.class.getName());

	/* Column numbers for New Scorecard */
	public static final int SCORECARD_NEWSCORECARD_MINCOLS = 7;
	/* Column numbers for Modify Scorecard */
	public static final int SCORECARD_MODIFYSCORECARD_MINCOLS = 12;

	// Parent reference number that marks a root level scorecard.
	private static final int ROOT_SCORECARD_INDICATOR = 0;

	private static final int DFILE_POS_NEWSCORECARD_ID = 0;
	private static final int DFILE_POS_NEWSCORECARD_NAME = 1;
	private static final int DFILE_POS_NEWSCORECARD_PARENTID = 2;
	private static final int DFILE_POS_NEWSCORECARD_OWNER = 3;
	private static final int DFILE_POS_NEWSCORECARD_ORDER = 4;
	private static final int DFILE_POS_NEWSCORECARD_DESC = 5;
	private static final int DFILE_POS_NEWSCORECARD_CODE = 6;

	/* Constants identifying columns containing modify scorecard information. */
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
	 * Creates a bean from a line of New Scorecard data.
	 *
	 * @param debug true if debugging mode is on
	 * @param tok data to be parsed
	 * @param dataBean the data cache
	 * @param operationsBroker the broker for this operation
	 * @param errorBroker the error broker for this operation.
	 *
	 * @return a bean representing the next row of bulk data
	 * @throws BatchIgnoreExceptionException if the next bulk data line is invalid,
	 *         flag that it is a bad line.
	 * @throws IOException if an I/O failure occurs; usually the end of file.
	 * @throws SPMException if some other exception occurs;
	 *
	 */

	public static BatchScorecardBean parseNewScorecardData( boolean debug, String[] tok, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker )
		throws BatchIgnoreExceptionException, IOException, SPMException
	{
		// Token count is checked before any tok index is read, so every fixed column position
		// below is safe to index.
		BatchTokenUtil.checkTokenCount( tok, "bmf.object.input.file.scorecard.txt", "bmf.object.type.scorecard.txt", SCORECARD_NEWSCORECARD_MINCOLS, errorBroker );
		errorBroker.setCurrentTokenLength( SCORECARD_NEWSCORECARD_MINCOLS );

		int refNum = getReferenceNumber( "bmf.object.input.file.scorecard.txt", tok[ DFILE_POS_NEWSCORECARD_ID ], "bmf.header.scorecard.id.txt", false, errorBroker );
		String scName = getLabel( "bmf.object.input.file.scorecard.txt", tok[ DFILE_POS_NEWSCORECARD_NAME ], false, "bmf.header.scorecard.name.txt", errorBroker );
		int parent = getReferenceNumber( "bmf.object.input.file.scorecard.txt", tok[ DFILE_POS_NEWSCORECARD_PARENTID ], "bmf.header.scorecard.parent.txt", true, errorBroker );
		String owner = getValue( "bmf.object.input.file.scorecard.txt", tok[DFILE_POS_NEWSCORECARD_OWNER], 60, false, "bmf.header.owner.txt", errorBroker );
		int order = getInteger( "bmf.object.input.file.scorecard.txt", tok[DFILE_POS_NEWSCORECARD_ORDER], false, "bmf.header.order.txt", errorBroker );
		String desc = getLabel( "bmf.object.input.file.scorecard.txt", tok[ DFILE_POS_NEWSCORECARD_DESC ], true, "bmf.header.scorecard.desc.txt", errorBroker );
		String code = getValue( "bmf.object.input.file.scorecard.txt", tok[ DFILE_POS_NEWSCORECARD_CODE ], 36, true, "bmf.header.scorecard.code.txt", errorBroker );

		BatchScorecardBean bBean = new BatchScorecardBean();
		bBean.setGuidBased( false );
		bBean.setRefNumber( refNum );
		bBean.setScorecardName( scName );
		bBean.setContainerRefNumber( parent );
		// The root flag is only cleared here, never set, so a root scorecard keeps whatever
		// default the bean has; parent 0 means root.
		if(parent != ROOT_SCORECARD_INDICATOR)
			bBean.setRootLevelScorecard( false );
		bBean.setOwner( owner );
		bBean.setOrder( order );
		bBean.setDescription( desc );
		// Lines from the new scorecard file are always recorded as operation code 4, whatever the
		// file holds, because that layout has no operation column.
		bBean.setOperationCode( 4 );
		bBean.setCode( code );

		return bBean;
	}

	/**
	 * Creates a bean from a line of modify scorecard data.
	 *
	 * @param debug true if debugging mode is on
	 * @param tok data to be parsed
	 * @param operationCode the operation requested on this line
	 * @param dataBean the data cache
	 * @param operationsBroker the broker for this operation
	 * @param errorBroker the error broker for this operation.
	 *
	 * @return a bean representing the next row of bulk data
	 * @throws BatchIgnoreExceptionException if the next bulk data line is invalid,
	 *         flag that it is a bad line.
	 * @throws IOException if an I/O failure occurs; usually the end of file.
	 * @throws SPMException if some other exception occurs;
	 *
	 */

	public static BatchScorecardBean parseModifyScorecardData( boolean debug, String[] tok, int operationCode, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker )
		throws BatchIgnoreExceptionException, IOException, SPMException
	{
		// All twelve columns must be present for every operation code, even those that read only
		// one or none of them.
		BatchTokenUtil.checkTokenCount( tok, "bmf.object.input.file.scorecard.txt", "bmf.object.type.scorecard.txt", SCORECARD_MODIFYSCORECARD_MINCOLS, errorBroker );
		errorBroker.setCurrentTokenLength( SCORECARD_MODIFYSCORECARD_MINCOLS );

		BatchScorecardBean bBean = new BatchScorecardBean();
		bBean.setOperationCode( operationCode );

		switch ( operationCode )
		{
			case 1:
				getScorecardModifyCommon( dataBean.isMigrate(), operationCode, bBean, tok, false, errorBroker );
				boolean modified = getScorecardModifyPermissions( bBean, tok, errorBroker );
				if ( modified == true ) {
					bBean.setPermissionsModified( true );
				}
				break;

			case 2:
				// A delete needs only the id column, and its GUID form is checked later in
				// additionalValidationModify.
				String id = getValue( "bmf.object.input.file.scorecard.txt", tok[ DFILE_POS_MODIFYSCORECARD_ID ], 65536, false, "bmf.header.scorecard.id.txt", errorBroker );
				bBean.setId( id );
				break;

			case 3:
				getScorecardModifyCommon( dataBean.isMigrate(), operationCode, bBean, tok, true, errorBroker );
				// Adds carry no permission changes; this only checks the security operation column
				// and does not store it on the bean.
				checkForInvalidSecurityOperations( "bmf.object.input.file.scorecard.txt", tok[ DFILE_POS_MODIFYSCORECARD_SECURITYOP ], "bmf.header.security.opcode.txt", errorBroker );
				break;

			case 5:
				// Operation code 5 reads no columns past the token count check.
				bBean.setSecurityOperation( 5 );
				break;

			default:
				break;
		}

		return bBean;
	}

	/**
	 * This method does the common work needed to create and modify scorecards.  Since both
	 * methods do essentially the same work, it is easier to manage the two by putting
	 * common code together.
	 *
	 * @param migrate true if running under migration
	 * @param action should always be an ADD or UPDATE
	 * @param bBean the bean to store the parsed data in
	 * @param tok the array of data to be parsed
	 * @param isAdd true if an add action is being processed.
	 * @param errorBroker the error broker for this operation.
	 * @throws BatchIgnoreExceptionException if the next bulk data line is invalid,
	 *         flag that it is a bad line.
	 * @throws IOException if an I/O failure occurs; usually the end of file.
	 */
	private static void getScorecardModifyCommon( boolean migrate, int action, BatchScorecardBean bBean, String[] tok, boolean isAdd, BatchOperationsErrorBroker errorBroker )
		throws BatchIgnoreExceptionException, IOException
	{
		checkActionIfMigrate( migrate, action, "bmf.object.input.file.scorecard.txt", "bmf.object.type.scorecards.txt", errorBroker );
		// The isAdd argument is overwritten here: checkActionIfMigrate may change how the action
		// is treated under migration, so the add/update decision is taken again from the action
		// code and the caller's flag is never used.
		isAdd = ifAdd( action ); // Because of the migration code, this could change after a migrate check was made.

		if (!isAdd) {
			String id = getValue( "bmf.object.input.file.scorecard.txt", tok[ DFILE_POS_MODIFYSCORECARD_ID ], 65536, false, "bmf.header.scorecard.id.txt", errorBroker );
			bBean.setId( id );
			bBean.setGuidBased( true );
		} else {
			// A blank id is rejected before the add branches, because on an add it is either a
			// reference number or, under migration, a GUID.
			checkForGenericValueBlankValues( "bmf.object.input.file.scorecard.txt", tok[ DFILE_POS_MODIFYSCORECARD_ID ], "bmf.header.scorecard.id.txt", errorBroker );
			if (migrate == true) {
				String id = getValue( "bmf.object.input.file.scorecard.txt", tok[ DFILE_POS_MODIFYSCORECARD_ID ], 65536, false, "bmf.header.scorecard.id.txt", errorBroker );
				bBean.setId( id );
				bBean.setGuidBased( true );
			} else {
				int refNum = getReferenceNumber( "bmf.object.input.file.scorecard.txt", tok[ DFILE_POS_MODIFYSCORECARD_ID ], "bmf.header.scorecard.id.txt", false, errorBroker );
				bBean.setRefNumber( refNum );
				bBean.setGuidBased( false );
			}
		}

		String scName;
		if (isAdd) {
			scName =  getLabel( "bmf.object.input.file.scorecard.txt", tok[ DFILE_POS_MODIFYSCORECARD_NAME ], false, "bmf.header.scorecard.name.txt", errorBroker );
		} else {
			// On an update the name may be blank.
			scName =  getLabel( "bmf.object.input.file.scorecard.txt", tok[ DFILE_POS_MODIFYSCORECARD_NAME ], true, "bmf.header.scorecard.name.txt", errorBroker );
		}
		bBean.setScorecardName( scName );


		/*
		 * Regardless of whether a scorecard is being added or updated we're doing several
		 * things with the parent column.  First is to perform a syntactical check.  Second is
		 * to determine if this is a top level scorecard and third is to store an identifier
		 * for the parent in the bean instance.
		 */
		getScorecardParent( migrate, bBean, tok, isAdd, errorBroker );

		// The owner can remain blank in an update.
		String owner;
		if (isAdd) {
			owner = getValue( "bmf.object.input.file.scorecard.txt", tok[ DFILE_POS_MODIFYSCORECARD_OWNER ], 60, false, "bmf.header.owner.txt", errorBroker );
		} else {
			// On an update the owner may be blank, and it is then not checked against the user
			// list.
			owner = getValue( "bmf.object.input.file.scorecard.txt", tok[ DFILE_POS_MODIFYSCORECARD_OWNER ], 60, true, "bmf.header.owner.txt", errorBroker );
		}
		bBean.setOwner( owner );

		// The order can be blank in an update; a blank order comes back as Integer.MAX_VALUE
		// and is stored as 0.
		int order;
		if (isAdd) {
			order = getInteger( "bmf.object.input.file.scorecard.txt", tok[ DFILE_POS_MODIFYSCORECARD_ORDER ], false, "bmf.header.order.txt", errorBroker );
		} else {
			order = getInteger( "bmf.object.input.file.scorecard.txt", tok[ DFILE_POS_MODIFYSCORECARD_ORDER ], true, "bmf.header.order.txt", errorBroker );
			// A blank order in an update comes back as Integer.MAX_VALUE and is stored as 0.
			if (order == Integer.MAX_VALUE) {
				order = 0;
			}
		}
		bBean.setOrder( order );

		String desc = getLabel( "bmf.object.input.file.scorecard.txt", tok[ DFILE_POS_MODIFYSCORECARD_DESC ], true, "bmf.header.scorecard.desc.txt", errorBroker );
		bBean.setDescription( desc );

		String code = getValue( "bmf.object.input.file.scorecard.txt", tok[ DFILE_POS_MODIFYSCORECARD_CODE ], 36, true, "bmf.header.scorecard.code.txt", errorBroker );
		bBean.setCode( code );
	}

	/**
	 * This method is used to determine the parent of the scorecard.  This parent
	 * can either be a root level item or a subordinate item.
	 *
	 * @param migrate true if running under migration
	 * @param bBean the bean to store the parsed data in
	 * @param tok the array of data to be parsed
	 * @param isAdd true if an add action is being processed.
	 * @param errorBroker the error broker for this operation.
	 * @throws BatchIgnoreExceptionException if the next bulk data line is invalid,
	 *         flag that it is a bad line.
	 * @throws IOException if an I/O failure occurs; usually the end of file.
	 */
	private static void getScorecardParent( boolean migrate, BatchScorecardBean bBean, String[] tok, boolean isAdd, BatchOperationsErrorBroker errorBroker )
		throws BatchIgnoreExceptionException, IOException
	{
		/*
		 * Regardless of if we're adding or modifying a scorecard, a blank value in the token
		 * is invalid.
		 */

		checkForGenericValueBlankValues( "bmf.object.input.file.scorecard.txt", tok[ DFILE_POS_MODIFYSCORECARD_PARENTID ], "bmf.header.scorecard.parent.txt", errorBroker );

		if (!isAdd) { //modify
			// On an update a GUID parent is taken as the container id; otherwise the column is
			// parsed as a reference number, where 0 means root.
			if ( BatchOperationsUtil.isAGUID( tok[ DFILE_POS_MODIFYSCORECARD_PARENTID ] ) ) {
				String parentId = getValue( "bmf.object.input.file.scorecard.txt", tok[ DFILE_POS_MODIFYSCORECARD_PARENTID ], 65536, false, "bmf.header.scorecard.parent.txt", errorBroker );
				bBean.setContainerId( parentId );
				bBean.setRootLevelScorecard( false );
				bBean.setContainerGuidBased( true );
			} else {
				int refNum = getReferenceNumber( "bmf.object.input.file.scorecard.txt", tok[ DFILE_POS_MODIFYSCORECARD_PARENTID ], "bmf.header.scorecard.parent.txt", true, errorBroker );
				if ( refNum == ROOT_SCORECARD_INDICATOR ) {
					bBean.setRootLevelScorecard( true );
				} else {
					bBean.setRootLevelScorecard( false );
					bBean.setContainerGuidBased( false );
				}
				bBean.setContainerRefNumber( refNum );
			}
		} else if ( migrate || BatchOperationsUtil.isAGUID( tok[ DFILE_POS_MODIFYSCORECARD_PARENTID ] ) ) { //add and GUID
			String parentId = getValue( "bmf.object.input.file.scorecard.txt", tok[ DFILE_POS_MODIFYSCORECARD_PARENTID ], 65536, false, "bmf.header.scorecard.parent.txt", errorBroker );
			// Under migration every add parent goes through this branch, so a literal "0" marks a
			// root scorecard even though it is not a GUID; any other value is kept as a container
			// GUID.
			if ( parentId.equals( "0" ) ) {
				bBean.setRootLevelScorecard( true );
				bBean.setContainerRefNumber( ROOT_SCORECARD_INDICATOR );
			} else {
				bBean.setRootLevelScorecard( false );
				bBean.setContainerId( parentId );
				bBean.setContainerGuidBased( true );
			}

		} else { //add and not a GUID
			// A reference-number parent of 0 makes the scorecard root level and leaves the
			// container reference number unset.
			int refNum = getReferenceNumber( "bmf.object.input.file.scorecard.txt", tok[ DFILE_POS_MODIFYSCORECARD_PARENTID ], "bmf.header.scorecard.parent.txt", true, errorBroker );
			if ( refNum == ROOT_SCORECARD_INDICATOR ) {
				bBean.setRootLevelScorecard( true );
			} else {
				bBean.setRootLevelScorecard( false );
				bBean.setContainerRefNumber( refNum );
			}
		}
	}

	/**
	 * This method gets data from tokens used to modify scorecard permissions.
	 *
	 * @param bBean the bean used to store the scorecard data.
	 * @param tok the array of data to be parsed
	 * @param errorBroker the error broker for this operation.
	 * @return true if the permissions are to be modified
	 * @throws BatchIgnoreExceptionException if the next bulk data line is invalid,
	 *         flag that it is a bad line.
	 * @throws IOException if an I/O failure occurs; usually the end of file.
	 * @throws SPMException if some other exception occurs;
	 */
	private static boolean getScorecardModifyPermissions( BatchScorecardBean bBean, String[] tok, BatchOperationsErrorBroker errorBroker )
		throws BatchIgnoreExceptionException, IOException, SPMException
	{
		boolean modPermissions = false;

		int secOpCode = getOperationCode( "bmf.object.input.file.scorecard.txt", tok[DFILE_POS_MODIFYSCORECARD_SECURITYOP], "bmf.header.security.opcode.txt", errorBroker );
		bBean.setSecurityOperation( secOpCode );

		// Security operation 5 leaves identity, identity type and permissions unread, so those
		// columns may hold anything and the method reports no permission change.
		if ( secOpCode != 5 ) {
			modPermissions = true;
			String secID = getValue( "bmf.object.input.file.scorecard.txt", tok[ DFILE_POS_MODIFYSCORECARD_IDENTITY ], 65536, false, "bmf.header.security.identity.txt", errorBroker );
			bBean.setSecurityIdentity( secID );
			String secIDType = getLabel( "bmf.object.input.file.scorecard.txt", tok[ DFILE_POS_MODIFYSCORECARD_IDTYPE ], false, "bmf.header.security.id.type.txt", errorBroker );
			bBean.setSecurityIDType( secIDType );
			// Permissions may be blank here, while the identity and identity type columns are
			// required whenever the security operation is not 5.
			String perms = getValue( "bmf.object.input.file.scorecard.txt", tok[ DFILE_POS_MODIFYSCORECARD_PERMS ], 65536, true, "bmf.header.security.permissions.txt", errorBroker );
			bBean.setPermissions( perms );
		}

		return modPermissions;
	}

	/**
	 * Validation for the new scorecard file. It must run after parseNewScorecardData, because the
	 * parent id is resolved here from the container reference number and written back to the bean.
	 */
	public static void additionalValidationCreate( BatchScorecardBean bBean, BatchDataBean dataBean, Map spmUserList, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker )
		throws BatchIgnoreExceptionException, IOException, SPMException
	{
		BatchScorecardData scorecardData = dataBean.getScorecardData();

		BatchScorecardUtil.validateNoDupScorecard( bBean, scorecardData, errorBroker, logger );

		/* If this is not a root level scorecard, then it must have a parent.  Make
		 * sure the actual scorecard exists.
		 */

		if(bBean.isRootLevelScorecard() == false)  {
			// A null container id makes the parent resolve from the reference number alone.
			String containerId = BatchScorecardUtil.validateParentScorecard( null, bBean.getContainerRefNumber(), dataBean, errorBroker, logger );
			bBean.setContainerId( containerId );
		}

		BatchScorecardUtil.validateOrder( bBean.getOrder(), errorBroker, logger );

		BatchOperationsUtil.validateUser( bBean.getOwner(), "bmf.object.input.file.scorecard.txt", "bmf.header.owner.txt", spmUserList, operationsBroker, errorBroker );
	}

	/**
	 * Validation for each operation code of the modify file, matched to the parse step above.
	 * Codes 5 and unknown codes are not validated.
	 */
	public static void additionalValidationModify( BatchScorecardBean bBean, BatchDataBean dataBean, Map spmUserList, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker, boolean isHierarchicalProject )
		throws BatchIgnoreExceptionException, IOException, SPMException
	{
		int secOps;
		String idType;

		switch ( bBean.getOperationCode() )
		{
			case 1:

				// Updates and deletes name the scorecard by GUID, so a reference number or
				// malformed id rejects the line.
				validateScorecardGUID( bBean, errorBroker );

				if(bBean.isRootLevelScorecard() == false)  {
					// The resolved parent id is written back so later steps use the same container
					// whether it was given as a GUID or a reference number.
					String id = BatchScorecardUtil.validateParentScorecard( bBean.getContainerId(), bBean.getContainerRefNumber(), dataBean, errorBroker, logger );
					bBean.setContainerId( id );
				}

				if (!Utility.isBlank( bBean.getOwner() )) {
					BatchOperationsUtil.validateUser( bBean.getOwner(), "bmf.object.input.file.scorecard.txt", "bmf.header.owner.txt", spmUserList, operationsBroker, errorBroker );
				}

				// Update orders that were blank are already 0 by this point.
				BatchScorecardUtil.validateOrder( bBean.getOrder(), errorBroker, logger );

				/* Description is valid as long as it is a string.  Since anything read from the
				 * input file is a string, I don't believe there is any extra validation that we
				 * should do here. */

				// Check to be sure the security operation is valid.
				secOps = bBean.getSecurityOperation();
				if ( secOps != 5 )
				{
					BatchOperationsUtil.validateUser( bBean.getSecurityIdentity(), "bmf.object.input.file.scorecard.txt", "bmf.header.security.identity.txt", spmUserList, operationsBroker, errorBroker );

					// The normalized identity type is written back to the bean in place of the raw
					// column value.
					idType = BatchOperationsSecurityPermissions.validateSecurityIDType( bBean.getSecurityIDType(), "bmf.object.input.file.scorecard.txt", errorBroker );
					bBean.setSecurityIDType( idType );

					/* If we're setting or granting permissions, check to be sure the permission string is valid. */
					BatchOperationsSecurityPermissions.validateSecurityPermissionString( bBean.getPermissions(), "bmf.object.input.file.scorecard.txt", errorBroker );
				}
				break;

			case 2:
				validateScorecardGUID( bBean, errorBroker );
				break;

			case 3:
				// This block is done because if someone is trying an add during the
 				// migration, the scorecard information has not been defined yet.
 
 				if ( bBean.isGuidBased() == false )	{
 					// Lines that are not GUID based are checked for duplicates against the data
 					// cache, while GUID based lines under migration are stored in the cache under
 					// their id so later lines can name them as a parent.
 					BatchScorecardUtil.validateNoDupScorecard( bBean, dataBean.getScorecardData(), errorBroker, logger);
 				} else {
 					dataBean.getScorecardData().saveScorecard( bBean.getId(), bBean );
 				}
 
				// This rejects the whole line when the project is hierarchical, so no add through
				// operation code 3 gets past this point in such a project.
				validateHierarchicalProjectScorecardAdd( bBean, errorBroker, isHierarchicalProject );
				if(bBean.isRootLevelScorecard() == false)  {
					String id = BatchScorecardUtil.validateParentScorecard( bBean.getContainerId(), bBean.getContainerRefNumber(), dataBean, errorBroker, logger );
					bBean.setContainerId( id );
				}

				if (!Utility.isBlank( bBean.getOwner() )) {
					BatchOperationsUtil.validateUser( bBean.getOwner(), "bmf.object.input.file.scorecard.txt", "bmf.header.owner.txt", spmUserList, operationsBroker, errorBroker );
				}

				int order = bBean.getOrder();
				// Adds only reject negative orders here, instead of calling validateOrder, and the
				// failure is raised as a line-level ignore exception like the other checks.
				if ( order < 0 ) {
					try {
						// It is thrown and caught at once so the failure is logged and turned into
						// a BatchIgnoreExceptionException, which flags the line as bad.
						throw new BatchGenericValueException( "bmf.object.input.file.scorecard.txt", Integer.toString( order), errorBroker.getCurrentLineNumber(),
							RB.getString( "bmf.emsg.negative.value.txt" ),
							RB.getString( "bmf.header.order.txt" ) );
					} catch (BatchGenericValueException bgve) {
						logger.error( bgve );
						throw new BatchIgnoreExceptionException( bgve.getMessage() );
					}
				}
				/* Description is valid as long as it is a string.  Since anything read from the
				 * input file is a string, I don't believe there is any extra validation that we
				 * should do here. */
				break;

			case 5:
				return;

			default:
				return;
		}
	}

	/**
	 * Rejects the line unless the bean id is a GUID. This check applies to updates and deletes.
	 */
	private static void validateScorecardGUID( BatchScorecardBean bBean, BatchOperationsErrorBroker errorBroker )
		throws BatchIgnoreExceptionException, IOException
	{
		if (!BatchOperationsUtil.isAGUID( bBean.getId() )) {
			try {
				throw new BatchInvalidGUIDException( "bmf.object.input.file.scorecard.txt", bBean.getId(), errorBroker.getCurrentLineNumber() );
			} catch (BatchInvalidGUIDException bige) {
				logger.error( bige );
				throw new BatchIgnoreExceptionException( bige.getMessage() );
			}
		}

	}

	/**
	 * Rejects a scorecard add when the project is hierarchical, using the same throw, log and
	 * convert pattern as the other checks.
	 */
	private static void validateHierarchicalProjectScorecardAdd( BatchScorecardBean bBean, BatchOperationsErrorBroker errorBroker, boolean isHierarchicalProject )
		throws BatchIgnoreExceptionException, IOException
	{
		if ( isHierarchicalProject == true ) {
			try {
				throw new BatchProjectTypeException( "bmf.object.input.file.scorecard.txt", errorBroker.getCurrentLineNumber(), "bmf.header.operation.code.txt",
													 "bmf.imsg.hierarchical.warning.modify.reason.txt" );
			} catch (BatchProjectTypeException bpte) {
				logger.error( bpte );
				throw new BatchIgnoreExceptionException( bpte.getMessage() );
			}
		}
	}

}
