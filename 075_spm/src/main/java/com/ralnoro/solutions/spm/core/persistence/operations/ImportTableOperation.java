/*
 * Persists importer entries through the inherited labeled-entity operations. getProperties and
 * getKeyValues turn an Importer into column values keyed by id. After loading, decode fills in the
 * entry's labels and the default culture of its project. The public methods log any failure and
 * rethrow it as an SPMException. The status and last-run setters each load the entry by id, change
 * fields and store it again. Deleting an entry also tries to remove its import log file in a
 * finally block, so the removal is attempted even when the database delete fails.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.batch.importer.util.BatchDataImporterLogUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.domain.Importer;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;

import java.io.File;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class ImportTableOperation
extends LabeledEntityOperation
{
  private static Logger logger = Logger.getLogger(ImportTableOperation.class.getName());

  public ImportTableOperation(String entityKey)
  {
    super(entityKey, "Importer");
  }

  /**
   * The default culture comes from the entry's project, and it is looked up only after the labels
   * are decoded.
   */
  protected PersistentObject decode(PersistentObject po)
		throws Exception
	{
    Importer importEntry = (Importer) po;
  	decodeLabel(importEntry);
		String cultureId =
				getDefaultCultureForProjectId(importEntry.getProjectId());
		importEntry.setDefaultCulture(cultureId);
		return importEntry;
	}


  protected Map getProperties(PersistentObject po)

  {
    Map props = new HashMap();
    Importer importEntry = (Importer) po;
    props.put("id", importEntry.getId());
    props.put("projectid", importEntry.getProjectId());
    props.put("configXml", importEntry.getConfigData());

    // Status is written as its decimal string, so status 2 becomes "2".
    props.put("status", Integer.toString(importEntry.getStatus()));
    props.put("SecurityOwnerId", importEntry.getSecurityOwnerId());
    // The last-run timestamp is written as the string returned by the inherited getDateString.
    props.put("lastrundate", getDateString(importEntry.getLastRun()));
    props.put("pageValidList", importEntry.getPageValidList());
    return props;
  }

  /**
   * The key map holds only the id, so each entry is addressed by its id alone.
   */
  protected Map getKeyValues(PersistentObject po)
  {
    HashMap values = new HashMap();
    Importer importEntry = (Importer) po;
    values.put("id", importEntry.getId());
    return values;
  }

	/**
	 * Does the same project culture lookup as decode, but logs any failure and wraps it in an
	 * SPMException.
	 */
	protected String getDefaultCultureId(LabeledEntity labeledEntity)
		throws SPMException
	{
		String cultureId = null;
    Importer importEntry= (Importer) labeledEntity;
		try {
			cultureId = getDefaultCultureForProjectId(importEntry.getProjectId());
      return cultureId;
		} catch (Exception e) {
			logger.error(e);
			throw new SPMException(e);
		}
	}
	/**
	 * Get a db import table entry with the given id
	 *
	 * @param id
	 */
	public Importer getImportEntryForId(String id)
			throws SPMException
	{
    Importer entry = null;
		try {
			entry = (Importer) getPersistentObjectForId(id);
			return entry;
		} catch (Exception e) {
			logger.error(e);
			throw new SPMException(e);
		}
	}

  /**
   * Get the db import table entries for the given projectId
   *
   * @param projectId
   *
   */
  public List getImportEntriesForProject(String projectId)
      throws SPMException
  {
    List entries = null;
    try {
      entries= queryForList("getImportersForProjectId", projectId);
      return entries;

    } catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    }
  }

  /**
   * Both values go into one map under named keys, and the query returns whether the importer name
   * is already used in that project.
   */
  public boolean getImporterLabelExistsForProject(String importerName, String projectId)
      throws SPMException
  {
    boolean  exists = false;
    Map map = new HashMap();
    map.put("importerName", importerName);
    map.put("projectId", projectId);
    try {
      exists= queryForBoolean("getImporterLabelExistsForProjectId", map);
      return exists;

    } catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    }
  }

  /**
   * Any exception from the inherited store is logged and rethrown as an SPMException.
   */
  public void store(Importer entry)
      throws SPMException {

    try {
    	super.store(entry);
    }
    catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    }
  }

  /**
   * Delete the given db import entry and its log file
   *
   * @param entry
   */
  public void delete(Importer entry)
      throws SPMException
  {
    try {
    	super.delete(entry);
    }
    catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    } finally {
      //Also remove the log file for this entry
      StringBuilder logFolderName = new StringBuilder(100);
      try {
        // The file name is built from the entry id and the log4j log folder, and logFolderName is
        // passed to the helper as a buffer.
        String logFileName = BatchDataImporterLogUtil.getImportLogFileName(entry.getId(), logFolderName, BatchOperationsUtil.getLog4jLogFileFolder());
        File logFile = new File(logFileName);
        // Only an existing file is deleted, and any exception here is logged and swallowed, so it
        // never replaces the outcome of the database delete.
        if (logFile.exists()) {
          logFile.delete();
        }
      } catch (Exception ex) {
        logger.error(ex);
      }
    }
    return;
  }

  /**
   * Delete the db import entries for the given projectId
   *
   * @param projectId
   */
  public void deleteImportEntriesForProject(String projectId)
      throws SPMException
  {
    try {
      // Loads every importer of the project and deletes the whole list in one call to the
      // inherited list delete; an empty result skips the call.
      List deleteList = queryForList("getImportersForProjectId", projectId);
      if (deleteList.size() > 0) {
        delete(deleteList);
      }
      return;
    }
    catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    }
  }

  /**
   * Deletes through a named statement with an empty property map, and unlike the methods above it
   * lets exceptions pass through unwrapped.
   */
  public void deleteImportersForProjectId(String projectId)
      throws Exception
  {
    Map props = new HashMap();
    delete("deleteImportersForProjectId",
    	     projectId, props);
    return;
  }

	/**
	 * Read-modify-write: an SPMException from the lookup or from store is logged again here and
	 * wrapped in a further SPMException.
	 */
	public void setStatusForImport(String id, int status)
			throws SPMException
	{
    try {
    	Importer entry= getImportEntryForId(id);
    	entry.setStatus(status);
      store(entry);
    }
    catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    }
  }

	public void setLastRunForImport(String id, Date lastRun)
			throws SPMException
	{
    try {
    	// The Timestamp keeps the same millisecond value as lastRun, and a null lastRun fails here
    	// before any lookup.
    	Timestamp timeStamp =
    		new Timestamp(lastRun.getTime());
    	Importer entry= getImportEntryForId(id);
    	entry.setLastRun(timeStamp);
      store(entry);
    }
    catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    }
  }

	/**
	 * Both fields are changed before a single store, so one write covers the two updates.
	 */
	public void setStatusAndRunDateForImport(String id, Date lastRun, int status)
			throws SPMException
	{
    try {
    	Timestamp timeStamp =
    		new Timestamp(lastRun.getTime());
    	Importer entry= getImportEntryForId(id);
    	entry.setLastRun(timeStamp);
    	entry.setStatus(status);
      store(entry);
    }
    catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    }
  }

	public String getLastRunDateFormatString()
	{
		return getDateFormatString();
	}

  /**
   * Supplies only the importer's project id as the scope for the inherited name rule.
   */
  @Override
  protected Map getNameScopeRule(LabeledEntity labeled)
  {
    Map props = new HashMap();
    Importer importer = (Importer) labeled;
    props.put("projectid", importer.getProjectId());
    return props;
  }

}
