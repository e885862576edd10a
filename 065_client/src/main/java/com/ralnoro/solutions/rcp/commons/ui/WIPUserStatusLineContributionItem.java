/*
 * Builds a status line item that shows the name of the current security context as its text and in
 * its tooltip, next to the user icon.
 */
package com.ralnoro.solutions.rcp.commons.ui;

import com.ralnoro.solutions.rcp.commons.core.logon.wip.WIPUtilities;
import com.ralnoro.svcs.authentication.client.SecurityContext;

/**
 * Status line item naming the user of the current logon.
 */
public class WIPUserStatusLineContributionItem extends ImageLabelStatusLineContributionItem {

	public WIPUserStatusLineContributionItem() {
		super("WIPUser"); //$NON-NLS-1$
		SecurityContext user = WIPUtilities.getSecurityContext();
		// With no security context only the icon is shown.
		if (user != null) {
			setText(user.getName());
			setToolTipText(CommonResources.User_tip(user.getName()));
		}
		setImage(SASIcons.getImageDescriptor("User")); //$NON-NLS-1$
	}
}
