/*
 * Plain holder for one employee profile view. It holds the photo path, the header attributes, the
 * categories, the external actions and a custom-category flag. Unlike GenericResultBean, its lists
 * start null until set. EmployeeDetailsPublicAPI.getProfileDetails fills in the external actions
 * and the photo path only when the bean it gets back is non-null.
 */
package com.ralnoro.solutions.hcm.publicapi.beans;

import java.util.List;

public class ProfileBean
{

   /**
    * Set from getEmployeePhotographSrc; it can be an empty string when neither the photo path nor
    * the placeholder path is configured.
    */
   private String empPhotoSrc;

   private List<GenericBean> headerAttributesList;

   private List<CategoryBean> categoriesList;

   private List<GenericBean> externalActions;

   // to determine if the requested category id is a custom category.
   private boolean isCustomCategorySelected;

   public void setHeaderAttributesList(List<GenericBean> headerAttributesList)
   {
      this.headerAttributesList = headerAttributesList;
   }

   public List<GenericBean> getHeaderAttributesList()
   {
      return headerAttributesList;
   }

   public List<CategoryBean> getCategoriesList()
   {
      return categoriesList;
   }

   public void setCategoriesList(List<CategoryBean> categoriesList)
   {
      this.categoriesList = categoriesList;
   }

   /**
    * Defaults to false until a setter call marks a custom category.
    */
   public boolean isCustomCategorySelected()
   {
      return isCustomCategorySelected;
   }

   public void setCustomCategorySelected(boolean isCustomCategorySelected)
   {
      this.isCustomCategorySelected = isCustomCategorySelected;
   }

   public String getEmpPhotoSrc()
   {
      return empPhotoSrc;
   }

   public void setEmpPhotoSrc(String empPhotoSrc)
   {
      this.empPhotoSrc = empPhotoSrc;
   }

   public List<GenericBean> getExternalActions()
   {
      return externalActions;
   }

   public void setExternalActions(List<GenericBean> externalActions)
   {
      this.externalActions = externalActions;
   }


}
