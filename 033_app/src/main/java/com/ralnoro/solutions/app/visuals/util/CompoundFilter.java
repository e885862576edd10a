/*
 * Joins filters with AND or OR and stops at the first filter that settles the result.
 */
package com.ralnoro.solutions.app.visuals.util;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter made of others: with AND (the default) an object must match all of them, with OR any one.
 */
public class CompoundFilter implements FilterInterface {

	public static final int AND = 0;

	public static final int OR = 1;

	private final int _operator;

	private final List<FilterInterface> _filters = new ArrayList<FilterInterface>();

	public CompoundFilter() {
		this(AND);
	}

	public CompoundFilter(int operator) {
		_operator = operator;
	}

	/** A filter of the given filters joined with the operator. */
	public CompoundFilter(int operator, FilterInterface[] filters) {
		this(operator);
		for (int i = 0; i < filters.length; i++) {
			add(filters[i]);
		}
	}

	public void add(FilterInterface filter) {
		_filters.add(filter);
	}

	public List<FilterInterface> getFilters() {
		return _filters;
	}

	public boolean isEmpty() {
		return _filters.isEmpty();
	}

	public boolean isMatch(Object object) {
		for (FilterInterface filter : _filters) {
			// Under OR, a match settles the result as true; under AND, a failure settles it as
			// false.
			if (filter.isMatch(object) == (_operator == OR)) {
				return _operator == OR;
			}
		}
		// When no filter settled the result, AND gives true and OR gives false. An empty AND
		// filter therefore matches everything and an empty OR filter matches nothing.
		return _operator == AND;
	}
}
