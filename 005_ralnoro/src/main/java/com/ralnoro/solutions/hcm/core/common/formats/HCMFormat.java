/*
 * Converts raw values to display text and back using two sets of FormatRow rules: a map of
 * single-value lookups keyed by raw value, and an ordered list of ranges. getFormattedValue tries
 * the lookup map first, then each range in list order, and falls back to the raw value. informat
 * and informatForEEPSearch go the other way. They collect every row whose display value matches a
 * search, lookups first and then ranges, either exactly or by token or wildcard pattern. Both
 * collections are held as passed to the constructor and are never changed here.
 */
package com.ralnoro.solutions.hcm.core.common.formats;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.PatternSyntaxException;

public class HCMFormat {
    private static final LoggerInterface logger = 
        HcmCoreUtil.getLogger("com.ralnoro.solutions.hcm.core.common.formats.HCMFormat") ;
	private String formatName;
	/**
	 * Keyed by raw value and checked directly before any range is tried.
	 */
	private Map<Object, FormatRow> lookupValues;
	private List<FormatRow> formatRanges;
	/**
	 * Keeps references to the given map and list, so later changes by the caller are visible here.
	 * The methods below dereference both without null checks.
	 */
	public HCMFormat(String name, Map<Object, FormatRow> lookup, List<FormatRow> ranges)
	{
		formatName = name;
		formatRanges = ranges;
		lookupValues = lookup;
	}
	
	public Object getFormattedValue(Object rawValue)
	{
		boolean debugOn = logger.isDebugEnabled();
		// A lookup hit wins outright, and its row's value is returned even if a range would also
		// match.
		if( lookupValues.containsKey(rawValue))
			return lookupValues.get(rawValue).getValue();
		Iterator i = formatRanges.iterator();
		while(i.hasNext())
		{
			FormatRow row = (FormatRow)i.next();
			// FormatRow.format returns null on no match, so the first range in list order that
			// answers decides. A NUMERIC row given unparsable text returns that text, which also
			// ends the scan.
			Object formattedValue = row.format(rawValue);
			if( formattedValue != null)
			{
				if( debugOn )
					logger.debug("HCMFORMAT: Found " + rawValue + " in ranges.");
				return formattedValue;
			}
		}
		// If the formatted value can't be found, display the raw value instead.
		return rawValue;
	}
	
	public Collection<FormatRow> informat(String searchedValue, boolean caseSensitive, boolean exactMatch)
	{	
	    boolean debugOn = logger.isDebugEnabled();
	    if( debugOn )
	        logger.debug("Entered HCMFormat.informat()");
		Collection<FormatRow> rawValues = new ArrayList<FormatRow>();
		// In exact mode, lookup rows follow the case flag, but range rows are always compared
		// case-sensitively.
		if(exactMatch)
		{
		    Iterator lookupIterator = lookupValues.keySet().iterator();
			while(lookupIterator.hasNext())
			{
			    FormatRow formatRow = lookupValues.get(lookupIterator.next());
				if(caseSensitive)
				{
				    if(formatRow.getValue().equals(searchedValue)){
				        if( debugOn )
	                        logger.debug("Deformat adding lookup row:" + formatRow);
				        rawValues.add(formatRow);
				    }
					  
				}
				else
				{
					if(formatRow.getValue().equalsIgnoreCase(searchedValue)){
				        if( debugOn )
                            logger.debug("Deformat adding lookup row:" + formatRow);
						rawValues.add(formatRow);
					}
				}
			}
			Iterator i = formatRanges.iterator();
			while(i.hasNext())
			{
				FormatRow row = (FormatRow)i.next();
				if( row.getValue().equals((searchedValue) ) ){
				    if( debugOn )
                        logger.debug("Deformat adding range row:" + row);
					rawValues.add( row );
				}
			}	
		}
		else
		{ // we are looking for a pattern, not exact match
			logger.debug("Informat called for HCMFormat name:" + formatName + ", for wild card match");
			logger.debug("Value searched:" + searchedValue);
			// Pattern mode splits the search on single spaces into tokens, upper-cased when the
			// case flag is off. Repeated spaces therefore yield empty tokens, which indexOf finds
			// at the previous position.
			String iSearchedValue = searchedValue;
			if( !caseSensitive)
				iSearchedValue = iSearchedValue.toUpperCase();
			String[] tokens = iSearchedValue.split(" ");
			logger.debug("No. of tokens:" + tokens.length);
			Iterator lookupIterator = lookupValues.keySet().iterator();	
			FormatRow formatRow;
			while(lookupIterator.hasNext())
			{	
			    formatRow = lookupValues.get(lookupIterator.next());
				String formattedValue = formatRow.getValue();
				logger.debug("Formatted value for this row:" + formattedValue);
			    if( ! caseSensitive)
			    {
   		    		logger.debug("Since this is not a case sensitive search, converting both to upper case");
			    	formattedValue = formattedValue.toUpperCase();
			    }
		    	int previousIndex = 0;
		    	boolean match = true;
		    	logger.debug("Initialized previousIndex and match");
		    	for(int i=0; i < tokens.length ;i++)
		    	{
			    	int currentIndex = -1;
			    	// A token equal to the row's start value, ignoring case, is skipped rather
			    	// than searched for in the display text. NUMERIC starts are compared through
			    	// Double.toString, falling back to a String cast if the start is not a Double,
			    	// so the token "5" does not skip a start of 5.0.
			    	if(formatRow.getType() == FormatRow.CHAR){
			    		if(tokens[i] != null &&(tokens[i].equalsIgnoreCase((String)(formatRow.getStart())) ||
			    				tokens[i].equalsIgnoreCase((String)(formatRow.getStart())))){
			    			continue;
			    		}
			    	}else{
			    		try{
			    			if(tokens[i] != null && ((tokens[i].equalsIgnoreCase(((Double)formatRow.getStart()).toString()))
			    					|| tokens[i].equalsIgnoreCase(((Double)formatRow.getStart()).toString()))){
			    				continue;
			    			}
			    		}catch(Exception ex){
			    			if(tokens[i] != null && ((tokens[i].equalsIgnoreCase(((String)formatRow.getStart()).toString()))
			    					|| tokens[i].equalsIgnoreCase(((String)formatRow.getStart()).toString()))){
			    				continue;
			    			}
			    		}
			    	}
		    		// Each token must start at or after the previous token's start. For "NEW YORK"
		    		// against "NEW YORK CITY", NEW is found at 0 and YORK at 4.
		    		currentIndex = formattedValue.indexOf(tokens[i], previousIndex);
		    		logger.debug("Looping in for, currentIndex:" + currentIndex);
		    		// For lookup rows the first token must begin the display text, so "YORK" alone
		    		// fails against "NEW YORK". If the first token was skipped, the next one may
		    		// appear anywhere.
		    		if( (i == 0) && (currentIndex == 0) )
		    		{
		    			logger.debug("This token found");
		    			previousIndex = currentIndex;
				    	logger.debug("Now previousIndex:" + previousIndex);
		    		}
		    		else if( (i > 0) && (currentIndex > -1) )
		    		{
				    	logger.debug("This token found");
		    			previousIndex = currentIndex;
				    	logger.debug("Now previousIndex:" + previousIndex);
		    		}
		    		else
		    		{// abandon the entire for loop
		    			// One missing token rejects the row. A search whose tokens are all skipped
		    			// leaves match true and adds the row.
		    			match = false;
			    		logger.debug("This entire for loop is abandoned as this token not found");
		    			break;
		    		}
		    	}// for
		    	if( match )
		    	{
				    if( debugOn )
                        logger.debug("Informat adding lookup row:" + formatRow);
		    		rawValues.add(formatRow);
		    	}
			}
			Iterator iter = formatRanges.iterator();
			while(iter.hasNext())
			{
				formatRow = (FormatRow) iter.next();
				String formattedValue = formatRow.getValue();
				logger.debug("Formatted value for this row:" + formattedValue);
			    if( ! caseSensitive)
			    {
   		    		logger.debug("Since this is not a case sensitive search, converting both to upper case");
			    	formattedValue = formattedValue.toUpperCase();
			    }
		    	int previousIndex = 0;
		    	boolean match = true;
		    	logger.debug("Initialized previousIndex and match");
		    	for(int i=0; i < tokens.length ;i++)
		    	{
			    	int currentIndex = -1;
			    	if(formatRow.getType() == FormatRow.CHAR){
			    		if(tokens[i] != null && ((tokens[i].equalsIgnoreCase((String)(formatRow.getStart())) ||
			    				tokens[i].equalsIgnoreCase((String)(formatRow.getStart()))))){
			    			continue;
			    		}
			    	}else{
			    		try{
			    			if(tokens[i] != null && ((tokens[i].equalsIgnoreCase(((Double)formatRow.getStart()).toString())) ||
				    					tokens[i].equalsIgnoreCase(((Double)formatRow.getStart()).toString()))){
				    				continue;
			    			}
			    		}catch(Exception ex){
			    			if(tokens[i] != null && ((tokens[i].equalsIgnoreCase(((String)formatRow.getStart()).toString())) ||
		        					tokens[i].equalsIgnoreCase(((String)formatRow.getStart()).toString()))){
		        				continue;
		    				}
			    		}
			    	}
		    		// Range rows use the same ordered search without the start-of-text rule, so
		    		// "YORK" matches a range row valued "NEW YORK".
		    		currentIndex = formattedValue.indexOf(tokens[i], previousIndex);
		    		logger.debug("Looping in for, currentIndex:" + currentIndex);
		    		if( (currentIndex > -1) )
		    		{
				    	logger.debug("This token found");
		    			previousIndex = currentIndex;
				    	logger.debug("Now previousIndex:" + previousIndex);
		    		}
		    		else
		    		{// abandon the entire for loop
		    			match = false;
			    		logger.debug("This entire for loop is abandoned as this token not found");
		    			break;
		    		}
		    	}// for
		    	if( match )
		    	{
				    if( debugOn )
                        logger.debug("Informat adding lookup row:" + formatRow);
		    		rawValues.add(formatRow);
		    	}
			}// while
		}
		return rawValues;
	}
	/**
	 * Finds the rows whose formatted value matches the searched value,
	 * either exactly or as a pattern using % and _ as wildcards.
	 */
	public Collection<FormatRow> informatForEEPSearch(String searchedValue , boolean caseSensitive, boolean exactMatch, 
			int wildcardsupported)
	{	
		Iterator lookupIterator;
		FormatRow formatRow;
		String iSearchedValue = searchedValue;
		Collection<FormatRow> rawValues = new ArrayList<FormatRow>();	
		// Strips every double-quote character from the search before either branch runs.
		iSearchedValue = iSearchedValue.replaceAll("\\\"", "");
		// A wildcardsupported of -1 forces exact comparison even when exactMatch is false. Exact
		// mode skips lookup rows with a null value and compares range rows case-sensitively.
		if(exactMatch || wildcardsupported == -1)
		{
			lookupIterator = lookupValues.keySet().iterator();
			while(lookupIterator.hasNext())
			{
			    formatRow = lookupValues.get(lookupIterator.next());
			     if (formatRow.getValue()!=null) {
			    	 if(caseSensitive)
					{
				    if(formatRow.getValue().equals(iSearchedValue))
				    {
				    	logger.debug("informatForEEPSearch Case sensitive equal "+formatRow);
				    	rawValues.add(formatRow);
				    }					  
					}
					else
					{
					    if(formatRow.getValue().equalsIgnoreCase(iSearchedValue)){
					    	logger.debug("informatForEEPSearch Case insensitive equal "+formatRow);
					    	rawValues.add(formatRow);
					    	}
					}
			     }
			}
			Iterator i = formatRanges.iterator();
			while(i.hasNext())
			{
				FormatRow row = (FormatRow)i.next();
				if( iSearchedValue.equals((row.getValue()))){
					rawValues.add( row );
				}
						}	
		}
		else
		{ // we are looking for a pattern, not exact match
			String formattedValue = null;
			if( ! caseSensitive)
		    {
	    		iSearchedValue = iSearchedValue.toUpperCase();
		    }	
			// With wildcardsupported 1 and no %, a trailing % is added, turning the search into a
			// prefix match.
			if(wildcardsupported == 1 && iSearchedValue.indexOf("%") == -1)
				iSearchedValue = iSearchedValue.concat("%");	
			// In the resulting Java regex, % becomes .* and _ becomes a single dot, while other
			// characters with regex meaning, such as a dot, keep it. For "ab_" searched
			// case-insensitively with wildcardsupported 1, AB_ becomes AB_% and then AB..*, which
			// matches ABCD but not AB.
			iSearchedValue = iSearchedValue.replaceAll("[\\%]", ".*");
			iSearchedValue = iSearchedValue.replaceAll("\\_", ".");
			lookupIterator = lookupValues.keySet().iterator();	
			while(lookupIterator.hasNext())
			{	
			    formatRow = lookupValues.get(lookupIterator.next());				
				formattedValue = formatRow.getValue();
				if(formattedValue == null || formatRow.getStart() == null || formatRow.getEnd() == null)
					continue;
				String formattedStartValue = null;
				String formattedEndValue = null;
				if(formatRow.getType() == FormatRow.NUMERIC){
					formattedStartValue = ((Double)formatRow.getStart()).toString();
					formattedEndValue = ((Double)formatRow.getEnd()).toString();
				}else{
					formattedStartValue = (String)formatRow.getStart();
					formattedEndValue = (String)formatRow.getEnd();
				}
			    if( ! caseSensitive)
			    {
			    	formattedStartValue = formattedStartValue.toUpperCase();
			    	formattedEndValue = formattedEndValue.toUpperCase();
			    	formattedValue = formattedValue.toUpperCase();
			    	iSearchedValue = iSearchedValue.toUpperCase();
			    }			    
			    	boolean match = false;			    
		    		try{
		    			// String.matches needs the whole display text to match, so without a % the
		    			// pattern is anchored at both ends. A search that is not a valid regex
		    			// raises PatternSyntaxException, which is printed and leaves the row
		    			// unmatched.
		    			match = formattedValue.matches(iSearchedValue);
		    		}
		    		catch(PatternSyntaxException p){
		    			p.printStackTrace();
		    		}
		    	if( match )
		    	{
					logger.debug("informatForEEPSearch adding lookup row:" + formatRow);
		    		rawValues.add(formatRow);
		    	}
			}
			Iterator iterator = formatRanges.iterator();
			while(iterator.hasNext())
			{
				formatRow = (FormatRow) iterator.next();
				formattedValue = formatRow.getValue();				
				if(formattedValue == null)
					continue;
			    if( ! caseSensitive)
			    {
			    	formattedValue = formattedValue.toUpperCase();
			    }	
		    	boolean match = false;
		    		try{
		    			// Range rows are tested with the same regex, after upper-casing their
		    			// value when the case flag is off.
		    			match = formattedValue.matches(iSearchedValue);
		    		}
		    		catch(PatternSyntaxException p){
		    			p.printStackTrace();
		    		}
		    	if( match )
		    	{
					logger.debug("informatForEEPSearch adding lookup row for ranges:" + formatRow);
		    		rawValues.add(formatRow);
		    	}
			}// while
		}
		return rawValues;
	}
	@Override
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("Name:").append(formatName);
		sb.append("Lookup:\n");
		// Only lookup keys are listed, while each range row is printed in full on its own line.
		sb.append("Start values:").append(lookupValues.keySet());
		sb.append("\nRanges:\n");
		Iterator i = formatRanges.iterator();
		while(i.hasNext())
		{
			sb.append('\n');
			sb.append( ((FormatRow)i.next()).toString());
		}
		return sb.toString();		
	}
}
