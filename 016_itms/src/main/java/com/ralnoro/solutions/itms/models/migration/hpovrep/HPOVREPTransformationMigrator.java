package com.ralnoro.solutions.itms.models.migration.hpovrep;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.models.migration.MigrationUtils;
import com.ralnoro.solutions.itms.models.migration.StagedTableMigrator;
import com.ralnoro.solutions.itms.models.migration.StagingTransformationMigrator;
import com.ralnoro.solutions.itms.models.transformation.hpovrep.HPOVREPTransformationModel;
import com.ralnoro.workspace.Workspace;

import java.rmi.RemoteException;
import java.util.ArrayList;

/**
 * Migrator to migrate the 3.1.1 HPOVR transformation to the HPOVREP transformation
 *
 */
public class HPOVREPTransformationMigrator extends StagingTransformationMigrator {

    /**
     * Migrate a 311 deployed version to a current deployed entity
     * @param sID Unique identifier for this new entity by which it can be referenced
     * @param mdl Model to be used to create the new entity
     * @return The newly created entity
     */
    public static HPOVREPTransformationModel migrateFrom311(String sID, IModel mdl) {

        // Stays null if the adapter or keyword lookup fails, so callers can receive null instead
        // of a model.
        HPOVREPTransformationModel converted = null;
        try {
            OMRAdapter omr = new OMRAdapter(mdl, Workspace.getMdFactory(), "Converting: " + sID);

            // Keywords are read before the new model exists so the legacy option values are
            // captured from the original metadata.
            ArrayList kwL = MigrationUtils.getITMSOptionsKeywords(mdl, omr, sID);

            converted = new HPOVREPTransformationModel(sID, mdl);
             try {
                // Staged tables are migrated before the class, library and options are updated,
                // because those updates act on the converted model.
                StagedTableMigrator.migrateFrom311(omr, mdl, converted);

                updateClassProperty(omr, converted, converted.getTransformationType());
                updateRawDataInputLibrary(omr, converted);
                updateOptions(omr, converted, kwL);

                // Changes are saved only if every update step succeeded; an MdException skips the
                // save and null is returned instead of the partly converted model.
                dumpChangedObjects(omr);
                omr.save();
            } catch (MdException ex) {
                 ex.printStackTrace();
                 converted = null;
            } finally {
                // Disposed on every path, including failed updates, so the adapter is released
                // once per conversion.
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
