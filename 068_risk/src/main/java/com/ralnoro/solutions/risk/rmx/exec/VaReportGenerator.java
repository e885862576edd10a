/*
 * Called by ReportTask after a completed run; any exception makes that task FAILED.
 */
package com.ralnoro.solutions.risk.rmx.exec;

import com.ralnoro.risk.common.RiskSession;

public interface VaReportGenerator {

    void generateVaReport(RiskSession session, ReportTask task) throws Exception;

}
