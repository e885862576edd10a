/*
 * Wizard tab that lists the rank columns of the summary table being built and lets the user add or
 * delete them. doDataExchange loads the summary holder and the aggregation model from the wizard
 * data and fills the RankPanel. The actions, onNext and createFinishString all read those two
 * fields, so that load has to happen first. The New action opens AddRankDialog and refreshes the
 * panel on success. The Delete action removes rank columns from the holder's rankCols map, the
 * summary table and the tree, and refuses columns that other target columns depend on.
 */
package com.ralnoro.solutions.itms.visuals.wizards.aggregation;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.common.util.CommonResource;
import com.ralnoro.solutions.itms.common.util.Util;
import com.ralnoro.solutions.itms.models.data.ClassColumn;
import com.ralnoro.solutions.itms.models.data.IDColumn;
import com.ralnoro.solutions.itms.models.data.PercentChangeColumn;
import com.ralnoro.solutions.itms.models.data.RankColumn;
import com.ralnoro.solutions.itms.models.data.StatisticColumn;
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
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class RankColumnTab extends WsDescriptionWizardTab {

	private static final long serialVersionUID = 1L;
	private static WAdminResource bundle = new WAdminResource(RankColumnTab.class);


	private AggregationTransformationModel m_aggModel;
	
	private SummaryTableHolder m_aggTable=null;
	private RankPanel m_rankTablePanel = null;
	
	protected JButton m_btnNew;
	protected JButton m_btnDelete;
	protected JPanel m_pnlButtons;

    protected WsAbstractAction m_actNew;
    protected WsAbstractAction m_actDelete;
    
    
	public RankColumnTab (String tabDescText){
		super(tabDescText);
		// layoutWidgets adds the rank panel and the button panel, so it must run after initialize
		// has created them.
		initialize();
		layoutWidgets();
	}
	
	public RankColumnTab(){
		this(bundle.getString("RankColumnTab.Tab.Description.txt"));
	}
	
	@Override
	protected void initialize() {
		// Actions come first because createButtonsPanel builds its buttons from m_actNew and
		// m_actDelete.
		createActions();

		m_rankTablePanel = new RankPanel();
		m_rankTablePanel.setSize(new Dimension(500,300));
		
		// register a selection listener with the table
        ListSelectionListener tableSelectionListener = createTableSelectionListener();
        // Every selection change in the rank table calls updateActions, which enables or disables
        // Delete.
        m_rankTablePanel.addListSelectionListener(tableSelectionListener);

        createButtonsPanel();

		
    }

  protected void layoutWidgets() {
    
    setLayout(new BorderLayout());
	add(m_rankTablePanel, BorderLayout.CENTER);
    add(m_pnlButtons, BorderLayout.SOUTH);
      
  }     
  
  /** 
   * creates the panel that contains the new and delete buttons
   * */
  protected void createButtonsPanel() {
    
    m_btnNew = WsUIUtilities.createTextButton(m_actNew);
    m_btnDelete = WsUIUtilities.createTextButton(m_actDelete);
    m_btnNew.setIcon(null);
    m_btnDelete.setIcon(null);

    // place the buttons in a panel
    JPanel pnlRight = new JPanel(new WsButtonsLayout());
    pnlRight.add(m_btnNew);
    pnlRight.add(m_btnDelete);

    m_pnlButtons = new JPanel(new BorderLayout());
    m_pnlButtons.add(pnlRight, BorderLayout.EAST);
  }


  @Override
  public boolean validateData() {
	  return m_rankTablePanel.validateData();
	  
  }

  /**
   * Only the load direction acts. With saveToModel true it returns true without writing, because
   * the add dialog and the Delete action change the summary holder as they run.
   */
  public boolean doDataExchange(boolean saveToModel) throws MdException {
      
	  WAWizardDialog waWizardDialog = (WAWizardDialog)getTopLevelAncestor();

      if (!saveToModel)
      {
          // Load the model data
          m_aggTable = (SummaryTableHolder)waWizardDialog.getWizardData("AggTableHolder");
          m_aggModel = (AggregationTransformationModel)waWizardDialog.getWizardData("AggXformModel");

          m_rankTablePanel.initializeData(m_aggTable);
          
          // Delete starts disabled because the freshly loaded table has no selection;
          // updateActions turns it on later.
          m_actDelete.setEnabled(false);
          setHasBeenShown(true);
          // The tab adds itself to the shared VisitedTabs set when the wizard provides one; a
          // missing set is ignored.
          Set tabs = (Set)waWizardDialog.getWizardData("VisitedTabs");
          if(tabs != null) tabs.add(this);
      }
      return true;
      
  }



    @Override
    public void onNext() {
       // Needs m_aggTable from doDataExchange. An empty eligibleTablesToJoin picks the NOJOINS
       // branch, and any other size picks NEXT.
       if(m_aggTable.eligibleTablesToJoin.size()==0) 
              super.setConditionState("NOJOINS");
         else super.setConditionState("NEXT");
    }



	@Override
	public void onBack() {
	}
	
	   /**
	    * Builds the summary of the rank columns shown on the finish page.
	    */
	   @Override
	   public String createFinishString()
	   {
		 
		  int rankSz = m_aggTable.rankCols.size();
	     
		  
	     // No rank columns gives an empty summary. One rank uses the singular title and more use
	     // the plural one.
	     if (rankSz == 0) 
	    	return "";
	        
	     StringBuffer finishStringBuffer = new StringBuffer();
	  
	     if (rankSz == 1)
	         finishStringBuffer.append(bundle.getString("RankColumnTab.FinishString.title1.msg.txt"));
	     else
	    	 finishStringBuffer.append(bundle.getString("RankColumnTab.FinishString.title2.msg.txt"));
	     
	     Iterator itRanks = m_aggTable.rankCols.values().iterator();
	     // Ranks are numbered from 1 in the iteration order of the rankCols values.
	     int i = 1;
	     
	     while (itRanks.hasNext()){
	    	 
	    	RankColumn rankCol = (RankColumn)itRanks.next();
	    	String rank = "";
	    	String rankName = rankCol.getName();
	    	String orderBy = rankCol.getRankType();
	    	StringBuffer rankGrouping = new StringBuffer();
	    	
	    	// Group-by names are listed only for ranks not taken over all data that have by
	    	// variables. For example, REGION and YEAR first build "REGION,YEAR,", and the trailing
	    	// comma is then dropped to give "REGION,YEAR".
	    	if (! rankCol.isRankAllOverData()){
	    		List byVars = rankCol.getByVariables() ;
	    		if ( byVars.size() > 0){
	    			Iterator itr = byVars.iterator();
	    			while(itr.hasNext()){
	    				rankGrouping.append(((IColumn)itr.next()).getName());
	    				rankGrouping.append(",");
	    			}
	    			if (rankGrouping.length() > 0)
	    				rankGrouping.deleteCharAt(rankGrouping.length()-1);
	    		}
	    	}
	    		
	    	// An empty grouping picks the three-argument message (number, name, rank type).
	    	// Otherwise the group-by message adds the grouping as a fourth argument.
	    	if (rankGrouping.length() == 0)
	    		rank = bundle.formatString("RankColumnTab.FinishString.rank.msg.fmt",
	    			""+i, /*1*/
	    			rankName, /*2*/
	    			orderBy /*3*/
			        );
	    	else	
	    		rank = bundle.formatString("RankColumnTab.FinishString.rank.GroupBy.msg.fmt",
		    			""+i, /*1*/
		    			rankName, /*2*/
		    			orderBy, /*3*/
		    			rankGrouping.toString() /*4*/
				        );
	    	
	    	finishStringBuffer.append(rank);
	    	i++;
	     }
	     
	     return finishStringBuffer.toString();
	   }

	  protected class cNewAction extends WsAbstractAction
	  {
	        
		 private static final long serialVersionUID = 1L;
		 /**
	     * Default constructor
	     */
	     public cNewAction()
	     {
	         super(bundle, "RankColumnTab.New", KeyEvent.VK_UNDEFINED);
	     }
	        
	     /**
	      * Called when the action is performed.
	      * @param e Standard action event object.
	      */
	     @Override
	     public void actionPerformed(ActionEvent e)
	     {
	           // open the dialog for adding a new rank column
	    	 showAddRankDialog();
	     }
	        
	  }

	  protected void showAddRankDialog(){
	        
		  //check to see if numeric columns are present and only then can a rank be added.
		  
		  boolean numericColFound = false;
		  
		  // A rank needs at least one numeric class, ID, statistic or percent-change column in the
		  // summary table. Without one, an information message is shown and no dialog opens.
		  IColumn[] cols = m_aggTable.getTable().getColumns();
		  
		  int sz = cols.length;
		  
		  for (int i=0;i < sz; i++){
			  if ((cols[i].getType() == IColumn.NUMERIC) && 
				  ( (cols[i] instanceof ClassColumn )||
				    (cols[i] instanceof IDColumn )||
				    (cols[i] instanceof StatisticColumn )|| 
					(cols[i] instanceof PercentChangeColumn )  )){
				  numericColFound = true;
				  break;
			  }
		  }
		  
		  if ( !numericColFound){
	        	String msg = bundle.getString("RankColumnTab.NoNumericColumns.msg.txt");
	            String title = CommonResource.getString("Common.Information.txt");
	            MessageUtil.displayMessage(msg,title, 2);
	            return;
	      }
		  
	      String sTitle = bundle.getString("RankColumnTab.AddRank.Label.txt");
	      
	      AddRankDialog addRanks = new AddRankDialog(sTitle , m_aggModel, m_aggTable);
	      addRanks.show();
	      
	      // Only a return value of 1 from the dialog rebuilds the panel from the holder; any other
	      // result leaves the tree unchanged.
	      if (addRanks.getReturnValue() == 1) {

	    	  //call a refresh on the tree table first level. 
				m_rankTablePanel.initializeData(m_aggTable);
				
			}
	    	  
	      
	}
	      /**
	   * Creates the new and delete actions.
	   */
	   protected void createActions()
	   {
	     m_actNew = new cNewAction();
	     m_actDelete = new cDeleteAction();
	   }

	   /**
	    * Handles the table selection event. When the table selection changes, update
	    * the table modification actions as necessary.
	    */
	    protected void updateActions()
	    {
	      // Delete stays off for an empty selection or for row 0, the root, on its own. A
	      // selection holding the root plus other rows still enables it.
	      int[] aSelectedRows = m_rankTablePanel.getSelectedRows();
	      boolean bDeletable = true;
	      if (aSelectedRows.length == 0) {
	         bDeletable = false;
	      }
	      else if (aSelectedRows.length == 1 && aSelectedRows[0] == 0) {
	         bDeletable = false;
	      }
	      m_actDelete.setEnabled(bDeletable);
	    }

	   protected ListSelectionListener createTableSelectionListener()
	   {
	       return new cTableSelectionListener();
	   }
	   
	   protected class cTableSelectionListener implements ListSelectionListener
	   {
	       public void valueChanged(ListSelectionEvent e)
	       {
	          updateActions();
	       }
	    }
	   
	   /**
	    * Deletes in three steps: sort the selected rows into categories, remove visible rows by
	    * index from the bottom up, then remove the hidden children of selected collapsed group
	    * rows. Each removed rank column leaves rankCols and the summary table and is deleted. A
	    * column with dependent target columns stops the action with a message listing them.
	    */
	   protected class cDeleteAction extends WsAbstractAction 
	   {
		    private static final long serialVersionUID = 1L;
		    
		    public cDeleteAction() {
		         super(bundle, "RankColumnTab.Delete", KeyEvent.VK_UNDEFINED);
		      }
		  
		      @Override
		      public void actionPerformed(ActionEvent e) {
			    	List removeFromModelOnly = new ArrayList();
			    	List removeFromBoth = new ArrayList();
			    	int[] aSelRows = m_rankTablePanel.getSelectedRows();
			    	// Ascending order lets the child check find selected children by index, and it
			    	// keeps removeFromBoth ascending for the reverse pass.
			    	Arrays.sort(aSelRows);
			
				    // Iterate through the selected rows and do the following:
				    // Delete any leaf rows, remove the children of collapsed parent
				    // nodes from the model only and determine all children of expanded parent nodes 
			    	for (int j = 0; j < aSelRows.length; j++) {
			    		int nodeNum = aSelRows[j];
			    		 // Ignore the root node
			    		if(nodeNum != 0){
			    	    	Object objRow = m_rankTablePanel.getObjectAt(nodeNum);
			    	    	if(objRow instanceof TreeTableColumnNode){
			    	    		IColumn col = ((TreeTableColumnNode)objRow).column;
			    	      		// A node without a column is a group row. A node with a column is
			    	      		// a rank row, and its index goes straight into removeFromBoth.
			    	      		if(col == null){
			    	      			Object rowObj = m_rankTablePanel.getRowAt(nodeNum);
			    	      			if(rowObj instanceof TreeTableRow){
			    	      				TreeTableRow ttr = (TreeTableRow)rowObj;
			    	      				// Expanded groups are resolved by visible row index. A
			    	      				// collapsed group's children have no visible rows, so the
			    	      				// group row itself is queued in removeFromModelOnly for
			    	      				// the last step.
			    	      				if(ttr.isExpanded()){
			    	      					// If none or all of the child nodes are selected the
							    	      	// children are deleted; otherwise display an
							    	      	// error message.
			    	      					boolean none = true;
			    	      					boolean all = true;
			    	      					int chCnt = ttr.getChildCount();
			    	      					// Children of an expanded group are taken to fill the
			    	      					// rows just below it, nodeNum+1 to nodeNum+chCnt. For
			    	      					// example, a group at row 3 with 2 children checks
			    	      					// rows 4 and 5 against the selection.
			    	      					for(int p = 1; p <= chCnt; p++){
			    	      						boolean found = false;
											    for(int sm = 0; sm < aSelRows.length; sm++){
											    	if(aSelRows[sm] == (nodeNum + p)){
											    		found = true;
											    		break;
											    	}
											    }
											    if(found)none = false;
											    else all = false;
											}
			    	      					// Multiple selection: some children and parent node
			    	      					if(!all && !none){
			    	      				        // A partial selection aborts before anything is
			    	      				        // removed, so the tree and the model stay untouched.
			    	      				        String msgText = bundle.getString("RankColumnTab.Delete.MultipleSelection.txt");
			    	      				        MessageUtil.displayMessage(msgText, 1);
			    	      				        return;
			    	      					}
			    	      					// Only the parent node is selected: delete all its children
			    	      					if(none){
			    	      						// When every child is selected, nothing is added
			    	      						// here, since each child row is itself in the
			    	      						// selection and is added as a rank row later in the
			    	      						// loop.
			    	      						for(int p = 1; p <= chCnt; p++)removeFromBoth.add(Integer.valueOf(nodeNum + p));
			    	      					}
			    	      				}else removeFromModelOnly.add(rowObj);
			    	      			}
			    	      		}else removeFromBoth.add(Integer.valueOf(nodeNum));
			    	    	}
			    		}
			    	}
			    	
			        int sz = removeFromBoth.size();
			        int[] aSelectedRows = new int[sz];
			        for(int k=0; k<sz; k++){
			        	aSelectedRows[k] = ((Integer) removeFromBoth.get(k)).intValue();
	
			        }
			      	
			        // Rows are removed from the highest index down, so each removal leaves the
			        // indices still waiting unchanged.
			        for (int i = aSelectedRows.length - 1; i >= 0; i--) {
	                    Object toBeDeleted = m_rankTablePanel.getObjectAt(aSelectedRows[i]);
	                    if (toBeDeleted instanceof TreeTableColumnNode) {
	                    	IColumn col = ((TreeTableColumnNode)toBeDeleted).column;
	                        if(col != null) {
				    			  // A rank column with dependent target columns stops the whole
				    			  // action. Rows at higher indices already removed in this loop
				    			  // stay removed.
				    			  List dependant = m_aggModel.getAllTargetColumns(col);
				    			 
				    			  if (dependant.size() > 0){
				    				  StringBuffer msg= new StringBuffer();
				    				  msg.append(col.getName());
				    				  msg.append(" ");
				    				  msg.append( bundle.getString("RankColumnTab.Delete.Cascaded.Error.txt"));
				    				  List colAndTableNames = Util.getListOfColumnNamesForMessage(dependant);
					    	   
				    				  MessageUtil.displayListMessage(msg.toString(), colAndTableNames, 1);
				    				  return;
				    			  }
				    			  
				    			  // The column leaves rankCols, keyed by its name, and the summary
				    			  // table, and is deleted before its row is removed from the
				    			  // panel.
				    			  m_aggTable.rankCols.remove(col.getName());
				    			  m_aggTable.getTable().removeColumn(col);
				    			  
				    			  col.delete();
				    		  }
	                        m_rankTablePanel.removeRow(aSelectedRows[i]);
	                    }
			        }
			        
			        // Children of collapsed groups are collected here and detached only after all
			        // enumerations are finished, not while children() is being walked.
			        List deleteInvisibleRows = new ArrayList();
			        int szt = removeFromModelOnly.size();
			        for(int t = 0; t < szt; t++){
			        	TreeTableRow ttr = (TreeTableRow)removeFromModelOnly.get(t);
			        	Enumeration en = ttr.children();
			            while(en.hasMoreElements()){
			            	TreeTableRow chRow = (TreeTableRow)en.nextElement();
				            Object toBeDeleted = chRow.getUserObject();
			                if (toBeDeleted instanceof TreeTableColumnNode) {
		                    	IColumn col = ((TreeTableColumnNode)toBeDeleted).column;
		                        if(col != null) {
					    			  List dependant = m_aggModel.getAllTargetColumns(col);
					    			 
					    			  if (dependant.size() > 0){
					    				  StringBuffer msg= new StringBuffer();
					    				  msg.append(col.getName());
					    				  msg.append(" ");
					    				  msg.append( bundle.getString("RankColumnTab.Delete.Cascaded.Error.txt"));
					    				  List colAndTableNames = Util.getListOfColumnNamesForMessage(dependant);
						    	   
					    				  MessageUtil.displayListMessage(msg.toString(), colAndTableNames, 1);
					    				  // When a column is blocked, children whose columns were
					    				  // already removed from the holder and table are still
					    				  // detached before returning, keeping the tree in step
					    				  // with the holder.
					    				  for (int k = deleteInvisibleRows.size()-1; k >= 0; k--)
					    					  ((TreeTableRow)deleteInvisibleRows.get(k)).removeFromParent();
					    				  return;
					    			  }
					    			     					    			  
					    			  m_aggTable.rankCols.remove(col.getName());
					    			  m_aggTable.getTable().removeColumn(col);
					    			  col.delete();
					    			  deleteInvisibleRows.add(chRow);
					    		  }
			                }
			            }
			        }
			        for (int k = deleteInvisibleRows.size()-1; k >= 0; k--){
			        	TreeTableRow ttrow = (TreeTableRow)deleteInvisibleRows.get(k);
			        	if(ttrow != null)ttrow.removeFromParent();
			        }
			    }
		      }
}
