// Stand-in for the platform's list of graph variables.
package com.ralnoro.graphics.components;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VariableList implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<Variable> variables = new ArrayList<Variable>();

	public VariableList(Variable[] variables) {
		if (variables != null)
			this.variables.addAll(Arrays.asList(variables));
	}

	/** The variables of these columns. */
	public VariableList(String[] columnNames) {
		for (int i = 0; columnNames != null && i < columnNames.length; i++)
			variables.add(new Variable(columnNames[i], null, null, null));
	}

	public ArrayList<Variable> asArrayList() { return new ArrayList<Variable>(variables); }

	public int size() { return variables.size(); }

	public Variable get(int index) { return variables.get(index); }

	/** The labels of the variables, separated by spaces. */
	public String getLabel() {
		StringBuilder label = new StringBuilder();
		for (Variable variable : variables)
			label.append(label.length() == 0 ? "" : " ").append(variable.getLabel());
		return label.toString();
	}
}
