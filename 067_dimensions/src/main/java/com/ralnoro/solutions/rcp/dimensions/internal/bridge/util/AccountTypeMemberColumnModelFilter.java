/*
 * Filters metadata members by account type, offering every AccountType value as a choice and
 * matching a member when its account type is among the selected items.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.rcp.dimensions.core.AccountType;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.Arrays;
import java.util.List;

/**
 * Filter type for the OLAP metadata AccountType property.
 */
class AccountTypeMemberColumnModelFilter extends AbstractMemberColumnModelFilter {
   public AccountTypeMemberColumnModelFilter() {
      super(Resources.getColumnAccountTypeLabelTxt());
      // The selectable items are all the values of AccountType.
      setItems(Arrays.asList(AccountType.values()));
   }

   /**
    * Overrides the member-level match to read the account type directly, so the MemberHelper
    * lookup done in the parent class is skipped.
    */
   protected boolean isMatch(MemberInterface member, List selectedItems) {
      try {
         AccountType acctType = AccountType.getAccountType(member);
         // A member whose type is not among the selected items does not match; a read failure is
         // logged and also yields no match.
         return selectedItems.contains(acctType);
      }
      catch (OLAPException ex) {
         DimensionsCoreActivator.logError(this, ex);
      }
      return false;
   }
}
