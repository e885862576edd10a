package com.ralnoro.solutions.profitability.common.core.data.model;

import com.ralnoro.solutions.profitability.common.core.data.ModelUtil;
import com.ralnoro.solutions.profitability.common.core.interfaces.IDatabaseIdentity;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedProperties;
import com.ralnoro.solutions.profitability.common.core.services.AssignmentRuleService;
import com.ralnoro.solutions.profitability.common.core.services.ServerConnection;

import java.util.Set;
import java.util.TreeSet;

/**
 * Model row for an assignment rule. Instances sort by name, then database id, then hash code, so a
 * TreeSet keeps two distinct rules even when both name and id match.
 */
public class AssignmentRule    implements Comparable, IDatabaseIdentity,
                                          INamedProperties
{

    // define the table name
    public static final String TableName = "AssignmentRule";

    // column field names on the POJO object
    public static final String Column_Id = "id";
    public static final String Column_Name = "name";
    public static final String Column_SelectionCriteria = "selectionCriteria";
    public static final String Column_DriverFormula = "driverFormula";
    public static final String Column_TableGroupName = "tableGroupName";
    public static final String Column_TableGroupId = "TableGroupId";

    // column length for critical fields
    public static final int Column_NameLength = 64;
    public static final int Column_SelectionCriteriaLength = 1024;
    public static final int Column_DriverFormulaLength = 1024;

    /**
     * Methods to generate the columns required for the create of this table in the database.
     *
     * @return the string containing the table columns to be used in the create table SQL statement
     */
    public String getColumnsForCreate()
    {
	// The column names are appended with no separator, so "name" and "selectionCriteria" come out
	// as "nameselectionCriteria".
	StringBuffer result = new StringBuffer();

	result.append( Column_Name );
	result.append( Column_SelectionCriteria );
        result.append( Column_DriverFormula );
	result.append( Column_TableGroupName );

        return result.toString();
    }

    public String toString()
    {
        return getName();
    }

    public int compareTo( Object obj )
    {
    	// Equal objects compare as 0; every other path below returns a nonzero result once the
    	// name and id tie.
    	if( equals(obj) )
            return 0;

	// A non-AssignmentRule argument throws ClassCastException here.
	AssignmentRule rhs = (AssignmentRule)obj;

        //compare names first
	int statement = ModelUtil.compare( getName(), rhs.getName() );
        if( statement == 0 )
        {
            // Unsaved rules have a null id and take ModelUtil.UnsavedId, so two unsaved rules with
            // the same name tie and fall through to the hash code.
            Integer myId = (id != null ? id : ModelUtil.UnsavedId);
            statement = myId.compareTo( rhs.id != null ? rhs.id : ModelUtil.UnsavedId );
        }

        if( statement == 0 )
            statement = (hashCode() < rhs.hashCode() ? -1 : 1);

        return statement;
    }

    public String getProperty( Object obj, String property )
    {
	AssignmentRule table = (AssignmentRule) obj;
        
	// Property names are compared by reference, so only interned strings such as the literals or
	// the Column_ constants match.
	if( property == "id" )
            return table.getId().toString();

	if( property == "name" )
            return table.getName();

        if (property == "selectionCriteria" )
            return table.getSelectionCriteria();


        if (property == "driverFormula" )
            return table.getDriverFormula();

        // An unset table group yields an empty string rather than null.
        if( property == "tableGroupName" )
        {
	    if( table.getTableGroup() != null )
                return table.getTableGroup().getName();
			
	    return "";
	}

        return "";
    }


    /**
     * @return the id
     */
    public Integer getId()
    {
        return id;
    }

    /**
     * @return the name
     */
    public String getName()
    {
        return name;
    }


    /**
     * @param name the name
     */
    public void setName(String name )
    {
        this.name = name;
    }

    /**
     * @return the tableGroup
     */
    public TransactionTableGroup getTableGroup()
    {
        return tableGroup;
    }

    /**
     * @param tableGroup the tableGroup
     */
    public void setTableGroup( TransactionTableGroup tableGroup )
    {
        this.tableGroup = tableGroup;
    }

    /**
     * @return the selectionCriteria
     */
    public String getSelectionCriteria()
    {
        return selectionCriteria;
    }

    /**
     * @param selectionCriteria the selectionCriteria
     */
    public void setSelectionCriteria( String selectionCriteria )
    {
        this.selectionCriteria = selectionCriteria;
    }

    /**
     * @return the driverFormula
     */
    public String getDriverFormula()
    {
        return driverFormula;
    }

    /**
     * @param driverFormula the driverFormula
     */
    public void setDriverFormula( String driverFormula )
    {
        this.driverFormula = driverFormula;
    }

    /**
     * @return the BehaviorAssignments
     */
    public Set getBehaviorAssignments()
    {
        return behaviorAssignments;
    }

    /**
     * @return True if the rule name exists in the database
     */
    public boolean doesNameExist( String name )
    {
        // Requires a table group to be set; with a null tableGroup the lookup throws
        // NullPointerException.
        AssignmentRuleService service = new AssignmentRuleService( ServerConnection.getServer() );

        // An unsaved rule passes 0 as the id to exclude from the name check.
        if( id == null )
           return service.doesNameExist( tableGroup.getModel(), name, 0 );

        return service.doesNameExist( tableGroup.getModel(), name, id );
    }

    /**
     * @param id the id for an existing AssignmentRule
     */
    protected void setId( Integer id )
    {
        this.id = id;
    }

    /**
     * @param behaviorAssignments the Set of Behavior Assignments associated with this Rule
     */
    protected void setBehaviorAssignments( Set behaviorAssignments )
    {
        this.behaviorAssignments = behaviorAssignments;
    }

    // private class variables
    private Integer id = null;
    private String name = "";
    private TransactionTableGroup tableGroup = null;
    private String selectionCriteria = "";
    private String driverFormula = "";
    private Set behaviorAssignments = new TreeSet();
}
