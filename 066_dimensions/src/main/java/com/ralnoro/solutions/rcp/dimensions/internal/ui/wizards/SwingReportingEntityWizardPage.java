/*
 * Yes/no wizard page for the reporting-entity choice of a new member, preset to NO and linked to
 * the "wizmementity" help topic.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.YesNoWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.bridge.SESAppWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;

class SwingReportingEntityWizardPage extends YesNoWizardPage
{

  public SwingReportingEntityWizardPage()
  {
    super(SESAppWizardPage.DEFAULT_WIZARD, Resources
        .Member_New_ReportingEntity_header_title(), Resources
        .Member_New_ReportingEntity_header_title());
    setSelectedItem(YesNoWizardPage.NO);
    
    setHelpTopic("wizmementity");
  }
}
