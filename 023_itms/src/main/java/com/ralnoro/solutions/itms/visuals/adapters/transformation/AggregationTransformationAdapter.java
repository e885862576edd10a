/*
 * Adapts an aggregation transformation model to the job diagram editor by supplying its ports,
 * icon, property tabs and a context submenu of three actions that open aggregation wizards. Two of
 * the actions pass the model straight to the summarized or simple AggregationWizard. The template
 * action needs the first source table to be a StagedTable. It finds XML templates under a folder
 * built from that table's adapter key and template table, either in a directory or inside a jar on
 * the classpath. It parses each template into AggTemplateAttributes, keyed by table name, and
 * hands the map to AggregationTemplateWizard. getNodeDetailsPanel returns the filter tab created
 * by the latest getPropertyTabs call, so the two share m_nodeDetailsTab.
 */
package com.ralnoro.solutions.itms.visuals.adapters.transformation;

import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.common.util.CommonResource;
import com.ralnoro.solutions.itms.models.data.StagedTable;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.models.utils.TransformationImagesUtil;
import com.ralnoro.solutions.itms.visuals.template.aggregation.AggTemplateAttributes;
import com.ralnoro.solutions.itms.visuals.template.aggregation.AggregationTemplateWizard;
import com.ralnoro.solutions.itms.visuals.template.aggregation.AggregationUtil;
import com.ralnoro.solutions.itms.visuals.wizards.aggregation.AggregationWizard;
import com.ralnoro.wadmin.jobeditor.diagram.adapters.IPortDescription;
import com.ralnoro.wadmin.jobeditor.diagram.adapters.PortDescriptionFactory;
import com.ralnoro.wadmin.jobeditor.diagram.adapters.transforms.AbstractDataTransformAdapter;
import com.ralnoro.wadmin.visuals.common.ExtendedAttributesTab;
import com.ralnoro.wadmin.visuals.common.GeneralTab;
import com.ralnoro.wadmin.visuals.common.NotesTab;
import com.ralnoro.wadmin.visuals.common.ParameterTab;
import com.ralnoro.wadmin.visuals.common.PrePostCodeTab;
import com.ralnoro.wadmin.visuals.common.ProcessTab;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAbstractAction;
import com.ralnoro.workspace.WsUIUtilities;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.zip.ZipException;

import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * AggregationTransformationAdapter is an object used to adapt
 * <code>AggregationTransformationModel<code> models for the graphical editing
 * environment.
 * 
 */
public class AggregationTransformationAdapter extends AbstractDataTransformAdapter {

    /** Access to resources for this class. */
    private static final WAdminResource bundle = WAdminResource.getBundle(AggregationTransformationAdapter.class);

    /**
     * Limit the number of data targets connected to an aggregation adapter.
     */
    public static int DATA_TARGET_COUNT = Integer.MAX_VALUE;

    /**
     * These type lists must stay declared above the port fields, because static initializers run
     * in textual order and INPUT_DATA_PORT and OUTPUT_DATA_PORT read them while being built.
     * DATA_TARGET_COUNT is likewise read only once, during class initialization, so assigning it
     * later does not change OUTPUT_DATA_PORT.
     */
    public static final String AGG_TABLE_TYPE[] = { "AggregationTable" };
    public static final String BOTH_TABLE_TYPE[] = { "PhysicalTable", "StagedTable" };

    /** Port descriptions connected to the input to this transformation. */
    protected static final IPortDescription INPUT_DATA_PORT = PortDescriptionFactory.getInstance()
            .createDataInputPortDescriptionForDataTransform(
                    bundle.getString("AggregationTransformationAdapter.InputDataPort.txt"), 1, BOTH_TABLE_TYPE);

    /** Port descriptions connected to the output of this transformation. */
    protected static final IPortDescription OUTPUT_DATA_PORT = PortDescriptionFactory.getInstance()
            .createDataOutputPortDescriptionForDataTransform(
                    bundle.getString("AggregationTransformationAdapter.OutputDataPort.txt"), DATA_TARGET_COUNT,
                    AGG_TABLE_TYPE);

    /**
     * The default input control port for this aggregation transform.
     */
    protected static final IPortDescription DEFAULT_INPUT_CONTROL_PORT = PortDescriptionFactory.getInstance()
            .createControlInputPortDescriptionForTransform();

    /**
     * The default output control port for this aggregation transform.
     */
    protected static final IPortDescription DEFAULT_OUTPUT_CONTROL_PORT = PortDescriptionFactory.getInstance()
            .createControlOutputPortDescriptionForTransform();

    /** List of input ports. */
    private static final IPortDescription[] INPUT_PORTS = new IPortDescription[] { DEFAULT_INPUT_CONTROL_PORT,
            INPUT_DATA_PORT };

    /** List of output ports. */
    private static final IPortDescription[] OUTPUT_PORTS = new IPortDescription[] { DEFAULT_OUTPUT_CONTROL_PORT,
            OUTPUT_DATA_PORT };

    /** Icon used for this visual. */
    private static final Icon ICON = TransformationImagesUtil.getAggregationTransImage();

    /**
     * Typed reference to the same model handed to the superclass; the inner actions and property
     * tabs read it directly.
     */
    private AggregationTransformationModel m_aggregationTransformModel;

    /**
     * Each action is created once per adapter and reused every time the context menu is built.
     */
    private NewAggWizardAction m_actNewAgg;
    private NewAggTemplateAction m_actNewAggTemplate;
    private NewSimpleAggAction m_actNewSimple;

    /**
     * Holds the filter tab from the most recent getPropertyTabs call; it stays null until then,
     * and a failed FilterTab construction leaves the previous value in place.
     */
    private WAPropertyTab m_nodeDetailsTab;

    /**
     * Template folders are built as AGGREGATION_TEMPLATE_LOC + adapter key +
     * AGGREGATION_NAME_LEVEL + template table + "/"; for key "K1" and template "T" that gives
     * "content/Adapter/K1/Aggregation/T/".
     */
    public static final String AGGREGATION_TEMPLATE_LOC = "content/Adapter/";
    public static final String AGGREGATION_NAME_LEVEL = "/Aggregation/";
    public static final String JAR_NAME_ROOT = "sas.solutions.itrm.adapter.";

    /**
     * Create new adapter for the specified aggregation transformation model.
     * 
     * @param transform aggregation transformation
     */
    public AggregationTransformationAdapter(AggregationTransformationModel transform) {
        super(transform);

        m_aggregationTransformModel = transform;

        // The actions are inner, non-static classes, so when fired they read this adapter's model
        // rather than any copy taken here.
        m_actNewAgg = new AggregationTransformationAdapter.NewAggWizardAction();
        m_actNewAggTemplate = new AggregationTransformationAdapter.NewAggTemplateAction();
        m_actNewSimple = new AggregationTransformationAdapter.NewSimpleAggAction();
    }

    /**
     * get the property tabs for this node
     * 
     * @return WAPropertyTab[]
     */
    public WAPropertyTab[] getPropertyTabs() {
        // If FilterTab's constructor throws MdException, the message is shown, filTab stays null
        // in the second slot of the returned array, and m_nodeDetailsTab is not updated.
        FilterTab filTab = null;
        try {
            filTab = new FilterTab(m_aggregationTransformModel);
            filTab.setHelpProduct("itmsdis");
            filTab.setHelpTopic("itms-aggtbl-props");
            filTab.setPreferredSize(new Dimension(300, 300));
            m_nodeDetailsTab = filTab;
        } catch (MdException e) {
            MessageUtil.displayMessage(e.getLocalizedMessage());
        }
        return new WAPropertyTab[] { new GeneralTab(m_aggregationTransformModel), filTab,
                new ProcessTab(m_aggregationTransformModel, true, true),
                new PrePostCodeTab(m_aggregationTransformModel), new ParameterTab(m_aggregationTransformModel),
                new NotesTab(m_aggregationTransformModel), new ExtendedAttributesTab(m_aggregationTransformModel) };
    }

    /**
     * get the page used for node details on home page
     * 
     * @return WAPropertyTab
     */
    public WAPropertyTab getNodeDetailsPanel() {
        // Returns null if getPropertyTabs has not yet built a filter tab successfully.
        return m_nodeDetailsTab;
    }

    /*
     * +----------------------------------------------------------------------+
     * | Adapted interface                                                    |
     * +----------------------------------------------------------------------+
     */

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ralnoro.wadmin.jobeditor.diagram.adapters.AbstractJobAdapter#addContextMenuItems
     * (javax.swing.JPopupMenu)
     */
    public void addContextMenuItems(JPopupMenu mnuPopup) {
        // The superclass items are added first, so the aggregation submenu is appended after them.
        super.addContextMenuItems(mnuPopup);

        JMenu menu = new JMenu(bundle.getString("AggregationTransformationAdapter.Menu.AddAggregation.txt"));
        menu.setToolTipText(bundle.getString("AggregationTransformationAdapter.Menu.AddAggregation.tip"));
        menu.setIcon(bundle.getIcon("AggregationTransformationAdapter.Menu.AddAggregation.image"));
        // Menu items appear in this order: summarized wizard, simple wizard, then template-based
        // aggregation.
        JMenuItem newAggWizardMenuItem = WsUIUtilities.createMenuItem(m_actNewAgg);
        menu.add(newAggWizardMenuItem);
        JMenuItem newSimpleWizardMenuItem = WsUIUtilities.createMenuItem(m_actNewSimple);
        menu.add(newSimpleWizardMenuItem);
        JMenuItem newAggTemplateMenuItem = WsUIUtilities.createMenuItem(m_actNewAggTemplate);
        menu.add(newAggTemplateMenuItem);
        mnuPopup.add(menu);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.wadmin.jobeditor.diagram.IAdapter#getIcon()
     */
    public Icon getIcon() {
        return ICON;
    }

    /**
     * Every size returns the same icon; no size is rejected.
     */
    public Icon getIcon(int size) {
        return ICON;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.wadmin.jobeditor.diagram.IAdapter#getIconURL()
     */
    public URL getIconURL() {
        // The resource path is a folder prefix from the bundle followed by the image name,
        // resolved through this class's loader; the result is null when no such resource exists.
        ClassLoader cl = AggregationTransformationAdapter.class.getClassLoader();
        URL url = cl.getResource(bundle.getString("ImageLocation.notrans")
                + bundle.getString("AggregationTransformationAdapter.Icon.image"));
        return url;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ralnoro.wadmin.jobeditor.diagram.adapters.transforms.AbstractTransformAdapter
     * #getInputPortDescriptions()
     */
    public IPortDescription[] getInputPortDescriptions() {
        // Control port first, then the data port that accepts physical or staged tables.
        return INPUT_PORTS;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ralnoro.wadmin.jobeditor.diagram.adapters.transforms.AbstractTransformAdapter
     * #getOutputPortDescriptions()
     */
    public IPortDescription[] getOutputPortDescriptions() {
        // Control port first, then the data port limited to aggregation tables.
        return OUTPUT_PORTS;
    }

    /**
     * The new aggregation wizard action - summarize wizard.
     */
    private class NewAggWizardAction extends WsAbstractAction {

        /** An eclipse assigned serial version UID. */
        private static final long serialVersionUID = 1L;

        public NewAggWizardAction() {
            super(bundle, "AggregationTransformationAdapter.Action.AddAggregationFromWizard", 0);
        }

        public void actionPerformed(ActionEvent ev) {
            // A missing or empty source list shows the no-source-tables message and stops before
            // any wizard opens.
            ITable[] t = m_aggregationTransformModel.getSourceTables();
            if (t == null || t.length == 0) {
                MessageUtil.displayMessage(bundle.getString("AggregationTransformationAdapter.Error.NoSourceTables.txt"),
                        CommonResource.getString("Common.Error.txt"), 2);
                return;
            }

            // The fourth argument true selects the summarized form of AggregationWizard;
            // NewSimpleAggAction passes false with a different title.
            WAWizardDialog wizard = new AggregationWizard(javax.swing.JOptionPane.getFrameForComponent(Workspace.getWorkspace()), bundle
                    .getString("AggregationTransformationAdapter.SummarizedWizard.Title.txt"),
                    m_aggregationTransformModel, true, null);
            wizard.show();
        }
    }

    /**
     * The new simple aggregation wizard action.
     */
    private class NewSimpleAggAction extends WsAbstractAction {

        /** An eclipse assigned serial version UID. */
        private static final long serialVersionUID = 1L;

        public NewSimpleAggAction() {
            super(bundle, "AggregationTransformationAdapter.Action.AddSimpleAggregation", 0);
        }

        public void actionPerformed(ActionEvent ev) {
            // Same guard as the summarized action; the two actions differ only in the title and
            // that boolean flag.
            ITable[] t = m_aggregationTransformModel.getSourceTables();
            if (t == null || t.length == 0) {
                MessageUtil.displayMessage(bundle.getString("AggregationTransformationAdapter.Error.NoSourceTables.txt"),
                        CommonResource.getString("Common.Error.txt"), 2);
                return;
            } else {
                WAWizardDialog wizard = new AggregationWizard(javax.swing.JOptionPane.getFrameForComponent(Workspace.getWorkspace()), bundle
                        .getString("AggregationTransformationAdapter.SimpleWizard.Title.txt"),
                        m_aggregationTransformModel, false, null);
                wizard.show();
            }
        }
    }

    /**
     * The new aggregation using pre-defined templates action.
     */
    private class NewAggTemplateAction extends WsAbstractAction {

        /** An eclipse assigned serial version UID. */
        private static final long serialVersionUID = 1L;

        /**
         * Constructor
         */
        public NewAggTemplateAction() {
            super(bundle, "AggregationTransformationAdapter.Action.AddAggregationFromTemplate", 0);
        }

        /*
         * @see WsAbstractAction#actionPerformed(ActionEvent)
         */
        public void actionPerformed(ActionEvent ev) {
            // The template action applies the same source-table guard before it looks up any
            // templates.
            ITable[] t = m_aggregationTransformModel.getSourceTables();
            if (t == null || t.length == 0) {
                MessageUtil.displayMessage(bundle.getString("AggregationTransformationAdapter.Error.NoSourceTables.txt"),
                        CommonResource.getString("Common.Error.txt"), 2);
                return;
            }

            // Only want one source table - the first
            ITable srcTable = t[0];

            // Only a StagedTable supplies the adapter key and template table needed to locate
            // templates; any other first source table gets the SrcNotStagedTable message.
            if (srcTable instanceof StagedTable) {
                // Get the templates from the standard extract directory, using the adapter
                String adapKey = ((StagedTable) srcTable).getAdapterKey();
                // Without an adapter key the template folder path cannot be built, so the action
                // reports the table name and stops.
                if (adapKey == null) {
                    String messageText = bundle.formatString("AggregationTransformationAdapter.Error.AdapterKeyNull.fmt",
                            srcTable.getName());
                    MessageUtil.displayMessage(messageText, CommonResource.getString("Common.Error.txt"),
                            2);
                    return;
                }
                // With adapter key "K1" and template table "T" this yields
                // "content/Adapter/K1/Aggregation/T/".
                String templateLocation = AGGREGATION_TEMPLATE_LOC + adapKey + AGGREGATION_NAME_LEVEL
                        + ((StagedTable) srcTable).getTemplateTable() + "/";
                // If the folder does not resolve, the lookup is retried under "Source/".
                // templateLocation is updated only when that retry succeeds, so later prefix
                // matching and template paths use the prefix that actually resolved.
                URL url = this.getClass().getClassLoader().getResource(templateLocation);

                if (url == null) {
                    url = this.getClass().getClassLoader().getResource("Source/" + templateLocation);
                    if (url != null) {
                        templateLocation = "Source/" + templateLocation;
                    }
                }

                // jarFound becomes true once a template directory or jar has been opened, even if
                // it holds no templates. It only decides whether the final NoTemplatesFound error
                // is shown, which happens when the folder was not found, used another protocol, or
                // was not a directory.
                boolean jarFound = false;
                JarFile jarfile = null;
                if (url != null) {
                    // Templates are keyed by the table name derived from each file name, so a
                    // later file that yields the same name replaces the earlier entry.
                    Map aggJarEntries = new HashMap();
                    if (url.getProtocol().equalsIgnoreCase("file")) {
                        // url.getFile() may still hold percent-encoded characters; converting
                        // through toURI decodes them, and if that conversion fails the raw path is
                        // kept.
                        String fileName = url.getFile();
                        File fileObj = new File(fileName);
                        try {
                            fileObj = new File(url.toURI());
                        } catch (URISyntaxException use) {
                        }
                        if (fileObj.isDirectory()) {
                            jarFound = true;
                            // list returns bare file names ending in ".xml" in any case; each is
                            // prefixed with templateLocation to form the resource path given to
                            // AggTemplateAttributes.
                            String[] names = fileObj.list(new FileExtension(".xml"));
                            for (int i = 0; i < names.length; i++) {
                                String name = AggregationUtil.getTableNameFromXMLFileLocation(names[i]);
                                // A template that fails to read or parse is printed and skipped,
                                // and the remaining files still load.
                                try {
                                    aggJarEntries.put(name, new AggTemplateAttributes(templateLocation + names[i]));
                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                } catch (SAXException se) {
                                    se.printStackTrace();
                                } catch (ParserConfigurationException pce) {
                                    pce.printStackTrace();
                                }
                            }
                        }
                    } else if (url.getProtocol().equalsIgnoreCase("jar")) {
                        String fName;
                        // A jar URL path looks like "file:/x/lib.jar!/content/Adapter/...";
                        // cutting just after ".jar" leaves "file:/x/lib.jar", the jar file itself.
                        fName = url.getPath();
                        // Keep only the path of the jar itself, up to and including ".jar"
                        int jarIndex = fName.indexOf(".jar");
                        if (jarIndex != -1) {
                            fName = fName.substring(0, jarIndex + 4);
                        }
                        File file = null;
                        try {
                            // When the path parses as a URI it is opened as a File. Otherwise file
                            // stays null and the fallback below strips a leading "file:/" and
                            // opens the remaining path string.
                            URI uri = new URI(fName);
                            file = new File(uri);
                        } catch (URISyntaxException use) {
                        }
                        try {
                            if (file != null)
                                jarfile = new JarFile(file);
                            else {
                                if (fName.startsWith("file:/"))
                                    fName = fName.substring(6);
                                jarfile = new JarFile(fName);
                            }
                        } catch (ZipException e) {
                            // Any failure to open the jar is shown under the ReadingJar title and
                            // ends the action without opening a wizard.
                            String messageText = e.getLocalizedMessage();
                            MessageUtil.displayMessage(messageText,
                                    bundle.getString("AggregationTransformationAdapter.Error.ReadingJar.txt"),
                                    2);
                            return;
                        } catch (IOException e) {
                            String messageText = e.getLocalizedMessage();
                            MessageUtil.displayMessage(messageText,
                                    bundle.getString("AggregationTransformationAdapter.Error.ReadingJar.txt"),
                                    2);
                            return;
                        }
                        if (jarfile != null) {
                            jarFound = true;
                            // Every entry in the jar is scanned. Matching uses a case-insensitive
                            // templateLocation prefix and ".XML" suffix, so XML files in
                            // subfolders below the template folder are included too.
                            for (Enumeration e = jarfile.entries(); e.hasMoreElements();) {
                                JarEntry ze = (JarEntry) e.nextElement();
                                String fileName = ze.getName();
                                if (fileName.toUpperCase().startsWith(templateLocation.toUpperCase()) &&
                                        fileName.toUpperCase().endsWith(".XML")) {

                                    String name = AggregationUtil.getTableNameFromXMLFileLocation(fileName);
                                    try {
                                        // The full entry name is passed as the template location,
                                        // unlike the directory case, which builds it from
                                        // templateLocation plus the file name.
                                        aggJarEntries.put(name, new AggTemplateAttributes(fileName));
                                    } catch (IOException ex) {
                                        ex.printStackTrace();
                                    } catch (SAXException se) {
                                        se.printStackTrace();
                                    } catch (ParserConfigurationException pce) {
                                        pce.printStackTrace();
                                    }
                                }
                            }
                        }
                    }

                    // No parsed templates, whether because none matched or because all failed to
                    // parse, shows NoTemplatesFound with the table name and stops.
                    if (aggJarEntries.size() <= 0) {
                        String messageText = bundle.formatString(
                                "AggregationTransformationAdapter.Error.NoTemplatesFound.fmt", srcTable.getName());
                        MessageUtil.displayMessage(messageText, 1);
                        return;
                    }

                    // Had at least one entry - pass to the template wizard
                    try {
                        // The wizard receives the transformation model, the staged source table
                        // and the name-to-template map collected above.
                        WAWizardDialog wizard = new AggregationTemplateWizard(bundle
                                .getString("AggregationTransformationAdapter.SimpleWizard.Title.txt"),
                                m_aggregationTransformModel, (StagedTable) srcTable, aggJarEntries);
                        wizard.show();
                    } catch (RemoteException e) {
                        // RemoteException goes to the workspace handler, while MdException is only
                        // printed; in both cases execution continues to the jar close below.
                        Workspace.handleRemoteException(e);
                    } catch (MdException e) {
                        e.printStackTrace();
                    }
                    // The jar is closed only after show returns, so the templates stay readable
                    // while the wizard is built and shown.
                    if (jarfile != null) {

                        try {
                            jarfile.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Reached with jarFound still false when the folder was not found under either
                // prefix, the URL used another protocol, or the file path was not a directory.
                if (!jarFound) {
                    String messageText = bundle.formatString("AggregationTransformationAdapter.Error.NoTemplatesFound.fmt",
                            srcTable.getName());
                    MessageUtil.displayMessage(messageText, CommonResource.getString("Common.Error.txt"),
                            2);
                    return;
                }
            } else {
                String messageText = bundle.formatString("AggregationTransformationAdapter.Error.SrcNotStagedTable.fmt",
                        srcTable.getName());
                MessageUtil.displayMessage(messageText, CommonResource.getString("Common.Error.txt"),
                        2);
                return;
            }
        }
    }

    /**
     * Filter to return only the files with a given extension in a directory.
     */
    public class FileExtension implements FilenameFilter {
        /**
         * Holds the extension in lower case, so matching ignores case.
         */
        private String m_extension;

        public FileExtension(String ext) {
            // Lower-casing with Locale.US keeps the result independent of the default locale,
            // where some locales map "I" to a dotless lower-case letter.
            m_extension = ext.toLowerCase(Locale.US);
        }

        /**
         * The directory argument is ignored; with extension ".xml", a name such as "Sales.XML" is
         * accepted and "Sales.xsd" is not.
         */
        public boolean accept(File dir, String name) {
            return name.toLowerCase(Locale.US).endsWith(m_extension);
        }
    }
}
