package com.ralnoro.solutions.profitability.common.core.data.model;

import com.ralnoro.solutions.profitability.common.core.data.ModelUtil;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Column;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.exceptions.JdbcConnectionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IDatabaseIdentity;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedProperties;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.services.DimensionMemberService;
import com.ralnoro.solutions.profitability.common.core.services.ReportLayoutDataService;
import com.ralnoro.solutions.profitability.common.core.services.ServerConnection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * ReportLayout class is the wrapper for the
 * PhysicalTable Class.
 */
public class ReportLayout extends PhysicalTableReference
                       implements Comparable, INamedProperties, IDatabaseIdentity
{

	private String colId         = ""; 
	private String colName       = ""; 
	private String colFormula    = ""; 
	private String colOrder     = "";
	private ArrayList layoutMemberList = null;

    private Integer id = null;
    private Model model = null;

    // Display Columns - Hooks for UI
    private String name = "";
    private String description = "";
    private ReportHierarchy hierarchy = null;

    private static final Log log = LogFactory.getLog(ReportLayout.class);

    /** Property names understood by getProperty and the default
     *  layout table column names.
     */
    public static final String Column_Id = "id";
    public static final String Column_Name = "name";
    public static final String Column_Formula =  "formula";
    public static final String Column_Order = "rowOrder";
    public static final String Column_RepositoryName = "repositoryName";
    public static final String Column_LibraryName = "libraryName";
    public static final String Column_TableName = "sasTableName";

    public static final int MaxIDColumnLength = 32;
    public static final int MaxNumericColumnLength = 8;
    public static final int MaxColumnLength = 256;

    /** Column constraint to match database table definition for the UI
     * and prevent the user from typing in more text than can be saved.
     */
    public static final int Column_NameLength = 64;

    /** Column constraint to match database table definition for the UI
     * and prevent the user from typing in more text than can be saved.
     */
    public static final int Column_DescriptionLength = 1024;

    /** Order ReportLayouts with missing tables first, then by name. */
    public static final Comparator LAYOUT_NAME_ORDER =
            new ReportLayoutNameComparator();

    public ReportLayout() {
        super();
        setColumns();
    }

    public ReportLayout(ReportHierarchy hierarchy)
    {
        super();
        setColumns();
        this.hierarchy = hierarchy;
        this.model = hierarchy.getModel();
    }

    public ReportLayout(ReportHierarchy hierarchy, PhysicalTable table)
    {
        super(table);
        setColumns();
        this.hierarchy = hierarchy;
        this.model = hierarchy.getModel();
    }

    /**
     * The fields start as the empty literal, so these identity tests fill in each default layout
     * column name once. A name that is already set is kept.
     */
    private void setColumns() {
    	if( colId == "" )
    		colId = Column_Id;
    	if( colName == "" )
    		colName = Column_Name;
    	if( colFormula == "" )
    		colFormula = Column_Formula;
    	if( colOrder == "" )
    		colOrder = Column_Order;
    } 
    /** Get the internal id for this object. */
    public Integer getId()
    {
        return id;
    }

    public void setId(Integer id) { this.id = id;   }
    /** Get the name displayed to the user. */
    public String getName()
    {
        return name;
    }

    /** Get the description displayed to the user. */
    public String getDescription()
    {
        return description;
    }

    /** Get the ReportHierarchy for this ReportLayout */
    public ReportHierarchy getReportHierarchy()
    {
        return hierarchy;
    }

    public void setReportHierarchy(ReportHierarchy table)
    {
       hierarchy = table;
       model=hierarchy.getModel();
    }

    /**
     * Set the name displayed to the user.
     * @param name - The user displayed name string.
     */
    public void setName(String name) { this.name = name; }

    /**
     * Set the description to be displayed to the user.
     * @param description - The description string for the ReportLayout .
     */
    public void setDescription(String description) { this.description = description; }

    /**
     * Get the named property from the ReportLayout. As
     * the PropertiesTableCellRenderer powers the UI tables, this
     * function returns object information for the requested property
     * in a String format.
     * @param object the object from which to get a property
     * @param name of the property as displayed in the TableModel
     * @return the property value as a String
     * @throws ProfitabilityManagementException
     */
    public String getProperty(Object object, String name)
            throws ProfitabilityManagementException
    {
        ReportLayout table = (ReportLayout)object;

        // Names are compared by reference, so only the Column_* constants themselves match. An
        // equal string built elsewhere falls through to the superclass.
        if (name == Column_Id)
        {
            // A layout with no id yet shows an empty string.
            return (table.getId() == null) ? "" : (table.getId()).toString();
        }

        if (name == Column_Name)
        {
            return table.getName();
        }

        if (name == Column_RepositoryName)
            return table.getRepositoryName();

        if (name == Column_LibraryName)
            return table.getLibraryName();

        if (name == Column_TableName)
            return table.getSasTableName();

        // Punt to superclass
        return super.getProperty(object, name);
    }

    /** Sort ReportLayout objects initially by the superclass order, then by the
     * internal id, and finally by the internal hashcode -- used by Comparators.
     * As this class is used in the PropertiesTableModel, this allows ReportLayouts
     * to be ordered when in a Collection (like ArrayList).
     *
     * @param obj - The object to compare THIS ReportLayout with.
     *
     * @return -1 if THIS object is less than the compared object,
     * 1 if THIS object is greater than the compared object,
     * and 0 if THIS object equals the other object.
     */
    public int compareTo(Object obj)
    {
        // Equal objects return 0 before the cast below, so a non-ReportLayout argument that equals
        // this one never reaches the ClassCastException.
        if (equals(obj))
            return 0;

        int compare = 0;

        try
        {
            // If the superclass comparison fails, the error is logged and compare stays 0, so
            // ordering falls back to ids and then hash codes.
            compare = super.compareTo(obj);
        }
        catch (ProfitabilityManagementException e)
        {
            log.error(e);
        }

        ReportLayout rhs = (ReportLayout)obj;

        if (compare == 0)
        {
            // Fall back to the internal ids; unsaved objects use ModelUtil.UnsavedId.
        	
        	Integer myId = this.id;
        	
        	// A null id is replaced with ModelUtil.UnsavedId, so two unsaved layouts tie on id and
        	// move on to the hash code step.
        	if(myId == null)
        		myId = ModelUtil.UnsavedId;
        	
        	Integer rhsID = rhs.id;
        	if(rhsID == null)
        		rhsID = ModelUtil.UnsavedId;
        	
            compare = myId.compareTo(rhsID);
        }

        // Unequal objects never return 0 here. Equal hash codes yield 1 in both directions, so the
        // order between such a pair is not symmetric.
        if (compare == 0)
        {
            // "this" hashcode is less if it is LESS THAN the compared hashcode.
            // "this" hashcode is more if it is MORE THAN the compared hashcode.
            // The diff between two hashcodes can be used but can quickly overflow.
            compare = (this.hashCode() < rhs.hashCode()) ? -1 : 1;
        }

        return compare;
    }

    /**
     * Queries the server on every call and caches the result in layoutMemberList, which
     * getTotalMemberName reads later.
     */
    public ArrayList getReportLayoutMembers() throws ProfitabilityManagementException
    {
    	ReportLayoutDataService service = 
    		new ReportLayoutDataService(ServerConnection.getServer());
    	layoutMemberList = service.getReportLayoutMembers(model, this);
    	
    	return layoutMemberList;
    }
    
    /**
     * Gets the names of the non calculated ReportMembers from this ReportLayout.
     * @return - The ArrayList that contains the names of the non calculated ReportMembers.
     * @throws ProfitabilityManagementException 
     */
    public ArrayList getNonCalculatedReportLayouts() throws JdbcConnectionException, ProfitabilityManagementException
    {
    	ArrayList dimensionMembersInLayout = new ArrayList();
    	
    	ReportLayoutDataService service = 
    		new ReportLayoutDataService(ServerConnection.getServer());
    	layoutMemberList = service.getReportLayoutMembers(model, this);
    	Iterator iteration = layoutMemberList.iterator();

    	while(iteration.hasNext())
    	{
    		ReportLayoutMember layoutMember = (ReportLayoutMember)iteration.next();
    		if (!layoutMember.hasFormula())
    			dimensionMembersInLayout.add(layoutMember.getName());
    	}
    	
    	return dimensionMembersInLayout;
    }

    /**
     * Treats the first column reported by the physical table as the id column. Returns null when
     * there is no table or it has no columns.
     */
    public Column getIdColumn() throws ProfitabilityManagementException
    {
    	Column column;
        PhysicalTable table = getPhysicalTable();
    	if (table == null || table.getColumns().isEmpty())
    		return null;
    	
    	column = (Column)(table.getColumns()).iterator().next();
        return column;
    }    
    
	public String getColName() {
		return colName;
	}
	
	public String getColFormula() {
		return colFormula;
	}
	
	public String getColOrder() {
		return colOrder;
	}
	
	/**
	 * Only checks that the configured column names are non-empty. Whether the columns exist in the
	 * table is checked by the private isColumnMissing(String).
	 */
	public boolean isColumnMissing() {
		return (colId.length() == 0 || colName.length() == 0 || 
				colOrder.length() == 0 || colFormula.length() == 0 );           
    }
	
	/**
	 * A ReportLayoutTable is invalid if the table is missing or any of the layout columns (id, name, etc.)
	 * is not a valid length or type (Num vs. Char)
	 * @return True (Invalid) or False (Valid)
	 * @throws ProfitabilityManagementException 
	 */
	public boolean isColumnInvalid() throws ProfitabilityManagementException {
		if (isTableMissing())
			return true;
		
		PhysicalTable table = this.getPhysicalTable();
		
		// The name column uses the id length limit of 32, not Column_NameLength.
		if (!table.isColumnValid(colId, "C", MaxIDColumnLength))
			return true;
		if (!table.isColumnValid(colName, "C", MaxIDColumnLength))
			return true;
		if (!table.isColumnValid(colFormula, "C", MaxColumnLength))
			return true;
		if (!table.isColumnValid(colOrder, "N", MaxNumericColumnLength))
			return true;
		return false;
    }

    /** Check if this ReportLayoutTable is valid.
     */
    public boolean isValid(IServer server) throws ProfitabilityManagementException
    {
        // The && chain stops at the first failure, so the costlier checks below, including the
        // server call in isTableEmpty, run only when the cheaper ones pass. The table is known not
        // to be missing before getPhysicalTable is dereferenced.
        return (name.length() > 0 &&
                !doesNameExist(name) &&
                !isLibrefMissing()   &&
                !isRepositoryMissing()     &&
                !isTableMissing()          &&
                getInvalidLayoutTableColumns().isEmpty() &&
                !(getPhysicalTable()).isTableEmpty(server));
    }

    public boolean isLayoutCompatableHierarchy(DimensionTable profitDimensionTable)
    {    

		boolean onlyCheck=true;
		// With onlyCheck true, any failed check or lookup error adds an entry, so an empty list
		// means every check passed.
		return (validateLayoutMembers(profitDimensionTable, onlyCheck).isEmpty()); 
		
    }
    
    /**
     * Determines if the provided layout name exists yet.
     * @param newName - The new layout name.
     * @return True if the layout by this name already exists, false otherwise.
     */
    public boolean doesNameExist(String newName)
    {
       // Throws NullPointerException if no hierarchy is set.
       ReportHierarchy hierarchy = this.getReportHierarchy();
       Collection layouts = hierarchy.getReportLayouts();

       for(Iterator iLayout = layouts.iterator(); iLayout.hasNext();)
       {
               ReportLayout layout = (ReportLayout)iLayout.next();
               // This layout is excluded when it is the same object or has the same saved id.
               if(!isSameLayout(layout)  &&
               layout.getName().equalsIgnoreCase(newName))
                       return true;
       }
       return false;
    }

    /**
     * Checks to see if the given table is already associated with another layout
     * for the given report hierarchy.
     *
     * @param table - The table to check for.
     * @throws ProfitabilityManagementException
     * @return True if another layout already uses this table,
     * false otherwise.
     */
    public boolean doesTableExist(PhysicalTable table)
            throws ProfitabilityManagementException
    {
        ReportHierarchy hierarchy = this.getReportHierarchy();
        Collection layouts = hierarchy.getReportLayouts();

        for(Iterator iLayouts = layouts.iterator(); iLayouts.hasNext();)
        {
            ReportLayout layout = (ReportLayout)iLayouts.next();

            // Like doesNameExist, this excludes this layout by object or saved id.
            if (!isSameLayout(layout)  && layout.isSameTable(table))
                return true;
        }
        return false;
    }

    /** True if the given layout is this object or has the same saved id. */
    private boolean isSameLayout(ReportLayout layout)
    {
        if (layout == this)
            return true;
        return id != null && id.equals(layout.getId());
    }


    /** 
     * Return a collection of ReportLayoutMember table columns that are missing for this ReportLayout.
     *	@return Collection - A collection of missing columns; may be an empty collection.
     */
    public Collection getMissingLayoutTableColumns() throws ProfitabilityManagementException
    {
        Collection columnsMissing = new java.util.ArrayList();
        
        if (isColumnMissing(colId))
            columnsMissing.add(colId);
        if (isColumnMissing(colName))
            columnsMissing.add(colName);
        if (isColumnMissing(colFormula))
            columnsMissing.add(colFormula);
        if (isColumnMissing(colOrder))
            columnsMissing.add(colOrder);

        return columnsMissing;
    }

    /** 
     * Return a collection of ReportLayoutMember table columns that are present but invalid for this ReportLayout.
     *	@return Collection - A collection of invalid columns; may be an empty collection.
     */
    public Collection getInvalidLayoutTableColumns() throws ProfitabilityManagementException
    {
        Collection columnsInError = new java.util.ArrayList();
        PhysicalTable table = getPhysicalTable();
        // With no physical table there is nothing to validate, so an empty list is returned.
        // Missing columns are reported separately by getMissingLayoutTableColumns.
        if (table == null)
        	return columnsInError;
        
    	// Columns that are missing are skipped, so one column is never reported as both missing
    	// and invalid.
    	if (!isColumnMissing(colId) && !table.isColumnValid(colId, "C", MaxIDColumnLength))
    		columnsInError.add(colId);
    	if (!isColumnMissing(colName) && !table.isColumnValid(colName, "C", MaxIDColumnLength))
    		columnsInError.add(colName);
    	if (!isColumnMissing(colFormula) && !table.isColumnValid(colFormula, "C", MaxColumnLength))
    		columnsInError.add(colFormula);
    	if (!isColumnMissing(colOrder) && !table.isColumnValid(colOrder, "N", MaxNumericColumnLength))
    		columnsInError.add(colOrder);

        return columnsInError;
    }
    
    /**
     * Helper method to return true if expected column name is missing in the PhysicalTable for this object
     * 
  	 * @param columnName - Name of the column expected in the PhysicalTable
     * @return Boolean if expected column name is missing in the PhysicalTable for this object
     * @throws ProfitabilityManagementException - If there's a problem getting the actual table
     */
    private boolean isColumnMissing(String columnName) throws ProfitabilityManagementException
    {
    	// An empty column name counts as missing
    	if (columnName.length() == 0)
    		return true;
    		
    	Column column;
        PhysicalTable table = getPhysicalTable();
        
        // Column names match case-insensitively. This assumes a physical table exists; a null
        // table throws NullPointerException.
        for (Iterator iColumn =  table.getColumns().iterator(); iColumn.hasNext();)
        {
        	column = (Column)iColumn.next();
        	if (column.getSasColumnName().equalsIgnoreCase(columnName))
        		return false;
        }
        return true;
    }
    
    
    /**
     * This method returns the member name using memberId
     * @param memberId - member id
     * @return - named total member 
     */
    public String getTotalMemberName(String memberId)
    {
    	String name ="";
    	if (layoutMemberList != null && layoutMemberList.size()>0 )
    	{
    		
    		for(Iterator iteration = layoutMemberList.iterator(); iteration.hasNext();)
    	    {
    		ReportLayoutMember member = (ReportLayoutMember)iteration.next();
    		if (memberId.equalsIgnoreCase(member.getId()))
    		{
    			return member.getName();
    		}
    	    }
    	}
    	return name;
    }
    /**
     * Validate a report layout.
     *
     * @param profitDimensionTable The current dimension table being used.
     * @param onlyCheck - Determines whether to only report which checks failed, or to
     * return ALL the errors.  True adds only the name of each failed check.
     * False adds a message for each failed check followed by the invalid members.
     * @return An ArrayList containing validation errors.
     */
    public ArrayList validateLayoutMembers
    	(DimensionTable profitDimensionTable, boolean onlyCheck)
    {
        ArrayList errorList = new ArrayList();
        // With no hierarchy, no checks run and the list is returned empty, which makes
        // isLayoutCompatableHierarchy report true.
        if (this.getReportHierarchy() != null )
        {	
        	
        	Collection invalidNonCalculated = null, invalidCalculated = null, invalidFormulas = null;

        	try
    		{
        	
	        	invalidNonCalculated = getInvalidNonCalculatedMembers(profitDimensionTable);
	        	// Each of the three checks re-reads the layout members from the server.
	        	if (onlyCheck  && (invalidNonCalculated != null && invalidNonCalculated.size() > 0))
	        		errorList.add("NonCalculated Members");
	        
	        	invalidCalculated = getInvalidCalculatedMembers(profitDimensionTable);
	        	if (onlyCheck && invalidCalculated != null && invalidCalculated.size() > 0)
	        		errorList.add("Calculated Members");
	        
	        	invalidFormulas = getInvalidFormulas(profitDimensionTable);
	        	if (onlyCheck && invalidFormulas != null && invalidFormulas.size() > 0)
	        		errorList.add("Formulas");
    		
    		}
	        catch (JdbcConnectionException ex)
	        {
	        	log.error(ex);
	        	// Assumes the connection exception has a cause. A null cause throws
	        	// NullPointerException out of this method.
	        	errorList.add(ex.getCause().getMessage());
	            errorList.add(Resources.getString("ReportLayout.CannotGetLayout.txt"));
	            return errorList;
	        }
	        catch (Exception e)
	        {
	        	log.error(e);
	        	errorList.add(e.getMessage());
	            errorList.add(Resources.getString("ReportLayout.CannotGetLayout.txt"));
	            return errorList;
	        }
            
	        // The detailed messages are added only after all three checks succeed. When a check
	        // throws, the method has already returned the exception message plus the
	        // CannotGetLayout text.
	        if (!onlyCheck)
	        {
	        	if (invalidNonCalculated != null && invalidNonCalculated.size() > 0)
			{
	        		errorList.add(Resources.getString("ReportLayout.InvalidNonCalculatedMembers.txt"));
	        		errorList.addAll(invalidNonCalculated);
	        	}
	        	if (invalidCalculated != null && invalidCalculated.size() > 0)
			{
			    errorList.add(Resources.getString("ReportLayout.InvalidCalculatedMember.txt"));
	        		errorList.addAll(invalidCalculated);
	        	}
	        	if (invalidFormulas != null && invalidFormulas.size() > 0)
	        	{
			    errorList.add(Resources.getString("ReportLayout.InvalidFormulas.txt"));
	        		errorList.addAll(invalidFormulas);
	        	}
	        }
        }
        return errorList;
    }

    /**
     * Sets the model for this object.
     *
     * @param model The model for this object.
     */
    public void setModel(Model model)
    {
	    this.model = model;
	}
    
    /**
     * Gets a Collection of invalid non calculated ReportMembers from this ReportLayout.
     * @return - The Collection of invalid non calculated ReportMembers.
     * @throws ProfitabilityManagementException
     */
    public Collection getInvalidNonCalculatedMembers() throws ProfitabilityManagementException
    {
    	DimensionTable profitDimensionTable = getReportHierarchy().getDimensionTable();
    	return getInvalidNonCalculatedMembers(profitDimensionTable);
    }
    
    /**
     * Gets a Collection of invalid non calculated ReportMembers from this ReportLayout.
     * @return - The Collection of invalid non calculated ReportMembers.
     * @throws ProfitabilityManagementException
     */
    public Collection getInvalidNonCalculatedMembers(DimensionTable profitDimensionTable)
    		throws ProfitabilityManagementException
    {    	
        ArrayList invalidMembers = new ArrayList();
        ArrayList layoutMemberNames = null;
        layoutMemberNames = getNonCalculatedReportLayouts();
        
        // The level count is passed as the deepest level, so valid names are those of members down
        // to that level.
        int lowestLevel = profitDimensionTable.getLevelColumns().size(); 

        DimensionMemberService service = new DimensionMemberService(ServerConnection.getServer());
	    Collection dimensionMembersInLevel = service.getMembersToLevel(profitDimensionTable, lowestLevel);
	    
	    Collection dimensionMemberNames = new ArrayList();
	    for (Iterator iDimensionMember = dimensionMembersInLevel.iterator(); iDimensionMember.hasNext();)
	    {
        	DimensionMember member = (DimensionMember)iDimensionMember.next();
        	dimensionMemberNames.add(member.getName());
	    }
        
        for (Iterator iLayoutMemberNames = layoutMemberNames.iterator(); iLayoutMemberNames.hasNext();)
        {
        	String layoutMemberName = (String)iLayoutMemberNames.next();
        	// Names are matched exactly and case-sensitively against the dimension member names.
        	if (!dimensionMemberNames.contains(layoutMemberName))
        		invalidMembers.add(layoutMemberName);
        }
         
        return invalidMembers;
    }

    /**
     * Gets a Collection of invalid calculated ReportMembers from this ReportLayout.
     * @return - The Collection of invalid calculated ReportMembers.
     * @throws ProfitabilityManagementException
     */
    public Collection getInvalidCalculatedMembers() throws ProfitabilityManagementException
    {    	
    	DimensionTable profitDimensionTable = getReportHierarchy().getDimensionTable();
    	return getInvalidCalculatedMembers(profitDimensionTable);
    }

    /**
     * Gets a Collection of invalid calculated ReportMembers from this ReportLayout.
     * @return - The Collection of invalid calculated ReportMembers.
     * @throws ProfitabilityManagementException
     */
    public Collection getInvalidCalculatedMembers(DimensionTable profitDimensionTable) throws ProfitabilityManagementException
    {    	    	
        ArrayList invalidMembers = new ArrayList();
        
        DimensionMemberService service = new DimensionMemberService(ServerConnection.getServer());

	    Collection rootMembers = service.getRootMembers(profitDimensionTable);
	    
	    Collection rootMemberNames = new ArrayList();
	    for (Iterator iDimensionMember = rootMembers.iterator(); iDimensionMember.hasNext();)
	    {
        	DimensionMember member = (DimensionMember)iDimensionMember.next();
        	rootMemberNames.add(member.getName());
	    }

        Collection dimensionMemberIds = service.getMemberIds(profitDimensionTable);
        
        Collection layoutMembers = getReportLayoutMembers();    

        for (Iterator iLayoutMember = layoutMembers.iterator(); iLayoutMember.hasNext();)
        {    	
        	ReportLayoutMember layoutMember = (ReportLayoutMember)iLayoutMember.next();
            // A formula member is invalid when its id is also a real dimension member id or its
            // name matches a root member's name.
            if (layoutMember.hasFormula() && (dimensionMemberIds.contains(layoutMember.getId()) || rootMemberNames.contains(layoutMember.getName())))
        		invalidMembers.add(layoutMember.getName());
        }
        
        return invalidMembers;
    }

    /**
     * Gets a Collection of invalid formulas from this ReportLayout.
     * @return - The Collection of invalid formulas from this ReportLayout.
     * @throws ProfitabilityManagementException
     */
    public Collection getInvalidFormulas() throws ProfitabilityManagementException
    {
    	DimensionTable profitDimensionTable = getReportHierarchy().getDimensionTable();
        return getInvalidFormulas(profitDimensionTable);
    }


    /**
     * Gets a Collection of invalid formulas from this ReportLayout.
     * @return - The Collection of invalid formulas from this ReportLayout.
     * @throws ProfitabilityManagementException
     */
    public Collection getInvalidFormulas(DimensionTable profitDimensionTable) throws ProfitabilityManagementException
    {
        Collection invalidFormulas = new ArrayList();

        DimensionMemberService service = new DimensionMemberService(ServerConnection.getServer());
        Collection allProfitMembers = service.getMemberIds(profitDimensionTable);
        Collection allCalculatedMembers = new ArrayList();

        // Members are checked in list order, and each valid formula adds its id to
        // allCalculatedMembers. A formula may therefore reference a calculated member only if that
        // member comes earlier in the list.
        for(Iterator iteration = getReportLayoutMembers().iterator(); iteration.hasNext();)
        {
        	ReportLayoutMember member = (ReportLayoutMember) iteration.next();
            // Blank "." spacer formulas are not parsed at all.
            if (member.hasFormula() && !member.isFormulaBlank())
            {
        	if (!member.isFormulaValid(profitDimensionTable, allProfitMembers, allCalculatedMembers))
        		invalidFormulas.add(member.getName());
        	else
        		allCalculatedMembers.add(member.getId());
            }
        }
        
        return invalidFormulas;
    }
    
    private static class ReportLayoutNameComparator implements Comparator
    {
        /**
         * Compare two ReportLayouts using their names or hash codes.
         *
         * @param o1 First ReportLayout
         * @param o2 Second ReportLayout
         *
         * @return -1 if o1 is less than o2 (ReportLayouts with missing tables will be listed first),
         *          1 if o1 is greater than o2,
         *          0 if o1 equals o2.
         */
        public int compare(Object o1, Object o2)
        {
            ReportLayout layout1 = (ReportLayout)o1;
            ReportLayout layout2 = (ReportLayout)o2;
            // Both default to -1, so if isTableMissing throws before they are set the pair ties on
            // this step and sorts by name.
            Integer o1Missing = new Integer(-1);
            Integer o2Missing = new Integer(-1);
    
            try
            {
                o1Missing = new Integer(layout1.isTableMissing() ? -1 : 0);
                o2Missing = new Integer(layout2.isTableMissing() ? -1 : 0);
            }
            catch (ProfitabilityManagementException e)
            {
                log.error(e);
            }
    
            // Layouts with missing tables (-1) sort before those with tables (0).
            int compare = o1Missing.compareTo(o2Missing);
    
            if (compare == 0)
                compare = ModelUtil.compare(layout1.getName(), layout2.getName());
            if (compare == 0)
                compare = layout1.compareTo(layout2);
    
            return compare;
        }
    }



}
