package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.data.impl.BaseDocument;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.other.IExtendedAttribute;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.Document;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.TextStore;
import com.ralnoro.util.UsageVersion;

import java.rmi.RemoteException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.swing.undo.AbstractUndoableEdit;

/**
 * The base persistable object for information related to an IT Management reports. 
 */
public class ITReportDefinition extends BaseDocument
{
   /** The OMR public type. */
   public static final String REPORTDEFINITION_PUBLICTYPE = "ITReportDefinition";

   /** The current architecture version. */
   public static final UsageVersion CURRENT_VERSION = new UsageVersion(1, 0);

   /** The current Data Model version. */
   public static final String CURRENT_DATA_MODEL_VERSION = "303000";
   
   // Names of report author values
   /** Standard SAS IT Management content is supplied by SAS. */
   public static final String SUPPLIED = "Supplied";

   // Public report definition extension names.
   public static final String REPORT_AUTHOR = "ReportAuthor";
   public static final String BASE_PATH = "BasePath";
   public static final String DATA_PATH = "DataPath";
   public static final String DATA_SOURCE = "DataSource";
   public static final String DOMAIN_CATEGORIES = "DomainCategories";
   public static final String REPORT_CATEGORIES = "ReportCategories";
   public static final String KEYWORDS = "Keywords";
   public static final String TIME_PERIOD = "TimePeriod";
   public static final String PROJECT = "Project";
   public static final String PROCESS_FLOW = "ProcessFlow";
   public static final String GALLERY_TASK = "GalleryTask";
   public static final String AGING = "Aging";
   public static final String DOMAIN_CATEGORY = "DomainCategory";
   public static final String DOMAIN_SUBCATEGORY = "DomainSubcategory";
   public static final String SCHEDULE_FREQUENCY = "ScheduleFrequency";
   public static final String EXPIRE_AFTER = "ExpireAfter";

   /** Name of the extension role used to store the IT Management Data Model version. */
   public static final String DATA_MODEL_VERSION = "DataModelVersion";

   /** The report contents changed event. */
   public static final String STOREDTEXT_CHANGED = "ITReportDefinition:StoredTextChanged";

   /**
    * Stored Text - Text entered by the user to describe this ReportDefinition object. Text is used
    * by programs in the software or a program that prints paper reports
    */
   private String m_sStoredText = null;

   /**
    * The IT Management Data Model version supported by the report
    */
   private String m_sDataModelVersion = null;

   /** The steps this report depends on. */
   private HashSet m_Steps = null;

   /**
    * Standard constructor. Accepts a publicID and a model instance.
    * 
    * @param sID The public ID for this ITReportDefinition instance.
    * @param aModel The model that contains this ITReportDefinition instance.
    */
   public ITReportDefinition(String sID, IModel aModel)
   {
      super(sID, aModel);
   }

   /*
    * (non-Javadoc)
    * @see com.ralnoro.etl.models.impl.AbstractPersistableObject#saveToOMR(com.ralnoro.etl.models.impl.OMRAdapter)
    */
   @Override
   public void saveToOMR(OMRAdapter omr) throws MdException, RemoteException
   {
      // Unchanged definitions skip every remote call, so nothing below runs unless a setter or the
      // base class has marked the object changed.
      if (!isChanged()) 
      {
         return;
      }
      
      super.saveToOMR(omr);
      // The base save runs first so the metadata object exists and carries the inherited
      // attributes before the notes, objects and options below are attached to it.
      Document mdoDocument = (Document) omr.acquireOMRObject(this);

      // Handle the text store associatiation
      if (m_sStoredText != null) {
         // Only the first note is treated as the stored text; any further notes on the document
         // are left as they are.
         AssociationList mdoNotes = mdoDocument.getNotes(false);
         TextStore mdoTextStore = null;

         // Create a stored text association if one does not exist
         if (mdoNotes.size() == 0) {
            // A new text store is named after the report, so a report named "Weekly" gets a store
            // named "WeeklyTextStore" in the same repository as the document.
            String aTextStoreName = getName() + "TextStore";
            String aReposID = mdoDocument.getRepositoryID();
            mdoTextStore = ITMSDataUtil.createTextStore(omr, aTextStoreName, aReposID);
         }
         else {
            mdoTextStore = (TextStore) mdoNotes.get(0);
         }

         mdoTextStore.setStoredText(m_sStoredText);
         // The store is added to the notes whether it is new or was already the first note.
         mdoNotes.add(mdoTextStore);
      }
      // Save the depending steps
      AssociationList steps = mdoDocument.getObjects();
      // The association list is cleared and refilled, so the saved steps always mirror m_Steps
      // exactly rather than being merged with what the repository held.
      steps.clear();
      if (m_Steps != null) {
         steps.addAll(m_Steps);
      }
      mdoDocument.setObjects(steps);

      // Save IT Management Data Model version
      super.saveStringOptionToOMR(omr, DATA_MODEL_VERSION, m_sDataModelVersion);

      // The changed flag is reset only after every part has been written; if any remote call
      // throws, the object stays changed and the next save writes it again.
      setChanged(false);
   }

   /*
    * (non-Javadoc)
    * @see com.ralnoro.etl.models.impl.AbstractPersistableObject#loadFromOMR(com.ralnoro.etl.models.impl.OMRAdapter)
    */
   @SuppressWarnings("unchecked")
   @Override
   public void loadFromOMR(OMRAdapter omr) throws MdException, RemoteException
   {
      // The base load runs first so the inherited attributes, including the name, are in place
      // before the notes and steps are read.
      super.loadFromOMR(omr);

      Document mdoDocument = (Document) omr.acquireOMRObject(this);
      AssociationList mdoNotes = mdoDocument.getNotes(false);
      // With no notes the stored text keeps whatever value it had before the load, which may be
      // null.
      if (mdoNotes != null && mdoNotes.size() > 0) {
         TextStore mdoTextStore = (TextStore) mdoNotes.get(0);
         m_sStoredText = mdoTextStore.getStoredText();
      }
      
      AssociationList mdoSteps = mdoDocument.getObjects();
      
      // m_Steps is replaced on every load, never merged, and is always non-null afterwards, even
      // when the document has no associated objects.
      m_Steps = new HashSet();
      if (mdoSteps != null && mdoSteps.size() > 0)
      {
         m_Steps.addAll(mdoSteps);
      }
      
      // Load IT Management Data Model version
      m_sDataModelVersion = loadStringOptionFromOMR(omr, DATA_MODEL_VERSION, "");
   }
   
   /**
    * Returns true if the report is in use and should not be deleted. The report is considered in-use
    * if one or more steps refer to this report.
    *
    * @return True if the report is in use, or false if it's not.
    */
   public boolean isInUse() {

      // m_Steps is null until the first load, so a definition that has never been loaded counts as
      // not in use.
      if (m_Steps!= null && m_Steps.size() > 0)
         return true;
      else
         return false;
   }

   /**
    * Returns the version of the IT Management Data Model supported by this report.
    * 
    * @return The version of the IT Management Data Model supported by this report.
    */
   public String getDataModelVersion()
   {
      return m_sDataModelVersion;
   }

   /**
    * Sets the version of the IT Management Data Model supported by this report.
    * 
    * @param version the version of the IT Management Data Model supported by this report.
    */
   public void setDataModelVersion(String version)
   {
      m_sDataModelVersion = version;
   }

   /**
    * Sets the stored text.
    * 
    * @param aStoredText - The stored text.
    */
   public void setStoredText(String aStoredText)
   {
      // Null is rejected here; an undo back to the null initial value is applied without this
      // setter.
      if (aStoredText == null) {
         throw new IllegalArgumentException("Illegal stored text. Stored text can not be null.");
      }

      // Setting the same text again records no undo edit and fires no event.
      if (aStoredText.equals(m_sStoredText)) {
         return;
      }

      // Support undo/redo operations
      if (isUndoSupported()) {
         // The edit is recorded before the field changes, so it captures the old value.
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
    * Saves the report author value.
    * 
    * @param aReportAuthor The report author name.
    */
   public void setReportAuthor(String aReportAuthor)
   {
      if (aReportAuthor == null) {
         throw new IllegalArgumentException("Invalid report author. The Report Author"
               + " argument can not be null");
      }

      setExtension(REPORT_AUTHOR, aReportAuthor);
   }

   /**
    * Returns the report author name.
    * 
    * @return The report author name.
    */
   public String getReportAuthor()
   {
      return getExtension(REPORT_AUTHOR);
   }

   /**
    * Returns true if this report was supplied by SAS.
    * 
    * @return True if this report was supplied by SAS, and false otherwise.
    */
   public boolean isSupplied()
   {
      String reportAuthor = getReportAuthor();

      // The comparison ignores case and surrounding blanks, so " supplied " also counts as
      // supplied.
      if (reportAuthor != null && reportAuthor.length() > 0
            && SUPPLIED.equalsIgnoreCase(reportAuthor.trim())) {
         return true;
      }
      else {
         return false;
      }
   }

   /**
    * Checks whether the current report was built with the current data model version.
    *  
    * @return True if this report was built with the current data model version, and false otherwise.
    */
   public boolean isCurrentDataModelVersion()
   {
      if (CURRENT_DATA_MODEL_VERSION.equals(getDataModelVersion())) {
         return true;
      }
      else {
         return false;
      }
   }
   
   /**
    * Saves the data path value.
    * 
    * @param aDataPath The data path.
    */
   public void setDataPath(String aDataPath)
   {
      if (aDataPath == null) {
         // The message names the base path, but the check guards the data path argument.
         throw new IllegalArgumentException("Invalid base path. The Base Path" + " argument can not be null");
      }

      setExtension(DATA_PATH, aDataPath);
   }

   /**
    * Returns the data path.
    * 
    * @return The data path.
    */
   public String getDataPath()
   {
      return getExtension(DATA_PATH);
   }

   /**
    * Saves data source value. The value could be a table name or a middleware dataset.
    * 
    * @param aDataSource The data source name.
    */
   public void setDataSource(String aDataSource)
   {
      if (aDataSource == null) {
         throw new IllegalArgumentException("Invalid data source. The Data Source" + " argument can not be null");
      }

      setExtension(DATA_SOURCE, aDataSource);
   }

   /**
    * Returns the data source value; the value could be a table name or a middleware dataset.
    * 
    * @return The data source name.
    */
   public String getDataSource()
   {
      return getExtension(DATA_SOURCE);
   }

   /**
    * Saves domain category value.
    * 
    * @param theDomainCategories A domain category to use for this report.
    */
   public void setDomainCategories(String theDomainCategories) {

      if (theDomainCategories == null) {
         throw new IllegalArgumentException("Invalid domain categories. The domain categories" + " argument can not be null");
      }

      setExtension(DOMAIN_CATEGORIES, theDomainCategories);
   }

   /**
    * Returns the domain category value.
    * 
    * @return The domain categories for this report.
    */
   public String getDomainCategories()
   {
      return getExtension(DOMAIN_CATEGORIES);
   }
   
   /**
    * Saves report category value.
    * 
    * @param theReportCategories A report category to set for this report.
    */
   public void setReportCategories(String theReportCategories) {

      if (theReportCategories == null) {
         throw new IllegalArgumentException("Invalid report categories. The report categories" + " argument can not be null");
      }

      setExtension(REPORT_CATEGORIES, theReportCategories);
   }

   /**
    * Returns the report category value.
    * 
    * @return The report categories for this report.
    */
   public String getReportCategories()
   {
      return getExtension(REPORT_CATEGORIES);
   }

   /**
    * Saves the keywords value.
    * 
    * @param theKeywords Report keywords.
    */
   public void setKeywords(String theKeywords) {

      if (theKeywords == null) {
         throw new IllegalArgumentException("Invalid keywords. The keywords argument can not be null");
      }

      setExtension(KEYWORDS, theKeywords);
   }

   /**
    * Returns the keywords for this report.
    * 
    * @return The keywords.
    */
   public String getKeywords()
   {
      return getExtension(KEYWORDS);
   }

   /**
    * Saves the report time period.
    * 
    * @param theTimePeriod The time periods for this report.
    */
   public void setTimePeriod(String theTimePeriod) {

      if (theTimePeriod == null) {
         throw new IllegalArgumentException("Invalid time period. The time periods argument can not be null");
      }

      setExtension(TIME_PERIOD, theTimePeriod);
   }

   /**
    * Returns the time period.
    * 
    * @return The time period.
    */
   public String getTimePeriod()
   {
      return getExtension(TIME_PERIOD);
   }

   /**
    * Saves the project.
    * 
    * @param aProject The project.
    */
   public void setProject(String aProject) {

      if (aProject == null) {
         throw new IllegalArgumentException("Invalid project. The project argument can not be null");
      }

      setExtension(PROJECT, aProject);
   }

   /**
    * Returns the project.
    * 
    * @return The project.
    */
   public String getProject()
   {
      return getExtension(PROJECT);
   }
   
   /**
    * Saves the process flow.
    * 
    * @param aProcessFlow The process flow associated with this report.
    */
   public void setProcessFlow(String aProcessFlow) {

      if (aProcessFlow == null) {
         throw new IllegalArgumentException("Invalid process flow. The process argument can not be null");
      }

      setExtension(PROCESS_FLOW, aProcessFlow);
   }

   /**
    * Returns the process flow.
    * 
    * @return The process flow.
    */
   public String getProcessFlow()
   {
      return getExtension(PROCESS_FLOW);
   }
   
   /**
    * Saves gallery task.
    * 
    * @param aGalleryTask The Gallery task.
    */
   public void setGalleryTask(String aGalleryTask) {

      if (aGalleryTask == null) {
         throw new IllegalArgumentException("Invalid gallery task. The gallery task argument can not be null");
      }

      setExtension(GALLERY_TASK, aGalleryTask);
   }

   /**
    * Returns gallery task.
    * 
    * @return The Gallery task.
    */
   public String getGalleryTask()
   {
      return getExtension(GALLERY_TASK);
   }
   

   /**
    * Stores the aging value as an extension; null is rejected like the other extension setters.
    */
   public void setAging(String aAging) {

      if (aAging == null) {
         throw new IllegalArgumentException("Invalid aging. The aging argument can not be null");
      }

      setExtension(AGING, aAging);
   }

   /**
    * Returns the aging.
    * 
    * @return The aging.
    */
   public String getAging()
   {
      return getExtension(AGING);
   }

   /**
    * Sets an extension value on this definition. The method either replaces the existing value or creates a new one.
    * 
    * @param aExtensionName One of the standard established extension names.
    * @param aExtensionValue Value for the extension.
    */
   public void setExtension(String aExtensionName, String aExtensionValue)
   {
      // Names must match the constants exactly, including case; BASE_PATH, DOMAIN_CATEGORY,
      // DOMAIN_SUBCATEGORY, SCHEDULE_FREQUENCY and EXPIRE_AFTER are not accepted here.
      if (!isValidExtensionName(aExtensionName)) {
         throw new IllegalArgumentException(aExtensionName + " is not a valid extension name."
               + " Valid extension names are REPORT_AUTHOR, DATA_PATH, DATA_SOURCE, DOMAIN_CATEGORIES, REPORT_CATEGORIES,"
               + " KEYWORDS, TIME_PERIOD, PROJECT, PROCESS_FLOW, GALLERY_TASK and AGING");
      }

      // All attribute changes below are grouped into one compound undo step, and the finally block
      // always closes the group even when an exception escapes.
      startCompoundUndoable();
      try {
         IExtendedAttribute aExtension = null;
         List extensionList = getExtendedAttributesList();

         // If the specified extension exists, update the name and value.
         Iterator iterator = extensionList.iterator();
         // The loop does not stop at the first match, so every attribute whose name matches
         // case-insensitively receives the new value.
         while (iterator.hasNext()) {
            IExtendedAttribute extension = (IExtendedAttribute) iterator.next();
            if (extension.getName().equalsIgnoreCase(aExtensionName) ) {
               aExtension = extension;
               aExtension.setValue(aExtensionValue);
            }
         }

         // Create the extended attribute and add to the ReportDefinition object.
         if (aExtension == null) {
            // A new attribute is created only when no existing attribute matched, so repeated
            // calls with the same name update a single attribute rather than adding another.
            aExtension = getModel().getObjectFactory().createNewExtendedAttribute(getID());
            aExtension.setName(aExtensionName);
            aExtension.setValue(aExtensionValue);

            extensionList.add(aExtension);
         }
      }
      finally {
         endCompoundUndoable();
      }
   }

   /**
    * Returns any report definition extension values.
    * 
    * @param aExtensionName One of the standard established extension names.
    * @return The extension value.
    */
   public String getExtension(String aExtensionName)
   {
      // Reads are held to the same name list as writes, so an unlisted name throws rather than
      // returning null.
      if (!isValidExtensionName(aExtensionName)) {
         throw new IllegalArgumentException(aExtensionName + " is not a valid extension name."
               + " Valid extension names are REPORT_AUTHOR, DATA_PATH, DATA_SOURCE, DOMAIN_CATEGORIES, REPORT_CATEGORIES,"
               + " KEYWORDS, TIME_PERIOD, PROJECT, PROCESS_FLOW, GALLERY_TASK and AGING");
      }

      IExtendedAttribute[] attributes = getExtendedAttributes();
      for (int i = 0; i < attributes.length; i++) {
         // The first attribute that matches case-insensitively wins; null means the extension has
         // never been set.
         if (aExtensionName.equalsIgnoreCase(attributes[i].getName())) {
            return attributes[i].getValue();
         }
      }

      return null;
   }

   /**
    * Checks whether the name is a valid ReportDefinition extension.
    *
    * @param aExtensionName ReportDefinition extension name we want to verify.
    * @return True for valid ReportDefinition extensions and false for invalid ones.
    */
   protected boolean isValidExtensionName(String aExtensionName) {
      // Comparison is case-sensitive and throws on a null name.
      if (aExtensionName.equals(REPORT_AUTHOR) || aExtensionName.equals(DATA_PATH) ||
            aExtensionName.equals(DATA_SOURCE) || aExtensionName.equals(DOMAIN_CATEGORIES) || aExtensionName.equals(REPORT_CATEGORIES) ||
            aExtensionName.equals(KEYWORDS) || aExtensionName.equals(TIME_PERIOD) || aExtensionName.equals(PROJECT) || 
            aExtensionName.equals(PROCESS_FLOW) || aExtensionName.equals(GALLERY_TASK) || aExtensionName.equals(AGING)) {
         return true;
      }
      else {
         return false;
      }

   }

   /**
    * Returns the publicType.
    * 
    * @return The publicType, ITReportDefinition.
    */
   public String getPublicType()
   {
      return REPORTDEFINITION_PUBLICTYPE;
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
    * Returns the current architecture version.
    * 
    * @return Returns the version, 1.0.
    */
   public UsageVersion getArchitectureVersionNumber()
   {
      return CURRENT_VERSION;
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
         // Undo and redo go back through the public setter, so they fire the change event, and
         // with undo support on they may record a further edit. An undo to a null value is
         // applied directly, since the setter rejects null.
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
