/*
 * Presents a user-written transformation in the job-editor diagram with the same staging-options
 * tab, label texts and bundle keys as the staging adapter, but with fixed ports. All port
 * descriptions are static and shared: at most one physical-table input connection and up to
 * Integer.MAX_VALUE physical-table outputs, each paired with the inherited control ports.
 * getPropertyTabs always includes the staging-options tab built from the model's prompt model and
 * omits the options and parameter tabs. The node icon comes from TransformationImagesUtil, while
 * getIconURL resolves a separate image path through the class loader.
 */
package com.ralnoro.solutions.itms.visuals.adapters.transformation;

import com.ralnoro.etl.models.prompts.IPromptModel;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.solutions.itms.models.transformation.UserWrittenStagingTransformationModel;
import com.ralnoro.solutions.itms.models.utils.TransformationImagesUtil;
import com.ralnoro.storage.exception.ServerConnectionException;
import com.ralnoro.wadmin.jobeditor.diagram.adapters.IPortDescription;
import com.ralnoro.wadmin.jobeditor.diagram.adapters.PortDescriptionFactory;
import com.ralnoro.wadmin.jobeditor.diagram.adapters.transforms.AbstractDataTransformAdapter;
import com.ralnoro.wadmin.visuals.common.ExtendedAttributesTab;
import com.ralnoro.wadmin.visuals.common.GeneralTab;
import com.ralnoro.wadmin.visuals.common.NotesTab;
import com.ralnoro.wadmin.visuals.common.OptionsTab;
import com.ralnoro.wadmin.visuals.common.PrePostCodeTab;
import com.ralnoro.wadmin.visuals.common.ProcessTab;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.WAdminResource;

import java.awt.Dimension;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;

import javax.swing.Icon;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Adapter for user written transformations that want to look like staging transformations.
 */
public class UserWrittenStagingTransformationAdapter extends AbstractDataTransformAdapter {

	/** Resourcing **/
    static private final WAdminResource bundle = WAdminResource.getBundle(UserWrittenStagingTransformationAdapter.class);

	/**
	 * Only physical tables are accepted on input or declared on output.
	 */
	protected static final String[] TABLE_TYPES = {"PhysicalTable"};

	/**
	 * Static and never replaced, since this class has no setters; the input allows a maximum of
	 * one connection.
	 */
	private static final IPortDescription UW_INPUT_DATA_PORT = PortDescriptionFactory.
	getInstance().
	createDataInputPortDescriptionForDataTransform(bundle.getString("StagingTransformationAdapter.InputDataPortDescription.txt"),
			1, TABLE_TYPES);

	/**
	 * The output cap is Integer.MAX_VALUE, the largest value an int can hold.
	 */
	private static final IPortDescription UW_OUTPUT_DATA_PORT = PortDescriptionFactory.
	getInstance().
	createDataOutputPortDescriptionForDataTransform(bundle.getString("StagingTransformationAdapter.OutputDataPortDescription.txt"),
			Integer.MAX_VALUE, TABLE_TYPES);


	/**
	 * Control port first and data port second, the same order the staging adapter uses.
	 */
	private static final IPortDescription[] UW_INPUT_PORTS = new IPortDescription[] {
			DEFAULT_INPUT_CONTROL_PORT,
			UW_INPUT_DATA_PORT
	};

	private static final IPortDescription[] UW_OUTPUT_PORTS = new IPortDescription[] {
			DEFAULT_OUTPUT_CONTROL_PORT,
			UW_OUTPUT_DATA_PORT
	};

	private static final Icon ICON = TransformationImagesUtil.getUserWrittenTransImage();

	/**
	 * Typed as the user-written model so its staging prompt model and help topic can be read
	 * without casting.
	 */
	protected UserWrittenStagingTransformationModel  m_model;


    public UserWrittenStagingTransformationAdapter(UserWrittenStagingTransformationModel  model) {
    	super(model);
    	m_model = model;
    }

	public String getAdapterKey() {
		return m_model.getAdapterKey();
	}

	/**
	 * Returns six tabs, always with staging options second; if one of the caught exceptions is
	 * thrown, its message is shown and null is returned.
	 */
	public WAPropertyTab[] getPropertyTabs() {
        try
        {
            GeneralTab generalTab = new GeneralTab(m_model);

            ProcessTab processTab = new ProcessTab(m_model, true, true);            
            PrePostCodeTab prePostCodeTab = new PrePostCodeTab(m_model);
            NotesTab notesTab = new NotesTab(m_model);
            ExtendedAttributesTab extendedAttributesTab =
                new ExtendedAttributesTab(m_model);

            // The help topic is used both as the help map id and, below, as the help topic, under
            // the "itmsdis" help product.
            MyOptionsTab stagingOptions = new MyOptionsTab(
            	m_model.createStagingPromptModel(),
            	m_model.getHelpTopic(), false);
            stagingOptions.setHelpProduct("itmsdis");
            stagingOptions.setHelpTopic(m_model.getHelpTopic());
            stagingOptions.setPreferredSize(new Dimension(300, 300));
            stagingOptions.setName(
            	bundle.getString("StagingTransformationAdapter.StagingOptions.title.txt"));

            return new WAPropertyTab[] {generalTab, stagingOptions, processTab, 
            		prePostCodeTab, notesTab, extendedAttributesTab};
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

	public Icon getIcon() {
		return ICON;
	}

	public Icon getIcon(int size) {
        return ICON;
	}

	/**
     * Returns the URL of the icon (if any) to be displayed for a node.
     * @return This object's icon URL
     */
	public URL getIconURL()
	{
		// The path is the two bundle strings joined with no separator added, so the location value
		// must carry any separator itself; ClassLoader.getResource returns null when nothing is
		// found at that path.
		ClassLoader cl = UserWrittenStagingTransformationAdapter.class.getClassLoader();
		URL url = cl.getResource(bundle.getString("ImageLocation.notrans") +  
                bundle.getString("StagingTransformationAdapter.Icon.image"));
		return url;
	}

    /**
     * Returns the input port descriptions.
     * 
     * @return An array of IPortDescriptions
     */
	public IPortDescription[] getInputPortDescriptions() {
		// Every instance returns the same static array, so changes made to it by one caller affect
		// all adapters of this type.
		return UW_INPUT_PORTS;
	}

    /**
     * Returns the output port descriptions.
     * 
     * @return An array of IPortDescriptions
     */
	public IPortDescription[] getOutputPortDescriptions() {
		return UW_OUTPUT_PORTS;
	}

	/**
	 * Same passthrough subclass as in the staging adapter; it adds no behaviour to OptionsTab.
	 */
	class MyOptionsTab extends OptionsTab {

		private static final long serialVersionUID = 1L;

		public MyOptionsTab(IPromptModel newModel, String helpMapID, boolean showRequiredCheckbox) {
			super(newModel, helpMapID, showRequiredCheckbox);
		}

	}
	
}
