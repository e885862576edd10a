/*
 * Holds one row linking a detail fact location to a dimension at an ordinal position, and orders
 * these rows by ordinal alone so that a location's dimensions can be sorted into position order.
 */
package com.ralnoro.solutions.odcs.data;

public final class DetailFactDimension extends Entity
                                       implements Comparable
{
   private int detailFactLocationId;
   private int ordinal;
   private int dimensionId;

   public DetailFactDimension()
   {
   }

   public DetailFactDimension(int detailFactLocationId, int ordinal, int dimensionId)
   {
      this.detailFactLocationId = detailFactLocationId;
      this.ordinal = ordinal;
      this.dimensionId = dimensionId;
   }

   public int getDetailFactLocationId()
   {
      return detailFactLocationId;
   }

   public void setDetailFactLocationId(int detailFactLocationId)
   {
      this.detailFactLocationId = detailFactLocationId;
   }

   public int getOrdinal()
   {
      return ordinal;
   }

   public void setOrdinal(int ordinal)
   {
      this.ordinal = ordinal;
   }

   public int getDimensionId()
   {
      return dimensionId;
   }

   public void setDimensionId(int dimensionId)
   {
      this.dimensionId = dimensionId;
   }

   public String toString()
   {
      return super.toString() + ", detailFactLocationId="+detailFactLocationId+", ordinal="+ordinal+", dimensionId="+dimensionId;
   }

   /**
    * Entries with the same ordinal compare as 0 even when their dimensions differ; an argument of
    * any other type fails the cast with ClassCastException.
    */
   public int compareTo(Object arg)
   {
      DetailFactDimension that = (DetailFactDimension)arg;

      if (this.ordinal < that.ordinal)
         return -1;
      if (this.ordinal > that.ordinal)
         return 1;
      return 0;
   }
}
