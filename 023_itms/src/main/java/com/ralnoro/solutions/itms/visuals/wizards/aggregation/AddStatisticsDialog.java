package com.ralnoro.solutions.itms.visuals.wizards.aggregation;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.solutions.itms.common.util.CommonResource;
import com.ralnoro.solutions.itms.common.util.Util;
import com.ralnoro.solutions.itms.models.data.StatisticColumn;
import com.ralnoro.solutions.itms.models.data.StatisticExistException;
import com.ralnoro.solutions.itms.models.data.TransformDoesNotExistException;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.visuals.CheckBoxListPanel;
import com.ralnoro.solutions.itms.visuals.util.CheckBoxListCellRenderer;
import com.ralnoro.solutions.itms.visuals.util.ColumnComparator;
import com.ralnoro.solutions.itms.visuals.util.ListWithColumnsModel;
import com.ralnoro.visuals.AutoSizingGridLayout;
import com.ralnoro.workspace.WAPanel;
import com.ralnoro.workspace.WAStandardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsUIUtilities;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Dialog that builds statistic columns for each selected analysis column, with atomic statistics
 * and, when a weight column is picked, weighted ones. Statistics that already exist are collected
 * as failures and do not stop the rest.
 */
public class AddStatisticsDialog extends WAStandardDialog
{
	private static final long serialVersionUID = 1L;
	
	private static WAdminResource bundle= WAdminResource.getBundle(AddStatisticsDialog.class);
	
	/*This flag indicates if weighted statistics are to be created or not.	 */
	private boolean createWtStats=false;
	
	private String numberLabelTxt = bundle.getString("AddStatisticsDialog.SelectedStatNumber.Label.txt");	
	   
	private JLabel lbNumber=null;
	
	private List m_analysisCols = null;
	
	private List m_weightbyCols = null;
		
	private CheckBoxListPanel m_analysisPanel = null;
	
	private CheckBoxListPanel m_atomicStatsPanel = null;
	
	private CheckBoxListPanel m_wightedStatsPanel = null;
	
	private JPanel m_statisticsPanel = null;
	
	private JComboBox m_cmbWeightdCols = null;
	
	private JLabel lbCmb=null;
	
	private AggregationTransformationModel m_aggModel;
	
	private SummaryTableHolder 	m_aggTable=null;
	
	private StagedTableHolder m_stagedTable=null ;
	
	/**
	 * Both column lists are taken from the staged table here and sorted in place in initialize, so
	 * the holder's own lists are reordered.
	 */
	public AddStatisticsDialog(String title, AggregationTransformationModel aggModel,StagedTableHolder stHolder,SummaryTableHolder aggHolder)
		{
		super(Workspace.getWorkspace(),title, true  );
		m_aggModel=aggModel;		
		m_stagedTable = stHolder;
		m_aggTable =aggHolder;
		
		//analysis vars are the candidate columns, numeric vars the candidate weight columns
		m_analysisCols = m_stagedTable.getAnalysisVars();
		m_weightbyCols = m_stagedTable.getAllNumericVars();		
		}
	
	/**
	 * The label shows the atomic selection count, plus the weighted count only while a weight
	 * column is chosen. For example, 3 atomic and 2 weighted give "(5)" with a weight column and
	 * "(3)" without one.
	 */
	protected void setNumberForLabel()
	{
		int numSelectedStats=0;
		numSelectedStats = m_atomicStatsPanel.getNumberOfSelectedObjects();
		if (createWtStats)
		{		
			numSelectedStats = numSelectedStats + m_wightedStatsPanel.getNumberOfSelectedObjects();
		}
		lbNumber.setText(numberLabelTxt + "(" + numSelectedStats + ")");
	}
		
	/**
	 * Creates all of the UI widgets.
	 */
	protected void initialize()
	{
		super.initialize();
		setHelpProduct("itmsdis");
        setHelpTopic("itms-aw-addstats");   
		
		lbNumber = new JLabel();		
		// Set up the Analysis column list
		//sort columns 
		Collections.sort(m_analysisCols, new ColumnComparator());
		ListWithColumnsModel analysisModel = new ListWithColumnsModel(m_analysisCols);
		String lbAna = bundle.getString("AddStatisticsDialog.AnalysisColsList.txt");
		m_analysisPanel =new CheckBoxListPanel(analysisModel,new CheckBoxListCellRenderer(), lbAna,new Dimension(200, 310));
		// A single candidate column is preselected so the user need not tick it.
		if (m_analysisCols.size()==1)
			m_analysisPanel.getCheckBoxList().setSelectedIndex(0);
				
		// Set up the atomic statistics list
		List atomicStatNames = Util.getAtomicStatNames();
		DefaultListModel atomicStatsModel = new DefaultListModel();
		int size = atomicStatNames.size();
		for (int index = 0; index < size; index++)
		  atomicStatsModel.add(index, atomicStatNames.get(index));
		
		//set titled border
		String lbAtomic   =bundle.getString("AddStatisticsDialog.AtomicStatsList.Label.txt");
		m_atomicStatsPanel =new CheckBoxListPanel(atomicStatsModel, new CheckBoxListCellRenderer(),new Dimension(260, 100));
		TitledBorder titleAtom = BorderFactory.createTitledBorder(lbAtomic);
		m_atomicStatsPanel.setBorder(titleAtom);	
		m_atomicStatsPanel.addListSelectionListener(new cCheckBoxListSelectionListener());
		
		// Drop down list of columns for the weighted column
		// add just the vars from the primary table which are numeric.
		//sort columns
		Collections.sort(m_weightbyCols, new ColumnComparator());
		Vector colVector = new Vector(m_weightbyCols);
		// The "None" entry at index 0 means no weighting. The combo listener relies on index 0
		// being this entry, so it must stay first after sorting.
		colVector.add(0, CommonResource.getString("Common.None.txt"));		
			
		m_cmbWeightdCols = new JComboBox(colVector);
		m_cmbWeightdCols.setPreferredSize(new Dimension(258, 22));
		m_cmbWeightdCols.setRenderer(new cComboBoxCellRenderer());
		
		lbCmb = WsUIUtilities.createLabelForComponent(m_cmbWeightdCols, bundle.getString("AddStatisticsDialog.ComboBoxWt.Label.txt"));
		// The listener is added after the items are filled, so loading the combo does not toggle
		// the weighted panel.
		m_cmbWeightdCols.addActionListener(new cColumnComboListener());
			
		// Set up the weighted statistics list, disabled until a weight column is selected
		List weightedStatNames = Util.getWeightedStatNames();
		DefaultListModel weightedStatsModel = new DefaultListModel();
		int size1 = weightedStatNames.size();
		for (int index = 0; index < size1; index++)
		  weightedStatsModel.add(index, weightedStatNames.get(index));
		
		m_wightedStatsPanel = new CheckBoxListPanel(weightedStatsModel, new CheckBoxListCellRenderer(),new Dimension(260, 100));
		m_wightedStatsPanel.addListSelectionListener(new cCheckBoxListSelectionListener());		
		// The weighted panel starts disabled to match the combo starting on "None".
		m_wightedStatsPanel.setEnabled(false);		
	}	
	  

	/**
	 * Layout the child components onto the main panel.
	 */
	protected void layoutWidgets()
	{	
		WAPanel pnlMain = new WAPanel();		
        pnlMain.setLayout(new AutoSizingGridLayout(1, 2, 20, 20));				
		
		//analysis vars panel		
		pnlMain.add(m_analysisPanel);
			
		// statistics panel
		m_statisticsPanel = new JPanel();		
		m_statisticsPanel.setLayout(new AutoSizingGridLayout(3, 1, 10, 7));
		
		//add atomic statistics
			
		m_statisticsPanel.add(lbNumber);				
		m_statisticsPanel.add(m_atomicStatsPanel);
		
		//add weighted statistics
		JPanel pnlWt = new JPanel();
		pnlWt.setLayout(new AutoSizingGridLayout(3, 1, 10, 10));
		
		pnlWt.add(lbCmb);
		pnlWt.add(m_cmbWeightdCols);
		pnlWt.add(m_wightedStatsPanel);
		
		String lbWt   =bundle.getString("AddStatisticsDialog.WeightedStatsList.Label.txt");
		
		TitledBorder titleWt = BorderFactory.createTitledBorder(lbWt);
		pnlWt.setBorder(titleWt);
		
		m_statisticsPanel.add(pnlWt);
		
		pnlMain.add(m_statisticsPanel);
		// Once the main panel is set up, put it into the dialog
        setMainPanel(pnlMain);
        super.layoutWidgets();
	}
	
	/**
	 * Implements the interface for data exchange used to save changes to the model.
	 */
	public boolean doDataExchange(boolean bSaveToModel)
	{
		List failedStats = new ArrayList();
		List selectedWt=null;
		IColumn weightbyCol = null;
		if (!bSaveToModel)
		{
			// This is a hack to initialize the number of statitstics label when the dialog opens.
			setNumberForLabel();
		}
		else
		{
			// First get the selected analysis variables.
			List selectedAnalysis = m_analysisPanel.getSelectedObjects();
			// Get the list of selected atomic statistics
			List selectedStats = m_atomicStatsPanel.getSelectedObjects();
			
			// If a weight column is selected then we want the list of weighted statistics
			if (createWtStats)
			{
				// Get the selected weight column
				weightbyCol = (IColumn)m_cmbWeightdCols.getSelectedItem();
				selectedWt = m_wightedStatsPanel.getSelectedObjects();
				// With no weighted statistic chosen, weighting is dropped for the rest of this
				// save, so the inner weighted loop is skipped.
				if (weightbyCol == null || selectedWt == null || selectedWt.size() == 0)
				      createWtStats = false;
			}		    
		    try{		     
			    	 int szAna = selectedAnalysis.size();
			         for (int i = 0; i < szAna; i++)
			         {
			        	 IColumn anaCol=(IColumn) selectedAnalysis.get(i);				             
			             int szAtom=selectedStats.size();
			             for (int j=0; j< szAtom; j++)
			             {
			            	 String statName=(String)selectedStats.get(j);
			            	 String sType=Util.getStatisticType(statName);
			            	 try 
								{			            		 
									createAndAddStatistics(sType, anaCol,null);
								}
								catch (StatisticExistException e1) 								
								{									
									// An already existing statistic is recorded as "column : stat"
									// and the loop goes on to the next one.
									failedStats.add(anaCol.getName() + " : " + statName);
								} catch (RemoteException ex) 
								{								
									Workspace.handleRemoteException(ex);
								} 											
			             }
			             
			             //add weighted statistics		             
			             if (createWtStats)
			              {
			            	 	// A column is never weighted by itself. In that case all its
			            	 	// weighted statistics are skipped and one "all weighted" entry is
			            	 	// recorded instead.
			            	 	if (!weightbyCol.getID().equals(anaCol.getID()))
			            	 	{
			            	 		int szWt=selectedWt.size();
			            	 		for(int k=0;k<szWt;k++)
			            	 		{
						            	 String statName=(String)selectedWt.get(k);				            		
				            			 String sType=Util.getStatisticType(statName);
				            			 try 
											{												    
												createAndAddStatistics(sType, anaCol,weightbyCol);
											}
											catch (StatisticExistException e1) 
											{
												failedStats.add(anaCol.getName() + " : " + statName);
											} 
											catch (RemoteException ex) 
											{											
												Workspace.handleRemoteException(ex);
											} 	
			            	 		}
			            	 	}
			            	 	else
			            	 	{
			            	 		//add a msg to indicate that all stats for the column are weighted by same column
			            	 		failedStats.add(anaCol.getName() + " : " + "all weighted");	
			            	 	}
			              }	//end only if weighted stats			             
			         } //end loop over analysis vars		
		    }//end try
			catch (TransformDoesNotExistException e1) 
			{					
				e1.printStackTrace();
			}	        
		}
		return true;
	}	
	
	/**
	 * Creates a statistic column with a new repository ID, registers it in the staged table and
	 * the summary table's statCols, then registers any requestable source statistics not yet
	 * present. A null cWeight gives an unweighted statistic.
	 */
	private void createAndAddStatistics(String sType,IColumn cInput,IColumn cWeight) throws StatisticExistException, TransformDoesNotExistException, RemoteException
	{      	
			String reposID=Workspace.getWorkspace().getDefaultRepository().getFQID();
			String sID=m_aggModel.getIModel().createIDForNewObject(reposID);				
			//create a stats column but dont add yet
			StatisticColumn st=new StatisticColumn(sID,m_aggModel.getIModel(),sType,m_aggTable.getTable(),cInput,cWeight);			
			
			//ADD STATS WITH COLUMN			 
			try {
				//statCols contains entries for column name and stat name
				m_stagedTable.addStatistics(cInput.getName(), st.getName());
				 m_aggTable.statCols.put(st.getName(), st);	         //col-> stat col which provided data for that column.
				 
				 //now in addStat also see underlying stat cols for root and add when relevant to parent staged table	 
			     IColumn[] srcCols=st.getSources();
			     // A derived statistic can depend on other statistic columns. Those are added once
			     // each, with the null lookup preventing duplicate entries in statCols.
			     for (int k=0; k<srcCols.length; k++)
			     {
			    	 if (srcCols[k] instanceof StatisticColumn)
			    	 {
			    		 StatisticColumn stCol=(StatisticColumn) srcCols[k];
				    	 if (stCol.isRequestable() && (m_aggTable.statCols.get(stCol.getName())==null))
				    	 {
				    		 m_stagedTable.addStatistics(cInput.getName(), stCol.getName());
				    		 m_aggTable.statCols.put(stCol.getName(),stCol);				    		 		    		 
				    	 } 			    	 
			    	 }			    	 		    	
			     }
            } catch (ColumnNotFoundException e) {				
	    			e.printStackTrace();
	         }     		      		      
	}
			
	public boolean validateData() {
		return true;
	}
	
	// CheckBoxListSelectionListener Class 
	class cCheckBoxListSelectionListener implements ListSelectionListener
	{
		public void valueChanged(ListSelectionEvent e) 
		{	
			setNumberForLabel();
		}
	}
	
	protected class cColumnComboListener implements ActionListener 
	{
		public void actionPerformed(ActionEvent e) {

			JComboBox combo = (JComboBox) e.getSource();
			// Index 0 is the "None" entry, so any other index turns weighting on.
			int selIndex = combo.getSelectedIndex();
			if (selIndex != 0)
			{
				m_wightedStatsPanel.setEnabled(true);
				createWtStats = true;
			}
			else
			{
				m_wightedStatsPanel.setEnabled(false);
				createWtStats = false;
			}
			setNumberForLabel();
		}
	}
	
	/**
	 * Shows the column name and description for IColumn items, and leaves other items such as
	 * "None" with the default text.
	 */
	protected class cComboBoxCellRenderer extends DefaultListCellRenderer
	{
		private static final long serialVersionUID = 1L;

		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
		{
			super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
			if (value instanceof IColumn)
			{
				setText(((IColumn) value).getName());
				setToolTipText(((IColumn) value).getDescription());
			}
			return this;
		}
	}
	
	
}
