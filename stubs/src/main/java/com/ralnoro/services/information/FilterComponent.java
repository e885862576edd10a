// Stand-in for the platform information service's compound search condition: attribute conditions, or components
// joined by an aggregation (0 and, 1 or).
package com.ralnoro.services.information;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FilterComponent implements Serializable {

	private static final long serialVersionUID = 1L;

	private String attribute;

	private int condition;

	private String value;

	private int aggregation;

	private final List<FilterComponent> components = new ArrayList<FilterComponent>();

	public void setFilter(String attribute, int condition, String value) {
		this.attribute = attribute;
		this.condition = condition;
		this.value = value;
	}

	public void addComponent(FilterComponent component) {
		components.add(component);
	}

	public void setAggregation(int aggregation) {
		this.aggregation = aggregation;
	}

	public String toString() {
		if (components.isEmpty()) {
			return attribute + " " + condition + " " + value;
		}
		StringBuilder sb = new StringBuilder("(");
		for (int i = 0; i < components.size(); i++) {
			sb.append(i > 0 ? (aggregation == 1 ? " or " : " and ") : "").append(components.get(i));
		}
		return sb.append(')').toString();
	}
}
