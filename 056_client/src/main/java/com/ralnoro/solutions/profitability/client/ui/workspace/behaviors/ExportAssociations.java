/*
 * Configures the shared export-data-table dialog for behavior associations, supplying only its
 * window title and icon, while server, model and the export itself are handled by ExportDataTable.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.behaviors;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.ui.application.ExportDataTable;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Shell;

public class ExportAssociations extends ExportDataTable
	{
	//**************************
	// public construction/destruction
	//**************************

	public ExportAssociations(Shell parentShell, IServer server, Model activeModel)
		{
		// The arguments go straight to ExportDataTable; this class keeps no state of its own.
		super(parentShell, server, activeModel);
		}

	//**************************
	// protected methods from ExportDataTable
	//**************************

	protected String getWindowTitle()
		{
		return Resources.getString("ExportAssociations.txt");
		}
	protected ImageDescriptor getWindowImageDescriptor()
		{
		// The icon path is read from the action package's Resources, using the same key as the
		// import dialog's icon.
		return Application.imageDescriptorFromPlugin(com.ralnoro.solutions.profitability.client.ui.action.Resources.getString("BehaviorsWorkspace.BehaviorsArea.ImportAssociations.image"));
		}
	}
