/*
 * Shows the synchronize log of the object selected for a job command, with the inherited log view
 * laid out left to right.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.contract;

import com.ralnoro.solutions.itms.slm.app.commands.JobCommandInterface;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.visuals.LogResultsPanel;

import javax.swing.BoxLayout;

/**
 * Panel showing the synchronize log of the selected object.
 */
public class SynchronizeResultsPanel extends LogResultsPanel {

  public SynchronizeResultsPanel(JobCommandInterface cmd) {
    super(cmd);
    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
  }

  /**
   * getTitlePattern
   *
   * @return String
   */
  public String getTitlePattern() {
    return RB.getString("Synchronize.Title.txt");
  }

  /**
   * getLogText
   *
   * @return String
   */
  public String getLogText() {
    // Fetched from the ESBO for the current selection on each call, with no caching.
    return getEsbo().getSynchLog(getSelectedObject());
  }
}
