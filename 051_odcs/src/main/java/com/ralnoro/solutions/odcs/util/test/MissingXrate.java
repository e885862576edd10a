/*
 * Holds an exchange rate key and compares it with ExchangeRateDTO objects, returning 0 when every
 * non-null key field equals the rate's matching field.
 */
package com.ralnoro.solutions.odcs.util.test;

import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;

public class MissingXrate implements Comparable
{
   private MemberID from;
   private MemberID to;
   private MemberID time;
   private MemberID xrateType;

   /**
    * Time and rate type stay null here, so they match any rate.
    */
   public MissingXrate(MemberID from, MemberID to)
   {
      this.from = from;
      this.to = to;
   }

   public MissingXrate(MemberID from, MemberID to, MemberID time, MemberID xrateType)
   {
      this.from = from;
      this.to = to;
      this.time = time;
      this.xrateType = xrateType;
   }

   public int compareTo(Object o)
   {
      // Any other argument, including null, throws IllegalArgumentException.
      if (!(o instanceof ExchangeRateDTO))
         throw new IllegalArgumentException("Unknown object in missing xrate comparer");

      ExchangeRateDTO rate = (ExchangeRateDTO) o;

      // Null fields match anything. The first mismatch decides the result: 1 for from or time, -1
      // for to or rate type, so the sign shows which field differed rather than an order.
      if (from != null && !rate.getFromMemberID().equals(from))
         return 1;

      if (to != null && !rate.getToMemberID().equals(to))
         return -1;

      if (time != null && !rate.getTimeMemberID().equals(time))
         return 1;

      if (xrateType != null && !xrateType.equals(rate.getRateTypeId()))
         return -1;

      return (0);

   }
}
