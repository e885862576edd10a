/*
 * Holds the options of an SNMP staging transformation and moves them between memory, the metadata
 * repository and code generation. Each option lives in a string field. Its setter skips unchanged
 * values, records an undo edit, stores the value and fires a named change event, and loadFromOMR
 * reuses these setters. saveToOMR writes every field back under "STAGING", but only when the model
 * reports a change. isComplete, getReasonsIncomplete and validateData share one set of rules: the
 * SNMPWALK fields matter only when walking is "Yes", and the access command type picks which
 * command fields are required.
 */
package com.ralnoro.solutions.itms.models.transformation.snmp;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.ServerException;
import com.ralnoro.etl.models.data.BadLibraryDefinitionException;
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

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class SNMPTransformationModel extends AbstractStagingTransformationModel {
  //Resource bundle for model strings
  private static final WAdminResource bundle = WAdminResource.getBundle(SNMPTransformationModel.class);

  /**
   * Fully qualified name of SNMPTransformationType, used as both this model's transformation class
   * and role and returned by getTransformationType.
   */
  private static final String TRANSFORMATION_TYPE = "com.ralnoro.solutions.itms.models.transformation.snmp.SNMPTransformationType";

  /**
   * Event identifiers passed to fireModelChangedEvent by the matching setter, one per option, so
   * listeners can tell which option changed.
   */
  public static final String RSH_HOST_COMMAND_OPTION_CHANGED = "SNMPTransformationModel:RSHHostCommandChanged";
  public static final String USE_SNMPWALK_OPTION_CHANGED = "SNMPTransformationModel:UseSNMPWALKChanged";
  public static final String SNMPWALK_COMMAND_OPTION_CHANGED = "SNMPTransformationModel:SNMPWALKCommandChanged";
  public static final String SNMPWALK_HOSTFILE_OPTION_CHANGED = "SNMPTransformationModel:SNMPWALKHostFileChanged";
  public static final String SNMPWALK_COMMUNITY_OPTION_CHANGED = "SNMPTransformationModel:SNMPWALKCommunityChanged";
  public static final String ACCESS_COMMAND_TYPE_OPTION_CHANGED = "SNMPTransformationModel:AccessCommandTypeChanged";
  public static final String SNMP_COLDUMP_COMMAND_OPTION_CHANGED = "SNMPTransformationModel:SNMPColDumpCommandChanged";
  public static final String RRD_TOOL_COMMAND_OPTION_CHANGED = "SNMPTransformationModel:RRDToolCommandChanged";
  public static final String RRD_TOOL_NUMDAYS_OPTION_CHANGED = "SNMPTransformationModel:RRDToolNumDaysChanged";

  /** Staging option constants */
  public static final String RSH_HOST_COMMAND_OPTION = "RSHHostCommand";
  /**
   * Option keys, used as entries in optionNames, as option names in the repository and as property
   * names in undo edits.
   */
  public static final String USE_SNMPWALK_OPTION = "UseSNMPWALK";
  public static final String SNMPWALK_COMMAND_OPTION = "SNMPWALKCommand";
  public static final String SNMPWALK_HOSTFILE_OPTION = "SNMPWALKHostFile";
  public static final String SNMPWALK_COMMUNITY_OPTION = "SNMPWALKCommunity";
  public static final String ACCESS_COMMAND_TYPE_OPTION = "AccessCommandType";
  public static final String SNMP_COLDUMP_COMMAND_OPTION = "SNMPColDumpCommand";
  public static final String RRD_TOOL_COMMAND_OPTION = "RRDToolCommand";
  public static final String RRD_TOOL_NUMDAYS_OPTION = "RRDToolNumDays";

  /** Default values for some options */
  public static final String SNMPWALK_COMMUNITY = "public";
  /**
   * The two access command types the completeness checks recognise; any other value requires
   * neither the column-dump nor the RRD tool command.
   */
  public static final String ACCESS_COMMAND_NNM = "HPNNM_NetviewCommand";
  public static final String ACCESS_COMMAND_RRD = "RRDToolCommand";
  public static final String RRDTOOL_NUMDAYS = "RRDToolNumDays";
  /**
   * Day count kept as text; setRRDToolNumDays substitutes it for null.
   */
  public static final String RRDTOOL_NUMDAYS_DEFAULT = "2";

  /**
   * Null until set; setRSHHostCommand never stores null, so once set this stays non-null.
   */
  protected String m_sRSHHostCommand = null;
  /**
   * isComplete and the reason lists compare this to exactly "Yes", while useSNMPWALK() treats
   * anything but "No" (any case) as on.
   */
  protected String m_sUseSNMPWALK = "No";
  protected String m_sSNMPWALKCommand = null;
  protected String m_sSNMPWALKHostFile = null;
  protected String m_sSNMPWALKCommunity = SNMPWALK_COMMUNITY;
  /**
   * Starting with the NNM type means a new model stays incomplete until a column-dump command is
   * set.
   */
  protected String m_sAccessCommandType = ACCESS_COMMAND_NNM;
  protected String m_sSNMPColDumpCommand = null;
  protected String m_sRRDToolCommand = null;
  protected String m_sRRDToolNumDays = RRDTOOL_NUMDAYS_DEFAULT;

  /**
   * Creates an SNMP staging transformation model.
   *
   * @param sID Unique identifier for this model.
   * @param parent The parent model to this model in the model hierarchy.
   */
  public SNMPTransformationModel(String sID, IModel parent) {
    super(sID, parent, bundle, "SNMP");
  }

  protected void initializeVariables() {
    super.initializeVariables();
    // Set after the base initialisation, so these values replace whatever the base assigned to
    // class and role.
    m_transformationClass = TRANSFORMATION_TYPE;
    m_transformationRole = TRANSFORMATION_TYPE;
  }

  protected void initialize() {
    // Base staging options first, then the SNMP ones; loadFromOMR and saveToOMR only touch an SNMP
    // option whose name is in this list.
    optionNames.add("Dupmode");
    optionNames.add("FutureData");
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
  }

  /**
   * Returns the string used to identify this model type.
   *
   * @return The name of this model type.
   */
  public static String getTransformationType() {
    return TRANSFORMATION_TYPE;
  }

  /**
   * Get the default model name. This is used as the initial label for this
   * model's tree node.
   * @return The default model name.
   */
  public String getDefaultName() {
    return bundle.getString("Name.txt");
  }

  /**
   * Returns "SNMP" whether or not isMVS is set.
   */
  public String getAdapterPhysicalFolderName(boolean isMVS) {
    if(isMVS) {
      return "SNMP";
    }
    return "SNMP";
  }
  protected URL getPromptTemplateResourceURL() {
    // Resolved relative to this class's package by Class.getResource, which gives null when the
    // resource is absent.
    URL xmlURL = getClass().getResource("res/Staging_Prompt_Template.xml");
    return xmlURL;
  }

public IPromptModel createStagingPromptModel() throws IOException,
			ParserConfigurationException, SAXException,
			FileNotFoundException, ServerConnectionException,
			ServiceException, MdException {
		// Builds a new prompt model around this instance on each call.
		return new SNMPStagingPromptModel(this);
	}

  public void loadFromOMR(OMRAdapter omr) throws MdException, RemoteException {
    // Base options load first; each SNMP option then goes through its setter, so with undo on
    // every loaded value that differs is recorded as an edit and fires its change event.
    super.loadFromOMR(omr);

    // load Extract options
    if (optionNames.contains(RSH_HOST_COMMAND_OPTION)) {
      String sRSHHostCommand = loadStringOptionFromOMR(omr,
          "STAGING", RSH_HOST_COMMAND_OPTION, null);

      // Guard needed because setRSHHostCommand throws on null; with no value loaded the current
      // command is left as it is.
      if (sRSHHostCommand != null) {
        setRSHHostCommand(sRSHHostCommand);
      }
    }

    if (optionNames.contains(USE_SNMPWALK_OPTION)) {
      // "No" is given as the fallback because setUseSNMPWALK rejects null.
      String sUseSNMPWALK = loadStringOptionFromOMR(omr,
          "STAGING", USE_SNMPWALK_OPTION, "No");
      setUseSNMPWALK(sUseSNMPWALK);
    }

    if (optionNames.contains(SNMPWALK_COMMAND_OPTION)) {
      // No guard here: setSNMPWALKCommand accepts null, so a loaded null clears the field.
      String sSNMPWALKCommand = loadStringOptionFromOMR(omr,
          "STAGING", SNMPWALK_COMMAND_OPTION, null);
      setSNMPWALKCommand(sSNMPWALKCommand);
    }

    if (optionNames.contains(SNMPWALK_HOSTFILE_OPTION)) {
      String sSNMPWALKHostFile = loadStringOptionFromOMR(omr,
          "STAGING", SNMPWALK_HOSTFILE_OPTION, null);
      setSNMPWALKHostFile(sSNMPWALKHostFile);
    }

    if (optionNames.contains(SNMPWALK_COMMUNITY_OPTION)) {
      // "public" is given as the fallback because setSNMPWALKCommunity throws on null.
      String sSNMPWALKCommunity = loadStringOptionFromOMR(omr,
          "STAGING", SNMPWALK_COMMUNITY_OPTION, SNMPWALK_COMMUNITY);
      setSNMPWALKCommunity(sSNMPWALKCommunity);
    }

    if (optionNames.contains(ACCESS_COMMAND_TYPE_OPTION)) {
      // NNM is given as the fallback; setAccessCommandType also rejects null.
      String sAccessCommandType = loadStringOptionFromOMR(omr,
          "STAGING", ACCESS_COMMAND_TYPE_OPTION, ACCESS_COMMAND_NNM);
      setAccessCommandType(sAccessCommandType);
    }

    if (optionNames.contains(SNMP_COLDUMP_COMMAND_OPTION)) {
      String sSNMPColDumpCommand = loadStringOptionFromOMR(omr,
          "STAGING", SNMP_COLDUMP_COMMAND_OPTION, null);
      setSNMPColDumpCommand(sSNMPColDumpCommand);
    }

    if (optionNames.contains(RRD_TOOL_COMMAND_OPTION)) {
      String sRRDToolCommand = loadStringOptionFromOMR(omr,
          "STAGING", RRD_TOOL_COMMAND_OPTION, null);
      setRRDToolCommand(sRRDToolCommand);
    }

    if (optionNames.contains(RRD_TOOL_NUMDAYS_OPTION)) {
      String sRRDToolNumDays = loadStringOptionFromOMR(omr,
          "STAGING", RRD_TOOL_NUMDAYS_OPTION, null);

      // The guard keeps the current day count when nothing is loaded; without it the setter would
      // turn null into "2", so a model holding "7" would be reset to "2".
      if (sRRDToolNumDays != null) {
        setRRDToolNumDays(sRRDToolNumDays);
      }
    }
  }

  public void saveToOMR(OMRAdapter omr) throws MdException, RemoteException {
    // When nothing has changed, the whole save is skipped, including the base options.
    if (!isChanged()) {
      return;
    }
    super.saveToOMR(omr);

    // save Extract options
    if (optionNames.contains(RSH_HOST_COMMAND_OPTION)) {
      // Fields are written as they stand, including null for commands never set.
      saveStringOptionToOMR(omr, "STAGING",
          RSH_HOST_COMMAND_OPTION, m_sRSHHostCommand);
    }

    if (optionNames.contains(USE_SNMPWALK_OPTION)) {
      saveStringOptionToOMR(omr, "STAGING",
          USE_SNMPWALK_OPTION, m_sUseSNMPWALK);
    }

    if (optionNames.contains(SNMPWALK_COMMAND_OPTION)) {
      saveStringOptionToOMR(omr, "STAGING",
          SNMPWALK_COMMAND_OPTION, m_sSNMPWALKCommand);
    }

    if (optionNames.contains(SNMPWALK_HOSTFILE_OPTION)) {
      saveStringOptionToOMR(omr, "STAGING",
          SNMPWALK_HOSTFILE_OPTION, m_sSNMPWALKHostFile);
    }

    if (optionNames.contains(SNMPWALK_COMMUNITY_OPTION)) {
      saveStringOptionToOMR(omr, "STAGING",
          SNMPWALK_COMMUNITY_OPTION, m_sSNMPWALKCommunity);
    }

    if (optionNames.contains(ACCESS_COMMAND_TYPE_OPTION)) {
      saveStringOptionToOMR(omr, "STAGING",
          ACCESS_COMMAND_TYPE_OPTION, m_sAccessCommandType);
    }

    if (optionNames.contains(SNMP_COLDUMP_COMMAND_OPTION)) {
      saveStringOptionToOMR(omr, "STAGING",
          SNMP_COLDUMP_COMMAND_OPTION, m_sSNMPColDumpCommand);
    }

    if (optionNames.contains(RRD_TOOL_COMMAND_OPTION)) {
      saveStringOptionToOMR(omr, "STAGING",
          RRD_TOOL_COMMAND_OPTION, m_sRRDToolCommand);
    }

    if (optionNames.contains(RRD_TOOL_NUMDAYS_OPTION)) {
      saveStringOptionToOMR(omr, "STAGING",
          RRD_TOOL_NUMDAYS_OPTION, m_sRRDToolNumDays);
    }
  }

  public boolean isComplete() {
    // Base rules decide first; if they fail, false is returned without looking at the SNMP fields.
    boolean isSuperComplete = super.isComplete();
    if (isSuperComplete == false) {
      return isSuperComplete;
    }
    // Case-sensitive match on "Yes": a flag of "yes" skips these three checks although
    // useSNMPWALK() returns true. Because of trim, whitespace-only values count as empty.
    if (m_sUseSNMPWALK.equals("Yes")) {
      if ((m_sSNMPWALKCommand == null)
          || (m_sSNMPWALKCommand.trim().length() <= 0)) {
        return false;
      }
      if ((m_sSNMPWALKHostFile == null) || (m_sSNMPWALKHostFile.trim().length() <= 0)) {
        return false;
      }
      if ((m_sSNMPWALKCommunity == null) || (m_sSNMPWALKCommunity.trim().length() <= 0)) {
        return false;
      }
    }
    // Only the fields of the chosen access type are required. For example, with type
    // "RRDToolCommand", an empty column-dump command still allows completeness.
    if (m_sAccessCommandType.equals(ACCESS_COMMAND_NNM)) {
      if ((m_sSNMPColDumpCommand == null) || m_sSNMPColDumpCommand.trim().equals("")) {
        return false;
      }
    } else if (m_sAccessCommandType.equals(ACCESS_COMMAND_RRD)) {
      if ((m_sRRDToolCommand == null) || m_sRRDToolCommand.trim().equals("")) {
        return false;
      }
      if ((m_sRRDToolNumDays == null) || m_sRRDToolNumDays.trim().equals("")) {
        return false;
      }
    }

    return true;
  }

  public List getReasonsIncomplete() {
    // Appends to the base list using the same rules as isComplete, so each false branch there has
    // a message here.
    List lReasons = super.getReasonsIncomplete();

    if (m_sUseSNMPWALK.equals("Yes")) {
      if ((m_sSNMPWALKCommand == null)
          || (m_sSNMPWALKCommand.trim().length() <= 0)) {
        lReasons.add(bundle.getString(
            "SNMPTransformationModel.ReasonIncomplete.snmpwalkCommand.txt"));
      }
      if ((m_sSNMPWALKHostFile == null)
          || (m_sSNMPWALKHostFile.trim().length() <= 0)) {
        lReasons.add(bundle.getString(
            "SNMPTransformationModel.ReasonIncomplete.snmpwalkHostFile.txt"));
      }
      if ((m_sSNMPWALKCommunity == null)
          || (m_sSNMPWALKCommunity.trim().length() <= 0)) {
        lReasons.add(bundle.getString(
            "SNMPTransformationModel.ReasonIncomplete.snmpwalkCommunity.txt"));
      }
    }
    if (m_sAccessCommandType.equals(ACCESS_COMMAND_NNM)) {
      if ((m_sSNMPColDumpCommand == null)
          || m_sSNMPColDumpCommand.trim().equals("")) {
        lReasons.add(bundle.getString(
            "SNMPTransformationModel.ReasonIncomplete.snmpColDumpCommand.txt"));
      }
    } else if (m_sAccessCommandType.equals(ACCESS_COMMAND_RRD)) {
      if ((m_sRRDToolCommand == null)
          || m_sRRDToolCommand.trim().equals("")) {
        lReasons.add(bundle.getString(
            "SNMPTransformationModel.ReasonIncomplete.RRDToolCommand.txt"));
      }
      if ((m_sRRDToolNumDays == null)
          || m_sRRDToolNumDays.trim().equals("")) {
        lReasons.add(bundle.getString(
            "SNMPTransformationModel.ReasonIncomplete.RRDToolNumDays.txt"));
      }
    }

    return lReasons;
  }

  public List validateData() {
    // Adds the same checks and messages as getReasonsIncomplete to the base validation list.
    List lReasons = super.validateData();

    if (m_sUseSNMPWALK.equals("Yes")) {
      if ((m_sSNMPWALKCommand == null)
          || (m_sSNMPWALKCommand.trim().length() <= 0)) {
        lReasons.add(bundle.getString(
            "SNMPTransformationModel.ReasonIncomplete.snmpwalkCommand.txt"));
      }
      if ((m_sSNMPWALKHostFile == null)
          || (m_sSNMPWALKHostFile.trim().length() <= 0)) {
        lReasons.add(bundle.getString(
            "SNMPTransformationModel.ReasonIncomplete.snmpwalkHostFile.txt"));
      }
      if ((m_sSNMPWALKCommunity == null)
          || (m_sSNMPWALKCommunity.trim().length() <= 0)) {
        lReasons.add(bundle.getString(
            "SNMPTransformationModel.ReasonIncomplete.snmpwalkCommunity.txt"));
      }
    }
    if (m_sAccessCommandType.equals(ACCESS_COMMAND_NNM)) {
      if ((m_sSNMPColDumpCommand == null)
          || m_sSNMPColDumpCommand.trim().equals("")) {
        lReasons.add(bundle.getString(
            "SNMPTransformationModel.ReasonIncomplete.snmpColDumpCommand.txt"));
      }
    } else if (m_sAccessCommandType.equals(ACCESS_COMMAND_RRD)) {
      if ((m_sRRDToolCommand == null)
          || m_sRRDToolCommand.trim().equals("")) {
        lReasons.add(bundle.getString(
            "SNMPTransformationModel.ReasonIncomplete.RRDToolCommand.txt"));
      }
      if ((m_sRRDToolNumDays == null)
          || m_sRRDToolNumDays.trim().equals("")) {
        lReasons.add(bundle.getString(
            "SNMPTransformationModel.ReasonIncomplete.RRDToolNumDays.txt"));
      }
    }

    return lReasons;
  }


  /** Pull staging options */
  public void setRSHHostCommand(String rshHostCommand) {
    // The same value returns early with no edit or event. The null check comes after, so null is
    // rejected whether or not a command is already set.
    if ((m_sRSHHostCommand != null)
        && m_sRSHHostCommand.equals(rshHostCommand)) {
      return;
    }

    if (rshHostCommand == null) {
      throw new IllegalArgumentException("RSHHostCommand must not be null");
    }

    if (isUndoSupported()) {
      // The edit captures the old value before the field is overwritten, which is what lets undo
      // restore it.
      undoableEditHappened(new SNMPStagingUndoableEdit(this,
          RSH_HOST_COMMAND_OPTION, m_sRSHHostCommand, rshHostCommand));
    }
    m_sRSHHostCommand = rshHostCommand;
    // Fired after the assignment so listeners reading the getter see the new value; the event
    // carries no payload.
    fireModelChangedEvent(RSH_HOST_COMMAND_OPTION_CHANGED, null);
  }

  public String getRSHHostCommand() {
    return m_sRSHHostCommand;
  }

  /**
   * Same order as setRSHHostCommand: passing the current non-null value returns quietly, and
   * passing null always throws.
   */
  public void setUseSNMPWALK(String useSNMPWALK) {
    if ((m_sUseSNMPWALK != null) && m_sUseSNMPWALK.equals(useSNMPWALK)) {
      return;
    }

    if (useSNMPWALK == null) {
      throw new IllegalArgumentException("UseSNMPWALK must not be null");
    }

    if (isUndoSupported()) {
      undoableEditHappened(new SNMPStagingUndoableEdit(this,
          USE_SNMPWALK_OPTION, m_sUseSNMPWALK, useSNMPWALK));
    }
    m_sUseSNMPWALK = useSNMPWALK;
    fireModelChangedEvent(USE_SNMPWALK_OPTION_CHANGED, null);
  }

  public String getUseSNMPWALK() {
    return m_sUseSNMPWALK;
  }

  public boolean useSNMPWALK() {
    // Case-insensitive: "no" or "NO" mean off, and any other text, including "", means on.
    if (m_sUseSNMPWALK.equalsIgnoreCase("No")) {
      return false;
    }
    return true;
  }

  public void setSNMPWALKCommand(String SNMPWALKCommand) {
    if ((m_sSNMPWALKCommand != null)
        && m_sSNMPWALKCommand.equals(SNMPWALKCommand)) {
      return;
    }

    // Unlike the RSH, walk-flag and community setters, this one accepts null, so the command can
    // be cleared.
    if (isUndoSupported()) {
      undoableEditHappened(new SNMPStagingUndoableEdit(this,
          SNMPWALK_COMMAND_OPTION, m_sSNMPWALKCommand, SNMPWALKCommand));
    }
    m_sSNMPWALKCommand = SNMPWALKCommand;
    fireModelChangedEvent(SNMPWALK_COMMAND_OPTION_CHANGED, null);
  }

  public String getSNMPWALKCommand() {
    return m_sSNMPWALKCommand;
  }

  /**
   * Accepts null, which the completeness checks treat as missing only while walking is "Yes".
   */
  public void setSNMPWALKHostFile(String SNMPWALKHostFile) {
    if ((m_sSNMPWALKHostFile != null)
        && m_sSNMPWALKHostFile.equals(SNMPWALKHostFile)) {
      return;
    }

    if (isUndoSupported()) {
      undoableEditHappened(new SNMPStagingUndoableEdit(this,
          SNMPWALK_HOSTFILE_OPTION, m_sSNMPWALKHostFile, SNMPWALKHostFile));
    }
    m_sSNMPWALKHostFile = SNMPWALKHostFile;
    fireModelChangedEvent(SNMPWALK_HOSTFILE_OPTION_CHANGED, null);
  }

  public String getSNMPWALKHostFile() {
    return m_sSNMPWALKHostFile;
  }

  public void setSNMPWALKCommunity(String SNMPWALKCommunity) {
    if ((m_sSNMPWALKCommunity != null)
        && m_sSNMPWALKCommunity.equals(SNMPWALKCommunity)) {
      return;
    }

    // The community must be non-null, so clearing it means setting an empty or blank string, which
    // the checks then report.
    if (SNMPWALKCommunity == null) {
      throw new IllegalArgumentException(
          "SNMPWALKCommunity must not be null");
    }

    if (isUndoSupported()) {
      undoableEditHappened(new SNMPStagingUndoableEdit(this,
          SNMPWALK_COMMUNITY_OPTION, m_sSNMPWALKCommunity,
          SNMPWALKCommunity));
    }
    m_sSNMPWALKCommunity = SNMPWALKCommunity;
    fireModelChangedEvent(SNMPWALK_COMMUNITY_OPTION_CHANGED, null);
  }

  public String getSNMPWALKCommunity() {
    return m_sSNMPWALKCommunity;
  }

  /**
   * Changing the type changes which commands isComplete requires; fields of the other type are
   * kept and still saved.
   */
  public void setAccessCommandType(String accessCommandType) {
    if ((m_sAccessCommandType != null)
        && m_sAccessCommandType.equals(accessCommandType)) {
      return;
    }

    if (accessCommandType == null) {
      throw new IllegalArgumentException(
          "Access command type must not be null");
    }

    if (isUndoSupported()) {
      undoableEditHappened(new SNMPStagingUndoableEdit(this,
          ACCESS_COMMAND_TYPE_OPTION, m_sAccessCommandType,
          accessCommandType));
    }
    m_sAccessCommandType = accessCommandType;
    fireModelChangedEvent(ACCESS_COMMAND_TYPE_OPTION_CHANGED, null);
  }

  public String getAccessCommandType() {
    return m_sAccessCommandType;
  }

  public void setSNMPColDumpCommand(String snmpColDumpCommand) {
    if ((m_sSNMPColDumpCommand != null)
        && m_sSNMPColDumpCommand.equals(snmpColDumpCommand)) {
      return;
    }

    if (isUndoSupported()) {
      undoableEditHappened(new SNMPStagingUndoableEdit(this,
          SNMP_COLDUMP_COMMAND_OPTION, m_sSNMPColDumpCommand,
          snmpColDumpCommand));
    }
    m_sSNMPColDumpCommand = snmpColDumpCommand;
    fireModelChangedEvent(SNMP_COLDUMP_COMMAND_OPTION_CHANGED, null);
  }

  public String getSNMPColDumpCommand() {
    return m_sSNMPColDumpCommand;
  }

  /**
   * Accepts null; under the RRD access type a null or blank command makes the model incomplete.
   */
  public void setRRDToolCommand(String rrdToolCommand) {
    if ((m_sRRDToolCommand != null)
        && m_sRRDToolCommand.equals(rrdToolCommand)) {
      return;
    }

    if (isUndoSupported()) {
      undoableEditHappened(new SNMPStagingUndoableEdit(this,
          RRD_TOOL_COMMAND_OPTION, m_sRRDToolCommand,
          rrdToolCommand));
    }
    m_sRRDToolCommand = rrdToolCommand;
    fireModelChangedEvent(RRD_TOOL_COMMAND_OPTION_CHANGED, null);
  }

  public String getRRDToolCommand() {
    return m_sRRDToolCommand;
  }

  public void setRRDToolNumDays(String RRDToolNumDays) {
    if ((m_sRRDToolNumDays != null)
        && m_sRRDToolNumDays.equals(RRDToolNumDays)) {
      return;
    }

    // Null is mapped to the default rather than rejected, e.g. current "5" and null gives "2" with
    // an undo edit from "5" to "2".
    if (RRDToolNumDays == null) {
      RRDToolNumDays = RRDTOOL_NUMDAYS_DEFAULT ;
    }

    if (isUndoSupported()) {
      undoableEditHappened(new SNMPStagingUndoableEdit(this,
          RRD_TOOL_NUMDAYS_OPTION, m_sRRDToolNumDays,
          RRDToolNumDays));
    }
    m_sRRDToolNumDays = RRDToolNumDays;
    fireModelChangedEvent(RRD_TOOL_NUMDAYS_OPTION_CHANGED, null);
  }

  public String getRRDToolNumDays() {
    return m_sRRDToolNumDays;
  }

  public ICodeSegment getGeneratedCode(ICodeSegment codeSegment)
      throws CodegenException, MdException, RemoteException,
             BadServerDefinitionException, BadLibraryDefinitionException,
             ServerException {
    // A new generator is created on each call and kept in the inherited _codegen field; it writes
    // into the caller's segment, and that same object is returned.
    _codegen = new SNMPTransformationCG(this);
    _codegen.getGeneratedCode(codeSegment);
    return codeSegment;
  }

}
