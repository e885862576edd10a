package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.util.Util;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;

/**
 * This is a default implementation that models values of a list table column.
 */
public class DefaultListTableColumnModel
    implements ListTableColumnModel
{
    /**
     * Property names fired through the change support, so listeners filter on these exact strings.
     */
    public static final String ALL_ENTRY_PROPERTY_KEY = "allEntry";

    public static final String ITEMS_PROPERTY_KEY = "items";

    public static final String LABEL_PROPERTY_KEY = "label";

    public static final String SELECTED_ITEMS_PROPERTY_KEY = "selectedItems";

    /**
     * Held by reference; changes made to the list outside this class fire no events and do not
     * refresh the default "All" text.
     */
    private List data;

    private String label;

    /**
     * When null and useDefaultAllEntry is set, the generated default is used instead.
     */
    private String allEntry;

    /**
     * Stays false until the last constructor step, though nothing reads it before then.
     */
    private boolean useDefaultAllEntry;

    /**
     * Null means nothing is selected.
     */
    private List selectedItems;

    /** The default "All Entry" is built from this column model's list size and this column's label.  Recalculation
     * of this value is controlled by {@link #updateDefaultAllEntry()}. */
    private String defaultAllEntry;

    /**
     * Created lazily, since the constructor's setters fire events before any explicit setup.
     */
    protected PropertyChangeSupport propertyChangeSupport;


    /** Creates a <code>DefaultListTableColumnModel</code> instance.  This constructor just calls
     * {@link #DefaultListTableColumnModel(String, List, String)} with an empty label, an empty list of items,
     * and a <code>null</code> allItems.
     *
     * @see #DefaultListTableColumnModel(String,List,String)
     */
    public DefaultListTableColumnModel()
    {
        // An empty label and list give a default "All" entry built from the count 0.
        this("", new ArrayList(0), null); //$NON-NLS-1$
    }


    /** Creates a <code>DefaultListTableColumnModel</code> instance.  This constructor just calls
     * {@link #DefaultListTableColumnModel(String, List, String)} with the given label, an empty list of items, and a
     * <code>null</code> allItems.
     *
     * @see #DefaultListTableColumnModel(String,List,String)
     */
    public DefaultListTableColumnModel(String label)
    {
        // The list is new and mutable, so callers may add to it afterward.
        this(label, new ArrayList(0), null);
    }


    /**
     * Creates a <code>DefaultListTableColumnModel</code> instance.  This constructor just calls
     * {@link #setLabel(String)}, {@link #setItems(java.util.List)}, and {@link #setAllEntry(String)}.
     * 
     * @param label The description of this list.
     * @param items The list object.
     * @param allEntry This null if no special "All" functionality.
     * 
     * @see #setLabel(String)
     * @see #setItems(java.util.List)
     * @see #setAllEntry(String)
     */
    public DefaultListTableColumnModel(String label, List items, String allEntry)
    {
        // Label comes before items, but each setter recomputes the default "All" text, so either
        // order ends the same.
        super();

        // Fires change events with no listeners attached yet.
        setLabel(label);
        setItems(items);
        setAllEntry(allEntry);

        // Turned on last, so a null allEntry falls back to the generated default.
        setUseDefaultAllEntry(true);
    }


    /**
     * Returns the list instance.
     *
     * @return <code>List</code>
     */
    public List getItems()
    {
        // Returns the live list, not a copy.
        return this.data;
    }


    /**
     * Set the list instance.
     *
     * @param items <code>List</code>
     */
    public void setItems(List items)
    {
        // Fires even when the same list is set again, unlike the other setters, so the default
        // "All" text is always recomputed.
        Object oldValue = this.data;
        this.data = items;

        // Recomputed before the event so listeners read a current default.
        updateDefaultAllEntry();
        getPropertyChangeSupport().firePropertyChange(ITEMS_PROPERTY_KEY, oldValue, this.data);
    }


    /**
     *  Returns the "All" entry text of the column.  If there is no "All" functionality, this method returns
     * 	<code>null</code>.
     *
     * @return The "All" entry text.
     */
    public String getAllEntry()
    {
        // An explicit entry always wins; the default is used only when none is set and defaults
        // are on.
        if (this.useDefaultAllEntry && this.allEntry == null) {
            return this.defaultAllEntry;
        }
        else {
            return this.allEntry;
        }
    }


    /**
     * Sets the "All" entry text of the column.  If "All" functionality is not desired, this method's argument should be
     * <code>null</code>.
     *
     * @param entry The "All" entry text.
     */
    public void setAllEntry(String entry)
    {
        // Util.unequal skips the event when nothing changed, null included.
        if (Util.unequal(entry, this.allEntry)) {
            Object oldValue = this.allEntry;
            this.allEntry = entry;
            getPropertyChangeSupport().firePropertyChange(ALL_ENTRY_PROPERTY_KEY, oldValue, this.allEntry);
        }
    }


    /**
     * Returns the list description.
     *
     * @return <code>String</code>
     */
    public String getLabel()
    {
        return this.label;
    }


    /**
     * Set the list description.
     * 
     * @param text Text description of this list.
     */
    public void setLabel(String text)
    {
        // Only a real change recomputes the default "All" text, since that text embeds the label.
        if (Util.unequal(this.label, text)) {
            Object oldValue = this.label;
            this.label = text;
            updateDefaultAllEntry();
            getPropertyChangeSupport().firePropertyChange(LABEL_PROPERTY_KEY, oldValue, this.label);
        }
    }


    /**
     * Returns whether or not the "All" entry is selected in the column corresponding to this column model.
     *
     * @return <code>true</code> if all items in the column are selected (including the "All" entry), otherwise
     *         <code>false</code>.
     */
    public boolean isAllEntrySelected()
    {
        // No selection at all counts as not all.
        List filter = getSelectedItems();
        if (filter == null) {
            return false;
        }

        int selValSize = filter.size();

        // check for a single-selection "All" entry
        String entry = getAllEntry();
        // A single selected value equal to the "All" text means all.
        if (entry != null && selValSize == 1) {
            Object value  = filter.get(0);
            if (entry.equals(value)) {
                return true;
            }
        }

        // check for selection of all items
        if (selValSize == getItems().size()) {
            // Counting only: a selection the same size as the list counts as all even with
            // duplicates, and an empty selection of an empty list is all too.
            return true;
        }

        return false;
    }


    /**
     * Returns the selected item(s) of this list.
     *
     * @return A list of <code>Object</code> instance(s).
     */
    public List getSelectedItems()
    {
        return selectedItems;
    }


    /** Sets the selected item(s) of this list. Selected items are represented as a <code>List</code> of
     * <code>Object</code> instances, which is how {@link #getSelectedItems()} returns this value.
     *
     * @param value A list containing item(s).
     */
    public void setSelectedItems(List value)
    {
        // Compared by equality, so a new but equal list fires no event.
        if (Util.unequal(value, this.selectedItems)) {
            Object oldValue = this.selectedItems;
            this.selectedItems = value;
            getPropertyChangeSupport().firePropertyChange(SELECTED_ITEMS_PROPERTY_KEY, oldValue, this.selectedItems);
        }
    }


    /**
     * Returns the flag for using the default <b>All</b> entry.
     *
     * @return <code>true</code> if use of the default is to be returned, otherwise
     *         <code>false</code>.
     */
    public boolean getUseDefaultAllEntry()
    {
        return this.useDefaultAllEntry;
    }


    /**
     * Sets whether or not the column corresponding to this column model is to use the default
     * <b>All</b> entry.
     *
     * @param useDefault <code>true</code> if the default is to be used, otherwise
     *                   <code>false</code>.
     */
    public void setUseDefaultAllEntry(boolean useDefault)
    {
        // Fires no event, though it changes what getAllEntry returns.
        this.useDefaultAllEntry = useDefault;
    }


    /**
     * Update default value for the "All" filter.
     *
     * @see #defaultAllEntry
     */
    protected void updateDefaultAllEntry()
    {
        // A null list counts as zero items; for example 5 items and label "Region" are passed as
        // "5" and "Region" to the resource format.
        String dataCount = String.valueOf(this.data != null ? this.data.size() : 0);
        this.defaultAllEntry = Resources.getDefaultListColumnModelAllEntryFmt(dataCount, getLabel());
    }


    /**
     * Returns the listeners of this component. If the instance is not existing yet, it will be created.
     *
     * @return The associated instance of <code>PropertyChangeSupport</code>.
     */
    protected PropertyChangeSupport getPropertyChangeSupport()
    {
        // Lazy because setters call this from the constructor; not synchronized.
        if (this.propertyChangeSupport == null) {
            this.propertyChangeSupport = new PropertyChangeSupport(this);
        }
        return this.propertyChangeSupport;
    }


    /**
     * Add a listener to this component.
     *
     * @param listener The {@link PropertyChangeListener} to monitor property changes.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        getPropertyChangeSupport().addPropertyChangeListener(listener);
    }


    /**
     * Remove a listener from this component.
     *
     * @param listener The {@link PropertyChangeListener} to remove.
     */
    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        getPropertyChangeSupport().removePropertyChangeListener(listener);
    }

}
