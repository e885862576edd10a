/*
 * Keeps a formula's text and a supplied flag, and mirrors them to an OMR Document. The setters
 * record undoable edits and fire model-change events. saveToOMR writes the text into the
 * Document's first TextStore note, creating one if there is none, and adds or strips the Supplied
 * keyword. loadFromOMR reads both values back, and both methods end by clearing the changed flag.
 */
package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.impl.AbstractComplexPersistableObject;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.Document;
import com.ralnoro.metadata.remote.Keyword;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.TextStore;
import com.ralnoro.util.UsageVersion;

import java.rmi.RemoteException;
import java.util.Iterator;

import javax.swing.undo.AbstractUndoableEdit;

/**
 * Represents a formula Document in the OMR
 */
public class ITFormula extends AbstractComplexPersistableObject {

   // static singleton instance of the architecture version
   public static final UsageVersion CURRENT_VERSION = new UsageVersion(1, 0);

   /**
    * Public type that ITMSExpression matches, case-insensitively, when it picks a formula out of a
    * TextStore's prototypes.
    */
   public static final String FORMULA_PUBLICTYPE = "ITFormula";
   public static final String SUPPLIED = "Supplied";
   public static final String TEXT_ROLE = "ITFormula";
   public static final String TEXT_TYPE = "SAS";

   /**
    * Property names passed to fireModelChangedEvent so that listeners can tell which value
    * changed.
    */
   public static final String STORED_TEXT_CHANGED = "Formula:StoredTextChanged";
   public static final String IS_SUPPLIED_CHANGED = "Formula:IsSuppliedChanged";

   /**
    * Starts as an empty string, and setStoredText rejects null, so edits made through the setter
    * keep the text non-null.
    */
   private String m_sStoredText = "";
   private boolean m_bIsSupplied = false;

   /**
    * ITFormula constructor
    * 
    * @param sID
    * @param model
    */
   public ITFormula(String sID, IModel model) {
      super(sID, model);
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.ralnoro.etl.models.impl.AbstractComplexPersistableObject#saveToOMR(com.ralnoro.etl.models.impl.OMRAdapter)
    */
   public void saveToOMR(OMRAdapter omr) throws MdException, RemoteException {
      // Nothing is written for an unchanged formula, so an edit has to mark the object changed
      // before a save has any effect.
      if (!isChanged()) {
         return;
      }

      super.saveToOMR(omr);

      // The Document is fetched through the adapter for this object, and its role and type are set
      // again on each save.
      Document mdoDocument = (Document)omr.acquireOMRObject(this);
      mdoDocument.setTextRole(TEXT_ROLE);
      mdoDocument.setTextType(TEXT_TYPE);

      if (m_sStoredText != null) {
         AssociationList mdoNotes = mdoDocument.getNotes(false);

         // Reuse the formula's TextStore, or create one if there is none yet
         TextStore mdoTextStore = null;
         // With no notes yet, a store is created and named after the formula; a formula named
         // "Margin" gets "MarginTextStore".
         if (mdoNotes.size() == 0) {
            String aTextStoreName = this.getName() + "TextStore";
            String aReposID = mdoDocument.getRepositoryID();
            mdoTextStore = ITMSDataUtil.createTextStore(omr, aTextStoreName, aReposID);
         } else {
            // Only the first note is used, both here and in loadFromOMR, so any further notes are
            // ignored.
            mdoTextStore = (TextStore)mdoNotes.get(0);
         }
         mdoTextStore.setStoredText(m_sStoredText);
         mdoTextStore.setTextRole(TEXT_ROLE);
         mdoTextStore.setTextType(TEXT_TYPE);
         // Attaches the store to the Document's notes, whether it was just created or taken from
         // the list.
         mdoNotes.add(mdoTextStore);
      }

      // A false supplied flag removes any existing Supplied keyword.
      if (isSupplied()) {
         ITMSDataUtil.addKeywordTo(omr, mdoDocument, SUPPLIED);
      } else {
         // The keyword match is case-insensitive, so "supplied" and "SUPPLIED" are removed as
         // well.
         AssociationList mdoKeywords = mdoDocument.getKeywords();
         for (Iterator iterator = mdoKeywords.iterator(); iterator.hasNext();) {
            Keyword keyword = (Keyword)iterator.next();
            if (keyword.getName().equalsIgnoreCase(SUPPLIED)) {
               // Removal goes through the iterator, because changing the list directly during the
               // loop would break the iteration.
               iterator.remove();
            }
         }
      }

      // Cleared only after every OMR call has succeeded; an exception part way through leaves the
      // formula marked changed.
      setChanged(false);
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.ralnoro.etl.models.impl.AbstractComplexPersistableObject#loadFromOMR(com.ralnoro.etl.models.impl.OMRAdapter)
    */
   public void loadFromOMR(OMRAdapter omr) throws MdException, RemoteException {
      super.loadFromOMR(omr);

      Document mdoDocument = (Document)omr.acquireOMRObject(this);
      AssociationList mdoNotes = mdoDocument.getNotes(false);
      // A Document without notes keeps the current stored text instead of resetting it.
      if (mdoNotes != null && mdoNotes.size() > 0) {
         TextStore mdoTextStore = (TextStore)mdoNotes.get(0);
         m_sStoredText = mdoTextStore.getStoredText();
      }

      // Resets the flag first so that a Document with no Supplied keyword loads as false; going
      // through the setter means the change can fire an event and record an undo edit.
      setSupplied(false);
      AssociationList keywords = mdoDocument.getKeywords();
      for (Iterator iterator = keywords.iterator(); iterator.hasNext();) {
         Keyword keyword = (Keyword)iterator.next();
         if (keyword.getName().equalsIgnoreCase(SUPPLIED)) {
            setSupplied(true);
            // The first matching keyword is enough, and any duplicates are ignored.
            break;
         }
      }

      // Marks the freshly loaded state as saved, so saveToOMR skips it until it is edited.
      setChanged(false);
   }

   /**
    * Returns the stored text of this instance.
    * 
    * @return
    */
   public String getStoredText() {
      return m_sStoredText;
   }

   /**
    * Sets the stored text of this instance. Can not be set to null.
    * 
    * @param aStoredText
    */
   public void setStoredText(String aStoredText) {
      if (aStoredText == null) {
         throw new NullPointerException("Stored text can not be set to null");
      }

      // Setting the same text again records no undo edit and fires no event.
      if (aStoredText.equals(m_sStoredText)) {
         return;
      }

      // add undoable edit
      if (isUndoSupported()) {
         // The edit is recorded before the field is assigned, so it captures the old value that
         // undo will restore.
         undoableEditHappened(new SetStoredTextUndoable(m_sStoredText, aStoredText));
      }

      m_sStoredText = aStoredText;
      fireModelChangedEvent(STORED_TEXT_CHANGED, null);
   }

   /**
    * Returns true if this formula is supplied with the solution, false otherwise.
    * 
    * @return
    */
   public boolean isSupplied() {
      return m_bIsSupplied;
   }

   /**
    * Sets whether this ITFormula is a supplied or user formula. If state is not changed nothing happens.
    * 
    * @param aSupplied
    */
   public void setSupplied(boolean aSupplied) {
      // The same pattern as setStoredText: a no-op on an equal value, then an undo record,
      // assignment and event.
      if (aSupplied == m_bIsSupplied) {
         return;
      }

      if (isUndoSupported()) {
         undoableEditHappened(new SetIsSuppliedUndoable(m_bIsSupplied, aSupplied));
      }

      m_bIsSupplied = aSupplied;
      fireModelChangedEvent(IS_SUPPLIED_CHANGED, null);
   }

   private class SetStoredTextUndoable extends AbstractUndoableEdit {
      private String m_sStoredTextOld;
      private String m_sStoredTextNew;

      public SetStoredTextUndoable(String aStoredTextOld, String aStoredTextNew) {
         m_sStoredTextOld = aStoredTextOld;
         m_sStoredTextNew = aStoredTextNew;
      }

      /*
       * (non-Javadoc)
       * 
       * @see javax.swing.undo.AbstractUndoableEdit#undo()
       */
      public void undo() {
         // super.undo() enforces the AbstractUndoableEdit state and throws CannotUndoException if
         // this edit cannot be undone now.
         super.undo();
         // Restoring through the setter fires STORED_TEXT_CHANGED, so listeners see undo like any
         // other edit.
         setStoredText(m_sStoredTextOld);
      }

      /*
       * (non-Javadoc)
       * 
       * @see javax.swing.undo.AbstractUndoableEdit#redo()
       */
      public void redo() {
         super.redo();
         setStoredText(m_sStoredTextNew);
      }
   }

   /**
    * Undoes and redoes the supplied flag by calling setSupplied with the recorded old or new
    * value.
    */
   private class SetIsSuppliedUndoable extends AbstractUndoableEdit {

      private boolean m_bIsSuppliedOld;
      private boolean m_bIsSuppliedNew;

      public SetIsSuppliedUndoable(boolean aIsSuppliedOld, boolean aIsSuppliedNew) {
         m_bIsSuppliedOld = aIsSuppliedOld;
         m_bIsSuppliedNew = aIsSuppliedNew;
      }

      /*
       * (non-Javadoc)
       * @see javax.swing.undo.AbstractUndoableEdit#undo()
       */
      public void undo() {
         super.undo();
         setSupplied(m_bIsSuppliedOld);
      }

      /*
       * (non-Javadoc)
       * @see javax.swing.undo.AbstractUndoableEdit#redo()
       */
      public void redo() {
         super.redo();
         setSupplied(m_bIsSuppliedNew);
      }
   }

   /**
    * Returns the architecture version number.
    * 
    * @return
    */
   public UsageVersion getArchitectureVersionNumber() {
      return CURRENT_VERSION;
   }


   /* (non-Javadoc)
    * @see com.ralnoro.etl.models.impl.AbstractPersistableObject#getOMRType()
    */
   public String getOMRType() {
      // The OMR metadata type that backs this object; saveToOMR and loadFromOMR cast the acquired
      // object to Document.
      return "Document";
   }
   
   /*
    * (non-Javadoc)
    * 
    * @see com.ralnoro.etl.models.IPersistableObject#getPublicType()
    */
   public String getPublicType() {
      return FORMULA_PUBLICTYPE;
   }

   /*
    * (non-Javadoc)
    * 
    * @see java.lang.Object#toString()
    */
   public String toString() {
      // Shows the formula by its name, for example in lists that render entries with toString.
      return getName();
   }

}
