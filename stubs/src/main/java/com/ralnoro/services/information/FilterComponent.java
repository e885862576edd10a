// Stand-in for the metadata server's filter condition: property, comparison and value.
package com.ralnoro.services.information;

public class FilterComponent {
    private final String property;
    private final int comparison;
    private final String value;
    private int aggregation;

    public FilterComponent(String property, int comparison, String value) {
        this.property = property;
        this.comparison = comparison;
        this.value = value;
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

    /** How this condition joins the others. */
    public void setAggregation(int aggregation) {
        this.aggregation = aggregation;
    }

    private final java.util.List<FilterComponent> components = new java.util.ArrayList<FilterComponent>();

    /** A further condition, joined to this one by this one's aggregation. */
    public void addComponent(FilterComponent component) {
        components.add(component);
    }

    public java.util.List<FilterComponent> getComponents() {
        return components;
    }
}
