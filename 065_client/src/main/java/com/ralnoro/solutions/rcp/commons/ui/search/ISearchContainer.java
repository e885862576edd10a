package com.ralnoro.solutions.rcp.commons.ui.search;

/**
 * What runs a search: a search filter is asked whether an element matches in it.
 */
public interface ISearchContainer {
}
