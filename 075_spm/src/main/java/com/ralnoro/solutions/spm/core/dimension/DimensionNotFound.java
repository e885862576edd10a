/*
 * Dimension-specific EntityNotFound; each constructor hands its message, cause or both to the
 * matching superclass constructor.
 */
package com.ralnoro.solutions.spm.core.dimension;

public class DimensionNotFound extends EntityNotFound
{
   public DimensionNotFound(String errorMsg)
   {
      super(errorMsg);
   }

   public DimensionNotFound(String errorMsg, Throwable cause)
   {
      super(errorMsg, cause);
   }

   public DimensionNotFound(Throwable cause)
   {
      super(cause);
   }
}
