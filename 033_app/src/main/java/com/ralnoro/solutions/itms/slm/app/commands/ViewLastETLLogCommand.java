/*
 * Shows the last job log in an ETLResultsPanel instead of the parent's tabbed results pane.
 */
package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.solutions.itms.slm.app.visuals.contract.ETLResultsPanel;
import com.ralnoro.swing.visuals.PanelInterface;

/**
 * Displays an ETLResultsPanel
 *
 */
public class ViewLastETLLogCommand extends ViewLastLogCommand
{
    
    /**
     * Builds a new panel bound to this command on each call.
     */
    protected PanelInterface getPanelInterface()
    {
        return new ETLResultsPanel(this);
    }
}
