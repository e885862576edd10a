package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.audit.Auditable2;
import com.ralnoro.solutions.util.ObjectUtil;

/**
 * Represents one formula associated with a VCube dimension.
 */
public final class FormulaTargetDTO extends VersionedDTO implements Auditable2
{
    /**
     * The unique ID of this formula target.
     */
    private FormulaTargetID  id;

    /**
     * The raw formula text.
     */
    private String  formulaText;

    /**
     * Internal ID of the target of this formula's dimension.
     */
    private int  targetDimInternalId;

    /**
     * ID of the target member of this formula.
     */
    private MemberID  targetMemberId;

    /**
     * The scope of the LHS of this formula.
     */
    private String  scope;

    /**
     * The scope of the RHS of this formula.
     */
    private String  rhsScope;

    /**
     * Precedence class of this formula, or -1 if it is not set.
     */
    private int  precedenceClass = -1;

    /**
     * Type of this formula (rollup members, provisional builds etc.)
     */
    private int  formulaType;

    /**
     * Associated phase of this formula (basic or reporting)
     */
    private int  formulaPhase;
    
    /**
     * Ordinal
     */
    private int  ordinal;
    
    /**
     * Description
     */
    private String  description;
    
    
    /**
     * Creates a new instance.
     */
    public FormulaTargetDTO()
    {
        super();
    }

    /**
     * Creates a new instance.
     * @param formulaText
     * @param targetMemberId
     * @param lhsScope
     * @param rhsScope
     * @param formulaType
     */
    public FormulaTargetDTO(String formulaText, MemberID targetMemberId, String lhsScope, String rhsScope, int formulaType)
    {
        // Delegates with phase 0, which equals FORMULA_PHASE_BASIC; the precedence class stays -1
        // (unset).
        this(formulaText, targetMemberId, lhsScope, rhsScope, formulaType, FORMULA_PHASE_BASIC);
    }


    
    /**
     * Creates a new instance.
     * @param formulaText
     * @param targetMemberId
     * @param lhsScope
     * @param rhsScope
     * @param formulaType
     * @param phase
     */
    public FormulaTargetDTO(String formulaText, MemberID targetMemberId, String lhsScope, String rhsScope, int formulaType, int phase)
    {
        super();
        this.formulaText = formulaText;
        this.targetMemberId = targetMemberId;
        this.scope = lhsScope;
        this.rhsScope = rhsScope;
        this.formulaType = formulaType;
        formulaPhase = phase;
    }

    
    /**
     * Only this constructor sets the precedence class; the others leave it at -1. Note that
     * precedence comes before formulaType here, so swapping the two int arguments still compiles.
     */
    public FormulaTargetDTO(String formulaText, MemberID targetMemberId, String lhsScope, String rhsScope, int precedence, int formulaType, int phase)
    {
        super();
        this.formulaText = formulaText;
        this.targetMemberId = targetMemberId;
        this.scope = lhsScope;
        this.rhsScope = rhsScope;
        // precedenceClass is not compared in equalsIgnoreID, so two formulas that differ only in
        // precedence are equal. It is still listed as auditable.
        this.precedenceClass = precedence;
        this.formulaType = formulaType;
        formulaPhase = phase;
    }

    
    
    /**
     * Creates a new instance.
     * @param formulaText
     * @param targetMemberId
     * @param lhsScope
     * @param rhsScope
     * @param description
     * @param ordinal
     * @param formulaType
     * @param phase
     */
    public FormulaTargetDTO(String formulaText, MemberID targetMemberId, String lhsScope, String rhsScope, 
                String description, int ordinal, int formulaType, int phase)
    {
        super();
        this.formulaText = formulaText;
        this.targetMemberId = targetMemberId;
        this.scope = lhsScope;
        this.rhsScope = rhsScope;
        this.description = description;
        this.ordinal = ordinal;
        this.formulaType = formulaType;
        formulaPhase = phase;
    }

    
    
    /**
     * @see com.ralnoro.solutions.odcs.client.model.DTO#affirmValid()
     */
    public void affirmValid()
    {
        // The scope is the only field checked. The getter docs allow a null scope, but a null
        // scope fails this check.
        ObjectUtil.affirmNotNull("scope", scope);
    }


    /**
     * The object type name for a FORMULA TARGET member.
     */
    public static final String OBJECT_TYPE_NAME = "odcs/formula_target";

    /**
     * The auditable properties for a FORMULA TARGET member.
     */
    private static final String[] AUDITABLE_PROPERTIES = new String[] {"formulaText", "scope", "RHSScope", "precedenceClass", "formulaType", "formulaPhase", "ordinal", "description"};

    
    /**
     * This method constructs and returns the name of the object type.
     *
     * @return A String that is the name of the object type.
     */
    public String getObjectTypeName()
    {
         return OBJECT_TYPE_NAME;
    }

    
    /**
     * This method constructs and returns a String array object
     * containing the names of all the auditable properties on the
     * auditable object implementing this method.
     *
     * @return A String array containing the name of each property
     *   to be audited.
     */
    public String[] getAuditableProperties()
    {
        return AUDITABLE_PROPERTIES;
    }


    /**
     * This method constructs and returns a String that is the text
     * representation of the auditable ID of this object.
     *
     * @return A String that is the text representation of the
     *   auditable ID of this object.
     */
    public String getObjectId()
    {
        // This throws NullPointerException until setID has been called.
        return id.toString();
    }

    
    /**
     * Returns raw formula text.
     * @return The formula text.
     */
    public String getFormulaText()
    {
        return formulaText;
    }

    
    /**
     * Set raw formula text.
     * @param formulaText
     */
    public void setFormulaText(String formulaText)
    {
        this.formulaText = formulaText;
    }

    
    /**
     * Returns the type of this formula (see FORMULA_TYPE_XXX flags).
     * @return One of FORMULA_TYPE_XXX.
     */
    public int getFormulaType()
    {
        return formulaType;
    }

    
    /**
     * Sets the type of this formula (see FORMULA_TYPE_XXX flags).
     * @param formulaType One of FORMULA_TYPE_XXX.
     */
    public void setFormulaType(int formulaType)
    {
        this.formulaType = formulaType;
    }

    
    /**
     * Returns the phase of this formula (see FORMULA_PHASE_XXX flags).
     * @return One of FORMULA_PHASE_XXX.
     */
    public int getFormulaPhase()
    {
        return formulaPhase;
    }

    
    /**
     * Sets the phase of this formula (see FORMULA_PHASE_XXX flags).
     * @param phase One of FORMULA_PHASE_XXX.
     */
    public void setFormulaPhase(int phase)
    {
        formulaPhase = phase;
    }
    
    
    /**
     * Returns the precedence class of this formula. 
     * @return Precedence class of this formula, or -1 if it is not set.
     */
    public int getPrecedenceClass()
    {
        return precedenceClass;
    }

    
    /**
     * Returns the scope this formula for the LHS.
     * @return String -  Scope of this formula, or <code>null</code> if it can apply everywhere.
     */
    public String getScope()
    {
        return scope;
    }
    
    
    /**
     * Sets the formulas scope for the LHS.
     * @param scope The scope of this formula, or <code>null</code> if it applies everywhere.
     */
    public void setScope(String scope)
    {
        this.scope = scope;
    }

    
    /**
     * Returns the formulas scope for the RHS.
     * @return String - The scope of the RHS of this formula, or <code>null</code> if it applies everywhere.
     */
    public String getRHSScope()
    {
        return rhsScope;
    }

    
    /**
     * Set the formulas RHS scope.
     * @param scope The RHS scope of this formula, or <code>null</code> if it applies everywhere.
     */
    public void setRHSScope(String scope)
    {
        this.rhsScope = scope;
    }

    
    /**
     * Returns this formulas unique ID.
     * @return ID - unique internal identifier.
     */
    public FormulaTargetID getID()
    {
        return id;
    }
    
    
    /**
     * Sets the unique, internal ID of this formula target.
     * @param id The new ID value.
     */
    public void setID(FormulaTargetID id)
    {
        this.id = id;
    }

    
    /**
     * Gets the vcube dimension internal ID.
     * @return The internal ID of the dimension associated with this formula.
     */
    public int getTargetDimInternalId()
    {
        return targetDimInternalId;
    }

    
    /**
     * Set the internal dimension ID.
     * @param targetDimInternalId The new ID value.
     */
    public void setTargetDimInternalId(int targetDimInternalId)
    {
        this.targetDimInternalId = targetDimInternalId;
    }
    
    
    /**
     * Gets the target member of this formula.
     * @return MemberID - ID of the target member, or <code>null</code> if none is set.
     */
    public MemberID getTargetMemberId()
    {
        return targetMemberId;
    }

    
    /**
     * Sets the target member of this formula.
     * @param targetMemberId The new ID value, or <code>null</code> to unset.
     */
    public void setTargetMemberId(MemberID targetMemberId)
    {
        this.targetMemberId = targetMemberId;
    }


    
    /**
     * Gets the description of this Formula.
     * @return String - the description.
     */
    public String getDescription()
    {
        return description;
    }


    /**
     * Set the description of this Formula.
     * @param description The description.
     */
    public void setDescription(String description)
    {
        this.description = description;
    }


    /**
     * @return int - the ordinal.
     */
    public int getOrdinal()
    {
        return ordinal;
    }


    /**
     * @param ordinal The ordinal.
     */
    public void setOrdinal(int ordinal)
    {
        this.ordinal = ordinal;
    }


    /** The formula type of a Leaf Formula. */
    public static final int FORMULA_TYPE_LEAF             = FormulaType.LEAF.getId();

    /** The formula type of a Rollup Formula. */
    public static final int FORMULA_TYPE_ROLLUP_MEMBERS   = FormulaType.ROLLUP.getId();

    /** The formula type of a All Members Formula. */
    public static final int FORMULA_TYPE_ALL_MEMBERS      = FormulaType.ALL.getId();

    /** The formula type of a Provisional Formula. */
    public static final int FORMULA_TYPE_PROVISIONAL_MEMBERS = FormulaType.PROVISIONAL.getId();

    /** The formula phase of a Basic Formula. */
    public static final int  FORMULA_PHASE_BASIC      = 0;

    /** The formula phase of a Reporting Formula. */
    public static final int  FORMULA_PHASE_REPORTING  = 1;


    
    /**
     * Returns true iff this object is equal to the specified object.
     * @param obj the <code>FormulaTargetDTO</code> object to be checked.
     * @return <code>true</code> for equality; <code>false</code> otherwise.
     */
    public boolean equals(Object obj)
    {
        if (! equalsIgnoreID(obj))
        {  
            return false;
        }
        
        // The cast is safe because equalsIgnoreID has already checked instanceof.
        FormulaTargetDTO that = (FormulaTargetDTO)obj;
        
        // A null ID on either side counts as a match. An unsaved copy therefore equals the stored
        // object when all other fields agree. This relation is not transitive across objects whose
        // IDs differ.
        if ((this.id != null) && (that.id != null) && (! this.id.equals(that.id)))
        {  
            return false;
        }
        
        return true;
    }

    
    /**
     * Returns true iff this object is equal to the specified object in every way but ID.
     * @param obj the <code>FormulaTargetDTO</code> object to be checked.
     * @return <code>true</code> for equality ignoring the ID; <code>false</code> otherwise.
     */
    public boolean equalsIgnoreID(Object obj)
    {
        if (! (obj instanceof FormulaTargetDTO))
        {  
            return false;
        }
        
        // VersionedDTO equality, for example the revision, must also hold.
        if (! super.equals(obj))
        {  
            return false;
        }
        
        FormulaTargetDTO that = (FormulaTargetDTO)obj;
        
        if (! ObjectUtil.equals(formulaText, that.formulaText))
        {  
            return false;
        }
        
        if (formulaType != that.formulaType)
        {  
            return false;
        }

        if (formulaPhase != that.formulaPhase)
        {  
            return false;
        }
        
        if (ordinal != that.ordinal)
        {  
            return false;
        }

        if (! ObjectUtil.equals(scope, that.scope))
        {  
            return false;
        }
        
        if (! ObjectUtil.equals(rhsScope, that.rhsScope))
        {  
            return false;
        }

        if (targetDimInternalId != that.targetDimInternalId)
        {  
            return false;
        }

        // As with the ID, a null target member on either side is treated as equal. precedenceClass
        // is not compared at all.
        if ((targetMemberId != null) && (that.targetMemberId != null) && (! targetMemberId.equals(that.targetMemberId)))
        {  
            return false;
        }

        if (! ObjectUtil.equals(description, that.description))
        {  
            return false;
        }
        
        return true;
    }
    
    
}
