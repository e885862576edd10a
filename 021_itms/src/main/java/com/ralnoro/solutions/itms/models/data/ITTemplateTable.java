package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.impl.AbstractComplexPersistableObject;
import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.ModelList;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.other.IExtendedAttribute;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.File;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.services.ServiceException;
import com.ralnoro.solutions.itms.models.utils.ModelsUtils;
import com.ralnoro.util.UsageVersion;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.metadata.WsMetadataNameUtil;

import java.io.InputStream;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.swing.undo.AbstractUndoableEdit;

/**
 *	Represents a template definition for staged table.
 */
public class ITTemplateTable extends AbstractComplexPersistableObject
{
	private static PluginResourceBundle bundle = new PluginResourceBundle(ITTemplateTable.class);

	/** current version of the schema for this model */
	public final static UsageVersion CURRENT_VERSION = new UsageVersion(1, 0);
	
	/** the public type of this model */
	public final static String TEMPLATETABLE_PUBLICTYPE = "ITTemplateTable";
	/** this property indicates whether table is recommended in a group of tables */
	public final static String RECOMMENDED = "Recommended";
	/** this property indicates whether table is compressed */
	public final static String COMPRESSED = "Compressed";
	/** this property stores the names of the predecessor tables */
	public final static String PREDECESSOR_TABLES = "PredecessorTables";
	public final static String ADAPTER_KEY = "AdapterKey";
	/** this property stores the type of table */
	public final static String TABLE_TYPE = "TableType";
	/** this property stores the external name of the table as that of in source space */
	public final static String EXTERNAL_NAME = "ExternalName";
	
	/** fired when receives a request to add referenced staged table */
	public static final String STAGEDTABLE_ADDED = "TemplateTable:StagedTableAdded";
	/** fired when receives a request to remove referenced staged table */
	public static final String STAGEDTABLE_DELETED = "TemplateTable:StagedTableDeleted";
	/** fired when receives a request to modify the file name */
	public final static String FILENAME_CHANGED = "TemplateTable:FileNameChanged";
	/** fired when receives a request to change whether table is recommended */
	public final static String RECOMMENDED_CHANGED = "TemplateTable:RecommendedChanged";
	/** fired when receives a request to change whether table is compressed */
	public final static String COMPRESSED_CHANGED = "TemplateTable:CompressedChanged";
	/** fired when receives a request to change the predecessor tables */
	public final static String PREDECESSOR_TABLES_CHANGED = "TemplateTable:PredecessorTablesChanged";
	/** fired when receives a request to change the type of table */
	public final static String TABLE_TYPE_CHANGED = "TemplateTable:TableTypeChanged";
	/** fired when receives a request to change the data model version */
	public final static String DATAMODELVERSION_CHANGED = "TemplateTable:DataModelVersionChanged";
	
	/**	list of staged tables which depend on this TemplateTable */
	private ModelList m_lStagedTables = null;
	/**	list of columns forming the template table */
	private List m_lTableColumns = null;
	/** Holds the missed column details of the template table */
	private Map m_MissedColumns = null;
	/** OMR URI for the user defined template, if this template being inherited for the staged table. Useful in the reuse scenario */
	private String m_userDefinedTemplate = null;

	/** name of the XML file corresponding to the template table */
	private String m_sFileName = "";
	/** flag - whether table is recommended in a group of tables */
	private boolean m_bRecommended = false;
	/** flag - whether table is compressed */
	private boolean m_bCompressed = true;
	/** names of the predecessor tables */
	private String m_sPredecessorTables = ""; 

	private String m_sAdapterkey = "";
	
	private String m_sTableType = "";
	
	private String m_sDataModelVersion = "";
	
	/**
	 * Constructor
	 * 
	 * @param sID name of the table
	 * @param model that owns the table
	 */
	public ITTemplateTable(String sID, IModel model)
	{
		super(sID, model);
		
		// The staged-table list fires STAGEDTABLE_ADDED and STAGEDTABLE_DELETED events for changes
		// and accepts only ITable objects.
		m_lStagedTables = new ModelList(this,
									new String[]{STAGEDTABLE_ADDED, STAGEDTABLE_DELETED},
									3, ITable.class);
		m_lTableColumns = new ArrayList();
		m_MissedColumns = new HashMap();
	}

    /**
     * Constructor
     */
	public ITTemplateTable(String aID,
				IModel aModel,
				String aName,
				String aDescription,
				String aExternalName,
				boolean aIsCompressed,
				String aPredecessorTables,
				List aColumns)
    {
		// Setters run after the base constructor has created the lists; the null checks in the
		// setters mean name fields passed here must not be null.
		this(aID, aModel);
		
		setName(aName);
		setDescription(aDescription);
		setExternalName(aExternalName);
	    setCompressed(aIsCompressed);
	    setPredecessorTables(aPredecessorTables);
		// The given list is used directly, not copied, so later changes by the caller are visible
		// to the template.
		setColumns(aColumns);
    }

	/** Saves the metadata to OMR, needed from persistable object */
	@Override
	public void saveToOMR(OMRAdapter omr) throws MdException, RemoteException
	{
		// nothing to save when unchanged
		if (!isChanged()) {
			return;
		}
		
		// save parent object
		super.saveToOMR(omr);

		// get OMR object
		File mdoFile = (File)omr.acquireOMRObject(this);

		// save FileName value
		if ((m_sFileName != null) && (m_sFileName.length() > 0)) {
			mdoFile.setFileName(m_sFileName);
		}

		// save recommended as option
		saveBooleanOptionToOMR(omr, RECOMMENDED, m_bRecommended);
		// save compressed as option
		saveBooleanOptionToOMR(omr, COMPRESSED, m_bCompressed);
		// save predecessor table names as option
		if (m_sPredecessorTables != null && m_sPredecessorTables.length() > 0) {
			saveStringOptionToOMR(omr, PREDECESSOR_TABLES, m_sPredecessorTables);
		}
		// save the adapter key as an string option
		if (m_sAdapterkey != null && m_sAdapterkey.length() > 0) {
			saveStringOptionToOMR(omr, ADAPTER_KEY, m_sAdapterkey);
		}
		// save table type as an string option
		if (m_sTableType != null && m_sTableType.length() > 0) {
			saveStringOptionToOMR(omr, TABLE_TYPE, m_sTableType);
		}
		// save data model version as an string option
		if (m_sDataModelVersion != null && m_sDataModelVersion.length() > 0 ) {
			saveStringOptionToOMR(omr, "DataModelVersion", m_sDataModelVersion);
		}

		// get prototype relationship
		AssociationList usedByPrototypes = mdoFile.getUsedByPrototypes(false);
		// save staged tables list to prototypes
		m_lStagedTables.saveToOMR(omr, usedByPrototypes);

		setChanged(false);
	}

	/** Loads the metadata from OMR, needed from persistable object */
	@Override
	public void loadFromOMR(OMRAdapter omr) throws MdException, RemoteException
	{
		super.loadFromOMR(omr);
		
		File mdoFile = (File)omr.acquireOMRObject(this);
		
		m_sFileName = mdoFile.getFileName();
		// get recommended as option
		m_bRecommended = loadBooleanOptionFromOMR(omr, RECOMMENDED, false);
		// Get compressed as option
		m_bCompressed = loadBooleanOptionFromOMR(omr, COMPRESSED, false);
		// get predecessor table names as option
		m_sPredecessorTables = loadStringOptionFromOMR(omr, PREDECESSOR_TABLES, m_sPredecessorTables);
		// Get the adapter key as an string option
		m_sAdapterkey = loadStringOptionFromOMR(omr, ADAPTER_KEY, m_sAdapterkey);
		// get table type as an string option
		m_sTableType = loadStringOptionFromOMR(omr, TABLE_TYPE, m_sTableType);
		// get data model version as an string option
		m_sDataModelVersion = loadStringOptionFromOMR(omr, "DataModelVersion", m_sDataModelVersion);
		AssociationList usedByPrototypes = mdoFile.getUsedByPrototypes(false);
		m_lStagedTables.loadFromOMR(omr, usedByPrototypes);
	}

    /**
     * Utility method for clearing all columns from template table
     */
	protected void clearColumns()
	{
		// The missed-column entries are cleared together with the columns because they describe
		// failures for this column set.
		m_lTableColumns.clear();
		m_MissedColumns.clear();
	}
	/**
	 * Return the columns info that can't be formed as a staged table colums as per the 
	 * original template table specifications.
	 * @return
	 */
	public Map getMissColumnDetails()
	{
		// The live map is returned; callers see later additions and can change it.
		return m_MissedColumns;
	}

	/** Create a new StagedTable model. The new model is added to the model system.
	 * All Metadata for new StagedTable like comments and external name are copied from template table.
	 * But this model is not saved to metadata.
	 *
	 * @return StagedTable new staged table created from template table
	 */
	public StagedTable createNewStagedTable()
	{
		// create ID for new model
		String sID = getModel().createIDForNewObject(getID());
		// create new StagedTable model
		StagedTable aStagedTable = new StagedTable(sID, getModel());
		// set same name as template table
		aStagedTable.setName(getName());
		// set same SAS name as template table
		String randomSASTableName = getName();
		// SAS table names are limited to 32 characters, so a longer template name is replaced by a
		// generated "Staged" name instead of being truncated; the display name set above keeps the
		// full template name.
		if (randomSASTableName.length() > 32)  // too long for a SAS name, use a random one
		{
			 randomSASTableName = ITMSDataUtil.getRandomTableName("Staged");
	    }
		aStagedTable.setSASTableName(randomSASTableName);
		// set same description
		aStagedTable.setDescription(getDescription());
		// set same external name
		aStagedTable.setExternalName(getExternalName());
		// set same AdapterKey
		aStagedTable.setAdapterKey(getAdapterkey());
		// set same compressed indicator
		aStagedTable.setCompressed(isCompressed());
		// set same predecessor_table names
		aStagedTable.setPredecessorTables(getPredecessorTables());
		// set same data model version
		aStagedTable.setDataModelVersion(getDataModelVersion());
		// indicate template table used
		aStagedTable.setTemplateTable(getName());

		// keep the user defined template details
		if (ModelsUtils.isNotNullAndEmpty(m_userDefinedTemplate)) {
			aStagedTable.setUserDefinedTemplate(m_userDefinedTemplate);
		}

		return aStagedTable;
	}

	/** Create a new StagedTable model. Same as above but handles the duplicates.
	 *
	 * @param inTree
	 * @return
	 */
	public StagedTable createNewStagedTable(Tree inTree)
	{
		// Builds the table with the template name first, then renames it to a name unique in the
		// given folder and recomputes the SAS name from that final name.
		StagedTable aStagedTable = createNewStagedTable();
		// The new name is chosen by checking uniqueness of the template name in the target folder.
		String newName = getNewNameForTable(inTree);
		aStagedTable.setName(newName);
		String randomSASTableName = newName;
		// The uniqueness loop may have returned a suffixed name up to 60 characters, so the
		// 32-character SAS name limit is checked again here for the final name.
		if (randomSASTableName.length() > 32)  // too long for a SAS name, use a random one
		{
			 randomSASTableName = ITMSDataUtil.getRandomTableName("Staged");
	    }
		aStagedTable.setSASTableName(randomSASTableName);
		return aStagedTable;
	}
	
	protected String getNewNameForTable(Tree inTree)
	{
		String newName = getName();
		int number = 1;
		// Tries the plain name first, then name_1, name_2 and so on until no PhysicalTable in the
		// folder has it; for example "Sales" becomes "Sales_1" when "Sales" is taken.
		while(!WsMetadataNameUtil.isNameUniqueInFolder(newName, inTree, "PhysicalTable"))
		{
			newName = getName() + "_" + number++;
			// Once the numbered name passes 60 characters a generated name is used; it is still
			// checked again by the loop condition, so the loop only ends on a unique name.
			if (newName.length()>60) // fall back to a random name when the numbered one gets too long
			{
				newName = ITMSDataUtil.getRandomTableName("Staged");
			}
		}
		return newName;
	}

	/**
	 * Creates a staged table columns as per the columns definied under the staged template.
	 * It copies the attribute available in the TemplateColumn object to the ITMSColumn objects.
	 * @param aStagedTable
	 * @param formulaLocation formula planned to be saved to. Used for searching for any duplicates.
	 * @throws RemoteException if OMR call fails.
	 * @throws MdException
	 */
	public void createColumnsFor(StagedTable aStagedTable, boolean recommendedOnly, String formulaLocation) throws RemoteException, MdException
	{
		List columns = getColumns();
		TemplateColumn templateColumn;
		// Iterate over all columns of the template
		for (int i = 0; i < columns.size(); i++) {
			templateColumn = (TemplateColumn)columns.get(i);
			// Create a staged column only if indicator is set
			if (!recommendedOnly || templateColumn.isRecommended()) {
				createColumnsFor(aStagedTable, templateColumn, formulaLocation );
			}
		}
		
		// finally add the newly created staged table to template table,
		// managed with a model list.
		m_lStagedTables.add(aStagedTable);
	}
	
	/**
	 * Creates a staged table columns as per the columns definied under the staged template.
	 * It copies the attribute available in the TemplateColumn object to the ITMSColumn objects.
	 * @param aStagedTable
	 * @param templateColumn
	 * @param formulaLocation formula planned to be saved to. Used for searching for any duplicates.
	 * @throws RemoteException if OMR call fails.
	 * @throws MdException
	 */
	public void createColumnsFor(StagedTable aStagedTable, TemplateColumn templateColumn, String formulaLocation) throws RemoteException, MdException
    {
		// create ID for column
		String columnID = getModel().createIDForNewObject(getID());
		// create new column based on column type (Data & Computed)
		ITMSColumn itmsColumn = null;
		// Only "Data" and "ComputedColumn" types create a column; any other type leaves itmsColumn
		// null, and the setters below would then throw a NullPointerException.
		if (templateColumn.getITMSColumnType().equals("Data")) {
			itmsColumn = new DataColumn(columnID, getModel(), aStagedTable);
			((DataColumn)itmsColumn).setExternalName(templateColumn.getExternalName());

		} else if (templateColumn.getITMSColumnType().equals("ComputedColumn")) {
			//Get the input columns info from the template table
			List lSourceColumns = getSourceColumnsList(templateColumn, aStagedTable);
			// Creating a computed column
			itmsColumn = new ComputedColumn(columnID, getModel(), aStagedTable);
			((ComputedColumn)itmsColumn).setSourceColumns(lSourceColumns);

			// Stays false unless a formula is found or a non-empty expression is set; a computed
			// column with neither is dropped and recorded in the missed-columns map.
			boolean validColumn = false;

			String aFormulaName = templateColumn.getFormulaName();
			// If there is an ITMSMetadataFormula for a computed column
			if ((aFormulaName != null) && (aFormulaName.length() > 0)) {
				// Formula lookup order: the requested location first, then the shared folder
				// (skipped when it is the same path), then the supplied folder; the first match
				// wins.
				ITFormula aITMSFormula = ITMSDataUtil.searchFormula(aFormulaName, getModel(), formulaLocation );
				if (aITMSFormula == null) {
					// check the shared and supplied folders
					OMRAdapter omrFormula= new OMRAdapter(new BaseModel(), Workspace.getMdFactory(), getClass().getName());
					Tree mdoFormulaTree = null;
					try {
						mdoFormulaTree = ITMSDataUtil.getDefaultLocationFor(omrFormula, "ITMS:SharedITFormulas");
						if (mdoFormulaTree!=null) {
							String sharedFormulaLocation = ITMSDataUtil.getCompleteTreePath(mdoFormulaTree, new StringBuffer()).toString();
							if (!sharedFormulaLocation.equals(formulaLocation)) {
								aITMSFormula = ITMSDataUtil.searchFormula(aFormulaName, getModel(), sharedFormulaLocation);
							}
						}
						if (aITMSFormula == null) {
							mdoFormulaTree = ITMSDataUtil.getDefaultLocationFor(omrFormula, "ITMS:ITFormulas");
							if (mdoFormulaTree!=null) {
								String suppliedFormulaLocation = ITMSDataUtil.getCompleteTreePath(mdoFormulaTree, new StringBuffer()).toString();
								aITMSFormula = ITMSDataUtil.searchFormula(aFormulaName, getModel(), suppliedFormulaLocation);
							}
						}
					} catch (ServiceException e) {
						e.printStackTrace();
					} finally {
						if (omrFormula!=null ) {
							omrFormula.dispose();
						}
					}
				}
				if (aITMSFormula != null) {
					((ComputedColumn)itmsColumn).addITMSFormula(aITMSFormula);
					validColumn = true;
				}
			}else {
				String sITMSExpression = templateColumn.getExpression();
				if ((sITMSExpression != null) && (sITMSExpression.length() > 0)) {
					((ComputedColumn)itmsColumn).setITMSExpression(sITMSExpression);
					validColumn = true;
				}
			}
			// If no valid formula or expression, remove the column and
			// put an entry in the hashmap.
			if (!validColumn) {
				// The key combines the staged table name and column name, so the same template
				// column missed for two staged tables gives two entries, while a repeat for the
				// same table overwrites the earlier message.
				String tableColumnName = aStagedTable.getName() + "-" + templateColumn.getName();
				String message = bundle.getString("ITTemplateTable.FormulaNotFound.ComputedColumn.msg.fmt");
				String problem = MessageFormat.format(message, new String[] {templateColumn.getName()});
				m_MissedColumns.put(tableColumnName, problem);
				// The column was already created against the staged table, so it must be removed
				// before returning or an invalid computed column would remain on the table.
				aStagedTable.removeColumn(itmsColumn);
				return;
			}
		}

		// Common attributes are copied only after the type-specific checks, so a rejected computed
		// column never gets them.
		itmsColumn.setName(templateColumn.getName());
		itmsColumn.setDescription(templateColumn.getDescription());
		itmsColumn.setITMSColumnType(templateColumn.getITMSColumnType());
		itmsColumn.setType(templateColumn.getType());
		itmsColumn.setLength(templateColumn.getLength());
		itmsColumn.setFormat(templateColumn.getFormat());
		itmsColumn.setInformat(templateColumn.getInformat());

		// Attaching the column to the table comes last, after all attributes are set.
		itmsColumn.setTable(aStagedTable);
    }

    /**
     * @param templateColumn
     * @param aStagedTable
     * @return
     */
    public List getSourceColumnsList(TemplateColumn templateColumn, StagedTable aStagedTable)
    {
    	// Input column names are space separated; for example "A b" matches staged columns named
    	// "a" and "B", ignoring case.
    	String aInputColumnName = templateColumn.getInputColumnNames();
    	// Prepare the array of source column names.
		StringTokenizer icTokenizer = new StringTokenizer(aInputColumnName, " ");
		String columnNames[] = new String[icTokenizer.countTokens()];
		int counter = 0;
		while (icTokenizer.hasMoreTokens()) {
			columnNames[counter] = icTokenizer.nextToken();
			counter++;
		}
		// Search for the column from staged table columns list
		List inputColumns = new ArrayList();
		// An empty or all-space name list yields an empty list without scanning the table columns.
		if (columnNames.length > 0) {
			IColumn[] stgTableColumns = aStagedTable.getColumns();
			// Results follow the staged table's column order, not the order of the names, and each
			// table column is added at most once; names with no matching column are silently
			// skipped, so the source columns must be created earlier than the computed column that
			// uses them.
			for (int j = 0; j < stgTableColumns.length; j++) {
				String stgTableColumnName = stgTableColumns[j].getName();
				for (int k = 0; k < columnNames.length; k++) {
					if (stgTableColumnName.equalsIgnoreCase(columnNames[k])) {
						inputColumns.add(stgTableColumns[j]);
						break;						
					}
				}
			}
		}
    	return inputColumns;
    }
	
	/**
	 * Loads the internal template metadata from the serialized XML file.
	 * @throws Exception
	 */
	public void loadFromXML() throws Exception
	{
		try {
			// use XMLImporterForTemplateTable to load template
			new XMLImporterForTemplateTable(this);
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception("Unable to load the TemplateTable from the XML: " + getFilename());
		}
	}

	/**
	 * Loads the internal template metadata from the XML text(string format).
	 * Useful in user defined template reuse scenario.
	 */
	private void loadFromXML(String xmlTemplateText) throws Exception
	{
		try {
			// write the XML text into file
			java.io.File temporaryXMLfile = ModelsUtils.writeToFile(xmlTemplateText);
			// get input stream
			InputStream inputStream = ModelsUtils.getInputStream(this.getClass(), temporaryXMLfile.getAbsolutePath());
			// use XMLImporterForTemplateTable to load template
			new XMLImporterForTemplateTable(this, inputStream);
			// deleting file	
			temporaryXMLfile.delete();
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception("Unable to load the TemplateTable from user defined staged template XML.");
		}
	}
	
	/**
	 * Loads the internal template metadata from the stored XML text of a user defined template.
	 * Useful in user defined template reuse scenario.
	 */
	public void loadFromXML(ITUserDefinedTemplate itUserDefinedTemplate) throws Exception
	{
		// The reference is stored before loading so that staged tables created from this template
		// keep it, even if loading then fails.
		m_userDefinedTemplate = itUserDefinedTemplate.getSBIPUrl(false);
		// get the xmlText for user defined template
		String xmlTemplateText = itUserDefinedTemplate.getStoredText();
		// use XMLImporterForTemplateTable to load template
		loadFromXML(xmlTemplateText);
	}
	
	/**
	 * @return Returns the staged tables.
	 */
	public ITable[] getStagedTables()
	{
		// Returns a new array, so changes to it do not change the model list.
		return (ITable[])m_lStagedTables.toArray(new ITable[m_lStagedTables.size()]);
	}

	/** Set the name of the xml file */
	public void setFileName(String aFileName)
	{
		// check for NULL value
		if (aFileName == null) {
			throw new IllegalArgumentException("Invalid file name. File name argument can not be null");				
		}
		// check for duplicates
		if (m_sFileName.equalsIgnoreCase(aFileName)) return;

		// add undo support
		if (isUndoSupported()) {
			// The undo entry records the old value before the field changes; undo and redo call
			// this setter again, which then fires the change event.
			undoableEditHappened(new SetFileNameUndoable(m_sFileName, aFileName));
		}

		m_sFileName = aFileName;
		fireModelChangedEvent(FILENAME_CHANGED, null);
	}

	/**
	 * Get the file name
	 * @return name of the file
	 */
	public String getFilename()
	{
		return m_sFileName;
	}

	/** 
	 * Returns whether table is recommended of not.
	 * @return
	 */
	public boolean isRecommended()
	{
		return m_bRecommended;
	}
	
	/** 
	 * Sets whether table is recommended of not.
     * @param isRecommended  true, when table is recommeneded
	 */
	public void setRecommended(boolean isRecommended)
	{
		if (m_bRecommended == isRecommended) return;

		if (isUndoSupported()) {
			undoableEditHappened(new SetRecommendedUndoable(m_bRecommended, isRecommended));
		}
		
		m_bRecommended = isRecommended;
		fireModelChangedEvent(RECOMMENDED_CHANGED, null);
	}

	/** 
	 * Returns whether table is compressed of not.
	 * @return
	 */
	public boolean isCompressed()
	{
		return m_bCompressed;
	}
	
	/** 
	 * Sets whether table is compressed of not.
     * @param aIsCompressed  true, when table is compressed
	 */
	public void setCompressed(boolean aIsCompressed)
	{
		if (m_bCompressed == aIsCompressed) return;

		if (isUndoSupported()) {
			undoableEditHappened(new SetCompressedUndoable(m_bCompressed, aIsCompressed));
		}
		
		m_bCompressed = aIsCompressed;
		
		
		fireModelChangedEvent(COMPRESSED_CHANGED, null);
	}
	
	
	/**
	 * @return Returns the adapter key.
	 */
	public String getAdapterkey()
	{
		return m_sAdapterkey;
	}
	
	/**
	 * Sets the adapter key.
     * @param adapterKey  adapter key
	 */
	public void setAdapterKey(String adapterKey)
	{
		// check for NULL value
		if (adapterKey == null) {
			throw new IllegalArgumentException("Invalid Adapter Key. The Adapter Key argument can not be null");				
		}
		// check for duplicates
		if (m_sAdapterkey.equalsIgnoreCase(adapterKey)) return;

	
		m_sAdapterkey = adapterKey;
		
	}
	
	/**
	 * @return Returns the predecessor_table's name.
	 */
	public String getPredecessorTables()
	{
		return m_sPredecessorTables;
	}

	/**
	 * Sets the predecessor tables's name.
     * @param aPredecessorTable  Full name of a PhysicalTable
	 */
	public void setPredecessorTables(String aPredecessorTable)
	{
		// check for NULL value
		if (aPredecessorTable == null) {
			throw new IllegalArgumentException("Invalid Predecessor tables. The Predecessor tables argument can not be null");				
		}
		// check for duplicates
		if (m_sPredecessorTables.equalsIgnoreCase(aPredecessorTable)) return;

		if (isUndoSupported()) {
			undoableEditHappened(new SetPredecessorTablesUndoable(m_sPredecessorTables, aPredecessorTable));
		}

		m_sPredecessorTables = aPredecessorTable;
		fireModelChangedEvent(PREDECESSOR_TABLES_CHANGED, null);
	}

	/**
	 * Sets the columns list for this template table.
	 * It replaces the previous columns list.
	 * @param aColumns
	 */
	public void setColumns(List aColumns)
	{
		// Missed-column entries from an earlier column list are not cleared here.
		m_lTableColumns = aColumns;
	}
	
	/**
	 * Adds the TemplateColumn to the list of columns we have.
	 * @param aColumn
	 */
	public void addColumn(TemplateColumn aColumn)
	{
		m_lTableColumns.add(aColumn);
	}

	/**
	 * Adds the passed columns info as a template column to the template.
	 * @param aName
	 * @param aDescription
	 * @param aITMSColumnType
	 * @param aExternalName
	 * @param aType
	 * @param aLength
	 * @param aFormat
	 * @param aInformat
	 * @param aExpression
	 * @param aFormulaName
	 * @param aIsRecommended
	 */
	public void addColumn(String aName,
						String aDescription,
						String aITMSColumnType,
						String aExternalName,
						String aType,
						int aLength,
						String aFormat,
						String aInformat,
						String aExpression,
						String aFormulaName,
						boolean aIsRecommended)
	{
		TemplateColumn column = new TemplateColumn(aName,
												aDescription,
												aITMSColumnType,
												aExternalName,
												aType,
												aLength,
												aFormat,
												aInformat,
												aExpression,
												aFormulaName,
												aIsRecommended);
		// add the column to the list
		addColumn(column);
	}

	/**
	 * This method returns the list of the columns for this template table.
	 * @return
	 */
	public List getColumns()
	{
		return m_lTableColumns;
	}

	/**
	 * Returns the type of this table
	 * @return table type
	 */
	public String getTableType()
	{
		return m_sTableType;
	}
	
	/**
	 * Set the type of this table
	 * @param aTableType	type of this table
	 */
	public void setTableType(String aTableType)
	{
		// check for NULL value
		if (aTableType == null) {
			throw new IllegalArgumentException("Invalid table type. The table type argument can not be null");				
		}
		// check for duplicates
		if (m_sTableType.equalsIgnoreCase(aTableType)) return;

		if (isUndoSupported()) {
			undoableEditHappened(new SetTableTypeUndoable(m_sTableType, aTableType));
		}

		m_sTableType = aTableType;
		fireModelChangedEvent(TABLE_TYPE_CHANGED, null);
	}

	/**
	 * Returns the dataModelVersion of this table
	 * @return dataModelVersion
	 */
	public String getDataModelVersion()
	{
		return m_sDataModelVersion;
	}
	
	/**
	 * Set the dataModelVersion of this table
	 * @param sDMVersion	dataModelVersion of this table
	 */
	public void setDataModelVersion(String sDMVersion)
	{
		// check for NULL value
		if (sDMVersion == null) {
			throw new IllegalArgumentException("Invalid DataModelVersion. The dataModelVersion can not be null");				
		}
		// check for duplicates
		if (m_sDataModelVersion.equalsIgnoreCase(sDMVersion)) return;

		if (isUndoSupported()) {
			undoableEditHappened(new SetDataModelVersionUndoable(m_sDataModelVersion, sDMVersion));
		}

		m_sDataModelVersion = sDMVersion;
		fireModelChangedEvent(DATAMODELVERSION_CHANGED, null);
	}

	
	/**
	 * Get external name of  the table in Source
	 * @return	external name of the table
	 */
	public String getExternalName()
	{
		 // get all extension attributes
		IExtendedAttribute [] attributes = getExtendedAttributes();
		// check all attributes stored
		for (int i = 0; i < attributes.length; i++) {
			// The first attribute named ExternalName, ignoring case, wins; null means no such
			// attribute.
			if (EXTERNAL_NAME.equalsIgnoreCase(attributes[i].getName()))
				return attributes[i].getValue();
		}
		return null;
	}

	/**
	 * Set external name for this table
	 * @param aExternalName
	 */
	public void setExternalName(String aExternalName)
	{
		// check for NULL value
		if (aExternalName == null) {
			throw new IllegalArgumentException("Invalid external name. The External name argument can not be null");				
		}
		// check for different external name
		IExtendedAttribute [] attributes = getExtendedAttributes();
		// check all attributes stored
		for (int i = 0; i < attributes.length; i++) {
			// Returns early when an existing ExternalName attribute already has this value,
			// ignoring case, so no undo step is recorded.
			if (EXTERNAL_NAME.equalsIgnoreCase(attributes[i].getName()) &&
								attributes[i].getValue().equalsIgnoreCase(aExternalName))
				return;
		}

		// start undo for compound actions
		startCompoundUndoable();
		try {
			IExtendedAttribute aExtension = null;

			List extensionList = getExtendedAttributesList();
			// update an existing external name attribute
			for (Iterator iterator = extensionList.iterator(); iterator.hasNext();) {
				IExtendedAttribute extension = (IExtendedAttribute) iterator.next();
				if (extension.getName().equalsIgnoreCase(EXTERNAL_NAME)) {
					aExtension = extension;
					aExtension.setValue(aExternalName);
				}
			}
			// for new extension attribute
			if (aExtension ==null) {
				aExtension = getModel().getObjectFactory().createNewExtendedAttribute(getID());
				aExtension.setName(EXTERNAL_NAME);
				aExtension.setValue(aExternalName);
				extensionList.add(aExtension);
			}
		} finally {
			// end undo for compound actions
			endCompoundUndoable();
		}

	}

	/** Implementation of abstract method which acquires OMR type for template table model */
	public String getOMRType()
	{
		// Template tables are persisted as OMR File objects; saveToOMR and loadFromOMR cast to
		// File and depend on this.
		return "File";
	}

	/** Needed by persistable object */
	public UsageVersion getArchitectureVersionNumber()
	{
		return CURRENT_VERSION;
	}

	/** Implementation of abstract method which returns the public type of this model */
	public String getPublicType()
	{
		return TEMPLATETABLE_PUBLICTYPE;
	}

	/**
	 * The undo and redo actions call the public setter, so they go through its duplicate check and
	 * fire the change event again.
	 */
	private class SetFileNameUndoable extends AbstractUndoableEdit
	{
		private String m_fileNameOld;
		private String m_fileNameNew;
		
		public SetFileNameUndoable(String aFileNameOld, String aFileNameNew)
		{
			m_fileNameOld = aFileNameOld;
			m_fileNameNew = aFileNameNew;
		}

		@Override
		public void undo()
		{
			super.undo();
			// set file name referenced by undo atom
			setFileName(m_fileNameOld);
		}

		@Override
		public void redo()
		{
			super.redo();
			// set file name referenced by redo atom
			setFileName(m_fileNameNew);
		}
	}
	
	private class SetRecommendedUndoable extends AbstractUndoableEdit
	{
		private boolean m_recommendedOld;
		private boolean m_recommendedNew;
		
		public SetRecommendedUndoable(boolean aRecommendedOld, boolean aRecommendedNew)
		{
			m_recommendedOld = aRecommendedOld;
			m_recommendedNew = aRecommendedNew;
		}

		@Override
		public void undo()
		{
			super.undo();
			// set recommended referenced by undo atom
			setRecommended(m_recommendedOld);
		}

		@Override
		public void redo()
		{
			super.redo();
			// set recommended referenced by redo atom
			setRecommended(m_recommendedNew);
		}
	}
	
	private class SetCompressedUndoable extends AbstractUndoableEdit
	{
		private boolean m_CompressedOld;
		private boolean m_CompressedNew;
		
		public SetCompressedUndoable(boolean aCompressedOld, boolean aCompressedNew)
		{
			m_CompressedOld = aCompressedOld;
			m_CompressedNew = aCompressedNew;
		}

		@Override
		public void undo()
		{
			super.undo();
			// set compressed referenced by undo atom
			setCompressed(m_CompressedOld);
		}

		@Override
		public void redo()
		{
			super.redo();
			// set compressed referenced by redo atom
			setCompressed(m_CompressedNew);
		}
	}

	private class SetPredecessorTablesUndoable extends AbstractUndoableEdit
	{
		private String m_PredecessorTablesOld;
		private String m_PredecessorTablesNew;
		
		public SetPredecessorTablesUndoable(String aPredecessorTablesOld, String aPredecessorTablesNew)
		{
			m_PredecessorTablesOld = aPredecessorTablesOld;
			m_PredecessorTablesNew = aPredecessorTablesNew;
		}

		@Override
		public void undo()
		{
			super.undo();
			// set Predecessor Tables referenced by undo atom
			setPredecessorTables(m_PredecessorTablesOld);
		}

		@Override
		public void redo()
		{
			super.redo();
			// set Predecessor Tables referenced by redo atom
			setPredecessorTables(m_PredecessorTablesNew);
		}
	}
	
	private class SetTableTypeUndoable extends AbstractUndoableEdit
	{
		private String m_TableTypeOld;
		private String m_TableTypeNew;
		
		public SetTableTypeUndoable(String aTableTypeOld, String aTableTypeNew)
		{
			m_TableTypeOld = aTableTypeOld;
			m_TableTypeNew = aTableTypeNew;
		}

		@Override
		public void undo()
		{
			super.undo();
			// set Table type referenced by undo atom
			setTableType(m_TableTypeOld);
		}

		@Override
		public void redo()
		{
			super.redo();
			// set Table type referenced by redo atom
			setTableType(m_TableTypeNew);
		}
	}
	
	private class SetDataModelVersionUndoable extends AbstractUndoableEdit
	{
		private String m_DMVOld;
		private String m_DMVNew;
		
		public SetDataModelVersionUndoable(String aDMVOld, String aDMVNew)
		{
			m_DMVOld = aDMVOld;
			m_DMVNew = aDMVNew;
		}

		@Override
		public void undo()
		{
			super.undo();
			// set data model version referenced by undo atom
			setDataModelVersion(m_DMVOld);
		}

		@Override
		public void redo()
		{
			super.redo();
			// set data model version referenced by redo atom
			setDataModelVersion(m_DMVNew);
		}
	}
	
}
