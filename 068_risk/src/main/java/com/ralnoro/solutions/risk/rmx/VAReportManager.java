package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;

import java.util.List;

/**
 * VAR Report manager to perform business operations related to VAR Reports.
 *
 */
public interface VAReportManager {
	/**
	 * Returns a list of columns from provided columnNames, that are non-cross-classification
	 * @param session
	 *        RiskSession the risk session
	 * @param columnNames
	 *        List<String> the list of contents in the variable list
	 * @param reportName
	 *        String the designation for the VAR report
	 * @return List<String> the returned list
	 * @throws Exception
	 */
	public List<String> getNonCrossClassColumns(RiskSession session, List<String> columnNames, String reportName) throws Exception;
}
