/*
 * Builds the account-type radio page of the new-member flow. The choices are the parent member's
 * allowed child types, or every type when there is no parent, put into a fixed display order. The
 * parent's type, found through the provider's member, is preselected and labelled as the default
 * by the inner transform. Each time the page is shown, the CTA and retained-earnings buttons are
 * hidden while the provider reports formulaic accounts, and a selection on a hidden button moves
 * to the first entry.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.solutions.rcp.dimensions.core.AccountType;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.EntityProvider;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.RadioBoxWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.bridge.SESAppWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.util.transforms.TransformInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.JRadioButton;

/**
 * First page of the New Member wizard.
 * </p>
 * Allows the user to chose an account type.
 */
class SwingAccountTypeWizardPage extends RadioBoxWizardPage
{
	/**
	 * The id is taken from AccountTypeWizardPage's class name, not from this class's name.
	 */
	public static final String PAGE_ID = AccountTypeWizardPage.class.getName();
	private JRadioButton _CTARadio;
	private JRadioButton _RERadio;
	private EntityProvider _provider;

	/**
	 * Constructor
	 * @param provider supplies the parent member and whether formulaic accounts are being created
	 */
	public SwingAccountTypeWizardPage(EntityProvider provider)
	{
		super(SESAppWizardPage.DEFAULT_WIZARD, Resources.Member_New_AccountTypePage_header_title(), Resources.Member_New_AccountTypePage_description_txt());
		_provider = provider;
		
		this.setDisplayTransform(new AccountTypeToStringTransform());
		// Null when the provider has no member or its type can't be read; in that case every
		// account type is offered.
		AccountType parentAcctType = this.getParentAccountType();
		List list;
		if (parentAcctType == null)
		{
			list = Arrays.asList(AccountType.values());
		}
		else
		{
			list = parentAcctType.getChildAccountTypes();
		}
		// This is the display order used by the comparator below: a type's position here is its
		// sort key, so REVENUE comes before EXPENSE and NON_FREQUENCY comes last. A type missing
		// from this list gets index -1 and sorts ahead of all listed ones.
		List<AccountType> acctTypes = new ArrayList<AccountType>(10);
		acctTypes.add(AccountType.REVENUE);
		acctTypes.add(AccountType.EXPENSE);
		acctTypes.add(AccountType.ASSET);
		acctTypes.add(AccountType.LIABILITY);
		acctTypes.add(AccountType.EQUITY);
		acctTypes.add(AccountType.RETAINED_EARNINGS);
		acctTypes.add(AccountType.CTA);
		acctTypes.add(AccountType.STATISTICAL_FLOW);
		acctTypes.add(AccountType.STATISTICAL_BALANCE);		
		acctTypes.add(AccountType.NON_FREQUENCY);
		Comparator<AccountType> comparator = new Comparator<AccountType>()
		{
			public int compare(AccountType o1, AccountType o2)
			{
				int idx1 = acctTypes.indexOf(o1);
				int idx2 = acctTypes.indexOf(o2);
				return idx1 - idx2;
			}
		};
		
		if (list != null && !list.isEmpty())
		{
			// Sorting a copy leaves the source list unchanged.
			List<AccountType> sortedList = new ArrayList<AccountType>(list.size());
			sortedList.addAll(list);
			Collections.sort(sortedList, comparator);
			list = sortedList;
		}

		this.setModel(list);
		// The buttons are looked up only after setModel and only for types on offer, so either
		// field may stay null; onShowPage checks for that.
		if (list != null && list.contains(AccountType.CTA))
		{
			_CTARadio = getRadioButton(AccountType.CTA);
		}
		if (list != null && list.contains(AccountType.RETAINED_EARNINGS))
		{
			_RERadio = getRadioButton(AccountType.RETAINED_EARNINGS);
		}
		if (parentAcctType != null)
		{
			this.setSelectedItem(parentAcctType);
		}
		else if (list != null)
		{
			this.setSelectedItem(list.get(0));
		}
		this.setHelpTopic("wizmemaccttype");
	}

	/**
	 * @return the summary message for the wizard
	 */
	public final String getSummaryMessage()
	{
		AccountType acctType = getAccountType();
		if (acctType != null)
			return acctType.getLabel();
		return null;
	}

	/**
	 * @return the type of account chosen by the user
	 */
	public AccountType getAccountType()
	{
		return (AccountType) this.getSelectedItem();
	}

	@Override
	protected void onShowPage()
	{
		// This is read on every showing rather than once in the constructor, so the buttons follow
		// the provider's current setting.
		boolean withFormulas = _provider.isWithFormulas();
		if (_CTARadio != null)
		{
			_CTARadio.setVisible(!withFormulas);
			// The user can't clear a hidden button, so a selection on it is moved to index 0, the
			// first type in display order.
			if (!_CTARadio.isVisible() && _CTARadio.isSelected())
			{
				this.setSelectedIndex(0);
			}
		}
		if (_RERadio != null)
		{
			_RERadio.setVisible(!withFormulas);
			if (!_RERadio.isVisible() && _RERadio.isSelected())
			{
				this.setSelectedIndex(0);
			}
		}
		revalidate();
		super.onShowPage();
	}
	
	/**
	 * @return the account type of the parent member
	 */
	AccountType getParentAccountType()
	{
		// Called both while building the page and by the transform for each label, so the labels
		// follow the provider's current member.
		MemberInterface parent = _provider.getMember();
		if (parent == null)
			return null;
		try
		{
			return AccountType.getAccountType(parent);
		}
		catch (OLAPException ex)
		{
			DimensionsUIActivator.logWarning(this, "Unable to get account type for member: " + parent, ex);
			return null;
		}
	}
	
	class AccountTypeToStringTransform implements TransformInterface
	{
		public Object transform(Object obj)
		{
			if (obj == null)
				return null;
			if (obj instanceof AccountType)
			{
				AccountType acctType = (AccountType) obj;
				AccountType parentAcctType = getParentAccountType();
				// Only the parent's own type gets the "default" template. Every other type is
				// shown with its label.
				if (parentAcctType == obj)
				{
					return Resources.Member_New_AccountTypePage_DefaultType_Template_fmt_txt(acctType.getLabel());
				}
				else
				{
					return acctType.getLabel();
				}
			}
			return obj.toString();
		}
	}
}
