/*
 * Drives the new transaction table group wizard for model "Freight" without blocking. It types a
 * name and finds the table COSTS by opening each library in the tree, then selects that table and
 * presses Next twice. Finish must be disabled while the name is "Costs", the name of a group the
 * model already has. After the name goes back, Finish yields a group with columns ACCOUNT and
 * AMOUNT, and saving that group gives it an id. Controls are found by searching the shell's
 * control tree, by type and optionally by data.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.hibernate.Session;
import org.junit.Test;

import com.ralnoro.solutions.profitability.client.WorkspaceManager;
import com.ralnoro.solutions.profitability.common.core.TestInstallation;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableColumn;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;
import com.ralnoro.solutions.profitability.common.core.services.ModelService;
import com.ralnoro.solutions.profitability.common.core.services.TransactionTableService;
import com.ralnoro.solutions.profitability.common.core.services.connection.ClientServerConnection;

/** The new transaction table group wizard over the shipped installation, as the tables workspace opens it. */
public class TransactionTableGroupNewTest {

    @Test
    public void groupOfATableIsMadeInTheWizardAndANameInUseIsRefused() throws Exception {
        ClientServerConnection server = TestInstallation.connect();
        TestInstallation.addModel(server, "Freight");
        Session session = server.getHibernateSession(true);
        Shell shell = new Shell(Display.getDefault());
        try {
            Model model = new ModelService(server).getModelByName("Freight");
            WorkspaceManager manager = new WorkspaceManager(server);
            manager.setActiveModel(model);
            TransactionTableGroupNew dialog = new TransactionTableGroupNew(shell, manager);
            dialog.setBlockOnOpen(false);
            dialog.open();
            // The first Text in the shell is the name field. The same widget is changed again
            // after the Next presses, and Finish's state then follows it.
            Text name = (Text) find(dialog.getShell(), Text.class, null);
            name.setText("Carriage");
            Tree tree = (Tree) find(dialog.getShell(), Tree.class, null);
            TreeItem costs = item(tree, tree.getItems(), "COSTS");
            tree.setSelection(costs);
            // setSelection sends no event, so the selection is also fired by hand, with the item
            // attached.
            notify(tree, SWT.Selection, costs);
            press(button(dialog, IDialogConstants.NEXT_ID));
            press(button(dialog, IDialogConstants.NEXT_ID));
            name.setText("Costs");
            // The message tells why Finish must be disabled: the model already uses this name.
            assertFalse("a name the model uses", button(dialog, IDialogConstants.FINISH_ID).isEnabled());
            name.setText("Carriage");
            press(button(dialog, IDialogConstants.FINISH_ID));

            TransactionTableGroup group = dialog.getTransactionTableGroup();
            // The column names are given in the order of the group's columns, using their SAS
            // column names.
            assertEquals("[ACCOUNT, AMOUNT]", columns(group));
            new TransactionTableService(server).addTransactionTableGroup(model, group);
            // A non-null id after addTransactionTableGroup shows that the group was stored.
            assertNotNull(group.getId());
        } finally {
            shell.dispose();
            session.close();
        }
    }

    private static String columns(TransactionTableGroup group) {
        List<String> names = new ArrayList<String>();
        for (Object column : group.getColumns())
            names.add(((TransactionTableColumn) column).getSasColumnName());
        return names.toString();
    }

    private static void press(Button button) {
        assertTrue(button.isEnabled());
        button.notifyListeners(SWT.Selection, null);
    }

    /** The wizard's button of that id (the dialog keeps the id as the button's data). */
    private static Button button(TransactionTableGroupNew dialog, int id) {
        return (Button) find(dialog.getShell(), Button.class, Integer.valueOf(id));
    }

    /**
     * A null data matches the first control of the type. Otherwise the data must be equal to the
     * control's data, searched depth first and returning null if nothing matches.
     */
    private static Control find(Control control, Class<?> type, Object data) {
        if (type.isInstance(control) && (data == null || data.equals(control.getData())))
            return control;
        if (control instanceof Composite)
            for (Control child : ((Composite) control).getChildren()) {
                Control found = find(child, type, data);
                if (found != null)
                    return found;
            }
        return null;
    }

    private static void notify(Tree tree, int type, TreeItem item) {
        Event event = new Event();
        event.item = item;
        tree.notifyListeners(type, event);
    }

    /** The item of the table, each library opened as a click opens it. */
    private static TreeItem item(Tree tree, TreeItem[] items, String table) {
        for (TreeItem item : items) {
            if (item.getData() instanceof PhysicalTable && table.equals(((PhysicalTable) item.getData()).getName()))
                return item;
            // The Expand event is sent before the children are read, because setExpanded alone
            // sends no event, and the children are read only after this step.
            notify(tree, SWT.Expand, item);
            item.setExpanded(true);
            TreeItem found = item(tree, item.getItems(), table);
            if (found != null)
                return found;
        }
        return null;
    }
}
