/*
 * Presents a MembersTableControl for one dimension as an IObjectSelector, relaying the table's
 * selection changes to object-selection listeners through ObjectSelectorSupport. The table is
 * built in the constructor from a non-null dimension. The viewer listener is attached in
 * addEventListeners and detached when the composite is disposed. Unlike
 * CustomPropertyTableSelector, it sets no multi-selection mode.
 */
package com.ralnoro.solutions.rcp.dimensions.ui.selectors;

import com.ralnoro.solutions.rcp.commons.ui.IObjectSelectionChangedListener;
import com.ralnoro.solutions.rcp.commons.ui.IObjectSelector;
import com.ralnoro.solutions.rcp.commons.ui.ObjectSelectorSupport;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.controls.CompositeControl;
import com.ralnoro.solutions.rcp.dimensions.ui.controls.MembersTableControl;
import com.ralnoro.storage.olap.DimensionInterface;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public class DimensionMemberTableSelector extends CompositeControl implements IObjectSelector
{
    private DimensionInterface _dimension;
	private ObjectSelectorSupport _selectorSupport = new ObjectSelectorSupport(this); 
	private MembersTableControl _membersTable;
	private ISelectionChangedListener _viewerListener;
	
	public DimensionMemberTableSelector(DimensionInterface dimension) 
	{
		// A null dimension fails here, at construction, rather than later inside the members
		// table.
		Assert.isNotNull(dimension);
		
		_dimension = dimension;
		
		_membersTable = new MembersTableControl(dimension);
		add(_membersTable);
	
		// One listener instance is kept, so the dispose handler removes exactly the listener that
		// addEventListeners added.
		_viewerListener = _selectorSupport.createSelectionListener();
		addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event event) {
				_membersTable.getViewer().removeSelectionChangedListener(_viewerListener);
			}
		});
	}
	
	public MembersTableControl getMembersControl()
	{
		return _membersTable;
	}

	public DimensionInterface getDimension()
	{
		return _dimension;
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
		// Converts the members table's current selection into an object array.
		return SolutionsCommonsUIUtils.getSelection(_membersTable.getSelection(), true);
	}

	public void setSelectedObjects(Object[] objects) 
	{
		// Null or empty input clears the table selection.
		if (objects == null || objects.length == 0) {
			_membersTable.setSelection(new StructuredSelection());
		} else {
			_membersTable.setSelection(new StructuredSelection(objects));				
		}
	}

	@Override
	protected void addEventListeners()
	{
		super.addEventListeners();
		// Added after the base class listeners; the dispose listener registered in the constructor
		// removes it again.
		_membersTable.getViewer().addSelectionChangedListener(_viewerListener);
	}
}
