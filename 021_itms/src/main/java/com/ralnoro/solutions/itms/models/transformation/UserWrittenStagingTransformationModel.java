/*
 * Holds the settings of a user-written staging transformation as string options, loads them from
 * and saves them to metadata under the "STAGING" group, reports whether the transformation is
 * complete, and hands code generation to a separate generator. initialize registers option names
 * in optionNames, and the load, save and completeness code below only touches an option whose name
 * is in that list. Each setter compares, records an undo edit, stores and then fires a change
 * event, and UserWrittenStagingUndoableEdit calls the same setters back to undo or redo. The
 * user-written code option starts null, and it is the one option this class requires for
 * completeness.
 */
package com.ralnoro.solutions.itms.models.transformation;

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
import com.ralnoro.storage.exception.ServerConnectionException;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsAppServer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.rmi.RemoteException;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class UserWrittenStagingTransformationModel extends AbstractStagingTransformationModel {
    /**
     * Resource bundle for the display name and the incomplete-reason message; it is also handed to
     * the base constructor.
     */
    private static final WAdminResource bundle = WAdminResource
            .getBundle(UserWrittenStagingTransformationModel.class);

  /**
   * Used as both the transformation class and the role in initializeVariables, and returned by
   * getTransformationType.
   */
  private static final String TRANSFORMATION_TYPE = "com.ralnoro.solutions.itms.models.transformation.UserWrittenStagingTransformationType";
  
    /**
     * Adapter key passed to the base constructor.
     */
    public static final  String ADAPTER_KEY = "UserWritten";
    
    /**
     * Event identifiers passed to fireModelChangedEvent by the matching setter, after that setter
     * has updated its field.
     */
    public static final String RAWDATA_OPTION_CHANGED        = "UserWrittenStagingTransformationModel:RawDataChanged";
    public static final String UWCODE_OPTION_CHANGED = "UserWrittenStagingTransformationModel:UWCodeChanged";
    public static final String TARGETS_OPTION_CHANGED = "UserWrittenStagingTransformationModel:TARGETSChanged";
    public static final String SOURCE_OPTION_CHANGED = "UserWrittenStagingTransformationModel:SOURCEChanged";
    public static final String TARGET_OPTIONS_OPTION_CHANGED = "UserWrittenStagingTransformationModel:TARGETOPTIONSChanged";
    public static final String TABINFO_OPTION_CHANGED = "UserWrittenStagingTransformationModel:TABINFOChanged";
    public static final String ATTRIB_OPTION_CHANGED = "UserWrittenStagingTransformationModel:ATTRIBChanged";
    public static final String COMPUTED_OPTION_CHANGED = "UserWrittenStagingTransformationModel:COMPUTEDChanged";
    public static final String COLLIST_OPTION_CHANGED = "UserWrittenStagingTransformationModel:COLLISTChanged";
    public static final String MISSING_OPTION_CHANGED = "UserWrittenStagingTransformationModel:MISSINGChanged";
    

    /**
     * Option names serve three purposes: they are the metadata option keys in loadFromOMR and
     * saveToOMR, the entries registered in optionNames, and the option name stored in each undo
     * edit so that the edit can find its setter.
     */
    public static final String RAWDATA_OPTION         = "RawData";
    public static final String UWCODE_OPTION         = "UWCode";
    public static final String TARGETS_OPTION         = "TARGETS";
    public static final String SOURCE_OPTION         = "SOURCE";
    public static final String TARGET_OPTIONS_OPTION         = "TARGET_OPTIONS";
    public static final String TABINFO_OPTION         = "TABINFO";
    public static final String ATTRIB_OPTION = "ATTRIB";
    public static final String COMPUTED_OPTION = "COMPUTED";
    public static final String COLLIST_OPTION = "COLLIST";
    public static final String MISSING_OPTION = "MISSING";
    
    /**
     * Defaults applied in initialize to the inherited duplicate-check source and keep value.
     */
    public static final String DUPSOURCE_DEFAULT = "USR";
    public static final int USR_KEEPVALUE_DEFAULT = 9;
    
    /**
     * Current option values with their starting defaults; the setters in this class never store
     * null into them.
     */
    protected String m_rawData = "";    
    /**
     * Starts null and stays null until setUWCode is called; isComplete treats a null code and a
     * blank code alike as missing.
     */
    protected String m_UWCode =   null;
    protected String m_TARGETS = "Yes";
    protected String m_SOURCE = "Yes";
    protected String m_TARGET_OPTIONS = "Yes";
    protected String m_TABINFO = "No";
    protected String m_ATTRIB = "Yes";
    protected String m_COMPUTED = "Yes";
    protected String m_COLLIST="Yes";
    protected String m_MISSING="Yes";

    public UserWrittenStagingTransformationModel(String sID, IModel model) {
        super(sID, model, bundle, ADAPTER_KEY);
        // Runs after the base constructor, so it overrides whatever value the base left in the
        // inherited flag and sets duplicate checking to "No" for this transformation.
        m_sEnableDuplicateChecking = "No";
    }

    protected void initializeVariables() {
        // Fills the display name from the bundle and uses the same type string for both class and
        // role.
        m_displayType             = bundle.getString( "UserWrittenStagingTransformationType.Name.txt" );
        m_transformationClass     = TRANSFORMATION_TYPE;
        m_transformationRole      = TRANSFORMATION_TYPE;
    }

    protected void initialize() {
        // The names registered below decide which options loadFromOMR, saveToOMR, isComplete and
        // getReasonsIncomplete handle; removing UWCode, for example, drops the code requirement
        // from isComplete.
        m_sDUPCHKSOURCE = DUPSOURCE_DEFAULT ;
        m_iKEEPVALUE = USR_KEEPVALUE_DEFAULT ;
        // FutureData and the duplicate-checking names are added as literals; the load and save
        // code in this class does not refer to them by name.
        optionNames.add ("FutureData");
        optionNames.add (RAWDATA_OPTION);
        optionNames.add (UWCODE_OPTION);
        optionNames.add (TARGETS_OPTION);
        optionNames.add (SOURCE_OPTION);
        optionNames.add (TARGET_OPTIONS_OPTION);
        optionNames.add (TABINFO_OPTION);
        optionNames.add (ATTRIB_OPTION);
        optionNames.add (COMPUTED_OPTION);
        optionNames.add (COLLIST_OPTION);
        optionNames.add (MISSING_OPTION);
        optionNames.add ("EnableDuplicateChecking");
        optionNames.add ("Dupmode");
        optionNames.add ("DUPCHKSOURCE");
        optionNames.add ("IDVARIABLE");
        optionNames.add ("TIMESTAMPVARIABLE");
        optionNames.add ("ENDFILEVARIABLE");
        optionNames.add ("INTVALUE");
        optionNames.add ("KEEPVALUE");
        optionNames.add ("DUPREPORT");
    }

    @Override
    public String getAdapterName() {
        // Returns the same bundle text that initializeVariables uses for the display name.
        return bundle.getString( "UserWrittenStagingTransformationType.Name.txt" );
    }

    @Override
    public String getAdapterPhysicalFolderName(boolean isMVS) {
        // Returns the same folder name whatever the value of isMVS.
        return "SNMP";
    }

    @Override
    public IPromptModel createStagingPromptModel()
            throws IOException, ParserConfigurationException, SAXException, FileNotFoundException, ServerConnectionException, ServiceException, MdException {
        // Each call builds a new prompt model bound to this model.
        return new UserWrittenStagingPromptModel(this);
    }

    public static  String getTransformationType() {
        return TRANSFORMATION_TYPE;
    }

    // No templates are generated for user written staging
    @Override
    public void generateUserDefinedTemplates(WsAppServer wsAppServer, OMRAdapter omr, IFolder folder, boolean batch, boolean stage, boolean aggregation, boolean day,
            boolean week, boolean month, boolean shift, boolean keymetrics) {
   }

    public ICodeSegment getGeneratedCode(ICodeSegment codeSegment) throws CodegenException,
            MdException,
            RemoteException,
            BadServerDefinitionException,
            BadLibraryDefinitionException,
            ServerException {
        // Every call builds a new generator around this model and keeps it in the inherited
        // _codegen field. The generator writes into the caller's segment, and the method returns
        // that same segment rather than a new one.
        _codegen = new UserWrittenStagingTransformationCG(this);
        _codegen.getGeneratedCode(codeSegment);
        return codeSegment;
    }

    public void loadFromOMR(OMRAdapter omr) throws MdException, RemoteException {
        // The base options load first. Then each option registered in optionNames is read from the
        // "STAGING" group and passed through its setter, so an unchanged value is skipped and a
        // changed value fires its event exactly as a user edit would.
        super.loadFromOMR(omr);
        if (optionNames.contains(RAWDATA_OPTION)) {
            // An empty string, not null, is passed as the fallback here and for the options below,
            // because these setters throw on null.
            String value = loadStringOptionFromOMR(omr, "STAGING", RAWDATA_OPTION, "");
                setRawData(value);
        }
        if (optionNames.contains(UWCODE_OPTION)) {
            // The fallback here is null. A null result leaves the current code untouched, because
            // setUWCode would throw on null.
            String value = loadStringOptionFromOMR(omr, "STAGING", UWCODE_OPTION, null);
            if (value != null){
                setUWCode(value);
            }
        }
        if (optionNames.contains(TARGETS_OPTION)) {
            String value = loadStringOptionFromOMR(omr, "STAGING", TARGETS_OPTION, "");
                setTARGETS(value);
        }
        if (optionNames.contains(SOURCE_OPTION)) {
            String value = loadStringOptionFromOMR(omr, "STAGING", SOURCE_OPTION, "");
                setSOURCE(value);
        }
        if (optionNames.contains(TARGET_OPTIONS_OPTION)) {
            String value = loadStringOptionFromOMR(omr, "STAGING", TARGET_OPTIONS_OPTION, "");
                setTARGET_OPTIONS(value);
        }
        if (optionNames.contains(TABINFO_OPTION)) {
            String value = loadStringOptionFromOMR(omr, "STAGING", TABINFO_OPTION, "");
                setTABINFO(value);
        }
        if (optionNames.contains(ATTRIB_OPTION)) {
            String value = loadStringOptionFromOMR(omr, "STAGING", ATTRIB_OPTION, "");
                setATTRIB(value);
        }
        if (optionNames.contains(COMPUTED_OPTION)) {
            String value = loadStringOptionFromOMR(omr, "STAGING", COMPUTED_OPTION, "");
                setCOMPUTED(value);
        }
        if (optionNames.contains(COLLIST_OPTION)) {
            String value = loadStringOptionFromOMR(omr, "STAGING", COLLIST_OPTION, "");
                setCOLLIST(value);
        }
        if (optionNames.contains(MISSING_OPTION)) {
            String value = loadStringOptionFromOMR(omr, "STAGING", MISSING_OPTION, "");
                setMISSING(value);
        }
    }

    public void saveToOMR(OMRAdapter omr) throws MdException, RemoteException {
        // Writes nothing when the model is unchanged; this early return also skips the base save.
        if (!isChanged())
            return;
        super.saveToOMR(omr);
        
        if (optionNames.contains(RAWDATA_OPTION)) {
            saveStringOptionToOMR(omr, "STAGING", RAWDATA_OPTION, m_rawData);
        }
        // A code that is still null, because it was never set, is not written.
        if ((optionNames.contains(UWCODE_OPTION)) && (m_UWCode != null)) {
            saveStringOptionToOMR(omr, "STAGING", UWCODE_OPTION, m_UWCode);
        }
        if (optionNames.contains(TARGETS_OPTION)) {
            saveStringOptionToOMR(omr, "STAGING", TARGETS_OPTION, m_TARGETS);
        }
        if (optionNames.contains(SOURCE_OPTION)) {
            saveStringOptionToOMR(omr, "STAGING", SOURCE_OPTION, m_SOURCE);
        }
        if (optionNames.contains(TARGET_OPTIONS_OPTION)) {
            saveStringOptionToOMR(omr, "STAGING", TARGET_OPTIONS_OPTION, m_TARGET_OPTIONS);
        }
        if (optionNames.contains(TABINFO_OPTION)) {
            saveStringOptionToOMR(omr, "STAGING", TABINFO_OPTION, m_TABINFO);
        }
        if (optionNames.contains(ATTRIB_OPTION)) {
            saveStringOptionToOMR(omr, "STAGING", ATTRIB_OPTION, m_ATTRIB);
        }
        if (optionNames.contains(COMPUTED_OPTION)) {
            saveStringOptionToOMR(omr, "STAGING", COMPUTED_OPTION, m_COMPUTED);
        }
        if (optionNames.contains(COLLIST_OPTION)) {
            saveStringOptionToOMR(omr, "STAGING", COLLIST_OPTION, m_COLLIST);
        }
        if (optionNames.contains(MISSING_OPTION)) {
            saveStringOptionToOMR(omr, "STAGING", MISSING_OPTION, m_MISSING);
        }
    }

    public boolean isComplete() {
        // The base checks run first, and a failure there is returned as is. After that, the code
        // must be non-null and non-blank whenever its option is registered; for example, a code of
        // "   " trims to length 0 and makes the transformation incomplete.
        boolean isComplete = super.isComplete();
        if (!isComplete)
            return isComplete;
        
        if(optionNames.contains(UWCODE_OPTION)){
            if(m_UWCode == null || m_UWCode.trim().length() <= 0)
                return false;
        }
        return true;
    }

    public List getReasonsIncomplete() {
        // Applies the same code test as isComplete, so the reason list and the completeness flag
        // agree. The message is appended to the list returned by the base method.
        List lReasons = super.getReasonsIncomplete();
        
        if(optionNames.contains(UWCODE_OPTION)){
            if(m_UWCode == null || m_UWCode.trim().length() <= 0)
                lReasons.add(bundle.getString( "UserWrittenStagingTransformationModel.ReasonIncomplete.UWCodeFile.txt" ));
        }
        return lReasons;
    }
    
    public void setRawData(String rawData) {
        // This pattern is shared by every option setter below. An equal value returns early with
        // no undo edit and no event, and null is rejected after that. The undo edit is built from
        // the old and new values before the field is overwritten, and the event fires last so
        // listeners read the new value. For example, setRawData("x") while the value is "" records
        // ("RawData", "", "x"), stores "x" and fires RAWDATA_OPTION_CHANGED.
        if (m_rawData.equals(rawData) )
            return;
        if (rawData == null)
            throw new IllegalArgumentException("RawData must not be null");
        if (isUndoSupported())
            undoableEditHappened(new UserWrittenStagingUndoableEdit(this, RAWDATA_OPTION,
                    m_rawData, rawData));
        m_rawData = rawData;
        fireModelChangedEvent(RAWDATA_OPTION_CHANGED, null);
    }

    public String getRawData() {
        return m_rawData;
    }
    
    public void setUWCode(String uwCode) {
        // The equality test is guarded because m_UWCode starts null. As a result, the first call
        // always records an undo edit whose old value is null.
        if (m_UWCode != null && m_UWCode.equals(uwCode) )
            return;
        if (uwCode == null)
            throw new IllegalArgumentException("UWCode must not be null");
        if (isUndoSupported())
            undoableEditHappened(new UserWrittenStagingUndoableEdit(this, UWCODE_OPTION,
                    m_UWCode, uwCode));
        m_UWCode = uwCode;
        fireModelChangedEvent(UWCODE_OPTION_CHANGED, null);
    }

    public String getUWCode() {
        return m_UWCode;
    }

    
    public void setTARGETS(String targets) {
        if (m_TARGETS.equals(targets) )
            return;
        if (targets == null)
            throw new IllegalArgumentException("TARGETS must not be null");
        if (isUndoSupported())
            undoableEditHappened(new UserWrittenStagingUndoableEdit(this, TARGETS_OPTION,
                    m_TARGETS, targets));
        m_TARGETS = targets;
        fireModelChangedEvent(TARGETS_OPTION_CHANGED, null);
    }

    public String getTARGETS() {
        return m_TARGETS;
    }
    
    public void setSOURCE(String source) {
        if (m_SOURCE.equals(source) )
            return;
        if (source == null)
            throw new IllegalArgumentException("SOURCE must not be null");
        if (isUndoSupported())
            undoableEditHappened(new UserWrittenStagingUndoableEdit(this, SOURCE_OPTION,
                    m_SOURCE, source));
        m_SOURCE = source;
        fireModelChangedEvent(SOURCE_OPTION_CHANGED, null);
    }

    public String getSOURCE() {
        return m_SOURCE;
    }


  public void setTARGET_OPTIONS(String targetOptions) {
    if (m_TARGET_OPTIONS.equals(targetOptions) )
          return;
      if (targetOptions == null)
          throw new IllegalArgumentException("TARGETOPTIONSS must not be null");
      if (isUndoSupported())
          undoableEditHappened(new UserWrittenStagingUndoableEdit(this, TARGET_OPTIONS_OPTION,
                  m_TARGET_OPTIONS, targetOptions));
      m_TARGET_OPTIONS = targetOptions;
      fireModelChangedEvent(TARGET_OPTIONS_OPTION_CHANGED, null);
  }

  public String getTARGET_OPTIONS() {
        return m_TARGET_OPTIONS;
  }

  public void setTABINFO(String tabinfo) {
        if (m_TABINFO.equals(tabinfo) )
              return;
          if (tabinfo == null)
              throw new IllegalArgumentException("TABINFO must not be null");
          if (isUndoSupported())
              undoableEditHappened(new UserWrittenStagingUndoableEdit(this, TABINFO_OPTION,
                      m_TABINFO, tabinfo));
          m_TABINFO = tabinfo;
          fireModelChangedEvent(TABINFO_OPTION_CHANGED, null);
  }
  
  public String getTABINFO() {
    return m_TABINFO;
}

  public void setATTRIB(String attrib) {
    if (m_ATTRIB.equals(attrib) )
          return;
      if (attrib == null)
          throw new IllegalArgumentException("ATTRIB must not be null");
      if (isUndoSupported())
          undoableEditHappened(new UserWrittenStagingUndoableEdit(this, ATTRIB_OPTION,
                  m_ATTRIB, attrib));
      m_ATTRIB = attrib;
      fireModelChangedEvent(ATTRIB_OPTION_CHANGED, null);
  }

  public String getATTRIB() {
    return m_ATTRIB;
  }
  
  
  public void setCOMPUTED(String computed) {
    if (m_COMPUTED.equals(computed) )
          return;
      if (computed == null)
          throw new IllegalArgumentException("COMPUTED must not be null");
      if (isUndoSupported())
          undoableEditHappened(new UserWrittenStagingUndoableEdit(this, COMPUTED_OPTION,
                  m_COMPUTED, computed));
      m_COMPUTED = computed;
      fireModelChangedEvent(COMPUTED_OPTION_CHANGED, null);
  }
  
  public String getCOMPUTED() {
    return m_COMPUTED;
  }

  public void setCOLLIST(String collist) {
    if (m_COLLIST.equals(collist) )
          return;
      if (collist == null)
          throw new IllegalArgumentException("COLLIST must not be null");
      if (isUndoSupported())
          undoableEditHappened(new UserWrittenStagingUndoableEdit(this, COLLIST_OPTION,
                  m_COLLIST, collist));
      m_COLLIST = collist;
      fireModelChangedEvent(COLLIST_OPTION_CHANGED, null);
  }
  
  public String getCOLLIST() {
    return m_COLLIST;
  }
  
  public void setMISSING(String targets) {
    if (m_MISSING.equals(targets) )
          return;
    if (targets == null)
        throw new IllegalArgumentException("MISSING must not be null");
    if (isUndoSupported())
        undoableEditHappened(new UserWrittenStagingUndoableEdit(this, MISSING_OPTION,
                m_MISSING, targets));
    m_MISSING = targets;
    fireModelChangedEvent(MISSING_OPTION_CHANGED, null);
  }

  public String getMISSING() {
    return m_MISSING;
  }

  public void setRANGESVALUE(String rangesValue) {
  }

  public void setSYSTEMSVALUE(String systemsValue) {
  }
  
  // Quotes macro special characters unless the value is already wrapped in %str(
  public String getEscapedMacroValue(String string){
      // Percent signs are doubled first, so the percent signs inserted by the later replacements
      // are not doubled again. Parentheses are placed in character classes because replaceAll
      // takes a regular expression. For example, a'b(50%) becomes a%'b%(50%%%). A null argument
      // throws NullPointerException at startsWith.
      if(!string.startsWith("%str(")){
          string = string.replaceAll("%", "%%").replaceAll("'", "%'").replaceAll("\"", "%\"").replaceAll("[(]", "%(").replaceAll("[)]", "%)");
      }
      return string;
  }

}
