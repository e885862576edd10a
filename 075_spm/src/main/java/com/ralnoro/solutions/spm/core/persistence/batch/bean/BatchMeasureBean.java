package com.ralnoro.solutions.spm.core.persistence.batch.bean;

import com.ralnoro.solutions.metrics.tos.MetricValueColumn;
import com.ralnoro.solutions.spm.core.kpi.DAOKpi;

/**
 * Describes where a measure's data is stored: the metric table, the dimension and column names,
 * and its value columns.
 */
public class BatchMeasureBean
{
	private String projectDimensionName;
	private String timeDimensionColumnName;
	private String measureColumnName;

	private String metricTableId;	
	private String metricTable;
	/**
	 * Tells whether the metric table is organized by hierarchy. This flag may change how the names
	 * above are used when the table is read.
	 */
	private boolean tableHierarchicallyBased;
	private DAOKpi daokpi;
	/**
	 * The array is stored and returned as the same instance, so a change made through either
	 * reference shows in both.
	 */
	private MetricValueColumn[] valueColumns;

	public BatchMeasureBean()
	{
	}
	/**
	 * @return Returns the projectDimensionName.
	 */
	public String getProjectDimensionName()
	{
		return projectDimensionName;
	}
	/**
	 * @param elementName The projectDimensionName to set.
	 */
	public void setProjectDimensionName(String elementName)
	{
		this.projectDimensionName = elementName;
	}
	/**
	 * @return Returns the timeDimensionColumnName.
	 */
	public String getTimeDimensionColumnName()
	{
		return timeDimensionColumnName;
	}
	/**
	 * @param timeDimension The timeDimensionColumnName to set.
	 */
	public void setTimeDimensionColumnName(String timeDimension)
	{
		this.timeDimensionColumnName = timeDimension;
	}

	public String getMeasureColumnName()
	{
		return measureColumnName;
	}
	/**
	 * @param measure The measureColumnName to set.
	 */
	public void setMeasureColumnName(String measure)
	{
		this.measureColumnName = measure;
	}
	public boolean isTableHierarchicallyBased()
	{
		return tableHierarchicallyBased;
	}
	public void setTableHierarchicallyBased(boolean tableHierarchicallyBased)
	{
		this.tableHierarchicallyBased = tableHierarchicallyBased;
	}
	/**
	 * @return Returns the metricTableId.
	 */
	public String getMetricTableId()
	{
		return metricTableId;
	}
	/**
	 * @param metricTableId The metricTableId to set.
	 */
	public void setMetricTableId(String metricTableId)
	{
		this.metricTableId = metricTableId;
	}
	/**
	 * @return Returns the metricTable.
	 */
	public String getMetricTable()
	{
		return metricTable;
	}
	/**
	 * @param metricTable The metricTable to set.
	 */
	public void setMetricTable(String metricTable)
	{
		this.metricTable = metricTable;
	}
	/**
	 * @return Returns the daokpi.
	 */
	public DAOKpi getDaokpi()
	{
		return daokpi;
	}
	/**
	 * @param daokpi The daokpi to set.
	 */
	public void setDaokpi(DAOKpi daokpi)
	{
		this.daokpi = daokpi;
	}
	/**
	 * @return Returns the valueColumns.
	 */
	public MetricValueColumn[] getValueColumns()
	{
		return valueColumns;
	}
	/**
	 * @param valueColumns The valueColumns to set.
	 */
	public void setValueColumns(MetricValueColumn[] valueColumns)
	{
		this.valueColumns = valueColumns;
	}
}
