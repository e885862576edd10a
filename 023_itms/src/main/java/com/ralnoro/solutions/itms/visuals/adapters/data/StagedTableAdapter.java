package com.ralnoro.solutions.itms.visuals.adapters.data;

import com.ralnoro.etl.models.IExtendedAttributesContainer;
import com.ralnoro.solutions.itms.models.data.StagedTable;
import com.ralnoro.solutions.itms.visuals.ColumnsPropertyTab;
import com.ralnoro.solutions.itms.visuals.logical.ReadOnlyITRMOptionsTab;
import com.ralnoro.wadmin.app.AppIconFactory;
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
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.WAdminResource;

import javax.swing.Icon;

/**
 * StagedTableAdapter is an object used to adapt <code>StagedTable<code> models
 * for the graphical editing environment.
 */
public class StagedTableAdapter extends AbstractDataAdapter {

    /** Access to resources for this class. */
    private static final WAdminResource bundle =
        WAdminResource.getBundle(StagedTableAdapter.class);
    
    /** Port descriptions connected to the input to this job flow object. */
    private static final IPortDescription INPUT_DATA_PORT =
        PortDescriptionFactory.getInstance().createInputPortDescriptionForDataObject(
            "PhysicalTable", 1);

    /** Port descriptions connected to the output of this job flow object. */
    private static final IPortDescription OUTPUT_DATA_PORT =
        PortDescriptionFactory.getInstance().createOutputPortDescriptionForDataObject(
            "PhysicalTable");

    /** List of input ports. */
    private static final IPortDescription[] INPUT_PORTS =
        new IPortDescription[] { INPUT_DATA_PORT };

    /** List of output ports. */
    private static final IPortDescription[] OUTPUT_PORTS =
        new IPortDescription[] { OUTPUT_DATA_PORT };

    /** Small Icon. */
    private static final Icon ICON_SMALL =
        AppIconFactory.getInstance().getIconForPublicType("Table", 16);

    /** Medium Icon. */
    private static final Icon ICON_MEDIUM = 
        AppIconFactory.getInstance().getIconForPublicType("Table", 24);
    
    //ITRM Specific Fields
    private StagedTable m_stgTable;

    /**
     * Construct a StagedTableAdapter attached to the specified table.
     * 
     * @param table the attached StagedTable
     */
    public StagedTableAdapter( StagedTable table )
    {
        // The superclass receives the same table; the typed reference is kept separately so that
        // StagedTable-specific getters can be reached without casting.
        super( table );
        m_stgTable = table;
    }

    /**
     * Get set of input ports.
     * 
     * @return Port list.
     */
    public IPortDescription[] getInputPortDescriptions()
    {
        // The same shared static array is returned on every call, so callers must not modify it.
        // It holds one input port of type "PhysicalTable", with a count of 1.
        return INPUT_PORTS;
    }

    /**
     * Get set of output ports.
     * 
     * @return Port list.
     */
    public IPortDescription[] getOutputPortDescriptions()
    {
        // The same shared static array is returned on every call. It holds a single
        // "PhysicalTable" output port.
        return OUTPUT_PORTS;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.wadmin.jobeditor.diagram.adapters.AbstractJobAdapter#getIcon(int)
     */
    public Icon getIcon(int size)
    {
        // Only the 16 and 24 pixel sizes are prepared, both using the "Table" public type icon.
        if (size == 16)
        {
            return ICON_SMALL;
        }
        else if (size == 24)
        {
            return ICON_MEDIUM;
        }
        else
        {
            // Any other size is rejected instead of being scaled, so callers must ask for 16 or
            // 24.
            throw new IllegalArgumentException(
                "unable to load icon of size " + size + " for " + getName());
        }
    }

    /**
     * Obtain the property tabs relevant for property editing in regards to the
     * underlying data table.
     * 
     * @return an array of <code>WAPropertyTab</code>
     */    
    protected WAPropertyTab[] getPropertyTabs()
    {
    	// The two flags are passed straight to ColumnsPropertyTab. Their meaning is defined by
    	// that class.
    	ColumnsPropertyTab columnsPropertyTab = new ColumnsPropertyTab( m_stgTable, false, true);
    	// The inner subclass adds nothing beyond the base tab, so it behaves like a plain
    	// ExtendedAttributesTab.
    	ExtendedAttributesTab extendedAttributesTab = new MyHelpExtendedAttributesTab(m_stgTable);
    	// The help product and topic are set here so each tab opens its own page in the "itmsdis"
    	// help.
    	columnsPropertyTab.setHelpProduct("itmsdis");
    	columnsPropertyTab.setHelpTopic("itms-sttbl-props-cols");
    	extendedAttributesTab.setHelpProduct("itmsdis");
    	extendedAttributesTab.setHelpTopic("itms-stg-itrmprops");

        // The array order is the order in which the tabs appear. The read-only ITRM options tab is
        // always last, and it is rebuilt on every call.
        return new WAPropertyTab[] { new GeneralTab( m_stgTable, true, true ), columnsPropertyTab,
                new IndexesTab( m_stgTable ), new KeysTab( m_stgTable ),
                new PhysicalStorageTab( m_stgTable ), new TableOptionsTab( m_stgTable ),
                new NotesTab( m_stgTable ), 
                extendedAttributesTab,
                getITRMOptionsTab() };
    }

    /**
     * Gets the ITRM Options  tab to show on the property window.
     * @returns WAPropertyTab
     */
  
    private WAPropertyTab getITRMOptionsTab( )
    {
        // Both arrays are parallel: names[i] labels values[i]. They must keep the same length and
        // order.
        String[] names = new String[4];
        String[] values = new String[4];
        
        // The labels come from the resource bundle, so their display text is localized.
        names[0] = bundle.getString("StagedTableAdapter.AdapterKey.txt");
        names[1] = bundle.getString("StagedTableAdapter.TemplateTableName.txt");
        names[2] = bundle.getString("StagedTableAdapter.DataModelVersion.txt");
        names[3] = bundle.getString("StagedTableAdapter.PredecessorTables.txt");
        
        // Values are copied from the model at the moment the tab is built. Any of them may be null
        // if the model has no value for it.
        values[0] = m_stgTable.getAdapterKey();
        values[1] = m_stgTable.getTemplateTable();
        values[2] = m_stgTable.getDataModelVersion();
        values[3] = m_stgTable.getPredecessorTables();

        // The tab only displays these pairs and offers no editing.
        WAPropertyTab itrmOptions = new ReadOnlyITRMOptionsTab(names, values);
        
        // The tab's name is set to its title, so it is identified by the same text that it shows.
        itrmOptions.setName(itrmOptions.getTitle());
        itrmOptions.setHelpProduct("itmsdis");
        itrmOptions.setHelpTopic("itms-stg-itrmoptions");
        
        return itrmOptions;
    }
    
    /**
     * This is an inner, non-static class, so every instance is tied to an enclosing adapter.
     */
    class MyHelpExtendedAttributesTab extends ExtendedAttributesTab
    {
    	/**
         * Create an extended attributes tab to use.
         * 
         * @param model the model containing the attributes to edit
         */
        public MyHelpExtendedAttributesTab(
            IExtendedAttributesContainer model)
        {
            super(model);
        }
    }
}
