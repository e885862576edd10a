// Stand-in for the maker's web framework: Struts forwards by name, or to the mapping's input.
package com.ralnoro.framework.webapp.helpers;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public final class StrutsHelper {
    private StrutsHelper() { }

    public static ActionForward forward(ActionMapping mapping, String name) {
        return mapping.findForward(name);
    }

    /** The forward named "success" of the mapping. */
    public static ActionForward forward(ActionMapping mapping, HttpServletRequest request) {
        return mapping.findForward("success");
    }
}
