package com.ralnoro.solutions.odcs.data;

/**
 *  Dimension NLS entity
 */
public final class DimensionNLS extends SlowlyChangingNLSEntity
{
   /**
    * Uses the same object type name as the dimension factory and property values.
    */
   public String getObjectTypeName ()
   {
      return "odcs/dimension";
   }


   /**
    * Empty constructor for reflection
    */
   public DimensionNLS()
   {}
   
   /**
    * @see SlowlyChangingNLSEntity#SlowlyChangingNLSEntity(int, String, String, int, int, long, long)
    */
   public DimensionNLS (int id, String name, String desc, int localeId, int revision, long created, long retired)
   {
      super(id,name,desc,localeId,revision,created,retired);
   }
}
