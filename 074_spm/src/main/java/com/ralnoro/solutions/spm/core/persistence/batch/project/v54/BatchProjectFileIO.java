/*
 * Parses and validates the project rows of a batch input file: new-project rows, modify rows keyed
 * by an operation code, and permission rows. Each parse method reads fixed column positions from a
 * token array into a BatchProjectBean and turns any failure, including a too-short array, into
 * BatchIgnoreExceptionException. The matching additionalValidation method then uses the operations
 * broker to check name agreement, GUID form, project existence, users and dimension settings
 * against what the parse stored. The private confirm helpers build a specific exception, log it
 * and rethrow its message as BatchDataParseException. Parsing must come first, since validation
 * only reads bean fields that parsing or other callers have filled in.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.project.v54;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchProjectBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchBrokerArgsMismatchException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchInvalidGUIDException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchInvalidTemplateOrProjectException;
import com.ralnoro.solutions.spm.core.persistence.batch.project.BatchProjectVersionBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsSecurityPermissions;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchTokenUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.util.List;

import org.apache.log4j.Logger;

/**
 *This class handles file IO relative to the Project stanza
 */
public class BatchProjectFileIO extends BatchOperationsFileIO {
	
	/**
	 * Receives the generic exceptions and the converted confirm-helper exceptions before they are
	 * rethrown with only their message.
	 */
	private static Logger logger = Logger.getLogger(BatchProjectFileIO.class.getName());
	
	/**
	 * A new-project row needs at least these 7 columns, indices 0 through 6, with the keyword at
	 * index 0 and the project name at index 1.
	 */
	public static final int PROJECT_GENERAL_MINCOLS=7;
	public static final int DFILE_NEWPROJECT_POS_KEYWORD=0;
	private static final int DFILE_NEWPROJECT_POS_PROJECT=1;
	private static final int DFILE_NEWPROJECT_POS_DESC=2;
	private static final int DFILE_NEWPROJECT_POS_DIM=3;
	private static final int DFILE_NEWPROJECT_POS_HIER=4;
	private static final int DFILE_NEWPROJECT_POS_TIMEDIM=5;
	private static final int DFILE_NEWPROJECT_POS_TIMEHIER=6;
	
	/*
	 * PROJECT_MOD ROW
	 */
	public static final int PROJECT_MOD_GENERAL_MINCOLS=12;
	/**
	 * The modify row uses indices 0 through 11, so its 12-column minimum covers the owner at index
	 * 11 even for operation codes that never read it.
	 */
	public static final int DFILE_MODPROJECT_POS_KEYWORD=0;
	private static final int DFILE_MODPROJECT_POS_OPCODE=1;
	private static final int DFILE_MODPROJECT_POS_PROJECT_ID=2;
	private static final int DFILE_MODPROJECT_POS_PROJECT_NAME=3;
	private static final int DFILE_MODPROJECT_POS_NEWNAME=4;
	private static final int DFILE_MODPROJECT_POS_DESC=5;
	private static final int DFILE_MODPROJECT_POS_NEWDESC=6;
	private static final int DFILE_MODPROJECT_POS_DIM=7;
	private static final int DFILE_MODPROJECT_POS_HIER=8;
	private static final int DFILE_MODPROJECT_POS_TIMEDIM=9;
	private static final int DFILE_MODPROJECT_POS_TIMEHIER=10;
	private static final int DFILE_MODPROJECT_POS_OWNER=11;
	
	/*
	 * PROJECT_PERMISSIONS ROW
	 */
	private static final int PROJECT_MOD_PERMS_MINCOLS=6;
	
	/**
	 * Permission columns start at index 1, and the highest index is 5, which matches the 6-column
	 * minimum checked before any column past the operation code is read.
	 */
	private static final int DFILE_PERMISSIONS_POS_SECURITYOP=1;
	private static final int DFILE_PERMISSIONS_POS_PROJECT_NAME=2;
	private static final int DFILE_PERMISSIONS_POS_IDENTITY=3;
	private static final int DFILE_PERMISSIONS_POS_IDTYPE=4;
	private static final int DFILE_PERMISSIONS_POS_PERMS=5;
	
	/**
	 * Fills the bean from a new-project row and marks it processed only if all six value columns
	 * parse; on failure the bean can be left partly filled.
	 */
	public static void parseNewProjectData(BatchProjectBean pBean, String[] tok, BatchOperationsErrorBroker errorBroker) 
	throws BatchIgnoreExceptionException {
		try {
			// Runs first, so a short row fails before any tok index past its end is read.
			BatchTokenUtil.checkTokenCountNoIgnore(tok, PROJECT_GENERAL_MINCOLS, "bmf.object.input.file.project.txt", 
			"bmf.object.type.project.txt", errorBroker);
			
			// New-project rows carry no id column, so the project is identified by name rather
			// than by GUID.
			pBean.setGuidBased(false);
			
			// This parsing is position-based...
			
			// Token 1 - Project name
			String projectName = getLabel("bmf.object.input.file.project.txt", tok[DFILE_NEWPROJECT_POS_PROJECT], 
				false, "bmf.header.project.name.txt", errorBroker);
			// The name is read with getLabel and a false flag, while the other five columns go
			// through getValue with a 65536 limit and a true flag.
			pBean.setProjectName(projectName);


			// Token 2 - Project description
			String description = getValue("bmf.object.input.file.project.txt", 
				tok[DFILE_NEWPROJECT_POS_DESC], 65536, true, "bmf.header.project.desc.txt", errorBroker);
			pBean.setDescription(description);
			
			// Token 3 - Dimension
			String dimension = getValue("bmf.object.input.file.project.txt", 
				tok[DFILE_NEWPROJECT_POS_DIM], 65536, true, "bmf.header.project.dim.txt", errorBroker);
			pBean.setDimString(dimension);
			
			// Token 4 - Hierarchy
			String hierarchy = getValue("bmf.object.input.file.project.txt", 
				tok[DFILE_NEWPROJECT_POS_HIER], 65536, true, "bmf.header.project.hier.txt", errorBroker);
			pBean.setHierString(hierarchy);
			
			// Token 5 - Time Dimension
			String timeDimension = getValue("bmf.object.input.file.project.txt", 
				tok[DFILE_NEWPROJECT_POS_TIMEDIM], 65536, true, "bmf.header.project.time.dim.txt", errorBroker);
			pBean.setTimeDimString(timeDimension);
			
			// Token 6 - Time Hierarchy
			String timeHierarchy = getValue("bmf.object.input.file.project.txt", 
				tok[DFILE_NEWPROJECT_POS_TIMEHIER], 65536, true, "bmf.header.project.time.hier.txt", errorBroker);
			pBean.setTimeHierString(timeHierarchy);
			
			// We finished parsing this project object without incident...
			pBean.setProjectProcessed(true);
		} catch (BatchIgnoreExceptionException bie) {
			// Rethrowing with only the message drops the original stack trace; the same holds for
			// the generic catch below.
			throw new BatchIgnoreExceptionException(bie.getMessage());			
		} catch (Exception e) {
			// Also catches runtime errors such as an ArrayIndexOutOfBoundsException, so callers
			// see a single exception type for any bad row.
			throw new BatchIgnoreExceptionException(e.getMessage());
		}
	}
	
	/**
	 * The dimension and time-dimension lists are fetched from the broker for the bean's time
	 * hierarchy and stored on dataBean before the four validators run, each of which receives
	 * dataBean.
	 */
	public static void additionalValidationCreate(BatchProjectBean pBean, 
		BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
		throws IOException, BatchDataParseException, BatchIgnoreExceptionException {
		
		List dimensionTypes = operationsBroker.getDimensionBroker(pBean.getTimeHierarchy()).getDimensionTypes();
		dataBean.setDimensionTypes(dimensionTypes);
		
		List timeDimensions = operationsBroker.getDimensionBroker(pBean.getTimeHierarchy()).getTimeDimensions();
		
		dataBean.setTimeDimensions(timeDimensions);
		
		BatchProjectVersionBroker.validateProjectDimension(pBean, dataBean, operationsBroker, errorBroker);
		
		BatchProjectVersionBroker.validateProjectHierarchy(pBean, dataBean, operationsBroker, errorBroker);
		
		BatchProjectVersionBroker.validateProjectTimeDimension(pBean, dataBean, operationsBroker, errorBroker);
		
		BatchProjectVersionBroker.validateProjectTimeHierarchy(pBean, dataBean, operationsBroker, errorBroker);
		
        // The row is compared to the project name argument held by the bean, using the tokens kept
        // by the error broker.
        confirmProjectNameMatch(pBean, errorBroker.getTok(), errorBroker);
        
		// A blank description is replaced with a single space, so the bean never leaves this
		// method with a blank description.
		if (Utility.isBlank(pBean.getDescription()))
			pBean.setDescription(" ");
	}
		
	/**
	 * The operation code in column 1 decides how much of the row is read; for example, code 1
	 * reads the id as a GUID, then the name, new name, new description and owner, and skips the
	 * four dimension columns.
	 */
	public static void parseModifyProjectData(BatchProjectBean pBean, String[] tok, BatchDataBean dataBean,
		OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) 
	throws BatchIgnoreExceptionException {
		try {
			// This token check takes its arguments in a different order from the new-project check
			// and enforces the 12-column minimum.
			BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.project.txt", "bmf.object.type.project.txt", 
				PROJECT_MOD_GENERAL_MINCOLS, errorBroker);
			// Index KEYWORD+1 is 1, the same column as DFILE_MODPROJECT_POS_OPCODE.
			int operationCode = getOperationCode("bmf.object.input.file.project.txt", 
				tok[DFILE_NEWPROJECT_POS_KEYWORD+1], "bmf.header.operation.code.txt", errorBroker);
			pBean.setOperationCode(operationCode);
			// Code 5 returns with only the operation code set; no other column is read and the
			// bean is not marked processed.
			if (operationCode == 5) {
				return;
			}
			// For code 3, the migrate flag on dataBean decides whether column 2 is a GUID id or a
			// reference number.
			if (operationCode == 3) {
	            checkActionIfMigrate(dataBean.isMigrate(), operationCode, "bmf.object.input.file.project.txt", 
	            	"bmf.object.type.projects.txt", errorBroker);
	            // During migration column 2 is read as an id and the bean is GUID based; otherwise
	            // it is read as a reference number and the bean is not GUID based.
	            if (dataBean.isMigrate()) {
	    			// Column 2 - Project ID (during migration)
	    			String id = getLabel("bmf.object.input.file.project.txt", tok[DFILE_MODPROJECT_POS_PROJECT_ID], 
	    				false, "bmf.header.project.id.txt", errorBroker);
	    			pBean.setId(id);
	    			pBean.setGuidBased(true);
	            } 
	            else {
	    			// Column 2 - Reference number
	    			int refNum = getReferenceNumber("bmf.object.input.file.project.txt", 
	    				tok[DFILE_MODPROJECT_POS_PROJECT_ID], "bmf.header.project.id.txt", false, errorBroker);
	    			pBean.setRefNumber(refNum);
	    			pBean.setGuidBased(false);	            	
	            }				
			} else {
				
				// Column 2 - Project ID
				String id = getLabel("bmf.object.input.file.project.txt", tok[DFILE_MODPROJECT_POS_PROJECT_ID], 
					false, "bmf.header.project.id.txt", errorBroker);
				pBean.setId(id);
				pBean.setGuidBased(true);	            	
			}
			// Column 3 - Project Name
			String name = getLabel("bmf.object.input.file.project.txt", 
				tok[DFILE_MODPROJECT_POS_PROJECT_NAME], false, "bmf.header.project.name.txt", errorBroker);
			pBean.setProjectName(name);
			
			// Code 2 stops after the project name, so its bean never gets a new name, description,
			// owner or dimensions and is not marked processed.
			if (operationCode != 2) {
				
				// Column 4 - New Project Name
				String newName = getLabel("bmf.object.input.file.project.txt", 
					tok[DFILE_MODPROJECT_POS_NEWNAME], true, "bmf.header.project.newname.txt", errorBroker);
				pBean.setNewProjectName(newName);
	
				// Column 6 - New Description
				String desc = getValue("bmf.object.input.file.project.txt", 
					tok[DFILE_MODPROJECT_POS_NEWDESC], 65536, 
					true, "bmf.header.project.newdesc.txt", errorBroker);
				pBean.setNewDescription(desc);
				
				// Column 11 - Owner
				String owner = getValue("bmf.object.input.file.project.txt", 
					tok[DFILE_MODPROJECT_POS_OWNER], 65536, 
					true, "bmf.header.owner.txt", errorBroker);
				pBean.setOwner(owner);
				
				// Only code 3 reads the dimension and hierarchy columns 7 to 10, which its
				// validation later checks.
				if (operationCode == 3) {
					
					// Column 7 - Dimension
					String dimension = getValue("bmf.object.input.file.project.txt", 
						tok[DFILE_MODPROJECT_POS_DIM], 65536, true, 
						"bmf.header.project.dim.txt", errorBroker);
					pBean.setDimString(dimension);
					
					// Column 8 - Hierarchy
					String hierarchy = getValue("bmf.object.input.file.project.txt", 
						tok[DFILE_MODPROJECT_POS_HIER], 65536, true, 
						"bmf.header.project.hier.txt", errorBroker);
					pBean.setHierString(hierarchy);
					
					// Column 9 - Time Dimension
					String timeDimension = getValue("bmf.object.input.file.project.txt", 
						tok[DFILE_MODPROJECT_POS_TIMEDIM], 65536, true, 
						"bmf.header.project.time.dim.txt", errorBroker);
					pBean.setTimeDimString(timeDimension);
					
					// Column 10 - Time Hierarchy
					String timeHierarchy = getValue("bmf.object.input.file.project.txt", 
						tok[DFILE_MODPROJECT_POS_TIMEHIER], 65536, true, 
						"bmf.header.project.time.hier.txt", errorBroker);
					pBean.setTimeHierString(timeHierarchy);					
				}	// Create
				
				// We finished parsing this project object without incident...
				pBean.setProjectProcessed(true);
			}	// Not delete
		} catch (BatchIgnoreExceptionException bie) {
			// Callers get a BatchIgnoreExceptionException whichever exception ended parsing.
			throw new BatchIgnoreExceptionException(bie.getMessage());			
		} catch (Exception e) {
			throw new BatchIgnoreExceptionException(e.getMessage());
		}
	}

	/**
	 * The pBean argument is replaced at once by the project bean held in dataBean, so the checks
	 * below run on that bean, not on the one passed in.
	 */
	public static void additionalValidationModify(BatchProjectBean pBean, BatchDataBean dataBean, 
		OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
		throws BatchDataParseException, BatchIgnoreExceptionException {
		pBean = dataBean.getProjectArg();
		// Codes other than 1, 2 and 3, such as 5, fall through the switch and are not validated.
		switch (pBean.getOperationCode()) {
		case 1:				
			// Code 1 checks name agreement, GUID form, the owner when one is given, and then that
			// the project exists.
			confirmProjectNameMatch(pBean, errorBroker.getTok(), errorBroker);
			
			// The GUID check runs before the existence lookup, so a malformed id fails without a
			// broker call.
			confirmProjectGUID(pBean, errorBroker.getTok(), errorBroker);
			
			if (!Utility.isBlank(pBean.getOwner())) {
				// Only a non-blank owner is checked against dataBean's user list.
				BatchOperationsUtil.validateUser(pBean.getOwner(), "bmf.object.input.file.project.txt", 
		            "bmf.header.owner.txt", dataBean.getSpmUsers(), operationsBroker, 
		            errorBroker);
			}
			// On success this stores the looked-up Project on the bean.
			confirmProjectExists(pBean, errorBroker.getTok(), operationsBroker, errorBroker);
			break;		
		case 2:
			// Code 2 runs the same checks as code 1, except for the owner check.
			confirmProjectNameMatch(pBean, errorBroker.getTok(), errorBroker);
			
			confirmProjectGUID(pBean, errorBroker.getTok(), errorBroker);
			
			confirmProjectExists(pBean, errorBroker.getTok(), operationsBroker, errorBroker);			
			break;
		case 3:
			// Code 3 requires that the project not exist yet, then runs the same dimension checks
			// as additionalValidationCreate.
			confirmProjectNameMatch(pBean, errorBroker.getTok(), errorBroker);
			
			// The decision comes from the bean's own exists flag; the broker is not asked here.
			confirmProjectDoesntExist(pBean, errorBroker.getTok(), operationsBroker, errorBroker);

			List dimensionTypes = operationsBroker.getDimensionBroker(pBean.getTimeHierarchy()).getDimensionTypes();
			dataBean.setDimensionTypes(dimensionTypes);
			
			List timeDimensions = operationsBroker.getDimensionBroker(pBean.getTimeHierarchy()).getTimeDimensions();
			
			dataBean.setTimeDimensions(timeDimensions);
			
			BatchProjectVersionBroker.validateProjectDimension(pBean, dataBean, operationsBroker, 
				errorBroker);
			
			BatchProjectVersionBroker.validateProjectHierarchy(pBean, dataBean, operationsBroker, 
				errorBroker);
			
			BatchProjectVersionBroker.validateProjectTimeDimension(pBean, dataBean, operationsBroker, 
				errorBroker);
			
			BatchProjectVersionBroker.validateProjectTimeHierarchy(pBean, dataBean, operationsBroker, 
				errorBroker);
			break;
		}	// Switch
	}

	/**
	 * Returns a new bean built from a permissions row; the caller later pairs it with the project
	 * bean in additionalValidationPermissionsModify.
	 */
	public static BatchProjectBean parseModifyProjectDataPermissions(String[] tok, BatchDataBean dataBean, 
		BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException {
		
		BatchProjectBean pBean = new BatchProjectBean();
		
		try {
			// The security operation code is read before the column count is checked, so a code 5
			// row returns even when it has fewer than 6 columns; a row with fewer than 2 columns
			// still fails at tok[1].
			int secOpCode = getOperationCode("bmf.object.input.file.project.txt", 
				tok[DFILE_PERMISSIONS_POS_SECURITYOP], "bmf.header.security.opcode.txt", errorBroker);
			pBean.setSecurityOperation(secOpCode);
			if (secOpCode == 5) return pBean;
			
			BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.project.txt", 
				"bmf.object.type.project.txt", PROJECT_MOD_PERMS_MINCOLS, errorBroker);
			
			// Records the 6-column length on the error broker before the value columns are read.
			errorBroker.setCurrentTokenLength(PROJECT_MOD_PERMS_MINCOLS);
			
			// Column 2 - Project name
			String pname = getValue("bmf.object.input.file.project.txt", 
				tok[DFILE_PERMISSIONS_POS_PROJECT_NAME], 65536, 
				false, "bmf.header.template.id.txt", errorBroker);
			// The name is stored as given, and later validation checks existence by the project
			// bean's id, not by this name.
			pBean.setProjectName(pname);

			// Column 3 - Security Identity
			String secID = getValue("bmf.object.input.file.project.txt", 
				tok[DFILE_PERMISSIONS_POS_IDENTITY], 65536, false, 
				"bmf.header.security.identity.txt", errorBroker);
			pBean.setSecurityIdentity(secID);
			
			// Column 4 - Security Identity Type
			String secIDType = getLabel("bmf.object.input.file.project.txt", 
				tok[DFILE_PERMISSIONS_POS_IDTYPE], false, "bmf.header.security.id.type.txt", errorBroker);
			pBean.setSecurityIDType(secIDType);
			
			// Column 5 - Security Permissions (can be blank)
			String perms = getValue("bmf.object.input.file.project.txt", 
				tok[DFILE_PERMISSIONS_POS_PERMS], 65536, 
				true, "bmf.header.security.permissions.txt", errorBroker);
			// The permissions string is checked for form only later, in
			// additionalValidationPermissionsModify.
			pBean.setPermissions(perms);
					
		} catch (BatchIgnoreExceptionException bie) {
			throw new BatchIgnoreExceptionException(bie.getMessage());			
		} catch (Exception e) {
			// Unexpected errors are logged before conversion, unlike in the other two parse
			// methods.
			logger.error(e);
			throw new BatchIgnoreExceptionException(e.getMessage());
		}
		
		return pBean;
	}
	
	/**
	 * Code 5 rows skip every check; otherwise the permissions bean takes pBean's id, so pBean must
	 * already hold the target project's id.
	 */
	public static void additionalValidationPermissionsModify(BatchProjectBean permBean, 
		BatchProjectBean pBean, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, 
		BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException {
		
		if (permBean.getSecurityOperation() == 5)
			return;
		
		try {
			permBean.setId(pBean.getId());
			// On success this also stores the looked-up Project on the permissions bean.
			confirmProjectExists(permBean, errorBroker.getTok(), operationsBroker, errorBroker);
			
			BatchOperationsUtil.validateUser(permBean.getSecurityIdentity(), "bmf.object.input.file.project.txt", 
				"bmf.header.security.identity.txt", dataBean.getSpmUsers(), operationsBroker, 
				errorBroker);
			
			// The security id type is replaced by the value the validator returns.
			String idType = BatchOperationsSecurityPermissions.validateSecurityIDType(
				permBean.getSecurityIDType(), "bmf.object.input.file.project.txt", 
				errorBroker);
			permBean.setSecurityIDType(idType);
			
			BatchOperationsSecurityPermissions.validateSecurityPermissionString(permBean.getPermissions(), 
				"bmf.object.input.file.project.txt", errorBroker);
			
		} catch (BatchDataParseException bdpe) {
			// The confirm helpers' BatchDataParseException is turned into
			// BatchIgnoreExceptionException, the only checked exception this method declares.
			throw new BatchIgnoreExceptionException(bdpe.getMessage());			
		} catch (BatchIgnoreExceptionException bie) {
			throw new BatchIgnoreExceptionException(bie.getMessage());			
		} catch (Exception e) {
			logger.error(e);
			throw new BatchIgnoreExceptionException(e.getMessage());
		}
		
	}
	    
	/**
	 * A lookup that throws is logged and treated the same as a lookup that finds nothing.
	 */
	private static void confirmProjectExists(BatchProjectBean pBean, String[] tok, 
		OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) 
		throws BatchDataParseException {
		Project project = null;
		try {
			project = operationsBroker.getProjectOperation().getProjectForId(pBean.getId());
		}
        catch (Exception e) {
        	logger.error(e);
		}
		// The specific exception is thrown and caught here only to log it and pass on its message
		// with the line number and id as BatchDataParseException.
		if (project == null) {
			try {
				throw new BatchInvalidTemplateOrProjectException(
					"bmf.object.input.file.project.txt", errorBroker.getCurrentLineNumber(), 
					"bmf.header.project.id.txt", pBean.getId());
			} catch (BatchInvalidTemplateOrProjectException bitp) {
				logger.error(bitp);
				throw new BatchDataParseException(bitp.getMessage());
			}
		}
		// This runs only when a project was found, so the stored project is never null.
		pBean.setProject(project);
	}

	/**
	 * Fails when the bean's exists flag is set, adding the already-exists message to the error
	 * text.
	 */
	private static void confirmProjectDoesntExist(BatchProjectBean pBean, String[] tok, 
		OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) 
		throws BatchDataParseException {
		if (pBean.isProjectExists()) {
			try {
				throw new BatchInvalidTemplateOrProjectException(
					"bmf.object.input.file.project.txt", errorBroker.getCurrentLineNumber(), 
					"bmf.header.project.id.txt", pBean.getId(), RB.getString(
					"bmf.emsg.template.project.already.exists.txt"));
			} catch (BatchInvalidTemplateOrProjectException bitp) {
				logger.error(bitp);
				throw new BatchDataParseException(bitp.getMessage());
			}
		}		
	}

	private static void confirmProjectGUID(BatchProjectBean pBean, String[] tok, 
		BatchOperationsErrorBroker errorBroker) throws BatchDataParseException {
		// Called after the name check in codes 1 and 2, so the id must have GUID form before it is
		// used in the existence lookup.
		if (!BatchOperationsUtil.isAGUID(pBean.getId())) {
			// A project GUID is required here; anything else fails out...
			try {
				throw new BatchInvalidGUIDException("bmf.object.input.file.project.txt", 
					pBean.getId(), errorBroker.getCurrentLineNumber()); 
			} catch (BatchInvalidGUIDException bige) {
				logger.error(bige);
				throw new BatchDataParseException(bige.getMessage());
			}
		}		
	}

	private static void confirmProjectNameMatch(BatchProjectBean pBean, String[] tok, 
		BatchOperationsErrorBroker errorBroker) 
		throws BatchDataParseException {
        // The comparison ignores case, so "Budget" in the row matches "BUDGET" as the argument,
        // while "Budget2" fails with a mismatch exception naming both values.
        if (!pBean.getProjectName().equalsIgnoreCase(
			pBean.getProjectNameArgument())) {
            try {
                throw new BatchBrokerArgsMismatchException(
					"bmf.object.input.file.project.txt", "bmf.object.type.project.txt", 
					pBean.getProjectName(),	pBean.getProjectNameArgument());
            } catch (BatchBrokerArgsMismatchException bbame) {
                // Logged before conversion, like the other confirm helpers, so the specific
                // exception type appears only in the log.
                logger.error(bbame);
                throw new BatchDataParseException(bbame.getMessage());
            }
        }
	}
}
