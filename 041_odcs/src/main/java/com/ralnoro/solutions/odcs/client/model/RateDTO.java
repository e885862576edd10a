/*
 * One rate value with an index and the member ids that locate it. equals and hashCode use the
 * index alone, while memberComparator orders rates by their member id arrays.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.Comparator;

public class RateDTO extends DTO {

   /**
    * Orders by ArrayUtil.compare of the member id arrays; a result of 0 does not mean equals is
    * true, since equals looks only at the index.
    */
   public static final Comparator memberComparator = new Comparator() {
      public int compare(Object o1, Object o2) {
         RateDTO r1 = (RateDTO) o1;
         RateDTO r2 = (RateDTO) o2;
         return ArrayUtil.compare(r1.mbrIds, r2.mbrIds);
      }
   };

   protected int index;
   /**
    * Stored and returned by reference, not copied.
    */
   protected MemberID[] mbrIds;
   protected double rate;

   public RateDTO() {
   }

   protected RateDTO(int index, MemberID[] mbrIds, double rate) {
      super();
      this.index = index;
      this.mbrIds = mbrIds;
      this.rate = rate;
   }

   public void affirmValid() {
      ObjectUtil.affirmNotNull("mbrids", mbrIds);
   }

   public int getIndex() {
      return index;
   }

   public void setIndex(int index) {
      this.index = index;
   }

   public MemberID getRateTypeId() {
      // The first member id is the rate type; an empty array makes this throw
      // ArrayIndexOutOfBoundsException.
      return mbrIds[0];
   }

   public MemberID[] getMemberIds() {
      return mbrIds;
   }

   public void setMemberIds(MemberID[] mbrIds) {
      this.mbrIds = mbrIds;
   }

   public double getRate() {
      return rate;
   }

   public void setRate(double rate) {
      this.rate = rate;
   }

   public boolean equals(Object o) {

      if (o instanceof RateDTO) {
         // Two rates with the same index are equal even if their members and rate differ; hashCode
         // returns that index to match.
         return index == ((RateDTO) o).index;
      }
      return false;
   }

   public int hashCode() {
      return index;
   }

   public void affirmEquals(Object obj) {
      ObjectUtil.touch(obj);
   }

}
