package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.solutions.itms.slm.app.visuals.contract.ValidateResultsPanel;
import com.ralnoro.swing.visuals.PanelInterface;

/**
 * Displays a panel showing messages from the Validate Contract job
 *
 */
public class ViewLastValidateLogCommand extends ViewLastLogCommand
{

    protected PanelInterface getPanelInterface()
    {
        // Replaces the default tabbed pane with the validate results panel; the dialog-reuse cast
        // in the parent class still applies.
        return new ValidateResultsPanel(this);
    }
    
}
