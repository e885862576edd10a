package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.LocaleID;

/**
 * A filter that performs 'simple' filtering and uses an OR or AND.
 */
public class BaseFilter implements Filter {

	/**
	 * Each key has its own bit, so keys can be combined into one int field and tested with isSet.
	 */
	public enum Key {
		CODE("code", 0x01), NAME("name", 0x02), DESCRIPTION("description", 0x04), HIDDEN("hidden", 0x08);

		public int mask;

		public String name;

		Key(String name, int bitFlag) {
			this.name = name;
			this.mask = bitFlag;
		}

		/**
		 * True when this key's bit is present in the combined field, for example NAME with 0x06.
		 */
		public boolean isSet(int field) {
			return (mask & field) != 0;
		}

		@Override
		public String toString() {
			return this.name;
		}
	}

	private Key key;

	private String[] values;
	
	private LocaleID[] localeIds;

	private Compare compare;

	private boolean caseSensitive;

	private boolean negated;

	public BaseFilter() {
		// The cast tells the compiler which varargs constructor is meant; values stays null.
		this(Key.CODE, Compare.CONTAINS, (String[]) null);
	}

	public BaseFilter(Key key, String... values) {
		this(key, Compare.CONTAINS, values);
	}

	public BaseFilter(Key key, Compare compare, String... values) {
		this.key = key;
		this.compare = compare;
		this.values = values;
		// Matching is case-sensitive unless changed.
		this.caseSensitive = true; // default
	}

	/**
	 * Retrieves the key
	 * 
	 * @return the key
	 */
	public Key getKey() {
		return key;
	}

	/**
	 * Sets the key to use for the filtering
	 * 
	 * @param key
	 *            the key to set
	 */
	public void setKey(Key key) {
		this.key = key;
	}

	/**
	 * Retrieves the values
	 * 
	 * @return the values
	 */
	public String[] getValues() {
		return values;
	}

	/**
	 * Sets the values used for filtering
	 * 
	 * @param values
	 *            the values to set
	 */
	public void setValues(String... values) {
		this.values = values;
	}
	
	/**
	 * Gets locale ids for filtering
	 * @return the localeIds
	 */
	public LocaleID[] getLocaleIds() {
		return localeIds;
	}

	/**
	 * Sets locale ids for filtering
	 * @param ids the localeIds to set
	 */
	public void setLocaleIds(LocaleID... ids) {
		this.localeIds = ids;
	}

	/**
	 * Retrieves the comparison type
	 * 
	 * @return the compare
	 */
	public Compare getCompare() {
		return compare;
	}

	/**
	 * Sets the type of comparison to use
	 * 
	 * @param compare
	 *            the compare to set
	 */
	public void setCompare(Compare compare) {
		this.compare = compare;
	}

	/**
	 * Checks if the values should be compared negated.
	 * 
	 * @return <code>true</code> if so, else <code>false</code>
	 */
	public boolean isNegated() {
		return negated;
	}

	/**
	 * Sets if the comparison should be negated depending on which objects should
	 * be filtered on
	 * 
	 * @param negated
	 *            <code>true</code> will compare negated, else <code>false</code>
	 */
	public void setNegated(boolean negated) {
		this.negated = negated;
	}

	/**
	 * Checks if the value should be compared case-sensitive
	 * 
	 * @return <code>true</code> if so, else <code>false</code>
	 */
	public boolean isCaseSensitive() {
		return caseSensitive;
	}

	/**
	 * Sets the case-sensitive usage
	 * 
	 * @param caseSensitive
	 *            <code>true</code> should sensitive, else <code>false</code>
	 */
	public void setCaseSensitive(boolean caseSensitive) {
		this.caseSensitive = caseSensitive;
	}

	@Override
	public Connector getConnector() {
		// Plain matches are joined with OR; negated ones with AND, so a negated filter excludes a
		// value that matches any of the given values.
		return !negated ? Connector.OR : Connector.AND;
	}
  
  @Override
	public String toString() {
		StringBuilder valueBldr = new StringBuilder();
		// Null values print as an empty list.
		if (values != null) {
			for(int i = 0; i < values.length; i++){
			  if(i != 0){
			    valueBldr.append(",");
			  }
			  valueBldr.append(values[i]);
			}
		}
		return "BaseFilter(" + System.identityHashCode(this) + ")[" 
			+ "key=" + key
			+ ",values=[" + valueBldr.toString() + "]"
			+ ",negated=" + negated	+ ",compare=" + compare	+ "]";
	}
}
