/*
 * Ties a workspace's Swing component to its selection, exposed as an ItemSelectable, and to the
 * provider of the actions for that selection.
 */
package com.ralnoro.solutions.app.visuals;

import java.awt.ItemSelectable;

import javax.swing.JComponent;

/**
 * A component shown in the workspace of the main window, with its selection and actions.
 */
public interface WorkspaceComponent {
    JComponent getComponent();

    ItemSelectable getItemSelectable();

    ActionProvider getActionProvider();

    /** Shows the component's objects again. */
    void refresh();
}
