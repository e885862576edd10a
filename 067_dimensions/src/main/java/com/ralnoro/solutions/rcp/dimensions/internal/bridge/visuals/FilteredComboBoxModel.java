package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import javax.swing.ComboBoxModel;
import javax.swing.ListModel;
import javax.swing.event.EventListenerList;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * Combo box model exposing a contiguous window (start index to end index)
 * of an underlying list model.
 */
public class FilteredComboBoxModel implements ComboBoxModel {
	private EventListenerList _listenerList;
	private ListModel _modelDelegate;
	private ListDataListener _listDataForwarder;
	private Object _selectedItem;
	private int _startIndex, _endIndex;

	public FilteredComboBoxModel() {
		super();
	}

	/**
	 * Resets the window to the whole list: start 0 and end -1, where -1 means "up to the last
	 * element". The forwarder is created once and moved between delegates, so an old model stops
	 * feeding events into this one.
	 */
	public void setModel(ListModel model) {
		_startIndex = 0;
		_endIndex = -1;

		if (_listDataForwarder == null) {
			_listDataForwarder = new ListDataListener() {
				public void intervalAdded(ListDataEvent e) {
					forwardIntervalAdded(e.getIndex0(), e.getIndex1());
				}
				public void intervalRemoved(ListDataEvent e) {
					forwardIntervalRemoved(e.getIndex0(), e.getIndex1());
				}
				public void contentsChanged(ListDataEvent e) {
					forwardContentsChanged(e.getIndex0(), e.getIndex1());
				}
			};
		}
		if (_modelDelegate != null)
			_modelDelegate.removeListDataListener(_listDataForwarder);
		_modelDelegate = model;
		// Throws NullPointerException on a null model; the previous delegate is already detached
		// at this point.
		_modelDelegate.addListDataListener(_listDataForwarder);

		fireListDataEvent(new ListDataEvent(this,
				ListDataEvent.CONTENTS_CHANGED,
				0,
				_modelDelegate.getSize()));
	}

	public void setStartItem(Object item) {
		int idx = getModelIndex(item);
		setStartIndex(idx);
	}

	public int getStartIndex() {
		return _startIndex;
	}

	/**
	 * Indexes at or past the delegate size are ignored; negative values clamp to 0. The event
	 * reports the rows shown or hidden, e.g. start moving 2 to 5 fires INTERVAL_REMOVED
	 * 0..2.
	 */
	public void setStartIndex(int startIdx) {
		if ((_modelDelegate == null) || (startIdx >= _modelDelegate.getSize()))
			return;

		int oldStart = _startIndex;

		int typeEvt = ListDataEvent.INTERVAL_REMOVED;

		_startIndex = startIdx;
		if (_startIndex < 0)
			_startIndex = 0;
		if (_startIndex == oldStart)
			return;

		// Generate an event to notify the view.
		// Since listener views will get the filtered model
		// and not the underlying model, both intervals must be
		// fired together with one event

		int index1 = _startIndex - oldStart;
		if (oldStart > _startIndex) {
			typeEvt = ListDataEvent.INTERVAL_ADDED;
			index1 = oldStart - _startIndex;
		}

		// Adjust the selected item
		Object selItem = getSelectedItem();
		// Selection is matched with equals() here, while the end-side adjustment and
		// getModelIndex(Object) match by identity.
		if (selItem != null) {
			int modelSize = _modelDelegate.getSize();
			for (int i = 0; i < modelSize; i++) {
				Object element = _modelDelegate.getElementAt(i);
				if (selItem.equals(element)) {
					if (i < _startIndex) {
						// Hide the selected item
						setSelectedItem(_modelDelegate.getElementAt(_startIndex));
					}
					break;
				}
			}
		}

		fireListDataEvent(new ListDataEvent(this,
				typeEvt,
				0,
				index1 - 1));
	}

	public void setEndItem(Object item) {
		int idx = getModelIndex(item);
		setEndIndex(idx);
	}

	public int getEndIndex() {
		return _endIndex;
	}

	/**
	 * An index below 0 reopens the window to the end of the delegate. Repeating the current end is
	 * a no-op and fires nothing.
	 */
	public void setEndIndex(int endIdx) {
		if ((_modelDelegate == null) || (endIdx >= _modelDelegate.getSize()))
			return;

		if (endIdx == _endIndex) {
			return;
		}

		int oldEnd = _endIndex;

		_endIndex = endIdx;
		if (_endIndex < 0)
			endIdx = _modelDelegate.getSize() - 1;

		// Generate an event to notify the view.
		// Since listener views will get the filtered model
		// and not the underlying model, both intervals must be
		// fired together with one event
		int typeEvt = ListDataEvent.INTERVAL_ADDED;
		// An old end of -1 stands for the last element, so the event range is computed from a real
		// index, e.g. size 10 gives 9.
		if (oldEnd == -1)
			oldEnd = _modelDelegate.getSize() - 1;
		if (oldEnd > endIdx)
			typeEvt = ListDataEvent.INTERVAL_REMOVED;

		// Adjust the selected item
		Object selItem = getSelectedItem();
		if (selItem != null) {
			int modelSize = _modelDelegate.getSize();
			for (int i = 0; i < modelSize; i++) {
				Object element = _modelDelegate.getElementAt(i);
				if (element == selItem) {
					if (i > endIdx) {
						// Hide the selected item
						setSelectedItem(_modelDelegate.getElementAt(endIdx));
					}
					break;
				}
			}
		}

		fireListDataEvent(new ListDataEvent(this,
				typeEvt,
				getAdjustedIndex(Math.min(oldEnd, endIdx) + 1),
				getAdjustedIndex(Math.max(oldEnd, endIdx))));
	}

	public void setSelectedItem(Object item) {
		_selectedItem = item;
		fireListDataEvent(new ListDataEvent(this,
				ListDataEvent.CONTENTS_CHANGED,
				-1,
				-1));
	}

	public Object getSelectedItem() {
		return _selectedItem;
	}

	/**
	 * Size of the window, e.g. start 2 and end 5 gives 4; with an open end (-1) and 10 elements,
	 * start 2 gives 8.
	 */
	public int getSize() {
		if (_modelDelegate == null)
			return 0;

		int modelSize = _modelDelegate.getSize();
		if (_endIndex < 0)
			modelSize -= _startIndex;
		else
			modelSize = _endIndex - _startIndex + 1;
		return modelSize;
	}

	/**
	 * Index is relative to the window, so list index 0 reads delegate index start.
	 */
	public Object getElementAt(int index) {
		if (_modelDelegate == null)
			return null;
		return _modelDelegate.getElementAt(getModelIndex(index));
	}

	public EventListenerList getListenerList() {
		if (_listenerList == null)
			_listenerList = new EventListenerList();
		return _listenerList;
	}

	public void addListDataListener(ListDataListener l) {
		getListenerList().add(ListDataListener.class, l);
	}

	public void removeListDataListener(ListDataListener l) {
		getListenerList().remove(ListDataListener.class, l);
	}

	/**
	 * Delegate indexes are shifted into window coordinates; they may fall below 0 or past the end
	 * when the change lies outside the window.
	 */
	protected void forwardIntervalAdded(int index0, int index1) {
		index0 = getAdjustedIndex(index0);
		index1 = getAdjustedIndex(index1);

		fireListDataEvent(new ListDataEvent(this,
				ListDataEvent.INTERVAL_ADDED,
				index0,
				index1));
	}

	protected void forwardIntervalRemoved(int index0, int index1) {
		index0 = getAdjustedIndex(index0);
		index1 = getAdjustedIndex(index1);

		fireListDataEvent(new ListDataEvent(this,
				ListDataEvent.INTERVAL_REMOVED,
				index0,
				index1));
	}

	protected void forwardContentsChanged(int index0, int index1) {
		index0 = getAdjustedIndex(index0);
		index1 = getAdjustedIndex(index1);

		fireListDataEvent(new ListDataEvent(this,
				ListDataEvent.CONTENTS_CHANGED,
				index0,
				index1));
	}

	/**
	 * EventListenerList stores class/listener pairs, so only the entries that are listeners get
	 * the event.
	 */
	protected void fireListDataEvent(ListDataEvent evt) {
		Object[] listeners = getListenerList().getListenerList();
		int type = evt.getType();
		for (int i = 0; i < listeners.length; i++)
			if (listeners[i] instanceof ListDataListener) {
				if (type == ListDataEvent.INTERVAL_ADDED)
					((ListDataListener)listeners[i]).intervalAdded(evt);
				else if (type == ListDataEvent.INTERVAL_REMOVED)
					((ListDataListener)listeners[i]).intervalRemoved(evt);
				else if (type == ListDataEvent.CONTENTS_CHANGED)
					((ListDataListener)listeners[i]).contentsChanged(evt);
			}
	}

	// Get the real index within the model. Used when firing events for instance.
	protected int getModelIndex(Object item) {
		int size = _modelDelegate.getSize();
		for (int i = 0; i < size; i++) {
			if (item == _modelDelegate.getElementAt(i))
				return i;
		}
		return -1;
	}

	// Get the index within the model from a list index
	protected int getModelIndex(int idx) {
		return _startIndex + idx;
	}

	// Get the list index from a model index
	protected int getAdjustedIndex(int idx) {
		return idx - _startIndex;
	}
}
