package com.ralnoro.solutions.odcs.client;

import java.util.Locale;

/**
 * <p>
 * Runtime exception thrown when a problem is detected compiling a
 * FormulaTarget (which would require changing the expression) such as a
 * malformed or invalid expression.
 * </p>
 */
public class FormulaCompilerException extends ODCSRuntimeException
{
    private final String key;
    private final int errorColumn;
    private final String [] nonLocalizedParameters;
    private final com.ralnoro.solutions.formula.FormulaMessageHandlerInterface messageHandler;

    public FormulaCompilerException(String msg)
    {
        super(msg);

        // The message-only form has no key, no column and no handler, so getLocalizedMessage
        // always falls back to getMessage.
        this.key = "";
        this.errorColumn = 0;
        this.nonLocalizedParameters = new String[]{};
        this.messageHandler = null;
    }
    /**
    * Constructor for a relatively specific formula compiler
    * exception 
    *
    */
    public FormulaCompilerException(String formulaText, String key, int errorColumn, String nonLocalizedParameters[])
    {
        this( formulaText, key,  errorColumn,  nonLocalizedParameters, null);
    }
    /**
     * Constructor
     * <p>
     * 
     * @param formulaText Text of the formula that errors was found into
     * @param key of the error as would be expected in a resource bundle
     * @param errorColumn Column of the error, if known
     * @param nonLocalizedParameters Parameters to the error message
     * @param messageHandler Formula error message handler
     */
    public FormulaCompilerException(String formulaText, String key, int errorColumn, String nonLocalizedParameters [], com.ralnoro.solutions.formula.FormulaMessageHandlerInterface messageHandler )
    {
        // The superclass message is the formula text;
        // getMessage returns it whenever no handler is set.
        super(formulaText);
        this.key = key;
        this.errorColumn = errorColumn;
        // Copies the parameter array so later changes by the caller do not alter this exception's
        // message; a null array fails here with NullPointerException.
        this.nonLocalizedParameters = new String [nonLocalizedParameters.length];
        System.arraycopy( nonLocalizedParameters, 0, this.nonLocalizedParameters, 0, nonLocalizedParameters.length );
        this.messageHandler = messageHandler;
    }

    /**
     * Returns message in the default locale.
     * 
     * @return The message in the default locale.
     */
    public String getLocalizedMessage()
    {
        return getLocalizedMessage(Locale.getDefault());
    }
    /**
     * Returns message in the specified locale.
     * 
     * @param locale The <code>Locale</code> to get the localized message for
     *
     * @return The message in the specified locale, or the plain message if no message handler is set.
     */
    public String getLocalizedMessage(Locale locale)
    {
        // Without a handler there is no way to resolve the key, so the raw message is returned
        // instead.
        if (this.messageHandler == null)
        {
            return getMessage();
        }
        // The key and parameters are handed to the handler as stored; the handler chooses the
        // wording for the locale.
        return this.messageHandler.formatMessage(locale, key, nonLocalizedParameters);
    }
    /**
     * @return Column of the error as a zero-offset character index into the
     *         FormulaText string, or zero if unknown or not applicable.
     */
    public int getErrorColumn()
    {
        return this.errorColumn;
    }
}
