/*
 * Fills in the shorter getWhere and extendWhere overloads of WhereGeneratorInterface by supplying
 * the interface defaults for any flag the caller leaves out. Every call ends in the four-flag
 * getWhere or the five-argument extendWhere for the same attribute shape: HashMap, AttributeModel
 * array or single AttributeModel. Those full forms are left to subclasses. Changing a DEFAULT_
 * constant therefore changes the result of every short overload at once.
 */
package com.ralnoro.solutions.hcm.core.util;

import java.util.HashMap;

public abstract class WhereGeneratorAbstract implements WhereGeneratorInterface {

    /**
     * This method populates the where clause based on the input from parameter.
     * 
     * @param attributesInformation
     *            Collection of attributes for which data has to be fetched By
     *            default the attributeValues.isCaseSensitive and
     *            attributeValues.isSkipBlankValues are true.
     * @return String
     */
	public String getWhere(HashMap attributesInformation) {
		// Example: getWhere(map) becomes getWhere(map, true, true, false), which is
		// case-sensitive, skips blank values and does not ask for exact matching.
		return getWhere( attributesInformation, DEFAULT_CASE_SENSITIVE, DEFAULT_SKIP_BLANK_VALUES, DEFAULT_EXACT_MATCH );
	}
    /**
     * The array and single-attribute forms use the same defaults; only the attribute shape passed
     * on differs.
     */
    public String getWhere(AttributeModel[] attributesInformation) {
		return getWhere( attributesInformation, DEFAULT_CASE_SENSITIVE, DEFAULT_SKIP_BLANK_VALUES, DEFAULT_EXACT_MATCH );
	}
    public String getWhere(AttributeModel attributeInformation) {
		return getWhere( attributeInformation, DEFAULT_CASE_SENSITIVE, DEFAULT_SKIP_BLANK_VALUES, DEFAULT_EXACT_MATCH );
	}
	/**
	 * An explicit caseSensitive replaces only the first default; skipBlankValues stays true and
	 * exactMatch stays false.
	 */
	public String getWhere(HashMap attributesInformation, boolean caseSensitive) {
		return getWhere( attributesInformation, caseSensitive, DEFAULT_SKIP_BLANK_VALUES, DEFAULT_EXACT_MATCH );
	}
	public String getWhere(AttributeModel[] attributesInformation, boolean caseSensitive) {
		return getWhere( attributesInformation, caseSensitive, DEFAULT_SKIP_BLANK_VALUES, DEFAULT_EXACT_MATCH );
	}
	public String getWhere(AttributeModel attributeInformation, boolean caseSensitive) {
		return getWhere( attributeInformation, caseSensitive, DEFAULT_SKIP_BLANK_VALUES, DEFAULT_EXACT_MATCH );
	}
	/**
	 * With two flags given, only exactMatch still falls back to its default of false.
	 */
	public String getWhere(HashMap attributesInformation, boolean caseSensitive, boolean skipBlankValues) {
		return getWhere( attributesInformation, caseSensitive, skipBlankValues, DEFAULT_EXACT_MATCH );
	}
	public String getWhere(AttributeModel[] attributesInformation, boolean caseSensitive, boolean skipBlankValues) {
		return getWhere( attributesInformation, caseSensitive, skipBlankValues, DEFAULT_EXACT_MATCH );
	}
	public String getWhere(AttributeModel attributeInformation, boolean caseSensitive, boolean skipBlankValues) {
		return getWhere( attributeInformation, caseSensitive, skipBlankValues, DEFAULT_EXACT_MATCH );
	}


     /**
     * This method extends the where clause with additional filter
     * based on the input from parameter.
     *
     * @param whereClause
     * @param attributesInformation
     *            Collection of attributes for which data has to be fetched By
     *            default the attributeValues.isCaseSensitive and
     *            attributeValues.isSkipBlankValues are true.
     * @return String
     */
	public String extendWhere(String whereClause, HashMap attributesInformation) {
		// Forwards whereClause untouched along with the defaults; how the existing clause and the
		// new conditions are joined, including a null or empty clause, is decided by the
		// five-argument form.
		return extendWhere(whereClause, attributesInformation, DEFAULT_CASE_SENSITIVE, DEFAULT_SKIP_BLANK_VALUES, DEFAULT_EXACT_MATCH);
	}
    public String extendWhere(String whereClause, AttributeModel[] attributesInformation) {
		return extendWhere(whereClause, attributesInformation, DEFAULT_CASE_SENSITIVE, DEFAULT_SKIP_BLANK_VALUES, DEFAULT_EXACT_MATCH);
	}
    /**
     * Callers that need exact matching, like JDBCUtility's key-attribute filter, call the
     * five-argument form directly instead of this one.
     */
    public String extendWhere(String whereClause, AttributeModel attributeInformation) {
		return extendWhere(whereClause, attributeInformation, DEFAULT_CASE_SENSITIVE, DEFAULT_SKIP_BLANK_VALUES, DEFAULT_EXACT_MATCH);
	}
	public String extendWhere(String whereClause, HashMap attributesInformation, boolean caseSensitive) {
		return extendWhere(whereClause, attributesInformation, caseSensitive, DEFAULT_SKIP_BLANK_VALUES, DEFAULT_EXACT_MATCH);
	}
	public String extendWhere(String whereClause, AttributeModel[] attributesInformation, boolean caseSensitive) {
		return extendWhere(whereClause, attributesInformation, caseSensitive, DEFAULT_SKIP_BLANK_VALUES, DEFAULT_EXACT_MATCH);
	}
	/**
	 * Same pattern as getWhere: an explicit caseSensitive, with the other two flags at their
	 * defaults.
	 */
	public String extendWhere(String whereClause, AttributeModel attributeInformation, boolean caseSensitive) {
		return extendWhere(whereClause, attributeInformation, caseSensitive, DEFAULT_SKIP_BLANK_VALUES, DEFAULT_EXACT_MATCH);
	}
	public String extendWhere(String whereClause, HashMap attributesInformation, boolean caseSensitive, boolean skipBlankValues) {
		return extendWhere(whereClause, attributesInformation, caseSensitive, skipBlankValues, DEFAULT_EXACT_MATCH);
	}
	public String extendWhere(String whereClause, AttributeModel[] attributesInformation, boolean caseSensitive, boolean skipBlankValues) {
		return extendWhere(whereClause, attributesInformation, caseSensitive, skipBlankValues, DEFAULT_EXACT_MATCH);
	}
	/**
	 * Here only exactMatch defaults; passing all three flags means calling the five-argument form.
	 */
	public String extendWhere(String whereClause, AttributeModel attributeInformation, boolean caseSensitive, boolean skipBlankValues) {
		return extendWhere(whereClause, attributeInformation, caseSensitive, skipBlankValues, DEFAULT_EXACT_MATCH);
	}


}
