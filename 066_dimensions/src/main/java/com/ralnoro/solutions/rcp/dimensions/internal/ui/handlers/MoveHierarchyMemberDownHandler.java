/*
 * Prepares to move the source member to the position after its current one under the same parent,
 * then lets the inherited onExecute perform the move. An OLAPException from any of these steps,
 * the inherited one included, is reported through handleException and not rethrown.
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

public class MoveHierarchyMemberDownHandler extends MoveHierarchyMemberHandler {
	public MoveHierarchyMemberDownHandler() {
		setText(Resources.Move_Down_HierarchyMember_action_label());
		setToolTipText(Resources.Move_Down_HierarchyMember_tip());
		setImage(SASIcons.getImageDescriptor("MoveDown"));
		setDisabledImage(SASIcons.getDisabledImageDescriptor("MoveDown"));
	}

	@Override
	protected void onExecute() throws ExecutionException {
		try {
			MemberInterface sourceMember = getSourceMember();
			MetadataEntityInterface targetParent = sourceMember.getParentMember();
			// A member with no parent member is top-level, so its hierarchy is used as the target
			// parent.
			if (targetParent == null) {
				targetParent = OLAPUtilities.getHierarchy(sourceMember);
			}
			setTargetParent(targetParent);
			// Example: a member at index 2 gets target index 3, and the inherited move interprets
			// that index.
			setTargetIndex(InternalDimensionUtils.indexOf(sourceMember) + 1);
			super.onExecute();
		} catch (OLAPException ex) {
			SolutionsCommonsUIUtils.handleException(this, Resources.Move_HierarchyMember_TargetLocation_error_txt(), ex);
		}
	}
}
