/*
 * Formats a compiler message for a locale in two passes. First the parameters are resolved, each
 * one that starts with NestedMessage. being replaced by that key's text from the same locale's
 * bundle. Then the results fill the message of errorKey.
 */
package com.ralnoro.solutions.formula.compiler;

import com.ralnoro.solutions.formula.FormulaMessageHandlerInterface;
import com.ralnoro.text.Message;

import java.io.Serializable;
import java.util.Locale;

/**
 * Formats messages from the compiler resource bundle; a parameter that starts with
 * "NestedMessage." is itself a key of that bundle and is replaced by its text.
 */
public final class CompilerMessageHandler
    implements FormulaMessageHandlerInterface, Serializable
{
	static final long serialVersionUID = 1L;

	private static final String NESTED_RB_KEY = "NestedMessage.";

	public String formatMessage(Locale locale, String errorKey, String[] nonLocalizedParameters)
	{
		// A new array is built, so the caller's parameters stay unchanged; a null element fails at
		// startsWith.
		String[] parms = new String[nonLocalizedParameters.length];
		for (int i = 0; i < parms.length; i++)
		{
			String parm = nonLocalizedParameters[i];
			parms[i] = parm.startsWith(NESTED_RB_KEY) ? new Message(RB.getResources(locale), parm).toString() : parm;
		}
		return new Message(RB.getResources(locale), errorKey, (Object[]) parms).toString();
	}
}
