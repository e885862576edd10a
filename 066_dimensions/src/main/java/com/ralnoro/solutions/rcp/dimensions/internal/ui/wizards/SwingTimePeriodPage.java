/*
 * Wizard page that collects the start and end dates of a time member. newWorkerPanel creates the
 * TimePeriodPane and sets both dates to the current date. The date getters and the summary read
 * that pane, so they need newWorkerPanel to have run first. The error text set in the constructor
 * is shown whenever the contents become invalid and cleared when they become valid again.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.solutions.app.visuals.wizards.WorkerPage2;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.DimensionsMode;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.TimeUtil;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.TimePeriodPane;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.bridge.SESAppWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;

import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JPanel;

class SwingTimePeriodPage extends WorkerPage2
{
  // state
  TimePeriodPane _periodSelector;

  /**
   * Constructor for SwingTimePeriodPage.
   */
  public SwingTimePeriodPage()
  {
    super(SESAppWizardPage.DEFAULT_WIZARD, Resources
        .Member_New_Period_header_title(), Resources
        .Member_New_Period_description_txt());
    
    setHelpTopic("wizmemperioddates");
    
    // This only stores the text; onContentsValid decides when it is shown.
    setErrorMessage(Resources.Member_New_Period_Error_txt());
  }

  public String getSummaryMessage()
  {
    // The description is formatted for the current data locale, not the UI locale.
    return TimeUtil.getTimeMemberDescription(_periodSelector.getStartDate(), _periodSelector
        .getEndDate(), DimensionsMode.getCurrentDataLocale());
  }

  /**
   * Creates the period selector, with start and end set to the current date.
   */
  protected JPanel newWorkerPanel()
  {
    _periodSelector = new TimePeriodPane();
    _periodSelector.setStartDate(new GregorianCalendar().getTime());
    // The end date is taken from the start date, so both begin on the same moment.
    _periodSelector.setEndDate(_periodSelector.getStartDate());
    return _periodSelector;
  }

  /**
   * Shows the error message while the contents are invalid.
   */
  protected void onContentsValid(boolean contentsValid)
  {
    if (!contentsValid)
    {
      showErrorMessage();
    } else
    {
      clearErrorMessage();
    }
  }
  
  public Date getStartDate()
  {
    return _periodSelector.getStartDate();
  }
  
  public Date getEndDate()
  {
    return _periodSelector.getEndDate();
  }
}
