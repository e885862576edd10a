package com.ralnoro.solutions.profitability.common.core.dbimport;

/**
 * Class ImportIntoTableType
 * 
 * Description: identifiers of the tables an import can target
 * 
 */

public class ImportIntoTableType {

  /**
   * Callers pass these int constants; the private constructor means no instances are ever created.
   */
  public static final int NONE = 0;
  public static final int AssignmentRuleTable = 1;
  public static final int BehaviorAssignmentTable = 2;

  private int id;

  private ImportIntoTableType(int id) {
    this.id = id;
  }

  public int getId() {
    return id;
  }

}
