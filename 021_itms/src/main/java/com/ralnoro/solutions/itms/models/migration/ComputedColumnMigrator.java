package com.ralnoro.solutions.itms.models.migration;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.Column;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.models.data.ComputedColumn;

import java.rmi.RemoteException;

/**
 * The class handling migration of computed columns.
 *
 */
public class ComputedColumnMigrator extends ITMSColumnMigrator
{
	/** Implementor class name that identifies 3.11 computed columns. */
	final static public String LEGACY_311_IMPLEMENTOR_COMPUTEDCOLUMN =
		"com.ralnoro.solutions.itms.omil.ComputedColumn";

	/**
	 * Checks if the column represents a 3.11 computed column.
	 * @param omr Adapter containing a handle to the metadata repository.
	 * @param iColumn Column to be checked.
	 * @throws RemoteException on a remote communication error
	 * @throws MdException on a metadata error
	 * @return Whether the column represents 3.11 computed column or not.
	 */
	static public boolean is311ComputedColumn(OMRAdapter omr, IColumn iColumn)
		throws RemoteException, MdException
	{
		Column column = (Column) omr.acquireOMRObject(iColumn);
		return is311ComputedColumn(column);
	}

	/**
	 * Checks if the column represents a 3.11 computed column.
	 *
	 * @param column Column to be checked
	 * @return Whether the column represents 3.11 computed column or not.
	 * @throws RemoteException on a remote communication error
	 * @throws MdException on a metadata error
	 */
	static public boolean is311ComputedColumn(Column column)
		throws RemoteException, MdException
	{
		// A column is a 3.11 computed column exactly when its implementor matches the legacy
		// computed column class name.
		if (validate311Implementor(column, LEGACY_311_IMPLEMENTOR_COMPUTEDCOLUMN))
		{
			return true;
		}
		return false;
	}

	/**
	 * Initializes new computed column loaded from 3.11 column and saves the changes
	 * to metadata.
	 *
	 * @param omr :The adapter to the OMR
	 * @param model : The model owning the column
	 * @param iColumn Column to be migrated
	 * @throws RemoteException on a remote communication error
	 * @throws MdException on a metadata error
	 */
	static public void migrateComputedColumnFrom311(
			OMRAdapter omr,
			IModel model,
			IColumn iColumn)
		throws RemoteException, MdException
	{
		Column column = (Column) omr.acquireOMRObject(iColumn);
		migrateComputedColumnFrom311(omr, model, column);
	}

	/**
	 * Initializes new computed column loaded from 3.11 column and saves the changes
	 * to metadata.
	 *
	 * @param omr :The adapter to the OMR
	 * @param model : The model owning the column
	 * @param column Column to be migrated
	 * @throws RemoteException on a remote communication error
	 * @throws MdException on a metadata error
	 */
	static public void migrateComputedColumnFrom311(
			OMRAdapter omr,
			IModel model,
			Column column)
		throws RemoteException, MdException
	{
		// Columns that are not 3.11 computed columns are left untouched, so calling this twice
		// does nothing the second time once the implementor is cleared.
		if (! validate311Implementor(column, LEGACY_311_IMPLEMENTOR_COMPUTEDCOLUMN))
		{
			return;
		}

		// Clearing the implementor marks the column as migrated and is what makes later calls
		// return early.
		MigrationUtils.clearImplementor(column);

		clearUnnecessaryExtensions(column);

		// more extension clearing
		// clear not any longer used ITMS extensions
		getITMSOption(column, "Deletable", true);
		// The third argument true is passed to both option lookups, which the comment above
		// describes as clearing these obsolete options.
		getITMSOption(column, "Recommended", true);

		// clear summary role
		column.setSummaryRole("");

		String sID = column.getFQID();
		ComputedColumn computedCol = new ComputedColumn(sID, model);
		// The model column is built from metadata after the metadata column is cleaned, so it
		// loads without the removed extensions.
		computedCol.loadFromOMR(omr);

		// Preserve target feature mapping
		updateColumnTargetFeatureMap(omr, column);

		// clear summary role on the model column
		computedCol.setSummaryRole("");

		// make sure the computed column type is computed
		computedCol.setITMSColumnType("ComputedColumn");

		// Support for Aging Column
		if (isAgingColumn(column, true))
		{
			computedCol.setAgingColumn(true);
		}
		// Marking the column changed is needed for the save to write the overridden type, summary
		// role and aging flag back.
		computedCol.setChanged(true);
		computedCol.saveToOMR(omr);
	}
}
