/*
 * Sets up model "Parcels" with two rules, Floor and Staff, on its first table group, and assigns
 * the behavior SORT to Floor. It then opens the association dialog without blocking, selects Staff
 * in the dialog's second table and presses Apply. Afterwards Remove must be disabled, and the
 * stored assignments for SORT must be exactly one, now using Staff. The controls are driven
 * directly, by firing events on them and by searching the shell's control tree for them.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.behaviors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.hibernate.Session;
import org.junit.Test;

import com.ralnoro.solutions.profitability.client.WorkspaceManager;
import com.ralnoro.solutions.profitability.common.core.TestInstallation;
import com.ralnoro.solutions.profitability.common.core.data.model.AssignmentRule;
import com.ralnoro.solutions.profitability.common.core.data.model.BehaviorAssignment;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;
import com.ralnoro.solutions.profitability.common.core.services.AssignmentRuleService;
import com.ralnoro.solutions.profitability.common.core.services.BehaviorAssignmentService;
import com.ralnoro.solutions.profitability.common.core.services.connection.ClientServerConnection;

/** The behavior associations dialog over the shipped installation, as the behaviors workspace opens it. */
public class CreateBehaviorAssociationsTest {

    @Test
    public void ruleAppliedToAnAssignedBehaviorIsNotLeftForRemove() throws Exception {
        ClientServerConnection server = TestInstallation.connect();
        Model model = TestInstallation.addModel(server, "Parcels");
        TestInstallation.execute("create schema if not exists PMDATA",
                "create table if not exists PMDATA.BEHAVIORS (ID varchar(32), NAME varchar(32), PERIOD varchar(32), TOTAL double, UNIT double)",
                "merge into PMDATA.BEHAVIORS key(ID) values ('SORT', 'Sorting', '2024', 100, 1)");
        // Takes the first group the installed model has.
        TransactionTableGroup costs = (TransactionTableGroup) model.getTransactionTableGroups().iterator().next();
        AssignmentRuleService rules = new AssignmentRuleService(server);
        // Floor is kept in a variable because the assignment needs it as its rule; Staff is only
        // saved.
        AssignmentRule floor = rule(costs, "Floor");
        rules.addAssignmentRule(floor);
        rules.addAssignmentRule(rule(costs, "Staff"));
        BehaviorAssignment sorting = new BehaviorAssignment();
        sorting.setBehaviorReference("SORT");
        sorting.setBehaviorName("Sorting");
        sorting.setRule(floor);
        // The assignment is added before the dialog opens, so the dialog shows it at the start.
        model.addBehaviorAssignment(sorting);
        Session session = server.getHibernateSession(true);
        Shell shell = new Shell(Display.getDefault());
        try {
            WorkspaceManager manager = new WorkspaceManager(server);
            manager.setActiveModel(model);
            CreateBehaviorAssociations dialog = new CreateBehaviorAssociations(shell, manager, 0);
            // With blocking off, open() returns once the shell is built instead of running its own
            // event loop, so the test can go on to drive the controls.
            dialog.setBlockOnOpen(false);
            dialog.open();

            // the assigned behavior comes checked; Staff is applied to it
            Table ruleTable = (Table) find(dialog.getShell(), Table.class, null, 1);
            for (int i = 0; i < ruleTable.getItemCount(); i++) {
                TableItem item = ruleTable.getItem(i);
                // Without filling the row, getData could still be empty and Staff would never
                // match.
                item.getText(); // a virtual row is filled as it is shown
                if (item.getData() instanceof AssignmentRule && "Staff".equals(((AssignmentRule) item.getData()).getName())) {
                    // setSelection sends no event, so the selection event is fired by hand and
                    // carries the item, as a click would.
                    ruleTable.setSelection(i);
                    Event event = new Event();
                    event.item = item;
                    ruleTable.notifyListeners(SWT.Selection, event);
                }
            }
            // Buttons are found by their label text, which comes from the dialog's resource
            // strings, so the test follows any change to those strings.
            press(button(dialog, Resources.getString("CreateBehaviorAssociations.btnApply.txt")));

            assertFalse("Remove after Apply", button(dialog, Resources.getString("CreateBehaviorAssociations.btnRemove.txt")).isEnabled());
            List assignments = new BehaviorAssignmentService(server).getBehaviorAssignments(model, Collections.singleton("SORT"));
            assertEquals(1, assignments.size());
            // A single assignment whose rule is now Staff shows that Apply replaced the rule on
            // the existing assignment rather than adding a second one.
            assertEquals("Staff", ((BehaviorAssignment) assignments.get(0)).getRule().getName());
            dialog.close();
        } finally {
            shell.dispose();
            session.close();
        }
    }

    /**
     * Builds an unsaved rule. The name goes upper case into the criteria, so "Staff" gives ACCOUNT
     * = 'STAFF', and the driver formula is always AMOUNT.
     */
    private static AssignmentRule rule(TransactionTableGroup group, String name) {
        AssignmentRule rule = new AssignmentRule();
        rule.setName(name);
        rule.setTableGroup(group);
        rule.setSelectionCriteria("ACCOUNT = '" + name.toUpperCase() + "'");
        rule.setDriverFormula("AMOUNT");
        return rule;
    }

    /**
     * Asserts first, so a missing or disabled button fails the test instead of taking a silent
     * click.
     */
    private static void press(Button button) {
        assertNotNull(button);
        assertTrue(button.isEnabled());
        button.notifyListeners(SWT.Selection, null);
    }

    private static Button button(CreateBehaviorAssociations dialog, String text) {
        return (Button) find(dialog.getShell(), Button.class, text, 0);
    }

    /** The n-th control of that type (with that text, for a button) in the tree of controls. */
    private static Control find(Control control, Class<?> type, String text, int n) {
        // The count is put in a one-element array so that every level of the recursion shares the
        // same counter.
        int[] count = { n };
        return find(control, type, text, count);
    }

    private static Control find(Control control, Class<?> type, String text, int[] count) {
        // The post-decrement matches when the count reaches 0. For n = 1, the first match only
        // drops the count to 0 and the second match is returned. Text may be given only when the
        // type is Button, because the control is cast to Button to read it.
        if (type.isInstance(control) && (text == null || text.equals(((Button) control).getText())) && count[0]-- == 0)
            return control;
        if (control instanceof Composite)
            for (Control child : ((Composite) control).getChildren()) {
                Control found = find(child, type, text, count);
                if (found != null)
                    return found;
            }
        return null;
    }
}
