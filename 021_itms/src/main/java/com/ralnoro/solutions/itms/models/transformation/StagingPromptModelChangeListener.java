/*
 * Copies property changes from a staging transformation model into the matching options of its
 * prompt model. modelChanged drops events from any other model object and lets the base listener
 * handle the rest. It then switches the prompt model's change listening off, maps the event type
 * to one option key and writes the model's current value there. Booleans become "Yes"/"No" strings
 * and several int properties are boxed. Listening is switched back on in a finally block, so it is
 * restored on every exit path.
 */
package com.ralnoro.solutions.itms.models.transformation;

import com.ralnoro.etl.models.IObject;
import com.ralnoro.etl.models.impl.ModelEvent;
import com.ralnoro.etl.models.impl.ModelLogger;
import com.ralnoro.etl.models.prompts.IPromptModel;
import com.ralnoro.etl.models.prompts.impl.BaseDataTransformModelListener;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.models.FileLocation;
import com.ralnoro.services.ServiceException;
import com.ralnoro.storage.exception.ServerConnectionException;

import java.rmi.RemoteException;

/**
 * Built around one model object and one prompt model, both handed to the base listener. The option
 * keys written here are the same keys StagingPromptValueChangedListener reads when copying prompt
 * edits back to the model, so a key renamed here must be renamed there too.
 */
public class StagingPromptModelChangeListener extends BaseDataTransformModelListener {

  public StagingPromptModelChangeListener(IObject modelObject, IPromptModel promptModel) {
    super(modelObject, promptModel);
  }

  @Override
  public void modelChanged(ModelEvent ev) {
    // Compared by reference, not equals: an event raised by a different model object, even an
    // equal one, is dropped before the base class or the prompt model sees it.
    if (ev.getModelObject() != getModelObject()) {
      return;
    }

    super.modelChanged(ev);
    // Turned off before any option is written and turned back on in the finally block; without
    // that block, an exception thrown by a getter or by setOptionValue would leave the prompt
    // model no longer listening for later changes.
    getPromptModel().setListeningForChanges(false);
    String type = ev.getType();

    try {
      // The cast expects the listener's model object to be a staging transformation model; any
      // other type throws ClassCastException, which none of the catch clauses handle, though the
      // finally block still restores listening.
      AbstractStagingTransformationModel abstractStagingTransformationModel = (AbstractStagingTransformationModel) getModelObject();

      // Event types are matched exactly, and a type with no branch writes no option. Some event
      // names differ from their option keys: NumberProcessorsChanged writes NumberOfProcessors,
      // and PreSummarizationDuration (no Changed suffix) writes PresummarizationDuration.
      if (type.equals("AbstractStagingTransformation:LetChanged")) {
        // Booleans are stored as the strings "Yes" or "No", the form the value listener compares
        // against when mapping back, so a true Let appears as "Yes" in the prompt.
        m_promptModel.setOptionValue("Let", (abstractStagingTransformationModel.getLet() ? "Yes" : "No"));
      } else if (type.equals("AbstractStagingTransformation:FutureDataChanged")) {
        m_promptModel.setOptionValue("FutureData", abstractStagingTransformationModel.getFutureData());
      } else if (type.equals("AbstractStagingTransformation:DelimiterChanged")) {
        m_promptModel.setOptionValue("Delimiter", abstractStagingTransformationModel.getDelimiter());
      } else if (type.equals("AbstractStagingTransformation:PreSummarizationDuration")) {
        // Boxed as Integer here; the value listener reads it back through toString and
        // Integer.parseInt, so 30 round-trips as "30" and then 30.
        m_promptModel.setOptionValue("PresummarizationDuration", new Integer(abstractStagingTransformationModel.getPreSummarizationDuration()));
      } else if (type.equals("AbstractStagingTransformation:InputFileParametersChanged")) {
        m_promptModel.setOptionValue("InputFileParameters", abstractStagingTransformationModel.getInputFileParameters());
      } else if (type.equals("AbstractStagingTransformation:AgeLimit")) {
        m_promptModel.setOptionValue("AgeLimit", new Integer(abstractStagingTransformationModel.getAgeLimit()));
      } else if (type.equals("AbstractStagingTransformation:UseViewChanged")) {
        m_promptModel.setOptionValue("UseView", abstractStagingTransformationModel.getUseView());
      } else if (type.equals("AbstractStagingTransformation:JESChanged")) {
        m_promptModel.setOptionValue("JES", abstractStagingTransformationModel.getJES());
      } else if (type.equals("AbstractStagingTransformation:SpinLibraryPathChanged")) {
        m_promptModel.setOptionValue("SpinLibraryPath", abstractStagingTransformationModel.getSpinLibraryPath());
      } else if (type.equals("AbstractStagingTransformation:RawDataInputTypeInputTypeChanged")) {
        m_promptModel.setOptionValue("RawDataInputType", abstractStagingTransformationModel.getRawDataInputType());
      } else if (type.equals("AbstractStagingTransformation:RawDataInputFileDirectoryChanged")) {
        // A null directory clears the option; otherwise the directory is wrapped in a FileLocation
        // and the option receives getFileLocation() rather than the raw model value.
        if (abstractStagingTransformationModel.getRawDataInputFileDirectory() == null) {
          m_promptModel.setOptionValue("RawDataInputFileDirectory", null);
        } else {
          FileLocation fileLocation = new FileLocation(abstractStagingTransformationModel.getRawDataInputFileDirectory());

          if (fileLocation != null) {
            m_promptModel.setOptionValue("RawDataInputFileDirectory", fileLocation.getFileLocation());
          } else {
            m_promptModel.setOptionValue("RawDataInputFileDirectory", "");
          }
        }
      } else if (type.equals("AbstractStagingTransformation:RawDataInputLibraryChanged")) {
        m_promptModel.setOptionValue("RawDataInputLibrary", abstractStagingTransformationModel.getRawDataInputLibrary());
      } else if (type.equals("AbstractStagingTransformation:ExternalFileNameChanged")) {
        m_promptModel.setOptionValue("ExternalFileName", abstractStagingTransformationModel.getExternalFileName());
      } else if (type.equals("AbstractStagingTransformation:RCMDChanged")) {
        m_promptModel.setOptionValue("RCMD", abstractStagingTransformationModel.getRCMD());
      } else if (type.equals("AbstractStagingTransformation:OnTapeChanged")) {
        m_promptModel.setOptionValue("OnTape", (abstractStagingTransformationModel.getOnTape() ? "Yes" : "No"));
      } else if (type.equals("AbstractStagingTransformation:HostNameChanged")) {
        m_promptModel.setOptionValue("HostName", abstractStagingTransformationModel.getHostName());
      } else if (type.equals("AbstractStagingTransformation:PortChanged")) {
        m_promptModel.setOptionValue("Port", new Integer(abstractStagingTransformationModel.getPort()));
      } else if (type.equals("AbstractStagingTransformation:UserIDChanged")) {
        m_promptModel.setOptionValue("UserID", abstractStagingTransformationModel.getUserID());
      } else if (type.equals("AbstractStagingTransformation:PasswordChanged")) {
        m_promptModel.setOptionValue("Password", abstractStagingTransformationModel.getPassword());
      } else if (type.equals("AbstractStagingTransformation:DebugChanged")) {
        m_promptModel.setOptionValue("Debug", (abstractStagingTransformationModel.getDebug() ? "Yes" : "No"));
      } else if (type.equals("AbstractStagingTransformation:MachineChanged")) {
        m_promptModel.setOptionValue("Machine", abstractStagingTransformationModel.getMachine());
      } else if (type.equals("AbstractStagingTransformation:SiteNameChanged")) {
        m_promptModel.setOptionValue("SiteName", abstractStagingTransformationModel.getSiteName());
      } else if (type.equals("AbstractStagingTransformation:NumberProcessorsChanged")) {
        m_promptModel.setOptionValue("NumberOfProcessors", abstractStagingTransformationModel.getNumberProcessors());
      } else if (type.equals("AbstractStagingTransformation:MinNumFilesChanged")) {
        m_promptModel.setOptionValue("MinimumNumberOfFiles", abstractStagingTransformationModel.getMinNumFiles());
      } else if (type.equals("AbstractStagingTransformation:TempWorkSpaceChanged")) {
        m_promptModel.setOptionValue("TempWorkSpace", abstractStagingTransformationModel.getTempWorkSpace());
      } else if (type.equals("AbstractStagingTransformation:TempWorkLibraryChanged")) {
        m_promptModel.setOptionValue("TempWorkLibrary", abstractStagingTransformationModel.getTempWorkLibrary());
      } else if (type.equals("AbstractStagingTransformation:EnableDuplicateCheckingChanged")) {
        m_promptModel.setOptionValue("EnableDuplicateChecking", abstractStagingTransformationModel.getDuplicateCheckingEnabled());
      } else if (type.equals("AbstractStagingTransformation:DupmodeChanged")) {
        m_promptModel.setOptionValue("Dupmode", abstractStagingTransformationModel.getDupmode());
      } else if (type.equals("AbstractStagingTransformation:DUPCHKSOURCEChanged")) {
        m_promptModel.setOptionValue("DUPCHKSOURCE", abstractStagingTransformationModel.getDUPCHKSOURCE());
      } else if (type.equals("AbstractStagingTransformation:IDVARIABLEChanged")) {
        m_promptModel.setOptionValue("IDVARIABLE", abstractStagingTransformationModel.getIDVARIABLE());
      } else if (type.equals("AbstractStagingTransformation:TIMESTAMPVARIABLEChanged")) {
        m_promptModel.setOptionValue("TIMESTAMPVARIABLE", abstractStagingTransformationModel.getTIMESTAMPVARIABLE());
      } else if (type.equals("AbstractStagingTransformation:ENDFILEVARIABLEChanged")) {
        m_promptModel.setOptionValue("ENDFILEVARIABLE", abstractStagingTransformationModel.getENDFILEVARIABLE());
      } else if (type.equals("AbstractStagingTransformation:INTVALUEChanged")) {
        m_promptModel.setOptionValue("INTVALUE", abstractStagingTransformationModel.getINTVALUE());
      } else if (type.equals("AbstractStagingTransformation:KEEPVALUEChanged")) {
        m_promptModel.setOptionValue("KEEPVALUE", abstractStagingTransformationModel.getKEEPVALUE());
      } else if (type.equals("AbstractStagingTransformation:DUPREPORTChanged")) {
        m_promptModel.setOptionValue("DUPREPORT", abstractStagingTransformationModel.getDUPREPORT());
      } 
    } catch (RemoteException exc) {
      // Each of the four checked failure types is logged under its class name and swallowed, so a
      // failing getter leaves that option unwritten; unchecked exceptions still propagate once the
      // finally block has run.
      ModelLogger.getDefaultLogger().error("RemoteException", exc);
    } catch (MdException exc) {
      ModelLogger.getDefaultLogger().error("MdException", exc);
    } catch (ServerConnectionException exc) {
      ModelLogger.getDefaultLogger().error("ServerConnectionException", exc);
    } catch (ServiceException exc) {
      ModelLogger.getDefaultLogger().error("ServiceException", exc);
    } finally {
      getPromptModel().setListeningForChanges(true);
    }
  }
}
