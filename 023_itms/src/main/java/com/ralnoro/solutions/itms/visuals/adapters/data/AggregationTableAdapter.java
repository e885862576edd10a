/*
 * Diagram adapter for an aggregate table. It gives the table one input port and one output port,
 * table icons at 16 and 24 pixels, names that can include the physical table name, and a fixed set
 * of property tabs. The constructor looks at the table's first producer transform. Only if that
 * transform is an aggregation model does it create the context-menu action that reopens the
 * aggregation wizard, and addContextMenuItems adds that action only when it exists. When the
 * action runs, it reads the producer transforms again, so it works on the state at click time
 * rather than the state at construction.
 */
package com.ralnoro.solutions.itms.visuals.adapters.data;

import com.ralnoro.etl.models.job.IDataTransform;
import com.ralnoro.etl.models.job.IMapping;
import com.ralnoro.solutions.itms.common.util.CommonResource;
import com.ralnoro.solutions.itms.models.data.AbstractAggregateTable;
import com.ralnoro.solutions.itms.models.data.SummaryTable;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.visuals.ColumnsPropertyTab;
import com.ralnoro.solutions.itms.visuals.wizards.aggregation.AggregationWizard;
import com.ralnoro.wadmin.app.AppIconFactory;
import com.ralnoro.wadmin.jobeditor.diagram.DiagramPanel;
import com.ralnoro.wadmin.jobeditor.diagram.adapters.IPortDescription;
import com.ralnoro.wadmin.jobeditor.diagram.adapters.PortDescriptionFactory;
import com.ralnoro.wadmin.jobeditor.diagram.adapters.data.AbstractDataAdapter;
import com.ralnoro.wadmin.visuals.common.ExtendedAttributesTab;
import com.ralnoro.wadmin.visuals.common.GeneralTab;
import com.ralnoro.wadmin.visuals.common.IndexesTab;
import com.ralnoro.wadmin.visuals.common.KeysTab;
import com.ralnoro.wadmin.visuals.common.NotesTab;
import com.ralnoro.wadmin.visuals.common.PhysicalStorageTab;
import com.ralnoro.wadmin.visuals.common.TableOptionsTab;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAbstractAction;
import com.ralnoro.workspace.WsUIUtilities;

import java.awt.event.ActionEvent;

import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class AggregationTableAdapter extends AbstractDataAdapter {
	private static final WAdminResource bundle = WAdminResource.getBundle(AggregationTableAdapter.class);

	/**
	 * Port descriptions and icons are built once, when the class loads, and every adapter instance
	 * shares them. The port getters hand back these same static arrays rather than copies.
	 */
	private static final IPortDescription INPUT_DATA_PORT = PortDescriptionFactory.getInstance().createInputPortDescriptionForDataObject("AggregationTable",1);
	private static final IPortDescription OUTPUT_DATA_PORT = PortDescriptionFactory.getInstance().createOutputPortDescriptionForDataObject("PhysicalTable");

    private static final IPortDescription[] INPUT_PORTS = new IPortDescription[] {
       INPUT_DATA_PORT 
    };

    private static final IPortDescription[] OUTPUT_PORTS = new IPortDescription[] {
       OUTPUT_DATA_PORT 
    };

	/**
	 * Only these two sizes exist, so getIcon accepts only 16 and 24.
	 */
	private static final Icon ICON_SMALL = AppIconFactory.getInstance().getIconForPublicType("Table", 16);
	private static final Icon ICON_MEDIUM = AppIconFactory.getInstance().getIconForPublicType("Table", 24);

    /**
     * This is the same table object passed to super. Names, tabs and the wizard action all read
     * from it.
     */
    private AbstractAggregateTable m_aggTable;

    /**
     * Stays null when no aggregation model was found at construction, and then the context menu
     * gets no entry.
     */
    private EditAggWizardAction m_actEditAgg = null;

	/**
	 * Constructor
	 * @param table
	 */
	public AggregationTableAdapter(AbstractAggregateTable table) {
		super(table);
		m_aggTable = table;
		
		// Check to see if there is a aggregation model
		IDataTransform xMation = null;
		// Only the first producer transform is checked; if it is some other transform type it is
		// treated as no aggregation model.
		IDataTransform[] xMations = m_aggTable.getProducerTransforms();
		// A null or empty producer array leaves xMation null. instanceof is then false, so md is
		// null and no action is created.
		if ( xMations!=null && xMations.length>0 )
			xMation = xMations[0];
		AggregationTransformationModel md = (xMation instanceof AggregationTransformationModel) ? (AggregationTransformationModel)xMation : null;
		
		if ( md!=null ) {
			// A SummaryTable gets the "Summarized" resource key and any other aggregate table gets
			// the "Simple" key. The key picks the action's text from the bundle.
			if ( m_aggTable instanceof SummaryTable ) 
				m_actEditAgg = new EditAggWizardAction("AggregationTableAdapter.Action.EditAggregationFromWizard.Summarized");
			else
				m_actEditAgg = new EditAggWizardAction("AggregationTableAdapter.Action.EditAggregationFromWizard.Simple");
		}		
	}
	
	/**
	 * Adds actions to the right click on the aggregate table.
	 */
	public void addContextMenuItems(JPopupMenu mnuPopup) {
		// The popup is left unchanged when the table had no aggregation model.
		if ( m_actEditAgg!=null ) {
			JMenuItem newAggWizardMenuItem = WsUIUtilities.createMenuItem(m_actEditAgg);
			mnuPopup.add(newAggWizardMenuItem);
		}
	}

    public IPortDescription[] getInputPortDescriptions()
    {
        return INPUT_PORTS;
    }

    public IPortDescription[] getOutputPortDescriptions()
    {
        return OUTPUT_PORTS;
    }

	/**
	 * Any other size, for example 32, throws IllegalArgumentException. Its message uses getName,
	 * so it can include the physical name.
	 */
	public Icon getIcon(int size) {
		if (size == 16)
			return ICON_SMALL;

		if (size == 24)
			return ICON_MEDIUM;

		throw new IllegalArgumentException(
			"unable to load icon of size " + size + " for " + getName());
	}

    /**
     * Returns the logical name. If the user preference to include physical names is on, it instead
     * returns the "Name.fmt" pattern filled with the logical name and the SAS table name.
     */
    public String getName()
    {
        String sName = null;
        sName = m_aggTable.getName();
        if( DiagramPanel.isUserPreferenceToIncludePhysicalName() ) {
           sName = bundle.formatString("AggregationTableAdapter.Name.fmt", sName, m_aggTable.getSASTableName());
        }
        return sName;
    }
    
    /**
     * Works like getName, except that a newline is appended to the logical name before formatting.
     * The formatted title therefore carries a line break right after the logical name.
     */
    public String getTitleText() {
        String sName = null;
        sName = m_aggTable.getName();
        if( DiagramPanel.isUserPreferenceToIncludePhysicalName() ) {
           sName = bundle.formatString("AggregationTableAdapter.Name.fmt", sName + "\n", 
           		m_aggTable.getSASTableName());
        }
        return sName;  
	}
    
    /**
     * Gives the same text as getName.
     */
    public String getToolTipText()  
    {
        String sName = null;
        sName = m_aggTable.getName();
        if( DiagramPanel.isUserPreferenceToIncludePhysicalName() ) {
           sName = bundle.formatString("AggregationTableAdapter.Name.fmt", sName, m_aggTable.getSASTableName());
        }
        return sName;  
    }

    /**
     * Builds a new set of eight tabs on each call. Only the columns tab is the ITMS
     * ColumnsPropertyTab, created with flags true and false and pointed at the aggregate-table
     * columns help topic.
     */
    protected WAPropertyTab[] getPropertyTabs() {
    	ColumnsPropertyTab columnsPropertyTab = new ColumnsPropertyTab ( m_aggTable, true, false );
    	columnsPropertyTab.setHelpProduct( "itmsdis" );
    	columnsPropertyTab.setHelpTopic( "itms-aggtbl-props-cols" );
        return new WAPropertyTab[] {new GeneralTab(m_aggTable, true, true),
                                    columnsPropertyTab,
                                    new IndexesTab(m_aggTable),
                                    new KeysTab(m_aggTable),
                                    new PhysicalStorageTab(m_aggTable),
                                    new TableOptionsTab(m_aggTable),
                                    new NotesTab(m_aggTable),
                                    new ExtendedAttributesTab(m_aggTable)
       	};
    }
	
    /**
     * Inner class for handling the edit aggregation wizard pop-up action
     * on the diagram.
     */
    private class EditAggWizardAction extends WsAbstractAction {

    	private static final long serialVersionUID = 1L;

    	public EditAggWizardAction(String sResourceKey){
    		// The resource key from the constructor picks this action's texts from the adapter's
    		// bundle.
    		super( bundle, sResourceKey, 2 );
    	}
    	
    	/**
    	 * Fetches the producer transforms again instead of using the model seen at construction,
    	 * because the job may have changed since then.
    	 */
    	public void actionPerformed( ActionEvent ev ) {
        	IDataTransform xMation = null;
            IDataTransform[] xMations = m_aggTable.getProducerTransforms();
            if ( xMations!=null && xMations.length>0 )
    			xMation = xMations[0];
            AggregationTransformationModel md = (AggregationTransformationModel)xMation;
            
            // If the table has no producer transform any more, shows the "NoTransform" error with
            // the common error title and stops.
            if ( md == null ) {
            	MessageUtil.displayMessage( bundle.getString("AggregationTableAdapter.Error.NoTransform.txt"), 
            			CommonResource.getString("Common.Error.txt"), 2);
            	return;
            }
            
            // Check if the object has been saved or not.
            boolean tableIsNewAndNotSaved = false; 
            // One mapping flagged as new is enough to block the wizard. For example, with three
            // mappings where the second is new, the loop breaks at i = 1 and the save-job message
            // is shown.
            IMapping[] maps = md.getMappings();
            int sz = maps.length;
            for (int i = 0; i < sz; i++) {
                if (maps[i].isNew()) {
                    tableIsNewAndNotSaved = true;
                    break;
                }
            }
            
            // If it is new and not saved, ask the user to save the job first.
            if (tableIsNewAndNotSaved) {
                MessageUtil.displayMessage(bundle.getString("AggregationTableAdapter.Error.SaveJob.txt"));
            }
            else {
	            if ( xMation instanceof AggregationTransformationModel) {
	            	
	            	// isSummary selects both the title pattern and the mode the wizard is opened
	            	// in.
	            	boolean isSummary = m_aggTable instanceof SummaryTable;
	            	
	            	String title = "";
	            	if ( isSummary )
	            		title = bundle.formatString("AggregationTableAdapter.SummarizedWizard.Title.fmt", m_aggTable.getName());
	            	else
	            		title = bundle.formatString("AggregationTableAdapter.SimpleWizard.Title.fmt", m_aggTable.getName());
	
	                // The wizard's parent is the frame holding the workspace. It receives the
	                // aggregation model and the table so it can edit them in place.
	                WAWizardDialog wizard = new AggregationWizard(javax.swing.JOptionPane.getFrameForComponent(Workspace.getWorkspace()), // The current WAWorkspace
	                		title, // Title of the wizard
	                		md, // The Aggreation Transform Model
	                		isSummary,
	                		m_aggTable); 
	            	//check the wizard if it is null
	                if( wizard != null ) {
	                	//Check the wizard aborted and displays
	                    Boolean val = ( Boolean )wizard.getWizardData( "WizardAbort" );
	                    // The wizard is shown only when "WizardAbort" is explicitly FALSE. If the
	                    // value is null or TRUE, the wizard is disposed without being shown.
	                    if( val != null && val.booleanValue() == false )
	                        wizard.show();   
	                    else
	                        wizard.dispose();
	                }
	            }
	        else {
	        		MessageUtil.displayMessage( bundle.getString("AggregationTableAdapter.Error.NoTransform.txt"), 
	        				CommonResource.getString("Common.Error.txt"), 2);
	        }
        }
    	}
    }
}
