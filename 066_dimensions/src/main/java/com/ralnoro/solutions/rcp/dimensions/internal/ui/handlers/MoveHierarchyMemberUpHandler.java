/*
 * Moves the selected member one position up among its siblings by presetting the target for
 * MoveHierarchyMemberHandler. The target parent is the member's parent member, or its hierarchy
 * when it has no parent member, and the index is one less than its current index. The base handler
 * then performs the move without showing the selector.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers;

import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.ui.SASIcons;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.core.InternalDimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.OLAPException;

import org.eclipse.core.commands.ExecutionException;

public class MoveHierarchyMemberUpHandler extends MoveHierarchyMemberHandler {

	public MoveHierarchyMemberUpHandler() {
		this.setText(Resources.Move_Up_HierarchyMember_action_label());
		this.setToolTipText(Resources.Move_Up_HierarchyMember_tip());
		this.setImage(SASIcons.getImageDescriptor("MoveUp")); //$NON-NLS-1$
		this.setDisabledImage(SASIcons.getDisabledImageDescriptor("MoveUp")); //$NON-NLS-1$
	}

	@Override
	protected void onExecute() throws ExecutionException {
		try {
			MemberInterface sourceMember = this.getSourceMember();
			// A top-level member has no parent member, so its hierarchy becomes the target parent
			// instead.
			MetadataEntityInterface targetParent = sourceMember.getParentMember();
			if (targetParent == null) {
				targetParent = OLAPUtilities.getHierarchy(sourceMember);
			}
			this.setTargetParent(targetParent);
			// For example, a member at index 3 gets target index 2 under the same parent.
			this.setTargetIndex(InternalDimensionUtils.indexOf(sourceMember) - 1);
			super.onExecute();
		} catch (OLAPException ex) {
			// An OLAPException while resolving the target is reported as a target-location error
			// instead of being propagated.
			SolutionsCommonsUIUtils.handleException(this, Resources.Move_HierarchyMember_TargetLocation_error_txt(), ex);
		}
	}
}
