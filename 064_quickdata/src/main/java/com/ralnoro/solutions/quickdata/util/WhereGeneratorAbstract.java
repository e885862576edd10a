/*
 * Implements every shortened getWhere and extendWhere signature by filling the missing flags from
 * the interface defaults and calling the full four-argument getWhere or five-argument extendWhere.
 * Those full forms stay abstract, so a concrete subclass supplies the actual clause building, and
 * every overload here ends in one of them. Flags always pass in the order caseSensitive,
 * skipBlankValues, exactMatch. The attribute argument passes through untouched, so a HashMap, an
 * array or a single attribute reaches its matching full form.
 */
package com.ralnoro.solutions.quickdata.util;

import java.util.HashMap;

public abstract class WhereGeneratorAbstract implements WhereGeneratorInterface {
	
	/**
	 * With no flags, getWhere(attrs) becomes getWhere(attrs, true, true, false) under the current
	 * defaults.
	 */
	public String getWhere(HashMap attributesInfo) {
		       return getWhere(attributesInfo, DEFAULT_CASE_SENSITIVE, DEFAULT_SKIP_BLANK_VALUES, DEFAULT_EXACT_MATCH);
	}
	
	public String getWhere(ProfileAttributeModel[] attributesInfo) {
		       return getWhere(attributesInfo, DEFAULT_CASE_SENSITIVE, DEFAULT_SKIP_BLANK_VALUES, DEFAULT_EXACT_MATCH);
	}

	public String getWhere(ProfileAttributeModel attributeInfo) {
		       return getWhere(attributeInfo, DEFAULT_CASE_SENSITIVE, DEFAULT_SKIP_BLANK_VALUES, DEFAULT_EXACT_MATCH);
	}

	/**
	 * Only caseSensitive comes from the caller; skipBlankValues and exactMatch stay at their
	 * defaults, so getWhere(map, false) becomes getWhere(map, false, true, false).
	 */
	public String getWhere(HashMap attributesInfo, boolean caseSensitive) {
		       return getWhere(attributesInfo, caseSensitive, DEFAULT_SKIP_BLANK_VALUES, DEFAULT_EXACT_MATCH);
    }
	
	public String getWhere(ProfileAttributeModel[] attributesInfo, boolean caseSensitive) {
		       return getWhere(attributesInfo, caseSensitive, DEFAULT_SKIP_BLANK_VALUES, DEFAULT_EXACT_MATCH);
	}

	public String getWhere(ProfileAttributeModel attributeInfo, boolean caseSensitive) {
		       return getWhere(attributeInfo, caseSensitive, DEFAULT_SKIP_BLANK_VALUES, DEFAULT_EXACT_MATCH);
	}
	
    /**
     * The caller fixes the first two flags, and only exactMatch falls back to its default.
     */
    public String getWhere(HashMap attributesInfo, boolean caseSensitive, boolean skipBlankValues) {
    	       return getWhere(attributesInfo, caseSensitive, skipBlankValues, DEFAULT_EXACT_MATCH);
    }
    
    public String getWhere(ProfileAttributeModel[] attributesInfo, boolean caseSensitive, boolean skipBlankValues) {
    	       return getWhere(attributesInfo, caseSensitive, skipBlankValues, DEFAULT_EXACT_MATCH);
    }

    public String getWhere(ProfileAttributeModel attributeInfo, boolean caseSensitive, boolean skipBlankValues) {
	       return getWhere(attributeInfo, caseSensitive, skipBlankValues, DEFAULT_EXACT_MATCH);
    }
    
	/**
	 * The existing whereClause is forwarded unchanged; how it is combined with the new conditions
	 * is decided by the subclass's five-argument form.
	 */
	public String extendWhere(String whereClause,HashMap attributesInfo) {
		       return extendWhere(whereClause, attributesInfo, DEFAULT_CASE_SENSITIVE, DEFAULT_SKIP_BLANK_VALUES, DEFAULT_EXACT_MATCH);
	}
	
	public String extendWhere(String whereClause, ProfileAttributeModel[] attributesInfo) {
		       return extendWhere(whereClause, attributesInfo, DEFAULT_CASE_SENSITIVE, DEFAULT_SKIP_BLANK_VALUES, DEFAULT_EXACT_MATCH);
	}

	public String extendWhere(String whereClause, ProfileAttributeModel attributeInfo) {
		       return extendWhere(whereClause, attributeInfo, DEFAULT_CASE_SENSITIVE, DEFAULT_SKIP_BLANK_VALUES, DEFAULT_EXACT_MATCH);
	}
	
	public String extendWhere(String whereClause, HashMap attributesInfo, boolean caseSensitive) {
		       return extendWhere(whereClause, attributesInfo, caseSensitive, DEFAULT_SKIP_BLANK_VALUES, DEFAULT_EXACT_MATCH);
    }
	
	public String extendWhere(String whereClause, ProfileAttributeModel[] attributesInfo, boolean caseSensitive) {
		       return extendWhere(whereClause, attributesInfo, caseSensitive, DEFAULT_SKIP_BLANK_VALUES, DEFAULT_EXACT_MATCH);
	}

	public String extendWhere(String whereClause, ProfileAttributeModel attributeInfo, boolean caseSensitive) {
		       return extendWhere(whereClause, attributeInfo, caseSensitive, DEFAULT_SKIP_BLANK_VALUES, DEFAULT_EXACT_MATCH);
	}
	
    /**
     * extendWhere(w, map, false, false) becomes extendWhere(w, map, false, false, false); setting
     * exactMatch to true, as JDBCUtility does, requires the five-argument form.
     */
    public String extendWhere(String whereClause, HashMap attributesInfo, boolean caseSensitive, boolean skipBlankValues) {
    	       return extendWhere(whereClause, attributesInfo, caseSensitive, skipBlankValues, DEFAULT_EXACT_MATCH);
    }
    
    public String extendWhere(String whereClause, ProfileAttributeModel[] attributesInfo, boolean caseSensitive, boolean skipBlankValues) {
    	       return extendWhere(whereClause, attributesInfo, caseSensitive, skipBlankValues, DEFAULT_EXACT_MATCH);
    }

    public String extendWhere(String whereClause, ProfileAttributeModel attributeInfo, boolean caseSensitive, boolean skipBlankValues) {
	       return extendWhere(whereClause, attributeInfo, caseSensitive, skipBlankValues, DEFAULT_EXACT_MATCH);
    }
    
	 
}
