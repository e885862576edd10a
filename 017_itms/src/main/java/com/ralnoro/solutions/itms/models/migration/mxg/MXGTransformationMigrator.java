/*
 * Converts a legacy 3.11 MXG staging transformation, named by its type string, into the matching
 * MXG transformation model and migrates its metadata through one OMRAdapter. The type string is
 * matched against ten legacy constants to pick the model class. The picked model then gets its
 * staged tables migrated and is loaded from the adapter. The default-value updates run in turn,
 * the changes are dumped and saved, and the adapter is disposed. Callers get null when no type
 * matches or when a metadata failure hits the migration block.
 */
package com.ralnoro.solutions.itms.models.migration.mxg;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.models.migration.MigrationUtils;
import com.ralnoro.solutions.itms.models.migration.StagedTableMigrator;
import com.ralnoro.solutions.itms.models.migration.StagingTransformationMigrator;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.mxg.dcollect.MXGDCOLLECTTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.mxg.erep.MXGEREPTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.mxg.imf.MXGIMFTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.mxg.ntsmfmxg.MXGNTSMFMXGTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.mxg.smf.MXGSMFTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.mxg.tmon2cic.MXGTMON2CICTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.mxg.tmondb2.MXGTMONDB2TransformationModel;
import com.ralnoro.solutions.itms.models.transformation.mxg.tms.MXGTMSTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.mxg.tpf.MXGTPFTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.mxg.vmmon.MXGVMMONTransformationModel;
import com.ralnoro.workspace.Workspace;

import java.rmi.RemoteException;
import java.util.ArrayList;

/**
 * Description: This class is responsible for migrating the MXG Transformation
 */
public class MXGTransformationMigrator extends StagingTransformationMigrator
{
	/**
	 * Each constant is compared by exact, case-sensitive equality with the incoming type, so any
	 * other spelling falls through to the null return.
	 */
	private static final String MXGDCOLLECT_LEGACY_311_TRANSFORMATION_TYPE = "com.ralnoro.solutions.itms.sdisplugins.transforms.mxg.MXGDCOLLECT";
	private static final String MXGEREP_LEGACY_311_TRANSFORMATION_TYPE = "com.ralnoro.solutions.itms.sdisplugins.transforms.mxg.MXGEREP";
	private static final String MXGIMF_LEGACY_311_TRANSFORMATION_TYPE = "com.ralnoro.solutions.itms.sdisplugins.transforms.mxg.MXGIMF";
	private static final String MXGNTSMF_LEGACY_311_TRANSFORMATION_TYPE = "com.ralnoro.solutions.itms.sdisplugins.transforms.mxg.MXGNTSMF";
	private static final String MXGSMF_LEGACY_311_TRANSFORMATION_TYPE = "com.ralnoro.solutions.itms.sdisplugins.transforms.mxg.MXGSMF";
	private static final String MXGTMON2CIC_LEGACY_311_TRANSFORMATION_TYPE = "com.ralnoro.solutions.itms.sdisplugins.transforms.mxg.MXGTMON2CIC";
	private static final String MXGTMONDB2_LEGACY_311_TRANSFORMATION_TYPE = "com.ralnoro.solutions.itms.sdisplugins.transforms.mxg.MXGTMONDB2";
	private static final String MXGTMS_LEGACY_311_TRANSFORMATION_TYPE = "com.ralnoro.solutions.itms.sdisplugins.transforms.mxg.MXGTMS";
	private static final String MXGTPF_LEGACY_311_TRANSFORMATION_TYPE = "com.ralnoro.solutions.itms.sdisplugins.transforms.mxg.MXGTPF";
	private static final String MXGVMMON_LEGACY_311_TRANSFORMATION_TYPE = "com.ralnoro.solutions.itms.sdisplugins.transforms.mxg.MXGVMMON";

	/**
	 * Static method to transform from 311 format new 
	 * instance of AbstractStagingTransformationModel
	 * 
	 * @param sTransformationType - transformation role
	 * @param sID - transformation ID
	 * @param mdl - reference to etl model
	 * @return AbstractStagingTransformationModel
	 */
	public static AbstractStagingTransformationModel migrateFrom311(String sTransformationType, String sID, IModel mdl)
	{
		// Stays null unless a type matches; a metadata failure in the migration block resets it to
		// null.
		AbstractStagingTransformationModel converted = null;

		try
		{
			// This single adapter is shared by every migration step below, and the unmatched-type
			// path and the finally block both dispose it.
			OMRAdapter omr  = new OMRAdapter(mdl, Workspace.getMdFactory(), "Converting: " + sID);
			// The option keywords are read here, before any model exists, and are only used by
			// updateOptions at the end of the migration.
			ArrayList kwL = MigrationUtils.getITMSOptionsKeywords(mdl, omr, sID);
			omr.getOMRFactory().setLoggingEnabled(true);

			// Calling equals on the constant means a null type never throws; it simply matches
			// nothing and leads to the null return.
			if(MXGDCOLLECT_LEGACY_311_TRANSFORMATION_TYPE.equals(sTransformationType))
			{
				converted = new MXGDCOLLECTTransformationModel(sID, mdl);
			}
			else if(MXGEREP_LEGACY_311_TRANSFORMATION_TYPE.equals(sTransformationType))
			{
				converted = new MXGEREPTransformationModel(sID, mdl);
			}
			else if(MXGIMF_LEGACY_311_TRANSFORMATION_TYPE.equals(sTransformationType))
			{
				converted = new MXGIMFTransformationModel(sID, mdl);
			}
			else if(MXGNTSMF_LEGACY_311_TRANSFORMATION_TYPE.equals(sTransformationType))
			{
				// The legacy NTSMF type maps to the NTSMFMXG model, so this pair does not follow
				// the name pattern of the others.
				converted = new MXGNTSMFMXGTransformationModel(sID, mdl);
			}
			else if(MXGSMF_LEGACY_311_TRANSFORMATION_TYPE.equals(sTransformationType))
			{
				converted = new MXGSMFTransformationModel(sID, mdl);
			}
			else if(MXGTMON2CIC_LEGACY_311_TRANSFORMATION_TYPE.equals(sTransformationType))
			{
				converted = new MXGTMON2CICTransformationModel(sID, mdl);
			}
			else if(MXGTMONDB2_LEGACY_311_TRANSFORMATION_TYPE.equals(sTransformationType))
			{
				converted = new MXGTMONDB2TransformationModel(sID, mdl);
			}
			else if(MXGTMS_LEGACY_311_TRANSFORMATION_TYPE.equals(sTransformationType))
			{
				converted = new MXGTMSTransformationModel(sID, mdl);
			}
			else if(MXGTPF_LEGACY_311_TRANSFORMATION_TYPE.equals(sTransformationType))
			{
				converted = new MXGTPFTransformationModel(sID, mdl);
			}
			else if(MXGVMMON_LEGACY_311_TRANSFORMATION_TYPE.equals(sTransformationType))
			{
				converted = new MXGVMMONTransformationModel(sID, mdl);
			}

			// An unrecognised type leaves converted null; it returns here before the block below,
			// which the metadata failure catch does not cover.
			if (converted == null)
			{
				omr.dispose();
				return null;
			}
			try{
				// Order matters here: tables are migrated through the adapter before the model
				// loads from it, and the default-value updates then work on the loaded model.
				StagedTableMigrator.migrateFrom311(omr, mdl, converted);
				converted.loadFromOMR(omr);


				//default value migrations
				updateClassProperty(omr, converted, AbstractStagingTransformationModel.getTransformationType());
				updateRawDataFileDirectory(omr, converted);
				updateSpinLib(omr, converted);
				updatePresummarizationDuration(omr, converted);
				updateUseView(omr, converted);
				// Uses the keyword list read at the start from the same model and ID.
				updateOptions(omr, converted, kwL);

				// Changed objects are listed before save, so the dump shows what is about to be
				// written.
				dumpChangedObjects(omr);
				omr.save();
			}catch (MdException ex){
				// Any MdException in these steps discards the partly converted model, but the
				// finally block still disposes the adapter.
				ex.printStackTrace();
				converted = null;
			}finally {
				omr.dispose();
			}
		}
		catch(RemoteException ex)
		{
			// Errors from creating the adapter or reading the keywords are only printed, and the
			// method goes on to return converted.
			ex.printStackTrace();
		} catch (MdException e) {
			e.printStackTrace();
		}

		return converted;
	}

}
