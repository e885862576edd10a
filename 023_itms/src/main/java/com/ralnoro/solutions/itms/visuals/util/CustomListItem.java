package com.ralnoro.solutions.itms.visuals.util;

/**
 * This is the class that contains data required to hold custom list items.
 * 
 *  
 */
public class CustomListItem
{
	String m_key = null;

	String m_name = null;

	String m_description = null;

	/**
	 * Starts unchecked; changed only through setSelected.
	 */
	boolean m_isSelected = false;

	public CustomListItem(String key, String name, String description)
	{
		m_key = key;
		m_name = name;
		m_description = description;
	}

	/** Returns the key of this list item. */
	public String getKey()
	{
		return m_key;
	}

	/** Returns the name of this list item. */
	public String getName()
	{
		return m_name;
	}

	/** Returns the description of this list item. */
	public String getDescription()
	{
		return m_description;
	}

	/** Sets the selection state of this list item. */
	public void setSelected(boolean isSelected)
	{
		m_isSelected = isSelected;
	}

	/** Tests whether this list item is selected. */
	public boolean isSelected()
	{
		return m_isSelected;
	}

	/**
	 * Overriding toString method to display the name of this list item.
	 */
	public String toString()
	{
		return getName();
	}
}
