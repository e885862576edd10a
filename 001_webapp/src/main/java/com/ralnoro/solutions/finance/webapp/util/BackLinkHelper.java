/*
 * Manages the session's stack of breadcrumbs behind the Back To links. The form-based variants
 * build an absolute URL from the scheme, host, port, context path, struts action, query fragment
 * and return-to-menu key, resolve a localized page title as the label, and then call the basic
 * addBackLink. That method drops duplicate labels before it delegates to NavigationHelper. Other
 * methods pop or prune breadcrumbs, read the link number and stored back URL map, and copy the
 * return-to-menu key from the top link into the request when the user comes back or cancels.
 */
package com.ralnoro.solutions.finance.webapp.util;

import com.ralnoro.framework.commons.util.BackToLink;
import com.ralnoro.framework.commons.util.Breadcrumbs;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.framework.webapp.helpers.NavigationHelper;
import com.ralnoro.framework.webapp.helpers.UserHelper;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.finance.webapp.util.FinanceWebKey;
import com.ralnoro.solutions.finance.commons.ui.enums.FormType;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;
import com.ralnoro.solutions.finance.webapp.actions.FormActionHelper;
import com.ralnoro.solutions.finance.webapp.i18n.AppResources;
import com.ralnoro.solutions.finance.webapp.i18n.RB;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.Stack;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

/**
 * 
 * Helper class for common convenience methods used to support or
 * simplify the management of the Back To links stored in the session. The
 * links are kept in a LIFO stack of breadcrumbs.
 * 
 * 
 */

public class BackLinkHelper {

    /**
     * Empty String.
     */
    public static final String EMPTY_STRING = "";

    /**
     * Convenience flag used to indicate that a BackToURL is interapplication.
     */
    public static final boolean INTERAPPLICATION = false;

    /**
     * Convenience flag used to indicate that a BackToURL is intraapplication.
     */
    public static final boolean INTRAPPLICATION = true;

    /**
     * Logger instance.
     */
    public static final Logger logger = Logger
            .getLogger(BackLinkHelper.class);

    /**
     * Adds a BackToLink with the supplied <code>url</code> and
     * <code>label</code> into its logical Stack.
     * 
     * @param request
     *            the HttpServletRequest containing the stack.
     * @param url
     *            the value to use for the URL of the BackToLink
     * @param label
     *            the value to use for the label of the BackToLink
     * @param isIntraApplication
     *            flag to indicate if the BackToLink is intraapplication
     */
    public static void addBackLink(final HttpServletRequest request,
            final String url, String label,
            final boolean isIntraApplication) {

    	// A null or blank label is replaced by the localized default back text. Two blank-labelled
    	// links therefore share that text, and the duplicate check rejects the second.
    	if (label == null || "".equals(label.trim()))
    	{
    		label = AppResources.backLink_action_back_txt(FrameworkHelper.getUserLocale(request));
    	}
       
        final HttpSession session = request.getSession();
        // The stack may not exist yet, and the session attribute name must match the one the
        // framework's NavigationHelper keeps.
        final Stack<Breadcrumbs> backToStack = (Stack<Breadcrumbs>) session
                .getAttribute("sas.framework.BackURLStack");

        // A missing or empty stack makes addToExisting false, and that flag is passed on to
        // NavigationHelper.
        final boolean addToExisting = (null != backToStack && !backToStack
                .isEmpty());
        if (addToExisting && duplicateBackToLinkLabelDetected(backToStack, label)) {
            // cowardly refuse to accept duplicate labels.
            return;
        }
        NavigationHelper.addBackToLink(request, url, label, isIntraApplication,
                addToExisting);
    }

    /**
     * Every breadcrumb in the stack is searched, not only the top one, and labels are compared
     * exactly and case-sensitively.
     */
    private static boolean duplicateBackToLinkLabelDetected(final Stack<Breadcrumbs> backToStack,
            final String label) {
        // check every link of every breadcrumb for a duplicate label
        final Iterator<Breadcrumbs> breadCrumbsIterator = backToStack.iterator();
        while (breadCrumbsIterator.hasNext()) {
            Breadcrumbs breadcrumb = breadCrumbsIterator.next();
            for (BackToLink link : breadcrumb.getLinks()) {
                if (label.equals(link.getLabel())) {
                    return true;
                }
            }
        }
        return false;

    }

    /**
     * Add a BackLink onto the request's Stack.
     * 
     * @deprecated
     * @param request
     *            the servlet request
     * @param locale
     *            the user's locale
     * @param theForm
     *            the form
     * @param strutsActionName
     *            the name of the struts action used to retrieve the form details
     * @param pageTitleResourceName
     *            the name of the page title in the resource bundle
     * @param commandActionKey
     *            the command and actionkey value to place on the URL
     * @throws RemoteException
     *             the remote exception
     */
    @Deprecated
	public static void addInterAppBackLink(final HttpServletRequest request,
            final Locale locale, final IFormIDO theForm,
            final String strutsActionName,
            final String pageTitleResourceName, final String commandActionKey)
            throws RemoteException {
        // This variant takes its query fragment from the request's queryString parameter rather
        // than from the form, and marks the link as not intra-application.
        addBackLink(INTERAPPLICATION, getQueryString(request), request, locale,
                theForm, strutsActionName,
                null, null, pageTitleResourceName,
                commandActionKey, null);
    }

    /**
     * Add a BackLink onto the request's Stack.
     * 
     * @deprecated use the
     *             {@link #addInterAppBackLink(HttpServletRequest, Locale, IFormIDO, String, String, String)}
     *             convenience variant instead.
     * @param request
     *            the servlet request
     * @param locale
     *            the user's locale
     * @param theForm
     *            the form
     * @param strutsActionName
     *            the name of the struts action used to retrieve the form details
     * @param pageTitleResourceName
     *            the name of the page title in the resource bundle
     * @param commandActionKey
     *            the command and actionkey value to place on the URL
     * @param arguments
     *            array of page title arguments
     * @throws RemoteException
     *             the remote exception
     */
    @Deprecated
	public static void addInterAppBackLink(final HttpServletRequest request,
            final Locale locale, final IFormIDO theForm,
            final String strutsActionName,
            final String pageTitleResourceName,
            final String commandActionKey, final Object[] arguments) throws RemoteException {
        addBackLink(INTERAPPLICATION, getQueryString(request), request, locale,
                theForm, strutsActionName,
                null, null, pageTitleResourceName,
                commandActionKey, arguments);
    }

    /**
     * 
     * Add a BackLink onto the request's Stack.
     * 
     * @param intraApplication
     *            flag to indicate an intraapplication link
     * @param queryStringFragment
     *            the query string fragment for this link
     * @param request
     *            the servlet request
     * @param locale
     *            the user's locale
     * @param theForm
     *            the form
     * @param strutsActionName
     *            the struts action name
     * @param dispatchActionMethodParameterName
     *            the method name parameter
     * @param dispatchActionMethodParameterValue
     *            the method name parameter value
     * @param pageTitleResourceName
     *            the page title resource name
     * @param commandActionKey
     *            the command action key
     * @param arguments
     *            array of page title arguments, can be null if no arguments
     *            needed
     * @throws RemoteException
     *             the remote exception
     */
    
    
    public static void addBackLink(
    		final boolean intraApplication,
            final String queryStringFragment,
            final HttpServletRequest request, final Locale locale,
            final IFormIDO theForm, final String strutsActionName,
            final String dispatchActionMethodParameterName,
            final String dispatchActionMethodParameterValue,
            final String pageTitleResourceName,
            final String commandActionKey, final Object[] arguments)
            throws RemoteException {
           	             	
        final StringBuilder link = new StringBuilder(request.getScheme());
        link.append("://").append(request.getServerName()).append(
		        ":").append(request.getServerPort()).append(
		        getContextPath(request))
		  .append("/")
		  .append(strutsActionName)
                .append(".do").append(
                        queryStringFragment).append(
                        "&").append(
                        "sas_solutions_return_to_app_menu").append(
                        "=").append(
                        commandActionKey);
        // The dispatch parameter is added only when both its name and its value are non-null.
        if (isStrutsDispatchMethod(dispatchActionMethodParameterName,
                dispatchActionMethodParameterValue)) {
            link.append("&").append(
                            dispatchActionMethodParameterName)
                    .append("=")
                    .append(dispatchActionMethodParameterValue);
        }
        String label =  null;
        // The resource is formatted with the arguments when they are given, and without them
        // otherwise.
        if (null != arguments) {
            label = RB.formatString(pageTitleResourceName, locale, arguments);
        } else {
        	label =  RB.formatString(pageTitleResourceName, locale);
        }
        // The current request also gets the key as an attribute, in addition to the link carrying
        // it in its URL.
        request.setAttribute("sas_solutions_return_to_app_menu", commandActionKey);        
        addBackLink(request, link.toString(), label, intraApplication);
    }

    private static boolean isStrutsDispatchMethod(
            final String dispatchActionMethodParameterName,
            final String dispatchActionMethodParameterValue) {

        return null != dispatchActionMethodParameterName
                && null != dispatchActionMethodParameterValue;

    }

    /**
     * Convenience wrapper
     * 
     * @param request
     *            the servlet request
     * @param locale
     *            the user's locale
     * @param theForm
     *            the form
     * @param strutsActionName
     *            the struts action name
     * @param pageTitleResourceName
     *            the page title resource name
     * @param actionBacktoformmanager
     *            the back to form manager string
     * @throws RemoteException
     *             the remote exception
     */
    public static void addIntraAppBackLink(final HttpServletRequest request,
            final Locale locale,
            final IFormIDO theForm, final String strutsActionName,
            final String pageTitleResourceName,
            final String actionBacktoformmanager) throws RemoteException {

        // The intra-application variants build the query fragment from the form's id and type, so
        // the link leads back to the same form.
        addBackLink(INTRAPPLICATION, getQueryString(theForm), request, locale,
                theForm, strutsActionName,
                null, null, pageTitleResourceName,
                actionBacktoformmanager, null);
    }

    /**
     * Convenience wrapper.
     * 
     * @param request
     *            the servlet request
     * @param locale
     *            the user's locale
     * @param theForm
     *            the form
     * @param strutsActionName
     *            the struts action name
     * @param dispatchActionMethodParameterName
     *            the method name parameter
     * @param dispatchActionMethodParameterValue
     *            the method name parameter value
     * @param pageTitleResourceName
     *            the page title resource name
     * @param actionBacktoformmanager
     *            the command action key
     * @throws RemoteException
     *             the remote exception
     */
    public static void addIntraAppBackLink(final HttpServletRequest request,
            final Locale locale, final IFormIDO theForm,
            final String strutsActionName,
            final String dispatchActionMethodParameterName,
            final String dispatchActionMethodParameterValue,
            final String pageTitleResourceName,
            final String actionBacktoformmanager) throws RemoteException {

        addBackLink(INTRAPPLICATION, getQueryString(theForm), request, locale,
                theForm, strutsActionName, dispatchActionMethodParameterName,
                dispatchActionMethodParameterValue, pageTitleResourceName,
                actionBacktoformmanager, null);
    }
    /**
     * Returns the String appended to the struts action path.
     * @param theForm the form instance
     * @return the query string fragment
     */
    private static String getQueryString(final IFormIDO theForm) {
    	// A form with id 7 gives "?FormID=7&" followed by the FORM_TYPE key, "=" and the FormType
    	// value.
    	final StringBuilder sb = new StringBuilder("?");
    	sb.append("FormID")
        .append("=")
        .append(theForm.getId())
        .append("&")
        .append(FinanceWebKey.FORM_TYPE)
        .append("=")
        .append(FormType.typeOf(theForm));
    	return sb.toString();
    }

    /**
     * Determine if the request command was cancelled.
     * 
     * @param request
     *            the servlet request
     * @return true if was cancelled
     */
    private static boolean commandWasCancelled(
            final HttpServletRequest request) {
        final String command = request.getParameter("command");
        // Only a command parameter equal to "cancel", ignoring case, counts as cancelled.
        return command != null && "cancel".equalsIgnoreCase(command);
    }

    /**
     * See if the action is propagated via a Back To link.
     * 
     * @param request
     *            the servlet request
     * @return true if yes
     */
    public static boolean fromBackLink(
            final HttpServletRequest request) {
        final String fromBack = request
                .getParameter("fromBack");
        // Only "true", in any case, counts; a missing or different value gives false.
        return null != fromBack
                && Boolean.TRUE
                        .toString().equalsIgnoreCase(fromBack);
    }

    /**
     * Get the BackToLink on top of the supplied stack.
     * 
     * @param backStack
     *            the stack of BackToLinks
     * @return the BackToLink
     */
    public static BackToLink getBackLink(final Stack backStack) {
    	// This removes the top breadcrumb rather than peeking at it, and an empty stack throws
    	// EmptyStackException.
    	Breadcrumbs breadcrumbs = (Breadcrumbs) backStack.pop();
    	return breadcrumbs.getLink(0);
    }

    /**
     * Get the contextpath from a contextPath request parameter, if specified
     * as a plain path, otherwise we get the contextpath from the request.
     * 
     * @param request
     *            the servlet request
     * @return the context path string
     */
    public static String getContextPath(final HttpServletRequest request) {
        final String contextPath = request
                .getParameter("contextPath");
        if (null == contextPath || !contextPath.matches("(/[\\w.~-]+)*")) {
            return request.getContextPath();
        }
        return contextPath;
    }

    /**
     * Get the int value of the QueryString parameter Represents the BackLink
     * apply.
     * 
     * @param request
     *            the servlet request
     * @return the link number
     */
    public static Integer getLinkNumber(
            final HttpServletRequest request) {
        // The whole query string is split on "=" and the second piece is parsed, so "link=3" gives
        // 3. A null query string or a non-numeric piece throws.
        final String[] matches = request.getQueryString().split(
                "=");
        return Integer.parseInt(matches[1]);
    }

    /**
     * Get the query parameters.
     * 
     * @param url
     *            the request URL
     * @return the properties
     */
    private static Properties getQueryParameters(final String url) {
        // Delimiters are returned as tokens, so each "=" pairs the last non-delimiter token with
        // the token right after it. "a.do?x=1&y=2" yields x=1 and y=2, while "a.do" is overwritten
        // before it is ever used as a key.
        final StringTokenizer st = new StringTokenizer(
                url,
                "?&=",
                true);
        final Properties queryParameters = new Properties();
        String current;
        String previous = null;

        while (st.hasMoreTokens()) {
            current = st.nextToken();
            if ("?".equals(current)
                    || "&".equals(current)) {
                continue;
            }

            if ("=".equals(current)) {
                try {
                    queryParameters.setProperty(URLDecoder.decode(previous,
                            "UTF-8"), URLDecoder.decode(st.nextToken(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    // The failing pair is skipped and parsing carries on with the rest of the URL.
                    logger.error("Caught an UnsupportedEncodingException", e);
                }
                continue;
            }
            previous = current;
        }
        return queryParameters;
    }

    /**
     * Get the query string.
     * 
     * @param request
     *            the servlet request
     * @return the query string
     */
    public static String getQueryString(
            final HttpServletRequest request) {
        final String qs = request
                .getParameter("queryString");
        // A missing or empty parameter yields "?", so built links still have the start of a query
        // string to append to.
        if (null == qs || qs.length() == 0) {
            return "?";
        }
        return qs;
    }

    /**
     * Get the return to app menu parameter value.
     * 
     * @param url
     *            the request URL
     * @return the parameter value
     */
    private static String getReturnToAppMenuParameterValue(
            final String url) {
        // The substring test skips parsing when the URL cannot contain the parameter.
        if (null == url || url.length() == 0
                || -1 == url.indexOf("sas_solutions_return_to_app_menu")) {
            return null;
        }

        return getQueryParameters(url).getProperty(
                "sas_solutions_return_to_app_menu");

    }

    /**
     * Get the session map.
     * 
     * @param servicesFacade
     *            the services facade
     * @param request
     *            the servlet request
     * @return the session map
     */
    public static Map<String, Object> getSessionMap(
    		final WebappServicesFacadeInterface servicesFacade,
            final HttpServletRequest request) {

        // A map already stored on the request is used first. Otherwise the facade is asked again
        // on every call, because a map obtained that way is not stored back here.
        Map<String, Object> sessionMap = (Map<String, Object>) request
                .getAttribute("saspfs_sessionrequest");

        if (null != sessionMap) {
            return sessionMap;
        }

        final SessionContextInterface sessionContext;

        // A failure to get the session context is logged and turned into a null result instead of
        // being thrown.
        try {
            sessionContext = servicesFacade.getSessionContext(request);
        } catch (SASServicesException e) {
            logger
                    .error("Unable get the session context; returning a null sessionMap",
                            e);
            return null;
        } catch (RemoteException e) {
            logger
                    .error("Unable get the session context; returning a null sessionMap",
                            e);
            return null;
        }

        if (null == sessionContext) {
            return null;
        }

        try {
            sessionMap = (Map<String, Object>) servicesFacade
                    .getSessionMap(request, sessionContext);
        } catch (RemoteException e) {
            logger
                    .error("Unable to get the session map; returning a null sessionMap",
                            e);
        }
        // This is null when the facade could not supply the map, and callers must handle that.
        return sessionMap;
    }

    /**
     * Get the original Form Summary Back To URL appended with the user's
     * session Id and a fromBack fragment.
     * 
     * @param request
     *            the servlet request
     * @param session
     *            the HttpSession
     * @return the form summary back to URL
     */
    public static String getUrl(final HttpServletRequest request, final HttpSession session) {
    	// The session must hold this map keyed by link number, and getLinkNumber reads that number
    	// from the query string.
    	final Map<Integer,String> backMap = (Map<Integer,String>)session.getAttribute("backUrlMap");

        final String backToUrl = backMap.get(getLinkNumber(request));
        StringBuilder url = new StringBuilder(backToUrl);
        // The separator depends on whether "?" appears after the first character. "/app/x.do?a=1"
        // gains "&" plus the session id and fromBack=true parameters, and "/app/x.do" gains "?"
        // followed by the same parameters.
        url.append(url.indexOf("?") > 0 ? 
                    "&" : 
                    "?").append(
                        "saspfs_sessionid");
		url.append("=").append(UserHelper.getUserKey(request));
        url.append("&").append(
                "fromBack").append(
                    "=").append(
                        Boolean.TRUE.toString());

        return url.toString();
    }


    /**
     * Pops any 'details' intraapplication breadcrumb
     * @param request the servlet request
     * @param formId the form id
     * @param formType the form type
     * @param locale the Users Locale
     */
    public static void popTheFormDetailsBackLink (final HttpServletRequest request, 
    		final String formId, final String formType, final Locale locale) {
    	
    	final Stack<Breadcrumbs> backToStack = (Stack<Breadcrumbs>) request
        .getSession().getAttribute("sas.framework.BackURLStack");

		// Without breadcrumbs there is nothing to pop.
		if (null == backToStack || backToStack.isEmpty()) {
			return  ;
		}
		//find the form
		IFormIDO theForm = null;
		try {
			// A form id that cannot be parsed throws NumberFormatException inside findForm, and
			// the method then returns without changing anything.
			theForm = 
				FormActionHelper.findForm(formId, formType ,request);
		} catch (final NumberFormatException e) {
			return;
		}
		if (theForm == null) {
			return;
		}
		String i18nLabel ;
		try {
			// The label is rebuilt exactly as the form summary page title is formatted, so a match
			// means the top breadcrumb points at this form's details page.
			i18nLabel = RB.formatString("formSummary.pagetitle.fmt.txt", locale, FormActionHelper.getNameAndDescriptionArray(theForm));
		} catch (MissingResourceException e) {
			return;
		}
		// Only the top breadcrumb is inspected, and labels must match exactly.
		Breadcrumbs breadcrumbs =backToStack.peek();
		for (BackToLink backToLink: breadcrumbs.getLinks()) {
			if (backToLink.getLabel().equals(i18nLabel)) {
				// The whole top breadcrumb is popped, not just the matching link.
				backToStack.pop();
			}
		}
    } 

    /**
     * Puts the back URL list in the session map.
     * 
     * @param originatingPageTitle
     *            the originating page title
     * @param servicesFacade
     *            the services facade
     * @param locale
     *            the user's Locale
     * @param request
     *            the servlet request
     * @param requestUri
     *            the request uri
     * @param queryParameters
     *            the query parameters
     * @param pageTitleArgs
     *              array of page title arguments, could be null if no formatting
     *              paramaters are needed
     * @return the back URL
     */
    public static String putBackUrlListInSessionMap(final String originatingPageTitle,
                                            final WebappServicesFacadeInterface servicesFacade,
                                            final Locale locale,
                                            final HttpServletRequest request,
                                            final String requestUri, 
                                            final String queryParameters,
                                            final Object[] pageTitleArgs) {

        // Each list holds exactly one entry: the URL of the originating page and its title.
        final List<String> backURLList = new ArrayList<String>(1);
        final List<String> backNameList = new ArrayList<String>(1);

        Map<String, Object> sessionMap = BackLinkHelper.getSessionMap(servicesFacade, request);

        // The fallback map is stored as a request attribute, so a later getSessionMap call in the
        // same request returns it.
        if (null == sessionMap) {
            sessionMap = new HashMap<String, Object>(2);
            request.setAttribute("saspfs_sessionrequest", sessionMap);
        }

        final StringBuilder sb = new StringBuilder(requestUri);
        sb.append("?");
        sb.append(request.getParameter("queryString"));

        final String url = sb.toString();
        backURLList.add(url);
        // The resource key is the title prefix with "pagetitle.fmt.txt" appended, so
        // "formSummary." gives "formSummary.pagetitle.fmt.txt". The prefix must therefore carry
        // its own trailing dot.
        backNameList.add(RB.formatString(originatingPageTitle
                + "pagetitle.fmt.txt", locale, pageTitleArgs));

        // These entries replace any earlier lists stored under the same keys.
        sessionMap.put("saspfs_request_backurl_list", backURLList);
        sessionMap.put("saspfs_request_backlabel_list", backNameList);

        return url;

    }

    /**
     * Removes all intraapplication {@link BackToLink} of the top breadcrumb of
     * the request's Stack which have a URL which matches the urlFragment. Can be
     * used by callers who want to rebuild their Back To link navigation history.
     * If the breadcrumb ends up without links, it is popped.
     * @param request the servlet request
     * @param urlFragment the url fragment to match against.
     */
	public static void removeAllBackLinksWithMatchingUrlFragment(
			final HttpServletRequest request, final String urlFragment) {

		final Stack<Breadcrumbs> backToStack = (Stack<Breadcrumbs>)request
				.getSession().getAttribute(
						"sas.framework.BackURLStack");
		if (null == backToStack || backToStack.isEmpty()) {
			return;
		}
		final Breadcrumbs breadcrumbs = backToStack.peek();
		final List<BackToLink> links = breadcrumbs.getLinks();
		// A top breadcrumb with no links is popped outright and no matching is done.
		if ( null == links || links.isEmpty()) {
			backToStack.pop();
			return;
		}
		Iterator<BackToLink> iterator = links.iterator();
		BackToLink link = null;
		while (iterator.hasNext()) {
			link = iterator.next();
			// Only intra-application links whose URL contains the fragment are removed. Removal
			// goes through the iterator, so the list can change while it is being walked.
			if (link.getURL().contains(urlFragment) && link.isIntraApplication()) {
				iterator.remove();
			}
		}
		// Only the top breadcrumb is pruned, and it is popped once it has no links left.
		if (links.isEmpty()) {
			backToStack.pop();
		}
	}
	
    /**
     * Removes all intraapplication {@link BackToLink} from the request's Stack
     * from all links where the context path is included in the back to link.
     * @param request the servlet request
     */
    public static void remoteAllBackLinksForThisContext(final HttpServletRequest request) {
    	// This matches by substring, so a context path "/fin" also removes intra-application links
    	// whose URL contains "/finance".
    	removeAllBackLinksWithMatchingUrlFragment(request, request.getContextPath());
    }
    /**
     * Removes all {@link BackToLink} from the request's Stack. 
     * @param request the servlet request
     */
    public static void removeAllBackLinks(final HttpServletRequest request) {
    	// This drops the whole stack attribute, not just its breadcrumbs.
    	request.getSession().removeAttribute("sas.framework.BackURLStack");		
    }
    /**
     * Set the attribute for the menu action key to return to.
     * 
     * @param request
     *            the servlet request
     */
    public static void setReturnToAppMenuAttribute(
            final HttpServletRequest request) {
        // The key is restored only when the user arrived through a Back To link or cancelled.
        if (fromBackLink(request) || commandWasCancelled(request)) {
            final Stack<Breadcrumbs> backStack = (Stack<Breadcrumbs>) request
                    .getSession().getAttribute(
                            "sas.framework.BackURLStack");

            if (null == backStack || backStack.isEmpty()) {
                return;
            }

            final Breadcrumbs breadcrumbs = backStack.peek();
            // peek leaves the breadcrumb on the stack, and only its first link is read.
            final BackToLink link =  breadcrumbs.getLink(0);
            
            final String returnToAppMenuParameterValue = 
                getReturnToAppMenuParameterValue( link.getURL() );

            // A URL without the parameter leaves any existing request attribute as it is.
            if ( null != returnToAppMenuParameterValue) {
                request.setAttribute("sas_solutions_return_to_app_menu",
                		returnToAppMenuParameterValue);
            }
        }
    }

}
