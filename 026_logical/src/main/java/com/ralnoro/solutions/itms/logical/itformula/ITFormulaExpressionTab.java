/*
 * Provides the expression tab of an ITFormula's property pages: a wrapped text area that loads the
 * formula text from the Document's TextStore notes and writes edits back, with doDataExchange
 * choosing the direction. On save, unchanged text does nothing; otherwise the formula's metadata
 * is fetched along the Document, TextStore, FeatureMap and Column chain, the dependent columns are
 * listed for the user to confirm, and cUpdateComputedColumns writes the new text into the first
 * note and into every source-code TextStore of those columns' feature maps. Documents tagged with
 * the Supplied keyword get a read-only text area and skip the empty-expression check.
 */
package com.ralnoro.solutions.itms.logical.itformula;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.Column;
import com.ralnoro.metadata.remote.DataTable;
import com.ralnoro.metadata.remote.Document;
import com.ralnoro.metadata.remote.FeatureMap;
import com.ralnoro.metadata.remote.Keyword;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.TextStore;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.OpRequestUI;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.WATextArea;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsUIUtilities;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JScrollPane;

public class ITFormulaExpressionTab extends WAPropertyTab {
  private static final long serialVersionUID = 1L;
  /**
   * Keyword name that marks a formula as supplied; isSupplied compares keyword names against it
   * ignoring case, so "SUPPLIED" or "supplied" also match.
   */
  public static final String SUPPLIED = "Supplied";

  private WATextArea m_ExpText = null;

  private JLabel m_ExpLabel = null;

  /**
   * The formula being edited, shared by the load and save paths and read by the
   * cUpdateComputedColumns runnable through the enclosing instance.
   */
  private Document m_FormulaDocument = null;

  public ITFormulaExpressionTab(Root mdo, boolean bDIStudio) {
    super();
    // Any Root that is not a Document fails here with a ClassCastException. The field must be set
    // before initialize, which passes it to isSupplied; a null there would throw from getKeywords,
    // which isSupplied does not catch.
    m_FormulaDocument = (Document) mdo;
        initialize();
        layoutWidgets();
        setHelpProduct("itmsdis");
        setHelpTopic("itms-formulaprops-expr");
      }

  public void initialize() {
    m_ExpText = new WATextArea();
    m_ExpLabel =
        WsUIUtilities.createLabelForComponent(
            m_ExpText,
            RB.getStringResource("ITFormulaExpressionPanel.Label.Name.txt"));
    m_ExpText.setLineWrap(true);
    m_ExpText.setWrapStyleWord(true);
    // Supplied formulas are shown read-only, and validateData skips the empty-text check for them
    // as well.
    if (isSupplied(m_FormulaDocument))
      m_ExpText.setEnabled(false);
    else {
      m_ExpText.setEnabled(true);
    }
    m_ExpText.setToolTipText(RB.getStringResource("ITFormulaExpressionPanel.Label.Name.ToolTip.txt"));

  }

  public void layoutWidgets() {
    // Set the layout manager now that the initialize method is over
    setLayout(new GridBagLayout());

    // Only the scroll pane is added to the layout, so the text area scrolls inside a preferred
    // area of 400 by 100.
    JScrollPane m_scrDescription = new JScrollPane(m_ExpText);
    m_scrDescription.setPreferredSize(new Dimension(400, 100));

    this.add(m_ExpLabel, new GridBagConstraints(0, 1, 1, 1, 0.0,
        0.0, GridBagConstraints.NORTHWEST,
        GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
    

    // Weights of 1.0 in both directions with BOTH fill give all spare space of the tab to the text
    // area, while the label in row 1 keeps its natural size.
    this.add(m_scrDescription, new GridBagConstraints(0, 2, 1, 1, 1.0,
        1.0, GridBagConstraints.NORTHWEST,
        GridBagConstraints.BOTH, new Insets(5, 0, 5, 5), 0, 0));

    m_ExpText.requestFocus();
  }

  public boolean validateData() {
    // Whitespace-only text counts as empty: "  " trims to "" and is rejected with a message, after
    // which focus is moved back to the text area.
    if (!isSupplied(m_FormulaDocument) && getITMSExpression().trim().equals("")) {
      String messageText = RB.getStringResource("ITFormulaExpressionPanel.Error.NoExpression.txt");
      String messageTitle = RB.getStringResource("ITFormulaExpressionPanel.EnterValue.txt");
      MessageUtil.displayMessage(messageText, messageTitle, 1);
      m_ExpText.requestFocus();
      return false;
    }
    return true;
  }
  

  /**
   * Returns true even when the save is abandoned at the dependent-columns prompt, because
   * moveDataToStore does not report that; failures surface only as exceptions from the move
   * methods.
   */
  public boolean doDataExchange(boolean bSaveToModel) throws MdException, RemoteException {
    if (bSaveToModel)
      moveDataToStore();
    else
      moveDataToView();
    return true;
  }

  /**
   * Every TextStore among the notes overwrites the text area in turn, so with several TextStore
   * notes the last one wins; other note types are skipped.
   */
  public void moveDataToView() throws MdException, RemoteException {
    if (m_FormulaDocument != null) {
      // Change listening is switched off while the stored text is copied in, and is switched back
      // on only after a TextStore has been applied.
      setListeningForChanges(false);
      AssociationList mdoNotes = m_FormulaDocument.getNotes();
      Root mdoRoot = null;
      TextStore mdoTextStore = null;
      Iterator iterator = mdoNotes.iterator();
      while (iterator.hasNext()) {
        mdoRoot = (Root) iterator.next();
        if (mdoRoot instanceof TextStore) {
          mdoTextStore = (TextStore) mdoRoot;
          String sStoredText = mdoTextStore.getStoredText();
          setITMSExpression(sStoredText);
          setListeningForChanges(true);
        }
      }

    }
  }

  public void moveDataToStore() throws MdException, RemoteException {
    if ((m_FormulaDocument != null) && (m_FormulaDocument instanceof Document)) {
      String oldStoredText = null;
      AssociationList mdoNotes = m_FormulaDocument.getNotes();
      Root mdoRoot = null;
      TextStore mdoTextStore = null;
      // Only the first note is examined on save; if there are no notes or it is not a TextStore,
      // oldStoredText stays null and nothing is written.
      if (mdoNotes.size() > 0) {
        mdoRoot = (Root) mdoNotes.get(0);
        if (mdoRoot instanceof TextStore) {
          mdoTextStore = (TextStore) mdoRoot;
          oldStoredText = mdoTextStore.getStoredText();
        }
      }
      // Example: stored text "a+b" with field text "a+b" means no fetch, no prompt and no write; a
      // change to "a+c" starts the fetch below.
      if ((oldStoredText != null) && (!oldStoredText.equals(getITMSExpression()))) {
        try {
          // The wait cursor is reset in the finally block, so a failing fetch does not leave it
          // showing.
          Workspace.getWorkspace().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
          // The template names the associations that getComputedColumns and
          // getListOfNameFromColumnsToDisplay walk next (UsedByPrototypes,
          // AssociatedTransformation, FeatureTargets and the column's Table), so they are fetched
          // with the Document before that walk.
          String formulaTemplate = "<Templates>"
              + "<Document><UsedByPrototypes/></Document>"
              + "<TextStore><AssociatedTransformation/></TextStore>"
              + "<FeatureMap><FeatureTargets/></FeatureMap>"
              + "<Column><Table/></Column>"
              + "</Templates>";
          Workspace.getMdFactory().getOMIUtil().getMetadataAllDepths(
              m_FormulaDocument, null, null, formulaTemplate, 
              12, false);
        } finally {
          Workspace.getWorkspace().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
        // The same list is later handed to cUpdateComputedColumns, so the columns shown to the
        // user are the ones that get updated.
        List columns = getComputedColumns(m_FormulaDocument);
        List names = getListOfNameFromColumnsToDisplay(columns);
        // With no dependent columns the prompt is skipped; otherwise a dialog result of 1 abandons
        // the save, leaving both the note and the columns unchanged.
        if (names.size() > 0) {
          String sMessage = RB.getStringResource("ITFormulaExpressionPanel.DependantColumns.txt");
          String sTitle = RB.getStringResource("ITFormulaExpressionPanel.DependantColumns.Title.txt");
          
          int option = MessageUtil
              .displayListMessage(sMessage, names, sTitle, 2, 0);
          if (option == 1) return;
        }
        
        String sTitle = RB.getStringResource("ITFormulaExpressionPanel.ProgressIndicator.Msg.Title.txt");
        String sMessage = RB.getStringResource("ITFormulaExpressionPanel.ProgressIndicator.Msg.Writing.txt");
        // The update runs through OpRequestUI, with a delay of 500 before its progress-cancel
        // dialog is shown.
        OpRequestUI request = new OpRequestUI(Workspace.getWorkspace(), sMessage, sTitle);
        request.setDelayBeforeProgressCancelDialog(500);
        request.execute(new cUpdateComputedColumns(m_FormulaDocument, columns));
      }
    }
  }

  /**
   * Writes the current expression into the formula's first note and into every TextStore source
   * code of each FeatureMap that targets one of the given columns, so those columns carry the same
   * text as the formula.
   */
  protected class cUpdateComputedColumns implements Runnable {
    private List m_Columns;

    public cUpdateComputedColumns(Document formula, List cols) {
      // Only the column list is kept; the formula itself is reached through the enclosing tab's
      // m_FormulaDocument.
      m_Columns = cols;
    }

    public void run() {
      try {
        Workspace.getWorkspace().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        
        // The text is read when the runnable runs, not when it is built, and the same string goes
        // to the note and to every column mapping.
        final String exp = getITMSExpression();
        {
          AssociationList mdoNotes = m_FormulaDocument.getNotes();
          if (mdoNotes.size() > 0) {
            // The cast relies on the first note being a TextStore, which moveDataToStore checked
            // before creating this runnable.
            TextStore mdoTextStore = (TextStore) mdoNotes.get(0);
            mdoTextStore.setStoredText(exp);
          }
        }
        
        int colSize = m_Columns.size();
        for(int i = 0; i < colSize; i++) {
          Object obj = m_Columns.get(i);
          // Entries that are not a Column, and target maps that are not a FeatureMap, are skipped
          // instead of failing the whole update.
          if (obj instanceof Column) {
            Column column = (Column)obj;
            FeatureMap featureMap = null;
            AssociationList targetFeatureMaps = column.getTargetFeatureMaps();
            Iterator iterator = targetFeatureMaps.iterator();
            while (iterator.hasNext()) {
              Object objFeatureMap = iterator.next();
              if (objFeatureMap instanceof FeatureMap) {
                featureMap = (FeatureMap)objFeatureMap;
              } else
                continue;
                
              AssociationList sourceCodes = featureMap.getSourceCodes();
              Iterator sourceCodeIterator = sourceCodes.iterator();
              while (sourceCodeIterator.hasNext()) {             
                Object objTextStore = sourceCodeIterator.next();
                if (objTextStore instanceof TextStore) {
                   TextStore mdoTextStore = (TextStore) objTextStore;
                   mdoTextStore.setStoredText(exp);
                }
              }
            }         
          }
        }
      } catch (RemoteException rmtEx) {
      	// Errors are printed and shown but not rethrown, so a failure stops the update part-way:
      	// the note and earlier columns may already hold the new text.
      	rmtEx.printStackTrace();
        MessageUtil.displayRemoteExceptionMessage(rmtEx);
      } catch (MdException mdEx) {
      	mdEx.printStackTrace();
        MessageUtil.displayMetadataExceptionMessage(mdEx, RB.getStringResource("ITFormulaExpressionPanel.Error.Metadata.txt"));
      } finally {
        // Resets the wait cursor set at the start, whether the update succeeded or failed.
        Workspace.getWorkspace().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      }
    }
  }

  public String getITMSExpression() {
    return m_ExpText.getText();
  }

  public void setITMSExpression(String expr) {
    m_ExpText.setText(expr);
  }

  public void requestFocus() {
    m_ExpText.requestFocus();
  }
  
  /**
   * Walks from the Document to its UsedByPrototypes TextStores, then to their
   * AssociatedTransformations FeatureMaps, then to the FeatureTargets. It keeps each target whose
   * metadata type equals "Column", ignoring case. There is no duplicate check, so a column reached
   * through two maps appears twice: two TextStores that each feed one map targeting column C give
   * [C, C].
   */
  public List getComputedColumns(Document aTextStore) throws MdException, RemoteException {
    List cols = new Vector(10);
    AssociationList useByPrototypes = aTextStore.getUsedByPrototypes(false);
    Iterator iterator = useByPrototypes.iterator();
    TextStore textStore = null;
    while (iterator.hasNext()) {
      Object objTextStore = iterator.next();
      if (objTextStore instanceof TextStore) {
        textStore = (TextStore)objTextStore;
      } else 
        continue;
        
      FeatureMap featureMap = null;
      AssociationList transformations = textStore.getAssociatedTransformations(false);
      Iterator transformationIterator = transformations.iterator();
      while (transformationIterator.hasNext()) {
        Object objFeatureMap = transformationIterator.next();
        if (objFeatureMap instanceof FeatureMap) {
          featureMap = (FeatureMap)objFeatureMap;
        } else
          continue;
            
        AssociationList featureTargets = featureMap.getFeatureTargets(false);
        Iterator featureTargetIterator = featureTargets.iterator();
        while (featureTargetIterator.hasNext()) {             
          Root objColumn = (Root) featureTargetIterator.next();
          if (objColumn.getCMetadataType().equalsIgnoreCase("Column")) {
            cols.add(objColumn);
          }
        }
      }
    }   
    return cols;
  }


  /**
   * Builds one display line per Column entry as "name - table", or just the name when getTable
   * returns null; column AMOUNT in table SALES gives "AMOUNT - SALES". Entries that are not a
   * Column are skipped, so the result can be shorter than the input.
   */
  public List getListOfNameFromColumnsToDisplay(List colList) throws MdException, RemoteException {
    int colSize = colList.size();
    List names = new ArrayList(colSize);
    
    for(int k = 0; k < colSize; k++) {
      Object obj = colList.get(k);
      Column col = null;
      if (obj instanceof Column) {
        col = (Column)obj;
      }
      if (col != null) {
        DataTable table = col.getTable();
        String textToShow = col.getName();        
        if (table != null)
          textToShow += " - " + table.getName();
        names.add(textToShow);
      }
    }
    return names;    
  }

  /**
   * Method to check if this document is supplied
   * @param mdo Document to be checked
   * @return True if document is supplied and otherwise false
   */
  protected boolean isSupplied(Document mdo) {
    // Any keyword named Supplied, in any case, makes the document supplied. A metadata or remote
    // error is shown to the user and the document is treated as not supplied, which leaves the
    // text area editable.
    Keyword keyword = null;
    try {
      AssociationList keywords = mdo.getKeywords();
      Iterator iterator = keywords.iterator();
      while (iterator.hasNext()) {
        keyword = (Keyword) iterator.next();
        if (keyword.getName().equalsIgnoreCase(SUPPLIED)) {
          return true;
        }
      }
    } catch (MdException mdEx) {
      mdEx.printStackTrace();
      MessageUtil.displayMetadataExceptionMessage(mdEx, RB.getStringResource("ITFormulaExpressionPanel.Error.Metadata.txt"));
    } catch (RemoteException rmtEx) {
      rmtEx.printStackTrace();
      MessageUtil.displayRemoteExceptionMessage(rmtEx);
    }
    return false;
  }


}
