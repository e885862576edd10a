/*
 * Carries a model's dimension types, dimensions and hierarchies as three arrays that are set and
 * read independently through plain accessors, plus a text form listing the dimensions and
 * hierarchies.
 */
package com.ralnoro.solutions.odcs.client.model;

/**
 * This object will hold the dimension, hierachy information of the current Model
 **/
public final class VCubeComponentDTOHolder extends DTO {
 
   /**
    * Each array setter stores the caller's reference and each getter returns that same reference,
    * so later changes to the array outside are seen here.
    */
   private DimensionTypeDTO[] dimTypes;
   private DimensionDTO[] dimensionDTOs;
   private HierarchyDTO[] hierarchyDTOs;

   
   public void affirmValid() {
    
   }
  
   
   /**
    * @return Returns the Dimension Types.
    */
   public DimensionTypeDTO[] getDimensionTypeDTOs(){
      return dimTypes;
   }
   
   
   /**
    * @param dts the Dimension Types.
    */
   public void setDimensionTypeDTOs(DimensionTypeDTO[] dts){
      this.dimTypes=dts;
   }
   
     
   public DimensionDTO[] getDimensionDTOs() {
      return dimensionDTOs;
   }

   
   public void setDimensionDTOs(DimensionDTO[] dimensionDTOs) {
      this.dimensionDTOs = dimensionDTOs;
   }
   
   
   public HierarchyDTO[] getHierarchyDTOs() {
      return hierarchyDTOs;
   }

   
   public void setHierarchyDTOs(HierarchyDTO[] hierarchyDTOs) {
      this.hierarchyDTOs = hierarchyDTOs;
   }
   

   /**
    * Dimension types are left out of the text; a null array skips only its entries and trailing
    * newline, while its heading is still written.
    */
   public String toString(){
      StringBuffer sb=new StringBuffer();
      sb.append("VCube");
      sb.append(" Dimensions :").append("\n");
      if(getDimensionDTOs() != null){
         for(int i=0;i<getDimensionDTOs().length;i++){
            // Entries run together with no separator, each rendered through String.valueOf, so a
            // null element appears as the word null.
            sb.append(getDimensionDTOs()[i]);
         }
         sb.append("\n");
      }
      sb.append(" Hierarchies :").append("\n");
      if(getHierarchyDTOs() != null){
         for(int i=0;i<getHierarchyDTOs().length;i++){
            sb.append(getHierarchyDTOs()[i]);
         }
         sb.append("\n");
      }
      
      return sb.toString();
   }
   
}
