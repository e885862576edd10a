/*
 * A hand-written recursive-descent parser over HCMParserLexer tokens; ANTLR's Parser supplies only
 * the token stream. Each grammar method reads from the current token, consumes what it matches and
 * returns a tree node, throwing RecognitionException at the first token it cannot use. Keywords
 * are ID tokens matched by text ignoring case, so a keyword can also serve as a name unless the
 * clause-keyword check stops it. secure rewrites the tree in place, so toString afterwards prints
 * the secured SQL.
 */
package com.ralnoro.solutions.hcm.core.security.parser;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dataaccess.filter.CLSFilter;
import com.ralnoro.solutions.hcm.core.security.dataaccess.filter.RLSFilter;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import org.antlr.runtime.Parser;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.Token;
import org.antlr.runtime.TokenStream;

/**
 * Parses an SQL select statement into the tree that the data security works on: the select
 * list, the tables and sub-queries of the from clause, and the where and having conditions.
 * SelectStatement.secure applies the column-level security (unauthorized columns leave the select
 * list and the conditions) and the row-level security (the table filters of the user are added to
 * the where clause); toString gives the SQL of the statement as it stands.
 */
public class HCMParserParser extends Parser {

	public HCMParserParser(TokenStream input) {
		super(input);
	}

	/** statement : select [';'] EOF */
	public SelectStatement statement() throws RecognitionException {
		SelectStatement s = select();
		if (isOp(";")) {
			input.consume();
		}
		// A trailing semicolon is allowed once. Anything after it, or after the statement, such as
		// a second statement, is rejected.
		if (input.LA(1) != Token.EOF) {
			throw new RecognitionException(input);
		}
		return s;
	}

	// ---------------------------------------------------------------- parsing

	private SelectStatement select() throws RecognitionException {
		expectKeyword("SELECT");
		SelectStatement s = new SelectStatement();
		// The quantifier is kept as written, for example distinct, and printed back first.
		if (isKeyword("DISTINCT") || isKeyword("ALL")) {
			s.quantifier = text();
			input.consume();
		}
		s.select = new ArrayList<Select_Expr>();
		do {
			Select_Expr se = new Select_Expr();
			se.e = expression();
			// An alias may come with or without AS. Without AS, a following name counts as an
			// alias unless it is a clause keyword, so in SELECT a b FROM t the alias is b, while
			// in SELECT a FROM t the FROM is left for its clause.
			if (isKeyword("AS")) {
				input.consume();
				se.alias = name();
			} else if (isName() && !isClauseKeyword()) {
				se.alias = name();
			}
			s.select.add(se);
		} while (acceptOp(","));
		expectKeyword("FROM");
		// The first table reference is required. After it, commas and joins add more references
		// until a token that is neither.
		s.from.add(tableReference());
		while (true) {
			if (acceptOp(",")) {
				s.from.add(tableReference());
			} else if (isKeyword("JOIN") || isKeyword("INNER") || isKeyword("LEFT") || isKeyword("RIGHT")
					|| isKeyword("FULL") || isKeyword("CROSS")) {
				// The words up to JOIN are copied as the join's kind, so LEFT OUTER JOIN t is
				// stored with join LEFT OUTER JOIN. Reaching the end of input first makes
				// expectKeyword throw.
				StringBuilder join = new StringBuilder();
				while (!isKeyword("JOIN") && input.LA(1) != Token.EOF) {
					join.append(text()).append(' ');
					input.consume();
				}
				expectKeyword("JOIN");
				TableReference t = tableReference();
				t.join = join.append("JOIN").toString();
				// The ON condition is optional, so CROSS JOIN t parses with on left null.
				if (isKeyword("ON")) {
					input.consume();
					t.on = searchCondition();
				}
				s.from.add(t);
			} else {
				break;
			}
		}
		if (acceptKeyword("WHERE")) {
			s.where = searchCondition();
		}
		if (isKeyword("GROUP")) {
			input.consume();
			expectKeyword("BY");
			s.groupBy = new ArrayList<IExpression>();
			do {
				s.groupBy.add(expression());
			} while (acceptOp(","));
		}
		if (acceptKeyword("HAVING")) {
			s.having = searchCondition();
		}
		if (isKeyword("ORDER")) {
			input.consume();
			expectKeyword("BY");
			s.orderBy = new ArrayList<String>();
			do {
				// Order items become text with their direction appended, so the tokens e . name
				// DESC give e.name DESC.
				String item = expression().toString();
				if (isKeyword("ASC") || isKeyword("DESC")) {
					item += " " + text();
					input.consume();
				}
				s.orderBy.add(item);
			} while (acceptOp(","));
		}
		return s;
	}

	private TableReference tableReference() throws RecognitionException {
		TableReference t = new TableReference();
		// In the from clause a parenthesis always opens a sub-query. A table name may be dotted,
		// such as lib.emp, and its parts are joined back with dots.
		if (isOp("(")) {
			input.consume();
			t.subquery = select();
			expectOp(")");
		} else {
			StringBuilder table = new StringBuilder(name());
			while (acceptOp(".")) {
				table.append('.').append(name());
			}
			t.table = table.toString();
		}
		// Table aliases follow the same rule as select aliases, with or without AS.
		if (acceptKeyword("AS")) {
			t.alias = name();
		} else if (isName() && !isClauseKeyword()) {
			t.alias = name();
		}
		return t;
	}

	private ISearchCondition searchCondition() throws RecognitionException {
		SearchCondition left = andCondition();
		// OR binds looser than AND: a OR b AND c gives OR(a, AND(b, c)). Chains fold to the left,
		// so a OR b OR c is OR(OR(a, b), c).
		while (isKeyword("OR")) {
			input.consume();
			left = new SearchCondition(left, "OR", andCondition());
		}
		return left;
	}

	private SearchCondition andCondition() throws RecognitionException {
		SearchCondition left = notCondition();
		while (isKeyword("AND")) {
			input.consume();
			left = new SearchCondition(left, "AND", notCondition());
		}
		return left;
	}

	private SearchCondition notCondition() throws RecognitionException {
		// NOT nests to the right with no left side, so NOT NOT a becomes NOT(NOT(a)).
		if (acceptKeyword("NOT")) {
			SearchCondition c = new SearchCondition(null, "NOT", notCondition());
			return c;
		}
		if (isOp("(")) {
			// A parenthesis opens either a nested condition or an expression: try the condition.
			int mark = input.mark();
			try {
				input.consume();
				ISearchCondition inner = searchCondition();
				// Even a complete inner condition is dropped when the token after the parenthesis
				// would continue a predicate; the parenthesis is then read as part of an
				// expression instead.
				if (acceptOp(")") && !isComparisonOperator() && !isKeyword("IN") && !isKeyword("BETWEEN")
						&& !isKeyword("LIKE") && !isKeyword("IS") && !isKeyword("NOT") && !isArithmeticOperator()) {
					// release only frees the mark; the tokens already consumed stay consumed.
					input.release(mark);
					return new SearchCondition(null, "()", (SearchCondition) inner);
				}
			} catch (RecognitionException e) {
				// not a condition: read it again as a predicate
			}
			// Reached both after an exception and after a condition that failed the
			// closing-parenthesis test.
			input.rewind(mark);
		}
		return new SearchCondition(predicate());
	}

	private IPredicate predicate() throws RecognitionException {
		// EXISTS needs a parenthesised sub-query, which is kept whole and reports no columns to
		// validate.
		if (acceptKeyword("EXISTS")) {
			expectOp("(");
			ExistsPredicate p = new ExistsPredicate();
			p.stmt = select();
			expectOp(")");
			return p;
		}
		IExpression test = expression();
		// A NOT here belongs to IN, BETWEEN or LIKE; any other predicate after NOT is rejected
		// below.
		boolean not = acceptKeyword("NOT");
		if (acceptKeyword("IN")) {
			InPredicate p = new InPredicate();
			p.test = test;
			p.not = not;
			expectOp("(");
			// A sub-query is recognised by SELECT right after the parenthesis; otherwise a
			// non-empty list of expressions is read.
			if (isKeyword("SELECT")) {
				p.st = select();
			} else {
				p.list = new ArrayList<IExpression>();
				do {
					p.list.add(expression());
				} while (acceptOp(","));
			}
			expectOp(")");
			return p;
		}
		if (acceptKeyword("BETWEEN")) {
			// The lower bound goes to compared and the bound after AND to upper: x NOT BETWEEN 1
			// AND 5 gives operator NOT BETWEEN, compared 1 and upper 5. Because this AND is read
			// inside the predicate, andCondition never sees it.
			OtherPredicate p = new OtherPredicate(test, (not ? "NOT " : "") + "BETWEEN", expression());
			expectKeyword("AND");
			p.upper = expression();
			return p;
		}
		if (acceptKeyword("LIKE")) {
			OtherPredicate p = new OtherPredicate(test, (not ? "NOT " : "") + "LIKE", expression());
			if (acceptKeyword("ESCAPE")) {
				p.escape = expression();
			}
			return p;
		}
		if (not) {
			throw new RecognitionException(input);
		}
		if (acceptKeyword("IS")) {
			// IS NULL and IS NOT NULL keep the whole phrase as the operator and leave compared
			// null.
			String op = "IS " + (acceptKeyword("NOT") ? "NOT " : "");
			expectKeyword("NULL");
			return new OtherPredicate(test, op + "NULL", null);
		}
		// Any other predicate needs a comparison operator, so a bare expression such as a lone
		// column is rejected.
		if (!isComparisonOperator()) {
			throw new RecognitionException(input);
		}
		ComparisonPredicate p = new ComparisonPredicate();
		p.test = test;
		p.operator = text();
		input.consume();
		// A quantified comparison appends its word to the operator, as in > ALL, and the compared
		// expression is then read as a term, usually a parenthesised sub-query.
		if (isKeyword("ANY") || isKeyword("ALL") || isKeyword("SOME")) {
			p.operator += " " + text();
			input.consume();
		}
		p.compared = expression();
		return p;
	}

	private IExpression expression() throws RecognitionException {
		// No precedence is built. a + b * c becomes the flat list a, +, b, *, c, and toString
		// prints it in the same order, leaving precedence to the database.
		List<SubExpression> parts = new ArrayList<SubExpression>();
		parts.add(term());
		while (isArithmeticOperator()) {
			parts.add(new OperatorSubExpression(text()));
			input.consume();
			parts.add(term());
		}
		// A single term gives a SimpleExpression, so getSubExpression().size() == 1 picks out a
		// bare column or literal.
		if (parts.size() == 1) {
			return new SimpleExpression(parts.get(0));
		}
		return new CompoundExpression(parts);
	}

	private SubExpression term() throws RecognitionException {
		// A sign wraps the next term and is printed without a space, so - x prints as -x.
		if (isOp("-") || isOp("+")) {
			String sign = text();
			input.consume();
			return new SignedSubExpression(sign, term());
		}
		int type = input.LA(1);
		// Strings and numbers keep their token text, quotes included, so 'A' stays 'A'.
		if (type == HCMParserLexer.STRING || type == HCMParserLexer.NUMBER) {
			ConstantSubExpression c = new ConstantSubExpression(text());
			input.consume();
			return c;
		}
		if (isKeyword("NULL")) {
			input.consume();
			return new ConstantSubExpression("NULL");
		}
		// A bare star becomes a Column whose name is *.
		if (isOp("*")) {
			input.consume();
			Stack<String> st = new Stack<String>();
			st.push("*");
			return new Column(st);
		}
		if (isOp("(")) {
			input.consume();
			SubExpression sub;
			// Inside a term, a parenthesis opens a scalar sub-query when SELECT follows, and a
			// grouped expression otherwise.
			if (isKeyword("SELECT")) {
				SelectSubExpression s = new SelectSubExpression();
				s.s = select();
				sub = s;
			} else {
				sub = new ParenthesisSubExpression(expression());
			}
			expectOp(")");
			return sub;
		}
		if (isKeyword("CASE")) {
			return caseExpression();
		}
		if (!isName()) {
			throw new RecognitionException(input);
		}
		// Dotted parts are pushed in order, so lib.emp.name leaves name on top for Column to pop
		// first. A star after a dot ends the name, as in e.*.
		Stack<String> parts = new Stack<String>();
		parts.push(name());
		while (acceptOp(".")) {
			if (isOp("*")) {
				input.consume();
				parts.push("*");
				break;
			}
			parts.push(name());
		}
		// Only an undotted name directly followed by a parenthesis is read as a function call, as
		// in COUNT(DISTINCT x).
		if (parts.size() == 1 && isOp("(")) {
			input.consume();
			FunctionSubExpression f = new FunctionSubExpression(parts.pop());
			if (isKeyword("DISTINCT") || isKeyword("ALL")) {
				f.quantifier = text();
				input.consume();
			}
			if (!isOp(")")) {
				do {
					f.arguments.add(expression());
					// An AS inside the arguments records a target type, as in CAST(x AS INTEGER).
					// The field holds one type, so a later AS replaces an earlier one.
					if (acceptKeyword("AS")) {
						f.castType = name();
					}
				} while (acceptOp(","));
			}
			expectOp(")");
			return f;
		}
		return new Column(parts);
	}

	private CaseSubExpression caseExpression() throws RecognitionException {
		expectKeyword("CASE");
		CaseSubExpression c = new CaseSubExpression();
		if (!isKeyword("WHEN")) {
			c.operand = expression();
		}
		while (acceptKeyword("WHEN")) {
			// With an operand, each WHEN holds a value to compare, as in CASE x WHEN 1 THEN 'a'.
			// Without one it holds a full condition, as in CASE WHEN x > 1 THEN 'a'.
			Object when = c.operand != null ? expression() : searchCondition();
			expectKeyword("THEN");
			// The result is stored as text. The keys are the parsed objects, which compare by
			// identity, so two identical WHEN values stay separate entries in their original
			// order.
			c.whenThen.put(when, expression().toString());
		}
		if (acceptKeyword("ELSE")) {
			c.elseExpression = expression();
		}
		expectKeyword("END");
		return c;
	}

	// ---------------------------------------------------------------- tokens

	private static final Set<String> CLAUSE_KEYWORDS = new HashSet<String>(java.util.Arrays.asList("FROM", "WHERE",
			"GROUP", "HAVING", "ORDER", "JOIN", "INNER", "LEFT", "RIGHT", "FULL", "CROSS", "ON", "UNION", "AND", "OR",
			"WHEN", "THEN", "ELSE", "END", "AS", "ASC", "DESC"));

	private String text() {
		// LT(1) peeks at the current token without consuming it; LA(1) gives only its type.
		return input.LT(1).getText();
	}

	/**
	 * Quoted names count as names too, so "Emp" can be a table or an alias. They never match a
	 * keyword, because isKeyword accepts only ID tokens.
	 */
	private boolean isName() {
		int type = input.LA(1);
		return type == HCMParserLexer.ID || type == HCMParserLexer.QUOTED_ID;
	}

	/**
	 * Keeps a keyword from being read as an alias. Matching is done in upper case, so from and
	 * FROM both count.
	 */
	private boolean isClauseKeyword() {
		return input.LA(1) == HCMParserLexer.ID && CLAUSE_KEYWORDS.contains(text().toUpperCase());
	}

	private String name() throws RecognitionException {
		if (!isName()) {
			throw new RecognitionException(input);
		}
		String name = text();
		input.consume();
		return name;
	}

	private boolean isKeyword(String keyword) {
		// Only plain ID tokens match, and case is ignored, so select and SELECT both open a
		// statement.
		return input.LA(1) == HCMParserLexer.ID && keyword.equalsIgnoreCase(text());
	}

	private boolean acceptKeyword(String keyword) {
		if (isKeyword(keyword)) {
			input.consume();
			return true;
		}
		return false;
	}

	private void expectKeyword(String keyword) throws RecognitionException {
		if (!acceptKeyword(keyword)) {
			throw new RecognitionException(input);
		}
	}

	private boolean isOp(String op) {
		// Operators are compared exactly; the lexer has already joined the two-character ones, so
		// <= is tested as one token.
		return input.LA(1) == HCMParserLexer.OPERATOR && op.equals(text());
	}

	private boolean acceptOp(String op) {
		if (isOp(op)) {
			input.consume();
			return true;
		}
		return false;
	}

	private void expectOp(String op) throws RecognitionException {
		if (!acceptOp(op)) {
			throw new RecognitionException(input);
		}
	}

	private boolean isComparisonOperator() {
		// ^= and != are accepted next to <> and are printed back as written.
		return isOp("=") || isOp("<>") || isOp("!=") || isOp("^=") || isOp("<") || isOp(">") || isOp("<=") || isOp(">=");
	}

	private boolean isArithmeticOperator() {
		// || counts here so that a concatenation chain such as a || '-' || b parses as one
		// expression.
		return isOp("+") || isOp("-") || isOp("*") || isOp("/") || isOp("||");
	}

	// ---------------------------------------------------------------- the tree

	/** An expression: the sub-expressions it is made of, in order. */
	public interface IExpression {
		List<SubExpression> getSubExpression();
	}

	/** One part of an expression. */
	public abstract static class SubExpression {
		/** The columns the part reads. */
		public List<Column> getColumnsToValidate() {
			// Parts with no columns, such as literals, operators and sub-queries, keep this empty
			// default.
			return new ArrayList<Column>();
		}
	}

	/** A column, qualified by its table (or alias) and library when the query names them. */
	public static class Column extends SubExpression {
		public String name;
		public String tableName;
		public String dbName;

		/** The parts from the outermost (library) to the column name, which is on top. */
		public Column(Stack<String> parts) {
			// Pops from the top: for lib.emp.name the stack holds lib, emp, name, which gives
			// name, then tableName emp, then dbName lib. A single part leaves both qualifiers
			// null.
			name = parts.pop();
			if (!parts.isEmpty()) {
				tableName = parts.pop();
			}
			if (!parts.isEmpty()) {
				dbName = parts.pop();
			}
		}

		public String getName() {
			return name;
		}

		@Override
		public List<Column> getColumnsToValidate() {
			List<Column> list = new ArrayList<Column>();
			// A column reports itself, so every expression's column list ends up made of these.
			list.add(this);
			return list;
		}

		@Override
		public String toString() {
			// Qualifiers print only when present, giving emp.name or just name.
			return (dbName != null ? dbName + "." : "") + (tableName != null ? tableName + "." : "") + name;
		}
	}

	/** A literal. */
	public static class ConstantSubExpression extends SubExpression {
		public String value;

		public ConstantSubExpression(String value) {
			this.value = value;
		}

		@Override
		public String toString() {
			return value;
		}
	}

	/** An arithmetic or concatenation operator between two terms. */
	public static class OperatorSubExpression extends SubExpression {
		public String operator;

		public OperatorSubExpression(String operator) {
			this.operator = operator;
		}

		@Override
		public String toString() {
			return operator;
		}
	}

	/** A term with a sign before it. */
	public static class SignedSubExpression extends SubExpression {
		public String sign;
		public SubExpression term;

		public SignedSubExpression(String sign, SubExpression term) {
			this.sign = sign;
			this.term = term;
		}

		@Override
		public List<Column> getColumnsToValidate() {
			return term.getColumnsToValidate();
		}

		@Override
		public String toString() {
			return sign + term;
		}
	}

	/** An expression in parentheses. */
	public static class ParenthesisSubExpression extends SubExpression {
		public IExpression e;

		public ParenthesisSubExpression(IExpression e) {
			this.e = e;
		}

		@Override
		public List<Column> getColumnsToValidate() {
			return columnsOf(e);
		}

		@Override
		public String toString() {
			return "(" + e + ")";
		}
	}

	/** A function call; a CAST keeps its target type. */
	public static class FunctionSubExpression extends SubExpression {
		public String name;
		public String quantifier;
		public String castType;
		public List<IExpression> arguments = new ArrayList<IExpression>();

		public FunctionSubExpression(String name) {
			this.name = name;
		}

		@Override
		public List<Column> getColumnsToValidate() {
			// Only the arguments are searched; the function name and the cast type are not
			// columns.
			List<Column> list = new ArrayList<Column>();
			for (IExpression argument : arguments) {
				list.addAll(columnsOf(argument));
			}
			return list;
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder(name).append('(');
			if (quantifier != null) {
				sb.append(quantifier).append(' ');
			}
			// COUNT(*) prints back as COUNT(*), because its star is a Column whose text is *.
			sb.append(join(arguments, ", "));
			if (castType != null) {
				sb.append(" AS ").append(castType);
			}
			return sb.append(')').toString();
		}
	}

	/** A sub-query used as a value. */
	public static class SelectSubExpression extends SubExpression {
		public SelectStatement s;

		@Override
		public String toString() {
			// The sub-query prints in parentheses. Its columns belong to its own select and are
			// not reported to the outer one.
			return "(" + s + ")";
		}
	}

	/**
	 * CASE [operand] WHEN ... THEN ... [ELSE ...] END. The keys of getWhenThen are IExpression
	 * (with an operand) or ISearchCondition, each mapped to the text of its result.
	 */
	public static class CaseSubExpression extends SubExpression {
		public IExpression operand;
		public Map<Object, String> whenThen = new LinkedHashMap<Object, String>();
		public IExpression elseExpression;

		public Map<Object, String> getWhenThen() {
			return whenThen;
		}

		@Override
		public List<Column> getColumnsToValidate() {
			List<Column> list = new ArrayList<Column>();
			if (operand != null) {
				list.addAll(columnsOf(operand));
			}
			if (elseExpression != null) {
				list.addAll(columnsOf(elseExpression));
			}
			return list;
		}

		@Override
		public String toString() {
			// Keys print through their own toString, whether expression or condition, and the THEN
			// texts print as stored.
			StringBuilder sb = new StringBuilder("CASE");
			if (operand != null) {
				sb.append(' ').append(operand);
			}
			for (Map.Entry<Object, String> e : whenThen.entrySet()) {
				sb.append(" WHEN ").append(e.getKey()).append(" THEN ").append(e.getValue());
			}
			if (elseExpression != null) {
				sb.append(" ELSE ").append(elseExpression);
			}
			return sb.append(" END").toString();
		}
	}

	/** An expression of a single part. */
	public static class SimpleExpression implements IExpression {
		private final List<SubExpression> parts = new ArrayList<SubExpression>();

		public SimpleExpression(SubExpression part) {
			parts.add(part);
		}

		@Override
		public List<SubExpression> getSubExpression() {
			// Returns the live list, so callers see, and may change, the single part.
			return parts;
		}

		@Override
		public String toString() {
			return parts.get(0).toString();
		}
	}

	/** Terms joined by operators. */
	public static class CompoundExpression implements IExpression {
		private final List<SubExpression> parts;

		public CompoundExpression(List<SubExpression> parts) {
			this.parts = parts;
		}

		@Override
		public List<SubExpression> getSubExpression() {
			return parts;
		}

		@Override
		public String toString() {
			// Parts are joined with single spaces, so a+b comes out as a + b.
			return join(parts, " ");
		}
	}

	/** An expression of the select list, with its alias. */
	public static class Select_Expr {
		public IExpression e;
		public String alias;

		@Override
		public String toString() {
			// An alias always prints with AS, even when the query left it out, so SELECT a b gives
			// a AS b.
			return alias == null ? e.toString() : e + " AS " + alias;
		}
	}

	/** A condition on values. */
	public interface IPredicate {
		List<Column> getColumnsToValidate();

		IExpression getTestExpression();

		IExpression getComparedExpression();
	}

	/** test operator compared. */
	public static class ComparisonPredicate implements IPredicate {
		public IExpression test;
		public String operator;
		public IExpression compared;

		@Override
		public List<Column> getColumnsToValidate() {
			// Both sides are searched, so a = b reports both a and b.
			List<Column> list = columnsOf(test);
			list.addAll(columnsOf(compared));
			return list;
		}

		@Override
		public IExpression getTestExpression() {
			return test;
		}

		@Override
		public IExpression getComparedExpression() {
			return compared;
		}

		@Override
		public String toString() {
			return test + " " + operator + " " + compared;
		}
	}

	/** test [NOT] IN (list) or test [NOT] IN (sub-query st). */
	public static class InPredicate implements IPredicate {
		public IExpression test;
		public boolean not;
		public List<IExpression> list;
		public SelectStatement st;

		@Override
		public List<Column> getColumnsToValidate() {
			List<Column> columns = columnsOf(test);
			// list is null for a sub-query, which is printed but adds no columns here.
			if (list != null) {
				for (IExpression e : list) {
					columns.addAll(columnsOf(e));
				}
			}
			return columns;
		}

		@Override
		public IExpression getTestExpression() {
			return test;
		}

		@Override
		public IExpression getComparedExpression() {
			return null;
		}

		@Override
		public String toString() {
			return test + (not ? " NOT IN (" : " IN (") + (st != null ? st.toString() : join(list, ", ")) + ")";
		}
	}

	/** EXISTS (stmt). */
	public static class ExistsPredicate implements IPredicate {
		public SelectStatement stmt;

		@Override
		public List<Column> getColumnsToValidate() {
			return new ArrayList<Column>();
		}

		@Override
		public IExpression getTestExpression() {
			return null;
		}

		@Override
		public IExpression getComparedExpression() {
			return null;
		}

		@Override
		public String toString() {
			return "EXISTS (" + stmt + ")";
		}
	}

	/** BETWEEN, LIKE and IS NULL. */
	public static class OtherPredicate implements IPredicate {
		public IExpression test;
		public String operator;
		public IExpression compared;
		public IExpression upper;
		public IExpression escape;

		public OtherPredicate(IExpression test, String operator, IExpression compared) {
			this.test = test;
			this.operator = operator;
			this.compared = compared;
		}

		@Override
		public List<Column> getColumnsToValidate() {
			// compared is null for IS NULL and upper is null outside BETWEEN. columnsOf returns an
			// empty list for null, so both can be added without a check.
			List<Column> list = columnsOf(test);
			list.addAll(columnsOf(compared));
			list.addAll(columnsOf(upper));
			return list;
		}

		@Override
		public IExpression getTestExpression() {
			return test;
		}

		@Override
		public IExpression getComparedExpression() {
			return compared;
		}

		@Override
		public String toString() {
			// Prints only the parts that are set, for example x NOT BETWEEN 1 AND 5, name LIKE
			// 'A%' ESCAPE '!' or x IS NOT NULL.
			return test + " " + operator + (compared != null ? " " + compared : "") + (upper != null ? " AND " + upper : "")
					+ (escape != null ? " ESCAPE " + escape : "");
		}
	}

	/**
	 * A where or having condition. valid lets the handler check each predicate; the predicates it
	 * rejects are taken out, and isEmpty tells whether anything is left.
	 */
	public interface ISearchCondition {
		void valid(SecurityHandler handler, SecurityDTO dto, String libref, String repos);

		boolean isEmpty();
	}

	/** A predicate, or NOT / parentheses around a condition, or two conditions joined by AND or OR. */
	public static class SearchCondition implements ISearchCondition {
		/**
		 * One shape is used at a time. A leaf holds a predicate or text; a node holds an operator
		 * with right and, for AND and OR, left. NOT and () leave left null.
		 */
		public IPredicate predicate;
		public String text;
		public SearchCondition left;
		public String operator;
		public SearchCondition right;

		public SearchCondition(IPredicate predicate) {
			this.predicate = predicate;
		}

		/** A condition given as SQL text, such as a row-level filter. */
		public SearchCondition(String text) {
			this.text = text;
		}

		public SearchCondition(SearchCondition left, String operator, SearchCondition right) {
			this.left = left;
			this.operator = operator;
			this.right = right;
		}

		@Override
		public void valid(SecurityHandler handler, SecurityDTO dto, String libref, String repos) {
			// A rejected predicate is removed by nulling it, which makes this leaf empty; text
			// leaves are never checked.
			if (predicate != null) {
				if (!handler.validatePredicate(predicate, dto, libref, repos)) {
					predicate = null;
				}
				return;
			}
			// Nodes pass the check down both sides, so every predicate in the tree is visited
			// once.
			if (left != null) {
				left.valid(handler, dto, libref, repos);
			}
			if (right != null) {
				right.valid(handler, dto, libref, repos);
			}
		}

		@Override
		public boolean isEmpty() {
			// A leaf is empty once its predicate is gone and it has no text. A node is empty only
			// when both sides are, so NOT and () nodes follow their single side.
			if (operator == null) {
				return predicate == null && text == null;
			}
			boolean leftEmpty = left == null || left.isEmpty();
			boolean rightEmpty = right == null || right.isEmpty();
			return leftEmpty && rightEmpty;
		}

		@Override
		public String toString() {
			if (operator == null) {
				return predicate != null ? predicate.toString() : text;
			}
			if ("()".equals(operator)) {
				return "(" + right + ")";
			}
			if ("NOT".equals(operator)) {
				return "NOT " + right;
			}
			// Empty sides are dropped along with their operator. If a = 1 AND (b = 2) loses b = 2,
			// the parenthesis node is empty and only a = 1 prints; a NOT over a removed predicate
			// disappears the same way.
			if (left == null || left.isEmpty()) {
				return right.toString();
			}
			if (right == null || right.isEmpty()) {
				return left.toString();
			}
			return left + " " + operator + " " + right;
		}
	}

	/** A table (with its library when named) or a sub-query of the from clause, with its alias and join. */
	public static class TableReference {
		public String table;
		public SelectStatement subquery;
		public String alias;
		public String join;
		public ISearchCondition on;

		/** The name columns are qualified with: the alias, else the table name without library. */
		String getQualifier() {
			// Qualifiers are compared upper-cased and unquoted. An alias e gives E; with no alias,
			// hr."Emp" gives EMP; a sub-query with no alias gives null.
			if (alias != null) {
				return unquote(alias).toUpperCase();
			}
			if (table == null) {
				return null;
			}
			return unquote(table.substring(table.lastIndexOf('.') + 1)).toUpperCase();
		}

		@Override
		public String toString() {
			String source = subquery != null ? "(" + subquery + ")" : table;
			// The ON condition prints with its table, while SelectStatement prints the join words
			// between references.
			return source + (alias != null ? " " + alias : "") + (on != null ? " ON " + on : "");
		}
	}

	/** A select statement. */
	public static class SelectStatement {
		public String quantifier;
		public List<Select_Expr> select;
		public List<TableReference> from = new ArrayList<TableReference>();
		public ISearchCondition where;
		public List<IExpression> groupBy;
		public ISearchCondition having;
		public List<String> orderBy;
		/** The columns of where-clause predicates taken out by the last secure. */
		public Set<String> removedWhereColumns = new HashSet<String>();
		/** The columns of having-clause predicates taken out by the last secure. */
		public Set<String> removedHavingColumns = new HashSet<String>();
		private boolean valid = true;

		/**
		 * Applies the user's security: each table's authorized columns come from the metadata
		 * (all columns of a table the metadata does not hold), a star is expanded to them, select
		 * expressions and predicates on other columns are taken out, and the row-level filter of
		 * each table that has one is added to the where clause.
		 */
		public void secure(SecurityDTO dto, String libref, String repos) throws HCMCoreException {
			// tables maps each qualifier to its allowed column names. aliases maps a real table's
			// qualifier to its name without the library, and subqueries holds only sub-query
			// qualifiers. All three feed the normalizer and the handlers.
			Map<String, String[]> tables = new HashMap<String, String[]>();
			Map<String, String> aliases = new HashMap<String, String>();
			Map<String, String[]> subqueries = new HashMap<String, String[]>();
			List<String> rowFilters = new ArrayList<String>();
			CLSFilter clsFilter = new CLSFilter();
			RLSFilter rlsFilter = new RLSFilter();
			for (TableReference t : from) {
				String qualifier = t.getQualifier();
				if (t.subquery != null) {
					// A sub-query is secured first, so the outer query sees only the columns its
					// select list kept, under their output names.
					t.subquery.secure(dto, libref, repos);
					String[] columns = t.subquery.getColumnNames();
					subqueries.put(qualifier, columns);
					tables.put(qualifier, columns);
					continue;
				}
				String tableName = unquote(t.table);
				String omrTableName = tableName.substring(tableName.lastIndexOf('.') + 1);
				// A one-slot array read back after getTableFromOMR; a Y there, in any case, marks
				// the table for a row-level filter.
				String[] extensions = new String[1];
				String[] columns = clsFilter.getTableFromOMR(tableName, dto, repos, libref, extensions);
				// A table the metadata does not hold falls back to getAllColumns; if that also
				// gives null, an empty column list is stored.
				if (columns == null) {
					columns = clsFilter.getAllColumns(tableName);
				}
				tables.put(qualifier, columns == null ? new String[0] : columns);
				aliases.put(qualifier, omrTableName);
				if ("Y".equalsIgnoreCase(extensions[0])) {
					// The filter is requested with the table's alias, or with an empty string when
					// there is none; a null or blank filter adds nothing.
					String filter = rlsFilter.getRLSFilter(dto, omrTableName, t.alias == null ? "" : t.alias);
					if (filter != null && filter.trim().length() > 0) {
						rowFilters.add(filter);
					}
				}
			}
			// The select list is rebuilt from the normalized one, keeping each expression only if
			// the handler accepts it, so rejected columns vanish from the output.
			List<Select_Expr> expanded = new SQLNormalizer(aliases, tables, subqueries).normalize(this);
			SelectExpressionHandler selectHandler = new SelectExpressionHandler(tables, aliases);
			select = new ArrayList<Select_Expr>();
			for (Select_Expr se : expanded) {
				if (selectHandler.validateSelectExpression(se, dto, libref, repos)) {
					select.add(se);
				}
			}
			// Reset on every call, so the sets describe only the latest secure.
			removedWhereColumns = new HashSet<String>();
			removedHavingColumns = new HashSet<String>();
			// A condition whose predicates were all rejected is dropped whole rather than printed
			// empty.
			if (where != null) {
				where.valid(new SecurityHandler(tables, removedWhereColumns), dto, libref, repos);
				if (where.isEmpty()) {
					where = null;
				}
			}
			if (having != null) {
				having.valid(new SecurityHandler(tables, removedHavingColumns), dto, libref, repos);
				if (having.isEmpty()) {
					having = null;
				}
			}
			for (TableReference t : from) {
				if (t.on != null) {
					// ON conditions are checked the same way, but their removed columns go into a
					// throwaway set.
					t.on.valid(new SecurityHandler(tables, new HashSet<String>()), dto, libref, repos);
					if (t.on.isEmpty()) {
						t.on = null;
					}
				}
			}
			// Row filters are added only after validation, so the column checks never strip them.
			// Each filter is parenthesised and ANDed after the existing where, which is
			// parenthesised too. With where a = 1 OR b = 2 and filter dept = 'X', the result is (a
			// = 1 OR b = 2) AND (dept = 'X'); a second filter wraps that again.
			for (String filter : rowFilters) {
				SearchCondition rows = new SearchCondition(null, "()", new SearchCondition(filter));
				where = where == null ? rows
						: new SearchCondition(new SearchCondition(null, "()", (SearchCondition) where), "AND", rows);
			}
			// An empty select list marks the statement invalid instead of throwing; the tree still
			// prints.
			valid = !select.isEmpty();
		}

		/** False when security left no column to select. */
		public boolean isValid() {
			return valid;
		}

		/** The names under which the select list's values come out. */
		String[] getColumnNames() {
			// Gives the names a sub-query exposes to the outer query: e."Name" gives Name, salary
			// * 12 AS yearly gives yearly, and COUNT(*) gives its expression text COUNT(*).
			String[] names = new String[select.size()];
			for (int i = 0; i < names.length; i++) {
				Select_Expr se = select.get(i);
				if (se.alias != null) {
					names[i] = unquote(se.alias);
				} else if (se.e.getSubExpression().size() == 1 && se.e.getSubExpression().get(0) instanceof Column) {
					names[i] = unquote(((Column) se.e.getSubExpression().get(0)).name);
				} else {
					names[i] = se.e.toString();
				}
			}
			return names;
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder("SELECT ");
			if (quantifier != null) {
				sb.append(quantifier).append(' ');
			}
			sb.append(join(select, ", ")).append(" FROM ");
			// The first reference prints alone. Later ones are preceded by their join words, or by
			// a comma when they came from a comma list.
			for (int i = 0; i < from.size(); i++) {
				TableReference t = from.get(i);
				if (i > 0) {
					sb.append(t.join != null ? " " + t.join + " " : ", ");
				}
				sb.append(t);
			}
			if (where != null) {
				sb.append(" WHERE ").append(where);
			}
			if (groupBy != null) {
				sb.append(" GROUP BY ").append(join(groupBy, ", "));
			}
			if (having != null) {
				sb.append(" HAVING ").append(having);
			}
			if (orderBy != null) {
				sb.append(" ORDER BY ").append(join(orderBy, ", "));
			}
			return sb.toString();
		}
	}

	/**
	 * Null gives an empty list, so callers need no check for optional parts such as a missing ELSE
	 * or upper bound.
	 */
	static List<Column> columnsOf(IExpression e) {
		List<Column> list = new ArrayList<Column>();
		if (e != null) {
			for (SubExpression sub : e.getSubExpression()) {
				list.addAll(sub.getColumnsToValidate());
			}
		}
		return list;
	}

	static String unquote(String name) {
		// Removes every backquote, double quote and single quote anywhere in the name, so "My
		// Table" gives My Table.
		return name.replaceAll("`|\"|'", "");
	}

	static String join(List<?> items, String separator) {
		// Separators go only between items: [a, b, c] with ", " gives a, b, c, and an empty list
		// gives an empty string.
		StringBuilder sb = new StringBuilder();
		for (Object item : items) {
			if (sb.length() > 0) {
				sb.append(separator);
			}
			sb.append(item);
		}
		return sb.toString();
	}
}
