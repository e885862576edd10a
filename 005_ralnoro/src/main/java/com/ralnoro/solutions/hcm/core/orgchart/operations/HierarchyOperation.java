/*
 * Reads rows of the HIERARCHY table into Hierarchy objects on top of SqlTableOperation.
 * getHierarchies puts the hierarchy code into a key map and passes it to the inherited queryUsing.
 * decode maps a single result row to a Hierarchy, and the table name carries the sassdm schema
 * prefix.
 */
package com.ralnoro.solutions.hcm.core.orgchart.operations;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.operations.SqlTableOperation;
import com.ralnoro.solutions.hcm.core.orgchart.domain.Hierarchy;
import com.ralnoro.solutions.hcm.core.persistence.PersistentObject;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HierarchyOperation extends SqlTableOperation {
  
  public HierarchyOperation (String name) {
    super(name, "HIERARCHY");
  }

  public List getHierarchies(String hierarchy_cd) throws HCMCoreException {
    HashMap keys = new HashMap();
    // The map key is the column name to match, so only rows whose Hierarchy_cd equals the argument
    // are returned.
    keys.put("Hierarchy_cd",hierarchy_cd);

    return queryUsing(keys);
  }

  protected List getAttributes() throws HCMCoreException {
    return new ArrayList();
  }

  protected List getKeyFields() {
    return null;
  }
  
  protected Map getProperties(PersistentObject object) {
      return null;
  }
  
  /* The table name is qualified with the schema (sassdm) name.
   */
    protected String getTableName() {
        return  new StringBuffer().append("sassdm.").append(getRawTableName()).toString();
    }

  protected PersistentObject decode(ResultSet rs) throws HCMCoreException {
    try {
      Hierarchy result = new Hierarchy();

      // Columns are read by name, so the select must expose Hierarchy_RK, Revision and
      // Hierarchy_CD.
      result.setHierarchy_RK(rs.getInt("Hierarchy_RK"));
      result.setRevision(rs.getInt("Revision"));
      result.setHierarchy_cd(rs.getString("Hierarchy_CD"));

      return result;
    } catch (SQLException e) {
      HCMCoreException exc = new HCMCoreException("SQLException @HierarchyOperation.decode()");
      // Keeping the SQLException as the cause preserves the JDBC error and its stack trace behind
      // the HCMCoreException that callers catch.
      exc.initCause(e);
      throw exc;
    }
  }
}
