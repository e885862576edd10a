/*
 * Holds the settings of an SNMP staging transformation and hands code generation to
 * SNMPTransformationCG. Each setting is a string field, loaded from and saved to the OMR under the
 * STAGING group. initialize registers option names, and loadFromOMR and saveToOMR only touch an
 * option whose name is in that list, so the list gates what is persisted. Every setter skips an
 * unchanged value, records an undoable edit when undo is supported, stores the value and fires the
 * matching *_CHANGED event. isComplete, getReasonsIncomplete and validateDataForWizard apply one
 * rule set: SNMPWALK fields must be filled when it is on, and the access command type decides
 * which command fields are required.
 */
package com.ralnoro.solutions.itms.models.transformation.snmp;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.ServerException;
import com.ralnoro.etl.models.data.BadLibraryDefinitionException;
import com.ralnoro.etl.models.data.IFolder;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.etl.models.other.BadServerDefinitionException;
import com.ralnoro.etl.models.prompts.IPromptModel;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.storage.exception.ServerConnectionException;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsAppServer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Adds to the staging parent the SNMPWALK, ColDump and RRD tool settings, their persistence and
 * the checks that tie them together.
 */
public class SNMPTransformationModel extends AbstractStagingTransformationModel
{
    /**
     * Per-class resource bundle; it supplies the adapter name and the incomplete-reason texts, and
     * it is handed to the parent constructor.
     */
    private static final WAdminResource bundle = WAdminResource.getBundle(SNMPTransformationModel.class);

    /**
     * Used as both the transformation class and the role in initializeVariables, and returned by
     * getTransformationType.
     */
    private static final String TRANSFORMATION_TYPE =
                                     "com.ralnoro.solutions.itms.models.transformation.snmp.SNMPTransformationType";
                                     
    /**
     * Event names passed to fireModelChangedEvent by the matching setters; each setter fires only
     * its own name.
     */
    public static final String RSH_HOST_COMMAND_OPTION_CHANGED =
               "SNMPTransformationModel:RSHHostCommandChanged";
    public static final String RRD_TOOL_COMMAND_OPTION_CHANGED =
               "SNMPTransformationModel:RRDToolCommandChanged";
    public static final String RRD_TOOL_NUMDAYS_OPTION_CHANGED =
               "SNMPTransformationModel:RRDToolNumDaysChanged";
    
     public static final String USE_SNMPWALK_OPTION_CHANGED =
               "SNMPTransformationModel:UseSNMPWALKChanged";
     public static final String SNMPWALK_COMMAND_OPTION_CHANGED =
               "SNMPTransformationModel:SNMPWALKCommandChanged";
     public static final String SNMPWALK_HOSTFILE_OPTION_CHANGED =
               "SNMPTransformationModel:SNMPWALKHostFileChanged";
     public static final String SNMPWALK_COMMUNITY_OPTION_CHANGED =
               "SNMPTransformationModel:SNMPWALKCommunityChanged";
     public static final String ACCESS_COMMAND_TYPE_OPTION_CHANGED =
               "SNMPTransformationModel:AccessCommandTypeChanged";
     public static final String SNMP_COLDUMP_COMMAND_OPTION_CHANGED =
               "SNMPTransformationModel:SNMPColDumpCommandChanged";

    /**
     * Option keys serve three purposes: entries in optionNames, option names in the OMR STAGING
     * group, and the property named in each SNMPStagingUndoableEdit.
     */
    public static final String RSH_HOST_COMMAND_OPTION = "RSHHostCommand";
    public static final String USE_SNMPWALK_OPTION = "UseSNMPWALK";
    public static final String SNMPWALK_COMMAND_OPTION = "SNMPWALKCommand";
    public static final String SNMPWALK_HOSTFILE_OPTION = "SNMPWALKHostFile";
    public static final String SNMPWALK_COMMUNITY_OPTION = "SNMPWALKCommunity";
    public static final String ACCESS_COMMAND_TYPE_OPTION = "AccessCommandType";
    public static final String SNMP_COLDUMP_COMMAND_OPTION = "SNMPColDumpCommand";
    public static final String RRD_TOOL_COMMAND_OPTION = "RRDToolCommand";
    public static final String RRD_TOOL_NUMDAYS_OPTION  = "RRDToolNumDays";
    /**
     * Starting value of the community field, and the fallback loadFromOMR passes when the OMR
     * holds no community.
     */
    public static final String SNMPWALK_COMMUNITY = "public";
    /**
     * Values compared by the validation methods to pick which command fields are required.
     * ACCESS_COMMAND_RRD has the same text as the RRD_TOOL_COMMAND_OPTION key.
     */
    public static final String ACCESS_COMMAND_NNM = "HPNNM_NetviewCommand";
    public static final String ACCESS_COMMAND_RRD = "RRDToolCommand";
    /**
     * Same text as RRD_TOOL_NUMDAYS_OPTION.
     */
    public static final String RRDTOOL_NUMDAYS = "RRDToolNumDays";
    /**
     * Day count kept as a string. It is applied when the field starts and whenever
     * setRRDToolNumDays receives null.
     */
    public static final String RRDTOOL_NUMDAYS_DEFAULT = "2";
    
    /**
     * Copied into the parent's INTVALUE and IDVARIABLE fields by initialize. These are public and
     * not final, so a value assigned before initialize runs is the one copied.
     */
    public static String SNMP_INTVALUE_DEFAULT =     "01:03";
	public static String SNMP_IDVARIABLE_DEFAULT  = "DEVICE";

    /**
     * Fields that start as null mean "not set". All setters but setRRDToolNumDays throw on null,
     * so once set, these fields cannot go back to null.
     */
    protected String m_sRSHHostCommand = null;
    /**
     * isComplete and the reason lists test for exactly "Yes", while useSNMPWALK() counts anything
     * but a case-insensitive "No" as on. For example, "yes" makes useSNMPWALK() true but triggers
     * no SNMPWALK field checks.
     */
    protected String m_sUseSNMPWALK = "No";
    protected String m_sSNMPWALKCommand = null;
    protected String m_sSNMPWALKHostFile = null;
    protected String m_sSNMPWALKCommunity = SNMPWALK_COMMUNITY;
    /**
     * Starts on the NNM type, so a fresh model needs a non-blank ColDump command before isComplete
     * can return true.
     */
    protected String m_sAccessCommandType = ACCESS_COMMAND_NNM;
    protected String m_sSNMPColDumpCommand = null;  
    protected String m_sRRDToolCommand = null;
    protected String m_sRRDToolNumDays = RRDTOOL_NUMDAYS_DEFAULT;



    /**
     * Passes this class's bundle and the "SNMP" name to the parent.
     */
    public SNMPTransformationModel(String sID, IModel model)
    {
        super(sID, model, bundle, "SNMP");
    }

    /**
     * Runs after the parent's own initialization, so these two assignments replace whatever class
     * and role the parent set.
     */
    protected void initializeVariables()
    {
        super.initializeVariables();
        m_transformationClass = TRANSFORMATION_TYPE;
        m_transformationRole = TRANSFORMATION_TYPE;

    }

    /**
     * Sets the SNMP defaults for the parent's INTVALUE and IDVARIABLE fields, then registers every
     * option name this model carries.
     */
    protected void initialize()
    {
 		m_sINTVALUE = SNMP_INTVALUE_DEFAULT;
		m_sIDVARIABLE = SNMP_IDVARIABLE_DEFAULT;
        
        

        // The nine options this class loads and saves itself are the constants below; the other
        // entries are plain literals.
        optionNames.add("RawDataInputType");
        optionNames.add("RawDataInputFileDirectory");
        optionNames.add("ExternalFileName");
        optionNames.add("RCMD");
        optionNames.add("OnTape");
        optionNames.add("HostName");
        optionNames.add("Port");
        optionNames.add("UserID");
        optionNames.add("Password");
        optionNames.add("Debug");
        optionNames.add(RSH_HOST_COMMAND_OPTION); 
        optionNames.add(USE_SNMPWALK_OPTION);
        optionNames.add(SNMPWALK_COMMAND_OPTION);
        optionNames.add(SNMPWALK_HOSTFILE_OPTION);
        optionNames.add(SNMPWALK_COMMUNITY_OPTION);
        optionNames.add(ACCESS_COMMAND_TYPE_OPTION);
        optionNames.add(SNMP_COLDUMP_COMMAND_OPTION);
        optionNames.add(RRD_TOOL_COMMAND_OPTION);
        optionNames.add(RRD_TOOL_NUMDAYS_OPTION);
        optionNames.add("FutureData");
        optionNames.add("EnableDuplicateChecking");
        optionNames.add("Dupmode");
        optionNames.add("INTVALUE");
        optionNames.add("KEEPVALUE");
        optionNames.add("DUPREPORT");
    }

    /**
     * Static, so callers can get the type string without an instance.
     */
    public static String getTransformationType()
    {
        return TRANSFORMATION_TYPE;
    }

    public String getAdapterName()
    {
        return bundle.getString("Name.txt");
    }

    /**
     * Returns "SNMP" whether isMVS is true or false.
     */
    public String getAdapterPhysicalFolderName(boolean isMVS) {
        if (isMVS) return "SNMP";
        return "SNMP";
    }

    /**
     * Class.getResource resolves this relative path against the runtime class's package and
     * returns null if the template is absent.
     */
    protected URL getPromptTemplateResourceURL()
    {
        URL xmlURL = getClass().getResource("res/Staging_Prompt_Template.xml");
        return xmlURL;
    }
    
	/**
	 * Builds a new prompt model bound to this model on each call.
	 */
	public IPromptModel createStagingPromptModel()
        throws IOException, ParserConfigurationException, SAXException, FileNotFoundException, ServerConnectionException, ServiceException, MdException
    {
        return new SNMPStagingPromptModel(this);
    }

    /**
     * Loads the parent's options first, then each SNMP option whose name is registered. Options
     * read with a null default are applied only when found, so a missing one keeps the current
     * field value. Options with a real default, such as UseSNMPWALK "No", the community and the
     * access type, are always set, so a missing value resets the field to that default.
     */
    public void loadFromOMR(OMRAdapter omr)
        throws MdException, RemoteException
    {
        super.loadFromOMR(omr);
        if (optionNames.contains(RSH_HOST_COMMAND_OPTION)) {
            String sRSHHostCommand =
                    loadStringOptionFromOMR(omr, "STAGING", RSH_HOST_COMMAND_OPTION,
                                            null);
            // Setters throw on null, so this guard also keeps a missing option from raising an
            // exception.
            if (sRSHHostCommand != null) {
                setRSHHostCommand(sRSHHostCommand);
            }
        }
        if (optionNames.contains(USE_SNMPWALK_OPTION)) {
            String sUseSNMPWALK =
                    loadStringOptionFromOMR(omr, "STAGING", USE_SNMPWALK_OPTION,
                                            "No");
            // Always applied, because the default "No" stands in for a missing value.
            setUseSNMPWALK(sUseSNMPWALK);
        }
        if (optionNames.contains(SNMPWALK_COMMAND_OPTION)) {
            String sSNMPWALKCommand =
                    loadStringOptionFromOMR(omr, "STAGING", SNMPWALK_COMMAND_OPTION,
                                            null);
            if (sSNMPWALKCommand != null) {
                setSNMPWALKCommand(sSNMPWALKCommand);
            }
        }
        if (optionNames.contains(SNMPWALK_HOSTFILE_OPTION)) {
            String sSNMPWALKHostFile =
                    loadStringOptionFromOMR(omr, "STAGING", SNMPWALK_HOSTFILE_OPTION,
                                            null);
            if (sSNMPWALKHostFile != null) {
                setSNMPWALKHostFile(sSNMPWALKHostFile);
            }
        }
        if (optionNames.contains(SNMPWALK_COMMUNITY_OPTION)) {
            String sSNMPWALKCommunity =
                    loadStringOptionFromOMR(omr, "STAGING", SNMPWALK_COMMUNITY_OPTION,
                                            SNMPWALK_COMMUNITY
                    );
            setSNMPWALKCommunity(sSNMPWALKCommunity);
        }
        if (optionNames.contains(ACCESS_COMMAND_TYPE_OPTION)) {
            String sAccessCommandType =
                    loadStringOptionFromOMR(omr, "STAGING", ACCESS_COMMAND_TYPE_OPTION,
                                            ACCESS_COMMAND_NNM
                    );
            setAccessCommandType(sAccessCommandType);
        }
        if (optionNames.contains(SNMP_COLDUMP_COMMAND_OPTION)) {
            String sSNMPColDumpCommand =
                    loadStringOptionFromOMR(omr, "STAGING", SNMP_COLDUMP_COMMAND_OPTION,
                                            null);
            if (sSNMPColDumpCommand != null) {
                setSNMPColDumpCommand(sSNMPColDumpCommand);
            }
        }
         if (optionNames.contains(RRD_TOOL_COMMAND_OPTION)) {
            String sRRDToolCommand =
                    loadStringOptionFromOMR(omr, "STAGING", RRD_TOOL_COMMAND_OPTION,
			                                null);
			if(sRRDToolCommand != null)
			{
			         setRRDToolCommand(sRRDToolCommand); 
			}
        }
        // Read with a null default and skipped when absent, so the field keeps its current value,
        // "2" on a fresh model.
        if (optionNames.contains(RRD_TOOL_NUMDAYS_OPTION)) {
            String sRRDToolNumDays =
                    loadStringOptionFromOMR(omr, "STAGING", RRD_TOOL_NUMDAYS_OPTION,
			                                null);
			if(sRRDToolNumDays != null)
			{
			         setRRDToolNumDays(sRRDToolNumDays); 
			}
        }               
    }

    /**
     * Returns before anything is written when isChanged() is false, which also skips the parent's
     * save. Fields that are still null are not written, so any value already stored in the OMR for
     * them stays.
     */
    public void saveToOMR(OMRAdapter omr)
        throws MdException, RemoteException
    {
        if (!isChanged()) return;

        super.saveToOMR(omr);
        if (optionNames.contains(RSH_HOST_COMMAND_OPTION) &&
            m_sRSHHostCommand != null) {
            saveStringOptionToOMR(omr, "STAGING", RSH_HOST_COMMAND_OPTION, m_sRSHHostCommand);
        }
        // Written with no null guard. The field starts as "No" and its setter rejects null, so it
        // can never be null here.
        if (optionNames.contains(USE_SNMPWALK_OPTION)) {
            saveStringOptionToOMR(omr, "STAGING", USE_SNMPWALK_OPTION, m_sUseSNMPWALK);
        }
        if (optionNames.contains(SNMPWALK_COMMAND_OPTION) &&
            m_sSNMPWALKCommand != null) {
            saveStringOptionToOMR(omr, "STAGING", SNMPWALK_COMMAND_OPTION, m_sSNMPWALKCommand);
        }
        if (optionNames.contains(SNMPWALK_HOSTFILE_OPTION) &&
            m_sSNMPWALKHostFile != null) {
            saveStringOptionToOMR(omr, "STAGING", SNMPWALK_HOSTFILE_OPTION, m_sSNMPWALKHostFile);
        }
        // Like the flag, community and access type never hold null, so they are written whenever
        // registered.
        if (optionNames.contains(SNMPWALK_COMMUNITY_OPTION)) {
            saveStringOptionToOMR(omr, "STAGING", SNMPWALK_COMMUNITY_OPTION, m_sSNMPWALKCommunity);
        }
        if (optionNames.contains(ACCESS_COMMAND_TYPE_OPTION)){
            saveStringOptionToOMR(omr, "STAGING", ACCESS_COMMAND_TYPE_OPTION, m_sAccessCommandType);
        }
        if (optionNames.contains(SNMP_COLDUMP_COMMAND_OPTION) &&
            m_sSNMPColDumpCommand != null) {
            saveStringOptionToOMR(omr, "STAGING", SNMP_COLDUMP_COMMAND_OPTION, m_sSNMPColDumpCommand);
        }
       if (optionNames.contains(RRD_TOOL_COMMAND_OPTION) && 
		   m_sRRDToolCommand != null)
           saveStringOptionToOMR(omr, "STAGING", RRD_TOOL_COMMAND_OPTION, m_sRRDToolCommand);
       // Never null, because the setter turns null into the default, so it is written whenever
       // registered.
       if (optionNames.contains(RRD_TOOL_NUMDAYS_OPTION)) 
           saveStringOptionToOMR(omr, "STAGING", RRD_TOOL_NUMDAYS_OPTION, m_sRRDToolNumDays);
    }

    /**
     * Returns the parent's result if that fails, then stops at the first missing field. Blank
     * means null or whitespace only; for example, a command of "  " trims to length 0 and fails.
     */
    public boolean isComplete()
    {

        boolean isSuperComplete = super.isComplete();
        if (!isSuperComplete)
            return isSuperComplete;

        // The SNMPWALK command, host file and community are checked only when the flag is exactly
        // "Yes".
        if (m_sUseSNMPWALK.equals("Yes")){        
            if (m_sSNMPWALKCommand == null ||
                m_sSNMPWALKCommand.trim().length() <= 0) {
                return false;
            }
            if (m_sSNMPWALKHostFile == null ||
                m_sSNMPWALKHostFile.trim().length() <= 0) {
                return false;
            }
            if (m_sSNMPWALKCommunity == null ||
                m_sSNMPWALKCommunity.trim().length() <= 0) {
                return false;
            }
        }
        // The access type is never null, since it starts set and its setter rejects null. Any
        // value other than the two constants adds no requirement.
        if ( m_sAccessCommandType.equals(ACCESS_COMMAND_NNM)){
	        if (m_sSNMPColDumpCommand == null ||
	            m_sSNMPColDumpCommand.trim().length() <= 0) {
	            return false;
	        }
	    }else if (m_sAccessCommandType.equals(ACCESS_COMMAND_RRD)){
	        if (m_sRRDToolCommand == null ||
	            m_sRRDToolCommand.trim().length() <= 0) {
	            return false;
	        }    
	        if (m_sRRDToolNumDays == null ||
	            m_sRRDToolNumDays.trim().length() <= 0) {
	            return false;
	        }             
	    }
        return true;
        }

    /**
     * Appends to the parent's list and keeps going rather than stopping at the first gap. For
     * example, flag "Yes" with all three SNMPWALK fields blank, plus the NNM type with no ColDump
     * command, adds four messages after the parent's.
     */
    public List getReasonsIncomplete()
    {
        List lReasons = super.getReasonsIncomplete();

        // The conditions must stay in step with isComplete, or the model could be incomplete with
        // no reason listed.
        if (m_sUseSNMPWALK.equals("Yes")){        
            if (m_sSNMPWALKCommand == null ||
                m_sSNMPWALKCommand.trim().length() <= 0) {
                lReasons.add(bundle.getString("SNMPTransformationModel.ReasonIncomplete.snmpwalkCommand.txt"));
            }
            if (m_sSNMPWALKHostFile == null ||
                m_sSNMPWALKHostFile.trim().length() <= 0) {
                lReasons.add(bundle.getString("SNMPTransformationModel.ReasonIncomplete.snmpwalkHostFile.txt"));
            }
            if (m_sSNMPWALKCommunity == null ||
                m_sSNMPWALKCommunity.trim().length() <= 0) {
                lReasons.add(bundle.getString("SNMPTransformationModel.ReasonIncomplete.snmpwalkCommunity.txt"));
            }
        }
        if ( m_sAccessCommandType.equals(ACCESS_COMMAND_NNM)){
	        if (m_sSNMPColDumpCommand == null ||
	            m_sSNMPColDumpCommand.trim().length() <= 0) {
	            lReasons.add(bundle.getString("SNMPTransformationModel.ReasonIncomplete.snmpColDumpCommand.txt"));
	        }
	    }else if (m_sAccessCommandType.equals(ACCESS_COMMAND_RRD)){
	        if (m_sRRDToolCommand == null ||
	            m_sRRDToolCommand.trim().length() <= 0) {
	            lReasons.add(bundle.getString("SNMPTransformationModel.ReasonIncomplete.RRDToolCommand.txt"));
	        }    
	        if (m_sRRDToolNumDays == null ||
	            m_sRRDToolNumDays.trim().length() <= 0) {
	            lReasons.add(bundle.getString("SNMPTransformationModel.ReasonIncomplete.RRDToolNumDays.txt"));
	        }             
	    }            
        return lReasons;
    }

    /**
     * Uses the same conditions and message keys as getReasonsIncomplete, appended to the parent's
     * wizard list. A rule changed in one of the three checking methods has to be changed in all
     * three.
     */
    public List validateDataForWizard()
    {
        List lReasons = super.validateDataForWizard();
        
        if (m_sUseSNMPWALK.equals("Yes")){        
            if (m_sSNMPWALKCommand == null ||
                m_sSNMPWALKCommand.trim().length() <= 0) {
                lReasons.add(bundle.getString("SNMPTransformationModel.ReasonIncomplete.snmpwalkCommand.txt"));
            }
            if (m_sSNMPWALKHostFile == null ||
                m_sSNMPWALKHostFile.trim().length() <= 0) {
                lReasons.add(bundle.getString("SNMPTransformationModel.ReasonIncomplete.snmpwalkHostFile.txt"));
            }
            if (m_sSNMPWALKCommunity == null ||
                m_sSNMPWALKCommunity.trim().length() <= 0) {
                lReasons.add(bundle.getString("SNMPTransformationModel.ReasonIncomplete.snmpwalkCommunity.txt"));
            }
        }
        if ( m_sAccessCommandType.equals(ACCESS_COMMAND_NNM)){
	        if (m_sSNMPColDumpCommand == null ||
	            m_sSNMPColDumpCommand.trim().length() <= 0) {
	            lReasons.add(bundle.getString("SNMPTransformationModel.ReasonIncomplete.snmpColDumpCommand.txt"));
	        }
	    }else if (m_sAccessCommandType.equals(ACCESS_COMMAND_RRD)){
	        if (m_sRRDToolCommand == null ||
	            m_sRRDToolCommand.trim().length() <= 0) {
	            lReasons.add(bundle.getString("SNMPTransformationModel.ReasonIncomplete.RRDToolCommand.txt"));
	        }    
	        if (m_sRRDToolNumDays == null ||
	            m_sRRDToolNumDays.trim().length() <= 0) {
	            lReasons.add(bundle.getString("SNMPTransformationModel.ReasonIncomplete.RRDToolNumDays.txt"));
	        }             
	    }            
        return lReasons;
    }


    /**
     * The equality test comes first, so setting the current value again records no edit and fires
     * no event. null always throws: either the test fails or the field is null too.
     */
    public void setRSHHostCommand(String rshHostCommand) {
        if (m_sRSHHostCommand != null &&
            m_sRSHHostCommand.equals(rshHostCommand)) {
            return;
        }
        if (rshHostCommand == null) {
            throw new IllegalArgumentException("RSHHostCommand must not be null");
        }
        // The edit is built before the assignment, so it captures the prior value, which may be
        // null.
        if (isUndoSupported())
            undoableEditHappened(new SNMPStagingUndoableEdit(this, RSH_HOST_COMMAND_OPTION,
                                                           m_sRSHHostCommand,
                                                           rshHostCommand));
        m_sRSHHostCommand = rshHostCommand;
        // The event fires after the store, so listeners reading through the getter see the new
        // value.
        fireModelChangedEvent(RSH_HOST_COMMAND_OPTION_CHANGED, null);
    }

    public String getRSHHostCommand() {
        return m_sRSHHostCommand;
    }
    
    /**
     * A null field passes the guard only at "No"-style values because the field starts as "No".
     * Any non-null string is accepted, not just "Yes" or "No".
     */
    public void setUseSNMPWALK(String useSNMPWALK) {
        if (m_sUseSNMPWALK != null &&
            m_sUseSNMPWALK.equals(useSNMPWALK)) {
            return;
        }
        if (useSNMPWALK == null) {
            throw new IllegalArgumentException("UseSNMPWALK must not be null");
        }
        if (isUndoSupported())
            undoableEditHappened(new SNMPStagingUndoableEdit(this, USE_SNMPWALK_OPTION,
                                                           m_sUseSNMPWALK,
                                                           useSNMPWALK));
        m_sUseSNMPWALK = useSNMPWALK;

        fireModelChangedEvent(USE_SNMPWALK_OPTION_CHANGED, null);
    }

    public String getUseSNMPWALK() {
        return m_sUseSNMPWALK;
    }
    /**
     * Case-insensitive, so "NO" gives false, while "Yes", "Y" or "" give true.
     */
    public boolean useSNMPWALK() {
        if (m_sUseSNMPWALK.equalsIgnoreCase("No"))
            return false;
        return true;
    }

    /**
     * Follows the same order as setRSHHostCommand: skip if unchanged, reject null, record the
     * edit, store, notify.
     */
    public void setSNMPWALKCommand(String SNMPWALKCommand) {
        if (m_sSNMPWALKCommand != null &&
            m_sSNMPWALKCommand.equals(SNMPWALKCommand)) {
            return;
        }
        if (SNMPWALKCommand == null) {
            throw new IllegalArgumentException("SNMPWALKCommand must not be null");
        }
        if (isUndoSupported())
          undoableEditHappened(new SNMPStagingUndoableEdit(this, SNMPWALK_COMMAND_OPTION,
                                                           m_sSNMPWALKCommand,
                                                           SNMPWALKCommand));
        m_sSNMPWALKCommand = SNMPWALKCommand;
        fireModelChangedEvent(SNMPWALK_COMMAND_OPTION_CHANGED, null);
    }

    public String getSNMPWALKCommand() {
        return m_sSNMPWALKCommand;
    }
    public void setSNMPWALKHostFile(String SNMPWALKHostFile) {
        if (m_sSNMPWALKHostFile != null &&
            m_sSNMPWALKHostFile.equals(SNMPWALKHostFile)) {
            return;
        }
        if (SNMPWALKHostFile == null) {
            throw new IllegalArgumentException("SNMPWALKHostFile must not be null");
        }
        if (isUndoSupported())
          undoableEditHappened(new SNMPStagingUndoableEdit(this, SNMPWALK_HOSTFILE_OPTION,
                                                           m_sSNMPWALKHostFile,
                                                           SNMPWALKHostFile));
        m_sSNMPWALKHostFile = SNMPWALKHostFile;
        fireModelChangedEvent(SNMPWALK_HOSTFILE_OPTION_CHANGED, null);
    }

    public String getSNMPWALKHostFile() {
        return m_sSNMPWALKHostFile;
    }
    /**
     * The community can be cleared to an empty string, which makes isComplete fail when SNMPWALK
     * is "Yes".
     */
    public void setSNMPWALKCommunity(String SNMPWALKCommunity) {
        if (m_sSNMPWALKCommunity != null &&
            m_sSNMPWALKCommunity.equals(SNMPWALKCommunity)) {
            return;
        }
        if (SNMPWALKCommunity == null) {
            throw new IllegalArgumentException("SNMPWALKCommunity must not be null");
        }
        if (isUndoSupported())
          undoableEditHappened(new SNMPStagingUndoableEdit(this, SNMPWALK_COMMUNITY_OPTION,
                                                           m_sSNMPWALKCommunity,
                                                           SNMPWALKCommunity));
        m_sSNMPWALKCommunity = SNMPWALKCommunity;
        fireModelChangedEvent(SNMPWALK_COMMUNITY_OPTION_CHANGED, null);
    }

    public String getSNMPWALKCommunity() {
        return m_sSNMPWALKCommunity;
    }
    /**
     * No check limits the value to the two access constants. Any other string is stored and
     * disables both command requirements.
     */
    public void setAccessCommandType(String accessCommandType) {
        if (m_sAccessCommandType != null &&
            m_sAccessCommandType.equals(accessCommandType)) {
            return;
        }
        if (accessCommandType == null) {
            throw new IllegalArgumentException("Access command type must not be null");
        }
        if (isUndoSupported())
            undoableEditHappened(new SNMPStagingUndoableEdit(this, ACCESS_COMMAND_TYPE_OPTION,
                                                           m_sAccessCommandType,
                                                           accessCommandType));
        m_sAccessCommandType = accessCommandType;
        fireModelChangedEvent(ACCESS_COMMAND_TYPE_OPTION_CHANGED, null);
    }

    public String getAccessCommandType() {
        return m_sAccessCommandType;
    }

    public void setSNMPColDumpCommand(String snmpColDumpCommand) {
        if (m_sSNMPColDumpCommand != null &&
            m_sSNMPColDumpCommand.equals(snmpColDumpCommand)) {
            return;
        }
        if (snmpColDumpCommand == null) {
            throw new IllegalArgumentException("SNMP ColDump command must not be null");
        }
        if (isUndoSupported())
          undoableEditHappened(new SNMPStagingUndoableEdit(this, SNMP_COLDUMP_COMMAND_OPTION,
                                                           m_sSNMPColDumpCommand,
                                                           snmpColDumpCommand));
        m_sSNMPColDumpCommand = snmpColDumpCommand;
        fireModelChangedEvent(SNMP_COLDUMP_COMMAND_OPTION_CHANGED, null);
    }

    public String getSNMPColDumpCommand() {
        return m_sSNMPColDumpCommand;
    }
    /**
     * Takes part in validation only when the access type is ACCESS_COMMAND_RRD.
     */
    public void setRRDToolCommand(String rrdToolCommand) {
		if ((m_sRRDToolCommand != null) && (m_sRRDToolCommand.equals(rrdToolCommand)))
			return;
		if (rrdToolCommand == null)
		{
			throw new IllegalArgumentException("RRD tool command must not be null");
		}
		if (isUndoSupported())
			undoableEditHappened(new SNMPStagingUndoableEdit(this, RRD_TOOL_COMMAND_OPTION, m_sRRDToolCommand, rrdToolCommand));
		m_sRRDToolCommand = rrdToolCommand;
		fireModelChangedEvent(RRD_TOOL_COMMAND_OPTION_CHANGED, null);
	}
	
	public String getRRDToolCommand()
	{
		return m_sRRDToolCommand;
	}	
	/**
	 * null is replaced by "2" instead of rejected, and there is no numeric check. The substitution
	 * happens after the equality test, so a null arriving while the field is already "2" still
	 * records an edit from "2" to "2" and fires the event.
	 */
	public void setRRDToolNumDays(String RRDToolNumDays) {
		if ((m_sRRDToolNumDays != null) && (m_sRRDToolNumDays.equals(RRDToolNumDays)))
			return;
		if (RRDToolNumDays == null)
		{
			RRDToolNumDays = RRDTOOL_NUMDAYS_DEFAULT;
		}
		if (isUndoSupported())
			undoableEditHappened(new SNMPStagingUndoableEdit(this, RRD_TOOL_NUMDAYS_OPTION, m_sRRDToolNumDays, RRDToolNumDays));
		m_sRRDToolNumDays = RRDToolNumDays;
		fireModelChangedEvent(RRD_TOOL_NUMDAYS_OPTION_CHANGED, null);
	}
	public String getRRDToolNumDays()
	{
		return m_sRRDToolNumDays;
	}
    /**
     * Has an empty body, so no user-defined templates are produced for any combination of flags.
     */
    public void generateUserDefinedTemplates(WsAppServer wsAppServer, OMRAdapter omr, IFolder folder, boolean batch, boolean stage, boolean aggregation, boolean day, boolean week, boolean month, boolean shift, boolean keymetrics)
    {
    }


    /**
     * The generator writes into the segment it is given, and the method returns that same segment.
     */
    public ICodeSegment getGeneratedCode(ICodeSegment codeSegment)
        throws CodegenException, MdException, RemoteException, BadServerDefinitionException, BadLibraryDefinitionException, ServerException
    {
        // A new generator is built on every call and stored in the inherited _codegen field,
        // replacing any earlier one.
        _codegen = new SNMPTransformationCG(this);
        _codegen.getGeneratedCode(codeSegment);
        return codeSegment;
    }
	

}
