/*
 * Holds one form row as two strings, with a fixed serialVersionUID so serialized rows stay
 * readable while the fields are unchanged.
 */
package com.ralnoro.solutions.hcm.webapp.actions.beans;

import java.io.Serializable;

/**
 * One row of the fixed categories form of an employee profile: the category's name and the table it reads
 * (blank when the row is empty).
 */
public class FixedCategories implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both fields start as empty strings rather than null, so an untouched row reads as blank; the
     * setters still accept null.
     */
    private String categoryName = "";
    private String sourceTable = "";

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSourceTable() {
        return sourceTable;
    }

    public void setSourceTable(String sourceTable) {
        this.sourceTable = sourceTable;
    }
}
