/*
 * An unchangeable pair of column name and type name, created only inside its package (the
 * constructor is package-private) when a table's columns are first read.
 */
package com.ralnoro.solutions.cdc;

/**
 * One column of a data cache table: its name (lower case, as rows are keyed) and the simple name
 * of the Java type its values have ("String", "Integer", "Short", "Float", "Double", "Date",
 * "Time", ...).
 */
public class DataCacheColumnInfo {

    private final String name;
    private final String type;

    DataCacheColumnInfo(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
