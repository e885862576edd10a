package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.formula.compiler.CompilerMessageHandler;

import java.util.Locale;

public class FormulaCompilerException
	extends ODCSRuntimeException
{
	private final String formulaText;
	private final String key;
	private final int errorColumn;
	private final String[] nonLocalizedParameters;
	private final String localizedOutput;

	public FormulaCompilerException(String localizedOutput)
	{
		super(localizedOutput);
		this.localizedOutput = localizedOutput;
		this.formulaText = "";
		this.key = "";
		this.errorColumn = 0;
		// Empty defaults keep getLocalizedMessage and getErrorColumn from seeing nulls when only a
		// preformatted message is given.
		this.nonLocalizedParameters = new String[0];
	}

	public FormulaCompilerException(String errorFormulaText, String errorKey, int errorColumn, String[] nonLocalizedParameters)
	{
		// The superclass message is the formula text; the real text comes from getLocalizedMessage.
		super(errorFormulaText);
		this.localizedOutput = null;
		this.formulaText = errorFormulaText;
		this.key = errorKey;
		this.errorColumn = errorColumn;

		// A defensive copy so later changes to the caller's array do not alter the message; a null
		// array throws NullPointerException here.
		this.nonLocalizedParameters = new String[nonLocalizedParameters.length];
		System.arraycopy(nonLocalizedParameters, 0, this.nonLocalizedParameters, 0, nonLocalizedParameters.length);
	}

	/**
	 *	get localized message (from Exception)
	 */
	@Override
	public String getLocalizedMessage()
	{
		// Formats using the JVM default locale, so the text can differ between hosts.
		return getLocalizedMessage(Locale.getDefault());
	}

	/**
	 *	get localized message
	 */
	public String getLocalizedMessage(Locale loc)
	{
		// For the single-string constructor the preformatted message is returned as given.
		if (localizedOutput != null)
		{
			return localizedOutput;
		}
		return CompilerMessageHandler.formatMessage(loc, key, nonLocalizedParameters);
	}

	public int getErrorColumn()
	{
		return errorColumn;
	}
}
