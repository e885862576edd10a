package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.solutions.rcp.dimensions.core.AccountType;
import com.ralnoro.solutions.rcp.dimensions.core.BalanceType;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.RadioBoxWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.bridge.SESAppWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.util.transforms.TransformInterface;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * This wizard page allows the user to choose a balance type of an account.
 */
class SwingBalanceTypeWizardPage extends RadioBoxWizardPage
{
	public static final String PAGE_ID = SwingBalanceTypeWizardPage.class.getName();
	private AccountType _acctType;
	private boolean _hasBeenVisible;
	
	/**
	 * Constructor.
	 */
	public SwingBalanceTypeWizardPage()
	{
		super(SESAppWizardPage.DEFAULT_WIZARD, Resources.Member_New_BalanceTypePage_header_title(), Resources.Member_New_BalanceTypePage_description_txt());
		// The model and display are refreshed every time the page is shown, so the default label
		// follows account-type changes made on earlier pages.
		this.setUpdateOnShowPage(true);
		this.setDisplayTransform(new DebitCreditToStringTransform());
		ArrayList<BalanceType> values = new ArrayList<BalanceType>();
		values.add(BalanceType.DEBIT);
		values.add(BalanceType.CREDIT);
		this.setModel(values);
		this.setHelpTopic("wizmembaltype");
	}

	/**
	 * @return the summary message for this page.
	 */
	public final String getSummaryMessage()
	{
		// Throws NullPointerException if nothing is selected.
		return getBalanceType().getLabel();
	}
	
	/**
	 * @return the balance type chosen by the user
	 */
	public BalanceType getBalanceType()
	{
		return (BalanceType) this.getSelectedItem();
	}
	
	/**
	 * Sets the account type to help provide the user with options for balance type.
	 */
	public void setAccountType(AccountType acctType)
	{
		_acctType = acctType;
		// The default balance type is applied only until the user has seen the page, so a choice
		// the user made is not overwritten.
		if (! _hasBeenVisible)
		{
			// acctType must not be null here.
			this.setSelectedItem(_acctType.getDefaultBalanceType());			
		}
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	protected void onShowPage()
	{
		super.onShowPage();
		_hasBeenVisible = true;
	}
	
	class DebitCreditToStringTransform implements TransformInterface
	{
		public Object transform(Object obj)
		{
			if (obj == null)
				return null;
			
			String str = obj.toString();
			
			// determine which balance type is default
			boolean defaultIsDebit = true;
			if (_acctType != null)
			{
				// With no account type set, DEBIT is treated as the default, but format then adds
				// no default label because the account type is null.
				defaultIsDebit = _acctType.getDefaultBalanceType() == BalanceType.DEBIT; 
			}
			
			// decide if this object is the default for this account type
			// assume that DEBIT is a member of debit - credit
			// TODO: if more entries are added to the balance type model, this may fail
			if (defaultIsDebit && obj == BalanceType.DEBIT)
			{
				return format(str, _acctType);
			}
			else if (!defaultIsDebit && obj != BalanceType.DEBIT)
			{
				return format(str, _acctType);
			}
			
			return format(str, null);
		}
		
		
		private String format(String str, AccountType acctType)
		{
			if (acctType == null)
				return str;
			
			String strAcctType = acctType.getLabel();
			String defaultInfo = Resources.Member_New_BalanceTypePage_Choice_Default_fmt_txt(strAcctType);
			// Example: "Debit" and "(default for Asset)" give "Debit (default for Asset)".
			String defaultTemplate = "{0} {1}"; //TODO: i18n
			return MessageFormat.format(defaultTemplate, str, defaultInfo);
		}
	}
}
