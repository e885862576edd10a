package com.ralnoro.solutions.hcm.core.search.models;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileAttributeModel;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TraceUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** 
 * Search configuration of a data source.
 * This model contains the keyAttribute, identifierAttribute, linkAttribute, and advancedSearchAllowed
 * information for a data source, together with the attributes used for search and for the summary table.
 */
public class SearchModel
{

    /**
     * Used as the logger name and as the class label in trace calls.
     */
    public static final String className = "com.ralnoro.solutions.hcm.core.search.models.SearchModel";

	/**
	 * Debug tracing and exception dumps in this class only happen when this logger has debug
	 * enabled.
	 */
	private static final LoggerInterface logger = HcmCoreUtil.getLogger(className);

    /** default value for advancedSearchAllowed */
	private static final boolean DEFAULT_ADVANCED_SEARCH_ALLOWED = true;

    /** default value for isCaseSensitive */
	private static final boolean DEFAULT_CASE_SENSITIVE = false;


    /** the dataSourceName */
	private String _dataSourceName = null;

    /** the keyAttribute */
	private AttributeModel _keyAttribute = null;

    /** the identifierAttribute */
	private AttributeModel _identifierAttribute = null;

    /** the linkAttribute */
	private AttributeModel _linkAttribute = null;

    /** the advancedSearchAllowed */
	private boolean _advancedSearchAllowed = DEFAULT_ADVANCED_SEARCH_ALLOWED;

    /** the searchAttributes */
	private ProfileAttributeModel[] _searchAttributes = null;

    /** the attributes shown in the summary table */
	private ProfileAttributeModel[] _summaryTableAttributes = null;

	/**
	 * Stays at 0 until set.
	 */
	private int _displayrows;

	/**
	 * Defaults to an empty string rather than null.
	 */
	private String _displaytemplate = "";

    /** the email attribute, if any */
	private AttributeModel _emailColumn = null;

    /** the isCaseSensitive */
	private boolean _isCaseSensitive = DEFAULT_CASE_SENSITIVE;

   /** the data source active attribute */
	private boolean isActive = true;
   
   /** the data source inactive attribute */
	private boolean isInActive = true;
   
   /** the auto assist attribute */
	private boolean isAutoAssist = false;
   
   /** the data source exception attribute */
	private boolean exceptionFlag = false;
   
   /** the data source exception message attribute */
	private StringBuilder exceptionMessage = new StringBuilder();
   
   /** the data source warning attribute */
	private boolean warningFlag = false;
   
   /** the data source warning message attribute */
	private List<String> warningMessage = new ArrayList<String>();

   /** the search string */
	private String searchString = "";
	
	/**
	 * Getter method for the dataSourceName property
	 * @return dataSourceName
	 */
	public String getDataSourceName()
	{
		return _dataSourceName;
	}

	/**
	 * Setter method for the dataSourceName property
	 * @param dataSourceName
	 */
	public void setDataSourceName( String dataSourceName )
	{
		_dataSourceName = dataSourceName;
	}

    /**
     * Getter method for the keyAttribute property
     * @return keyAttribute
     */
	public AttributeModel getKeyAttribute()
	{
		boolean debugOn = logger.isDebugEnabled() ;
  		if (debugOn)
   		{
			TraceUtility.TRACE_IN( className, "getKeyAttribute", "" );
   		}
         // Use _getKeyAttribute() when the stored instance itself is needed; this method builds a
         // new object on every call.
         AttributeModel keyAttribute = null;
		try
		{
            // Returns a rebuilt AttributeModel made from the field's model map, so callers do not
            // get the stored field itself. If the key attribute was never set, the call throws,
            // the catch below turns that into a null result, and the exception is only dumped when
            // debug logging is on.
            HashMap hm = _keyAttribute.getModelMap(null,"");
            keyAttribute = new AttributeModel(hm,""); 
		}
		catch
			(Exception e)
  		{
	  		if (debugOn)
	   		{
				TraceUtility.DUMP_EXCEPTION( className, "getKeyAttribute", e );
	   		}
			// Any failure while rebuilding gives null rather than the stored field; callers must
			// handle null even when the field itself is set.
			keyAttribute = null;
		}
   		if (debugOn)
   		{
			TraceUtility.TRACE_OUT( className, "getKeyAttribute", keyAttribute,
								   true );
   		}
		return( keyAttribute );
	}

    /*
     *  Getter method for the keyAttribute property
     *  @return keyAttribute
     */
	 public AttributeModel _getKeyAttribute()
	 {
        // Returns the stored field without rebuilding, so changes made through it affect this
        // model.
        return( _keyAttribute );
	 }

    /*
     *  Setter method for the keyAttribute property
     *  @param keyAttribute
     */
	public void setKeyAttribute( AttributeModel keyAttribute )
	{
		_keyAttribute = keyAttribute;
	}

    /**
     * Getter method for the identifierAttribute property
     * @return identifierAttribute
     */
	public AttributeModel getIdentifierAttribute()
	{
		boolean debugOn = logger.isDebugEnabled();
  		if (debugOn)
   		{
			TraceUtility.TRACE_IN( className, "getIdentifierAttribute", "" );
   		}
         AttributeModel identifierAttribute = null;
		try
		{
            // Same rebuild rule as getKeyAttribute: a new AttributeModel from the model map, or
            // null when the field is unset or the rebuild throws.
            HashMap hm = _identifierAttribute.getModelMap(null,"");
            identifierAttribute = new AttributeModel(hm,""); 
		}
		catch (Exception e)
		{
	  		if (debugOn)
    		{
			   TraceUtility.DUMP_EXCEPTION( className, "getIdentifierAttribute", e );
   		   	}
	  		identifierAttribute = null;
		}
   		if (debugOn)
   		{
      		TraceUtility.TRACE_OUT( className, "getIdentifierAttribute",
                                    identifierAttribute, true);
   		}
		return( identifierAttribute );
	}

    /*
     *  Getter method for the identifierAttribute property
     *  @return identifierAttribute
     */
	 public AttributeModel _getIdentifierAttribute()
	 {
		return( _identifierAttribute );
	 }

    /*
     *  Setter method for the identifierAttribute property
     *  @param identifierAttribute
     */
	public void setIdentifierAttribute( AttributeModel identifierAttribute )
	{
		_identifierAttribute = identifierAttribute;
	}

    /**
     * Getter method for the linkAttribute property
     * @return linkAttribute
     */
	public AttributeModel getLinkAttribute()
	{
		boolean debugOn = logger.isDebugEnabled();
  		if (debugOn)
   		{
			TraceUtility.TRACE_IN( className, "getLinkAttribute", "" );
   		}
         AttributeModel linkAttribute = null;
		try
		{
            // Same rebuild rule as getKeyAttribute: a new AttributeModel from the model map, or
            // null when the field is unset or the rebuild throws.
            HashMap hm = _linkAttribute.getModelMap(null,"");
            linkAttribute = new AttributeModel(hm,""); 
		}
		catch (Exception e)
		{
	  		if (debugOn)
    		{
			   TraceUtility.DUMP_EXCEPTION( className, "getLinkAttribute", e );
   		   	}
	  		linkAttribute = null;
		}
   		if (debugOn)
   		{
      		TraceUtility.TRACE_OUT( className, "getLinkAttribute",
                                    linkAttribute, true);
   		}
		return( linkAttribute );
	}


    /*
     *  Getter method for the linkAttribute property
     *  @return linkAttribute
     */
	 public AttributeModel _getLinkAttribute()
	 {
		return( _linkAttribute );
	 }

    /*
     *  Setter method for the linkAttribute property
     *  @param linkAttribute
     */
	public void setLinkAttribute( AttributeModel linkAttribute )
	{
		_linkAttribute = linkAttribute;
	}

    /**
     * Getter method for the advancedSearchAllowed property
     * @return advancedSearchAllowed
     */
	public boolean getAdvancedSearchAllowed()
	{
		return _advancedSearchAllowed;
	}

    /**
     * Setter method for the advancedSearchAllowed property
     * @param advancedSearchAllowed
     */
	public void setAdvancedSearchAllowed( boolean advancedSearchAllowed )
	{
		_advancedSearchAllowed = advancedSearchAllowed;
	}

    /**
     * Getter method for the searchAttributes property
     * @return searchAttributes copy
     */
	public ProfileAttributeModel[] getSearchAttributes()
	{
	    String lineSeparator = System.getProperty("line.separator");
		boolean debugOn = logger.isDebugEnabled() ;
		if (debugOn)
		{
			TraceUtility.TRACE_IN( className, "getSearchAttributes", "" );
		}
		if (_searchAttributes == null)
		{
			if (debugOn)
			{
				TraceUtility.TRACE_MSG( className, "getSearchAttributes",
								"--------------"      + lineSeparator +
								"_searchAttributes == null"  + lineSeparator +
								"--------------" );
			}
		}
		else
		{
			if (debugOn)
			{
				TraceUtility.TRACE_MSG( className, "getSearchAttributes",
								"--------------"      + lineSeparator +
								"_searchAttributes"          + lineSeparator +
								"--------------" );
			}
			// This loop only writes trace output; without debug logging it does nothing.
			for (int i = 0; i < _searchAttributes.length; ++i)
			{
				if (debugOn)
				{
					// A null element here throws a NullPointerException while debug logging is on,
					// before the rebuild below is tried.
					TraceUtility.TRACE_MSG( className, "getSearchAttributes",
                                    _searchAttributes[i].toString() );
				}
			}
		}

         ProfileAttributeModel[] searchAttributes = null;
		 if (_searchAttributes != null)
		 {
            // Builds a new array with a rebuilt ProfileAttributeModel per element. A failure on
            // any element drops the whole result to null, never a partly filled array.
            searchAttributes =
                new ProfileAttributeModel[_searchAttributes.length];
			try
			{
                for (int i = 0; i < _searchAttributes.length; ++i)
                {
                    // A null element makes this call throw, and the catch then drops the whole
                    // result to null.
                    HashMap hm = _searchAttributes[i].getModelMap(null,"");
                    searchAttributes[i] = new ProfileAttributeModel(hm,"");
                }
			}
			catch (Exception e)
			{
			   if (debugOn)
			   {
			   		TraceUtility.DUMP_EXCEPTION( className, "getSearchAttributes", e );
			   }
			   searchAttributes = null;
			}
		 }
		 
		if (debugOn)
		{
		   // The traced return value is the literal name "searchAttributes", not the array; the
		   // contents are traced just below.
		   TraceUtility.TRACE_OUT( className, "getSearchAttributes",
		                           "searchAttributes", true );
		}
		
		if (searchAttributes == null)
		{
			if (debugOn)
			{
				TraceUtility.TRACE_MSG( className, "getSearchAttributes",
								"--------------"      + lineSeparator +
								"searchAttributes == null"   + lineSeparator +
								"--------------" );
			}
		}
		else
		{
			if (debugOn)
			{
				TraceUtility.TRACE_MSG( className, "getSearchAttributes",
								"--------------"      + lineSeparator +
								"searchAttributes"           + lineSeparator +
								"--------------" );
			}
			for ( int i = 0; i < searchAttributes.length; ++i )
			{
				if (debugOn)
				{
					TraceUtility.TRACE_MSG( className, "getSearchAttributes",
                                    searchAttributes[i].toString() );
				}
			}
		}
		return( searchAttributes );
	}

    /**
     * Getter method for the searchAttributes property
     * @return searchAttributes
     */
	public ProfileAttributeModel[] _getSearchAttributes()
	{
	    String lineSeparator = System.getProperty("line.separator");
		boolean debugOn = logger.isDebugEnabled() ;
		if (debugOn)
		{
			TraceUtility.TRACE_IN( className, "_getSearchAttributes", "" );
		}
	   if (debugOn)
	   {
	      // TRACE_OUT is logged before the contents are traced, unlike getSearchAttributes, which
	      // logs it after the rebuild.
	      TraceUtility.TRACE_OUT( className, "_getSearchAttributes",
	                              "_searchAttributes", true );
	   }
		if (_searchAttributes == null)
		{
			if (debugOn)
			{
				TraceUtility.TRACE_MSG( className, "_getSearchAttributes",
								"--------------"      + lineSeparator +
								"_searchAttributes == null"  + lineSeparator +
								"--------------" );
			}
		}
		else
		{
			if (debugOn)
			{
				TraceUtility.TRACE_MSG( className, "_getSearchAttributes",
								"--------------"      + lineSeparator +
								"_searchAttributes"          + lineSeparator +
								"--------------" );
			}
			for (int i = 0; i < _searchAttributes.length; ++i)
			{
				if (debugOn)
				{
					TraceUtility.TRACE_MSG( className, "_getSearchAttributes",
                                    _searchAttributes[i].toString() );
				}
			}
		}
        // Returns the stored array itself, so callers that change its elements change this model.
        return( _searchAttributes );
	}

    /**
     * Setter method for the searchAttributes property
     * @param searchAttributes
     */
	public void setSearchAttributes( ProfileAttributeModel[] searchAttributes )
	{
		_searchAttributes = searchAttributes;
	}

	
	public ProfileAttributeModel[] getSummaryTableAttributes()
	{
		// Unlike getSearchAttributes, this returns the stored array without rebuilding, exactly
		// like _getSummaryTableAttributes.
		return this._summaryTableAttributes;
	}
	
	public ProfileAttributeModel[] _getSummaryTableAttributes()
	{
		return this._summaryTableAttributes;
	}

	public void setSummaryTableAttributes( ProfileAttributeModel[] summaryTableAttributes )
	{
		this._summaryTableAttributes = summaryTableAttributes;
	}
    
	
    /**
     * toString method for a SearchModel object.
     * @return String with the SearchModel members enumerated.
     */
	public String toString()
   	{
		StringBuffer sb = new StringBuffer();
        String lineSeparator = System.getProperty("line.separator");
		sb.append( lineSeparator ).append("// SearchModel Class");
		sb.append( lineSeparator ).append("dataSourceName:        " + _dataSourceName);
		sb.append( lineSeparator ).append("keyAttribute:          " + _keyAttribute);
		sb.append( lineSeparator ).append("identifierAttribute:   " + _identifierAttribute);
		sb.append( lineSeparator ).append("linkAttribute:         " + _linkAttribute);
		sb.append( lineSeparator ).append("advancedSearchAllowed: " + _advancedSearchAllowed);
		if (_searchAttributes == null)
		{
			sb.append( lineSeparator ).append("searchAttributes:      null");
		}
		else
		{
			sb.append( lineSeparator ).append("searchAttributes:");
			for (int i = 0; i < _searchAttributes.length; ++i)
			{
				// Elements are appended with no separator of their own, so layout depends on each
				// element's toString. A null element throws here.
				sb.append(_searchAttributes[i].toString());
			}
		}
		if (_summaryTableAttributes == null)
		{
			sb.append( lineSeparator ).append("summaryTableAttributes:      null");
		}
		else
		{
			sb.append( lineSeparator ).append("summaryTableAttributes:");
			for (int i = 0; i < _summaryTableAttributes.length; ++i)
			{
				sb.append(_summaryTableAttributes[i].toString());
			}
		}

		return( sb.toString() );
   	}

    /**
     * toStringHtml method for a SearchModel object.
     * Uses HTML <pre> and <blockquote> for the attributes.
     * @return String with the SearchModel attributes enumerated.
     */
	public String toStringHtml()
   	{
		StringBuffer sb = new StringBuffer();
        String lineSeparator = System.getProperty("line.separator");
		sb.append( lineSeparator ).append("<pre>");
		sb.append( lineSeparator ).append("// SearchModel Class");
		sb.append( lineSeparator ).append("dataSourceName:        " + _dataSourceName);
		sb.append( lineSeparator ).append("keyAttribute:");
		sb.append( lineSeparator ).append("<blockquote>");
		    // The attribute's toString is written between the blockquote tags as is, with no HTML
		    // escaping.
		    sb.append( lineSeparator ).append(_keyAttribute);
		sb.append( lineSeparator ).append("</blockquote>");
		sb.append( lineSeparator ).append("identifierAttribute:");
		sb.append( lineSeparator ).append("<blockquote>");
		    sb.append( lineSeparator ).append(_identifierAttribute);
		sb.append( lineSeparator ).append("</blockquote>");
		sb.append( lineSeparator ).append("linkAttribute:");
		sb.append( lineSeparator ).append("<blockquote>");
		    sb.append( lineSeparator ).append(_linkAttribute);
		sb.append( lineSeparator ).append("</blockquote>");
		sb.append( lineSeparator ).append("advancedSearchAllowed: " + _advancedSearchAllowed);
		if (_searchAttributes == null)
		{
			sb.append( lineSeparator ).append("searchAttributes:      null");
		}
		else
		{
			sb.append( lineSeparator ).append("searchAttributes:");
			sb.append( lineSeparator ).append("<blockquote>");
			for (int i = 0; i < _searchAttributes.length; ++i)
			{
		        // No line separator is placed between elements, so they run together unless their
		        // own toString adds one.
		        sb.append(_searchAttributes[i].toString());
			}
			sb.append( lineSeparator ).append("</blockquote>");
		}
		
		if (_summaryTableAttributes == null)
		{
			sb.append( lineSeparator ).append("summaryTableAttributes:      null");
		}
		else
		{
			sb.append( lineSeparator ).append("summaryTableAttributes:");
			sb.append( lineSeparator ).append("<blockquote>");
			for (int i = 0; i < _summaryTableAttributes.length; ++i)
			{
		        sb.append(_summaryTableAttributes[i].toString());
			}
			sb.append( lineSeparator ).append("</blockquote>");
		}

		return( sb.toString() );
   	}

	public int getDisplayrows() {
		return _displayrows;
	}

	public void setDisplayrows( int _displayrows ) {
		this._displayrows = _displayrows;
	}

	public String getDisplaytemplate() {
		return _displaytemplate;
	}

	public void setDisplaytemplate( String _displaytemplate ) {
		this._displaytemplate = _displaytemplate;
	}

	public AttributeModel getEmailColumn() {
		return _emailColumn;
	}

	public void setEmailColumn( AttributeModel column ) {
		_emailColumn = column;
	}

	/**
	 * @return the _isCaseSensitive
	 */
	public boolean isCaseSensitive() {
		return _isCaseSensitive;
	}

	/**
	 * @param isCaseSensitive the _isCaseSensitive to set
	 */
	public void setCaseSensitive( boolean isCaseSensitive) {
		this._isCaseSensitive = isCaseSensitive;
	}

	/**
	 * @return active
	 */
	public boolean isActive() {
		return isActive;
	}

	/**
	 * @param isActive
	 */
	public void setActive(boolean isActive) {
		this.isActive = isActive;
	}

	/**
	 * @return inActive
	 */
	public boolean isInActive() {
		return isInActive;
	}

	/**
	 * @param isInActive
	 */
	public void setInActive(boolean isInActive) {
		this.isInActive = isInActive;
	}

	/**
	 * @return autoAssist 
	 */
	public boolean isAutoAssist() {
		return isAutoAssist;
	}

	/**
	 * @param isAutoAssist 
	 */
	public void setAutoAssist(boolean isAutoAssist) {
		this.isAutoAssist = isAutoAssist;
	}

   	/**
  	* @return exceptionFlag
  	*/
 	public boolean isExceptionFlag() {
  		return exceptionFlag;
 	}

 	/**
  	* @param exceptionFlag
  	*/
 	public void setExceptionFlag(boolean exceptionFlag) {
  		this.exceptionFlag = exceptionFlag;
 	}

	/**
	 * @return exceptionMessage
	 */
	public String getExceptionMessage() {
		// The builder starts empty and every append adds a line separator first. For example,
		// after messages "a" and "b", this returns a line separator, "a", another line separator,
		// "b".
		return exceptionMessage.toString();
	}

	/**
	 * Appends the message on a new line to the collected exception messages.
	 * @param exceptionMessage
	 */
	public void setExceptionMessage(String exceptionMessage) {
		// This appends rather than replaces, so earlier messages are kept. The flag is set
		// separately and is not changed by adding a message.
		this.exceptionMessage.append(System.getProperty("line.separator"));
		this.exceptionMessage.append(exceptionMessage);
	}

   	/**
  	* @return warningFlag
  	*/
 	public boolean isWarningFlag() {
  		return warningFlag;
 	}

 	/**
  	* @param warningFlag
  	*/
 	public void setWarningFlag(boolean warningFlag) {
  		this.warningFlag = warningFlag;
 	}

	/**
	 * @return warningMessage
	 */
	public List<String> getWarningMessage() {
		// Returns the live list, so callers' changes affect this model.
		return warningMessage;
	}

	/**
	 * Adds the message to the collected warning messages.
	 * @param warningMessage
	 */

	public void setWarningMessage(String warningMessage) {
		// This adds rather than replaces. Duplicate and null messages are kept as given.
		this.warningMessage.add(warningMessage);
	}

	/**
	 * @return searchString
	 */
	public String getSearchString() {
   		return searchString;
	}

	/**
	 * @param searchString
	 */
	public void setSearchString(String searchString) {
   		this.searchString = searchString;
	}

}
