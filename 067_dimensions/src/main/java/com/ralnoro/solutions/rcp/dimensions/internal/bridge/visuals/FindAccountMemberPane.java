/*
 * Builds the account-specific search options as four labelled combo boxes, for account type,
 * balance type, intercompany and exchange rate type, each with the BLANK entry first to mean no
 * constraint. getFilter turns the current selections into an AccountMemberFilter, or null when
 * every box is on BLANK, and setFilter pushes a filter's values back into the boxes. The
 * constructor runs createGUI before initializeGUI because the boxes must exist before their models
 * are filled.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.rcp.dimensions.core.AccountType;
import com.ralnoro.solutions.rcp.dimensions.core.BalanceType;
import com.ralnoro.solutions.rcp.dimensions.core.ExchangeRateType;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FilterProducer;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 * FindAccountMemberPane is the pane shown when the user clicks "More"
 * in the find dialog. It shows the account-specific search options.
 */
class FindAccountMemberPane extends AbstractPanel implements FilterProducer {
	/**
	 * Shared by every model and compared by reference in the getters, so this same constant
	 * instance must be the one placed in each model.
	 */
	private final static String BLANK = "";
    /**
     * YES and NO are held as constants because isIntercompany and setFilter compare and select
     * them by reference.
     */
    private final static String YES = Resources.getYesTxt();
    private final static String NO = Resources.getNoTxt();

	private JComboBox _acctType;
	private JComboBox _balType;
	private JComboBox _intercompany;
	private JComboBox _exchangeRate;

	public FindAccountMemberPane() {
		super();
		setDialogTitle(Resources.getPaneFindMemberAccountDialogTitleTxt());

		createGUI();
		initializeGUI();
	}

	private void createGUI() {
		setLayout(new AutoSizingGridLayout(0, 2, 5, 5, true, false, true));

        // Each label is added right before its combo box so they pair up in the grid, and
        // setLabelFor makes the label's mnemonic move focus to that box.
        JLabel jLabel = createJLabelWithMnemonic(Resources
                .getPaneFindMemberAccountAccountTypeSelectorLabelTxt());
        add(jLabel);
		add(_acctType = new JComboBox());
        jLabel.setLabelFor(_acctType);
        
        jLabel = createJLabelWithMnemonic(Resources
                .getPaneFindMemberAccountBalanceTypeSelectorLabelTxt());
        add(jLabel);
		add(_balType = new JComboBox());
        jLabel.setLabelFor(_balType);

        jLabel = createJLabelWithMnemonic(Resources
                .getPaneFindMemberAccountIntercompanySelectorLabelTxt());
        add(jLabel);
		add(_intercompany = new JComboBox());
        jLabel.setLabelFor(_intercompany);
        
        jLabel = createJLabelWithMnemonic(Resources
                .getPaneFindMemberAccountExchangeRateTypeSelectorLabelTxt());
        add(jLabel);
		add(_exchangeRate = new JComboBox());
        jLabel.setLabelFor(_exchangeRate);
	}
    
    private JLabel createJLabelWithMnemonic(String labelValue) {
        JLabel label = new JLabel();
        // The label's text and mnemonic are both configured from the given resource string.
        Util.configureMnemonicForLabel(label, labelValue);
        
        return label;
    }    

	private void initializeGUI() {
		List<AccountType> types = java.util.Arrays.asList(AccountType.values());
		List modelList = new ArrayList(types.size() + 1);
		// BLANK goes first, and a DefaultComboBoxModel built from an array selects its first
		// element, so every box starts with no constraint.
		modelList.add(BLANK);
		modelList.addAll(types);
		_acctType.setModel(new DefaultComboBoxModel(modelList.toArray()));

		_balType.setModel(new DefaultComboBoxModel(new Object[] {
				BLANK, BalanceType.DEBIT, BalanceType.CREDIT
		}));
		
		_intercompany.setModel(new DefaultComboBoxModel(new Object[] {
				BLANK, YES, NO
		}));
		
        ExchangeRateType[] values = ExchangeRateType.values();
        List list = new ArrayList();
        list.addAll(Arrays.asList(values));
        // Inserting at index 0 after adding all values gives the same BLANK-first order as the
        // other boxes.
        list.add(0, BLANK);
        
		_exchangeRate.setModel(new DefaultComboBoxModel(list.toArray()));
	}

	private AccountType getAccountType() {
		Object selValue = _acctType.getSelectedItem();
		if ((selValue == null) || (selValue == BLANK))
			return null;
		return (AccountType)selValue;
	}

	private Boolean isDebit() {
		Object selValue = _balType.getSelectedItem();
		if ((selValue == null) || (selValue == BLANK))
			return null;

		// Any non-blank selection other than DEBIT, which in this model can only be CREDIT, yields
		// FALSE.
		if (selValue == BalanceType.DEBIT)
			return Boolean.TRUE;
		else
			return Boolean.FALSE;
	}

	private Boolean isIntercompany() {
		Object selValue = _intercompany.getSelectedItem();
		if ((selValue == null) || (selValue == BLANK))
			return null;

		// YES maps to TRUE, and the only other non-blank entry, NO, maps to FALSE.
		if (selValue == YES)
			return Boolean.TRUE;
		else
			return Boolean.FALSE;
	}
    
	private ExchangeRateType getExchangeRateType() {
		Object selValue = _exchangeRate.getSelectedItem();
		if ((selValue == null) || (selValue == BLANK))
			return null;
		return (ExchangeRateType)selValue;
	}

	public FilterInterface getFilter() {
		AccountType acctType = getAccountType();
		Boolean debit = isDebit();
		Boolean ic = isIntercompany();
        ExchangeRateType xRateType = getExchangeRateType();

		// Example: with only Credit chosen, the result is a filter with debit FALSE and account
		// type, intercompany and exchange rate type all null.
		if ((acctType == null) && (debit == null) && (ic == null) && (xRateType == null))
			return null; // No filter

		AccountMemberFilter filter = new AccountMemberFilter();
		filter.setAccountType(acctType);
		filter.setDebit(debit);
		filter.setIntercompany(ic);
        filter.setExchangeRateType(xRateType);

		return filter;
	}

	public void setFilter(FilterInterface filter) {
		// Any other filter type, including null, is ignored and leaves the current selections
		// unchanged.
		if (filter instanceof AccountMemberFilter) {
			AccountMemberFilter acctFilter = (AccountMemberFilter)filter;

			AccountType acctType = acctFilter.getAccountType();
			// A null field selects BLANK, so a filter read back through getFilter restores the
			// same boxes.
			if (acctType == null)
				_acctType.setSelectedItem(BLANK);
			else
				_acctType.setSelectedItem(acctType);

			Boolean debit = acctFilter.isDebit();
			if (debit == null)
				_balType.setSelectedItem(BLANK);
			else if (debit.booleanValue()) 
				_balType.setSelectedItem(BalanceType.DEBIT);
			else 
				_balType.setSelectedItem(BalanceType.CREDIT);

			Boolean ic = acctFilter.getIntercompany();
			if (ic == null)
				_intercompany.setSelectedItem(BLANK);
			else if (ic.booleanValue())
				_intercompany.setSelectedItem(YES);
			else
				_intercompany.setSelectedItem(NO);
			
            ExchangeRateType exchangeRateType = acctFilter.getExchangeRateType();
            if (exchangeRateType == null)
                _exchangeRate.setSelectedItem(BLANK);
            else
                _exchangeRate.setSelectedItem(exchangeRateType);

		}
	}

	public void onApply() {
	}
}
