/*
 * Builds a status line item that shows the current authentication server's name as its text and in
 * its tooltip, next to the environment icon.
 */
package com.ralnoro.solutions.rcp.commons.ui;

import com.ralnoro.solutions.rcp.commons.core.logon.wip.WIPAuthenticationServer;
import com.ralnoro.solutions.rcp.commons.core.logon.wip.WIPUtilities;

/**
 * Status line item naming the server of the current logon.
 */
public class WIPEnvironmentStatusLineContributionItem extends ImageLabelStatusLineContributionItem {

	public WIPEnvironmentStatusLineContributionItem() {
		super("WIPEnvironment"); //$NON-NLS-1$
		WIPAuthenticationServer server = WIPUtilities.getAuthenticationServer();
		// Without an authentication server the item has no text or tooltip and shows the icon
		// alone.
		if (server != null) {
			setText(server.getName());
			setToolTipText(CommonResources.Environment_tip(server.getName()));
		}
		setImage(SASIcons.getImageDescriptor("Environment")); //$NON-NLS-1$
	}
}
