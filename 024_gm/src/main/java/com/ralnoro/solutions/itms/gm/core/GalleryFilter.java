package com.ralnoro.solutions.itms.gm.core;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Set;

/**
 * <p>
 * A GalleryFilter is a KeyValues for a particular key that is either static
 * or dynamic
 * </p>
 */
public class GalleryFilter extends KeyValues {

	public static final String BLANK = "";

	/*
	 * filter type (static\dynamic)
	 */
	private boolean m_IsDynamic = false;

	public GalleryFilter() {
	}

	/**
	 * Constructor that will set the associated filter key
	 * 
	 * @param filterKey
	 */
	public GalleryFilter(String filterKey) {
		super(filterKey);
	}

	/**
	 * Constructor for setting the key and values of the GelleryFilter
	 * 
	 * @param filterKey
	 * @param values
	 */
	public GalleryFilter(String filterKey, String[] values) {
		super(filterKey, values);
	}

	/**
	 * Constructor for setting the key and values of the GalleryFilter
	 * 
	 * @param filterKey
	 * @param filterValues
	 */
	public GalleryFilter(String filterKey, Set filterValues) {
		super(filterKey, filterValues);
	}

	/**
	 * Adds filter value
	 * 
	 * @param s
	 */
	public void addFilterValue(String s) {
		super.addValue(s);
	}

	/**
	 * Determines if the gallery filter contains the same key
	 * 
	 * @param galleryFilter
	 * @return True if gallery filter has the same key
	 */
	@SuppressWarnings("unchecked")
	public boolean hasSameKey(KeyValues galleryFilter) {
		return getKey().equals(galleryFilter.getKey());
	}

	/**
	 * Returns if filter type is dynamic
	 * 
	 * @return true if filter type is dynamic
	 */
	public boolean isDynamic() {
		return m_IsDynamic;
	}

	/**
	 * 
	 * @param isDynamic
	 *            set a flag if filter is dynamic
	 */
	public void setDynamic(boolean isDynamic) {
		m_IsDynamic = isDynamic;
	}

	/**
	 * Reads the externalizable
	 * 
	 * @param input
	 *            the ObjectInput
	 */
	public void readExternal(ObjectInput input) throws IOException,
			ClassNotFoundException {
		super.readExternal(input);
		m_IsDynamic = input.readBoolean();
	}

	/**
	 * Write Externalizable
	 * 
	 * @param output
	 *            the ObjectOutput
	 */
	public void writeExternal(ObjectOutput output) throws IOException {
		super.writeExternal(output);
		output.writeBoolean(m_IsDynamic);
	}

}
