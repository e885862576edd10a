/*
 * Shows a selected object's validation log under a localized title as a LogResultsPanel, with its
 * children laid out left to right.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.contract;

import com.ralnoro.solutions.itms.slm.app.commands.JobCommandInterface;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.visuals.LogResultsPanel;

import javax.swing.BoxLayout;

public class ValidateResultsPanel extends LogResultsPanel{

public ValidateResultsPanel(JobCommandInterface cmd)
  {
    super(cmd);
    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
  }
       public String getTitlePattern()
       {
         return RB.getString("Validate.Title.txt");
       }
       public String getLogText()
       {
        // The log text comes from the panel's ESBO for the selected object.
        return this.getEsbo().getValidationLog(this.getSelectedObject());
       }
}
