// Stand-in for the platform's list of classification variables.
package com.ralnoro.graphics.components;

public class ClassificationVariableList extends VariableList {

	private static final long serialVersionUID = 1L;

	public ClassificationVariableList(ClassificationVariable[] variables) {
		super(variables);
	}
}
