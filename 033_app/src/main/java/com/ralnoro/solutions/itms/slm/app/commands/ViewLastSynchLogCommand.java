package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.solutions.itms.slm.app.visuals.contract.SynchronizeResultsPanel;
import com.ralnoro.swing.visuals.PanelInterface;

/**
 * Displays a panel showing the messages from the Synchronize Agreement job
 *
 */
public class ViewLastSynchLogCommand extends ViewLastLogCommand
{
    
    protected PanelInterface getPanelInterface()
    {
        // Replaces the default tabbed pane with the synchronize results panel; inside a contract
        // window, reusing the dialog still casts to the tabbed pane.
        return new SynchronizeResultsPanel(this);
    }
    
}
