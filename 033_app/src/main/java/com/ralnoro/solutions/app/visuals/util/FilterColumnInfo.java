/*
 * Adds to a column an array of filters and the text of an "all" entry, for a chooser of the
 * column's filters. The filters start as an empty array and the text as null.
 */
package com.ralnoro.solutions.app.visuals.util;

import com.ralnoro.util.transforms.TransformInterface;

/**
 * A column whose values can be filtered: the filters to choose from and the text of the entry that
 * chooses all of them.
 */
public class FilterColumnInfo extends ColumnInfo {
    private FilterInterface[] _filters = new FilterInterface[0];
    private String _allValue;

    public FilterColumnInfo(String id, String name, Class type, TransformInterface transform) {
        super(id, name, type, transform);
    }

    public FilterInterface[] getFilters() {
        return _filters;
    }

    public void setFilters(FilterInterface[] filters) {
        _filters = filters;
    }

    public String getAllValue() {
        return _allValue;
    }

    public void setAllValue(String allValue) {
        _allValue = allValue;
    }
}
