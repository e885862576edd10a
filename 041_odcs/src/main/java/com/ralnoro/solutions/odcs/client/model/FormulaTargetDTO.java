/*
 * A versioned, auditable value object for a formula aimed at a target member, holding its text,
 * left and right scopes, type, phase, precedence class, ordinal and description. Each constructor
 * fills a different subset of fields, and anything not passed keeps its default: precedenceClass
 * -1, ordinal 0, description null. equals runs equalsIgnoreID, which checks the VersionedDTO state
 * through super.equals and then each field, and adds an ID check on top. The audit methods return
 * a fixed property-name list and the object id.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.audit.Auditable2;
import com.ralnoro.solutions.util.ObjectUtil;

public final class FormulaTargetDTO extends VersionedDTO implements Auditable2 {

	private FormulaTargetID id;

	private String formulaText;
	private int targetDimInternalId;
	private MemberID targetMemberId;
	private String scope;
	private String rhsScope;
	/**
	 * -1 stays unless the constructor that takes a precedence class is used; there is no setter,
	 * so that constructor is the only way to change it.
	 */
	private int precedenceClass = -1;
	private int formulaType;
	private int formulaPhase;
	private int ordinal;
	private String description;

	/** the auditable object type name */
	public static final String OBJECT_TYPE_NAME = "odcs/formula_target";

	/**
	 * The same array instance is returned by every getAuditableProperties call, so all callers
	 * share it.
	 */
	private static final String[] AUDITABLE_PROPERTIES = new String[] {
			"formulaText", "scope", "RHSScope", "precedenceClass",
			"formulaType", "formulaPhase", "ordinal", "description" };

	/**
	 * These constants are copied from the FormulaType ids when the class is initialized, so they
	 * follow whatever ids FormulaType assigns.
	 */
	public static final int FORMULA_TYPE_LEAF = FormulaType.LEAF.getId();
	public static final int FORMULA_TYPE_ROLLUP_MEMBERS = FormulaType.ROLLUP
			.getId();
	public static final int FORMULA_TYPE_ALL_MEMBERS = FormulaType.ALL.getId();
	public static final int FORMULA_TYPE_PROVISIONAL_MEMBERS = FormulaType.PROVISIONAL
			.getId();

	/**
	 * The five-argument constructor defaults to FORMULA_PHASE_BASIC (0).
	 */
	public static final int FORMULA_PHASE_BASIC = 0;
	public static final int FORMULA_PHASE_REPORTING = 1;

	public FormulaTargetDTO() {
		super();
	}

	public FormulaTargetDTO(String formulaText, MemberID targetMemberId,
			final String scope, final String rhsScope, final int formulaType) {
		// Delegates with phase 0, leaving precedenceClass at -1, ordinal at 0 and description
		// null.
		this(formulaText, targetMemberId, scope, rhsScope, formulaType,
				FORMULA_PHASE_BASIC);
	}

	public FormulaTargetDTO(String formulaText, MemberID targetMemberId,
			final String scope, final String rhsScope, final int formulaType,
			final int formulaPhase) {
		super();
		this.formulaText = formulaText;
		this.targetMemberId = targetMemberId;
		this.scope = scope;
		this.rhsScope = rhsScope;
		this.formulaType = formulaType;
		this.formulaPhase = formulaPhase;
	}

	/**
	 * Creates a formula with known precedence class
	 * 
	 * @param formulaText
	 * @param targetMemberId
	 * @param scope
	 * @param rhsScope
	 * @param precedenceClass
	 * @param formulaType
	 * @param formulaPhase
	 */
	public FormulaTargetDTO(String formulaText, MemberID targetMemberId,
			final String scope, final String rhsScope,
			final int precedenceClass, final int formulaType,
			final int formulaPhase) {
		super();
		this.formulaText = formulaText;
		this.targetMemberId = targetMemberId;
		this.scope = scope;
		this.rhsScope = rhsScope;
		this.precedenceClass = precedenceClass;
		this.formulaType = formulaType;
		this.formulaPhase = formulaPhase;
	}

	/**
	 * Creates a formula with a description and ordinal
	 * 
	 * @param formulaText
	 * @param targetMemberId
	 * @param scope
	 * @param rhsScope
	 * @param description
	 * @param ordinal
	 * @param formulaType
	 * @param formulaPhase
	 */
	public FormulaTargetDTO(String formulaText, MemberID targetMemberId,
			final String scope, final String rhsScope,
			final String description, final int ordinal, final int formulaType,
			final int formulaPhase) {
		super();
		this.formulaText = formulaText;
		this.targetMemberId = targetMemberId;
		this.scope = scope;
		this.rhsScope = rhsScope;
		this.description = description;
		this.ordinal = ordinal;
		this.formulaType = formulaType;
		this.formulaPhase = formulaPhase;
	}

	/**
	 * Only scope is required; every other field may be null or zero and still passes.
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
		// No constructor sets id, only setID does, so calling this before setID throws
		// NullPointerException.
		return this.id.toString();
	}

	public String getFormulaText() {
		return formulaText;
	}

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

	public String getScope() {
		return scope;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public String getRHSScope() {
		return rhsScope;
	}

	public void setRHSScope(String rhsScope) {
		this.rhsScope = rhsScope;
	}

	public FormulaTargetID getID() {
		return this.id;
	}

	public void setID(FormulaTargetID id) {
		this.id = id;
	}

	public int getTargetDimInternalId() {
		return targetDimInternalId;
	}

	public void setTargetDimInternalId(int targetDimInternalId) {
		this.targetDimInternalId = targetDimInternalId;
	}

	public MemberID getTargetMemberId() {
		return targetMemberId;
	}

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

	public boolean equals(Object o) {
		if (!this.equalsIgnoreID(o))
			return false;

		// The cast holds because equalsIgnoreID returns true only for a FormulaTargetDTO.
		FormulaTargetDTO fdto = (FormulaTargetDTO) o;
		// IDs are compared only when both are set; if either is null, the objects are equal on the
		// other fields alone, so an object with no id equals an otherwise identical one that has
		// an id.
		if (this.id != null && fdto.id != null) {
			if (!this.id.equals(fdto.id))
				return false;
		}

		return true;
	}

	public boolean equalsIgnoreID(Object o) {
		// instanceof also rejects null, so the casts below never receive null.
		if (!(o instanceof FormulaTargetDTO))
			return false;

		// The VersionedDTO state is checked first; a difference there rejects before any field of
		// this class is compared.
		if (!super.equals(o))
			return false;

		FormulaTargetDTO dto = (FormulaTargetDTO) o;

		// precedenceClass is not part of equality, so two targets differing only in precedence
		// class compare equal.
		if (!ObjectUtil.equals(this.formulaText, dto.formulaText))
			return false;

		if (this.formulaType != dto.formulaType)
			return false;

		if (this.formulaPhase != dto.formulaPhase)
			return false;

		if (this.ordinal != dto.ordinal)
			return false;

		if (!ObjectUtil.equals(this.scope, dto.scope))
			return false;

		if (!ObjectUtil.equals(this.rhsScope, dto.rhsScope))
			return false;

		if (this.targetDimInternalId != dto.targetDimInternalId)
			return false;

		// The target member is compared only when both sides have one; a null target matches any
		// target, and a mismatch returns false.
		if (this.targetMemberId != null && dto.targetMemberId != null) {
			if (this.targetMemberId.equals(dto.targetMemberId) == false) {
				return false;
			}
		}

		if (!ObjectUtil.equals(this.description, dto.description))
			return false;

		return true;
	}
}
