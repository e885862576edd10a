package com.ralnoro.solutions.profitability.common.core.utils.auditTrail;

/**
 * Ids run from MODEL = 1 to REPORTLAYOUT = 9 with no gaps; a new type should take an unused
 * number.
 */
public class AuditTrailItemType {
  /**
   * Behavior type assignment item type id
   */
  public static final int BEHAVIORASSIGNMENT = 2;
  /**
   * Assignment Rule item type id
   */
  public static final int ASSIGNMENTRULE = 3;
  /**
   * DetailReport item id
   */
  public static final int DETAILREPORT = 4;
  /**
   * SummaryReport item id
   */
  public static final int SUMMARYREPORT = 5;
  /**
   * TransactionTableGroup item id
   */
  public static final int TRANSACTIONTABLEGROUP = 6;
  /**
   * TransactionTable item id
   */
  public static final int TRANSACTIONTABLE = 7;
  
  /**
   * Report hierarchy item type id.
   */
  public static final int REPORTHIERARCHY = 8;
  
  /**
   * Report layout item type id.
   */
  public static final int REPORTLAYOUT = 9;
  
  /**
   * Model type item id
   */
  public static final int MODEL = 1;
  
  /**
   * Only set through the private constructor, which nothing shown calls, so the int constants are
   * used directly rather than instances.
   */
  private int id;
  
  private AuditTrailItemType(int id){
    this.id = id;
  }
  
  public int getId(){
    return this.id;
  }
}
