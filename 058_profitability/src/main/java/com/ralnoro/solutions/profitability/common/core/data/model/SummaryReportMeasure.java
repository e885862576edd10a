/*
 * Links a named measure to the report that includes it. It exposes the report reference inherited
 * from ReportMeasure under summary-report names, and its constructors pass their values to the
 * parent unchanged.
 */
package com.ralnoro.solutions.profitability.common.core.data.model;

import com.ralnoro.solutions.profitability.common.core.interfaces.IDatabaseIdentity;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedProperties;
import com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification;

/**
 * @see com.ralnoro.solutions.profitability.common.core.data.model.ReportMeasure
 */
public class SummaryReportMeasure extends ReportMeasure  implements Comparable, IDatabaseIdentity, INamedProperties {
	public SummaryReportMeasure() {
		super();
	}

	/**
	 * @param report
	 * @param measureName
	 */
	public SummaryReportMeasure(IReportSpecification report, String measureName) {
		super(report, measureName);
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.profitability.common.core.data.model.ReportMeasure#getReport()
	 */
	public IReportSpecification getSummaryReport() {
		// Reads the inherited report field; setSummaryReport writes that same field, so both work
		// on state held by the parent class.
		return this.report;
	}
	
	public void setSummaryReport(IReportSpecification report) {
		this.report = report;
	}

}
