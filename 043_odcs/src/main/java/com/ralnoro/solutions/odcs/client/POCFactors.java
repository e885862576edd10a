package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.io.Serializable;

/**
 * Interface to mark public accessor methods
 * @see InclusionIndicatorCache
 */
public interface POCFactors extends Serializable
{
   // Special elim percentages for holistic eliminations
   static final int ELIM_INTERNALLY_OWNED_PERCENT = -1;
   /**
    * Used for holistic eliminations, where the factor is the full amount rather than a percentage.
    */
   static final int ELIM_100_PERCENT = 1;
   /**
    * Means nothing is eliminated between the pair.
    */
   static final int ELIM_0_PERCENT = 0;
   /**
    * Marks a factor that has not been set; it is negative like the internally owned marker, so
    * callers must compare against these constants rather than treat negatives as percentages.
    */
   static final int ELIM_UNDEFINED = -3;

   /**
    * getFactorById 
    * Method to return the POC factor between 2 entities at a point in time.
    * return Elimination Percentage or 1 for Holistic eliminations
    * @param   ownerID         MemberID - The owningOrg
    * @param   ownedID         MemberID - The subsidiary
    * @param   timePeriodID    MemberID - Point in time in question
    * @return  double          POC factor
    */
   public abstract double getFactorById(MemberID ownerID, MemberID ownedID, MemberID timePeriodID);

   /**
    * getFactorById 
    * Method to return the POC factor between 2 entities at a point in time.
    * return Elimination Percentage or 1 for Holistic eliminations
    * @param   ownerCellId int - The owningOrg
    * @param   ownedCellId int - The subsidiary
    * @param   timePeriodCellId int - Point in time in question
    * @return  double - POC factor
    */
   public abstract double getFactorById(int ownerCellId, int ownedCellId, int timePeriodCellId);

   /**
    * getFactorById 
    * Method to return the POC factor between 2 entities at the default time period.
    * 
    * @param   ownerID MemberID - The owningOrg
    * @param   ownedID MemberID - The subsidiary
    * @return  POC factor
    */
   public double getFactorById(MemberID ownerID, MemberID ownedID);

   /**
    * getFactorById 
    * Method to return the POC factor between 2 entities at the default time period.
    * 
    * @param   ownerCellId int - The owningOrg
    * @param   ownedCellId int - The subsidiary
    * @return  double - POC factor
    */
   public double getFactorById(int ownerCellId, int ownedCellId);

}
