package com.ralnoro.solutions.profitability.common.core.data.model;

import com.ralnoro.solutions.profitability.common.core.data.ModelUtil;
import com.ralnoro.solutions.profitability.common.core.interfaces.IDatabaseIdentity;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedProperties;

/**
 * Model row linking a behavior to an AssignmentRule. It sorts by behavior name, then id, then hash
 * code, so distinct instances never compare equal.
 */
public class BehaviorAssignment    implements Comparable, IDatabaseIdentity,
                                              INamedProperties
{

    // define the table name
    public static final String TableName = "BehaviorAssignment";

    // column field names on the POJO object
    public static final String Column_Id = "id";
    public static final String Column_BehaviorReference = "behaviorReference";
    public static final String Column_BehaviorName = "behaviorName";
    public static final String Column_TableGroup = "tableGroup";
    public static final String Column_Model = "modelId";
    public static final String Column_Rule = "rule";
    public static final String Column_RuleId = "ruleId";
    public static final String Column_BehaviorId = "behaviorId";

    // column length for critical fields
    public final static int Column_NameLength = 64;        
    public final static int Column_BehaviorId_Length = 32;
   

    public String toString()
    {
        // Produces "ref-name"; a null field shows as "null".
        return getBehaviorReference() + "-" + getBehaviorName();
    }

    public int compareTo( Object obj )
    {
    	if( equals(obj) )
            return 0;

        // A non-BehaviorAssignment argument throws ClassCastException.
        BehaviorAssignment rhs = (BehaviorAssignment)obj;

        //compare names first
	int statement = ModelUtil.compare( getBehaviorName(), rhs.getBehaviorName() );
        if( statement == 0 )
        {
            // Unsaved assignments share ModelUtil.UnsavedId, so only the hash code separates them.
            Integer myId = (id != null ? id : ModelUtil.UnsavedId);
            statement = myId.compareTo( rhs.id != null ? rhs.id : ModelUtil.UnsavedId );
        }

        if( statement == 0 )
            statement = (hashCode() < rhs.hashCode() ? -1 : 1);

        return statement;
    }

    public String getProperty( Object obj, String property )
    {
        BehaviorAssignment table = (BehaviorAssignment) obj;

        // Property names are matched by reference.
        if( property == "id" )
            return table.getId().toString();

        if( property == "behaviorReference" )
            return table.getBehaviorReference();

        if( property == "behaviorName" )
            return table.getBehaviorName();

        // Both of these go through private helpers that return "" instead of failing when no rule
        // or table group is attached.
        if( property == "tableGroup" )
            return table.getTableGroupName();

        if( property == "rule" )
            return table.getRuleName();

        return "";
    }

    /**
     * @return the unique database id
     */
    public Integer getId()
    {
        return id;
    }

    /**
     * @return Model object
     */
    public Model getModel()
    {
        return model;
    }

    /**
     * @param model the Model object
     */
    public void setModel( Model model )
    {
        this.model = model;
    }

    /**
     * @return the behavior reference name
     */
    public String getBehaviorReference()
    {
        return behaviorReference;
    }

    /**
     * @param behaviorReference the behavior reference name
     */
    public void setBehaviorReference( String behaviorReference )
    {
        this.behaviorReference = behaviorReference;
    }

    /**
     * @return the behavior name
     */
    public String getBehaviorName()
    {
        return behaviorName;
    }

    /**
     * @param behaviorName the behavior name
     */
    public void setBehaviorName( String behaviorName )
    {
        this.behaviorName = behaviorName;
    }

    /**
     * @return AssignmentRule the rule used for selection in this assignment
     */
    public AssignmentRule getRule()
    {
        return rule;
    }

    /**
     * @param rule the AssignmentRule used for selection in this assignment
     */
    public void setRule( AssignmentRule rule )
    {
        this.rule = rule;
    }

    /**
     * @param id the id for an existing BehaviorAssignment
     */
    protected void setId( Integer id )
    {
        this.id = id;
    }

    /**
     * @return the BehaviorAssignment's table group name
     */
    private String getTableGroupName()
    {
        // safely pull out the parent table group name from this assignment behavior
        if( rule != null && rule.getTableGroup() != null )
            return rule.getTableGroup().getName();

        return "";
    }

    /**
     * @return the name of the BehaviorAssignment's AssignmentRule
     */
    private String getRuleName()
    {
        // safely pull out the rule name from this assignment behavior
        if( rule != null )
            return rule.getName();

        return "";
    }

    // private class variables
    private Integer id = null;
    private Model model = null;
    private String behaviorReference = "";
    private String behaviorName = "";
    private AssignmentRule rule = null;
}
