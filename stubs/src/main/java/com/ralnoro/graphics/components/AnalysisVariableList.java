// Stand-in for the platform's list of analysis variables.
package com.ralnoro.graphics.components;

public class AnalysisVariableList extends VariableList {

	private static final long serialVersionUID = 1L;

	public AnalysisVariableList(AnalysisVariable[] variables) {
		super(variables);
	}
}
