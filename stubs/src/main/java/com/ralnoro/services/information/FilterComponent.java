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
}
