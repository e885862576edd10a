/*
 * Holds the option values of one staging transformation and moves them between memory, the
 * metadata repository and code generation. A subclass supplies the adapter, prompts and templates,
 * and fills optionNames in initialize(); the completeness checks, load and save then touch only
 * the options named in that list. Most setters ignore an equal value, reject bad input, record an
 * undoable edit when undo is supported, and fire a model-changed event keyed by the option's
 * *_CHANGED constant. loadFromOMR and saveToOMR keep scalar options as named properties of the
 * STAGING property set and libraries in the classifier map's source specifications, and each ends
 * by clearing the changed flag.
 */
package com.ralnoro.solutions.itms.models.transformation;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.ServerException;
import com.ralnoro.etl.models.data.BadLibraryDefinitionException;
import com.ralnoro.etl.models.data.IFolder;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.data.impl.BaseLibrary;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.etl.models.other.BadServerDefinitionException;
import com.ralnoro.etl.models.prompts.IPromptModel;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.ClassifierMap;
import com.ralnoro.metadata.remote.Keyword;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.models.FileLocation;
import com.ralnoro.services.ServiceException;
import com.ralnoro.solutions.itms.models.data.Adapter;
import com.ralnoro.solutions.itms.models.data.AdapterNotFoundException;
import com.ralnoro.solutions.itms.models.data.ITTemplateTable;
import com.ralnoro.solutions.itms.models.data.StagedTable;
import com.ralnoro.storage.exception.ServerConnectionException;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsAppServer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * AbstractStagingTransformationModel
 * This is the generic model for all staging transformations.
 * 
 */
public abstract class AbstractStagingTransformationModel extends AbstractDataTransformationModel
{
    /**
     * Class-wide message bundle for the incompleteness reasons and the code-generation error
     * messages below. It is separate from m_modelBundle, which each concrete model passes in and
     * which supplies that model's display type.
     */
    private static final WAdminResource bundle = WAdminResource.getBundle(AbstractStagingTransformationModel.class);

    /**
     * Name of the property set that loadFromOMR and saveToOMR use for every scalar option, such as
     * "Let" or "Port". Library options do not go here; they are kept in the classifier map's
     * source specifications.
     */
    public static final String STAGING_PROPERTYSET = "STAGING";

    /**
     * Event keys that the matching setter passes to fireModelChangedEvent, one per option.
     * Listeners use the key to tell which option changed, and each key is the class prefix
     * followed by a suffix.
     */
    public final static String LET_OPTION_CHANGED = "AbstractStagingTransformation:LetChanged";
    public final static String ENABLE_DUPLICATE_CHECKING_OPTION_CHANGED = "AbstractStagingTransformation:EnableDuplicateCheckingChanged";
    public final static String DUPMODE_OPTION_CHANGED = "AbstractStagingTransformation:DupmodeChanged";
    public final static String FUTURE_DATA_OPTION_CHANGED = "AbstractStagingTransformation:FutureDataChanged";
    public final static String DELIMITER_OPTION_CHANGED = "AbstractStagingTransformation:DelimiterChanged";
    public final static String PRE_SUM_DURATION_OPTION_CHANGED = "AbstractStagingTransformation:PreSummarizationDuration";
    public final static String INPUT_FILE_PARAMETERS_OPTION_CHANGED = "AbstractStagingTransformation:InputFileParametersChanged";
    public final static String AGE_LIMIT_OPTION_CHANGED = "AbstractStagingTransformation:AgeLimit";
    public final static String USE_VIEW_OPTION_CHANGED = "AbstractStagingTransformation:UseViewChanged";
    public final static String JES_OPTION_CHANGED = "AbstractStagingTransformation:JESChanged";
    public final static String SPIN_LIBRARY_PATH_OPTION_CHANGED = "AbstractStagingTransformation:SpinLibraryPathChanged";
    public final static String RAW_DATA_INPUT_TYPE_OPTION_CHANGED = "AbstractStagingTransformation:RawDataInputTypeInputTypeChanged";
    public final static String RAW_DATA_INPUT_FILE_DIRECTORY_OPTION_CHANGED = "AbstractStagingTransformation:RawDataInputFileDirectoryChanged";
    public final static String RAW_DATA_INPUT_LIBRARY_OPTION_CHANGED = "AbstractStagingTransformation:RawDataInputLibraryChanged";
    public final static String SPIN_LIBRARY_OPTION_CHANGED = "AbstractStagingTransformation:SpinLibraryChanged";
    public final static String EXTERNAL_FILE_NAME_OPTION_CHANGED = "AbstractStagingTransformation:ExternalFileNameChanged";
    public final static String RCMD_OPTION_CHANGED = "AbstractStagingTransformation:RCMDChanged";
    public final static String ON_TAPE_OPTION_CHANGED = "AbstractStagingTransformation:OnTapeChanged";
    public final static String HOST_NAME_OPTION_CHANGED = "AbstractStagingTransformation:HostNameChanged";
    public final static String PORT_OPTION_CHANGED = "AbstractStagingTransformation:PortChanged";
    public final static String USER_ID_OPTION_CHANGED = "AbstractStagingTransformation:UserIDChanged";
    public final static String PASSWORD_OPTION_CHANGED = "AbstractStagingTransformation:PasswordChanged";
    public final static String DEBUG_OPTION_CHANGED = "AbstractStagingTransformation:DebugChanged";
    public final static String MACHINE_OPTION_CHANGED = "AbstractStagingTransformation:MachineChanged";
    public final static String SITENAME_OPTION_CHANGED = "AbstractStagingTransformation:SiteNameChanged";
    public final static String NUMBER_PROCESSORS_OPTION_CHANGED = "AbstractStagingTransformation:NumberProcessorsChanged";
    public final static String MIN_NUM_FILES_OPTION_CHANGED = "AbstractStagingTransformation:MinNumFilesChanged";
    public final static String TEMPWORK_SPACE_OPTION_CHANGED = "AbstractStagingTransformation:TempWorkSpaceChanged";
    public final static String TEMPWORK_LIBRARY_OPTION_CHANGED = "AbstractStagingTransformation:TempWorkLibraryChanged";

    /**
     * Event keys for the duplicate-check variables handled by setDUPCHKSOURCE through
     * setDUPREPORT.
     */
    public final static String DUPCHKSOURCE_OPTION_CHANGED = "AbstractStagingTransformation:DUPCHKSOURCEChanged";
    public final static String IDVARIABLE_OPTION_CHANGED = "AbstractStagingTransformation:IDVARIABLEChanged";
    public final static String TIMESTAMPVARIABLE_OPTION_CHANGED = "AbstractStagingTransformation:TIMESTAMPVARIABLEChanged";
    public final static String ENDFILEVARIABLE_OPTION_CHANGED = "AbstractStagingTransformation:ENDFILEVARIABLEChanged";
    public final static String INTVALUE_OPTION_CHANGED = "AbstractStagingTransformation:INTVALUEChanged";
    public final static String KEEPVALUE_OPTION_CHANGED = "AbstractStagingTransformation:KEEPVALUEChanged";
    public final static String DUPREPORT_OPTION_CHANGED = "AbstractStagingTransformation:DUPREPORTChanged";

    /**
     * Resource bundle supplied for each concrete model. initializeVariables reads the
     * DisplayType.txt entry from it, so it must be assigned before that call.
     */
    protected WAdminResource m_modelBundle = null;
    /**
     * Adapter key given to the constructor. It feeds getHelpTopic and the default DUPCHKSOURCE
     * value, so it must be non-null and at least three characters long.
     */
    protected String m_adapterKey;
    protected String m_displayType;
    /**
     * Class and role start out equal. initializeVariables sets both to the runtime class name with
     * TransformationModel replaced by TransformationType.
     */
    protected String m_transformationClass;
    protected String m_transformationRole;
    protected boolean b_combinePrompts = false;
    /**
     * Returned by isMXGsupported. It stays false unless a subclass assigns it.
     */
    protected boolean b_isMXGsupported = false;
    /**
     * Read and written only through setUpdateMXGViews and isUpdateMXGViews. Nothing in this class
     * acts on it, because updateMXGViews is empty here.
     */
    protected boolean b_updateMXGViews = false;
    
    // The option names that are not common to all AbstractStagingTransformations.
    protected ArrayList optionNames = new ArrayList();

    // Duplicate Checking options
    public final static String LET_OPTION = "Let";
    /**
     * Option names double as property names in the STAGING set and as the entries subclasses put
     * in optionNames. If a name is absent from that list, the load, save and completeness code all
     * skip that option.
     */
    public final static String ENABLE_DUPLICATE_CHECKING_OPTION = "EnableDuplicateChecking";
    public final static String DUPMODE_OPTION = "Dupmode";

    // PreSummarization options
    public final static String FUTURE_DATA_OPTION = "FutureData";
    public final static String DELIMITER_OPTION = "Delimiter";
    public final static String PRE_SUM_DURATION_OPTION = "PresummarizationDuration";
    public final static String INPUT_FILE_PARAMETERS_OPTION = "InputFileParameters";
    public final static String AGE_LIMIT_OPTION = "AgeLimit";
    public final static String LOGICAL_RECORD_LENGTH_OPTION = "LogicalRecordLength";
    public final static String USE_VIEW_OPTION = "UseView";
    public final static String JES_OPTION = "JES";
    public final static String SPIN_LIBRARY_PATH_OPTION = "SpinLibraryPath";
    
    // Options for MXG Exlusive Adapters
    public final static String RAW_DATA_INPUT_TYPE_OPTION = "RawDataInputType";
    public final static String RAW_DATA_INPUT_FILE_DIRECTORY_OPTION = "RawDataInputFileDirectory";
    public final static String RAW_DATA_INPUT_LIBRARY_OPTION = "RawDataInputLibrary";
    
    // Options for Sar adapter
    public final static String SPIN_LIBRARY_OPTION = "SpinLibrary";
    
    // Options for SMF Presummarization Transforamtions
    public final static String EXTERNAL_FILE_NAME_OPTION = "ExternalFileName";
    public final static String RCMD_OPTION = "RCMD";
    public final static String ON_TAPE_OPTION = "OnTape";
    public final static String HOST_NAME_OPTION = "HostName";
    public final static String PORT_OPTION = "Port";
    public final static String USER_ID_OPTION = "UserID";
    public final static String PASSWORD_OPTION = "Password";
    public final static String DEBUG_OPTION = "Debug";
    public final static String MACHINE_OPTION = "Machine";
    public final static String SITENAME_OPTION = "SiteName";
    public final static String NUMBER_PROCESSORS_OPTION = "NumberOfProcessors";

    // Options for Sarestro Muncher Transformations
    public final static String MIN_NUM_FILES_OPTION = "MinimumNumberOfFiles";
    public final static String TEMPWORK_SPACE_OPTION = "TempWorkSpace";
    public final static String TEMPWORK_LIBRARY_OPTION = "TempWorkLibrary";

    /**
     * Option names for the duplicate-check variables. Their defaults come from the *_DEFAULT
     * constants below, except DUPCHKSOURCE, which the constructor derives from the adapter key.
     */
    public final static String DUPCHKSOURCE_OPTION = "DUPCHKSOURCE";
    public final static String IDVARIABLE_OPTION = "IDVARIABLE";
    public final static String TIMESTAMPVARIABLE_OPTION = "TIMESTAMPVARIABLE";
    public final static String ENDFILEVARIABLE_OPTION = "ENDFILEVARIABLE";
    public final static String INTVALUE_OPTION = "INTVALUE";
    public final static String KEEPVALUE_OPTION = "KEEPVALUE";
    public final static String DUPREPORT_OPTION = "DUPREPORT";

    /**
     * Stored text for boolean options. loadFromOMR reads true only when the value equals "Yes"
     * exactly, so any other text, "yes" included, reads as false.
     */
    public final static String YES = "Yes";
    public final static String NO = "No";

    public final static String INACTIVE = "Inactive";

    // FutureData option values
    public final static String DISCARD = "Discard";
    public final static String TERMINATE = "Terminate";
    public final static String FORCE = "Force";
    public final static String ACCEPT = "Accept";

    // Delimiter option values
    public final static String SPACE = "Space";
    public final static String COMMA = "Comma";
    public final static String TAB = "Tab";

    // JES option values
    public final static String JES2 = "JES2";
    public final static String JES3 = "JES3";

    // Raw Data Input Option values
    public final static String INPUT_TYPE_FILE_DIRECTORY = "FileDirectory";
    public final static String INPUT_TYPE_FTP = "FTP";
    public final static String INPUT_TYPE_LIBRARY = "Library";

    // Integer option values
    public final static int AGE_LIMIT = 7;
    public final static int PORT_NO = 21;

    // Work Space default values
    public final static String TEMPWORK_SPACE_WORK = "Work";
    public final static String TEMPWORK_SPACE_STAGE = "Staging";
    public final static String TEMPWORK_SPACE_OTHER = "Other";
    
    // Remote Comand
    public final static String RCMD = "SITE RDW";
    
    /**
     * Starting values for the duplicate-check variables. The constructor copies them into the
     * fields, and loadFromOMR uses the fields' current values as fallbacks, so these values remain
     * when nothing is stored. KEEPVALUE must stay at least 1 to pass setKEEPVALUE.
     */
    public final static String IDVARIABLE_DEFAULT = "MACHINE";
    public final static String TIMESTAMPVARIABLE_DEFAULT = "DATETIME";
    public final static String ENDFILEVARIABLE_DEFAULT = "_EOF";
    public final static String INTVALUE_DEFAULT = "00:29";
    public final static int KEEPVALUE_DEFAULT = 52;
    public final static String DUPREPORT_DEFAULT = "Yes";

    /**
     * Defaults for the processor count, minimum file count and work space. Zero processors is a
     * valid value, because setNumberProcessors rejects only negative numbers.
     */
    public final static int NUMBER_PROCESSORS_DEFAULT = 0;
    public final static int MIN_NUM_FILES_DEFAULT = 50;
    public final static String TEMPWORK_SPACE_DEFAULT = TEMPWORK_SPACE_WORK;
    

    // Put all the options here.

    // This always has a default of "No" (NO == FALSE).
    protected boolean m_bLet;

    // This always has a default of "Yes".
    protected String m_sEnableDuplicateChecking;

    // This has a default of "Discard".
    protected String m_sDupmode;

    // This always has a default of "Discard".
    protected String m_sFutureData;

    // This always has a default of "Comma".
    protected String m_sDelimiter;

    // This always has a default of 0.
    protected int m_iPreSummarizationDuration;

    // This is null by default.
    protected String m_sInputFileParameters;

    // This always has a default of 7.
    protected int m_iAgeLimit;
    /**
     * Logical record length gets 32756 from this initializer alone; the constructor does not reset
     * it. loadFromOMR passes the current value as its fallback, so 32756 stays until a stored
     * value or setLogicalRecordLength replaces it.
     */
    protected int m_iLogicalRecordLength = 32756;

    // This is null by default.
    protected String m_sUseView;

    // This always has a default of "JES2".
    protected String m_sJES;
    
    // This always has a default of "".
    protected String m_sSpinLibraryPath;

    // This always has a default of "FileDirectory".
    protected String m_sRawDataInputType;

    // This is null by default.
    protected String m_sRawDataInputFileDirectory;

    // This is null by default.
    protected BaseLibrary m_RawDataInputLibrary;

    /**
     * Spin library, left null by the constructor. While it is null, isComplete fails for a model
     * that lists the SpinLibrary option, and setSpinLibrary accepts only non-null values.
     */
    protected BaseLibrary m_SpinLibrary;
    
    // This is null by default.
    protected String m_sExternalFileName;

    // Below are the SMF pre-summarization transformation option fields
    
    // This always has a default of "SITE RDW".
    protected String m_sRCMD;
    
    // This always has a default of "No" (NO == FALSE).
    protected boolean m_bOnTape;

    // This is null by default.
    protected String m_sHostName;

    // This always has a default of 21.
    protected int m_iPort;

    // This is null by default.
    protected String m_sUserID;

    // This is null by default.
    protected String m_sPassword;

    // This always has a default of "No" (NO == FALSE).
    protected boolean m_bDebug;

    // This is null by default.
    protected String m_sMachine;

    // This is null by default.
    protected String m_sSiteName;
    
    // This always has a default of 0.
    protected int m_iNumberProcessors;

    // Options for the Sarestro Muncher transformation options

    // This always has default of 50.
    protected int m_iMinNumFiles;

    // This always has default of "Work".
    protected String m_sTempWorkSpace;

    // The default is null.
    protected BaseLibrary m_TempWorkLibrary;
    
    /**
     * Duplicate-check variables, all given non-null values by the constructor. Their setters call
     * equals on the current field and refuse null arguments, so they depend on these fields never
     * becoming null.
     */
    protected String	m_sDUPCHKSOURCE;
    protected String	m_sIDVARIABLE;
    protected String	m_sTIMESTAMPVARIABLE;
    protected String	m_sENDFILEVARIABLE;
    protected String	m_sINTVALUE;
    protected int	m_iKEEPVALUE;
    protected String	m_sDUPREPORT;


    /**
     * The list of IDs of user defined templates that are created during
     * code generation and staged.
     */
    private List m_stagedUserDefinedTemplatesIDs = new ArrayList(1);

    /**
     * The map of user defined template IDs that are associated with
     * aggregation tables.
     * The Key is the aggregation table name and the value is the user
     * defined template ID.
     */
    private HashMap m_aggregationUserDefinedTemplatesIDMap = new HashMap();

    /**
     * Map from table name to user-defined template ID for information maps.
     * putInfoMapUserDefinedTemplatesID fills it, and clearUserDefinedTemplatesIDs empties it
     * together with the other two collections.
     */
    private HashMap m_infoMapUserDefinedTemplatesIDMap = new HashMap();

    /**
     * Starts false and is only read here, through isDynamicStageCreation. A subclass has to assign
     * it to change that answer.
     */
    protected boolean m_isDynamicStageCreation = false;
    
    /**  
     * Constructor for model.
     * 
     * 
     * @param sID The ID of this transformation model
     * @param model The parent model
     * @param modelBundle The resource bundle for this model
     * @param adapterKey The adapter key for this model
     */
    public AbstractStagingTransformationModel(String sID, IModel model, WAdminResource modelBundle, String adapterKey)
    {
        super(sID, model);
        // The bundle must be stored before initializeVariables runs, because that method reads the
        // display type from it.
        m_modelBundle = modelBundle;
        m_adapterKey = adapterKey;

        // Runs before the defaults below are applied. If an override of initializeVariables set
        // any of these options, the lines that follow would overwrite its values.
        initializeVariables();

        // Set the default values
        m_bLet = false;
        // Most defaults here match the fallbacks in loadFromOMR, so a model whose options were
        // never saved reads back the values it was built with. RCMD is the exception: the
        // constructor gives "SITE RDW", while loadFromOMR falls back to an empty string.
        m_sFutureData = DISCARD;
        m_sDelimiter = COMMA;
        m_iPreSummarizationDuration = 0;
        m_sInputFileParameters = null;
        m_iAgeLimit = AGE_LIMIT;        // 7
        m_sUseView = null;
        m_sJES = JES2;

        m_sSpinLibraryPath = "";  // The spin library path defaults to a zero length string.
        
        m_sRawDataInputType = INPUT_TYPE_FILE_DIRECTORY;
        m_sRawDataInputFileDirectory = null;
        m_RawDataInputLibrary = null;
        m_sExternalFileName = null;
        m_sRCMD = RCMD;
        m_bOnTape = false;
        m_sHostName = null;
        m_iPort = PORT_NO;              // 21
        m_sUserID = null;
        m_sPassword = null;
        m_bDebug = false;
        m_sMachine = null;
        m_sSiteName = null;
        m_iNumberProcessors = NUMBER_PROCESSORS_DEFAULT;     // 0
        m_iMinNumFiles = MIN_NUM_FILES_DEFAULT;              // 50
        m_sTempWorkSpace = TEMPWORK_SPACE_DEFAULT;           // "Work"
        m_TempWorkLibrary = null;

        // Duplicate checking starts enabled, with Discard mode. isDuplicateCheckingEnabled
        // compares this string with "Yes".
        m_sEnableDuplicateChecking = YES;
        m_sDupmode = DISCARD;

        // DUPCHKSOURCE takes the first three characters of the adapter key, so a key "ABCX" gives
        // "ABC". A key shorter than three characters makes substring throw
        // StringIndexOutOfBoundsException, and a null key throws NullPointerException; either way
        // construction fails.
        m_sDUPCHKSOURCE = m_adapterKey.substring(0, 3);
        m_sIDVARIABLE = IDVARIABLE_DEFAULT;
        m_sTIMESTAMPVARIABLE = TIMESTAMPVARIABLE_DEFAULT;
        m_sENDFILEVARIABLE = ENDFILEVARIABLE_DEFAULT;
        m_sINTVALUE = INTVALUE_DEFAULT;
        m_iKEEPVALUE = KEEPVALUE_DEFAULT;
        m_sDUPREPORT = DUPREPORT_DEFAULT;

        // initialize runs last, so a subclass sees every default above and can fill optionNames or
        // override values. The options listed at this point decide what later loads, saves and
        // checks handle.
        initialize();
    }

    /**
     * Derives the display type and the transformation class and role. It is called from the
     * superclass constructor, so an override runs before the subclass's own constructor body and
     * field initializers.
     */
    protected void initializeVariables()
    {
        // Set the model display type
        m_displayType = m_modelBundle.getString("DisplayType.txt");

        // Get the model class name and type name
        String className = getClass().getName();
        // replaceAll treats its first argument as a regular expression, but the text has no
        // special characters, so this acts as a plain swap. For example,
        // com.x.FooTransformationModel becomes com.x.FooTransformationType, and a name without
        // that text is used unchanged.
        String type = className.replaceAll("TransformationModel","TransformationType");

        m_transformationClass = type;
        m_transformationRole  = type;
    }

    /**
     * This is called from the constructor after all member variables have been
     * set so that anything that needs to be initialized based on model member
     * variables can be done.
     */
    protected abstract void initialize();

    /**
     * A new transformation gets the adapter name supplied by the subclass as its default name.
     */
    protected String getDefaultName()
    {
        return getAdapterName();
    }

    public abstract String getAdapterName();

    protected String getTransformRole()
    {
        return m_transformationRole;
    }

    protected String getTransformClass()
    {
        return m_transformationClass;
    }

    /**
     * A static method is hidden by, not overridden by, a same-named static in a subclass. A call
     * made through this class returns null.
     */
    public static String getTransformationType()
    {
        return null;
    }

    public boolean isMXGsupported()
    {
        return b_isMXGsupported;
    }
    
    public void setUpdateMXGViews(boolean flag)
    {
        b_updateMXGViews = flag;
    }
    
    public boolean isUpdateMXGViews()
    {
        return b_updateMXGViews;
    }

    /**
     * Empty hook. setUpdateMXGViews only records the flag, and acting on it is left to an override
     * of this method.
     */
    public void updateMXGViews(OMRAdapter omr)
    {
        //do nothing.
    }

    /**
     * Returns the fixed text "ClassifierMap" as the classifier map type for this model.
     */
    protected String getClassifierMapType()
    {
        return "ClassifierMap";
    }

    /**
     * Uses the runtime class, so each concrete subclass reports its own fully qualified name
     * rather than this abstract class's name.
     */
    public String getAbsoluteName()
    {
        return this.getClass().getName();
    }

    public String getDisplayType()
    {
          return m_displayType;
    }

    public boolean isDynamicStageCreation()
    {
        return m_isDynamicStageCreation;
    }

    /**
     * Runs checks in order and returns false at the first failure: the parent's checks, a
     * non-blank spin library path, a set spin library, the raw data input source, then a set raw
     * data input library. Each check applies only when optionNames lists its option. Blank means
     * null or only whitespace after trim. getReasonsIncomplete and validateDataForWizard repeat
     * these tests, so a change here must be made there too.
     */
    public boolean isComplete()
    {
        boolean isSuperComplete = super.isComplete();

        if (!isSuperComplete)
            return isSuperComplete;

        if ( optionNames.contains(SPIN_LIBRARY_PATH_OPTION) &&
            (m_sSpinLibraryPath == null || m_sSpinLibraryPath.trim().length() <= 0 ))
        {
            return false;
        }

        if ( optionNames.contains(SPIN_LIBRARY_OPTION) &&
            m_SpinLibrary == null )
        {
            return false;
        }

        // Adapters without an input-type option need a non-blank directory only when they list the
        // directory option.
        if ( !optionNames.contains(RAW_DATA_INPUT_TYPE_OPTION) )
        {
            // Added to check for adapters that don't use the RAW_DATA_INPUT_TYPE_OPTION.
            if ( optionNames.contains(RAW_DATA_INPUT_FILE_DIRECTORY_OPTION) &&
                (m_sRawDataInputFileDirectory == null || m_sRawDataInputFileDirectory.trim().length() <= 0 ))
            {
                return false;
            }
        }
        else
        if ( optionNames.contains(RAW_DATA_INPUT_TYPE_OPTION) )
        {
            // With an input type, FileDirectory requires the directory, and FTP requires the FTP
            // fields only when the external file name option is listed. A Library type passes here
            // and relies on the library check below. Example: type FTP with host, port 21, user
            // and password set but a null external file name makes checkFTPoptions return false,
            // so the model is incomplete.
            if ( m_sRawDataInputType.equals(INPUT_TYPE_FILE_DIRECTORY) &&
                optionNames.contains(RAW_DATA_INPUT_FILE_DIRECTORY_OPTION) )
            {
                if (m_sRawDataInputFileDirectory == null || m_sRawDataInputFileDirectory.trim().length() <= 0 )
                {
                    return false;
                }
            }
            else
            if ( m_sRawDataInputType.equals(INPUT_TYPE_FTP) &&
                optionNames.contains(EXTERNAL_FILE_NAME_OPTION) )
            {
                if ( !checkFTPoptions() )
                {
                    return false;
                }
            }
        }

        // Checked whatever input type was chosen above, so a model listing this option needs a
        // library even when its type is FileDirectory.
        if ( optionNames.contains(RAW_DATA_INPUT_LIBRARY_OPTION) &&
            m_RawDataInputLibrary == null )
        {
            return false;
        }
                
        return true;
    }

    /**
     * Starts from the parent's list and appends one bundle message for each failed test, under the
     * same conditions and in the same order as isComplete. Unlike isComplete, which stops at the
     * first failure, this can add several messages in one call.
     */
    public List getReasonsIncomplete()
    {
        // The default reasons that the model is incomplete.
        List lReasons = super.getReasonsIncomplete();

        if ( optionNames.contains(SPIN_LIBRARY_PATH_OPTION) &&
            (m_sSpinLibraryPath == null || m_sSpinLibraryPath.trim().length() <= 0 ))
        {
            lReasons.add(bundle.getString("AbstractStagingTransformationModel.ReasonIncomplete.SpinLibraryPath.txt"));
        }

        if ( optionNames.contains(SPIN_LIBRARY_OPTION) &&
            m_SpinLibrary == null )
        {
            lReasons.add(bundle.getString("AbstractStagingTransformationModel.ReasonIncomplete.SpinLibrary.txt"));
        }

        if ( !optionNames.contains(RAW_DATA_INPUT_TYPE_OPTION) )
        {
            // Added to check for adapters that don't use the RAW_DATA_INPUT_TYPE_OPTION.
            if ( optionNames.contains(RAW_DATA_INPUT_FILE_DIRECTORY_OPTION) &&
                (m_sRawDataInputFileDirectory == null || m_sRawDataInputFileDirectory.trim().length() <= 0 ))
            {
                lReasons.add(bundle.getString("AbstractStagingTransformationModel.ReasonIncomplete.RawDataInputFileDirectory.txt"));
            }
        }
        else
        if ( optionNames.contains(RAW_DATA_INPUT_TYPE_OPTION) )
        {
            if ( m_sRawDataInputType.equals(INPUT_TYPE_FILE_DIRECTORY) &&
                optionNames.contains(RAW_DATA_INPUT_FILE_DIRECTORY_OPTION) )
            {
                if (m_sRawDataInputFileDirectory == null || m_sRawDataInputFileDirectory.trim().length() <= 0 )
                {
                    lReasons.add(bundle.getString("AbstractStagingTransformationModel.ReasonIncomplete.RawDataInputFileDirectory.txt"));
                }
            }
            else
            if ( m_sRawDataInputType.equals(INPUT_TYPE_FTP) &&
                optionNames.contains(EXTERNAL_FILE_NAME_OPTION) )
            {
                if ( !checkFTPoptions() )
                {
                    lReasons.add(bundle.getString("AbstractStagingTransformationModel.ReasonIncomplete.RawDataInputFTP.txt"));
                }
            }
        }

        if ( optionNames.contains(RAW_DATA_INPUT_LIBRARY_OPTION) &&
            m_RawDataInputLibrary == null )
        {
            lReasons.add(bundle.getString("AbstractStagingTransformationModel.ReasonIncomplete.RawDataInputLibrary.txt"));
        }

        return lReasons;
    }

    /**
     * This function checks all the required fields for an SMF FTP collection.
     * @return true if all the FTP fields have been specified, false otherwise
     */
    protected boolean checkFTPoptions()
    {
        // Every field must be present. Host, user, password, external file name and remote command
        // must be non-blank after trim, and the port must be above zero. With the constructor
        // defaults, "SITE RDW" and port 21 already pass, so only host, user, password and file
        // name need values. loadFromOMR passes an empty string as the RCMD fallback, and an empty
        // command fails here.
        if (m_sHostName != null && m_sHostName.trim().length() > 0)
        {
            // setPort accepts 0, but this test rejects it, so a zero port makes the FTP options
            // incomplete.
            if (m_iPort > 0)
            {
                if (m_sUserID != null && m_sUserID.trim().length() > 0)
                {
                    if (m_sPassword != null && m_sPassword.trim().length() > 0)
                    {
                        if (m_sExternalFileName != null && m_sExternalFileName.trim().length() > 0)
                        {
                            if (m_sRCMD != null && m_sRCMD.trim().length() > 0)
                            {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        
        return false;
    }

    /**
     * Starts from an empty list rather than the parent's reasons. It repeats only the raw data
     * input checks of getReasonsIncomplete and leaves out the spin library path and spin library,
     * so an empty result means only these inputs are filled in.
     */
    public java.util.List validateDataForWizard()
    {
        List lReasons = new ArrayList();

        if ( !optionNames.contains(RAW_DATA_INPUT_TYPE_OPTION) )
        {
            // Added to check for adapters that don't use the RAW_DATA_INPUT_TYPE_OPTION.
            if ( optionNames.contains(RAW_DATA_INPUT_FILE_DIRECTORY_OPTION) &&
                (m_sRawDataInputFileDirectory == null || m_sRawDataInputFileDirectory.trim().length() <= 0 ))
            {
                lReasons.add(bundle.getString("AbstractStagingTransformationModel.ReasonIncomplete.RawDataInputFileDirectory.txt"));
            }
        }
        else
        if ( optionNames.contains(RAW_DATA_INPUT_TYPE_OPTION) )
        {
            if ( m_sRawDataInputType.equals(INPUT_TYPE_FILE_DIRECTORY) &&
                optionNames.contains(RAW_DATA_INPUT_FILE_DIRECTORY_OPTION) )
            {
                if (m_sRawDataInputFileDirectory == null || m_sRawDataInputFileDirectory.trim().length() <= 0 )
                {
                    lReasons.add(bundle.getString("AbstractStagingTransformationModel.ReasonIncomplete.RawDataInputFileDirectory.txt"));
                }
            }
            else
            if ( m_sRawDataInputType.equals(INPUT_TYPE_FTP) &&
                optionNames.contains(EXTERNAL_FILE_NAME_OPTION) )
            {
                if ( !checkFTPoptions() )
                {
                    lReasons.add(bundle.getString("AbstractStagingTransformationModel.ReasonIncomplete.RawDataInputFTP.txt"));
                }
            }
        }

        if ( optionNames.contains(RAW_DATA_INPUT_LIBRARY_OPTION) &&
            m_RawDataInputLibrary == null )
        {
            lReasons.add(bundle.getString("AbstractStagingTransformationModel.ReasonIncomplete.RawDataInputLibrary.txt"));
        }

        return lReasons;
    }

    protected boolean doesNoSourcesMeanIncomplete()
    {
        // Having no sources does not make this transformation incomplete.
        return false;
    }

    protected boolean doesNoMappingsMeanIncomplete()
    {
        // Having no column mappings does not make this transformation incomplete.
        return false;
    }
    
    /**
     * Gets the helpID associated with the pre summarization model.
     * @return String   The helpID associated with the pre summarization model
     */
    public String getHelpTopic()
    {
            // Builds the topic by lower-casing the adapter key into a fixed pattern: key "ABC"
            // gives "itms-st-abc-param". A null key throws NullPointerException here.
            return "itms-st-" + getAdapterKey().toLowerCase() + "-param";
    }
    
    public String getAdapterKey()
    {
        return m_adapterKey;
    }

    public abstract String getAdapterPhysicalFolderName(boolean inputFormatName);

    public abstract IPromptModel createStagingPromptModel() throws IOException,
                                                                  ParserConfigurationException,
                                                                  SAXException,
                                                                  FileNotFoundException,
                                                                  ServerConnectionException,
                                                                  ServiceException,
                                                                  MdException;

    /**
     * Allows one more target than are attached now, so another can always be connected: with 2
     * targets the limit is 3.
     */
    protected int getMaximumDataTargetCount()
    {
        return getDataTargetsCount() + 1;
    }

    /**
     * Implemented by each subclass. The boolean flags passed in choose what is overwritten or
     * deleted. The ID collections managed below are emptied together by
     * clearUserDefinedTemplatesIDs.
     */
    public abstract void generateUserDefinedTemplates(WsAppServer appserver,
                                                      OMRAdapter adapter,
                                                      IFolder remoteFolder,
                                                      boolean overwriteStageandAggregations,
                                                      boolean overwriteInfoMaps,
                                                      boolean dataSetIDkey,
                                                      boolean b_deleteTemplates,
                                                      boolean b_deleteBitMaps,
                                                      boolean b_deleteInputColumns,
                                                      boolean b_deleteAllColumns,
                                                      boolean b_completeClean) throws StagingTransformationException;

    /**
     * Appends without a duplicate check, so an ID added twice appears twice in the list.
     */
    public void addStagedUserDefinedTemplatesIDs(String userDefinedTemplateID)
    {
        m_stagedUserDefinedTemplatesIDs.add(userDefinedTemplateID);
    }

    /**
     * Returns the live list, not a copy. Callers holding it see later additions and
     * clearUserDefinedTemplatesIDs, and any change they make alters this model's list.
     */
    public List getStagedUserDefinedTemplatesIDs()
    {
        return m_stagedUserDefinedTemplatesIDs;
    }

    /**
     * Keyed by table name, so putting a second ID for the same name replaces the first.
     */
    public void putAggregationUserDefinedTemplatesID(String aggregationTableName, String userDefinedTemplateID)
    {
        m_aggregationUserDefinedTemplatesIDMap.put(aggregationTableName, userDefinedTemplateID);
    }

    /**
     * Returns the live map, so callers share this model's entries and see later puts and clears.
     */
    public HashMap getAggregationUserDefinedTemplatesIDMap()
    {
        return m_aggregationUserDefinedTemplatesIDMap;
    }

    /**
     * Uses the same keys as the aggregation map but a separate map, so one table name can hold one
     * ID in each map.
     */
    public void putInfoMapUserDefinedTemplatesID(String aggregationTableName, String userDefinedTemplateID)
    {
        m_infoMapUserDefinedTemplatesIDMap.put(aggregationTableName, userDefinedTemplateID);
    }

    public HashMap getInfoMapUserDefinedTemplatesIDMap()
    {
        return m_infoMapUserDefinedTemplatesIDMap;
    }

    /**
     * Empties all three collections at once. The getters return these same objects, so any
     * collection a caller still holds becomes empty as well.
     */
    public void clearUserDefinedTemplatesIDs()
    {
        m_stagedUserDefinedTemplatesIDs.clear();
        m_aggregationUserDefinedTemplatesIDMap.clear();
        m_infoMapUserDefinedTemplatesIDMap.clear();
    }

    protected ICodeSegment getGeneratedCode(ICodeSegment codeSegment)
                              throws CodegenException,
                              MdException,
                              RemoteException,
                              BadServerDefinitionException,
                              BadLibraryDefinitionException,
                              ServerException {

         // Replaces the inherited _codegen with a new generator on every call, so no generator
         // state carries over from an earlier generation.
         _codegen = new StagingTransformationCG(this);
         // The generator writes into the segment passed in, and that same segment is returned.
         _codegen.getGeneratedCode(codeSegment);

        return codeSegment;
    }
    
    /**
     * Walks the library's keyword associations and matches names with case-sensitive equals; an
     * empty list gives false. loadFromOMR calls it with SPIN_LIBRARY_OPTION to tell the spin
     * library apart from other libraries in the source specifications.
     */
    public boolean hasLibraryKeyword(SASLibrary mdoLibrary, String keyWord) throws RemoteException, MdException
    {
        AssociationList mdoKeywords = mdoLibrary.getKeywords();

        for (Iterator iterator = mdoKeywords.iterator(); iterator.hasNext();)
        {
            Keyword mdoKeyword = (Keyword) iterator.next();

            if (mdoKeyword.getName().equals(keyWord))
                return true;
        }

        return false;
    }
    
    /**
     * Reads the parent's properties, then each option this model lists, passing a fallback for
     * absent values and routing results through the setters. Those setters fire events and may
     * record undo edits during the load, and setChanged(false) at the end marks the model as
     * matching the repository. A stored negative number, or a KEEPVALUE below 1, makes its setter
     * throw IllegalArgumentException and stops the load partway.
     */
    public void loadFromOMR(OMRAdapter omr)
    throws MdException, RemoteException
{
    // Debug code to track performance
    ElapsedTimer timer = ElapsedTimer.startTimer(this, "loadFromOMR");

    // Start of specific model properties

    // Load ancestor(s) properties
    super.loadFromOMR(omr);

    // Only load those options that this model actually has

    // Load duplicate checking options
    if (optionNames.contains(LET_OPTION))
    {
        // Only the exact text "Yes" turns Let on; "No", the fallback, or any other text turns it
        // off.
        String sLet = loadStringOptionFromOMR(omr, STAGING_PROPERTYSET, LET_OPTION, NO);
        setLet(sLet.equals(YES));
    }

        // Load pre-summarization options
        if (optionNames.contains(FUTURE_DATA_OPTION))
        {
            String sFutureData = loadStringOptionFromOMR(omr, STAGING_PROPERTYSET, FUTURE_DATA_OPTION, DISCARD);
            setFutureData(sFutureData);
        }
    
        if (optionNames.contains(DELIMITER_OPTION))
        {
            String sDelimiter = loadStringOptionFromOMR(omr, STAGING_PROPERTYSET, DELIMITER_OPTION, COMMA);
            setDelimiter(sDelimiter);
        }
    
        if (optionNames.contains(PRE_SUM_DURATION_OPTION))
        {
            int iPreSummarizationDuration = loadIntOptionFromOMR(omr, STAGING_PROPERTYSET, PRE_SUM_DURATION_OPTION, 0);
            setPreSummarizationDuration(iPreSummarizationDuration);
        }
    
        if (optionNames.contains(INPUT_FILE_PARAMETERS_OPTION))
        {
            // A null result keeps the current value, because setInputFileParameters refuses null.
            String iInputFileParameters = loadStringOptionFromOMR(omr, STAGING_PROPERTYSET, INPUT_FILE_PARAMETERS_OPTION, null );
            if ( iInputFileParameters != null )
                setInputFileParameters(iInputFileParameters);
        }
    
        if (optionNames.contains(AGE_LIMIT_OPTION))
        {
            int iAgeLimit = loadIntOptionFromOMR(omr, STAGING_PROPERTYSET, AGE_LIMIT_OPTION, AGE_LIMIT);
            setAgeLimit(iAgeLimit);
        }
        if (optionNames.contains(LOGICAL_RECORD_LENGTH_OPTION))
        {
            // Assigned directly rather than through a setter, so no event or undo edit results.
            // The fallback is the current length, which is 32756 unless it was changed.
            m_iLogicalRecordLength = loadIntOptionFromOMR(omr, STAGING_PROPERTYSET, LOGICAL_RECORD_LENGTH_OPTION, m_iLogicalRecordLength);
        }

        if (optionNames.contains(USE_VIEW_OPTION))
        {
            String sUseView = loadStringOptionFromOMR(omr, STAGING_PROPERTYSET, USE_VIEW_OPTION, null );
            if ( sUseView != null )
                setUseView(sUseView);
        }
    
        if (optionNames.contains(JES_OPTION))
        {
            String sJES =  loadStringOptionFromOMR(omr, STAGING_PROPERTYSET, JES_OPTION, JES2);
            setJES(sJES);
        }
    
        if (optionNames.contains(SPIN_LIBRARY_PATH_OPTION))
        {
            String spinLibraryPath =  loadStringOptionFromOMR(omr, STAGING_PROPERTYSET, SPIN_LIBRARY_PATH_OPTION, "" );
            // The stored text, or an empty string when the property is absent, is passed through
            // FileLocation, and its getFileLocation result becomes the path.
            FileLocation fileLocation =  new FileLocation(spinLibraryPath); 
            if (fileLocation != null)
                setSpinLibraryPath(fileLocation.getFileLocation());
            else
                setSpinLibraryPath(""); // Default if no input is specified in SPIN_LIBRARY_PATH_OPTION field
        }

        if (optionNames.contains(RAW_DATA_INPUT_TYPE_OPTION))
        {
            String sRawDataInputType = loadStringOptionFromOMR(omr, STAGING_PROPERTYSET, RAW_DATA_INPUT_TYPE_OPTION, INPUT_TYPE_FILE_DIRECTORY);
            setRawDataInputType(sRawDataInputType);
        }
    
        if (optionNames.contains(RAW_DATA_INPUT_FILE_DIRECTORY_OPTION))
        {
            String sRawDataInputFileDirectory = loadStringOptionFromOMR(omr, STAGING_PROPERTYSET, RAW_DATA_INPUT_FILE_DIRECTORY_OPTION, null );
            if ( sRawDataInputFileDirectory != null )
                setRawDataInputFileDirectory(sRawDataInputFileDirectory);
        }

        if (optionNames.contains(RAW_DATA_INPUT_LIBRARY_OPTION))
        {
            Object library = null;
            BaseLibrary rawDataInputLibrary = null;
            
             // Source specifications on this map hold the libraries that saveToOMR wrote, so each
             // library option is read back from here.
             ClassifierMap classifierMap = getClassifierMapObject(omr);
                
                // Every SASLibrary in the source specifications is acquired, and the last one
                // found wins, except that a library tagged with the SpinLibrary keyword is skipped
                // when this model has a spin library. The temporary-work library reads the same
                // list, so with several libraries present these options can resolve to the same
                // object.
                AssociationList sourceSpecifications = classifierMap.getSourceSpecifications();
                int iSize = sourceSpecifications.size();
                for (int i = 0; i < iSize; i++)
                {
                    library = sourceSpecifications.get(i);
                    if ( library instanceof SASLibrary &&
                        !(optionNames.contains(SPIN_LIBRARY_OPTION) && hasLibraryKeyword((SASLibrary) library, SPIN_LIBRARY_OPTION)) )
                    {
                        // The repository SASLibrary is turned into a BaseLibrary through
                        // acquireObjectUsingTemplate; each match overwrites any earlier one.
                        rawDataInputLibrary = (BaseLibrary) omr.acquireObjectUsingTemplate((SASLibrary) library);
                    }
                }
    
            // If the list is empty or holds no qualifying library, the current library is left
            // unchanged.
            if (rawDataInputLibrary != null)
                setRawDataInputLibrary( rawDataInputLibrary );
        }
        
        // Unlike the input library loop, this takes the first library carrying the SpinLibrary
        // keyword and stops; later tagged libraries are ignored.
        if (optionNames.contains(SPIN_LIBRARY_OPTION))
        {
            Object library = null;
            BaseLibrary spinLibrary = null;
            
            ClassifierMap classifierMap = getClassifierMapObject(omr);
            
            AssociationList sourceSpecifications = classifierMap.getSourceSpecifications();
            int iSize = sourceSpecifications.size();
            for (int i = 0; i < iSize; i++)
            {
                library = sourceSpecifications.get(i);
                if ( library instanceof SASLibrary )
                {
                    if(hasLibraryKeyword((SASLibrary) library, SPIN_LIBRARY_OPTION))
                    {
                        spinLibrary = (BaseLibrary) omr.acquireObjectUsingTemplate((SASLibrary) library);

                        break;
                    }
                }
            }

            if (spinLibrary != null)
                setSpinLibrary( spinLibrary );
        }

        if (optionNames.contains(EXTERNAL_FILE_NAME_OPTION))
        {
            String sExternaleFileName = loadStringOptionFromOMR(omr, STAGING_PROPERTYSET, EXTERNAL_FILE_NAME_OPTION, null );
            if ( sExternaleFileName != null )
                setExternalFileName(sExternaleFileName);
        }
    
        if (optionNames.contains(RCMD_OPTION))
        {
            // An absent remote command falls back to an empty string here, not to the
            // constructor's "SITE RDW". setRCMD accepts it, but checkFTPoptions then fails.
            String sRCMD =  loadStringOptionFromOMR(omr, STAGING_PROPERTYSET, RCMD_OPTION, "");
            setRCMD(sRCMD);
        }
    
        if (optionNames.contains(ON_TAPE_OPTION))
        {
            String sOnTape = loadStringOptionFromOMR(omr, STAGING_PROPERTYSET, ON_TAPE_OPTION, NO);
            setOnTape(sOnTape.equals(YES));
        }
    
        if (optionNames.contains(HOST_NAME_OPTION))
        {
            String sHostName = loadStringOptionFromOMR(omr, STAGING_PROPERTYSET, HOST_NAME_OPTION, null );
            if ( sHostName != null )
                setHostName(sHostName);
        }
    
        if (optionNames.contains(PORT_OPTION))
        {
            // A stored port of 0 passes setPort but fails checkFTPoptions; a negative port makes
            // setPort throw.
            int port = loadIntOptionFromOMR(omr, STAGING_PROPERTYSET, PORT_OPTION, PORT_NO);
            setPort(port);
        }
    
        if (optionNames.contains(USER_ID_OPTION))
        {
            String sUserID = loadStringOptionFromOMR(omr, STAGING_PROPERTYSET, USER_ID_OPTION, null );
            if ( sUserID != null )
                setUserID(sUserID);
        }
    
        if (optionNames.contains(PASSWORD_OPTION))
        {
            String sPassword = loadStringOptionFromOMR(omr, STAGING_PROPERTYSET, PASSWORD_OPTION, null );
            if ( sPassword != null )
                setPassword(sPassword);
        }
    
        if (optionNames.contains(DEBUG_OPTION))
        {
            String sDebug = loadStringOptionFromOMR(omr, STAGING_PROPERTYSET, DEBUG_OPTION, NO);
            setDebug(sDebug.equals(YES));
        }
    
        if (optionNames.contains(MACHINE_OPTION))
        {
            String sMachine = loadStringOptionFromOMR(omr, STAGING_PROPERTYSET, MACHINE_OPTION, null );
            if ( sMachine != null )
                setMachine(sMachine);
        }

        if (optionNames.contains(SITENAME_OPTION))
        {
            String sSiteName = loadStringOptionFromOMR(omr, STAGING_PROPERTYSET, SITENAME_OPTION, null );
            if ( sSiteName != null )
                setSiteName(sSiteName);
        }
    
        if (optionNames.contains(NUMBER_PROCESSORS_OPTION))
        {
            int iNumberProcessors = loadIntOptionFromOMR(omr, STAGING_PROPERTYSET, NUMBER_PROCESSORS_OPTION, 0);
            setNumberProcessors(iNumberProcessors);
        }
    

        if (optionNames.contains(MIN_NUM_FILES_OPTION))
        {
            // Falls back to 50, the same value as MIN_NUM_FILES_DEFAULT.
            int iMinNumFiles = loadIntOptionFromOMR(omr, STAGING_PROPERTYSET, MIN_NUM_FILES_OPTION, 50);
            setMinNumFiles(iMinNumFiles);
        }

        if (optionNames.contains(TEMPWORK_SPACE_OPTION))
        {
            String sTempWorkSpace =  loadStringOptionFromOMR(omr, STAGING_PROPERTYSET, TEMPWORK_SPACE_OPTION, TEMPWORK_SPACE_WORK);
            if ( sTempWorkSpace != null )
                setTempWorkSpace(sTempWorkSpace);
        }
    
        if (optionNames.contains(TEMPWORK_LIBRARY_OPTION))
        {
            Object library = null;
            BaseLibrary tempWorkLibrary = null;
            
            // Takes the last SASLibrary in the list with no keyword filter, so a library tagged as
            // the spin library can also be chosen here.
            ClassifierMap classifierMap = getClassifierMapObject(omr);
            
            AssociationList sourceSpecifications = classifierMap.getSourceSpecifications();
            int iSize = sourceSpecifications.size();
            for (int i = 0; i < iSize; i++)
            {
                library = sourceSpecifications.get(i);
                if ( library instanceof SASLibrary )
                {
                    tempWorkLibrary = (BaseLibrary) omr.acquireObjectUsingTemplate((SASLibrary) library);
                }
            }
    
            if (tempWorkLibrary != null)
                setTempWorkLibrary( tempWorkLibrary );
        }
        
        if (optionNames.contains(ENABLE_DUPLICATE_CHECKING_OPTION))
        {
            String sEnableDuplicateChecking = loadStringOptionFromOMR(omr, STAGING_PROPERTYSET, ENABLE_DUPLICATE_CHECKING_OPTION, YES);
            // The text is stored as read; isDuplicateCheckingEnabled later treats only "Yes" as
            // enabled.
            setDuplicateCheckingEnabled(sEnableDuplicateChecking);
        }
    
        if (optionNames.contains(DUPMODE_OPTION))
        {
            String sDupMode = loadStringOptionFromOMR(omr, STAGING_PROPERTYSET, DUPMODE_OPTION, DISCARD);
            setDupmode(sDupMode);
        }
        
        if (optionNames.contains(DUPCHKSOURCE_OPTION))
        {
                // Each duplicate-check variable uses its current value as the fallback. The
                // constructor value, such as the three-letter adapter prefix for DUPCHKSOURCE,
                // therefore remains when nothing is stored.
                String value = loadStringOptionFromOMR(omr, STAGING_PROPERTYSET, DUPCHKSOURCE_OPTION, getDUPCHKSOURCE());
                setDUPCHKSOURCE(value);
        }
    
        if (optionNames.contains(IDVARIABLE_OPTION))
        {
                String value = loadStringOptionFromOMR(omr, STAGING_PROPERTYSET, IDVARIABLE_OPTION, getIDVARIABLE());
                setIDVARIABLE(value);
        }

        if (optionNames.contains(TIMESTAMPVARIABLE_OPTION))
        {
                String value = loadStringOptionFromOMR(omr, STAGING_PROPERTYSET, TIMESTAMPVARIABLE_OPTION, getTIMESTAMPVARIABLE());
                setTIMESTAMPVARIABLE(value);
        }

        if (optionNames.contains(ENDFILEVARIABLE_OPTION))
        {
                String value = loadStringOptionFromOMR(omr, STAGING_PROPERTYSET, ENDFILEVARIABLE_OPTION, getENDFILEVARIABLE());
                setENDFILEVARIABLE(value);
        }

        if (optionNames.contains(INTVALUE_OPTION))
        {
                String value = loadStringOptionFromOMR(omr, STAGING_PROPERTYSET, INTVALUE_OPTION, getINTVALUE());
                setINTVALUE(value);
        }

        if (optionNames.contains(KEEPVALUE_OPTION))
        {
                int keepValue = loadIntOptionFromOMR(omr, STAGING_PROPERTYSET, KEEPVALUE_OPTION, getKEEPVALUE());
                // A stored value below 1 makes setKEEPVALUE throw IllegalArgumentException.
                setKEEPVALUE(keepValue);
        }

        if (optionNames.contains(DUPREPORT_OPTION))
        {
                String value = loadStringOptionFromOMR(omr, STAGING_PROPERTYSET, DUPREPORT_OPTION, getDUPREPORT());
                setDUPREPORT(value);
        }
        
        
        
    // The model "has been changed since last save to OMR" indicator
    setChanged(false);

        // Debug code to track performance
        ElapsedTimer.endTimer(timer, this, "loadFromOMR");
    }

    /**
     * Does nothing when the model is unchanged since the last load or save. Otherwise it writes
     * the parent's properties, then each listed option. String options whose value is null are
     * skipped rather than written, booleans are written as "Yes" or "No", and libraries go into
     * the classifier map's source specifications instead of the property set.
     */
    public void saveToOMR(OMRAdapter omr)
    throws MdException, RemoteException
{
    if (!isChanged())
            return;

    // Debug code to track performance
    ElapsedTimer timer = ElapsedTimer.startTimer(this, "saveToOMR");

    // Start of specific model properties


    // Save ancestor(s) properties
    super.saveToOMR(omr);

    // Only save those options that this model actually has

    // Save duplicate checking options
    if (optionNames.contains(LET_OPTION))
        saveStringOptionToOMR(omr, STAGING_PROPERTYSET, LET_OPTION, m_bLet ? YES : NO);

    // Save pre-summarization options
    if (optionNames.contains(FUTURE_DATA_OPTION))
        saveStringOptionToOMR(omr, STAGING_PROPERTYSET, FUTURE_DATA_OPTION, m_sFutureData);
    
    if (optionNames.contains(DELIMITER_OPTION))
        saveStringOptionToOMR(omr, STAGING_PROPERTYSET, DELIMITER_OPTION, m_sDelimiter);

    if (optionNames.contains(PRE_SUM_DURATION_OPTION))
        saveIntOptionToOMR(omr, STAGING_PROPERTYSET, PRE_SUM_DURATION_OPTION, m_iPreSummarizationDuration);

    // Nullable options are written only when set, so nothing is written for a null value in this
    // save.
    if (optionNames.contains(INPUT_FILE_PARAMETERS_OPTION) && m_sInputFileParameters != null)
        saveStringOptionToOMR(omr, STAGING_PROPERTYSET, INPUT_FILE_PARAMETERS_OPTION, m_sInputFileParameters);

    if (optionNames.contains(AGE_LIMIT_OPTION))
        saveIntOptionToOMR(omr, STAGING_PROPERTYSET, AGE_LIMIT_OPTION, m_iAgeLimit);
    if (optionNames.contains(LOGICAL_RECORD_LENGTH_OPTION))
        saveIntOptionToOMR(omr, STAGING_PROPERTYSET, LOGICAL_RECORD_LENGTH_OPTION, m_iLogicalRecordLength);

    if (optionNames.contains(USE_VIEW_OPTION) && m_sUseView != null)
        saveStringOptionToOMR(omr, STAGING_PROPERTYSET, USE_VIEW_OPTION, m_sUseView);
    
    if (optionNames.contains(JES_OPTION))
        saveStringOptionToOMR(omr, STAGING_PROPERTYSET, JES_OPTION, m_sJES);
    
    if (optionNames.contains(SPIN_LIBRARY_PATH_OPTION))
        saveStringOptionToOMR(omr, STAGING_PROPERTYSET, SPIN_LIBRARY_PATH_OPTION, m_sSpinLibraryPath);

    if (optionNames.contains(RAW_DATA_INPUT_TYPE_OPTION))
        saveStringOptionToOMR(omr, STAGING_PROPERTYSET, RAW_DATA_INPUT_TYPE_OPTION, m_sRawDataInputType);

    if (optionNames.contains(RAW_DATA_INPUT_FILE_DIRECTORY_OPTION) && m_sRawDataInputFileDirectory != null)
        saveStringOptionToOMR(omr, STAGING_PROPERTYSET, RAW_DATA_INPUT_FILE_DIRECTORY_OPTION, m_sRawDataInputFileDirectory);

    // Replaces the whole source specification list with this library: the list is cleared, the
    // library's repository object is added, and the list is set back on the map. Because this runs
    // before the spin library step, which appends its library, a model with both ends this stage
    // holding the input library followed by the spin library.
    if (optionNames.contains(RAW_DATA_INPUT_LIBRARY_OPTION) && m_RawDataInputLibrary != null)
    {
        ClassifierMap classifierMap = getClassifierMapObject(omr);
        
        AssociationList sourceSpecifications = classifierMap.getSourceSpecifications();
        sourceSpecifications.clear();

        // acquireOMRObject gives the repository SASLibrary for the in-memory library, which is the
        // form the source specifications hold.
        SASLibrary sasLibrary = (SASLibrary) omr.acquireOMRObject(m_RawDataInputLibrary);
        sourceSpecifications.add(sasLibrary);
        classifierMap.setSourceSpecifications(sourceSpecifications);
    }

    if (optionNames.contains(SPIN_LIBRARY_OPTION) && m_SpinLibrary != null)
    {
        // Compares FQID values so the spin library is added only once. If an entry with the same
        // FQID is found, the list is left as it is.
        boolean libraryAlreadyAssociated = false;
        SASLibrary sasLibrary = (SASLibrary) omr.acquireOMRObject(m_SpinLibrary);
        String FQID = sasLibrary.getFQID();
        
        ClassifierMap classifierMap = getClassifierMapObject(omr);
        
        AssociationList sourceSpecifications = classifierMap.getSourceSpecifications();

        SASLibrary scLibrary = null;
        Object library = null;
        int iSize = sourceSpecifications.size();
        for (int i = 0; i < iSize; i++)
        {
            library = sourceSpecifications.get(i);
            if ( library instanceof SASLibrary )
            {
                scLibrary = (SASLibrary) library;
                if ( scLibrary.getFQID().equals(FQID) )
                {
                    libraryAlreadyAssociated = true;
                    break;
                }
            }
        }
        // Appends and sets the list back only when no entry matched, so entries already present,
        // such as the input library written above, are kept.
        if ( !libraryAlreadyAssociated)
        {
            sourceSpecifications.add(sasLibrary);
            classifierMap.setSourceSpecifications(sourceSpecifications);
        }
    }

    if (optionNames.contains(EXTERNAL_FILE_NAME_OPTION) && m_sExternalFileName != null)
        saveStringOptionToOMR(omr, STAGING_PROPERTYSET, EXTERNAL_FILE_NAME_OPTION, m_sExternalFileName);

    if (optionNames.contains(RCMD_OPTION))
        saveStringOptionToOMR(omr, STAGING_PROPERTYSET, RCMD_OPTION, m_sRCMD);

    if (optionNames.contains(ON_TAPE_OPTION))
        saveStringOptionToOMR(omr, STAGING_PROPERTYSET, ON_TAPE_OPTION, m_bOnTape ? YES : NO);

    if (optionNames.contains(HOST_NAME_OPTION) && m_sHostName != null)
        saveStringOptionToOMR(omr, STAGING_PROPERTYSET, HOST_NAME_OPTION, m_sHostName);

    if (optionNames.contains(PORT_OPTION))
        saveIntOptionToOMR(omr, STAGING_PROPERTYSET, PORT_OPTION, m_iPort);

    if (optionNames.contains(USER_ID_OPTION) && m_sUserID != null)
        saveStringOptionToOMR(omr, STAGING_PROPERTYSET, USER_ID_OPTION, m_sUserID);

    if (optionNames.contains(PASSWORD_OPTION) && m_sPassword != null)
        saveStringOptionToOMR(omr, STAGING_PROPERTYSET, PASSWORD_OPTION, m_sPassword);

    if (optionNames.contains(DEBUG_OPTION))
        saveStringOptionToOMR(omr, STAGING_PROPERTYSET, DEBUG_OPTION, m_bDebug ? YES : NO);

    if (optionNames.contains(MACHINE_OPTION) && m_sMachine != null)
        saveStringOptionToOMR(omr, STAGING_PROPERTYSET, MACHINE_OPTION, m_sMachine);

    if (optionNames.contains(SITENAME_OPTION) && m_sSiteName != null)
        saveStringOptionToOMR(omr, STAGING_PROPERTYSET, SITENAME_OPTION, m_sSiteName);
    
    if (optionNames.contains(NUMBER_PROCESSORS_OPTION))
        saveIntOptionToOMR(omr, STAGING_PROPERTYSET, NUMBER_PROCESSORS_OPTION, m_iNumberProcessors);

    if (optionNames.contains(MIN_NUM_FILES_OPTION))
        saveIntOptionToOMR(omr, STAGING_PROPERTYSET, MIN_NUM_FILES_OPTION, m_iMinNumFiles);
    
    if(optionNames.contains(TEMPWORK_SPACE_OPTION) && m_sTempWorkSpace != null)
        saveStringOptionToOMR(omr, STAGING_PROPERTYSET, TEMPWORK_SPACE_OPTION, m_sTempWorkSpace);
        
    // Like the input library step, this clears the source specifications and stores only the work
    // library. Because it runs after the input and spin library steps, its list is the one left on
    // the map when a model lists all three options.
    if (optionNames.contains(TEMPWORK_LIBRARY_OPTION) && m_TempWorkLibrary != null)
    {
        ClassifierMap classifierMap = getClassifierMapObject(omr);
        
        AssociationList sourceSpecifications = classifierMap.getSourceSpecifications();
        sourceSpecifications.clear();

        SASLibrary sasLibrary = (SASLibrary) omr.acquireOMRObject(m_TempWorkLibrary);
        sourceSpecifications.add(sasLibrary);
        classifierMap.setSourceSpecifications(sourceSpecifications);
    }

    if (optionNames.contains(ENABLE_DUPLICATE_CHECKING_OPTION))
        saveStringOptionToOMR(omr, STAGING_PROPERTYSET, ENABLE_DUPLICATE_CHECKING_OPTION, m_sEnableDuplicateChecking);

    if (optionNames.contains(DUPMODE_OPTION))
        saveStringOptionToOMR(omr, STAGING_PROPERTYSET, DUPMODE_OPTION, m_sDupmode);
    
    if (optionNames.contains(DUPCHKSOURCE_OPTION))
            saveStringOptionToOMR(omr, STAGING_PROPERTYSET, DUPCHKSOURCE_OPTION, m_sDUPCHKSOURCE);

    if (optionNames.contains(IDVARIABLE_OPTION))
            saveStringOptionToOMR(omr, STAGING_PROPERTYSET, IDVARIABLE_OPTION, m_sIDVARIABLE);

    if (optionNames.contains(TIMESTAMPVARIABLE_OPTION))
            saveStringOptionToOMR(omr, STAGING_PROPERTYSET, TIMESTAMPVARIABLE_OPTION, m_sTIMESTAMPVARIABLE);

    if (optionNames.contains(ENDFILEVARIABLE_OPTION))
            saveStringOptionToOMR(omr, STAGING_PROPERTYSET, ENDFILEVARIABLE_OPTION, m_sENDFILEVARIABLE);

    if (optionNames.contains(INTVALUE_OPTION))
            saveStringOptionToOMR(omr, STAGING_PROPERTYSET, INTVALUE_OPTION, m_sINTVALUE);

    if (optionNames.contains(KEEPVALUE_OPTION))
            saveIntOptionToOMR(omr, STAGING_PROPERTYSET, KEEPVALUE_OPTION, m_iKEEPVALUE);

    if (optionNames.contains(DUPREPORT_OPTION))
            saveStringOptionToOMR(omr, STAGING_PROPERTYSET, DUPREPORT_OPTION, m_sDUPREPORT);


    // The model "has been changed since last save to OMR" indicator
    setChanged(false);

    // Debug code to track performance
    ElapsedTimer.endTimer(timer, this, "saveToOMR");
}

/**
 * Tells callers whether the subclass listed an option. The same test guards every load, save and
 * completeness step above.
 */
public boolean hasOption(String option)
{
   return optionNames.contains(option);
}

   public boolean hasSpinLibrary()
   {
       return hasOption(SPIN_LIBRARY_OPTION);
   }

   /**
    * An equal value returns early, with no undo edit and no event. Otherwise an undo edit takes
    * the old and new values before the field changes, and listeners receive LET_OPTION_CHANGED
    * afterwards.
    */
   public void setLet(boolean let)
   {
       if (m_bLet == let)
           return;

       if (isUndoSupported())
           undoableEditHappened(new StagingUndoableEdit(this, LET_OPTION, m_bLet, let));

       m_bLet = let;

       fireModelChangedEvent(LET_OPTION_CHANGED, null);
   }

   public boolean getLet()
   {
       return m_bLet;
   }

       /**
        * Follows the pattern of the other string setters: an equal value returns early, null
        * throws IllegalArgumentException, and the undo edit captures old and new values before the
        * assignment. The equality test comes first, and equals(null) is false, so a null argument
        * always reaches the null check.
        */
       public void setDuplicateCheckingEnabled(String enableDuplicateChecking)
  {
      if ( (m_sEnableDuplicateChecking != null) && m_sEnableDuplicateChecking.equals(enableDuplicateChecking) )
          return;

      if (enableDuplicateChecking == null)
          throw new IllegalArgumentException("Enable duplicate checking must not be null");

      if (isUndoSupported())
          undoableEditHappened(new StagingUndoableEdit(this, ENABLE_DUPLICATE_CHECKING_OPTION, m_sEnableDuplicateChecking, enableDuplicateChecking));

      m_sEnableDuplicateChecking = enableDuplicateChecking;

      fireModelChangedEvent(ENABLE_DUPLICATE_CHECKING_OPTION_CHANGED, null);
  }

  public String getDuplicateCheckingEnabled()
  {
      return m_sEnableDuplicateChecking;
  }

  /**
   * Exact, case-sensitive comparison with "Yes". The field is never null, because the constructor
   * sets it and the setter refuses null.
   */
  public boolean isDuplicateCheckingEnabled()
  {
      return m_sEnableDuplicateChecking.equals(YES);
  }

  /**
   * Any non-null text is stored. No check against a list of allowed modes is made here.
   */
  public void setDupmode(String dupmode)
  {
      if ( (m_sDupmode != null) && m_sDupmode.equals(dupmode) )
          return;

      if (dupmode == null)
          throw new IllegalArgumentException("Dupmode must not be null");

      if (isUndoSupported())
          undoableEditHappened(new StagingUndoableEdit(this, DUPMODE_OPTION, m_sDupmode, dupmode));

      m_sDupmode = dupmode;

      fireModelChangedEvent(DUPMODE_OPTION_CHANGED, null);
  }

  public String getDupmode()
  {
      return m_sDupmode;
  }

  /**
   * Any non-null text is kept. Discard, Terminate, Force and Accept are the values named for this
   * option, but this setter does not enforce them.
   */
  public void setFutureData(String futureData)
  {
      if ( (m_sFutureData != null) && m_sFutureData.equals(futureData) )
          return;

      if (futureData == null)
          throw new IllegalArgumentException("FutureData must not be null");

      if (isUndoSupported())
          undoableEditHappened(new StagingUndoableEdit(this, FUTURE_DATA_OPTION, m_sFutureData, futureData));

      m_sFutureData = futureData;

      fireModelChangedEvent(FUTURE_DATA_OPTION_CHANGED, null);
  }

  public String getFutureData()
  {
      return m_sFutureData;
  }

  /**
   * Any non-null text is kept; Space, Comma and Tab are the named values.
   */
  public void setDelimiter(String delimiter)
  {
      if ( (m_sDelimiter != null) && m_sDelimiter.equals(delimiter) )
          return;

      if (delimiter == null)
          throw new IllegalArgumentException("Delimiter must not be null");

      if (isUndoSupported())
          undoableEditHappened(new StagingUndoableEdit(this, DELIMITER_OPTION, m_sDelimiter, delimiter));

      m_sDelimiter = delimiter;

      fireModelChangedEvent(DELIMITER_OPTION_CHANGED, null);
  }

  public String getDelimiter()
  {
      return m_sDelimiter;
  }

  /**
   * Zero is the default and is allowed; negative values throw. The equality test runs first, but
   * the field can never become negative through this setter.
   */
  public void setPreSummarizationDuration(int preSummarizationDuration)
  {
      if (m_iPreSummarizationDuration == preSummarizationDuration)
          return;

      if (preSummarizationDuration < 0)
          throw new IllegalArgumentException("Pre summarization duration can not be negative.");

      if (isUndoSupported())
          undoableEditHappened(new StagingUndoableEdit(this, PRE_SUM_DURATION_OPTION, m_iPreSummarizationDuration, preSummarizationDuration));

      m_iPreSummarizationDuration = preSummarizationDuration;

      fireModelChangedEvent(PRE_SUM_DURATION_OPTION_CHANGED, null);
  }

  public int getPreSummarizationDuration()
  {
      return m_iPreSummarizationDuration;
  }

  /**
   * The current value starts null, so the first call always gets past the equality test. Because
   * null is refused, once set the parameters can be changed but not cleared here.
   */
  public void setInputFileParameters(String sInputFileParameters)
  {
      if ( (m_sInputFileParameters != null) && m_sInputFileParameters.equals(sInputFileParameters) )
          return;

      if (sInputFileParameters == null)
          throw new IllegalArgumentException("Input file parameters must not be null");

      if (isUndoSupported())
          undoableEditHappened(new StagingUndoableEdit(this, INPUT_FILE_PARAMETERS_OPTION, m_sInputFileParameters, sInputFileParameters));

      m_sInputFileParameters = sInputFileParameters;

      fireModelChangedEvent(INPUT_FILE_PARAMETERS_OPTION_CHANGED, null);
  }

  public String getInputFileParameters()
  {
      return m_sInputFileParameters;
  }

  /**
   * Zero is accepted; only negative values throw.
   */
  public void setAgeLimit(int ageLimit)
  {
      if (m_iAgeLimit == ageLimit)
          return;

      if (ageLimit < 0)
          throw new IllegalArgumentException("Age limit can not be negative.");

      if (isUndoSupported())
          undoableEditHappened(new StagingUndoableEdit(this, AGE_LIMIT_OPTION, m_iAgeLimit, ageLimit));

      m_iAgeLimit = ageLimit;

      fireModelChangedEvent(AGE_LIMIT_OPTION_CHANGED, null);
  }

  public int getLogicalRecordLength()
  {
      return m_iLogicalRecordLength;
  }

  /**
   * Unlike the other setters, this stores the value directly, with no equality test, range check,
   * undo edit or change event.
   */
  public void setLogicalRecordLength(int lrecl)
  {
      m_iLogicalRecordLength = lrecl;
  }

  public int getAgeLimit()
  {
      return m_iAgeLimit;
  }

  /**
   * The view starts null and null is refused, so once set it can be replaced but not cleared
   * through this setter.
   */
  public void setUseView(String useView)
  {
      if ( (m_sUseView != null) && m_sUseView.equals(useView) )
          return;

      if (useView == null)
          throw new IllegalArgumentException("Use view must not be null");

      if (isUndoSupported())
          undoableEditHappened(new StagingUndoableEdit(this, USE_VIEW_OPTION, m_sUseView, useView));

      m_sUseView = useView;

      fireModelChangedEvent(USE_VIEW_OPTION_CHANGED, null);
  }

  public String getUseView()
  {
     return m_sUseView;
  }
  
  /**
   * Any non-null text is kept; JES2 and JES3 are the named values.
   */
  public void setJES(String jes)
  {
      if ( (m_sJES != null) && m_sJES.equals(jes) )
          return;

      if (jes == null)
          throw new IllegalArgumentException("JES must not be null");

      if (isUndoSupported())
          undoableEditHappened(new StagingUndoableEdit(this, JES_OPTION, m_sJES, jes));

      m_sJES = jes;

      fireModelChangedEvent(JES_OPTION_CHANGED, null);
  }
  
  public String getJES()
  {
      return m_sJES;
  }

  /**
   * An empty string passes here, but isComplete treats an empty or blank path as missing when the
   * option is listed.
   */
  public void setSpinLibraryPath(String spinLibraryPath)
  {
      if ( (m_sSpinLibraryPath != null) && m_sSpinLibraryPath.equals(spinLibraryPath) )
          return;

      if (spinLibraryPath == null)
          throw new IllegalArgumentException("Spin library path must not be null");

      if (isUndoSupported())
          undoableEditHappened(new StagingUndoableEdit(this, SPIN_LIBRARY_PATH_OPTION, m_sSpinLibraryPath, spinLibraryPath));

      m_sSpinLibraryPath = spinLibraryPath;

      fireModelChangedEvent(SPIN_LIBRARY_PATH_OPTION_CHANGED, null);
  }
  
  public String getSpinLibraryPath()
  {
      return m_sSpinLibraryPath;
  }

  /**
   * Changing the type changes which fields isComplete requires: FileDirectory needs a directory,
   * FTP needs the FTP fields, and other values need neither.
   */
  public void setRawDataInputType(String rawDataInputType)
  {
      if ( (m_sRawDataInputType != null) && m_sRawDataInputType.equals(rawDataInputType) )
          return;

      if (rawDataInputType == null)
          throw new IllegalArgumentException("Raw data input type must not be null");

      if (isUndoSupported())
          undoableEditHappened(new StagingUndoableEdit(this, RAW_DATA_INPUT_TYPE_OPTION, m_sRawDataInputType, rawDataInputType));

      m_sRawDataInputType = rawDataInputType;

      fireModelChangedEvent(RAW_DATA_INPUT_TYPE_OPTION_CHANGED, null);
  }

  public String getRawDataInputType()
  {
      return m_sRawDataInputType;
  }

  /**
   * There is no null check, so null is stored, clearing the directory, and an event fires.
   * isComplete then reports the directory as missing whenever that check applies.
   */
  public void setRawDataInputFileDirectory(String fileDirectory)
  {
      if ( (m_sRawDataInputFileDirectory != null) && m_sRawDataInputFileDirectory.equals(fileDirectory) )
          return;

      if (isUndoSupported())
          undoableEditHappened(new StagingUndoableEdit(this, RAW_DATA_INPUT_FILE_DIRECTORY_OPTION, m_sRawDataInputFileDirectory, fileDirectory));

      m_sRawDataInputFileDirectory = fileDirectory;

      fireModelChangedEvent(RAW_DATA_INPUT_FILE_DIRECTORY_OPTION_CHANGED, null);
  }

  public String getRawDataInputFileDirectory()
  {
      return m_sRawDataInputFileDirectory;
  }

  /**
   * Libraries count as equal when their IDs match, so a different object for the same library
   * returns early. The null test comes after, so a null argument always throws.
   */
  public void setRawDataInputLibrary(BaseLibrary library)
  {
      if ( (m_RawDataInputLibrary != null) &&
           (library != null) &&
           m_RawDataInputLibrary.getID().equals(library.getID()) )
      {
          return;
      }

      if (library == null)
          throw new IllegalArgumentException("Raw data input library must not be null");

      if (isUndoSupported())
          undoableEditHappened(new StagingUndoableEdit(this, RAW_DATA_INPUT_LIBRARY_OPTION, m_RawDataInputLibrary, library));

      m_RawDataInputLibrary = library;

      fireModelChangedEvent(RAW_DATA_INPUT_LIBRARY_OPTION_CHANGED, null);
  }

  public BaseLibrary getRawDataInputLibrary()
  {
      return m_RawDataInputLibrary;
  }

  /**
   * There is no equality test, so every call records an undo edit and fires
   * SPIN_LIBRARY_OPTION_CHANGED, even for the library already set. loadFromOMR calls it each time
   * it finds a tagged library.
   */
  public void setSpinLibrary(BaseLibrary library)
  {
      if (library == null)
          throw new IllegalArgumentException("Spin library must not be null");

      if (isUndoSupported())
          undoableEditHappened(new StagingUndoableEdit(this, SPIN_LIBRARY_OPTION, m_SpinLibrary, library));

      m_SpinLibrary = library;

      fireModelChangedEvent(SPIN_LIBRARY_OPTION_CHANGED, null);
  }

  public BaseLibrary getSpinLibrary()
  {
      return m_SpinLibrary;
  }

  public void setExternalFileName (String externalFileName)
  {
      if ( (m_sExternalFileName != null) && m_sExternalFileName.equals(externalFileName) )
          return;

      if (externalFileName == null)
          throw new IllegalArgumentException("ExternalFileName must not be null");

      if (isUndoSupported())
          undoableEditHappened(new StagingUndoableEdit(this, EXTERNAL_FILE_NAME_OPTION, m_sExternalFileName, externalFileName));

      m_sExternalFileName = externalFileName;

      fireModelChangedEvent(EXTERNAL_FILE_NAME_OPTION_CHANGED, null);
  }

  public String getExternalFileName()
  {
      return m_sExternalFileName;
  }

  /**
   * An empty string passes here but fails checkFTPoptions for FTP input.
   */
  public void setRCMD(String rcmd)
  {
      if ( (m_sRCMD != null) && m_sRCMD.equals(rcmd) )
          return;

      if (rcmd == null)
          throw new IllegalArgumentException("RCMD must not be null");

      if (isUndoSupported())
          undoableEditHappened(new StagingUndoableEdit(this, RCMD_OPTION, m_sRCMD, rcmd));

      m_sRCMD = rcmd;

      fireModelChangedEvent(RCMD_OPTION_CHANGED, null);
  }

  public String getRCMD()
  {
      return m_sRCMD;
  }

    public void setOnTape(boolean onTape)
    {
        if (m_bOnTape == onTape)
            return;

        if (isUndoSupported())
            undoableEditHappened(new StagingUndoableEdit(this, ON_TAPE_OPTION, m_bOnTape, onTape));

        m_bOnTape = onTape;

        fireModelChangedEvent(ON_TAPE_OPTION_CHANGED, null);
    }

  public boolean getOnTape()
  {
      return m_bOnTape;
  }

  public void setHostName(String hostName)
  {
      if ( (m_sHostName != null) && m_sHostName.equals(hostName) )
          return;

      if (hostName == null)
          throw new IllegalArgumentException("HostName must not be null");

      if (isUndoSupported())
          undoableEditHappened(new StagingUndoableEdit(this, HOST_NAME_OPTION, m_sHostName, hostName));

      m_sHostName = hostName;

      fireModelChangedEvent(HOST_NAME_OPTION_CHANGED, null);
  }

  public String getHostName()
  {
      return m_sHostName;
  }

  /**
   * Zero passes here, although checkFTPoptions needs a port above zero.
   */
  public void setPort(int port)
  {
      if (m_iPort == port)
          return;

      if (port < 0)
          throw new IllegalArgumentException("Port can not be negative.");

      if (isUndoSupported())
          undoableEditHappened(new StagingUndoableEdit(this, PORT_OPTION, m_iPort, port));

      m_iPort = port;

      fireModelChangedEvent(PORT_OPTION_CHANGED, null);
  }

  public int getPort()
  {
      return m_iPort;
  }

  public void setUserID(String userID)
  {
      if ( (m_sUserID != null) && m_sUserID.equals(userID) )
          return;

      if (userID == null)
          throw new IllegalArgumentException("UserID must not be null");

      if (isUndoSupported())
          undoableEditHappened(new StagingUndoableEdit(this, USER_ID_OPTION, m_sUserID, userID));

      m_sUserID = userID;

      fireModelChangedEvent(USER_ID_OPTION_CHANGED, null);
  }

  public String getUserID()
  {
      return m_sUserID;
  }

  /**
   * Stored and saved like the other string options. null is refused, so once set the value can be
   * changed but not cleared.
   */
  public void setPassword(String password)
  {
      if ( (m_sPassword != null) && m_sPassword.equals(password) )
          return;

      if (password == null)
          throw new IllegalArgumentException("Password must not be null");

      if (isUndoSupported())
          undoableEditHappened(new StagingUndoableEdit(this, PASSWORD_OPTION, m_sPassword, password));

      m_sPassword = password;

      fireModelChangedEvent(PASSWORD_OPTION_CHANGED, null);
  }

  public String getPassword()
  {
      return m_sPassword;
  }

  public void setDebug(boolean debug)
  {
      if (m_bDebug == debug)
          return;

      if (isUndoSupported())
          undoableEditHappened(new StagingUndoableEdit(this, DEBUG_OPTION, m_bDebug, debug));

      m_bDebug = debug;

      fireModelChangedEvent(DEBUG_OPTION_CHANGED, null);
  }

  public boolean getDebug()
  {
      return m_bDebug;
  }

  public void setMachine(String machine)
  {
      if ( (m_sMachine != null) && m_sMachine.equals(machine) )
          return;

      if (machine == null)
          throw new IllegalArgumentException("Machine must not be null");

      if (isUndoSupported())
          undoableEditHappened(new StagingUndoableEdit(this, MACHINE_OPTION, m_sMachine, machine));

      m_sMachine = machine;

      fireModelChangedEvent(MACHINE_OPTION_CHANGED, null);
  }

  public String getMachine()
  {
      return m_sMachine;
  }

  public void setSiteName(String siteName)
  {
      if ( (m_sSiteName != null) && m_sSiteName.equals(siteName) )
          return;

      if (siteName == null)
          throw new IllegalArgumentException("SiteName must not be null");

      if (isUndoSupported())
          undoableEditHappened(new StagingUndoableEdit(this, SITENAME_OPTION, m_sSiteName, siteName));

      m_sSiteName = siteName;

      fireModelChangedEvent(SITENAME_OPTION_CHANGED, null);
  }

  public String getSiteName()
  {
      return m_sSiteName;
  }

  /**
   * Zero, the default, is accepted; negative values throw.
   */
  public void setNumberProcessors(int numberProcessors)
  {
      if (m_iNumberProcessors == numberProcessors)
          return;

      if (numberProcessors < 0)
          throw new IllegalArgumentException("Number of Processors can not be negative.");

      if (isUndoSupported())
          undoableEditHappened(new StagingUndoableEdit(this, NUMBER_PROCESSORS_OPTION, m_iNumberProcessors, numberProcessors));

      m_iNumberProcessors = numberProcessors;

      fireModelChangedEvent(NUMBER_PROCESSORS_OPTION_CHANGED, null);
  }

  public int getNumberProcessors()
  {
      return m_iNumberProcessors;
  }

    /**
     * @param minNumFiles
     */
    public void setMinNumFiles(int minNumFiles)
    {
        if (m_iMinNumFiles == minNumFiles)
            return;

        if (minNumFiles < 0)
            throw new IllegalArgumentException("Minimum Number of Files can not be negative.");

        if (isUndoSupported())
            undoableEditHappened(new StagingUndoableEdit(this, MIN_NUM_FILES_OPTION, m_iMinNumFiles, minNumFiles));

        m_iMinNumFiles = minNumFiles;

        fireModelChangedEvent(MIN_NUM_FILES_OPTION_CHANGED, null);
    }

    /**
     * @return the minimum number of files
     */
    public int getMinNumFiles()
    {
        return m_iMinNumFiles;
    }

    /**
     * @param tempWorkSpace
     */
    public void setTempWorkSpace(String tempWorkSpace)
    {
        // Any non-null text is kept; Work, Staging and Other are the named values.
        if ( (m_sTempWorkSpace != null) && m_sTempWorkSpace.equals(tempWorkSpace) )
            return;

        if (tempWorkSpace == null)
            throw new IllegalArgumentException("TempWorkSpace must not be null");

        if (isUndoSupported())
            undoableEditHappened(new StagingUndoableEdit(this, TEMPWORK_SPACE_OPTION, m_sTempWorkSpace, tempWorkSpace));

        m_sTempWorkSpace = tempWorkSpace;

        fireModelChangedEvent(TEMPWORK_SPACE_OPTION_CHANGED, null);
    }

    /**
     * @return the temporary work space
     */
    public String getTempWorkSpace()
    {
        return m_sTempWorkSpace;
    }

    /**
     * @param library
     */
    public void setTempWorkLibrary(BaseLibrary library)
    {
        // Uses the same ID-based equality and null rule as setRawDataInputLibrary.
        if ( (m_TempWorkLibrary != null) &&
                (library != null) &&
                m_TempWorkLibrary.getID().equals(library.getID()) )
        {
            return;
        }

        if (library == null)
            throw new IllegalArgumentException("Temporary Work library must not be null");

        if (isUndoSupported())
            undoableEditHappened(new StagingUndoableEdit(this, TEMPWORK_LIBRARY_OPTION, m_TempWorkLibrary, library));

        m_TempWorkLibrary = library;

        fireModelChangedEvent(TEMPWORK_LIBRARY_OPTION_CHANGED, null);
    }

    /**
     * @return the temporary work library
     */
    public BaseLibrary getTempWorkLibrary()
    {
        return m_TempWorkLibrary;
    }

    /**
     * Calls equals on the current field before checking the argument. This works because the field
     * is never null: the constructor sets it and this setter refuses null. A null argument
     * therefore reaches the null check and throws.
     */
    public void setDUPCHKSOURCE(String targets)
    {
        if ( m_sDUPCHKSOURCE.equals(targets) )
            return;

        if (targets == null)
            throw new IllegalArgumentException("DUPCHKSOURCE must not be null");

        if (isUndoSupported())
            undoableEditHappened(new StagingUndoableEdit(this, DUPCHKSOURCE_OPTION, m_sDUPCHKSOURCE, targets));

        m_sDUPCHKSOURCE = targets;

        fireModelChangedEvent(DUPCHKSOURCE_OPTION_CHANGED, null);
    }

    public String getDUPCHKSOURCE()
    {
        return m_sDUPCHKSOURCE;
    }

    public void setIDVARIABLE(String targets)
    {
        if ( m_sIDVARIABLE.equals(targets) )
            return;

        if (targets == null)
            throw new IllegalArgumentException("IDVARIABLE must not be null");

        if (isUndoSupported())
            undoableEditHappened(new StagingUndoableEdit(this, IDVARIABLE_OPTION, m_sIDVARIABLE, targets));

        m_sIDVARIABLE = targets;

        fireModelChangedEvent(IDVARIABLE_OPTION_CHANGED, null);
    }

    public String getIDVARIABLE()
    {
        return m_sIDVARIABLE;
    }

    public void setTIMESTAMPVARIABLE(String targets)
    {
        if ( m_sTIMESTAMPVARIABLE.equals(targets) )
            return;

        if (targets == null)
            throw new IllegalArgumentException("TIMESTAMPVARIABLE must not be null");

        if (isUndoSupported())
            undoableEditHappened(new StagingUndoableEdit(this, TIMESTAMPVARIABLE_OPTION, m_sTIMESTAMPVARIABLE, targets));

        m_sTIMESTAMPVARIABLE = targets;

        fireModelChangedEvent(TIMESTAMPVARIABLE_OPTION_CHANGED, null);
    }

    public String getTIMESTAMPVARIABLE()
    {
        return m_sTIMESTAMPVARIABLE;
    }

    public void setENDFILEVARIABLE(String targets)
    {
        if ( m_sENDFILEVARIABLE.equals(targets) )
            return;

        if (targets == null)
            throw new IllegalArgumentException("ENDFILEVARIABLE must not be null");

        if (isUndoSupported())
            undoableEditHappened(new StagingUndoableEdit(this, ENDFILEVARIABLE_OPTION, m_sENDFILEVARIABLE, targets));

        m_sENDFILEVARIABLE = targets;

        fireModelChangedEvent(ENDFILEVARIABLE_OPTION_CHANGED, null);
    }

    public String getENDFILEVARIABLE()
    {
        return m_sENDFILEVARIABLE;
    }


    /**
     * The text is stored as given; nothing here checks that it has the form of the default
     * "00:29".
     */
    public void setINTVALUE(String targets)
    {
        if ( m_sINTVALUE.equals(targets) )
            return;

        if (targets == null)
            throw new IllegalArgumentException("INTVALUE must not be null");

        if (isUndoSupported())
            undoableEditHappened(new StagingUndoableEdit(this, INTVALUE_OPTION, m_sINTVALUE, targets));

        m_sINTVALUE = targets;

        fireModelChangedEvent(INTVALUE_OPTION_CHANGED, null);
    }

    public String getINTVALUE()
    {
        return m_sINTVALUE;
    }


    /**
     * Values below 1 throw, so 0 is refused while 1 and the default 52 are accepted.
     */
    public void setKEEPVALUE(int keepValue)
    {
        if (m_iKEEPVALUE == keepValue)
            return;

        if (keepValue < 1)
            throw new IllegalArgumentException("KEEPVALUE must be greater than 0");

        if (isUndoSupported())
            undoableEditHappened(new StagingUndoableEdit(this, KEEPVALUE_OPTION, m_iKEEPVALUE, keepValue));

        m_iKEEPVALUE = keepValue;

        fireModelChangedEvent(KEEPVALUE_OPTION_CHANGED, null);
    }

    public int getKEEPVALUE()
    {
        return m_iKEEPVALUE;
    }

    public void setDUPREPORT(String targets)
    {
        if (m_sDUPREPORT.equals(targets) )
            return;

        if (targets == null)
            throw new IllegalArgumentException("DUPREPORT must not be null");

        if (isUndoSupported())
            undoableEditHappened(new StagingUndoableEdit(this, DUPREPORT_OPTION, m_sDUPREPORT, targets));

        m_sDUPREPORT = targets;

        fireModelChangedEvent(DUPREPORT_OPTION_CHANGED, null);
    }

    public String getDUPREPORT()
    {
        return m_sDUPREPORT;
    }
 
    /**
     * Check target tables for null and valid adapter template name.
     *
     * @throws CodegenException,
     *         MdException, RemoteException
     */
    public void checkTargetTables () throws CodegenException, RemoteException, MdException
    {
        // A null or empty target array means there is nothing to check, and the method returns
        // normally.
        ITable[] targets = getTargetTables();

        if ((targets != null) && (targets.length > 0))
        {
            // Only the first target decides whether any check runs. If it is not a StagedTable,
            // the method returns without looking at the others.
            ITable targetTable = targets[0];

            if (targetTable instanceof com.ralnoro.solutions.itms.models.data.StagedTable)
            {
                // Ensure a good adapter
                String adapKey = ((StagedTable) targetTable).getAdapterKey();
                Adapter thisAdapter = null;
                try
                {
                    // Builds the adapter from the first target's key. A lookup failure is printed
                    // and leaves thisAdapter null, which leads to the CodegenException below
                    // naming that key.
                    thisAdapter	= new Adapter(adapKey, getModel());
                }
                catch (AdapterNotFoundException e)
                {
                    e.printStackTrace();
                }

                if (thisAdapter == null)
                    throw new CodegenException(bundle.formatString("AbstractStagingTransformationModel.InvalidAdapter.fmt", adapKey), this);

                // Get the list of stage tables from the adapter to check each of the targets.
                List templates = thisAdapter.getTemplateTables();
                String inputTableName = null;

                // When the adapter gives no template list, the checks on each target are skipped
                // and the method returns normally.
                if (templates != null)
                {
                    for (int i=0; i<targets.length; i++)
                    {
                        inputTableName = targets[i].getName();
                        // Every target, not only the first, must be a StagedTable. The first one
                        // that is not ends the check with an exception naming that table.
                        if (!(targets[i] instanceof StagedTable))
                            throw new CodegenException(bundle.formatString("AbstractStagingTransformationModel.InvalidStagedTable.fmt", inputTableName), this);

                        // Now we have one of the target tables.  Ensure it is a stage ready table.
                        boolean foundIt = false;
                        for (int j=0; j<templates.size(); j++)
                        {
                            ITTemplateTable thisTemplate = (ITTemplateTable) templates.get(j);

                            // Names match ignoring case, so a target "Cpu" matches a template
                            // "CPU". Each target is compared with the templates in order until one
                            // matches.
                            if (thisTemplate.getName().equalsIgnoreCase(inputTableName))
                            {
                                foundIt = true;

                                break;
                            }
                        }

                        // A target whose name matches no template ends the check with
                        // InvalidStageTableName, and targets after it are not examined.
                        if (!foundIt)
                            throw new CodegenException(bundle.formatString("AbstractStagingTransformationModel.InvalidStageTableName.fmt", inputTableName), this);
                    }
                }
            }
        }
    }
}
