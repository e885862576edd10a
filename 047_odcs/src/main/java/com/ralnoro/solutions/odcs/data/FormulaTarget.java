package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.Auditable2;
import com.ralnoro.solutions.formula.persistence.FormulaId;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.etl.ETLFormulaTarget;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.client.model.FormulaType;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.util.transforms.TransformInterface;

import java.util.Comparator;

public final class FormulaTarget extends SlowlyChangingEntity
        implements Auditable2, HasId, Comparable
{
    /**
     * This returns a FormulaId instance for a given FormulaTarget instance.
     */
    public static final TransformInterface formulaIdTransform =
            new TransformInterface() {
                // The argument must be a FormulaTarget or a ClassCastException is thrown.
                public Object transform(Object arg)
                {
                    return new FormulaId(((FormulaTarget)arg).formulaRK);
                }
            };

    /**
     * This returns a FormulaTargetID instance for a given FormulaTarget instance.
     */
    public static final TransformInterface idTransform =
            new TransformInterface() {
                public Object transform(Object arg)
                {
                    return new FormulaTargetID(((FormulaTarget)arg).id);
                }
            };


    /** Primary key for the formula target. */
    int id;

    String lhsScope;
    String rhsScope;

    int formulaType;
    int formulaPhase;

    /** Key of the formula this target belongs to. */
    int formulaRK;

    int precedenceClass;

    /** Surrogate key of the target dimension in which formula is stored */
    int targetDimInternalId;

    /** Surrogate key for the target data member */
    int targetMemberId;

    /** Target member ordinal within the metadata this formula applies to */
    int ordinal;

    /** Target description. */
    String description;

    boolean provisional;
    boolean temporary;

    /**
     * Names reported by getAuditableProperties; the shared array is returned directly, so callers
     * must not change it.
     */
    private static final String[] AUDITABLE_PROPERTIES = new String[] {
            "LHSScope",
            "RHSScope",
            "formulaType",
            "formulaPhase",
            "formulaId",
            "precedenceClass",
    };

    /** Compares two FormulaTarget instances, by MbrId, then ordinal.
     * Can compare instances of HasId as the first argument as well for special cases like finding a FT instance in a collection.
     */
    public static final Comparator mbrIdComparator =
            new Comparator() {
                public int compare(Object o1, Object o2)
                {
                    // The first argument may be any HasId, whose getId() is taken as a member id;
                    // the second must be a FormulaTarget or a ClassCastException is thrown.
                    int mbrId1 = (o1 instanceof FormulaTarget) ? ((FormulaTarget)o1).targetMemberId : ((HasId)o1).getId();
                    FormulaTarget ft2 = (FormulaTarget)o2;
                    // Ordinal breaks ties only when both arguments are targets; a bare HasId
                    // equals every target with the same member id, which lets a search find any of
                    // them.
                    if (mbrId1 == ft2.targetMemberId) {
                        if (o1 instanceof FormulaTarget) {
                            return ((FormulaTarget)o1).ordinal - ft2.ordinal;
                        }
                    }
                    // Plain subtraction: member ids far enough apart, such as one near
                    // Integer.MAX_VALUE and one negative, overflow and return the wrong sign.
                    return mbrId1 - ft2.targetMemberId;
                }
            };

    /** Compares formulas by ordinal. */
    public static final Comparator ordinalComparator =
            new Comparator() {
                public int compare(Object f1, Object f2)
                {
                    // Subtraction can overflow for ordinals of opposite sign and large magnitude.
                    return ((FormulaTarget)f1).ordinal - ((FormulaTarget)f2).ordinal;
                }
            };


    FormulaTarget()
    {
        //noop
    }


    /**
     * Builds a new target from an ETL record; id and formulaPhase stay 0 until set elsewhere.
     */
    public FormulaTarget(int intDimId, int mbrId, int formulaId, ETLFormulaTarget etl)
    {
        // A new target starts at revision 1.
        super(1, 0, 0);
        this.lhsScope = etl.getLeftScope();
        this.rhsScope = etl.getRightScope();
        this.formulaType = etl.getType();
        this.targetDimInternalId = intDimId;
        this.targetMemberId = mbrId;
        this.formulaRK = formulaId;
        // Each flag is true only when the type code equals that kind's id, so at most one can be
        // true.
        this.provisional = (this.formulaType == FormulaType.PROVISIONAL.getId());
        this.temporary = (this.formulaType == FormulaType.TEMPORARY.getId());
        this.ordinal = etl.getOrdinal();
        this.description = etl.getTargetDesc();
        this.precedenceClass = etl.getPrecedenceClass();
    }

    /**
     * Copies the data of the passed-in target.
     */
    public FormulaTarget(FormulaTarget template)
    {
        // Keeps the template's revision; the other two base values start at 0 as in the ETL
        // constructor.
        super(template.revision, 0, 0);
        this.id = template.id;

        this.targetDimInternalId = template.targetDimInternalId;
        this.targetMemberId = template.targetMemberId;

        this.lhsScope = template.lhsScope;

        this.formulaType = template.formulaType;
        this.formulaRK = template.formulaRK;
        this.precedenceClass = template.precedenceClass;
        this.formulaPhase = template.formulaPhase;

        this.rhsScope = template.rhsScope;

        // Recomputed from formulaType instead of copied, so the flags always match the type.
        this.provisional = formulaType == FormulaType.PROVISIONAL.getId();
        this.temporary = formulaType == FormulaType.TEMPORARY.getId();

        this.ordinal = template.ordinal;

        this.description = template.description;
    }


    public boolean isProvisional()
    {
        return provisional;
    }

    public boolean isTemporary()
    {
        return temporary;
    }


    /**
     * @return AUDITABLE_PROPERTIES: String[]
     */
    public String[] getAuditableProperties()
    {
        return AUDITABLE_PROPERTIES;
    }


    /**
     * @return String.valueOf(id): String
     */
    public String getObjectId()
    {
        return String.valueOf(id);
    }


    /**
     * @return "odcs/formula_target": String
     */
    public String getObjectTypeName()
    {
        return "odcs/formula_target";
    }


    /**
     * Defined for equality based on differences in unique identifiers
     * Should use this over the == where appropriate
     *
     * @return getId() == ((HasId) obj).getId(): boolean
     */
    public boolean equals(Object obj)
    {
        // Equality is by id alone, in line with hashCode; two targets with different members or
        // scopes but the same id are equal, and a target can equal any other HasId with that id.
        return obj instanceof HasId && compareTo(obj) == 0;
    }


    /**
     * Compares to another target based on their id.
     * Defined to return negative, 0, or positive int required by Comparable
     */
    public int compareTo(Object other)
    {
        // Selected for any argument statically typed Object, so collections and Comparable users
        // get id order, not the field-by-field order of compareTo(FormulaTarget).
        if (other instanceof HasId) {
            final int thisId = id;
            final int otherId = ((HasId) other).getId();

            // Explicit comparisons instead of subtraction so extreme ids cannot overflow.
            return (
                    thisId < otherId ? -1 :
                    (thisId == otherId ? 0 : 1)
            );
        } else {
            // Null is not a HasId and reaches this branch, where other.getClass() throws
            // NullPointerException rather than ClassCastException.
            throw new ClassCastException("unsupported type: " + other.getClass());
        }
    }


    /**
     * @return id: int
     */
    public int hashCode()
    {
        return id;
    }


    /** Returns the formulaId. */
    public int getFormulaId()
    {
        return formulaRK;
    }

    /** Sets the formulaId. */
    public void setFormulaId(int formulaRk)
    {
        formulaRK = formulaRk;
    }

    /** Returns the formulaPhase. */
    public int getFormulaPhase()
    {
        return formulaPhase;
    }

    /** Sets the formulaPhase. */
    public void setFormulaPhase(int formulaPhase)
    {
        this.formulaPhase = formulaPhase;
    }

    /** Returns the precedenceClass. */
    public int getPrecedenceClass()
    {
        return precedenceClass;
    }

    /** Sets the precedenceClass. */
    public void setPrecedenceClass(int precedClass)
    {
        precedenceClass = precedClass;
    }

    /**
     * Returns the target surrogate key.
     *
     * @return id: int the target ID
     */
    public int getId()
    {
        return id;
    }


    /**
     * Returns the formulaType code.
     *
     * @return formulaType: int
     */
    public int getFormulaType()
    {
        return formulaType;
    }


    /**
     * Returns the LHS.
     *
     * @return lhsScope: String
     */
    public String getLHSScope()
    {
        return lhsScope;
    }


    /**
     * Returns the RHS.
     *
     * @return rhsScope: String
     */
    public String getRHSScope()
    {
        return rhsScope;
    }


    /**
     * Returns the targetDimInternalId
     * surrogate key of the target dimension in which formula is stored
     *
     * @return targetDimInternalId: int
     */
    public int getTargetDimInternalId()
    {
        return targetDimInternalId;
    }


    /**
     * Sets the targetDimInternalId
     * surrogate key of the target dimension in which formula is stored
     */
    public void setTargetDimInternalId(int targetDimInternalId)
    {
        this.targetDimInternalId = targetDimInternalId;
    }


    /**
     * Returns the target member Id.
     *
     * @return targetMemberId: int
     */
    public int getTargetMemberId()
    {
        return targetMemberId;
    }


    /**
     * Sets the target member Id.
     */
    public void setTargetMemberId(int targetMemberId)
    {
        this.targetMemberId = targetMemberId;
    }


    /**
     * Returns the target description.
     *
     * @return description: String
     */
    public String getDescription()
    {
        return description;
    }


    /**
     * Returns the ordinal -- position of this target in the parent calculation.
     */
    public int getOrdinal()
    {
        return ordinal;
    }


    /**
     * Reports whether any persisted field differs from that, an entity with the same id; the
     * provisional and temporary flags are not compared because both follow from formulaType.
     */
    public boolean hasChanged(FormulaTarget that)
    {
        // The base class checks that the two may be compared for an update before the field checks
        // run.
        affirmEqualsForUpdate(that);
        assert id == that.id;

        if (!ObjectUtil.equals(this.lhsScope, that.lhsScope)) {
            return true;
        }
        if (!ObjectUtil.equals(this.rhsScope, that.rhsScope)) {
            return true;
        }

        if (this.targetDimInternalId != that.targetDimInternalId) {
            return true;
        }
        if (this.targetMemberId != that.targetMemberId) {
            return true;
        }
        if (this.precedenceClass != that.precedenceClass) {
            return true;
        }
        if (this.formulaType != that.formulaType) {
            return true;
        }
        if (this.formulaPhase != that.formulaPhase) {
            return true;
        }
        if (this.formulaRK != that.formulaRK) {
            return true;
        }
        if (this.ordinal != that.ordinal) {
            return true;
        }
        if (!ObjectUtil.equals(this.description, that.description)) {
            return true;
        }
        return false;
    }



    /** Sorts targets by DimRef, MbrId, id, formula phase, precedence class and ordinal. */
    public int compareTo(FormulaTarget that)
    {
        if (this.targetDimInternalId < that.targetDimInternalId) return -1;
        if (this.targetDimInternalId > that.targetDimInternalId) return 1;
        if (this.targetMemberId < that.targetMemberId) return -1;
        if (this.targetMemberId > that.targetMemberId) return 1;
        // Id sits third, so phase, precedence class and ordinal only order two entries sharing
        // dimension, member and id.
        if (this.id < that.id) return -1;
        if (this.id > that.id) return 1;
        if (this.formulaPhase < that.formulaPhase) return -1;
        if (this.formulaPhase > that.formulaPhase) return 1;
        if (this.precedenceClass < that.precedenceClass) return -1;
        if (this.precedenceClass > that.precedenceClass) return 1;
        if (this.ordinal < that.ordinal) return -1;
        if (this.ordinal > that.ordinal) return 1;
        return 0;
    }



    //don't use this to sort objects in a TreeSet, it's not 100% compatible with equals
    public int compareTo(MemberID thatMbrId)
    {
        if (this.targetMemberId < thatMbrId.intValue()) return -1;
        if (this.targetMemberId > thatMbrId.intValue()) return 1;
        return 0;
    }
}
