/*
 * Subclasses list the options shown beside a search text; the default find-button rule keeps
 * whatever the base rule decided.
 */
package com.ralnoro.solutions.rcp.commons.ui.search;

import java.util.List;

/**
 * Adds options to a search target: the rows of choices that narrow what a search finds, and when its
 * find button is enabled.
 */
public abstract class AbstractFindTargetExtension {

	public abstract List<ISearchOption> getSearchOptions();

	/**
	 * Whether the find button is enabled; findEnabled says whether it would be without the options
	 * (a text to look for is given).
	 */
	public boolean getFindButtonEnabled(IFindContainer container, boolean findEnabled) {
		// An override can enable find with no text, so that an option alone narrows the result.
		return findEnabled;
	}
}
