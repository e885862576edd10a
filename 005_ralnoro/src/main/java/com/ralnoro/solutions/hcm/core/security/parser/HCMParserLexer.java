/*
 * Implements ANTLR's TokenSource by hand. Each nextToken call skips blanks and comments, then
 * looks at the next character to choose a name, number, quoted or operator token, and consumes
 * exactly that token's characters. Keywords are not told apart here: SELECT comes out as an ID,
 * and the parser compares its text.
 */
package com.ralnoro.solutions.hcm.core.security.parser;

import org.antlr.runtime.CharStream;
import org.antlr.runtime.CommonToken;
import org.antlr.runtime.Token;
import org.antlr.runtime.TokenSource;

/**
 * Splits the text of an SQL query into the tokens HCMParserParser reads: names (plain or
 * quoted), string literals, numbers and operators. White space and comments are dropped.
 */
public class HCMParserLexer implements TokenSource {

	public static final int ID = 4;
	public static final int QUOTED_ID = 5;
	public static final int STRING = 6;
	public static final int NUMBER = 7;
	public static final int OPERATOR = 8;

	/**
	 * Checked before single characters, so that <= becomes one token rather than < followed by =.
	 */
	private static final String[] TWO_CHAR_OPERATORS = { "<>", "!=", "^=", "<=", ">=", "||" };

	private final CharStream input;

	public HCMParserLexer(CharStream input) {
		this.input = input;
	}

	@Override
	public Token nextToken() {
		skipBlanks();
		int c = input.LA(1);
		// Once the input is exhausted, every further call returns a fresh EOF token, which is how
		// the parser detects the end.
		if (c == CharStream.EOF) {
			return new CommonToken(Token.EOF, "<EOF>");
		}
		StringBuilder text = new StringBuilder();
		int type;
		if (Character.isLetter(c) || c == '_') {
			// A name starts with a letter or underscore and may continue with digits, $ and #, for
			// example emp_no$1.
			while (Character.isLetterOrDigit(input.LA(1)) || input.LA(1) == '_' || input.LA(1) == '$' || input.LA(1) == '#') {
				text.append((char) input.LA(1));
				input.consume();
			}
			type = ID;
		} else if (Character.isDigit(c) || (c == '.' && Character.isDigit(input.LA(2)))) {
			// A number may start with a dot only when a digit follows, so .5 is a number and a
			// lone dot is an operator. An e counts only before a digit, so 1.5e3 is one token.
			while (Character.isDigit(input.LA(1)) || input.LA(1) == '.'
					|| ((input.LA(1) == 'e' || input.LA(1) == 'E') && Character.isDigit(input.LA(2)))) {
				text.append((char) input.LA(1));
				input.consume();
			}
			type = NUMBER;
		} else if (c == '\'' || c == '"' || c == '`') {
			// A single quote makes a STRING; a double quote or backquote makes a QUOTED_ID, which
			// the parser treats as a name.
			quoted(text, c);
			type = c == '\'' ? STRING : QUOTED_ID;
		} else {
			// At the end of input, LA(2) casts to a character no operator uses, so a final single
			// character falls through to the one-character case.
			String two = "" + (char) c + (char) input.LA(2);
			type = OPERATOR;
			for (String op : TWO_CHAR_OPERATORS) {
				if (op.equals(two)) {
					input.consume();
					input.consume();
					return new CommonToken(type, two);
				}
			}
			text.append((char) c);
			input.consume();
		}
		return new CommonToken(type, text.toString());
	}

	/** A quoted literal or name, quotes kept; a doubled quote stands for one. */
	private void quoted(StringBuilder text, int quote) {
		// The token text keeps every quote, so 'it''s' comes back out exactly as written. An
		// unclosed quote takes the rest of the input into the token.
		text.append((char) quote);
		input.consume();
		while (input.LA(1) != CharStream.EOF) {
			int c = input.LA(1);
			text.append((char) c);
			input.consume();
			if (c == quote) {
				if (input.LA(1) != quote) {
					return;
				}
				text.append((char) quote);
				input.consume();
			}
		}
	}

	private void skipBlanks() {
		while (true) {
			int c = input.LA(1);
			if (c != CharStream.EOF && Character.isWhitespace(c)) {
				input.consume();
			} else if (c == '-' && input.LA(2) == '-') {
				// A -- comment runs up to the newline, which the next pass of the loop skips as
				// white space.
				while (input.LA(1) != CharStream.EOF && input.LA(1) != '\n') {
					input.consume();
				}
			} else if (c == '/' && input.LA(2) == '*') {
				input.consume();
				input.consume();
				while (input.LA(1) != CharStream.EOF && !(input.LA(1) == '*' && input.LA(2) == '/')) {
					input.consume();
				}
				input.consume();
				input.consume();
			} else {
				return;
			}
		}
	}

	@Override
	public String getSourceName() {
		return input.getSourceName();
	}
}
