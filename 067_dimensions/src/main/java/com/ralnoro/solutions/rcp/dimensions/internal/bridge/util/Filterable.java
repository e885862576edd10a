package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

/**
 * This interface defines the characteristics of an object that supports
 * filtering using the component framework.
 * 
 */
public interface Filterable
{
   /**
    * @return <code>true</code> if filtering is enabled OR(||) <code>false</code>
    *    otherwise.
    */
   public boolean isFilteringEnabled();

   /**
    * Set the value of filtering enabled of the object.
    */
   public void setFilteringEnabled( boolean enabled );
}
