/*
 * Mutable holder that a line scanner carries from one line to the next. All three flags start
 * false, and each setter works alone, so keeping the flags consistent is left to the caller.
 */
package com.ralnoro.solutions.risk.irm.server.taskexec;

/**
 * What a line of code leaves open for the next line: a comment, a double-quoted or a
 * single-quoted string.
 */
class LineParseState {

	private boolean _inComment;
	private boolean _inDoubleQuote;
	private boolean _inSingleQuote;

	boolean isInComment() { return _inComment; }

	void setInComment(boolean inComment) { _inComment = inComment; }

	boolean isInDoubleQuote() { return _inDoubleQuote; }

	void setInDoubleQuote(boolean inDoubleQuote) { _inDoubleQuote = inDoubleQuote; }

	boolean isInSingleQuote() { return _inSingleQuote; }

	void setInSingleQuote(boolean inSingleQuote) { _inSingleQuote = inSingleQuote; }
}
