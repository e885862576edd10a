/*
 * Looks up a column by id in a plain list of column infos and returns the first one, in list
 * order, whose id equals the one given.
 */
package com.ralnoro.solutions.app.visuals.util;

import java.util.List;

/**
 * Finding columns in lists of {@link ColumnInfo}s.
 */
public class ColumnInfoUtil {

    /** The column of the list with the id; null when none has it. */
    public static ColumnInfo getColumnInfoByID(String id, List columns) {
        for (Object column : columns) {
            if (((ColumnInfo) column).getID().equals(id)) {
                return (ColumnInfo) column;
            }
        }
        return null;
    }
}
