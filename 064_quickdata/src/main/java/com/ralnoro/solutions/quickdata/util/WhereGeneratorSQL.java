/*
 * Builds SQL condition text from ProfileAttributeModel search criteria. Each attribute becomes one
 * parenthesised condition, and the conditions are joined with AND. The public getWhere and
 * extendWhere overloads accept a HashMap of models, an array, or a single model, and all of them
 * hand each model to getSubwhere. getSubwhere chooses the condition form from the model's integer
 * type and returns an empty string when the attribute should add nothing. extendWhere differs only
 * in starting the result from a caller-supplied clause wrapped in parentheses, so the generated
 * conditions are ANDed onto it. The result never contains the WHERE keyword, and an empty result
 * means there are no conditions.
 */
package com.ralnoro.solutions.quickdata.util;

import java.util.HashMap;
import java.util.Iterator;

public class WhereGeneratorSQL extends WhereGeneratorAbstract
{
	public final static String className = "com.ralnoro.solutions.hcm.core.util.WhereGeneratorSQL";
	
	/**
	 * Constructor
	 */
	public WhereGeneratorSQL()
	{ }	
	
	/**
	 * This method will generate a "where clause" for attributes within the
	 * passed in Hashmap. The Hashmap is key'ed by the field-name and contains
	 * a ProfileAttributeModel value. ( see the ProfileAttributeModel class for
	 * any additional info )
	 * @param attributesInformation
	 *		the Hashmap containing the key'ed attribute model for generating where
	 *		clause elements
	 * @param caseSensitive
	 *		a boolean flag that if true indicates that the interface will do
	 *		a case sensetive text search.
	 * @param skipBlankValues
	 *		a boolean flag that if true indicates that blank user input values
	 *		should be skipped, and that they should not produce a where element
	 *		for that param/value.
	 * @param exactMatch 
	 *		a boolean flag to indicate if the query is to performed exact match or not
	 * @return a String with the where clause. Note :: the interface calling this 
	 *		method should provide the sql "where" keyword if this method returns
	 *		a non-empty value.
	 *
	 * @rexceptions none
	 *
	 */
	public String getWhere
	(
	        HashMap attributesInformation,
		boolean caseSensitive,
		boolean skipBlankValues, boolean exactMatch
	)
	{
		// Starts empty so the first accepted condition is appended without a leading " AND ". If
		// the map is null or every condition is skipped, the empty string is returned.
		String where             = "";
		if ( attributesInformation != null )
		{
            // Only the map's values are read and the keys are ignored. The order of conditions in
            // the result follows HashMap iteration order, which is not the order of insertion.
            Iterator attrs = attributesInformation.values().iterator();
			while ( attrs != null && attrs.hasNext() )
			{
				// Every map value must be a ProfileAttributeModel; any other type throws
				// ClassCastException here.
				ProfileAttributeModel attrInfo = (ProfileAttributeModel) attrs.next();
				String subwhere = getSubwhere
				(
					attrInfo, caseSensitive, skipBlankValues, exactMatch
				);
				// Empty subclauses, from skipped blanks or unknown types, are dropped so no
				// dangling " AND " appears. For example, conditions A, "" and B give "A AND B".
				if ( subwhere.length() > 0 )
				{
					if ( where.length() > 0 )
					{				
						where = where + " AND ";
					}
					where = where + subwhere;
				}
			}/*Endwhile*/							
		}		
		return where;
	}

	/**
	 * This method will generate a "where clause" for attributes within the
	 * passed in ProfileAttributeModel array. ( see the ProfileAttributeModel
	 * class for any additional info )
	 * @param attributesInformation
	 *		the ProfileAttributeModel[] array containing attribute model for generating 
	 *      where clause elements
	 * @param caseSensitive
	 *		a boolean flag that if true indicates that the interface will do
	 *		a case sensetive text search.
	 * @param skipBlankValues
	 *		a boolean flag that if true indicates that blank user input values
	 *		should be skipped, and that they should not produce a where element
	 *		for that param/value.
	 * @param exactMatch 
	 *		a boolean flag to indicate if the query is to performed exact match or not
	 * @return a String with the where clause. Note :: the interface calling this 
	 *		method should provide the sql "where" keyword if this method returns
	 *		a non-empty value.
	 *
	 * @rexceptions none
	 *
	 */
	public String getWhere
	(
		ProfileAttributeModel[] attributesInformation,
		boolean caseSensitive,
		boolean skipBlankValues, boolean exactMatch
	)
	{
		String where             = "";
		// A null array is treated like an empty one: the loop test fails at once and "" is
		// returned. Conditions appear in array order.
		for ( int i = 0; attributesInformation != null &&
				 i < attributesInformation.length; i++ )
		{
			// getSubwhere reads the element's name without a null check, so array elements must be
			// non-null.
			ProfileAttributeModel attrInfo = attributesInformation[i];
			String subwhere = getSubwhere
			(
				attrInfo, caseSensitive, skipBlankValues, exactMatch
			);
			if ( subwhere.length() > 0 )
			{
				if ( where.length() > 0 )
				{				
					where = where + " AND ";
				}
				where = where + subwhere;
			}
		}
						
		return where;
	}

	/**
	 * This method will generate a "where clause" for single attribute.
	 * ( see the ProfileAttributeModel class for any additional info )
	 * @param attributeInformation
	 *		the attribute model for generating where clause elements
	 * @param caseSensitive
	 *		a boolean flag that if true indicates that the interface will do
	 *		a case sensetive text search.
	 * @param skipBlankValues
	 *		a boolean flag that if true indicates that blank user input values
	 *		should be skipped, and that they should not produce a where element
	 *		for that param/value.
	 * @param exactMatch 
	 *		a boolean flag to indicate if the query is to performed exact match or not
	 * @return a String with the where clause. Note :: the interface calling this 
	 *		method should provide the sql "where" keyword if this method returns
	 *		a non-empty value.
	 *
	 * @rexceptions none
	 *
	 */
	public String getWhere
	(
		ProfileAttributeModel attributeInformation,
		boolean caseSensitive,
		boolean skipBlankValues, boolean exactMatch
	)
	{
		String where             = "";
		// A null single model yields the empty string.
		if ( attributeInformation != null )
		{
			String subwhere = getSubwhere
			(
				attributeInformation, caseSensitive, skipBlankValues, exactMatch
			);
			if ( subwhere.length() > 0 )
			{
				if ( where.length() > 0 )
				{				
					where = where + " AND ";
				}
				where = where + subwhere;
			}
		}
						
		return where;
	}

	/**
	 * This method will generate a "where clause" for attributes within the
	 * passed in Hashmap. The Hashmap is key'ed by the field-name and contains
	 * a ProfileAttributeModel value. ( see the ProfileAttributeModel class for
	 * any additional info )
	 * @param whereClause
	 *		user passed in where clause
	 * @param attributesInformation
	 *		the Hashmap containing the key'ed attribute model for generating where
	 *		clause elements
	 * @param caseSensitive
	 *		a boolean flag that if true indicates that the interface will do
	 *		a case sensetive text search.
	 * @param skipBlankValues
	 *		a boolean flag that if true indicates that blank user input values
	 *		should be skipped, and that they should not produce a where element
	 *		for that param/value.
	 * @param exactMatch 
	 *		a boolean flag to indicate if the query is to performed exact match or not
	 * @return a String with the where clause. Note :: the interface calling this 
	 *		method should provide the sql "where" keyword if this method returns
	 *		a non-empty value.
	 *
	 * @rexceptions none
	 *
	 */
	public String extendWhere
	(
	    String whereClause,
	    HashMap attributesInformation,
		boolean caseSensitive,
		boolean skipBlankValues, boolean exactMatch
	)
	{
		String where             = "";
		// A null or empty whereClause adds nothing. Otherwise it is wrapped as "( clause )" so
		// that an OR inside it is not regrouped by the appended AND terms. For example, "a=1 OR
		// b=2" plus condition C gives "( a=1 OR b=2 ) AND C".
		if ( whereClause != null && whereClause.length() > 0 )
		{
			where = "( " + whereClause + " )";
		}
		if ( attributesInformation != null )
		{
            Iterator attrs = attributesInformation.values().iterator();
			while ( attrs != null && attrs.hasNext() )
			{
				ProfileAttributeModel attrInfo = 
					(ProfileAttributeModel) attrs.next();
				String subwhere = getSubwhere
				(
					attrInfo, caseSensitive, skipBlankValues, exactMatch
				);
				// When the caller clause is present, the first generated condition is already
				// joined with " AND ", because where is non-empty.
				if ( subwhere.length() > 0 )
				{
					if ( where.length() > 0 )
					{				
						where = where + " AND ";
					}
					where = where + subwhere;
				}
			}	
		}
		return where;
	}

	/**
	 * This method will generate a "where clause" for attributes within the
	 * passed in ProfileAttributeModel array. ( see the ProfileAttributeModel
	 * class for any additional info )
	 * @param whereClause
	 *		user- passed in where clause
	 * @param attributesInformation
	 *		the ProfileAttributeModel[] array containing attribute model for generating 
	 *      where clause elements
	 * @param caseSensitive
	 *		a boolean flag that if true indicates that the interface will do
	 *		a case sensetive text search.
	 * @param skipBlankValues
	 *		a boolean flag that if true indicates that blank user input values
	 *		should be skipped, and that they should not produce a where element
	 *		for that param/value.
	 * @param exactMatch 
	 *		a boolean flag to indicate if the query is to performed exact match or not
	 * @return a String with the where clause. Note :: the interface calling this 
	 *		method should provide the sql "where" keyword if this method returns
	 *		a non-empty value.
	 *
	 * @rexceptions none
	 *
	 */
	public String extendWhere
	(
	    String whereClause,
		ProfileAttributeModel[] attributesInformation,
		boolean caseSensitive,
		boolean skipBlankValues, boolean exactMatch
	)
	{
		String where             = "";
		if ( whereClause != null && whereClause.length() > 0 )
		{
			where = "( " + whereClause + " )";
		}
		// A null array adds nothing, so the result is just the wrapped caller clause or "".
		for ( int i = 0; attributesInformation != null && 
				i < attributesInformation.length; i++ )
		{
			ProfileAttributeModel attrInfo = attributesInformation[i];
			String subwhere = getSubwhere
			(
				attrInfo, caseSensitive, skipBlankValues, exactMatch
			);
			if ( subwhere.length() > 0 )
			{
				if ( where.length() > 0 )
				{				
					where = where + " AND ";
				}
				where = where + subwhere;
			}
		}
						
		return where;
	}

	/**
	 * This method will generate a "where clause" for single attribute.
	 * ( see the ProfileAttributeModel class for any additional info )
	 * @param whereClause
	 *		user- passed in where clause
	 * @param attributeInformation
	 *		the attribute model for generating where clause elements
	 * @param caseSensitive
	 *		a boolean flag that if true indicates that the interface will do
	 *		a case sensetive text search.
	 * @param skipBlankValues
	 *		a boolean flag that if true indicates that blank user input values
	 *		should be skipped, and that they should not produce a where element
	 *		for that param/value.
	 * @param exactMatch 
	 *		a boolean flag to indicate if the query is to performed exact match or not
	 * @return a String with the where clause. Note :: the interface calling this 
	 *		method should provide the sql "where" keyword if this method returns
	 *		a non-empty value.
	 *
	 * @rexceptions none
	 *
	 */
	public String extendWhere
	(
	    String whereClause,
		ProfileAttributeModel attributeInformation,
		boolean caseSensitive,
		boolean skipBlankValues, boolean exactMatch
	)
	{
		String where             = "";
		if ( whereClause != null && whereClause.length() > 0 )
		{
			where = "( " + whereClause + " )";
		}
		// The model must be non-null here, since getSubwhere reads its name directly.
		String subwhere = getSubwhere
		(
			attributeInformation, caseSensitive, skipBlankValues, exactMatch
		);
		if ( subwhere.length() > 0 )
		{
			if ( where.length() > 0 )
			{				
				where = where + " AND ";
			}
			where = where + subwhere;
		}
						
		return where;
	}

	/**
	 * Builds one condition for one model, or "" when the attribute is skipped. A value counts as
	 * present when it is non-null and its toString is non-empty. With skipBlankValues false, even
	 * a null value produces a condition, using "" as its text. Type 0 is a LIKE text match, type 1
	 * an equality on the left-trimmed column, and type 2 a numeric equality. Any other type gives
	 * "".
	 */
	private String getSubwhere
	(
	        ProfileAttributeModel attributeInformation,
		boolean caseSensitive,
		boolean skipBlankValues, boolean exactMatch
	)
	{
		final String NOTHING = "";

		String name             = attributeInformation.getName();
		int type               = attributeInformation.getType();
		Object ovalue           = attributeInformation.getValue();
		String value = "";
		// A null value becomes "" so the later trim, toUpperCase and parse calls never see null.
		if ( ovalue != null )
		{
			value = ovalue.toString();
		}
		// The length test runs on the untrimmed string, so "   " counts as present. After trimming
		// it becomes "", and type 0 then produces like "%%".
		if ( ( ovalue != null && ( value.length() > 0 ) )
		    || !skipBlankValues )
		{
			String WILD_CARD      = "%";

			// exactMatch removes the % wildcards so LIKE compares the whole value. For value ab,
			// the pattern is %ab% normally and ab when exact.
			if (exactMatch)
				WILD_CARD = "";

			String subwhere      = NOTHING;
			switch ( type )
			{
				case 0 :
				    // Example: name NAME and value " Smith " give ( NAME like "%Smith%").
				    if ( caseSensitive )
				    {
					subwhere = "( " + name +
							" like \"" +
							WILD_CARD +
							quoteValue(value.trim()) +
							WILD_CARD +
							"\")";
				    }
				    else
				    {
					// Both the column and the value are upper-cased so letter case is ignored. For
					// example, " Smith " gives ( UPPER(NAME) like "%SMITH%"). toUpperCase uses the
					// default locale.
					subwhere = "( UPPER(" + name +
							") like \"" +
							WILD_CARD +
							quoteValue(value.trim().toUpperCase()) +
							WILD_CARD +
							"\")";
				    }
				    break;
				    
				case 1 :
				    // Type 1 ignores both exactMatch and caseSensitive. LTRIM drops leading blanks
				    // from the column so stored values with leading padding still match the
				    // trimmed input. For example, CODE and " A1" give ( LTRIM(CODE) = "A1").
				    subwhere = "( LTRIM(" + name +
						") = \"" +
						quoteValue(value.trim()) +
						"\")";
				    break;

				case 2 :
				    // a value that is no number matches no rows
				    try
				    {
					// The parse only checks the value. The trimmed text itself goes into the SQL,
					// so " 42 " gives ( AMT=42 ), and any form Double.parseDouble accepts, such as
					// 1e3, is inserted as written.
					Double.parseDouble(value.trim());
					subwhere = "( " + name +
						"=" + value.trim() + " )";
				    }
				    catch ( NumberFormatException e )
				    {
					// This branch also covers a blank value when skipBlankValues is false, since
					// "" does not parse as a number.
					subwhere = "( " + name + "<>" + name + " )";
				    }
				    break;

				// Unknown types give "", which every caller drops.
				default                     :
				    break;
			}
			
			return subwhere;
		}
		
		return NOTHING;
	}

	/**
	 * Doubles embedded double quotes so the value stays inside its
	 * double-quoted literal.
	 */
	private String quoteValue(String value)
	{
		// Only double quotes are changed. For example, ab"c becomes ab""c.
		return value.replace("\"", "\"\"");
	}

}
