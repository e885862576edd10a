package com.ralnoro.solutions.rcp.dimensions.ui.wizards;

import com.ralnoro.solutions.rcp.commons.core.LogLevel;
import com.ralnoro.solutions.rcp.commons.core.StatusInfo;
import com.ralnoro.solutions.rcp.commons.ui.IObjectSelectionChangedListener;
import com.ralnoro.solutions.rcp.commons.ui.IObjectSelector;
import com.ralnoro.solutions.rcp.commons.ui.wizards.CompositeControlWizardPage;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.ui.selectors.MemberDualListSelector;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * A dual list selector page for members.
 */
public class MemberDualListSelectorPage extends CompositeControlWizardPage {

	/**
	 * May stay null when the page is built from a member list; getDimension fills it in lazily.
	 */
	private DimensionInterface _dimension;

	/**
	 * When set, this takes precedence over the dimension as the source of members.
	 */
	private List<MemberInterface> _members;

	private IObjectSelector _selector;
	
	private boolean _selectionRequired;

	/**
	 * Constructor.
	 * @param pageName The unique name of the wizard page
	 */
	public MemberDualListSelectorPage(final String pageName) {
		super(pageName);
		initSelectorControl();
	}
	
	/**
	 * Constructor.
	 * @param pageName The unique name of the wizard page
	 * @param dimension Reference to the dimension, the selection belongs to
	 */
	public MemberDualListSelectorPage(final String pageName, final DimensionInterface dimension) {
		super(pageName);
		_dimension = dimension;
		initSelectorControl();
	}

	/**
	 * Constructor.
	 * @param pageName The unique name of the wizard page
	 * @param members Members to be rendered
	 */
	public MemberDualListSelectorPage(final String pageName, final List<MemberInterface> members) {
		super(pageName);
		_members = members;
		initSelectorControl();
	}
	
	/**
	 * Runs from every constructor, after the fields are assigned, so the member list chosen there
	 * decides the selector's source.
	 */
	private void initSelectorControl() {
		// Selection is required by default; setSelectionRequired can relax it.
		_selectionRequired = true;
		MemberDualListSelector dualListSelector = null;
		if (_members != null) {
			dualListSelector = new MemberDualListSelector(_members);
		} else {
			dualListSelector = new MemberDualListSelector(_dimension);
		}
		_selector = dualListSelector;
		GridData data = dualListSelector.getSelectorLayoutData();
		// Fixed 300-pixel height hint for the selector area.
		data.heightHint = 300;
		
		setCompositeControl(dualListSelector);
		// Every selection change revalidates, keeping the page status in sync with the lists.
		_selector.addSelectionChangedListener(new IObjectSelectionChangedListener() {
			public void selectionChanged(final IObjectSelector selector) {
				validateSelection();
			}
		});
	}

	@Override
	public void createControl(Composite parent) {
		super.createControl(parent);
		// Validates once after creation so an empty initial selection reports an error before any
		// change.
		validateSelection();
	}

	void validateSelection() {
		 Object[] selection = _selector.getSelectedObjects();
		 // Error status with no message when a selection is required and nothing is chosen;
		 // otherwise OK.
		 if (_selectionRequired && selection.length <= 0) {
			 updateStatus(new StatusInfo(IStatus.ERROR, null));
		 } else {
			 updateStatus(StatusInfo.OK_STATUS);
		 }
	 }
	
	/**
	 * Returns the selected members.
	 * @return List of selected members
	 */
	public List<MemberInterface> getSelectedMembers() {
		Object[] objects = _selector.getSelectedObjects();
		// The returned list is fixed-size, backed by the converted array.
		MemberInterface[] m = DimensionCoreUtils.toMembers(objects);
		return Arrays.asList(m);
	}
	
	/**
	 * Returns the associated Dimension object.
	 * @return The at creation time given dimension or the one, the selected members belongs to
	 */
	public DimensionInterface getDimension() {
		// Takes the dimension of the first member, as all members are assumed to share it; an
		// empty list leaves it null.
		if ((_dimension == null) && (_members != null) && _members.size() > 0) {
			 try {
				_dimension = _members.get(0).getDimension();
			} catch (OLAPException ex) {
				// On failure the exception is logged and null is returned.
				DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, this, ex);
			}
		}
		return _dimension;
	}

	/**
	 * Set the members, which should be rendered. This will override any member set at creation time.
	 * @param members Members to be rendered
	 */
	public void setAvailableMembers(List<MemberInterface> members) {
		// Replaces the stored list, but _dimension, once resolved, is kept.
		_members = members;
		((MemberDualListSelector)_selector).setSourceMembers(members);
	}

	/**
	 * Sets the selection, which will be highlighted/marked in the UI. 
	 * @param members Selected/marked members to be set
	 */
	public void setSelectedMembers(List<MemberInterface> members) {
		// A null list leaves the current selection untouched.
		if (members != null) {
			_selector.setSelectedObjects(members.toArray());
		}
	}
	
	/**
	 * In case a member must be selected, this property would be true. Otherwise false. The default is true.
	 * @param selectionRequired Set it to true when a member selection is required
	 */
	public void setSelectionRequired(boolean selectionRequired) {
		// The status is not revalidated here; it updates on the next selection change or control
		// creation.
		this._selectionRequired = selectionRequired;
	}

}
