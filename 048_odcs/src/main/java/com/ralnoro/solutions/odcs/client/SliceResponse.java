/*
 * Adds slicer axis information to a cell metadata response, with slicers left null until
 * setSlicers is called.
 */
package com.ralnoro.solutions.odcs.client;

/**
 * SliceResponse extends a <code>CellMetadataResponse</code> to include
 * slice specific information such as slice metadata.
 */
public class SliceResponse
   extends CellMetadataResponse
{
   AxisDescriptor slicers;

   public SliceResponse()
   {
      super();
   }

   /**
    * Copies only the compressed flat indices, protection bits, and protected and hidden cell
    * counts from the given response. A null response throws NullPointerException.
    */
   public SliceResponse(CellMetadataResponse response)
   {
      super();
      this.setCompressedFlatIndices(response.getCompressedFlatIndices());
      this.setCompressedProtectionBits(response.getCompressedProtectionBits());
      this.setProtectedCellCount(response.getProtectedCellCount());
      this.setHiddenCellCount(response.getHiddenCellCount());
   }
   
   public AxisDescriptor getSlicers()
   {
      return this.slicers;
   }

   public void setSlicers(AxisDescriptor slicers)
   {
      this.slicers = slicers;
   }
}
