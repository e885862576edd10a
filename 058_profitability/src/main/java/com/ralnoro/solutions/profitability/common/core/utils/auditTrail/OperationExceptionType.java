package com.ralnoro.solutions.profitability.common.core.utils.auditTrail;

/**
 * Int codes recording how an audited operation ended; NoException is 0 and each error kind has a
 * distinct value, so new codes must not reuse 0 to 3.
 */
public class OperationExceptionType {
  /**
   * Defines an audit trail with no errors
   */
  public static final int NoException = 0;
  /**
   * Defines an audit trail with errors related to an user cancelled operation
   */
  public static final int OperationCancelledException = 1;
  /**
   * Defines an audit trail with errors related to profitability management
   * exceptions
   */
  public static final int ProfitabilityManagementException = 2;
  /**
   * Defines an audit trail with errors related to an unexpected exception
   */
  public static final int UnExceptedException = 3;
}
