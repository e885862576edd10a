/*
 * Holds one measure's id, name, description, category, last-modified date and directive as a
 * mutable bean with getters and setters. The name and date setters reject null by throwing an
 * InvalidParameterException, with its message taken from the core module's resource strings. The
 * other setters store any value. The session constructor resets fields through clearDataMembers,
 * while the no-argument constructor leaves the Java defaults. The date can also be read as a
 * formatted string through Utility.
 */
package com.ralnoro.solutions.spm.core.kpi;

import com.ralnoro.solutions.spm.core.EnumCoreModule;
import com.ralnoro.solutions.spm.core.ResourceMgr;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.security.InvalidParameterException;
import java.util.Date;
import java.util.List;

/**
 * Bean class that defines the attributes of measures belonging to a KPI.
 * 
 */
public class DTOMeasure
{
   /**
    * Zero until setId is called, and setId stores any int without a range check.
    */
   private int m_Id;
   private String m_Name;
   private String m_Description;
   private String m_Category;
   private Date m_LastModifiedDate;
   private String m_Directive;

   /**
    * Constructs a measure.
    * <p>
    * <pre>
    * @post This instance is empty.
    * </pre>
    */
   public DTOMeasure()
   {
      
   }

   /**
    * Constructs a measure.
    * <p>
    * <pre>
    * @pre The sessionId refers to a logged in user.
    * @post This instance is initialized to default values.
    * </pre>
    * @param sessionId originator
    */
   public DTOMeasure(String sessionId )
   {
      clearDataMembers();
   }
   
   public int getId()
   {
      return m_Id;
   }
   
   public void setId(int id)
   {
      m_Id = id;
   }

   public String getName()
   {
      return m_Name;
   }

   /**
    * Sets name of the KPI.
    * <p>
    * <pre>
    * @pre An alpha-numeric string
    * @post The name is set.
    * </pre>
    * @param str The name of this KPI.
    */
   public void setName(String str)
   {
      // Only null is rejected here. An empty or non-alphanumeric string is stored as given.
      if (null == str)
      {
         throw new InvalidParameterException(ResourceMgr.getResourceString(
               EnumCoreModule.CORE, "invalidName.ex.txt"));
      }

      m_Name = str;
   }

   public String getDescription()
   {
      return m_Description;
   }

   public void setDescription(String str)
   {
      m_Description = str;
   }

   public String getCategory()
   {
      return m_Category;
   }

   public void setCategory(String str)
   {
      m_Category = str;
   }
   
   /**
    * Returns the last date when this KPI was modified.
    * <p>
    * <pre>
    * @post Result may be null.
    * </pre>
    * 
    * @return the last date when this KPI was modified.
    */
   public Date getLastModifiedDate()
   {
      return m_LastModifiedDate;
   }

   /**
    * Returns the last date when this KPI was modified.
    * <p>
    * <pre>
    * @post Result may be null.
    * </pre>
    * 
    * @return the last date when this KPI was modified as a string.
    */
   public String getLastModifiedDateStr()
   {
      // Formatting is left to Utility.dateToString. The field is null until setLastModifiedDate
      // runs.
      return Utility.dateToString(m_LastModifiedDate);
   }

   /**
    * Sets the last modified date of the KPI.
    * <p>
    * <pre>
    * @pre A valid date.
    * @post The date is set.
    * </pre>
    * @param date
    */
   public void setLastModifiedDate(java.util.Date date)
   {
      // Because null is rejected, a date that has been set cannot be cleared through this setter.
      // Only clearDataMembers sets it back to null.
      if (null == date)
      {
         throw new InvalidParameterException(ResourceMgr.getResourceString(
               EnumCoreModule.CORE, "invalidDate.ex.txt"));
      }

      m_LastModifiedDate = date;
   }

   public String getDirective()
   {
      return m_Directive;
   }

   public void setDirective(String str)
   {
      m_Directive = str;
   }
   
   /**
    * Validates this object in the context of the enclosed framework.
    * <p>
    * <pre>
    * @pre This instance is initialized completely.
    * @post None.
    * </pre>
    * 
    * @throws Exception
    *             upon any validation error.
    */
   protected List internalValidate() throws Exception
   {
      return null;
   }

   // private methods

   private void clearDataMembers()
   {
      // Called only from the session constructor, where these fields already hold Java defaults.
      // The result therefore matches a fresh no-argument instance: id 0 and null references.
      m_Id = 0;
      m_Name = null;
      m_Description = null;
      m_LastModifiedDate = null;
      m_Directive = null;
   }
}
