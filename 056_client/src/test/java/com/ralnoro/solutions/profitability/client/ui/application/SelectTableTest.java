/*
 * Checks that double-clicking a library in the table picker neither closes the picker nor picks a
 * table. The test finds the picker's tree and walks it to the first library item, firing the
 * expand events a click would. It then selects that item and sends a synthetic double click.
 */
package com.ralnoro.solutions.profitability.client.ui.application;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.Test;

import com.ralnoro.solutions.profitability.common.core.TestInstallation;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.services.connection.ClientServerConnection;

/** The table picker over the shipped installation, as the import dialogs open it. */
public class SelectTableTest {

    @Test
    public void doubleClickOnALibraryKeepsThePickerOpen() throws Exception {
        ClientServerConnection server = TestInstallation.connect();
        Shell shell = new Shell(Display.getDefault());
        try {
            SelectTable dialog = new SelectTable(shell, server);
            dialog.setBlockOnOpen(false);
            dialog.open();
            Tree tree = (Tree) find(dialog.getShell(), Tree.class);
            tree.setSelection(library(tree, tree.getItems()));
            // The bare event reaches the tree's listeners directly; no real mouse input is
            // involved.
            tree.notifyListeners(SWT.MouseDoubleClick, new Event());

            assertNotNull("the picker is still open", dialog.getShell());
            // A library is not a table, so nothing is picked.
            assertNull(dialog.getSelectedTable());
            dialog.close();
        } finally {
            shell.dispose();
        }
    }

    /**
     * Depth-first search of the widget tree: it returns the first control of the type, checking
     * the control itself first, or null.
     */
    private static Control find(Control control, Class<?> type) {
        if (type.isInstance(control))
            return control;
        if (control instanceof Composite)
            for (Control child : ((Composite) control).getChildren()) {
                Control found = find(child, type);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** The item of the first library, each folder opened as a click opens it. */
    private static TreeItem library(Tree tree, TreeItem[] items) {
        for (TreeItem item : items) {
            if (item.getData() instanceof SASLibrary)
                return item;
            Event event = new Event();
            event.item = item;
            // setExpanded sends no Expand event, so the event is sent first for any listener that
            // fills the folder's children.
            tree.notifyListeners(SWT.Expand, event);
            item.setExpanded(true);
            TreeItem found = library(tree, item.getItems());
            if (found != null)
                return found;
        }
        // Null when no item below these holds a library.
        return null;
    }
}
