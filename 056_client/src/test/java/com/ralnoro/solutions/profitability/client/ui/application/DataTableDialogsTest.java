/*
 * Checks that the rules export and import dialogs make OK their default button. Each dialog is
 * opened without blocking on a throwaway parent shell, its default button is read, and the dialog
 * is then closed.
 */
package com.ralnoro.solutions.profitability.client.ui.application;

import static org.junit.Assert.assertEquals;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import com.ralnoro.solutions.profitability.client.ui.workspace.rules.ExportRules;
import com.ralnoro.solutions.profitability.client.ui.workspace.rules.ImportRules;
import com.ralnoro.solutions.profitability.common.core.TestInstallation;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.services.connection.ClientServerConnection;

/** The export and import dialogs of the rules workspace, over the shipped installation. */
public class DataTableDialogsTest {

    @Test
    public void enterConfirmsTheExportAndImportDialogs() throws Exception {
        ClientServerConnection server = TestInstallation.connect();
        Model model = TestInstallation.newModel("Rules");
        Shell shell = new Shell(Display.getDefault());
        try {
            assertEquals(IDialogConstants.OK_ID, defaultButton(new ExportRules(shell, server, model)));
            assertEquals(IDialogConstants.OK_ID, defaultButton(new ImportRules(shell, server, model)));
        } finally {
            // Disposing the parent also disposes any dialog shell still open under it.
            shell.dispose();
        }
    }

    /** The id of the button that Enter presses (the dialog keeps the id as the button's data). */
    private static Object defaultButton(Dialog dialog) {
        // Without this, open would run its own event loop and the test would wait for someone to
        // close the dialog.
        dialog.setBlockOnOpen(false);
        dialog.open();
        try {
            return dialog.getShell().getDefaultButton().getData();
        } finally {
            // Closed in finally, so a dialog whose missing default button makes getData throw
            // still goes away.
            dialog.close();
        }
    }
}
