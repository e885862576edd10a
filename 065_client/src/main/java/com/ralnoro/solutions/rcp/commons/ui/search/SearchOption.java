/*
 * Holds the settings of one search option: its id and selection limit, fixed at construction, and
 * its labels, "all" choice and filters, which can change afterwards. Every value is stored exactly
 * as given, with no checks, and the labels and the all label stay null until set.
 */
package com.ralnoro.solutions.rcp.commons.ui.search;

import java.util.ArrayList;
import java.util.List;

/**
 * A search option whose filters are set, or given by a subclass each time they are asked for.
 */
public class SearchOption implements ISearchOption {

	private final String _id;
	private final int _selectionLimit;
	private String _controlLabel;
	private String _optionLabel;
	private boolean _includeAllOption;
	private String _allLabel;
	/**
	 * Starts as an empty list, so an option that never gets filters returns an empty list rather
	 * than null.
	 */
	private List<ISearchFilter> _optionFilters = new ArrayList<ISearchFilter>();

	public SearchOption(String id, int selectionLimit) {
		_id = id;
		_selectionLimit = selectionLimit;
	}

	public String getId() {
		return _id;
	}

	public int getSelectionLimit() {
		return _selectionLimit;
	}

	public String getControlLabel() {
		return _controlLabel;
	}

	public void setControlLabel(String controlLabel) {
		_controlLabel = controlLabel;
	}

	public String getOptionLabel() {
		return _optionLabel;
	}

	public void setOptionLabel(String optionLabel) {
		_optionLabel = optionLabel;
	}

	public boolean isIncludeAllOption() {
		return _includeAllOption;
	}

	/** Whether the option offers "all", which lets every element through. */
	public void setIncludeAllOption(boolean includeAllOption) {
		_includeAllOption = includeAllOption;
	}

	public String getAllLabel() {
		return _allLabel;
	}

	public void setAllLabel(String allLabel) {
		_allLabel = allLabel;
	}

	/** The filters themselves (not a copy). */
	public List<ISearchFilter> getOptionFilters() {
		return _optionFilters;
	}

	/**
	 * Keeps the given list itself, so later changes the caller makes to it show through
	 * getOptionFilters; a null list is stored as is.
	 */
	public void setOptionFilters(List<ISearchFilter> optionFilters) {
		_optionFilters = optionFilters;
	}
}
