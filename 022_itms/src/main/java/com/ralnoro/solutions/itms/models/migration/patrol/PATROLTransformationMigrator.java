package com.ralnoro.solutions.itms.models.migration.patrol;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.models.migration.MigrationUtils;
import com.ralnoro.solutions.itms.models.migration.StagedTableMigrator;
import com.ralnoro.solutions.itms.models.migration.StagingTransformationMigrator;
import com.ralnoro.solutions.itms.models.transformation.patrol.PATROLTransformationModel;
import com.ralnoro.workspace.Workspace;

import java.rmi.RemoteException;
import java.util.ArrayList;

public class PATROLTransformationMigrator extends StagingTransformationMigrator {

  /**
   * Translates an SDIS 3.1.1 PATROL transformation metadata object into an ITMS PATROLTransformationModel.
   * <br>A PATROL transformation metadata object is based on the SDIS Patrol Transformation Model 
   * while an ITMS PATROLTransformationModel is based on the com.ralnoro.solutions.itms.models.transformation.patrol.PATROLTransformationType
   *
   * @param sID							Unique identifier of the ITMS PATROLTransformationModel to create
   * @param mdl							Model where the ITMS PATROLTransformationModel will live
   * @return 							ITMS PATROLTransformationModel based on the originating SDIS 3.1.1 PATROL transformation metadata object
   */		
  public static PATROLTransformationModel migrateFrom311(String sID, IModel mdl) {
    // Stays null if the options lookup or the constructor throws, and is set back to null when a
    // later metadata step fails.
    PATROLTransformationModel converted = null;
    try {
      OMRAdapter omr = new OMRAdapter(mdl, Workspace.getMdFactory(), "Converting: " + sID);
      // Keywords are read before any update runs, so they reflect the metadata as it stood before
      // conversion.
      ArrayList kwL = MigrationUtils.getITMSOptionsKeywords(mdl, omr, sID);
      converted = new PATROLTransformationModel(sID, mdl);
      // The inner try makes sure the adapter is disposed whether or not the update steps succeed.
      try {      
        StagedTableMigrator.migrateFrom311(omr, mdl, converted);
        updateClassProperty(omr, converted, PATROLTransformationModel.getTransformationType());
        updateRawDataFileDirectory(omr, converted);
        updateOptions(omr, converted, kwL);
        dumpChangedObjects(omr);
        // Save runs last, after every update step; if any step throws MdException nothing is
        // saved and null is returned.
        omr.save();
      } catch (MdException ex) {
        ex.printStackTrace();
        converted = null;
      } finally {
        omr.dispose();
      }
    } catch (RemoteException ex) {
      ex.printStackTrace();
    } catch (MdException e) {
      e.printStackTrace();
    }
    return converted;
  }
}
