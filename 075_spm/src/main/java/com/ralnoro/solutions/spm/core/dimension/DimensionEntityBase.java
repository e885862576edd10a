/*
 * Base for dimension entities. The id, code, name and description are set once in the constructor,
 * and the private fields are exposed only through getters, with no setters.
 */
package com.ralnoro.solutions.spm.core.dimension;

import java.io.Serializable;

public abstract class DimensionEntityBase implements Serializable
{
   private int _id;
   private String _code;
   private String _name;
   private String _description;

   public DimensionEntityBase(int id, String code, String name,
         String description)
   {
      _id = id;
      _code = code;
      _name = name;
      _description = description;
   }
   
   public int getId()
   {
      return _id;
   }
   
   public String getCode()
   {
      return _code;
   }
   
   public String getName()
   {
      return _name;
   }
   
   public String getDescription()
   {
      return _description;
   }
   
   /**
    * The code is left out of this text. For example, a Dimension with id 3 prints its class name
    * followed by id=3, its name and its description.
    */
   public String toString()
   {
      return 
         getClass().getName() +
         " id=" + getId() + 
         " name=" + getName() + 
         " description=" + getDescription() + 
         "";
   }
}
