/*
 * Holds one formula target: the formula text, a required left-hand scope, an optional right-hand
 * scope, the target member and dimension, type, phase, ordinal, description, a precedence class
 * and optional left-hand scope byte code. The overlapping constructors delegate to three that
 * assign fields, passing null byte code when none is given. affirmValid checks the one required
 * field, and Auditable2 metadata comes from fixed constants. Equality works in two steps:
 * equalsIgnoreID compares content, and equals then adds the ID.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.audit.Auditable2;
import com.ralnoro.solutions.util.ObjectUtil;

public final class FormulaTargetDTO
   extends VersionedDTO
   implements Auditable2
{
   private static final long serialVersionUID = 1L;

   private FormulaTargetID  id;
   private String           formulaText;
   private int              targetDimInternalId;
   private MemberID         targetMemberId;
   private String           scope;
   private String           rhsScope;
   /**
    * Stays -1 unless one of the two constructors that take a precedence argument is used; no
    * setter changes it afterwards.
    */
   private int              precedenceClass = -1;
   private int              formulaType;
   private int              formulaPhase;
   private int              ordinal;
   private String           description;
   private byte[]           lhsScopeByteCode;

   public static final String OBJECT_TYPE_NAME = "odcs/formula_target";

   public static final String FORMULA_ID = "formulaId";

   /**
    * These names follow the getter property names, for example "RHSScope" for getRHSScope rather
    * than the field name rhsScope.
    */
   private static final String[] AUDITABLE_PROPERTIES =
   {
      "formulaText",
      "scope",
      "RHSScope",
      "precedenceClass",
      "formulaType",
      "formulaPhase",
      "ordinal",
      "description"
   };

   /**
    * Type codes come from the FormulaType ids rather than being fixed numbers here, so they follow
    * whatever ids that type defines.
    */
   public static final int FORMULA_TYPE_LEAF              = FormulaType.LEAF.getId();
   public static final int FORMULA_TYPE_ROLLUP_MEMBERS    = FormulaType.ROLLUP.getId();
   public static final int FORMULA_TYPE_ALL_MEMBERS       = FormulaType.ALL.getId();
   public static final int FORMULA_TYPE_PROVISIONAL_MEMBERS = FormulaType.PROVISIONAL.getId();
   public static final int FORMULA_TYPE_TEMPORARY         = FormulaType.TEMPORARY.getId();

   /**
    * Constructors without a phase argument pass FORMULA_PHASE_BASIC. The no-argument constructor
    * also leaves the phase at 0, which is the same value.
    */
   public static final int FORMULA_PHASE_BASIC            = 0;
   public static final int FORMULA_PHASE_REPORTING        = 1;

   public FormulaTargetDTO()
   {
      /* (Intentionally left blank) */
   }

   public FormulaTargetDTO( final String formulaText,
                            final MemberID targetMemberId,
                            final String lhsScope,
                            final String rhsScope,
                            final int formulaType)
   {
      // Delegates to the phase constructor, which then passes null byte code. A DTO built this way
      // has precedenceClass -1, ordinal 0 and a null description.
      this(formulaText, targetMemberId, lhsScope, rhsScope, formulaType, FORMULA_PHASE_BASIC);
   }

   public FormulaTargetDTO( final String formulaText,
                            final MemberID targetMemberId,
                            final String lhsScope,
                            final String rhsScope,
                            final int formulaType,
                            final byte[] lhsScopeByteCode)
   {
      this(formulaText, targetMemberId, lhsScope, rhsScope, formulaType, FORMULA_PHASE_BASIC, lhsScopeByteCode);
   }

   public FormulaTargetDTO( final String formulaText,
                            final MemberID targetMemberId,
                            final String lhsScope,
                            final String rhsScope,
                            final int formulaType,
                            final int phase)
   {
      this(formulaText, targetMemberId, lhsScope, rhsScope, formulaType, phase, null);
   }

   /**
    * One of the three constructors that assign fields directly. ordinal, description,
    * targetDimInternalId and id keep their defaults, so callers must set them afterwards if they
    * are needed.
    */
   public FormulaTargetDTO( final String formulaText,
                            final MemberID targetMemberId,
                            final String lhsScope,
                            final String rhsScope,
                            final int formulaType,
                            final int phase,
                            final byte[] lhsScopeByteCode)
   {
      this.formulaText = formulaText;
      this.targetMemberId = targetMemberId;
      this.scope = lhsScope;
      this.rhsScope = rhsScope;
      this.formulaType = formulaType;
      this.formulaPhase = phase;
      this.lhsScopeByteCode = lhsScopeByteCode;
   }

   public FormulaTargetDTO( final String formulaText,
                      final MemberID targetMemberId,
                      final String lhsScope,
                      final String rhsScope,
                      final int precedence,
                      final int formulaType,
                      final int phase)
   {
      this(formulaText, targetMemberId, lhsScope, rhsScope, precedence, formulaType, phase, null);
   }

   /**
    * This constructor and the seven-argument one that delegates to it are the only places where
    * precedenceClass is set.
    */
   public FormulaTargetDTO( final String formulaText,
                      final MemberID targetMemberId,
                      final String lhsScope,
                      final String rhsScope,
                      final int precedence,
                      final int formulaType,
                      final int phase,
                      final byte[] lhsScopeByteCode)
   {
      this.formulaText = formulaText;
      this.targetMemberId = targetMemberId;
      this.scope = lhsScope;
      this.rhsScope = rhsScope;
      this.precedenceClass = precedence;
      this.formulaType = formulaType;
      this.formulaPhase = phase;
      this.lhsScopeByteCode = lhsScopeByteCode;
   }

   public FormulaTargetDTO( final String formulaText,
                      final MemberID targetMemberId,
                      final String lhsScope,
                      final String rhsScope,
                      final String description,
                      final int ordinal,
                      final int formulaType,
                      final int phase)
   {
      this(formulaText, targetMemberId, lhsScope, rhsScope, description, ordinal, formulaType, phase, null);
   }

   /**
    * Sets description and ordinal but leaves precedenceClass at -1.
    */
   public FormulaTargetDTO( final String formulaText,
                      final MemberID targetMemberId,
                      final String lhsScope,
                      final String rhsScope,
                      final String description,
                      final int ordinal,
                      final int formulaType,
                      final int phase,
                      final byte[] lhsScopeByteCode)
   {
      this.formulaText = formulaText;
      this.targetMemberId = targetMemberId;
      this.scope = lhsScope;
      this.rhsScope = rhsScope;
      this.description = description;
      this.ordinal = ordinal;
      this.formulaType = formulaType;
      this.formulaPhase = phase;
      this.lhsScopeByteCode = lhsScopeByteCode;
   }

   /**
    * Only scope is required: a null scope makes the ObjectUtil check reject the object, while
    * every other field may be null.
    */
   @Override
   public void affirmValid()
   {
      /* Skip formulaText; it is optional */
      ObjectUtil.affirmNotNull("scope", scope); // RHS scope is optional
      /* skip targetMemberId; it's optional */
      /* skip description; it's optional */
   }

   /*
    * Auditable implementations
    */

   public String getObjectTypeName()
   {
      return OBJECT_TYPE_NAME;
   }

   public String[] getAuditableProperties()
   {
      return AUDITABLE_PROPERTIES;
   }

   public String getObjectId()
   {
      // id must be set through setID first; with a null id this throws NullPointerException.
      return id.toString();
   }

   // ****************
   // Getters/Setters
   // ****************

   public String getFormulaText()
   {
      return formulaText;
   }

   public void setFormulaText(String formulaText)
   {
      this.formulaText = formulaText;
   }

   public int getFormulaType()
   {
      return formulaType;
   }

   public void setFormulaType(int formulaType)
   {
      this.formulaType = formulaType;
   }

   public int getFormulaPhase()
   {
      return formulaPhase;
   }

   public void setFormulaPhase(int phase)
   {
      this.formulaPhase = phase;
   }

   public int getPrecedenceClass()
   {
      return precedenceClass;
   }

   public String getScope()
   {
      return scope;
   }

   public void setScope(String scope)
   {
      this.scope = scope;
   }

   public String getRHSScope()
   {
      return rhsScope;
   }

   public void setRHSScope(String scope)
   {
      this.rhsScope = scope;
   }

   public FormulaTargetID getID()
   {
      return id;
   }

   public void setID(FormulaTargetID id)
   {
      this.id = id;
   }

   public int getTargetDimInternalId()
   {
      return targetDimInternalId;
   }

   public void setTargetDimInternalId(int targetDimInternalId)
   {
      this.targetDimInternalId = targetDimInternalId;
   }

   public MemberID getTargetMemberId()
   {
      return targetMemberId;
   }

   public void setTargetMemberId(MemberID targetMemberId)
   {
      this.targetMemberId = targetMemberId;
   }

   public String getDescription()
   {
      return description;
   }

   public void setDescription(String description)
   {
      this.description = description;
   }

   public int getOrdinal()
   {
      return ordinal;
   }

   public void setOrdinal(int ordinal)
   {
      this.ordinal = ordinal;
   }

   public byte[] getLHSScopeByteCode()
   {
      // Returns the stored array itself, so any change made through the returned reference also
      // changes this object.
      return this.lhsScopeByteCode;
   }

   public void setLHSScopeByteCode(byte[] lhsScopeByteCode)
   {
      this.lhsScopeByteCode = lhsScopeByteCode;
   }

   // ****************
   // Overriding Object
   // ****************

   @Override
   public boolean equals(final Object obj)
   {
      // The content must match first. The IDs then decide the result only when both sides have
      // one, so a DTO without an ID equals one with an ID if their content matches.
      if (!equalsIgnoreID(obj))
      {
         return false;
      }

      final FormulaTargetDTO that = (FormulaTargetDTO) obj;

      if (this.id != null && that.id != null && !this.id.equals(that.id))
      {
         return false;
      }

      return true;
   }

   public boolean equalsIgnoreID(final Object obj)
   {
      // The superclass state is compared first, then each field below. precedenceClass and
      // lhsScopeByteCode are not part of the comparison.
      if (!(obj instanceof FormulaTargetDTO))
      {
         return false;
      }

      if (!super.equals(obj))
      {
         return false;
      }

      final FormulaTargetDTO that = (FormulaTargetDTO) obj;

      if (!ObjectUtil.equals(this.formulaText, that.formulaText))
      {
         return false;
      }

      if (this.formulaType != that.formulaType)
      {
         return false;
      }

      if (this.formulaPhase != that.formulaPhase)
      {
         return false;
      }

      if (this.ordinal != that.ordinal)
      {
         return false;
      }

      if (!ObjectUtil.equals(this.scope, that.scope))
      {
         return false;
      }

      if (!ObjectUtil.equals(this.rhsScope, that.rhsScope))
      {
         return false;
      }

      // Compared as a plain int; a DTO whose dimension was never set holds 0.
      if (this.targetDimInternalId != that.targetDimInternalId)
      {
         return false;
      }

      // As with the ID in equals, a null target member on either side counts as a match.
      if (this.targetMemberId != null && that.targetMemberId != null && !this.targetMemberId.equals(that.targetMemberId))
      {
         return false;
      }

      if (!ObjectUtil.equals(this.description, that.description))
      {
         return false;
      }

      return true;
   }

}
