/*
 * Wraps a DualListSelector with code, name and description columns so a user can pick OLAP members
 * from an available list into a selected list, reported through IObjectSelector. The available
 * members come either from a list given to the constructor or to setSourceMembers, or they are
 * read from a dimension when createControl runs. A selection or layout data given before creation
 * is held in fields and applied when the widget is built. Target-item changes in the widget are
 * relayed to registered listeners. setSourceMembers keeps only those selected members that still
 * appear in the new source list.
 */
package com.ralnoro.solutions.rcp.dimensions.ui.selectors;

import com.ralnoro.solutions.rcp.commons.core.CollectionUtils;
import com.ralnoro.solutions.rcp.commons.core.LogLevel;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.commons.ui.IObjectSelectionChangedListener;
import com.ralnoro.solutions.rcp.commons.ui.IObjectSelector;
import com.ralnoro.solutions.rcp.commons.ui.controls.CompositeControl;
import com.ralnoro.solutions.rcp.commons.ui.jface.dualselector.DualListSelector;
import com.ralnoro.solutions.rcp.commons.ui.jface.dualselector.ITargetItemsChangedListener;
import com.ralnoro.solutions.rcp.commons.ui.jface.dualselector.TargetItemsEvent;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnDescriptor;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnProvider;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.IColumnProvider;
import com.ralnoro.solutions.rcp.dimensions.core.CodeTransform;
import com.ralnoro.solutions.rcp.dimensions.core.DescriptionTransform;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.core.NameTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionsUI;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.ListenerList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class MemberDualListSelector extends CompositeControl
	implements IObjectSelector
{
	/**
	 * Created by the first addSelectionChangedListener; null means no listeners, and both removal
	 * and firing check for it.
	 */
	private ListenerList _selectionListeners;
	/**
	 * Null until createControl runs; while it is null, setSelectedObjects and setSourceMembers
	 * only update fields.
	 */
	private DualListSelector _dualSelector;
	
    /**
     * Used only when no member list is set; its members are read in createControl.
     */
    private DimensionInterface _dimension;
    private List<MemberInterface> _members;
    /**
     * A selection given before the widget exists; applied at the end of createControl, after the
     * source items.
     */
    private List<MemberInterface> _initialSelection;
    
    private GridData _layoutData;
    
	/**
	 * Creates {@code MemberDualListSelector} instance.
	 * @param dimension	the restrictive dimension. Can't be {@code null}.
	 */
	public MemberDualListSelector(
		DimensionInterface dimension)
	{
		// Leaves _members null so that createControl loads the members from this dimension.
		_dimension = dimension;
	}

	/**
	 * Creates  {@code MemberDualListSelector} instance.
	 * @param members the restrictive set of members. Can't be {@code null}.
	 */
	public MemberDualListSelector(
		List<MemberInterface> members)
	{
		// Stores the list itself; with no dimension set, createControl shows exactly these
		// members.
		_members = members;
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
		// getListeners returns a snapshot array, so listener changes made during notification do
		// not affect this loop.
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
		final List<MemberInterface> items = _dualSelector != null
			? _dualSelector.getTargetItems() : null;
		// Returns a new MemberInterface array, which is empty when the widget does not exist yet
		// or nothing is selected.
		return (items == null || items.isEmpty()) ? new MemberInterface[0]
		    : items.toArray(new MemberInterface[items.size()]);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.rcp.commons.ui.IObjectSelector#
	 * setSelectedObjects(java.lang.Object[])
	 */
	public void setSelectedObjects(
		Object[] elements)
	{
		// A null or empty array is ignored both before and after creation, so it never clears an
		// existing selection.
		if (elements == null || elements.length == 0)
			return;
		// Conversion happens before branching, so a stored initial selection already holds
		// members.
		final MemberInterface[] members = DimensionCoreUtils.toMembers(elements);
		if (_dualSelector != null)
			_dualSelector.setTargetItems(Arrays.asList(members));
		else
			_initialSelection = Arrays.asList(members);
	}

	/**
	 * Gets selector layout data.
	 * @return the layout data.
	 */
	public GridData getSelectorLayoutData()
	{
		// Created once and reused, so a caller may adjust the returned GridData before
		// createControl applies it to the widget.
		if (_layoutData == null)
			_layoutData =
    	        new GridData(SWT.FILL, SWT.FILL, true, true);
		return _layoutData;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.rcp.commons.ui.controls.CompositeControl#
	 * createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public Control createControl(Composite parent)
	{
		Control control = super.createControl(parent);
		// The columns must be in the provider before the widget is built, since the provider is
		// passed to the DualListSelector constructor; they are added in display order code, name,
		// description.
		IColumnProvider columnProvider = new ColumnProvider();
    	ColumnDescriptor codeColumn = new ColumnDescriptor("Code", //$NON-NLS-1$
    		CommonResources.Column_Code_header_title());
    	codeColumn.setCellValueTransform(new CodeTransform());
    	codeColumn.setShowImage(true);
    	codeColumn.setImageProvider(
    		DimensionsUI.getImageProvider());
		columnProvider.addColumn(codeColumn);
    	ColumnDescriptor column = new ColumnDescriptor("Name", //$NON-NLS-1$
    		CommonResources.Column_Name_header_title());
    	column.setCellValueTransform(new NameTransform(true));
    	column.setVisible(true);
		columnProvider.addColumn(column);
    	column = new ColumnDescriptor("Description", //$NON-NLS-1$
    		CommonResources.Column_Description_header_title());
    	column.setCellValueTransform(new DescriptionTransform(true));
    	column.setWeight(2);
		columnProvider.addColumn(column);
		_dualSelector = new DualListSelector((Composite)control, 
		    SWT.NONE, columnProvider);
    	_dualSelector.setSourceLabel(
        	Resources.DualSelector_Available_control_label());
    	_dualSelector.setTargetLabel(
        	Resources.DualSelector_Selected_control_label());
    	// Uses the shared instance from getSelectorLayoutData, so changes callers made earlier
    	// take effect here.
    	_dualSelector.setLayoutData(getSelectorLayoutData());
    	_dualSelector.addTargetItemsListener(
    		new ITargetItemsChangedListener()
    		{
				public void targetItemsChanged(TargetItemsEvent event)
				{
					// The qualified this refers to the outer selector, not to the anonymous
					// listener.
					MemberDualListSelector.this.fireSelectionChanged();
				}
    		});
    	// Members are read from the dimension only when no list was set, including after
    	// setSourceMembers(null).
    	if (_members == null && _dimension != null)
    	{
    		try
    		{
    			MemberInterface[] members = _dimension.getMembers();
    			_members = Arrays.asList(members);
    		}
    		catch (OLAPException ex)
    		{
    			// On an OLAPException the error is logged and _members stays null, so the source
    			// list is left unset while the control is still built and returned.
    			DimensionsUIActivator.getDefault().logException(
					LogLevel.ERROR, this, ex);
    		}
    	}
    	if (_members != null)
    		_dualSelector.setSourceItems(_members);
    	if (_initialSelection != null)
    		_dualSelector.setTargetItems(_initialSelection);
		return control;
	}
	
	/**
	 * Sets source members used by this {@code MemberDualListSelector}
	 * @param members the source members.
	 */
	public void setSourceMembers(
		List<MemberInterface> members)
	{
		_members = members;
		// Before the widget exists, or with a null list, only the field changes, and createControl
		// picks it up later.
		if (_dualSelector == null || members == null)
			return;
		// check selected members
		final List<MemberInterface> membersToSelect;
		final List<MemberInterface> selectedMembers
			= _dualSelector.getTargetItems();
		if (CollectionUtils.hasValue(selectedMembers))
		{
			// check whether each selected member exists in the new set or not
			List<MemberInterface> itemsToRemove =
				new ArrayList<MemberInterface>(selectedMembers.size());
			for (MemberInterface memberInterface : selectedMembers)
			{
				// Membership is tested with List.contains, so it relies on the members' equals.
				if (!members.contains(memberInterface))
				    itemsToRemove.add(memberInterface);
			}
			int removeCount = itemsToRemove.size();
			if (removeCount > 0)
			{
			    // Example: selected [A, B, C] and new members [B, C, D] give itemsToRemove [A]; 1
			    // differs from 3, so [B, C] is kept for reselection. If all three were missing,
			    // nothing would be reselected.
			    if (itemsToRemove.size() != selectedMembers.size())
			    {
				    membersToSelect = new ArrayList<MemberInterface>(selectedMembers);
				    membersToSelect.removeAll(itemsToRemove);
				}
			    else
			    	membersToSelect = null;
			    // The target list is cleared only when at least one selected member is gone; when
			    // all of them survive it is left untouched.
			    _dualSelector.clearTargetItems();
			}
			else
				membersToSelect = null;
		}
		else
			membersToSelect = null;
		// The new source list is installed after the clear and before the surviving members are
		// put back as targets.
		_dualSelector.setSourceItems(members);
		if (CollectionUtils.hasValue(membersToSelect))
		    _dualSelector.setTargetItems(membersToSelect);
	}
}
