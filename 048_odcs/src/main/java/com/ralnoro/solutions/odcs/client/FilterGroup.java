/*
 * Groups child filters under one connector that defaults to OR; the static and() and or() helpers
 * build a group with the connector fixed.
 */
package com.ralnoro.solutions.odcs.client;

/**
 * A group of filters linked with the selected connector.
 */
public class FilterGroup implements Filter {

	private Connector connector;
	private Filter[] filters;

	public FilterGroup() {
		this(Connector.OR);
	}

	public FilterGroup(Connector connector) {
		this.connector = connector;
	}

	/**
	 * Stores the varargs array itself, so a group built with no filters holds an empty array,
	 * while the connector-only constructor leaves filters null.
	 */
	public FilterGroup(Connector connector, Filter... filters) {
		this(connector);
		this.filters = filters;
	}

	public FilterGroup(Filter... filters) {
		this(Connector.OR, filters);
	}

	public Filter[] getFilters() {
		return filters;
	}

	public void setFilters(Filter... filters) {
		this.filters = filters;
	}

	public Connector getConnector() {
		return connector;
	}

	public void setConnector(Connector logicalConnective) {
		connector = logicalConnective;
	}

	public static FilterGroup and(Filter... andFilters) {
		return new FilterGroup(Connector.AND, andFilters);
	}

	public static FilterGroup or(Filter... orFilters) {
		return new FilterGroup(Connector.OR, orFilters);
	}
}
