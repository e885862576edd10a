/*
 * Radio-box wizard page for choosing the retained-earnings roll-forward method from all
 * RetEarnRollFwdMethod values, preset to YTD. Its summary is the label of the chosen method.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.solutions.app.visuals.wizards.Wizard;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.RetEarnRollFwdMethod;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.RadioBoxWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;

import java.util.Arrays;

class SwingRetainedEarningsFrequencyWizardPage extends RadioBoxWizardPage
{
  /**
   * The id is built from RetainedEarningsFrequencyWizardPage's class name.
   */
  public static final String PAGE_ID = RetainedEarningsFrequencyWizardPage.class.getName();

  public SwingRetainedEarningsFrequencyWizardPage(Wizard wizard)
  {
    super(wizard, Resources.Member_New_REFrequency_header_title(), Resources
        .Member_New_REFrequency_description_txt());
    setModel(Arrays.asList(RetEarnRollFwdMethod.ALL));
    setSelectedItem(RetEarnRollFwdMethod.YTD);
    
    setHelpTopic("wizmemretainedforward");
  }
  
  public final String getSummaryMessage()
  {
    return getRollFwdMethod().getLabel();
  }

  public RetEarnRollFwdMethod getRollFwdMethod()
  {
    // The cast holds because the model set in the constructor contains only RetEarnRollFwdMethod
    // values.
    return (RetEarnRollFwdMethod) getSelectedItem();
  }
}
