package com.ralnoro.solutions.profitability.common.core.data.model;

import com.ralnoro.solutions.profitability.common.core.interfaces.IDatabaseIdentity;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedProperties;
import com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification;

/**
 * The DetailReportMeasure class is used to provide storage of a measure
 * for a detail report.
 */
public class DetailReportMeasure extends ReportMeasure
	implements Comparable, IDatabaseIdentity, INamedProperties
{
	/** Default constructor. */
	public DetailReportMeasure()
	{
	}
	
	/** Constructor used to create an measure for the detail report.
	 * 
	 * @param report The detail report to add the measure to.
	 * @param measureName The name of the measure to add.
	 */
	public DetailReportMeasure(IReportSpecification report, String measureName)
	{
		// The measure is tied to its report at construction; DetailReport.getMeasures() uses this
		// to create its default "VALUE" measure.
		super (report, measureName);
	}
	
	/**
	 * @return Returns the detailReport.
	 */
	public IReportSpecification getDetailReport() 
	{
		// Returns the owning report field inherited from ReportMeasure.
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
