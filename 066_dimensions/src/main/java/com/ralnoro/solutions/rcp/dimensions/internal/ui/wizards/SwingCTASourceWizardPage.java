/*
 * Offers the dimension's CTA source accounts, as listed by AccountType.getCTASourceAccounts, for
 * selection. It writes the chosen members as source accounts into an account member helper and
 * reads nothing back from a helper.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.solutions.app.visuals.wizards.Wizard;
import com.ralnoro.solutions.rcp.dimensions.core.AccountType;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.AccountMemberHelper;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MemberHelper;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.EntityProvider;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MemberSelectionWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.List;

class SwingCTASourceWizardPage extends MemberSelectionWizardPage
{
	public static final String PAGE_ID = CTASourceWizardPage.class.getName();
	
	public SwingCTASourceWizardPage(Wizard wizard, EntityProvider provider)
	{
		// The dimension is read from the provider once, when the page is built.
		super(wizard, Resources.Member_New_CTASource_header_title(), Resources.Member_New_CTASource_description_txt(), provider.getDimension());
		this.setHelpTopic("wizmemcta");
	}

	/**{@inheritDoc} 
	 */
	protected List<MemberInterface> getAvailableMembers(DimensionInterface dimension) throws OLAPException
	{
		return AccountType.getCTASourceAccounts(dimension);
	}

	/** 
	 * {@inheritDoc}
	 */
	public void copyTo(MemberHelper helper)
	{
		// The cast requires an AccountMemberHelper; any other helper type throws
		// ClassCastException.
		AccountMemberHelper acctHelper = (AccountMemberHelper) helper;
		acctHelper.setSourceAccounts(getSelectedMembers());
	}
	
	/** 
	 * {@inheritDoc}
	 */
	public void copyFrom(MemberHelper helper)
	{
	}
}
