package com.ralnoro.solutions.hcm.core.security.filter;

import java.util.List;

/**
 * This is a general interface and provides the list of members.
 *
 */
public interface MemberUtilInterface {
   /**
   * <p/>
   * <b> Get Member list </b>
   * <p>
   * Returns the member list for which the user has access
   *
   * @param userId, The userId of user researcher
   * @param hier_cd hierarchy code
   * @param tableName, The name of the table
   * @param colName column name
   * @return members list <code>List</code> containing Members
   * @throws Exception containing an exception
   */
   public List getMemberList(String userId, String hier_cd, String tableName, String colName)
           throws Exception;
    /**
    * <p/>
    * <b> Get SQL String </b>
    * <p>
    * This method is intended to return the "SQL Filter" including a table alias that can be used to "Inject" into queries
    *   The hierarchy_code needs to be provided to ensure we get the right SQL filter (because the "security owner" may have more than 1 "Hier_Code" or "Secuity Scheme")
    *   which they can be a member of.
    *
    * @param userId, The userId of user researcher
    * @param alias, The Alias for the requested SQL Snippet
    * @return correct sql <code>String<code>
    * @throws Exception containing an exception
    */
   public String getOrSql(String userId, String alias) throws Exception;
    /**
    * <p/>
    * <b> Get SQL String </b>
    * <p/>
    * This method is intended to return the "SQL Filter" including a table alias that can be used to "Inject" into queries
    *   The hierarchy_code needs to be provided to ensure we get the right SQL filter (because the "security owner" may have more than 1 "Hier_Code" or "Secuity Scheme")
    *   which they can be a member of.
    *
    * @param userId, The userId of user researcher
    * @param alias, The Alias for the requested SQL Snippet
    * @return correct sql <code>String</code>
    * @throws Exception containing an exception
    */
   public String getOrSql(String userId, String alias, String dataType) throws Exception;   
}
