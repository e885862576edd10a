/*
 * Opens the data preview of a table with no rows and lets a queued task close the error box it
 * shows. The test then drains the event queue and checks that the preview has closed as well.
 */
package com.ralnoro.solutions.profitability.client.ui.application;

import static org.junit.Assert.assertNull;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import com.ralnoro.solutions.profitability.client.ui.workspace.behaviors.PreviewInputBehaviorTableDialog;
import com.ralnoro.solutions.profitability.common.core.TestInstallation;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Repository;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.services.connection.ClientServerConnection;

/** The data preview over the shipped installation, as the behaviors workspace opens it. */
public class PreviewDataDialogTest {

    @Test
    public void previewOfATableWithoutDataClosesAfterItsError() throws Exception {
        ClientServerConnection server = TestInstallation.connect();
        final Display display = Display.getDefault();
        final Shell shell = new Shell(display);
        try {
            PreviewInputBehaviorTableDialog dialog =
                    new PreviewInputBehaviorTableDialog(shell, server, table(server, "LAYOUT"));
            dialog.setBlockOnOpen(false);
            // the user closes the error box, which the preview opens over itself
            display.asyncExec(() -> {
                for (Shell open : display.getShells())
                    if (open.getParent() != null && open.getParent() != shell)
                        open.close();
            });
            dialog.open();
            // readAndDispatch returns false once no event is waiting, so this loop runs the queued
            // task and the closing it causes, then stops.
            while (display.readAndDispatch()) {
            }

            // A closed JFace window returns null from getShell.
            assertNull("the preview is closed", dialog.getShell());
        } finally {
            shell.dispose();
        }
    }

    /** The table of that name that the metadata registers (the workspace's database holds no rows of it). */
    private static PhysicalTable table(ClientServerConnection server, String name) throws Exception {
        Repository repository = (Repository) server.getMetadataService().getRepositories().iterator().next();
        for (Object library : repository.getSasLibraries())
            for (Object table : ((SASLibrary) library).getTables())
                if (name.equals(((PhysicalTable) table).getName()))
                    return (PhysicalTable) table;
        // Null when no library of the first repository registers that name.
        return null;
    }
}
