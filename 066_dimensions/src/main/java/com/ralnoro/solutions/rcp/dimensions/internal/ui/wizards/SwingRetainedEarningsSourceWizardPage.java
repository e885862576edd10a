/*
 * Member-selection wizard page over the provider's dimension. It offers the accounts that
 * AccountType.getRetainedEarningsSourceAccounts returns for that dimension. copyTo stores the
 * selected members as the source accounts of an AccountMemberHelper, and copyFrom reads nothing
 * back.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.solutions.rcp.dimensions.core.AccountType;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.AccountMemberHelper;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MemberHelper;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.EntityProvider;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MemberSelectionWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.bridge.SESAppWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.List;

class SwingRetainedEarningsSourceWizardPage extends MemberSelectionWizardPage
{
  public SwingRetainedEarningsSourceWizardPage(EntityProvider provider)
  {
    super(SESAppWizardPage.DEFAULT_WIZARD, Resources
            .Member_New_RESource_header_title(), Resources
            .Member_New_RESource_description_txt(), provider.getDimension());
    
    setHelpTopic("wizmemretainedsource");
  }
  

  protected List<MemberInterface> getAvailableMembers(DimensionInterface dimension)
  throws OLAPException
  {
   // Candidate members are whatever AccountType derives for the given dimension; this page applies
   // no filter of its own.
   return AccountType.getRetainedEarningsSourceAccounts(dimension);
  }
 
  /** {@inheritDoc} */
  public void copyTo(MemberHelper helper)
  {
    // The helper must be an AccountMemberHelper, or the cast throws ClassCastException.
    AccountMemberHelper acctHelper = (AccountMemberHelper) helper;
    acctHelper.setSourceAccounts(getSelectedMembers());
  }

  /** {@inheritDoc} */
  public void copyFrom(MemberHelper helper)
  {
  }
}
