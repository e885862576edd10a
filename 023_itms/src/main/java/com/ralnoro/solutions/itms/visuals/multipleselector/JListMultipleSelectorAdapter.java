package com.ralnoro.solutions.itms.visuals.multipleselector;

import com.ralnoro.swing.models.CollectionToListModelAdapter;
import com.ralnoro.swing.visuals.dualselector.DualSelectorInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListModel;

/**
 * Adapts a <code>JList</code> to a <code>DualSelectorInterface</code>.
 * Provides iteration and bookkeeping concerning members and selected
 * members of the JList.
 */
public class JListMultipleSelectorAdapter implements DualSelectorInterface {

	/**
	 * <code>ListModel</code> for this <code>DualSelectorInterface</code>.
	 */
	private ListModel listModel;

	/**
     * JList to support.
     */
    protected JList component = new JList();

	/**
	 * <code>JScrollPane</code> to contain this <code>JList</code> for
	 * a <code>BaseMultipleSelector</code>.
	 */
	protected JScrollPane containerComponent = new JScrollPane(this.component);

	/**
	 * Constructor for <code>JListMultipleSelectorAdapter</code>.
	 */
	public JListMultipleSelectorAdapter() {
		super();
		// Caches the JList's own default model, so the adapter has a model before any caller
		// replaces it.
		this.listModel = this.component.getModel();
	}

	/**
	 * Implemented for adapter.
	 * @see DualSelectorInterface
	 */
	public void clearSelections() {
		this.component.clearSelection();
	}

	/**
	 * Implemented for adapter.
	 * @see DualSelectorInterface
	 */
	public int getCount() {
		return this.component.getModel().getSize();
	}

	/**
	 * Implemented for adapter.
	 * @see DualSelectorInterface
	 */
	public int getSelectedCount() {
		List list = getSelectedItems();
		return list.size();
	}

	/**
	 * Implemented for adapter.
	 * @see DualSelectorInterface
	 */
	public int getLastSelectedIndex() {
		return this.component.getMaxSelectionIndex();
	}

	/**
	 * Implemented for adapter.
	 * @see DualSelectorInterface
	 */
	public void setSelectedIndex(int index) {
		this.component.setSelectedIndex(index);
	}

	/**
	 * Implemented for adapter.
	 * @see DualSelectorInterface
	 */
	public JComponent getComponent() {
		return this.component;
	}

	/**
	 * Implemented for adapter.
	 * @see DualSelectorInterface
	 */
	public JComponent getContainerComponent() {
		return this.containerComponent;
	}

	/**
	 * Implemented for adapter.
	 * @see DualSelectorInterface
	 */
	public List getSelectedItems() {

		Object selectedItem = null;
		int[] selectedIndices = null;
		// The model is read again from the JList on every call, because callers may swap it
		// through setModel after construction.
		this.listModel = this.component.getModel();
		List selectedItems = new ArrayList(10);
		// An empty or missing model yields an empty list, without asking the JList for indices.
		if ((this.listModel != null) && (this.listModel.getSize() > 0)) {
		    selectedIndices = this.component.getSelectedIndices();
		    for (int i = 0, cnt = selectedIndices.length; i < cnt; i++) {
		        try {
		            // Selection indices can outlast a shrunk model, so an index past the end
		            // throws here and is dropped, not returned.
		            selectedItem = this.listModel.getElementAt(selectedIndices[i]);
		            selectedItems.add(selectedItem);
		        } catch (ArrayIndexOutOfBoundsException error) {
					// Skip indices that are no longer in the model
				}
		    }
		}

		return selectedItems;
	}

	/**
	 * Implemented for adapter.
	 * @see DualSelectorInterface
	 */
	public List getAllItems() {

		Object item = null;
		// Uses the JList's current model, so the items returned match what the list shows even
		// after a model swap.
		this.listModel = this.component.getModel();
		List allItems = new ArrayList(15);
		for (int i = 0, size = getCount(); i < size; i ++) {
			item = this.listModel.getElementAt(i);
			allItems.add(item);
		}

		return allItems;
	}

	/**
	 * Implemented for adapter.
	 * @see DualSelectorInterface
	 */
	public List getAllMoveableItems() {
		return getAllItems();
	}

	/**
	 * Implemented for adapter.
	 * @see DualSelectorInterface
	 */
	public void addItems(List newItems) {

		// A DefaultListModel takes items one at a time; any other model is assumed to be a
		// CollectionToListModelAdapter, and a different model type fails on the cast.
		this.listModel = this.component.getModel();
		if (this.listModel instanceof DefaultListModel) {
			for (int i = 0, size = newItems.size(); i < size; i++) {
				((DefaultListModel)this.listModel).addElement(newItems.get(i));
			}
		} else {
			((CollectionToListModelAdapter)this.listModel).getModel().addAll(
				newItems);
			((CollectionToListModelAdapter)this.listModel).refresh();
		}
	}

	/**
	 * Implemented for adapter.
	 * @see DualSelectorInterface
	 */
	public void removeItems(List removeItems) {

		// When the count to remove equals the model size, the whole model is cleared without
		// checking that the items match.
		this.listModel = this.component.getModel();
		int size = removeItems.size();
		if (this.listModel instanceof DefaultListModel) {
			if (size == this.listModel.getSize()) {
				((DefaultListModel)this.listModel).clear();
			} else {
				// Each item is looked up by indexOf; an item not in the model gives -1, and
				// removeElementAt then throws.
				int rSize = removeItems.size();
				for (int i = 0; i < rSize; i++) {
					((DefaultListModel)this.listModel).removeElementAt(
						((DefaultListModel)this.listModel).indexOf(
							removeItems.get(i)));
				}
			}
		} else {
			// After changing the backing collection, refresh must run so the JList sees the new
			// contents.
			if (size == this.listModel.getSize()) {
				((CollectionToListModelAdapter)this.listModel).getModel().
					clear();
			} else {
				((CollectionToListModelAdapter)this.listModel).getModel().
					removeAll(removeItems);
			}
			((CollectionToListModelAdapter)this.listModel).refresh();
		}
	}

	/**
	 * Implemented for adapter.
	 * @see DualSelectorInterface
	 */
	public boolean isInAdapter(Object item) {

		this.listModel = this.component.getModel();
		boolean value = false;
		// A model that is neither of the two known types is reported as holding nothing.
		if (this.listModel instanceof DefaultListModel) {
			value = ((DefaultListModel)this.listModel).contains(item);
		} else if (this.listModel instanceof CollectionToListModelAdapter) {
			if (((CollectionToListModelAdapter)this.listModel).getModel() instanceof Collection) {
				value = ((CollectionToListModelAdapter)
					this.listModel).getModel().contains(item);
			}
		}
		return value;
	}

}
