/*
 * Declares a generator that turns attribute descriptions, given as a HashMap, an array of
 * ProfileAttributeModel or a single model, into a where clause, or appends them to an existing
 * clause. Each operation comes in four argument depths, each adding one flag, so callers override
 * only the defaults they need. WhereGeneratorAbstract maps the shorter depths onto the longest.
 * The constants below are what every shortened call resolves to.
 */
package com.ralnoro.solutions.quickdata.util;

import java.util.HashMap;

public interface WhereGeneratorInterface {
	
	// DEFAULT SETTINGS
	public static final boolean DEFAULT_CASE_SENSITIVE = true;
	/**
	 * Used wherever a caller omits skipBlankValues; WhereGeneratorAbstract passes it as the second
	 * flag.
	 */
	public static final boolean DEFAULT_SKIP_BLANK_VALUES = true;
	/**
	 * The only default that is false; JDBCUtility.getResultSet passes true explicitly when it
	 * extends a filter with its key attribute.
	 */
	public static final boolean DEFAULT_EXACT_MATCH = false;

	/**
	 * Generate the Where clause for the attributes using the defaults
	 * There are many signatures to use in case the defaults want to be overriden at differrent levels
	 * @param attributesInfo
	 * @return the where clause
	 */
	public String getWhere(HashMap attributesInfo);
	
	public String getWhere(ProfileAttributeModel[] attributesInfo);

	public String getWhere(ProfileAttributeModel attributeInfo);

	public String getWhere(HashMap attributesInfo, boolean caseSensitive);
	
	public String getWhere(ProfileAttributeModel[] attributesInfo, boolean caseSensitive);

	public String getWhere(ProfileAttributeModel attributeInfo, boolean caseSensitive);
	
    public String getWhere(HashMap attributesInfo, boolean caseSensitive, boolean skipBlankValues);
    
    public String getWhere(ProfileAttributeModel[] attributesInfo, boolean caseSensitive, boolean skipBlankValues);

    public String getWhere(ProfileAttributeModel attributeInfo, boolean caseSensitive, boolean skipBlankValues);
    
    /**
     * Full form of getWhere: all three flags are given, in the order caseSensitive,
     * skipBlankValues, exactMatch, which every shorter overload keeps.
     */
    public String getWhere(HashMap attributesInfo, boolean caseSensitive, boolean skipBlankValues, boolean exactMatch);
    
    public String getWhere(ProfileAttributeModel[] attributesInfo, boolean caseSensitive, boolean skipBlankValues, boolean exactMatch);

    public String getWhere(ProfileAttributeModel attributeInfo, boolean caseSensitive, boolean skipBlankValues, boolean exactMatch);
    
	/**
	 * Extend an existing where clause with the list of additional attributes
	 * There are many signatures to use in case the defaults want to be overriden at differrent levels
	 * @param whereClause
	 * @param attributesInfo
	 * @return the extended where clause
	 */
	public String extendWhere(String whereClause,HashMap attributesInfo);
	
	public String extendWhere(String whereClause, ProfileAttributeModel[] attributesInfo);

	public String extendWhere(String whereClause, ProfileAttributeModel attributeInfo);
	
	public String extendWhere(String whereClause, HashMap attributesInfo, boolean caseSensitive);
	
	public String extendWhere(String whereClause, ProfileAttributeModel[] attributesInfo, boolean caseSensitive);

	public String extendWhere(String whereClause, ProfileAttributeModel attributeInfo, boolean caseSensitive);
	
    public String extendWhere(String whereClause, HashMap attributesInfo, boolean caseSensitive, boolean skipBlankValues);
    
    public String extendWhere(String whereClause, ProfileAttributeModel[] attributesInfo, boolean caseSensitive, boolean skipBlankValues);

    public String extendWhere(String whereClause, ProfileAttributeModel attributeInfo, boolean caseSensitive, boolean skipBlankValues);
	
    /**
     * Full form of extendWhere, taking the clause to extend first and then the same three flags in
     * the same order.
     */
    public String extendWhere(String whereClause, HashMap attributesInfo, boolean caseSensitive, boolean skipBlankValues, boolean exactMatch);

    public String extendWhere(String whereClause, ProfileAttributeModel[] attributesInfo, boolean caseSensitive, boolean skipBlankValues, boolean exactMatch);
    
    public String extendWhere(String whereClause, ProfileAttributeModel attributeInfo, boolean caseSensitive, boolean skipBlankValues, boolean exactMatch);

}
