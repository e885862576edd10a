// Stand-in for the platform's list model over a collection: the list shows the collection's items in its order.
package com.ralnoro.swing.models;

import java.util.ArrayList;
import java.util.Collection;

public class CollectionToListModelAdapter extends javax.swing.AbstractListModel {
    private final Collection m_collection;
    private Object[] m_items;
    public CollectionToListModelAdapter(Collection collection) {
        m_collection = collection;
        m_items = collection.toArray();
    }
    public Collection getModel() { return m_collection; }
    /** Shows the collection's items again after it was changed. */
    public void refresh() {
        int old = m_items.length;
        m_items = m_collection.toArray();
        if (old > 0) fireIntervalRemoved(this, 0, old - 1);
        if (m_items.length > 0) fireIntervalAdded(this, 0, m_items.length - 1);
    }
    public int getSize() { return m_items.length; }
    public Object getElementAt(int i) { return m_items[i]; }
}
