package com.ralnoro.solutions.itms.models.migration;

import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.ClassifierMap;
import com.ralnoro.metadata.remote.Column;
import com.ralnoro.metadata.remote.Index;
import com.ralnoro.metadata.remote.Keyword;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdOMIUtil;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.PropertySet;
import com.ralnoro.metadata.remote.Role;
import com.ralnoro.metadata.remote.TransformationStep;
import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.data.SummaryTable;
import com.ralnoro.solutions.itms.models.utils.LoggerUtils;
import com.ralnoro.solutions.itms.models.utils.ModelsUtils;

import java.rmi.RemoteException;
import java.util.List;

public class SummaryTableMigrator {
	
	/**
	 * Instance of the bundle that is used by this class
	 * to access localized messages and words from the 
	 * plugin resource bundle file.
	 */
	private static PluginResourceBundle bundle = new PluginResourceBundle(SummaryTableMigrator.class);

	/* constants */
	
	public static final String LEGACY_311_SUMMARY_TABLE_OPTIONS = "ITMSOptions";

	public static final String LEGACY_311_SUMMARY_TABLE_AGING = "Aging";
	public static final String LEGACY_311_SUMMARY_TABLE_AGING_YES = "AgingYES";
	public static final String LEGACY_311_SUMMARY_TABLE_AGING_COLUMN_TYPE = "ACType";
	public static final String LEGACY_311_SUMMARY_TABLE_AGING_COLUMN_TYPE_DATE = "ACTypeDATE";
	public static final String LEGACY_311_SUMMARY_TABLE_AGING_COLUMN_TYPE_DATETIME = "ACTypeDATETIME";

	public static final String LEGACY_311_SUMMARY_TABLE_PURGE_ON_LOAD = "PurgeOnLoad";
	public static final String LEGACY_311_SUMMARY_TABLE_PURGE_ON_LOAD_NO = "PurgeOnLoadNO";
	public static final String LEGACY_311_SUMMARY_TABLE_PURGE_ON_LOAD_YES = "PurgeOnLoadYES";

	public static final String LEGACY_311_SUMMARY_TABLE_ROLE = "ITMSRole";
	public static final String LEGACY_311_SUMMARY_TABLE_ROLE_OBJECTROLE = "SummaryTable";

	private static final String LEGACY_311_CLASS_IDENTIFIER = "com.ralnoro.solutions.itms.omil.SummaryTable";


	/* methods */
	
	/**
	 * Migrate transformation step, will operate only if the transformation step has
	 * a single classifier map; each of its classifier targets is migrated as a table.
	 * 
	 * @param omr the omr adapter used to store information in the metadata server
	 * @param ts the transformation step to be migrated
	 * @throws RemoteException
	 */
	public static void migrateFrom311(OMRAdapter omr, TransformationStep ts) throws RemoteException {
		// MdException is printed and swallowed, so one failing step does not stop the caller;
		// RemoteException still propagates.
		try {
			String className = SummaryTableMigrator.class.getName();
			if ( ts != null ) {
				/* verify that transformation has single set of transformations, else cannot determine if this is an ITMS table */
				AssociationList l_tsTrans = ts.getTransformations();
				if ( l_tsTrans != null ) {
					// Only a step with exactly one classifier map is migrated; several maps log a
					// warning, and zero maps do nothing.
					if ( l_tsTrans.size() == 1 ) {
						/* there is only one transformation, get it */
						ClassifierMap cm = (ClassifierMap)l_tsTrans.get(0);
						AssociationList l_cmClassTargs = cm.getClassifierTargets();
						if ( (l_cmClassTargs != null) && (l_cmClassTargs.size() > 0) ) {
							for ( int i=0; i<l_cmClassTargs.size(); i++ ) {
								/* 	call top-level migrate */
								SummaryTableMigrator.migrateFrom311(omr, (PhysicalTable)l_cmClassTargs.get(i));
								// Memory is logged after each table only when debug logging is on,
								// to trace growth across large migrations.
								if( LoggerUtils.getLogger(className).isDebugEnabled(className) ) { ModelsUtils.logMemory(); }
							}
						}
					} else if ( l_tsTrans.size() > 0 ) {
						String tooManyClassifierMapsWarnMsg = SummaryTableMigrator.bundle.messageString("MigrationUtils.tooManyClassifierMapsWarning.msg.fmt", new Object[] { ts.getName(), ts.getFQID() });
						LoggerUtils.logWarn(SummaryTableMigrator.class, tooManyClassifierMapsWarnMsg);
					}
				}
			}
		} catch (MdException ex) {
			ex.printStackTrace();
		}
	}

	protected static AssociationList get311SummaryTables(MdObjectStore store) throws RemoteException, MdException {
		/* get all the 3.1.1 ITMS Summary Tables */
		AssociationList l_summaryTables = null;
		try {
			MdOMIUtil mdoUtil = store.getFactory().getOMIUtil();

			List stImpl = ITMSDataUtil.loadInstancesByName(store, "ITMS_Implementor", "ServiceComponent", "@ClassIdentifier='" + LEGACY_311_CLASS_IDENTIFIER + "'");
			/* make sure there is only one ServiceComponent defined */
			if (stImpl.size() != 1) {
				String listSize = Integer.toString(stImpl.size());
				String tooManyImplementorsWarnMsg = SummaryTableMigrator.bundle.messageString("MigrationUtils.tooManyImplementorsWarning.msg.fmt", new Object[] { "SummaryTable", listSize });
				LoggerUtils.logWarn(SummaryTableMigrator.class, tooManyImplementorsWarnMsg);
			} else {
				/* there should be only one implementor element */
				Object o = null;
				CMetadata cmeta = null;
				o = stImpl.get(0);
				cmeta = (CMetadata)o;
				l_summaryTables = mdoUtil.getAssociatedObjects(cmeta, "ImplementedObjects", "");
			}
		} catch (RemoteException re ) {
			re.printStackTrace();
		}
		
		return l_summaryTables;
	}

    /**
     * Migrate a single PhysicalTable, if it is an ITMS Summary Table as specified
     * implementor. Migrates the columns, the options, the roles and the indexes,
     * then removes the implementor, reloads the model and saves.
     * 
     * @param omr the omr adapter handle
     * @param summaryTable the physical table handle
     * @throws RemoteException
     * @throws MdException
     */
	private static void migrateFrom311(OMRAdapter omr, PhysicalTable summaryTable) throws RemoteException, MdException {
        String thisImplClassId = MigrationUtils.getImplementorClassId(summaryTable);
		// Tables whose implementor is absent or of another class are skipped without logging.
		if ( !LEGACY_311_CLASS_IDENTIFIER.equals(thisImplClassId) ) return;	// not a 3.11 summary table

		String sID = summaryTable.getFQID();
		BaseModel model = new BaseModel();
		String processingMsg = SummaryTableMigrator.bundle.messageString("MigrationUtils.processingObject.msg.fmt", new Object[] { "SummaryTable", summaryTable.getName(), summaryTable.getFQID() });
		LoggerUtils.logInfo(SummaryTableMigrator.class, processingMsg);
		
		/* 1. build the model of the table */
		SummaryTable stModel = new SummaryTable(sID, model);

		/* 2.a update columns */
		/* 2.b update aging column, purgeOnLoad column, remove options, and change role */
		SummaryTableMigrator.updateColumns(omr, stModel, summaryTable);
		// Columns are migrated and saved first; options, roles and indexes then reload the model
		// against the updated columns.
		SummaryTableMigrator.updateOptions(omr, stModel, summaryTable);
		SummaryTableMigrator.updateRoles(omr, stModel, summaryTable);
		
		/* 2.c remove the unique indexes */
		SummaryTableMigrator.updateIndexes(omr, stModel, summaryTable);

		/* remove the implementor */
		MigrationUtils.clearImplementor(summaryTable);
		
		/* 3. Force load of model data */
		stModel.loadFromOMR(omr);

		/* 4. queue up for insert */
		MigrationUtils.save(omr);
	}

	private static void updateColumns(OMRAdapter omr, SummaryTable st, PhysicalTable summaryTable) throws RemoteException, MdException {
		AssociationList l_columns = summaryTable.getColumns();
		Column column = null;
		
		if ( (l_columns != null) && (l_columns.size() > 0) ) {
			for ( int i=0; i<l_columns.size(); i++ ) {
				column = (Column)l_columns.get(i);
				// Order matters: the summary check runs first and clears the implementor of
				// matching columns, so later checks see only the remaining columns.
				if ( SummaryColumnMigrator.is311SummaryColumn(column) ) {
					SummaryColumnMigrator.migrateSummaryColumnFrom311(omr, st.getModel(), column);
				} else if ( ComputedColumnMigrator.is311ComputedColumn(column) ) {
					ComputedColumnMigrator.migrateComputedColumnFrom311(omr, st.getModel(), column);
				} else if ( ITMSColumnMigrator.is311ITMSColumn(column) ) {
					ITMSColumnMigrator.migrateITMSColumnFrom311(omr, st.getModel(), column);
				} else {
					/* column is of an unknown type, not an ITMS column */
					String unknownColumnTypeMsg = SummaryTableMigrator.bundle.messageString("MigrationUtils.unknownColumnType.msg.fmt", new Object[] { column.getName(), column.getFQID() });
					LoggerUtils.logDebug(SummaryTableMigrator.class, unknownColumnTypeMsg);
				}
			}
		}
		// Column migrations queue changes; this single save flushes them before the table-level
		// steps reload the model.
		MigrationUtils.save(omr); /* save any columns that are in the queue */
	}	

	private static void updateIndexes(OMRAdapter omr, SummaryTable st, PhysicalTable summaryTable) throws RemoteException, MdException {
		AssociationList l_indexes = summaryTable.getIndexes();
		Index itmsIndex = null;
		
		if ( (l_indexes != null) && (l_indexes.size() > 0) ) {
			// Walks backward so removing entry i does not shift the indexes still to be visited.
			for ( int i=l_indexes.size()-1; i>=0; i-- ) {
				/* remove unique indexes, to ensure no conflict with new indexing scheme */
				itmsIndex = (Index)l_indexes.get(i);
				if(itmsIndex.getIsUnique()==1){
					l_indexes.remove(i);
					itmsIndex.delete();
				}
			}
		}
		/* force refresh of model */
		st.loadFromOMR(omr);
	}	

	public static void updateOptions(OMRAdapter omr, SummaryTable st, PhysicalTable summaryTable) throws MdException, RemoteException {
		AssociationList l_ps = summaryTable.getPropertySets();
		PropertySet itmsOptions = null;
		
		/* retrieve the options */
		if ( (l_ps != null) && (l_ps.size() > 0) ) {
			// Stops at the first property set named ITMSOptions; later duplicates are ignored.
			for ( int i=0; (i<l_ps.size()) && (itmsOptions == null); i++ ) {
				PropertySet ps = (PropertySet)l_ps.get(i);
				if (ps.getName().equals(SummaryTableMigrator.LEGACY_311_SUMMARY_TABLE_OPTIONS)) { itmsOptions = ps; }
			}
		}
		if (itmsOptions == null) { return; }	// no options to load

		/* update model so that it reflects options */
		st.loadFromOMR(omr);		/* force model to load */

		/* change the options */
		AssociationList kl = itmsOptions.getKeywords();
		if ( (kl != null) && (kl.size() > 0) ) {
			// Backward walk, because recognized keywords are removed from the list while
			// iterating.
			for ( int i=kl.size()-1; i>=0; i-- ) {
				boolean bValue = true;
				String sValue = null;
				Keyword optKey = (Keyword)kl.get(i);

				/* AGING => Aging */
				if ( optKey.getName().startsWith(LEGACY_311_SUMMARY_TABLE_AGING) ) {
					String oldValue = optKey.getName();
					// Any Aging keyword other than AgingYES, compared case-insensitively, turns
					// aging off, e.g. "AgingNO" gives false.
					if ( oldValue.equalsIgnoreCase(SummaryTableMigrator.LEGACY_311_SUMMARY_TABLE_AGING_YES) ) { bValue = true; } else { bValue = false; }
					st.setAging(bValue);
					/* update option */
					st.saveBooleanOptionToOMR( omr, "Aging", bValue );
					kl.remove(optKey);
				/* ACTYPE => AgingColumnType */
				} else if ( (optKey.getName().startsWith(SummaryTableMigrator.LEGACY_311_SUMMARY_TABLE_AGING_COLUMN_TYPE)) ) {
					String oldValue = optKey.getName();
					if ( oldValue.equalsIgnoreCase(SummaryTableMigrator.LEGACY_311_SUMMARY_TABLE_AGING_COLUMN_TYPE_DATE) ) {
						sValue = "DATE";
						st.setAgingColumnType(sValue);
						/* update option */
						st.saveStringOptionToOMR( omr, "AgingColumnType", sValue );
					} else if ( oldValue.equalsIgnoreCase(SummaryTableMigrator.LEGACY_311_SUMMARY_TABLE_AGING_COLUMN_TYPE_DATETIME) ) {
						sValue = "DATETIME";
						st.setAgingColumnType(sValue);
						/* update option */
						st.saveStringOptionToOMR( omr, "AgingColumnType", sValue );
					}
					kl.remove(optKey);
				/* PURGEONLOAD => PurgeOnLoad */
				} else if ( (optKey.getName().startsWith(SummaryTableMigrator.LEGACY_311_SUMMARY_TABLE_PURGE_ON_LOAD)) ) {
					String oldValue = optKey.getName();
					if ( oldValue.equalsIgnoreCase(SummaryTableMigrator.LEGACY_311_SUMMARY_TABLE_PURGE_ON_LOAD_NO) ) {
						bValue = false;
						st.setPurgeOnLoad(bValue);
						/* update option */
						st.saveBooleanOptionToOMR( omr, "PurgeOnLoad", bValue );
					} else if ( oldValue.equalsIgnoreCase(SummaryTableMigrator.LEGACY_311_SUMMARY_TABLE_PURGE_ON_LOAD_YES) ) {
						bValue = true;
						st.setPurgeOnLoad(bValue);
						/* update option */
						st.saveBooleanOptionToOMR( omr, "PurgeOnLoad", bValue );
					}
					kl.remove(optKey);
				}
			} /* for */
		}
		// When every keyword was consumed the whole property set is deleted; otherwise only the
		// unrecognized keywords are kept.
		if (kl.size() == 0) {
			l_ps.remove(itmsOptions);
			itmsOptions.delete();
			summaryTable.setPropertySets(l_ps);
		} else {
			itmsOptions.setKeywords(kl);
		}

		/* model loaded at this point, force refresh */
		st.loadFromOMR(omr);
		/* saving is deferred to calling method */
	}

	public static void updateRoles(OMRAdapter omr, SummaryTable st, PhysicalTable summaryTable) throws MdException, RemoteException {
		AssociationList l_roles = summaryTable.getRoles();
		Role itmsRole = null;
		
		/* retrieve the roles */
		if ( (l_roles != null) && (l_roles.size() > 0) ) {
			for ( int i=0; (i<l_roles.size()) && (itmsRole == null); i++ ) {
				Role role = (Role)l_roles.get(i);
				if (role.getName().equals(SummaryTableMigrator.LEGACY_311_SUMMARY_TABLE_ROLE)) { itmsRole = role; }
			}
		}
		if (itmsRole == null) { return; }	// no role to load
		
		/* model object needs to be updated to reflect the new model */
		st.loadFromOMR(omr);		/* force model to load */

		/* change the role */
		String oldRole = itmsRole.getObjectRole();
		// Only the SummaryTable object role is removed, and the model is saved right away; any
		// other ITMSRole value is left in place.
		if ( oldRole.matches(LEGACY_311_SUMMARY_TABLE_ROLE_OBJECTROLE) ) { /* then change to new role removing old */
			/* remove the old role */
			l_roles.remove(itmsRole);
			itmsRole.delete();
			summaryTable.setRoles(l_roles);
			/* save the model */
			st.saveToOMR(omr);
		}

		// force reloading of the model
		st.loadFromOMR(omr);

	}	
		
}
