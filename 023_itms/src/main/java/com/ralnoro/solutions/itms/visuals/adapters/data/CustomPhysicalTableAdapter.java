/*
 * Diagram adapter for a physical table. Its single input port and single output port are both
 * described as "PhysicalTable", and it uses relational icons at 16 and 24 pixels. It builds eight
 * property tabs, and the columns tab among them depends on whether the table's first producer
 * transform is an ITMS data transformation model. Names and tooltips come from the inherited
 * adapter.
 */
package com.ralnoro.solutions.itms.visuals.adapters.data;

import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.etl.models.job.IDataTransform;
import com.ralnoro.solutions.itms.models.transformation.AbstractDataTransformationModel;
import com.ralnoro.solutions.itms.visuals.ColumnsPropertyTab;
import com.ralnoro.wadmin.app.AppIconFactory;
import com.ralnoro.wadmin.jobeditor.diagram.adapters.IPortDescription;
import com.ralnoro.wadmin.jobeditor.diagram.adapters.PortDescriptionFactory;
import com.ralnoro.wadmin.jobeditor.diagram.adapters.data.AbstractDataAdapter;
import com.ralnoro.wadmin.visuals.common.ColumnsTab;
import com.ralnoro.wadmin.visuals.common.ExtendedAttributesTab;
import com.ralnoro.wadmin.visuals.common.GeneralTab;
import com.ralnoro.wadmin.visuals.common.IndexesTab;
import com.ralnoro.wadmin.visuals.common.KeysTab;
import com.ralnoro.wadmin.visuals.common.NotesTab;
import com.ralnoro.wadmin.visuals.common.PhysicalStorageTab;
import com.ralnoro.wadmin.visuals.common.TableOptionsTab;
import com.ralnoro.workspace.WAPropertyTab;

import javax.swing.Icon;

public class CustomPhysicalTableAdapter extends AbstractDataAdapter 
{
	/**
	 * Built once per class load and shared by all instances. The getters return these static
	 * arrays themselves.
	 */
	private static final IPortDescription INPUT_DATA_PORT = 
		PortDescriptionFactory.getInstance().createInputPortDescriptionForDataObject("PhysicalTable",1);
	private static final IPortDescription OUTPUT_DATA_PORT = 
		PortDescriptionFactory.getInstance().createOutputPortDescriptionForDataObject("PhysicalTable");

    private static final IPortDescription[] INPUT_PORTS =  new IPortDescription[] {INPUT_DATA_PORT};

    private static final IPortDescription[] OUTPUT_PORTS = new IPortDescription[] {OUTPUT_DATA_PORT};

	private static final Icon ICON_SMALL = 
		AppIconFactory.getInstance().getIconForPublicType("InformationMap.Relational", 16);
	private static final Icon ICON_MEDIUM = 
		AppIconFactory.getInstance().getIconForPublicType("InformationMap.Relational", 24);

    /**
     * Kept so getPropertyTabs can reach the producer transforms as well as the tabs.
     */
    private BasePhysicalTable m_basePhysicalTable;

	/**
	 * Constructor
	 * @param basePhysicalTable
	 */
	public CustomPhysicalTableAdapter(BasePhysicalTable basePhysicalTable) 
	{
		super(basePhysicalTable);
		m_basePhysicalTable = basePhysicalTable;
	}

    public IPortDescription[] getInputPortDescriptions()
    {
        return INPUT_PORTS;
    }

    public IPortDescription[] getOutputPortDescriptions()
    {
        return OUTPUT_PORTS;
    }

	public Icon getIcon(int size) 
	{
		// Only 16 and 24 are supported. Any other size throws IllegalArgumentException, naming the
		// size and the adapter.
		if (size == 16)
			return ICON_SMALL;

		if (size == 24)
			return ICON_MEDIUM;

		throw new IllegalArgumentException(
			"unable to load icon of size " + size + " for " + getName());
	}

    protected WAPropertyTab[] getPropertyTabs() 
    {
    	AbstractDataTransformationModel abstractDataTransformationModel = null;
    	// Only the first producer transform is examined. A null or empty array, or a transform of
    	// any other type, leaves the model null.
    	IDataTransform[] xMations = m_basePhysicalTable.getProducerTransforms();
    	if ( xMations!=null && xMations.length>0 )
    	{
    		IDataTransform xMation = xMations[0];
    		if (xMation instanceof AbstractDataTransformationModel)
    		{
    			abstractDataTransformationModel = (AbstractDataTransformationModel)xMation;
    		}
    	}
    	
    	WAPropertyTab customColumnsTab;
    	// With no ITMS model, the generic ColumnsTab is used. With one, the ITMS
    	// ColumnsPropertyTab is used, created with flags false and true and given the ITMS help
    	// topic.
    	if (abstractDataTransformationModel == null)
    	{
    		customColumnsTab = new ColumnsTab( m_basePhysicalTable );
    	}
    	else
    	{
	    	customColumnsTab = new ColumnsPropertyTab( m_basePhysicalTable, false, true );
	    	customColumnsTab.setHelpProduct( "itmsdis" );
	    	customColumnsTab.setHelpTopic( "itms-sttbl-props-cols" );
    	}
    	
    	// Only this tab and the ITMS columns tab get ITMS help settings. The other tabs keep their
    	// own.
    	ExtendedAttributesTab extendedAttributesTab = new ExtendedAttributesTab( m_basePhysicalTable ) ;
    	extendedAttributesTab.setHelpProduct( "itmsdis" );
    	extendedAttributesTab.setHelpTopic( "itms-stg-itrmprops" );
    	
    	
        // The tab order is fixed, and the columns tab chosen above always sits second.
        return new WAPropertyTab[] {
        		new GeneralTab( m_basePhysicalTable, true, true ),
        		customColumnsTab,
        		new IndexesTab( m_basePhysicalTable ),
        		new KeysTab( m_basePhysicalTable ),
				new PhysicalStorageTab( m_basePhysicalTable ),
				new TableOptionsTab( m_basePhysicalTable ),
				new NotesTab( m_basePhysicalTable	 ),
				extendedAttributesTab };
    }
}
