/*
 * A diagram adapter for an InfoMapTransformationModel. It supplies a fixed icon, one control and
 * one data port on each side for physical tables, an extra context menu action, and the property
 * tabs. addContextMenuItems() adds an action for creating an information map from a template after
 * the inherited menu items. getPropertyTabs() builds new tabs on every call from the stored model.
 * If any of the listed checked exceptions occurs, it shows the localized message and returns null
 * rather than a partial array.
 */
package com.ralnoro.solutions.itms.visuals.adapters.transformation;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.solutions.itms.common.actions.InfoMapFromTemplateAction;
import com.ralnoro.solutions.itms.models.transformation.InfoMapTransformationModel;
import com.ralnoro.solutions.itms.models.utils.TransformationImagesUtil;
import com.ralnoro.solutions.itms.visuals.informationmap.InfoMapDataItemsTab;
import com.ralnoro.solutions.itms.visuals.informationmap.InfoMapOptionsTab;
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
import com.ralnoro.workspace.WsAbstractAction;
import com.ralnoro.workspace.WsUIUtilities;

import java.awt.Dimension;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class InfoMapTransformationAdapter extends AbstractDataTransformAdapter
{

    private static final WAdminResource bundle = WAdminResource.getBundle(InfoMapTransformationAdapter.class);

    /**
     * The only table type accepted by both data ports.
     */
    protected static final String[] DEFAULT_TABLE_TYPES = {"PhysicalTable"};

    /**
     * Unlike the output port and the gallery adapter's input port, this one passes 1 as the second
     * factory argument.
     */
    protected static final IPortDescription DEFAULT_INPUT_DATA_PORT =
            PortDescriptionFactory.getInstance().createDataInputPortDescriptionForDataTransform(
                    "Information Map Transform InputDataPort", 1, DEFAULT_TABLE_TYPES);

    protected static final IPortDescription DEFAULT_OUTPUT_DATA_PORT =
            PortDescriptionFactory.getInstance().createDataOutputPortDescriptionForDataTransform(
                    "Information Map Transform OutputDataPort", 0, DEFAULT_TABLE_TYPES);

    protected static final IPortDescription DEFAULT_INPUT_CONTROL_PORT =
            PortDescriptionFactory.getInstance().createControlInputPortDescriptionForTransform();

    protected static final IPortDescription DEFAULT_OUTPUT_CONTROL_PORT =
            PortDescriptionFactory.getInstance().createControlOutputPortDescriptionForTransform();

    /**
     * The control port is listed before the data port on both the input and the output side.
     */
    private static final IPortDescription[] INPUT_PORTS =
            {DEFAULT_INPUT_CONTROL_PORT, DEFAULT_INPUT_DATA_PORT};

    private static final IPortDescription[] OUTPUT_PORTS =
            {DEFAULT_OUTPUT_CONTROL_PORT, DEFAULT_OUTPUT_DATA_PORT};

    /**
     * Loaded once when the class initializes and shared by every instance.
     */
    private static final Icon ICON = TransformationImagesUtil.getInfoMapTransImage();

    private InfoMapTransformationModel m_transformModel;

    public InfoMapTransformationAdapter(InfoMapTransformationModel transform)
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
        ClassLoader cl = InfoMapTransformationAdapter.class.getClassLoader();
        // The resource path is two bundle strings joined together. The class loader returns null
        // if no resource exists at that path.
        URL url = cl.getResource(bundle.getString("ImageLocation.notrans")
                + bundle.getString("InfoMapTransformAdapter.Icon.image"));
        return url;
    }

    /**
     * Adds the "information map from template" action to the inherited
     * context menu items.
     */
    @Override
    public void addContextMenuItems(JPopupMenu mnuPopup)
    {
        // Calling super first keeps the inherited items above the new one, which is appended at
        // the end of the menu.
        super.addContextMenuItems(mnuPopup);
        // The action is built from this adapter's model, so it works on the transformation the
        // menu was opened for.
        WsAbstractAction infoMapFromTemplateAction =
                new InfoMapFromTemplateAction(m_transformModel);
        JMenuItem infoMapFromTemplateActionMenuItem =
                WsUIUtilities.createMenuItem(infoMapFromTemplateAction);
    	mnuPopup.add(infoMapFromTemplateActionMenuItem);
    }

    public WAPropertyTab[] getPropertyTabs()
    {
        OptionsTab optionsTab;
        InfoMapOptionsTab infoMapOptionsTab;
        InfoMapDataItemsTab infoMapDataItemsTab;

        // Any tab constructor below can throw. Building all tabs in one try means either the full
        // array is returned or none.
        try
        {
            optionsTab =
                new OptionsTab(m_transformModel.getOptionModel(), "options_tab_transform", false);
            infoMapOptionsTab = new InfoMapOptionsTab(m_transformModel);
            infoMapDataItemsTab = new InfoMapDataItemsTab(m_transformModel);

            // Both information map tabs ask for the same 300 by 250 preferred size.
            infoMapOptionsTab.setPreferredSize(new Dimension(300, 250));
            infoMapDataItemsTab.setPreferredSize(new Dimension(300, 250));

            // Each custom tab gets its own help topic under the same help product.
            infoMapOptionsTab.setHelpProduct("itmsdis");
            infoMapOptionsTab.setHelpTopic("itms-infomap-parms");
            infoMapDataItemsTab.setHelpProduct("itmsdis");
            infoMapDataItemsTab.setHelpTopic("itms-infomap-dataitems");

            // Tabs appear in the order of this array, with the general tab first and extended
            // attributes last.
            return new WAPropertyTab[] {new GeneralTab(m_transformModel), infoMapOptionsTab,
                infoMapDataItemsTab, optionsTab, new ProcessTab(m_transformModel, true, true),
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

}
