/*
 * Holds account-specific attributes of a member: account, exchange-rate, balance and intercompany
 * types, source accounts, and retained-earnings roll-forward settings. Each setter stores the
 * value in a field and mirrors it into the inherited property map, which is how the values are
 * exposed as member properties. copyFrom fills every attribute from an OLAP member in a fixed
 * order after the base data. Setting the account type can also set the exchange-rate type, so
 * later setter calls can override that derived value.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToIDTransform;
import com.ralnoro.solutions.rcp.dimensions.core.AccountType;
import com.ralnoro.solutions.rcp.dimensions.core.BalanceType;
import com.ralnoro.solutions.rcp.dimensions.core.ExchangeRateType;
import com.ralnoro.solutions.rcp.dimensions.core.IntercompanyType;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.RetEarnBasisData;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.RetEarnRollFwdMethod;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.ArrayList;
import java.util.List;

public class AccountMemberHelper extends MemberHelper {
   private AccountType _acctType;
   private ExchangeRateType _xRateType;
   private BalanceType _balanceType;
   private IntercompanyType _icType;
   /**
    * Starts as an empty array rather than null, so the getters return no accounts before any set
    * call.
    */
   private MemberInterface[] _sourceAccounts = FMSOLAPUtilities.EMPTY_MEMBER_INTERFACE_ARRAY;
   /**
    * Defaults to NONE; the setter rejects null, so this field is never null.
    */
   private RetEarnRollFwdMethod _retEarnRollFwdMethod = RetEarnRollFwdMethod.NONE;
   /**
    * Stays null until setRetEarnBasisData is called; the setter rejects null and empty lists.
    */
   private List<RetEarnBasisData> _retEarnBasisData;

   public AccountMemberHelper(String name, String label, String desc,
                              LocaleID localeId, boolean additive) {
      super(name, label, desc, localeId, additive);
   }

   public final AccountType getAccountType() {
      return _acctType;
   }

   /**
    * A null type clears the field but leaves any earlier AccountType and AccountBehavior property
    * entries in place.
    */
   public void setAccountType(AccountType acctType) {
      _acctType = acctType;
      if (acctType != null) {
         getProperties().put("AccountType", acctType.getType()); //$NON-NLS-1$
         getProperties().put("AccountBehavior", acctType.getBehavior());
      }
      // CTA accounts are given the period-close rate and retained-earnings accounts no rate; other
      // types leave the exchange-rate type unchanged.
      if (AccountType.CTA == acctType) {
         setExchangeRateType(ExchangeRateType.PERIOD_CLOSE);
      }
      else if (AccountType.RETAINED_EARNINGS == acctType) {
         setExchangeRateType(ExchangeRateType.NONE);
      }
   }

   public final IntercompanyType getIntercompanyType() {
      return _icType;
   }

   public void setIntercompanyType(IntercompanyType icType) {
      _icType = icType;
      if (icType != null) {
         getProperties().put("Intercompany", icType.getType()); //$NON-NLS-1$
      }
   }

   public final BalanceType getBalanceType() {
      return _balanceType;
   }

   public void setBalanceType(BalanceType newValue) {
      _balanceType = newValue;
      if (newValue != null) {
         getProperties().put("BalanceType", newValue.getType()); //$NON-NLS-1$
      }
   }

   public final ExchangeRateType getExchangeRateType() {
      return _xRateType;
   }

   public void setExchangeRateType(ExchangeRateType xRateType) {
      // Returning early on an unchanged value skips rewriting the property; a null value clears
      // the field but leaves the earlier ExchangeRateType property entry in place.
      if (getExchangeRateType() == xRateType) {
         return;
      }
      _xRateType = xRateType;
      if (xRateType != null) {
         getProperties().put("ExchangeRateType", xRateType.getCode()); //$NON-NLS-1$
      }
   }

   public final MemberInterface[] getSourceAccounts() {
      return _sourceAccounts;
   }

   /**
    * Builds a new list each call with null entries skipped; for example, an array of A, null, B
    * yields a list of A and B, and a null or empty array yields an empty list.
    */
   public final List<MemberInterface> getSourceAccountsList() {
      if (null == _sourceAccounts || 0 == _sourceAccounts.length) {
         return new ArrayList<MemberInterface>(0);
      }
      List<MemberInterface> srcAccounts =
       new ArrayList<MemberInterface>(_sourceAccounts.length);
      int cnt = _sourceAccounts.length;
      for (int i = 0; i < cnt; i++) {
         if (null != _sourceAccounts[i]) {
            srcAccounts.add(_sourceAccounts[i]);
         }
      }
      return srcAccounts;
   }

   public void setSourceAccounts(MemberInterface[] newValue) {
      // The array reference is stored directly, and the property is set to the IDs joined by
      // FMSOLAPUtilities.toString, or to null when the array is null or empty.
      _sourceAccounts = newValue;
      setPropertyValue("SourceAccounts", getSourceAccountsString());
   }

   public final RetEarnRollFwdMethod getRetEarnRollFwdMethod() {
      return _retEarnRollFwdMethod;
   }

   public void setRetEarnRollFwdMethod(RetEarnRollFwdMethod newValue) {
      if (newValue == null) {
         throw new IllegalArgumentException();
      }
      _retEarnRollFwdMethod = newValue;
      // The method object writes its own property entries into the member properties.
      _retEarnRollFwdMethod.copyTo(getProperties());
   }

   public List<RetEarnBasisData> getRetEarnBasisData() {
      return _retEarnBasisData;
   }

   public void setRetEarnBasisData(List<RetEarnBasisData> newValue) {
      // Null and empty lists are both rejected, so when RetEarnBasisData.getBasisData returns
      // either, copyFrom throws at this step after the earlier attributes have already been set.
      if (null == newValue || newValue.isEmpty()) {
         throw new IllegalArgumentException("Basis data must be non-null.");
      }
      _retEarnBasisData = newValue;
      RetEarnBasisData.copyTo(getProperties(), getRetEarnBasisData());
   }

   public void copyFrom(MemberInterface member)
   throws OLAPException {
      // Base member data is copied first, then account attributes; the exchange-rate type is read
      // from the member after the account type, so the member's stored rate replaces any rate
      // derived from the account type.
      super.copyFrom(member);
      setAccountType(AccountType.getAccountType(member));
      setIntercompanyType(IntercompanyType.getIntercompanyType(member));
      setBalanceType(BalanceType.getBalanceType(member));
      setExchangeRateType(ExchangeRateType.getExchangeRateType(member));
      setSourceAccounts(FMSOLAPUtilities.getSourceAccounts(member));
      setRetEarnBasisData(RetEarnBasisData.getBasisData(member));
      setRetEarnRollFwdMethod(RetEarnRollFwdMethod.getRetEarnRollFwdMethod(member));
   }

   private String getSourceAccountsString() {
      return getSourceAccountsString(getSourceAccounts());
   }

   /**
    * List form of the conversion: it turns the list into an array and formats it the same way as
    * the array form, returning null for a null or empty list.
    */
   public static String getSourceAccountsString(List<MemberInterface> srcAccounts) {
      if (srcAccounts == null || srcAccounts.isEmpty()) {
         return null;
      }
      return FMSOLAPUtilities.toString(srcAccounts.toArray(
                                          new MemberInterface[srcAccounts.size()]),
                                       MetadataEntityToIDTransform.getInstance());
   }

   /**
    * Each member is turned into its metadata ID before the IDs are joined into a single string.
    */
   public static String getSourceAccountsString(MemberInterface[] srcAccounts) {
      if (srcAccounts == null || srcAccounts.length == 0) {
         return null;
      }
      return FMSOLAPUtilities.toString(srcAccounts, MetadataEntityToIDTransform.getInstance());
   }
}
