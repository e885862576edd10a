package com.ralnoro.solutions.itms.models.migration;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.Column;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.solutions.itms.models.data.ClassColumn;
import com.ralnoro.solutions.itms.models.data.IDColumn;
import com.ralnoro.solutions.itms.models.data.RankColumn;
import com.ralnoro.solutions.itms.models.data.StatisticColumn;
import com.ralnoro.solutions.itms.models.utils.LoggerUtils;

import java.rmi.RemoteException;

public class SummaryColumnMigrator extends ITMSColumnMigrator {

	/**
	 * Instance of the bundle that is used by this class
	 * to access localized messages and words from the 
	 * plugin resource bundle file.
	 */
	private static PluginResourceBundle bundle = new PluginResourceBundle(SummaryColumnMigrator.class);
	
	
	/* constants */

	public static final String LEGACY_311_COLUMN_OPTIONS = "ITMSOptions";

	public static final String LEGACY_311_COLUMN_SUMMARYROLE_CLASS = "CLASS";
	public static final String LEGACY_311_COLUMN_SUMMARYROLE_ID = "ID";
	public static final String LEGACY_311_COLUMN_SUMMARYROLE_INTRINSIC = "INTRINSIC";
	public static final String LEGACY_311_COLUMN_SUMMARYROLE_RANK = "RANK";
	public static final String LEGACY_311_COLUMN_SUMMARYROLE_STATISTIC = "STATISTIC";
	public static final String LEGACY_311_COLUMN_SUMMARYROLE_NONE = "";
	
	public static final String LEGACY_311_COLUMN_KEYWORD_STATISTICSTYPE = "StatisticsType";
	public static final String LEGACY_311_COLUMN_KEYWORD_INTERMEDIATEFLAG = "IntermediateFlag";
	public static final String LEGACY_311_COLUMN_KEYWORD_RANKTYPE = "RankType";
	public static final String LEGACY_311_COLUMN_FEATUREMAP_NAME = "ITMS Feature map";

	public static final String LEGACY_311_IMPLEMENTOR_COMPUTEDCOLUMN = "com.ralnoro.solutions.itms.omil.ComputedColumn";
	

	/* methods */

	public static boolean is311SummaryColumn(OMRAdapter omr, IColumn ic) throws RemoteException, MdException {
		Column column = (Column)omr.acquireOMRObject(ic);

		return SummaryColumnMigrator.is311SummaryColumn(column);
	}

	/**
	 * Returns true only for CLASS, ID, RANK or STATISTIC roles; INTRINSIC and empty return false
	 * silently, and any other role is logged at debug level and also returns false.
	 */
	public static boolean is311SummaryColumn(Column column) throws RemoteException, MdException {
		/* a 3.1.1 summary column is identified by its summary role */
		if (SummaryColumnMigrator.validate311SummaryRole(column)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returns true only when the implementor class id equals expectedClassId, and clears the
	 * implementor in that case; a null implementor or a different class leaves the column
	 * untouched.
	 */
	protected static boolean validate311Implementor(Column column, String expectedClassId) throws RemoteException, MdException {
		String implType = MigrationUtils.getImplementorClassId(column);

		if (implType == null) return false;     /* no implementor, so could not be 3.1.1 */
		if (! expectedClassId.equals(implType)) return false; /* not the same implementor class */

		/* this column is an ITMS column from 3.1.1 */
		MigrationUtils.clearImplementor(column);   /* clear implementor, will be reset if part of migration */
		return true;
	}

	protected static boolean validate311SummaryRole( Column column ) throws RemoteException, MdException {
		boolean isSummaryColumn = false;
		String summaryRole = column.getSummaryRole();

		// String.matches treats each constant as a whole-string regex; these role names have no
		// metacharacters, so each test is an exact match, and the empty NONE pattern matches only
		// an empty role. A null summary role throws here.
		if ( summaryRole.matches(LEGACY_311_COLUMN_SUMMARYROLE_CLASS)
				|| summaryRole.matches(LEGACY_311_COLUMN_SUMMARYROLE_ID) 
				|| summaryRole.matches(LEGACY_311_COLUMN_SUMMARYROLE_RANK)
				|| summaryRole.matches(LEGACY_311_COLUMN_SUMMARYROLE_STATISTIC) ) {
			isSummaryColumn = true;
		} else if ( summaryRole.matches(LEGACY_311_COLUMN_SUMMARYROLE_INTRINSIC)
			|| summaryRole.matches(LEGACY_311_COLUMN_SUMMARYROLE_NONE) ) {
			/* this is ok, do nothing */
		} else {
			/* unexpected summary role, log the issue */
			String unexpectedSummaryRoleMsg = SummaryColumnMigrator.bundle.messageString("SummaryColumnMigrator.unexpectedSummaryRole.msg.fmt", new Object[] { summaryRole });
			LoggerUtils.logDebug(SummaryColumnMigrator.class, unexpectedSummaryRoleMsg);
		}
		
		/* if this is a 3.1.1 column, get rid of the implementor */
		if ( isSummaryColumn ) {
			// Detection has a side effect: a recognized summary column loses its implementor even
			// when the caller only asked is311SummaryColumn, so calling it twice sees the same
			// role but an already cleared implementor.
			MigrationUtils.clearImplementor(column);
		}

		/* if there were no elements, this is not an ITMS column, return false */	
		return isSummaryColumn;
	}

	public static void migrateSummaryColumnFrom311(OMRAdapter omr, IModel model, IColumn ic) throws RemoteException, MdException {
		Column column = (Column)omr.acquireOMRObject(ic);
		
		SummaryColumnMigrator.migrateSummaryColumnFrom311(omr, model, column);
	}
	
	public static void migrateSummaryColumnFrom311(OMRAdapter omr, IModel model, Column column) throws RemoteException, MdException {
		// validate311SummaryRole has already cleared the implementor here, before the typed model
		// is loaded and saved.
		if (!validate311SummaryRole(column)) { return; }	/* not a 3.1.1 summary column */

		String summaryRole = column.getSummaryRole();
		/* determine the summary column type and migrate */
		if ( summaryRole.matches(LEGACY_311_COLUMN_SUMMARYROLE_CLASS) ) {
			SummaryColumnMigrator.migrateClassColumnFrom311(omr, model, column);
		} else if ( summaryRole.matches(LEGACY_311_COLUMN_SUMMARYROLE_ID) ) {
			SummaryColumnMigrator.migrateIDColumnFrom311(omr, model, column);
		} else if ( summaryRole.matches(LEGACY_311_COLUMN_SUMMARYROLE_RANK) ) {
			SummaryColumnMigrator.migrateRankColumnFrom311(omr, model, column);
		} else if ( summaryRole.matches(LEGACY_311_COLUMN_SUMMARYROLE_STATISTIC) ) {
			SummaryColumnMigrator.migrateStatisticColumnFrom311(omr, model, column);
		} else {
			/* unexpected summary role, log the issue */
			String unexpectedSummaryRoleMsg = SummaryColumnMigrator.bundle.messageString("SummaryColumnMigrator.unexpectedSummaryRole.msg.fmt", new Object[] { summaryRole });
			LoggerUtils.logDebug(SummaryColumnMigrator.class, unexpectedSummaryRoleMsg);
		}
		
	}

	/**
	 * Each typed migrator follows one order: load the model from OMR, update the feature map,
	 * detect aging, set role and type, drop the old options, then mark changed so saveToOMR writes
	 * even if nothing looked modified.
	 */
	protected static void migrateClassColumnFrom311(OMRAdapter omr, IModel model, Column column) throws RemoteException, MdException {
		ClassColumn classCol = new ClassColumn(column.getFQID(), model);
		classCol.loadFromOMR(omr);

		/* column is an ITMS column */
		SummaryColumnMigrator.updateColumnTargetFeatureMap(omr, column);

		/* determine if column is aging, update upon confirmation */
		if ( SummaryColumnMigrator.isAgingColumn(column, true) ) {
			classCol.setAgingColumn(true);
		}
						
		/* set the summary role */
		classCol.setSummaryRole(LEGACY_311_COLUMN_SUMMARYROLE_CLASS);

		/* update with new values */
		classCol.setITMSColumnType("Class");
		// Options are deleted only after isAgingColumn has read them, since the aging flag is
		// taken from those options.
		MigrationUtils.deleteITMSOptions(column, true);
		classCol.setChanged(true);			/* force save */
		classCol.saveToOMR(omr);
	}

	protected static void migrateIDColumnFrom311(OMRAdapter omr, IModel model, Column column) throws RemoteException, MdException {		
		IDColumn idCol = new IDColumn(column.getFQID(), model);
		idCol.loadFromOMR(omr);
		
		/* column is an ITMS column */
		SummaryColumnMigrator.updateColumnTargetFeatureMap(omr, column);

		/* determine if column is aging, update upon confirmation */
		if ( SummaryColumnMigrator.isAgingColumn(column, true) ) {
			idCol.setAgingColumn(true);
		}
		
		/* set the summary role */
		idCol.setSummaryRole(LEGACY_311_COLUMN_SUMMARYROLE_ID);

		/* update with new values */
		idCol.setITMSColumnType(IDColumn.ID);
		MigrationUtils.deleteITMSOptions(column, true);
		idCol.setChanged(true);			/* force save */
		idCol.saveToOMR(omr);
	}

	protected static void migrateRankColumnFrom311(OMRAdapter omr, IModel model, Column column) throws RemoteException, MdException {
		// The role is blanked on the raw column before the RankColumn is built, so the model loads
		// with no summary role rather than RANK.
		column.setSummaryRole(LEGACY_311_COLUMN_SUMMARYROLE_NONE);			
		RankColumn rankCol = new RankColumn(column.getFQID(), model);
		rankCol.loadFromOMR(omr);

		/* column is an ITMS column */
		SummaryColumnMigrator.updateColumnTargetFeatureMap(omr, column);

		/* determine if column is aging, update upon confirmation */
		if ( SummaryColumnMigrator.isAgingColumn(column, true) ) {
			rankCol.setAgingColumn(true);
		}
		
		/* rank columns carry no summary role */
		rankCol.setSummaryRole(LEGACY_311_COLUMN_SUMMARYROLE_NONE);
		rankCol.setITMSColumnType("Rank");

		/* obtain the RankType and apply it as sortOrder */
		String rankType = SummaryColumnMigrator.getITMSOption(column, LEGACY_311_COLUMN_KEYWORD_RANKTYPE, true);
		if ( rankType != null ) {
			rankCol.setRankType(rankType);
			rankCol.setSortOrder(rankType);
		}
		
		/* update with new values */
		rankCol.setChanged(true);			/* force save */
		rankCol.saveToOMR(omr);
	}

	protected static void migrateStatisticColumnFrom311(OMRAdapter omr, IModel model, Column column) throws RemoteException, MdException {
		StatisticColumn statCol = new StatisticColumn(column.getFQID(), model);
		statCol.loadFromOMR(omr);

		/* column is an ITMS column */
		SummaryColumnMigrator.updateColumnTargetFeatureMap(omr, column);

		/* determine if column is aging, update upon confirmation */
		if ( SummaryColumnMigrator.isAgingColumn(column, true) ) {
			statCol.setAgingColumn(true);
		}
		
		/* set the summary role */
		statCol.setSummaryRole(LEGACY_311_COLUMN_SUMMARYROLE_STATISTIC);

		/* determine the statistic type */
		String statisticType = SummaryColumnMigrator.getITMSOption(column, LEGACY_311_COLUMN_KEYWORD_STATISTICSTYPE, true);
		// The IntermediateFlag result is discarded; the call is kept for whatever effect
		// getITMSOption has when its last argument is true.
		SummaryColumnMigrator.getITMSOption(column, LEGACY_311_COLUMN_KEYWORD_INTERMEDIATEFLAG, true);
		// Without a StatisticsType keyword the column keeps whatever ITMS column type it loaded
		// with.
		if ( statisticType != null ) { statCol.setITMSColumnType(statisticType); }
		
		/* update with new values */
		statCol.setChanged(true);			/* force save */
		statCol.saveToOMR(omr);
	}

}
