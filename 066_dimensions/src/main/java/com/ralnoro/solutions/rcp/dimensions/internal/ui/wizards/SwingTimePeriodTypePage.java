/*
 * Wizard page for choosing a single period type from
 * NewMemberWizard.getPotentialPeriodTypes(provider, false), preset to DAY. The summary is the
 * label of the chosen type, and getPeriodType returns it directly.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.app.visuals.wizards.WorkerPage2;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.EntityProvider;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.TimePeriodTypePane;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.bridge.SESAppWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;

class SwingTimePeriodTypePage extends WorkerPage2
{
  TimePeriodTypePane _periodTypeSelector;
  private EntityProvider _provider;

  /**
   * Constructor for SwingTimePeriodTypePage
   */
  public SwingTimePeriodTypePage(EntityProvider provider)
  {
    super(SESAppWizardPage.DEFAULT_WIZARD, Resources
        .Member_New_PeriodType_header_title(), Resources
        .Member_New_PeriodType_description_txt());
    
    setHelpTopic("wizmemoneperiodtype");
    
    _provider = provider;
    // The false flag asks for one variant of the candidate list; the types page below passes true.
    _periodTypeSelector = new TimePeriodTypePane(NewMemberWizard
        .getPotentialPeriodTypes(_provider, false));
    // DAY is the initial choice whatever the candidate list contains.
    _periodTypeSelector.setPeriodType(PeriodTypeName.DAY);
    getWorkerPanel().add(_periodTypeSelector);
  }

  public String getSummaryMessage()
  {
    return _periodTypeSelector.getPeriodType().getLabel();
  }

  public PeriodTypeName getPeriodType()
  {
    return _periodTypeSelector.getPeriodType();
  }
}
