/*
 * Yes/no wizard page asking whether the new member is intercompany, preset to "no".
 * getIntercompanyType maps yes to INTERCOMPANY and no to NON_INTERCOMPANY.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.solutions.app.visuals.wizards.Wizard;
import com.ralnoro.solutions.rcp.dimensions.core.IntercompanyType;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.YesNoWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;

class SwingIntercompanyWizardPage extends YesNoWizardPage
{
  /**
   * The id is built from IntercompanyWizardPage's class name, not from this class's name.
   */
  public static final String PAGE_ID = IntercompanyWizardPage.class.getName();

  /**
   * Creates a new intercompany yes/no page, defaulting to "no".
   * @param wizard the owning <code>Wizard</code>
   */
  public SwingIntercompanyWizardPage(Wizard wizard)
  {
    super(wizard, Resources.Member_New_Intercompany_header_title(), Resources
        .Member_New_Intercompany_description_txt());
    setYes(false);
    
    setHelpTopic("wizmemintercompany");
  }

  public IntercompanyType getIntercompanyType()
  {
    return isYes() ? IntercompanyType.INTERCOMPANY : IntercompanyType.NON_INTERCOMPANY;
  }
}
