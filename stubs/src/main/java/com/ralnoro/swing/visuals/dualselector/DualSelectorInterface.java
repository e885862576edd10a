// Stand-in for the platform's dual-list selector side: the list of items one side of a selector holds.
package com.ralnoro.swing.visuals.dualselector;

import java.util.List;

public interface DualSelectorInterface {
    void clearSelections();
    int getCount();
    int getSelectedCount();
    int getLastSelectedIndex();
    void setSelectedIndex(int index);
    javax.swing.JComponent getComponent();
    javax.swing.JComponent getContainerComponent();
    List getSelectedItems();
    List getAllItems();
    /** The items that may be moved to the other side. */
    List getAllMoveableItems();
    void addItems(List items);
    void removeItems(List items);
    boolean isInAdapter(Object item);
}
