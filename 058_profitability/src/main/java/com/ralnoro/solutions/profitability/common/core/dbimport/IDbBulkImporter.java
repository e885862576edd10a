/*
 * Contract for one import session: beforeImport(type) prepares resources and the target table,
 * addRowToDatabase is called once per row, and finishImport loads the collected rows. The two load
 * methods supply lookup maps read from the database.
 */
package com.ralnoro.solutions.profitability.common.core.dbimport;

import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;

import java.util.ArrayList;
import java.util.HashMap;

public interface IDbBulkImporter {

  /**
   * The type is one of the ImportIntoTableType constants.
   */
  public void beforeImport(int type) throws ProfitabilityManagementException;
  public void finishImport()throws ProfitabilityManagementException;
  public String getAssociationTableFullName();
  public StringBuilder getSuccessMessage();
  public int getImportIntoTableType();
  public String getRuleTableFullName();
  /*
   * Description: Add Rows to Database
   * 
   * @param vals				the values to be added
   */
  public void addRowToDatabase(ArrayList vals)throws ProfitabilityManagementException;
  public HashMap loadBehaviorAssignmentMap() throws ProfitabilityManagementException;
  public HashMap loadRuleKeyMap() throws ProfitabilityManagementException;

}
