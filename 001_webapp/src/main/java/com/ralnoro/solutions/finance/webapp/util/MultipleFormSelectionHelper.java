/*
 * Tracks which forms a user has ticked across requests by keeping them in a mutable HashSet stored
 * under the session attribute "multipleFormSelections". Request parameters whose names start with
 * "sas.multiCheckbox" are parsed against a shared id-and-type pattern and resolved to forms
 * through FormActionHelper. Callers then add those forms to, or remove them from, the session set.
 * Every add, remove and membership check first unwraps an IFormIDODecorator to its component, so a
 * decorated form matches its underlying form in the set. The set is created only by an add; reads
 * and removes treat a missing attribute as empty.
 */
package com.ralnoro.solutions.finance.webapp.util;

import com.ralnoro.framework.webapp.holders.RequestHolder;
import com.ralnoro.solutions.finance.commons.ui.IFormIDODecorator;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;
import com.ralnoro.solutions.finance.webapp.actions.FormActionHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public final class MultipleFormSelectionHelper {

    /**
     * All members are static, so the class is never instantiated.
     */
    private MultipleFormSelectionHelper() {
    }

    /***
     * Get list of checked IFormIDOs from request.  Each checked form is looked up via
     * FormActionHelper.findForm().  Keep in mind that the forms returned here
     * are NOT added to the session.
     */
    public static List<IFormIDO> getCheckedFormsFromRequest(HttpServletRequest request) {
        final List<IFormIDO> iFormIDOlist = new ArrayList<>();
        final Enumeration<String> enumeration = request.getParameterNames();
        IFormIDO iFormIDO = null;
        // The resulting list follows the order of the parameter-name enumeration. Checkbox values
        // that don't fit the pattern, and forms that can't be found, are dropped without error.
        while (enumeration.hasMoreElements()) {
            final String currentElement = enumeration.nextElement();
            if (currentElement.startsWith("sas.multiCheckbox")) {
                final String value = request.getParameter(currentElement);
                iFormIDO = findFormMatchingFormIDAndTypePattern(value, request);
                if (null != iFormIDO) {
                    iFormIDOlist.add(iFormIDO);
                }
            }
        }
        return iFormIDOlist;
    }

    // Looks up the form whose id and type are encoded in the given checkbox value
    private static IFormIDO findFormMatchingFormIDAndTypePattern(final String formIdAndType,
            final HttpServletRequest request) {
        final Matcher matcher = AbstractActionListHelper.FORMID_AND_FORMTYPE_PATTERN.matcher(formIdAndType);

        // matches() requires the whole value to fit the pattern, not only a prefix. On a mismatch,
        // null is returned and the caller skips the checkbox.
        if (matcher.matches()) {
            final String formIdParam = matcher.group(1);
            final String formType = matcher.group(2);

            return FormActionHelper.findForm(formIdParam, formType, request);
        }
        return null;
    }

    public static boolean isFormCheckedInSession(IFormIDO formIDO, HttpSession session) {
        if (formIDO == null) {
            return false;
        }
        final Set<IFormIDO> sessionCheckedForms = getCheckedFormsFromSession(session);
        if (null == sessionCheckedForms) {
            return false;
        }
        // Only undecorated components are stored, so the decorator is stripped to let contains()
        // find the stored form.
        if (formIDO instanceof IFormIDODecorator) {
            formIDO = ((IFormIDODecorator) formIDO).getComponent();
        }
        return sessionCheckedForms.contains(formIDO);
    }

    public static void addCheckedFormsToSession(final Collection<IFormIDO> checkedForms, HttpSession session) {
        // Returning early here keeps an empty set from being created and bound to the session just
        // because nothing was checked.
        if (null == checkedForms || checkedForms.isEmpty()) {
            return;
        }
        // The set bound in the session is modified in place, so the additions become session state
        // without calling setAttribute again.
        final Set<IFormIDO> sessionCheckedForms = getCheckedFormsFromSessionAndCreateIfNeeded(session);

        for (IFormIDO formIDO : checkedForms) {
            if (formIDO instanceof IFormIDODecorator) {
                formIDO = ((IFormIDODecorator) formIDO).getComponent();
            }
            sessionCheckedForms.add(formIDO);
        }
    }

    public static void addCheckedFormToSession(IFormIDO formIDO, HttpSession session) {
        if (null == formIDO) {
            return;
        }
        final Set<IFormIDO> sessionCheckedForms = getCheckedFormsFromSessionAndCreateIfNeeded(session);
        if (formIDO instanceof IFormIDODecorator) {
            formIDO = ((IFormIDODecorator) formIDO).getComponent();
        }
        sessionCheckedForms.add(formIDO);
    }

    public static void removeAllCheckedFormsFromSession(HttpSession session) {
        // removes the entire set of checked forms from the session
        session.removeAttribute("multipleFormSelections");
    }

    public static void removeUncheckedFormsFromSession(final Collection<IFormIDO> uncheckedForms, HttpSession session) {
        if (null == uncheckedForms || uncheckedForms.isEmpty()) {
            return;
        }
        // The plain lookup is used so that a missing set means there is nothing to remove, and no
        // set is created.
        final Set<IFormIDO> sessionCheckedForms = getCheckedFormsFromSessionImpl(session);
        if (null != sessionCheckedForms) {
            for (IFormIDO formIDO : uncheckedForms) {
                if (formIDO instanceof IFormIDODecorator) {
                    formIDO = ((IFormIDODecorator) formIDO).getComponent();
                }
                sessionCheckedForms.remove(formIDO);
            }
        }
    }

    public static void removeUncheckedFormFromSession(IFormIDO uncheckedForm, HttpSession session) {
        if (null == uncheckedForm) {
            return;
        }
        // If the session has no set, the call does nothing.
        final Set<IFormIDO> sessionCheckedForms = getCheckedFormsFromSessionImpl(session);
        if (null != sessionCheckedForms) {
            if (uncheckedForm instanceof IFormIDODecorator) {
                uncheckedForm = ((IFormIDODecorator) uncheckedForm).getComponent();
            }

            sessionCheckedForms.remove(uncheckedForm);
        }
    }

    public static Set<IFormIDO> getCheckedFormsFromSession(HttpSession session) {
        final Set<IFormIDO> sessionCheckedForms = getCheckedFormsFromSessionImpl(session);
        if (null == sessionCheckedForms) {
            // A missing attribute is reported as an immutable empty set, so callers never receive
            // null.
            return Collections.emptySet();
        }
        // Callers get a read-only view of the live session set. It reflects later adds and
        // removes, but changes cannot be made through it.
        return Collections.unmodifiableSet(sessionCheckedForms);
    }

    public static int getCountOfCheckedFormsFromSession(HttpSession session) {
        final Set<IFormIDO> sessionCheckedForms = getCheckedFormsFromSessionImpl(session);
        if (null == sessionCheckedForms) {
            return 0;
        }
        return sessionCheckedForms.size();
    }

    @SuppressWarnings("unchecked")
    private static Set<IFormIDO> getCheckedFormsFromSessionImpl(HttpSession session) {
        // The attribute is cast to a set of forms without a runtime check of the element type; the
        // result is null when nothing is bound.
        final Set<IFormIDO> sessionCheckedForms =
                (Set<IFormIDO>) session.getAttribute("multipleFormSelections");
        return sessionCheckedForms;
    }

    private static Set<IFormIDO> getCheckedFormsFromSessionAndCreateIfNeeded(HttpSession session) {
        Set<IFormIDO> sessionCheckedForms = getCheckedFormsFromSessionImpl(session);
        if (null == sessionCheckedForms) {
            // The set is re-read after creation, so the returned object is the same instance that
            // is bound in the session, and later additions land there.
            createSessionCheckedForms(session);
            sessionCheckedForms = getCheckedFormsFromSessionImpl(session);
        }
        return sessionCheckedForms;
    }

    private static void createSessionCheckedForms(final HttpSession session) {
        session.setAttribute("multipleFormSelections", new HashSet<IFormIDO>());
    }

    public static boolean isFormCheckedInSession(IFormIDO formIDO) {
        // This overload takes the request held for the current thread by RequestHolder. It answers
        // false when no request is held, and otherwise delegates to the session-based check.
        final HttpServletRequest request = (HttpServletRequest) RequestHolder.getRequest();
        return (null == request || null == request.getSession()) ? false : isFormCheckedInSession(formIDO,
                request.getSession());
    }
}
