// Stand-in for the metadata server's filter condition: property, comparison and value, or components joined by an
// aggregation (0 and, 1 or).
package com.ralnoro.services.information;

import java.util.ArrayList;
import java.util.List;

public class FilterComponent {
    private String property;
    private int comparison;
    private String value;
    private int aggregation;
    private final List<FilterComponent> components = new ArrayList<FilterComponent>();

    public FilterComponent() {
    }

    public FilterComponent(String property, int comparison, String value) {
        setFilter(property, comparison, value);
    }

    public void setFilter(String property, int comparison, String value) {
        this.property = property;
        this.comparison = comparison;
        this.value = value;
    }

    public void addComponent(FilterComponent component) {
        components.add(component);
    }

    public void setAggregation(int aggregation) {
        this.aggregation = aggregation;
    }

    public String getProperty() {
        return property;
    }

    public int getComparison() {
        return comparison;
    }

    public String getValue() {
        return value;
    }

    public String toString() {
        if (components.isEmpty()) {
            return property + " " + comparison + " " + value;
        }
        StringBuilder text = new StringBuilder("(");
        for (int i = 0; i < components.size(); i++) {
            text.append(i > 0 ? (aggregation == 1 ? " or " : " and ") : "").append(components.get(i));
        }
        return text.append(')').toString();
    }
}
