package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.impl.AbstractComplexPersistableObject;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.Document;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.TextStore;
import com.ralnoro.util.UsageVersion;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.undo.AbstractUndoableEdit;

/**
 * A template document that keeps a template name as an option and its content as text in a
 * role-tagged text store; columns and table attributes are held only in memory and are not saved
 * by saveToOMR.
 */
public class ITUserDefinedTemplate extends AbstractComplexPersistableObject
{
   public static final String ITUSERDEFINEDTEMPLATE_PUBLICTYPE = "ITUserDefinedTemplate";
   
   public static final String TEXT_ROLE = "UserDefinedTemplate";

   /** The current architecture version. */
   public static final UsageVersion CURRENT_VERSION = new UsageVersion(1, 0);

   // Extension attribute names.
   public static final String USER_DEFINED_TEMPLATE = "UserDefinedTemplate";
   
   /**
    * This event name is a private instance field, unlike TEMPLATE_CHANGED, so listeners outside
    * the class cannot refer to it by constant.
    */
   private String STOREDTEXT_CHANGED = "ITUserDefinedTemplate:StoredTextChanged";
   public static final String TEMPLATE_CHANGED = "TemplateTable:UserDefinedTemplateChanged";
   
   /** The user defined template saved as an option. */
   private String m_sUserDefinedTemplate = "";

   /** The stored text. */
   private String m_sStoredText = null;
   
   /** The columns of this template table. */
   private List m_lTableColumns = null;
   
   private HashMap m_tableAttributes = new HashMap();
   
   public ITUserDefinedTemplate(String sID, IModel aModel)
   {
      super(sID, aModel);
      m_lTableColumns = new ArrayList();
   }
   
   /**
    * Loads this instance from its XML format.
    */
   public void loadFromXML() throws Exception
   {
      try {
         // The importer is built only for its side effects on this template; any failure is
         // printed and rethrown as a general exception with a fixed message.
         new ITUserDefinedTemplateImporter(this);
      }
      catch (Exception e) {
         e.printStackTrace();
         throw new Exception("Unable to load the Aggregation Template from the text store ");
      }
   }
   
   /*
    * (non-Javadoc)
    * @see com.ralnoro.etl.models.impl.AbstractPersistableObject#saveToOMR(com.ralnoro.etl.models.impl.OMRAdapter)
    */
   public void saveToOMR(OMRAdapter omr) throws MdException, RemoteException
   {
      // Unchanged templates skip every remote call.
      if (!isChanged()) {
         return;
      }
      super.saveToOMR(omr);
      Document mdoDocument = (Document) omr.acquireOMRObject(this);
      
      // Save the UserDefinedTemplate type.
      if (m_sUserDefinedTemplate != null && m_sUserDefinedTemplate.length() > 0) {
         saveStringOptionToOMR(omr, USER_DEFINED_TEMPLATE, m_sUserDefinedTemplate);
      }
      
      // Handle the text store associatiation
      if (m_sStoredText != null) {
         AssociationList mdoNotes = mdoDocument.getNotes(false);
         TextStore mdoTextStore = null;

         // Create a stored text association if one does not exist
         if (mdoNotes.size() == 0) {
            String aTextStoreName = getName() + "TextStore";
            String aReposID = mdoDocument.getRepositoryID();
            mdoTextStore = ITMSDataUtil.createTextStore(omr, aTextStoreName, aReposID);
         }
         else {
            mdoTextStore = (TextStore) mdoNotes.get(0);
         }

         mdoTextStore.setStoredText(m_sStoredText);
         // The role is set on every save so that loadFromOMR, which checks the role, accepts the
         // text again later.
         mdoTextStore.setTextRole(TEXT_ROLE);
         mdoNotes.add(mdoTextStore);
      }
      
      setChanged(false);
   }
   
 /*
  * (non-Javadoc)
  * @see com.ralnoro.etl.models.impl.AbstractPersistableObject#loadFromOMR(com.ralnoro.etl.models.impl.OMRAdapter)
  */
 public void loadFromOMR(OMRAdapter omr) throws MdException, RemoteException
 {
    super.loadFromOMR(omr);
    Document mdoDocument = (Document) omr.acquireOMRObject(this);
    
    // The current value is passed as the default, so a missing option leaves the in-memory
    // template name unchanged.
    m_sUserDefinedTemplate = loadStringOptionFromOMR(omr, USER_DEFINED_TEMPLATE, m_sUserDefinedTemplate);
    
    // Get the stored text.
    AssociationList mdoNotes = mdoDocument.getNotes(false);
    if (mdoNotes != null && mdoNotes.size() > 0) {
       TextStore mdoTextStore = (TextStore) mdoNotes.get(0);
       // Text from a first note with another role is ignored; a null role throws here.
       if(mdoTextStore.getTextRole().equals(TEXT_ROLE)){
          m_sStoredText = mdoTextStore.getStoredText();
       }
    }
 }
 
 /**
  * Returns the template name, which is never null because the field starts empty and the setter
  * rejects null.
  */
 public String getUserDefinedTemplate()
 {
    return m_sUserDefinedTemplate;
 }

 /**
  * Sets the user defined template of this object.
  * 
  * @param aUserDefinedTemplate The new user defined template.
  */
 public void setUserDefinedTemplate(String aUserDefinedTemplate)
 {
    if (aUserDefinedTemplate == null) {
       throw new IllegalArgumentException("Invalid template. The template argument can not be null");
    }

    // The comparison ignores case, so a change only in letter case is dropped without an event or
    // undo edit.
    if (m_sUserDefinedTemplate.equalsIgnoreCase(aUserDefinedTemplate)) {
       return;
    }

    if (isUndoSupported()) {
       undoableEditHappened(new SetAggregationTypeUndoable(m_sUserDefinedTemplate, aUserDefinedTemplate));
    }
    m_sUserDefinedTemplate = aUserDefinedTemplate;
    fireModelChangedEvent(TEMPLATE_CHANGED, null);
 }
 
 /**
  * Sets the stored text.
  * 
  * @param aStoredText - The stored text.
  */
 public void setStoredText(String aStoredText)
 {
    if (aStoredText == null) {
       throw new IllegalArgumentException("Illegal stored text. Stored text can not be null.");
    }

    if (aStoredText.equals(m_sStoredText)) {
       return;
    }

    // Support undo/redo operations
    if (isUndoSupported()) {
       // The old value captured here may be null; undoing back to it restores null directly
       // because the setter rejects null.
       undoableEditHappened(new SetStoredTextUndoable(m_sStoredText, aStoredText));
    }

    m_sStoredText = aStoredText;
    fireModelChangedEvent(STOREDTEXT_CHANGED, null);
 }
 
 /**
  * Returns the stored text.
  * 
  * @return The stored text.
  */
 public String getStoredText()
 {
    return m_sStoredText;
 }
 
 /**
  * Returns the publicType.
  * 
  * @return The publicType, ITUserDefinedTemplate.
  */
 public String getPublicType()
 {
    return ITUSERDEFINEDTEMPLATE_PUBLICTYPE;
 }

 /**
  * Returns the OMR type, Document.
  * 
  * @return Document
  */
 public String getOMRType()
 {
    return "Document";
 }

 /**
  * Returns the current architecture version
  * 
  * @return Returns the version, 1.0.
  */
 public UsageVersion getArchitectureVersionNumber()
 {
    return CURRENT_VERSION;
 }
 
 /**
  * Removes all columns in this table.
  */
 protected void clearColumns()
 {
    m_lTableColumns.clear();
 }
 
 /**
  * Adds the specified column to this table.
  * 
  * @param aColumn The column to add.
  */
 public void addColumn(TemplateColumn aColumn)
 {
     // Columns are kept in insertion order and duplicates are allowed.
     m_lTableColumns.add(aColumn);
 }

 /**
  * Returns the column collection, a java.util.List instance.
  * 
  * @return A java.util.List instance.
  */
 public List getColumns()
 {
    // The list itself is returned, so callers that change it change the template's columns
    // directly.
    return m_lTableColumns;
 }
 
 /**
  * Sets an attribute on a TemplateTable
  * 
  * @param key The key for the table attribute
  * @param value the value for the key
  */
 public void setTableAttribute(String key, String value)
 {
    // A repeated key replaces the earlier value; the attributes are held only in memory.
    m_tableAttributes.put(key,value);
 }
 
 /**
  * Returns the value for the table attribute
  * 
  * @param key the name of the attribute to retrieve
  * @return The value for the key attribute.
  */
 public String getTableAttribute(String key)
 {
    return (String)m_tableAttributes.get(key);
 }

/**
 * A class supporting undoable user defined template change operations. The methods you are looking for
 * are called from the containing class when the user defined template was changed. UNDO resets the
 * template to it's state prior to the change, and REDO re-applies the new value.
 */
private class SetAggregationTypeUndoable extends AbstractUndoableEdit
{
    /** The old type. */
    private String m_typeOld;

    /** The new type. */
    private String m_typeNew;

    /**
     * Initializes an undoable change operation with the before and after type value.
     * 
     * @param aTypeOld The type before the change.
     * @param aTypeNew The type after the change.
     */
    public SetAggregationTypeUndoable(String aTypeOld, String aTypeNew)
    {
       m_typeOld = aTypeOld;
       m_typeNew = aTypeNew;
    }

    /*
     * (non-Javadoc)
     * @see javax.swing.undo.AbstractUndoableEdit#undo()
     */
    public void undo()
    {
       super.undo();
       // Undo goes through the public setter, so it fires TEMPLATE_CHANGED and may record a
       // further edit.
       setUserDefinedTemplate(m_typeOld);
    }

    /*
     * (non-Javadoc)
     * @see javax.swing.undo.AbstractUndoableEdit#redo()
     */
    public void redo()
    {
       super.redo();
       setUserDefinedTemplate(m_typeNew);
    }
 }

/**
 * A class supporting undoable stored text change operations. The methods you are looking for
 * are called from the containing class when the stored text is changed. UNDO resets the text to
 * its state prior to the change, and REDO re-applies the new value.
 */
private class SetStoredTextUndoable extends AbstractUndoableEdit
{
   /** The stored text before the change. */
   private String m_sOldStoredText;

   /** The stored text after the change. */
   private String m_sNewStoredText;

   /**
    * Initializes an undoable stored text change operation with the before and after texts.
    * 
    * @param sOldStoredText The stored text before the change.
    * @param sNewStoredText The stored text after the change.
    */
   public SetStoredTextUndoable(String sOldStoredText, String sNewStoredText)
   {
      m_sOldStoredText = sOldStoredText;
      m_sNewStoredText = sNewStoredText;
   }

   /*
    * (non-Javadoc)
    * @see javax.swing.undo.AbstractUndoableEdit#undo()
    */
   public void undo()
   {
      super.undo();
      if (m_sOldStoredText == null) {
         m_sStoredText = null;
         fireModelChangedEvent(STOREDTEXT_CHANGED, null);
      }
      else {
         setStoredText(m_sOldStoredText);
      }
   }

   /*
    * (non-Javadoc)
    * @see javax.swing.undo.AbstractUndoableEdit#redo()
    */
   public void redo()
   {
      super.redo();
      setStoredText(m_sNewStoredText);
   }
}
}
