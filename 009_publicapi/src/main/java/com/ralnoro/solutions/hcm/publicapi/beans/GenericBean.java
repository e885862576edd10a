/*
 * Holds one attribute as three independent strings with plain getters and setters. Nothing is
 * validated or defaulted, so each field stays null until its setter is called.
 */
package com.ralnoro.solutions.hcm.publicapi.beans;

/**
 * One attribute of an employee's profile (a header attribute, a category attribute or an
 * external action): its name, its label and its value.
 */
public class GenericBean
{
   private String name;

   private String label;

   private String value;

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

   public String getValue()
   {
      return value;
   }

   public void setValue(String value)
   {
      this.value = value;
   }
}
