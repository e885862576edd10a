/*
 * Wraps a DualListSelector so a user can move dimension types from an available list into a
 * selected list, and exposes the selected list through IObjectSelector. Settings made before
 * createControl runs (the source types, the preserve-order flag, an initial selection) are kept in
 * fields and pushed into the widget when it is built. Once the widget exists, the setters write to
 * it directly. Each target-items change from the widget is relayed to registered listeners through
 * fireSelectionChanged, and getSelectedObjects reads the current target items back as a
 * DimensionType array.
 */
package com.ralnoro.solutions.rcp.dimensions.ui.selectors;

import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.commons.ui.IObjectSelectionChangedListener;
import com.ralnoro.solutions.rcp.commons.ui.IObjectSelector;
import com.ralnoro.solutions.rcp.commons.ui.controls.CompositeControl;
import com.ralnoro.solutions.rcp.commons.ui.jface.dualselector.DualListSelector;
import com.ralnoro.solutions.rcp.commons.ui.jface.dualselector.ITargetItemsChangedListener;
import com.ralnoro.solutions.rcp.commons.ui.jface.dualselector.ReorderPolicy;
import com.ralnoro.solutions.rcp.commons.ui.jface.dualselector.TargetItemsEvent;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnDescriptor;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnLabelProvider;
import com.ralnoro.solutions.rcp.dimensions.core.CodeTransform;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionsUI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.ListenerList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class DimensionTypeDualListSelector extends CompositeControl
	implements IObjectSelector
{
	/**
	 * Created by the first addSelectionChangedListener, so it stays null while nobody listens;
	 * removal and fireSelectionChanged both check for that.
	 */
	private ListenerList _selectionListeners;
	/**
	 * Null until createControl runs; every method that touches the widget checks it first and
	 * otherwise works on fields only.
	 */
	private DualListSelector _dualSelector;
	
	/**
	 * Never null after construction, because setDimensionTypes replaces null with an empty list.
	 */
	private List<DimensionType> _dimensionTypes;
	private boolean _preserveOrder;
	
	/**
	 * Holds a selection given before the widget exists; createControl applies it after the source
	 * items are set.
	 */
	private Object[] _selectedObjects;
	
	/**
	 * Creates a {@code DimensionTypeDualListSelector} instance.
	 */
	public DimensionTypeDualListSelector()
	{
		this(null);
	}
	
	/**
	 * Creates a {@code DimensionTypeDualListSelector} instance.
	 * @param dimTypes dimension types
	 */
	public DimensionTypeDualListSelector(
		List<DimensionType> dimTypes)
	{
		// Goes through the setter so a null list becomes an empty one; the widget does not exist
		// yet, so only the field is set.
		setDimensionTypes(dimTypes);
	}
	
	/**
	 * Gets dimension types.
	 * @return the dimension types.
	 */
	public List<DimensionType> getDimensionTypes()
	{
		// Returns a read-only view of the stored list, so later changes made through the caller's
		// original list still show through it.
		return Collections.unmodifiableList(_dimensionTypes);
	}
	
	/**
	 * Sets dimension types.
	 * @param dimTypes dimension types
	 */
	public void setDimensionTypes(
		List<DimensionType> dimTypes)
	{
		if (dimTypes == null)
			dimTypes = new ArrayList<DimensionType>(0);
		// The caller's list is kept as given, not copied.
		_dimensionTypes = dimTypes;
		if (_dualSelector != null)
			_dualSelector.setSourceItems(_dimensionTypes);
	}

	/**
	 * Gets flag indicating whether initial selected objects order
	 * should be preserved or not.
	 * @return the flag value or {@code false} if none specified.
	 */
	public boolean isOrdered()
	{
		return _preserveOrder;
	}
	
	/**
	 * Sets flag indicating whether initial selected objects order
	 * should be preserved or not.
	 * @param newValue the new flag value.
	 */
	public void setOrdered(boolean newValue)
	{
		// Returning early when the value is unchanged avoids resetting the widget's reorder
		// policy.
		if (isOrdered() == newValue)
			return;
		
		_preserveOrder = newValue;
		// Before the widget is usable only the flag changes; createControl later picks the policy
		// from it.
		if (isOkToUse(_dualSelector))
			_dualSelector.setReorderPolicy(_preserveOrder
				? ReorderPolicy.SINGLE_LINE_MOVE_REORDER_POLICY
				: ReorderPolicy.NO_REORDER_POLICY);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.rcp.commons.ui.IObjectSelector#
	 * addSelectionChangedListener(
	 *   com.ralnoro.solutions.rcp.commons.ui.IObjectSelectionChangedListener)
	 */
	public void addSelectionChangedListener(
		IObjectSelectionChangedListener listener)
	{
		if (_selectionListeners == null)
			_selectionListeners = new ListenerList();
		_selectionListeners.add(listener);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.rcp.commons.ui.IObjectSelector#
	 * removeSelectionChangedListener(
	 *   com.ralnoro.solutions.rcp.commons.ui.IObjectSelectionChangedListener)
	 */
	public void removeSelectionChangedListener(
		IObjectSelectionChangedListener listener)
	{
		if (_selectionListeners != null)
			_selectionListeners.remove(listener);
	}
	
	/**
	 * Fires a {@code selectionChanged} event.
	 */
	void fireSelectionChanged()
	{
		if ((_selectionListeners == null) || _selectionListeners.isEmpty())
			return;
		// getListeners gives an array snapshot, so a listener that adds or removes listeners
		// during notification does not disturb this loop.
		final Object[] listeners = _selectionListeners.getListeners();
		for (int i = 0, cnt = listeners.length; i < cnt; i++)
			((IObjectSelectionChangedListener)listeners[i])
				.selectionChanged(this);
	}	

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.rcp.commons.ui.IObjectSelector#
	 * getSelectedObjects()
	 */
	public Object[] getSelectedObjects()
	{
		final List<?> items = _dualSelector != null
			? _dualSelector.getTargetItems() : null;
		// Reads only the live widget and returns a new DimensionType array, which is empty when
		// the widget is not created yet or nothing is selected.
		return (items == null || items.isEmpty()) ? new DimensionType[0]
		    : items.toArray(new DimensionType[items.size()]);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.rcp.commons.ui.IObjectSelector#
	 * setSelectedObjects(java.lang.Object[])
	 */
	public void setSelectedObjects(
		Object[] elements)
	{
		if (_dualSelector != null)
		{
			// With the widget live, a null or empty array leaves the current target items
			// unchanged; before creation the array is stored as given, null included.
			if (elements != null && elements.length > 0)
				_dualSelector.setTargetItems(Arrays.asList(elements));
		}
		else
			_selectedObjects = elements;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.rcp.commons.ui.controls.CompositeControl#
	 * createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public Control createControl(Composite parent)
	{
		Control control = super.createControl(parent);
    	_dualSelector = new DualListSelector((Composite)control, 
		    SWT.NONE);
    	_dualSelector.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
    	    true, true));
    	// Relays every target-items change reported by the widget to this selector's own
    	// listeners.
    	_dualSelector.addTargetItemsListener(
    		new ITargetItemsChangedListener()
    		{
				public void targetItemsChanged(TargetItemsEvent event)
				{
					fireSelectionChanged();
				}
    		});
    	// Applies a flag set through setOrdered before the widget existed.
    	_dualSelector.setReorderPolicy(_preserveOrder
    		? ReorderPolicy.SINGLE_LINE_MOVE_REORDER_POLICY
    		: ReorderPolicy.NO_REORDER_POLICY);
    	// One column labels both lists: the code text comes through CodeTransform, with an image
    	// from the dimensions UI image provider.
    	ColumnDescriptor column = new ColumnDescriptor("Code", //$NON-NLS-1$
    		CommonResources.Column_Code_header_title());
    	column.setCellValueTransform(new CodeTransform());
    	column.setShowImage(true);
    	column.setImageProvider(
    		DimensionsUI.getImageProvider());
    	ColumnLabelProvider provider = new ColumnLabelProvider(column);
    	_dualSelector.setSourceLabelProvider(provider);
    	_dualSelector.setTargetLabelProvider(provider);
    	// Source items go in first, then any selection stored before creation.
    	_dualSelector.setSourceItems(getDimensionTypes());
    	if (_selectedObjects != null && _selectedObjects.length > 0)
    		_dualSelector.setTargetItems(Arrays.asList(_selectedObjects));
		return control;
	}
}
