/*
 * Migrates a stored NTSMF transform of the old 3.11 type into an NTSMFTransformationModel. The
 * ITMS options keywords are read through a fresh OMRAdapter before the new model is built over the
 * same IModel. The staged-table data is moved first, and then the class property, raw-data file
 * directory and options are rewritten through helpers inherited from
 * StagingTransformationMigrator, all sharing that one adapter. The changed objects are dumped and
 * saved last, and the adapter is disposed in a finally around these steps.
 */
package com.ralnoro.solutions.itms.models.migration.ntsmf;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.models.migration.MigrationUtils;
import com.ralnoro.solutions.itms.models.migration.StagedTableMigrator;
import com.ralnoro.solutions.itms.models.migration.StagingTransformationMigrator;
import com.ralnoro.solutions.itms.models.transformation.ntsmf.NTSMFTransformationModel;
import com.ralnoro.workspace.Workspace;

import java.rmi.RemoteException;
import java.util.ArrayList;

public class NTSMFTransformationMigrator extends StagingTransformationMigrator 
{
	/**
	 * Converts a legacy 3.11 transform into the current model and saves it through one adapter.
	 * Any failure is printed and swallowed, and callers then get null.
	 */
	public static NTSMFTransformationModel migrateFrom311(String sID, IModel mdl) {
		NTSMFTransformationModel converted = null;
		try {
			OMRAdapter omr = new OMRAdapter(mdl, Workspace.getMdFactory(), "Converting: " + sID);
			// The keywords are captured before any update runs, so updateOptions later works from
			// the values as they stood in the legacy object.
			ArrayList kwL = MigrationUtils.getITMSOptionsKeywords(mdl, omr, sID);
			
			converted = new NTSMFTransformationModel(sID, mdl);
			
			try {
				// The staged tables are migrated ahead of the property updates, which all write
				// through the same omr.
				StagedTableMigrator.migrateFrom311(omr, mdl, converted);
				
				updateClassProperty(omr, converted, NTSMFTransformationModel.getTransformationType());
				updateRawDataFileDirectory(omr, converted);
				updateOptions(omr, converted, kwL);
				
				// The changed objects are dumped before save, while the adapter still holds them.
				dumpChangedObjects(omr);
				omr.save();
			}
			catch (MdException ex) {
				ex.printStackTrace();
				converted = null;
			}
			finally {
				omr.dispose();
			}
		}
		catch (RemoteException ex) {
			ex.printStackTrace();
		}
		catch (MdException e) {
			e.printStackTrace();
		}
		
		return converted;
	}

}
