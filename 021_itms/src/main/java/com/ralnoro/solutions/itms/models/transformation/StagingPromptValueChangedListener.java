/*
 * Copies edits made in the prompts back into the staging transformation model, the reverse of
 * StagingPromptModelChangeListener. promptValueChanged does nothing while the listener is not
 * listening. Otherwise it opens a compound undoable on the owner's model, runs the base handler,
 * reads the edited option's current value from the prompt model by name, converts it and calls the
 * matching setter. The undoable is closed in a finally block, so the base handler's work and the
 * setter call form one undo step.
 */
package com.ralnoro.solutions.itms.models.transformation;

import com.ralnoro.etl.models.data.impl.BaseLibrary;
import com.ralnoro.etl.models.prompts.IPromptModel;
import com.ralnoro.etl.models.prompts.impl.BaseDataTransformValueChangedListener;
import com.ralnoro.prompts.PromptValueChangeEventInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;

public class StagingPromptValueChangedListener extends BaseDataTransformValueChangedListener {

  /**
   * Creates a new prompt value change listener for the transformation model.
   * @param transformModel
   * @param promptModel
   */
  public StagingPromptValueChangedListener(AbstractStagingTransformationModel transformModel, IPromptModel promptModel) {
    super(transformModel, promptModel);
  }

  @Override
  public void promptValueChanged(PromptValueChangeEventInterface event) {
    // The check comes before startCompoundUndoable, so ignored events never open an undo group.
    if (!isListeningForChanges()) {
      return;
    }

    getOwner().getModel().startCompoundUndoable();

    try {
      super.promptValueChanged(event);
      PromptDefinitionInterface def = event.getPromptDefinition();
      String optionName = def.getPromptName();
      // The value is read from the prompt model under the prompt's name instead of being taken
      // from the event, so the setter receives whatever the prompt model currently holds for that
      // option.
      Object value = m_model.getOptionValue(def.getPromptName());
      AbstractStagingTransformationModel abstractStagingTransformationModel = (AbstractStagingTransformationModel) getOwner();

      // Option names must match the keys the model change listener writes; a name with no branch
      // changes nothing beyond the base handler. Yes/No options map only the exact string "Yes" to
      // true, so null (turned into ""), "No" or "yes" all set false.
      if (optionName.equals("Let")) {
        if (value == null) value = "";
        abstractStagingTransformationModel.setLet((value.equals("Yes")) ? true : false);
      } else if (optionName.equals("FutureData")) {
        if (value == null) value = "";
        // A missing text value becomes "" before toString, so the setter never receives null;
        // clearing the FutureData prompt stores an empty string.
        abstractStagingTransformationModel.setFutureData(value.toString());
      } else if (optionName.equals("Delimiter")) {
        if (value == null) value = "";
        abstractStagingTransformationModel.setDelimiter(value.toString());
      } else if (optionName.equals("PresummarizationDuration")) {
        if (value == null) value = "";
        // Parsed from the value's string form, so a boxed Integer 30 becomes "30" and then 30. A
        // value that is not a decimal int makes Integer.parseInt throw NumberFormatException,
        // which leaves this method after the finally block closes the undo group.
        abstractStagingTransformationModel.setPreSummarizationDuration(Integer.parseInt(value.toString()));
      } else if (optionName.equals("InputFileParameters")) {
        if (value == null) value = "";
        abstractStagingTransformationModel.setInputFileParameters(value.toString());
      } else if (optionName.equals("AgeLimit")) {
        if (value == null) value = "";
        abstractStagingTransformationModel.setAgeLimit(Integer.parseInt(value.toString()));
      } else if (optionName.equals("UseView")) {
        if (value == null) value = "";
        abstractStagingTransformationModel.setUseView(value.toString());
      } else if (optionName.equals("JES")) {
        if (value == null) value = "";
        abstractStagingTransformationModel.setJES(value.toString());
      } else if (optionName.equals("SpinLibraryPath")) {
        if (value == null) value = "";
        abstractStagingTransformationModel.setSpinLibraryPath(value.toString());
      } else if (optionName.equals("RawDataInputType")) {
        if (value == null) value = "";
        abstractStagingTransformationModel.setRawDataInputType(value.toString());
      } else if (optionName.equals("RawDataInputFileDirectory")) {
        // Unlike the text options, null is passed through rather than replaced by "", matching the
        // model listener, which clears this option when the model's directory is null.
        if (value == null) {
        	abstractStagingTransformationModel.setRawDataInputFileDirectory(null);
		} else {
        	abstractStagingTransformationModel.setRawDataInputFileDirectory(value.toString());
        }
      } else if (optionName.equals("RawDataInputLibrary")) {
        // Applied only when the value is a BaseLibrary; null or any other type leaves the model's
        // current library unchanged.
        if (value != null && value instanceof BaseLibrary) {
          abstractStagingTransformationModel.setRawDataInputLibrary((BaseLibrary) value);
        } 
      } else if (optionName.equals("ExternalFileName")) {
        if (value == null) value = "";
        abstractStagingTransformationModel.setExternalFileName(value.toString());
      } else if (optionName.equals("RCMD")) {
        if (value == null) value = "";
        abstractStagingTransformationModel.setRCMD(value.toString());
      } else if (optionName.equals("OnTape")) {
        if (value == null) value = "";
        abstractStagingTransformationModel.setOnTape((value.equals("Yes")) ? true : false);
      } else if (optionName.equals("HostName")) {
        if (value == null) value = "";
        abstractStagingTransformationModel.setHostName(value.toString());
      } else if (optionName.equals("Port")) {
        if (value == null) value = "";
        abstractStagingTransformationModel.setPort(Integer.parseInt(value.toString()));
      } else if (optionName.equals("UserID")) {
        if (value == null) value = "";
        abstractStagingTransformationModel.setUserID(value.toString());
      } else if (optionName.equals("Password")) {
        if (value == null) value = "";
        abstractStagingTransformationModel.setPassword(value.toString());
      } else if (optionName.equals("Debug")) {
        if (value == null) value = "";
        abstractStagingTransformationModel.setDebug((value.equals("Yes")) ? true : false);
      } else if (optionName.equals("Machine")) {
        if (value == null) value = "";
        abstractStagingTransformationModel.setMachine(value.toString());
      } else if (optionName.equals("SiteName")) {
        if (value == null) value = "";
        abstractStagingTransformationModel.setSiteName(value.toString());
      } else if (optionName.equals("NumberOfProcessors")) {
        if (value == null) value = "";
        abstractStagingTransformationModel.setNumberProcessors(Integer.parseInt(value.toString()));
      } else if (optionName.equals("MinimumNumberOfFiles")) {
        if (value == null) value = "";
        abstractStagingTransformationModel.setMinNumFiles(Integer.parseInt(value.toString()));
      } else if (optionName.equals("TempWorkSpace")) {
        if (value == null) value = "";
        abstractStagingTransformationModel.setTempWorkSpace(value.toString());
      } else if (optionName.equals("TempWorkLibrary")) {
        if (value != null && value instanceof BaseLibrary) {
          abstractStagingTransformationModel.setTempWorkLibrary((BaseLibrary) value);
        } 
      } else if (optionName.equals("EnableDuplicateChecking")) {
        if (value == null) value = "";
        // Passed on as a string, not mapped through Yes/No like Let, OnTape and Debug.
        abstractStagingTransformationModel.setDuplicateCheckingEnabled(value.toString());
      } else if (optionName.equals("Dupmode")) {
        if (value == null) value = "";
        abstractStagingTransformationModel.setDupmode(value.toString());
      } else if (optionName.equals("DUPCHKSOURCE")) {
        if (value == null) value = "";
        abstractStagingTransformationModel.setDUPCHKSOURCE(value.toString());
      } else if (optionName.equals("IDVARIABLE")) {
          if (value == null) value = "";
          abstractStagingTransformationModel.setIDVARIABLE(value.toString());
      } else if (optionName.equals("TIMESTAMPVARIABLE")) {
          if (value == null) value = "";
          abstractStagingTransformationModel.setTIMESTAMPVARIABLE(value.toString());
      } else if (optionName.equals("ENDFILEVARIABLE")) {
          if (value == null) value = "";
          abstractStagingTransformationModel.setENDFILEVARIABLE(value.toString());
      } else if (optionName.equals("INTVALUE")) {
          if (value == null) value = "";
          abstractStagingTransformationModel.setINTVALUE(value.toString());
      } else if (optionName.equals("KEEPVALUE")) {
          if (value == null) value = "";
          // KEEPVALUE is the only duplicate-checking option parsed as an int; the others in this
          // group are passed as strings.
          abstractStagingTransformationModel.setKEEPVALUE(Integer.parseInt(value.toString()));
      } else if (optionName.equals("DUPREPORT")) {
        if (value == null) value = "";
        abstractStagingTransformationModel.setDUPREPORT(value.toString());
      } 
    } finally {
      // Runs even when the base handler, a parse or a setter throws, keeping start and end calls
      // balanced.
      getOwner().getModel().endCompoundUndoable();
    }
  }  
}
