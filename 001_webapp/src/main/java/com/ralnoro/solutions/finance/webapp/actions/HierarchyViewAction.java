/*
 * Builds the hierarchy page, a tree table of the user's forms grouped by form set and by each
 * set's hierarchy, and handles the page's expand and collapse commands. showHierarchy reads the
 * form list from the session attribute "allForms" and asks the formset service for a set-to-forms
 * map and a set-to-hierarchy map. TreeUtils turns these into a root node, which is stored in the
 * session as "hierarchyViewTreeModel". The expand and collapse handlers instead work on a
 * TreeTableView that must already be in the session under "hierarchyViewTreeTable". refresh
 * reloads the forms first and then runs showHierarchy. Every handler sets the secondary menu and
 * page title before forwarding.
 */
package com.ralnoro.solutions.finance.webapp.actions;

import com.ralnoro.framework.commons.holders.LocaleHolder;
import com.ralnoro.framework.webapp.helpers.MenuHelper;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.servlet.tbeans.html.TreeTableView;
import com.ralnoro.servlet.tbeans.html.TreeView;
import com.ralnoro.servlet.tbeans.models.TreeNodeInterface;
import com.ralnoro.servlet.tbeans.models.TreeTableNode;
import com.ralnoro.solutions.finance.webapp.util.FinanceWebKey;
import com.ralnoro.solutions.finance.commons.ui.IFormIDODecorator;
import com.ralnoro.solutions.finance.models.FinanceServerException;
import com.ralnoro.solutions.finance.models.planning.dto.IFormSetDTO;
import com.ralnoro.solutions.finance.webapp.i18n.AppResources;
import com.ralnoro.solutions.finance.webapp.services.FormsetService;
import com.ralnoro.solutions.finance.webapp.services.IFormSetDtoDecorator;
import com.ralnoro.solutions.finance.webapp.util.LocatorFactory;
import com.ralnoro.solutions.finance.webapp.util.MemberCodeExcludesPredicate;
import com.ralnoro.solutions.finance.webapp.util.SessionSecurityHelper;
import com.ralnoro.solutions.finance.webapp.util.TreeTableDataFactory;
import com.ralnoro.solutions.finance.webapp.util.TreeUtils;
import com.ralnoro.solutions.finance.webapp.util.ViewType;
import com.ralnoro.solutions.finance.webapp.util.WebHelper;
import com.ralnoro.solutions.odcs.client.model.HierarchyTree;
import com.ralnoro.solutions.security.client.ClientException;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;

import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This class is responsible for generating a hierarchical view off all the forms
 *
 */
public class HierarchyViewAction extends AbstractDispatchActionSupport
{
    /**
     * Separators that logRequestParameters uses to format each parameter as name="value", with a
     * comma and space between pairs.
     */
    private static final String COMMA_SP = ", ";
    private static final String DBL_QUOTE = "\"";
    private static final String EQ_DBL_QUOTE = "=\"";
    /**
     * Passed to FormActionHelper.getForms as its refresh argument in refresh.
     */
    private static final boolean REFRESH_REQUIRED = true;
    private static final String REQUEST_PARAMETERS = "request parameters: ";
    /**
     * These are injected through the setters below, and showHierarchy and refresh call them
     * without null checks, so they must be set before those handlers run.
     */
    private FormsetService formsetService;
    private LocatorFactory locatorFactory;
    private MemberCodeExcludesPredicate memberCodeExcludesPredicate;
    private WebHelper webHelper;

    /**
     * Sets the stored tree table's expansion level to 0 and then collapses each node in it; the
     * table comes from the session and is not rebuilt here.
     */
    public ActionForward collapseAll(final ActionMapping mapping, final ActionForm formIgnored,
        final HttpServletRequest request, final HttpServletResponse response)
    {
        logRequestParameters(request);
        setMenusAndPageTitle(request);
        final TreeTableView treeTableView =
            (TreeTableView) request.getSession().getAttribute("hierarchyViewTreeTable");
        treeTableView.setExpansionLevel(0);
        TreeUtils.collapseAllNodesIn(treeTableView);
        return StrutsHelper.forward(mapping, request);
    }

    /**
     * Mirrors collapseAll: sets expansion level 1 and then expands each node of the table held in
     * the session.
     */
    public ActionForward expandAll(final ActionMapping mapping, final ActionForm formIgnored,
        final HttpServletRequest request, final HttpServletResponse response)
    {
        logRequestParameters(request);
        setMenusAndPageTitle(request);
        final TreeTableView treeTableView =
            (TreeTableView) request.getSession().getAttribute("hierarchyViewTreeTable");
        treeTableView.setExpansionLevel(1);
        TreeUtils.expandAllNodesIn(treeTableView);
        return StrutsHelper.forward(mapping, request);
    }

    /**
     * Changes no tree state itself; it only logs the parameters, sets menus and title, and
     * forwards.
     */
    public ActionForward expandOrCollapseNode(final ActionMapping mapping, final ActionForm formIgnored,
        final HttpServletRequest request, final HttpServletResponse response)
    {
        logRequestParameters(request);
        setMenusAndPageTitle(request);
        return StrutsHelper.forward(mapping, request);
    }

    /**
     * Flips the expansion state of one node together with all of its children.
     */
    public ActionForward expandOrCollapseAllForNode(final ActionMapping mapping, final ActionForm formIgnored,
        final HttpServletRequest request, final HttpServletResponse response)
    {
        logRequestParameters(request);
        setMenusAndPageTitle(request);
        TreeTableView treeTableView =
            (TreeTableView) request.getSession().getAttribute("hierarchyViewTreeTable");
        String nodeName = null;
        String param = request.getParameter("nodeName");
        // An explicit "nodeName" parameter wins; only an absent or empty one falls back to the
        // form id plus type key.
        if (hasValue(param))
        {
            nodeName = param;
        }
        else
        {
            // Example: FormID "42" and form type "X" give the node name "42X"; a missing parameter
            // contributes the text "null" through string concatenation.
            nodeName = request.getParameter("FormID") + request.getParameter(FinanceWebKey.FORM_TYPE);
        }
        final TreeNodeInterface nodeToExpandOrCollapse =
            TreeView.findNode(nodeName, treeTableView.getRoot());
        // The target state is the opposite of the node's current state, so an expanded node
        // collapses with its subtree and a collapsed one expands with it.
        TreeUtils.expandOrCollapseAllChildrenNodes(nodeToExpandOrCollapse, !nodeToExpandOrCollapse
            .isExpanded());
        return StrutsHelper.forward(mapping, request);
    }

    /**
     * Only null and the empty string count as no value; a blank string such as " " counts as a
     * value.
     */
    private boolean hasValue(String param)
    {
        return null != param && param.length() > 0;
    }

    @SuppressWarnings("unchecked")
    private List<IFormIDODecorator> getAllForms(final HttpServletRequest request)
    {
        return (List<IFormIDODecorator>) request.getSession().getAttribute("allForms");
    }

    /**
     * The message is built only when debug logging is on, e.g. request parameters: a="1", b="2";
     * getParameter gives only the first value of a multi-valued parameter.
     */
    protected void logRequestParameters(final HttpServletRequest request)
    {
        if (logger.isDebugEnabled())
        {
            @SuppressWarnings("unchecked")
            Enumeration<String> paramNames = request.getParameterNames();
            final StringBuffer sb = new StringBuffer(REQUEST_PARAMETERS);
            while (paramNames.hasMoreElements())
            {
                final String name = paramNames.nextElement();
                sb.append(name).append(EQ_DBL_QUOTE).append(request.getParameter(name)).append(DBL_QUOTE);
                // The separator is added only when another name follows, so no trailing comma is
                // written.
                if (paramNames.hasMoreElements())
                {
                    sb.append(COMMA_SP);
                }
            }
            logger.debug(sb.toString());
        }
    }

    public ActionForward openFormInWebDataEntry(final ActionMapping mapping, final ActionForm formIgnored,
        final HttpServletRequest request, final HttpServletResponse response) throws FinanceServerException,
        RemoteException
    {
        return showHierarchy(mapping, formIgnored, request, response);
    }

    public ActionForward refresh(final ActionMapping mapping, final ActionForm formIgnored,
        final HttpServletRequest request, final HttpServletResponse response) throws FinanceServerException,
        RemoteException, ClientException
    {
        // Reloads the forms with the refresh flag set before the view is rebuilt below.
        FormActionHelper.getForms(request, webHelper, REFRESH_REQUIRED, locatorFactory);
        // used to display the message for user about the update
        request.setAttribute("refresh", "refresh");
        // reset the tree table expansion level.
        request.getSession().removeAttribute("hierarchyViewTreeTableInitiallyCollapsed");
        return showHierarchy(mapping, formIgnored, request, response);
    }

    private void removeBackLinkState(final HttpServletRequest request)
    {
        // Clears a request attribute, not a session one, so it only affects the current request.
        request.removeAttribute("sas_solutions_return_to_app_menu");
    }

    public void setFormsetService(FormsetService formsetService)
    {
        this.formsetService = formsetService;
    }

    public void setLocatorFactory(LocatorFactory locatorFactory)
    {
        this.locatorFactory = locatorFactory;
    }

    private void setMenusAndPageTitle(final HttpServletRequest request)
    {
        // The same secondary menu is set both as the shown menu and as the selected one.
        MenuHelper.setMenus(null, "HierarchyViewSecondaryMenu", request);
        MenuHelper.setSelectedMenus(null, "HierarchyViewSecondaryMenu", request);
        VisualsHelper.setPageTitle(AppResources.formList_window_title(LocaleHolder.getLocale()), request);
    }

    public void setWebHelper(WebHelper webHelper)
    {
        this.webHelper = webHelper;
    }

    @SuppressWarnings("unchecked")
    public ActionForward showHierarchy(final ActionMapping mapping, final ActionForm formIgnored,
        final HttpServletRequest request, final HttpServletResponse response) throws FinanceServerException,
        RemoteException
    {
        logRequestParameters(request);
        removeBackLinkState(request);
        final List<IFormIDODecorator> allFormIDOs = getAllForms(request);
        final Messages messages = VisualsHelper.getMessages(request);
        final Locale locale = LocaleHolder.getLocale();
        TreeTableDataFactory treeTableDataFactory = new TreeTableDataFactory(locale);
        final String[] columnNames = treeTableDataFactory.getColumnNames();
        TreeTableNode root;
        // With no forms, an info message is shown if access is allowed and an error otherwise; an
        // empty root still carries the column names, so the table headers render.
        if (0 == allFormIDOs.size())
        {
            if (SessionSecurityHelper.isAccessAllowed())
                messages.addInfo(AppResources.formList_noforms_info_txt(locale));
            else
                messages.addError(AppResources.formList_noaccess_info_txt(locale));
            root = new TreeTableNode(null, columnNames);
        }
        else
        {
            final SecurityContext securityContext = SecurityContextHolder.getSecurityContext();
            // Two-step grouping: forms are first mapped to their form sets, then only those sets
            // are mapped to their hierarchy trees, both under the caller's security context.
            final Map<IFormSetDTO, List<IFormIDODecorator>> iFormSetDTOtoIFormIDOsMap =
                formsetService.getIFormSetDTOtoIFormIDOsMap(allFormIDOs, securityContext);
            final Map<IFormSetDtoDecorator, HierarchyTree> formSetDTOtoHierarchyTreeMap =
                formsetService
                    .getIFormSetDTOtoHierarchyTreeMap(iFormSetDTOtoIFormIDOsMap.keySet(), securityContext);
            root =
                TreeUtils.getTreeTableRootNode(treeTableDataFactory, iFormSetDTOtoIFormIDOsMap,
                    formSetDTOtoHierarchyTreeMap, allFormIDOs, locale, request, memberCodeExcludesPredicate);
        }
        setMenusAndPageTitle(request);
        final HttpSession session = request.getSession();
        // The tree model stays in the session across requests, while the headers go only into this
        // request under the key "hierachyViewModelHeaders", spelled this way; the page must read
        // that same key.
        session.setAttribute("hierarchyViewTreeModel", root);
        request.setAttribute("hierachyViewModelHeaders", columnNames);
        request.getSession().setAttribute("viewType", ViewType.HIERARCHY_VIEW);
        // Appends any workflow messages held in the session to this page's messages before
        // forwarding.
        WebHelper.addWorkflowMessagesIfAny(messages, session);
        return StrutsHelper.forward(mapping, request);
    }

    @Override
    public ActionForward defaultMethod(final ActionMapping mapping, final ActionForm formIgnored,
        final HttpServletRequest request, final HttpServletResponse response) throws FinanceServerException,
        RemoteException
    {
        // The default dispatch shows the hierarchy, as openFormInWebDataEntry also does.
        return showHierarchy(mapping, formIgnored, request, response);
    }

    public void setMemberCodeExcludesPredicate(
        MemberCodeExcludesPredicate memberCodeExcludesPredicate)
    {
        this.memberCodeExcludesPredicate = memberCodeExcludesPredicate;
    }

}
