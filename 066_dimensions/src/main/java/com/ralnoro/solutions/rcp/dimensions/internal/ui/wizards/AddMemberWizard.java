/*
 * Extends the new-member wizard so that each member it creates, copies or generates from a
 * calendar is also inserted into a hierarchy, and adds a route for inserting existing members
 * chosen from a dimension. The creation-method page gets its own title, description and help
 * context. When its existing-members option is chosen, the next page becomes a lazily built
 * member-selection page and finishing inserts that page's selection instead of running the
 * superclass finish. All insertions end in addMembersToHierarchy(MemberTree), which puts the tree
 * at the top of the hierarchy when there is no parent member or the dimension type is flat, and
 * under the parent member otherwise.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.solutions.odcs.client.olap.Member;
import com.ralnoro.solutions.odcs.client.olap.MemberTree;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.LogLevel;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.TimeUtil;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.EntityProvider;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.core.FinancialEditingRules;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.wizard.IWizardPage;

public class AddMemberWizard extends NewMemberWizard {

	/**
	 * Null until getExistingMembersPage first runs, which happens only on the existing-members
	 * path.
	 */
	private SelectMembersFromDimensionWizardPage _existingMembersPage;

	public AddMemberWizard(HierarchyInterface hierarchy) {
		super(hierarchy);
		setWindowTitle(Resources.Member_Add_window_title());
	}

	public AddMemberWizard(MemberInterface parentMember) {
		super(parentMember);
		setWindowTitle(Resources.Member_Add_window_title());
	}

	@Override
    protected MemberCreationMethodWizardPage getCreationMethodPage() {
        // Runs on every call, so the title, description and help context are reapplied each time
        // the page is fetched.
        MemberCreationMethodWizardPage creationMethodPage = super.getCreationMethodPage();
		creationMethodPage.setTitle(Resources.Member_Add_CreationMethod_header_title());
		creationMethodPage.setDescription(Resources.Member_Add_CreationMethod_description_txt());
		creationMethodPage.setHelpContext("wizmemaddmethod");
        return creationMethodPage;
    }

	private SelectMembersFromDimensionWizardPage getExistingMembersPage() {
		// addPage runs only when the page is first built, so the page is registered with the
		// wizard once.
		if (_existingMembersPage == null) {
			_existingMembersPage = new SelectMembersFromDimensionWizardPage(getEntityProvider());
			addPage(_existingMembersPage);
		}
		return _existingMembersPage;
	}

	@Override
	public IWizardPage getNextPage(IWizardPage page) {
		MemberCreationMethodWizardPage methodPage = getCreationMethodPage();
		// Only the step right after the creation-method page is redirected; every other page
		// follows the superclass ordering.
		if (page == methodPage && methodPage.isExistingMembersOption()) {
			return getExistingMembersPage();
		} else {
			return super.getNextPage(page);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards.NewMemberWizard#finishPage
	 * (org.eclipse.core.runtime.IProgressMonitor)
	 */
	@Override
	protected void finishPage(IProgressMonitor monitor) throws InvocationTargetException {
		// This branch reads _existingMembersPage directly, and that field is set only after
		// getNextPage has left the method page with this option chosen; before that it is null.
		if (getCreationMethodPage().isExistingMembersOption()) {
			try {
				List<MemberInterface> selectedMembers = _existingMembersPage.getSelectedMembers();
				DimensionsCoreActivator.logDebug(this, "Adding " + selectedMembers.size() + " members.");
				addMembersToHierarchy(selectedMembers);
			} catch (OLAPException ex) {
				// OLAP failures are logged and rethrown, so the finish does not complete.
				DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, this, ex);
				// The OLAP failure leaves through the declared InvocationTargetException, keeping
				// the original exception as its cause.
				throw new InvocationTargetException(ex);
			}
		} else {
			super.finishPage(monitor);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards.NewMemberWizard#createMember(com
	 * .sas.solutions.odcs.client.olap.Member)
	 */
	@Override
	protected MemberInterface createMember(Member newMember) throws OLAPException {
		// The member made by the superclass is inserted into the hierarchy, and the member
		// returned by the insertion is what the caller receives.
		MemberInterface member = super.createMember(newMember);
		member = addMemberToHierarchy(member);
		return member;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards.NewMemberWizard#copyMembers(java.util.List)
	 */
	@Override
	protected List<MemberInterface> copyMembers(List<MemberInterface> members) throws OLAPException {
		// The superclass copies are inserted, and the list returned by the insertion replaces the
		// copies' list.
		List<MemberInterface> copyMembers = super.copyMembers(members);
		copyMembers = addMembersToHierarchy(copyMembers);
		return copyMembers;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards.NewMemberWizard#createMembersFromCalendar
	 * (javax.swing.tree.DefaultMutableTreeNode, java.util.Map)
	 */
	@Override
	protected List<MemberInterface> createMembersFromCalendar(DefaultMutableTreeNode yearNode, Map propsMap) throws OLAPException {
		// The flat list from the superclass is rebuilt by TimeUtil into a MemberTree using the
		// year node and properties, and that tree is inserted instead of the list.
		List<MemberInterface> members = super.createMembersFromCalendar(yearNode, propsMap);
		MemberTree tree = TimeUtil.generateMemberTree(yearNode, propsMap, members.toArray(new MemberInterface[members.size()]));
		return addMembersToHierarchy(tree);
	}

	protected MemberInterface addMemberToHierarchy(MemberInterface member) throws OLAPException {
		// Wraps the member in a one-element list and returns element 0 of the list the insertion
		// gives back.
		List<MemberInterface> members = addMembersToHierarchy(Collections.singletonList(member));
		return members.get(0);
	}

	protected List<MemberInterface> addMembersToHierarchy(List<MemberInterface> members) throws OLAPException {
		// Turns the list into an array-backed MemberTree, so list and tree callers share one
		// insertion path.
		return addMembersToHierarchy(new MemberTree(members.toArray(new MemberInterface[members.size()])));
	}

	protected List<MemberInterface> addMembersToHierarchy(MemberTree members) throws OLAPException {
		EntityProvider provider = getEntityProvider();
		// Top-level insertion applies when no parent member is set, or when FinancialEditingRules
		// reports the dimension type's hierarchies as flat; in that case any selected parent is
		// ignored.
		if (provider.getMember() == null || FinancialEditingRules.isHierarchiesFlat(provider.getDimensionType())) {
			List<MemberInterface> addTopMembers = FinancialEditingRules.addTopMembers(getEntityProvider().getHierarchy(), -1, members);
			return addTopMembers;
		}
		// Otherwise the tree becomes children of the provider's member, and the returned array is
		// wrapped as a fixed-size list.
		MemberInterface[] addChildren = OLAPUtilities.addChildren(provider.getMember(), -1, members);
		return Arrays.asList(addChildren);
	}
}
