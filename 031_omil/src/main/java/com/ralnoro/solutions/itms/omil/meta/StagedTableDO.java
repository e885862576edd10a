package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.File;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.RelationalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.metadata.TableCollection;
import com.ralnoro.solutions.itms.omil.ITMSFactory;
import com.ralnoro.solutions.itms.omil.ITMSUtil;
import com.ralnoro.solutions.itms.omil.TemplateTable;
import com.ralnoro.solutions.itms.omil.TemplateTableXML;

/**
 * The Staged Table object is just a convenience on top of the Physical Table.
 * At the Physical Table level, there is no real distinction between an ETL
 * staging table and any other table in the warehouse. But the ETL component
 * likes to know that it's a staging table so that it can do some things with
 * that vs. other tables. We go ahead and also add some additional attributes
 * that further refines how that table gets deleted and things like that later
 * on.
 * 
 * - This class plays the StagedTable role on a physical table.
 * 
 */
public class StagedTableDO extends PhysicalTableDO {

	/* List<start> Public Fields */
	public static final String DEFAULTTYPE = "INTERVAL";
	public static final String STAGEDTABLEROLE = "StagedTable";
	public static final String EXTERNALNAMES = "ExternalNames";
	public static final String PREDECESSORTABLES = "PredecessorTables";
	/* List<end> */

	TableCollection tCollection = null;

	/**
	 * Default constructor
	 * 
	 */
	public StagedTableDO() {
		// The role exists only when the superclass constructor created a new table.
		if( role != null ) {
			role.setObjectRole( STAGEDTABLEROLE );
		}
	}

	/**
	 * Constructor used when the staged table is backed by a physical table
	 * 
	 * @param table
	 */
	public StagedTableDO( PhysicalTable table ) {
		super( table );
	}

	/**
	 * Constructor used when the staged table is backed by a metadata object
	 * 
	 * @param metadata
	 */
	public StagedTableDO( CMetadata metadata ) {
		super( metadata );
	}

	/* ### DataObject methods ### */

	/* ### Staged Table specific methods ### */

	/**
	 * This sets a default type of INTERVAL on the staged table.
	 * 
	 * @throws MdException
	 */
	public void setDefaultType() throws MdException {
		setType( DEFAULTTYPE );
	}

	/**
	 * 
	 * @param externalNames
	 * @throws MdException
	 */
	public void setExternalNames( String externalNames ) throws MdException {
		setITMSAttribute( EXTERNALNAMES, externalNames, "VARCHAR" );
	}

	public String getExternalNames() throws MdException {
		return getITMSAttribute( EXTERNALNAMES );
	}

	/**
	 * This sets a string value that has the List of predecessors (tables
	 * that rely on this staged table) according to the format:<br>
	 * 
	 * Folder1/Folder2/Table1:ExternalTableName1:"RunID"<br>
	 * Folder1/Folder2/Table2:ExternalTableName2:"RunID"<br>
	 * ...<br>
	 * FolderN/FolderX/TableN:ExternalTableName(N):"RunID"<br>
	 * 
	 * @throws MdException
	 */
	public void setPredecessorTables( String predecessorTables )
			throws MdException {
		// Stored as a plain property, not as an ITMS property.
		setProperty( PREDECESSORTABLES, predecessorTables,
				ITMSUtil.getPropertyType( "String" ) );
	}

	/**
	 * 
	 * @return
	 * @throws MdException
	 */
	public String getPredecessorTables() throws MdException {
		return getPropertyDefaultValue( PREDECESSORTABLES );
	}

	/**
	 * Returns the template XML loaded from the file used as the table's
	 * prototype, or null if there is none.
	 * 
	 * @return
	 * @throws MdException
	 */
	public TemplateTableXML getTemplateXML() throws MdException {

		PhysicalTable ptable = ( PhysicalTable ) getPersisted();
		Root usingPrototype = ptable.getUsingPrototype();
		// Only File prototypes are loaded. Other prototype types give null.
		if( usingPrototype != null && usingPrototype instanceof File ) {
			Object obj = ITMSFactory.getInstance().loadInstance(
					( File ) usingPrototype );
			if( obj instanceof TemplateTableXML ) {
				return ( TemplateTableXML ) obj;
			}
		}
		return null;
	}

	/**
	 * The staged table is backed by a logical table collection; the template
	 * table is looked up among the tables of that collection.
	 * 
	 * @throws MdException
	 */
	public RelationalTable getTemplate() throws MdException {
		RelationalTable templateTable = null;
		Root root = null;

		PhysicalTable ptable = ( PhysicalTable ) getPersisted();

		if( tCollection == null ) {
			AssociationList tableCollections = ptable.getTableCollections();
			// An empty association list triggers a second fetch with the true flag before giving
			// up.
			if( tableCollections == null || tableCollections.size() == 0 ) {
				tableCollections = ptable.getTableCollections( true );
			}
			if( tableCollections.size() > 0 ) {
				// The first collection found is cached for later calls.
				tCollection = ( TableCollection ) tableCollections.get( 0 );
			}
		}


		if( tCollection != null ) {
			AssociationList tables = tCollection.getTables();
			int size = tables.size();
			Object rType = null;
			for( int i = 0; i < size; i++ ) {
				root = ( Root ) tables.get( i );
				// Each table is loaded until one comes back as a TemplateTable.
				rType = ITMSFactory.getInstance().loadInstance( root );
				if( rType instanceof TemplateTable ) {
					/*
					 * There is only one of these associated with this
					 * tableCollection, so the first one found is the one
					 */
					templateTable = ( RelationalTable ) root;
					break;
				}
			}
		}

		return templateTable;
	}

}
