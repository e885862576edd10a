/*
 * Wraps a CustomPropertiesControl as an IObjectSelector, relaying its table selection to
 * object-selection listeners through ObjectSelectorSupport. The viewer listener is created in the
 * constructor, attached in addEventListeners, and removed when the composite is disposed.
 * Multi-selection is turned on by default.
 */
package com.ralnoro.solutions.rcp.dimensions.ui.selectors;

import com.ralnoro.solutions.rcp.commons.ui.IObjectSelectionChangedListener;
import com.ralnoro.solutions.rcp.commons.ui.IObjectSelector;
import com.ralnoro.solutions.rcp.commons.ui.ObjectSelectorSupport;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.controls.CompositeControl;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.controls.CustomPropertiesControl;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public class CustomPropertyTableSelector extends CompositeControl 
		implements IObjectSelector
{

	private ObjectSelectorSupport _selectorSupport = new ObjectSelectorSupport(this); 
	private CustomPropertiesControl _propertiesTable = new CustomPropertiesControl();
	private ISelectionChangedListener _viewerListener;
	private boolean _multiSelect;
	
	public CustomPropertyTableSelector() 
	{		
		add(_propertiesTable);
	
		// Created once, so the same instance can be both added to and removed from the viewer.
		_viewerListener = _selectorSupport.createSelectionListener();
		// On dispose the listener is detached, so the table stops notifying this selector's
		// support object.
		addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event event) {
				_propertiesTable.getViewer().removeSelectionChangedListener(_viewerListener);
			}
		});
		
		// Also passes the flag to the table, so building the selector turns on multi-select in the
		// table.
		setMultiSelectionAllowed(true);
	}
	
	public boolean isMultiSelectionAllowed()
	{
		return _multiSelect;
	}
	
	public void setMultiSelectionAllowed(boolean newValue)
	{
		_multiSelect = newValue;
		// Keeps the local flag and the table's setting in step.
		_propertiesTable.setMultiSelectionAllowed(_multiSelect);
	}
	
	public CustomPropertiesControl getPropertiesControl()
	{
		return _propertiesTable;
	}

	public void addSelectionChangedListener(IObjectSelectionChangedListener listener)
	{
		_selectorSupport.addSelectionChangedListener(listener);
	}

	public void removeSelectionChangedListener(IObjectSelectionChangedListener listener)
	{
		_selectorSupport.removeSelectionChangedListener(listener);
	}
	
	public Object[] getSelectedObjects() 
	{
		// Converts the table's current selection into an object array.
		return SolutionsCommonsUIUtils.getSelection(_propertiesTable.getSelection(), true);
	}

	public void setSelectedObjects(Object[] objects) 
	{
		// Null or empty input clears the selection instead of keeping the previous one.
		if (objects == null || objects.length == 0) {
			_propertiesTable.setSelection(new StructuredSelection());
		} else {
			_propertiesTable.setSelection(new StructuredSelection(objects));				
		}
	}

	@Override
	protected void addEventListeners()
	{
		super.addEventListeners();
		// Attached when the base class sets up its event listeners; the dispose listener from the
		// constructor undoes this.
		_propertiesTable.getViewer().addSelectionChangedListener(_viewerListener);
	}
}
