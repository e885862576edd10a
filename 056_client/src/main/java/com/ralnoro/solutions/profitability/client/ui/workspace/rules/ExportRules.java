/*
 * Specialises the shared data-table export dialog for assignment rules by supplying only its
 * window title and icon. The constructor passes its arguments straight to ExportDataTable, and
 * everything else is inherited.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.rules;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.ui.application.ExportDataTable;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Shell;

public class ExportRules extends ExportDataTable {
	
	public ExportRules( Shell parentShell, IServer server, Model activeModel ) {
		super( parentShell, server, activeModel );
	}
	
	protected String getWindowTitle() {
		return Resources.getString( "ExportRules.txt" );
	}

	/**
	 * The icon path is read from the action package's resource bundle, not this package's, under
	 * the rules workspace key family.
	 */
	protected ImageDescriptor getWindowImageDescriptor() {
		return Application.imageDescriptorFromPlugin(
				com.ralnoro.solutions.profitability.client.ui.action.Resources.getString(
						"RulesWorkspace.AssignmentRuleArea.ExportRules.image" ) );
	}
}
