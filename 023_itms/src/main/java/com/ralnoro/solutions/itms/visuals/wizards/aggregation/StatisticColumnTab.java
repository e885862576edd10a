package com.ralnoro.solutions.itms.visuals.wizards.aggregation;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.common.util.Util;
import com.ralnoro.solutions.itms.models.data.ITMSColumn;
import com.ralnoro.solutions.itms.models.data.StatisticColumn;
import com.ralnoro.solutions.itms.models.data.StatisticHelper;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.visuals.TreeTableColumnNode;
import com.ralnoro.swing.visuals.treetable.TreeTableRow;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsAbstractAction;
import com.ralnoro.workspace.WsButtonsLayout;
import com.ralnoro.workspace.WsDescriptionWizardTab;
import com.ralnoro.workspace.WsUIUtilities;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The wizard Tab for selecting statistics for the Aggregation Transformation
 * component.
 */
public class StatisticColumnTab extends WsDescriptionWizardTab {
  private static final long serialVersionUID = 1L;

  private static WAdminResource bundle = new WAdminResource (
    StatisticColumnTab.class);

  private StatisticsPanel m_statisticsTablePanel;
  
  /** The model for the Aggregation Transformation wizard. */
  private AggregationTransformationModel m_aggModel;
  
  /* Stuff to remember in model */
  private SummaryTableHolder m_aggTable = null;
  private StagedTableHolder m_stagedTable = null;
  
  protected JButton m_btnNew;
  protected JButton m_btnDelete;
  protected JPanel m_pnlButtons;
  
  protected WsAbstractAction m_actNew;
  protected WsAbstractAction m_actDelete;
  
  /**
   * The constructor method. 
   * @param tabDescText is the tab description text  
   */
  public StatisticColumnTab(String tabDescText)
  {
    super(tabDescText);
    initialize();
    layoutWidgets();
  }
  
  /**
   * The constructor method, using the default tab description text.
   */
  public StatisticColumnTab()
  {
      this (bundle.getString ("StatisticColumnTab.Tab.Description.txt"));
  }

  /**
   * Create and initialize the components. 
   */
  @SuppressWarnings("deprecation")
  protected void initialize() {
      createActions();
	    m_statisticsTablePanel = new StatisticsPanel();
	    m_statisticsTablePanel.setSize(new Dimension(500, 300));
	    m_statisticsTablePanel.addListSelectionListener (
	    		createTableSelectionListener());
	    createButtonsPanel();
	}
  
  /**
   * Layout the visual components of the dialog. 
   */
  protected void layoutWidgets() {
      setLayout (new BorderLayout());
      add (m_statisticsTablePanel, BorderLayout.CENTER);
      add (m_pnlButtons, BorderLayout.SOUTH);

      return;
  }

  /**
   * Create the button panel.
   */
  protected void createButtonsPanel() {
      m_btnNew = WsUIUtilities.createTextButton (m_actNew);
      m_btnDelete = WsUIUtilities.createTextButton (m_actDelete);
      m_btnNew.setIcon(null);
      m_btnDelete.setIcon(null);

      JPanel pnlRight = new JPanel (new WsButtonsLayout());
      pnlRight.add (m_btnNew);
      pnlRight.add (m_btnDelete);
      m_pnlButtons = new JPanel (new BorderLayout());
      m_pnlButtons.add (pnlRight, BorderLayout.EAST);
  }

  /**
   * This method's purpose is to validate the entered data.
   * @return true if the validate succeeded, else false
   */
  public boolean validateData()
  {
      return m_statisticsTablePanel.validateData();
  }// end validateData

  /**
   * This method extracts and store the selected data in the model.
   * @return true if the model was updated
   * @exception MdException if an error occurs
   */
  public boolean doDataExchange(boolean saveToModel) throws MdException
  {
    WAWizardDialog waWizardDialog = (WAWizardDialog) getTopLevelAncestor();
    if (!saveToModel) {
    	// Loading always reads fresh holder objects from the wizard data. Saving stores nothing,
    	// because edits are applied directly to the shared holders.
    	m_aggTable = (SummaryTableHolder) waWizardDialog.getWizardData ("AggTableHolder");
    	m_stagedTable = (StagedTableHolder) waWizardDialog.getWizardData("StagedColumnHolder");
    	m_aggModel = (AggregationTransformationModel)
    			waWizardDialog.getWizardData("AggXformModel");

    	m_statisticsTablePanel.initializeData(m_stagedTable, m_aggTable);
    	m_actDelete.setEnabled (false);
    	setHasBeenShown (true);
        // The tab records itself as visited if the wizard supplied a set for that.
        Set tabs = (Set) waWizardDialog.getWizardData("VisitedTabs");

        if (tabs != null) {
        	tabs.add(this);
        }
    } else {
  		// Nothing to remember
    }

    return true;
  }  // end doDataExchange

  /**
   * Show the Add Statistics dialog.
   */
  @SuppressWarnings("deprecation")
  protected void showAddStatisticsDialog() {
      String sTitle = bundle.getString ("StatisticColumnTab.AddStatistics.Label.txt");
      AddStatisticsDialog addStats =
    		  new AddStatisticsDialog (sTitle, m_aggModel, m_stagedTable, m_aggTable);
      addStats.show();
      // The table is rebuilt only when the dialog returns 1, the confirm result.
      if (addStats.getReturnValue() == 1) {
		  m_statisticsTablePanel.initializeData(m_stagedTable, m_aggTable);
      }
  }

  /**
   * This method is executed when the "Next" button is pressed
   */
  public void onNext()
  {
	  // Moving on to the next step normally needs aging turned on and at least one statistic;
	  // otherwise the "NOSTATS" branch is taken.
	  if (m_aggTable.performAging && m_aggTable.statCols.size() != 0) {
		  super.setConditionState ("NEXT");
	  } else {
		  super.setConditionState ("NOSTATS");
	  }
  }

  /**
   * This method is executed when the "Back" button is pressed
   */
  public void onBack()
  {
  }
  
  /**
   * @return the Finish text
   */
  public String createFinishString() {
      String finishString = "";
      
      StringBuffer finishStringBuffer = new StringBuffer();
      // For each staged column with statistics, this writes a title, then one numbered line per
      // statistic; the numbers start at 1 within each column.
      for (int j = 0; j < m_stagedTable.stagedColumns.length; j++) {
    	  StagedColumnInfo stc = m_stagedTable.stagedColumns[j];
    	  List stats = stc.getStatisticsColumns();
    	  int szStats = stats.size();
    	  if (szStats > 0) {
    		  String title = "";
    		  if (szStats == 1) {
    			  title = bundle.formatString("StatisticColumnTab.FinishString.title1.msg.fmt", stc.stagedColumn.getName());
    		  } else {
    			  title = bundle.formatString("StatisticColumnTab.FinishString.title2.msg.fmt", stc.stagedColumn.getName());
    		  }
    		  finishStringBuffer.append(title);
	    	  for (int k = 0; k < szStats; k++) {
	    		  StagedColumnInfo.cStatisticsPctChange stPct =
	    			  (StagedColumnInfo.cStatisticsPctChange) stats.get(k);
	    		  String statColName = stPct.statName;
	    		  StatisticColumn statCol = (StatisticColumn)
	    		  		m_aggTable.statCols.get(statColName);
	    		  String stat = "";
	        	  String statType = statCol.getITMSColumnType();
	              String statName = Util.getStatisticName(statType);
	              if (statName != null) {
	            	  String weightedBy = "";
	            	  // getWeightColumn() is only read for weighted types. For those, the
	            	  // "Weighted" prefix plus one separator character is stripped from the
	            	  // display name, because the weighting column is named separately.
	            	  if (StatisticHelper.isWeighted(statType)) {
	            		  weightedBy = statCol.getWeightColumn().getName();
	            	  }
		              if (weightedBy != null && !weightedBy.equals("")) {
		            	  String strWt = bundle.getString("StatisticColumnTab.Weighted.txt");
		            	  if (statName.startsWith(strWt)) {
		            		  statName = statName.substring(strWt.length() + 1);
		            	  }
		    			  stat = bundle.formatString("StatisticColumnTab.FinishString.statWeightedBy.msg.fmt",
		    					  "" + (k + 1), statName, weightedBy, statColName);
		              } else {
		    			  stat = bundle.formatString("StatisticColumnTab.FinishString.stat.msg.fmt",
		    					  "" + (k + 1), statName, statColName);
		              }
		    		  finishStringBuffer.append(stat);
	              }
	    	  }
      	  }
      }
      finishString = finishStringBuffer.toString();
      return finishString;
  }            
  
  /**
   * Create the actions for the panel.
   */
  protected void createActions() {
      m_actNew = new StatisticColumnTab.cNewAction();
      m_actDelete = new StatisticColumnTab.cDeleteAction();
  }

  
  /**
   * Update the actions based on the table selection.
   * The entry at row 0 can not be deleted.
   */
  protected void updateActions() {

	  int aSelectedRows[] = m_statisticsTablePanel.getSelectedRows();

	  boolean bDeletable = true;
	  // Delete stays enabled for a multiple selection even when it includes row 0; that row is
	  // skipped during deletion.
	  if (aSelectedRows.length == 0) {
		  bDeletable = false;
	  } else
		  if (aSelectedRows.length == 1) {
			  if (aSelectedRows[0] == 0) {
				  bDeletable = false;
			  } else {
			  }
		  }

	  m_actDelete.setEnabled (bDeletable);
  }

  /**
   * Create the selection listener for the table.
   * @return the newly created selection listener
   */
  protected ListSelectionListener createTableSelectionListener() {
      return new cTableSelectionListener();
  }

  /**
   * The listener for row selection in the table.
   */
  protected class cTableSelectionListener implements ListSelectionListener {
      /**
       * The method is called when a row in the table is selected.
       * @param e the event object
       */
      public void valueChanged(ListSelectionEvent e) {
          updateActions();
      }  
  }
  
  protected class cNewAction extends WsAbstractAction {
      private static final long serialVersionUID = 1L;

      public cNewAction() {
          super (bundle, "StatisticColumnTab.New", 0);
      }
      
      public void actionPerformed (ActionEvent e) {
    	  showAddStatisticsDialog();
      }
  }
  
  protected class cDeleteAction extends WsAbstractAction {
      private static final long serialVersionUID = 1L;

      public cDeleteAction() {
          super (bundle, "StatisticColumnTab.Delete", 0);
      }
      
  	  public void actionPerformed (ActionEvent e) {
  		  List removeFromModelOnly = new ArrayList();
  		  List removeFromBoth = new ArrayList();
      	  // Get the selected rows in the table
  		  int aSelRows[] = m_statisticsTablePanel.getSelectedRows();
  		  // The selected rows are sorted ascending so that a branch row is always visited before
  		  // its child rows, which sit at nodeNum + 1 .. nodeNum + childCount while the branch is
  		  // expanded.
  		  Arrays.sort (aSelRows);
  		  // Collect the list of selected rows (column objects)
  		  for (int j = 0; j < aSelRows.length; j++) {
  			  int nodeNum = aSelRows[ j];
  			  
  			  // Row 0 is never deleted, even when it is part of a multiple selection;
  			  // updateActions only disables Delete when row 0 is the sole selected row.
  			  if (nodeNum == 0) {
  				  continue;
  			  }
  			  Object objRow = m_statisticsTablePanel.getObjectAt (nodeNum);
  			  
  			  if (objRow instanceof TreeTableColumnNode) {
  				  IColumn col = ((TreeTableColumnNode) objRow).column;
  				  if (col == null) {
  					  // Check if the whole node selected
  					  Object rowObj = m_statisticsTablePanel.getRowAt(nodeNum);
  					  if (rowObj instanceof TreeTableRow) {
  						  TreeTableRow ttr = (TreeTableRow) rowObj;
  						  
  						  // An expanded branch needs all or none of its visible children selected.
  						  // With a mixed selection the whole delete is cancelled before anything
  						  // is removed.
  						  if (ttr.isExpanded()) {
  				  			int chCnt = ttr.getChildCount();
  				  			boolean none = true;
  				  			boolean all = true;
  				  			for (int p = 1; p <= chCnt; p++) {
  				  				boolean found = false;
  				  				for (int sm = 0; sm < aSelRows.length; sm++){
  				  					if (aSelRows[sm] == nodeNum + p) {
  				  						found = true;
  				  						break;
  				  					}
  				  				}
  				  				if (found) {
  				  					none = false;
  				  				} else {
  				  					all = false;
  				  				}
  				  			}
  				  			if (!all && !none) {
  				  			// Display error
  	  						String msgText = bundle.getString ("StatisticColumnTab.Delete.MultipleSelection.txt");
  	  						MessageUtil.displayMessage(msgText, 1);
  	  						return;
  				  			} else if (none){
  				  					for (int p = 1; p <= chCnt; p++) {
  				  						removeFromBoth.add(new Integer (nodeNum + p));
  				  					}
  				  			}
  						  } else {
  							  // The collapsed node - remove only from the model
  							  removeFromModelOnly.add(rowObj);
  						  }
  					  }  // Collapsed branch node
  				  } else {
  					  // Leaf node - remove from both
  					  removeFromBoth.add(new Integer (nodeNum));
  				  }
  			  }
  		  }

  		  // The Integer list is copied into an int array that holds the visible row indexes of all
  		  // leaf statistics to delete.
  		  int sz = removeFromBoth.size();
  		  int aSelectedRows []= new int [sz];

  		  for (int k=0; k<sz; k++) {
  			  aSelectedRows[k] = ((Integer) removeFromBoth.get(k)).intValue();
  		  }

      	  // Get the list of columns to remove
  		  Map columnsMap = new HashMap();

  		  // Each map value has the form "rowIndex:stagedColumnName", for example "7:SALES". The
  		  // staged name may be empty when no staged column owns the statistic; later code splits
  		  // the value at the first colon.
  		  for (int i = aSelectedRows.length - 1; i >= 0; i--) {
  			  Object toBeDeleted = m_statisticsTablePanel.getObjectAt ( aSelectedRows[ i]);
  			  
  			  if (toBeDeleted instanceof TreeTableColumnNode) {
  				  IColumn col = ((TreeTableColumnNode) toBeDeleted).column;
  				  if (col != null) {
  					  StringBuffer stagedColName = new StringBuffer();
  					  stagedColName.append(aSelectedRows[i]).append(":");
  					  // For Weighted INC and INC remove from staged table the simple INC column
  					  IColumn[] srcCols = ((ITMSColumn)col).getSources();
  					  // If the direct source is not a staged column, hasStatistics throws
  					  // ColumnNotFoundException. For a statistic built on another statistic, the
  					  // staged name is then taken from that statistic's first source instead.
  					  if (srcCols[0] != null) {
  						  try {
  							  m_stagedTable.hasStatistics (srcCols[0].getName());
  							  stagedColName.append(srcCols[0].getName());
  						  } catch (ColumnNotFoundException ex) {
  							  // Just check it is a INC column
  							  if (srcCols[0].getSummaryRole().equals(
  									  "STATISTIC")) {
  								  // WINC or INC
  								  StatisticColumn firstSrc = (StatisticColumn) srcCols[0];
  								  IColumn [] firstSrcCols = firstSrc.getSources();
  								  if (firstSrcCols != null && firstSrcCols.length > 0) {
  									  try {
  										  m_stagedTable.hasStatistics(firstSrcCols[0].getName());
  										  stagedColName.append(firstSrcCols[0].getName());
  							  		} catch (ColumnNotFoundException exp) {
  							  			// nothing to remember
  							  		}
  								  }
  							  }
  						  }
  					  }
  					  columnsMap.put(col, stagedColName.toString());
  				  }
  			  }
  		  }
  		  
  		  // Columns of collapsed nodes: their rows are not visible in the table
  		  HashMap ttrColMap = new HashMap();
  		  int szt = removeFromModelOnly.size();
  		  for (int t = 0; t < szt; t++) {
  			  TreeTableRow ttr = (TreeTableRow) removeFromModelOnly.get(t);
  			  Enumeration en = ttr.children();
  			  while (en.hasMoreElements()) {
  				  TreeTableRow chRow = (TreeTableRow) en.nextElement();
  				  Object toBeDeleted = chRow.getUserObject();
  				  if (toBeDeleted instanceof TreeTableColumnNode) {
  					  IColumn col = ((TreeTableColumnNode) toBeDeleted).column;
  					  if (col != null) {
  						  StringBuffer stagedColName = new StringBuffer();
  						  // Rows of collapsed branches get the index -1, so after the model delete
  						  // they are routed to deleteInvisibleRows and not removed by row index.
  						  stagedColName.append("-1").append(":");
  						  // For Weighted INC and INC remove from staged table
  						  // the simple INC column
  						  IColumn[] srcCols = ((ITMSColumn)col).getSources();
  						  if (srcCols[0] != null) {
  							  try {
  								  m_stagedTable.hasStatistics(srcCols[0].getName());
  								  stagedColName.append(srcCols[0].getName());
  							  } catch (ColumnNotFoundException ex) {
  								  // Just check it is a INC column
  								  if (srcCols[0].getSummaryRole().equals(
  										  "STATISTIC")) {
  									  // WINC or INC
  									  StatisticColumn firstSrc = (StatisticColumn)srcCols[0];
  									  IColumn [] firstSrcCols = firstSrc.getSources();
  									  if (firstSrcCols != null && firstSrcCols.length > 0) {
  										  try {
  											  m_stagedTable.hasStatistics(firstSrcCols[0].getName());
  											  stagedColName.append(firstSrcCols[0].getName());
  										  } catch (ColumnNotFoundException exp) {
  											  // nothing to remember
  										  }
  									  }
  								  }
  							  }
  						  }
  						  columnsMap.put(col, stagedColName.toString());
  						  // This map lets the invisible tree row be found again after its column
  						  // has been deleted from the model.
  						  ttrColMap.put(col, chRow);
  					  }
  				  }
  			  }
  		  }

  		  // Check with these columns if some other columns should be cascaded deleted
  		  List deleteVisibleRows = new ArrayList();
  		  List deleteInvisibleRows = new ArrayList();
  		  
  		  // Every column is checked for dependants before it is deleted. If any dependant is not
  		  // itself being deleted, the operation stops with a message, but columns already handled
  		  // in earlier iterations stay deleted.
  		  Iterator itMap = columnsMap.keySet().iterator();
  		  while (itMap.hasNext()) {
  			  Integer ind = null;
  			  IColumn col = (IColumn) itMap.next();
          	  List dependant = m_aggModel.getAllTargetColumns(col);
          	  boolean showMsg = false;
          	  int depSz = dependant.size();
          	  if (depSz > 0) {
	        	  for (int j = 0; j < depSz; j++) {
	        		  IColumn depCol = (IColumn) dependant.get(j);
	        		  if (columnsMap.get(depCol) == null) {
	        			  // Not in the list of delete
	        			  showMsg = true;
	        			  break;
	        		  }
	        	  }
	        	  if (showMsg) {
	        		  // Show message box like:
	        		  // <Column Name> is used by the target column <target column name>.
	        		  StringBuffer msg = new StringBuffer();
	        		  msg.append(col.getName()).append(" ").append(bundle.getString("StatisticColumnTab.Delete.Cascaded.Error.txt"));
	        		  List colAndTableNames = Util.getListOfColumnNamesForMessage(dependant);
	        		  //Display Error
	        		  MessageUtil.displayListMessage(msg.toString(), colAndTableNames, 1);
	        		  break;
	        	  }
          	  }

          	String inputName = (String) columnsMap.get (col);
          	if (col instanceof StatisticColumn) {
          		  // The staged column name is the text after the first colon. An empty name skips
          		  // the staged-table update. The index before the colon decides whether a visible
          		  // row or a tree row is removed.
          		  int colon = inputName.indexOf(":");
          		  String colName = inputName.substring(colon + 1);
          		  try {
          			  ind = Integer.valueOf(inputName.substring (0, colon));
          		  } catch (NumberFormatException ne) {
          			  ind = null;
          		  }
          		  try {
          			  if (colName != null && (((StatisticColumn) col).isRequestable() &&
      					  !colName.equals(""))) {
          				  m_stagedTable.removeStatistics(colName, col.getName());
          			  }
          		  } catch (ColumnNotFoundException e1) {
          			  e1.printStackTrace();
          		  }
          	  }

  			  // The statistic is removed from the holder map, then from the summary table, and
  			  // finally deleted as an object. The name must be read before col.delete().
  			  m_aggTable.removeStatisticColumn(col.getName());
  			  m_aggTable.getTable().removeColumn(col);
  			  col.delete();
			  if (ind != null) {
				  if (ind.intValue() >= 0) {
					  deleteVisibleRows.add(ind);
				  } else {
					  deleteInvisibleRows.add(ttrColMap.get(col));
				  }
			  }
  		  }
  		  
  		  // The rows should be deleted from the end to the beginning.
  		  Collections.sort(deleteVisibleRows);
  		  for (int k = deleteVisibleRows.size() -1; k >= 0; k--) {
  			  int ind = ((Integer) deleteVisibleRows.get(k)).intValue();
  			  if (ind > 0 && ind < m_statisticsTablePanel.getRowCount()) {
  				  m_statisticsTablePanel.removeRow(ind);
  			  }
  		  }
  		  
  		  for (int k = deleteInvisibleRows.size() -1; k >= 0; k--) {
  			  TreeTableRow ttrow = (TreeTableRow) deleteInvisibleRows.get(k);
  			  if (ttrow != null) {
  				  ttrow.removeFromParent();
  			  }
  		  }
  	  }
  }
}
