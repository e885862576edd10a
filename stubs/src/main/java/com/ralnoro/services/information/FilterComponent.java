// Stand-in for the maker's information services: one condition of a search filter and the conditions joined to it.
package com.ralnoro.services.information;

import java.util.ArrayList;
import java.util.List;

public class FilterComponent {
    private final String attribute;
    private final int comparison;
    private final String value;
    private final List<FilterComponent> components = new ArrayList<FilterComponent>();
    private int aggregation;

    public FilterComponent(String attribute, int comparison, String value) {
        this.attribute = attribute;
        this.comparison = comparison;
        this.value = value;
    }

    public void addComponent(FilterComponent component) { components.add(component); }
    public void setAggregation(int aggregation) { this.aggregation = aggregation; }
    public String getAttribute() { return attribute; }
    public int getComparison() { return comparison; }
    public String getValue() { return value; }
    public List<FilterComponent> getComponents() { return components; }
    public int getAggregation() { return aggregation; }
}
