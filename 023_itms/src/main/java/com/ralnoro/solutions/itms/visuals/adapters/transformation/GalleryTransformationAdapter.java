/*
 * A diagram adapter for a GalleryTransformationModel. It supplies a fixed icon, a fixed set of
 * ports and the property tabs used to edit the transformation. Each side has one control port and
 * one data port that accepts physical tables. getPropertyTabs() builds new tabs on every call from
 * the stored model. If any of the listed checked exceptions occurs, it shows that exception's
 * localized message and returns null instead of a partial array. MyOptionsTab is an inner
 * OptionsTab subclass that only forwards its constructor arguments; it hosts the report parameter
 * prompts.
 */
package com.ralnoro.solutions.itms.visuals.adapters.transformation;

import com.ralnoro.etl.models.prompts.IPromptModel;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.solutions.itms.models.transformation.GalleryPromptModel;
import com.ralnoro.solutions.itms.models.transformation.GalleryTransformationModel;
import com.ralnoro.solutions.itms.models.utils.TransformationImagesUtil;
import com.ralnoro.solutions.itms.visuals.gallery.ContentServerTab;
import com.ralnoro.solutions.itms.visuals.gallery.ReportDefinitionsTab;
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

public class GalleryTransformationAdapter extends AbstractDataTransformAdapter
{
    
    private static final WAdminResource bundle = WAdminResource.getBundle(GalleryTransformationAdapter.class);
    
    /**
     * The only table type accepted by both data ports.
     */
    protected static final String[] TABLE_TYPES = {"PhysicalTable"};

    protected static final IPortDescription INPUT_DATA_PORT =
            PortDescriptionFactory.getInstance().createDataInputPortDescriptionForDataTransform(
                    "Gallery Transform InputDataPort", 0, TABLE_TYPES);

    protected static final IPortDescription OUTPUT_DATA_PORT =
            PortDescriptionFactory.getInstance().createDataOutputPortDescriptionForDataTransform(
                    "Gallery Transform OutputDataPort", 0, TABLE_TYPES);

    protected static final IPortDescription INPUT_CONTROL_PORT =
            PortDescriptionFactory.getInstance().createControlInputPortDescriptionForTransform();

    protected static final IPortDescription OUTPUT_CONTROL_PORT =
            PortDescriptionFactory.getInstance().createControlOutputPortDescriptionForTransform();

    /**
     * The control port is listed before the data port on both the input and the output side.
     */
    private static final IPortDescription[] INPUT_PORTS =
            {INPUT_CONTROL_PORT, INPUT_DATA_PORT};

    private static final IPortDescription[] OUTPUT_PORTS =
            {OUTPUT_CONTROL_PORT, OUTPUT_DATA_PORT};

    /**
     * Loaded once when the class initializes and shared by every instance.
     */
    private static final Icon ICON =
            TransformationImagesUtil.getGalleryTransImage();

    private GalleryTransformationModel m_transformModel;

    public GalleryTransformationAdapter(GalleryTransformationModel transform)
    {
        super(transform);
        m_transformModel = transform;
    }

    public Icon getIcon()
    {
        return ICON;
    }

    /**
     * The size argument is ignored, so every size gets the same icon.
     */
    public Icon getIcon(int size)
    {
        return ICON;
    }

    public URL getIconURL()
    {
        ClassLoader cl = GalleryTransformationAdapter.class.getClassLoader();
        // The resource path is two bundle strings joined together. The class loader returns null
        // if no resource exists at that path.
        URL url = cl.getResource(bundle.getString("ImageLocation.notrans")
                + bundle.getString("GalleryTransformationAdapter.Icon.image"));
        return url;
    }

    public WAPropertyTab[] getPropertyTabs()
    {
        ContentServerTab contentServerTab;
        MyOptionsTab parameterPromptsTab;
        OptionsTab optionsTab;
        ReportDefinitionsTab reportDefinitionsTab;

        // Any tab constructor below can throw. Building all tabs inside one try means either the
        // full array is returned or none.
        try
        {
            contentServerTab = new ContentServerTab(m_transformModel);
            optionsTab =
                new OptionsTab(m_transformModel.getOptionModel(), "options_tab_transform", false);
            reportDefinitionsTab = new ReportDefinitionsTab(m_transformModel);
            // The prompts tab wraps the transformation in a GalleryPromptModel, while the plain
            // options tab uses the model's own option model.
            parameterPromptsTab =
                new MyOptionsTab(new GalleryPromptModel(m_transformModel),
                    "options_tab_staging_transform", false);
            parameterPromptsTab.setPreferredSize(new Dimension(300, 300));
            // Overrides the tab's name with the report-options title from the bundle.
            parameterPromptsTab.setName(bundle.getString("GalleryTransformationAdapter.ReportOptions.title.txt")); //$NON-NLS-1$

            // Each custom tab gets its own help topic under the same help product.
            contentServerTab.setHelpProduct("itmsdis");
            contentServerTab.setHelpTopic("itms-galleryprops-server");
            parameterPromptsTab.setHelpProduct("itmsdis");
            parameterPromptsTab.setHelpTopic("itms-galleryprops-parms");
            reportDefinitionsTab.setHelpProduct("itmsdis");
            reportDefinitionsTab.setHelpTopic("itms-galleryprops-rptdef");

            // Tabs appear in the order of this array, with the general tab first and extended
            // attributes last.
            return new WAPropertyTab[] {new GeneralTab(m_transformModel), contentServerTab,
                parameterPromptsTab, reportDefinitionsTab, optionsTab,
                new ProcessTab(m_transformModel, true, true),
                new PrePostCodeTab(m_transformModel), new NotesTab(m_transformModel),
                new ExtendedAttributesTab(m_transformModel)};
        }
        catch (ServiceException e)
        {
            // Every catch block does the same thing: it shows the message and then falls through
            // to return null.
            MessageUtil.displayMessage(e.getLocalizedMessage());
        }
        catch (ServerConnectionException e)
        {
            MessageUtil.displayMessage(e.getLocalizedMessage());
        }
        catch (MdException e)
        {
            MessageUtil.displayMessage(e.getLocalizedMessage());
        }
        catch (FileNotFoundException e)
        {
            MessageUtil.displayMessage(e.getLocalizedMessage());
        }
        catch (IOException e)
        {
            MessageUtil.displayMessage(e.getLocalizedMessage());
        }
        catch (ParserConfigurationException e)
        {
            MessageUtil.displayMessage(e.getLocalizedMessage());
        }
        catch (SAXException e)
        {
            MessageUtil.displayMessage(e.getLocalizedMessage());
        }
        // Reached only after a caught exception, so callers must handle a null tab array.
        return null;
    }

    public IPortDescription[] getInputPortDescriptions()
    {
        // Returns the same static array on every call, shared by all instances.
        return INPUT_PORTS;
    }

    public IPortDescription[] getOutputPortDescriptions()
    {
        return OUTPUT_PORTS;
    }

    /**
     * Being an inner (non-static) class, each instance keeps a reference to the adapter that
     * created it.
     */
    class MyOptionsTab extends OptionsTab
    {
        
        private static final long serialVersionUID = 1L;

        public MyOptionsTab(IPromptModel newModel, String helpMapID, boolean showRequiredCheckbox)
        {
            super(newModel, helpMapID, showRequiredCheckbox);
        }

    }
}
