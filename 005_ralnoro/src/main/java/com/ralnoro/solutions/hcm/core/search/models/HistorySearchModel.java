/*
 * Holds one past search: the text entered, the query string and the int ids it returned, each read
 * and written through plain accessors with no checks.
 */
package com.ralnoro.solutions.hcm.core.search.models;

public class HistorySearchModel {
    private String searchText;
    private String searchQuery;
    private int[] resultID;
    
    public int[] getResultID() {
        return resultID;
    }
    
    /**
     * The caller's array is kept by reference, so later changes to it show through getResultID.
     */
    public void setResultID(int[] resultID) {
        this.resultID = resultID;
    }
    
    public String getSearchQuery() {
        return searchQuery;
    }
    
    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
