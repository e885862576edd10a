/*
 * Converts one 3.1.1 metadata object into an HPOVPA transformation model through a single
 * OMRAdapter session. Option keywords are read before the model is built. The staged tables, class
 * property, raw data directory and options are then updated in that order, changed objects are
 * dumped and the session is saved. The adapter is disposed whether or not those steps succeed.
 */
package com.ralnoro.solutions.itms.models.migration.hpovpa;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.models.migration.MigrationUtils;
import com.ralnoro.solutions.itms.models.migration.StagedTableMigrator;
import com.ralnoro.solutions.itms.models.migration.StagingTransformationMigrator;
import com.ralnoro.solutions.itms.models.transformation.hpovpa.HPOVPATransformationModel;
import com.ralnoro.workspace.Workspace;

import java.rmi.RemoteException;
import java.util.ArrayList;

public class HPOVPATransformationMigrator extends StagingTransformationMigrator {

    /**
     * Converts the 3.1.1 metadata object sID into an HPOVPA model and saves the updated metadata.
     * Returns null if the adapter cannot be created or an update or the save fails.
     */
    public static HPOVPATransformationModel migrateFrom311(String sID, IModel mdl) {
        HPOVPATransformationModel converted = null;
        try {
            OMRAdapter omr = new OMRAdapter(mdl, Workspace.getMdFactory(), "Converting: " + sID);
            ArrayList kwL = MigrationUtils.getITMSOptionsKeywords(mdl, omr, sID);
            converted = new HPOVPATransformationModel(sID, mdl);
            try {
                StagedTableMigrator.migrateFrom311(omr, mdl, converted);
                updateClassProperty(omr, converted, HPOVPATransformationModel.getTransformationType());
                updateRawDataFileDirectory(omr, converted);
                updateOptions(omr, converted, kwL);
                dumpChangedObjects(omr);

                omr.save();
            } catch (MdException ex) {
                ex.printStackTrace();
                // An MdException in any step through the save drops the partly converted model, so
                // the caller gets null.
                converted = null;
            } finally {
                omr.dispose();
            }
        } catch (RemoteException ex) {
            // Exceptions caught here are only printed; if they occur before the model is
            // constructed, converted is still null.
            ex.printStackTrace();
        } catch (MdException e) {
            e.printStackTrace();
        }
        return converted;
    }
}
