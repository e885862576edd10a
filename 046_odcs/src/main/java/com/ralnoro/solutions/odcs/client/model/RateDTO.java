package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.Comparator;

/**
 * Equality and hashing use only the index, while memberComparator orders by member ids, so the two
 * can disagree.
 */
public class RateDTO extends DTO {

   /**
    * This is a comparator, used to compare two rate dtos by comparing their member id arrays.
    */
   public static final Comparator memberComparator = new Comparator() {
      public int compare(Object o1, Object o2) {
         RateDTO r1 = (RateDTO)o1;
         RateDTO r2 = (RateDTO)o2;
         // Casts without checks, so non-RateDTO arguments throw ClassCastException.
         return ArrayUtil.compare(r1.mbrIds, r2.mbrIds);
      }
   };


   /**
    * The index of this rate.
    */
   protected int index;
   
   /**
    * The member id's identifying this rate.
    */
   protected MemberID[] mbrIds;
   
   /**
    * The rate.
    */
   protected double rate;
   
   // constructors --------------------------------------------------------------------------------------------------
   
   /**
    * Default constructor.
    */
   public RateDTO() {}
   
   /**
    * Constructor that allows for initialization of the critical attributes.
    * 
    * @param index
    * @param mbrIds
    * @param rate
    */
   protected RateDTO(int index, MemberID[] mbrIds, double rate) {
      this.index = index;
      // The array is stored by reference; later changes by the caller show through getMemberIds.
      this.mbrIds = mbrIds;
      this.rate = rate;
   }
   
   
   /**
    * Only a null member id array is rejected; an empty one passes, though getRateTypeId would then
    * fail.
    */
   public void affirmValid() {
      // only the existence of the member id's is checked
      ObjectUtil.affirmNotNull("mbrids", mbrIds);
   }
   

   /**
    * @return Returns the index.
    */
   public int getIndex() {
      return index;
   }
   /**
    * @param index The index to set.
    */
   public void setIndex(int index) {
      this.index = index;
   }
   
   /**
    * @return Returns the rateTypeId (the first member id in the mbrIds).
    */
   public MemberID getRateTypeId() {
      // Throws ArrayIndexOutOfBoundsException on an empty array and NullPointerException when
      // mbrIds is null.
      return mbrIds[0];
   }

   /**
    * @return Returns the mbrIds.
    */
   public MemberID[] getMemberIds() {
      return mbrIds;
   }
   /**
    * @param mbrIds The mbrIds to set.
    */
   public void setMemberIds(MemberID[] mbrIds) {
      this.mbrIds = mbrIds;
   }
   
   /**
    * @return Returns the rate.
    */
   public double getRate() {
      return rate;
   }
   /**
    * @param rate The rate to set.
    */
   public void setRate(double rate) {
      this.rate = rate;
   }
   

   /**
    * Two {@link RateDTO}'s with the same index are declared
    * being equal.
    */
   public boolean equals(Object o) {
      if(o instanceof RateDTO) {
         return index==((RateDTO)o).index;
      }
      return false;
   }   
   
   /**
    * Consistent with equals, which compares only the index.
    */
   public int hashCode() {
      return index;
   }

   /**
    * Performs no check; the argument is ignored.
    */
   public void affirmEquals(Object o) {
      ObjectUtil.touch(o);
   }

}
