/*
 * Concrete dimension entity whose fields and accessors all come from DimensionEntityBase.
 */
package com.ralnoro.solutions.spm.core.dimension;

public class Dimension extends DimensionEntityBase
{
   public Dimension(int id, String code, String name, String description)
   {
      super(id, code, name, description);
   }
}
