/*
 * Applies dimension metadata changes staged in five SASSDM update tables to the ODCS metadata
 * service, as a stateless session bean. A load call locks the dimension and runs a stored process
 * with a search GUID and a time window. It then reads the rows tagged with that GUID from each
 * table in turn and sorts them into create, update, copy, move and delete lists held by a
 * DimensionImportContext, which it pushes through the ODCSMetaDataBean. Each step runs only while
 * the context's import status is not 1. Afterwards a second stored process writes a report, an ETL
 * status record is stored, the staged rows are deleted and the locks released; createDimension
 * separately creates a dimension, plus an alias or required members depending on its type's role.
 */
package com.ralnoro.solutions.odcs.etl;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.TransportException;
import com.ralnoro.services.connection.ConnectionFactoryException;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.storedprocess.ExecutionException;
import com.ralnoro.services.storedprocess.ExecutionInterface;
import com.ralnoro.services.storedprocess.StoredProcessInterface;
import com.ralnoro.services.storedprocess.WebDAVPackageDAVServerResultHints;
import com.ralnoro.solutions.cache.ObjectCacheFactory;
import com.ralnoro.solutions.data.ConnectionUtil;
import com.ralnoro.solutions.data.DataServicesFactory;
import com.ralnoro.solutions.history.HistoryDataException;
import com.ralnoro.solutions.history.HistoryFactory;
import com.ralnoro.solutions.lock.LockStatus;
import com.ralnoro.solutions.lock.client.LockException;
import com.ralnoro.solutions.lock.client.LockManagerDelegate;
import com.ralnoro.solutions.odcs.AbstractStatelessSessionBean;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.ETLOptions;
import com.ralnoro.solutions.odcs.client.MetaDataBeanException;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.ValidateOptions;
import com.ralnoro.solutions.odcs.client.ValidationAdvice;
import com.ralnoro.solutions.odcs.client.ValidationResult;
import com.ralnoro.solutions.odcs.client.interfaces.MetadataETLStatusManagerLocal;
import com.ralnoro.solutions.odcs.client.interfaces.MetadataETLStatusManagerLocalHome;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSAdmin;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSAdminHome;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSMetaDataBean;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSMetaDataBeanHome;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleDTO;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.MetadataETLStatusDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.model.SourceSystemID;
import com.ralnoro.solutions.odcs.metadata.SourceSystemHelper;
import com.ralnoro.solutions.odcs.util.ODCSLogger;
import com.ralnoro.solutions.security.ServerException;
import com.ralnoro.solutions.security.client.ClientException;
import com.ralnoro.solutions.security.client.SecurityManagementDelegate;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.services.client.ContentDTO;
import com.ralnoro.solutions.services.client.RepositoryAccessDelegate;
import com.ralnoro.solutions.services.client.ServiceClientException;
import com.ralnoro.solutions.services.util.MetadataUtil;
import com.ralnoro.solutions.services.util.SASServicesException;
import com.ralnoro.solutions.services.util.SASServicesFactory;
import com.ralnoro.solutions.util.FastRelationshipTree;
import com.ralnoro.text.SASDateTimeFormat;

import java.io.IOException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.ejb.CreateException;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Managing of import Dimension updates into the DDS for
 * ETL processing.
 *
 */
public class DimensionImportManagerBean extends AbstractStatelessSessionBean {
	/**
	 * Metadata GUIDs handed to getStoredProcess: the first is run before the update tables are
	 * read, the second writes the import report in createReport.
	 */
	private static final String DIMEN_STORED_PROCESS_GUID = "e673f25e-0a28-0d48-01d4-bef8ffea7357";
	private static final String IMPORT_RESULTS_STORED_PROCESS_GUID = "055b4487-0a28-0d48-0014-51ccf8c3b712";
	/**
	 * Parameter names set on the stored processes. MACRO_DIMTYPE_EXISTS is instead read back as an
	 * output parameter after every run, and each *_RESULT_PREFIX name gets a numeric suffix per
	 * result line in buildSASReportingMacros.
	 */
	private static final String MACRO_OMR_SERVER = "soletl_omrServer";
	private static final String MACRO_OMR_PORT = "soletl_omrPort";
	private static final String MACRO_DIM_TYPE_CODE = "dimtype";
	private static final String MACRO_GUID = "soletl_guid";
	private static final String MACRO_PROCESSED_DTTM_FROM = "soletl_processedDTTM_From";
	private static final String MACRO_PROCESSED_DTTM_TO = "soletl_processedDTTM_To";
	private static final String MACRO_DIM = "soletl_DimensionReport";
	private static final String MACRO_DIM_CODE = "soletl_DimensionCode";
	private static final String MACRO_IMP_STATUS = "soletl_status";
	private static final String MACRO_MBR_RESULT_PREFIX = "soletl_mbrRslt";
	private static final String MACRO_MBRPROP_RESULT_PREFIX = "soletl_mbrPropRslt";
	private static final String MACRO_HIERARCHY_RESULT_PREFIX = "soletl_hierarchyRslt";
	private static final String MACRO_CHILDPARENT_RESULT_PREFIX = "soletl_childParentRslt";
	private static final String MACRO_DEFAULTMBR_RESULT_PREFIX = "soletl_defaultMbrRslt";
	private static final String MACRO_DIMEN_RESULT_PREFIX = "soletl_dimRslt";
	private static final String MACRO_PROP_RESULT_PREFIX = "soletl_propRslt";
	private static final String MACRO_MBR_STATUS = "soletl_memberStatus";
	private static final String MACRO_MBRPROP_STATUS = "soletl_memberPropStatus";
	private static final String MACRO_HIERARCHY_STATUS = "soletl_hierarchyStatus";
	private static final String MACRO_CHILDPARENT_STATUS = "soletl_childParentStatus";
	private static final String MACRO_DEFAULTMBR_STATUS = "soletl_defaultMemberStatus";
	private static final String MACRO_DIMEN_STATUS = "soletl_dimStatus";
	private static final String MACRO_PROP_STATUS = "soletl_propStatus";
	private static final String MACRO_DIMTYPE_EXISTS = "fmsetl_dimTypeExist";
	private static final String MACRO_DEFAULT_LOCALE_CODE = "default_locale";
	/**
	 * Staged member table and its columns. Each staged table holds a GUID column that ties rows to
	 * one import, and its logical name is both the connection key for getConnection and the input
	 * to ConnectionUtil.getDatabaseTableName.
	 */
	private static final String IMP_MBR_TABLENM = "SASSDM.upd_member";
	private static final String IMP_MBR_COL_GUID = "GUID";
	private static final String IMP_MBR_COL_CODE = "MEMBER_CD";
	private static final String IMP_MBR_COL_NAME = "MEMBER_NAME";
	private static final String IMP_MBR_COL_DESC = "MEMBER_DESCR";
	private static final String IMP_MBR_COL_IS_HIDDEN = "IS_HIDDEN";
	private static final String IMP_MBR_COL_LOCALE_RK = "LOCALE_RK";
	private static final String IMP_MBR_COL_SRC_SYS = "SOURCE_SYSTEM_RK";
	private static final String IMP_MBR_COL_VALID_TO = "VALID_TO_DTTM";
	/**
	 * Staged member property values, matched to existing values by member code and PROPERTY_RK in
	 * getMemberPropertyUpdates.
	 */
	private static final String IMP_MBR_PROP_TABLENM = "SASSDM.upd_member_property";
	private static final String IMP_MBR_PROP_COL_GUID = "GUID";
	private static final String IMP_MBR_PROP_COL_MBR_CD = "MEMBER_CD";
	private static final String IMP_MBR_PROP_COL_PROP_RK = "PROPERTY_RK";
	private static final String IMP_MBR_PROP_COL_PROP_VALUE = "PROPERTY_VALUE";
	private static final String IMP_MBR_PROP_COL_LOCALE_RK = "LOCALE_RK";
	private static final String IMP_MBR_PROP_COL_SRC_SYS = "SOURCE_SYSTEM_RK";
	private static final String IMP_MBR_PROP_COL_VALID_TO = "VALID_TO_DTTM";
	/**
	 * Staged hierarchies, classified by code and valid-to date in getHierarchyUpdates the same way
	 * members are.
	 */
	private static final String IMP_HIERARCHY_TABLENM = "SASSDM.upd_hierarchy";
	private static final String IMP_HIERARCHY_COL_GUID = "GUID";
	private static final String IMP_HIERARCHY_COL_CODE = "HIERARCHY_CD";
	private static final String IMP_HIERARCHY_COL_NAME = "HIERARCHY_NAME";
	private static final String IMP_HIERARCHY_COL_DESC = "HIERARCHY_DESCR";
	private static final String IMP_HIERARCHY_COL_IS_HIDDEN = "IS_HIDDEN";
	private static final String IMP_HIERARCHY_COL_LOCALE_RK = "LOCALE_RK";
	private static final String IMP_HIERARCHY_COL_SRC_SYS = "SOURCE_SYSTEM_RK";
	private static final String IMP_HIERARCHY_COL_VALID_TO = "VALID_TO_DTTM";
	/**
	 * Staged child/parent pairs; rows are read ordered by CHILD_ORDER_NO, so each hierarchy's list
	 * keeps that order.
	 */
	private static final String IMP_CHILD_PARENT_TABLENM = "SASSDM.upd_child_parent";
	private static final String IMP_CHILD_PARENT_COL_GUID = "GUID";
	private static final String IMP_CHILD_PARENT_COL_CHILD_CD = "CHILD_MEMBER_CD";
	private static final String IMP_CHILD_PARENT_COL_PARENT_CD = "PARENT_MEMBER_CD";
	private static final String IMP_CHILD_PARENT_COL_CHILD_ORDER = "CHILD_ORDER_NO";
	private static final String IMP_CHILD_PARENT_COL_HIERARCHY_CD = "HIERARCHY_CD";
	private static final String IMP_CHILD_PARENT_COL_SRC_SYS = "SOURCE_SYSTEM_RK";
	private static final String IMP_CHILD_PARENT_COL_VALID_TO = "VALID_TO_DTTM";

	/**
	 * Staged hierarchy default members; the DIM_TYPE_ROLE column decides in
	 * runDefaultMemberUpdates which dimension the default is applied to.
	 */
	private static final String IMP_DFLT_MBR_TABLENM = "SASSDM.upd_dflt_hier_member";
	private static final String IMP_DFLT_MBR_COL_GUID = "GUID";
	private static final String IMP_DFLT_MBR_COL_HIERARCHY_CD = "HIERARCHY_CD";
	private static final String IMP_DFLT_MBR_COL_DIM_TYPE_ROLE = "DIM_TYPE_ROLE";
	private static final String IMP_DFLT_MBR_COL_CODE = "DEFLT_MEMBER_CD";
	private static final String IMP_DFLT_MBR_COL_SRC_SYS = "SOURCE_SYSTEM_RK";
	private static final String IMP_DFLT_MBR_COL_VALID_TO = "VALID_TO_DTTM";

	/**
	 * Prefixes for result lines. When a category overflows its cap, buildSASReportingMacros keeps
	 * only lines starting with ERROR, HIERARCHYNOTFOUND or MBRNOTFOUND, so error lines need this
	 * prefix to survive the cut.
	 */
	private static final String ERROR_MSG_HDR = "ERROR @ @ ";
	private static final String WARN_MSG_HDR = "WARN @ @ ";

	protected static ODCSLogger logger = new ODCSLogger(
			DimensionImportManagerBean.class.getName());

	/**
	 * Cached SELECT texts, each built on the first call of its getSelectBy*SQL method and then
	 * reused for the life of the bean instance.
	 */
	private String selectByMemberSQL;
	private String selectByMemberPropertySQL;
	private String selectByHierarchySQL;
	private String selectByChildParentSQL;
	private String selectByDefaultMbrSQL;

	/**
	 * Bean references filled by ejbCreate; a failed JNDI lookup there is only logged, so these
	 * stay null for the life of the instance.
	 */
	private MetadataETLStatusManagerLocal etlStatusMgr = null;
	private ODCSMetaDataBean metaData = null;
	private ODCSAdmin odcsAdmin = null;
	/**
	 * Container-supplied context, used to mark the transaction rollback-only both by
	 * handleAndRethrow and by load when the import ends with status 1.
	 */
	private SessionContext sessionContext = null;
	/**
	 * Value of the MACRO_DIMTYPE_EXISTS output from the most recent stored process run, 0 when
	 * absent or blank. Every runStoredProcess call overwrites it, so load must read it after
	 * runDimensionStoredProcess and before createReport runs the report process.
	 */
	private int spDimTypeExistsInDDS;

	/**
	 * Imports metadata Member and Hierarchy updates from a temporary
	 * table inserted into by the DDS.  These updates are the result of the
	 * input of data from a source other than FMS.
	 *
	 * @param dimensionId The unique identifier of a dimension.
	 * @param securityDto
	 *            Represents a user with additional methods for working with security.
	 * @return MetadataETLStatusDTO The result of the call.  If there were:
	 *         Real Errors - Then the message as well as a return code of
	 *         (status code), MetadataETLStatus.STATUS_ERROR.
	 *         Lock Failed - Then a return code of: (status code),
	 *         MetadataETLStatus.STATUS_LOCKFAILED.
	 *         Dimension selected for import does not exist in temporary DDS
	 *         table - Then a return code of: (status code),
	 *         MetadataETLStatus.STATUS_WARNING.
	 *         Otherwise: (status code), MetadataETLStatus.STATUS_SUCCESS.
	 * @throws ODCSException
	 *             if there is a problem processing the request.
	 */
	public MetadataETLStatusDTO load(DimensionID dimensionId, SecurityDTO securityDto) throws ODCSException {
		// Same import as the three-argument overload, with a default ETLOptions;
		// getProcessedDTTMFrom is the only place in this class that reads the options.
		return load(dimensionId, new ETLOptions(0), securityDto);
	}

	/**
	 * Imports metadata Member and Hierarchy updates from a temporary
	 * table inserted into by the DDS.  These updates are the result of the
	 * input of data from a source other than FMS. Also allows for the
	 * override of search the search of changes from the last date of import.
	 *
	 * @param dimensionId The unique identifier of a dimension.
	 * @param options Contains advanced options for running ETL (such
	 * 				  as whether to ignore more current updates).
	 * @param securityDto
	 *            Represents a user with additional methods for working with security.
	 * @return MetadataETLStatusDTO The result of the call.  If there were:
	 *         Real Errors - Then the message as well as a return code of
	 *         (status code), MetadataETLStatus.STATUS_ERROR.
	 *         Lock Failed - Then a return code of: (status code),
	 *         MetadataETLStatus.STATUS_LOCKFAILED.
	 *         Dimension selected for import does not exist in temporary DDS
	 *         table - Then a return code of: (status code),
	 *         MetadataETLStatus.STATUS_WARNING.
	 *         Otherwise: (status code), MetadataETLStatus.STATUS_SUCCESS.
	 * @throws ODCSException
	 *             if there is a problem processing the request.
	 */
	public MetadataETLStatusDTO load(DimensionID dimensionId, ETLOptions options, SecurityDTO securityDto)
		throws ODCSException {
		String methodName = "load()";
		String messagePrefix = getLoggingPrefix(methodName, securityDto);
		// A null id is rejected before any lock or connection is taken, so there is nothing to
		// clean up.
		if (dimensionId == null) {
			throw new IllegalArgumentException(messagePrefix +
				"DimensionID is null.");
		}
		// Stays null if the context constructor throws, and the finally block then skips unlocking
		// because no lock was requested yet.
		DimensionImportContext importContext = null;
		MetadataETLStatusDTO statusDto = new MetadataETLStatusDTO();
		LockStatus[] locks = null;
		try {
			// Get the importContext for dimension id
			importContext = new DimensionImportContext(dimensionId, securityDto);
			// Lock the dimension to prevent any changes before import and processing
			locks = lockDimension(importContext.getDimension(),
				importContext.getDimensionType(), securityDto);
			// A non-null array means one of the three locks in lockDimension was refused. The
			// import is skipped: the caller gets status 5 and the refused lock statuses, no ETL
			// status record is stored and no staged rows are touched.
			if(locks != null) {
				statusDto.setStatusId(5);
				statusDto.setLockStatus(locks);
				if (logger.isDebugEnabled()) {
					logger.debug(messagePrefix +
						"Lock failed on " + "dimension code: " +
						importContext.getDimensionCode() +
						", aborting import.");
				}
			}
			else
			{
				// The stored process searches from the last successful import of load type 4, or
				// from the earliest point when there is none or the override is set, up to the
				// instant this import started; that instant is also stored as
				// lastProcessedTimestamp when the run ends with status 0.
				double processedDTTMFrom = getProcessedDTTMFrom(importContext.getDimensionId(),
					4, options, securityDto);
				double processedDTTMTo = getProcessedDTTMTo(importContext.getWhenImportStarted());
				runDimensionStoredProcess(importContext.getDimensionTypeCode(),
					importContext.getSearchGUID(),
					processedDTTMFrom, processedDTTMTo, importContext, securityDto);
				LocaleDTO defaultLocale = importContext.getDefaultLocale();
				// Property DTOs are loaded before any step because the member property result
				// lines look up property codes through the context.
				importContext.loadPropertyDTOs(securityDto);
				// Any non-zero flag from the stored process sets the dimension status to 1. Values
				// 1 to 4 also add a specific error line naming the missing DDS table or record for
				// this dimension and type, while any other non-zero value adds no line.
				if (spDimTypeExistsInDDS != 0) {
					importContext.setDimensionStatus(1);
					Object[] params = new Object[]
						{importContext.getDimensionCode(),
						 importContext.getDimensionTypeCode()};
					if (spDimTypeExistsInDDS == 1) {
						importContext.addDimensionResult(ERROR_MSG_HDR,
							"DDSdimTypeTableRecMissing", params);
					}
					else if (spDimTypeExistsInDDS == 2) {
						importContext.addDimensionResult(ERROR_MSG_HDR,
							"DDSdimMemberTableMissing", params);
					}
					else if (spDimTypeExistsInDDS == 3) {
						importContext.addDimensionResult(ERROR_MSG_HDR,
							"DDSdimAssocTableMissing", params);
					}
					else if (spDimTypeExistsInDDS == 4) {
						importContext.addDimensionResult(ERROR_MSG_HDR,
							"DDSdimAssocTypeTableMissing", params);
					}
				}
				// Every remaining step is guarded on the overall import status, so once a step
				// records status 1 no later step runs; steps record their own failures in the
				// context instead of throwing.
				if (importContext.getImportStatus() != 1) {
					// Members are loaded into the context before the staged rows are classified,
					// so getMemberUpdates can tell existing members from new ones by code.
					importContext.loadMemberDTOs(dimensionId, securityDto);
					getMemberUpdates(importContext, securityDto);
				}
				if (importContext.getImportStatus() != 1) {
					// Members are reloaded right after the create, copy and update batches so that
					// members added in this run have IDs when property, child/parent and
					// default-member rows look them up by code.
					runMemberUpdates(importContext, securityDto);
					importContext.loadMemberDTOs(dimensionId, securityDto);
				}
				if (importContext.getImportStatus() != 1) {
					// Property rows are read only after the member reload, since a row for a
					// member created in this run can only be matched once that member has an ID.
					getMemberPropertyUpdates(importContext, securityDto);
				}
				if (importContext.getImportStatus() != 1) {
					runMemberPropertyUpdates(importContext, securityDto);
				}
				if (importContext.getImportStatus() != 1) {
					// Hierarchies are loaded before their staged rows are read, so existing codes
					// map to update or delete and unknown codes to create.
					importContext.loadHierarchyDTOs(dimensionId, securityDto);
					getHierarchyUpdates(importContext, securityDto);
				}
				if (importContext.getImportStatus() != 1) {
					// The reload after hierarchy creation lets getChildParentUpdates resolve the
					// codes of hierarchies created in this run to IDs.
					runHierarchyUpdates(importContext, securityDto);
					importContext.loadHierarchyDTOs(dimensionId, securityDto);
				}
				if (importContext.getImportStatus() != 1) {
					// Child/parent rows need both reloaded members and reloaded hierarchies, so
					// this read must follow both.
					getChildParentUpdates(importContext, securityDto);
				}
				if (importContext.getImportStatus() != 1) {
					runChildParentUpdates(importContext, securityDto);
				}
				if (importContext.getImportStatus() != 1) {
					// Defaults are applied after the child/parent pass because
					// runDefaultMemberUpdates accepts a default only when the member is already a
					// child in that hierarchy.
					runDefaultMemberUpdates(importContext, securityDto);
				}
				if (importContext.getImportStatus() != 1) {
					// Member deletes run only after all additions and tree changes; the reload
					// afterwards keeps deleted members out of the context for the hierarchy steps
					// that follow.
					runMemberDeletes(importContext, securityDto);
					importContext.loadMemberDTOs(dimensionId, securityDto);
				}
				if (importContext.getImportStatus() != 1) {
					runMemberPropertyDeletes(importContext, securityDto);
				}
				if (importContext.getImportStatus() != 1) {
					// Hierarchy deletes run last, and the reload leaves the context matching the
					// stored hierarchies before validation.
					runHierarchyDeletes(importContext, securityDto);
					importContext.loadHierarchyDTOs(dimensionId, securityDto);
				}
				if (importContext.getImportStatus() != 1) {
					ValidationResult result = null;
					// Validation runs only when the ODCSConfig flag is on, and its result is
					// merged into the context before the final status is read.
					if (ODCSConfig.VALIDATE_METADATA_ETL) {
						ValidateOptions options2 = new ValidateOptions(null);
						result = odcsAdmin.validate(dimensionId, options2);
						if (logger.isDebugEnabled()) {
							logger.debug(messagePrefix +
								"Validation completed on dimension: " +
								dimensionId.toString());
						}
						importContext.updateImportResultsFromValidation(result);
					}
				}

				// Final status, read before the report is built. Only status 0 gets a history
				// entry and a last-processed timestamp, so the next run's search window starts
				// from a successful import only.
				int status = importContext.getImportStatus();
				// The report is produced for every run that got its locks, failed or not, and its
				// URI is kept in the status record.
				String rptUri = createReport(importContext, securityDto);
				int historyId = -1;
				// create history id when import was successful
				if (status == 0) {
					// get history for import transaction
					historyId = HistoryFactory.createHistory(null,
						importContext.getWhenImportStarted(), "Import", "ODCS",
						importContext.getDimension().getObjectTypeName(),
						importContext.getDimensionId().getUntypedID().toString(),
						-1, securityDto).getId().intValue();
				}
				// The status record is built and stored for every locked run; the transaction id
				// stays -1 unless history was created for a successful import.
				statusDto.setDataLoadTypeId(4);
				statusDto.setDimensionId(dimensionId);
				statusDto.setTimestamp(importContext.getWhenImportStarted());
				statusDto.setUserName(securityDto.getUserName());
				statusDto.setStatusRptURI(rptUri);
				statusDto.setTransactionId(historyId);
				statusDto.setActionTypeId(2);
				statusDto.setStatusId(status);

				if (status == 0) {
					statusDto.setLastProcessedTimestamp(importContext.getWhenImportStarted());
				}
				etlStatusMgr.create(statusDto, securityDto);

				// Staged rows for this GUID are deleted from all five tables unless a step set the
				// rollback flag. Row-level problems such as a member not found set status 1
				// without that flag, so their rows are still removed.
				if (!importContext.isTransactionRollback()) {
					removeUpdateRecords(IMP_MBR_TABLENM,
						importContext.getSearchGUID(),
						IMP_MBR_COL_GUID, securityDto);
					removeUpdateRecords(IMP_MBR_PROP_TABLENM,
						importContext.getSearchGUID(),
						IMP_MBR_PROP_COL_GUID, securityDto);
					removeUpdateRecords(IMP_HIERARCHY_TABLENM,
						importContext.getSearchGUID(),
						IMP_HIERARCHY_COL_GUID, securityDto);
					removeUpdateRecords(IMP_CHILD_PARENT_TABLENM,
						importContext.getSearchGUID(),
						IMP_CHILD_PARENT_COL_GUID, securityDto);
					removeUpdateRecords(IMP_DFLT_MBR_TABLENM,
						importContext.getSearchGUID(),
						IMP_DFLT_MBR_COL_GUID, securityDto);
				}

				if (status == 1) {
					if (logger.isDebugEnabled()) {
						logger.debug(messagePrefix +
							"Error during member and " +
							" hierarchy import by Dimension id: " +
							dimensionId +
							".  " + "Rolling back transaction.");
					}
					// Status 1 is reported through the returned DTO rather than an exception, but
					// the container transaction is still marked rollback-only after all the work
					// above has been issued.
					sessionContext.setRollbackOnly();
				}
			}
		}
		catch (ConnectionFactoryException e) {
			// Every checked exception from the import is logged and rethrown through
			// handleAndRethrow with rollback set, so the caller gets an ODCSException instead of a
			// status DTO.
			handleAndRethrow(e, true,
				messagePrefix + "Error during import of Member and Hierarchy updates.");
		}
		catch (TransportException e) {
			handleAndRethrow(e, true,
				messagePrefix + "Error during import of Member and Hierarchy updates.");
		}
		catch (RemoteException e) {
			handleAndRethrow(e, true,
				messagePrefix + "Error during import of Member and Hierarchy updates.");
		}
		catch (IOException e) {
			handleAndRethrow(e, true,
				messagePrefix + "Error during import of Member and Hierarchy updates.");
		}
		catch (ExecutionException e) {
			handleAndRethrow(e, true,
				messagePrefix + "Error during import of Member and Hierarchy updates.");
		}
		catch (ServiceException e) {
			handleAndRethrow(e, true,
				messagePrefix + "Error during import of Member and Hierarchy updates.");
		}
		catch (SASServicesException e) {
			handleAndRethrow(e, true,
				messagePrefix + "Error during import of Member and Hierarchy updates.");
		}
		catch (AttributeSetException e) {
			handleAndRethrow(e, true,
				messagePrefix + "Error during import of Member and Hierarchy updates.");
		}
		catch (CreateException e) {
			handleAndRethrow(e, true,
				messagePrefix + "Error during import of Member and Hierarchy updates.");
		}
		catch (MetaDataBeanException e) {
			handleAndRethrow(e, true,
				messagePrefix + "Error during import of Member and Hierarchy updates.");
		}
		catch (NotFoundException e) {
			handleAndRethrow(e, true,
				messagePrefix + "Error during import of Member and Hierarchy updates.");
		}
		catch (HistoryDataException e) {
			handleAndRethrow(e, true,
				messagePrefix + "Error during import of Member and Hierarchy updates.");
		}
		catch (LockException e) {
			handleAndRethrow(e, true,
				messagePrefix +	"Error during import of Member and Hierarchy updates.");
		}
		catch(ServiceClientException e) {
			handleAndRethrow(e, true,
				messagePrefix +	"Error during import of Member and Hierarchy updates.");
		}
		finally {
			// Unlocking runs whenever the import context was built, including after a refused lock and after an exception.
			try {
				if (importContext != null) {
					unLockDimension(importContext.getDimension(), importContext.getDimensionType(), securityDto);
				}
			}
			catch(LockException e) {
				// A failure to release the locks is rethrown as well; because it is thrown from
				// the finally block, it replaces any exception already propagating from the try.
				handleAndRethrow(e, true,
					messagePrefix +	"Error during import of Member and Hierarchy updates.");
			}
		}
		return statusDto;
	}

	/**
	 * Resolves the dimension code to a dimension id then
	 * imports metadata Member and Hierarchy updates from a
	 * temporary table inserted into by the DDS.  These updates are
	 * the result of the input of data from a source other than FMS.
	 *
	 * @param dimensionCode The dimension code of a dimension.
	 * @param options Contains advanced options for running ETL (such
	 * 				  as whether to ignore more current updates).
	 * @param securityDto
	 *            Represents a user with additional methods for working with security.
	 * @return MetadataETLStatusDTO The result of the call.  If there were:
	 *         Real Errors - Then the message as well as a return code of
	 *         (status code), MetadataETLStatus.STATUS_ERROR.
	 *         Lock Failed - Then a return code of: (status code),
	 *         MetadataETLStatus.STATUS_LOCKFAILED.
	 *         Dimension selected for import does not exist in temporary DDS
	 *         table - Then a return code of: (status code),
	 *         MetadataETLStatus.STATUS_WARNING.
	 *         Otherwise: (status code), MetadataETLStatus.STATUS_SUCCESS.
	 * @throws ODCSException
	 *             if there is a problem processing the request.
	 */
	public MetadataETLStatusDTO load(String dimensionCode, ETLOptions options, SecurityDTO securityDto)
		throws ODCSException {
		String methodName = "load()";
		String messagePrefix = getLoggingPrefix(methodName, securityDto);

		try {
			// The caller's securityDto is replaced by the role administrator's, so the whole
			// import runs with that identity; the value passed in only shaped the log prefix built
			// above.
			securityDto = getSuperUser();
		}
		catch (ClientException e) {
			handleAndRethrow(e, true,
				messagePrefix + "Error retrieving " + "Solutions Role Administrator SecurityDTO.");
		}
		catch (ServerException e) {
			handleAndRethrow(e, true,
				messagePrefix + "Error retrieving " + "Solutions Role Administrator SecurityDTO.");
		}
		catch (IOException e) {
			handleAndRethrow(e, true,
				messagePrefix + "Error retrieving " + "Solutions Role Administrator SecurityDTO.");
		}
		if (securityDto == null) {
			throw new ODCSException(messagePrefix + "Solutions Role Administrator " +
				" could not be found.");
		}
		if (dimensionCode == null) {
			throw new ODCSException(messagePrefix +
				"Dimension Code is null.");
		}
		DimensionID dimensionId = null;
		try {
			// The code is resolved with the role administrator's identity. A NotFoundException is
			// wrapped and rethrown with rollback set rather than reported as a status.
			dimensionId = metaData.getDimension(securityDto,
				dimensionCode, null).getID();
		}
		catch (NotFoundException e) {
			handleAndRethrow(e, true,
				messagePrefix + "Error retrieving " + "Dimension code: " +
				dimensionCode + ".  (" + e.getMessage() +
				").");
		}
		catch (MetaDataBeanException e) {
			handleAndRethrow(e, true,
				messagePrefix + "Error retrieving " + "Dimension code: " +
				dimensionCode + ".  (" + e.getMessage() +
				").");
		}
		catch (RemoteException e) {
			handleAndRethrow(e, true,
				messagePrefix + "Error retrieving " + "Dimension code: " +
				dimensionCode + ".  (" + e.getMessage() +
				").");
		}
		if (dimensionId == null) {
			throw new ODCSException(messagePrefix + "Dimension Code: " +
				dimensionCode + ", does not exist.");
		}
		return load(dimensionId, options, securityDto);
	}

	/**
	 * Return a URI to the report.
	 *
	 * @param statusDto The result MetadataETLStatusDTO of the ETL call.
	 * @param securityDto The SecurityDTO.
	 * @return String The report URI.
	 * @throws ODCSException if there is an error in processing the request.
	 */
	public String getReportURI(MetadataETLStatusDTO statusDto, SecurityDTO securityDto)
		throws ODCSException {
		String methodName = "getReportURI()";
		String messagePrefix = getLoggingPrefix(methodName, securityDto);

		String reportUri = null;
		try {
			// Delegates to the status manager with the report path stored in the DTO; an
			// ODCSException from it is rethrown with rollback set.
			reportUri = etlStatusMgr.getReportURI(statusDto.getStatusRptURI(), securityDto);
		}
		catch (ODCSException e) {
			handleAndRethrow(e, true,
				messagePrefix + "Error retrieving Import Report URI.");
		}
		return reportUri;
	}

	/**
	 * Delete the update records in the DDS that were processed by ODCS.
	 * @param tableName The name of the update table to use.
	 * @param guid The guid search value.
	 * @param guidColumn The column where the guid will reside.
	 * @throws ODCSException
	 *             If there is an error in trying to delete the update records.
	 */
	public void removeUpdateRecords(String tableName, String guid, String guidColumn,
		SecurityDTO securityDto)
		throws ODCSException {
		String methodName = "removeUpdateRecords()";
		String messagePrefix = getLoggingPrefix(methodName, securityDto);
		Connection con = null;
		PreparedStatement stmt = null;
		try {
			// The logical table name is the connection key and, through ConnectionUtil, the source
			// of the physical table name placed into the DELETE text; only the GUID value is bound
			// as a parameter.
			con = getConnection(tableName);
			String dbTableNm = ConnectionUtil.getDatabaseTableName(con,tableName);
			stmt = con.prepareStatement("DELETE FROM " + dbTableNm + " WHERE " + guidColumn + " = ?");
			stmt.setString(1, guid);
			stmt.execute();
			if (logger.isDebugEnabled()) {
				logger.debug(messagePrefix + "Successfully deleted " +
					"updates from temporary table: " + tableName);
			}
		}
		catch (Exception e) {
			// Any failure, including a missing connection, is logged and wrapped as an
			// ODCSException with the cause attached; unlike handleAndRethrow, this path does not
			// mark rollback itself.
			logger.error(messagePrefix + "Error deleting updates from temporary " +
				"table: " + tableName, e);
			throw (ODCSException)
				new ODCSException(e.toString()).initCause(e);
		}
		finally {
			close(stmt);
			close(con);
		}
	}

   /**
	* Create a dimension.
	* @param dimensionTypeCode The dimension type code.
	* @param dimensionCode The dimension code.
	* @param name The name.
	* @param description The description.
	* @return MetadataETLStatusDTO The result of the call.  If there were:
	*         Dimension Type code not found or no unique alias code -
	*    a return code of: (status code), MetadataETLStatus.STATUS_ERROR.
	*         Dimension code already exists -
	*    then a return code of: (status code) 3.
	*         Otherwise: (status code), MetadataETLStatus.STATUS_SUCCESS.
	* @throws ODCSException if there is an error in processing the request.
	*/
	public MetadataETLStatusDTO createDimension(String dimensionTypeCode, String dimensionCode,
		String name, String description, SecurityDTO securityDto)
		throws ODCSException {
		String methodName = "createDimension()";
		String sPrefix = getLoggingPrefix(methodName, securityDto);
		MetadataETLStatusDTO statusDto = new MetadataETLStatusDTO();
		// The status starts at 1 and stays there on every path that does not explicitly reach
		// success or the already-exists case, including a role-7 or role-5 type with no companion
		// type found.
		statusDto.setStatusId(1);
		if (dimensionTypeCode == null) {
			throw new ODCSException(sPrefix +
				"Dimension Type code is null.");
		}
		if (dimensionCode == null) {
			throw new ODCSException(sPrefix +
				"Dimension code is null.");
		}
		try {
			// As in load by code, the dimension is created with the role administrator's identity
			// rather than the caller's.
			securityDto = getSuperUser();
		}
		catch (ClientException e) {
			handleAndRethrow(e, true,
				sPrefix + "Error retrieving " + "Solutions Role Administrator SecurityDTO.");
		}
		catch (ServerException e) {
			handleAndRethrow(e, true,
				sPrefix + "Error retrieving " + "Solutions Role Administrator SecurityDTO.");
		}
		catch (IOException e) {
			handleAndRethrow(e, true,
				sPrefix + "Error retrieving " + "Solutions Role Administrator SecurityDTO.");
		}
		if (securityDto == null) {
			throw new ODCSException(sPrefix + "Solutions Role Administrator " +
				" could not be found.");
		}
		DimensionTypeDTO dimensionTypeDto = null;
		try {
			// An unknown type code returns status 1 after logging instead of throwing; other
			// lookup failures are rethrown with rollback set.
			dimensionTypeDto = metaData.getDimensionType(securityDto, dimensionTypeCode, null);
		}
		catch (NotFoundException e) {
			logger.error(sPrefix + "Dimension Type for code: " +
				dimensionTypeCode + ", was not found.");
			statusDto.setStatusId(1);
			return statusDto;
		}
		catch (MetaDataBeanException e) {
			handleAndRethrow(e, true,
				sPrefix + "Error retrieving DimensionTypeDTO" +
				", for code: " + dimensionTypeCode + ".");
		}
		catch (RemoteException e) {
			handleAndRethrow(e, true,
				sPrefix + "Error retrieving DimensionTypeDTO" +
				", for code: " + dimensionTypeCode + ".");
		}

		try {
			// If this lookup succeeds, the code is taken and the status becomes 3; only the
			// NotFoundException path below creates anything.
			metaData.getDimension(securityDto, dimensionCode, null);
			if (logger.isDebugEnabled()) {
				SASServicesFactory.debug(sPrefix + "Dimension code: " + dimensionCode +
					", already exists.");
			}
			statusDto.setStatusId(3);
		}
		catch (NotFoundException e) {
			DimensionDTO dimensionDTO = new DimensionDTO();
			dimensionDTO.setCode(dimensionCode);
			dimensionDTO.setName(name);
			dimensionDTO.setDescription(description);
			try {
				Locator locator = new Locator();
				// Role 7: the first dimension type with role 12 supplies the alias type. The
				// unique alias code is checked before anything is created, so a clash leaves no
				// dimension behind and keeps status 1.
				if (dimensionTypeDto.getRole() == 7){
					DimensionTypeDTO[] dimensionTypes =
						metaData.getDimensionTypesByRole(securityDto, 12, locator);
					if (dimensionTypes != null && dimensionTypes.length > 0) {
						DimensionTypeDTO dimensionType = dimensionTypes[0];
						String newDimensionCode = getUniqueCode(securityDto, dimensionCode, dimensionType.getCode());
						if (newDimensionCode != null){
							DimensionDTO dim = metaData.createDimension(securityDto, dimensionDTO, dimensionTypeDto.getID());
							// The new dimension also gets members ALL and EXT, copied from another
							// dimension of the same type when one already has them, before its
							// alias is created.
							createRequiredIntOrgMembers(dimensionTypeDto.getID(), dim.getID(), securityDto);
							// Now for the alias
							DimensionDTO alias = new DimensionDTO();
							alias.setCode(newDimensionCode);
							alias.setName(name);
							alias.setDescription(description);
							if (logger.isDebugEnabled())
								logger.debug(sPrefix + " creating alias for TRADER dimension : " + alias.toString());
							metaData.createDimensionAlias(securityDto, alias, dimensionType.getID(), dim.getID(), locator);
							if (logger.isDebugEnabled())
								logger.debug(sPrefix + " alias for TRADER dimension created. ");
							statusDto.setStatusId(0);
						}
						else {
							statusDto.setStatusId(1);
						}
					}
				}
				else if (dimensionTypeDto.getRole() == 5){
					DimensionTypeDTO[] dimensionTypes =
						metaData.getDimensionTypesByRole(securityDto, 16, locator);
					if (dimensionTypes != null && dimensionTypes.length > 0) {
						DimensionTypeDTO dimensionType = dimensionTypes[0];
						String newDimensionCode = getUniqueCode(securityDto, dimensionCode, dimensionType.getCode());
						if (newDimensionCode != null){
							metaData.createDimension(securityDto, dimensionDTO, dimensionTypeDto.getID());
							DimensionDTO dim = metaData.getDimension(securityDto, dimensionCode, null);
							// Now for the alias
							DimensionDTO alias = new DimensionDTO();
							alias.setCode(newDimensionCode);
							alias.setName(name);
							alias.setDescription(description);
							if (logger.isDebugEnabled())
								logger.debug(sPrefix + " creating alias for TO_CURRENCY dimension : " + alias.toString());
							metaData.createDimensionAlias(securityDto, alias, dimensionType.getID(), dim.getID(), locator);
							if (logger.isDebugEnabled())
								logger.debug(sPrefix + " alias for TO_CURRENCY dimension created. ");
							statusDto.setStatusId(0);
						}
						else {
							statusDto.setStatusId(1);
						}
					}
				}
				else {
					DimensionDTO dim = metaData.createDimension(securityDto, dimensionDTO, dimensionTypeDto.getID());
					// Role 15 dimensions also get members Derived and Historic, created or copied
					// the same way as in createRequiredIntOrgMembers.
					if (dimensionTypeDto.getRole() == 15){
						createRequiredRateTypeMembers(dimensionTypeDto.getID(), dim.getID(), securityDto);
					}
					if (logger.isDebugEnabled()) {
						logger.debug(sPrefix + "Successfully added Dimension code: " +
							dimensionCode + ".");
					}
					statusDto.setStatusId(0);
				}
			}
			catch (RemoteException ex) {
				handleAndRethrow(ex, true,
					sPrefix + "Error creating Dimension code: " +
					dimensionCode + ".");
			}
		}
		catch (MetaDataBeanException e) {
			handleAndRethrow(e, true,
				sPrefix + "Error creating Dimension code: " +
				dimensionCode + ".");
		}
		catch (RemoteException e) {
			handleAndRethrow(e, true,
				sPrefix + "Error creating Dimension code: " +
				dimensionCode + ".");
		}
		return statusDto;
	}

	/**
	   * To create an alias name, the combination of dim code and typecode should be unique
	   * @param securityDto
	   * @param dimensionCode
	   * @param dimensionTypeCode
	   * @return the new code, or null if it is not unique
	   */
	  private String getUniqueCode(SecurityDTO securityDto, String dimensionCode, String dimensionTypeCode)
	  	throws RemoteException, NotFoundException, MetaDataBeanException{
	  		// Builds dimension code plus underscore plus type code and scans every dimension for
	  		// it. For example "ORG1" and "TRD" give "ORG1_TRD", and an existing dimension coded
	  		// "org1_trd" makes the method return null, since the match ignores case.
	  		String methodName = "getUniqueCode()";
	  		String sPrefix = getLoggingPrefix(methodName, securityDto);
	  		String newDimensionCode = null;

	  		newDimensionCode = dimensionCode + "_" + dimensionTypeCode;
	  		List list = new ArrayList();
	  		DimensionDTO[] dims = metaData.getDimensions(securityDto,new Locator());

	  		for (int i = 0; i < dims.length; i++){
					if (newDimensionCode.equalsIgnoreCase(dims[i].getCode())){
			  			if (logger.isDebugEnabled())
							logger.debug(sPrefix + " code is not unique : " + newDimensionCode);
						return null;
					}
				}
	  		return newDimensionCode;
	  	}

	private StoredProcessInterface getStoredProcess(String guid, SecurityDTO securityDto)
	throws SASServicesException, ServiceException, RemoteException, IOException {
		// The stored process definition is found by GUID through the read-only metadata user's
		// session, but the runnable service object is created in the session for the caller's
		// entity key, so the run happens as that user.
		SessionContextInterface sessionContext =
			SASServicesFactory.getSessionContext(securityDto.getEntityKey());
		StoredProcessInterface spi = null;
		SessionContextInterface sci = ObjectCacheFactory.getReadOnlyMetadataUser().getSessionContext();
		com.ralnoro.services.storedprocess.metadata.StoredProcessInterface spmi =
			(com.ralnoro.services.storedprocess.metadata.StoredProcessInterface) MetadataUtil.findByGUID(sci, guid);
		spi = spmi.newServiceObject(sessionContext);
		return spi;
	}

	private String runStoredProcess(StoredProcessInterface stProcess, boolean getResultsLocation,
		SecurityDTO securityDto)
		throws TransportException, ExecutionException, RemoteException, ConnectionFactoryException {
		String methodName = "runStoredProcess()";
		String sPrefix = getLoggingPrefix(methodName, securityDto);
		// Runs the process and immediately reads MACRO_DIMTYPE_EXISTS into the shared field, for
		// the report process as well as the import process; a non-numeric value throws
		// NumberFormatException from getOutputParameter.
		ExecutionInterface execution = stProcess.execute(true, null, false, null);

		spDimTypeExistsInDDS = getOutputParameter(execution, MACRO_DIMTYPE_EXISTS);

		String resultsLocation = null;
		// Get the results location from the stored process if requested
		if (getResultsLocation) {
			resultsLocation = (String)execution.getResultHints().getResultLocation();
		}
		if (execution != null) {
			execution.destroy();
		}
		return resultsLocation;
	}

	private void setParameterValues(StoredProcessInterface stProcess, String dimension_type, String guid,
		double processedDTTMFrom, double processedDTTMTo, DimensionImportContext importContext)
		throws AttributeSetException, RemoteException, IOException {
		// Server host and port come from the application configuration keys omr-host and omr-port.
		Properties config = ObjectCacheFactory.getApplicationConfiguration();
		stProcess.setParameterValue(MACRO_OMR_SERVER,config.getProperty("omr-host"));
		stProcess.setParameterValue(MACRO_OMR_PORT, config.getProperty("omr-port"));
		// Window bounds are sent as Double.toString text, so a value of 1900000000.0 arrives as
		// "1.9E9" and the process must accept that notation.
		stProcess.setParameterValue(MACRO_PROCESSED_DTTM_FROM,
			new Double(processedDTTMFrom).toString());
		stProcess.setParameterValue(MACRO_PROCESSED_DTTM_TO,
			new Double(processedDTTMTo).toString());
		stProcess.setParameterValue(MACRO_DIM_TYPE_CODE, dimension_type);
		stProcess.setParameterValue(MACRO_GUID, guid);
		LocaleDTO locale = importContext.getDefaultLocale();
		// The locale code is wrapped in single quotes, so a code en is sent as 'en'.
		stProcess.setParameterValue(MACRO_DEFAULT_LOCALE_CODE, "'" + locale.getCode() + "'");
		// Debug logging also switches the process's own debug flag on and its timer flag off.
		if (logger.isDebugEnabled()) {
			stProcess.setParameterValue("soletl_debug", "Y");
			stProcess.setParameterValue("soletl_timer", "N");
		}
	}

	/**
	 * Run the stored process for the imported dimension content.
	 *
	 * @param dimensionType The dimension type code.
	 * @param guid The guid to search new member and hierarchy updates for.
	 * @param processedDTTMFrom The processed DTTM range from parameter.
	 * @param processedDTTMTo The processed DTTM range to parameter.
	 * @throws RemoteException if an error occured while setting the metadata information.
	 * @throws IOException if an IOException occurs while getting the configuration.
	 * @throws ServiceException if there is an error while
	 * 						attempting to find the stored process.
	 * @throws SASServicesException if there is an error while
	 * 						attempting to find the stored process.
	 * @throws AttributeSetException if there is an error while
	 * 						attempting to set the parameter value.
	 * @throws ExecutionException if the stored process had an error
	 * 						during execution.
	 * @throws ConnectionFactoryException if there is an error
	 * 						connecting to the OMR and retrieving
	 * 						the input date values.
	 * @throws ODCSException if the Stored Process returned null.
	 */
	private void runDimensionStoredProcess(String dimensionType, String guid,
		double processedDTTMFrom, double processedDTTMTo, DimensionImportContext importContext,
		SecurityDTO securityDto)
		throws RemoteException, IOException, ServiceException, SASServicesException,
		AttributeSetException, ExecutionException, ConnectionFactoryException, ODCSException {
		String methodName = "runDimensionStoredProcess()";
		String sPrefix = getLoggingPrefix(methodName, securityDto);
		// Looks up the import stored process, fills its parameters, runs it without asking for a
		// results location and destroys it; its only effect read here is the shared
		// MACRO_DIMTYPE_EXISTS value.
		StoredProcessInterface stProcess = getStoredProcess(DIMEN_STORED_PROCESS_GUID, securityDto);
		if (stProcess == null) {
			throw new ODCSException(sPrefix +
				"StoredProcessInterface returns null.");
		}

		setParameterValues(stProcess, dimensionType,
			guid, processedDTTMFrom, processedDTTMTo, importContext);
		String results = runStoredProcess(stProcess, false, securityDto);

		if (stProcess != null) {
			stProcess.destroy();
		}
	}

	/**
	 * @param importContext
	 * @param stProcess
	 * @throws AttributeSetException
	 * @throws RemoteException
	 */
	private void setImportResultsParameters(DimensionImportContext importContext,
		StoredProcessInterface stProcess) throws AttributeSetException, RemoteException {

		// Statuses are sent as decimal strings, for example status 1 as "1"; the report process
		// reads them along with the numbered result lines below.
		stProcess.setParameterValue(MACRO_DIM, "1");
		stProcess.setParameterValue(MACRO_DIM_CODE, importContext.getDimensionCode());
		stProcess.setParameterValue(MACRO_IMP_STATUS, new Integer(importContext.getImportStatus()).toString());
		stProcess.setParameterValue(MACRO_MBR_STATUS, new Integer(importContext.getMemberStatus()).toString());
		stProcess.setParameterValue(MACRO_MBRPROP_STATUS, new Integer(importContext.getMemberPropertyStatus()).toString());
		stProcess.setParameterValue(MACRO_HIERARCHY_STATUS, new Integer(importContext.getHierarchyStatus()).toString());
		stProcess.setParameterValue(MACRO_CHILDPARENT_STATUS, new Integer(importContext.getChildParentStatus()).toString());
		stProcess.setParameterValue(MACRO_DEFAULTMBR_STATUS, new Integer(importContext.getDefaultMemberStatus()).toString());
		stProcess.setParameterValue(MACRO_DIMEN_STATUS, new Integer(importContext.getDimensionStatus()).toString());
		stProcess.setParameterValue(MACRO_PROP_STATUS, new Integer(importContext.getPropertyStatus()).toString());
		// The warning calls run before the result lists are read below, so anything they record in
		// the context is included in the report lines.
		importContext.addMemberWarning();
		importContext.addMemberPropertyWarning();
		importContext.addHierarchyWarning();
		importContext.addChildParentWarning();
		importContext.addDefaultMemberWarning();
		importContext.addDimensionWarning();
		importContext.addPropertyWarning();


		// Each category has its own line cap: 5000 for members, dimensions and properties, 20000
		// for member properties, 15000 for child/parent and 500 for hierarchies and default
		// members.
		List mbrResults = importContext.getMemberResults();
		buildSASReportingMacros(importContext.getMemberStatus(), importContext, stProcess, mbrResults,
			MACRO_MBR_RESULT_PREFIX, 5000);

		List mbrPropResults = importContext.getMemberPropertyResults();
		buildSASReportingMacros(importContext.getMemberPropertyStatus(), importContext, stProcess,
			mbrPropResults, MACRO_MBRPROP_RESULT_PREFIX,20000);

		List hierarchyResults = importContext.getHierarchyResults();
		buildSASReportingMacros(importContext.getHierarchyStatus(), importContext, stProcess,
			hierarchyResults, MACRO_HIERARCHY_RESULT_PREFIX,500);

		List childParentResults = importContext.getChildParentResults();
		buildSASReportingMacros(importContext.getChildParentStatus(), importContext, stProcess,
			childParentResults, MACRO_CHILDPARENT_RESULT_PREFIX,15000);

		List defaultMbrResults = importContext.getDefaultMemberResults();
		buildSASReportingMacros(importContext.getDefaultMemberStatus(), importContext, stProcess,
			defaultMbrResults, MACRO_DEFAULTMBR_RESULT_PREFIX,500);

		List dimResults = importContext.getDimensionResults();
		buildSASReportingMacros(importContext.getDimensionStatus(), importContext, stProcess,
			dimResults, MACRO_DIMEN_RESULT_PREFIX,5000);

		List propResults = importContext.getPropertyResults();
		buildSASReportingMacros(importContext.getPropertyStatus(), importContext, stProcess,
			propResults, MACRO_PROP_RESULT_PREFIX,5000);

		if (logger.isDebugEnabled()) {
			stProcess.setParameterValue("soletl_debug", "Y");
			stProcess.setParameterValue("soletl_timer", "N");
		}
	}

	/**
	 * Gets all Member changes from the upd_member temporary table.
	 */
	private void getMemberUpdates(DimensionImportContext importContext, SecurityDTO securityDto) {
		String methodName = "getMemberUpdates()";
		String sPrefix = getLoggingPrefix(methodName, securityDto);
		DimensionID dimensionId = importContext.getDimensionId();
		Connection con = null;
		PreparedStatement stmt = null;
		try {
			// Members of the other dimensions of the same type, keyed by code, so a code that is
			// new here but known elsewhere is copied rather than created.
			Map memberDTOs = getMembersAllDimensions(importContext.getDimensionTypeId(), dimensionId, securityDto);
			con = getConnection(IMP_MBR_TABLENM);
			String dbTableNm = ConnectionUtil.getDatabaseTableName(con,IMP_MBR_TABLENM);
			stmt = con.prepareStatement(getSelectByMemberSQL(dbTableNm));
			stmt.setString(1, importContext.getSearchGUID());
			ResultSet rs = stmt.executeQuery();
			while (rs.next()) {
				String code = rs.getString(IMP_MBR_COL_CODE);
				String name = rs.getString(IMP_MBR_COL_NAME);
				String desc = rs.getString(IMP_MBR_COL_DESC);
				// getInt returns 0 for SQL NULL, so a null source system becomes ID 0 and a null
				// IS_HIDDEN counts as visible.
				int sourceSysInt = rs.getInt(IMP_MBR_COL_SRC_SYS);
				java.util.Date validToDate = rs.getDate(IMP_MBR_COL_VALID_TO);
				// IS_HIDDEN 0 gives false; any other value, such as 1 or 2, gives true.
				boolean hidden = true;
				if (rs.getInt(IMP_MBR_COL_IS_HIDDEN) == 0) {
					hidden = false;
				}
				if (logger.isDebugEnabled()) {
					logger.debug(sPrefix +
					"Found an update for Member " + "code: " + code +
						", name: " + name +
						", desc: " + desc + ".");
				}
				SourceSystemID sourceSys = new SourceSystemID(sourceSysInt);
				// A valid-to strictly after the import start makes the row live; a valid-to equal
				// to or before that instant turns it into a deletion request.
				if (validToDate.getTime() > importContext.getWhenImportStarted().getTime()) {
					MemberDTO mbrDTO = importContext.getMember(code);
					if (mbrDTO != null) {
								// An update is queued only when name, description or hidden flag
								// differ; a row that changes only the source system is ignored.
								if (!(mbrDTO.getName().equals(name)
									&& mbrDTO.getDescription().equals(desc) && mbrDTO.isHidden() == hidden)) {
									mbrDTO.setName(name);
									mbrDTO.setDescription(desc);
									mbrDTO.setHidden(hidden);
									mbrDTO.setSourceSystemID(sourceSys);
									importContext.addUpdateMemberDTO(mbrDTO);
								}
							}
					else {  // mbrDTO = null or not found in the member list for the dimension
						if (!memberDTOs.containsKey(code)) {  // member does not exist in OMR
							// New members get a null ID and the default locale; the ID is assigned
							// when runMemberUpdates creates them.
							MemberDTO memberDTO = new MemberDTO(null,
								1,
								code, name, desc, importContext.getDefaultLocale().getId());
							memberDTO.setSourceSystemID(sourceSys);
							memberDTO.setHidden(hidden);
							importContext.addCreateMemberDTO(memberDTO);
						}
						else {  // member exists in another dimension of the type, copy it
							MemberByDimension memberbyDimension = (MemberByDimension) memberDTOs.get(code);
							DimensionID existedDimId = memberbyDimension.dimId;
							MemberDTO existedMbrDTO = memberbyDimension.mbr;
							// The copy keeps the member ID from the other dimension and is grouped
							// under that dimension's ID, so copies are batched per source
							// dimension.
							MemberDTO newMemberDTO = new MemberDTO(existedMbrDTO.getID(),
									1,
									code, name, desc,
									importContext.getDefaultLocale().getId());
							newMemberDTO.setSourceSystemID(sourceSys);
							newMemberDTO.setHidden(hidden);
							importContext.addCopyMemberDTO(existedDimId, newMemberDTO);
						}
					}
				}
				else {  // valid-to date has passed, the member is to be deleted
					MemberDTO mbrDTO = importContext.getMember(code);
					if (mbrDTO != null) {
						mbrDTO.setSourceSystemID(sourceSys);
						importContext.addDeleteMemberDTO(mbrDTO);
					}
					else {  // mbrDTO = null or not found in the member list for the dimension
						// A deletion for an unknown code is only reported as DELNOTFOUND; the
						// member status is not changed.
						importContext.addMemberResult("DELNOTFOUND" + " @ " + code);
						if (logger.isDebugEnabled()) {
							logger.debug(sPrefix +
								"Deletion request by " +
								" the DDS for member code: " + code +
								", but was not found for dimension id: " +
								dimensionId + ".");
						}
					}
				}
			}
			rs.close();
		}
		catch (IOException e) {
			// Read failures set status 1 and the rollback flag, which stops the later steps in
			// load and keeps the staged rows in place.
			logger.error(sPrefix + "Error retrieving Member " +
				"updates from temporary table.", e);
			importContext.addMemberResult(ERROR_MSG_HDR + e.getMessage());
			importContext.setMemberStatus(1);
			importContext.setTransactionRollbackStatus(true);
		}
		catch (SQLException e) {
			logger.error(sPrefix + "Error retrieving Member " +
				"updates from temporary table.", e);
			importContext.addMemberResult(ERROR_MSG_HDR + e.getMessage());
			importContext.setMemberStatus(1);
			importContext.setTransactionRollbackStatus(true);
		}
		catch (MetaDataBeanException e) {
			logger.error(sPrefix + "Error retrieving Member " +
				"updates from temporary table.", e);
			importContext.addMemberResult(ERROR_MSG_HDR + e.getMessage());
			importContext.setMemberStatus(1);
			importContext.setTransactionRollbackStatus(true);
		}
		finally {
			close(stmt);
			close(con);
		}
	}

	/**
	 * Process Member updates.
	 * @param importContext
	 * @param securityDto
	 */
	private void runMemberUpdates(DimensionImportContext importContext, SecurityDTO securityDto) {
		String methodName = "runMemberUpdates()";
		String sPrefix = getLoggingPrefix(methodName, securityDto);
		DimensionID dimensionId = importContext.getDimensionId();
		List memberList = importContext.getCreateMemberDTOs();
		List updateMemberList = importContext.getUpdateMemberDTOs();
		Map copyMemberLists = importContext.getCopyMemberDTOs();
		// Three batches run in order: create, copy, update. Update must come last because the copy
		// batch merges its differences into the update list.
		if (memberList.size() > 0) {
			try {
				MemberDTO[] memberDTOs = (MemberDTO[])
					memberList.toArray(new MemberDTO[memberList.size()]);
				MemberDTO[] result =
					metaData.createMembers(securityDto, memberDTOs, dimensionId);
				// Result lines use the codes returned by createMembers, so they reflect what was
				// actually created.
				for (int i = 0; i < result.length; i++) {
					importContext.addMemberResult("ADD" + " @ " + result[i].getCode());
					if (logger.isDebugEnabled()) {
						logger.debug(sPrefix +	"Successfully added Member " +
							" id: " + result[i].getID() + ", code: " + result[i].getCode() +
							", desc: " + result[i].getDescription() + ", for dimension id: " +
							dimensionId + ".");
					}
				}
				importContext.setMemberStatus(0);
			}
			catch (RemoteException e) {
				logger.error(sPrefix +
					"Error during batch Member " + " Create for dimension id: " +
					dimensionId +
					".", e);
				importContext.addMemberResult(ERROR_MSG_HDR + e.getMessage());
				importContext.setMemberStatus(1);
				importContext.setTransactionRollbackStatus(true);
			}
		}

		List memberCopyUpdateList = null;
		// One copyMembers call per source dimension, covering all codes staged for copying from
		// it.
		if (copyMemberLists.size() > 0) {
			try {
				Iterator idliter = copyMemberLists.keySet().iterator();
				while (idliter.hasNext()) {
					DimensionID fromDimId = (DimensionID) idliter.next();
					List memberCopyDTOs = (List) copyMemberLists.get(fromDimId);
					if (memberCopyDTOs != null) {
						MemberID[] memberIds = new MemberID[memberCopyDTOs.size()];
						SourceSystemID sourceSystemID = null;
						int count= 0;
						Iterator copyliter = memberCopyDTOs.iterator();
						while (copyliter.hasNext()) {
							MemberDTO memberCopy = (MemberDTO) copyliter.next();
							memberIds[count] = memberCopy.getID();
							// The first copy entry's source system is used for the whole batch
							// from that dimension.
							if (sourceSystemID == null) {
								sourceSystemID = memberCopy.getSourceSystemID();
							}
							count += 1;
						}
						metaData.copyMembers(securityDto,
							dimensionId, fromDimId, memberIds, null,
							sourceSystemID);
						// The copies carry the source dimension's name, description and hidden
						// flag, so persisted copies are compared with the staged values and any
						// difference joins the update batch.
						List memberCopyUpdates = findCopyMemberDifferences(dimensionId, memberIds,
							memberCopyDTOs, securityDto);
						if (memberCopyUpdates.size() > 0) {
							mergeMemberUpdateLists(memberCopyUpdates, updateMemberList);
						}
						copyliter = memberCopyDTOs.iterator();
						while (copyliter.hasNext()) {
							MemberDTO copyMember = (MemberDTO) copyliter.next();
							importContext.addMemberResult("ADD" + " @ " +
								copyMember.getCode());
							if (logger.isDebugEnabled()) {
								logger.debug(sPrefix +
									"Successfully copied Member " + " id: " +
									copyMember.getID() + ", code: " + copyMember.getCode() +
									", desc: " + copyMember.getDescription() +
									", for dimension id: " + dimensionId + ", from dimension id: " +
									fromDimId);
							}
						}
						importContext.setMemberStatus(0);
					}
				}
			}
			catch (RemoteException e) {
				logger.error(sPrefix + "Error during batch Member " + " Copy for dimension id: " +
					dimensionId +	".", e);
				importContext.addMemberResult(ERROR_MSG_HDR + e.getMessage());
				importContext.setMemberStatus(1);
				importContext.setTransactionRollbackStatus(true);
			}
			catch (MetaDataBeanException e) {
				logger.error(sPrefix + "Error during batch Member " + " Copy for dimension id: " +
					dimensionId +	".", e);
				importContext.addMemberResult(ERROR_MSG_HDR + e.getMessage());
				importContext.setMemberStatus(1);
				importContext.setTransactionRollbackStatus(true);
			}
		}
		if (updateMemberList.size() > 0) {
			try {
				// member name and desc modified
				metaData.updateMembers(securityDto, updateMemberList, dimensionId, null);
				Iterator updateMbrsIter = updateMemberList.iterator();
				while (updateMbrsIter.hasNext()) {
					MemberDTO updateMember = (MemberDTO) updateMbrsIter.next();
					importContext.addMemberResult("CHG" + " @ " + updateMember.getCode());
					if (logger.isDebugEnabled()) {
						logger.debug(sPrefix +	"Successfully changed Member " + " id: " + updateMember.getID() +
							", code: " + updateMember.getCode() +
							", desc: " + updateMember.getDescription() +
							", for dimension id: " + dimensionId + ".");
					}
					importContext.setMemberStatus(0);
				}
			}
			catch (RemoteException e) {
				logger.error(sPrefix + "Error during batch Member " + " Update for dimension id: " +
					dimensionId +	".", e);
				importContext.addMemberResult(ERROR_MSG_HDR + e.getMessage());
				importContext.setMemberStatus(1);
				importContext.setTransactionRollbackStatus(true);
			}
		}
	}

	/**
	 * Merge updated Member copies lists with an updates list, generated from the upd_member table.
	 *
	 * @param memberCopyList - The list of updated Member copies.
	 * @param updateMemberList - The list of updated Members.
	 */
	private void mergeMemberUpdateLists(List memberCopyList, List updateMemberList) {
		// Entries already in the update list, keyed by member ID, keep their staged values; a copy
		// difference is added only for an ID not yet present.
		Map updateMbrMap = new HashMap();
		Iterator memIter = updateMemberList.iterator();
		while (memIter.hasNext()) {
			MemberDTO tmpDTO = (MemberDTO) memIter.next();
			updateMbrMap.put(tmpDTO.getID(), tmpDTO);
		}
		memIter = memberCopyList.iterator();
		while (memIter.hasNext()) {
			MemberDTO tmpCopyDTO = (MemberDTO) memIter.next();
			if (!updateMbrMap.containsKey(tmpCopyDTO.getID())) {
				updateMemberList.add(tmpCopyDTO);
			}
		}
	}

	/**
	 * Process Member removals.
	 * @param importContext
	 * @param securityDto
	 */
	private void runMemberDeletes(DimensionImportContext importContext, SecurityDTO securityDto) {
		String methodName = "runMemberDeletes()";
		String sPrefix = getLoggingPrefix(methodName, securityDto);
		DimensionID dimensionId = importContext.getDimensionId();
		List removeMemberList = importContext.getDeleteMemberDTOs();
		// All deletions go in one batch with one source system, taken from the first member that
		// has one or else the default source system.
		if (removeMemberList.size() > 0) {
			try {
				SourceSystemID sourceSystemID = null;
				List mbrIds = new ArrayList();
				Iterator remmbrIter = removeMemberList.iterator();
				while (remmbrIter.hasNext()) {
					MemberDTO mbrDTO = (MemberDTO) remmbrIter.next();
					mbrIds.add(mbrDTO.getID());
					if (sourceSystemID == null) {
						if (mbrDTO.getSourceSystemID() != null) {
							sourceSystemID = mbrDTO.getSourceSystemID();
						}
					}
				}
				if (sourceSystemID == null) {
					sourceSystemID = SourceSystemHelper.getDefaultSourceSystemID();
				}
				DeleteOptions deleteOptions = new DeleteOptions(sourceSystemID);
				metaData.deleteMembers(securityDto, dimensionId, mbrIds, deleteOptions);
				Iterator remIter = removeMemberList.iterator();
				while (remIter.hasNext()) {
					MemberDTO removeMember = (MemberDTO) remIter.next();
					importContext.addMemberResult("DEL" + " @ " + removeMember.getCode());
					if (logger.isDebugEnabled()) {
						logger.debug(sPrefix + "Successfully deleted Member " + " id: " + removeMember.getID() +
							", code: " + removeMember.getCode() +
							", desc: " + removeMember.getDescription() +
							", for dimension id: " + dimensionId + ".");
					}
					importContext.setMemberStatus(0);
				}
			}
			catch (RemoteException e) {
				logger.error(sPrefix + "Error during batch Member " + " Delete for dimension id: " +
					dimensionId +	".", e);
				importContext.addMemberResult(ERROR_MSG_HDR + e.getMessage());
				importContext.setMemberStatus(1);
				importContext.setTransactionRollbackStatus(true);
			}
		}
	}

	/**
	 * Gets all Member property changes from the upd_member_property temporary table.
	 */
	private void getMemberPropertyUpdates(DimensionImportContext importContext, SecurityDTO securityDto) {
		String methodName = "getMemberPropertyUpdates()";
		String sPrefix = getLoggingPrefix(methodName, securityDto);
		DimensionID dimensionId = importContext.getDimensionId();
		Connection con = null;
		PreparedStatement stmt = null;
		try {
			// All existing property values of the dimension, keyed by member ID and property ID
			// joined with @@@.
			Map memberPropDTOs = getMemberProperties(dimensionId, securityDto);
			con = getConnection(IMP_MBR_PROP_TABLENM);
			String dbTableNm = ConnectionUtil.getDatabaseTableName(con,IMP_MBR_PROP_TABLENM);
			stmt = con.prepareStatement(getSelectByMemberPropertySQL(dbTableNm));
			stmt.setString(1, importContext.getSearchGUID());
			ResultSet rs = stmt.executeQuery();
			while (rs.next()) {
				String mbrCode = rs.getString(IMP_MBR_PROP_COL_MBR_CD);
				int propRk = rs.getInt(IMP_MBR_PROP_COL_PROP_RK);
				String propValue = rs.getString(IMP_MBR_PROP_COL_PROP_VALUE);
				int sourceSysInt = rs.getInt(IMP_MBR_PROP_COL_SRC_SYS);
				java.util.Date validToDate = rs.getDate(IMP_MBR_PROP_COL_VALID_TO);
				if (logger.isDebugEnabled()) {
					logger.debug(sPrefix	+ "Found an update for Property(s) " +
						"for Member code: " + mbrCode + ", Property id: " + propRk +
						", value: " + propValue + ".");
				}
				PropertyID propId = new PropertyID(propRk);
				SourceSystemID sourceSys = new SourceSystemID(sourceSysInt);
				// Only live rows are handled here; rows whose valid-to has passed are skipped
				// without a result line.
				if (validToDate.getTime() > importContext.getWhenImportStarted().getTime()) {
					MemberDTO mbrDTO = importContext.getMember(mbrCode);
					if (mbrDTO != null) {
						// Same key format as getMemberProperties; if the IDs print as 12 and 3,
						// the key is 12@@@3.
						String memMbrPropKey = mbrDTO.getID().toString() + "@@@" + propId.toString();
						if (memberPropDTOs.containsKey(memMbrPropKey)) {  // MemMbrPropValDTO exists in OMR
							MemberPropertyValueDTO memPropDTO = (MemberPropertyValueDTO)
								memberPropDTOs.get(memMbrPropKey);
							// An unchanged value is ignored; a different value is updated on the
							// existing DTO together with the row's source system.
							if (!memPropDTO.getValue().equals(propValue)) {
								memPropDTO.setValue(propValue);
								memPropDTO.setSourceSystemID(sourceSys);
								importContext.addUpdateMemberPropertyDTO(memPropDTO);
							}
						}
						else {  // MemMbrPropValDTO does not exist in OMR
							MemberPropertyValueDTO memPropDTO = new MemberPropertyValueDTO(propId, mbrDTO.getID(),
								propValue);
							memPropDTO.setSourceSystemID(sourceSys);
							importContext.addCreateMemberPropertyDTO(memPropDTO);
						}
					}
					else {
						// A row for an unknown member adds an MBRNOTFOUND line and sets status 1
						// without the rollback flag, which still stops the later steps in load.
						Object[] params = new Object[]
							{importContext.getPropertyCode(propId),
							propValue,
							mbrCode};
						importContext.addMemberPropertyResult(
							"MBRNOTFOUND" + " @ " + mbrCode + " @ ",
							"MbrNotFoundForMPV", params);
						importContext.setMemberPropertyStatus(1);
					}
				}
			}
			rs.close();
		}
		catch (IOException e) {
			logger.error(sPrefix + "Error retrieving Member Property " +
				"updates from temporary table.", e);
			importContext.addMemberPropertyResult(ERROR_MSG_HDR + e.getMessage());
			importContext.setMemberPropertyStatus(1);
			importContext.setTransactionRollbackStatus(true);
		}
		catch (SQLException e) {
			logger.error(sPrefix + "Error retrieving Member Property " +
				"updates from temporary table.", e);
			importContext.addMemberPropertyResult(ERROR_MSG_HDR + e.getMessage());
			importContext.setMemberPropertyStatus(1);
			importContext.setTransactionRollbackStatus(true);
		}
		catch (MetaDataBeanException e) {
			logger.error(sPrefix + "Error retrieving Member Property " +
				"updates from temporary table.", e);
			importContext.addMemberPropertyResult(ERROR_MSG_HDR + e.getMessage());
			importContext.setMemberPropertyStatus(1);
			importContext.setTransactionRollbackStatus(true);
		}
		finally {
			close(stmt);
			close(con);
		}
	}

	/**
	 * Process the Member property value updates and new values.
	 * @param importContext
	 * @param securityDto
	 */
	private void runMemberPropertyUpdates(DimensionImportContext importContext, SecurityDTO securityDto) {
		String methodName = "runMemberPropertyUpdates()";
		String sPrefix = getLoggingPrefix(methodName, securityDto);
		DimensionID dimensionId = importContext.getDimensionId();

		List memPropCreateList = importContext.getCreateMemberPropertyDTOs();
		List memPropUpdateList = importContext.getUpdateMemberPropertyDTOs();

		if (memPropCreateList.size() > 0) {
			try {
				CreateOptions options = new CreateOptions();
				// Returned DTOs are requested because the result lines are built from what the
				// service reports as created.
				options.returnDTOs(true);
				List result = (List)
					metaData.createMemberPropertyValues(securityDto, dimensionId, memPropCreateList, options);
				Iterator resultIter = result.iterator();
				while (resultIter.hasNext()) {
					MemberPropertyValueDTO memPropDTO = (MemberPropertyValueDTO) resultIter.next();
					Object[] params = new Object[]
						{importContext.getMemberCode(memPropDTO.getMemberID()),
						importContext.getPropertyCode(memPropDTO.getPropertyID()),
						memPropDTO.getValue()};
					importContext.addMemberPropertyResult(
						"ADD" + " @ " + importContext.getMemberCode(memPropDTO.getMemberID()) + " @ ",
						"AddedMPV",
						params);
					if (logger.isDebugEnabled()) {
						logger.debug(sPrefix	+ "Successfully created " + "Member property id: " +
							memPropDTO.getPropertyID() + ", for member id: " +
							memPropDTO.getMemberID() + ", in dimension id: " +
							dimensionId + ".");
					}
				}
				importContext.setMemberPropertyStatus(0);
			}
			catch (RemoteException e) {
				logger.error(sPrefix + "Error during batch Member " + "Property Values create for dimension id: " +
					dimensionId +	".", e);
				importContext.addMemberPropertyResult(ERROR_MSG_HDR + e.getMessage());
				importContext.setMemberPropertyStatus(1);
				importContext.setTransactionRollbackStatus(true);
			}
		}
		if (memPropUpdateList.size() > 0) {
			try {
				UpdateOptions options = new UpdateOptions();
				// Updated DTOs are likewise read back so each CHG line shows the value now stored.
				options.returnDTOs(true);
				List result = (List)
					metaData.updateMemberPropertyValues(securityDto, dimensionId, memPropUpdateList, options);
				Iterator resultIter = result.iterator();
				while (resultIter.hasNext()) {
					MemberPropertyValueDTO memPropDTO = (MemberPropertyValueDTO) resultIter.next();
					Object[] params = new Object[]
						{importContext.getMemberCode(memPropDTO.getMemberID()),
						importContext.getPropertyCode(memPropDTO.getPropertyID()),
						memPropDTO.getValue()};
					importContext.addMemberPropertyResult(
						"CHG" + " @ " + importContext.getMemberCode(memPropDTO.getMemberID()) + " @ ",
						"ChangedMPV",
						params);
					if (logger.isDebugEnabled()) {
						logger.debug(sPrefix	+ "Successfully changed " + "Member property id: " +
							memPropDTO.getPropertyID() + ", for member id: " +
							memPropDTO.getMemberID() + ", in dimension id: " +
							dimensionId + ".");
					}
				}
				importContext.setMemberPropertyStatus(0);
			}
			catch (RemoteException e) {
				logger.error(sPrefix + "Error during batch Member " + "Property Values update for dimension id: " +
					dimensionId +	".", e);
				importContext.addMemberPropertyResult(ERROR_MSG_HDR + e.getMessage());
				importContext.setMemberPropertyStatus(1);
				importContext.setTransactionRollbackStatus(true);
			}
		}
	}

	/**
	 * Process Member property value delete.
	 * @param importContext
	 * @param securityDto
	 */
	private void runMemberPropertyDeletes(DimensionImportContext importContext, SecurityDTO securityDto) {
		String methodName = "runMemberPropertyDeletes()";
		String sPrefix = getLoggingPrefix(methodName, securityDto);
		DimensionID dimensionId = importContext.getDimensionId();

		List memPropRemoveList = importContext.getDeleteMemberPropertyDTOs();

		if (memPropRemoveList.size() > 0) {
			// A single DeleteOptions built from the first entry's source system covers the whole
			// batch.
			DeleteOptions deleteOptions = null;
			Iterator idIter = memPropRemoveList.iterator();
			while (idIter.hasNext()) {
				MemberPropertyValueDTO memPropValDTO = (MemberPropertyValueDTO) idIter.next();
				deleteOptions = new DeleteOptions(memPropValDTO.getSourceSystemID());
				break;
			}
			try {
				metaData.deleteMemberPropertyValues(securityDto, dimensionId, memPropRemoveList, deleteOptions);
				Iterator resultIter = memPropRemoveList.iterator();
				while (resultIter.hasNext()) {
					MemberPropertyValueDTO memPropDTO = (MemberPropertyValueDTO) resultIter.next();
					Object[] params = new Object[]
						{importContext.getMemberCode(memPropDTO.getMemberID()),
						importContext.getPropertyCode(memPropDTO.getPropertyID())};
					importContext.addMemberPropertyResult(
						"DEL" + " @ " + importContext.getMemberCode(memPropDTO.getMemberID()) + " @ ",
						"DeletedMPV",
						params);
					if (logger.isDebugEnabled()) {
						logger.debug(sPrefix	+ "Successfully deleted " + "Member property id: " +
							memPropDTO.getPropertyID() + ", for member id: " +
							memPropDTO.getMemberID() + ", in dimension id: " +
							dimensionId + ".");
					}
				}
				importContext.setMemberPropertyStatus(0);
			}
			catch (RemoteException e) {
				logger.error(sPrefix + "Error during batch Member " + "Property Values delete for dimension id: " +
					dimensionId +	".", e);
				importContext.addMemberPropertyResult(ERROR_MSG_HDR + e.getMessage());
				importContext.setMemberPropertyStatus(1);
				importContext.setTransactionRollbackStatus(true);
			}
		}
	}

	/**
	 * Gets all Hierarchy changes from the upd_hierarchy temporary table.
	 */
	private void getHierarchyUpdates(DimensionImportContext importContext, SecurityDTO securityDto) {
		String methodName = "getHierarchyUpdates()";
		String sPrefix = getLoggingPrefix(methodName, securityDto);
		DimensionID dimensionId = importContext.getDimensionId();
		Connection con = null;
		PreparedStatement stmt = null;
		try {
			con = getConnection(IMP_HIERARCHY_TABLENM);
			String dbTableNm = ConnectionUtil.getDatabaseTableName(con,IMP_HIERARCHY_TABLENM);
			stmt = con.prepareStatement(getSelectByHierarchySQL(dbTableNm));
			stmt.setString(1, importContext.getSearchGUID());
			ResultSet rs = stmt.executeQuery();
			while (rs.next()) {
				String code = rs.getString(IMP_HIERARCHY_COL_CODE);
				String name = rs.getString(IMP_HIERARCHY_COL_NAME);
				String desc = rs.getString(IMP_HIERARCHY_COL_DESC);
				int sourceSysInt = rs.getInt(IMP_HIERARCHY_COL_SRC_SYS);
				java.util.Date validToDate = rs.getDate(IMP_HIERARCHY_COL_VALID_TO);
				boolean hidden = true;
				if (rs.getInt(IMP_HIERARCHY_COL_IS_HIDDEN) == 0) {
					hidden = false;
				}
				if (logger.isDebugEnabled()) {
					logger.debug(sPrefix	+
						"Found an update for Hierarchy " + "code: " + code +
						", name: " + name +
						", desc: " + desc + ".");
				}
				SourceSystemID sourceSys = new SourceSystemID(sourceSysInt);
				// Same live-versus-expired split as members, but with no cross-dimension copy: an
				// unknown live code is always created with a null ID.
				if (validToDate.getTime() > importContext.getWhenImportStarted().getTime()) {
					HierarchyDTO hierDTO = importContext.getHierarchy(code);
					if (hierDTO != null) {
						if (!(hierDTO.getName().equals(name)
							&& hierDTO.getDescription().equals(desc) && hierDTO.isHidden() == hidden)) {
							hierDTO.setName(name);
							hierDTO.setDescription(desc);
							hierDTO.setHidden(hidden);
							hierDTO.setSourceSystemID(sourceSys);
							importContext.addUpdateHierarchyDTO(hierDTO);
						}
					}
					else {  // hierDTO = null or not found in the hierarchy list for the dimension
						HierarchyDTO newHierarchyDTO = new HierarchyDTO(null, code, name,
							desc, importContext.getDefaultLocale().getId());
						newHierarchyDTO.setSourceSystemID(sourceSys);
						newHierarchyDTO.setHidden(hidden);
						importContext.addCreateHierarchyDTO(newHierarchyDTO);
					}
				}
				else {
					HierarchyDTO hierDTO = importContext.getHierarchy(code);
					if (hierDTO != null) {
						hierDTO.setSourceSystemID(sourceSys);
						importContext.addDeleteHierarchyDTO(hierDTO);
					}
					else {  // hierDTO = null or not found in the hierarchy list for the dimension
						importContext.addHierarchyResult("DELNOTFOUND" + " @ " + code);
						if (logger.isDebugEnabled()) {
							logger.debug(sPrefix +
								"Deletion request by " +
								" the DDS for Hierarchy code: " + code +
								", but was not found for dimension id: " +
								dimensionId + ".");
						}
					}
				}
			}
			rs.close();
		}
		catch (IOException e) {
			logger.error(sPrefix + "Error retrieving Hierarchy " +
				"updates from temporary table.", e);
			importContext.addHierarchyResult(ERROR_MSG_HDR + e.getMessage());
			importContext.setHierarchyStatus(1);
			importContext.setTransactionRollbackStatus(true);
		}
		catch (SQLException e) {
			logger.error(sPrefix + "Error retrieving Hierarchy " +
				"updates from temporary table.", e);
			importContext.addHierarchyResult(ERROR_MSG_HDR + e.getMessage());
			importContext.setHierarchyStatus(1);
			importContext.setTransactionRollbackStatus(true);
		}
		finally {
			close(stmt);
			close(con);
		}
	}

	/**
	 * Process Hierarchy updates from the upd_hierarchy temporary table.
	 * @param importContext
	 * @param securityDto
	 */
	private void runHierarchyUpdates(DimensionImportContext importContext, SecurityDTO securityDto) {
		String methodName = "runHierarchyUpdates()";
		String sPrefix = getLoggingPrefix(methodName, securityDto);
		DimensionID dimensionId = importContext.getDimensionId();

		List hierarchyList = importContext.getCreateHierarchyDTOs();
		List updateHierList = importContext.getUpdateHierarchyDTOs();

		// Hierarchies are created one call at a time; an exception ends the loop, so the remaining
		// ones are not attempted. hierDTO is declared outside the try so the catch can name the
		// failing code.
		if (hierarchyList.size() > 0) {
			HierarchyDTO hierDTO = null;
			try {
				Iterator hierIter = hierarchyList.iterator();
				while (hierIter.hasNext()) {
					hierDTO = (HierarchyDTO) hierIter.next();
					HierarchyDTO result = metaData.createHierarchy(securityDto, hierDTO, dimensionId);
					importContext.addHierarchyResult("ADD" + " @ " + hierDTO.getCode());
					if (logger.isDebugEnabled()) {
						logger.debug(sPrefix	+ "Successfully created Hierarchy " + " id: " + result.getID() +
							", code: " +	result.getCode() +
							", desc: " + result.getDescription() + ", for dimension id: " +
							dimensionId + ".");
					}
					importContext.setHierarchyStatus(0);
				}
			}
			catch (RemoteException e) {
				logger.error(sPrefix +
					"Error during Hierarchy " + " Create for code: " +
					hierDTO.getCode() + ", dimension id: " + dimensionId +
					".", e);
				importContext.addHierarchyResult("ERROR" + " @ " + hierDTO.getCode()
					+ " @ " + e.getMessage());
				importContext.setHierarchyStatus(1);
				importContext.setTransactionRollbackStatus(true);
			}
		}
		if (updateHierList.size() > 0) {
			// hierarchy name and desc modified only
			HierarchyDTO hierDTO = null;
			try {
				Iterator hierIter = updateHierList.iterator();
				while (hierIter.hasNext()) {
					hierDTO = (HierarchyDTO) hierIter.next();
					// Updates are likewise sent one per hierarchy and stop at the first failure.
					metaData.updateHierarchy(securityDto, hierDTO, dimensionId, null);
					importContext.addHierarchyResult("CHG" + " @ " + hierDTO.getCode());
					if (logger.isDebugEnabled()) {
						logger.debug(sPrefix	+ "Successfully changed Hierarchy " + " id: " + hierDTO.getID() +
							", code: " +	hierDTO.getCode() +
							", desc: " + hierDTO.getDescription() + ", for dimension id: " +
							dimensionId + ".");
					}
					importContext.setHierarchyStatus(0);
				}
			}
			catch (RemoteException e) {
				logger.error(sPrefix +
					"Error during Hierarchy " + " Update for code: " +
					hierDTO.getCode() + ", dimension id: " + dimensionId +
					".", e);
				importContext.addHierarchyResult("ERROR" + " @ " + hierDTO.getCode()
					+ " @ " + e.getMessage());
				importContext.setHierarchyStatus(1);
				importContext.setTransactionRollbackStatus(true);
			}
		}
	}

	/**
	 * Process Hierarchy delete updates from the upd_hierarchy temporary table.
	 * @param importContext
	 * @param securityDto
	 */
	private void runHierarchyDeletes(DimensionImportContext importContext, SecurityDTO securityDto) {
		String methodName = "runHierarchyDeletes()";
		String sPrefix = getLoggingPrefix(methodName, securityDto);
		DimensionID dimensionId = importContext.getDimensionId();
		List hierarchyList = importContext.getDeleteHierarchyDTOs();
		if (hierarchyList.size() > 0) {
			HierarchyDTO hierDTO = null;
			try {
				Iterator hierIter = hierarchyList.iterator();
				while (hierIter.hasNext()) {
					hierDTO = (HierarchyDTO) hierIter.next();
					// Each deletion uses the source system of its own staged row.
					DeleteOptions deleteOptions = new DeleteOptions(hierDTO.getSourceSystemID());
					metaData.deleteHierarchy(securityDto, hierDTO.getID(), deleteOptions);
					importContext.addHierarchyResult("DEL" + " @ " + hierDTO.getCode());
					if (logger.isDebugEnabled()) {
						logger.debug(sPrefix + "Successfully deleted Hierarchy " + " id: " + hierDTO.getID() +
							", code: " + hierDTO.getCode() +
							", desc: " + hierDTO.getDescription() + ", for dimension id: " +
							dimensionId + ".");
					}
					importContext.setHierarchyStatus(0);
				}
			}
			catch (RemoteException e) {
				logger.error(sPrefix +
					"Error during Hierarchy " + " Delete for code: " +
					hierDTO.getCode() + ", dimension id: " + dimensionId +
					".", e);
				importContext.addHierarchyResult("ERROR" + " @ " + hierDTO.getCode()
					+ " @ " + e.getMessage());
				importContext.setHierarchyStatus(1);
				importContext.setTransactionRollbackStatus(true);
			}
		}
	}

	/**
	 * Gets all Child/Parent association changes from the upd_child_parent temporary table.
	 */
	private void getChildParentUpdates(DimensionImportContext importContext, SecurityDTO securityDto) {
		String methodName = "getChildParentUpdates()";
		String sPrefix = getLoggingPrefix(methodName, securityDto);
		DimensionID dimensionId = importContext.getDimensionId();
		Connection con = null;
		PreparedStatement stmt = null;
		try {
			con = getConnection(IMP_CHILD_PARENT_TABLENM);
			String dbTableNm = ConnectionUtil.getDatabaseTableName(con,IMP_CHILD_PARENT_TABLENM);
			stmt = con.prepareStatement(getSelectByChildParentSQL(dbTableNm));
			stmt.setString(1, importContext.getSearchGUID());
			ResultSet rs = stmt.executeQuery();
			while (rs.next()) {
				String childCode = rs.getString(IMP_CHILD_PARENT_COL_CHILD_CD);
				String parentCode = rs.getString(IMP_CHILD_PARENT_COL_PARENT_CD);
				int childOrder = rs.getInt(IMP_CHILD_PARENT_COL_CHILD_ORDER);
				String hierCode = rs.getString(IMP_CHILD_PARENT_COL_HIERARCHY_CD);
				int sourceSysInt = rs.getInt(IMP_CHILD_PARENT_COL_SRC_SYS);
				java.util.Date validToDate = rs.getDate(IMP_CHILD_PARENT_COL_VALID_TO);
				if (logger.isDebugEnabled()) {
					logger.debug(sPrefix	+
						"Found an update for Child/Parent assoc. " + "for child code: " + childCode +
						", parent code: " + parentCode +
						", hierarchy code: " + hierCode + ".");
				}
				SourceSystemID sourceSys = new SourceSystemID(sourceSysInt);
				// Child, parent and hierarchy are each checked and reported separately, so a row
				// missing both its child and its hierarchy yields two lines; none of these sets
				// the rollback flag.
				boolean childExists = false;
				MemberDTO childMbr = importContext.getMember(childCode);
				if (childMbr != null) {
					childExists = true;
				}
				else {
					Object[] params = new Object[]
						{hierCode,
						childCode};
					importContext.addChildParentResult(
						"MBRNOTFOUND" + " @ " + childCode + " @ ",
						"ChildMbrNotFound", params);
					importContext.setChildParentStatus(1);
				}
				boolean parentExists = false;
				MemberDTO parentMbr = importContext.getMember(parentCode);
				if (parentMbr != null) {
					parentExists = true;
				}
				else {
					Object[] params = new Object[]
						{hierCode,
						parentCode};
					importContext.addChildParentResult(
						"MBRNOTFOUND" + " @ " + parentCode + " @ ",
						"ParentMbrNotFound", params);
					importContext.setChildParentStatus(1);
				}
				HierarchyDTO hierDTO = importContext.getHierarchy(hierCode);
				boolean hierExists = false;
				if (hierDTO != null) {
					hierExists = true;
				}
				else {
					importContext.addChildParentResult(
						"ERROR" + " @ " + hierCode + " @ ",
						"HierarchyNotFoundForCP", new Object[] { hierCode });
					importContext.setChildParentStatus(1);
				}
				if (childExists && parentExists && hierExists) {
					ChildParentDTO childParentDTO = new ChildParentDTO(childMbr.getID(),
						parentMbr.getID(),
						childOrder, sourceSys);
					// Complete pairs are grouped by hierarchy ID for runChildParentUpdates.
					importContext.addChildParentDTO(hierDTO.getID(), childParentDTO);
				}
			}
			rs.close();
		}
		catch (IOException e) {
			logger.error(sPrefix + "Error retrieving Child/Parent " +
				"Association updates from temporary table.", e);
			importContext.addChildParentResult(ERROR_MSG_HDR + e.getMessage());
			importContext.setChildParentStatus(1);
			importContext.setTransactionRollbackStatus(true);
		}
		catch (SQLException e) {
			logger.error(sPrefix + "Error retrieving Child/Parent " +
				"Association updates from temporary table.", e);
			importContext.addChildParentResult(ERROR_MSG_HDR + e.getMessage());
			importContext.setChildParentStatus(1);
			importContext.setTransactionRollbackStatus(true);
		}
		finally {
			close(stmt);
			close(con);
		}
	}

	/**
	 * Process Child/Parent association updates from upd_child_parent temporary table.
	 * @param importContext
	 * @param securityDto
	 */
	private void runChildParentUpdates(DimensionImportContext importContext, SecurityDTO securityDto) {
		String methodName = "runChildParentUpdates()";
		String sPrefix = getLoggingPrefix(methodName, securityDto);
		DimensionID dimensionId = importContext.getDimensionId();
		Map childParentDTOs = importContext.getChildParentDTOs();  // CP associations from the upd_child_parent temptable, keyed by hierarchy id
		Iterator hierIdIter = childParentDTOs.keySet().iterator();
		while (hierIdIter.hasNext()) {
			HierarchyID hierId = (HierarchyID) hierIdIter.next();
			List childParentList = (List) childParentDTOs.get(hierId);  // child parent pairs (associations) attached to the current Hierarchy
			if (childParentList.size() > 0) {
				int ddsHierarchyExist = 0;
				boolean childParentRelationshipsIsEmpty = false;
				try {
					// The flag is true when the hierarchy already holds at least one relationship,
					// which selects the reconcile branch; false selects the bulk add further down.
					childParentRelationshipsIsEmpty =
						isChildParentRelationshipsEmpty(hierId, dimensionId, securityDto);
				}
				catch (MetaDataBeanException e) {
					logger.error(sPrefix + "Error during add of " +
						" ChildParentRelationship(s) for dimension id: " +
						dimensionId +
						" and hiearchy id: " + hierId + ".", e);
					importContext.addChildParentResult("ERROR" + " @ " +
						importContext.getHierarchyCode(hierId)
						+ " @ " + e.getMessage());
					importContext.setChildParentStatus(1);
					importContext.setTransactionRollbackStatus(true);
					// The break ends the loop, so no later hierarchy is processed either.
					break;
				}
				// The staged pairs form a tree keyed by member ID; validateTree returns parents
				// that never appear as a child.
				FastRelationshipTree tree = createTree(childParentList);
				List invalidParentIdList = validateTree(tree);
				if (invalidParentIdList.size() > 0) {
					logger.error(sPrefix + "Error during add of " +
						" ChildParentRelationship(s) for dimension id: " +
						dimensionId +
						" and hiearchy id: " + hierId +
						".  There are invalid Child/Parent associations in the DDS.");
					Iterator invParentIdIter = invalidParentIdList.iterator();
					while (invParentIdIter.hasNext()) {
						Integer invalidParentId = (Integer)invParentIdIter.next();
						importContext.addChildParentResult("ERROR" + " @ " +
						importContext.getHierarchyCode(hierId)
						+ " @ " + "There is an association to parent member: "
						+ importContext.getMemberCode(new MemberID(invalidParentId.intValue()))
						+ ", that does not exist as a child in the association tree.");
					}
					importContext.setChildParentStatus(1);
					// The return ends the whole method, skipping any remaining hierarchies, and
					// does not set the rollback flag.
					return;
				}
				if (childParentRelationshipsIsEmpty) {
					try {
						// The default member is read before any change so the removal pass can
						// protect it.
						MemberID dfltMemberIdForHier = metaData.getHierarchyDefaultMember(securityDto,
							dimensionId, hierId, null);
						SourceSystemID sourceSystemID = null;
						Iterator childPrntIter = childParentList.iterator();
						while (childPrntIter.hasNext()) {
							ChildParentDTO chldPrntDTO = (ChildParentDTO) childPrntIter.next();
							if (chldPrntDTO.getSourceSystemID() != null) {
								sourceSystemID = chldPrntDTO.getSourceSystemID();
								break;
							}
						}
						if (sourceSystemID == null) {
							sourceSystemID = SourceSystemHelper.getDefaultSourceSystemID();
						}
						DeleteOptions deleteOptions = new DeleteOptions(sourceSystemID);
						// IDs of the staged children; any current relationship whose child is not
						// among them is removed in the last pass.
						Map memberIdMap = createChildMap(childParentList);
						Map previousChildRelationships = getChildRelationships(hierId, dimensionId, securityDto);
						List addMissingMemberList = new ArrayList();
						// Pre-order visits parents before their children, so each added child's
						// parent is already in place.
						int[] preOrder = tree.getPreOrderArray();
						for (int i = 0; i < preOrder.length; i++) {
							ChildParentDTO childParent = (ChildParentDTO) tree.getData(preOrder[i]);
							if (!previousChildRelationships.containsKey(childParent.getChildMemberID())) {
								// The child number is the node's position among what
								// getChildrenAtLevel returns for its parent; if that yields 40,
								// 17, 52 and the node is 17, the number is 1.
								int newChildNbr = 0;
								int level = tree.getLevel(preOrder[i]);
								Iterator iter = tree.getChildrenAtLevel(tree.getParent(preOrder[i]), level);
								int count = 0;
								while (iter.hasNext()) {
									Integer parrentID = (Integer)iter.next();
									if (parrentID.intValue() == preOrder[i]) {
										newChildNbr = count;
									}
									count++;
								}
								childParent.setChildNumber(newChildNbr);
								addMissingMemberList.add(childParent);
							}
						}
						if (addMissingMemberList.size() > 0) {
							metaData.addMembers(securityDto, hierId, addMissingMemberList);
							Iterator addMissMembersIter = addMissingMemberList.iterator();
							while (addMissMembersIter.hasNext()) {
								ChildParentDTO childParent = (ChildParentDTO) addMissMembersIter.next();
								Object[] params = new Object[]
									{importContext.getHierarchyCode(hierId),
									importContext.getMemberCode(childParent.getChildMemberID()),
									importContext.getMemberCode(childParent.getParentMemberID())};
								importContext.addChildParentResult(
									"ADD" + " @ " + importContext.getHierarchyCode(hierId) + " @ ",
									"AddedChildParent",
									params);
								if (logger.isDebugEnabled()) {
									logger.debug(sPrefix + "Successfully added " +
										" ChildParentRelationship(s) for dimension id: " +
										dimensionId + ", hierarchy id: " +
										hierId + ", child member id: " +
										childParent.getChildMemberID().toString() +
										", parent member id: " +
										childParent.getParentMemberID().toString() + ".");
								}
							}
							importContext.setChildParentStatus(0);
						}

						// Relationships are re-read so that children added above are found and
						// placed in the move pass.
						previousChildRelationships = getChildRelationships(hierId, dimensionId, securityDto);
						List moveMissingMemberList = new ArrayList();
						// Post-order moves each child before its parent. Because of the re-read,
						// every staged child is now in the map, so each gets the staged parent and
						// position, including ones whose placement is unchanged.
						int[] postOrder = tree.getPostOrderArray();
						for (int i = 0; i < postOrder.length; i++) {
							ChildParentDTO childParent = (ChildParentDTO) tree.getData(postOrder[i]);
							if (previousChildRelationships.containsKey(
								childParent.getChildMemberID())) {  // need to move child/parent assoc.
								// The stored DTO is changed and sent, so it keeps its stored
								// fields apart from the new parent and position.
								ChildParentDTO moveChildParent = (ChildParentDTO) previousChildRelationships.get(
								childParent.getChildMemberID());
								int newChildNbr = 0;
								int level = tree.getLevel(postOrder[i]);
								Iterator iter = tree.getChildrenAtLevel(tree.getParent(postOrder[i]), level);
								int count = 0;
								while (iter.hasNext()) {
									Integer parrentID = (Integer)iter.next();
									if (parrentID.intValue() == postOrder[i]) {
										newChildNbr = count;
									}
									count++;
								}
								moveChildParent.setChildNumber(newChildNbr);
								moveChildParent.setParentMemberID(childParent.getParentMemberID());
								moveMissingMemberList.add(moveChildParent);
							}
						}
						if (moveMissingMemberList.size() > 0) {
							metaData.moveMembers(securityDto, hierId, moveMissingMemberList);
							Iterator mvMembersIter = moveMissingMemberList.iterator();
							while (mvMembersIter.hasNext()) {
								ChildParentDTO childParent = (ChildParentDTO) mvMembersIter.next();
								Object[] params = new Object[]
									{importContext.getHierarchyCode(hierId),
									importContext.getMemberCode(childParent.getChildMemberID()),
									importContext.getMemberCode(childParent.getParentMemberID())};
								importContext.addChildParentResult(
									"CHG" + " @ " + importContext.getHierarchyCode(hierId) + " @ ",
									"ChangedChildParent",
									params);
								if (logger.isDebugEnabled()) {
									logger.debug(sPrefix + "Successfully moved " +
										" ChildParentRelationship(s) for dimension id: " +
										dimensionId + ", hierarchy id: " +
										hierId + ", child member id: " +
										childParent.getChildMemberID().toString() +
										", parent member id: " +
										childParent.getParentMemberID().toString() + ".");
								}
							}
							importContext.setChildParentStatus(0);
						}
						// A third read builds a tree of the hierarchy as it stands after adds and
						// moves.
						previousChildRelationships = getChildRelationships(hierId, dimensionId, securityDto);
						FastRelationshipTree prevTree = createTree(getChildParentDTOs(previousChildRelationships));
						List removeUnderlyingMemberList = new ArrayList();
						postOrder = prevTree.getPostOrderArray();
						for (int i = 0; i < postOrder.length; i++) {
							ChildParentDTO childParent = (ChildParentDTO) prevTree.getData(postOrder[i]);
							// Post-order over the current tree collects relationships whose child
							// is not staged; they are removed together with their descendants.
							if (!memberIdMap.containsKey(childParent.getChildMemberID())) {
								removeUnderlyingMemberList.add(childParent);
							}
						}
						if (removeUnderlyingMemberList.size() > 0) {
							// Don't delete underlying members if the Hierarchy default member is in the deleted tree
							boolean deleteSubTree = true;
							if (dfltMemberIdForHier != null) {  // not null
								// Only the entries in the removal list are checked against the
								// default member, not their descendants.
								Iterator remTrUnderMbrsIter = removeUnderlyingMemberList.iterator();
								while (remTrUnderMbrsIter.hasNext()) {
									ChildParentDTO childParent = (ChildParentDTO) remTrUnderMbrsIter.next();
									if (childParent.getChildMemberID().equals(dfltMemberIdForHier)) {
										deleteSubTree = false;
									}
								}
							}
							if (deleteSubTree) {
								metaData.removeMembersAndDescendants(securityDto, hierId, removeUnderlyingMemberList,
									deleteOptions);
								Iterator remChildParentsIter = removeUnderlyingMemberList.iterator();
								while (remChildParentsIter.hasNext()) {
									ChildParentDTO childParent = (ChildParentDTO) remChildParentsIter.next();
									Object[] params = new Object[]
										{importContext.getHierarchyCode(hierId),
										importContext.getMemberCode(childParent.getChildMemberID()),
										importContext.getMemberCode(childParent.getParentMemberID())};
									importContext.addChildParentResult(
										"DEL" + " @ " + importContext.getHierarchyCode(hierId) + " @ ",
										"DeletedChildParent",
										params);
									if (logger.isDebugEnabled()) {
										logger.debug(sPrefix + "Successfully removed " +
											" ChildParentRelationship(s) for dimension id: " +
											dimensionId + ", hierarchy id: " +
											hierId + ", child member id: " +
											childParent.getChildMemberID().toString() +
											", parent member id: " +
											childParent.getParentMemberID().toString() + ".");
									}
								}
								importContext.setChildParentStatus(0);
							}
							else {
								// When the default member is among them nothing is removed; an
								// error line is added with status 1 and no rollback flag.
								Object[] params = new Object[]
									{importContext.getHierarchyCode(hierId),
									importContext.getMemberCode(dfltMemberIdForHier)
									};
								importContext.addChildParentResult(
									"ERROR" + " @ " + importContext.getHierarchyCode(hierId) + " @ ",
									"ErrorDfltHierarchyMbrCPAssoc", params);
								importContext.setChildParentStatus(1);
							}
						}
					}
					catch (MetaDataBeanException e) {
						logger.error(sPrefix + "Error during add of " +
							" ChildParentRelationship(s) for dimension id: " +
							dimensionId +
							" and hiearchy id: " + hierId + ".", e);
						importContext.addChildParentResult("ERROR" + " @ " +
							importContext.getHierarchyCode(hierId)
							+ " @ " + e.getMessage());
						importContext.setChildParentStatus(1);
						importContext.setTransactionRollbackStatus(true);
					}
					catch (RemoteException e) {
						logger.error(sPrefix + "Error during add of " +
							" ChildParentRelationship(s) for dimension id: " +
							dimensionId +
							" and hiearchy id: " + hierId + ".", e);
						importContext.addChildParentResult("ERROR" + " @ " +
							importContext.getHierarchyCode(hierId)
							+ " @ " + e.getMessage());
						importContext.setChildParentStatus(1);
						importContext.setTransactionRollbackStatus(true);
					}
				}
				else { // child parent relationship(s) are empty
					try {
						// Sort DFS and add member(s) to dimension
						ChildParentDTO[] newChildParents = orderChildParentDTOs(tree);
						// The hierarchy is empty, so all pairs are added in one call, in the
						// pre-order built by orderChildParentDTOs.
						metaData.addChildren(securityDto, hierId, newChildParents);
						for (int i = 0; i < newChildParents.length; i++) {
							Object[] params = new Object[]
								{importContext.getHierarchyCode(hierId),
								importContext.getMemberCode(newChildParents[i].getChildMemberID()),
								importContext.getMemberCode(newChildParents[i].getParentMemberID())};
							importContext.addChildParentResult(
								"ADD" + " @ " + importContext.getHierarchyCode(hierId) + " @ ",
								"AddedChildParent", params);
							if (logger.isDebugEnabled()) {
								logger.debug(sPrefix + "Successfully added " +
									" ChildParentRelationship(s) for dimension id: " +
									dimensionId + ", hierarchy id: " +
									hierId + ", child member id: " +
									newChildParents[i].getChildMemberID().toString() +
									", parent member id: " +
									newChildParents[i].getParentMemberID().toString() + ".");
							}
						}
						importContext.setChildParentStatus(0);
					}
					catch (RemoteException e) {
						logger.error(sPrefix + "Error during add of " +
							" ChildParentRelationship(s) for dimension id: " +
							dimensionId +
							" and hiearchy id: " + hierId + ".", e);
						importContext.addChildParentResult("ERROR" + " @ " +
							importContext.getHierarchyCode(hierId)
							+ " @ " + e.getMessage());
						importContext.setChildParentStatus(1);
						importContext.setTransactionRollbackStatus(true);
					}
				}
			}
		}
	}

	/**
	 * Update Hierarchy default Member.
	 * @param importContext
	 * @param securityDto
	 */
	private void runDefaultMemberUpdates(final DimensionImportContext importContext,
		final SecurityDTO securityDto) {
		String methodName = "runDefaultMemberUpdates()";
		String sPrefix = getLoggingPrefix(methodName, securityDto);
		Connection con = null;
		PreparedStatement stmt = null;
		try {
			con = getConnection(IMP_DFLT_MBR_TABLENM);
			String dbTableNm = ConnectionUtil.getDatabaseTableName(con,IMP_DFLT_MBR_TABLENM);
			stmt = con.prepareStatement(getSelectByDefaultMbrSQL(dbTableNm));
			stmt.setString(1, importContext.getSearchGUID());
			ResultSet rs = stmt.executeQuery();
			while (rs.next()) {
				String hierarchyCode = rs.getString(IMP_DFLT_MBR_COL_HIERARCHY_CD);
				int dimTypeRole = rs.getInt(IMP_DFLT_MBR_COL_DIM_TYPE_ROLE);
				String memberDefaultCode = rs.getString(IMP_DFLT_MBR_COL_CODE);
				int sourceSysInt = rs.getInt(IMP_DFLT_MBR_COL_SRC_SYS);
				java.util.Date validToDate = rs.getDate(IMP_DFLT_MBR_COL_VALID_TO);
				if (logger.isDebugEnabled()) {
					logger.debug(sPrefix +
						"Found an update for Default Member " +
						"in a Hierarchy for member code: " + memberDefaultCode +
						", hierarchy code: " + hierarchyCode +	".");
				}
				SourceSystemID sourceSys = new SourceSystemID(sourceSysInt);
				DimensionID dimensionId = null;
				// Rows whose role column is 12 apply to the alias dimension found by
				// getTraderDimension, other rows to the imported dimension. If no alias is found,
				// the return ends processing of all remaining rows.
				if (dimTypeRole == 12) {
					dimensionId = getTraderDimension(importContext.getDimension(), securityDto);
					if (dimensionId == null) {
						importContext.addDefaultMemberResult("ERROR" + " @ " + hierarchyCode + " @ " +
								"Could not find (alias) Trader dimension.");
						importContext.setDefaultMemberStatus(1);
						return;
					}
				}
				else {
					dimensionId = importContext.getDimensionId();
				}
				boolean memberExists = false;
				// The member is looked up among the imported dimension's members even when the
				// default is set in the alias dimension.
				MemberDTO memberDef = importContext.getMember(memberDefaultCode);
				if (memberDef != null) {
					memberExists = true;
				}
				else {
					importContext.addDefaultMemberResult("MBRNOTFOUND" + " @ " + memberDefaultCode + " @ ");
					importContext.setDefaultMemberStatus(1);
				}

				boolean hierarchyExists = false;
				HierarchyDTO hierDTO = importContext.getHierarchy(hierarchyCode);
				if (hierDTO != null) {
					hierarchyExists = true;
				}
				else {
					importContext.addDefaultMemberResult("HIERARCHYNOTFOUND" + " @ " + hierarchyCode + " @ ");
					importContext.setDefaultMemberStatus(1);
				}
				if (memberExists && hierarchyExists) {
					// A default is accepted only if the member is already a child in that
					// hierarchy within the chosen dimension; otherwise an ERROR line is added and
					// status 1 set.
					Map childRelationships = getChildRelationships(hierDTO.getID(), dimensionId, securityDto);
					if (childRelationships.containsKey(memberDef.getID())) {
						metaData.setHierarchyDefaultMember(securityDto, hierDTO.getID(), dimensionId,
							memberDef.getID(), null);
						Object[] params = new Object[]
							{hierDTO.getCode(),
							memberDef.getCode()};
						importContext.addDefaultMemberResult(
							"CHG" + " @ " + hierDTO.getCode() + " @ ",
							"ChangedDfltHierarchyMbr", params);
						if (logger.isDebugEnabled()) {
							logger.debug(sPrefix +
								"Successfully changed Default " + " Member code: " + memberDefaultCode +
								" for Hierarchy code: " + hierarchyCode + ", for dimension id: " +
								dimensionId + ".");
						}
						importContext.setDefaultMemberStatus(0);
					}
					else {
						Object[] params = new Object[]
							{hierDTO.getCode(),
							memberDef.getCode()};
						importContext.addDefaultMemberResult("ERROR" + " @ " + hierarchyCode + " @ ",
							"ErrorDfltHierarchyMbr", params);
						importContext.setDefaultMemberStatus(1);
					}
				}
			}
			rs.close();
		}
		catch (IOException e) {
			logger.error(sPrefix + "Error retrieving Default " +
				"Member Hierarchy updates from temporary table.", e);
			importContext.addDefaultMemberResult(ERROR_MSG_HDR + e.getMessage());
			importContext.setDefaultMemberStatus(1);
			importContext.setTransactionRollbackStatus(true);
		}
		catch (SQLException e) {
			logger.error(sPrefix + "Error retrieving Default " +
				"Member Hierarchy updates from temporary table.", e);
			importContext.addDefaultMemberResult(ERROR_MSG_HDR + e.getMessage());
			importContext.setDefaultMemberStatus(1);
			importContext.setTransactionRollbackStatus(true);
		}
		catch (MetaDataBeanException e) {
			logger.error(sPrefix + "Error retrieving Default " +
				"Member Hierarchy updates from temporary table.", e);
			importContext.addDefaultMemberResult(ERROR_MSG_HDR + e.getMessage());
			importContext.setDefaultMemberStatus(1);
			importContext.setTransactionRollbackStatus(true);
		}
		finally {
			close(stmt);
			close(con);
		}
		return;
	}

	/**
	 * Compare Organisation dimension with the Trader dimension and decide the
	 * existing trader dimension alias for a given organisation dimension.
	 *
	 * @param orgDim
	 * @param securityDto
	 */
	private DimensionID getTraderDimension(final DimensionDTO orgDim, final SecurityDTO securityDto) {
		String methodName = "getTraderDimension()";
		String sPrefix = getLoggingPrefix(methodName, securityDto);
		DimensionID traderDim = null;
		try {
			// Exactly one dimension type with role 12 must exist. Its dimensions are scanned with
			// isAlias, and the last match wins; null comes back when nothing matches, the type
			// count differs from one, or a lookup fails, which is only logged.
			DimensionTypeDTO[] tradTypArray = metaData.getDimensionTypesByRole(securityDto,
				12, null);
			if (tradTypArray.length == 1) {  // should only be one in list
				DimensionTypeID dimTypeId = tradTypArray[0].getID();
				DimensionDTO[] tradDims = metaData.getDimensions(securityDto,
					dimTypeId, null);
				for (int i = 0; i < tradDims.length; i++) {
					if (tradDims[i].isAlias(orgDim)) {
						traderDim = tradDims[i].getID();
						if (logger.isDebugEnabled()) {
							logger.debug(sPrefix +
								"Successfully found (alias) " +
								" Trader dimension for Org dimension code: " + orgDim.getCode() + ".");
						}
					}
				}
			}
			else {
				logger.error(sPrefix + "Error retrieving (alias) "	+
					"Trader dimension for Org dimension code: " + orgDim.getCode());
			}
		}
		catch (NotFoundException e) {
			logger.error(sPrefix + "Error retrieving (alias) " +
				"Trader dimension for Org dimension code: " + orgDim.getCode(), e);
		}
		catch (MetaDataBeanException e) {
			logger.error(sPrefix + "Error retrieving (alias) " +
				"Trader dimension for Org dimension code: " + orgDim.getCode(), e);
		}
		catch (RemoteException e) {
			logger.error(sPrefix + "Error retrieving (alias) " +
				"Trader dimension for Org dimension code: " + orgDim.getCode(), e);
		}
		return traderDim;
	}

	/**
	 * Find the differences in the Lists of MemberDTO, which were originally set
	 * from the copy updates table and the current Members in persistent
	 * storage. Return the changed member(s) if they exist.
	 *
	 * @param dimensionId
	 * @param memIDs
	 * @param memberDTOs
	 * @param securityDto
	 */
	private List findCopyMemberDifferences(final DimensionID dimensionId,
		final MemberID[] memIDs, final List memberDTOs, final SecurityDTO securityDto)
		throws MetaDataBeanException {
		String methodName = "findCopyMemberDifferences()";
		String sPrefix = getLoggingPrefix(methodName, securityDto);
		List copyMemberUpdates = new ArrayList();
		try {
			// Staged copies are indexed by member ID, then the persisted members are fetched. For
			// each one whose name, description or hidden flag differs, the staged values and
			// source system are written onto the persisted DTO, which is returned for the update
			// batch.
			Map memIdDTOMap = new HashMap();
			Iterator memIter = memberDTOs.iterator();
			while (memIter.hasNext()) {
				MemberDTO tmpMbrDTO = (MemberDTO) memIter.next();
				memIdDTOMap.put(tmpMbrDTO.getID(), tmpMbrDTO);
			}
			MemberDTO[] updatedOMRMembers = (MemberDTO[])
				metaData.getMembers(securityDto, memIDs, dimensionId, null);
			for (int i = 0; i < updatedOMRMembers.length; i++) {
				if (memIdDTOMap.containsKey(updatedOMRMembers[i].getID())) {
					MemberDTO memPers = updatedOMRMembers[i];
					MemberDTO memCopyUp = (MemberDTO)
						memIdDTOMap.get(memPers.getID());
					if (!(memPers.getName().equals(memCopyUp.getName())
						&& memPers.getDescription().equals(
							memCopyUp.getDescription()) &&
						memPers.isHidden() == memCopyUp.isHidden())) {
						memPers.setName(memCopyUp.getName());
						memPers.setDescription(memCopyUp.getDescription());
						memPers.setHidden(memCopyUp.isHidden());
						memPers.setSourceSystemID(memCopyUp.getSourceSystemID());
						copyMemberUpdates.add(memPers);
					}
				}
			}
		}
		catch (NotFoundException e) {
			// Every failure is logged and rethrown as MetaDataBeanException, which
			// runMemberUpdates handles as a copy failure.
			logger.error(sPrefix +
				"Error retrieving a batch of " +
				"Members for dimension id: " + dimensionId.toString()
				+ ".",e);
			throw new MetaDataBeanException(e.getMessage(), e);

		}
		catch (MetaDataBeanException e) {
			logger.error(sPrefix +
				"Error retrieving a batch of " +
				"Members for dimension id: " + dimensionId.toString()
				+ ".",e);
			throw new MetaDataBeanException(e.getMessage(), e);

		}
		catch (RemoteException e) {
			logger.error(sPrefix +
				"Error retrieving a batch of " +
				"Members for dimension id: " + dimensionId.toString()
				+ ".",e);
			throw new MetaDataBeanException(e.getMessage(), e);
		}
		return copyMemberUpdates;
	}

	/**
	 * Validates the tree of ChildParentDTO(s).  Checks whether there is
	 * a parent in the tree that does not exist as a child.  Since this shouldn't happen,
	 * the incoming tree should be aborted.
	 *
	 * @param tree the FastRelationshipTree of ChildParentDTO
	 *             objects to verify.
	 * @return List of invalid Parent member IDs.
	 */
	private List validateTree(FastRelationshipTree tree) {
		// addChild with a parent creates the parent node without data. A node still without data
		// was never staged as a child: staged pairs (10,10) and (20,10) pass, while (30,99)
		// reports 99.
		List invalidParentIDList = new ArrayList();
		int[] preArray = tree.getPreOrderArray();
		for (int i = 0; i < preArray.length; i++) {
			ChildParentDTO dto = (ChildParentDTO)tree.getData(preArray[i]);
			if (dto == null) {
				invalidParentIDList.add(new Integer(preArray[i]));
			}
		}
		return invalidParentIDList;
	}

	/**
	 * Get the List of ChildParentDTO(s) from Map, which is passed in.
	 *
	 * @param childRelationshipsMap
	 *            the mapped list of ChildParentDTO objects.
	 * @return The List of the mapped ChildParentDTO objects.
	 */
	private List getChildParentDTOs(Map childRelationshipsMap) {
		// Returns the map's values in HashMap iteration order, which has no defined order;
		// createTree does not depend on it.
		List childParentsList = new ArrayList();
		Iterator mapIter = childRelationshipsMap.keySet().iterator();
		while (mapIter.hasNext()) {
			MemberID memID = (MemberID) mapIter.next();
			childParentsList.add((ChildParentDTO)childRelationshipsMap.get(memID));
		}
		return childParentsList;
	}

	/**
	 * Creates a Map of the ChildParentDTO objects.
	 *
	 * @param childParentList
	 *            list of ChildParentDTO objects.
	 * @return Map of the ChildParentDTO objects keyed by child member id.
	 */
	private Map createChildMap(List childParentList) {
		// If a child ID occurs twice, the later pair replaces the earlier one.
		Map childMemIDMap = new HashMap();
		Iterator childIter = childParentList.iterator();
		while (childIter.hasNext()) {
			ChildParentDTO childParent = (ChildParentDTO) childIter.next();
			childMemIDMap.put(childParent.getChildMemberID(), childParent);
		}
		return childMemIDMap;
	}

	/**
	 * Creates a FastRelationshipTree of the ChildParentDTO objects.
	 *
	 * @param childParentList
	 *            list of ChildParentDTO objects.
	 * @return FastRelationshipTree containing ChildParentDTO objects as data.
	 */
	private FastRelationshipTree createTree(List childParentList) {

		// A pair whose child equals its parent becomes a root; otherwise the child is hung under
		// the parent. Each node's data is the DTO keyed by child ID, so a repeated child keeps
		// only its last DTO.
		FastRelationshipTree tree = new FastRelationshipTree();

		Iterator childIter = childParentList.iterator();
		while (childIter.hasNext()) {
			ChildParentDTO childParent = (ChildParentDTO) childIter.next();
			if (childParent.getChildMemberID().equals(childParent.getParentMemberID())) {
				tree.addChild(childParent.getChildMemberID().intValue());
			}
			else {
				tree.addChild(childParent.getChildMemberID().intValue(),
					childParent.getParentMemberID().intValue());
			}
			tree.setData(childParent.getChildMemberID().intValue(), childParent);
		}
		tree.getMaximumNumberOfLevels(-1);
		return tree;

	}

	/**
	 * Returns an array of ChildParentDTO objects ordered in a depth first
	 * search of the tree passed in.
	 *
	 * @param tree
	 *            the FastRelationshipTree to order.
	 * @return ChildParent[] The array of ChildParentDTO(s).
	 */
	private ChildParentDTO[] orderChildParentDTOs(FastRelationshipTree tree) {
		// Runs only after validateTree has found no node without data, so each pre-order entry has
		// a DTO to copy; the copies carry child number -1 and their own source system.
		ChildParentDTO[] newCPDTOs = new ChildParentDTO[tree.size()];
		int[] preArray = tree.getPreOrderArray();
		for (int i = 0; i < preArray.length; i++) {
			ChildParentDTO dto = (ChildParentDTO)tree.getData(preArray[i]);
			newCPDTOs[i] = new ChildParentDTO();
			newCPDTOs[i].setChildMemberID(dto.getChildMemberID());
			newCPDTOs[i].setChildNumber(-1);
			newCPDTOs[i].setParentMemberID(dto.getParentMemberID());
			newCPDTOs[i].setSourceSystemID(dto.getSourceSystemID());
		}
		return newCPDTOs;
	}

	/**
	 * Returns true if there are child/parent relationships for the specified
	 * HierarchyDTO.
	 *
	 * @param hierarchyId
	 *            id of the Hierarchy.
	 * @param dimensionId
	 *            id of the Dimension.
	 * @param securityDto
	 *            the user's security DTO.
	 * @return boolean true if there are child/parent relationships, false
	 *         otherwise.
	 * @throws MetaDataBeanException
	 *             if there is an error while attempting to retrieve the child
	 *             parent relationships.
	 */
	private boolean isChildParentRelationshipsEmpty(
		final HierarchyID hierarchyId,
		final DimensionID dimensionId, final SecurityDTO securityDto)
		throws MetaDataBeanException {
		String methodName = "isChildParentRelationshipsEmpty()";
		String sPrefix = getLoggingPrefix(methodName, securityDto);
		// Returns true when the fetched array is not empty; runChildParentUpdates treats true as
		// the hierarchy already holding relationships. Lookup failures are logged and rethrown as
		// MetaDataBeanException.
		boolean isEmpty = false;
		try {
			ChildParentDTO[] relationships =
				(ChildParentDTO[]) metaData.getChildParentRelationships(
					securityDto, hierarchyId, dimensionId, null);
			if (relationships.length > 0) {
				isEmpty = true;
			}
		}
		catch (NotFoundException e) {
			logger.error(sPrefix + "Error retrieving " +
				"ChildParent Relationships for dimension id: " +
				dimensionId.toString() +
				" and hierarchy id: " +	hierarchyId.toString() +	".", e);
			throw new MetaDataBeanException(e.getMessage(), e);
		}
		catch (MetaDataBeanException e) {
			logger.error(sPrefix + "Error retrieving " +
				"ChildParent Relationships for dimension id: " +
				dimensionId.toString() +
				" and hierarchy id: " +	hierarchyId.toString() +	".", e);
			throw new MetaDataBeanException(e.getMessage(), e);
		}
		catch (RemoteException e) {
			logger.error(sPrefix + "Error retrieving " +
				"ChildParent Relationships for dimension id: " +
				dimensionId.toString() +
				" and hierarchy id: " +	hierarchyId.toString() +	".", e);
			throw new MetaDataBeanException(e.getMessage(), e);
		}
		return isEmpty;
	}

	/**
	 * Returns a Map of the existing ChildParentDTO objects keyed by child
	 * member id and parent member id, which are stored for the specified
	 * dimension and hierarchy.
	 *
	 * @param hierarchyId
	 *            id of the Hierarchy.
	 * @param dimensionId
	 *            id of the Dimension.
	 * @param securityDto
	 *            the user's security DTO.
	 * @return Map The Map of ChildParentDTO(s).
	 */
	private Map getChildParentRelationships(HierarchyID hierarchyId, DimensionID dimensionId,
		SecurityDTO securityDto)
		throws MetaDataBeanException {
		String methodName = "getChildParentRelationships()";
		String sPrefix = getLoggingPrefix(methodName, securityDto);
		Map childAndParentMap = new HashMap();
		try {
			ChildParentDTO[] relationships =
				metaData.getChildParentRelationships(securityDto, hierarchyId, dimensionId, null);
			for (int i = 0; i < relationships.length; i++) {
				childAndParentMap.put(relationships[i].getChildMemberID().toString() + "@@@" +
					relationships[i].getParentMemberID().toString(), relationships[i]);
			}
		}
		catch (NotFoundException e) {
			logger.error(sPrefix +
				"Error retrieving all " + "ChildParent Relationships for dimension id: " +
				dimensionId.toString() +
				" and hierarchy id: " +	hierarchyId.toString() +	".", e);
			throw new MetaDataBeanException(e.getMessage(), e);
		}
		catch (MetaDataBeanException e) {
			logger.error(sPrefix +
				"Error retrieving all " + "ChildParent Relationships for dimension id: " +
				dimensionId.toString() +
				" and hierarchy id: " +	hierarchyId.toString() +	".", e);
			throw new MetaDataBeanException(e.getMessage(), e);
		}
		catch (RemoteException e) {
			logger.error(sPrefix +
				"Error retrieving all " + "ChildParent Relationships for dimension id: " +
				dimensionId.toString() +
				" and hierarchy id: " +	hierarchyId.toString() +	".", e);
			throw new MetaDataBeanException(e.getMessage(), e);
		}
		return childAndParentMap;
	}

	/**
	 * Convert a ChildParentDTO[] array to a List object.
	 *
	 * @param relationships
	 *            ChildParentDTO[] array to convert to a List.
	 * @param securityDto
	 *            the user's security DTO.
	 * @return List list of relationships.
	 */
	private List childParentArrayToList(final ChildParentDTO[] relationships,
		final SecurityDTO securityDto)
		throws MetaDataBeanException {
		getLoggingPrefix("childParentArrayToList()", securityDto);
		List childParentList = new ArrayList();
		for (int i = 0; i < relationships.length; i++) {
			childParentList.add(relationships[i]);
		}
		return childParentList;
	}

	/**
	 * Returns a Map of the existing ChildParentDTO objects keyed by child
	 * member id, which are stored for the specified dimension and hierarchy.
	 *
	 * @param hierarchyId
	 *            id of the Hierarchy.
	 * @param dimensionId
	 *            id of the Dimension.
	 * @param securityDto
	 *            the user's security DTO.
	 * @return Map The Map of ChildParentDTO(s).
	 */
	private Map getChildRelationships(final HierarchyID hierarchyId, final DimensionID dimensionId,
		final SecurityDTO securityDto) throws MetaDataBeanException {
		String methodName = "getChildRelationships()";
		String sPrefix = getLoggingPrefix(methodName, securityDto);
		// Current relationships keyed by child member ID; a child listed under several parents
		// keeps only the last one returned.
		Map childParentMap = new HashMap();
		try {
			ChildParentDTO[] relationships =
				metaData.getChildParentRelationships(securityDto, hierarchyId,
					dimensionId, null);
			for (int i = 0; i < relationships.length; i++) {
				childParentMap.put(relationships[i].getChildMemberID(), relationships[i]);
			}
		}
		catch (NotFoundException e) {
			logger.error(sPrefix +
				"Error retrieving all " +
				"ChildParent Relationships for dimension id: " +
				dimensionId.toString() +
				" and hierarchy id: " +
				hierarchyId.toString() +
				".", e);
			throw new MetaDataBeanException(e.getMessage(), e);
		}
		catch (MetaDataBeanException e) {
			logger.error(sPrefix +
				"Error retrieving all " +
				"ChildParent Relationships for dimension id: " +
				dimensionId.toString() +
				" and hierarchy id: " +
				hierarchyId.toString() +
				".", e);
			throw new MetaDataBeanException(e.getMessage(), e);
		}
		catch (RemoteException e) {
			logger.error(sPrefix +
				"Error retrieving all " +
				"ChildParent Relationships for dimension id: " +
				dimensionId.toString() +
				" and hierarchy id: " +
				hierarchyId.toString() +
				".", e);
			throw new MetaDataBeanException(e.getMessage(), e);
		}
		return childParentMap;
	}

    /**
     * Returns a Map of the existing MemberPropertyValueDTO objects, keyed by
     * member id and property id.
     *
     * @param dimensionId
     *            id of the Dimension.
     * @param securityDto
     *            the user's security DTO.
     * @return Map The Map of MemberPropertyValueDTO(s).
     */
    private Map getMemberProperties(final DimensionID dimensionId, final SecurityDTO securityDto)
    	throws MetaDataBeanException {
    	String methodName = "getMemberProperties()";
    	String sPrefix = getLoggingPrefix(methodName, securityDto);
    	// Keys join member ID and property ID with @@@, the same format getMemberPropertyUpdates
    	// builds for lookup.
    	Map memberPropsMap = new HashMap();
    	try {
    		MemberPropertyValueDTO[] mpvDTOs = (MemberPropertyValueDTO[])
    			metaData.getMemberPropertyValues(securityDto, dimensionId, null);
    		for (int i = 0; i < mpvDTOs.length; i++) {
    			memberPropsMap.put(mpvDTOs[i].getMemberID().toString() + "@@@" +
    				mpvDTOs[i].getPropertyID().toString(), mpvDTOs[i]);
    		}
    	}
    	catch (NotFoundException e) {
    		logger.error(sPrefix	+ "Error retrieving all " +
    				"Member Property Values for dimension id: " +
    				dimensionId.toString() + ".", e);
    			throw new MetaDataBeanException(e.getMessage(), e);
    	}
    	catch (MetaDataBeanException e) {
    		logger.error(sPrefix	+ "Error retrieving all " +
    				"Member Property Values for dimension id: " +
    				dimensionId.toString() + ".", e);
    			throw new MetaDataBeanException(e.getMessage(), e);
    	}
    	catch (RemoteException e) {
    		logger.error(sPrefix	+ "Error retrieving all " +
    				"Member Property Values for dimension id: " +
    				dimensionId.toString() + ".", e);
    			throw new MetaDataBeanException(e.getMessage(), e);
    	}
    	return memberPropsMap;
    }

    /**
     * Gets the other Dimensions in the Dimension Type and then creates a Map, keyed by Member Code,
     * containing the MemberDTO and the ID of the Dimension it was found in.
     *
     * @param dimensionTypeId The ID associated with the DimensionTypeDTO.
     * @param dimensionId The ID associated with the DimensionDTO.
     * @param securityDto
     *            the user's security DTO.
     * @return A Map, keyed by Member Code, which contains Member-Dimension
     *         objects.
     * @throws MetaDataBeanException
     *             if there is an error while attempting to retrieve the member.
     */
    private Map getMembersAllDimensions(final DimensionTypeID dimensionTypeId, final DimensionID dimensionId,
    	final SecurityDTO securityDto) throws MetaDataBeanException {
        String methodName = "getMembersAllDimensions()";
        String sPrefix = getLoggingPrefix(methodName, securityDto);
	    // Map of MemberByDimension
        Map mbrMap = new HashMap();
        try {
			DimensionDTO[] dimensionList = (DimensionDTO[]) metaData.getDimensions(securityDto, dimensionTypeId, null);
	        for (int i = 0; i < dimensionList.length; i++) {
	        	if (!dimensionList[i].getID().equals(dimensionId)) {  // not the current dimension
		            DimensionID dimId = dimensionList[i].getID();
		            MemberDTO[] mbrDTOs = (MemberDTO[]) metaData.getMembers(securityDto, dimId, null);
	                for (int j = 0; j < mbrDTOs.length; j++) {
	                    if (!mbrMap.containsKey(mbrDTOs[j].getCode())) { // Key does not exist
	                    	MemberByDimension memByDim = new MemberByDimension(mbrDTOs[j], dimensionList[i].getID());
	                    	mbrMap.put(mbrDTOs[j].getCode(), memByDim);
	                    }
	                }
	        	}
	        }
        }
        catch (NotFoundException e) {
        	logger.error(sPrefix  + "Error retrieving unique " +
        		"list of Member Codes for Dimension Type id: " +
        		dimensionTypeId.toString(), e);
        	throw new MetaDataBeanException(e.getMessage(), e);
        }
        catch (MetaDataBeanException e) {
        	logger.error(sPrefix  + "Error retrieving unique " +
        		"list of Member Codes for Dimension Type id: " +
        		dimensionTypeId.toString(), e);
        	throw new MetaDataBeanException(e.getMessage(), e);
        }
        catch (RemoteException e) {
        	logger.error(sPrefix  + "Error retrieving unique " +
        		"list of Member Codes for Dimension Type id: " +
        		dimensionTypeId.toString(), e);
        	throw new MetaDataBeanException(e.getMessage(), e);
        }
        return mbrMap;
    }

	private String getSelectByMemberSQL(String dbTableNm) throws SQLException {
		// The table name is baked into the cached text on the first call; later calls return that
		// text whatever name they pass. The result reads SELECT MEMBER_CD,...,VALID_TO_DTTM FROM
		// the table WHERE GUID=?.
		if (selectByMemberSQL == null) {
			StringBuffer sql = new StringBuffer("SELECT ");
			sql.append(IMP_MBR_COL_CODE);
			sql.append(",");
			sql.append(IMP_MBR_COL_NAME);
			sql.append(",");
			sql.append(IMP_MBR_COL_DESC);
			sql.append(",");
			sql.append(IMP_MBR_COL_IS_HIDDEN);
			sql.append(",");
			sql.append(IMP_MBR_COL_LOCALE_RK);
			sql.append(",");
			sql.append(IMP_MBR_COL_SRC_SYS);
			sql.append(",");
			sql.append(IMP_MBR_COL_VALID_TO);
			sql.append(" FROM ");
			sql.append(dbTableNm);
			sql.append(" WHERE ");
			sql.append(IMP_MBR_COL_GUID);
			sql.append("=?");
			selectByMemberSQL = sql.toString();
		}
		return selectByMemberSQL;
	}

	private String getSelectByMemberPropertySQL(String dbTableNm) throws SQLException {
		// Same caching as getSelectByMemberSQL, for the member property table.
		if (selectByMemberPropertySQL == null) {
			StringBuffer sql = new StringBuffer("SELECT ");
			sql.append(IMP_MBR_PROP_COL_MBR_CD);
			sql.append(",");
			sql.append(IMP_MBR_PROP_COL_PROP_RK);
			sql.append(",");
			sql.append(IMP_MBR_PROP_COL_PROP_VALUE);
			sql.append(",");
			sql.append(IMP_MBR_PROP_COL_LOCALE_RK);
			sql.append(",");
			sql.append(IMP_MBR_PROP_COL_SRC_SYS);
			sql.append(",");
			sql.append(IMP_MBR_PROP_COL_VALID_TO);
			sql.append(" FROM ");
			sql.append(dbTableNm);
			sql.append(" WHERE ");
			sql.append(IMP_MBR_PROP_COL_GUID);
			sql.append("=?");
			selectByMemberPropertySQL = sql.toString();
		}
		return selectByMemberPropertySQL;
	}

	private String getSelectByHierarchySQL(String dbTableNm) throws SQLException {
		// Same caching as getSelectByMemberSQL, for the hierarchy table.
		if (selectByHierarchySQL == null) {
			StringBuffer sql = new StringBuffer("SELECT ");
			sql.append(IMP_HIERARCHY_COL_CODE);
			sql.append(",");
			sql.append(IMP_HIERARCHY_COL_NAME);
			sql.append(",");
			sql.append(IMP_HIERARCHY_COL_DESC);
			sql.append(",");
			sql.append(IMP_HIERARCHY_COL_IS_HIDDEN);
			sql.append(",");
			sql.append(IMP_HIERARCHY_COL_LOCALE_RK);
			sql.append(",");
			sql.append(IMP_HIERARCHY_COL_SRC_SYS);
			sql.append(",");
			sql.append(IMP_HIERARCHY_COL_VALID_TO);
			sql.append(" FROM ");
			sql.append(dbTableNm);
			sql.append(" WHERE ");
			sql.append(IMP_HIERARCHY_COL_GUID);
			sql.append("=?");
			selectByHierarchySQL = sql.toString();
		}
		return selectByHierarchySQL;
	}

	private String getSelectByChildParentSQL(String dbTableNm) throws SQLException {
		// Same caching, with ORDER BY CHILD_ORDER_NO appended so the pairs arrive in staged child
		// order.
		if (selectByChildParentSQL == null) {
			StringBuffer sql = new StringBuffer("SELECT ");
			sql.append(IMP_CHILD_PARENT_COL_CHILD_CD);
			sql.append(",");
			sql.append(IMP_CHILD_PARENT_COL_PARENT_CD);
			sql.append(",");
			sql.append(IMP_CHILD_PARENT_COL_CHILD_ORDER);
			sql.append(",");
			sql.append(IMP_CHILD_PARENT_COL_HIERARCHY_CD);
			sql.append(",");
			sql.append(IMP_CHILD_PARENT_COL_SRC_SYS);
			sql.append(",");
			sql.append(IMP_CHILD_PARENT_COL_VALID_TO);
			sql.append(" FROM ");
			sql.append(dbTableNm);
			sql.append(" WHERE ");
			sql.append(IMP_CHILD_PARENT_COL_GUID);
			sql.append("=?");
			sql.append(" ORDER BY ");
			sql.append(IMP_CHILD_PARENT_COL_CHILD_ORDER);
			selectByChildParentSQL = sql.toString();
		}
		return selectByChildParentSQL;
	}

	private String getSelectByDefaultMbrSQL(String dbTableNm) throws SQLException {
		// Same caching as getSelectByMemberSQL, for the default member table.
		if (selectByDefaultMbrSQL == null) {
			StringBuffer sql = new StringBuffer("SELECT ");
			sql.append(IMP_DFLT_MBR_COL_HIERARCHY_CD);
			sql.append(",");
			sql.append(IMP_DFLT_MBR_COL_DIM_TYPE_ROLE);
			sql.append(",");
			sql.append(IMP_DFLT_MBR_COL_CODE);
			sql.append(",");
			sql.append(IMP_DFLT_MBR_COL_SRC_SYS);
			sql.append(",");
			sql.append(IMP_DFLT_MBR_COL_VALID_TO);
			sql.append(" FROM ");
			sql.append(dbTableNm);
			sql.append(" WHERE ");
			sql.append(IMP_DFLT_MBR_COL_GUID);
			sql.append("=?");
			selectByDefaultMbrSQL = sql.toString();
		}
		return selectByDefaultMbrSQL;
	}

	private Connection getConnection(String connMapKey) throws SQLException, IOException {
		// The logical table name doubles as the connection key, so each staged table can live
		// behind its own data source.
		return DataServicesFactory.getConnection(connMapKey);
	}

	/**
	 * Close failures are swallowed so cleanup in a finally block never masks the exception that
	 * caused it.
	 */
	private void close(Connection con) {
		try {
			if (con != null) {
				con.close();
			}
		}
		catch (SQLException e) {
		}
	}

	/**
	 * Closing the statement also closes any open result set, which covers the read methods when
	 * they stop before rs.close.
	 */
	private void close(Statement stmt) {
		try {
			if (stmt != null) {
				stmt.close();
			}
		}
		catch (SQLException e) {
		}
	}

	/**
	 * Gets the processed DTTM from value to be used as a
	 * parameter in the Stored Process call.
	 *
	 * @param dimensionId the the dimension id of the the
	 * 			import or extract process.
	 * @param dataLoadType export or import.
	 * @param options Contains advanced options for running ETL (such
	 * 				  as whether to ignore more current updates).
	 * @param securityDto
	 *            the user's security DTO.
	 * @return double The processed from DTTM date in a double format.
	 * @throws ODCSException
	 *             if there is a problem getting the last validation
	 * 			   information for the dimension id.
	 * @throws CreateException if an error occurs while attempting
	 * 				to perform actions against the local interface.
	 */
	private double getProcessedDTTMFrom(DimensionID dimensionId, int dataLoadType,
		ETLOptions options, SecurityDTO securityDto) throws CreateException, ODCSException {
		// Set it to the beginning of time
		double processFromDTTM = 0;
		// If override is true, set to '1'
		if (options.getFromDateSearchOverride() == 1) {
			// With the override, or with no earlier success, the window starts at one millisecond
			// after the Java epoch, converted to the SAS datetime format.
			processFromDTTM = SASDateTimeFormat.javaDateToSASDateTime(1L);
		}
		else {
			// Otherwise it starts at the last date with status 0 for this load type and dimension,
			// the same load type and status load records on success.
			java.util.Date last = etlStatusMgr.getLastDateTime(dataLoadType,
				dimensionId, 0,  // Want last good save
				 securityDto);
			if (last == null) { // no last date set yet, set it to the beginning of time
				processFromDTTM = SASDateTimeFormat.javaDateToSASDateTime(1L);
			}
			else {
				processFromDTTM =
					SASDateTimeFormat.javaDateToSASDateTime(last.getTime());
			}
		}
		return processFromDTTM;
	}

	/**
	 * Gets the processed DTTM to value to be used as a
	 * parameter in the Stored Process call.
	 *
	 * @param whenImportStarted The time when import was started.
	 * @return double The processed to DTTM date in a double format.
	 */
	private double getProcessedDTTMTo(Date whenImportStarted) {
		// The window ends at the instant the import started, so staged rows stamped later are left
		// for the next run.
		return SASDateTimeFormat.javaDateToSASDateTime(whenImportStarted.getTime());
	}

	/**
	 * Generate the report and return the URI to the report.
	 *
	 * @param importContext The import context.
	 * @param securityDto
	 * @return String The URI to report.
	 * @throws ServiceException if Stored Process metacat object was not found
	 * 											or if the DAV folder location could not be created.
	 * @throws AttributeSetException if there is an error while
	 * 						attempting to set the parameter value.
	 * @throws ExecutionException if the stored process had an error
	 * 						during execution.
	 * @throws ConnectionFactoryException if there is an error
	 * 						connecting to the OMR and retrieving
	 * 						the input date values.
	 * @throws ODCSException if the Stored Process returned null.
	 * @throws ServiceClientException if the DAV folder path could not be created.
	 */
	private String createReport(DimensionImportContext importContext,
		SecurityDTO securityDto)
		throws RemoteException, IOException, ServiceException, SASServicesException,
		AttributeSetException, ExecutionException, ConnectionFactoryException, ODCSException,
		ServiceClientException {
		String methodName = "createReport()";
		String sPrefix = getLoggingPrefix(methodName, securityDto);
		// Run the Stored Process that creates the import results report
		StoredProcessInterface stProcess = getStoredProcess(IMPORT_RESULTS_STORED_PROCESS_GUID, securityDto);
		if (stProcess == null) {
			throw new ODCSException(sPrefix +
				"StoredProcessInterface returns null.");
		}

		createDAVFolderPath(stProcess, securityDto);
		setImportResultsParameters(importContext, stProcess);
		String results = runStoredProcess(stProcess, true, securityDto);
		String reportUri = getDAVCollectionPath(stProcess, results);

		if (stProcess != null) {
			stProcess.destroy();
		}
		return reportUri;
	}

	/**
	 * Retrieves the URI which will take the browser to the DAV collection in
	 * the current Web application server where the report is written.
	 *
	 * @return String The URI of the DAV collection where the report is stored.
	 */
	private String getDAVCollectionPath(StoredProcessInterface stProcess,
		String results) throws RemoteException {
		String rptResultsPath = null;

		// Takes the DAV base path from the result hints and cuts the results location at its first
		// case-insensitive occurrence, keeping the original case. Results X/ab/Cd/r with base path
		// AB/CD give ab/Cd/r; a missing base path, a missing location or no match give null.
		WebDAVPackageDAVServerResultHints davHints = (WebDAVPackageDAVServerResultHints) (Object)
			stProcess.getResultHintsInstance(2);
		String basePath = davHints.getCollectionUnderDAVServerBasePath();
		if (results == null || basePath == null) {
			return rptResultsPath;
		}

	 	StringBuffer rpt = new StringBuffer(results);
		int index = rpt.toString().toUpperCase().indexOf(basePath.toUpperCase());
		if (index != -1) {
			rptResultsPath = rpt.substring(index);
		}
		return rptResultsPath;
	}

	private LockStatus[] lockDimension(DimensionDTO dimension, DimensionTypeDTO dimensionType,
		SecurityDTO securityDto)
		throws LockException {
		String methodName = "lockDimension()";
		String sPrefix = getLoggingPrefix(methodName, securityDto);
		int LOCK_WAIT_OPTION = 300000;  // 5 minutes
		// The lifetime is the wait multiplied by 48, which is 14,400,000 ms.
		int LOCK_LIFETIME = LOCK_WAIT_OPTION * 4 * 12;	// 4 hours
		LockStatus[] lockStatus;
		LockManagerDelegate delegate = new LockManagerDelegate(securityDto, LOCK_WAIT_OPTION);
		String lockName = LockManagerDelegate.toLockName(dimension);
		String dimensionMembersLockName = LockManagerDelegate.toLockName(dimension) + "/members";
		String dimensionsLockName = LockManagerDelegate.toLockName(dimensionType) + "/dimensions";
		String lockComment = null;
		// Obtain the dimension write lock
		lockComment = "Locking " + lockName;
		// Locks are taken in order: dimension write, dimension members write, then read on the
		// type's dimensions; the first refusal stops the sequence and its status is returned.
		// Locks granted before a refusal stay held until load's finally block unlocks all three
		// names.
		lockStatus = delegate.writeLock(lockName, lockComment, LOCK_LIFETIME);
		if (lockStatus == null) {  // Dimension not locked
			// Obtain the dimension members subtree write lock
			lockComment = "Locking " + dimensionMembersLockName;
			lockStatus = delegate.writeLock(dimensionMembersLockName, lockComment, LOCK_LIFETIME);
			if (lockStatus == null) {  // Dimension members not locked
				// Obtain the dimensions subtree read lock
				lockComment = "Locking " + dimensionsLockName;
				lockStatus = delegate.readLock(dimensionsLockName, lockComment, LOCK_LIFETIME);
			}
		}

		if ((lockStatus == null) && logger.isDebugEnabled()) {
			logger.debug(sPrefix + "Successfully got a lock on " +
				"dimension code: " + dimension.getCode() + ".");
		}
		return lockStatus;
	}

	private void unLockDimension(DimensionDTO dimension, DimensionTypeDTO dimensionType,
		SecurityDTO securityDto)
		throws LockException {
		String methodName = "unLockDimension()";
		String sPrefix = getLoggingPrefix(methodName, securityDto);
		int LOCK_WAIT_OPTION = 300000;
		LockManagerDelegate delegate = new LockManagerDelegate(securityDto, LOCK_WAIT_OPTION);
		String lockName = LockManagerDelegate.toLockName(dimension);
		String dimensionMembersLockName = LockManagerDelegate.toLockName(dimension) + "/members";
		String dimensionsLockName = LockManagerDelegate.toLockName(dimensionType) + "/dimensions";

		// All three names are released whether or not each was granted, mirroring the names built
		// in lockDimension.
		delegate.unlock(lockName);
		delegate.unlock(dimensionMembersLockName);
		delegate.unlock(dimensionsLockName);

		if(logger.isDebugEnabled()) {
			logger.debug(sPrefix +
				"Released lock on " +
				"dimension code: " + dimension.getCode() + ".");
		}
	}

	/**
	 * Updates the import report results from the ValidationResult.
	 *
	 * @param currentStatus
	 *            The current status of the import.
	 * @param results
	 *            The List of results.
	 * @param advices
	 *            the ValidationResult List of advices.
	 * @return int The status of the import based upon the status passed in.
	 */
	private int updateImportResultsFromValidation(int currentStatus,
		List results, List advices) {
		int status = currentStatus;
		if (advices.size() > 0) {
			Iterator adviceIter = advices.iterator();
			while(adviceIter.hasNext()) {
				ValidationAdvice advice = (ValidationAdvice) adviceIter.next();
				if (advice.getType() == 2) {
					results.add(ERROR_MSG_HDR + advice.toString());
					status = 1;
				}
				else {  // warning
					results.add(WARN_MSG_HDR + advice.toString());
				}
			}
		}
		return status;
	}

	/**
	 * Returns an integer value for a desired output parameter.
	 *
	 * @param execution
	 *            the stored process ExecutionInterface.
	 * @param parameterName
	 *            the desired Output Parameter name.
	 * @return int The value of the parameter, or 0 if it is not set.
	 */
	private int getOutputParameter(ExecutionInterface execution, String parameterName)
		throws TransportException, RemoteException {
		// A null or blank output gives 0 and "3" gives 3; text that is not an integer throws
		// NumberFormatException.
		int statusCode = 0;
		String output = execution.getOutputParameter(parameterName);
		if (output != null && !("".equals(output.trim()))) {
			statusCode = new Integer(output).intValue();
		}
		return statusCode;
	}

	/**
	 * Return whether Member, Hierarchy, etc. records were successfully loaded by
	 * the import.  If the results fit, all of them are sent; otherwise a summary
	 * message is sent, followed on error by the first error results up to the limit.
	 *
	 * @param importStatus Current status of the import.
	 * @param dto The DimensionImportContext.
	 * @param stProcess The stored process.
	 * @param resultsList The list of results.
	 * @param macroName The name of the SAS macro.
	 * @param totalToSend The total rows of data that the SAS macro will accept.
	 * @throws AttributeSetException if there is an error while
	 * 						attempting to set the parameter value.
	 * @throws RemoteException if an error occured while setting the metadata information.
	 */
	private void buildSASReportingMacros(int importStatus, DimensionImportContext dto,
		StoredProcessInterface stProcess, List resultsList, String macroName, int totalToSend)
		throws RemoteException, AttributeSetException {
		// With fewer results than the cap, each goes to macroName plus its index: three hierarchy
		// results fill soletl_hierarchyRslt0 to 2. A count equal to the cap already takes the
		// summary path.
		int resultsSize = resultsList.size();
		String summaryMessage = null;
		if (resultsSize < totalToSend) {  // Send all of the results to the SAS macro
			summaryMessage = null;
			for (int i = 0; i < resultsSize; i++) {
				String result = (String)resultsList.get(i);
				stProcess.setParameterValue(macroName + i, result);
			}
		}
		else {  // More results than SAS macro can process
			// On error, index 0 gets a summary and indexes 1 onward get the error lines, up to the
			// cap. With a cap of 500, 600 results and 40 error lines, indexes 1 to 40 are filled;
			// with 600 error lines, 1 to 500.
			if (importStatus == 1) {
				List errList = new ArrayList();
				for (int i = 0; i < resultsList.size(); i++) {
					String result = (String)resultsList.get(i);
					if (result.startsWith("ERROR") ||
						result.startsWith("HIERARCHYNOTFOUND") || result.startsWith("MBRNOTFOUND")) {
						errList.add(result);
					}
				}
				int errListSize = errList.size();
				if (errListSize < totalToSend) {
					totalToSend = errListSize;
				}
				summaryMessage = dto.buildMessage("ErrorSummaryMsg", new Object[] {new Integer(totalToSend).toString()});
				stProcess.setParameterValue(macroName + "0", "ERROR @ @ " + summaryMessage);
				for (int j = 0; j < totalToSend; j++) {
					String result = (String)errList.get(j);
					stProcess.setParameterValue(macroName + (j + 1), result);
				}
			}
			else {  // no errors just the fact that there were too many messages
				// Without status 1, only a summary naming the total count is sent, at index 0, and
				// no individual lines.
				summaryMessage = dto.buildMessage("SuccessSummaryMsg", new Object[] {new Integer(resultsSize).toString()});
				stProcess.setParameterValue(macroName + "0", "BLANK @ @ " + summaryMessage);
			}
		}
	}

	private SecurityDTO getSuperUser() throws IOException, ClientException, ServerException {
		SecurityDTO securityDto = null;
		// Uses the cached role user's session entity key to build a SecurityDTO through the
		// security management delegate; both public entry points that switch identity rely on
		// this.
		SessionContextInterface sessionCtx = ObjectCacheFactory.getRoleUser().getSessionContext();
		SecurityManagementDelegate delegate = new SecurityManagementDelegate();
		securityDto = delegate.createSecurityDTO(sessionCtx.getEntityKey());
		return securityDto;
	}

	private void createDAVFolderPath(StoredProcessInterface stProcess,
		SecurityDTO securityDto)
		throws ServiceClientException, RemoteException {
		// Uses the same result hints as getDAVCollectionPath. Without a base path nothing is
		// created; otherwise the whole folder path is created with the caller's identity.
		WebDAVPackageDAVServerResultHints davHints = (WebDAVPackageDAVServerResultHints) (Object)
			stProcess.getResultHintsInstance(2);
		String basePath = davHints.getCollectionUnderDAVServerBasePath();
		if (basePath == null) {
			return;
		}
		RepositoryAccessDelegate delegate = new RepositoryAccessDelegate();
		ContentDTO collection = new ContentDTO();
		collection.setPath(basePath);
		delegate.createFolderPath(securityDto, collection);
	}

	/**
	 * If required internal organisation dimension members do not exists,
	 * creates/copies such members to a given organistion dimension.
	 * @param dimensionTypeId
	 * @param dimensionId
	 * @param securityDto
	 * @throws MetaDataBeanException
	 * @throws RemoteException
	 */
	private void createRequiredIntOrgMembers(DimensionTypeID dimensionTypeId, DimensionID dimensionId,
		SecurityDTO securityDto)
		throws MetaDataBeanException, RemoteException {
		// Ensures members coded ALL and EXT exist in the new dimension, creating them or copying
		// them from another dimension of the same type.
		Map memberDTOs = getMembersAllDimensions(dimensionTypeId,
			dimensionId, securityDto);

		LocaleDTO locale = metaData.getDefaultLocale();
		createMember(memberDTOs, dimensionId,
			"ALL", locale, securityDto);
		createMember(memberDTOs, dimensionId,
			"EXT", locale, securityDto);
	}

	/**
	 * If a given required rate type members do not exists,
	 * creates/copies such members to a given rate type dimension.
	 * @param dimensionTypeId
	 * @param dimensionId
	 * @param securityDto
	 * @throws MetaDataBeanException
	 * @throws RemoteException
	 */
	private void createRequiredRateTypeMembers(DimensionTypeID dimensionTypeId, DimensionID dimensionId,
		SecurityDTO securityDto)
		throws MetaDataBeanException, RemoteException {
		// Ensures members coded Derived and Historic exist, with the same create-or-copy rule.
		Map memberDTOs = getMembersAllDimensions(dimensionTypeId,
			dimensionId, securityDto);

		LocaleDTO locale = metaData.getDefaultLocale();
		createMember(memberDTOs, dimensionId,
			"Derived", locale, securityDto);
		createMember(memberDTOs, dimensionId,
			"Historic", locale, securityDto);
	}

	private void createMember(Map memberDTOs, DimensionID dimensionId,
		String name, LocaleDTO locale, SecurityDTO securityDto)
		throws RemoteException {
		// Creates the member with code, name and description all set to the given string, in the
		// default locale and visible. When another dimension of the type already has that code, it
		// is copied from there instead.
		if (!memberDTOs.containsKey(name)) {
			MemberDTO memberDTO =
				new MemberDTO(null,
				1,
				name, name, name, locale.getId());
			memberDTO.setHidden(false);
			metaData.createMember(securityDto, memberDTO, dimensionId);
		}
		else {  // Copy member
			MemberByDimension memberbyDimension = (MemberByDimension) memberDTOs.get(name);
			DimensionID existedDimId = memberbyDimension.dimId;
			MemberDTO existedMbrDTO = memberbyDimension.mbr;
			metaData.copyMember(securityDto, existedMbrDTO.getID(), existedDimId, dimensionId, null);
		}
	}

	private String getLoggingPrefix(String methodName, SecurityDTO securityDto) {
		// Builds method, user and trailing separators; for load() with a null securityDto the
		// result is load() - u:null - .
		StringBuffer strBuf = new StringBuffer();
		if (methodName != null) {
			strBuf.append(methodName);
			strBuf.append(" - ");
		}
		strBuf.append("u:");
		if (securityDto == null)
			strBuf.append("null");
		else
			strBuf.append(securityDto.getUserName());
		strBuf.append(" - ");
		return strBuf.toString();
	}

	private void handleAndRethrow(Exception e, boolean rollback, String message)
	    throws ODCSException {
	    // Always throws. Rollback is marked before logging, so the transaction is rollback-only
	    // even if logging fails.
	    if (rollback) {
	    	sessionContext.setRollbackOnly();
	    }
	    logger.error(message, e);
	    throw new ODCSException(message, e);
	}

	/**
	 * Creates the session bean within the EJB Container.
	 *
	 */
	public void ejbCreate() {
		try {
			// Looks up the status manager, metadata and admin beans under the sas/solutions/odcs
			// JNDI names; any failure is only logged and leaves later references null.
			Context jndiContext = new InitialContext();
			MetadataETLStatusManagerLocalHome etlHome = (MetadataETLStatusManagerLocalHome)
				jndiContext.lookup("sas/" + "solutions/odcs/MetadataETLStatusManagerLocal");
			etlStatusMgr = etlHome.create();
			ODCSMetaDataBeanHome metaDataHome = (ODCSMetaDataBeanHome)
				jndiContext.lookup("sas/" + "solutions/odcs/MetaData");
			metaData = metaDataHome.create();
			ODCSAdminHome odcsAdminHome = (ODCSAdminHome)
				jndiContext.lookup("sas/" + "solutions/odcs/ODCSAdmin");
			odcsAdmin = odcsAdminHome.create();
		}
		catch (NamingException e) {
			logger.error("ejbCreate() - Error creating session bean.", e);
		}
		catch (CreateException e) {
			logger.error("ejbCreate() - Error creating session bean.", e);
		}
		catch (RemoteException e) {
			logger.error("ejbCreate() - Error creating session bean.", e);
		}
	}

	/**
	 * Sets the SessionContext.
	 *
	 * @param sessionContext The sessionContext to set
	 *
	 */
	public void setSessionContext(SessionContext sessionContext) {
		// Called by the container before business methods, so handleAndRethrow and load can always
		// mark rollback.
		this.sessionContext = sessionContext;
	}

/**
 * Pairs a member with the dimension it was found in; getMembersAllDimensions stores these by
 * member code so callers know which dimension to copy from.
 */
private static class MemberByDimension{
	MemberDTO mbr = null;
	DimensionID dimId = null;
	MemberByDimension(MemberDTO m, DimensionID d){
		mbr = m;
		dimId = d;
	}
}
}
