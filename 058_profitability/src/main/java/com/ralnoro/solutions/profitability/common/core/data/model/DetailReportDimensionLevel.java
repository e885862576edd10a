package com.ralnoro.solutions.profitability.common.core.data.model;

import com.ralnoro.solutions.profitability.common.core.interfaces.IDatabaseIdentity;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedProperties;
import com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification;

/** The DetailReportDimensionLevel class is used to store the information 
 * detailing level detail reports created within a profit rule.
 */
public class DetailReportDimensionLevel extends ReportDimensionLevel
	implements Comparable, IDatabaseIdentity, INamedProperties
{
	// column names for database insert/update/retrieval
	public static final String		Column_Dimension      = "dimension";
	public static final String		Column_Level          = "level";
	
	/** Default constructor. */
	public DetailReportDimensionLevel()
	{
	}
	
	/** Constructor used to create a detail report for the dimension/level passed in.
	 * 
	 * @param report The detail report that the instance is within.
	 * @param dimensionTable The dimension table that the report is for
	 * @param columnName The level column name to be reported on.
	 */
	public DetailReportDimensionLevel(IReportSpecification report, DimensionTable dimensionTable, String columnName)
	{
		// The report is the owner of this level; several report kinds can use it because it is
		// typed as IReportSpecification.
		super (report, dimensionTable, columnName);
	}

	/**
	 * @return Returns the detailReport.
	 */
	public IReportSpecification getDetailReport() 
	{
		// Returns the owning report held by the base class, which may be any IReportSpecification
		// and not only a DetailReport.
		return report;
	}
	/**
	 * @param detailReport The detailReport to set.
	 */
	public void setDetailReport(IReportSpecification detailReport) 
	{
		this.report = detailReport;
	}
}
