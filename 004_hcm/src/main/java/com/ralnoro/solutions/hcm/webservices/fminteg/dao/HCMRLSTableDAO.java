package com.ralnoro.solutions.hcm.webservices.fminteg.dao;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webservices.fminteg.client.HCMFMWebServiceException;
import com.ralnoro.solutions.hcm.webservices.fminteg.client.Utils;

import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.core.simple.SimpleJdbcInsert;
import org.springframework.jdbc.core.simple.SimpleJdbcTemplate;

/**
 * DAO class that is associates HCM-Financial Management reporting tables and views with sas row level
 * security.  This basic association is sufficient for cdf to be able to
 * visualize them.
 */
public final class HCMRLSTableDAO {

  /**
   * Instance logger, as in HCMMetaTableDAO.
   */
  private final LoggerInterface logger = HcmCoreUtil.getLogger(HCMRLSTableDAO.class.getName());
  private SimpleJdbcTemplate simpleJdbcTemplate;
  /**
   * Set only by setDataSource; insert and delete need that call first.
   */
  private SimpleJdbcInsert insertRecord;

    public HCMRLSTableDAO()
    {
    }

    public void setDataSource(DataSource dataSource)
    {
        simpleJdbcTemplate = new SimpleJdbcTemplate(dataSource);
        // Generated key column is RLS_ID, so the id is left out of the inserted parameters.
        insertRecord = new SimpleJdbcInsert(dataSource).withTableName(PersistenceConstants.SASRLSConstants.SAS_ROWLEVELSECURITY.toString()).usingGeneratedKeyColumns(PersistenceConstants.SASRLSConstants.RLS_ID.toString());
    }

    /**
     * Inserts metadata which is always the same as a record into the row level security table.
     *
     * @param tableToAdd table name to be added
     */
    public void insert(String tableToAdd)
    {
      // clean out any pre-existing rows
      delete(tableToAdd);

      // Looked up after the delete, so a missing admin role throws having already removed the old
      // rows for this table.
      String adminRole = getAdminRole();

      // put in updated data

      Map<String, Object> parameters = new HashMap<String, Object>();
      // One row grants the admin role ("R" identity) a table-wide ("T") filter with "*" for
      // column, operator, value and data type.
      parameters.put(PersistenceConstants.SASRLSConstants.FILTER_TYPE.toString(), "T");
      parameters.put(PersistenceConstants.SASRLSConstants.IDENTITY_TYPE.toString(), "R");
      parameters.put(PersistenceConstants.SASRLSConstants.ACTOR_NAME.toString(), adminRole);
      parameters.put(PersistenceConstants.SASRLSConstants.RLS_TABLE_NAME.toString(), tableToAdd);
      parameters.put(PersistenceConstants.SASRLSConstants.RLS_COLUMN_NAME.toString(), "*");
      parameters.put(PersistenceConstants.SASRLSConstants.OPERATOR.toString(), "*");
      parameters.put(PersistenceConstants.SASRLSConstants.VALUE.toString(), "*");
      parameters.put(PersistenceConstants.SASRLSConstants.RLS_DATA_TYPE.toString(), "*");

      // Delete and insert are separate statements, so insert keeps at most one row per table name
      // only if it is called serially.
      insertRecord.execute(parameters);

      logger.debug("Added entry for " + tableToAdd + " in " + PersistenceConstants.SASRLSConstants.SAS_ROWLEVELSECURITY.toString());
    }

    /**
     * Deletes each record from the table that matches the given table name.
     *
     * @param tableToRemove table name to be removed
     */
    public void delete(String tableToRemove) {

        // Bind parameter keeps the table name out of the SQL text.
        simpleJdbcTemplate.update("DELETE FROM " + PersistenceConstants.SASRLSConstants.SAS_ROWLEVELSECURITY.toString() + " WHERE " + PersistenceConstants.SASRLSConstants.RLS_TABLE_NAME.toString() + " = ?", tableToRemove);
        logger.debug("Removed entry for " + tableToRemove + " from " + PersistenceConstants.SASRLSConstants.SAS_ROWLEVELSECURITY.toString());
    }

    private String getAdminRole()
    {
      // Read on every insert, so a config change applies to the next insert.
      String adminRole = ConfigurationUtility.getPropertyValue("HCMAdministrator");

      // An empty role name is rejected as well as a missing one, so no row is written with a blank
      // actor.
      if (Utils.isNullOrEmpty(adminRole))
          throw new HCMFMWebServiceException("could not look up admin role name from config");

      return adminRole;
    }
}
