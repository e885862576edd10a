/*
 * Plain bean whose four fields start null and change only through the setters. A caller reads the
 * attribute list for a fixed category or the table model for a custom one, and the part not loaded
 * stays null. The list and the table model are stored as passed in, so later changes the caller
 * makes show through.
 */
package com.ralnoro.solutions.hcm.publicapi.beans;

import com.ralnoro.solutions.hcm.publicapi.models.PublicAPITableModel;

import java.util.List;

/**
 * One category of an employee's profile: its name (the category id) and label, with the
 * attributes of a fixed category or the table of a custom category once they are loaded.
 */
public class CategoryBean
{
   private String name;

   private String label;

   /**
    * Null until set, and stays null for a category whose attributes come as a table.
    */
   private List<GenericBean> categoryAttributesList;

   /**
    * Null until set, and stays null for a category whose attributes come as a list.
    */
   private PublicAPITableModel customCategoryAttributesTableModel;

   public String getName()
   {
      return name;
   }

   public void setName(String name)
   {
      this.name = name;
   }

   public String getLabel()
   {
      return label;
   }

   public void setLabel(String label)
   {
      this.label = label;
   }

   public List<GenericBean> getCategoryAttributesList()
   {
      return categoryAttributesList;
   }

   public void setCategoryAttributesList(List<GenericBean> categoryAttributesList)
   {
      this.categoryAttributesList = categoryAttributesList;
   }

   public PublicAPITableModel getCustomCategoryAttributesTableModel()
   {
      return customCategoryAttributesTableModel;
   }

   public void setCustomCategoryAttributesTableModel(PublicAPITableModel customCategoryAttributesTableModel)
   {
      this.customCategoryAttributesTableModel = customCategoryAttributesTableModel;
   }
}
