/*
 * Builds a wizard tab where the user picks a transformation filter for an aggregation table, sees
 * the chosen filter's expression, and toggles a duplicate-data check tied to an LSTPDATE column.
 * doDataExchange has to run before anything else uses the tab. On the first showing it pulls the
 * model, the table holder, the staged-column holder and the filter map from the wizard data,
 * registers a model listener and fills the controls. Each load also copies the name, description,
 * server and, for a new table, the folder and library details into the holder. onNext and onBack
 * write the selections back, and dispose unregisters the listener.
 */
package com.ralnoro.solutions.itms.visuals.wizards.aggregation;

import com.ralnoro.etl.models.IModelListener;
import com.ralnoro.etl.models.IObject;
import com.ralnoro.etl.models.data.IFolder;
import com.ralnoro.etl.models.data.impl.BaseLibrary;
import com.ralnoro.etl.models.impl.ModelEvent;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.solutions.itms.common.util.CommonResource;
import com.ralnoro.solutions.itms.common.util.Constants;
import com.ralnoro.solutions.itms.models.data.Filter;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.visuals.FilterPanel;
import com.ralnoro.solutions.itms.visuals.util.ColumnComparator;
import com.ralnoro.solutions.itms.visuals.util.VisualUtil;
import com.ralnoro.visuals.AutoSizingGridLayout;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAComboBox;
import com.ralnoro.workspace.WAStandardDialog;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAppServer;
import com.ralnoro.workspace.WsDescriptionWizardTab;
import com.ralnoro.workspace.WsUIUtilities;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

public class FilterSelectionTab extends WsDescriptionWizardTab {
	private static final long serialVersionUID = 1L;
	
	private static WAdminResource bundle = new WAdminResource(FilterSelectionTab.class);

	/**
	 * These widths size the expression panel and are also passed to the add-filter panel, so the
	 * two layouts match.
	 */
	public static final int PREFERRED_NAME_WIDTH = 165;
	public static final int PREFERRED_EXPR_WIDTH = 265;
	
	/**
	 * aggModel, aggTable and m_stagedTable stay null until doDataExchange loads them from the
	 * wizard data on the first showing.
	 */
	private AggregationTransformationModel aggModel;
	private StagedTableHolder m_stagedTable = null; 
	private BaseAggregationTable aggTable = null;
	protected WAComboBox m_cmbFilters;
	protected JPanel m_panelFilters = null;
	protected JPanel m_panelDataDup = null;
	protected JTextArea m_txtExpression;
	protected JButton m_bAddFilter;
	protected JCheckBox m_cbDataDupCheck = null;
	
	private IModelListener			m_lsnrModel;

	/**
	 * Maps each filter name to its Filter object and is shared with the wizard. Its keys fill the
	 * combo, and addFilterToCombo adds new entries to it.
	 */
	private Map filtersMap = null;


	public FilterSelectionTab() {
		this(bundle.getString("FilterSelectionTab.Tab.Title.txt"));
	}
	
	/**
	 * Only widgets are built here; no data is loaded until doDataExchange, because the wizard data
	 * is reached through the top-level dialog.
	 */
	public FilterSelectionTab(String desc) {
		super(desc);
		initialize();
		layoutWidgets();
	}
	
	/**
	 * aggModel is only set in doDataExchange, so this must be called only after the tab has loaded
	 * its data.
	 */
	public void dispose() {
    	//
    	// Remove listeners
    	//
    	aggModel.getModel().removeModelListener(m_lsnrModel);
	}
	
	/**
	 * Create the components that make up the box
	 */
	protected void initialize() {
		// Two-row grid with the filter selector row above the expression row.
		m_panelFilters = new JPanel();
		m_panelFilters.setLayout(new AutoSizingGridLayout(2, 1, 10, 10));
		
		m_panelFilters.add(getSelectFilterPanel());
		m_panelFilters.add(getExpressionPanel());
		
		String lbFilter = bundle.getString("FilterSelectionTab.FilterBorder.Title.txt");
		m_panelFilters.setBorder(getBorder(lbFilter));
		
		m_panelDataDup = getDataDupCheckPanel();
		String lbDataDup = bundle.getString("FilterSelectionTab.DataDupCheckBorder.Title.txt");
		m_panelDataDup.setBorder(getBorder(lbDataDup));
	}

	/**
	 * A titled outer border with 5 pixels of padding above and below and 10 pixels on each side.
	 */
	private CompoundBorder getBorder(String borderTitle) {
		Border outsideBorder		= BorderFactory.createTitledBorder(borderTitle);
		Border insideBorder			= BorderFactory.createEmptyBorder(5, 10, 5, 10);
		return (new CompoundBorder(outsideBorder, insideBorder));
	}

	private JPanel getSelectFilterPanel(){
		JPanel m_pnlFilters = new JPanel();
		m_pnlFilters.setLayout(new AutoSizingGridLayout(1, 3, 5, 5));
		m_cmbFilters = new WAComboBox();
		JLabel lbFilters = WsUIUtilities.createLabelForComponent(m_cmbFilters,bundle.getString("FilterSelectionTab.Label.Filter.txt"));
		// Choosing an entry shows that filter's expression in the text area.
		m_cmbFilters.addActionListener(new cColumnComboListener());
		
		String text = bundle.getString("FilterSelectionTab.Button.AddFilter.txt");
		
		m_bAddFilter = VisualUtil.createJButton(text);
		// The button opens a modal add-filter dialog; the new filter reaches this tab through
		// AggModelListener, not through a return value.
		m_bAddFilter.addActionListener(new cFilterButtonListener());		
		
		m_pnlFilters.add(lbFilters);
		m_pnlFilters.add(m_cmbFilters);
		m_pnlFilters.add(m_bAddFilter);
		
		m_cmbFilters.setPreferredSize(new Dimension(280, 20));
		
		return m_pnlFilters;
	}

	private JPanel getExpressionPanel(){
		JPanel m_pnlExpression = new JPanel();
		// Width is 165 + 265 + 15 = 445 pixels, and height is 140.
		m_pnlExpression.setPreferredSize(new Dimension(PREFERRED_NAME_WIDTH + PREFERRED_EXPR_WIDTH + 15, 140));

		m_pnlExpression.setLayout(new AutoSizingGridLayout(1, 2, 5, 5));
		// A read-only, wrapping display of 6 rows by 45 columns; the user never edits the
		// expression here.
		m_txtExpression = new JTextArea(6, 45);
		m_txtExpression.setEditable(false);
		m_txtExpression.setBackground(Constants.SDISGrayColor);		
		m_txtExpression.setLineWrap(true);
		
		JLabel lbExpr = WsUIUtilities.createLabelForComponent(m_txtExpression,bundle.getString("FilterSelectionTab.Label.Expression.txt"));
		
		JScrollPane scrPane = new JScrollPane(m_txtExpression);
		scrPane.setBorder(BorderFactory.createEtchedBorder());
		
		m_pnlExpression.add(lbExpr);
		m_pnlExpression.add(scrPane);
		
		return m_pnlExpression;
	}

	private JPanel getDataDupCheckPanel()
	{
		JPanel dataDupPanel = new JPanel();
		m_cbDataDupCheck = WsUIUtilities.createCheckBox(
			bundle, "FilterSelectionTab.CheckBox.DataDupCheck", 5);
		
		m_cbDataDupCheck.setPreferredSize(new Dimension(435, 20));
		
		// Both this action listener and the item listener below copy the checkbox state into the
		// holder's dataDupCheckApplied. The item listener also fires on programmatic setSelected
		// calls, and initializeData relies on that.
		m_cbDataDupCheck.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				aggTable.dataDupCheckApplied = m_cbDataDupCheck.isSelected();
			}
		});
		
		m_cbDataDupCheck.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent arg0) {
			    aggTable.dataDupCheckApplied = m_cbDataDupCheck.isSelected();
            }
            
        });
		dataDupPanel.add(m_cbDataDupCheck);
			
		return dataDupPanel;
	}
	
	protected void layoutWidgets() {
		setLayout(new AutoSizingGridLayout(2, 1, 10, 10));

		add(m_panelFilters);
		add(m_panelDataDup);
	}

	/**
	 * Filter names are sorted and then "None" is inserted at index 0, so index 0 always means no
	 * filter, which setFilterAndOthers relies on. Any filter already recorded on the holder is
	 * then reselected.
	 */
	protected void initializeData() {
		List filterList = new ArrayList(filtersMap.keySet());
		if (filterList.size() > 0) {
			Collections.sort(filterList, new ColumnComparator());
		}
		
		filterList.add(0, CommonResource.getString("Common.None.txt"));
		m_cmbFilters.addItems(filterList);
		String appliedFilter = aggTable.getFilterName();
		if (appliedFilter != null) {
			m_cmbFilters.setSelectedItem(appliedFilter);
		}
		
		// When the staged table has no LSTPDATE column, setting the box true and then false forces
		// a state change, so the item listener stores false in the holder even if the box was
		// already unchecked. The box is then disabled with an explanatory tooltip.
		if (!m_stagedTable.isLstpdatePresent()) {
			m_cbDataDupCheck.setSelected(true);
			m_cbDataDupCheck.setSelected(false);
			m_cbDataDupCheck.setToolTipText(bundle.getString("FilterSelectionTab.CheckBox.DataDupCheck.Disabled.tip"));
			m_cbDataDupCheck.setEnabled(false);			
		} else {
			m_cbDataDupCheck.setEnabled(true);
			// When the box already matches the holder's flag, a plain setSelected would fire no
			// event, so the box is flipped to the opposite state first. For example, with the flag
			// true and the box checked, the box goes false (the holder briefly gets false) and
			// then true (the holder gets true again).
			if (aggTable.dataDupCheckApplied == m_cbDataDupCheck.isSelected()) {
				m_cbDataDupCheck.setSelected(!aggTable.dataDupCheckApplied);
				m_cbDataDupCheck.setSelected(!aggTable.dataDupCheckApplied);
			}
			m_cbDataDupCheck.setSelected(aggTable.dataDupCheckApplied);
		}
	}
	
	/**
	 * This tab always accepts its data, because both controls always hold a usable value.
	 */
	public boolean validateData() {
		return true;
	}
	
	/**
	 * Only an index above 0 is a real filter, so choosing "None" stores null and clears the
	 * holder's filter. The duplicate check is recorded as the staged column name LSTPDATE, or as
	 * null when it is off.
	 */
	public void setFilterAndOthers()
	{
		String filterName = null;

		if (m_cmbFilters.getSelectedIndex() > 0)
		{
			filterName = (String)m_cmbFilters.getSelectedItem();
		}
		aggTable.setFilterName(filterName);

		if (aggTable.dataDupCheckApplied)
		{
			aggTable.dataDupCheckColumnStagedName = "LSTPDATE";
		}
		else
		{
			aggTable.dataDupCheckColumnStagedName = null;
		}
	}

    /**
     * Saving on both Next and Back keeps the choices when the user returns to this tab.
     */
    public void onNext() {
		setFilterAndOthers();
    }

    public void onBack() {
		setFilterAndOthers();
    }

    /**
     * The combo text is used as shown, so with no filter the summary shows the "None" text. The
     * flag is turned into the key Common.true.txt or Common.false.txt.
     */
    public String createFinishString() {
		String selectedFilterName = (String)m_cmbFilters.getSelectedItem();
		
		StringBuffer finishBuf = new StringBuffer();
		
		finishBuf.append(bundle.formatString("FilterSelectionTab.FinishString.SelectedFilter.msg.fmt", selectedFilterName));
		finishBuf.append(bundle.formatString("FilterSelectionTab.FinishString.DataDupCheckAppliedFlag.msg.fmt", 
												CommonResource.getString("Common." +aggTable.dataDupCheckApplied + ".txt")));
		
        return finishBuf.toString();
    }

	/**
	 * Only the loading direction (saveToModel false) does any work. Both directions return true,
	 * and errors inside are reported to the user rather than thrown.
	 */
	public boolean doDataExchange(boolean saveToModel) throws MdException {
		
    	if (!saveToModel ) {
    		// -----------------------------------------------------------------------------------------------------
    		// If the tab hasn't been shown set up the instance variables and various listeners, populate the controls
    		// -----------------------------------------------------------------------------------------------------
    		WAWizardDialog	waWizardDialog = (WAWizardDialog)getTopLevelAncestor();
    		
    		// The one-time setup is guarded so that the model listener is registered only once and
    		// the combo is not filled twice.
    		if (!hasBeenShown()) {
    			aggModel			= (AggregationTransformationModel)waWizardDialog.getWizardData("AggXformModel");
    			aggTable		= (BaseAggregationTable)waWizardDialog.getWizardData("AggTableHolder");
    			m_stagedTable = (StagedTableHolder)waWizardDialog.getWizardData("StagedColumnHolder");
    			filtersMap = (Map)waWizardDialog.getWizardData("TransformFilterMap");

    			// This listener puts filters created later through the add-filter dialog into the
    			// combo.
    			m_lsnrModel	= new FilterSelectionTab.AggModelListener();
    			aggModel.getModel().addModelListener(m_lsnrModel);
    			
    			initializeData();
    			setHasBeenShown(true);
    			
            	// Records this tab in the wizard's visited set, if the wizard supplies one.
            	Set	tabs = (Set)waWizardDialog.getWizardData("VisitedTabs");
            	
            	if (tabs != null) {
            		tabs.add(this);
            	}
    		}

    		// -----------------------------------------------------------------------------------------------------
    		// Now transfer data from the dialog to the model as appropriate
    		// -----------------------------------------------------------------------------------------------------
    		aggTable.setName((String)waWizardDialog.getWizardData("Name"));
    		// The name and description are copied on every load, not just the first, so edits made
    		// on earlier tabs reach the holder.
    		aggTable.setDescription((String)waWizardDialog.getWizardData("DESCRIPTION"));
    		
    		String sasName = (String)waWizardDialog.getWizardData("SASTableName");
    		// The holder's table name is only overwritten when the wizard supplies one.
    		if (sasName != null)
    			aggTable.setTableName(sasName);
    		
    		aggTable.libraryDetails.wsAppServer = (WsAppServer)waWizardDialog.getWizardData("AppServerObject");

    		// Only a new table takes its folder and library from the wizard; an existing table
    		// keeps its own.
    		if (aggTable.isNew) {
        		// new folder and library
        		Tree folderTree = (Tree)waWizardDialog.getWizardData("FolderLocation");
    			
    			if (folderTree != null) {
    				OMRAdapter omr = null;
    				
    				try
    				{
    					MdFactory factory = Workspace.getMdFactory();
    					// The adapter resolves the chosen folder tree, by its FQID, into a model
    					// folder; the finally block disposes of it on every path.
    					omr = new OMRAdapter(aggModel.getModel(), factory, "FilterSelectionTab");
           				Tree mdo_Tree = (Tree)omr.acquireOMRObject(folderTree.getFQID(), "Tree");
        				IFolder folder = (IFolder)omr.acquireObjectUsingTemplate(mdo_Tree);
        				if (folder != null) {
        					aggTable.folder = folder;
        					aggTable.setFolder(folder);
        				}
        	
                		aggTable.baseLibrary = (BaseLibrary)waWizardDialog.getWizardData("SASLibrary");

                		aggTable.libraryDetails.libraryName = (String)waWizardDialog.getWizardData("SASLibraryName");
                		aggTable.libraryDetails.libraryDesc = (String)waWizardDialog.getWizardData("SASLibraryDescription");
                		aggTable.libraryDetails.libraryRef  = (String)waWizardDialog.getWizardData("SASLibraryRef");
                		aggTable.libraryDetails.libraryPath = (String)waWizardDialog.getWizardData("SASLibraryPath");
             		
                			String m_operatingSystem = (String)waWizardDialog.getWizardData("AppServerOS");
                			// An AppServerOS value of "OS", in any letter case, sets isZOS; only
                			// then are the device, space and volume values copied.
                			boolean m_isZOS = m_operatingSystem.equalsIgnoreCase("OS");
                			aggTable.libraryDetails.isZOS = m_isZOS;
                		
                			if (aggTable.libraryDetails.isZOS) {
                				aggTable.libraryDetails.fileDevice			= (String)waWizardDialog.getWizardData("FILEDEV");
                				aggTable.libraryDetails.fileSpacePrimary	= (String)waWizardDialog.getWizardData("FILESPPRI");
                				aggTable.libraryDetails.fileSpaceSecondary	= (String)waWizardDialog.getWizardData("FILESPSEC");
                				aggTable.libraryDetails.fileNoOfVolumes		= (String)waWizardDialog.getWizardData("DEFAULT_VOLUME_IS_1");
                			}
                		
           			} catch (RemoteException re) {
           				// Remote failures go to the workspace handler and metadata failures are
           				// shown to the user with the "Writing" context; neither stops the method
           				// from returning true.
           				Workspace.handleRemoteException(re);
           			} catch (MdException e) {
        				MessageUtil.displayMetadataExceptionMessage(new MdException(e), "Writing");
           			} finally {
           				if (omr != null) {		// make sure adapter is cleaned up when done
           					omr.dispose();
           				}
           			}
    			}
    		}
    	}
        return true;
    }

    /**
     * The filter is put into the map as well as the combo, so the combo listener can look up its
     * expression; a duplicate name replaces the earlier map entry.
     */
    protected void addFilterToCombo(Filter fil) {
		m_cmbFilters.addItem(fil.getName()); 
		filtersMap.put(fil.getName(), fil);
    }

    protected class cColumnComboListener implements ActionListener {
		// ----------------------------------------------------------------------
		// Show the expression for the selected filter
		// ----------------------------------------------------------------------
        public void actionPerformed(ActionEvent e) {
			// "None" or any name missing from the map shows an empty expression; nothing changes
			// if the map has not been loaded yet.
			WAComboBox 	combo 		= (WAComboBox)e.getSource();
			String 		filterName 	= (String)combo.getSelectedItem();
			
			if (filtersMap != null) {
				Object objFilter = filtersMap.get(filterName);
				String expression = "";
				
				if (objFilter != null) {
					expression = ((Filter)objFilter).getFilterExpression();
				}
				
				m_txtExpression.setText(expression);
			}
		}
	}

   	private class AggModelListener implements IModelListener {
 	    public void modelChanged(ModelEvent ev){
    		String	sType = ev.getType();
    		IObject obj	  = ev.getModelObject();
    		
    		// Reacts only to FilterAdded events raised on this tab's aggregation model, then adds
    		// the new filter to the combo and selects it.
    		if ((obj == aggModel) && (sType == "AggregationTransformationModel:FilterAdded")) {
    			Object evObj = ev.getData();
    			
    			if (evObj instanceof Filter) {
    				Filter fil = (Filter) evObj;
    				addFilterToCombo(fil);
    				m_cmbFilters.setSelectedItem(fil.getName());
    			}
    		}
    	}
   	}

    // -------------------------------------------------------------------------
	// Custom event handlers
	// -------------------------------------------------------------------------

	protected class cFilterButtonListener implements ActionListener {
		// ----------------------------------------------------------------------
		// Launches the add filter dialog
		// ----------------------------------------------------------------------
		public void actionPerformed(ActionEvent e) {
			// The panel receives the model so that the filter it creates is announced as a model
			// event, which AggModelListener picks up.
			FilterPanel filPanel = new FilterPanel(aggModel, false, PREFERRED_NAME_WIDTH, PREFERRED_EXPR_WIDTH);
			WAStandardDialog dialog = new WAStandardDialog(Workspace.getWorkspace(),
					bundle.getString("FilterSelectionTab.AddFilter.Title.txt"), true,	filPanel);
			
			dialog.setHelpProduct("itmsdis");
			dialog.setHelpTopic("itms-aw-addfilter");
			dialog.setResizable(false);
			dialog.show();
		}
	}
}
