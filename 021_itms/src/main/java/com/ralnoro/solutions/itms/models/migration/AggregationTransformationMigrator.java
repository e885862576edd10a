package com.ralnoro.solutions.itms.models.migration;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.TransformationStep;
import com.ralnoro.solutions.itms.models.transformation.AbstractDataTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.workspace.Workspace;

import java.rmi.RemoteException;
import java.util.ArrayList;

/**
 * @brief Migrator for Aggregation Transformations
 */
public class AggregationTransformationMigrator extends
	DataTransformationMigrator
{
	/** The 3.11 transformation level options value name */
	static public String LEGACY_311_TRANSFORM_OPTIONS = "ITMSOptions";

	/**
	 * @brief Static method to migrate a 3.11 aggregation transformation
	 *
	 * No migration is performed if the given id does not resolve to a
	 * transformation step.
	 *
	 * @param sID The id of the transformation in the 3.11 repository
	 * @param model The model owning the transformation
	 * @return The converted transformation model, or null if it could not be created
	 */
	static public AggregationTransformationModel
			migrateFrom311(String sID, IModel model)
	{
		// Stays null if setup fails before the model is built, and is set back to null when a
		// metadata step fails; a model is returned when the id was not a transformation step.
		AggregationTransformationModel converted = null;
		try
		{
			// instantiate the OMRAdapter
			OMRAdapter omr = new OMRAdapter(model, Workspace.getMdFactory(),
					"Converting: " + sID);

			// acquire keywords to set
			ArrayList keywordList = MigrationUtils.getITMSOptionsKeywords(model,
					omr, sID);

			// instantiate the model
			converted = new AggregationTransformationModel(sID, model);

			// enable logging
			omr.getOMRFactory().setLoggingEnabled(true);

			// The inner try ensures the adapter is disposed even when a metadata error interrupts
			// the migration steps.
			try
			{
				Root root = omr.acquireOMRObject(converted);
				if (root != null && root instanceof TransformationStep)
				{
					TransformationStep step = (TransformationStep) root;

					// first migrate input tables to the new specs
					SummaryTableMigrator.migrateFrom311(omr, step);
					// Input tables are migrated before options and source specs are updated,
					// matching the comment that they move to the new specs first.
					DetailTableMigrator.migrateFrom311(omr, step);

					// update transformation options
					updateOptions(omr, converted, keywordList);

					// update class property
					updateClassProperty(omr, converted,
						AggregationTransformationModel.getTransformationType() );

					// update job activities
					updateJobActivities(omr, step);

					// update source specs
					updateSourceSpecifications(omr, step);

					// Reloading after all metadata updates makes the returned model reflect the
					// migrated state before saving.
					converted.loadFromOMR(omr);

					MigrationUtils.save(omr);
				}
			}
			catch (MdException ex)
			{
				// Metadata errors are printed, and null is returned instead of the partially migrated
				// model.
				ex.printStackTrace();
				converted = null;
			}
			finally
			{
				omr.dispose();
			}
		}
		catch (RemoteException ex)
		{
			ex.printStackTrace();
		}
		catch (MdException e)
		{
			e.printStackTrace();
		}
		return converted;
	}

	/**
	 * @brief Reloads the model from metadata if its transformation step exists
	 * @param omr The adapter for the metadata
	 * @param model The model being migrated
	 * @param keywords List of old 3.11 keywords (not used)
	 */
	public static void updateOptions(OMRAdapter omr,
			AbstractDataTransformationModel model, ArrayList keywords)
		throws MdException, RemoteException
	{
		// acquire target transformation step
		TransformationStep ts = DataTransformationMigrator
				.getTransformationStep(omr, model);

		// With no transformation step found, the model is left as is; the keywords are never
		// applied.
		if (ts != null)
		{
			model.loadFromOMR(omr);
		}
	}
}
