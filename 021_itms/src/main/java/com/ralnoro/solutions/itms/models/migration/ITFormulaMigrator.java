package com.ralnoro.solutions.itms.models.migration;

import com.ralnoro.etl.models.data.IFolder;
import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.Column;
import com.ralnoro.metadata.remote.FeatureMap;
import com.ralnoro.metadata.remote.Keyword;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdOMIUtil;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.TextStore;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.services.ServiceException;
import com.ralnoro.solutions.itms.models.data.ITFormula;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.utils.LoggerUtils;
import com.ralnoro.workspace.Workspace;

import java.rmi.RemoteException;
import java.util.List;

/**
 * ITFormulaMigrator is a utility class for migrating ITFormulas from the 3.1.1
 * space to the latest model space.
 */
public class ITFormulaMigrator {

	// Get localized messages from the bundle for use when logging
	private static PluginResourceBundle bundle = new PluginResourceBundle (
			ITFormulaMigrator.class);

	// Define constants related to ITMS 3.1.1 formula representation.
	public static final String LEGACY_311_FORMULA_IMPLEMENTOR = "ITMS_Implementor";
	public static final String LEGACY_311_FORMULA_IMPLEMENTOR_CLASSID = "com.ralnoro.solutions.itms.omil.Formula";
	public static final String LEGACY_311_FORMULA_KEYWORD = "ITMS";
	public static final String LEGACY_311_FORMULA_OPTIONS = "ITMSOptions";
	public static final String LEGACY_311_FORMULA_TEXTROLE = "ITMSFormula";

	/**
	 * Migrate ITFormulas from ITMS 3.1.1 to the latest version.
	 * @param store the object store to migrate
	 * @throws RemoteException, MdException, ServiceException
	 */
	public static void migrateFrom311(MdObjectStore store) throws RemoteException, MdException, ServiceException {

		// Only formulas still linked to the legacy implementor are returned, so a rerun after a
		// partial migration picks up only the formulas that were not yet processed.
		AssociationList l_formulasToMigrate = get311ITFormulas(store, false);
		if ((l_formulasToMigrate != null) && (l_formulasToMigrate.size() > 0)) {
			LoggerUtils.logInfo(ITFormulaMigrator.class, bundle.messageString("ITFormulaMigrator.migratingITFormulas.msg"));
			// Iterates from the end because each migration clears the formula's implementor and
			// may delete the TextStore, which can shrink this association list; walking backwards
			// keeps the remaining indexes valid.
			for (int i = l_formulasToMigrate.size()-1;i>=0;i--) {
				TextStore formula = (TextStore)l_formulasToMigrate.get(i);
				migrateFrom311(store, formula);
			}
			// Delete the legacy ITMS Formula Tree now that all the ITFormulas have been migrated
			deleteITFormulaTree(store);
		}
		else {
			LoggerUtils.logInfo(ITFormulaMigrator.class, bundle.messageString("ITFormulaMigrator.noITFormulasToMigrate.msg"));
		}
	}

	/**
	 * Delete the ITMS Formula Tree
	 * @param store
	 * @throws RemoteException, MdException
	 */
	public static void deleteITFormulaTree(MdObjectStore store) throws RemoteException, MdException {
		
		// Children are checked and deleted before the parent so that the formula tree can become
		// empty; a tree that still holds anything, such as an unmigrated formula, is kept.
		Tree formulaT = get311ITFormulaTree(store);
		if (formulaT != null) {
			Tree udT = get311UserDefinedFormulaTree(store);
			if (udT != null) {
				if (MigrationUtils.isTreeEmpty(udT)) {
					MigrationUtils.deleteExtensions(udT);
					udT.delete();
				}
				// Saves after the user-defined subtree step so its deletion is committed before
				// the parent tree is tested for emptiness.
				updateOMR(store);
			}
			if (MigrationUtils.isTreeEmpty(formulaT)) {
				MigrationUtils.deleteExtensions(formulaT);
				formulaT.delete();
			}
			updateOMR(store);
		}
	}

		
	/**
	 * Convenience method for returning the ITMS Formulas Tree.
	 * @param store
	 * @return the ITMS Formulas Tree in the specified object store
	 * @throws MdException, RemoteException
	 */
	private static Tree get311ITFormulaTree(MdObjectStore store) throws MdException, RemoteException {
		
		String reposFQId = ITMSDataUtil.getRepositoryFQID("ITMS");

		StringBuffer buf = new StringBuffer();
		buf.append("<XMLSELECT Search=\"Tree[Extensions/Extension[@name='");
		buf.append(MigrationUtils.LEGACY_311_ITMSTREETYPE);
		buf.append("' and @value='");
		buf.append(MigrationUtils.LEGACY_311_ITMSTREETYPE_FORMULAS);
		buf.append("']]\"/>");
		buf.append("<TEMPLATES><Tree Id=\"\" Name=\"\" TreeType=\"\" Desc=\"\"></Tree>");
		buf.append("</TEMPLATES>");
		String sOptions = buf.toString();
		
		MdFactory factory = store.getFactory();
		// The search returns every tree whose extension marks it as the formula tree; the path
		// check below then picks the first one whose path starts with "/ITMS". Returns null when
		// none matches.
		List found = factory.getOMIUtil().getMetadataObjectsSubset(store, reposFQId, "Tree", 8588, sOptions);
		
		if (found.size() > 0) {
			for (int i=0; i<found.size(); i++) {
				Tree t = (Tree)found.get(i);
				String path = ITMSDataUtil.getCompleteTreePath(t, new StringBuffer()).toString();
				if (path.startsWith("/ITMS"))
					return t;
			}
		} 
		return null;		
	}

	/**
	 * Convenience method for returning the old ITMS User Defined Formulas Tree.
	 * @param store
	 * @return the ITMS User Defined Formulas Tree in the specified object store
	 * @throws MdException, RemoteException
	 */
	private static Tree get311UserDefinedFormulaTree(MdObjectStore store) throws MdException, RemoteException {

		String reposFQId = ITMSDataUtil.getRepositoryFQID("ITMS");

		StringBuffer buf = new StringBuffer();
		buf.append("<XMLSELECT Search=\"Tree[Extensions/Extension[@name='");
		buf.append(MigrationUtils.LEGACY_311_ITMSTREETYPE);
		buf.append("' and @value='");
		buf.append(MigrationUtils.LEGACY_311_ITMSTREETYPE_UDFORMULAS);
		buf.append("']]\"/>");
		buf.append("<TEMPLATES><Tree Id=\"\" Name=\"\" TreeType=\"\" Desc=\"\"></Tree>");
		buf.append("</TEMPLATES>");
		String sOptions = buf.toString();

		MdFactory factory = store.getFactory();
		// Same lookup as the formula tree, but keyed on the user-defined formula tree-type value.
		List found = factory.getOMIUtil().getMetadataObjectsSubset(store, reposFQId, "Tree", 8588, sOptions);

		if (found.size() > 0) {
			for (int i=0; i<found.size(); i++) {
				Tree t = (Tree)found.get(i);
				String path = ITMSDataUtil.getCompleteTreePath(t, new StringBuffer()).toString();
				if (path.startsWith("/ITMS"))
					return t;
			}
		} 
		return null;		
	}
	
	/**
	 * Migrate an individual ITFormula from ITMS 3.1.1 to the latest version.
	 * @param store the object store (OMR)
	 * @param formula the TextStore object from the ITMS 3.1.1 space to be migrated
	 * @throws RemoteException, MdException, ServiceException
	 */
	public static void migrateFrom311(MdObjectStore store, TextStore formula)
	throws RemoteException, MdException, ServiceException
	{
		try
		{
			String sID = formula.getFQID();
			MdFactory factory = Workspace.getMdFactory();
			BaseModel baseModel = new BaseModel();
			OMRAdapter omr = new OMRAdapter(baseModel, factory, "Migrating: " + sID);
			omr.setOMRStore(store);

			// At this point the formula already has a linked implementor, so we need to clear that out to turn it into a model

			String fName = formula.getName();
			String fID = formula.getFQID();
			String identifiedFormulaMsg = bundle.messageString("ITFormulaMigrator.identifiedFormula.msg.fmt", fName, fID);
			LoggerUtils.logInfo(ITFormulaMigrator.class, identifiedFormulaMsg);

			// First clear the implementor
			MigrationUtils.clearImplementor(formula);

			// This model is separate from the adapter's baseModel; the new or looked-up ITFormula
			// belongs to it, and saveToOMR writes it through the adapter.
			BaseModel model = new BaseModel();
			
			String suppliedOrUserDefinedMsg = bundle.messageString("ITFormulaMigrator.suppliedOrUserDefined.msg");
			LoggerUtils.logDebug(ITFormulaMigrator.class, suppliedOrUserDefinedMsg);

			// STEP 1: Check if it is supplied or user-defined
			if (! isSupplied(formula)) { 
				// If not supplied, make it a shareable model, regardless of whether it is used or not.
				String userDefinedAlwaysMigrateMsg = bundle.messageString("ITFormulaMigrator.userDefinedAlwaysMigrate.msg.fmt", fName, fID);
				LoggerUtils.logDebug(ITFormulaMigrator.class, userDefinedAlwaysMigrateMsg);

				// Store it under Shareable Formulas
				Tree sharedFormulaFolder = ITMSDataUtil.getDefaultLocationFor(omr, "ITMS:SharedITFormulas");
		   	   	String newID = model.createIDForNewObject(sharedFormulaFolder.getFQID());
				ITFormula newSharedFormula = new ITFormula(newID, model);
				newSharedFormula.setName(fName);
				newSharedFormula.setDescription(formula.getDesc());
				newSharedFormula.setFolder((IFolder)omr.acquireObjectUsingTemplate(sharedFormulaFolder));
				newSharedFormula.setStoredText(formula.getStoredText());

				// Passing false means an unused user-defined formula is never deleted here; it is
				// still saved as a new shared formula and cleaned up below.
				if (isUsed(formula, false)) {
					reassignITMSExpressions(omr, formula, newSharedFormula);
				}
				newSharedFormula.saveToOMR(omr);

				cleanupAndDeleteFormula(formula);
		
			} else { // Supplied - Evaluate whether it needs migrating

				String suppliedEvaluateToMigrateMsg = bundle.messageString("ITFormulaMigrator.suppliedEvaluateToMigrate.msg");
				LoggerUtils.logDebug(ITFormulaMigrator.class, suppliedEvaluateToMigrateMsg);
				
				// Is it actually used?
				if (isUsed(formula, true)) {
					String migrateSuppliedMsg = bundle.messageString("ITFormulaMigrator.migrateSupplied.msg.fmt", fName, fID);
					LoggerUtils.logDebug(ITFormulaMigrator.class, migrateSuppliedMsg);

					// If no matching new-style formula exists by name, nothing is done: the legacy
					// formula keeps its expressions and is not deleted, though its implementor is
					// already cleared.
					ITFormula formulaModel = ITMSDataUtil.searchFormula(fName, model, null);

					if (formulaModel != null) {
						// SUPPLIED is all set - no user customization should be lost. 
						// Needs to merely update the TextStore text with the new text.

	                	String suppliedBeenModifiedMsg = bundle.messageString("ITFormulaMigrator.suppliedBeenModified.msg");
						LoggerUtils.logDebug(ITFormulaMigrator.class, suppliedBeenModifiedMsg);
						
						// Has it been modified?
						if (! formula.getMetadataCreated().equals(formula.getMetadataUpdated())) {
							
							String suppliedModifiedMsg = bundle.messageString("ITFormulaMigrator.suppliedModified.msg");
							LoggerUtils.logDebug(ITFormulaMigrator.class, suppliedModifiedMsg);
							
							formulaModel.setStoredText(formula.getStoredText());
						}
						else {
							String suppliedNotModifiedMsg = bundle.messageString("ITFormulaMigrator.suppliedNotModified.msg");
							LoggerUtils.logDebug(ITFormulaMigrator.class, suppliedNotModifiedMsg);
						}
						// Expressions must be repointed to the new model before the legacy
						// TextStore is deleted.
						reassignITMSExpressions(omr, formula, formulaModel);

						formulaModel.saveToOMR(omr);

						cleanupAndDeleteFormula(formula);

					}
				}
				else {
					// It is an orphaned supplied formula - isUsed has already deleted it
					String deleteUnusedSuppliedMsg = bundle.messageString("ITFormulaMigrator.deleteUnusedSupplied.msg.fmt", fName, fID);
					LoggerUtils.logDebug(ITFormulaMigrator.class, deleteUnusedSuppliedMsg);
				}
			}
			updateOMR(store);
		}
		catch (RemoteException re)
		{
			// A RemoteException is logged and passed on to the caller, which stops the migration.
			re.printStackTrace();
			throw re;
		}
	}

	/**
	 * Reassign all instances of our ITMSExpression getExpression implementation to the new model in the migrated style.
	 * @param omr
	 * @param formula
	 * @param formulaModel
	 * @throws RemoteException, MdException
	 */
	private static void reassignITMSExpressions(OMRAdapter omr, TextStore formula, ITFormula formulaModel) throws RemoteException, MdException   {
		AssociationList l_formulaSpecTargTrans = formula.getSpecTargetTransformations();
		if ((l_formulaSpecTargTrans != null) && (l_formulaSpecTargTrans.size() > 0)) {
 			for (int i=0; i < l_formulaSpecTargTrans.size(); i++) {
				FeatureMap fm = (FeatureMap)l_formulaSpecTargTrans.get(i);
				AssociationList l_fmSrcCodes = fm.getSourceCodes();
				if ((l_fmSrcCodes != null) && (l_fmSrcCodes.size() > 0)) {
					// Only a feature map with exactly one source code is reassigned; more than one
					// is logged and left alone.
					if (l_fmSrcCodes.size() == 1) {
						TextStore sc = (TextStore)l_fmSrcCodes.get(0);

						// Update the ITMSExpression if necessary
						MigrationUtils.updateITMSExpression(sc);

						if (sc.getName().equals("ITMSExpression")) {
							// Reassign to the new model prototype
							AssociationList l_fmFeatureTargets = fm.getFeatureTargets();
							// The feature-target count only decides what gets logged; the
							// prototype is reassigned in every case.
							if ((l_fmFeatureTargets != null) && (l_fmFeatureTargets.size() == 1)) {
								Column ft = (Column)l_fmFeatureTargets.get(0);
								String reassignColumnMsg = bundle.messageString("ITFormulaMigrator.reassignColumn.msg.fmt", ft.getName(), ft.getFQID());
								LoggerUtils.logDebug(ITFormulaMigrator.class, reassignColumnMsg);
							}
							else if ((l_fmFeatureTargets != null) && (l_fmFeatureTargets.size() == 0)) {
								String noFeatureTargetsWarnMsg = bundle.messageString("MigrationUtils.noFeatureTargetsWarning.msg.fmt", fm.getName(), fm.getFQID());
								LoggerUtils.logWarn(ITFormulaMigrator.class, noFeatureTargetsWarnMsg);
							}
							else {
								String tooManyFeatureTargetsWarnMsg = bundle.messageString("MigrationUtils.tooManyFeatureTargetsWarning.msg.fmt", fm.getName(), fm.getFQID());
								LoggerUtils.logWarn(ITFormulaMigrator.class, tooManyFeatureTargetsWarnMsg);
							}
							
							sc.setUsingPrototype(omr.acquireOMRObject(formulaModel));
						}
					}
					else {
						String tooManySourceCodeWarnMsg = bundle.messageString("MigrationUtils.tooManySourceCodeWarning.msg.fmt", fm.getName(), fm.getFQID());
						LoggerUtils.logWarn(ITFormulaMigrator.class, tooManySourceCodeWarnMsg);
					}
				}
			}
			// Clearing the associations detaches all feature maps from the legacy formula,
			// including those that were skipped above, so the later delete does not remove them.
			l_formulaSpecTargTrans.clear();
			formula.setSpecTargetTransformations(l_formulaSpecTargTrans);
		}
	}

	/**
	 * Cleanup the ITMS Formula and DELETE it.
	 * @param formula
	 * @throws RemoteException, MdException
	 */
	private static void cleanupAndDeleteFormula(TextStore formula) throws RemoteException, MdException {
		// Delete ITMSOptions (if it is there)
		MigrationUtils.deleteITMSOptions(formula, true);

		// Delete the keyword ITMS
		AssociationList l_formulaKeys = formula.getKeywords();
		if (l_formulaKeys != null) {
			// The keyword list is cleared only if its single entry is "ITMS"; with more keywords
			// it is left in place and a warning is logged.
			if (l_formulaKeys.size() == 1) {
				Keyword kw = (Keyword)l_formulaKeys.get(0);
				if (kw.getName().equals(LEGACY_311_FORMULA_KEYWORD)) 
				{
					// remove it
					l_formulaKeys.clear();
					formula.setKeywords(l_formulaKeys);
				}
			}
			else if (l_formulaKeys.size() > 1) {
				String tooManyKeywordsWarnMsg = bundle.messageString("ITFormulaMigrator.tooManyKeywordsWarning.msg.fmt", formula.getName(), formula.getFQID());
				LoggerUtils.logWarn(ITFormulaMigrator.class, tooManyKeywordsWarnMsg);
			}
		}
		
		// lastly remove the original text store model from the tree
		formula.delete();
	}

	/**
	 * Check if the legacy formula is used (i.e., has code mapped to it)
	 * @param formula
	 * @param deleteIfNotUsed
	 * @return true iff the formula is used and false o/w
	 * @throws RemoteException, MdException
	 */
	private static boolean isUsed(TextStore formula, boolean deleteIfNotUsed) throws RemoteException, MdException {

		boolean keep = false;
		AssociationList l_formulaSpecTargTrans = formula.getSpecTargetTransformations();
		if (l_formulaSpecTargTrans != null) {
			// A null association list counts as not used and nothing is deleted, even when
			// deleteIfNotUsed is true.
			if (l_formulaSpecTargTrans.size() == 0) { // NOT used if there are no specification to target transformations
				// Check if it is supplied
				if (! isSupplied(formula)) {
					// A user-defined formula counts as used here so that it is still migrated even
					// with no transformations.
					keep = true;   // user-defined formula, which wasn't used, but it still needs to be migrated
				}
				else if (deleteIfNotUsed) {
					// Deletes the unused supplied formula outright; the caller must not touch it
					// afterwards.
					formula.delete();
				}
			}
			else if (l_formulaSpecTargTrans.size() > 0) {
				keep = true;
			}
		}
		return keep;
	}

	/**
	 * Is the formula supplied (i.e., does it have the keyword ITMS)
	 * @param formula
	 * @return true iff the formula is supplied and false o/w
	 * @throws RemoteException, MdException
	 */
	private static boolean isSupplied(TextStore formula) throws RemoteException, MdException {
		boolean supplied = false;
		AssociationList l_formulaKeys = formula.getKeywords();
		if (l_formulaKeys != null) {
			if (l_formulaKeys.size() == 0) {
				supplied = false;
			}
			else {
				// The formula is supplied if any keyword is "ITMS", not only the first.
				for (int i=0; i < l_formulaKeys.size(); i++) {
					Keyword kw = (Keyword)l_formulaKeys.get(i);
					if (kw.getName().equals(LEGACY_311_FORMULA_KEYWORD))
						supplied = true;
				}
			}
		}
		return supplied;
	}

	/**
	 * Utility method for saving the object store.
	 * @param store the object store to save
	 * @throws MdException, RemoteException
	 */
	private static void updateOMR(MdObjectStore store) throws MdException, RemoteException {
		try
		{
			MigrationUtils.save(store);
		}
		catch (RemoteException re)
		{
			// A RemoteException during save is printed and passed on to the caller.
			re.printStackTrace();
			throw re;
		}
	}
	
	/**
	 * Utility method that returns all legacy ITFormula instances defined in an OMR.
	 * The instances are found through the legacy Implementor; once it has been cleared
	 * they are no longer found.
	 * @param store the object store to search
	 * @param migrated if TRUE, nothing is searched and null is returned. Otherwise, return the ITFormula instances that have not been migrated.
	 * @return AssociationList of legacy ITFormula instances
	 * @throws RemoteException, MdException
	 */
	protected static AssociationList get311ITFormulas(MdObjectStore store, boolean migrated) 
				throws RemoteException, MdException {
		AssociationList l_formulas = null;
		try {
			MdOMIUtil mdoUtil = store.getFactory().getOMIUtil();

			if (! migrated) {       
				List formulaImpl = ITMSDataUtil.loadInstancesByName(store,
						LEGACY_311_FORMULA_IMPLEMENTOR,
						"ServiceComponent",
						"@ClassIdentifier='"+LEGACY_311_FORMULA_IMPLEMENTOR_CLASSID+"'"
						);
				// More than one legacy implementor is treated as ambiguous: a warning is logged
				// and null is returned, so no formulas get migrated.
				if (formulaImpl.size() > 1) {
					String listSize = Integer.toString(formulaImpl.size()); 
					String tooManyImplementorsWarnMsg = bundle.messageString("MigrationUtils.tooManyImplementorsWarning.msg.fmt", "Formula", listSize);
					LoggerUtils.logWarn(ITFormulaMigrator.class, tooManyImplementorsWarnMsg);
				}
				else if (formulaImpl.size() == 1) {
					Object o = null;
					CMetadata cmeta = null;
					o = formulaImpl.get(0);
					cmeta = (CMetadata) o;
					// The formulas are the objects linked to the single implementor through
					// ImplementedObjects.
					l_formulas = mdoUtil.getAssociatedObjects(cmeta, "ImplementedObjects", "");
				}
			}
		}
		catch (RemoteException re) {
			re.printStackTrace();
			throw re;
		}
		return l_formulas;
	}
}
