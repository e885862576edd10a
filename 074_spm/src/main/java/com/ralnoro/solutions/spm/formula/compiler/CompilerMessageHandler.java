package com.ralnoro.solutions.spm.formula.compiler;

import com.ralnoro.solutions.formula.FormulaMessageHandlerInterface;
import com.ralnoro.text.Message;

import java.io.Serializable;
import java.util.Locale;

/**
 * This implementation of the FormulaMessageHandlerInterface formats messages from the compiler resource bundle,
 * resolving nested message keys passed as parameters.
 *
 */

public final class CompilerMessageHandler
    implements FormulaMessageHandlerInterface, Serializable
{
	static final long serialVersionUID = 1L;

	// These are the prefixes that signify the type of 'nested' key we are looking up and how to get the actual
    // text value.
    private static final String NESTED_RB_KEY      = "NestedMessage.";

    /**
     * @see com.ralnoro.solutions.spm.formula.FormulaMessageHandlerInterface#formatMessage(java.util.Locale,
     * java.lang.String, java.lang.String[])
     */
    public String formatMessage(Locale locale, String errorKey, String[] localizedOrNonLocalizedParameters)
    {
        Message m = null;

        // Each parameter is resolved into the same slot, so positional placeholders in the outer
        // message keep their order; a null array or null element throws here.
        String[] parmArray = new String[localizedOrNonLocalizedParameters.length];

        for (int i=0; i < localizedOrNonLocalizedParameters.length; i++)
        {
            String currentItem = localizedOrNonLocalizedParameters[i];
            // Only parameters starting with "NestedMessage." are treated as keys and looked up in
            // the locale's bundle; any other value is passed through unchanged.
            if (currentItem.startsWith(NESTED_RB_KEY))
            {
                String newKey = localizedOrNonLocalizedParameters[i];
                m = new Message(RB.getResources(locale), newKey);
                parmArray[i] = m.toString(); 
            } else {
                parmArray[i] = currentItem;
            }
        }

        // An empty parameter array uses the constructor without arguments, so the message is
        // formatted with no substitutions.
        if (parmArray.length == 0)
        {
            m = new Message(RB.getResources(locale), errorKey);
        } else {
            m = new Message(RB.getResources(locale), errorKey, parmArray);  
        }

        String retMessage = m.toString();
        
        return retMessage;
    }
}
