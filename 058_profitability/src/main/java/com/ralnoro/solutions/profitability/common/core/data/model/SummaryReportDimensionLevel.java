/*
 * Links a dimension table and one of its level columns to the report that owns it. It adds
 * summary-report accessors for the report reference inherited from ReportDimensionLevel.
 * SummaryReport.addDimensionLevel builds these objects with itself as the report.
 */
package com.ralnoro.solutions.profitability.common.core.data.model;

import com.ralnoro.solutions.profitability.common.core.interfaces.IDatabaseIdentity;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedProperties;
import com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification;

public class SummaryReportDimensionLevel extends ReportDimensionLevel implements Comparable, IDatabaseIdentity, INamedProperties {
	//Property/column keys
	public static final String Column_Dimension = "dimension";
	public static final String Column_Level = "level";
	
	public SummaryReportDimensionLevel() {
		super();
	}

	/**
	 * @param report
	 * @param dimensionTable
	 * @param columnName
	 */
	public SummaryReportDimensionLevel(IReportSpecification report, DimensionTable dimensionTable, String columnName) {
		super(report, dimensionTable, columnName);
	}

	
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.profitability.common.core.data.model.ReportDimensionLevel#getReport()
	 */
	public IReportSpecification getSummaryReport() {
		// Returns the inherited report field, the same field that setSummaryReport below replaces;
		// any IReportSpecification is accepted.
		return this.report;
	}

    public void setSummaryReport(IReportSpecification report) {
	    this.report = report;
    }

}
