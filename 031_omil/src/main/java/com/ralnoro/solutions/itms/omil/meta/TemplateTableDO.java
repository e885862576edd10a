package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.Keyword;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdObjectFactory;
import com.ralnoro.metadata.MdStore;
import com.ralnoro.metadata.MdStoreUtil;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Property;
import com.ralnoro.metadata.PropertySet;
import com.ralnoro.metadata.Role;
import com.ralnoro.metadata.ServiceComponent;
import com.ralnoro.solutions.itms.omil.ITMSFactory;
import com.ralnoro.solutions.itms.omil.ITMSUtil;
import com.ralnoro.solutions.itms.omil.KeywordNotFoundException;

/**
 * TemplateTableDO is a class that represents an Intelligence Customer Profiler Template Table. 
 * A Template Table resides in an Intelligence Customer Profiler Library.  
 * A Template Table represents a SAS Data Set when deployed to to a SAS Server
 * and is made of a set of columns.
 */
public class TemplateTableDO
	extends DataObject
{
	public static final String TABLETYPE    = "TableType";
	public static final String ITMSROLE     = "ITMSRole";
	public static final String ITMSCONTEXT  = "ITMS";
	protected Role role = null;
	
	public static final String TEMPLATETABLEROLE = "TemplateTable";
	public static final String EXTERNALNAMES = "ExternalNames";
	public static final String PREDECESSORTABLES = "PredecessorTables";
	public static final String RECOMMENDED = "Recommended";
	public static final String RECOMMENDEDTYPE = "RecommendedType";
	
	/**
	 * TemplateTableDO constructor comment.
	 */
	public TemplateTableDO() 
	{
		super();
		// The no-arg constructor creates a new PhysicalTable and an ITMS-context Role that marks
		// it as a template table.
		persisted = (PhysicalTable) MdObjectFactory.createComplexMetadataObject(
										ITMSFactory.getInstance().getStore(), 
										null,
										"Template Table",
										"PhysicalTable",
										ITMSFactory.getInstance().getRepository(),
										null);
		role = (Role) MdObjectFactory.createComplexMetadataObject(
										ITMSFactory.getInstance().getStore(), 
										null,
										ITMSROLE,
										"Role",
										ITMSFactory.getInstance().getRepository(),
										null);
		role.setContext(ITMSCONTEXT);
		role.setRoleObject((PhysicalTable) persisted);
		role.setObjectRole(TEMPLATETABLEROLE);	
	}
	
	/**
	 * TemplateTableDO constructor comment.
	 */
	public TemplateTableDO(PhysicalTable persisted) 
	{
		super();
		this.persisted = persisted;
	}

	/**
	 * TemplateTableDO constructor comment.
	 */
	public TemplateTableDO(CMetadata obj) 
	{
		// Only obj is set here. persisted stays unset until setTable is called.
		this.obj = obj;
	}

	/**
	 * Method isCompressed.
	 * @return int
	 */
	public int isCompressed() 
	{
		return ((PhysicalTable)persisted).getIsCompressed();
	}

	/**
	 * Method setIsCompressed.
	 * @param isCompressed
	 */
	public void setIsCompressed(int isCompressed) 
	{
		((PhysicalTable)persisted).setIsCompressed(isCompressed);
	}
	
	/**
	 * Method setSASTableName.
	 * @param value
	 */
	public void setSASTableName(String value)
	{
		getTable().setSASTableName(value);
	}
	
	/**
	 * Method getSASTableName.
	 * @return String
	 */
	public String getSASTableName()
	{
		return getTable().getSASTableName();
	}
	
	/**
	 * Method setTable.
	 * @param table
	 */
	public void setTable(PhysicalTable table)
	{
		persisted = table;
	}

	/**
	 * Method getTable.
	 * @return table
	 */
	public PhysicalTable getTable() {
		return ((PhysicalTable)persisted);
	
	}

	/**
	 * Method getColumns.
	 * @return AssociationList
	 */
	public AssociationList getColumns()
		throws MdException
	{
		PhysicalTable table = getTable();
		return table.getColumns();
	}
		
	/**
	 * Method setColumns.
	 * @param columns
	 */
	public void setColumns(AssociationList columns)
		throws MdException
	{
		PhysicalTable table = getTable();
		table.setColumns(columns);
	}
		
	/**
	 * Method addColumn.
	 * @param column
	 * @throws MdException
	 */
	public void addColumn(Column column)
		throws MdException
	{
		PhysicalTable table = getTable();
		AssociationList columns = table.getColumns();
		columns.add(column);
		table.setColumns(columns);				
	}

	/**
	 * Method removeColumn.
	 * @param column
	 * @throws MdException
	 */
	public void removeColumn(Column column)
		throws MdException
	{
		Column existingColumn = null;
		
		PhysicalTable table = getTable();
		AssociationList columns = table.getColumns();
		int numColumns = columns.size();
		for (int counter = 0; counter < numColumns; counter++) {
			existingColumn = (Column)columns.get(counter);			
			// FQIDs are compared ignoring case and only the first match is removed. With no match
			// the list is written back unchanged.
			if(existingColumn.getFQID().equalsIgnoreCase(column.getFQID()))
			{
				columns.removeElementAt(counter);
				break;
			}		
		}
		table.setColumns(columns);				
	}

	/**
	 * Method getRoles.
	 * @return AssociationList
	 */
	public AssociationList getRoles()
		throws MdException
	{
		PhysicalTable table = getTable();
		return table.getRoles();
	}

	/**
	 * Method setType.
	 * @param value
	 * @throws MdException
	 */
	public void setType(String value) throws MdException 
	{
		setITMSProperty(TABLETYPE,
						value,
						ITMSUtil.getPropertyType(TABLETYPE));
	}

	/**
	 * Method getType.
	 * @return String
	 * @throws MdException
	 */
	public String getType() throws MdException 
	{
		return getITMSPropertyDefaultValue(TABLETYPE);
	}

	/**
	 * Method getRole.
	 * @return Role
	 */
	public Role getRole() throws MdException 
	{
		AssociationList roles = null;
		// The first stored role is cached lazily. It stays null when the table has no roles.
		if (role == null) {
			roles = ((PhysicalTable)persisted).getRoles();
			if (roles.size() > 0) {
				role = (Role)roles.get(0);
			}
		}
		return role;
	}

	/**
	 * Method newStagedTable.
	 * @return PhysicalTable
	 * @throws MdException
	 */
	public PhysicalTable newStagedTable(boolean onlyRecommendedColumns) 
		throws MdException
	{
		// Plain columns are cloned before computed columns, because computed columns resolve their
		// sources by SAS name against the staged columns already present.
		StagedTableDO stTableDO = new StagedTableDO();
		
		// Copy the Template Table contents into the StagedTableDO 
		MdStoreUtil.copyObjectAttributes(getTable(), stTableDO.getTable(), 1);

		// Clone the Template Table columns
		cloneColumns(stTableDO, onlyRecommendedColumns);
		
		// Clone the Template Table ComputedColumns
		cloneComputedColumns(stTableDO, onlyRecommendedColumns);
		
		// Get the TableType from the Template Table and set on the stTable 
		stTableDO.setType(this.getType());
		
		// Get the ExternalNames from the Template Table and set on the stTable 
		stTableDO.setExternalNames(this.getExternalNames());
		
		// Get the PredecessorTables from the Template Table and set on the stTable 
		stTableDO.setPredecessorTables(this.getPredecessorTables());
		
		// Return the new staged table
		return stTableDO.getTable();
	}

	/**
	 * Method cloneColumns.
	 * @param stTableDO
	 * @throws MdException
	 */
	public void cloneColumns(StagedTableDO stTableDO, boolean onlyRecommendedColumns) 
		throws MdException
	{
		String className = null, recommended = null;
		ServiceComponent implementer = null;
		ColumnDO sourceColumnDO = null;
		Column sourceColumn = null, clonedColumn = null;
		PhysicalTable sourceTable = (PhysicalTable) persisted;	
		
		// Get all columns on the Template Table
		AssociationList sourceColumns = sourceTable.getColumns();
		
		// Clone the columns from the Template Table onto the Staged Table
		int numSourceColumns = sourceColumns.size();
		for (int i=0; i < numSourceColumns; i++) 
		{
			sourceColumn = (Column) sourceColumns.get(i);
			sourceColumnDO = new ColumnDO(sourceColumn);
									
			// Is the column a ComputedColumn?  Skip it if so...
			implementer = sourceColumnDO.getImplementer();
		    // A column without an implementer is treated as a plain column and cloned here.
		    if (implementer != null) {
				className = implementer.getClassIdentifier();
				// An empty or null class identifier falls back to the factory's implementor for
				// the column.
				if ((className == null || className.length() == 0)) {
					className = ITMSFactory.getInstance().getImplementor(sourceColumn).getClassIdentifier();
				}
			    if (className.equalsIgnoreCase("com.ralnoro.solutions.itms.omil.ComputedColumn")) 
			    	continue; // ComputedColumns are cloned later
			}
		    
		    if(onlyRecommendedColumns)
		    { 
		    	recommended = sourceColumnDO.isRecommended();
		    	// Only "YES" or "Y" in any case counts as recommended. A null value is skipped.
		    	if(recommended == null || !(recommended.equalsIgnoreCase("YES") || recommended.equalsIgnoreCase("Y")))
		    	{
		    		// This column is not recommended
		    		continue;
		    	}
		    }
		    
		    // Clone it
			clonedColumn = (Column) MdObjectFactory.createComplexMetadataObject(
											ITMSFactory.getInstance().getStore(), 
											null,
											"ClonedColumn",
											"Column",
											ITMSFactory.getInstance().getRepository(),
											null);
			MdStoreUtil.copyObjectAttributes(sourceColumn, clonedColumn, 1);
			
			ColumnDO clonedColumnDO = new ColumnDO(clonedColumn);
			
			// Copy extended attributes from the sourceColumnDO to the clonedColumnDO 
			clonedColumnDO.setExternalNames(sourceColumnDO.getExternalNames());
			clonedColumnDO.setDeletable(sourceColumnDO.getDeletable());
			clonedColumnDO.setRecommended(sourceColumnDO.isRecommended());
			clonedColumnDO.setUnits(sourceColumnDO.getUnits());
			clonedColumnDO.setTimeZone(sourceColumnDO.getTimeZone());
			
			// Add the clonedColumnDO to the StagedTable
			stTableDO.getTable().getColumns(false).add(clonedColumnDO.getColumn());
		}
	}
		
	/**
	 * Method cloneComputedColumns.
	 * @param stTableDO
	 * @throws MdException
	 */
	public void cloneComputedColumns(StagedTableDO stTableDO, boolean onlyRecommendedColumns) 
		throws MdException
	{
		int numSourceColumns = 0;
		String className = null, recommended = null;
		ServiceComponent implementer = null;
		ColumnDO columnDO = null;
		ComputedColumnDO sourceComputedColumnDO = null;
		ComputedColumnDO clonedComputedColumnDO = null;
		Column sourceColumn = null, sourceTableColumn = null;
		AssociationList sourceColumns = null, clonedSourceColumns = null, stagedTableColumns = null;
		
		PhysicalTable sourceTable = (PhysicalTable)persisted;	
		// Get all columns on the Template Table
		AssociationList sourceTableColumns = sourceTable.getColumns();
		
		// Clone the columns from the Template Table onto the Staged Table
		int numSourceTableColumns = sourceTableColumns.size();
		for (int i=0; i < numSourceTableColumns; i++) 
		{
			sourceTableColumn = (Column) sourceTableColumns.get(i);
			columnDO = new ColumnDO(sourceTableColumn);
				
			if(onlyRecommendedColumns) 
			{
				recommended = columnDO.isRecommended();
				// The same rule as cloneColumns applies: only "YES" or "Y" in any case is kept.
				if(recommended == null || !(recommended.equalsIgnoreCase("YES") || recommended.equalsIgnoreCase("Y")))
				{
					// This column is not recommended
					continue;
				}
			}
			
			// Is the column a ComputedColumn?  Skip it unless it is one.
			implementer = columnDO.getImplementer();
			if (implementer != null) 
			{
				className = implementer.getClassIdentifier();
				if (className == null || className.length() == 0) 
				{
					className = ITMSFactory.getInstance().getImplementor(sourceTableColumn).getClassIdentifier();
				}
			
				if (className.equalsIgnoreCase("com.ralnoro.solutions.itms.omil.ComputedColumn")) 
				{
					// Clone it	
					sourceComputedColumnDO = new ComputedColumnDO(sourceTableColumn);
					
					clonedComputedColumnDO = new ComputedColumnDO();
					clonedComputedColumnDO.initialize();
					
					// Copy all attributes from the sourceTableColumns to the clonedColumn 
					MdStoreUtil.copyObjectAttributes(sourceTableColumn, (Column)clonedComputedColumnDO.getPersisted(), 1);
				
					// Source Columns list for the sourceColumn
					sourceColumns = sourceComputedColumnDO.getSourceColumns();
					
					// Source Columns list for the clonedColumn
					clonedSourceColumns = clonedComputedColumnDO.getSourceColumns();
					
					stagedTableColumns = stTableDO.getColumns();
					
					// Copy ComputedColumn Expression, Formula, and SourceColumns from the sourceColumn to the clonedColumn
					numSourceColumns = sourceColumns.size();
					for (int srcColIdx=0; srcColIdx < numSourceColumns; srcColIdx++)
					{
						sourceColumn = (Column) sourceColumns.get(srcColIdx);
				    
						int numStagedTableCols = stagedTableColumns.size();
						for(int stageColIdx=0; stageColIdx < numStagedTableCols; stageColIdx++) 
						{
							Column stageColumn = (Column) stagedTableColumns.get(stageColIdx);
							// Sources are matched by SAS column name ignoring case. Every staged
							// column with that name is added, and a source with no match is
							// dropped.
							if(sourceColumn.getSASColumnName().equalsIgnoreCase(stageColumn.getSASColumnName())) 
							{
								clonedSourceColumns.add(stageColumn);
							}
						}
					}
				
					clonedComputedColumnDO.setSourceColumns(clonedSourceColumns);
					if(sourceComputedColumnDO.getFormula()!=null)
						clonedComputedColumnDO.setFormula(sourceComputedColumnDO.getFormula());
					if(sourceComputedColumnDO.getExpression()!=null)
						clonedComputedColumnDO.setExpression(sourceComputedColumnDO.getExpression());
				
					// Copy extended attributes
					clonedComputedColumnDO.setExternalNames(sourceComputedColumnDO.getExternalNames());
					clonedComputedColumnDO.setDeletable(sourceComputedColumnDO.getDeletable());
					clonedComputedColumnDO.setRecommended(sourceComputedColumnDO.isRecommended());
					clonedComputedColumnDO.setUnits(sourceComputedColumnDO.getUnits());
					clonedComputedColumnDO.setTimeZone(sourceComputedColumnDO.getTimeZone());
				
					//Move the cloned ComputedColum to the Staged Table
					stTableDO.getTable().getColumns(false).add(clonedComputedColumnDO.getColumn());
				}
			}
		}
	}
	
	
	
	/**
	 * Method setExternalNames.
	 * @param value
	 * @throws MdException
	 */
	public void setExternalNames(String value)
		throws MdException
	{
		setITMSAttribute(EXTERNALNAMES, 
						value, 
						"VARCHAR");	
	}

	/**
	 * Method getExternalNames.
	 * @return String
	 * @throws MdException
	 */
	public String getExternalNames()
		throws MdException
	{
		return getITMSAttribute(EXTERNALNAMES);
	}
	
	/**
	 * Method setPredecessorTables.
	 * @param value
	 * @throws MdException
	 */
	public void setPredecessorTables(String value)
		throws MdException
	{
		setProperty(PREDECESSORTABLES, 
						value, 
						ITMSUtil.getPropertyType("String"));	
	}

	/**
	 * Method getPredecessorTables.
	 * @return String
	 * @throws MdException
	 */
	public String getPredecessorTables()
		throws MdException
	{
		return getPropertyDefaultValue(PREDECESSORTABLES);
	}

	/**
	 * Method setRecommended.
	 * @param value
	 * @throws MdException
	 */
	public void setRecommended(String value) throws MdException 
	{
		setITMSProperty(RECOMMENDED,
						value,
						ITMSUtil.getPropertyType(RECOMMENDEDTYPE));
	}

	/**
	 * Method isRecommended.
	 * @return String
	 * @throws MdException
	 */
	public String isRecommended() throws MdException 
	{
		return getITMSPropertyDefaultValue(RECOMMENDED);
	}

	/**
	 * Method getTableName.
	 * @return String
	 */
	public String getTableName()
	{
		return ((PhysicalTable)getPersisted()).getTableName();
	}

	/**
	 * Method setTableName.
	 * @param name
	 */
	public void setTableName(String name) 
	{
		((PhysicalTable)getPersisted()).setTableName(name);
	}
	
	/**
	 * Method delete.
	 * @return boolean
	 * @throws MdException
	 */
	public boolean delete() throws MdException 
	{
		// delete the role
		Role role = getRole();
		// Deletion order is the role, then the ITMS properties and their set, and finally the
		// table itself.
		if(role!=null)
		{
		    role.delete();		
		}
		
		// delete the properties
		PropertySet propSet = getITMSPropertySet();
		if (propSet != null) 
		{
			AssociationList properties = getITMSProperties();
			int numProperties = properties.size();
			for (int i=0; i < numProperties; i++) 
			{
				((Property)properties.get(0)).delete();
			}
			propSet.delete();
		}		
		
		return ((PhysicalTable)persisted).delete();
	}
	
	/**
	 * Method setReportGroup.  
	 * @param group
	 * @throws MdException
	 */
	public void setReportGroup(
		String group
	)
		throws MdException	
	{
		Keyword keyword = null;
		try {
			// A report group keyword that does not exist yet is created, then added to the table's
			// keywords.
			keyword = ITMSUtil.getKeyword(group);
		}
		catch (KeywordNotFoundException e) {
			keyword = ITMSUtil.createKeyword(group);
		}
		
		if (keyword != null) {	
			PhysicalTable table = getTable();
			AssociationList keywords = table.getKeywords();
			keywords.add(keyword);
			table.setKeywords(keywords);
		}
	}

	/**
	 * Method getReportGroup.  
	 * @return String
	 * @throws MdException
	 */
	public String getReportGroup()
		throws MdException
	{
		String group = null;

		PhysicalTable table = getTable();
		AssociationList keywords = table.getKeywords();
		int numKeywords = keywords.size();
		for (int i = 0; i < numKeywords; i++) {
			Keyword keyword = (Keyword)keywords.get(i);
			// The last keyword not named "ITMS" wins. The result is null when there is no other
			// keyword.
			if (!keyword.getName().equalsIgnoreCase("ITMS")) {
				group = keyword.getName();
			}
		}
		return group;
	}
	
	public void dispose()
	{
		try {
			// dispose the role
			Role role = getRole();
			if(role!=null)
			{
			    role.dispose();		
			}
			
			// dispose the properties
			PropertySet propSet = getITMSPropertySet();
			if (propSet != null) 
			{
				AssociationList properties = getITMSProperties();
				int numProperties = properties.size();
				for (int i=0; i < numProperties; i++) 
				{
					((Property)properties.get(0)).dispose();
				}
				propSet.dispose();
			}		
			persisted.dispose();
		}
		catch (MdException e) {
			// MdException is printed and swallowed, so dispose never throws it.
			e.printStackTrace();
		}
	}	
}
