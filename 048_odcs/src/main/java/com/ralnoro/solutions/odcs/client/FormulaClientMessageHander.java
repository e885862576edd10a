/*
 * Formats formula error messages for a locale. Keys beginning with "Compile" go to a new
 * CompilerMessageHandler, and every other key is wrapped in a ValidationAdvice and rendered in the
 * requested locale. getInstance hands out one shared instance, though the protected constructor
 * still lets subclasses create their own.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.formula.FormulaMessageHandlerInterface;
import com.ralnoro.solutions.formula.compiler.CompilerMessageHandler;

import java.io.Serializable;
import java.util.Locale;

/**
 * Singleton ODCS-specific message formatter, which uses ODCS-specific localization and
 * delegates to the compiler message handler for errors originated in the formula expression compiler. 
 *
 */
public class FormulaClientMessageHander implements FormulaMessageHandlerInterface, Serializable
{
	static final long serialVersionUID = 1L;
	private static final FormulaClientMessageHander singleton = new FormulaClientMessageHander();

    public static FormulaClientMessageHander getInstance()
    {
        return singleton;
    }

    protected FormulaClientMessageHander()
    {
    }


    public String formatMessage(Locale locale, String errorKey, String[] nonLocalizedParameters)
    {
        String formatMsg = null;
        // The prefix test is case-sensitive, and a null errorKey throws a NullPointerException
        // here before either handler runs.
        if (errorKey.startsWith("Compile"))
        {
            formatMsg = new CompilerMessageHandler().formatMessage(locale, errorKey, nonLocalizedParameters);
        }
        else
        {
            formatMsg = new ValidationAdvice(2, errorKey , nonLocalizedParameters).toString(locale);
        }
        return formatMsg;
    }
}
