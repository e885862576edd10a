package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.app.visuals.util.CompoundFilter;
import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.app.visuals.util.TextFilter;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToDescriptionTransform;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToNameTransform;
import com.ralnoro.storage.olap.MetadataEntityInterface;

/**
 * This class contains the encapsulation of a find in a document.
 * 
 */
public class FindInfo {
	/** True if searching forward. */
	private boolean _searchForward = true;

	/** The pattern being searched for. */
	private String _pattern;

	/** True if the pattern is to be searched for in the ID. */
	private boolean _searchID;

	/** True if the pattern is to be searched for in the Name. */
	private boolean _searchName;

	/** True if the pattern is to be searched for in the Description. */
	private boolean _searchDesc;

	/** True if matching case only. */
	private boolean _matchCase;

	/** True if matching whole words. */
	private boolean _wholeWordOnly;

	/** The reference entity for this search. */
	private MetadataEntityInterface _referenceEntity;

	/** The result entity of the search. */
	private MetadataEntityInterface _searchResult;

	/** The search count for this search, incremented on each call to next(). */
	private int _searchCnt;

	/** The filter.  */
	private FilterInterface _filter;

	/**
	 * Creates a new <code>FindInfo</code> instance.
	 */
	protected FindInfo() { 
		// Used by createSearchInfo; fields keep their defaults, with a search count of 0 and
		// searching forward.
		super();
	}

	/**
	 * Creates a new <code>FindInfo</code> instance.
	 *
	 * @param pattern The pattern being searched for.
	 * @param searchID Indicates whether the pattern is to be searched for in the ID.
	 * @param searchName Indicates whether the pattern is to be searched for in the name.
	 * @param searchDescription Indicates whether the pattern is to be searched for in the description.
	 * @param matchCase Whether to match the case.
	 * @param wholeWordOnly Whether to match whole words.
	 */
	public FindInfo(String pattern, boolean searchID, boolean searchName,
					boolean searchDescription, boolean matchCase, boolean wholeWordOnly) {
		this();
		_pattern = pattern;
		_searchID = searchID;
		_searchName = searchName;
		_searchDesc = searchDescription;
		_matchCase = matchCase;
		_wholeWordOnly = wholeWordOnly;
		// Counting starts at 1 for the first search; each next() adds one.
		_searchCnt = 1;
	}

	/**
	 * Gets the reference entity.
	 * 
	 * @return The reference entity.
	 */
	public final MetadataEntityInterface getReference() {
		return _referenceEntity;
	}
	
	/**
	 * Set the reference entity
	 * 
	 * @param newValue
	 */
	public void setReference(MetadataEntityInterface newValue) {
		_referenceEntity = newValue;
	}
	/**
	 * Gets the search pattern.
	 * @return The search pattern.
	 */
	public final String getPattern() {
		return _pattern;
	}

	/**
	 * Whether or not to perform the next search forward or backward.
	 * @return True if the search is forward, false if the search is backward.
	 */
	public final boolean isSearchForward() {
		return _searchForward;
	}

	/**
	 * Whether or not to search the ID attribute.
	 * @return True if the ID attribute is to be searched, false otherwise.
	 */
	public final boolean isSearchID() {
		return _searchID;
	}

	/**
	 * Whether or not to search the Name attribute.
	 * @return True if the Name attribute is to be searched, false otherwise.
	 */
	public final boolean isSearchName() {
		return _searchName;
	}

	/**
	 * Whether or not to search the Description attribute.
	 * @return True if the Description attribute is to be searched, false otherwise.
	 */
	public final boolean isSearchDescription() {
		return _searchDesc;
	}
	
	/**
	 * Whether or not to search only for items whose case matches.
	 * @return True if case is to match, false if case is to be ignored.
	 */
	public final boolean isMatchCase() {
		return _matchCase;
	}
	
	/**
	 * Set whether or not to search only for items whose case matches.
	 *
	 * @param newValue The new value.
	 */
	public void setMatchCase(boolean newValue) {
		_matchCase = newValue;
	}

	/**
	 * Whether or not to search for whole words only.
	 * @return true if searching for whole words, false otherwise.
	 */
	public final boolean isWholeWordOnly() {
		return _wholeWordOnly;
	}		
	
	/**
	 * Set whether or not to search for whole words only.
	 * @param newValue true if searching for whole words, false otherwise.
	 */
	public void setWholeWordOnly(boolean newValue) {
		_wholeWordOnly = newValue;
	}

	/**
	 * Gets the result entity found by the search.
	 * 
	 * @return The result entity.
	 */
	public final MetadataEntityInterface getResult() {
		return _searchResult;
	}
	
	/**
	 * Set the result entity found by the search.
	 *
	 * @param result The result entity for the search.
	 */
	public void setResult(MetadataEntityInterface result) {
		_searchResult = result;
	}

	/**
	 * Total number of the search.
	 * @return The number of searches made.
	 */
	public final int getSearchCount() {
		return _searchCnt;
	}

	/**
	 * Get the filter.
	 * 
	 * @return The filter.
	 */
	public FilterInterface getFilter() {
		return _filter;
	}
	
	/**
	 * Set the filter.
	 * @param filter The filter.
	 */
	public void setFilter(FilterInterface filter) {
		_filter = filter;
	}

	/**
	 * Whether or not two find infos are the same.
	 *
	 * @param info The find info to be checked against this find info.
	 * @return True if the parameters of the searches are the same, false otherwise.
	 */
	public boolean isSearchEqual(FindInfo info) {
		// Null patterns compare equal to each other via isEqual.
		if (!isEqual(getPattern(), info.getPattern())) {
			return false;
		}

		if (isSearchID() != info.isSearchID()) {
			return false;
		}

		if (isSearchName() != info.isSearchName()) {
			return false;
		}

		if (isSearchDescription() != info.isSearchDescription()) {
			return false;
		}

		if (isMatchCase() != info.isMatchCase()) {
			return false;
		}

		if (isWholeWordOnly() != info.isWholeWordOnly()) {
			return false;
		}
		
		// The filter takes part in equality, but the reference entity, result and search count do
		// not.
		if (!isEqual(getFilter(), info.getFilter())) {
			return false;
		}

		return true;
	}

	/**
	 * Sets up this <code>FindInfo</code> to search for the next occurrence
	 * of the pattern.  The last search result becomes the new reference
	 * entity, the result is cleared and the search count is incremented.
	 *
	 * @return This <code>FindInfo</code> instance.
	 */
	public FindInfo next() {
		// The previous result becomes the exclusive starting point of the next search; if no
		// result was found, the reference becomes null.
		setReference(getResult());
		setResult(null);
		_searchCnt++;
		return this;
	}
	
	/**
	 * Creates a new <code>FindInfo</code> instance.
	 *
	 * @return A new <code>FindInfo</code> instance.
	 */
	protected FindInfo createSearchInfo() {
		return new FindInfo();
	}
	
	/**
	 * Copies the contents of this <code>FindInfo</code> instance to another
	 * <code>FindInfo</code> instance.
	 *
	 * @param info The <code>FindInfo</code> instance to which the 
	 * contents of this <code>FindInfo</code> instance are to be copied.
	 */
	protected void copyTo(FindInfo info) {
		// Only the search parameters are copied; reference, result, filter and search count are
		// left on the target as they were.
		info._pattern = getPattern();
		info._searchID = isSearchID();
		info._searchName = isSearchName();
		info._searchDesc = isSearchDescription();
		info.setMatchCase(isMatchCase());
		info.setWholeWordOnly(isWholeWordOnly());
	}

	/**
	 * @return True if o1 is equal to o2, false otherwise.
	 */
	public static final boolean isEqual(Object o1, Object o2) {
		// True when both are null or the same object; otherwise relies on o1.equals(o2).
		return (o1 == o2) || ((o1 != null) && o1.equals(o2));
	}

	/**
	 * Converts this <code>FindInfo</code> instance into a <code>FilterInterface</code> instance.
	 */
	public FilterInterface convertToFilter() {
		// The top filter holds the attribute filter and, when set, the extra filter as separate
		// children.
		CompoundFilter compoundFilter = new CompoundFilter();
		
		// All selected attribute filters go into this one child; if no attribute is selected it
		// stays empty.
		CompoundFilter idFilter = new CompoundFilter(1);
		compoundFilter.add(idFilter);
		
		if (isSearchID()) {
			TextFilter filter = new TextFilter(MetadataEntityToCodeTransform.getInstance());
			idFilter.add(filter);
			filter.setText(getPattern());
			filter.setCaseSensitive(isMatchCase());
			filter.setWholeWord(isWholeWordOnly());
		}
	
		if (isSearchName()) {
			TextFilter filter = new TextFilter(MetadataEntityToNameTransform.getInstance());
			idFilter.add(filter);
			filter.setText(getPattern());
			filter.setCaseSensitive(isMatchCase());
			filter.setWholeWord(isWholeWordOnly());
		}
	
		if (isSearchDescription()) {
			TextFilter filter = new TextFilter(MetadataEntityToDescriptionTransform.getInstance());
			idFilter.add(filter);
			filter.setText(getPattern());
			filter.setCaseSensitive(isMatchCase());
			filter.setWholeWord(isWholeWordOnly());
		}

		if (getFilter() != null) {
			compoundFilter.add(getFilter());
		}
	
		return compoundFilter;		
	}
}
