/*
 * Its single method maps a locale, an error key and plain string parameters to the finished
 * message text.
 */
package com.ralnoro.solutions.formula;

import java.util.Locale;

/**
 * Formats the message of a formula error key with its parameters for a locale; the compiler's and
 * the ODCS client's handlers implement it.
 */
public interface FormulaMessageHandlerInterface
{
	String formatMessage(Locale locale, String errorKey, String[] nonLocalizedParameters);
}
