package com.ralnoro.solutions.itms.models.migration;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.impl.BaseColumn;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.ClassifierMap;
import com.ralnoro.metadata.remote.Column;
import com.ralnoro.metadata.remote.Extension;
import com.ralnoro.metadata.remote.File;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.Role;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.TransformationStep;
import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.solutions.itms.models.data.StagedTable;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.utils.LoggerUtils;
import com.ralnoro.solutions.itms.models.utils.ModelsUtils;

import java.rmi.RemoteException;

/**
 * Converts 3.1.1 staged tables, which are marked by a legacy implementor class id, into
 * StagedTable model objects. It also carries over their template, predecessor and external-name
 * metadata.
 */
public class StagedTableMigrator {

	
	private static PluginResourceBundle bundle = new PluginResourceBundle(
			StagedTableMigrator.class);
	private static final String LEGACY_311_CLASS_IDENTIFIER ="com.ralnoro.solutions.itms.omil.StagedTable";
	private static final String LEGACY_311_EXTERNAL_NAME = "ExternalNames";
	private static final String LEGACY_311_OPTION_KEYWORD_TABLETYPE = "TableType";
	private static final String LEGACY_311_OPTION_PROPERTY_PREDECESSORS = "PredecessorTables";
	
	
	
		
	
    /**
     * Review the ClassifierMap(s) for a 3.1.1 Staging transformation, and, if
     * they contain a target that is a StagedTable implementor, migrate it into
     * a StagedTable instance.
     * 
     * @param omr The active OMRAdapter instance
     * @param model The active IModel instance
     * @param transform The AbstractStagingTransformationModel containing the target table
     * @throws RemoteException
     */
	public static void migrateFrom311(OMRAdapter omr, IModel model, AbstractStagingTransformationModel transform) throws RemoteException {
	
		try {
			Root root = omr.acquireOMRObject(transform);
			if (root != null && root instanceof TransformationStep) {
				TransformationStep ts = (TransformationStep)root;
				AssociationList l_tsTrans = ts.getTransformations();
				if (l_tsTrans != null) {
					// should only be one, but just in case...
					if (l_tsTrans.size() == 1) {
						ClassifierMap cm = (ClassifierMap)l_tsTrans.get(0);
						AssociationList l_cmClassTargs = cm.getClassifierTargets();
						if (l_cmClassTargs != null && l_cmClassTargs.size() > 0) {
							for (int i=0; i<l_cmClassTargs.size(); i++) {
								// Every classifier target is cast to PhysicalTable, so a target of
								// any other type throws ClassCastException here.
								migrateFrom311(model, transform, omr, (PhysicalTable)l_cmClassTargs.get(i));
							}
						}
					}
					// Just warn if more than one
					else if (l_tsTrans.size() > 0) {
						String tooManyClassifierMapsWarnMsg =
							bundle.messageString("MigrationUtils.tooManyClassifierMapsWarning.msg.fmt",
							ts.getName(),
							ts.getFQID());
						LoggerUtils.logWarn(StagedTableMigrator.class, tooManyClassifierMapsWarnMsg);
					}
				}
			}
		} catch (MdException ex) {
			// An MdException is printed and swallowed, so the caller continues. A RemoteException
			// still propagates.
			ex.printStackTrace();
		}
	}


	/**
     * For a 3.1.1 staged table, update the columns  
     * 
     * @param omr
     * @param pt
     */
	protected static void migrateFrom311(IModel model, AbstractStagingTransformationModel transform, OMRAdapter omr, PhysicalTable pt) throws RemoteException, MdException {
		
		// Tables whose implementor is not the legacy id are skipped. The implementor is cleared
		// further down, so a second run over a migrated table returns here and changes nothing.
		String thisImplClassId = MigrationUtils.getImplementorClassId(pt);
		if (!LEGACY_311_CLASS_IDENTIFIER.equals(thisImplClassId)) {
			return;
		}
		
		String processingMsg =
			bundle.messageString("MigrationUtils.processingObject.msg.fmt",
					"StagedTable",
					pt.getName(),
					pt.getFQID());
		LoggerUtils.logInfo(StagedTableMigrator.class, processingMsg);
		
		AssociationList currentColumns = pt.getColumns();
		if (currentColumns != null && currentColumns.size() > 0) {
			
			for (int i=0; i<currentColumns.size(); i++) {
				
				Column thisCol = (Column)currentColumns.get(i);
				// The computed-column test runs first, so a column that passes both tests is
				// migrated as a computed column.
				if (ComputedColumnMigrator.is311ComputedColumn(thisCol)) {

					ComputedColumnMigrator.migrateComputedColumnFrom311(omr, model, thisCol);
				}
				else if (ITMSColumnMigrator.is311ITMSColumn(thisCol)) {
					ITMSColumnMigrator.migrateITMSColumnFrom311(omr, model, thisCol);
				}
				else {
					String unknownColumnTypeMsg =
						bundle.messageString("MigrationUtils.unknownColumnType.msg.fmt", thisCol.getName(), thisCol.getId());
					LoggerUtils.logDebug(StagedTableMigrator.class, unknownColumnTypeMsg);
				}
			}
		}	
		
		// Column migrations are committed before the table's own extensions, roles and options are
		// changed.
		MigrationUtils.save(omr);
		
		// Fix up the ExternalName Extension
		updateExternalNameExtension(pt);

		// Now eliminate the Roles from the PhysicalTable
		clearRoles(pt);

		// gather up required information
		String adapterKey = transform.getAdapterKey();
		// The template name and predecessors must be read before the options and prototypes are
		// cleared below. Passing true also drops the prototype association.
		String templateName = getTemplateTableName(pt, true);
		String predecessors = getPredecessors(pt);
		
		MigrationUtils.clear311ITMSOptionKeyword(pt, LEGACY_311_OPTION_KEYWORD_TABLETYPE);
		MigrationUtils.clear311ITMSOption(pt, LEGACY_311_OPTION_PROPERTY_PREDECESSORS);
		MigrationUtils.clearImplementor(pt);
		MigrationUtils.deleteITMSOptions(pt, true);
		
		//
		// create the StagedTable object from the OMR object 
		// and update it with the 
		// interesting bits of information learned up above
		//
		StagedTable staged = new StagedTable(pt.getId(), model);
		// load from OMR populates all relevant properties
		staged.loadFromOMR(omr);
		
		// Update the appropriate properties by reference
		// Do not smash the values already extracted from the OMR
		staged.setAdapterKey(adapterKey);
	
		// A null template leaves the value that loadFromOMR read untouched.
		if (templateName != null) {
			staged.setTemplateTable(templateName);
		}
		
		// Null or empty predecessors likewise keep the loaded value.
		if (ModelsUtils.isNotNullAndEmpty(predecessors)) {
			staged.setPredecessorTables(predecessors);
		}
		
		// Do we have a `LSTPDATE` column?  
		// If not, add it to the model so when we save back to OMR,
		// the column will be created
		IColumn lstpdate = staged.getColumnWithMatchingName("LSTPDATE");
		// The column is added only when missing, so a repeated migration never creates a second
		// LSTPDATE.
		if (lstpdate == null) {
			String keyId = model.createIDForNewObject(staged.getID());
			lstpdate = new BaseColumn(keyId, model);
			lstpdate.setName("LSTPDATE");
			lstpdate.setType(1);
			lstpdate.setLength(8);
			lstpdate.setFormat("NLDATM18.");
			lstpdate.setDescription("LastProcessDate");
			staged.addColumn(lstpdate);
		}
		
		// save the model back to the OMR
		staged.saveToOMR(omr);

		// This final save commits the StagedTable written by saveToOMR.
		MigrationUtils.save(omr);

	}
	
	
    /**
     * @param pt
     * @throws RemoteException
     */
    protected static void clearRoles(PhysicalTable pt) throws RemoteException, MdException {
		// Every Role on the table is deleted. The table is then saved, even when it had no roles.
		AssociationList rl = pt.getRoles();
		if (rl != null && rl.size() > 0) {
			Role r;
			for (int i=0; i<rl.size(); i++) {
				r = (Role)rl.get(i);
				r.delete();
			}
		}
		MigrationUtils.save(pt);
	}

    /**
     * @param pt
     * @throws RemoteException 
     * @throws MdException 
     * @see MigrationUtils.get311ITMSOptionAsString()
     */
    protected static String getPredecessors(PhysicalTable pt) throws RemoteException, MdException {
		return MigrationUtils.get311ITMSOptionAsString(pt, LEGACY_311_OPTION_PROPERTY_PREDECESSORS);
	}

	/**
     * @param pt
     * @throws MdException 
     * @throws RemoteException 
     */
    protected static String getTemplateTableName(PhysicalTable pt, boolean clearFlag) throws RemoteException, MdException {
		String tt = null;
		AssociationList upl = pt.getUsingPrototypes();
		if (upl != null && upl.size() > 0) {
			// Only the first prototype is examined, and its name is used only when it is a File.
			// Otherwise the result stays null.
			Root r = (Root)upl.get(0);
			if (r instanceof File) {
				tt = r.getName();
			}
		}
		// now clear the using prototype association
		if (clearFlag && upl != null) {
			// The association is cleared whenever clearFlag is set and it exists, whether or not a
			// File name was found.
			upl.clear();
			pt.setUsingPrototypes(upl);
		}
		return tt;
	}
	
    /**
     * @param root
     * @throws RemoteException 
     * @throws MdException 
     */
    protected static void updateExternalNameExtension(Root root) throws RemoteException, MdException {
		AssociationList el = root.getExtensions();
		if (el != null && el.size() > 0) {
			for (int i=0; i<el.size(); i++) {
				Extension e = (Extension)el.get(i);
				// Only the first extension with the legacy name is renamed and saved. Any later
				// ones are left as they are.
				if (e.getName().equals(LEGACY_311_EXTERNAL_NAME)) {
					e.setName("ExternalName");
					MigrationUtils.save(e);
					return;
				}
			}
		}
	}
}
