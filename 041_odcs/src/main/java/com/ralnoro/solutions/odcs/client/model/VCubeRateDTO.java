package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.util.ObjectUtil;

/**
 * Base class for rates that are keyed by an analysis member and a rate group.
 */
public abstract class VCubeRateDTO extends DTO {

  protected MemberID analysisMbrId;
  protected BaseEntityID rateGroupId;

  /**
  * Asserts that this object contains valid data that is sufficient enough
  * for storage and retrieval.
  */
   public void affirmValid() {
       ObjectUtil.affirmNotNull("analysisMbrId", analysisMbrId);
       ObjectUtil.affirmNotNull("rateGroupId", rateGroupId);
   }

   public MemberID getAnalysisMember() {
  	 return analysisMbrId;
   }

   public void setAnalysisMember(MemberID analysisMbrId) {
  	 this.analysisMbrId = analysisMbrId;
   }

   /**
    * Compares the specified object with this <code>VCubeRateDTO</code> for equality.
    *
    * @param o The object to compare to.
    * @return True if this VCubeRateDTO is equivalent to the specified object, false otherwise.
    */
   public boolean equals(final Object o)
   {
     boolean equalFlag = false;

     if (o instanceof VCubeRateDTO) {
       VCubeRateDTO xr = (VCubeRateDTO)o;
       if (this.analysisMbrId.equals(xr.analysisMbrId) &&
           this.rateGroupId.equals(xr.rateGroupId))
       {
         equalFlag = true;
       }
     }
     return equalFlag;
   }

   /**
    * Returns a hash code consistent with {@link #equals(Object)}.
    *
    * @return The hash code for this VCubeRateDTO.
    */
   public int hashCode()
   {
     int result = (analysisMbrId == null) ? 0 : analysisMbrId.hashCode();
     result = 31 * result + ((rateGroupId == null) ? 0 : rateGroupId.hashCode());
     return result;
   }


}
