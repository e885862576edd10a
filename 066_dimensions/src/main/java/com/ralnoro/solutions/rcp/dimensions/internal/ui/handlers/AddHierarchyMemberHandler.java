/*
 * Adds members either under a member or at the top of a hierarchy. It works in two modes. In the
 * default wizard mode it opens an add-member wizard for the selected context. In direct mode, a
 * caller first supplies a source member tree (which turns the wizard off) plus an optional target
 * index, and the members are added straight away. The viewer, ignore-changes target and service
 * locator can be injected; otherwise they are derived from the current event. acquireLock stores
 * the lock that releaseLock later unlocks. After a direct add, the new members are revealed and
 * selected.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers;

import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.MemberTree;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.CoreUtilities;
import com.ralnoro.solutions.rcp.commons.core.IIgnoreChanges;
import com.ralnoro.solutions.rcp.commons.core.applocking.ApplicationLockingException;
import com.ralnoro.solutions.rcp.commons.core.applocking.IApplicationLock;
import com.ralnoro.solutions.rcp.commons.ui.SASIcons;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.dialogs.LockWarningDialog;
import com.ralnoro.solutions.rcp.commons.ui.handlers.AbstractSingleSelectionHandler;
import com.ralnoro.solutions.rcp.commons.ui.wizards.SASWizardDialog;
import com.ralnoro.solutions.rcp.dimensions.internal.core.FinancialEditingRules;
import com.ralnoro.solutions.rcp.dimensions.internal.core.InternalDimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionLockUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.views.HierarchiesView;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards.AddMemberWizard;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionsLockCommentMap;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.IWorkbenchSite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.menus.UIElement;
import org.eclipse.ui.services.IEvaluationService;
import org.eclipse.ui.services.IServiceLocator;

public class AddHierarchyMemberHandler extends AbstractSingleSelectionHandler {

	/**
	 * -1 is the unset value, restored by clear. It is passed unchanged to the OLAP add calls.
	 */
	private int _targetIndex;
	private IIgnoreChanges _ignoreChanges;
	private MemberTree _sourceMembers;
	private boolean _showWizard;
	private IApplicationLock _lock;
	private IServiceLocator _serviceLocator;
	private ColumnViewer _viewer;

	public AddHierarchyMemberHandler() {

		super();

		_targetIndex = -1;

		setText(Resources.Add_Member_action_label());
		setToolTipText(Resources.Add_Member_tip());
		setImage(SASIcons.getImageDescriptor("AddMember"));
		setDisabledImage(SASIcons.getDisabledImageDescriptor("AddMember"));
		
		_showWizard = true;
	}

	@Override
	protected void clear() {

		// Resets per-run state, but leaves the source members and the wizard flag as they are.
		super.clear();

		_lock = null;
		_ignoreChanges = null;
		_serviceLocator = null;
		_targetIndex = -1;
		_viewer = null;
	}

	public boolean isShowWizard() {
		return(_showWizard);
	}

	public void setShowWizard(boolean showWizard) {
		_showWizard = showWizard;
	}
	
	/**
	 * An injected viewer wins. Otherwise the active part's viewer is used, but only when that part
	 * is a HierarchiesView. Null means there is no viewer to select results in.
	 */
	public ColumnViewer getColumnViewer() {
		if(_viewer != null)
		{
			return(_viewer);
		}
		else if(getCurrentEvent() != null)
		{
			final IWorkbenchPart part = HandlerUtil.getActivePart(getCurrentEvent());

			if(part != null && part instanceof HierarchiesView)
			{
				HierarchiesView hiersView = (HierarchiesView) part;
				return(hiersView.getViewer());
			}
		}

		return(null);
	}

	public void setColumnViewer(ColumnViewer viewer) {
		_viewer = viewer;
	}

	public MemberTree getSourceMembers() {
		return(_sourceMembers);
	}

	public void setSourceMembers(MemberTree sourceMembers) {

		_sourceMembers = sourceMembers;

		// Switches mode from the data itself. Null or an empty tree keeps the wizard on, while a
		// tree with members turns it off and enables direct adding.
		setShowWizard(sourceMembers == null || sourceMembers.isEmpty());
	}

	public int getTargetIndex() {
		return(_targetIndex);
	}

	public void setTargetIndex(int targetIndex) {
		_targetIndex = targetIndex;
	}

	/**
	 * Injected value first, then the active part adapted to IIgnoreChanges. Null means change
	 * tracking is not suspended during the add.
	 */
	public IIgnoreChanges getIgnoreChanges() {

		if(_ignoreChanges != null)
		{
			return(_ignoreChanges);
		}

		if(getCurrentEvent() != null)
		{
			final IWorkbenchPart activePart = HandlerUtil.getActivePart(getCurrentEvent());

			if(activePart != null)
			{
				return CoreUtilities.adapt(IIgnoreChanges.class, activePart);
			}
		}

		return(null);
	}

	public void setIgnoreChanges(IIgnoreChanges ignoreChanges) {
		_ignoreChanges = ignoreChanges;
	}

	/**
	 * Falls back from the injected locator to the active site, and finally to the workbench
	 * itself.
	 */
	public IServiceLocator getServiceLocator() {

		if(_serviceLocator != null)
		{
			return(_serviceLocator);
		}

		if(getCurrentEvent() != null)
		{
			IWorkbenchSite activeSite = HandlerUtil.getActiveSite(getCurrentEvent());

			if(activeSite != null)
			{
				return(activeSite);
			}
		}

		return(PlatformUI.getWorkbench());
	}

	public void setServiceLocator(IServiceLocator serviceLocator) {
		_serviceLocator = serviceLocator;
	}

	@Override
	protected boolean validateContext() {

		boolean valid = super.validateContext();

		if(valid)
		{
			// Metadata is refreshed before the context is checked, so validation runs against
			// current server state.
			RefreshMetadataHandler handler = new RefreshMetadataHandler();
			handler.refresh();

			final Object context = getContext();

			if(context instanceof HierarchyInterface)
			{
				valid = DimensionUtils.validateHierarchyContext((HierarchyInterface) context, DimensionUtils.ACTION_ADD_TARGET, getShell());
				
				if(!valid)
				{
					return(false);
				}
			}
			else if(context instanceof MemberInterface)
			{
				valid = DimensionUtils.validateMemberContext((MemberInterface) context, true, DimensionUtils.ACTION_ADD_TARGET, getShell());
				
				if(!valid)
				{
					return(false);
				}
			}
			else
			{
				SolutionsCommonsUIUtils.openError(getShell(), null, Resources.Validation_Error_Context_NotAHierarchyOrMember_fmt_txt(context));
				return(false);
			}
			
			// Only direct mode needs source members. In that mode the source validation result
			// becomes the final answer.
			if(!isShowWizard())
			{
				MemberTree sourceMembers = getSourceMembers();
				
				if(sourceMembers == null || sourceMembers.isEmpty())
				{
					SolutionsCommonsUIUtils.openError(getShell(), null, Resources.Validation_Error_Add_NoSourceMembers_txt());
					return(false);
				}
				else
				{
					valid = DimensionUtils.validateMemberTreeContext(sourceMembers, DimensionUtils.ACTION_ADD_SOURCE, getShell());
					
					return(valid);
				}
			}
		}

		return(valid);
	}

	@Override
	protected void executeHandler() throws Exception {

		// getContext is assumed to be a metadata entity; validateContext has already limited it to
		// a hierarchy or member.
		MetadataEntityInterface targetParent = (MetadataEntityInterface) getContext();
		MemberTree memberTree = null;

		final IIgnoreChanges ignoreChanges = getIgnoreChanges();

		if(ignoreChanges != null)
		{
			ignoreChanges.setIgnoreChanges(true);
		}

		// Metadata is taken from the unadjusted context, and the same object is used to disable
		// and re-enable events.
		final MetadataInterface metadata = targetParent.getMetadata();

		try
		{
			
			targetParent = InternalDimensionUtils.adjustParent(targetParent);

			// Events stay off for the whole add, and the finally block turns them back on even if
			// the wizard or an add call throws.
			OLAPUtilities.setEventsEnabled(metadata, false);

			if(isShowWizard())
			{
				Object context = getContext();
				ImageDescriptor wizardIcon = getMemberWizardImage((MetadataEntityInterface) context);

				AddMemberWizard wizard = null;

				// The wizard gets the original context, not the parent returned by adjustParent.
				if(context instanceof HierarchyInterface)
				{
					wizard = new AddMemberWizard((HierarchyInterface) context);
				}
				else
				{
					wizard = new AddMemberWizard((MemberInterface) context);
				}

				SASWizardDialog dialog = new SASWizardDialog(getShell(), wizard, wizardIcon);
				dialog.open();
			}
			else
			{
				// Children are added under a member only when the adjusted parent is a member and
				// the dimension's hierarchies are not flat. Otherwise the members go to the top
				// level of the parent's hierarchy. For example, a member target in a flat
				// dimension still gets top-level members.
				if(targetParent instanceof MemberInterface && !FinancialEditingRules.isHierarchiesFlat(OLAPUtilities.getDimensionType(targetParent)))
				{

					MemberInterface tgtMember = (MemberInterface) targetParent;
					MemberInterface[] newChildren = OLAPUtilities.addChildren(tgtMember, getTargetIndex(), getSourceMembers());
					memberTree = new MemberTree(newChildren);
				}
				else
				{
					HierarchyInterface tgtHierarchy = OLAPUtilities.getHierarchy(targetParent);

					MemberInterface[] newChildren = OLAPUtilities.addTopMembers(tgtHierarchy, getTargetIndex(), getSourceMembers());
					memberTree = new MemberTree(newChildren);
				}
			}
		}
		finally
		{
			OLAPUtilities.setEventsEnabled(metadata, true);

			if(ignoreChanges != null)
			{
				ignoreChanges.setIgnoreChanges(false);
			}
		}

		if(getServiceLocator() != null)
		{
			final IServiceLocator svcLocator = getServiceLocator();
			
			// Enablement tied to the canMoveHierarchyMember property is re-evaluated later on the
			// SWT thread, after the structure has changed.
			SolutionsCommonsUIUtils.asyncExecOnSWTThread(new Runnable() {
				public void run() {
					IEvaluationService service = svcLocator.getService(IEvaluationService.class);
					service.requestEvaluation("sas.olap.canMoveHierarchyMember");
				}
			}, true);
		}

		// Handle display of results
		if(memberTree != null && !memberTree.isEmpty())
		{
			ColumnViewer treeViewer = getColumnViewer();

			if(treeViewer != null)
			{

				List<MemberInterface> members = new ArrayList<MemberInterface>();

				for(MemberInterface member : memberTree)
				{
					treeViewer.reveal(member);
					treeViewer.reveal(member);
					members.add(member);
				}
				
				// All the new members are selected together as one structured selection.
				treeViewer.setSelection(new StructuredSelection(members));
			}
		}
	}

	@Override
	protected boolean acquireLock() {

		MetadataEntityInterface parent = (MetadataEntityInterface) getContext();

		// A missing context or hierarchy fails without any dialog.
		if(parent == null)
		{
			return(false);
		}

		try
		{
			HierarchyInterface hierarchy = OLAPUtilities.getHierarchy(parent);
			if(hierarchy == null)
			{
				return(false);
			}
			
			try
			{
				// The lock covers the target parent together with the source members. In wizard
				// mode the source members may be null.
				_lock = DimensionLockUtils.getMembersAddLock(parent, getSourceMembers());
			}
			catch(ApplicationLockingException ex)
			{
				SolutionsCommonsUIUtils.openError(getShell(), null, Resources.Hierarchy_Add_LockError_txt());
				return(false);
			}

			boolean locked = _lock.lock(DimensionsLockCommentMap.HIERARCHY_ADD_LOCK);

			// When the lock is refused, the warning names the target hierarchy or target member,
			// depending on the parent type.
			if(!locked)
			{
				String msg = null;
				if(parent instanceof HierarchyInterface)
				{
					msg = Resources.Add_HierarchyMember_TargetHierarchy_locked_fmt_txt(parent.getName());
				}
				else
				{
					msg = Resources.Add_HierarchyMember_TargetMember_locked_fmt_txt(parent.getName());
				}
				LockWarningDialog dialog = new LockWarningDialog(getShell(), _lock, DimensionsLockCommentMap.getInstance(), msg);
				dialog.open();
			}

			return(locked);

		}
		catch(OLAPException ex)
		{
			DimensionsUIActivator.logError(this, ex);
			return(false);
		}
	}

	@Override
	protected void releaseLock() {
		// _lock stays null if acquireLock returned before obtaining a lock.
		if(_lock != null)
		{
			_lock.unlock();
		}
	}

	@Override
	public void updateElement(UIElement element, Map parameters) {

		// The part site comes from the parameter map under the workbench part-site key. When the
		// part adapts to a dimension, the icons change to that dimension type's add icons.
		Object partSite = parameters.get("org.eclipse.ui.part.IWorkbenchPartSite");

		if(partSite != null)
		{
			IWorkbenchPartSite site = CoreUtilities.adapt(IWorkbenchPartSite.class, partSite);
			if(site != null)
			{
				DimensionInterface dimension = CoreUtilities.adapt(DimensionInterface.class, site.getPart());
				
				if(dimension != null)
				{
					setImage(getAddMemberImage(dimension, true));
					setDisabledImage(getAddMemberImage(dimension, false));
				}
			}
		}

		super.updateElement(element, parameters);
	}

	/**
	 * Type checks run in a fixed order: account, analysis, currency, organization, time, then a
	 * generic member. For example, a time dimension gets TimeMem.
	 */
	public static ImageDescriptor getMemberWizardImage(MetadataEntityInterface parentEntity) {

		ImageDescriptor wizardIcon = null;

		DimensionType dimType = OLAPUtilities.getDimensionType(parentEntity);

		if(dimType.isAccount())
		{
			wizardIcon = SASIcons.getImageDescriptor("AccountMem");
		}
		else if(dimType.isAnalysis())
		{
			wizardIcon = SASIcons.getImageDescriptor("AnalysisMem");
		}
		else if(dimType.isCurrency())
		{
			wizardIcon = SASIcons.getImageDescriptor("CurrencyMem");
		}
		else if(dimType.isOrganization())
		{
			wizardIcon = SASIcons.getImageDescriptor("OrgMem");
		}
		else if(dimType.isTime())
		{
			wizardIcon = SASIcons.getImageDescriptor("TimeMem");
		}
		else
		{
			wizardIcon = SASIcons.getImageDescriptor("Member");
		}

		return(wizardIcon);
	}

	/**
	 * Uses the same type order as the wizard image, picking from the New* icons.
	 */
	public static ImageDescriptor getNewMemberImage(MetadataEntityInterface entity) {

		ImageDescriptor image = null;
		DimensionType dimType = OLAPUtilities.getDimensionType(entity);

		if(dimType.isAccount())
		{
			image = SASIcons.getImageDescriptor("NewAccount");
		}
		else if(dimType.isAnalysis())
		{
			image = SASIcons.getImageDescriptor("NewAnalysis");
		}
		else if(dimType.isCurrency())
		{
			image = SASIcons.getImageDescriptor("NewCurrency");
		}
		else if(dimType.isOrganization())
		{
			image = SASIcons.getImageDescriptor("NewOrg");
		}
		else if(dimType.isTime())
		{
			image = SASIcons.getImageDescriptor("NewTime");
		}
		else
		{
			image = SASIcons.getImageDescriptor("NewMember");
		}

		return(image);
	}
	
	/**
	 * Uses the same type order, with enabled choosing the normal icon and disabled choosing the
	 * grayed icon.
	 */
	public static ImageDescriptor getAddMemberImage(MetadataEntityInterface entity, boolean enabled) {
		ImageDescriptor image = null;
		DimensionType dimType = OLAPUtilities.getDimensionType(entity);

		if(dimType.isAccount())
		{
			image = enabled ? SASIcons.getImageDescriptor("AddAccount") : SASIcons.getDisabledImageDescriptor("AddAccount");
		}
		else if(dimType.isAnalysis())
		{
			image = enabled ? SASIcons.getImageDescriptor("AddAnalysis") : SASIcons.getDisabledImageDescriptor("AddAnalysis");
		}
		else if(dimType.isCurrency())
		{
			image = enabled ? SASIcons.getImageDescriptor("AddCurrency") : SASIcons.getDisabledImageDescriptor("AddCurrency");
		}
		else if(dimType.isOrganization())
		{
			image = enabled ? SASIcons.getImageDescriptor("AddOrg") : SASIcons.getDisabledImageDescriptor("AddOrg");
		}
		else if(dimType.isTime())
		{
			image = enabled ? SASIcons.getImageDescriptor("AddTime") : SASIcons.getDisabledImageDescriptor("AddTime");
		}
		else
		{
			image = enabled ? SASIcons.getImageDescriptor("AddMember") : SASIcons.getDisabledImageDescriptor("AddMember");
		}

		return(image);
	}
}
