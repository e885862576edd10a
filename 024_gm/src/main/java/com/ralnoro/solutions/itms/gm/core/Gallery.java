package com.ralnoro.solutions.itms.gm.core;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * <p>
 * Represents a SAS Gallery object. A Gallery object will have a list of filters, either
 * static or dynamic and optional DateRange object.
 * </p>
 */
public class Gallery extends GalleryObject {

	/*
	 * HashMap of KeyValue Objects
	 */
	private HashMap<String, GalleryFilter> m_Filters = null;

	// optional Date Range
	private DateRange m_DateRange = null;

	/**
	 * Default Constructor
	 */
	public Gallery() {
		m_Filters = new HashMap<String, GalleryFilter>();
	}

	/**
	 * Parameterized Constructor
	 * 
	 * @param name
	 *            Name of the Gallery
	 */
	public Gallery(String name) {
		super(name);
		m_Filters = new HashMap<String, GalleryFilter>();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralnoro.solutions.itms.gm.core.GalleryObject#isGallery()
	 */
	public boolean isGallery() {
		return true;
	}

	/**
	 * Sets DateRange for Gallery
	 * 
	 * @param dateRange
	 */
	public void setDateRange(DateRange dateRange) {
		m_DateRange = dateRange;
	}

	/**
	 * return dateRange object for the gallery
	 * 
	 * @return DateRange object
	 */
	public DateRange getDateRange() {
		return m_DateRange;
	}

	/**
	 * add Filter for Gallery
	 * 
	 * @param filter
	 *            GalleryFilter object to be added to gallery
	 */
	public void addFilter(GalleryFilter filter) {
		// The filter key is the map key, so a filter with an existing key replaces the earlier
		// filter.
		m_Filters.put(filter.getKey(), filter);
	}

	/**
	 * Sets the Filters for Gallery
	 * 
	 * @param filters
	 *            map of GalleryFilter objects keyed by filter key
	 */
	public void setFilters(HashMap filters) {
		// The given map is kept as is, not copied, and its entries are not checked to be
		// GalleryFilter objects.
		m_Filters = filters;
	}

	/**
	 * Removes Filter for Gallery
	 * 
	 * @param filter
	 *            GalleryFilter object to be removed from gallery
	 */
	public void removeFilter(GalleryFilter filter) {
		if (m_Filters.containsKey(filter.getKey())) {
			m_Filters.remove(filter.getKey());
		}
	}

	/**
	 * returns filters for the gallery
	 * 
	 * @return Map of filter key to filter object
	 */
	public HashMap getFilters() {
		return m_Filters;
	}

	/*
	 * Returns KeyValue Object for the static filters
	 */
	public KeyValueMap getStaticFilterMap() {
		KeyValueMap staticFilter = new KeyValueMap();
		Iterator itrFilters = m_Filters.values().iterator();
		while (itrFilters.hasNext()) {
			GalleryFilter filter = (GalleryFilter) itrFilters.next();
			if (!filter.isDynamic()) // if its a static Filter
			{
				// Each KeyValues created here shares the values collection of its filter, so
				// changing it changes the filter too.
				KeyValues kv = new KeyValues(filter.getKey(), filter.getValues());
				staticFilter.addKeyValues(filter.getKey(), kv);
			}
		}
		return staticFilter;
	}

	/**
	 * Get Dynamic Filter Map with the dynamic filters whose keys occur in
	 * datevariables (include true) or do not occur in it (include false)
	 * @param datevariables
	 * @param include
	 *            flag to determine if dynamic values which are in another date
	 *            varible need to be considered
	 */
	public KeyValueMap getDynamicFilterMap(String datevariables, boolean include) {
		KeyValueMap dynFilters = new KeyValueMap();
		Iterator itrFilters = m_Filters.values().iterator();
		while (itrFilters.hasNext()) {
			GalleryFilter filter = (GalleryFilter) itrFilters.next();
			if (filter.isDynamic()) {
				// This is a substring test on the datevariables string, so a key that is part of a
				// longer variable name also counts as present. A null datevariables throws.
				if ((include) && (datevariables.indexOf(filter.getKey()) >= 0)) {
					KeyValues kv = new KeyValues(filter.getKey(), filter.getValues());
					dynFilters.addKeyValues(filter.getKey(), kv);
				} else if ((!include) && (datevariables.indexOf(filter.getKey()) == -1)) {
					KeyValues kv = new KeyValues(filter.getKey(), filter.getValues());
					dynFilters.addKeyValues(filter.getKey(), kv);
				}
			}
		}
		return dynFilters;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralnoro.solutions.itms.gm.core.GalleryObject#readExternal(java.io.ObjectInput)
	 */
	public void readExternal(ObjectInput input) throws IOException,
			ClassNotFoundException {
		super.readExternal(input);
		// Clearing first makes reading into an existing instance replace its filters rather than
		// add to them. Filters read with equal keys collapse into one.
		m_Filters.clear();
		List filters = (List) input.readObject();
		for (Iterator iterator = filters.iterator(); iterator.hasNext();) {
			GalleryFilter filter = (GalleryFilter) iterator.next();
			addFilter(filter);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralnoro.solutions.itms.gm.core.GalleryObject#writeExternal(java.io.ObjectOutput)
	 */
	public void writeExternal(ObjectOutput output) throws IOException {
		super.writeExternal(output);
		// The filters are written as a list rather than the map, and readExternal rebuilds the map
		// from each filter's key. The date range is not written and is not restored on read.
		List filters = new ArrayList(m_Filters.size());
		for (Iterator iterator = m_Filters.values().iterator(); iterator
				.hasNext();) {
			filters.add(iterator.next());
		}
		output.writeObject(filters);
	}
}
