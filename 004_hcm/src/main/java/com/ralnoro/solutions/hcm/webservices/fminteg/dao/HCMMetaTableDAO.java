package com.ralnoro.solutions.hcm.webservices.fminteg.dao;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.core.simple.SimpleJdbcInsert;
import org.springframework.jdbc.core.simple.SimpleJdbcTemplate;

/**
 * Helper class that associates HCM-Financial Management reporting tables and views with the
 * sas meta data.  These associations will enable the cdf to preview the tables for reports
 * and basic model measure information and dimension definitions
 */
public final class HCMMetaTableDAO {

  /**
   * Instance logger, so each DAO instance looks up its own logger.
   */
  private final LoggerInterface logger = HcmCoreUtil.getLogger(HCMMetaTableDAO.class.getName());
  /**
   * Both fields stay null until setDataSource is called, so insert and delete throw
   * NullPointerException before that.
   */
  private SimpleJdbcTemplate simpleJdbcTemplate;
  private SimpleJdbcInsert insertRecord;
  
  /**
   * Every inserted row gets this same description, whatever the table.
   */
  private static final String description = "HCM-FM Planning report view";

    public HCMMetaTableDAO()
    {
    }

    public void setDataSource(DataSource dataSource)
    {
        simpleJdbcTemplate = new SimpleJdbcTemplate(dataSource);
        // Insert builder targets the meta table and reads back its generated id column, so the id
        // is never supplied in the parameters.
        insertRecord = new SimpleJdbcInsert(dataSource).withTableName(PersistenceConstants.SASMetaTableConstants.HCM_META_TABLE_TABLE.toString()).usingGeneratedKeyColumns(PersistenceConstants.SASMetaTableConstants.META_TABLE_TABLE_ID.toString());
    }

    /**
     * Inserts metadata which is always the same as a record into the SAS table of tables.
     *
     * @param tableToAdd  an equivalent of table.
     */
    public void insert(String tableToAdd)
    {
      // clean out any pre-existing rows
      delete(tableToAdd);

      // put in updated data
      Map<String, Object> parameters = new HashMap<String, Object>();
      // Flag values are fixed: not master, history, hidden or geo, build order 1, with formats in
      // use.
      parameters.put(PersistenceConstants.SASMetaTableConstants.META_TABLE_TABLE_NAME.toString(), tableToAdd);
      parameters.put(PersistenceConstants.SASMetaTableConstants.META_TABLE_DESCRIPTION.toString(), description);
      parameters.put(PersistenceConstants.SASMetaTableConstants.META_TABLE_IS_MASTER.toString(), 0);
      parameters.put(PersistenceConstants.SASMetaTableConstants.META_TABLE_IS_HISTORY.toString(), 0);
      parameters.put(PersistenceConstants.SASMetaTableConstants.META_TABLE_IS_HIDDEN.toString(), 0);
      parameters.put(PersistenceConstants.SASMetaTableConstants.META_TABLE_IS_GEO.toString(), 0);
      parameters.put(PersistenceConstants.SASMetaTableConstants.META_TABLE_BLD_ORDER.toString(), 1);
      parameters.put(PersistenceConstants.SASMetaTableConstants.META_TABLE_USEFMT.toString(), 1);
      
      // Runs after the delete without a transaction in this method, so a failed insert leaves the
      // table with no row for this table name.
      insertRecord.execute(parameters);

      logger.debug("Added entry for " + tableToAdd + " in " + PersistenceConstants.SASMetaTableConstants.HCM_META_TABLE_TABLE.toString());
    }

    /**
     * Deletes the records from the list of SAS tables that match the given table name.
     *
     * @param tableToRemove table to be removed.
     */
    public void delete(String tableToRemove) {

        // Table name is passed as a bind parameter, so quotes in it do not break the statement;
        // deleting a name with no rows is a no-op.
        simpleJdbcTemplate.update("DELETE FROM " + PersistenceConstants.SASMetaTableConstants.HCM_META_TABLE_TABLE.toString() + " WHERE " + PersistenceConstants.SASMetaTableConstants.META_TABLE_TABLE_NAME.toString() + " = ?", tableToRemove);
        logger.debug("Removed entry for " + tableToRemove + " from " + PersistenceConstants.SASMetaTableConstants.HCM_META_TABLE_TABLE.toString());
    }
}
