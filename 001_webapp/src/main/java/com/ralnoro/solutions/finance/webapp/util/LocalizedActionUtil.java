package com.ralnoro.solutions.finance.webapp.util;

import com.ralnoro.framework.commons.holders.LocaleHolder;
import com.ralnoro.solutions.finance.webapp.i18n.RB;

import java.util.Locale;
import java.util.MissingResourceException;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public final class LocalizedActionUtil{

    private static Logger LOGGER = Logger.getLogger(LocalizedActionUtil.class);
    
    private LocalizedActionUtil() {
    }

    private static final String RB_KEY_ACTION = "formList.action.";
    
    /**
     * Returns an internationalized planning form action name.
     * @param action the planning action code
     * @return the internationalized action name if it can be found. if not, the supplied action code is returned.
     */
    public static String getLocalizedActionName(String action) {
        
        String i18nAction;
        Locale locale = LocaleHolder.getLocale();
        
        try {
            // The resource key has the form "formList.action.<action>.txt", looked up in the
            // current thread's locale.
            i18nAction = RB.getString(RB_KEY_ACTION + action + ".txt", locale);
        } catch (MissingResourceException e) {
            if (LOGGER.isEnabledFor(Level.WARN)) {
                LOGGER.warn("Could not find internationalized text for planning form action '" + action + "'.");
            }
            // When the key is missing, the raw action code is returned so the caller still gets a
            // label.
            i18nAction = action;
        }
        return i18nAction;
    }
    
} // end of class: LocalizedActionUtil
