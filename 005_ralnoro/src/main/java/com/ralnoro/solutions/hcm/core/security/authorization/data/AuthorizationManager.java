/*
 * Stores and reads action-level permissions for named identities, plus the catalogue of modules
 * and their actions, through plain JDBC against SAS_ACTIONLEVELSECURITY, SAS_MODULEACTIONS and
 * SAS_MODULES. Each method that touches the database gets its own connection from the
 * ConnectionFactoryImpl singleton and closes it in a finally block, so no connection state is
 * shared between calls. The two batch writers turn off auto-commit and commit only when the summed
 * batch counts equal the number of rows they meant to write; otherwise a rollback in finally
 * discards the work. Most database failures are logged and rethrown wrapped in HCMCoreException,
 * and permission lookups for an identity go to IdentityHelper instead of SQL.
 */
package com.ralnoro.solutions.hcm.core.security.authorization.data;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.authorization.model.ActionDTO;
import com.ralnoro.solutions.hcm.core.security.authorization.model.IdentityDTO;
import com.ralnoro.solutions.hcm.core.security.authorization.model.ModuleActionDTO;
import com.ralnoro.solutions.hcm.core.security.authorization.util.IdentityHelper;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactory;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.security.util.SecurityUtil;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Implements Authorization with no instance fields, so one instance can serve concurrent callers;
 * only persistIdentityAuthorization adds locking of its own.
 */
public class AuthorizationManager implements Authorization {
   private static final LoggerInterface logger = HcmCoreUtil.getLogger(AuthorizationManager.class.getName());

   /**
    * Replaces every stored permission of one identity with the non-inherited entries of dtos, as
    * one transaction. Returns the number of rows inserted, or 0 when an argument is null or the
    * insert count falls short and nothing is committed.
    */
   public int persistIdentityAuthorization(String identityName, String identityType, ActionDTO[] dtos) throws HCMCoreException {
      Connection con = null;
      int rows = 0;
      if (dtos != null && identityName != null && identityType != null) {
         try {
            // Locking on the class object keeps two calls of this method in one JVM from
            // interleaving their delete and insert steps or their id ranges.
            synchronized(AuthorizationManager.class) {
               // create st
               ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
               con = factory.getConnection();
               // With auto-commit off, the delete and the inserts below become visible together at
               // commit, or not at all.
               con.setAutoCommit(false);
               // delete existing permissions
               PreparedStatement deleteSt = con.prepareStatement(getDeleteIdentityPermissionsSql());
               // This delete matches identity type upper-cased, as the inserts store it.
               deleteSt.setString(1, identityName);
               deleteSt.setString(2, identityType.toUpperCase());
               deleteSt.executeUpdate();
               PreparedStatement st = con.prepareStatement(getInsertIdentityPermissionsSql());
               // loop
               int rowToBeAddedCount = 0;
               // Ids for the new rows are consecutive from this starting value: if it is 100 and
               // three entries qualify, they get 100, 101 and 102.
               int als_id = SecurityUtil.generateId("SAS_ACTIONLEVELSECURITY", "ALS_ID");
               for (int i = 0; i < dtos.length; ++i) {
                  // Null entries and inherited permissions are not stored, so they count toward
                  // neither the batch nor rowToBeAddedCount.
                  if (dtos[i] != null && !dtos[i].isInherited()) {
                     // The stored code is derived from isGranted, 1 for granted and 0 otherwise,
                     // and is written back onto the caller's DTO as a side effect.
                     if (dtos[i].isGranted()) {
                        dtos[i].setSecurityCd(1);
                     } else {
                        dtos[i].setSecurityCd(0);
                     }
                     // add insert statements to st
                     st.setInt(1, als_id);
                     st.setString(2, identityType.toUpperCase());
                     st.setString(3, dtos[i].getActionId());
                     st.setString(4, identityName);
                     st.setInt(5, dtos[i].getModule());
                     st.setInt(6, dtos[i].getSecurityCd());
                     st.addBatch();
                     ++rowToBeAddedCount;
                     ++als_id;
                  }
               }

               // execute st
               int[] execBatchResults = st.executeBatch();
               // Each batch entry reports its own update count, and the sum is compared with the
               // number of entries queued. For example, three inserts reporting 1 each give 3,
               // which matches, so the work commits.
               if (execBatchResults != null) {
                  // calculate rows
                  for (int i = 0; i < execBatchResults.length; ++i) {
                     rows += execBatchResults[i];
                  }
                  logger.error("No. of rows added = " + rows);
                  if (rows == rowToBeAddedCount) {
                     con.commit();
                  } else {
                     // A mismatch leaves the transaction uncommitted; the rollback in finally then
                     // restores the old permissions, and the caller sees 0.
                     rows = 0;
                  }
               }

            }
         } catch (SQLException ex) {
            logger.error(ex.getMessage(), ex);
            throw new HCMCoreException(ex.getMessage(), ex);
         } finally {
            // close con

            try {
               if (con != null && !con.isClosed()) {
                  // After a successful commit this rollback has nothing to undo; on a mismatch or
                  // an exception it discards the delete and the inserts before the connection
                  // closes.
                  con.rollback();
                  con.close();
               }
            } catch (SQLException ex) {
               logger.error(ex.getMessage(), ex);
               throw new HCMCoreException(ex.getMessage(), ex);
            }
         }
      }

      return rows;
   }

   /**
    * Selects all rows of one identity by exact actor name and identity type, with no module or
    * action filter.
    */
   private String getDeleteIdentityPermissionsSql() {
      StringBuffer deleteSql = new StringBuffer(" DELETE FROM sas_actionlevelsecurity ");
      deleteSql.append(" WHERE actor_nm = ? AND identity_type = ?");
      logger.debug(deleteSql.toString());
      return deleteSql.toString();
   }

   /**
    * Column order here fixes the parameter indexes 1 to 6 set in persistIdentityAuthorization.
    */
   private String getInsertIdentityPermissionsSql() {
      StringBuffer buf = new StringBuffer("INSERT INTO SAS_ACTIONLEVELSECURITY (ALS_ID,IDENTITY_TYPE,ACTION_ID,ACTOR_NM,MODULE_ID,SECURITY_CD) VALUES (");
      buf.append("?,?,?,?,?,?").append(')');
      logger.debug(buf.toString());
      return buf.toString();
   }

   /**
    * Deletes the single permission of one identity for one module action and returns the rows
    * removed, or 0 without a query when a string argument is null. Identity type is compared
    * upper-cased on both sides, while actor name must match exactly.
    */
   public int removeAuthorization(String identityName, String identityType, int module, String actionId) throws HCMCoreException {
      Connection con = null;
      int rows = 0;
      if (identityName != null && identityType != null && actionId != null) {
         try {
            ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
            con = factory.getConnection();

            StringBuffer buf = new StringBuffer("DELETE FROM SAS_ACTIONLEVELSECURITY WHERE Upper(IDENTITY_TYPE) = ?");
            buf.append(" AND ACTOR_NM = ?");
            buf.append(" AND MODULE_ID = ?");
            buf.append(" AND ACTION_ID = ?");
            logger.debug(buf.toString());

            PreparedStatement st = con.prepareStatement(buf.toString());
            st.setString(1, identityType.toUpperCase());
            st.setString(2, identityName);
            st.setInt(3, module);
            st.setString(4, actionId);
            rows = st.executeUpdate();
         } catch (SQLException ex) {
            logger.error(ex.getMessage(), ex);
            throw new HCMCoreException(ex.getMessage(), ex);
         } finally {
            // close con

            try {
               if (con != null && !con.isClosed()) {
                  con.close();
               }
            } catch (SQLException ex) {
               logger.error(ex.getMessage(), ex);
               throw new HCMCoreException(ex.getMessage(), ex);
            }
         }

      }

      return rows;
   }

   /**
    * Sets the security code of one stored permission. Both identityType
    * and name are matched case-insensitively. Returns the rows updated, or 0 when an argument
    * is null.
    */
   public int modifyAuthorizationNew(String identityType, String name, ActionDTO dtos) throws HCMCoreException {
      Connection con = null;
      int rows = 0;
      if (name != null && identityType != null && dtos != null) {
         try {
            ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
            con = factory.getConnection();
            // The security code is taken from the DTO as given; unlike
            // persistIdentityAuthorization, it is not recomputed from isGranted.
            int module = dtos.getModule();
            int permission = dtos.getSecurityCd();

            StringBuffer buf = new StringBuffer("UPDATE SAS_ACTIONLEVELSECURITY SET SECURITY_CD = ?");
            buf.append(" WHERE Upper(IDENTITY_TYPE) = ?");
            buf.append(" AND Upper(ACTOR_NM) = ?");
            buf.append(" AND MODULE_ID = ?");
            buf.append(" AND ACTION_ID = ?");
            logger.debug(buf.toString());

            PreparedStatement batchUpdateStatementObj = con.prepareStatement(buf.toString());
            batchUpdateStatementObj.setInt(1, permission);
            batchUpdateStatementObj.setString(2, identityType.toUpperCase());
            batchUpdateStatementObj.setString(3, name.toUpperCase());
            batchUpdateStatementObj.setInt(4, module);
            batchUpdateStatementObj.setString(5, dtos.getActionId());
            rows = batchUpdateStatementObj.executeUpdate();
         } catch (SQLException ex) {
            logger.error(ex.getMessage(), ex);
            throw new HCMCoreException(ex.getMessage(), ex);
         } finally {
            // close con
            try {
               if (con != null && !con.isClosed()) {
                  con.close();
               }
            } catch (SQLException ex) {
               logger.error(ex.getMessage(), ex);
               throw new HCMCoreException(ex.getMessage(), ex);
            }
         }
      }
      return rows;
   }

   /**
    * Returns the identity's permissions as an array in the order the helper's map yields its
    * values. A null SecurityDTO throws at once; idto and useCache are passed through unchanged.
    */
   public ActionDTO[] getAllActionsForIdentity(SecurityDTO dto, IdentityDTO idto, boolean useCache) throws HCMCoreException {
      if (dto == null) {
         throw new HCMCoreException("Security DTO is required to get the permissions...");
      } else {
         // hit helper
         Map<String, ActionDTO> actionMap = IdentityHelper.getPermissions(dto.getSci(), idto, useCache);
         Collection<ActionDTO> allDtos = actionMap.values();
         // Presizing the array lets toArray fill it in place instead of allocating a new one.
         ActionDTO[] dtos = new ActionDTO[allDtos.size()];
         dtos = allDtos.toArray(dtos);
         return dtos;
      }
   }

   /**
    * Lists every identity that has a stored permission row for one module action, as raw
    * IdentityDTO objects, each carrying a single ActionDTO built from that row. An empty list
    * means no rows matched.
    */
   public List getAllAuthorizedActionsForModuleNew(int module, String action)
      throws HCMCoreException {
      Connection con = null;
      ResultSet rs = null;
      List authorizedActions = new ArrayList();

      try {
         try {

            ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
            con = factory.getConnection();

            StringBuffer buf = new StringBuffer("SELECT * FROM SAS_ACTIONLEVELSECURITY WHERE MODULE_ID = ?");

            buf.append(" AND ACTION_ID = ?");

            PreparedStatement st = con.prepareStatement(buf.toString());
            st.setInt(1, module);
            st.setString(2, action);
            rs = st.executeQuery();

            while (rs.next()) {
               int permission = rs.getInt("SECURITY_CD");
               String identityType = rs.getString("IDENTITY_TYPE");
               String name = rs.getString("ACTOR_NM");
               IdentityDTO identity = new IdentityDTO();
               // Type letters are matched case-insensitively: U marks a person, G a group and R a
               // role. Any other value leaves all three flags unset but still adds the identity.
               // For example, a row with type "g", name "admins" and code 0 yields a group
               // identity whose action is not granted.
               if ("U".equalsIgnoreCase(identityType)) {
                  identity.setPerson(true);
               } else if ("G".equalsIgnoreCase(identityType)) {
                  identity.setGroup(true);
               } else if ("R".equalsIgnoreCase(identityType)) {
                  identity.setRole(true);
               }

               identity.setName(name);
               ActionDTO dto = new ActionDTO();
               // The permission table holds no action name, so the id passed in doubles as the
               // name.
               String actionId = action;
               dto.setActionId(actionId);
               dto.setActionName(actionId);
               dto.setModule(module);
               dto.setSecurityCd(permission);
               // Only a code of exactly 1 counts as granted; 0 or any other value is denied.
               if (permission == 1) {
                  dto.setGranted(true);
               } else {
                  dto.setGranted(false);
               }

               // Rows read straight from this table are direct grants, hence never marked
               // inherited.
               dto.setInherited(false);
               identity.setActionDTO(dto);
               authorizedActions.add(identity);
               logger.debug(dto.toString());
            }
         } catch (Exception ex) {
            logger.error(ex.getMessage(), ex);
            throw new HCMCoreException(ex.getMessage(), ex);
         }
      } finally {

         try {
            if (rs != null) {
               rs.close();
            }

            if (con != null && !con.isClosed()) {
               con.close();
            }
         } catch (Exception ex) {
            logger.error(ex.getMessage(), ex);
            throw new HCMCoreException(ex.getMessage(), ex);
         }
      }
      return authorizedActions;
   }
   /**
    * Returns one ModuleActionDTO per joined row, so a module with three actions appears three
    * times with the same module fields.
    */
   public List getAllModuleActions() throws HCMCoreException {
      List list = new ArrayList();
      Connection con = null;
      ResultSet rs = null;
      int moduleId = 0;
      ModuleActionDTO dto = null;
      try {
         ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
         con = factory.getConnection();

         StringBuffer buf = new StringBuffer(
            "SELECT M.MODULE_ID, M.MODULE_NM, M.MODULE_DESC, A.ACTION_ID, A.ACTION_NM, A.ACTION_DESC, A.SECURITY_CD, A.ACTION_IMG, M.IS_CUSTOM, M.PARENT_MODULE");
         // The left outer join keeps modules that have no actions. For them the action columns are
         // null, and getString returns null while getInt returns 0. Rows come ordered by module
         // id, parent module and action id.
         buf.append(
            " FROM `SAS_MODULES` M LEFT OUTER JOIN SAS_MODULEACTIONS A ON M.MODULE_ID=A.MODULE_ID ORDER BY M.MODULE_ID, M.PARENT_MODULE, A.ACTION_ID");
         logger.debug(buf.toString());
         Statement st = con.createStatement();
         rs = st.executeQuery(buf.toString());

         while (rs.next()) {
            dto = new ModuleActionDTO();
            moduleId = rs.getInt("MODULE_ID");
            String moduleName = rs.getString("MODULE_NM");
            String moduleDesc = rs.getString("MODULE_DESC");
            String actionName = rs.getString("ACTION_NM");
            String actionDesc = rs.getString("ACTION_DESC");
            int securityCd = rs.getInt("SECURITY_CD");
            int isCustom = rs.getInt("IS_CUSTOM");
            int parentModule = rs.getInt("PARENT_MODULE");
            String image = rs.getString("ACTION_IMG");
            String actionId = rs.getString("ACTION_ID");
            dto.setModuleId(moduleId);
            dto.setModuleName(moduleName);
            dto.setModuleDesc(moduleDesc);
            dto.setActionName(actionName);
            dto.setActionDesc(actionDesc);
            dto.setSecurityCd(securityCd);
            dto.setIsCustom(isCustom);
            dto.setActionId(actionId);
            dto.setImage(image);
            dto.setParentModule(parentModule);
            logger.debug(dto.toString());
            list.add(dto);
         }
      } catch (Exception ex) {
         logger.error(ex.getMessage(), ex);
         throw new HCMCoreException(ex.getMessage(), ex);
      } finally {
         try {
            if (rs != null) {
               rs.close();
            }

            if (con != null && !con.isClosed()) {
               con.close();
            }
         } catch (Exception ex) {
            logger.error(ex.getMessage(), ex);
            throw new HCMCoreException(ex.getMessage(), ex);
         }
      }
      return list;
   }

   /**
    * Returns the actions defined for one module as ActionDTO objects carrying id, module, name,
    * description and code. The list is empty when the module has none.
    */
   public List getModuleActions(int moduleId) throws HCMCoreException {
      List list = new ArrayList();
      Connection con = null;
      ResultSet rs = null;
      ActionDTO dto = null;
      try {
         ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
         con = factory.getConnection();

         StringBuffer buff =
            new StringBuffer("SELECT ACTION_ID, MODULE_ID, ACTION_NM, ACTION_DESC, SECURITY_CD ");
         buff.append("FROM SAS_MODULEACTIONS WHERE MODULE_ID=");
         buff.append(moduleId);
         logger.debug(buff.toString());
         Statement st = con.createStatement();
         rs = st.executeQuery(buff.toString());

         while (rs.next()) {
            dto = new ActionDTO();
            String actionId = rs.getString("ACTION_ID");
            // The parameter is overwritten with each row's value, which equals the filter value
            // because the query selects on it.
            moduleId = rs.getInt("MODULE_ID");
            String actionName = rs.getString("ACTION_NM");
            String actionDesc = rs.getString("ACTION_DESC");
            int securityCd = rs.getInt("SECURITY_CD");
            dto.setActionId(actionId);
            dto.setModule(moduleId);
            dto.setActionName(actionName);
            dto.setActionDesc(actionDesc);
            dto.setSecurityCd(securityCd);
            logger.debug(dto.toString());
            list.add(dto);
         }
      } catch (Exception ex) {
         logger.error(ex.getMessage(), ex);
         throw new HCMCoreException(ex.getMessage(), ex);
      } finally {
         try {
            if (rs != null) {
               rs.close();
            }

            if (con != null && !con.isClosed()) {
               con.close();
            }
         } catch (Exception ex) {
            logger.error(ex.getMessage(), ex);
            throw new HCMCoreException(ex.getMessage(), ex);
         }
      }
      return list;
   }

   /**
    * The security code column is fixed at the literal 1 for every added action, leaving four
    * placeholders: action id, module, name and description.
    */
   private String getSqlForAddingCustomObject() {
      StringBuffer buff = new StringBuffer("INSERT INTO SAS_MODULEACTIONS ");
      buff.append("(ACTION_ID, MODULE_ID, ACTION_NM, ACTION_DESC, SECURITY_CD) VALUES (");
      buff.append("?,?,?,?,");
      buff.append(1).append(" ) ");
      logger.debug(buff.toString());
      return buff.toString();
   }

   /**
    * Renames existing actions and adds new ones in one transaction, and returns the total rows
    * affected. It returns 0 when the counts do not add up or a batch fails. Both lists must be
    * non-null, because each is iterated directly.
    */
   public int updateCustomObjects(List<ActionDTO> objectsTobeUpdated,
                                  List<ActionDTO> objectsTobeAdded) throws HCMCoreException {
      Connection con = null;
      int rows = 0;
      try {
         // create st
         ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
         con = factory.getConnection();
         con.setAutoCommit(false);

         // create query
         StringBuffer buff = new StringBuffer(" UPDATE SAS_MODULEACTIONS SET ACTION_NM = ?");
         buff.append(", ACTION_DESC = ?");
         buff.append(" WHERE ACTION_ID = ?");
         logger.debug(buff.toString());
         PreparedStatement statement = con.prepareStatement(buff.toString());

         // update objects
         for (ActionDTO dto : objectsTobeUpdated) {
            if (dto != null) {
               // add query to batch
               statement.setString(1, dto.getActionName());
               statement.setString(2, dto.getActionDesc());
               statement.setString(3, dto.getActionId());
               statement.addBatch();
            }
         }
         // add objects
         PreparedStatement addStatement = con.prepareStatement(getSqlForAddingCustomObject());
         for (ActionDTO actionDTO : objectsTobeAdded) {
            if (actionDTO != null) {
               addStatement.setString(1, actionDTO.getActionId());
               addStatement.setInt(2, actionDTO.getModule());
               addStatement.setString(3, actionDTO.getActionName());
               addStatement.setString(4, actionDTO.getActionDesc());
               addStatement.addBatch();
            }
         }

         // The update batch runs before the insert batch, so an entry in both lists is renamed
         // first and then inserted.
         int[] execBatchResults = statement.executeBatch();
         int[] addBatchResults = addStatement.executeBatch();
         if (execBatchResults != null && addBatchResults != null) {
            for (int i = 0; i < execBatchResults.length; ++i) {
            // calculate rows
               rows += execBatchResults[i];
            }
            for (int i = 0; i < addBatchResults.length; ++i) {
               rows += addBatchResults[i];
            }

            logger.debug("Number of Custom Objects persisted = " + rows);

            // check rows
            if (rows == objectsTobeAdded.size() + objectsTobeUpdated.size()) {
               con.commit();
            } else {
               logger.debug("Updates to custom objects are not comitted");
               rows = 0;
            }
         }
      } catch (BatchUpdateException ex) {
         logger.error(ex.getMessage(), ex);
         rows = 0;
      } catch (SQLException ex) {
         logger.error(ex.getMessage(), ex);
         throw new HCMCoreException(ex.getMessage(), ex);
      } finally {
         // close con
         try {
            if (con != null && !con.isClosed()) {
               con.rollback();
               con.close();
            }
         } catch (SQLException ex) {
            logger.error(ex.getMessage(), ex);
            throw new HCMCoreException(ex.getMessage(), ex);
         }
      }

      return rows;
   }

   /**
    * Removes a custom action and every permission row that refers to it, comparing ids upper-cased
    * on both sides. Returns only the count from SAS_MODULEACTIONS; permission rows removed are not
    * counted, and a null id returns 0 without a query.
    */
   public int deleteCustomObject(String actionId) throws HCMCoreException {
      int rowsDeleted = 0;
      if (actionId != null) {
         Connection con = null;
         try {
            // create st
            ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
            con = factory.getConnection();
            con.setAutoCommit(false);

            // delete object
            StringBuffer deleteRowQuery =
               new StringBuffer("DELETE FROM SAS_MODULEACTIONS WHERE UPPER(ACTION_ID) = ?");
            PreparedStatement deleteRowStatement = con.prepareStatement(deleteRowQuery.toString());
            deleteRowStatement.setString(1, actionId.toUpperCase());
            logger.debug(deleteRowQuery.toString());

            StringBuffer deleteALSRowQuery =
               new StringBuffer("DELETE FROM SAS_ACTIONLEVELSECURITY WHERE UPPER(ACTION_ID) = ?");
            PreparedStatement deleteALSRowStatement = con.prepareStatement(deleteALSRowQuery.toString());
            deleteALSRowStatement.setString(1, actionId.toUpperCase());
            logger.debug(deleteALSRowQuery.toString());


            rowsDeleted = deleteRowStatement.executeUpdate();
            deleteALSRowStatement.executeUpdate();

            logger.debug("No. of Custom Object(s) Deleted = " + rowsDeleted);
            // Both deletes commit together here; an exception before this point skips the commit,
            // and the failure is rethrown as HCMCoreException.
            con.commit();
         } catch (Exception ex) {
            logger.error(ex.getMessage(), ex);
            throw new HCMCoreException(ex.getMessage(), ex);
         } finally {
            // close con
            try {
               if (con != null && !con.isClosed()) {
                  con.close();
               }
            } catch (Exception ex) {
               logger.error(ex.getMessage(), ex);
               throw new HCMCoreException(ex.getMessage(), ex);
            }
         }
      }
      return rowsDeleted;
   }
}
