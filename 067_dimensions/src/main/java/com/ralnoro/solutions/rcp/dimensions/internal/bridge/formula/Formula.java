/*
 * Holds one member formula for editing and converts it to and from the server's formula target.
 * The constructor parses the target's scope and operand texts into lists of LHS and
 * DefaultMemberReference entries. Callers then edit the values and lists in place. save() rebuilds
 * the texts from those lists, grouping entries by dimension-type code. clone() and equals() treat
 * the two lists as part of the value, while the read target stays shared.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.solutions.odcs.client.FormulaScopeMDXParser;
import com.ralnoro.solutions.odcs.client.FormulaScopeParser;
import com.ralnoro.solutions.odcs.client.MemberScope;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.util.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One formula of a member as the formula editor edits it: its type, rank (ordinal), name
 * (description) and text, the scope it applies to (LHS entries) and the default operands of its
 * expression (DefaultMemberReference entries). A formula read from the server keeps its formula
 * target, so that saving it updates that target.
 */
public class Formula implements Cloneable {

	/** Reporting formulas apply to all members of their scope. */
	public static final int TYPE_REPORTING = FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS;

	/** Driver formulas apply to the provisional (leaf) members of their scope. */
	public static final int TYPE_DRIVER = FormulaTargetDTO.FORMULA_TYPE_PROVISIONAL_MEMBERS;

	/** Modeling formulas apply to the leaves of their scope. */
	public static final int TYPE_MODELING = FormulaTargetDTO.FORMULA_TYPE_LEAF;

	/**
	 * Null for a formula built with the no-argument constructor, and save() then starts from a
	 * fresh FormulaTargetDTO; clones share this reference.
	 */
	private FormulaTargetDTO _target;
	private int _formulaType = TYPE_REPORTING;
	private int _ordinal;
	private String _description;
	private String _formulaText;
	/**
	 * The getters hand out these lists themselves, not copies, which is why clone() must replace
	 * both.
	 */
	private List _formulaScopes = new ArrayList();
	private List _defaultMemberReferences = new ArrayList();

	/** A new formula, not yet on the server. */
	public Formula() {
	}

	/**
	 * The formula of a formula target read from the server; its scopes name dimension types of the
	 * metadata by code.
	 */
	public Formula(FormulaTargetDTO target, MetadataInterface metadata) throws OLAPException {
		_target = target;
		_formulaType = target.getFormulaType();
		_ordinal = target.getOrdinal();
		_description = target.getDescription();
		_formulaText = target.getFormulaText();

		String lhs = target.getScope();
		// A null or blank scope text skips the parser and leaves the formula with no scope
		// entries.
		Map scopes = lhs == null || lhs.trim().length() == 0 ? null : FormulaScopeMDXParser.toFormulaScopeMap(lhs);
		if (scopes != null) {
			for (Iterator it = scopes.entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				// Each map key is a dimension-type code, resolved against the metadata given to
				// the constructor.
				DimensionType dimType = OLAPUtilities.getDimensionType(metadata, (String) entry.getKey());
				MemberScope[] members = (MemberScope[]) entry.getValue();
				for (int i = 0; i < members.length; i++) {
					// Each MemberScope becomes its own LHS, so a dimension type with three members
					// yields three entries in parser order.
					LHS scope = new LHS(dimType, members[i].getMemberName());
					scope.setInclude(toLHSInclude(members[i].getIncludes()));
					_formulaScopes.add(scope);
				}
			}
		}

		// A null result leaves the operand list empty.
		Map operands = OLAPUtilities.getFormulaScope(target.getRHSScope());
		if (operands != null) {
			for (Iterator it = operands.entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				DimensionType dimType = OLAPUtilities.getDimensionType(metadata, (String) entry.getKey());
				String[] members = (String[]) entry.getValue();
				// A dimension type without a member stands for its dimension's default member.
				if (members.length == 0) {
					_defaultMemberReferences.add(new DefaultMemberReference(dimType, null));
				}
				for (int i = 0; i < members.length; i++) {
					_defaultMemberReferences.add(new DefaultMemberReference(dimType, members[i]));
				}
			}
		}
	}

	public int getFormulaType() {
		return _formulaType;
	}

	public void setFormulaType(int formulaType) {
		_formulaType = formulaType;
	}

	/** The zero-based rank of the formula among its member's formulas. */
	public int getOrdinal() {
		return _ordinal;
	}

	public void setOrdinal(int ordinal) {
		_ordinal = ordinal;
	}

	/** The name of the formula. */
	public String getDescription() {
		return _description;
	}

	public void setDescription(String description) {
		_description = description;
	}

	public String getFormulaText() {
		return _formulaText;
	}

	public void setFormulaText(String formulaText) {
		_formulaText = formulaText;
	}

	/** The scope of the formula: a list of LHS, which callers change in place. */
	public List getFormulaScopes() {
		return _formulaScopes;
	}

	/** The default operands of the expression: a list of DefaultMemberReference, changed in place. */
	public List getDefaultMemberReferences() {
		return _defaultMemberReferences;
	}

	/**
	 * The formula target to send to the server: the one it was read from, or a new one, with this
	 * formula's values.
	 */
	public FormulaTargetDTO save() {
		// Works on a clone of the read target, so fields this class does not manage are carried
		// over from the server copy.
		FormulaTargetDTO target = _target == null ? new FormulaTargetDTO() : (FormulaTargetDTO) _target.clone();
		target.setFormulaType(_formulaType);
		target.setOrdinal(_ordinal);
		target.setDescription(_description);
		target.setFormulaText(_formulaText);

		// LinkedHashMap keeps dimension types in first-seen order: scopes A on X, B on Y, C on X
		// give X:[A,C], Y:[B].
		Map scopes = new LinkedHashMap();
		for (Iterator it = _formulaScopes.iterator(); it.hasNext();) {
			LHS scope = (LHS) it.next();
			String code = MetadataEntityToCodeTransform.getInstance().transform(scope.getDimensionType());
			MemberScope[] members = (MemberScope[]) scopes.get(code);
			// Grows the array by one per entry; a first entry for a code gets a one-element array.
			MemberScope[] more = new MemberScope[members == null ? 1 : members.length + 1];
			if (members != null) {
				System.arraycopy(members, 0, more, 0, members.length);
			}
			more[more.length - 1] = new MemberScope(scope.getMemberCode(), toMemberScopeInclude(scope.getInclude()));
			scopes.put(code, more);
		}
		// An empty scope list is saved as a null scope, matching the constructor's handling of
		// blank text.
		target.setScope(scopes.isEmpty() ? null : FormulaScopeMDXParser.toFormulaScopeText(scopes));

		Map operands = new LinkedHashMap();
		for (Iterator it = _defaultMemberReferences.iterator(); it.hasNext();) {
			DefaultMemberReference operand = (DefaultMemberReference) it.next();
			String code = MetadataEntityToCodeTransform.getInstance().transform(operand.getDimensionType());
			// Every reference registers its code, even without a member, so a default-member
			// reference is written as a code with an empty array, which the constructor turns back
			// into a null-member reference.
			String[] members = (String[]) operands.get(code);
			if (members == null) {
				members = new String[0];
			}
			String memberCode = operand.getMemberCode();
			// Empty and null member codes are both treated as "default member". For (X,null) then
			// (X,"m") the result is X:["m"], which reloads as a single (X,"m").
			if (memberCode != null && memberCode.length() > 0) {
				String[] more = new String[members.length + 1];
				System.arraycopy(members, 0, more, 0, members.length);
				more[members.length] = memberCode;
				members = more;
			}
			operands.put(code, members);
		}
		target.setRHSScope(operands.isEmpty() ? null : FormulaScopeParser.toFormulaScopeText(operands));
		return target;
	}

	/** A copy with its own scope and operand lists; it saves to the same formula target. */
	public Object clone() {
		try {
			Formula copy = (Formula) super.clone();
			// Without fresh lists, edits to the copy's scopes or operands would show in the
			// original.
			copy._formulaScopes = FormulaUtils.cloneScopes(_formulaScopes);
			copy._defaultMemberReferences = FormulaUtils.cloneMemberReferences(_defaultMemberReferences);
			return copy;
		} catch (CloneNotSupportedException ex) {
			// Formula implements Cloneable, so super.clone() does not throw here.
			throw new UnsupportedOperationException();
		}
	}

	/** Whether two formulas (either may be null) hold the same values. */
	public static boolean equals(Formula f1, Formula f2) {
		// Two nulls are equal; a null and a non-null formula are not.
		if (f1 == null || f2 == null) {
			return f1 == f2;
		}
		return f1._formulaType == f2._formulaType
				&& f1._ordinal == f2._ordinal
				&& Util.equal(f1._description, f2._description)
				&& Util.equal(f1._formulaText, f2._formulaText)
				&& f1._formulaScopes.equals(f2._formulaScopes)
				&& f1._defaultMemberReferences.equals(f2._defaultMemberReferences);
	}

	public String toString() {
		return "Formula[description=" + _description + ",type=" + _formulaType + ",ordinal=" + _ordinal + "]";
	}

	/**
	 * Any value other than the two matched constants, including INCLUDE_MEMBERS_AND_DESCENDENTS,
	 * maps to member-and-descendants.
	 */
	private static int toMemberScopeInclude(int include) {
		switch (include) {
		case LHS.INCLUDE_LEAVES:
			return MemberScope.INCLUDE_LEAVES;
		case LHS.INCLUDE_JUST_MEMBER:
			return MemberScope.INCLUDE_JUST_MEMBER;
		default:
			return MemberScope.INCLUDE_MEMBER_AND_DESCENDANTS;
		}
	}

	/**
	 * The inverse of toMemberScopeInclude; unmatched include values fall back to members and
	 * descendants, so a load-then-save round trip keeps only these three choices.
	 */
	private static int toLHSInclude(int include) {
		if (include == MemberScope.INCLUDE_LEAVES) {
			return LHS.INCLUDE_LEAVES;
		}
		if (include == MemberScope.INCLUDE_JUST_MEMBER) {
			return LHS.INCLUDE_JUST_MEMBER;
		}
		return LHS.INCLUDE_MEMBERS_AND_DESCENDENTS;
	}
}
