package com.ralnoro.solutions.odcs.client;

/**
 * Options used when deleting rate groups.
 */
public final class RateGroupDeleteOptions
   extends DeleteOptions
{
   /**
    * A deletion does not cascade to the associated sets unless a constructor or the setter enables
    * it.
    */
   private boolean cascadeToSets = false;

   /**
    * Leaves the purge setting at whatever the DeleteOptions no-argument constructor chooses.
    */
   public RateGroupDeleteOptions(boolean cascadeToSets)
   {
      this.cascadeToSets = cascadeToSets;
   }

   public RateGroupDeleteOptions(boolean purge, boolean cascadeToSets)
   {
      super(purge);
      this.cascadeToSets = cascadeToSets;
   }
   
   /**
    * If enabled, the deletion cascades to the associated sets.
    * 
    * @return true if cascading is enabled
    */
   public boolean isCascadeToSetsEnabled()
   {
      return this.cascadeToSets;
   }
   
   /**
    * Enable cascading. If enabled, the deletion cascades to the
    * associated sets.
    * 
    * @param cascadeToSets True enables cascading.
    * @return Returns these options.
    */
   public RateGroupDeleteOptions setCascadeToSetsEnabled(boolean cascadeToSets)
   {
      // Returns this, so calls can be chained.
      this.cascadeToSets = cascadeToSets;
      return this;
   }
}
