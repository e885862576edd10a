package com.ralnoro.solutions.itms.models.migration.sar;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.models.migration.MigrationUtils;
import com.ralnoro.solutions.itms.models.migration.StagedTableMigrator;
import com.ralnoro.solutions.itms.models.migration.StagingTransformationMigrator;
import com.ralnoro.solutions.itms.models.transformation.sar.SARTransformationModel;
import com.ralnoro.workspace.Workspace;

import java.rmi.RemoteException;
import java.util.ArrayList;

/**
 * Transformation migrator utility for a SAR transformation.  The method
 * here takes a 3.1.1 transformation and does an in-place conversion.
 */
public class SARTransformationMigrator extends StagingTransformationMigrator
{
  /**
   * Method to migrate a 3.1.1 transformation.
   * @param sID the transformation ID
   * @param mdl the model
   * @return a SARTransformationModel by performing an in-place conversion
   *   of the 3.1.1 transformation
   */
  public static SARTransformationModel migrateFrom311(String sID, IModel mdl)
  {
    // Stays null when the adapter or option lookup fails, so the caller gets null instead of a
    // model.
    SARTransformationModel converted = null;

    OMRAdapter omr;
    try {
      omr = new OMRAdapter(mdl, Workspace.getMdFactory(), "Converting: " +sID);
      // Read the 3.1.1 option keywords before the model is built and the properties are rewritten,
      // so the old values can be carried into the new options.
      ArrayList keywords = MigrationUtils.getITMSOptionsKeywords(mdl,omr,sID);
      converted = new SARTransformationModel(sID, mdl);
      try {
        // The steps run in this order against one adapter and are written by the single save
        // below; an MdException skips the remaining steps and the save.
        StagedTableMigrator.migrateFrom311(omr, mdl, converted);

        updateClassProperty(omr, converted,
          SARTransformationModel.getTransformationType());

        updateRawDataFileDirectory(omr, converted);

        updateOptions(omr, converted, keywords);

        omr.save();
      }
      catch (MdException ex) {
        ex.printStackTrace();
        converted = null;
      }
      finally {
        // Runs whether or not the save succeeds, so the adapter is always released once created.
        omr.dispose();
      }
    }
    catch (RemoteException ex) {
      ex.printStackTrace();
    }
    catch (MdException e) {
      e.printStackTrace();
    }

    // Null when an inner MdException was caught, since the metadata was then only partly
    // converted and not saved.
    return converted;

  }

}
