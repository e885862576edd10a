// Stand-in for the platform's prompt form helpers: the context a form is built in.
package com.ralnoro.svcs.form;

import com.ralnoro.services.user.UserContextInterface;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FormUtil {
    public static Map createContext(Locale locale, UserContextInterface user) {
        Map<String, Object> context = new HashMap<String, Object>();
        context.put("locale", locale);
        context.put("user", user);
        return context;
    }
}
