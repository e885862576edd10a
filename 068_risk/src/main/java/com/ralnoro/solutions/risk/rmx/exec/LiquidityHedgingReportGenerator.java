/*
 * Inherits all of its behaviour from CashflowReportGenerator unchanged.
 */
package com.ralnoro.solutions.risk.rmx.exec;

public class LiquidityHedgingReportGenerator extends CashflowReportGenerator {

}
