/*
 * Turns MDX text into an mdx.ast syntax tree with a hand-written tokenizer and a recursive-descent
 * parser. The Parser constructor turns the whole text into a token list that ends with an END
 * token. statement() then works through that list with the cursor next, using one method per
 * precedence level from expression() down to primary(). Every syntax error is raised as an
 * IllegalArgumentException whose message gives the character position. parseStatement turns that
 * exception into a handler error and a null result. A quoted AS expression is parsed by a second
 * Parser over the string's contents.
 */
package com.ralnoro.solutions.mdx;

import com.ralnoro.solutions.commons.antlr.ErrorHandler;
import com.ralnoro.solutions.mdx.ast.Axis;
import com.ralnoro.solutions.mdx.ast.BinaryExpression;
import com.ralnoro.solutions.mdx.ast.CreateMemberBodyClause;
import com.ralnoro.solutions.mdx.ast.DottedName;
import com.ralnoro.solutions.mdx.ast.Expression;
import com.ralnoro.solutions.mdx.ast.ExpressionList;
import com.ralnoro.solutions.mdx.ast.Function;
import com.ralnoro.solutions.mdx.ast.MemberScope;
import com.ralnoro.solutions.mdx.ast.Name;
import com.ralnoro.solutions.mdx.ast.NullExpression;
import com.ralnoro.solutions.mdx.ast.NullLiteral;
import com.ralnoro.solutions.mdx.ast.NumberExpression;
import com.ralnoro.solutions.mdx.ast.Select;
import com.ralnoro.solutions.mdx.ast.SelectWithClause;
import com.ralnoro.solutions.mdx.ast.SetClause;
import com.ralnoro.solutions.mdx.ast.Statement;
import com.ralnoro.solutions.mdx.ast.StringExpression;
import com.ralnoro.solutions.mdx.ast.UnaryExpression;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Parses MDX text into its syntax tree (mdx.ast): [WITH MEMBER name AS expr | SET name AS set ...]
 * SELECT set ON axis, ... FROM cube [WHERE tuple] [EXCLUDE members]. Expressions are names
 * ([Dim].[Member]), function calls (CrossJoin(a, b), and a trailing bare part of a name, as in
 * [Dim].[Member].VC, called with the name before it), sets {...}, tuples (...), numbers, strings,
 * NULL, and the arithmetic, comparison and logical operators.
 */
public final class MdxUtil {
    private MdxUtil() {
    }

    /**
     * The statement in the text, or null after its errors were given to the handler.
     *
     * @param allowExclude whether the EXCLUDE clause is read
     */
    public static Statement parseStatement(String mdx, ErrorHandler handler, boolean allowExclude) {
        try {
            return new Parser(mdx, allowExclude).statement();
        } catch (IllegalArgumentException e) {
            handler.error(e.getMessage());
            return null;
        }
    }

    /**
     * NAME covers bare identifiers and keywords alike. QUOTED is the content of [...] without the
     * brackets. END is the sentinel that closes the token list.
     */
    private enum Kind {
        NAME, QUOTED, NUMBER, STRING, SYMBOL, END
    }

    private static final class Token {
        final Kind kind;
        final String text;
        /**
         * The character offset where the token starts in the text. It is used only in error
         * messages.
         */
        final int pos;

        Token(Kind kind, String text, int pos) {
            this.kind = kind;
            this.text = text;
            this.pos = pos;
        }
    }

    private static final class Parser {
        private final String text;
        private final boolean allowExclude;
        private final List<Token> tokens = new ArrayList<Token>();
        /**
         * The index of the current token. Accepting a token moves past it, and nothing accepts
         * END, so reading never runs off the list.
         */
        private int next;

        Parser(String text, boolean allowExclude) {
            this.text = text;
            this.allowExclude = allowExclude;
            tokenize();
        }

        /**
         * A single left-to-right pass over the text that skips whitespace. The kind of token is
         * decided by its first character.
         */
        private void tokenize() {
            int i = 0, n = text.length();
            while (i < n) {
                char c = text.charAt(i);
                int start = i;
                if (Character.isWhitespace(c)) {
                    i++;
                } else if (c == '[') {
                    StringBuilder sb = new StringBuilder();
                    // Inside brackets, "]]" stands for one literal "]". For example, [a]]b]
                    // becomes the QUOTED token a]b. Any other "]" closes the name.
                    for (i++;; i++) {
                        if (i >= n)
                            throw error("unclosed [ at " + start);
                        if (text.charAt(i) == ']') {
                            if (i + 1 < n && text.charAt(i + 1) == ']') {
                                i++;
                            } else {
                                break;
                            }
                        }
                        sb.append(text.charAt(i));
                    }
                    // Steps over the closing bracket, which the loop stopped on without consuming.
                    i++;
                    tokens.add(new Token(Kind.QUOTED, sb.toString(), start));
                } else if (c == '"' || c == '\'') {
                    StringBuilder sb = new StringBuilder();
                    for (i++;; i++) {
                        if (i >= n)
                            throw error("unclosed string at " + start);
                        if (text.charAt(i) == c) {
                            if (i + 1 < n && text.charAt(i + 1) == c) {
                                i++;
                            } else {
                                break;
                            }
                        }
                        sb.append(text.charAt(i));
                    }
                    i++;
                    tokens.add(new Token(Kind.STRING, sb.toString(), start));
                } else if (Character.isDigit(c)) {
                    // A number is a run of digits and dots that starts with a digit. So .5 reads
                    // as the symbol "." followed by 5, and a sign is left to unary().
                    while (i < n && (Character.isDigit(text.charAt(i)) || text.charAt(i) == '.'))
                        i++;
                    tokens.add(new Token(Kind.NUMBER, text.substring(start, i), start));
                } else if (Character.isLetter(c) || c == '_' || c == '$') {
                    while (i < n && (Character.isLetterOrDigit(text.charAt(i)) || text.charAt(i) == '_' || text.charAt(i) == '$'))
                        i++;
                    tokens.add(new Token(Kind.NAME, text.substring(start, i), start));
                } else if (text.startsWith("<>", i) || text.startsWith("<=", i) || text.startsWith(">=", i)) {
                    i += 2;
                    tokens.add(new Token(Kind.SYMBOL, text.substring(start, i), start));
                } else if ("{}(),.=<>+-*/".indexOf(c) >= 0) {
                    i++;
                    tokens.add(new Token(Kind.SYMBOL, String.valueOf(c), start));
                } else {
                    // Any other character, such as ';', stops the parse and reports its offset.
                    throw error("unexpected '" + c + "' at " + i);
                }
            }
            // The sentinel sits at offset n, so "found the end" messages can give the position
            // where the text ran out.
            tokens.add(new Token(Kind.END, "", n));
        }

        private static IllegalArgumentException error(String message) {
            return new IllegalArgumentException(message);
        }

        private Token peek() {
            return tokens.get(next);
        }

        private boolean isKeyword(String keyword) {
            // Keywords match without regard to case, so select equals SELECT. A bracketed [SELECT]
            // is QUOTED and never counts as a keyword.
            return peek().kind == Kind.NAME && peek().text.equalsIgnoreCase(keyword);
        }

        private boolean isSymbol(String symbol) {
            return peek().kind == Kind.SYMBOL && peek().text.equals(symbol);
        }

        /**
         * Consumes the token only when it matches and reports whether it did. The expect variants
         * below turn a mismatch into an error.
         */
        private boolean acceptKeyword(String keyword) {
            if (!isKeyword(keyword))
                return false;
            next++;
            return true;
        }

        private boolean acceptSymbol(String symbol) {
            if (!isSymbol(symbol))
                return false;
            next++;
            return true;
        }

        private void expectKeyword(String keyword) {
            if (!acceptKeyword(keyword))
                throw unexpected(keyword);
        }

        private void expectSymbol(String symbol) {
            if (!acceptSymbol(symbol))
                throw unexpected("'" + symbol + "'");
        }

        /**
         * For example, "expected FROM at 12, found 'x'". Keywords are shown bare, while
         * expectSymbol passes symbols already in quotes.
         */
        private IllegalArgumentException unexpected(String expected) {
            Token t = peek();
            return error("expected " + expected + " at " + t.pos + (t.kind == Kind.END ? ", found the end" : ", found '" + t.text + "'"));
        }

        /**
         * Clauses must come in a fixed order: WITH clauses, SELECT, axes, FROM cube, WHERE slicer,
         * EXCLUDE list, and then the end of the text.
         */
        Statement statement() {
            List<SelectWithClause> with = new ArrayList<SelectWithClause>();
            if (acceptKeyword("WITH")) {
                // WITH needs at least one clause. Clauses keep being read while the next word is
                // MEMBER or SET.
                do {
                    with.add(withClause());
                } while (isKeyword("MEMBER") || isKeyword("SET"));
            }
            expectKeyword("SELECT");
            List<Axis> axes = new ArrayList<Axis>();
            // SELECT directly followed by FROM gives a statement with no axes.
            if (!isKeyword("FROM")) {
                do {
                    axes.add(axis());
                } while (acceptSymbol(","));
            }
            expectKeyword("FROM");
            // The cube is a Name, not a DottedName. [Plan] gives the single part Plan.
            Name cube = new Name(nameParts().toArray(new String[0]));
            Expression slicer = acceptKeyword("WHERE") ? expression() : null;
            List<DottedName> exclusions = new ArrayList<DottedName>();
            // When EXCLUDE is not allowed, the keyword is left unread and is then rejected as
            // trailing text at the end check. Each comma-separated entry is either one dotted name
            // or a braced list, so EXCLUDE {[A].[x],[A].[y]}, [B].[z] gives three exclusions.
            if (allowExclude && acceptKeyword("EXCLUDE")) {
                do {
                    if (acceptSymbol("{")) {
                        do {
                            exclusions.add(dottedName());
                        } while (acceptSymbol(","));
                        expectSymbol("}");
                    } else {
                        exclusions.add(dottedName());
                    }
                } while (acceptSymbol(","));
            }
            // Anything left over after the statement is an error, not something quietly ignored.
            if (peek().kind != Kind.END)
                throw unexpected("the end");
            return new Select(with, axes, cube, slicer, exclusions);
        }

        /**
         * SET builds a named set. Otherwise MEMBER is required, and the member body is a single
         * scope that wraps the expression.
         */
        private SelectWithClause withClause() {
            if (acceptKeyword("SET")) {
                DottedName name = dottedName();
                expectKeyword("AS");
                return SelectWithClause.namedSet(new SetClause(name, quotedOrPlainExpression()));
            }
            expectKeyword("MEMBER");
            DottedName name = dottedName();
            expectKeyword("AS");
            MemberScope scope = new MemberScope(quotedOrPlainExpression());
            return SelectWithClause.createdMember(name, new CreateMemberBodyClause(Collections.singletonList(scope)));
        }

        /** AS 'expression' (the expression in quotes) reads the same as AS expression. */
        private Expression quotedOrPlainExpression() {
            if (peek().kind == Kind.STRING) {
                // Error positions from the inner parser count from the start of the string, not
                // from the outer text. The whole string has to be one expression.
                Parser inner = new Parser(tokens.get(next++).text, allowExclude);
                Expression e = inner.expression();
                if (inner.peek().kind != Kind.END)
                    throw inner.unexpected("the end");
                return e;
            }
            return expression();
        }

        private Axis axis() {
            // NON must be followed by EMPTY. The pair is consumed and not recorded in the Axis.
            if (acceptKeyword("NON"))
                expectKeyword("EMPTY");
            Expression set = expression();
            expectKeyword("ON");
            Token t = peek();
            int index;
            // An axis is given as a number (ON 1), as AXIS(1), or as an AxisName constant matched
            // without regard to case. In each case the index chosen is an ordinal of AxisName.
            if (t.kind == Kind.NUMBER) {
                next++;
                index = Integer.parseInt(t.text);
            } else if (acceptKeyword("AXIS")) {
                expectSymbol("(");
                // Whatever token follows "(" is parsed as an int. A non-number, or the end, fails
                // with NumberFormatException.
                index = Integer.parseInt(tokens.get(next++).text);
                expectSymbol(")");
            } else {
                index = -1;
                for (Axis.AxisName a : Axis.AxisName.values()) {
                    if (acceptKeyword(a.name()))
                        index = a.ordinal();
                }
                if (index < 0)
                    throw unexpected("an axis name");
            }
            // An index past the last AxisName is rejected. A negative index cannot occur, because
            // number tokens carry no sign.
            if (index >= Axis.AxisName.values().length)
                throw error("no axis " + index);
            return new Axis(set, Axis.AxisName.values()[index]);
        }

        /**
         * Reads one or more NAME or QUOTED parts joined by dots. [Dim].[Member] gives Dim and
         * Member, and Sales.Jan works as well.
         */
        private List<String> nameParts() {
            List<String> parts = new ArrayList<String>();
            do {
                Token t = peek();
                if (t.kind != Kind.NAME && t.kind != Kind.QUOTED)
                    throw unexpected("a name");
                next++;
                parts.add(t.text);
            } while (acceptSymbol("."));
            return parts;
        }

        private DottedName dottedName() {
            return new DottedName(nameParts().toArray(new String[0]));
        }

        /**
         * Precedence from lowest to highest: OR, AND, comparison, + and -, * and /, unary,
         * primary. Every binary level except comparison groups from the left, so 1 - 2 - 3 means
         * (1 - 2) - 3.
         */
        Expression expression() {
            Expression e = and();
            while (acceptKeyword("OR"))
                e = new BinaryExpression(e, BinaryExpression.Operator.OR, and());
            return e;
        }

        private Expression and() {
            Expression e = comparison();
            while (acceptKeyword("AND"))
                e = new BinaryExpression(e, BinaryExpression.Operator.AND, comparison());
            return e;
        }

        /**
         * Matched with COMPARISON_OPS by index. The tokenizer already emits "<=" and the others as
         * single symbols, so the order of the entries does not matter.
         */
        private static final String[] COMPARISONS = { "=", "<>", "<", "<=", ">", ">=" };
        private static final BinaryExpression.Operator[] COMPARISON_OPS = { BinaryExpression.Operator.EQ, BinaryExpression.Operator.NE,
                BinaryExpression.Operator.LT, BinaryExpression.Operator.LE, BinaryExpression.Operator.GT, BinaryExpression.Operator.GE };

        /**
         * At most one comparison is read. In a = b = c, the second "=" is left for the caller,
         * which fails on it.
         */
        private Expression comparison() {
            Expression e = sum();
            for (int i = 0; i < COMPARISONS.length; i++) {
                if (acceptSymbol(COMPARISONS[i]))
                    return new BinaryExpression(e, COMPARISON_OPS[i], sum());
            }
            return e;
        }

        private Expression sum() {
            Expression e = product();
            while (true) {
                if (acceptSymbol("+"))
                    e = new BinaryExpression(e, BinaryExpression.Operator.PLUS, product());
                else if (acceptSymbol("-"))
                    e = new BinaryExpression(e, BinaryExpression.Operator.MINUS, product());
                else
                    return e;
            }
        }

        private Expression product() {
            Expression e = unary();
            while (true) {
                if (acceptSymbol("*"))
                    e = new BinaryExpression(e, BinaryExpression.Operator.TIMES, unary());
                else if (acceptSymbol("/"))
                    e = new BinaryExpression(e, BinaryExpression.Operator.DIVIDE, unary());
                else
                    return e;
            }
        }

        /**
         * Right-recursive, so --1 becomes MINUS(MINUS(1)).
         */
        private Expression unary() {
            if (acceptSymbol("-"))
                return new UnaryExpression(UnaryExpression.Operator.MINUS, unary());
            if (acceptSymbol("+"))
                return new UnaryExpression(UnaryExpression.Operator.PLUS, unary());
            return primary();
        }

        private Expression primary() {
            Token t = peek();
            if (t.kind == Kind.NUMBER) {
                next++;
                return new NumberExpression(number(t.text));
            }
            if (t.kind == Kind.STRING) {
                next++;
                return new StringExpression(t.text);
            }
            if (acceptKeyword("NULL"))
                return new NullLiteral();
            if (acceptSymbol("{")) {
                // Empty braces give an empty SET. Parentheses, by contrast, need at least one
                // expression.
                List<Expression> members = isSymbol("}") ? new ArrayList<Expression>() : list();
                expectSymbol("}");
                return new ExpressionList(ExpressionList.Kind.SET, members);
            }
            if (acceptSymbol("(")) {
                List<Expression> members = list();
                expectSymbol(")");
                // A single expression in parentheses is just grouping, so (1+2) returns the sum
                // itself. Two or more expressions make a TUPLE.
                return members.size() == 1 ? members.get(0) : new ExpressionList(ExpressionList.Kind.TUPLE, members);
            }
            // Walks a dotted chain, building up plain parts or calls. CrossJoin(a, b) becomes a
            // call with no prefix. In [Time].[Q1].Lag(1), the two parts become the first argument
            // before 1. A.F(x).G(y) passes F's result as G's first argument.
            List<String> parts = new ArrayList<String>();
            Expression e = null;
            do {
                Token part = peek();
                if (part.kind != Kind.NAME && part.kind != Kind.QUOTED)
                    throw unexpected("a name");
                next++;
                if (part.kind == Kind.NAME && isSymbol("(")) {
                    // Name(args), or a method call prefix.Name(args): the prefix is the first argument
                    next++;
                    List<Expression> args = new ArrayList<Expression>();
                    // The prefix is the previous call's result if there is one, otherwise the
                    // parts collected so far.
                    if (e != null || !parts.isEmpty())
                        args.add(e != null ? e : new DottedName(parts.toArray(new String[0])));
                    // F() gets no arguments beyond any prefix.
                    if (!isSymbol(")"))
                        args.addAll(arguments());
                    expectSymbol(")");
                    e = new Function(part.text, new ExpressionList(ExpressionList.Kind.LIST, args));
                    parts.clear();
                } else if (part.kind == Kind.NAME && parts.size() >= 2 && !isSymbol(".")) {
                    // a bare last part after a member, [Dim].[Member].VC: a call with the member
                    e = new Function(part.text, new ExpressionList(ExpressionList.Kind.LIST,
                            new ArrayList<Expression>(Collections.singletonList(new DottedName(parts.toArray(new String[0]))))));
                    parts.clear();
                } else if (e != null) {
                    // After a call, only another call can follow in the chain. F(x).[A] ends here
                    // with an error.
                    throw error("unexpected '" + part.text + "' at " + part.pos);
                } else {
                    parts.add(part.text);
                }
            } while (acceptSymbol("."));
            return e != null ? e : new DottedName(parts.toArray(new String[0]));
        }

        /**
         * A dot makes the number a Double. Without one, Integer is tried first, then Long, then
         * Double, so 3000000000 becomes a Long and a twenty-digit number a Double. Text with two
         * dots fails Double.valueOf with NumberFormatException, which parseStatement catches.
         */
        private static Number number(String text) {
            if (text.indexOf('.') >= 0)
                return Double.valueOf(text);
            try {
                return Integer.valueOf(text);
            } catch (NumberFormatException e) {
                // too large for an int
            }
            try {
                return Long.valueOf(text);
            } catch (NumberFormatException e) {
                return Double.valueOf(text);
            }
        }

        /**
         * One or more comma-separated expressions. Sets and parenthesised tuples use it.
         */
        private List<Expression> list() {
            List<Expression> list = new ArrayList<Expression>();
            do {
                list.add(expression());
            } while (acceptSymbol(","));
            return list;
        }

        /** Function arguments, where one may be left empty: Order(set, , BDESC). */
        private List<Expression> arguments() {
            List<Expression> list = new ArrayList<Expression>();
            do {
                list.add(isSymbol(",") || isSymbol(")") ? new NullExpression() : expression());
            } while (acceptSymbol(","));
            return list;
        }
    }
}
