/*
 * Keeps each HTTP session's list of planning forms cached along with a lookup map and a refresh
 * time, and finds single forms in that cache. getForms fills or reloads the session attributes
 * "allForms", "allFormsMap" and "allFormsRefreshedTimestamp". The find methods only read
 * "allFormsMap", so getForms must have run in the same session before either is called.
 */
package com.ralnoro.solutions.finance.webapp.actions;

import com.ralnoro.framework.commons.holders.LocaleHolder;
import com.ralnoro.solutions.finance.commons.ui.IFormIDODecorator;
import com.ralnoro.solutions.finance.commons.ui.enums.FormType;
import com.ralnoro.solutions.finance.commons.ui.util.FormIdAndType;
import com.ralnoro.solutions.finance.models.FinanceServerException;
import com.ralnoro.solutions.finance.models.InvalidSecurityContextException;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;
import com.ralnoro.solutions.finance.webapp.util.LocatorFactory;
import com.ralnoro.solutions.finance.webapp.util.PlanningFormUI;
import com.ralnoro.solutions.finance.webapp.util.SessionSecurityHelper;
import com.ralnoro.solutions.finance.webapp.util.WebHelper;
import com.ralnoro.solutions.security.client.ClientException;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;

import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

/**
 * helper class for any Planning Form related actions
 */
public class FormActionHelper {

  public static final String FORM_SUMMARY_DOT_PAGETITLE_FMT_TXT = "formSummary.pagetitle.fmt.txt";

  private static final Logger logger = Logger.getLogger(FormActionHelper.class);

  /**
   * Returns the cached list unless there is no cache, the session's refresh flag is true, or
   * userRefresh is set; in those cases it reloads. A failed reload is logged rather than thrown,
   * and the three session attributes are still written.
   */
  public static List<IFormIDODecorator> getForms(final HttpServletRequest request, final WebHelper webHelper, boolean userRefresh, LocatorFactory locatorFactory) throws FinanceServerException, ClientException, RemoteException {
    HttpSession session = request.getSession();

    List<IFormIDODecorator> allForms = (List<IFormIDODecorator>) session.getAttribute("allForms");

    // check if we have the "need refresh" flag and if so, read it and set it "false"
    boolean needToRefresh = false;
    // The flag is a String, and Boolean.valueOf treats any case of "true" as true. Resetting it to
    // "FALSE" makes one set flag cause only a single reload.
    String needToRefreshSessionAttribute = (String) session.getAttribute("REFRESH_FLAG");
    if (null != needToRefreshSessionAttribute) {
        needToRefresh = Boolean.valueOf(needToRefreshSessionAttribute);
        session.setAttribute("REFRESH_FLAG", "FALSE");
    }

    if (null == allForms || needToRefresh || userRefresh) {
      Locale locale = LocaleHolder.getLocale();

      // The time is taken before the fetch, so the stored timestamp marks when the reload started.
      Calendar cal = Calendar.getInstance();
      Date d = cal.getTime();
      try {
        allForms = PlanningFormUI.getBudgetForms(webHelper.getFormSubsetManager(), locale, locatorFactory, session);
        SessionSecurityHelper.setAccessAllowed(true);
        if (logger.isDebugEnabled())
          logger.debug("getForms(): got "+allForms.size()+" forms for user "+"\""+ SecurityContextHolder.getSecurityContext().getId()+"\"" + " at "+d.toString());
      } catch (InvalidSecurityContextException ex) {
        // A rejected security context also marks access as denied for SessionSecurityHelper, while
        // a successful load sets it back to allowed.
        logger.error("Invalid access attempt by user " + SecurityContextHolder.getSecurityContext().getId(), ex);
        SessionSecurityHelper.setAccessAllowed(false);
      } catch (Exception ex) {
        logger.error("Exception caught getting forms for user: " + SecurityContextHolder.getSecurityContext().getId() + " - " + ex.getMessage(), ex);
      } finally {
        // If the load threw, allForms still holds the earlier cached list, or null when there was
        // none. Null becomes an empty list, so callers and getMap never get null.
        if (null == allForms) {
          allForms = Collections.emptyList();
        }
        session.setAttribute("allForms", allForms);
        session.setAttribute("allFormsMap", FormActionHelper.getMap(allForms));
        session.setAttribute("allFormsRefreshedTimestamp", d);
      }
    } // if
    return allForms;
  }

  /**
   * Keys each form by its id as a string plus its FormType name, e.g. id 42 gives ("42", name of
   * FormType.typeOf(form)). When two forms share both values, the later one in the list replaces
   * the earlier one.
   */
  public static Map<FormIdAndType, IFormIDODecorator> getMap(List<IFormIDODecorator> allForms) {
    Map<FormIdAndType, IFormIDODecorator> map = new HashMap();
    for (IFormIDODecorator iFormIDO : allForms) {
      map.put(new FormIdAndType("" + iFormIDO.getId(), FormType.typeOf(iFormIDO).name()), iFormIDO);
    }
    return map;
  }

  public static Object[] getNameAndDescriptionArray(IFormIDO theForm) {
        return new Object[]{theForm.getName(), theForm.getDescription()};
  }

  /**
   * Returns the entry exactly as cached, which may be a decorator, and null when no form matches
   * the id and type.
   */
  public static IFormIDO findPossiblyWrappedForm(String formIdStr, String formType, HttpServletRequest request) {
    HttpSession session = request.getSession();
    Map<FormIdAndType, IFormIDO> map = (Map) session.getAttribute("allFormsMap");
    return map.get(new FormIdAndType(formIdStr, formType));
  }

  /**
   * Null or empty arguments give null without touching the session. A matching decorator is
   * unwrapped with getComponent, so callers get the underlying form.
   */
  public static IFormIDO findForm(String formIdStr, String formType, HttpServletRequest request) {
    IFormIDO ret = null;
    if (!isNullOrEmpty(formIdStr) && !isNullOrEmpty(formType)) {
      HttpSession httpSession = request.getSession();
      Map<FormIdAndType, IFormIDO> map = (Map) httpSession.getAttribute("allFormsMap");
      ret = map.get(new FormIdAndType(formIdStr, formType));
      if (ret instanceof IFormIDODecorator) {
        ret = ((IFormIDODecorator) ret).getComponent();
      }
    }
    return ret;
  }

  private static boolean isNullOrEmpty(String s) {
    return null == s || 0 == s.length();
  }

  /**
   * Null until getForms has stored a list in this session.
   */
  public static final Date getAllFormsLastRefreshedTimestamp(HttpSession session) {
    return (Date) session.getAttribute("allFormsRefreshedTimestamp");
  }
}
