/*
 * Selector that lets the user move members of one dimension between two lists, and treats the
 * target list as the selection. createControl builds the DualListSelector, loads every member of
 * the dimension as source items, and reports each change to the target list to the registered
 * listeners. Listeners are kept in a ListenerList that is created on first use. setSelectedObjects
 * uses the dual selector directly, so it needs createControl to have run first.
 */
package com.ralnoro.solutions.rcp.dimensions.ui.selectors;

import com.ralnoro.solutions.rcp.commons.core.LogLevel;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.commons.ui.IObjectSelectionChangedListener;
import com.ralnoro.solutions.rcp.commons.ui.IObjectSelector;
import com.ralnoro.solutions.rcp.commons.ui.controls.CompositeControl;
import com.ralnoro.solutions.rcp.commons.ui.jface.dualselector.DualListSelector;
import com.ralnoro.solutions.rcp.commons.ui.jface.dualselector.ITargetItemsChangedListener;
import com.ralnoro.solutions.rcp.commons.ui.jface.dualselector.TargetItemsEvent;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnDescriptor;
import com.ralnoro.solutions.rcp.dimensions.core.CodeTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionsUI;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.ListenerList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class DimensionMemberDualListSelector extends CompositeControl implements IObjectSelector
{
    private DimensionInterface _dimension;
    /**
     * Null until the first listener is added.
     */
    private ListenerList _selectionListeners;
	/**
	 * Null until createControl runs. getSelectedObjects handles that case, but setSelectedObjects
	 * with a non-empty array requires this field to be set.
	 */
	private DualListSelector _dualSelector;
	
	public DimensionMemberDualListSelector(DimensionInterface dimension)
	{
		_dimension = dimension;
	}

	public void addSelectionChangedListener(IObjectSelectionChangedListener listener)
	{
		if (_selectionListeners == null) {
			_selectionListeners = new ListenerList();
		} 
		_selectionListeners.add(listener);
	}

	public void removeSelectionChangedListener(IObjectSelectionChangedListener listener)
	{
		if (_selectionListeners != null) {
			_selectionListeners.remove(listener);
		}
	}
	
	void fireSelectionChanged()
	{
		// Returns early when no listener has ever been added, or when all have been removed.
		if (_selectionListeners == null || _selectionListeners.isEmpty()) return;
		// Loops over the array returned by getListeners, so listeners added or removed during a
		// callback do not disturb this loop.
		Object[] listeners = _selectionListeners.getListeners();
		for (int i = 0, cnt = listeners.length; i < cnt; ++i) 
		{
			((IObjectSelectionChangedListener)listeners[i]).selectionChanged(this);
		}		
	}
	
	
	public Object[] getSelectedObjects()
	{
		List<MemberInterface> items = (_dualSelector != null) 
				? _dualSelector.getTargetItems() : null;
		
		// Before createControl, or when the target list is empty, an empty MemberInterface array
		// is returned, never null.
		if (items == null || items.isEmpty()) {
			return new MemberInterface[0];
		} else {
			// The array's runtime type is MemberInterface[], so callers can cast it to that type.
			return items.toArray(new MemberInterface[items.size()]);
		}
	}

	public void setSelectedObjects(Object[] elements)
	{
		// Null or empty input is ignored and leaves the current targets in place, whereas the
		// table selectors clear their selection in that case.
		if (elements != null && elements.length > 0) {
			_dualSelector.setTargetItems(Arrays.asList(elements));			
		}
	}

	/**************************************************************************
	 * 
	 * Creates the dual list selector and fills it with the dimension's members.
	 * 
	 **************************************************************************/
	@Override
	public Control createControl(Composite parent)
	{
        Control control = super.createControl(parent);
        
        _dualSelector = new DualListSelector((Composite)control, SWT.NONE);
        _dualSelector.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        // Every change to the target list is reported to listeners as a selection change.
        _dualSelector.addTargetItemsListener(new ITargetItemsChangedListener() {				
			public void targetItemsChanged(TargetItemsEvent event) {
				fireSelectionChanged();				
			}
		});
        
        final ColumnDescriptor column = new ColumnDescriptor(
        		"Code", CommonResources.Column_Code_header_title());
        column.setCellValueTransform(new CodeTransform());
        column.setShowImage(true);
        column.setImageProvider(DimensionsUI.getImageProvider());
		
        try {
        	// Fetches all members at once. On OLAPException the error is logged, the source items
        	// are not set, and the control is still returned.
        	MemberInterface[] members = _dimension.getMembers();
        	_dualSelector.setSourceItems(Arrays.asList(members));        
        } catch (OLAPException e) {
        	DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, this, e);
        }
    	
		return control;
	}
}
