package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdObjectFactory;
import com.ralnoro.metadata.MdStore;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Property;
import com.ralnoro.metadata.PropertySet;
import com.ralnoro.metadata.Role;
import com.ralnoro.metadata.Root;
import com.ralnoro.metadata.SASLibrary;
import com.ralnoro.metadata.Tree;
import com.ralnoro.solutions.itms.omil.ITMSFactory;
import com.ralnoro.solutions.itms.omil.ITMSUtil;

/**
 * Wraps a metadata PhysicalTable. New instances also create an ITMS-context Role that points back
 * at the table.
 */
public class PhysicalTableDO extends DataObject {

/* List<start> Public Fields */
	public static final String LASTUPDATEDATETIME = "lastUpdateDatetime";
	public static final String EARLIESTDATETIME = "earliestDatetime";
	public static final String LATESTDATETIME = "latestDatetime";
	public static final String TABLETYPE = "TableType";
/* List<end> */
	public static final String ITMSROLE = "ITMSRole";
	public static final String ITMSCONTEXT = "ITMS";
	protected Role role = null;

	/**
	 * Constructor for a Physical Table data object which has just been created
	 */
	public PhysicalTableDO() {
		// The table and its role are created in the factory's current store and repository, with
		// no parent store.
		persisted = ( PhysicalTable ) MdObjectFactory.createComplexMetadataObject(
				ITMSFactory.getInstance().getStore(),
				( MdStore ) null,
				"Table",
				"PhysicalTable",
				ITMSFactory.getInstance().getRepository(),
				( String ) null );
		role = ( Role ) MdObjectFactory.createComplexMetadataObject(
				ITMSFactory.getInstance().getStore(),
				( MdStore ) null,
				ITMSROLE,
				"Role",
				ITMSFactory.getInstance().getRepository(),
				( String ) null );
		// The context and the role object tie this role to the new table, so getRole can later
		// find it through the table's roles.
		role.setContext( ITMSCONTEXT );
		role.setRoleObject( ( PhysicalTable ) persisted );
		// A new table starts with no member type, so this defaults it to DATA.
		setData( persisted );
	}

	/**
	 * Constructor for a Physical Table data object which has been backed by a
	 * PhysicalTable instance
	 * 
	 * @param table
	 */
	public PhysicalTableDO( PhysicalTable table ) {
		// Existing tables skip role creation, so role stays null until getRole looks it up.
		persisted = table;
		setData( persisted );
	}

	/**
	 * 
	 * @param metadata
	 */
	public PhysicalTableDO( CMetadata metadata ) {
		// This only sets obj, so persisted stays unset and getTable returns null unless setTable
		// is called.
		obj = metadata;
		setData( obj );
	}

	/**
	 * Defaults the member type of a physical table to DATA when it is not set.
	 * 
	 * @param metadata
	 */
	private void setData( CMetadata metadata ) {
		// Only PhysicalTable instances are touched; any other metadata passes through unchanged.
		if( metadata instanceof PhysicalTable ) {
			PhysicalTable table = ( PhysicalTable ) metadata;
			String memberType = table.getMemberType();
			// Both null and an empty string count as unset.
			if( memberType == null || memberType.length() == 0 ) {
				table.setMemberType( "DATA" );
			}
		}
	}

	public void setTable( PhysicalTable table ) {
		persisted = table;
	}

	public PhysicalTable getTable() {
		return ( PhysicalTable ) persisted;
	}

	/* ### DataObject methods ### */

	/**
	 * 
	 * @return
	 */
	public AssociationList getColumns() throws MdException {
		return getTable().getColumns();
	}

	/**
	 * 
	 * @param columns
	 * @throws MdException
	 */
	public void setColumns( AssociationList columns ) throws MdException {
		getTable().setColumns( columns );
	}

	/**
	 * 
	 * @param root
	 */
	public void setUsingPrototype( Root root ) {
		getTable().setUsingPrototype( root );
	}

	/**
	 * 
	 * @return
	 * @throws MdException
	 */
	public Root getUsingPrototype() throws MdException {
		return getTable().getUsingPrototype();
	}

	/**
	 * 
	 * @param column
	 * @throws MdException
	 */
	public void addColumn( Column column ) throws MdException {
		// The list is read, changed and written back, so the table sees the change only through
		// setColumns.
		AssociationList columns = getTable().getColumns();
		columns.add( column );
		getTable().setColumns( columns );
	}

	/**
	 * 
	 * @param column
	 * @throws MdException
	 */
	public void removeColumn( Column column ) throws MdException {
		AssociationList columns = getTable().getColumns();

		int size = columns.size();
		Column myColumn = null;
		// Columns match by FQID, ignoring case, not by object identity. Only the first match is
		// removed, and no match leaves the list as it was.
		for( int i = 0; i < size; i++ ) {
			myColumn = ( Column ) columns.get( i );
			if( myColumn.getFQID().equalsIgnoreCase( column.getFQID() ) ) {
				columns.removeElementAt( i );
				break;
			}
		}
		getTable().setColumns( columns );
	}

	/* ### Physical table specific methods ### */

	/**
	 * 
	 * @param lastUpdate
	 * @throws MdException
	 */
	public void setLastUpdate( String lastUpdate ) throws MdException {
		// The date is stored as a string ITMS attribute of type DATE; this method does not check
		// its format.
		setITMSAttribute( LASTUPDATEDATETIME, lastUpdate, "DATE" );
	}

	/**
	 * 
	 * @return
	 * @throws MdException
	 */
	public String getLastUpdate() throws MdException {
		return getITMSAttribute( LASTUPDATEDATETIME );
	}

	/**
	 * 
	 * @param dateTime
	 * @throws MdException
	 */
	public void setEarliestDateTime( String dateTime ) throws MdException {
		setITMSAttribute( EARLIESTDATETIME, dateTime, "DATE" );
	}

	/**
	 * 
	 * @return
	 * @throws MdException
	 */
	public String getEarliestDateTime() throws MdException {
		return getITMSAttribute( EARLIESTDATETIME );
	}

	/**
	 * 
	 * @param dateTime
	 * @throws MdException
	 */
	public void setLatestDateTime( String dateTime ) throws MdException {
		setITMSAttribute( LATESTDATETIME, dateTime, "DATE" );
	}

	/**
	 * 
	 * @return
	 * @throws MdException
	 */
	public String getLatestDateTime() throws MdException {
		return getITMSAttribute( LATESTDATETIME );
	}

	/**
	 * 
	 * @param type
	 * @throws MdException
	 */
	public void setType( String type ) throws MdException {
		// TableType is kept as an ITMS property rather than an attribute, so getType reads its
		// default value.
		setITMSProperty( TABLETYPE, type, ITMSUtil.getPropertyType( TABLETYPE ) );
	}

	/**
	 * 
	 * @return
	 * @throws MdException
	 */
	public String getType() throws MdException {
		return getITMSPropertyDefaultValue( TABLETYPE );
	}

	public double getNumRows() {
		return getTable().getNumRows();
	}

	public void setNumRows( double numRows ) {
		getTable().setNumRows( numRows );
	}

	public String getSASTableName() {
		return getTable().getSASTableName();
	}

	public void setSASTableName( String SASTableName ) {
		getTable().setSASTableName( SASTableName );
	}

	public String getTableName() {
		return getTable().getTableName();
	}

	public void setTableName( String tableName ) {
		getTable().setTableName( tableName );
	}

	public int isCompressed() {
		return getTable().getIsCompressed();
	}

	public void setIsCompressed( int isCompressed ) {
		getTable().setIsCompressed( isCompressed );
	}

	public SASLibrary getSASLibrary() throws MdException {
		return ( SASLibrary ) getTable().getTablePackage();
	}

	public void setSASLibrary( SASLibrary lib ) throws MdException {
		getTable().setTablePackage( lib );
	}

	public AssociationList getIndexes() throws MdException {
		return getTable().getIndexes();
	}

	public void setIndexes( AssociationList indexes ) throws MdException {
		getTable().setIndexes( indexes );
	}

	/**
	 * TODO: This works in CREATE mode because the role doesn't exist. It needs
	 * to be changed so that we do it from the role side.
	 * 
	 * @return
	 * @throws MdException
	 */
	public Role getRole() throws MdException {
		// The role is cached after the first lookup. When the table has several roles, only the
		// first is taken.
		if( role == null ) {
			AssociationList roles = getTable().getRoles();
			if( roles.size() > 0 ) {
				role = ( Role ) roles.get( 0 );
			}
		}
		return role;
	}

	/**
	 * 
	 * @return
	 * @throws MdException
	 */
	public AssociationList getTargetClassifierMaps() throws MdException {
		return getTable().getTargetClassifierMaps();
	}

	/**
	 * 
	 * @return
	 * @throws MdException
	 */
	public AssociationList getSourceClassifierMaps() throws MdException {
		return getTable().getSourceClassifierMaps();
	}

	/**
	 * 
	 * @return
	 * @throws MdException
	 */
	public AssociationList getTargetTransformations() throws MdException {
		return getTable().getTargetTransformations();
	}

	/**
	 * 
	 * @param transformations
	 * @throws MdException
	 */
	public void setTargetTransformations( AssociationList transformations )
			throws MdException {
		getTable().setTargetTransformations( transformations );
	}

	/**
	 * 
	 * @return
	 * @throws MdException
	 */
	public AssociationList getSourceTransformations() throws MdException {
		return getTable().getSourceTransformations();
	}

	/**
	 * 
	 * @param transformations
	 * @throws MdException
	 */
	public void setSourceTransformations( AssociationList transformations )
			throws MdException {
		getTable().setSourceTransformations( transformations );
	}

	/**
	 * 
	 * @return
	 * @throws MdException
	 */
	public Tree getITDataMart() throws MdException {
		Tree dataMart = null, tree = null;
		AssociationList trees = getTable().getTrees();
		int treeSize = trees.size();
		String itmsTreeType = null;
		// Depth-first search: each associated tree is checked, then its ancestors, and the search
		// stops at the first ITMS:DataMart found. It returns null when there is none.
		for( int i = 0; i < treeSize && dataMart == null; i++ ) {
			tree = ( Tree ) trees.get( i );
			itmsTreeType = ITMSUtil.getITMSTreeType( tree );
			if( itmsTreeType != null && itmsTreeType.equals( "ITMS:DataMart" ) ) {
				dataMart = tree;
			} else {
				// A miss here sets dataMart back to null, so the loop goes on to the next tree.
				dataMart = getITDataMart( tree );
			}
		}
		return dataMart;
	}

	/**
	 * Searches the parent trees of the given tree recursively for the data mart.
	 * 
	 * @param tree
	 * @return
	 * @throws MdException
	 */
	private Tree getITDataMart( Tree tree ) throws MdException {
		Tree dataMart = null, parentTree = null;
		AssociationList trees = tree.getParentTrees();
		int treeSize = trees.size();
		// Follows parent trees recursively. A cycle in the parent links would make this recurse
		// without end.
		for( int i = 0; i < treeSize && dataMart == null; i++ ) {
			parentTree = ( Tree ) trees.get( i );
			String itmsTreeType = ITMSUtil.getITMSTreeType( parentTree );
			if( itmsTreeType != null && itmsTreeType.equals( "ITMS:DataMart" ) ) {
				dataMart = parentTree;
			} else {
				dataMart = getITDataMart( parentTree );
			}
		}
		return dataMart;
	}

	/**
	 * 
	 * @param tree
	 * @throws MdException
	 */
	public void setITDataMart( Tree tree ) throws MdException {
		AssociationList trees = getTable().getTrees();
		// The tree is appended, not replaced, so any trees already linked stay associated.
		trees.add( tree );
		getTable().setTrees( trees );
	}

	/**
	 * Deletes the role and the ITMS properties before deleting the table
	 * itself.
	 * 
	 * @return
	 */
	public boolean delete() throws MdException {
		// The role and the ITMS properties are deleted first, so they are not left behind once the
		// table is gone.
		Role role = getRole();
		if( role != null ) {
			role.delete();
		}
		PropertySet propset = getITMSPropertySet();
		if( propset != null ) {
			AssociationList props = getITMSProperties();
			int csize = props.size();
			Property prop;
			for( int i = 0; i < csize; i++ ) {
				// Each pass reads index 0, csize times in total.
				prop = ( Property ) props.get( 0 );
				if( prop != null ) {
					prop.delete();
				}
			}

			propset.delete();
		}
		return getTable().delete();
	}
}
