package com.ralnoro.solutions.profitability.webapp.beans;

/**
 * Plain data holder for one summary report; values are stored as given with no checks.
 */
public class BeanSummaryReport {

	private Integer id;

	private String name;

	/**
	 * Path of the InfoMap in metadata, passed through unchanged.
	 */
	private String infoMapPath;

	/**
	 * Name of the analysis table, passed through unchanged.
	 */
	private String analysisTable;

	private String title;

	/**
	 * Constructor for the BeanSummaryReport
	 */
	public BeanSummaryReport(Integer nId, String sName, String sInfoMapPath, String sAnalysisTable, String sTitle) {
		id = nId;
		name = sName;
		infoMapPath = sInfoMapPath;
		analysisTable = sAnalysisTable;
		title = sTitle;
	}

	/**
	 * @return The ID of the summary report.
	 */
	public Integer getId() {
		return id;
	}

	public void setId(Integer nId) {
		this.id = nId;
	}

	/**
	 * @return the Name of the summary report
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param sName
	 *            The name of the summary report
	 */
	public void setName(String sName) {
		this.name = sName;
	}

	/**
	 * @return the InfoMap path in metadata.
	 */
	public String getInfoMapPath() {
		return infoMapPath;
	}

	/**
	 * @param sInfoMapPath
	 *            The info map path in metadata
	 */
	public void setInfoMapPath(String sInfoMapPath) {
		this.infoMapPath = sInfoMapPath;
	}

	/**
	 * @return the name of the analysis table
	 */
	public String getAnalysisTable() {
		return analysisTable;
	}

	/**
	 * @param sAnalysisTable
	 *            The name of the analysis table
	 */
	public void setAnalysisTable(String sAnalysisTable) {
		this.analysisTable = sAnalysisTable;
	}
	
	/**
	 * Title is kept as given; nothing here builds or localizes it.
	 */
	public String getTitle() {
		return title;
	}

	public void setTitle(String sTitle) {
		this.title = sTitle;
	}
}
// end class definition
