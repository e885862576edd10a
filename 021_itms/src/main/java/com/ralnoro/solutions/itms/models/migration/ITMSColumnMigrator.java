package com.ralnoro.solutions.itms.models.migration;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.ClassifierMap;
import com.ralnoro.metadata.remote.Column;
import com.ralnoro.metadata.remote.Extension;
import com.ralnoro.metadata.remote.FeatureMap;
import com.ralnoro.metadata.remote.Keyword;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdStore;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.PropertySet;
import com.ralnoro.metadata.remote.TextStore;
import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.solutions.itms.models.data.DataColumn;
import com.ralnoro.solutions.itms.models.utils.LoggerUtils;

import java.rmi.RemoteException;

/**
 * Migrates column metadata written for 3.1.1-style data loaders to the current DataColumn form.
 * All methods are static; the only state is the message bundle.
 */
public class ITMSColumnMigrator {

	private static PluginResourceBundle bundle = new PluginResourceBundle(ITMSColumnMigrator.class);

	// Following string contains the ImplementorClass for columns that are
	// associated with 3.1.1 style data loaders
	public static final String LEGACY_311_IMPLEMENTOR_ITMSCOLUMN = "com.ralnoro.solutions.itms.omil.ITMSColumn";

	public static final String LEGACY_311_COLUMN_FEATUREMAP_NAME = "ITMS Feature map";
	public static final String LEGACY_311_COLUMN_EXTENSION_UNITS = "Units";
	public static final String LEGACY_311_COLUMN_EXTENSION_TIMEZONE = "TimeZone";
	public static final String LEGACY_311_COLUMN_AGING_COLUMN_NAME = "AColumn";

	public static final String LEGACY_311_ITMSOPTION_DELETABLE = "Deletable";
	public static final String LEGACY_311_ITMSOPTION_RECOMMENDED = "Recommended";

	public static final String LEGACY_311_CLASSIFIERMAP_OPTIONS = "ITMSOptions";

	public static boolean is311ITMSColumn(OMRAdapter omr, IColumn ic) throws RemoteException, MdException {
		Column column = (Column) omr.acquireOMRObject(ic);
		return is311ITMSColumn(column);
	};

	/**
	 * True only when the column's implementor class id equals LEGACY_311_IMPLEMENTOR_ITMSCOLUMN; a
	 * column with no implementor reads as false.
	 */
	public static boolean is311ITMSColumn(Column column) throws RemoteException, MdException {

		if (validate311Implementor(column, LEGACY_311_IMPLEMENTOR_ITMSCOLUMN)) {
			return true;
		} else {
			return false;
		}
	};

	public static void migrateITMSColumnFrom311(OMRAdapter omr, IModel model, IColumn ic) throws RemoteException,
			MdException {
		Column column = (Column) omr.acquireOMRObject(ic);
		migrateITMSColumnFrom311(omr, model, column);
	}

	/**
	 * Order matters: the legacy test must run before clearImplementor, because afterwards the
	 * column no longer reads as 3.1.1 and a second call returns at once. Name and column name are
	 * read before DataColumn loads, and the aging keyword is checked only after loading, so the
	 * loaded state and the saved state see the same column.
	 */
	public static void migrateITMSColumnFrom311(OMRAdapter omr, IModel model, Column column) throws RemoteException,
			MdException {

		if (!validate311Implementor(column, LEGACY_311_IMPLEMENTOR_ITMSCOLUMN)) {
			/*
			 * If this column doesn't have the legacy 3.1.1 column object
			 * implementor then there is nothing to migrate, so just return
			 * without any exceptions or messages...
			 */
			return;
		}

		/*
		 * Clear the reference to the legacy 3.1.1 implementor class.
		 */
		MigrationUtils.clearImplementor(column);

		clearUnnecessaryExtensions(column);

		String name = column.getName(); // preserve old Name
		String externalName = column.getColumnName(); // possible external name

		// Called with delete=true only to strip the legacy option keywords; the returned value is
		// not needed here.
		getITMSOption(column, LEGACY_311_ITMSOPTION_DELETABLE, true); // ignore
																		// return
																		// value,
																		// only
																		// remove
																		// the
																		// option
		getITMSOption(column, LEGACY_311_ITMSOPTION_RECOMMENDED, true); // similarly
																		// here

		column.setSummaryRole(""); // clear any "Summary" roles

		// Grab the FQID of the 'column' because we'll use it to tie a
		// DataColumn object to this "updated"
		// data in OMR
		String sID = column.getFQID();
		DataColumn dataCol = new DataColumn(sID, model); // create new DataColumn
															// Object
		dataCol.loadFromOMR(omr); // load DataColumn in from OMR

		updateColumnTargetFeatureMap(omr, column);

		// Have the "modern" Dataloader-Model-DataColumn object push its updated
		// information back to the OMR store
		dataCol.setSummaryRole(""); // clear any "Summary" roles
		dataCol.setITMSColumnType("Data");

		// An external name is set only when the column name differs from the name; equal names
		// leave it unset.
		if (!name.equals(externalName)) {
			dataCol.setExternalName(externalName);
		}
		// Passing true also removes the "AColumn" keyword, so the aging flag is carried only by
		// the DataColumn from here on.
		if (isAgingColumn(column, true)) {
			dataCol.setAgingColumn(true);
		}
		// Marked changed so that saveToOMR writes the edits made above.
		dataCol.setChanged(true);

		dataCol.saveToOMR(omr);
	};

	protected static boolean validate311Implementor(Column column, String expectedClassId) throws RemoteException,
			MdException {

		String implType = MigrationUtils.getImplementorClassId(column);
		if (implType == null) {
			/* This column is not associated with any implementor class id, */
			/* in which case, it's not an ITMSColumn! */
			return false;
		}

		if (!expectedClassId.equals(implType)) {
			/*
			 * It's associated with a different implementor class id than the
			 * one they were interested in, in which case, it's not an
			 * expected/legacy ITMSColumn!
			 */
			return false;
		}

		return true;
	};

	/**
	 * Returns true on the first keyword whose name matches "AColumn" and removes only that one.
	 * The name is used with String.matches, so it is a regex that must match the whole name. An
	 * empty or null keyword list gives false.
	 */
	protected static boolean isAgingColumn(Column column, boolean removeKeyword) throws RemoteException, MdException {
		AssociationList l_keywords = column.getKeywords();
		if (l_keywords != null && l_keywords.size() > 0) {
			for (int i = 0; i < l_keywords.size(); i++) {
				Keyword kw = (Keyword) l_keywords.get(i);
				if (kw.getName().matches(LEGACY_311_COLUMN_AGING_COLUMN_NAME)) {
					if (removeKeyword) {
						l_keywords.remove(i);
					}
					return true;
				}
			}
		}
		return false;
	};

	/**
	 * Renames the legacy feature map, moves transformation sources into feature sources, and
	 * updates a single source code. It then pairs the column's target feature maps with the
	 * table's classifier maps. Nothing happens when the column has no target feature maps.
	 */
	protected static void updateColumnTargetFeatureMap(OMRAdapter omr, Column column) throws RemoteException,
			MdException {
		AssociationList l_colTFM = column.getTargetFeatureMaps();
		if (l_colTFM != null && l_colTFM.size() > 0) {

			AssociationList l_tcms = updateColumnTargetClassifierMap(column);

			for (int i = 0; i < l_colTFM.size(); i++) {
				FeatureMap fm = (FeatureMap) l_colTFM.get(i);
				// getSourceCodes(true) creates the list, so later reads of the source codes do not
				// return null.
				if (fm.getSourceCodes() == null) {
					fm.getSourceCodes(true); // force the source codes list to
												// be created
				}

				if (fm.getName().matches(LEGACY_311_COLUMN_FEATUREMAP_NAME)) {
					fm.setName("ITMS Feature Map");
					fm.setTransformRole("ITMSTransformRole");
					AssociationList l_fmTransSources = fm.getTransformationSources();
					if (l_fmTransSources != null && l_fmTransSources.size() > 0) {
						AssociationList l_fmFeatureSources = fm.getFeatureSources();
						// Sources are copied only into an empty feature-source list. When feature
						// sources already exist, the transformation sources are dropped rather
						// than merged, so no duplicates are made.
						if (l_fmFeatureSources != null && l_fmFeatureSources.size() == 0) {
							/* Copy all old Transform Sources to Feature Sources */
							for (int l = 0; l < l_fmTransSources.size(); l++) {
								l_fmFeatureSources.addElement(l_fmTransSources.get(l));
							}
							/* Clear the old Transformation Sources array */
							l_fmTransSources.clear();
							fm.setFeatureSources(l_fmFeatureSources);
						} else if (l_fmFeatureSources != null && l_fmFeatureSources.size() > 0) {
							/*
							 * NOOP for Feature Sources array - it already
							 * contains entries...
							 */
							/* Clear the old Transformation Sources array */
							l_fmTransSources.clear();
						}
					}

					AssociationList l_fmSrcCodes = fm.getSourceCodes();
					if (l_fmSrcCodes != null && l_fmSrcCodes.size() > 0) {
						// Only a single source code can be rewritten. With two or more, every code
						// is left unchanged and a warning is logged.
						if (l_fmSrcCodes.size() == 1) {
							TextStore sc = (TextStore) l_fmSrcCodes.get(0);
							MigrationUtils.updateITMSExpression(sc);
						} else {
							String tooManySourceCodeWarnMsg = bundle.messageString(
									"MigrationUtils.tooManySourceCodeWarning.msg.fmt", fm.getName(), fm.getFQID());

							LoggerUtils.logWarn(ITMSColumnMigrator.class, tooManySourceCodeWarnMsg);
						}
					}
				}
			}

			associateFeatureAndClassifierMaps(omr, l_colTFM, l_tcms);
		}
	};

	/**
	 * Pairs feature maps with classifier maps by index. With equal counts each gets one. With more
	 * classifier maps, the extra ones each get a new feature map copied from the last one; for
	 * example, 2 feature maps and 5 classifier maps create 3 new ones. With more feature maps,
	 * nothing is associated and a warning is logged.
	 */
	protected static void associateFeatureAndClassifierMaps(OMRAdapter omr, AssociationList l_tfms, AssociationList l_tcms)
			throws RemoteException, MdException {
		if (l_tcms != null && l_tcms.size() > 0) {
			if (l_tfms.size() == l_tcms.size()) { // balance
				for (int i = 0; i < l_tfms.size(); i++) {
					FeatureMap fm = (FeatureMap) l_tfms.get(i);
					AssociationList l_fmACM = fm.getAssociatedClassifierMaps();
					ClassifierMap tcm = (ClassifierMap) l_tcms.get(i);
					l_fmACM.addElement(tcm);
				}
			} else { // imbalance
				if (l_tfms.size() < l_tcms.size()) { // l_tfms is smaller than
														// l_tcms
					for (int i = 0; i < l_tfms.size(); i++) {
						FeatureMap fm = (FeatureMap) l_tfms.get(i);
						AssociationList l_fmACM = fm.getAssociatedClassifierMaps();
						ClassifierMap tcm = (ClassifierMap) l_tcms.get(i);
						if (l_fmACM != null) {
							l_fmACM.addElement(tcm);
						}
					}
					// For the "leftover" l_tcms, create new feature maps
					// modelled on the last one and attach the classifier maps
					FeatureMap lastfm = (FeatureMap) l_tfms.get(l_tfms.size() - 1); // templatesource

					for (int j = 0; j < (l_tcms.size() - l_tfms.size()); j++) {
						// The new map has no parent and is put in the same repository as its
						// template, the last feature map.
						FeatureMap newFM = (FeatureMap) omr.getOMRFactory().createComplexMetadataObject(
								omr.getOMRStore(), // store
								(MdStore) null, // parent
								"ITMS Feature Map", // name
								"FeatureMap", // metadata class
												// name
								lastfm.getRepositoryID(), // repository
							(String) null); // public type (null if none)

						// Copy FeatureSource and FeatureTargets
						AssociationList l_lastfmFS = lastfm.getFeatureSources();
						// The same source and target lists are handed to each new map, so it links
						// the same columns as the template.
						newFM.setFeatureSources(l_lastfmFS);
						AssociationList l_lastfmFT = lastfm.getFeatureTargets();
						newFM.setFeatureTargets(l_lastfmFT);

						// Get ClassifierMaps for new Feature Map and then add
						// new ClassifiersMaps to it
						AssociationList l_newFMacm = newFM.getAssociatedClassifierMaps();
						ClassifierMap tcm = (ClassifierMap) l_tcms.get(l_tfms.size() + j);
						if (l_newFMacm != null) {
							l_newFMacm.addElement(tcm);
						}

						// get Column Target Featuremap and associate to the new
						// featuremap
						if (l_lastfmFT != null && l_lastfmFT.size() > 0) {
							for (int k = 0; k < l_lastfmFT.size(); k++) {
								Column fsColumn = (Column) l_lastfmFT.get(k);
								AssociationList l_fsColumnTFM = fsColumn.getTargetFeatureMaps();
								if (l_fsColumnTFM != null) {
									l_fsColumnTFM.addElement(newFM);
								}
							}
						}
						if (l_lastfmFS != null && l_lastfmFS.size() > 0) {
							for (int k = 0; k < l_lastfmFS.size(); k++) {
								Column fsColumn = (Column) l_lastfmFS.get(k);
								AssociationList l_fsColumnSFM = fsColumn.getSourceFeatureMaps();
								if (l_fsColumnSFM != null) {
									l_fsColumnSFM.addElement(newFM);
								}
							}
						}
					}

				} else { // More features than classifiers - report
							// unmigrated
					String featureSize = Integer.toString(l_tfms.size()); // length
																			// of
																			// the
																			// array
																			// of
																			// l_tfms
					String classifierSize = Integer.toString(l_tcms.size()); // length
																				// of
																				// the
																				// array
																				// of
																				// l_tcms
					String moreFeaturesThanClassifiersWarnMsg = bundle.messageString(
							"ITMSColumnMigrator.moreFeaturesThanClassifiersWarning.msg.fmt", featureSize,
							classifierSize);
					String columnNameAndIDMsg = bundle
							.messageString("ITMSColumnMigrator.columnNameAndID.msg.fmt", l_tfms.getParent().getName(),
									l_tfms.getParent().getFQID());

					LoggerUtils.logWarn(ITMSColumnMigrator.class, moreFeaturesThanClassifiersWarnMsg);
					LoggerUtils.logWarn(ITMSColumnMigrator.class, columnNameAndIDMsg);
				}
			}
		}
	};

	/**
	 * Returns the target classifier maps of the column's single table, with any "ITMSOptions"
	 * property sets deleted. The result is null when the column has no table or more than one; the
	 * two-table case is only logged as a warning.
	 */
	protected static AssociationList updateColumnTargetClassifierMap(Column column) throws RemoteException, MdException {
		AssociationList l_ptTCM = null;

		AssociationList l_colTables = column.getTables();
		if (l_colTables != null && l_colTables.size() > 0) {

			if (l_colTables.size() > 1) {
				// our Column is associated with more than one Table
				String tooManyTablesWarnMsg = bundle.messageString("ITMSColumnMigrator.tooManyTablesWarning.msg");
				String columnNameAndIDMsg = bundle.messageString("ITMSColumnMigrator.columnNameAndID.msg.fmt",
						column.getName(), column.getFQID());

				LoggerUtils.logWarn(ITMSColumnMigrator.class, tooManyTablesWarnMsg);
				LoggerUtils.logWarn(ITMSColumnMigrator.class, columnNameAndIDMsg);
			} else { // We have only one table

				PhysicalTable pt = (PhysicalTable) l_colTables.get(0);
				l_ptTCM = pt.getTargetClassifierMaps();

				if (l_ptTCM != null && l_ptTCM.size() > 0) {
					if (l_ptTCM.size() > 1) {
						// the table has more than one target classifier map
						String listSize = Integer.toString(l_ptTCM.size());
						String tooManyTargetClassifierMapsWarnMsg = bundle.messageString(
								"ITMSColumnMigrator.tooManyTargetClassifierMapsWarning.msg.fmt", listSize);
						String columnNameAndIDMsg = bundle.messageString("ITMSColumnMigrator.columnNameAndID.msg.fmt",
								column.getName(), column.getFQID());

						// Several classifier maps are allowed: all of them are cleaned and
						// returned. The count is only logged at debug level.
						LoggerUtils.logDebug(ITMSColumnMigrator.class, tooManyTargetClassifierMapsWarnMsg);
						LoggerUtils.logDebug(ITMSColumnMigrator.class, columnNameAndIDMsg);
					}
					for (int i = 0; i < l_ptTCM.size(); i++) {
						ClassifierMap tcm = (ClassifierMap) l_ptTCM.get(i);
						AssociationList l_tcmPS = tcm.getPropertySets();

						if (l_tcmPS != null && l_tcmPS.size() > 0) {
							// Goes backwards so that removing index k does not shift the elements
							// still to be visited.
							for (int k = (l_tcmPS.size() - 1); k >= 0; k--) {
								PropertySet ps = (PropertySet) l_tcmPS.get(k);

								if (ps.getName().matches(LEGACY_311_CLASSIFIERMAP_OPTIONS)) {
									// Delete this PropertySet, not needed
									// anymore!!!
									l_tcmPS.remove(k);
									ps.delete();
								}
							}
						}
					}

				}
			}
		}

		return (l_ptTCM);
	};

	/**
	 * Deletes only the "Units" and "TimeZone" extensions; all other extensions are kept.
	 */
	protected static void clearUnnecessaryExtensions(Column column) throws RemoteException, MdException {
		AssociationList el = column.getExtensions();
		Extension e;
		if (el != null && el.size() > 0) {
			for (int i = el.size() - 1; i >= 0; i--) { // reverse order so
														// deletes will not
														// change indexes of
														// earlier elements
				e = (Extension) el.get(i);
				if (LEGACY_311_COLUMN_EXTENSION_UNITS.equals(e.getName())
						|| LEGACY_311_COLUMN_EXTENSION_TIMEZONE.equals(e.getName())) {
					e.delete(); // this association is owned by column so
								// delete-->disassociate
				}
			}
		}
	};

	/**
	 * Looks only at the last "ITMSOptions" property set and returns after it. The value is the
	 * keyword name with the prefix cut off. A keyword equal to the prefix gives null but is still
	 * removed. The search stops once a value is found, so only keywords scanned up to that point
	 * are removed. When delete is set and no keywords are left, the set itself is deleted.
	 */
	protected static String getITMSOption(Column column, String prefix, boolean delete) throws RemoteException,
			MdException {
		AssociationList psl = column.getPropertySets();
		PropertySet ps;
		Keyword k;
		AssociationList kl;
		String value = null;
		int i, j;
		String name;

		if (psl != null && psl.size() > 0) {
			for (i = psl.size() - 1; i >= 0; i--) { // reverse order so deletes
													// will not change indexes
													// of earlier elements
				ps = (PropertySet) psl.get(i);
				if (LEGACY_311_CLASSIFIERMAP_OPTIONS.equals(ps.getName())) {
					kl = ps.getKeywords();
					if (kl != null && kl.size() > 0) {
						for (j = kl.size() - 1; j >= 0 && value == null; j--) {
							k = (Keyword) kl.get(j);
							name = k.getName();
							if (name.startsWith(prefix)) {
								if (name.length() > prefix.length()) {
									// we have a non-null value after the prefix
									value = name.substring(prefix.length());
								}
								if (delete) {
									kl.remove(j);
								}
							}
						}
					}
					if (delete && kl.size() == 0) {
						psl.remove(i);
						ps.delete();
					}
					// we have what we needed so we're done the whole thing
					return (value);
				}
			}
		}
		return (value);
	};

}
