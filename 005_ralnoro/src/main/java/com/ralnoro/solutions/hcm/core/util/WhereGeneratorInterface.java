/*
 * Declares the contract for turning attribute values into SQL WHERE text, either built fresh by
 * getWhere or added to an existing clause by extendWhere. Each comes in three attribute shapes and
 * four arities that add caseSensitive, skipBlankValues and exactMatch in that fixed order. The
 * constants give the value used for any flag left out.
 */
package com.ralnoro.solutions.hcm.core.util;

import java.util.HashMap;

public interface WhereGeneratorInterface {

  /**
   * Interface fields are compile-time constants, so code compiled against these values keeps the
   * old values until it is recompiled.
   */
  public final static boolean DEFAULT_CASE_SENSITIVE = true;
  public final static boolean DEFAULT_SKIP_BLANK_VALUES = true;
  /**
   * Exact matching is off unless a caller passes true as the last flag.
   */
  public final static boolean DEFAULT_EXACT_MATCH = false;
  
    /**
     * This method populates the where clause based on the input
     * from parameter.
     *
     * @param attributesInformation attributes information for which data has to be fetched
     * By default the attributeValues.isCaseSensitive and attributeValues.isSkipBlankValues are true.
     * @param caseSensitve uses lower or rtrim functions to implement proper case sensitivity to the where
     * @param skipBlankValues skips the entire and case of a blank value so an attribute value will be excluded
     * @param exactMatch uses = instead of LIKE operator for the where (ex: name='bob' instead of name like 'bob')
     * @return whereClause string
     */
    public String getWhere(HashMap attributesInformation);
	/**
	 * The shapes differ only in how the attribute values arrive; the HashMap form is raw, so its
	 * entries are not type-checked.
	 */
	public String getWhere(AttributeModel[] attributesInformation);
	public String getWhere(AttributeModel attributesInformation);
	public String getWhere(HashMap attributesInformation, boolean caseSensitive);
	public String getWhere(AttributeModel[] attributesInformation, boolean caseSensitive);
	public String getWhere(AttributeModel attributesInformation, boolean caseSensitive);
	public String getWhere(HashMap attributesInformation, boolean caseSensitive, boolean skipBlankValues);
	public String getWhere(AttributeModel[] attributesInformation, boolean caseSensitive, boolean skipBlankValues);
	public String getWhere(AttributeModel attributesInformation, boolean caseSensitive, boolean skipBlankValues);
	/**
	 * WhereGeneratorAbstract resolves every shorter getWhere to one of these three four-flag
	 * forms.
	 */
	public String getWhere(HashMap attributesInformation, boolean caseSensitive, boolean skipBlankValues, boolean exactMatch);
	public String getWhere(AttributeModel[] attributesInformation, boolean caseSensitive, boolean skipBlankValues, boolean exactMatch);
	public String getWhere(AttributeModel attributesInformation, boolean caseSensitive, boolean skipBlankValues, boolean exactMatch);

	/**
     * This method augments a where clause based on the input
     * from parameter.
     *
     * @param whereClause the existing where clause
     * @param attributesInformation attributes information for which data has to be fetched
     * By default the attributeValues.isCaseSensitive and attributeValues.isSkipBlankValues are true.
     * @param caseSensitve uses lower or rtrim functions to implement proper case sensitivity to the where
     * @param skipBlankValues skips the entire and case of a blank value so an attribute value will be excluded
     * @param exactMatch uses = instead of LIKE operator for the where (ex: name='bob' instead of name like 'bob')
     * @return whereClause string
     */
    public String extendWhere(String whereClause, HashMap attributesInformation);
    public String extendWhere(String whereClause, AttributeModel[] attributesInformation);
    public String extendWhere(String whereClause, AttributeModel attributesInformation);
	public String extendWhere(String whereClause, HashMap attributesInformation, boolean caseSensitive);
	public String extendWhere(String whereClause, AttributeModel[] attributesInformation, boolean caseSensitive);
	public String extendWhere(String whereClause, AttributeModel attributesInformation, boolean caseSensitive);
	public String extendWhere(String whereClause, HashMap attributesInformation, boolean caseSensitive, boolean skipBlankValues);
	public String extendWhere(String whereClause, AttributeModel[] attributesInformation, boolean caseSensitive, boolean skipBlankValues);
	public String extendWhere(String whereClause, AttributeModel attributesInformation, boolean caseSensitive, boolean skipBlankValues);
	/**
	 * WhereGeneratorAbstract resolves every shorter extendWhere to one of these three; JDBCUtility
	 * calls the single-attribute form with all three flags true.
	 */
	public String extendWhere(String whereClause, HashMap attributesInformation, boolean caseSensitive, boolean skipBlankValues, boolean exactMatch);
	public String extendWhere(String whereClause, AttributeModel[] attributesInformation, boolean caseSensitive, boolean skipBlankValues, boolean exactMatch);
	public String extendWhere(String whereClause, AttributeModel attributesInformation, boolean caseSensitive, boolean skipBlankValues, boolean exactMatch);

}
