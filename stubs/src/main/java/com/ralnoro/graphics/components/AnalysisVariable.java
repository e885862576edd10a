// Stand-in for the platform's analysis (response) variable of a graph: a column and the statistic taken of it.
package com.ralnoro.graphics.components;

public class AnalysisVariable extends Variable {

	private static final long serialVersionUID = 1L;

	private final int statistic;
	private CategorizationModel categorizationModel;

	public AnalysisVariable(String columnName, String format, String informat, String label, int statistic) {
		super(columnName, format, informat, label);
		this.statistic = statistic;
	}

	public AnalysisVariable(String columnName, String format, String informat, String label, int statistic,
			CategorizationModel categorizationModel, String categorizationFormat) {
		this(columnName, format, informat, label, statistic);
		this.categorizationModel = categorizationModel;
	}

	public int getStatistic() { return statistic; }
	public CategorizationModel getCategorizationModel() { return categorizationModel; }
}
