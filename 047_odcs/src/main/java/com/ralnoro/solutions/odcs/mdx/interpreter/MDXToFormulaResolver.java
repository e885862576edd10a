package com.ralnoro.solutions.odcs.mdx.interpreter;

import com.ralnoro.solutions.mdx.ast.BinaryExpression;
import com.ralnoro.solutions.mdx.ast.DottedName;
import com.ralnoro.solutions.mdx.ast.Expression;
import com.ralnoro.solutions.mdx.ast.ExpressionList;
import com.ralnoro.solutions.mdx.ast.Function;
import com.ralnoro.solutions.mdx.ast.Name;
import com.ralnoro.solutions.mdx.ast.NumberExpression;
import com.ralnoro.solutions.mdx.ast.SimpleName;
import com.ralnoro.solutions.mdx.ast.UnaryExpression;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.mdx.model.Member;
import com.ralnoro.solutions.odcs.mdx.model.Tuple;
import com.ralnoro.solutions.odcs.query.QueryCube;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Translates an MDX expression tree into formula text by visiting it and appending to a builder
 * that each resolve call creates anew. Member names become [dim=member] and VC or DataMember calls
 * become [dim=VIRTUALCHILD(member)]; AND, OR and NE become &, | and ^=. Comparison operands are
 * wrapped in ROUND with the configured digits. Given a QueryContext, each name is also resolved: a
 * member of the frequency dimension is recorded and left out of the text, and the others are
 * gathered into operand tuples. State lives in fields, so one instance handles one resolve at a
 * time.
 */
public class MDXToFormulaResolver extends ExpressionVisitorAdapter {

	/**
	 * Exists only while resolve runs; its finally block sets it back to null.
	 */
	private StringBuilder formulaBuilder;

	private QueryContext context;
	private List<Member> currTupleMbrs;
	private Collection<Tuple> operandTuples = new ArrayList<Tuple>();
	private Member freqMbr;
	private boolean evaluateTuple;
	private boolean firstNameInTuple;
	private String extraMemberFormula;
	private Member extraMember;
	private int freqDimIdx;

	/**
	 * Without a context, names go into the text without being looked up, and neither tuples nor a
	 * frequency member are gathered.
	 */
	public MDXToFormulaResolver() {
		currTupleMbrs = new ArrayList<Member>();
	}

	public MDXToFormulaResolver(QueryContext context, int freqDimIdx) {
		this();
		this.context = context;
		this.freqDimIdx = freqDimIdx;
	}

	public Collection<Tuple> getTuples() {
		return operandTuples;
	}

	public Member getFrequencyMember() {
		return freqMbr;
	}

	/**
	 * The extra member's text is appended after names. Its state is cleared in finally even when
	 * resolution throws, so a later plain resolve does not append it. This path needs a context,
	 * because the formula is built from context.cube.
	 */
	public String resolveWithExtraMember(Expression expr, Member member) {
		try {
			this.extraMember = member;
			generateExtraMemberFormula(member);
			return resolve(expr);
		} finally {
			this.extraMemberFormula = null;
			this.extraMember = null;
		}
	}

	private void generateExtraMemberFormula(Member member) {
		QueryCube cube = context.cube;
		String[] dimTypeCodes = cube.getDimTypeCodes();
		int dimIdx = member.getDimensionIndex();
		String mbrCode = cube.getMemberCode(dimIdx, member.getIndex());

		extraMemberFormula = "[" + escapeName(dimTypeCodes[dimIdx]) + "="
				+ escapeName(mbrCode) + "]";
	}

	/**
	 * Quotes with single quotes, or with double quotes when the name contains a single quote, so
	 * O'Neil becomes "O'Neil". A null name passes through unchanged.
	 */
	private String escapeName(String name) {
		if (name == null)
			return name;
		char boundaryChar = '\'';
		if (name.contains("'")) {
			boundaryChar = '"';
		}
		int length = name.length();
		StringBuilder sb = new StringBuilder(length + 2);
		sb.append(boundaryChar).append(name).append(boundaryChar);
		return sb.toString();
	}

	/**
	 * Operand tuples and the frequency member from any previous call are reset here, and the
	 * getters then return this call's values.
	 */
	public String resolve(Expression expression) {
		operandTuples.clear();
		currTupleMbrs.clear();
		freqMbr = null;
		formulaBuilder = new StringBuilder();
		String rv = null;
		try {
			expression.accept(this);
			assert formulaBuilder != null;
		} finally {
			rv = formulaBuilder.toString();
			formulaBuilder = null;
		}
		return rv;
	}

	private void resolveOperandTuple() {
		if (context == null || currTupleMbrs.isEmpty()) {
			return;
		}
		Tuple tuple = Tuple.instanceOf(currTupleMbrs);
		operandTuples.add(tuple);
		currTupleMbrs.clear();
	}

	/**
	 * Parentheses are added only around compound expressions. With rounding, 10 becomes ROUND(10,
	 * n), where n is the configured number of filter rounding digits.
	 */
	private void visitGroup(Expression e, boolean roundValues, StringBuilder s) {
		boolean needsParens = e.isCompound();

		String lp = needsParens ? "(" : "";
		String rp = needsParens ? ")" : "";
		s.append(lp);
		if (roundValues) {
			s.append("ROUND(");
			e.accept(this);
			s.append(", ").append(ODCSConfig.FILTER_ROUNDING_DIGITS).append(")");
		} else {
			e.accept(this);
		}
		s.append(rp);
	}

	@Override
	public Expression visitBinaryExpression(BinaryExpression expr) {
		Expression lhs = expr.getLhs();
		Expression rhs = expr.getRhs();
		BinaryExpression.Operator op = expr.getOp();

		boolean roundValues = (op == BinaryExpression.Operator.LE || op == BinaryExpression.Operator.LT
				|| op == BinaryExpression.Operator.GE || op == BinaryExpression.Operator.GT
				|| op == BinaryExpression.Operator.EQ || op == BinaryExpression.Operator.NE);

		visitGroup(lhs, roundValues, formulaBuilder);
		// Closing the tuple after each operand keeps the members of the left and right sides in
		// separate operand tuples.
		resolveOperandTuple();

		formulaBuilder.append(" ");
		switch (op) {
		case AND:
			formulaBuilder.append("&");
			break;
		case OR:
			formulaBuilder.append("|");
			break;
		case NE:
			formulaBuilder.append("^=");
			break;
		default:
			formulaBuilder.append(op.toString());
			break;
		}
		formulaBuilder.append(" ");

		visitGroup(expr.getRhs(), roundValues, formulaBuilder);
		resolveOperandTuple();
		return expr;
	}

	@Override
	public Expression visitDottedName(DottedName name) {
		if (resolveMember(name)) {
			formulaBuilder.append("[");
			SimpleName dimType = name.get(0);
			dimType.accept(this);
			formulaBuilder.append("=");
			SimpleName mbr = name.get(1);
			mbr.accept(this);
			formulaBuilder.append("]");
		}
		appendExtraMember();
		return name;
	}

	@Override
	public Expression visitFunction(Function function) {
		String fName = function.getFunctionName();
		if (fName.equals("VC") || fName.equals("DataMember")) {
			// Functions other than VC and DataMember add no text.
			handleVC(function);
		}
		return function;
	}

	private void handleVC(Function function) {
		List<Expression> argExprs = function.getArgumentExpressions();
		DottedName name = (DottedName) argExprs.get(0);
		if (resolveMember(name)) {
			SimpleName dimType = name.get(0);
			formulaBuilder.append("[");
			dimType.accept(this);
			formulaBuilder.append("=VIRTUALCHILD(");
			SimpleName mbr = name.get(1);
			mbr.accept(this);
			formulaBuilder.append(")]");
		}

		appendExtraMember();
	}

	private void appendExtraMember() {
		// Outside a tuple, the extra member follows every name; inside a tuple, it follows only
		// the first one.
		if (extraMember != null && (!evaluateTuple || firstNameInTuple)) {
			formulaBuilder.append(extraMemberFormula);
			this.currTupleMbrs.add(extraMember);
			this.firstNameInTuple = false;
		}
	}

	/**
	 * Returns false for a frequency-dimension member so the caller writes nothing for it. Other
	 * members are converted with convertToVC before being collected.
	 */
	private boolean resolveMember(DottedName name) {
		if (context == null) {
			return true;
		}
		Member member = context.getNameResolver().resolveMember(name);
		if (member.getDimensionIndex() == freqDimIdx) {
			this.freqMbr = member;
			return false;
		}
		currTupleMbrs.add(NameResolver.convertToVC(member, context.getCube()));

		return true;
	}

	@Override
	public Expression visitName(Name name) {
		String plainName = name.getUnquotedName();
		formulaBuilder.append(escapeName(plainName));
		return name;
	}

	@Override
	public Expression visitNumber(NumberExpression expr) {
		formulaBuilder.append(expr.getValue());
		return expr;
	}

	@Override
	public Expression visitTuple(ExpressionList expr) {
		List<Expression> expressions = expr.expressions();

		try {
			// These flags are reset in finally so that names outside the tuple append the extra
			// member again.
			this.evaluateTuple = true;
			this.firstNameInTuple = true;
			for (Expression e : expressions) {
				e.accept(this);
			}
		} finally {
			this.evaluateTuple = false;
			this.firstNameInTuple = false;
		}
		return expr;
	}

	@Override
	public Expression visitUnaryExpression(UnaryExpression expr) {
		UnaryExpression.Operator op = expr.getOp();
		formulaBuilder.append(op.toString());
		expr.getExpression().accept(this);
		return expr;
	}
}
