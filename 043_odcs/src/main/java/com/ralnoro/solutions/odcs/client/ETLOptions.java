/*
 * Immutable ETL settings: whether matching currency is replaced, and an array of base member IDs.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.io.Serializable;

public class ETLOptions implements Serializable
{
   private final boolean replaceMatchCurrency;
   private final MemberID baseMemberIds[];
   
   public ETLOptions(final boolean replaceMatchCurrency, final MemberID baseMemberIds[])
   {
      this.replaceMatchCurrency = replaceMatchCurrency;
      // Keeps the caller's array reference without copying it, and getBaseMemberIds returns that
      // same array, so changes to its elements show through.
      this.baseMemberIds = baseMemberIds;
   }

   public boolean isReplaceMatchCurrency()
   {
      return replaceMatchCurrency;
   }
   
   public MemberID[] getBaseMemberIds()
   {
      return baseMemberIds;
   }
}
