/*
 * Holds the settings of one gallery transformation step in a job and moves them between memory,
 * the metadata repository and code generation. Each option setter does nothing when the value is
 * unchanged. Otherwise it records a GalleryUndoableEdit if undo is supported, stores the value,
 * and fires a model-changed event with a key for that option. loadFromOMR reads the options from a
 * property set with the GalleryOptions role, the content server from the step's deployed
 * components, and the report definitions from the step's documents. saveToOMR writes the same data
 * back, but only when the model is marked changed. isComplete and getReasonsIncomplete check the
 * same conditions, and getGeneratedCode hands the model to GalleryTransformationCG.
 */
package com.ralnoro.solutions.itms.models.transformation;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.ServerException;
import com.ralnoro.etl.models.data.BadLibraryDefinitionException;
import com.ralnoro.etl.models.data.IDocument;
import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.impl.AbstractDataTransform;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.etl.models.other.BadServerDefinitionException;
import com.ralnoro.etl.models.other.IConnection;
import com.ralnoro.etl.models.other.IHTTPServer;
import com.ralnoro.etl.models.other.IServer;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.DeployedComponent;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.PropertySet;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.TransformationStep;
import com.ralnoro.metadata.remote.impl.DirectoryImpl;
import com.ralnoro.metadata.remote.impl.DocumentImpl;
import com.ralnoro.metadata.remote.impl.ServerComponentImpl;
import com.ralnoro.metadata.remote.impl.SoftwareComponentImpl;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.utils.AppBuildInfo;
import com.ralnoro.solutions.itms.models.utils.ModelsUtils;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.undo.AbstractUndoableEdit;

public class GalleryTransformationModel extends AbstractDataTransform {
    /**
     * Resource bundle that supplies the default name, the display type and the incomplete-reason
     * messages shown to users.
     */
    private static final WAdminResource bundle = WAdminResource.getBundle(GalleryTransformationModel.class);
    private static final String TRANSFORMATION_TYPE = "com.ralnoro.solutions.itms.models.transformation.GalleryTransformationType";
    /**
     * Role of the property set that holds every scalar gallery option in the repository. It is
     * public and not final, so other code can reassign it.
     */
    public static String PROPERTYSET_ROLE_GALLERY_OPTIONS = "GalleryOptions";
    /**
     * Role of the separate property set that holds one property per report definition. The
     * property's name is the definition's SBIP URL and its value is that definition's data path.
     */
    public static String PROPERTYSET_ROLE_RD_DATA_PATHS = "ReportDefinitionDataPaths";
    /**
     * The *_CHANGED keys are the event names passed to fireModelChangedEvent, one for each setter.
     */
    public static final String SAS_CONTENT_SERVER_CHANGED = "GalleryTransformationModel:SASContentServerChanged";
    public static final String REPOSITORY_FOLDER_PATH_CHANGED = "GalleryTransformationModel:RepositoryFolderPathChanged";
    public static final String URL_FILENAME_PARAMETERS_CHANGED = "GalleryTransformationModel:URLFileNameParametersChanged";
    public static final String STYLE_SHEET_OPTION_CHANGED = "GalleryTransformationModel:StyleSheetChanged";
    public static final String STYLE_TEMPLATE_OPTION_CHANGED = "GalleryTransformationModel:StyleTemplateChanged";
    public static final String CODE_BASE_OPTION_CHANGED = "GalleryTransformationModel:CodeBaseChanged";
    public static final String GRAPH_FORMAT_OPTION_CHANGED = "GalleryTransformationModel:GraphFormatChanged";
    public static final String ACTIVEX_LOCATION_OPTION_CHANGED = "GalleryTransformationModel:ActiveXLocationChanged";
    public static final String TEMP_LOCATION_OPTION_CHANGED = "GalleryTransformationModel:TemporaryLocationChanged";
    public static final String REPORT_EXPIRATION_OPTION_CHANGED = "GalleryTransformationModel:ReportExpirationChanged";
    public static final String REPORT_EXPIRATION_SPECIFIED_DAYS_OPTION_CHANGED = "GalleryTransformationModel:ReportExpirationSpecifiedDaysChanged";
    public static final String REPORT_DEFINITIONS_CHANGED = "GalleryTransformationModel:ReportDefinitionsChanged";
    public static final String REPORT_DEFINITION_DATA_PATHS_CHANGED = "GalleryTransformationModel:ReportDefinitionDataPathsChanged";
    /**
     * The *_OPTION strings serve two purposes: they are the property names in the GalleryOptions
     * set, and they select which setter a GalleryUndoableEdit replays. The two that start with the
     * class name are used only as undo keys and are never saved as properties.
     */
    public static final String SAS_CONTENT_SERVER_OPTION = "SASContentServer";
    public static final String REPOSITORY_FOLDER_PATH_OPTION = "RepositoryFolderPath";
    public static final String URL_FILENAME_PARAMETERS_OPTION = "URLFileNameParameters";
    public static final String REPORT_EXPIRATION_OPTION = "ReportExpiration";
    public static final String REPORT_EXPIRATION_SPECIFIED_DAYS_OPTION = "ReportExpirationSpecifiedDays";
    public static final String REPORT_DEFINITIONS_OPTION = "GalleryTransformationModel:ReportDefinitions";
    public static final String REPORT_DEFINITION_DATA_PATHS_OPTION = "GalleryTransformationModel:ReportDefinitionDataPaths";
    public static final String STYLE_TEMPLATE_OPTION = "StyleTemplate";
    public static final String STYLE_SHEET_OPTION = "StyleSheet";
    public static final String CODE_BASE_OPTION = "CodeBase";
    public static final String GRAPH_FORMAT_OPTION = "GraphFormat";
    public static final String ACTIVEX_LOCATION_OPTION = "ActiveXLocation";
    public static final String TEMP_LOCATION_OPTION = "TempLocation";
    public static final String DEFAULT_GRAPH_FORMAT = "";
    public static final String DEFAULT_STYLE_TEMPLATE = "ITRMDefault";
    public static final String DEFAULT_STYLE_SHEET_FORMAT = "/SASContentServer/repository/default/sasdav/ITRM/styles/ITRMDefault.css";
    public static final String DEFAULT_CODE_BASE = "/sasweb/graph";
    public static final String DEFAULT_ACTIVEX_LOCATION = "/sasweb/graph/sasgraph.exe#version=9,3";
    
    /**
     * The two values the report expiration option is expected to take. The setter accepts any
     * non-null string.
     */
    public static String REPORT_EXPIRATION_DEFAULT = "Default";
    public static String REPORT_EXPIRATION_SPECIFIED = "SpecifiedDays";
    
    /**
     * Null means no content server is chosen, and isComplete then returns false. setContentServer
     * compares servers by getID, not by reference.
     */
    private IServer m_contentServer = null;
    private String m_sRepositoryFolderPath = "";
    protected String m_sStyleTemplate = DEFAULT_STYLE_TEMPLATE;
    protected String m_sStyleSheet = DEFAULT_STYLE_SHEET_FORMAT;
    protected String m_sCodeBase = DEFAULT_CODE_BASE;
    protected String m_sGraphFormat = DEFAULT_GRAPH_FORMAT;
    protected String m_sActiveXLocation = DEFAULT_ACTIVEX_LOCATION;
    /**
     * Null means no temporary location has been set. In that case saveToOMR skips the option, and
     * undo can restore null only by assigning this field directly.
     */
    protected String m_sTempLocation = null;
    protected String m_sReportExpiration = REPORT_EXPIRATION_DEFAULT;
    /**
     * Kept non-negative by its setter. A step loaded from the repository without this option gets
     * 0, not 99.
     */
    protected int m_iReportExpirationSpecifiedDays = 99;
    /**
     * Report definitions keyed by document ID, with IDocument values. At least one entry is
     * required for isComplete.
     */
    protected HashMap m_hmReportDefinitions = new HashMap();
    /**
     * Data paths keyed by a document's SBIP URL, not its ID. Look-ups must therefore go from ID to
     * document to SBIP URL, as getReportDefinitionDataPath(String) does.
     */
    protected HashMap m_hmReportDefinitionDataPaths = new HashMap();
    /** 
     * Name of the repository the step was loaded from.
     */
    protected String m_repositoryName;
    /**
     * Parameters used to build the output URL file name.
     */
    protected String m_sURLFileNameParameters;

    /**
     * GalleryTransformation constructor.
     *
     * @param sID Identification String. Unique ID generated by OMR could be
     *            used.
     * @param model The parent model which will own this object.
     */
    public GalleryTransformationModel(String sID, IModel model) {
        super(sID, model);
        // Set to a non-null value so that setURLFileNameParameters can call equals on it without a
        // null check.
        m_sURLFileNameParameters = "";
    }
    
    /**
     * Scans every content server in the repository and returns, as an IHTTPServer, the first one
     * that has a data package folder whose name exactly equals the fixed path below. It returns
     * null when no server matches or when a RemoteException or MdException is printed.
     */
    protected IHTTPServer getHttpServer()
    {
        // Uses a throwaway model and its own adapter so the look-up does not go through this
        // step's adapter.
        BaseModel baseModel = new BaseModel();
        OMRAdapter omr = null;
        try {
            omr = new OMRAdapter(baseModel, Workspace.getMdFactory(),
                "GalleryTransformationModel.getHttpServer");
            
            List contentServers = ITMSDataUtil.getContentServers(omr.getOMRStore());
            for(int i = 0; i < contentServers.size(); i++)
            {
                Object object = contentServers.get(i);
                ServerComponentImpl sc = (ServerComponentImpl)object;
                AssociationList dataPackages = sc.getDataPackages();
                int dpSize = dataPackages.size();
                for(int j = 0; j < dpSize; j++)
                {
                    // Each data package is cast to DirectoryImpl, so a package of another type
                    // would raise a ClassCastException here.
                    DirectoryImpl dpFolder = (DirectoryImpl)dataPackages.get(j);
                    String path = dpFolder.getDirectoryName();
                    if (path.equals("/SASContentServer/repository/default/sasdav/ITRM"))
                    {
                        Root template = sc;
                        // The server is acquired from the adapter that the finally block disposes
                        // right after the return.
                        IHTTPServer server = (IHTTPServer)omr.acquireObjectUsingTemplate(template);
                        return server;
                    }
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (MdException e) {
            e.printStackTrace();
        } finally {
            // Runs on every exit path, including the early return inside the loop, so the adapter
            // is disposed exactly once when it was created.
            if (omr != null) {
                omr.dispose();
            }
        }
        
        return null;
    }
    
    /**
     * Follows a chain of repository objects. First the software component whose name is a fixed
     * prefix plus the application version. Then its deployed component with a fixed name, matched
     * ignoring case. Then the first source connection named Connection URI, also ignoring case.
     * The method returns null as soon as any link is missing or an exception is printed.
     */
    public IConnection getGMConnection()
    {
        BaseModel baseModel = new BaseModel();
        OMRAdapter omr = null;
        try {
            omr = new OMRAdapter(baseModel, Workspace.getMdFactory(),
                "GalleryTransformationModel.getGMSoftwareComponent");
            
            // The name depends on AppBuildInfo's version, so a repository registered under another
            // version gives an empty list and a null result.
            List gmSoftComp = ITMSDataUtil.loadInstancesByName(
                omr.getOMRStore(),
                "ITRM Gallery Manager " + AppBuildInfo.getInstance().getAppVersion(),
                "SoftwareComponent",
                "");

            if (gmSoftComp == null || gmSoftComp.size() == 0)
                return null;

            // When several components share the name, only the first one returned is used.
            Object object = gmSoftComp.get(0);
            SoftwareComponentImpl sc = (SoftwareComponentImpl)object;
            
            AssociationList depCompAL = sc.getDeployedComponents();
            if (depCompAL == null || depCompAL.size() == 0)
                return null;

            DeployedComponent depComp = null;
            // search for Registered SAS Application
            for(int i = 0; i < depCompAL.size(); i++)
            {
                depComp = (DeployedComponent)depCompAL.get(i);
                if (depComp.getName().equalsIgnoreCase("Registered SAS Application"))
                    break;
                else depComp = null;
            }
            if (depComp == null)
                return null;

            AssociationList sourceConnecions = depComp.getSourceConnections();
            if (sourceConnecions == null || sourceConnecions.size() == 0)
                return null;
            
            IConnection conn = null;
            // search for ConnectionURI
            for(int i = 0; i < sourceConnecions.size(); i++)
            {
                Root root = (Root)sourceConnecions.get(i);
                // Each connection is acquired before its name can be compared. Connections that do
                // not match are acquired too.
                conn = (IConnection)omr.acquireObjectUsingTemplate(root);
                
                if (conn.getName().equalsIgnoreCase("Connection URI"))
                    return conn;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (MdException e) {
            e.printStackTrace();
        } finally {
            if (omr != null) {
                omr.dispose();
            }
        }
        
        return null;
    }

    /**
     * Get the unique name of this transformation as defined in metadata.
     *
     * @return  The unique name of this transformation as defined in metadata.
     */
    public static String getTransformationType() {
        return TRANSFORMATION_TYPE;
    }

    /**
     * The type of transform represented by this object.
     *
     * @return Transformation type
     */
    protected String getTransformRole() {
        return TRANSFORMATION_TYPE;
    }

    /**
     * The type of transform represented by this object.
     *
     * @return Transformation type
     */
    protected String getTransformClass() {
        return TRANSFORMATION_TYPE;
    }
    
    /**
     * Get the absolute name of this object.  that is the
     * name of this class
     */
    public String getAbsoluteName() {
        // Uses the runtime class, so a subclass reports its own simple name rather than this
        // class's.
        return getClass().getSimpleName();
    }

    /**
     * Get the type of classifier map.  Used for creating
     * classifier maps in OMR
     */
    protected String getClassifierMapType() {
        return "ClassifierMap"; //$NON-NLS-1$
    }


    protected String getDefaultName() {
        return bundle.getString("GalleryTransformationModel.Name.txt"); //$NON-NLS-1$
    }

    public String getDisplayType() {
        return bundle.getString("GalleryTransformationModel.DisplayType.txt"); //$NON-NLS-1$
    }
    
    /**
     * Returns true only when all of the following hold: a content server is set, the repository
     * folder path, style sheet and style template are all non-empty, the style sheet contains no
     * brace, and there is at least one report definition. For example, a style sheet of {x}/a.css
     * returns false even though it is non-empty.
     */
    public boolean isComplete() {
        if (m_contentServer == null)
            return false;
        
        if (ModelsUtils.isNullOrEmpty(m_sRepositoryFolderPath))
            return false;
        
        if (ModelsUtils.isNullOrEmpty(m_sStyleSheet))
            return false;

        if (ModelsUtils.isNullOrEmpty(m_sStyleTemplate))
            return false;
        
        // style sheet should be without any {}
        if (m_sStyleSheet.contains("{") || m_sStyleSheet.contains("}"))
            return false;
        
        if (m_hmReportDefinitions.size() <= 0)
            return false;

        return true;
    }
    
    /**
     * Tests the same conditions as isComplete but collects one bundle message for each failed
     * check instead of stopping at the first. It checks the style template before the style sheet.
     * A complete step gives an empty list, and a style sheet that is both empty and invalid cannot
     * happen because an empty string holds no brace.
     */
    public List getReasonsIncomplete() {
        List reasons = new ArrayList();
        if (m_contentServer == null)
            reasons.add(bundle.getString("GalleryTransformationModel.ReasonIncomplete.NoSASContentServer.txt"));
        
        if (ModelsUtils.isNullOrEmpty(m_sRepositoryFolderPath))
            reasons.add(bundle.getString("GalleryTransformationModel.ReasonIncomplete.NoRepositoryFolderPath.txt"));
        
        if (ModelsUtils.isNullOrEmpty(m_sStyleTemplate))
            reasons.add(bundle.getString("GalleryTransformationModel.ReasonIncomplete.StyleTemplate.txt"));
            
        if (ModelsUtils.isNullOrEmpty(m_sStyleSheet))
            reasons.add(bundle.getString("GalleryTransformationModel.ReasonIncomplete.StyleSheet.txt"));
        
        // style sheet should be without any {}
        if (m_sStyleSheet.contains("{") || m_sStyleSheet.contains("}"))
            reasons.add(bundle.getString("GalleryTransformationModel.ReasonIncomplete.InvalidValue.StyleSheet.txt"));
        
        if (m_hmReportDefinitions.size() <= 0) {
            reasons.add(bundle.getString("GalleryTransformationModel.ReasonIncomplete.ReportDefinition.txt"));
        }
        
        return reasons;
    }

    public boolean containsInReportDefinitions(String id) {
        return m_hmReportDefinitions.containsKey(id);
    }
    
    public IDocument getReportDefinition(String id) {
        // Returns null for an unknown ID. A value of another type in the map would fail the
        // IDocument cast.
        return (IDocument)m_hmReportDefinitions.get(id);
    }
    
    public String getReportDefinitionDataPath(String id) {
        // Two-step look-up: ID to document in one map, then the document's SBIP URL to its path in
        // the other. An unknown ID gives a null document, which the overload turns into null.
        return getReportDefinitionDataPath(getReportDefinition(id));
    }
    
    /**
     * Records an undo edit and fires an event only when the server actually changes. A change is
     * null to non-null, non-null to null, or two servers with different IDs.
     */
    public void setContentServer(IServer server) {
        // If both are null it's the same, if only one -> different
        if (m_contentServer == null && server == null)
            return;
        // If both not null, then they can be still the same
        if (m_contentServer != null && server != null && m_contentServer.getID().equals(server.getID())) 
            return;
        
        if (isUndoSupported()) {
            undoableEditHappened(
                new GalleryUndoableEdit(SAS_CONTENT_SERVER_OPTION, m_contentServer, server));
        }
        m_contentServer = server;
        fireModelChangedEvent(SAS_CONTENT_SERVER_CHANGED, null);
    }

    public IServer getContentServer() {
        return m_contentServer;
    }
    
    public void setRepositoryFolderPath(String sPath) {
        // Null is rejected here, so this path is never null. An empty string is allowed but makes
        // the step incomplete.
        if (sPath == null)
            throw new IllegalArgumentException("Repository folder path can not be set to null");
        
        if (sPath.equals(m_sRepositoryFolderPath))
            return;
        
        if (isUndoSupported()) {
            undoableEditHappened(new GalleryUndoableEdit(REPOSITORY_FOLDER_PATH_OPTION, m_sRepositoryFolderPath, sPath));
        }
        m_sRepositoryFolderPath = sPath;
        fireModelChangedEvent(REPOSITORY_FOLDER_PATH_CHANGED, null);
    }
    
    public String getRepositoryFolderPath() {
        return m_sRepositoryFolderPath;
    }

    public void setURLFileNameParameters(String urlFileNameParameters)
    {
        // Comparing before the null check is safe because equals(null) returns false on the
        // non-null field, so null still reaches the throw below.
        if (m_sURLFileNameParameters.equals(urlFileNameParameters))
            return;
        
        if (urlFileNameParameters == null)
            throw new IllegalArgumentException("URL file name parameters must not be null");
        
        if (isUndoSupported()) {
            undoableEditHappened(new GalleryUndoableEdit(URL_FILENAME_PARAMETERS_OPTION, m_sURLFileNameParameters, urlFileNameParameters));
        }
        m_sURLFileNameParameters = urlFileNameParameters;
        fireModelChangedEvent(URL_FILENAME_PARAMETERS_CHANGED, null);
    }
    
    public String getURLFileNameParameters() {
        return m_sURLFileNameParameters;
    }
    
    /**
     * The style template setter and those for style sheet, code base, graph format, location and
     * report expiration all follow one pattern. They return silently for an equal value, throw
     * IllegalArgumentException for null, record an undo edit with the old and new values, then
     * store the value and fire the option's event.
     */
    public void setStyleTemplate(String styleTemplate) {
        if (m_sStyleTemplate.equals(styleTemplate))
            return;
        
        if (styleTemplate == null)
            throw new IllegalArgumentException("Style template must not be null");
        
        if (isUndoSupported()) {
            undoableEditHappened(new GalleryUndoableEdit(STYLE_TEMPLATE_OPTION, m_sStyleTemplate, styleTemplate));
        }
        m_sStyleTemplate = styleTemplate;
        fireModelChangedEvent(STYLE_TEMPLATE_OPTION_CHANGED, null);
    }
    
    public String getStyleTemplate() {
        return m_sStyleTemplate;
    }
    
    /**
     * Accepts values containing braces. Such a value is stored but makes isComplete fail.
     */
    public void setStyleSheet(String styleSheet) {
        if (m_sStyleSheet.equals(styleSheet))
            return;
        
        if (styleSheet == null)
            throw new IllegalArgumentException("Style sheet must not be null");
        
        if (isUndoSupported()) {
            undoableEditHappened(new GalleryUndoableEdit(STYLE_SHEET_OPTION, m_sStyleSheet, styleSheet));
        }
        m_sStyleSheet = styleSheet;
        fireModelChangedEvent(STYLE_SHEET_OPTION_CHANGED, null);
    }
    
    public String getStyleSheet() {
        return m_sStyleSheet;
    }
    
    public void setCodeBase(String codeBase) {
        if (m_sCodeBase.equals(codeBase))
            return;
        
        if (codeBase == null)
            throw new IllegalArgumentException("Code base must not be null");
        
        if (isUndoSupported()) {
            undoableEditHappened(new GalleryUndoableEdit(CODE_BASE_OPTION, m_sCodeBase, codeBase));
        }
        m_sCodeBase = codeBase;
        fireModelChangedEvent(CODE_BASE_OPTION_CHANGED, null);
    }
    
    public String getCodeBase() {
        return m_sCodeBase;
    }
        
    public void setGraphFormat(String graphFormat) {
        if (m_sGraphFormat.equals(graphFormat))
            return;
            
        if (graphFormat == null)
            throw new IllegalArgumentException("Graph format must not be null");
        
        if (isUndoSupported()) {
            undoableEditHappened(new GalleryUndoableEdit(GRAPH_FORMAT_OPTION, m_sGraphFormat, graphFormat));
        }
        m_sGraphFormat = graphFormat;
        fireModelChangedEvent(GRAPH_FORMAT_OPTION_CHANGED, null);
    }
    
    public String getGraphFormat() {
        return m_sGraphFormat;
    }
        
    public void setActiveXLocation(String activeXLocation) {
        if (m_sActiveXLocation.equals(activeXLocation))
            return;
        
        if (activeXLocation == null)
            throw new IllegalArgumentException("ActiveX location must not be null");
        
        if (isUndoSupported()) {
            undoableEditHappened(new GalleryUndoableEdit(ACTIVEX_LOCATION_OPTION, m_sActiveXLocation, activeXLocation));
        }
        m_sActiveXLocation = activeXLocation;
        fireModelChangedEvent(ACTIVEX_LOCATION_OPTION_CHANGED, null);
    }
    
    public String getActiveXLocation() {
        return m_sActiveXLocation;
    }
    
    public void setTempLocation(String tempLocation) {
        // The null check comes first because the field itself may be null, which is why the
        // equality test below is guarded.
        if (tempLocation == null)
            throw new IllegalArgumentException("Temporary location must not be null");
        
        if (m_sTempLocation != null && m_sTempLocation.equals(tempLocation))
            return;
        
        if (isUndoSupported()) {
            undoableEditHappened(
                    new GalleryUndoableEdit(TEMP_LOCATION_OPTION, m_sTempLocation, tempLocation));
        }
        m_sTempLocation = tempLocation;
        fireModelChangedEvent(TEMP_LOCATION_OPTION_CHANGED, null);        
    }
    
    public String getTempLocation() {
        return m_sTempLocation;
    }
    
    /**
     * Any non-null string is accepted, not just the two REPORT_EXPIRATION_* values.
     */
    public void setReportExpiration(String reportExpiration) {
        if (m_sReportExpiration.equals(reportExpiration))
            return;
        
        if (reportExpiration == null)
            throw new IllegalArgumentException("Report expiration must not be null");
        
        if (isUndoSupported()) {
            undoableEditHappened(new GalleryUndoableEdit(REPORT_EXPIRATION_OPTION, m_sReportExpiration, reportExpiration));
        }
        m_sReportExpiration = reportExpiration;
        fireModelChangedEvent(REPORT_EXPIRATION_OPTION_CHANGED, null);        
    }
    
    public String getReportExpiration() {
        return m_sReportExpiration;
    }
    
    public void setReportExpirationSpecifiedDays(int reportExpirationSpecifiedDays) {
        // The equality check runs before the range check. So with 99 stored, passing 99 returns
        // silently, passing -1 throws, and passing 0 is allowed.
        if (m_iReportExpirationSpecifiedDays == reportExpirationSpecifiedDays)
            return;
        
        if (reportExpirationSpecifiedDays < 0)
            throw new IllegalArgumentException("Report expiration days can not be negative.");
        
        if (isUndoSupported()) {
            undoableEditHappened(new GalleryUndoableEdit(REPORT_EXPIRATION_SPECIFIED_DAYS_OPTION, m_iReportExpirationSpecifiedDays, reportExpirationSpecifiedDays));
        }
        m_iReportExpirationSpecifiedDays = reportExpirationSpecifiedDays;
        fireModelChangedEvent(REPORT_EXPIRATION_SPECIFIED_DAYS_OPTION_CHANGED, null);        
    }
    
    public int getReportExpirationSpecifiedDays() {
        return m_iReportExpirationSpecifiedDays;
    }
    
    /**
     * Has no equality check, so every call records an undo edit and fires
     * REPORT_DEFINITIONS_CHANGED. The stored map is a shallow clone, so later changes to the
     * caller's map itself do not affect it, but the IDocument values are shared. A null argument
     * fails on clone with a NullPointerException after the undo edit has been recorded.
     */
    public void setReportDefinitions(HashMap newReportDefinitions) {
        if (isUndoSupported()) {
            undoableEditHappened(new GalleryUndoableEdit(
                    REPORT_DEFINITIONS_OPTION, 
                    (HashMap)m_hmReportDefinitions.clone(),
                    newReportDefinitions));
        }
        m_hmReportDefinitions = (HashMap)newReportDefinitions.clone();
        fireModelChangedEvent(REPORT_DEFINITIONS_CHANGED, null);
    }
    
    public List getReportDefinitions() {
        // A new list of the map's values, in HashMap iteration order. Adding to or removing from
        // it does not change the model.
        return new ArrayList(m_hmReportDefinitions.values());
    }
    
    /**
     * Same pattern as setReportDefinitions, applied to the map from SBIP URL to data path.
     */
    public void setReportDefinitionDataPaths(HashMap newReportDefinitionDataPaths) {
        if (isUndoSupported()) {
            undoableEditHappened(new GalleryUndoableEdit(
                REPORT_DEFINITION_DATA_PATHS_OPTION, 
                (HashMap)m_hmReportDefinitionDataPaths.clone(),
                newReportDefinitionDataPaths));
        }
        m_hmReportDefinitionDataPaths = (HashMap)newReportDefinitionDataPaths.clone();
        fireModelChangedEvent(REPORT_DEFINITION_DATA_PATHS_CHANGED, null);
    }

    /**
     * Keys the data path map by the document's SBIP URL. If reading that URL throws MdException,
     * the exception is printed and null is returned, the same result as a null document or a
     * definition with no stored path.
     */
    public String getReportDefinitionDataPath(IDocument document)
    {
        if (document != null)
        {
            try {
                String sbipUrl = document.getSBIPUrl(false);
                return (String)m_hmReportDefinitionDataPaths.get(sbipUrl);
            } catch (MdException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public String getRepositoryName() {
        return m_repositoryName;
    }

    /**
     * Must run before the step is used, because it replaces every option with the repository's
     * values, falling back to a default for each one that is missing. super.loadFromOMR runs first
     * so the base class state is loaded before this step's object is acquired.
     */
    public void loadFromOMR(OMRAdapter omr)  
    throws MdException, RemoteException {
        super.loadFromOMR(omr);
        
        TransformationStep step = (TransformationStep)omr.acquireOMRObject(this);
        m_repositoryName = Workspace.getRepositoryName(step.getRepositoryID());
        // These two options are assigned directly, so they fire no event and record no undo edit.
        // The options loaded through setters below may do both.
        m_sRepositoryFolderPath =
            loadStringOptionFromOMR(omr, PROPERTYSET_ROLE_GALLERY_OPTIONS, REPOSITORY_FOLDER_PATH_OPTION, "");
        m_sURLFileNameParameters = 
            loadStringOptionFromOMR(omr, PROPERTYSET_ROLE_GALLERY_OPTIONS, URL_FILENAME_PARAMETERS_OPTION, "");

        String sStyleSheet = loadStringOptionFromOMR(omr, PROPERTYSET_ROLE_GALLERY_OPTIONS, STYLE_SHEET_OPTION,
                        DEFAULT_STYLE_SHEET_FORMAT);
        setStyleSheet(sStyleSheet);
        String sStyleTemplate = loadStringOptionFromOMR(omr, PROPERTYSET_ROLE_GALLERY_OPTIONS, STYLE_TEMPLATE_OPTION,
                        DEFAULT_STYLE_TEMPLATE);
        setStyleTemplate(sStyleTemplate);

        String sCodeBase = loadStringOptionFromOMR(omr, PROPERTYSET_ROLE_GALLERY_OPTIONS, CODE_BASE_OPTION, DEFAULT_CODE_BASE);
        setCodeBase(sCodeBase);
        
        String sGraphFormat = loadStringOptionFromOMR(omr, PROPERTYSET_ROLE_GALLERY_OPTIONS, GRAPH_FORMAT_OPTION, DEFAULT_GRAPH_FORMAT);
        setGraphFormat(sGraphFormat);
        
        String sActiveXLocation = loadStringOptionFromOMR(omr, PROPERTYSET_ROLE_GALLERY_OPTIONS, ACTIVEX_LOCATION_OPTION, DEFAULT_ACTIVEX_LOCATION);
        setActiveXLocation(sActiveXLocation);
        
        // A missing temporary location loads as null and leaves the current field untouched,
        // because the setter would reject null.
        String sTempLocation = loadStringOptionFromOMR(omr, PROPERTYSET_ROLE_GALLERY_OPTIONS, TEMP_LOCATION_OPTION, null);
        if (sTempLocation != null)
            setTempLocation(sTempLocation);
        
        // A missing option loads as an empty string, which replaces the REPORT_EXPIRATION_DEFAULT
        // value held before loading.
        String sReportExpiration = loadStringOptionFromOMR(omr, PROPERTYSET_ROLE_GALLERY_OPTIONS, REPORT_EXPIRATION_OPTION, "");
        setReportExpiration(sReportExpiration);
        
        int iReportExpirationSpecifiedDays = loadIntOptionFromOMR(omr, PROPERTYSET_ROLE_GALLERY_OPTIONS, REPORT_EXPIRATION_SPECIFIED_DAYS_OPTION, 0);
        setReportExpirationSpecifiedDays(iReportExpirationSpecifiedDays);

        List hosts = step.getDeployedComponents();
        if (!hosts.isEmpty()) {
            // only the first deployed component is used as the content server
            Root host = (Root)hosts.get(0);
            IServer server = (IServer)omr.acquireObjectUsingTemplate(host);
            setContentServer(server);
        }
        
        // Both maps are cleared directly, without setters, so the reload records no undo edit and
        // fires no definition event. A definition whose stored path is null or empty gets no entry
        // in the path map.
        List reportDefinitions = step.getDocuments(false);
        int reportDefinitionsSize = reportDefinitions.size();
        m_hmReportDefinitions.clear();
        m_hmReportDefinitionDataPaths.clear();
        for (int i=0; i<reportDefinitionsSize; i++) {
            DocumentImpl documentImpl = (DocumentImpl)reportDefinitions.get(i);
            IDocument document = (IDocument)omr.acquireObjectUsingTemplate(documentImpl);
            String sbipUrl = document.getSBIPUrl(false);
            String sPath =
                loadStringOptionFromOMR(omr, PROPERTYSET_ROLE_RD_DATA_PATHS, sbipUrl, null);
            if (ModelsUtils.isNotNullAndEmpty(sPath)) {
                m_hmReportDefinitionDataPaths.put(sbipUrl, sPath);
            }
            m_hmReportDefinitions.put(document.getID(), document);
        }

        // Clears the changed flag that saveToOMR checks, so the setter calls made during loading
        // do not count as unsaved edits.
        setChanged(false);
    }

    public void saveToOMR(OMRAdapter omr)  
    throws MdException, RemoteException {
        // Returns without writing when the model is unchanged. super.saveToOMR is called only
        // after this check.
        if (!isChanged()) return;

        super.saveToOMR(omr);
        TransformationStep step = (TransformationStep)omr.acquireOMRObject(this);

        saveStringOptionToOMR(omr, PROPERTYSET_ROLE_GALLERY_OPTIONS, REPOSITORY_FOLDER_PATH_OPTION, m_sRepositoryFolderPath);
        
        saveStringOptionToOMR(omr, PROPERTYSET_ROLE_GALLERY_OPTIONS, URL_FILENAME_PARAMETERS_OPTION, m_sURLFileNameParameters);
        
        saveStringOptionToOMR(omr, PROPERTYSET_ROLE_GALLERY_OPTIONS, STYLE_SHEET_OPTION, m_sStyleSheet);
        saveStringOptionToOMR(omr, PROPERTYSET_ROLE_GALLERY_OPTIONS, STYLE_TEMPLATE_OPTION, m_sStyleTemplate);
        
        saveStringOptionToOMR(omr, PROPERTYSET_ROLE_GALLERY_OPTIONS, CODE_BASE_OPTION, m_sCodeBase);
        saveStringOptionToOMR(omr, PROPERTYSET_ROLE_GALLERY_OPTIONS, GRAPH_FORMAT_OPTION, m_sGraphFormat);
        saveStringOptionToOMR(omr, PROPERTYSET_ROLE_GALLERY_OPTIONS, ACTIVEX_LOCATION_OPTION, m_sActiveXLocation);

        // A null temporary location is not written, so any value already in the repository is left
        // as it was.
        if (m_sTempLocation != null)
            saveStringOptionToOMR(omr, PROPERTYSET_ROLE_GALLERY_OPTIONS, TEMP_LOCATION_OPTION, m_sTempLocation);
        
        saveStringOptionToOMR(omr, PROPERTYSET_ROLE_GALLERY_OPTIONS, REPORT_EXPIRATION_OPTION, m_sReportExpiration);
        
        saveIntOptionToOMR(omr, PROPERTYSET_ROLE_GALLERY_OPTIONS, REPORT_EXPIRATION_SPECIFIED_DAYS_OPTION, m_iReportExpirationSpecifiedDays);

        // The step's deployed component list is replaced with just the content server, or left
        // empty when none is set.
        List deployedComponents = step.getDeployedComponents(false);
        deployedComponents.clear();
        if (m_contentServer != null)
            deployedComponents.add(omr.acquireOMRObject(m_contentServer));

        // Indexes the existing data path properties by property name, which is the SBIP URL, so
        // each one can be updated in place or removed. When the property set does not exist, the
        // index stays empty.
        PropertySet reportDefinitionPathsPropertySet = 
            findPropertySet(omr, omr.acquireOMRObject(this), PROPERTYSET_ROLE_RD_DATA_PATHS, 0);
        AssociationList setRDPathProperties = null; 
        HashMap rdPathProperties = new HashMap();
        if (reportDefinitionPathsPropertySet != null)
        {
            setRDPathProperties = reportDefinitionPathsPropertySet.getSetProperties();
            int dSize = setRDPathProperties.size();
            for(int k = 0; k < dSize; k++)
            {
                Property rdPathProperty = (Property)setRDPathProperties.get(k);
                rdPathProperties.put(rdPathProperty.getPropertyName(), rdPathProperty);
            }
        }
        
        List reportDefinitions = step.getDocuments(false);
        reportDefinitions.clear();
        // Rebuilds the step's documents from the definition map. For each definition with a
        // non-empty path, the existing property is updated and removed from the index, or a new
        // one is saved. For example, with existing properties for URLs A and B, and definitions A
        // with path p and C with path q, A is updated, C is created and B stays in the index.
        Iterator rdValues = m_hmReportDefinitions.values().iterator();
        while (rdValues.hasNext()) {
            IDocument document = (IDocument)rdValues.next();
            DocumentImpl documentOmr = (DocumentImpl)omr.acquireOMRObject(document.getID(), "Document");
            reportDefinitions.add(documentOmr);
            String sbipUrl = document.getSBIPUrl(false);
            String path = getReportDefinitionDataPath(document);
            if (ModelsUtils.isNotNullAndEmpty(path))
            {
                Property rdPathProperty = (Property)rdPathProperties.get(sbipUrl);
                // modify the value for existing property or create new one
                if (rdPathProperty != null)
                {
                    rdPathProperty.setDefaultValue(path);
                    rdPathProperties.remove(sbipUrl);
                }
                else saveStringOptionToOMR(omr, PROPERTYSET_ROLE_RD_DATA_PATHS, sbipUrl, path);
            }
        }
        // if something left - delete it
        if (rdPathProperties.size() > 0)
            setRDPathProperties.removeAll(rdPathProperties.values());
        
        // Marks the model as saved, so the next call writes nothing until another change is made.
        setChanged(false);
    }


    protected ICodeSegment getGeneratedCode(ICodeSegment codeSegment)
    throws CodegenException, MdException, RemoteException, BadServerDefinitionException, BadLibraryDefinitionException, ServerException {
        // The base class code is written into the segment first, then the generator adds this
        // step's code to the same segment, which is returned.
        super.getGeneratedCode(codeSegment);

        GalleryTransformationCG cg = new GalleryTransformationCG(this);
        cg.getGeneratedCode(codeSegment);

        return codeSegment;
    }

    /**
     * One undoable change to a single option of the outer model. m_optionName selects which setter
     * undo and redo call. Each constructor fills only the old and new fields for its kind of
     * value, and the rest keep their defaults.
     */
    public class GalleryUndoableEdit extends AbstractUndoableEdit {
        private static final long serialVersionUID = 1L;
        private String m_optionName = null;
        private String m_oldStringValue = "";
        private String m_newStringValue = "";
        private IServer m_serverOld = null;
        private IServer m_serverNew = null;
        private int m_oldIntValue;
        private int m_newIntValue;
        private HashMap m_oldHashMapValue;
        private HashMap m_newHashMapValue;
        
        /**
         * Used for string options. The old value may be null only for the temporary location,
         * since every other string field is always non-null.
         */
        public GalleryUndoableEdit(String optionName, String oldStringValue,
                                    String newStringValue) {
            m_optionName = optionName;
            m_oldStringValue = oldStringValue;
            m_newStringValue = newStringValue;
        }
        
        public GalleryUndoableEdit(String optionName, IServer serverOld,
                IServer serverNew) {
            m_optionName = optionName;
            m_serverOld = serverOld;
            m_serverNew = serverNew;
        }

        
        public GalleryUndoableEdit(String optionName, int oldIntValue, int newIntValue) {
            m_optionName = optionName;
            m_oldIntValue = oldIntValue;
            m_newIntValue = newIntValue;
        }
        
        /**
         * Used for the two maps. The old map is a clone taken by the setter, and the new map is
         * the one the setter received.
         */
        public GalleryUndoableEdit(String optionName, HashMap oldHashMapValue, HashMap newHashMapValue) {
            m_optionName = optionName;
            m_oldHashMapValue = oldHashMapValue;
            m_newHashMapValue = newHashMapValue;
        }        

        @Override
        public void undo() {
            // super.undo runs first so AbstractUndoableEdit's state check is applied before the
            // old value is restored.
            super.undo();
            setOldValue();
        }
        
        @Override
        public void redo() {
            // super.redo runs first so AbstractUndoableEdit's state check is applied before the
            // new value is set again.
            super.redo();
            setNewValue();
        }
                
        /**
         * Restores the old value through the matching setter of the outer model. An option name
         * that matches no branch changes nothing.
         */
        private void setOldValue() {     
            if (m_optionName.equals(SAS_CONTENT_SERVER_OPTION)) {
                setContentServer(m_serverOld);
            } else if (m_optionName.equals(REPOSITORY_FOLDER_PATH_OPTION)) {
                setRepositoryFolderPath(m_oldStringValue);
            } else if (m_optionName.equals(URL_FILENAME_PARAMETERS_OPTION)) {
                setURLFileNameParameters(m_oldStringValue);
            } else if (m_optionName.equals(STYLE_SHEET_OPTION)) {
                setStyleSheet(m_oldStringValue);            
            } else if (m_optionName.equals(STYLE_TEMPLATE_OPTION)) {
                setStyleTemplate(m_oldStringValue);
            } else if (m_optionName.equals(CODE_BASE_OPTION)) {
                setCodeBase(m_oldStringValue);
            } else if (m_optionName.equals(GRAPH_FORMAT_OPTION)) {
                setGraphFormat(m_oldStringValue);
            } else if (m_optionName.equals(ACTIVEX_LOCATION_OPTION)) {
                setActiveXLocation(m_oldStringValue);
            } else if (m_optionName.equals(TEMP_LOCATION_OPTION)) {
                // The temporary location may have been null before its first set. Since
                // setTempLocation rejects null, the field is cleared directly and the event is
                // fired by hand.
                if (m_oldStringValue == null) {
                    m_sTempLocation = null;
                    fireModelChangedEvent(TEMP_LOCATION_OPTION_CHANGED, null);
                } else
                    setTempLocation(m_oldStringValue);
            } else if (m_optionName.equals(REPORT_EXPIRATION_OPTION)) {
                setReportExpiration(m_oldStringValue);
            } else if (m_optionName.equals(REPORT_EXPIRATION_SPECIFIED_DAYS_OPTION)) {
                setReportExpirationSpecifiedDays(m_oldIntValue);
            } else if (m_optionName.equals(REPORT_DEFINITIONS_OPTION)) {
                setReportDefinitions(m_oldHashMapValue);
            } else if (m_optionName.equals(REPORT_DEFINITION_DATA_PATHS_OPTION)) {
                setReportDefinitionDataPaths(m_oldHashMapValue);
            }
        }
        
        /**
         * Applies the new value through the matching setter. For the temporary location the new
         * value is never null, because setTempLocation throws before recording an edit with a null
         * value.
         */
        private void setNewValue() {
            if (m_optionName.equals(SAS_CONTENT_SERVER_OPTION)) {
                setContentServer(m_serverNew);
            } else if (m_optionName.equals(REPOSITORY_FOLDER_PATH_OPTION)) {
                setRepositoryFolderPath(m_newStringValue);
            } else if (m_optionName.equals(URL_FILENAME_PARAMETERS_OPTION)) {
                setURLFileNameParameters(m_newStringValue);
            } else if (m_optionName.equals(STYLE_SHEET_OPTION)) {
                setStyleSheet(m_newStringValue);            
            } else if (m_optionName.equals(STYLE_TEMPLATE_OPTION)) {
                setStyleTemplate(m_newStringValue);  
            } else if (m_optionName.equals(CODE_BASE_OPTION)) {
                setCodeBase(m_newStringValue);
            } else if (m_optionName.equals(GRAPH_FORMAT_OPTION)) {
                setGraphFormat(m_newStringValue);
            } else if (m_optionName.equals(ACTIVEX_LOCATION_OPTION)) {
                setActiveXLocation(m_newStringValue);
            } else if (m_optionName.equals(TEMP_LOCATION_OPTION)) {
                setTempLocation(m_newStringValue);
            } else if (m_optionName.equals(REPORT_EXPIRATION_OPTION)) {
                setReportExpiration(m_newStringValue);
            } else if (m_optionName.equals(REPORT_EXPIRATION_SPECIFIED_DAYS_OPTION)) {
                setReportExpirationSpecifiedDays(m_newIntValue);
            } else if (m_optionName.equals(REPORT_DEFINITIONS_OPTION)) {
                setReportDefinitions(m_newHashMapValue);
            } else if (m_optionName.equals(REPORT_DEFINITION_DATA_PATHS_OPTION)) {
                setReportDefinitionDataPaths(m_newHashMapValue);
            }
        }
    }
 }
