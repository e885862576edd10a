/*
 * Index function that maps a member to its cousin with respect to a template member, as computed
 * by the tree. The template code is turned into an index in initTransform, which also records an
 * indeterminate reference for the dimension. transform therefore relies on initTransform having
 * run; until then templateMemberIdx is -1.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.util.ObjectUtil;

public final class Cousin extends NestableIndexFunction {
	private final String templateMemberCode;
	private int templateMemberIdx = -1;

	public Cousin(String dimTypeCode, String templateMemberCode) {
		this(dimTypeCode, templateMemberCode, 0);
	}

	public Cousin(String dimTypeCode, String templateMemberCode, int offset) {
		super(dimTypeCode, offset);
		this.templateMemberCode = templateMemberCode;
	}

	public Cousin(NestableIndexFunction nestedFE, String templateMemberCode) {
		this(nestedFE, templateMemberCode, 0);
	}

	public Cousin(NestableIndexFunction nestedFE, String templateMemberCode, int offset) {
		super(nestedFE, offset);
		this.templateMemberCode = templateMemberCode;
	}

	public Cousin(NestableStringFunction stringFE, String templateMemberCode) {
		this(stringFE, templateMemberCode, 0);
	}

	public Cousin(NestableStringFunction stringFE, String templateMemberCode, int offset) {
		super(stringFE, offset);
		this.templateMemberCode = templateMemberCode;
	}

	public void initTransform(int dimTypeIdx, FormulaSetupEnv setupEnv) throws FormulaSetupException {
		setupEnv.getMetadataContext().addIndeterminateReference(dimTypeIdx);
		// Resolving the template once at setup spares each transform call a code lookup.
		templateMemberIdx = setupEnv.getMemberIdx(dimTypeIdx, templateMemberCode);
	}

	public int transform(int mIdx, CompressedIndexTree tree) {
		return tree.cousin(mIdx, templateMemberIdx);
	}

	/**
	 * Returns 0 for every input, so this function adds nothing through offsetTransform.
	 */
	public int offsetTransform(int mIdx, CompressedIndexTree tree) {
		return 0;
	}

	/**
	 * The resolved index is compared as well as the code, so two instances with the same code can
	 * be unequal if only one has been set up.
	 */
	public boolean equals(Object o) {
		if (!super.equals(o)) {
			return false;
		}
		if (!(o instanceof Cousin)) {
			return false;
		}
		Cousin that = (Cousin) o;
		if (this.templateMemberIdx != that.templateMemberIdx) {
			return false;
		}
		if (!ObjectUtil.equals(this.templateMemberCode, that.templateMemberCode)) {
			return false;
		}
		return true;
	}

	/**
	 * Prints both the index and the code; before setup the index reads -1.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(super.toString());
		sb.append(" mIdx ").append(templateMemberIdx);
		sb.append(" mCode ").append(templateMemberCode);
		return sb.toString();
	}
}
