/*
 * Shows the members of one dimension in a sortable, searchable table view, where the view's
 * secondary id names the dimension. createController builds the table viewer with its content
 * provider, filter, columns, labels and search settings, and creates the column synchronizer.
 * initPart then refreshes metadata, finds the dimension and sets it as input. That input change
 * adds dimension-specific columns, per-dimension column persistence, optional drag support and the
 * synchronizer's dimension. The inner content provider registers a metadata listener on the
 * input's metadata; the listener adds, updates or removes table rows, or reloads the input, when
 * the current dimension's members change.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.views;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.MetadataChangedEvent;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.CoreUtilities;
import com.ralnoro.solutions.rcp.commons.core.RoleUtils;
import com.ralnoro.solutions.rcp.commons.internal.ui.jface.viewers.ColumnPersistenceManager;
import com.ralnoro.solutions.rcp.commons.ui.AbstractSearchableColumnViewerView;
import com.ralnoro.solutions.rcp.commons.ui.AbstractStructuredContentProvider;
import com.ralnoro.solutions.rcp.commons.ui.IDoubleClickCommandProvider;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnProvider;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnUtils;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnViewerLabelProvider;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.IColumnProvider;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.IColumnViewerController;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.TableViewerController;
import com.ralnoro.solutions.rcp.commons.ui.workspace.ITaskProvider;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.core.filters.HideOrgMembersFilter;
import com.ralnoro.solutions.rcp.dimensions.core.filters.VisibleMetadataEntityFilter;
import com.ralnoro.solutions.rcp.dimensions.internal.core.InternalDimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.AccountFindTargetExtension;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.OrgFindTargetExtension;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers.RefreshMetadataHandler;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionsUI;
import com.ralnoro.solutions.rcp.dimensions.ui.LocalDimensionMemberTransfer;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.List;

import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DragSourceListener;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchCommandConstants;

@SuppressWarnings("unchecked")
public class MembersView 
	extends AbstractSearchableColumnViewerView implements IDoubleClickCommandProvider {
	
	public final static String VIEW_ID = "sas.solutions.rcp.dimensions.ui.membersView";
	/**
	 * Derived ids add a suffix to VIEW_ID, e.g. VIEW_ID + "Frequency" gives
	 * "sas.solutions.rcp.dimensions.ui.membersViewFrequency".
	 */
	public final static String FREQUENCY_VIEW_ID = VIEW_ID + "Frequency";
	public final static String SOURCE_VIEW_ID = VIEW_ID + "Source";
	/**
	 * Created in createController and given the dimension on each qualifying input change, so it
	 * must exist before inputChanged runs; it is disposed together with the view.
	 */
	private CustomPropertyColumnSynchronizer _columnSynchronizer;
	

	public MembersView() {
		
		this.setHelpContext("viewmembers");
	}
	
	@Override
	protected IColumnViewerController createController(Composite parent) {
		// The table is built inside a new child composite, and the reassigned parent is what the
		// controller receives.
		parent = new Composite( parent, SWT.NONE );
		
		// SWT.MULTI lets several members be selected, and so dragged together by the listener in
		// enabledDND.
		TableViewerController controller = new TableViewerController(parent,
				SWT.MULTI | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER );
		
		controller.getViewer().setContentProvider( new DimensionMembersContentProvider() );
		
		// Every row passes this filter; organization dimensions get a second filter in
		// initDimension.
		controller.addFilter( new VisibleMetadataEntityFilter() );
		
		// set the column provider
		ColumnProvider columnProvider = new ColumnProvider();
		// Only the base columns are known here; dimension-specific columns are added in
		// inputChanged once the input dimension is known.
		DimensionsColumns.getHierarchiesViewColumns(columnProvider);
		// columns are populated depending on the input
		// removing imageprovider for Codes column
		ColumnUtils.getColumnByID(columnProvider, "Code").setImageProvider(null);
		
		controller.setColumnProvider(columnProvider);
		
		// set the label provider
		controller.setLabelProvider( new ColumnViewerLabelProvider( 
				DimensionsUI.getImageProvider(), controller ) );
		
		// set the sorter
		controller.setSortingEnabled(true);
		
		// Search is on and labelled with the member element name, while find is off; the search
		// target is activated in initPart.
		controller.setSearchSupported(true);
		ColumnUtils.setSearchElementName(controller, Resources.Search_DimensionMembers_elementName_txt());
		controller.setFindSupported(false);	

		// The synchronizer works on the same column provider the controller now holds.
		_columnSynchronizer = new CustomPropertyColumnSynchronizer(controller.getColumnProvider());
		
		return controller;
	}
	
	@Override
	protected void initPart() {
		// initDimension sets the input and installs any search target extension first, so the
		// target activated on the next line already carries it.
		initDimension();
		setActiveSearchTarget(this.getController().getSearchTarget());
	}
	
	/**
	 * Input has been changed.
	 */
	@Override
	protected void inputChanged(Object oldInput) {
		super.inputChanged(oldInput);
		// A null input, or one that doesn't adapt to a dimension, leaves columns, drag support and
		// the synchronizer untouched.
		DimensionInterface dim = CoreUtilities.adapt(DimensionInterface.class, this.getInput());		
		if (dim != null) {
			// restore columns customization
			IColumnProvider colProvider = this.getController().getColumnProvider();
			DimensionsColumns.getDimensionBasedHierarchiesViewColumns(colProvider, dim);
			String code = DimensionCoreUtils.getCode(dim);
			// Column state is stored per dimension code, e.g. code "Account" gives key
			// "MembersView.Account"; dimensions without a code all share "MembersView.global".
			String mbrTableId = code != null ? "MembersView." + code : "MembersView.global";
			ColumnPersistenceManager.enableColumnStateSerialization(mbrTableId, colProvider, DimensionsUIActivator.getDefault().getPreferenceStore());
			
			// add DND support
			DimensionType dimType = OLAPUtilities.getDimensionType(dim);			
			// Drag support is added only for a known, non-source dimension type and only for users
			// in the dimension modeler or process admin role; a null type skips it.
			if (dimType != null && !dimType.isSource() && (RoleUtils.isDimensionModeler() || RoleUtils.isFMSProcessAdmin())) {
				this.enabledDND(null, this.getController().getViewer());				
			}
			
			_columnSynchronizer.setDimension(dim);
		}
	}
	
	public void dispose() {
		// The view is disposed first, then the synchronizer it created in createController.
		super.dispose();
		
		_columnSynchronizer.dispose();
	}
	
	/**
	 * the secondary id identifies the dimension. 
	 */
	private void initDimension() {
		// Metadata is refreshed before the lookup so that findDimension searches current metadata.
		RefreshMetadataHandler refreshHandler = new RefreshMetadataHandler();
		refreshHandler.refresh();
		// The secondary id selects the dimension; when nothing matches, the view is hidden
		// asynchronously instead of showing an empty table.
		DimensionInterface dim = InternalDimensionUtils.findDimension(this.getViewSite().getSecondaryId());
		if (dim != null) {			
			this.setInput(dim);
			
			// readable dimension code is showed in the view title
			String dimCode = DimensionCoreUtils.getCode(dim);
			// The tab title is formatted from the readable dimension code.
			this.setPartName( Resources.ShowMembers_tab_title_fmt(dimCode) );

			IColumnViewerController controller = this.getController();
			DimensionType dimType = OLAPUtilities.getDimensionType(dim);
			// Organization dimensions get an extra row filter on top of the one added in
			// createController.
			if (dimType != null && dimType.isOrganization()) {
				controller.addFilter(new HideOrgMembersFilter());
			}

			// The search target extension depends on the dimension type: account and organization
			// dimensions each get their own, and other types keep the default target.
			if (dimType != null && dimType.isAccount()) {
				AccountFindTargetExtension targetExt = new AccountFindTargetExtension();
				ColumnUtils.setSearchTargetExtension(controller, targetExt);		
			} else if (dimType != null && dimType.isOrganization()) {
				ColumnUtils.setSearchTargetExtension(controller, new OrgFindTargetExtension(false));		
			} else if (dimType != null && dimType.isTime()) {
			}
			
		} else {
			this.hideViewAsyncronously();
		}		
	}
		
	@Override
	public Object getAdapter(Class adapter) {
		// Requests for DimensionInterface are answered with the adapted input; every other
		// request, or an input that doesn't adapt, goes to the superclass.
		if (DimensionInterface.class.equals(adapter)) {
			DimensionInterface dimension = CoreUtilities.adapt(
					DimensionInterface.class, this.getInput());
			if (dimension != null) {
				return dimension;
			}
		}
		
		return super.getAdapter(adapter);
	}

	public ITaskProvider getTaskProvider() {
		// by default no tasks
		return null;
	}
	
	/**
	 * Supplies the dimension's members as table rows and ties the metadata listener's registration
	 * to the viewer input, so only the current input's metadata notifies the table.
	 */
	class DimensionMembersContentProvider extends AbstractStructuredContentProvider {
		
		private DimensionMembersCPMetadataListener _metadataListener;
		
		public DimensionMembersContentProvider() {
			super();
			
			// A single listener is reused across inputs; inputChanged moves it from the old
			// metadata to the new one.
			_metadataListener = new DimensionMembersCPMetadataListener();
		}
		
		private MetadataInterface getMetadata(Object input) {
			// A null argument falls back to the current input, which is how dispose finds the
			// metadata to unregister from.
			if (input == null) {
				input = this.getCurrentInput();
			}
			
			// Non-entity inputs yield null, and a failed metadata lookup is logged and also yields
			// null, so callers skip listener registration.
			if (input != null && input instanceof MetadataEntityInterface) {
				try {
					return ((MetadataEntityInterface)input).getMetadata();
				}
				catch (OLAPException ex) {
					DimensionsUIActivator.logError(this, ex);
				}
			}
			
			return null;
		}
		
		public void dispose() {
			// dispose passes null, so the listener is removed from the current input's metadata.
			MetadataInterface metadata = getMetadata(null);
			if (metadata != null) {
				OLAPUtilities.removeMetadataListener(metadata, _metadataListener);
			}
		}
		
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			// if the old input was a metadata entity, need to unregister
			if (oldInput != null) {
				// The listener is removed from the old metadata before the superclass switches
				// input, and is added to the new metadata afterwards, so it is never left on stale
				// metadata.
				MetadataInterface metadata = getMetadata(oldInput);
				if (metadata != null) {
					OLAPUtilities.removeMetadataListener(metadata, _metadataListener);
				}
			}
			
			super.inputChanged(viewer, oldInput, newInput);
			
			// if the new input is a metadata entity, register
			if (newInput != null) {
				MetadataInterface metadata = getMetadata(newInput);
				if (metadata != null) {
					OLAPUtilities.addMetadataListener(metadata, _metadataListener);
				}
			}
			
			// The listener's dimension changes only for dimension inputs; any other input leaves
			// the previous dimension in place.
			if (newInput instanceof DimensionInterface) {
				_metadataListener.setDimension((DimensionInterface)newInput);
			}

			// The cast assumes the viewer is a StructuredViewer, as the table viewer built in
			// createController is.
			_metadataListener.setViewer((StructuredViewer)viewer);
		}
		
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof DimensionInterface) {
				try {
					// Rows are the dimension's members; a lookup failure is logged and falls
					// through to the no-argument getSafeArray result, as does any non-dimension
					// input.
					MemberInterface[] members = ((DimensionInterface)inputElement).getMembers();
					
					return getSafeArray(members);
				}
				catch (OLAPException ex) {
					DimensionsUIActivator.logError(this, ex);
				}
			}
			
			return getSafeArray();
		}
	}
	
	/**
	 * Each relevance check below decides whether an event applies to this table; the matching
	 * handler then edits the table rows or resets the input.
	 */
	class DimensionMembersCPMetadataListener extends ContentProviderMetadataListener {
		
		private DimensionInterface _dimension;
		private Viewer _viewer;
		
		public final DimensionInterface getDimension() {
			return _dimension;
		}
		
		public void setDimension(DimensionInterface dimension) {
			_dimension = dimension;
		}

		@Override
		protected void onMetadataAdded(MetadataChangedEvent event) {
			// Each handler changes the row and then refreshes through a helper that runs the
			// refresh on the SWT UI thread.
			this.addTableElement(event.getEntity());
			
			SolutionsCommonsUIUtils.refreshViewOnSWTThread(this.getViewer());
		}

		@Override
		protected void onMetadataChanged(MetadataChangedEvent event) {
			this.updateTableElement(event.getEntity(), null);
			
			SolutionsCommonsUIUtils.refreshViewOnSWTThread(this.getViewer());
		}

		@Override
		protected void onMetadataRemoved(MetadataChangedEvent event) {
			this.removeTableElement(event.getEntity());
			
			SolutionsCommonsUIUtils.refreshViewOnSWTThread(this.getViewer());
		}
		
		@Override
		protected void onMetadataReloaded(MetadataChangedEvent event) {
			// Reload fetches the dimension again by id from the current dimension's metadata and
			// sets it as the viewer input, which runs inputChanged again and re-registers the
			// listener and dimension.
			DimensionInterface dim = this.getDimension();
			DimensionID dimID = OLAPUtilities.getId(dim);
			
			try {
				DimensionInterface newDim = 
					OLAPUtilities.getDimension(dim.getMetadata(), dimID);
				
				this.getViewer().setInput(newDim);
			}
			catch (OLAPException ex) {
				DimensionsUIActivator.logError(this, ex);
			}
		}

		@Override
		protected boolean isAddRelevant(MetadataChangedEvent event) {
			// An added member counts only if it belongs to the current dimension and its parent is
			// the dimension itself, i.e. a top-level member; members under another member or under
			// a hierarchy are ignored.
			boolean relevant = this.isChangeRelevant(event);
			if (!relevant) {
				return false;
			}
			
			// if the added element parent is a dimension, it is relevant to us
			MetadataEntityInterface parent = this.getParent(
					event.getEntity2(), (MemberInterface)event.getEntity());
			
			return parent instanceof DimensionInterface;
		}

		@Override
		protected boolean isChangeRelevant(MetadataChangedEvent event) {
			// if the entity is a member of the current dimension then it is relevant
			MetadataEntityInterface entity = event.getEntity();
			// Relevant only when the entity is a member and belongs to the current dimension;
			// other entity kinds are rejected.
			boolean isCurDim = this.isCurrentDimension(entity);
			
			return isCurDim && entity instanceof MemberInterface;
		}

		@Override
		protected boolean isRemoveRelevant(MetadataChangedEvent event) {
			boolean relevant = this.isChangeRelevant(event);
			if (!relevant) {
				return false;
			}
			
			// if the removed element parent is a dimension, it is relevant to us
			MetadataEntityInterface parent = this.getParent(
					event.getEntity2(), (MemberInterface)event.getEntity());
			
			return parent instanceof DimensionInterface;
		}
		
		@Override
		protected boolean isReloadRelevant(MetadataChangedEvent event) {
			// if the entity is a member of the current dimension then it is relevant
			boolean isCurDim = this.isCurrentDimension(event.getEntity());
			
			return isCurDim;
		}

		/**
		 * Determines if the entity belongs to the current dimension.
		 * 
		 * @param entity entity
		 * @return true if entity belongs to the current dimension, false otherwise
		 */
		private boolean isCurrentDimension(MetadataEntityInterface entity) {
			// With no dimension set yet, nothing is relevant.
			if (this.getDimension() == null) {
				return false;
			}
			
			try {
				DimensionInterface dimension =
					OLAPUtilities.getDimension(entity);
				if (dimension == null) {
					return false;
				}
				
				// Comparison is by id, not by object identity, so a dimension object fetched again
				// after a reload still matches.
				return OLAPUtilities.equalsById(this.getDimension(), dimension);
			}
			catch (OLAPException ex) {
				DimensionsUIActivator.logError(this, ex);
				
				return false;
			}
		}

		/**
		 * Returns the specified parent or if it is null, tries to determine it
		 * from the specified entity.
		 * 
		 * @param parent proposed parent
		 * @param member parent's child
		 * @return parent
		 */
		private MetadataEntityInterface getParent(MetadataEntityInterface parent,
				MemberInterface member) {
			// Lookup order: the event's explicit parent, then the member's parent member, then a
			// hierarchy, then the member's dimension.
			if (parent == null) {
				try {
					// if parent is a member, return it
					MemberInterface parentMember = member.getParentMember();
					if (parentMember != null) {
						return parentMember;
					}
					
					// if some of the entity's parents is a hierarchy, return it
					HierarchyInterface hierarchy = OLAPUtilities.getHierarchy(member);
					if (hierarchy != null) {
						return hierarchy;
					}
					
					// otherwise return the parent dimension
					return member.getDimension();
				}
				catch (OLAPException ex) {
					DimensionsUIActivator.logError(this, ex);
					
					// return null if failed to determine the parent
					return parent;
				}
			}
			else {
				// parent specified, return it
				return parent;
			}
		}
	}

	public String getDoubleClickCommand() {
		// Double-clicking a row runs the workbench Properties command.
		return IWorkbenchCommandConstants.FILE_PROPERTIES;
	}
	
	/**
	 * Enables the drag and drop.
	 * @param hierarchiesTree the members tree
	 * @param membersTable the members table to be enabled for dragging
	 */
	private void enabledDND(ColumnViewer hierarchiesTree, final ColumnViewer membersTable) {
		
		// dragging from the members table
		DragSourceListener mbrsTableDragListener = new DragSourceAdapter() {

			public void dragSetData(DragSourceEvent event) {
				// Data is supplied from the members stored in the shared transfer instance during
				// dragStart.
				if (LocalDimensionMemberTransfer.getInstance().isSupportedType(event.dataType)) {
					event.data = LocalDimensionMemberTransfer.getInstance().getMembers();
				}
			}
			
			public void dragStart(DragSourceEvent event) {
				// The drag starts out cancelled and is allowed only when the selection yields at
				// least one item, whose members are stored in the transfer singleton for
				// dragSetData.
				event.doit = false;
				
				Object[] items = SolutionsCommonsUIUtils.getSelection( membersTable.getSelection(), true );
				
				if (items!=null && items.length>0){					
					List<MemberInterface> membersList = DimensionCoreUtils.toMembersList(items);
					LocalDimensionMemberTransfer.getInstance().setMembers(membersList);
					event.doit = true;
				}
				return;
			}

		};
		// Members can only be copied, never moved, and only through the local dimension member
		// transfer type.
		membersTable.addDragSupport(DND.DROP_COPY, 
				new Transfer[] {LocalDimensionMemberTransfer.getInstance()}, 
				mbrsTableDragListener);
	}
	
}
