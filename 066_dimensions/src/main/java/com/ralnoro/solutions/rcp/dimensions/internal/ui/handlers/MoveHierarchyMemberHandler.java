/*
 * Moves one hierarchy member to a new parent, which is either a member or a hierarchy, and then
 * reveals the moved member in the hierarchy tree. The handler first refreshes the metadata and
 * checks the source member. If no target parent was preset, it asks the user to pick one in a
 * selector that MoveFilter restricts to valid destinations, and then it checks that target. A lock
 * built from the target and the source guards the move. The move runs with metadata events and
 * change tracking switched off, and afterwards the enablement of the move command is re-evaluated.
 * The viewer, the change-ignoring part and the service locator can be injected; otherwise they are
 * resolved from the current event.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers;

import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.app.visuals.util.StaticTreeModel;
import com.ralnoro.solutions.odcs.client.olap.MetadataListener;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.CoreUtilities;
import com.ralnoro.solutions.rcp.commons.core.IIgnoreChanges;
import com.ralnoro.solutions.rcp.commons.core.applocking.ApplicationLockingException;
import com.ralnoro.solutions.rcp.commons.core.applocking.IApplicationLock;
import com.ralnoro.solutions.rcp.commons.ui.SASIcons;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.dialogs.LockWarningDialog;
import com.ralnoro.solutions.rcp.commons.ui.handlers.AbstractSingleSelectionHandler;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MetadataEntitySelector;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MetadataEntitySelectorInfo;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MetadataEntitySelectorInterface;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.SelectorUtil;
import com.ralnoro.solutions.rcp.dimensions.internal.core.FinancialEditingRules;
import com.ralnoro.solutions.rcp.dimensions.internal.core.InternalDimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionLockUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.bridge.AppUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.views.HierarchiesView;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionsLockCommentMap;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.swing.visuals.PanelInterface;

import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchSite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.services.IEvaluationService;
import org.eclipse.ui.services.IServiceLocator;

public class MoveHierarchyMemberHandler extends AbstractSingleSelectionHandler {
	/**
	 * Set by acquireLock and kept so that releaseLock can unlock the same lock. clear() drops it.
	 */
	private IApplicationLock				_lock;
	private MetadataEntityInterface			_targetParent;
	/**
	 * Position passed to OLAPUtilities.moveMember. It starts at -1 and clear() resets it to -1, so
	 * a caller that never sets it passes -1.
	 */
	private int								_targetIndex		= -1;
	private IIgnoreChanges					_ignoreChanges;
	private IServiceLocator					_serviceLocator;
	private ColumnViewer					_viewer;

	public MoveHierarchyMemberHandler() {
		this.setText(Resources.Move_HierarchyMember_action_label());
		this.setToolTipText(Resources.Move_HierarchyMember_tip());
		this.setImage(SASIcons.getImageDescriptor("MoveMember")); //$NON-NLS-1$
		this.setDisabledImage(SASIcons.getDisabledImageDescriptor("MoveMember")); //$NON-NLS-1$
	}

	@Override
	protected void executeHandler() throws Exception {
		// The viewer is revealed only when the move returns a member and a viewer can be found,
		// either injected or taken from an active HierarchiesView.
		if (this.getContext() instanceof MemberInterface) {
			MemberInterface moveMember = this.moveMember();
			if (moveMember != null) {
				ColumnViewer treeViewer = this.getColumnViewer();
				if (treeViewer != null) {
					// Reveal the moved member (called twice)
					treeViewer.reveal(moveMember);
					treeViewer.reveal(moveMember);
				}
			}
		}
	}

	@Override
	protected boolean validateContext() {
		if (!super.validateContext()) {
			return false;
		}
		// Metadata is refreshed before the context is examined, so the checks and the selector
		// below work on the current tree.
		RefreshMetadataHandler handler = new RefreshMetadataHandler();
		handler.refresh();
		Object context = this.getContext();
		if (!(context instanceof MemberInterface)) {
			SolutionsCommonsUIUtils.openError(this.getShell(), null, Resources.Validation_Error_Context_NotAMember_fmt_txt(context));
			return false;
		}

		// The source member is checked with ACTION_MOVE_SOURCE, while the target parent below is checked with
		// ACTION_MOVE_TARGET.
		boolean valid = DimensionUtils.validateMemberContext((MemberInterface) context, true, DimensionUtils.ACTION_MOVE_SOURCE, this.getShell());
		if (!valid) {
			return false;
		}

		// A preset target parent, such as the one MoveHierarchyMemberUpHandler sets, skips the
		// selector. Otherwise, if the user cancels the panel or selects nothing, validation ends
		// with false.
		MetadataEntityInterface targetParent = this.getTargetParent();
		if (targetParent == null) {
			try {
				MetadataEntitySelectorInterface selector = this.getSelector();
				PanelInterface panel = selector.getSelectorPanel();
				if (panel instanceof MetadataEntitySelector) {
					((MetadataEntitySelector) panel).setHelpID("winmovemember"); //$NON-NLS-1$
				}
				if (!AppUtils.showPanel(panel)) {
					return false;
				}
				targetParent = selector.getSelectedEntity();
				if (targetParent == null) {
					return false;
				}
				// The selection is stored as picked, but the adjusted parent is what gets
				// validated. moveMember and acquireLock each apply adjustParent to the stored
				// value again.
				this.setTargetParent(targetParent);
				targetParent = InternalDimensionUtils.adjustParent(targetParent);
			} catch (OLAPException ex) {
				DimensionsUIActivator.logError(this, ex);
				return false;
			}
		}

		valid = this.validateTargetParent(targetParent);
		return valid;
	}

	/**
	 * Hierarchies and members are checked as move targets, each by its own rule. A null parent or
	 * any other entity type is rejected.
	 */
	private boolean validateTargetParent(MetadataEntityInterface parent) {
		if (parent == null) {
			return false;
		}
		if (parent instanceof HierarchyInterface) {
			boolean valid = DimensionUtils.validateHierarchyContext((HierarchyInterface) parent, DimensionUtils.ACTION_MOVE_TARGET, this.getShell());
			return valid;
		}

		if (parent instanceof MemberInterface) {
			boolean valid = DimensionUtils.validateMemberContext((MemberInterface) parent, true, DimensionUtils.ACTION_MOVE_TARGET, this.getShell());
			return valid;
		}

		return false;
	}

	@Override
	protected void clear() {
		// Every piece of per-run state is reset, including the target index back to -1, so a
		// reused handler does not carry the previous target or lock into its next run.
		super.clear();
		this._lock = null;
		this._targetParent = null;
		this._ignoreChanges = null;
		this._serviceLocator = null;
		this._targetIndex = -1;
		this._viewer = null;
	}

	/**
	 * The order of lookup is the injected viewer first, then the viewer of the active part if that
	 * part is a HierarchiesView, and otherwise null.
	 */
	public ColumnViewer getColumnViewer() {
		if (this._viewer != null) {
			return this._viewer;
		}
		if (this.getCurrentEvent() != null) {
			IWorkbenchPart part = HandlerUtil.getActivePart(this.getCurrentEvent());
			if ((part != null) && (part instanceof HierarchiesView)) {
				HierarchiesView hiersView = (HierarchiesView) part;
				return hiersView.getViewer();
			}
		}
		return null;
	}

	public void setColumnViewer(ColumnViewer viewer) {
		this._viewer = viewer;
	}

	public MemberInterface getSourceMember() {
		Object context = this.getContext();
		return (context != null) && (context instanceof MemberInterface) ? (MemberInterface) context : null;
	}

	public MetadataEntityInterface getTargetParent() {
		return this._targetParent;
	}

	public void setTargetParent(MetadataEntityInterface targetParent) {
		this._targetParent = targetParent;
	}

	public int getTargetIndex() {
		return this._targetIndex;
	}

	public void setTargetIndex(int targetIndex) {
		this._targetIndex = targetIndex;
	}

	/**
	 * The order of lookup is the injected object first, then the active part adapted to
	 * IIgnoreChanges, and otherwise null.
	 */
	public IIgnoreChanges getIgnoreChanges() {
		if (this._ignoreChanges != null) {
			return this._ignoreChanges;
		}
		if (this.getCurrentEvent() != null) {
			IWorkbenchPart activePart = HandlerUtil.getActivePart(this.getCurrentEvent());
			if (activePart != null) {
				return CoreUtilities.adapt(IIgnoreChanges.class, activePart);
			}
		}
		return null;
	}

	public void setIgnoreChanges(IIgnoreChanges ignoreChanges) {
		this._ignoreChanges = ignoreChanges;
	}

	/**
	 * The order of lookup is the injected locator first, then the active site of the current
	 * event, and otherwise the workbench itself.
	 */
	public IServiceLocator getServiceLocator() {
		if (this._serviceLocator != null) {
			return this._serviceLocator;
		}
		if (this.getCurrentEvent() != null) {
			IWorkbenchSite activeSite = HandlerUtil.getActiveSite(this.getCurrentEvent());
			if (activeSite != null) {
				return activeSite;
			}
		}
		return PlatformUI.getWorkbench();
	}

	public void setServiceLocator(IServiceLocator serviceLocator) {
		this._serviceLocator = serviceLocator;
	}

	/**
	 * Both the source member and the target parent must be set before this call; a missing one
	 * raises IllegalStateException. It returns whatever OLAPUtilities.moveMember returns.
	 */
	protected MemberInterface moveMember() throws OLAPException {
		MemberInterface sourceMember = this.getSourceMember();
		if (sourceMember == null) {
			throw new IllegalStateException("sourceMember cannot be null."); //$NON-NLS-1$		
		}
		MetadataEntityInterface targetParent = this.getTargetParent();
		if (targetParent == null) {
			throw new IllegalStateException("targetParent cannot be null."); //$NON-NLS-1$
		}
		targetParent = InternalDimensionUtils.adjustParent(targetParent);

		MemberInterface member = null;
		// Change tracking and metadata events are switched off only for the move. The finally
		// block switches both back on even when the move throws.
		IIgnoreChanges ignoreChanges = this.getIgnoreChanges();
		if (ignoreChanges != null) {
			ignoreChanges.setIgnoreChanges(true);
		}
		MetadataInterface metadata = targetParent.getMetadata();
		try {
			OLAPUtilities.setEventsEnabled(metadata, false);
			// A member target is used directly only when its dimension type does not have flat
			// hierarchies. For example, a member target in a flat-hierarchy dimension sends the
			// source to that member's hierarchy instead.
			boolean moveToHierarchy = (targetParent instanceof MemberInterface) && !FinancialEditingRules.isHierarchiesFlat(OLAPUtilities.getDimensionType(targetParent));
			if (moveToHierarchy) {
				MemberInterface tgtMember = (MemberInterface) targetParent;
				member = OLAPUtilities.moveMember(tgtMember, this.getTargetIndex(), sourceMember, true);
			} else {
				HierarchyInterface tgtHierarchy = OLAPUtilities.getHierarchy(targetParent);
				member = OLAPUtilities.moveMember(tgtHierarchy, this.getTargetIndex(), sourceMember, true);
			}
		} finally {
			OLAPUtilities.setEventsEnabled(metadata, true);
			if (ignoreChanges != null) {
				ignoreChanges.setIgnoreChanges(false);
			}
		}

		// After the move, the "sas.olap.canMoveHierarchyMember" property is re-evaluated
		// asynchronously on the SWT thread, so command enablement reflects the new tree.
		if (this.getServiceLocator() != null) {
			final IServiceLocator svcLocator = this.getServiceLocator();
			SolutionsCommonsUIUtils.asyncExecOnSWTThread(new Runnable() {
				@SuppressWarnings("deprecation") //$NON-NLS-1$
				@Override
				public void run() {
					IEvaluationService service = svcLocator.getService(IEvaluationService.class);
					service.requestEvaluation("sas.olap.canMoveHierarchyMember"); //$NON-NLS-1$
				}
			}, true);
		}
		return member;
	}

	@Override
	protected boolean acquireLock() {
		MemberInterface source = this.getSourceMember();
		if (source == null) {
			return false;
		}
		try {
			HierarchyInterface hierarchy = OLAPUtilities.getHierarchy(source);
			if (hierarchy == null) {
				return false;
			}
			try {
				MetadataEntityInterface targetParent = this.getTargetParent();
				if (targetParent != null) {
					targetParent = InternalDimensionUtils.adjustParent(targetParent);
				}
				// The target parent may still be null here. When it is set, the lock covers the
				// adjusted parent together with the source.
				this._lock = DimensionLockUtils.getHierarchyMemberMoveLock(targetParent, source);
			} catch (ApplicationLockingException ex) {
				// A failure to build the lock is shown as an error and the method returns false,
				// leaving _lock unset.
				SolutionsCommonsUIUtils.openError(this.getShell(), null, Resources.HierarchyMember_Move_LockError_txt());
				return false;
			}
			boolean locked = this._lock.lock(DimensionsLockCommentMap.HIERARCHYMEMBER_MOVE_LOCK);
			// When the lock is refused, a warning dialog built from the lock and the lock comment
			// map is shown, and the method returns false.
			if (!locked) {
				String msg = Resources.Move_HierarchyMember_locked_fmt_txt(source.getName());
				LockWarningDialog dialog = new LockWarningDialog(this.getShell(), this._lock, DimensionsLockCommentMap.getInstance(), msg);
				dialog.open();
			}
			return locked;
		} catch (OLAPException ex) {
			DimensionsUIActivator.logError(this, ex);
			return false;
		}
	}

	@Override
	protected void releaseLock() {
		if (this._lock != null) {
			this._lock.unlock();
		}
	}

	@SuppressWarnings("deprecation") //$NON-NLS-1$
	private MetadataEntitySelectorInterface getSelector() throws OLAPException {
		MemberInterface member = this.getSourceMember();
		MetadataEntitySelectorInfo info = new MetadataEntitySelectorInfo();
		info.setDialogTitle(Resources.Move_HierarchyMember_selector_window_title());
		info.setFilterButtonVisible(false);
		info.setTableVisible(false);
		info.setTreeRootVisible(true);
		info.setUserInfo(StaticTreeModel.class, Boolean.TRUE);
		info.setUserInfo(MetadataListener.class, Boolean.FALSE);
		info.getSelectionFilter().add(new MoveFilter(member));
		info.setEntitySelectionType(20);
		info.setMultipleSelectionAllowed(false);
		info.setInitialSelectedEntity(member);
		info.setUseLatestMetadataTreeModel(true);
		return SelectorUtil.getHierarchyMemberSelector(OLAPUtilities.getHierarchy(member), info);
	}

	/**
	 * Accepts a hierarchy or member as a destination only if FinancialEditingRules allows the
	 * member to be moved under it.
	 */
	class MoveFilter implements FilterInterface {
		private MemberInterface	_memberToMove;

		public MoveFilter(MemberInterface memberToMove) {
			this._memberToMove = memberToMove;
		}

		@Override
		public boolean isMatch(Object object) {
			// The member being moved can never be its own destination.
			if (object == this._memberToMove) {
				return false;
			}
			try {
				if (object instanceof HierarchyInterface) {
					return FinancialEditingRules.isValidAsChildMove((HierarchyInterface) object, null, this._memberToMove, true);
				} else if (object instanceof MemberInterface) {
					return FinancialEditingRules.isValidAsChildMove(null, (MemberInterface) object, this._memberToMove, true);
				}
			} catch (OLAPException ex) {
				// An error during the check is logged as a warning, and the candidate is treated
				// as not matching.
				DimensionsUIActivator.logWarning(this, "An error occurred trying to determine if a member can be moved.", ex); //$NON-NLS-1$
			}
			return false;
		}
	}
}
