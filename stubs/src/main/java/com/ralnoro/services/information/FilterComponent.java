// Stand-in for the maker's com.ralnoro.services.information.FilterComponent: one condition of a filter (attribute, relation, value).
package com.ralnoro.services.information;

import java.io.Serializable;

public class FilterComponent implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final String attribute;

    private final int relation;

    private final String value;

    private int aggregation;

    public FilterComponent(String attribute, int relation, String value)
    {
        this.attribute = attribute;
        this.relation = relation;
        this.value = value;
    }

    public void setAggregation(int aggregation)
    {
        this.aggregation = aggregation;
    }

    public String toString()
    {
        return attribute + " " + relation + " " + value + " aggregation " + aggregation;
    }
}
