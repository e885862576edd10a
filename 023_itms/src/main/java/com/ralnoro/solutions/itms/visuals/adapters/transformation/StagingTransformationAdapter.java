/*
 * Supplies the job-editor diagram with the ports, icon, context menu and property tabs for a
 * staging transformation node, all drawn from the AbstractStagingTransformationModel given at
 * construction. Each instance starts with its own data port descriptions: an input with a maximum
 * of 0 connections and no accepted types, and an output allowing up to MAXIMUM_OUTPUT_CONNECTIONS
 * physical or staged tables. Each data port is paired with a control port shared by all instances.
 * The two setters replace a data port and rebuild its port array, and the getters return whichever
 * array is current, so the setters must run before the diagram reads the ports. A flag, read when
 * getPropertyTabs runs, decides whether a staging-options tab built from the model's prompt model
 * is included.
 */
package com.ralnoro.solutions.itms.visuals.adapters.transformation;

import com.ralnoro.etl.models.prompts.IPromptModel;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.solutions.itms.common.actions.AddNewStagedTableAction;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.utils.TransformationImagesUtil;
import com.ralnoro.storage.exception.ServerConnectionException;
import com.ralnoro.wadmin.jobeditor.diagram.adapters.IPortDescription;
import com.ralnoro.wadmin.jobeditor.diagram.adapters.PortDescriptionFactory;
import com.ralnoro.wadmin.jobeditor.diagram.adapters.transforms.AbstractDataTransformAdapter;
import com.ralnoro.wadmin.visuals.common.ExtendedAttributesTab;
import com.ralnoro.wadmin.visuals.common.GeneralTab;
import com.ralnoro.wadmin.visuals.common.NotesTab;
import com.ralnoro.wadmin.visuals.common.OptionsTab;
import com.ralnoro.wadmin.visuals.common.ParameterTab;
import com.ralnoro.wadmin.visuals.common.PrePostCodeTab;
import com.ralnoro.wadmin.visuals.common.ProcessTab;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsAbstractAction;
import com.ralnoro.workspace.WsUIUtilities;

import java.awt.Dimension;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class StagingTransformationAdapter extends
		AbstractDataTransformAdapter {

	/** Resourcing **/
	static private final WAdminResource bundle = WAdminResource.getBundle(StagingTransformationAdapter.class);

	/**
	 * Both descriptions come from this class's resource bundle and are reused when a setter
	 * rebuilds a data port, so a replaced port keeps the same label.
	 */
	private static final String InputDataPortDescription = bundle.getString("StagingTransformationAdapter.InputDataPortDescription.txt");
	private static final String OutputDataPortDescription = bundle.getString("StagingTransformationAdapter.OutputDataPortDescription.txt");

	/**
	 * Not final, and OUTPUT_DATA_PORT reads it during each instance's field initialisation, so
	 * changing it affects only adapters created afterwards.
	 */
	public static int MAXIMUM_OUTPUT_CONNECTIONS = 2000;
	/**
	 * Ready-made type lists for the setters; BOTH_TABLE_TYPE is also the default output type list.
	 */
	public static final String[] PHYSICAL_TABLE_TYPE = {"PhysicalTable"};
	public static final String[] STAGED_TABLE_TYPE = {"StagedTable"};
	public static final String[] BOTH_TABLE_TYPE = {"PhysicalTable", "StagedTable"};

	/**
	 * An instance field rather than static, so setStagingInputPortDescription can replace it for
	 * one adapter without touching others.
	 */
	protected IPortDescription INPUT_DATA_PORT = PortDescriptionFactory.
			getInstance().
			createDataInputPortDescriptionForDataTransform(InputDataPortDescription, 0, new String[0]);

	/**
	 * The control ports are static and shared by every instance, and neither setter ever replaces
	 * them.
	 */
	protected static final IPortDescription DEFAULT_INPUT_CONTROL_PORT = PortDescriptionFactory.
			getInstance().
			createControlInputPortDescriptionForTransform();

	protected IPortDescription OUTPUT_DATA_PORT = PortDescriptionFactory.
			getInstance().
			createDataOutputPortDescriptionForDataTransform(OutputDataPortDescription, MAXIMUM_OUTPUT_CONNECTIONS, BOTH_TABLE_TYPE);
	protected static final IPortDescription DEFAULT_OUTPUT_CONTROL_PORT = PortDescriptionFactory.
			getInstance().
			createControlOutputPortDescriptionForTransform();

	/**
	 * Fields initialise in declaration order, so this array captures the default INPUT_DATA_PORT;
	 * reassigning that field alone would leave the array unchanged, which is why the setter
	 * rebuilds both.
	 */
	private IPortDescription[] INPUT_PORTS = new IPortDescription[] {
			DEFAULT_INPUT_CONTROL_PORT,
			INPUT_DATA_PORT
	};

	private IPortDescription[] OUTPUT_PORTS = new IPortDescription[] {
		DEFAULT_OUTPUT_CONTROL_PORT,
		OUTPUT_DATA_PORT
	};

	/**
	 * Held with its staging type so the staging-only model calls below can be made without
	 * casting; the same object is also handed to the superclass.
	 */
	protected AbstractStagingTransformationModel m_stagingTransformModel;

	/**
	 * Defaults to true, so the staging-options tab appears unless a caller turns it off before
	 * requesting tabs.
	 */
	protected boolean m_showStagingParametersTab = true;

	private static final Icon ICON = TransformationImagesUtil.getStagingTransImage();

     /**
     * Constructor
     * @param stagingTransformModel The model associated with this adapter
     * @pre stagingTransformModel is not null
     * @pre stagingTransformModel is a subclass of AbstractStagingTransformationModel 
     */
	public StagingTransformationAdapter(AbstractStagingTransformationModel stagingTransformModel)
	{
		super(stagingTransformModel);
		m_stagingTransformModel = stagingTransformModel;
	}

	public String getAdapterKey() {
		return m_stagingTransformModel.getAdapterKey();
	}

    /**
     * Set the specifications for allowed number of source input ports
     * and corresponding table types
     * 
     * @param nMaximumConnections integer specifying number of source input ports allowed
     * @param aPossibleInputTypes array of String specifying the table types accepted.
     *     legal values are PhysicalTable and StagedTable
     */
	public void setStagingInputPortDescription(
			int nMaximumConnections,
			String[] aPossibleInputTypes) {

		// A fresh description is created each call; arrays already handed out by
		// getInputPortDescriptions keep pointing at the previous port.
		INPUT_DATA_PORT = PortDescriptionFactory.
		getInstance().
		createDataInputPortDescriptionForDataTransform(InputDataPortDescription, nMaximumConnections, aPossibleInputTypes);

		// The control port stays first and the data port second, matching the default order.
		INPUT_PORTS = new IPortDescription[] {
				DEFAULT_INPUT_CONTROL_PORT,
				INPUT_DATA_PORT
		};
	}

    /**
     * Set the specifications for allowed number of output ports 
     * and corresponding table types
     * 
     * @param nMaximumConnections integer specifying number of output ports allowed
     * @param aPossibleOutputTypes array of String specifying the table types produced.
     *     legal values are PhysicalTable and StagedTable
     */
	public void setStagingOutputPortDescription(
			int nMaximumConnections,
			String[] aPossibleOutputTypes) {

		// Replaces only this instance's output data port; the control port and other adapters are
		// unaffected.
		OUTPUT_DATA_PORT = PortDescriptionFactory.
		getInstance().
		createDataOutputPortDescriptionForDataTransform(OutputDataPortDescription, nMaximumConnections, aPossibleOutputTypes);
		// Rebuilt for the same reason as the input array, keeping control first and data second.
		OUTPUT_PORTS = new IPortDescription[] {
				DEFAULT_OUTPUT_CONTROL_PORT,
				OUTPUT_DATA_PORT
		};
	}

    /**
     * Set the flags that determine whether this adapter displays the 
     * transformation specific parameters on its property page
     * @param show boolean value - true if property page should show transformation specific parameters
     */
	public void setShowStagingParametersTab(boolean show) {
		m_showStagingParametersTab = show;
	}

	/**
	 * Builds a new set of tabs on every call; if one of the caught exceptions is thrown, its
	 * localized message is shown and null is returned, so callers must expect null.
	 */
	public WAPropertyTab[] getPropertyTabs()
    {
        try
        {
            GeneralTab generalTab = new GeneralTab(m_stagingTransformModel);
            OptionsTab optionsTab = new OptionsTab(m_stagingTransformModel.getOptionModel(), "options_tab_transform", false);

            ProcessTab processTab = new ProcessTab(m_stagingTransformModel, true, true);            
            PrePostCodeTab prePostCodeTab = new PrePostCodeTab(m_stagingTransformModel);
            ParameterTab parameterTab = new ParameterTab(m_stagingTransformModel);
            NotesTab notesTab = new NotesTab(m_stagingTransformModel);
            ExtendedAttributesTab extendedAttributesTab =
                new ExtendedAttributesTab(m_stagingTransformModel);

            // With the flag set the result has eight tabs with staging options second; otherwise
            // seven tabs in the same order minus that one.
            if (m_showStagingParametersTab) {
                // The model's help topic serves both as the help map id here and as the help topic
                // set just below.
                MyOptionsTab stagingOptions = new MyOptionsTab(
                	m_stagingTransformModel.createStagingPromptModel(),
                	m_stagingTransformModel.getHelpTopic(), false);
                stagingOptions.setHelpProduct("itmsdis");
                stagingOptions.setHelpTopic(m_stagingTransformModel.getHelpTopic());
                // The 300 by 300 preferred size applies only to the staging-options tab.
                stagingOptions.setPreferredSize(new Dimension(300, 300));
                stagingOptions.setName(
                	bundle.getString("StagingTransformationAdapter.StagingOptions.title.txt"));

                return new WAPropertyTab[] {generalTab, stagingOptions, optionsTab, processTab, 
                		prePostCodeTab, parameterTab, notesTab, extendedAttributesTab};
            }
            else {
                return new WAPropertyTab[] {generalTab, optionsTab, processTab, 
                		prePostCodeTab, parameterTab, notesTab, extendedAttributesTab};
            }
        }
        catch (ServiceException se)
        {
            MessageUtil.displayMessage(se.getLocalizedMessage());
        }
        catch (ServerConnectionException sce)
        {
            MessageUtil.displayMessage(sce.getLocalizedMessage());
        } catch (MdException me)
        {
            MessageUtil.displayMessage(me.getLocalizedMessage());
        } catch (FileNotFoundException e) {
            MessageUtil.displayMessage(e.getLocalizedMessage());
        } catch (IOException e) {
            MessageUtil.displayMessage(e.getLocalizedMessage());
        } catch (ParserConfigurationException e) {
            MessageUtil.displayMessage(e.getLocalizedMessage());
        } catch (SAXException e) {
            MessageUtil.displayMessage(e.getLocalizedMessage());
        }
        return null;
    }

    @Override
    public void addContextMenuItems(JPopupMenu mnuPopup) {
		// Inherited items are added first, so the staged-table item appears after them in the
		// popup.
		super.addContextMenuItems(mnuPopup);
        WsAbstractAction addNewStagedTableAction = new AddNewStagedTableAction(m_stagingTransformModel);
        JMenuItem addNewStagedTableMenuItem = WsUIUtilities.createMenuItem(addNewStagedTableAction);
        mnuPopup.add(addNewStagedTableMenuItem);

	}

    /**
     * Returns the icon to be displayed for a node.
     * @return This object's icon
     */
	public Icon getIcon()
	{
		// One static icon shared by all instances, returned regardless of the requested size as
		// well.
		return ICON;
	}

    public Icon getIcon(int size) {
        return ICON;
    }

    /**
     * Returns the input port descriptions.
     * 
     * @return An array of IPortDescriptions
     */
	public IPortDescription[] getInputPortDescriptions() {
		// Returns the field itself rather than a copy, so changes a caller makes to the array are
		// seen by later callers.
		return INPUT_PORTS;
	}

    /**
     * Returns the output port descriptions.
     * 
     * @return An array of IPortDescriptions
     */
	public IPortDescription[] getOutputPortDescriptions() {
		return OUTPUT_PORTS;
	}

	/**
	 * Adds nothing beyond OptionsTab; as a non-static inner class each instance keeps a reference
	 * to its enclosing adapter.
	 */
	class MyOptionsTab extends OptionsTab {

		private static final long serialVersionUID = 1L;

		public MyOptionsTab(IPromptModel newModel, String helpMapID, boolean showRequiredCheckbox) {
			super(newModel, helpMapID, showRequiredCheckbox);
		}

	}
}
