/*
 * Builds the behaviors workspace for a new model "Couriers" against a behaviors table holding one
 * row. It makes the model active and finds the first SWT Table in the workspace. The row count
 * must be 1, and it must still be 1 after a selection on the second column, which is how a header
 * click for sorting arrives.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.behaviors;

import static org.junit.Assert.assertEquals;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.hibernate.Session;
import org.junit.Test;

import com.ralnoro.solutions.profitability.client.WorkspaceManager;
import com.ralnoro.solutions.profitability.common.core.TestInstallation;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.services.connection.ClientServerConnection;

/** The behaviors workspace over the shipped installation, as the workspace view builds it. */
public class BehaviorsAreaTest {

    @Test
    public void behaviorsStayListedWhenSortedByAColumn() throws Exception {
        ClientServerConnection server = TestInstallation.connect();
        Model model = TestInstallation.addModel(server, "Couriers");
        // The schema and table are created only if missing, and the row is merged on key ID. A
        // rerun on the same database therefore still leaves exactly one row, SORT.
        TestInstallation.execute("create schema if not exists PMDATA",
                "create table if not exists PMDATA.BEHAVIORS (ID varchar(32), NAME varchar(32), PERIOD varchar(32), TOTAL double, UNIT double)",
                "merge into PMDATA.BEHAVIORS key(ID) values ('SORT', 'Sorting', '2024', 100, 1)");
        Session session = server.getHibernateSession(true);
        Shell shell = new Shell(Display.getDefault());
        try {
            WorkspaceManager manager = new WorkspaceManager(server);
            BehaviorsWorkspace workspace = new BehaviorsWorkspace(shell, manager);
            // The workspace is registered with the manager before the model is made active, and
            // the first count is read after that activation.
            manager.getWorkspaces().add(workspace);
            manager.setActiveModel(model);
            Table table = table(workspace);
            assertEquals(1, table.getItemCount());

            // Column index 1 is the second column. A null event still reaches the column's
            // selection listeners, just as a header click would, without needing a running event
            // loop.
            table.getColumn(1).notifyListeners(SWT.Selection, null);

            assertEquals(1, table.getItemCount());
        } finally {
            // The shell is disposed before the session is closed.
            shell.dispose();
            session.close();
        }
    }

    /**
     * Depth first, and the first Table in child order wins; answers null when the control tree has
     * no Table.
     */
    private static Table table(Control control) {
        if (control instanceof Table)
            return (Table) control;
        if (control instanceof Composite)
            for (Control child : ((Composite) control).getChildren()) {
                Table found = table(child);
                if (found != null)
                    return found;
            }
        return null;
    }
}
