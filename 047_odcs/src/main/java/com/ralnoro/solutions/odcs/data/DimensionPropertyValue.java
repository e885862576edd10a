/*
 * Property value entity for dimensions, reporting the dimensions' object type name.
 */
package com.ralnoro.solutions.odcs.data;

/**
 * Dimension property entity
 */
public final class DimensionPropertyValue extends SlowlyChangingPropertyValue
{
   DimensionPropertyValue () {}

   public String getObjectTypeName ()
   {
     return "odcs/dimension";
   }

}
