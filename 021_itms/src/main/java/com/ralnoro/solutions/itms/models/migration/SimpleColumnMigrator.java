/*
 * Converts legacy simple columns in place. The metadata column loses its old implementor and
 * unneeded extensions and gets its ITMS options and an empty summary role. It is then loaded into
 * a SimpleColumn model, which is flagged changed and saved back through the same OMRAdapter. The
 * check and the migration use the same implementor test, so migrate returns with no change for any
 * other column.
 */
package com.ralnoro.solutions.itms.models.migration;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.Column;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.models.data.SimpleColumn;

import java.rmi.RemoteException;

/**
 * Migrates 3.11 simple columns (implementor ITMSColumn) of detail tables, as
 * ComputedColumnMigrator does for computed columns.
 */
public class SimpleColumnMigrator extends ITMSColumnMigrator
{
	/** Whether the column is a 3.11 simple column. */
	static public boolean is311SimpleColumn(Column column)
		throws RemoteException, MdException
	{
		return validate311Implementor(column, LEGACY_311_IMPLEMENTOR_ITMSCOLUMN);
	}

	/**
	 * Initializes a new simple column from the 3.11 column and saves it; other columns are left
	 * untouched.
	 */
	static public void migrateSimpleColumnFrom311(OMRAdapter omr, IModel model, Column column)
		throws RemoteException, MdException
	{
		if (! validate311Implementor(column, LEGACY_311_IMPLEMENTOR_ITMSCOLUMN))
		{
			return;
		}
		// These edits to the raw column come before SimpleColumn loads it, so the model is built
		// from the cleaned column.
		MigrationUtils.clearImplementor(column);
		clearUnnecessaryExtensions(column);
		getITMSOption(column, "Deletable", true);
		getITMSOption(column, "Recommended", true);
		// The summary role is emptied on the raw column here, and again on the model after
		// loading, before the model is saved.
		column.setSummaryRole("");

		SimpleColumn simpleCol = new SimpleColumn(column.getFQID(), model);
		simpleCol.loadFromOMR(omr);
		// The target feature map is updated on the raw column between loading and saving the
		// model.
		updateColumnTargetFeatureMap(omr, column);
		simpleCol.setSummaryRole("");
		// This only ever sets the flag to true; a column that is not an aging column keeps
		// whatever loadFromOMR read.
		if (isAgingColumn(column, true))
		{
			simpleCol.setAgingColumn(true);
		}
		simpleCol.setChanged(true);
		simpleCol.saveToOMR(omr);
	}
}
