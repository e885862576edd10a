package com.ralnoro.solutions.quickdata;

/**
 * Implementations are expected to build the where clause from getWhere according to the
 * case-sensitivity flag.
 */
public interface SearchModelInterface {

    /** id of the case sensitive attribute in the searchAttributes map */
    public static final String QUICKDATA_SEARCH_CASE_SENSITIVE = "CASE_SENSITIVE";

    
    /**
     * determines if the search should be case sensitive or not
     * @return (boolean) true if the search is case sensitive, false otherwise.
     */
    public boolean isCaseSensitive();    

    /**
     * set the flag on the search to be case sensitive (or insensitive)
     * @param (boolean) true if the search is case sensitive, false if it is not.
     */
    public void setCaseSensitive(boolean caseSensitive);

    
    /** 
     * return the formated where clause
     * @return (string) returns the where clause formated using the rules defined by the specific
     *                  model and return for the case sensitive property.
     */
    public String getWhere();
    
}
