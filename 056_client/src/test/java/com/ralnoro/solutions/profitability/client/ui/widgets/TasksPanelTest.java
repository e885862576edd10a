/*
 * Checks that the link TasksPanel shows for an action follows that action's enabled state,
 * including changes made after the link was built. The workspace and its current area are dynamic
 * proxies, each answering a single method. The manager's workspace list leads to the area, and the
 * area's action list holds one Remove action.
 */
package com.ralnoro.solutions.profitability.client.ui.widgets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Collections;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import com.ralnoro.solutions.profitability.client.WorkspaceManager;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspace;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceArea;
import com.ralnoro.solutions.profitability.client.interfaces.WorkspaceActionType;
import com.ralnoro.solutions.profitability.client.ui.action.WorkspaceAction;

public class TasksPanelTest {

    @Test
    public void taskLinkFollowsTheEnabledStateOfItsAction() {
        Shell shell = new Shell(Display.getDefault());
        try {
            // The action starts disabled, so the first assertion checks the state the link is
            // created with.
            WorkspaceAction remove = new WorkspaceAction(WorkspaceActionType.ItemAction, null, "Remove", "Remove", "Remove");
            remove.setEnabled(false);
            IWorkspaceArea area = answering(IWorkspaceArea.class, "getActions", Collections.singletonList(remove));
            // The manager is given no connection; the test only uses its workspace list.
            WorkspaceManager manager = new WorkspaceManager(null);
            manager.getWorkspaces().add(answering(IWorkspace.class, "getCurrentArea", area));
            TasksPanel panel = new TasksPanel(shell);
            panel.setWorkspaceManager(manager);
            // The link is looked up only after the manager is set, because that is what gives the
            // panel its actions.
            Control link = link(panel);

            assertFalse(link.isEnabled());
            // Only the action is changed here, never the panel, so the link can only follow if the
            // panel reacts to the action's changes.
            remove.setEnabled(true);
            assertTrue(link.isEnabled());
        } finally {
            shell.dispose();
        }
    }

    /** An object of the interface whose method of that name answers the value (the others nothing). */
    private static <T> T answering(Class<T> type, String method, Object value) {
        // The handler matches by method name alone, whatever the arguments. Every other method
        // answers null, and a null answer from a method with a primitive return type throws
        // NullPointerException.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
                (proxy, m, args) -> m.getName().equals(method) ? value : null));
    }

    /**
     * Searches depth first and answers the first Hyperlink found in child order, or null when
     * there is none.
     */
    private static Control link(Control control) {
        if (control instanceof Hyperlink)
            return control;
        if (control instanceof Composite)
            for (Control child : ((Composite) control).getChildren())
                if (link(child) != null)
                    return link(child);
        return null;
    }
}
