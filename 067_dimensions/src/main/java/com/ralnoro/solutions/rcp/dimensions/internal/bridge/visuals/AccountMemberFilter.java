package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.rcp.dimensions.core.AccountType;
import com.ralnoro.solutions.rcp.dimensions.core.BalanceType;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.core.ExchangeRateType;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FindInfo;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

/**
 * Filter used by Dimensions application to filter account members. It
 * optionally checks the account type, balance type, intercompany flag, and
 * currency exchange rate type.
 */
class AccountMemberFilter implements FilterInterface {

	private AccountType _acctType;
	private Boolean _debit;
	private Boolean _intercompany;
	private ExchangeRateType _exchangeRateType;
	/**
	 * Return the account type or null if no account type is set.
	 * 
	 * @return
	 */
	public AccountType getAccountType() {
		return _acctType;
	}

	/**
	 * Set the required account type or null if no account type filter is
	 * needed.
	 * 
	 * @param acctType
	 */
	public void setAccountType(AccountType acctType) {
		_acctType = acctType;
	}

	/**
	 * Return true if the account is a debit-type account, else return false. If
	 * null is returned, no debit/credit filter is applied to the account.
	 * 
	 * @return
	 */
	public Boolean isDebit() {
		return _debit;
	}

	/**
	 * Set the filter to restrict to debit or credit type accounts. Specify null
	 * to indicate that accounts of all types should be allowed.
	 * 
	 * @param debit
	 */
	public void setDebit(Boolean debit) {
		_debit = debit;
	}

    /**
     * Return true if the account is an intercompany account, else return false.
     * If null is returned, no intercompany filter is applied to the account.
     * 
     * @return Returns true if the member is an intercompany account, else false
     *         to specify only accounts not used for intercompany purposes.
     */
    public Boolean getIntercompany() {
        return _intercompany;
    }

    /**
     * Set the filter to restrict to non-intercompany accounts or only accounts
     * of any type.
     * 
     * @param intercompany
     *            false means the account tags must not have intercompany=1 to
     *            be allowed; true means the account tags must have
     *            intercompany=1 to be allowed. Specify null to indicate that
     *            accounts of all types should be allowed.
     */
    public void setIntercompany(Boolean intercompany) {
        _intercompany = intercompany;
    }

	public ExchangeRateType getExchangeRateType() {
		return _exchangeRateType;
	}

	public void setExchangeRateType(ExchangeRateType newValue) {
		_exchangeRateType = newValue;
	}

	/**
	 * Returns true if and only if the given item is a
	 * {@link MemberInterface} that passes all optional tests.
	 * 
	 * @param item
	 *            The Object to filter. If null, then false will be returned.
	 * @return True if and only if the given <code>item<code> is a
	 *         {@link MemberInterface} that matches all account details.
	 */
	public final boolean isMatch(Object item) {
		if (item instanceof MemberInterface) {
			return isMatch((MemberInterface) item);
		}
		return false;
	}

	/**
	 * Performs the actual filtering logic described by {@link #isMatch}.
	 * 
	 * @param member
	 * @return True if the given <code>member</code> passes the logic of
	 *         this filter.
	 */
	protected boolean isMatch(MemberInterface member) {
		// Try to match account type if requested.
		if (_acctType != null) {
			try {
				AccountType acctType = AccountType.getAccountType(member);
				if (!_acctType.equals(acctType)) {
					return false;
				}
			} catch (OLAPException ex) {
				// When the account type cannot be read, the warning is logged and the member is
				// not rejected by this test.
				DimensionsCoreActivator.logWarning(this, ex);
			}
		}
		// Try to match debit/credit type if requested.
		if (_debit != null) {
			try {
				// Any balance type other than DEBIT counts as credit here.
				boolean debit = (BalanceType.getBalanceType(member) == BalanceType.DEBIT);
				if (debit != _debit.booleanValue()) {
					return false;
				}
			} catch (OLAPException ex) {
				// A failed balance-type lookup is logged and does not reject the member.
				DimensionsCoreActivator.logWarning(this, ex);
			}
		}
		// Try to match intercompany status if requested.
		if (_intercompany != null) {
			try {
				boolean intercompany = DimensionCoreUtils.isIntercompanyAccount(member);
				if (intercompany != _intercompany.booleanValue()) {
					return false;
				}
			} catch (OLAPException ex) {
				// A failed intercompany lookup is logged and does not reject the member.
				DimensionsCoreActivator.logWarning(this, ex);
			}
		}
		// Try to match exchange rate type if requested.
		if (_exchangeRateType != null) {
			// This check runs last, so its result is returned directly once the earlier tests
			// pass.
			try {
				ExchangeRateType xrType = ExchangeRateType.getExchangeRateType(member);
				if (_exchangeRateType.equals(xrType)) {
					return true;
				}
				return false;
			} catch (OLAPException ex) {
				// On failure the exchange-rate test is skipped and the member falls through to
				// true.
				DimensionsCoreActivator.logWarning(this, ex);
			}
		}
		return true;
	}

	/**
	 * hashCode is not overridden alongside equals, so equal filters may hash differently.
	 */
	@Override
	public boolean equals(Object object) {
		if (object instanceof AccountMemberFilter) {
			return isFilterEqual((AccountMemberFilter) object);
		}

		return false;
	}

	/**
	 * Two filters are equal when all four criteria match, with null equal only to null as judged
	 * by FindInfo.isEqual.
	 */
	protected boolean isFilterEqual(AccountMemberFilter acctFilter) {
		if (acctFilter == this) {
			return true;
		}

		if (!FindInfo.isEqual(getAccountType(), acctFilter.getAccountType())) {
			return false;
		}

		if (!FindInfo.isEqual(isDebit(), acctFilter.isDebit())) {
			return false;
		}

		if (!FindInfo.isEqual(getIntercompany(), acctFilter.getIntercompany())) {
            return false;
        }

		if (!FindInfo.isEqual(getExchangeRateType(), acctFilter.getExchangeRateType())) {
			return false;
		}
		return true;
	}
}
