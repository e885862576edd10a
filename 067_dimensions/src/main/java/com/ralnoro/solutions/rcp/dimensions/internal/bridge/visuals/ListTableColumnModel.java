package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import java.util.List;

/**
 * The column (JList) model for ListTables that have lists, instead of
 * discreet values, in their columns.
 * 
 * 
 */
public interface ListTableColumnModel {
  
    /**
     * Get all of the rows excluding the all entry
     * 
     */
    public List getItems();    
  
    /**
     * Set the items to be displayed in the column.
     * 
     * @param items the items for this column.
     */
    public void setItems(final List items);
    
    /**
     * Return the selected items.
     * 
     * @return the selected items. Order is irrelevant.
     */
    public List getSelectedItems();
    
    /**
     * This way, the caller can fill this list as it sees fit, only 
     * inserting the actual elements and not the 'All' entry if it is 
     * selected. 
     * 
     * @param selectedItems the selected items.
     */
    public void setSelectedItems(final List selectedItems);

    
    /**
     * Returns the all entry description. If this is returned as not null
     * then an entry will be added to the top of the list. To insist that this
     * column doesn't show an 'all' option, return null for this.
     * 
     * @return the string of the all entry. If this is non-null, it will 
     * get added to the top of the list. 
     */
    public String getAllEntry();
    
    /**
     * Sets the all entry string. This must be non-null to make an 'All' entry
     * appear at the top of the list.
     * 
     * @param allEntry the string to appear at the top of the entries if it is non-null. Null means
     * don't include the all entry.
     */
    public void setAllEntry(final String allEntry);
    
    /**
     * Returns label for column, shown above the list.
     * 
     * @return the column title. 
     */
    public String getLabel();
    
    /**
     * Sets the column title, shown above the list.
     * 
     * @param label the string to appear as the column title.
     */
    public void setLabel(final String label);
}
