package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.batch.importer.util.BatchDataImporterLogUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.domain.Importer;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.util.CoreHelper;

import java.io.File;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 
 * Class for database access to the Importer
 * 
 */
public class ImportTableOperation extends LabeledEntityOperation {
	
	private static Logger logger = Logger.getLogger(ImportTableOperation.class.getName());
	
	private static final String EMSG_PROJECTCOPY = "bmf.emsg.import.project.copy.txt";
	
	public ImportTableOperation(String entityKey) {
		super(entityKey, "Importer");
	}
	
	/**
	 * See super for documentation
	 */
	@Override
	protected PersistentObject decode(PersistentObject po) throws Exception {
		Importer importEntry = (Importer)po;
		decodeLabel(importEntry);

		// The default culture comes from the owning project, so each decoded importer carries its
		// project's culture.
		String cultureId = getDefaultCultureForProjectId(importEntry.getProjectId());
		importEntry.setDefaultCulture(cultureId);
		
		return importEntry;
	}	
	
	/**
	 * See super for documentation
	 */
	@Override
	protected Map getProperties(PersistentObject po) {
		Map props = new HashMap();
		Importer importEntry = (Importer)po;
		
		props.put("id", importEntry.getId());
		props.put("projectid", importEntry.getProjectId());
		props.put("configXml", importEntry.getConfigData());
		// Status is stored in its text form, for example 2 becomes "2".
		props.put("status", Integer.toString(importEntry.getStatus()));
		props.put("SecurityOwnerId", importEntry.getSecurityOwnerId());
		
		props.put("lastrundate", getDateString(importEntry.getLastRun()));
		
		props.put("pageValidList", importEntry.getPageValidList());
		
		return props;
	}
	
	/**
	 * See super for documentation
	 */
	@Override
	protected Map getKeyValues(PersistentObject po) {
		HashMap values = new HashMap();
		Importer importEntry = (Importer)po;
		values.put("id", importEntry.getId());
		return values;
	}
	
	/**
	 * Checked lookup failures are logged and wrapped in SPMException so callers handle a single
	 * exception type.
	 */
	@Override
	protected String getDefaultCultureId(LabeledEntity labeledEntity) throws SPMException {
		String cultureId = null;
		Importer importEntry = (Importer)labeledEntity;
		try {
			cultureId = getDefaultCultureForProjectId(importEntry.getProjectId());
			return cultureId;
		} catch (Exception e) {
			logger.error(e);
			throw new SPMException(e);
		}
	}
	
	/**
	 * Get the Import Entry Information for the given id 
	 * @param id 
	 * @return Import Entry for the given id
	 * @throws SPMException if the lookup fails
	 */
	public Importer getImportEntryForId(String id) throws SPMException	{
		Importer entry = null;
		
		try {
			entry = (Importer) getPersistentObjectForId(id);
		} catch (Exception e) {
		
			logger.error(e);
			throw new SPMException(e);
		} 
		
		return entry;
	}
	
	/**
	 * Get the List of import entries defined in the system for the given project
	 * @param projectId - the projectId for which the Importer is to be retrieved
	 * @return - List of import entries defined in the system for the given project
	 * @throws SPMException if the query fails
	 */
	public List getImportEntriesForProject(String projectId) throws SPMException {
		List entries = null;
		
		try {
			entries = queryForList("getImportersForProjectId",  projectId);
		} catch (Exception e) {
			logger.error(e);
			throw new SPMException(e);
		}
		
		return entries;
	}
	
	/**
	 * Get the figure that indicates if an Importer with the same name exists in the same project
	 * @param importerName - import entry name to be searched for 
	 * @param projectId - the project id for which the Importer is to be checked
	 * @return true if the importer name for same project already exists, false otherwise 
	 * @throws SPMException if the query fails
	 */
	public boolean getImporterLabelExistsForProject(String importerName, String projectId) throws SPMException {
		boolean exists = false;
		Map map = new HashMap();
		map.put("importerName", importerName);
		map.put("projectId", projectId);
		
		try {
			exists = queryForBoolean("getImporterLabelExistsForProjectId", map);			
		} catch (Exception e) {
			logger.error(e);
			throw new SPMException(e);
		}
		return exists;
	}
	
	/**
	 * Wraps the inherited store so that failures reach callers as SPMException after being logged.
	 */
	public void store(Importer entry) throws SPMException {

		try {
			super.store(entry);
		} catch (Exception e) {
			logger.error(e);
			throw new SPMException(e);
		}
	}
	
	/**
	 * The finally block runs even when the database delete fails, so the importer's log file is
	 * removed in either case. A failure to remove the file is only logged.
	 */
	public void delete(Importer entry) throws SPMException {

		try {
			super.delete(entry);
		} catch (Exception e) {
			logger.error(e);
			throw new SPMException(e);
		}
		finally
		{
			// remove the importer's log file as well
			StringBuilder sb = new StringBuilder(100);
			String logFileName;
			try {
				logFileName = BatchDataImporterLogUtil.getImportLogFileName(entry.getId(), sb, BatchOperationsUtil.getLog4jLogFileFolder());
				File logFile = new File(logFileName);	
				if( logFile.exists())
				{					
					logFile.delete();					
				}
			} catch (Exception e) {
				logger.error(e);
			}
		}
	}
	
	/**
	 * Delete the List of Import Entries defined for the given project id
	 * @param projectId - project id for which the list of import entries are to be deleted 
	 * @throws SPMException if the deletion fails
	 */
	public void deleteImportEntriesForProject(String projectId) throws SPMException {
		
		try {
			List deleteList = queryForList("getImportersForProjectId", projectId);
			// The list delete runs only when the project has importers.
			if (deleteList.size() > 0) {
				delete(deleteList);
			}
		} catch (Exception e) {
			logger.error(e);
			throw new SPMException(e);
		}
	}
	
	/**
	 * Deletes all importers within a project
	 * @param projectId
	 * @throws Exception
	 */
	public void deleteImportersForProjectId(String projectId) throws Exception {	
		// The map is left empty; the project id alone selects the rows.
		Map props = new HashMap();
						
		delete("deleteImportersForProjectId", projectId, props);	
	}
	
	/**
	 * Set the given status for the given import entry
	 * @param id - the import entry id for which the status is to be set 
	 * @throws SPMException if the update fails
	 */
	public void setStatusForImport(String id, int status) throws SPMException	{
	
		try {
				// Reads the entry, changes it and stores it again; if no importer has this id, the
				// setter call fails and the error arrives as SPMException.
				Importer entry = getImportEntryForId(id);
				entry.setStatus(status);
				store(entry);
		} catch (Exception e) {
			logger.error(e); 
			throw new SPMException(e);
		} 
		
	}

	/**
	 * Set the given run date for the given import entry
	 * @param id - the import entry id for which the run date is to be set 
	 * @throws SPMException if the update fails
	 */
	public void setLastRunForImport(String id, Date lastRun) throws SPMException	{
		
		try {
				// A null lastRun throws here, before the entry is read.
				Timestamp timeStamp = new Timestamp(lastRun.getTime());
				Importer entry = getImportEntryForId(id);
				entry.setLastRun(timeStamp);
				store(entry);
		} catch (Exception e) {
			logger.error(e); 
			throw new SPMException(e);
		} 		
	}
	
	/**
	 * Set the given run date and status for the given import entry
	 * @param id - the import entry id for which the run date is to be set 
	 * @throws SPMException if the update fails
	 */
	public void setStatusAndRunDateForImport(String id, Date lastRun, int status) throws SPMException	{
		try {
				Timestamp timeStamp = new Timestamp(lastRun.getTime());
				Importer entry = getImportEntryForId(id);
				entry.setLastRun(timeStamp);
				entry.setStatus(status);
				store(entry);				
		} catch (Exception e) {
			logger.error(e); 
			throw new SPMException(e);
		} 
	}
	
	/**
	 * Get the date format used for the last run date
	 * @return the date format string
	 */
	public String getLastRunDateFormatString() {
		
		return getDateFormatString();
	}

	public void collectDumpStringsForProjectId(Project project, List ans, DumpOptions dumpOpts) throws Exception {
		List importConfigs = getImportEntriesForProject(project.getId()); 
		
		collectDumpStrings(importConfigs.iterator(), ans, dumpOpts);
	}

	@Override
	public void collectDumpStrings(PersistentObject po, List ans, DumpOptions dumpOpts) throws Exception {
		super.collectDumpStrings(po, ans, dumpOpts);
	}
	
	
	/**
	 * Copies get a new project, status 0, no last run date and the current user as owner. Only the
	 * label in the source project's default culture is carried over, filed under the target's
	 * default culture. The first failure stops the loop and is reported with a generic message;
	 * copies stored before it are kept.
	 */
	public void copyForProject(Project fromProject, Project toProject) throws SPMException {

		UserContextInterface uci = CoreHelper.getSecuredUserContext();
		try {
			String securedUser = uci.getName(); 
			
        	List importEntries = getImportEntriesForProject(fromProject.getId());

			Iterator iter = importEntries.iterator();
			while( iter.hasNext() ) {
				Importer fromImportEntry = (Importer)iter.next();

				Importer toImportEntry = new Importer();				
				toImportEntry.setName(fromImportEntry.getNameForCultureId(fromProject.getDefaultCulture()), toProject.getDefaultCulture());
				toImportEntry.setProjectId(toProject.getId());
				toImportEntry.setConfigData(fromImportEntry.getConfigData());
				toImportEntry.setPageValidList(fromImportEntry.getPageValidList());
				toImportEntry.setStatus(0);
				toImportEntry.setLastRun(null);
				toImportEntry.setSecurityOwnerId(securedUser);
				
				store(toImportEntry);
			}					
		} catch (Exception e) {
			logger.error(e);
			throw new SPMException(RB.getString(EMSG_PROJECTCOPY));
		}
	}
	
	/**
	 * Importer names must be unique only within their own project.
	 */
	@Override
	protected Map getNameScopeRule(LabeledEntity labeled) {
		Map props = new HashMap();
		Importer importer = (Importer)labeled;
		props.put("projectid", importer.getProjectId());
		return props;
	}	
	
}
