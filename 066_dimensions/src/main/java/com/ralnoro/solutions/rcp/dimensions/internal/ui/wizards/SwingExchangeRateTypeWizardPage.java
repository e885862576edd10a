/*
 * Offers exchange-rate types as radio buttons. At first it shows all types in ordinal-comparator
 * order with NONE selected; once an account type is set and the page is shown, it shows only that
 * account type's potential types. The account type's default is preselected until the page has
 * been shown, and the transform tags that default in its label. Later showings keep the user's
 * choice when it is still offered.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.solutions.app.visuals.wizards.Wizard;
import com.ralnoro.solutions.rcp.dimensions.core.AccountType;
import com.ralnoro.solutions.rcp.dimensions.core.ExchangeRateType;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.RadioBoxWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.util.transforms.TransformInterface;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

class SwingExchangeRateTypeWizardPage extends RadioBoxWizardPage
{
	public static final String PAGE_ID = ExchangeRateTypeWizardPage.class.getName();
	private AccountType _acctType;
	private boolean _hasBeenVisible;
	
	public SwingExchangeRateTypeWizardPage(Wizard wizard)
	{
		super(wizard, Resources.Member_New_ExchangeRateType_header_title(), Resources.Member_New_ExchangeRateType_description_txt());
		this.setUpdateOnShowPage(true);
		this.setDisplayTransform(new ExchangeRateToStringTransform(this));
		// Arrays.asList gives a fixed-size list, but the list can still be sorted in place.
		List<ExchangeRateType> xrTypes = Arrays.asList(ExchangeRateType.values());
		Collections.sort(xrTypes, ExchangeRateType.getExchangeRateTypeOrdinalComparator());
		this.setModel(xrTypes);
		this.setSelectedItem(ExchangeRateType.NONE);
		this.setHelpTopic("wizmemexchrate");
	}
	
	public void setAccountType(AccountType acctType)
	{
		_acctType = acctType;
		// After the first showing, a new account type no longer overrides the user's choice here;
		// onShowPage reconciles the selection instead.
		if (! _hasBeenVisible)
		{
			this.setExchangeRateType(_acctType.getDefaultExchangeRateType());
		}
	}
	
	public final String getSummaryMessage()
	{
		return getExchangeRateType().getLabel();
	}
	
	public ExchangeRateType getExchangeRateType()
	{
		return (ExchangeRateType) this.getSelectedItem();
	}

	public void setExchangeRateType(ExchangeRateType type)
	{
		this.setSelectedItem(type);
	}
	
	@Override
	protected void onShowPage()
	{
		super.onShowPage();
		// Without an account type, the full list from the constructor stays.
		if (_acctType == null)
			return;
		// The choice is captured before the model is replaced, so it can be restored if the new
		// list still has it.
		ExchangeRateType xrType = getExchangeRateType();
		List<ExchangeRateType> xrTypes = _acctType.getPotentialExchangeRateTypes();
		Collections.sort(xrTypes, ExchangeRateType.getExchangeRateTypeOrdinalComparator());
		this.setModel(xrTypes);
		if (_hasBeenVisible)
		{
			if (xrType != null && xrTypes.contains(xrType))
			{
				this.setExchangeRateType(xrType);
			}
			else
			{
				this.setExchangeRateType(_acctType.getDefaultExchangeRateType());
			}
		}
		else
		{
			// On the first showing, the page is marked as seen and the account type's default is
			// selected.
			_hasBeenVisible = true;
			this.setExchangeRateType(_acctType.getDefaultExchangeRateType());
		}
	}
	
	class ExchangeRateToStringTransform implements TransformInterface
	{
		private SwingExchangeRateTypeWizardPage _page;

		public ExchangeRateToStringTransform(SwingExchangeRateTypeWizardPage page)
		{
			_page = page;
		}
		
		public Object transform(Object obj)
		{
			// A non-ExchangeRateType value, or no account type yet, yields a null label.
			if (obj == null || ! (obj instanceof ExchangeRateType) || _acctType == null)
				return null;
			
			ExchangeRateType typeToTransform = (ExchangeRateType) obj;
			ExchangeRateType rateType = _acctType.getDefaultExchangeRateType();
			if (typeToTransform == rateType)
			{
				return format(typeToTransform.getLabel(), _acctType);
			}
		
			return format(typeToTransform.getLabel(), null);
		}
		
		private String format(String str, AccountType acctType)
		{
			if (acctType == null)
				return str;
			
			String strAcctType = acctType.getLabel();
			String defaultInfo = Resources.Member_New_ExchangeRateType_Choice_Default_fmt_txt(strAcctType);
			// Joins the type's label and the default note with one space.
			String defaultTemplate = "{0} {1}"; //TODO: i18n
			return MessageFormat.format(defaultTemplate, str, defaultInfo);
		}
	}
}
