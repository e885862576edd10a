package com.ralnoro.solutions.itms.gm.core;

import com.ralnoro.solutions.itms.gm.i18n.RB;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.springframework.util.StringUtils;

/**
 * <p>
 * This class will be used to associate a unique key to a collection of values
 * </p>
 */
public class KeyValues implements Externalizable, Comparable {

	/*
	 * Key for the collection of Values
	 */
	private String key = null;

	/*
	 * Collection of values
	 */
	@SuppressWarnings("unchecked")
	private Collection values = null;

	public KeyValues() {
		key = "";
		values = new ArrayList<String>();
	}

	/**
	 * Constructor that will set the associated key
	 * 
	 * @param key
	 */
	public KeyValues(String key) {
		this.key = key;
		values = new ArrayList<String>();
	}

	/**
	 * Constructor for setting the key and values
	 * 
	 * @param key
	 * @param values
	 */
	@SuppressWarnings("unchecked")
	public KeyValues(String key, Collection values) {
		this.key = key;
		this.values = values;
	}

	@SuppressWarnings("unchecked")
	public KeyValues(String key, Object[] valArray) {
		this.key = key;
		// The Arrays.asList list has a fixed size, so addValue throws
		// UnsupportedOperationException on an instance built with this constructor.
		values = Arrays.asList(valArray);
	}

	/**
	 * @return the name of the key
	 */
	public String getKey() {
		return key;
	}

	/**
	 * Returns associated values for the key
	 * 
	 * @return the values for the Gallery Filter
	 */
	@SuppressWarnings("unchecked")
	public Collection getValues() {
		return values;
	}

	/**
	 * Sets the collection of values
	 * 
	 * @param val
	 *            Collection of values
	 */
	@SuppressWarnings("unchecked")
	public void setValues(Collection val) {
		this.values = val;
	}

	/**
	 * Adds value to the collection
	 * 
	 * @param val
	 *            Object Value to be added to collection
	 */
	@SuppressWarnings("unchecked")
	public void addValue(Object val) {
		// This fails if values is null, and it can also fail for fixed-size collections.
		this.values.add(val);
	}

	/**
	 * returns array of values
	 * @return Object Array
	 */
	public Object[] getValueArray() {
		return values.toArray();
	}

	/**
	 * Display as {key}: {value, value, ... }
	 */
	@SuppressWarnings("unchecked")
	public String toString() {
		return RB.formatString("keyValues.display.fmt", new Object[]{key, StringUtils.collectionToCommaDelimitedString(values)});
	}

	/**
	 * Determines if the KeyValues contains the object,
	 * 
	 * @param object
	 * @return True if the keys are equal and the values of this KeyValues
	 *         contain all values of object. False if Key is not equal or
	 *         KeyValues is not a superset of object
	 */
	@SuppressWarnings("unchecked")
	public boolean contains(KeyValues object) {
		if (this.getKey().equals(object.getKey())) {
			// A null value collection on either side throws here.
			return values.containsAll(object.getValues());
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@SuppressWarnings("unchecked")
	public int compareTo(Object obj) {
		if (obj instanceof KeyValues) {
			KeyValues kvObj = (KeyValues) obj;
			int res = myCompare(this.getKey(), kvObj.getKey());
			if (res == 0) {
				// Ties on the key are broken by the comma-joined values, so the order of the
				// values affects the result.
				String str1 = StringUtils.collectionToCommaDelimitedString(this.getValues());
				String str2 = StringUtils.collectionToCommaDelimitedString(kvObj.getValues());
				int res2 = myCompare(str1, str2);
				return res2;
			} else {
				return res;
			}
		} else {
			// Any object that is not a KeyValues compares as smaller, which is not symmetric.
			return -1;
		}
	}

	/**
	 * A null sorts before any non-null value, and two nulls compare as equal.
	 */
	private int myCompare(Comparable obj1, Comparable obj2) {
		if (obj1 == null && obj2 == null) {
			return 0;
		} else if (obj1 != null && obj2 == null) {
			return 1;
		} else if (obj1 == null && obj2 != null) {
			return -1;
		} else {
			return obj1.compareTo(obj2);
		}
	}

	/**
	 * read externalizable method
	 * 
	 * @param input
	 *            the ObjectInput
	 */
	public void readExternal(ObjectInput input) throws IOException,
			ClassNotFoundException {
		// readUTF and writeUTF do not allow a null key: writeUTF throws on null. The encoded key
		// is also limited to 65535 bytes.
		key = input.readUTF();
		values = (Collection) input.readObject();
	}

	/**
	 * write externalizable method
	 * 
	 * @param output
	 *            the ObjectOutput
	 */
	public void writeExternal(ObjectOutput output) throws IOException {
		output.writeUTF(key);
		output.writeObject(values);
	}
}
