/*
 * Records one option change on a staging transformation model so that a Swing undo manager can
 * roll it back and forward. Each public constructor stores the target model and the option name,
 * then keeps one old/new pair of a single type: String, int, boolean, BaseLibrary or SASLibrary.
 * The other pairs stay at their Java defaults. undo and redo first let AbstractUndoableEdit check
 * and flip its done state, then choose a model setter by comparing the option name and pass it the
 * old or new value. The option name and the constructor used must agree with the type that
 * option's setter takes.
 */
package com.ralnoro.solutions.itms.models.transformation;

import com.ralnoro.etl.models.data.impl.BaseLibrary;
import com.ralnoro.metadata.remote.SASLibrary;

import javax.swing.undo.AbstractUndoableEdit;

/**
 * This class represents an undoable edit of a single option of a staging transformation model.
 * 
 */
public class StagingUndoableEdit extends AbstractUndoableEdit {

    /**
     * AbstractUndoableEdit is Serializable, so a fixed version id keeps serialized edits
     * compatible while the fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The model that both setOldValue and setNewValue write into; the edit keeps a reference to it
     * and does not copy it.
     */
    protected AbstractStagingTransformationModel m_abstractStagingTransformationModel = null;

    /**
     * Compared case-sensitively with equals in setOldValue and setNewValue, so a null name throws
     * NullPointerException on the first undo or redo.
     */
    protected String m_optionName = null;

    /**
     * Never null once set by the String constructor, which stores a null old value as the empty
     * string.
     */
    protected String m_oldStringValue;

    /**
     * Stored exactly as given, so redo can pass null to a setter even though undo cannot.
     */
    protected String m_newStringValue;

    /**
     * Left at 0 unless the int constructor was used; an int-typed option built with another
     * constructor would be reset to 0.
     */
    protected int m_oldIntValue;

    protected int m_newIntValue;

    /**
     * Used by the Let, OnTape and Debug branches; false unless the boolean constructor set it.
     */
    protected boolean m_oldBooleanValue;

    protected boolean m_newBooleanValue;

    /**
     * Used by the RawDataInputLibrary, SpinLibrary and TempWorkLibrary branches; null unless the
     * BaseLibrary constructor set it.
     */
    protected BaseLibrary m_oldBaseLibrary;

    protected BaseLibrary m_newBaseLibrary;

    /**
     * Set only by the SASLibrary constructor.
     */
    protected SASLibrary m_oldSASLibrary;

    protected SASLibrary m_newSASLibrary;

    /**
     * Shared first step of every public constructor, which calls it through this(...) before
     * filling its own value pair.
     */
    private StagingUndoableEdit(AbstractStagingTransformationModel abstractStagingTransformationModel, String optionName) {
        m_abstractStagingTransformationModel = abstractStagingTransformationModel;
        m_optionName = optionName;
    }

    /**
     * For String-valued options such as Delimiter, HostName or Dupmode.
     */
    public StagingUndoableEdit(AbstractStagingTransformationModel abstractStagingTransformationModel, String optionName,
            String oldStringValue, String newStringValue) {
        this(abstractStagingTransformationModel, optionName);
        // Example: an old null and a new "," give undo setDelimiter("") and redo
        // setDelimiter(",").
        m_oldStringValue = oldStringValue == null ? "" : oldStringValue;
        m_newStringValue = newStringValue;
    }

    /**
     * For int-valued options such as Port, AgeLimit, NumberOfProcessors or KEEPVALUE; for example,
     * Port 8080 to 9090 makes undo call setPort(8080).
     */
    public StagingUndoableEdit(AbstractStagingTransformationModel abstractStagingTransformationModel, String optionName,
            int oldIntValue, int newIntValue) {
        this(abstractStagingTransformationModel, optionName);
        m_oldIntValue = oldIntValue;
        m_newIntValue = newIntValue;
    }

    /**
     * For boolean-valued options.
     */
    public StagingUndoableEdit(AbstractStagingTransformationModel abstractStagingTransformationModel, String optionName,
            boolean oldBooleanValue, boolean newBooleanValue) {
        this(abstractStagingTransformationModel, optionName);
        m_oldBooleanValue = oldBooleanValue;
        m_newBooleanValue = newBooleanValue;
    }

    /**
     * For options whose setter takes a BaseLibrary.
     */
    public StagingUndoableEdit(AbstractStagingTransformationModel abstractStagingTransformationModel, String optionName,
            BaseLibrary oldBaseLibrary, BaseLibrary newBaseLibrary) {
        this(abstractStagingTransformationModel, optionName);
        m_oldBaseLibrary = oldBaseLibrary;
        m_newBaseLibrary = newBaseLibrary;
    }

    /**
     * Fills only the SASLibrary pair.
     */
    public StagingUndoableEdit(AbstractStagingTransformationModel abstractStagingTransformationModel, String optionName,
            SASLibrary oldSASLibrary, SASLibrary newSASLibrary) {
        this(abstractStagingTransformationModel, optionName);
        m_oldSASLibrary = oldSASLibrary;
        m_newSASLibrary = newSASLibrary;
    }

    @Override
    public void undo() {
        // Throws CannotUndoException if the edit was already undone or has been killed, so the
        // model is left unchanged in that case.
        super.undo();

        // Runs only after the superclass accepted the undo, so the model and the edit's done state
        // change together.
        setOldValue();
    }

    @Override
    public void redo() {
        // Throws CannotRedoException unless the edit is currently undone and still alive, which
        // blocks a redo without a prior undo.
        super.redo();

        // Writes the new value back after the superclass marked the edit as done again.
        setNewValue();
    }

    /**
     * Walks the names in order and calls the first setter whose name matches; a name that matches
     * no branch changes nothing and raises no error.
     */
    protected void setOldValue() {
        // Each branch reads only the pair that fits its setter's type, so the edit must have been
        // built with the matching constructor.
        if (m_optionName.equals("Let")) {
            m_abstractStagingTransformationModel.setLet(m_oldBooleanValue);
        } else if (m_optionName.equals("FutureData")) {
            // String branches pass values that are never null, because the String constructor
            // replaces a null old value.
            m_abstractStagingTransformationModel.setFutureData(m_oldStringValue);
        } else if (m_optionName.equals("Delimiter")) {
            m_abstractStagingTransformationModel.setDelimiter(m_oldStringValue);
        } else if (m_optionName.equals("PresummarizationDuration")) {
            m_abstractStagingTransformationModel.setPreSummarizationDuration(m_oldIntValue);
        } else if (m_optionName.equals("InputFileParameters")) {
            m_abstractStagingTransformationModel.setInputFileParameters(m_oldStringValue);
        } else if (m_optionName.equals("AgeLimit")) {
            m_abstractStagingTransformationModel.setAgeLimit(m_oldIntValue);
        } else if (m_optionName.equals("UseView")) {
            m_abstractStagingTransformationModel.setUseView(m_oldStringValue);
        } else if (m_optionName.equals("JES")) {
            m_abstractStagingTransformationModel.setJES(m_oldStringValue);
        } else if (m_optionName.equals("SpinLibraryPath")) {
            m_abstractStagingTransformationModel.setSpinLibraryPath(m_oldStringValue);
        } else if (m_optionName.equals("RawDataInputType")) {
            m_abstractStagingTransformationModel.setRawDataInputType(m_oldStringValue);
        } else if (m_optionName.equals("RawDataInputFileDirectory")) {
            m_abstractStagingTransformationModel.setRawDataInputFileDirectory(m_oldStringValue);
        } else if (m_optionName.equals("RawDataInputLibrary")) {
            // Library options restore the BaseLibrary object stored at construction, not a copy.
            m_abstractStagingTransformationModel.setRawDataInputLibrary(m_oldBaseLibrary);
        } else if (m_optionName.equals("SpinLibrary")) {
            m_abstractStagingTransformationModel.setSpinLibrary(m_oldBaseLibrary);
        } else if (m_optionName.equals("ExternalFileName")) {
            m_abstractStagingTransformationModel.setExternalFileName(m_oldStringValue);
        } else if (m_optionName.equals("RCMD")) {
            m_abstractStagingTransformationModel.setRCMD(m_oldStringValue);
        } else if (m_optionName.equals("OnTape")) {
            m_abstractStagingTransformationModel.setOnTape(m_oldBooleanValue);
        } else if (m_optionName.equals("HostName")) {
            m_abstractStagingTransformationModel.setHostName(m_oldStringValue);
        } else if (m_optionName.equals("Port")) {
            m_abstractStagingTransformationModel.setPort(m_oldIntValue);
        } else if (m_optionName.equals("UserID")) {
            m_abstractStagingTransformationModel.setUserID(m_oldStringValue);
        } else if (m_optionName.equals("Password")) {
            m_abstractStagingTransformationModel.setPassword(m_oldStringValue);
        } else if (m_optionName.equals("Debug")) {
            m_abstractStagingTransformationModel.setDebug(m_oldBooleanValue);
        } else if (m_optionName.equals("Machine")) {
            m_abstractStagingTransformationModel.setMachine(m_oldStringValue);
        } else if (m_optionName.equals("SiteName")) {
            m_abstractStagingTransformationModel.setSiteName(m_oldStringValue);
        } else if (m_optionName.equals("NumberOfProcessors")) {
            // The option name NumberOfProcessors maps to setNumberProcessors, and
            // MinimumNumberOfFiles maps to setMinNumFiles, so the names here differ from the
            // setter names.
            m_abstractStagingTransformationModel.setNumberProcessors(m_oldIntValue);
        } else if (m_optionName.equals("MinimumNumberOfFiles")) {
            m_abstractStagingTransformationModel.setMinNumFiles(m_oldIntValue);
        } else if (m_optionName.equals("TempWorkSpace")) {
            m_abstractStagingTransformationModel.setTempWorkSpace(m_oldStringValue);
        } else if (m_optionName.equals("TempWorkLibrary")) {
            m_abstractStagingTransformationModel.setTempWorkLibrary(m_oldBaseLibrary);
        } else if (m_optionName.equals("EnableDuplicateChecking")) {
            // This option takes its value from the String pair, not the boolean pair, so the edit
            // must be built with the String constructor.
            m_abstractStagingTransformationModel.setDuplicateCheckingEnabled(m_oldStringValue);
        } else if (m_optionName.equals("Dupmode")) {
            m_abstractStagingTransformationModel.setDupmode(m_oldStringValue);
        } else if (m_optionName.equals("DUPCHKSOURCE")) {
            m_abstractStagingTransformationModel.setDUPCHKSOURCE(m_oldStringValue);
        } else if (m_optionName.equals("IDVARIABLE")) {
            m_abstractStagingTransformationModel.setIDVARIABLE(m_oldStringValue);
        } else if (m_optionName.equals("TIMESTAMPVARIABLE")) {
            m_abstractStagingTransformationModel.setTIMESTAMPVARIABLE(m_oldStringValue);
        } else if (m_optionName.equals("ENDFILEVARIABLE")) {
            m_abstractStagingTransformationModel.setENDFILEVARIABLE(m_oldStringValue);
        } else if (m_optionName.equals("INTVALUE")) {
            // INTVALUE is stored and restored as a String, while KEEPVALUE below uses the int
            // pair.
            m_abstractStagingTransformationModel.setINTVALUE(m_oldStringValue);
        } else if (m_optionName.equals("KEEPVALUE")) {
            m_abstractStagingTransformationModel.setKEEPVALUE(m_oldIntValue);
        } else if (m_optionName.equals("DUPREPORT")) {
            m_abstractStagingTransformationModel.setDUPREPORT(m_oldStringValue);
        }
    }

    /**
     * Same name-to-setter table as setOldValue, but with the new values; both tables must list the
     * same names with the same setters, or undo and redo stop being inverses.
     */
    protected void setNewValue() {
        if (m_optionName.equals("Let")) {
            // The option name Let reaches setLet with the boolean pair, as in undo.
            m_abstractStagingTransformationModel.setLet(m_newBooleanValue);
        } else if (m_optionName.equals("FutureData")) {
            m_abstractStagingTransformationModel.setFutureData(m_newStringValue);
        } else if (m_optionName.equals("Delimiter")) {
            m_abstractStagingTransformationModel.setDelimiter(m_newStringValue);
        } else if (m_optionName.equals("PresummarizationDuration")) {
            m_abstractStagingTransformationModel.setPreSummarizationDuration(m_newIntValue);
        } else if (m_optionName.equals("InputFileParameters")) {
            m_abstractStagingTransformationModel.setInputFileParameters(m_newStringValue);
        } else if (m_optionName.equals("AgeLimit")) {
            m_abstractStagingTransformationModel.setAgeLimit(m_newIntValue);
        } else if (m_optionName.equals("UseView")) {
            m_abstractStagingTransformationModel.setUseView(m_newStringValue);
        } else if (m_optionName.equals("JES")) {
            m_abstractStagingTransformationModel.setJES(m_newStringValue);
        } else if (m_optionName.equals("SpinLibraryPath")) {
            m_abstractStagingTransformationModel.setSpinLibraryPath(m_newStringValue);
        } else if (m_optionName.equals("RawDataInputType")) {
            m_abstractStagingTransformationModel.setRawDataInputType(m_newStringValue);
        } else if (m_optionName.equals("RawDataInputFileDirectory")) {
            m_abstractStagingTransformationModel.setRawDataInputFileDirectory(m_newStringValue);
        } else if (m_optionName.equals("RawDataInputLibrary")) {
            // May pass a null BaseLibrary if the new library given to the constructor was null.
            m_abstractStagingTransformationModel.setRawDataInputLibrary(m_newBaseLibrary);
        } else if (m_optionName.equals("SpinLibrary")) {
            m_abstractStagingTransformationModel.setSpinLibrary(m_newBaseLibrary);
        } else if (m_optionName.equals("ExternalFileName")) {
            m_abstractStagingTransformationModel.setExternalFileName(m_newStringValue);
        } else if (m_optionName.equals("RCMD")) {
            m_abstractStagingTransformationModel.setRCMD(m_newStringValue);
        } else if (m_optionName.equals("OnTape")) {
            m_abstractStagingTransformationModel.setOnTape(m_newBooleanValue);
        } else if (m_optionName.equals("HostName")) {
            m_abstractStagingTransformationModel.setHostName(m_newStringValue);
        } else if (m_optionName.equals("Port")) {
            m_abstractStagingTransformationModel.setPort(m_newIntValue);
        } else if (m_optionName.equals("UserID")) {
            m_abstractStagingTransformationModel.setUserID(m_newStringValue);
        } else if (m_optionName.equals("Password")) {
            // The new value is passed through as given and may be null, unlike the value undo
            // restores.
            m_abstractStagingTransformationModel.setPassword(m_newStringValue);
        } else if (m_optionName.equals("Debug")) {
            m_abstractStagingTransformationModel.setDebug(m_newBooleanValue);
        } else if (m_optionName.equals("Machine")) {
            m_abstractStagingTransformationModel.setMachine(m_newStringValue);
        } else if (m_optionName.equals("SiteName")) {
            m_abstractStagingTransformationModel.setSiteName(m_newStringValue);
        } else if (m_optionName.equals("NumberOfProcessors")) {
            m_abstractStagingTransformationModel.setNumberProcessors(m_newIntValue);
        } else if (m_optionName.equals("MinimumNumberOfFiles")) {
            m_abstractStagingTransformationModel.setMinNumFiles(m_newIntValue);
        } else if (m_optionName.equals("TempWorkSpace")) {
            m_abstractStagingTransformationModel.setTempWorkSpace(m_newStringValue);
        } else if (m_optionName.equals("TempWorkLibrary")) {
            m_abstractStagingTransformationModel.setTempWorkLibrary(m_newBaseLibrary);
        } else if (m_optionName.equals("EnableDuplicateChecking")) {
            // Same String-typed handling as in setOldValue, so both directions stay consistent.
            m_abstractStagingTransformationModel.setDuplicateCheckingEnabled(m_newStringValue);
        } else if (m_optionName.equals("Dupmode")) {
            m_abstractStagingTransformationModel.setDupmode(m_newStringValue);
        } else if (m_optionName.equals("DUPCHKSOURCE")) {
            m_abstractStagingTransformationModel.setDUPCHKSOURCE(m_newStringValue);
        } else if (m_optionName.equals("IDVARIABLE")) {
            m_abstractStagingTransformationModel.setIDVARIABLE(m_newStringValue);
        } else if (m_optionName.equals("TIMESTAMPVARIABLE")) {
            m_abstractStagingTransformationModel.setTIMESTAMPVARIABLE(m_newStringValue);
        } else if (m_optionName.equals("ENDFILEVARIABLE")) {
            m_abstractStagingTransformationModel.setENDFILEVARIABLE(m_newStringValue);
        } else if (m_optionName.equals("INTVALUE")) {
            m_abstractStagingTransformationModel.setINTVALUE(m_newStringValue);
        } else if (m_optionName.equals("KEEPVALUE")) {
            // KEEPVALUE passes the int pair, so redo gives 0 if the edit was built with another
            // constructor.
            m_abstractStagingTransformationModel.setKEEPVALUE(m_newIntValue);
        } else if (m_optionName.equals("DUPREPORT")) {
            // Last branch; names not listed above are ignored on redo as they are on undo.
            m_abstractStagingTransformationModel.setDUPREPORT(m_newStringValue);
        }
    }
}
