/*
 * Turns a scope string into a compact binary form and evaluates that form against a
 * FormulaScopeEnv. validate and compile both parse the text with a recursive-descent parser whose
 * cursor lives in instance fields. compile then writes each set's entries with DataOutputStream,
 * and CompiledScope reads them back in the same order. At run time each set becomes one MemberSet:
 * plain members are added, function entries add the set their function returns, and EXCLUDE
 * results are removed at the end. The callback supplies the name checks and the ordering; the
 * function table decides which names are functions.
 */
package com.ralnoro.solutions.formula.mdx;

import com.ralnoro.solutions.formula.mdx.compiler.MDXExpressionPrimitive;
import com.ralnoro.solutions.formula.mdx.runtime.ArgumentList;
import com.ralnoro.solutions.formula.mdx.runtime.BaseMDX;
import com.ralnoro.solutions.formula.mdx.runtime.FormulaFunction;
import com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeEnv;
import com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeException;
import com.ralnoro.solutions.formula.mdx.runtime.MemberSet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Compiles, validates and runs formula scopes written in MDX set syntax: a crossjoin (*) of sets,
 * one set per dimension type, e.g. {[Account].[Sales].leaves, [Account].[Cost]} * {[Time].[2024]}.
 * An entry is a member ([Dim].[member]), an address function applied to a member
 * ([Dim].[member].children, [Dim].[member].exclude("true")), a function of the whole dimension
 * type ([Dim]._allmembers_for_scope_) or a bare function call (property("x", ...)). Entries made
 * by EXCLUDE are taken out of their set. The compiled form lists the sets' entries; executeO
 * evaluates it through the environment's functions and member sets.
 */
public class MDX {
	/**
	 * Compared ignoring case with each entry's function name at run time; entries that use it feed
	 * the exclusion set instead of the included one.
	 */
	private static final String EXCLUDE = "EXCLUDE";
	/**
	 * Compared ignoring case in parseEntry: this is the only function that may follow a lone
	 * dimension type with no member.
	 */
	private static final String ALL_MEMBERS = "_ALLMEMBERS_FOR_SCOPE_";

	/**
	 * Supplies the name checks, the optional environment and the ordering rule used by validate
	 * and compile.
	 */
	private final MDXCompileCallBackInterface callBack;
	/**
	 * Used only by isFunction to decide which bare names are functions.
	 */
	private final MDXFunctionTableAbstract functionTable;

	public MDX(MDXCompileCallBackInterface callBack, MDXFunctionTableAbstract functionTable) {
		this.callBack = callBack;
		this.functionTable = functionTable;
	}

	/**
	 * Parses the scope and checks each name with the callback; each entry is reported to the
	 * callback's environment, if it has one.
	 */
	public void validate(String scope, String target, String projectName) throws MDXException {
		// A syntax error surfaces here as MDXException, before any name is checked.
		List sets = parse(scope);
		FormulaScopeEnv env = callBack.getEnv();
		for (int s = 0; s < sets.size(); s++) {
			MDXExpressionPrimitive[] set = (MDXExpressionPrimitive[]) sets.get(s);
			for (int i = 0; i < set.length; i++) {
				MDXExpressionPrimitive p = set[i];
				// Checks run dimension first, then member, then environment, and the first failing
				// entry ends validation.
				if (!callBack.isValidDimensionType(p.getDimName()))
					throw new MDXException("Invalid dimension type [" + p.getDimName() + "] in scope " + scope);
				// Entries without a member, such as whole-dimension and bare function calls, skip
				// the member check.
				if (p.getMemberName() != null && !callBack.isValidMember(p.getDimName(), p.getMemberName()))
					throw new MDXException("Invalid member [" + p.getDimName() + "].[" + p.getMemberName() + "] in scope " + scope);
				// The environment is asked only when the callback supplies one; a false answer
				// fails the whole scope.
				if (env != null && !env.validate(p.getDimName(), p.getMemberName(), p.getAddressFunctionName(), p.getArguments()))
					throw new MDXException("Invalid scope entry [" + p.getDimName() + "].[" + p.getMemberName() + "] in scope " + scope);
			}
		}
	}

	/**
	 * Validates the scope and returns its compiled form, the sets' entries in the order the
	 * callback's member selection rule gives.
	 */
	public byte[] compile(String scope, String target, String projectName) throws MDXException {
		// The text is parsed twice, once inside validate and once here; parse resets the cursor
		// fields, so both runs read from the start.
		validate(scope, target, projectName);
		List sets = parse(scope);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		try {
			// Layout: the set count, then for each set its entry count, and for each entry the
			// dimension code, nullable member, nullable function, argument count and arguments.
			// CompiledScope.executeO must read them in exactly this order.
			out.writeInt(sets.size());
			for (int s = 0; s < sets.size(); s++) {
				MDXExpressionPrimitive[] set = (MDXExpressionPrimitive[]) sets.get(s);
				if (callBack.applyMemberSelectionRule()) {
					MDXExpressionPrimitive[] sorted = callBack.sort(set);
					// The sorted array replaces the parsed one only when it is non-null, has the
					// same length and ends in a non-null element; otherwise the parse order is
					// kept.
					if (sorted != null && sorted.length == set.length && sorted[sorted.length - 1] != null)
						set = sorted;
				}
				out.writeInt(set.length);
				for (int i = 0; i < set.length; i++) {
					MDXExpressionPrimitive p = set[i];
					out.writeUTF(p.getDimName());
					writeNullable(out, p.getMemberName());
					writeNullable(out, p.getAddressFunctionName());
					String[] args = p.getArguments();
					// The parser always gives an array, empty when an entry has no arguments, so
					// this writes 0 in that case.
					out.writeInt(args.length);
					for (int a = 0; a < args.length; a++)
						out.writeUTF(args[a]);
				}
			}
			out.flush();
		} catch (IOException x) {
			throw new MDXException(x.getMessage());
		}
		return bytes.toByteArray();
	}

	/**
	 * Runs a compiled scope in the environment and returns one MemberSet per set of the scope.
	 */
	public Object executeO(byte[] byteCode, Object callBack) throws FormulaScopeException {
		// Creates a new CompiledScope on every call, so nothing is cached between runs.
		return new CompiledScope(byteCode).executeO(callBack);
	}

	private static void writeNullable(DataOutputStream out, String s) throws IOException {
		// A boolean flag comes before the string, so null can be told apart from any string value.
		out.writeBoolean(s != null);
		if (s != null)
			out.writeUTF(s);
	}

	private static String readNullable(DataInputStream in) throws IOException {
		return in.readBoolean() ? in.readUTF() : null;
	}

	/** The compiled scope, run as a BaseMDX. */
	private static final class CompiledScope extends BaseMDX {
		private final byte[] byteCode;

		CompiledScope(byte[] byteCode) {
			this.byteCode = byteCode;
		}

		public Object executeO(Object callBack) throws FormulaScopeException {
			// The callback must be the environment; any other type fails with ClassCastException.
			FormulaScopeEnv env = (FormulaScopeEnv) callBack;
			try {
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(byteCode));
				// The array is sized by the leading set count that compile wrote.
				MemberSet[] result = new MemberSet[in.readInt()];
				for (int s = 0; s < result.length; s++) {
					int count = in.readInt();
					MemberSet included = null;
					MemberSet excluded = null;
					for (int i = 0; i < count; i++) {
						// Each entry's dimension code is resolved again here; the parser made sure
						// every entry of a set has the same code.
						int dimTypeIdx = env.getDimensionType(in.readUTF());
						String member = readNullable(in);
						String function = readNullable(in);
						String[] args = new String[in.readInt()];
						for (int a = 0; a < args.length; a++)
							args[a] = in.readUTF();
						// The included set is created for the first entry's dimension, and the
						// parser always gives a set at least one entry.
						if (included == null)
							included = env.newMemberSet(dimTypeIdx);
						if (function == null) {
							included.add(member);
						} else if (EXCLUDE.equalsIgnoreCase(function)) {
							if (excluded == null)
								excluded = env.newMemberSet(dimTypeIdx);
							// EXCLUDE is itself called through the environment and its result is
							// kept apart; for example, {[A].[x].children, [A].[x].exclude("true")}
							// keeps the children minus what EXCLUDE returns.
							excluded.addAll(call(env, dimTypeIdx, member, function, args));
						} else {
							included.addAll(call(env, dimTypeIdx, member, function, args));
						}
					}
					// Exclusions are removed only after all entries are read, so their place
					// inside the braces does not matter.
					if (excluded != null)
						included.remove(excluded);
					result[s] = included;
				}
				return result;
			} catch (IOException x) {
				// Read errors, such as an EOFException from truncated byte code, are wrapped with
				// 0 as the second argument.
				throw new FormulaScopeException(x, 0);
			}
		}

		private static MemberSet call(FormulaScopeEnv env, int dimTypeIdx, String member, String function, String[] args)
				throws FormulaScopeException {
			// One extra slot holds the leading member or dimension type; for example,
			// [A].[m].exclude("true") looks up EXCLUDE with 2 arguments.
			int argCount = args.length + 1;
			FormulaFunction fn = env.getFunction(function.toUpperCase(), argCount);
			ArgumentList list = fn.newArgumentList(argCount, env);
			// With no member, the entry is a whole-dimension or bare function call, so the
			// dimension type index is passed instead.
			if (member == null)
				list.addDimensionType(dimTypeIdx);
			else
				list.addMember(dimTypeIdx, member);
			for (int a = 0; a < args.length; a++)
				list.addString(args[a]);
			// The result is cast to MemberSet, and the argument list is handed back to the
			// function after execute returns.
			MemberSet result = (MemberSet) fn.execute(list);
			fn.discardArgumentList(list);
			return result;
		}
	}

	//
	// parser
	//

	private String text;
	/**
	 * Index of the next unread character in text. parse resets both fields, so one instance must
	 * not parse two scopes at the same time.
	 */
	private int pos;

	/** Returns the sets of the scope, each an array of its entries. */
	private List parse(String scope) throws MDXException {
		text = scope;
		pos = 0;
		List sets = new ArrayList();
		// At least one set is always read, and each '*' adds another set to the crossjoin.
		do {
			sets.add(parseSet());
		} while (accept('*'));
		// Anything left after the last set other than whitespace is an error; for example,
		// "{[A].[x]} ]" reports unexpected ']'.
		skipSpace();
		if (pos < text.length())
			throw error("unexpected '" + text.charAt(pos) + "'");
		return sets;
	}

	private MDXExpressionPrimitive[] parseSet() throws MDXException {
		List entries = new ArrayList();
		// Braces hold a comma-separated list; without them the set is a single entry.
		if (accept('{')) {
			do {
				entries.add(parseEntry());
			} while (accept(','));
			expect('}');
		} else {
			entries.add(parseEntry());
		}
		// a bare function call takes its dimension type from the other entries of its set
		String dim = null;
		// The last entry that names a dimension wins, and the next loop catches any mismatch.
		for (int i = 0; i < entries.size(); i++) {
			Object[] e = (Object[]) entries.get(i);
			if (e[0] != null)
				dim = (String) e[0];
		}
		MDXExpressionPrimitive[] set = new MDXExpressionPrimitive[entries.size()];
		for (int i = 0; i < set.length; i++) {
			Object[] e = (Object[]) entries.get(i);
			// Thrown when every entry is a bare function call, for example {property("x")} on its
			// own.
			if (dim == null)
				throw error("a set names no dimension type");
			// Dimension codes compare case-sensitively, so [Account] and [account] count as
			// different.
			if (e[0] != null && !dim.equals(e[0]))
				throw error("a set mixes dimension types [" + e[0] + "] and [" + dim + "]");
			// Bare function entries take the set's dimension here.
			set[i] = new MDXExpressionPrimitive(dim, (String) e[1], (String) e[2], (String[]) e[3]);
		}
		return set;
	}

	/** An entry as {dimension type, member, function, arguments}. */
	private Object[] parseEntry() throws MDXException {
		List parts = new ArrayList();
		List bracketed = new ArrayList();
		do {
			skipSpace();
			// Records whether each part was bracketed, because only an unbracketed last part may
			// be read as a function.
			bracketed.add(Boolean.valueOf(pos < text.length() && text.charAt(pos) == '['));
			parts.add(parseName());
		} while (accept('.'));
		String function = null;
		String[] args = new String[0];
		int last = parts.size() - 1;
		// Example: [A].[m].exclude("true") gives the parts [A, m], the function exclude and the
		// arguments ["true"].
		if (accept('(')) {
			if (((Boolean) bracketed.get(last)).booleanValue())
				throw error("a function name is not bracketed");
			function = (String) parts.remove(last);
			args = parseArguments();
		} else if (parts.size() > 1 && !((Boolean) bracketed.get(last)).booleanValue()
				&& isFunction((String) parts.get(last))) {
			// Without parentheses, an unbracketed last part is a function only when the table
			// knows it: [A].[m].children loses children from its parts, while [A].[children] stays
			// a member.
			function = (String) parts.remove(last);
		}
		// Only the parenthesised form reaches this check with an unknown name, since the other
		// branch has already checked it.
		if (function != null && !isFunction(function))
			throw error("unknown function " + function);
		// No parts left means a bare call such as property("x"), whose dimension parseSet fills in
		// later.
		if (parts.isEmpty())
			return new Object[] { null, null, function, args };
		// Only _ALLMEMBERS_FOR_SCOPE_ may follow a lone dimension type, and only when the table
		// lists it; any other lone-dimension entry fails below.
		if (parts.size() == 1 && function != null && ALL_MEMBERS.equalsIgnoreCase(function))
			return new Object[] { parts.get(0), null, function, args };
		// Everything else must be exactly a dimension type and a member; for example, [A].[b].[c]
		// with no function is rejected.
		if (parts.size() != 2)
			throw error("expected [dimension type].[member]");
		return new Object[] { parts.get(0), parts.get(1), function, args };
	}

	private boolean isFunction(String name) {
		// The address set is looked up with the upper-cased name, while each table row's first
		// cell is compared ignoring case and empty rows are skipped.
		String upper = name.toUpperCase();
		if (functionTable.getAddressFunctionsSet().contains(upper))
			return true;
		String[][] table = functionTable.getFunctionTable();
		for (int i = 0; i < table.length; i++)
			if (table[i].length > 0 && upper.equalsIgnoreCase(table[i][0]))
				return true;
		return false;
	}

	private String[] parseArguments() throws MDXException {
		List args = new ArrayList();
		// A ')' right away gives an empty argument array.
		if (!accept(')')) {
			do {
				skipSpace();
				// A quoted argument runs to the next double quote, has no escape, and keeps its
				// content as is, spaces included.
				if (pos < text.length() && text.charAt(pos) == '"') {
					int end = text.indexOf('"', pos + 1);
					if (end < 0)
						throw error("unterminated string");
					args.add(text.substring(pos + 1, end));
					pos = end + 1;
				} else {
					// An unquoted argument runs to the next ',' or ')' and is trimmed; for
					// example, f( a b ,2) gives "a b" and "2".
					int start = pos;
					while (pos < text.length() && ",)".indexOf(text.charAt(pos)) < 0)
						pos++;
					args.add(text.substring(start, pos).trim());
				}
			} while (accept(','));
			expect(')');
		}
		return (String[]) args.toArray(new String[args.size()]);
	}

	/** A name in brackets (]] stands for ]) or a bare name. */
	private String parseName() throws MDXException {
		skipSpace();
		StringBuffer b = new StringBuffer();
		// A bracketed name takes any characters up to a single ']'; a doubled ]] adds one ']' and
		// carries on, so [a]]b] reads as a]b.
		if (pos < text.length() && text.charAt(pos) == '[') {
			pos++;
			while (true) {
				if (pos >= text.length())
					throw error("unterminated [");
				char c = text.charAt(pos++);
				if (c == ']') {
					if (pos < text.length() && text.charAt(pos) == ']') {
						pos++;
					} else {
						break;
					}
				}
				b.append(c);
			}
		} else {
			// A bare name may hold only letters, digits and underscores; an empty one is an error
			// that names the character found.
			while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || text.charAt(pos) == '_'))
				b.append(text.charAt(pos++));
			if (b.length() == 0)
				throw error(pos < text.length() ? "unexpected '" + text.charAt(pos) + "'" : "unexpected end");
		}
		return b.toString();
	}

	/**
	 * Skips whitespace before testing, so callers need not, and consumes the character only when
	 * it matches.
	 */
	private boolean accept(char c) {
		skipSpace();
		if (pos < text.length() && text.charAt(pos) == c) {
			pos++;
			return true;
		}
		return false;
	}

	private void expect(char c) throws MDXException {
		if (!accept(c))
			throw error("expected '" + c + "'");
	}

	private void skipSpace() {
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos)))
			pos++;
	}

	private MDXException error(String message) {
		// The column is 1-based (pos + 1 where parsing failed), so a fault at the first character
		// reports column 1.
		return new MDXException(message + " at column " + (pos + 1) + " of scope " + text);
	}
}
