package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.audit.Auditable2;
import com.ralnoro.solutions.util.ObjectUtil;

/**
 * A formula bound to a target member, with left-hand scope held in scope and right-hand scope in
 * rhsScope.
 */
public final class FormulaTargetDTO extends VersionedDTO implements Auditable2 {

  private static final long serialVersionUID = 1L;

  private FormulaTargetID id;

  private String formulaText;

  private int targetDimInternalId;

  private MemberID targetMemberId;

  private String scope;

  private String rhsScope;

  /**
   * -1 is the value left in place by every constructor except the one that takes precedenceClass.
   */
  private int precedenceClass = -1;

  private int formulaType;

  private int formulaPhase;

  private int ordinal;

  private String description;

  public static final String OBJECT_TYPE_NAME = "odcs/formula_target";

  public static final String FORMULA_ID = "formulaId";

  /**
   * The names must match bean properties for auditing; targetMemberId and targetDimInternalId are
   * not listed.
   */
  private static final String[] AUDITABLE_PROPERTIES = new String[] { "formulaText", "scope", "RHSScope", "precedenceClass", "formulaType",
      "formulaPhase", "ordinal", "description" };

  /**
   * These ids mirror the FormulaType constants, so FormulaType.getFormulaType(int) can map them
   * back.
   */
  public static final int FORMULA_TYPE_LEAF = FormulaType.LEAF.getId();

  public static final int FORMULA_TYPE_ROLLUP_MEMBERS = FormulaType.ROLLUP.getId();

  public static final int FORMULA_TYPE_ALL_MEMBERS = FormulaType.ALL.getId();

  public static final int FORMULA_TYPE_PROVISIONAL_MEMBERS = FormulaType.PROVISIONAL.getId();
  
  public static final int FORMULA_TYPE_TEMPORARY = FormulaType.TEMPORARY.getId();

  public static final int FORMULA_PHASE_BASIC = 0;

  public static final int FORMULA_PHASE_REPORTING = 1;

  public FormulaTargetDTO() {
  }

  /**
   * Helper constructor. Defaults the phase to {@link #FORMULA_PHASE_BASIC}.
   * 
   * @param formulaText
   * @param targetMemberId
   * @param lhsScope
   * @param rhsScope
   * @param formulaType
   */
  public FormulaTargetDTO(String formulaText, MemberID targetMemberId, String lhsScope, String rhsScope,
      int formulaType) {
    this(formulaText, targetMemberId, lhsScope, rhsScope, formulaType, FORMULA_PHASE_BASIC);
  }

  /**
   * Full helper constructor.
   * 
   * @param formulaText
   * @param targetMemberId
   * @param lhsScope
   * @param rhsScope
   * @param formulaType
   * @param formulaPhase
   */
  public FormulaTargetDTO(String formulaText, MemberID targetMemberId, String lhsScope, String rhsScope,
      int formulaType, int formulaPhase) {
    // precedenceClass stays -1 and ordinal stays 0 here.
    this.formulaText = formulaText;
    this.targetMemberId = targetMemberId;
    this.scope = lhsScope;
    this.rhsScope = rhsScope;
    this.formulaType = formulaType;
    this.formulaPhase = formulaPhase;
  }

  /**
   * Full helper constructor.
   * 
   * @param formulaText
   * @param targetMemberId
   * @param lhsScope
   * @param rhsScope
   * @param precedenceClass
   * @param formulaType
   * @param formulaPhase
   */
  public FormulaTargetDTO(String formulaText, MemberID targetMemberId, String lhsScope, String rhsScope,
      int precedenceClass, int formulaType, int formulaPhase) {
    this.formulaText = formulaText;
    this.targetMemberId = targetMemberId;
    this.scope = lhsScope;
    this.rhsScope = rhsScope;
    this.precedenceClass = precedenceClass;
    this.formulaType = formulaType;
    this.formulaPhase = formulaPhase;
  }

  /**
   * Full helper constructor.
   * 
   * @param formulaText
   * @param targetMemberId
   * @param lhsScope
   * @param rhsScope
   * @param description
   * @param ordinal
   * @param formulaType
   * @param formulaPhase
   */
  public FormulaTargetDTO(String formulaText, MemberID targetMemberId, String lhsScope, String rhsScope,
      String description, int ordinal, int formulaType, int formulaPhase) {
    // precedenceClass stays -1 in this constructor.
    this.formulaText = formulaText;
    this.targetMemberId = targetMemberId;
    this.scope = lhsScope;
    this.rhsScope = rhsScope;
    this.description = description;
    this.ordinal = ordinal;
    this.formulaType = formulaType;
    this.formulaPhase = formulaPhase;
  }

  /**
   * Only scope is required; formulaText and the target may be null.
   */
  public void affirmValid() {
    ObjectUtil.affirmNotNull("scope", scope);
  }

  public String getObjectTypeName() {
    return OBJECT_TYPE_NAME;
  }

  public String[] getAuditableProperties() {
    return AUDITABLE_PROPERTIES;
  }

  public String getObjectId() {
    // Throws NullPointerException until setID has been called.
    return id.toString();
  }

  /**
   * @return Returns the formulaText.
   */
  public String getFormulaText() {
    return formulaText;
  }

  /**
   * @param formulaText
   *          The formulaText to set.
   */
  public void setFormulaText(String formulaText) {
    this.formulaText = formulaText;
  }

  public int getFormulaType() {
    return formulaType;
  }

  public void setFormulaType(int formulaType) {
    this.formulaType = formulaType;
  }

  public int getFormulaPhase() {
    return formulaPhase;
  }

  public void setFormulaPhase(int formulaPhase) {
    this.formulaPhase = formulaPhase;
  }

  public int getPrecedenceClass() {
    return precedenceClass;
  }

  /**
   * @return Returns the scope.
   */
  public String getScope() {
    return scope;
  }

  /**
   * @param scope
   *          The scope to set.
   */
  public void setScope(String scope) {
    this.scope = scope;
  }

  /**
   * @return Returns the scope / RHS of assignment.
   */
  public String getRHSScope() {
    return rhsScope;
  }

  /**
   * @param scope
   *          The scope / RHS of assignment to set.
   */
  public void setRHSScope(String scope) {
    this.rhsScope = scope;
  }

  /**
   * @return Returns the id.
   */
  public FormulaTargetID getID() {
    return id;
  }

  /**
   * @param id
   *          The formulaTargetId to set.
   */
  public void setID(FormulaTargetID id) {
    this.id = id;
  }

  /**
   * @return Returns the targetDimInternalId.
   */
  public int getTargetDimInternalId() {
    return targetDimInternalId;
  }

  /**
   * @param targetDimInternalId
   *          The targetDimInternalId to set.
   */
  public void setTargetDimInternalId(int targetDimInternalId) {
    this.targetDimInternalId = targetDimInternalId;
  }

  /**
   * @return Returns the targetMemberId.
   */
  public MemberID getTargetMemberId() {
    return this.targetMemberId;
  }

  /**
   * @param targetMemberId
   *          The target member id to set.
   */
  public void setTargetMemberId(MemberID targetMemberId) {
    this.targetMemberId = targetMemberId;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public int getOrdinal() {
    return ordinal;
  }

  public void setOrdinal(int ordinal) {
    this.ordinal = ordinal;
  }

  public boolean equals(Object obj) {
    if (!equalsIgnoreID(obj)) {
      return false;
    }

    FormulaTargetDTO that = (FormulaTargetDTO) obj;

    // The ids are compared only when both are set, so an unsaved formula can equal a saved one
    // with the same content.
    if ((id != null) && (that.id != null) && (!id.equals(that.id))) {
      return false;
    }

    return true;
  }

  public boolean equalsIgnoreID(Object obj) {
    // Also handles null, since instanceof is false for null.
    if (!(obj instanceof FormulaTargetDTO)) {
      return false;
    }

    // Compares the VersionedDTO state first, before the formula fields.
    if (!super.equals(obj)) {
      return false;
    }

    FormulaTargetDTO that = (FormulaTargetDTO) obj;

    // precedenceClass is not part of equality.
    if (!ObjectUtil.equals(this.formulaText, that.formulaText)) {
      return false;
    }
    if (this.formulaType != that.formulaType) {
      return false;
    }
    if (this.formulaPhase != that.formulaPhase) {
      return false;
    }
    if (this.ordinal != that.ordinal) {
      return false;
    }
    if (!ObjectUtil.equals(this.scope, that.scope)) {
      return false;
    }
    if (!ObjectUtil.equals(this.rhsScope, that.rhsScope)) {
      return false;
    }
    if (this.targetDimInternalId != that.targetDimInternalId) {
      return false;
    }
    // targetMemberId may be null; it is only compared when both are set
    if ((this.targetMemberId != null) && (that.targetMemberId != null)
        && (!this.targetMemberId.equals(that.targetMemberId))) {
      return false;
    }
    if (!ObjectUtil.equals(this.description, that.description)) {
      return false;
    }

    return true;
  }

}
