package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.impl.AbstractPersistableObject;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.Document;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.TextStore;

import java.rmi.RemoteException;
import java.util.Iterator;

import javax.swing.undo.AbstractUndoableEdit;

/**
 * ITMSExpression is a representation of a formula expression.  It holds the expression text and
 * optionally the formula the text was taken from.
 */
public class ITMSExpression extends AbstractPersistableObject {

   public static final String ITMS_EXPRESSION_NAME      = "ITMSExpression";
   public static final String ITMS_EXPRESSION_ROLE      = "ITMSExpressionRole";

   public static final String TEXT_CHANGED      = "ITMSExpression:TextChanged";
   public static final String FORMULA_ADDED     = "ITMSExpression:FormulaAdded";
   public static final String FORMULA_REMOVED   = "ITMSExpression:FormulaRemoved";


   private ColumnMapping m_ColumnMapping = null;
   private ITFormula  m_formula  = null;
   private String m_sText    = "";    

   /**
    * ITMSExpression constructor
    * 
    * @param aID
    * @param aModel
    */
   public ITMSExpression(String aID, IModel aModel) {
      super(aID, aModel);
   }

   /*
    * (non-Javadoc)
    * @see com.ralnoro.etl.models.impl.AbstractPersistableObject#saveToOMR(com.ralnoro.etl.models.impl.OMRAdapter)
    */
   public void saveToOMR(OMRAdapter omr) throws MdException, RemoteException {
      if (!isChanged()) {
         return;
      }

      super.saveToOMR(omr);

      TextStore mdoTS = (TextStore)omr.acquireOMRObject(this);
      mdoTS.setTextRole(ITMS_EXPRESSION_ROLE);
      mdoTS.setStoredText(m_sText); 
      // The old prototype links are always cleared first, so removing the formula also drops the
      // link in the repository on the next save.
      AssociationList mdoUsingPrototypes = mdoTS.getUsingPrototypes();
      mdoUsingPrototypes.clear();
      if (m_formula != null){
         mdoUsingPrototypes.add(omr.acquireOMRObject(m_formula));
         mdoTS.setUsingPrototypes(mdoUsingPrototypes);
      }

      setChanged(false);
   }

   /*
    * (non-Javadoc)
    * @see com.ralnoro.etl.models.impl.AbstractPersistableObject#loadFromOMR(com.ralnoro.etl.models.impl.OMRAdapter)
    */
   public void loadFromOMR(OMRAdapter omr) throws MdException, RemoteException {
      super.loadFromOMR(omr);

      TextStore mdoTS = (TextStore)omr.acquireOMRObject(this);
      m_sText = mdoTS.getStoredText();

      AssociationList mdoFormulas = mdoTS.getUsingPrototypes();
      // Each Document of the formula public type replaces the previous one, so the last match in
      // the list wins.
      for (Iterator iterator = mdoFormulas.iterator(); iterator.hasNext();) {
         Document mdoFormula = (Document)iterator.next();
         if (mdoFormula.getPublicType().equalsIgnoreCase(ITFormula.FORMULA_PUBLICTYPE) && 
               mdoFormula.getCMetadataType().equalsIgnoreCase("Document")) {
            m_formula = (ITFormula)omr.acquireObject(mdoFormula);
         }
      }

      setChanged(false);
   }

   protected void setColumnMapping(ColumnMapping columnMapping){
      m_ColumnMapping = columnMapping;
   }
   
   /**
    * Returns the formula used by this expression.  
    * 
    * @return
    */
   public ITFormula getITMSFormula() {
      return m_formula;
   }

   /**
    * Adds a formula to this expression.
    * 
    * @param aFormula
    * @throws IllegalArgumentException if the formula is null
    */
   public void addITMSFormula(ITFormula aFormula) {
   
	      if (aFormula == null) {
	         throw new IllegalArgumentException("Illegal argument for formula " + aFormula);
	      }
	      
	      // A formula with the same ID as the current one is ignored, even if it is another
	      // instance.
	      if (m_formula != null && m_formula.getID().equals(aFormula.getID())) {
	         return;
	      }


      // The formula edit is recorded before setText, so undo reverses the text edit first, then
      // this one.
      if (isUndoSupported()) {
         undoableEditHappened(new SetFormulaUndoable(m_formula, aFormula));
      }
      
      // setText calls removeITMSFormula, so the formula field must be set only after it, or it
      // would be cleared again.
      setText(aFormula.getStoredText());
      m_formula = aFormula;
      // Change events name the first target of the column mapping, so setColumnMapping must be
      // called with a mapping that has a target before any setter runs.
      fireModelChangedEvent(FORMULA_ADDED, m_ColumnMapping.getTargets()[0]);    // Changes are reported on the target column
   }

   /**
    * Removes the ITMS formula from this expression.
    * Removing a formula will become an expression containing just text
    */
   public void removeITMSFormula() {
      if (m_formula == null) {
         return;
      }

      if (isUndoSupported()) {
         undoableEditHappened(new SetFormulaUndoable(m_formula, null));
      }
      
      m_formula = null;
      fireModelChangedEvent(FORMULA_REMOVED, m_ColumnMapping.getTargets()[0]);      // Changes are reported on the target column
   }

   /**
    * Returns the text representation of this expression
    * 
    * @return
    */
   public String getText() {
      return m_sText;
   }

   /**
    * Sets the expression as text.  Text cannot be null.
    * If a formula is currently associated with this expression, that formula will be removed. 
    * 
    * @param aText
    * @throws IllegalArgumentException if text is null
    */
   public void setText(String aText) {
      if (aText == null) {
         throw new IllegalArgumentException("Illegal argument for text " + aText);
      }

      // Equal text returns before removeITMSFormula, so reapplying a formula's own text keeps the
      // formula.
      if(aText.equals(m_sText)){
         return;
      }

      if (isUndoSupported()) {
         undoableEditHappened(new SetTextUndoable(m_sText, aText));
      }
      
      // Editing the text by hand detaches the formula, turning the expression into plain text.
      removeITMSFormula();
      
      m_sText = aText;
      fireModelChangedEvent(TEXT_CHANGED, m_ColumnMapping.getTargets()[0]);    // Changes are reported on the target column
   }


   private class SetTextUndoable extends AbstractUndoableEdit {

      private String m_sOldText;
      private String m_sNewText;

      public SetTextUndoable(String sOldText, String sNewText) {
         m_sOldText = sOldText;
         m_sNewText = sNewText;
      }

      /*
       * (non-Javadoc)
       * @see javax.swing.undo.AbstractUndoableEdit#undo()
       */
      public void undo() {
         super.undo();
         setText(m_sOldText);
      }

      /*
       * (non-Javadoc)
       * @see javax.swing.undo.AbstractUndoableEdit#redo()
       */
      public void redo() {
         super.redo();
         setText(m_sNewText);
      }
   }


   private class SetFormulaUndoable extends AbstractUndoableEdit {

      private ITFormula m_OldFormula;
      private ITFormula m_NewFormula;

      public SetFormulaUndoable(ITFormula oldFormula, ITFormula newFormula) {
         m_OldFormula = oldFormula;
         m_NewFormula = newFormula;
      }

      /*
       * (non-Javadoc)
       * @see javax.swing.undo.AbstractUndoableEdit#undo()
       */
      public void undo() {
         // A null formula stands for plain text, so undo or redo of that state removes the formula
         // instead of adding one.
         super.undo();
         if (m_OldFormula == null) {
            removeITMSFormula();
         } else {
            addITMSFormula(m_OldFormula);
         }
      }

      /*
       * (non-Javadoc)
       * @see javax.swing.undo.AbstractUndoableEdit#redo()
       */
      public void redo() {
         super.redo();
         if (m_NewFormula == null) {
            removeITMSFormula();
         } else {
            addITMSFormula(m_NewFormula);
         }
      }
   }
   @Override
	public String getOMRType() {
		return "TextStore";
	}
}
