/*
 * Builds the form list page: it loads all forms, narrows them by the session filter or the checked
 * forms, and wraps the result in a sortable table model. It then applies a column sort toggle,
 * adds info or error messages, and restores the row selection and scroll position. State is shared
 * between requests through session attributes such as "FormListTable", "filteredForms", the
 * per-column "<column>Sort" specs, "rowNumberToSelect" and "fromPortlet". The order of steps
 * matters: the first visible form is captured before forms are reloaded, filtering precedes
 * building the table model, and selection runs last because row positions depend on the final sort
 * order.
 */
package com.ralnoro.solutions.finance.webapp.actions;

import com.ralnoro.framework.commons.holders.LocaleHolder;
import com.ralnoro.framework.commons.resolvers.PreferenceResolverInterface;
import com.ralnoro.framework.config.ApplicationRegistration;
import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.framework.webapp.helpers.MenuHelper;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.portal.res.RB;
import com.ralnoro.servlet.tbeans.tableview.html.TableView;
import com.ralnoro.servlet.tbeans.tableview.html.TableViewComposite;
import com.ralnoro.solutions.finance.commons.ui.IFormIDODecorator;
import com.ralnoro.solutions.finance.models.FinanceServerException;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;
import com.ralnoro.solutions.finance.models.planning.util.server.PlanningUtil;
import com.ralnoro.solutions.finance.webapp.i18n.AppResources;
import com.ralnoro.solutions.finance.webapp.util.BackLinkHelper;
import com.ralnoro.solutions.finance.webapp.util.Filter;
import com.ralnoro.solutions.finance.webapp.util.FormTableModel;
import com.ralnoro.solutions.finance.webapp.util.LocatorFactory;
import com.ralnoro.solutions.finance.webapp.util.MultipleFormSelectionHelper;
import com.ralnoro.solutions.finance.webapp.util.PlanningFormUI;
import com.ralnoro.solutions.finance.webapp.util.SessionSecurityHelper;
import com.ralnoro.solutions.finance.webapp.util.ViewType;
import com.ralnoro.solutions.finance.webapp.util.WebHelper;
import com.ralnoro.solutions.security.client.ClientException;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;
import com.ralnoro.swing.models.SortableTableModelAdapter;

import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.table.TableModel;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class FormListAction extends AbstractFmFormAction {
    /**
     * Resource key looked up through RB for the back-link label that is added when the request
     * came from the portal.
     */
    private static final String PORTAL_BACK_LABEL = "context.backlabel.txt";
    
	public static final String RB_KEY = "formList.";
	/**
	 * Fallback page size, used when neither the session nor the preference resolver supplies one.
	 */
	private static final int DEFAULT_NUMBER_OF_FORMS_PER_PAGE = 10;
	/**
	 * Used both as the request parameter name and as the session attribute name that mark portal
	 * entry.
	 */
	private static final String FROM_PORTLET = "fromPortlet";
	/**
	 * Fetched lazily from the web application context in getLocatorFactory unless it was injected
	 * through the setter first.
	 */
	private LocatorFactory locatorFactory; 
		
	/**
	 * Get the current sort spec for the specified table heading.
	 * 
	 * @return current sort spec, null if none for the specified column
	 */
	private static String getCurrentSortSpec(HttpSession session, String columnName) {
		if (NullOrEmpty(columnName)) {
			return null;
		}
		
		return (String) session.getAttribute(columnName + "Sort");
	}

	
	
    /**
     * Get the sort direction for a given sort specification.
     *  
     * @param sortSpec
     *            string as defined by the sort specification 
     * 
     * @return 0 for ascending, 1 for descending
     */

    public static int getSortDirection(String sortSpec) {
    	// Any spec that contains "ascending" anywhere yields 0, and every other spec yields 1, so
    	// "targetdescending" gives 1.
    	if (sortSpec.contains("ascending")) {
    		return 0;
    	}
    	return 1;
    }

    
	/**
	 * Get the toggled sort spec given the specified spec.
	 * 
	 */
	private static String getToggledSortSpec(String sortSpec) {
		// Keeps the text before the direction word and appends the opposite direction, so
		// "targetascending" becomes "target" + "descending" = "targetdescending".
		if (NullOrEmpty(sortSpec)) {
			return null;
		}
		String columnName = "";
		String reverseDirection = "";
		if (sortSpec.contains("ascending")) {
			columnName = StringUtils.substringBefore(sortSpec,"ascending");
			reverseDirection = "descending";
		} else {
			columnName = StringUtils.substringBefore(sortSpec,"descending");
			reverseDirection = "ascending";
		}
		return columnName + reverseDirection;
	}
	
    private static boolean NotNullNorEmpty(String str) {
        return !NullOrEmpty(str);
    }

    private static boolean NullOrEmpty(String str) {
        return null == str || 0 == str.length();
    }
    
    /**
     * Can be overridden through setDefaultNumberOfFormsPerPage; getNumberOfFormsPerPage returns it
     * when the preference lookup fails.
     */
    private int defaultNumberOfFormsPerPage = DEFAULT_NUMBER_OF_FORMS_PER_PAGE;
    /**
     * Filled in onInit from the configuration service and used as the target of the portal back
     * link.
     */
    private String portalReturnUrl;


	/**
	 * Remove the stored sort specs of all columns other than the specified one.
	 */
	private void clearOtherSortSpecs(HttpSession session, String sortColumn) {
		// Only the clicked column keeps a stored spec, so the first click on any other column
		// starts again at ascending instead of toggling an old spec.
		for (int i = 0; i < FormTableModel.COLUMN_NAMES.length; i++) {
			String columnName = FormTableModel.COLUMN_NAMES[i];
			if (!columnName.equals(sortColumn)) {
				session.removeAttribute(columnName + "Sort");
			}
		}
	}


    public ActionForward executeAction(ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response)
    throws ClientException, FinanceServerException, RemoteException,
    SASServicesException, MalformedURLException {
    	HttpSession session = request.getSession();

        logRequestParameters(request);

        MenuHelper.setMenus(null, "ListViewSecondaryMenu", request);
        MenuHelper.setSelectedMenus(null, "ListViewSecondaryMenu", request);
		session.setAttribute("viewType", ViewType.LIST_VIEW);
 
		
        Locale locale = getLocale();
		if (fromPortal(request, session)) {
		    BackLinkHelper.addBackLink(request, portalReturnUrl, RB.getStringResource(PORTAL_BACK_LABEL, locale), false);
		}
        
		VisualsHelper.setPageTitle(AppResources.formList_window_title(LocaleHolder.getLocale()), request);
		
		Messages messages = VisualsHelper.getMessages(request);
		// Workflow messages are added before the scrolling shortcut so that paging requests still
		// show them.
		WebHelper.addWorkflowMessagesIfAny(messages, session);
        
       // Paging commands only move through the table already held in the session, so forms, filter
       // and sort are left untouched and the request forwards at once.
       if (userIsScrolling(request)) {
	    	  return StrutsHelper.forward(mapping, request);
       }

        boolean filterWasUpdated = filterIsUpdated(request);
        // Boolean.valueOf is true only for "true" in any letter case; a missing parameter gives
        // false.
        boolean userRefreshFlag = Boolean.valueOf(request
                .getParameter("userRefreshFlag"));
        String sortParameter = request.getParameter("sort");
		
        // The session flag is read as a String and parsed the same way as the request flag.
        boolean systemRefreshFlag = Boolean.valueOf((String) session
                .getAttribute("REFRESH_FLAG"));

		/*
			Remember the form shown in the first visible row before anything
			changes, so the view can be scrolled back to it after a refresh.
		 */
		TableViewComposite tableViewComposite = (TableViewComposite)session.getAttribute(
				"formListTableViewComposite1");
		
		TableView tableView = null;
		IFormIDO firstRowFormPriorToAnyAction = null;
		if (null != tableViewComposite) {
			tableView = (TableView) tableViewComposite.getComponent("TABLEVIEW_TABLEDATA");
			SortableTableModelAdapter tableModel = (SortableTableModelAdapter)
			session.getAttribute("FormListTable");
			
			// The start row is read before any reload so that the same form, not the same index,
			// can be shown again afterwards.
			int tableViewFirstRowPriorToAnyAction = tableView.getStartRow();
			// An empty model has no row to read, so the remembered form stays null.
			if (tableModel.getModel().getRowCount() > 0){
				firstRowFormPriorToAnyAction =
					(IFormIDO) tableModel.getValueAt(tableViewFirstRowPriorToAnyAction,
						tableModel.findColumn("formIDO"));    
			}
		}
			
		/*
			Forms left by a prior filtering operation, if any, stored in the session.
		 */
        List<IFormIDODecorator> filteredForms = (List<IFormIDODecorator>) session
				.getAttribute("filteredForms");

        // FormActionHelper.getForms replaces this timestamp when it reloads every form; comparing
        // the references before and after the call detects that reload.
        Date lastAllFormsRefreshBefore = (Date) session.getAttribute("allFormsRefreshedTimestamp");
        List<IFormIDODecorator> allForms =
        	FormActionHelper.getForms(request, webHelper, userRefreshFlag,
        			getLocatorFactory());
        
        Date lastAllFormsRefreshAfter = (Date) session.getAttribute("allFormsRefreshedTimestamp");
        
        // Any reload, user refresh or system refresh forces the table model to be rebuilt and the
        // filter to be reapplied.
        boolean shouldRefresh = (lastAllFormsRefreshBefore != lastAllFormsRefreshAfter
				|| userRefreshFlag || systemRefreshFlag);

		SecurityContext securityContext =
			SecurityContextHolder.getSecurityContext();
		
        if (shouldRefresh) {
            // The cached filtered list came from the old data, so it is dropped.
            filteredForms = null;
            session.removeAttribute("filteredForms");
            
            /*
             * Filters can change after refresh, so update them in case
             * filter is updated/edited
             */
            PlanningFormUI.setFilterOptionsAttributes(allForms, session, PlanningUtil.isUserProcessAdministrator(securityContext), locale);
        }

        // Any non-empty clearFilter value counts as a request to clear.
        boolean filterWasCleared = NotNullNorEmpty(request.getParameter("clearFilter"));
        boolean freshlyFiltered = false;

		if (filterWasCleared) {
			PlanningFormUI.clearFilter(session);
			filteredForms = allForms;
			session.removeAttribute("filteredForms");
			// Forcing a refresh makes getTableModel rebuild the model from the unfiltered list
			// instead of reusing the filtered one.
			shouldRefresh = true;
		} else if (isOrWillBeFiltered(request)) {
			// The filter is reapplied only for a new filter, an edited filter or refreshed data;
			// otherwise the filtered list taken from the session is kept as it is.
			if (willBeFiltered(request) ||
					filterWasUpdated || shouldRefresh) {

				List<IFormIDODecorator> formsToBeFiltered = allForms;
				
				// When forms are checked, only those forms are filtered rather than the whole
				// list.
				if (PlanningFormUI.checkedForms(request)) {
					formsToBeFiltered = getCheckedForms(session);
				}
				// filterWasCleared is always false on this branch.
				filteredForms = PlanningFormUI.filterForms(filterWasCleared, filterWasUpdated,
						request, isPa(), locale,formsToBeFiltered);
			
				// Tells selectRowAndScrollIfNecessary to position around the form of interest
				// instead of restoring the old first row.
				freshlyFiltered = true;
			}
		} else {
			// With no filter in play the whole list is shown, and the stale filtered list is
			// removed from the session.
			filteredForms = allForms;
			session.removeAttribute("filteredForms");
		}
		

        // Rebuilt only on a filter update, a refresh or the first visit; otherwise the session
        // model, with its current sort order, is reused.
        SortableTableModelAdapter sortableTableModelAdapter = getTableModel(request,
    			filteredForms, filterWasUpdated, shouldRefresh);
   
        boolean shouldSort = NotNullNorEmpty(sortParameter);
        if (shouldSort) {
    			String currentSortSpec = getCurrentSortSpec(session, sortParameter);
    			// The first click on a column sorts ascending, and later clicks toggle; for
    			// example, with "targetSort" = "targetascending", sort=target stores
    			// "targetdescending" and sorts with direction 1.
    			String newSortSpec =
    				(null == currentSortSpec ? sortParameter + "ascending" :
    					getToggledSortSpec(currentSortSpec));
    			session.setAttribute(sortParameter + "Sort", newSortSpec);
    			clearOtherSortSpecs(session, sortParameter);
    			sortableTableModelAdapter.sortColumn(sortParameter,
    					getSortDirection(newSortSpec));            
        }	
        logDebug(securityContext, allForms, filteredForms, filterWasUpdated,
                sortParameter, userRefreshFlag, sortableTableModelAdapter);

		// When the list is empty, the info text depends on whether the session filter is active,
		// so the user can tell "nothing matches" apart from "no forms".
		if (SessionSecurityHelper.isAccessAllowed()) {
            if (0 == sortableTableModelAdapter.getRowCount()) {

                if (isBeingFiltered(request)) {
                    messages.addInfo(AppResources.formList_noformsMatchFilter_info_txt
                            (LocaleHolder.getLocale()));
                }else {
                    messages.addInfo(AppResources.formList_noforms_info_txt
                            (LocaleHolder.getLocale()));
                }
            }
        } else {
            messages.addError(AppResources.formList_noaccess_info_txt
                    (LocaleHolder.getLocale()));
        }

        request.setAttribute("sas.framework.SessionEntityKey", servicesFacade.getSessionEntityKey(request));        
        request.setAttribute("totalSize", new Integer(filteredForms.size()));
		// Stored for the next request, where paging, sorting and scroll restoring read them back.
		session.setAttribute("FormListTable", sortableTableModelAdapter);
		session.setAttribute("filteredForms", filteredForms);
		
        // add the number of forms per page to the session
        session.setAttribute("DataRecordsPerPage",
				getNumberOfFormsPerPage(request));
        
        // Add the current user id to the request.
        request.setAttribute("USERNAME", SecurityContextHolder.getSecurityContext().getId());

		// Runs after sorting because the row positions it computes depend on the final order.
		selectRowAndScrollIfNecessary(request, firstRowFormPriorToAnyAction,tableView,
				shouldRefresh, filterWasCleared,freshlyFiltered, sortableTableModelAdapter,
				shouldSort);
	
        return StrutsHelper.forward(mapping, request);
    }

    
    /**
     * Portal mode is sticky: once the parameter is "true" (trimmed, any case), the session flag
     * keeps later requests in portal mode even without the parameter.
     */
    private boolean fromPortal(HttpServletRequest request, HttpSession session) {
        Boolean fromPorltetInSession = (Boolean)session.getAttribute(FROM_PORTLET);
        if (null != fromPorltetInSession && fromPorltetInSession) {
            return true;
        }
        
        String fromPortletParameter = request.getParameter(FROM_PORTLET);
        if (null != fromPortletParameter && fromPortletParameter.trim().toLowerCase().equals("true")) {
            
            session.setAttribute(FROM_PORTLET, Boolean.TRUE);
            return true;
        }
        return false;
    }


	/**
	 * Each checked form is wrapped with the current locale and the process administrator flag,
	 * matching the decorated lists used elsewhere. The order follows the iteration order of the
	 * set.
	 */
	private List<IFormIDODecorator> getCheckedForms(HttpSession session) throws ClientException {
		Set<IFormIDO> checkedForms = MultipleFormSelectionHelper.getCheckedFormsFromSession(session);

		List<IFormIDODecorator> decoratorList = new ArrayList<IFormIDODecorator>(checkedForms.size());
		boolean isPa = PlanningUtil.isUserProcessAdministrator(SecurityContextHolder.getSecurityContext());
		for (IFormIDO formIDO : checkedForms) {
			IFormIDODecorator formIDODecorator = PlanningFormUI.getDecorator(getLocale(), isPa, formIDO);
			decoratorList.add(formIDODecorator);
		}
		
		return decoratorList;
	}

	/**
	 * The form of interest (the selected form id and type in the session) decides which row is
	 * selected. Without it, the form that was first in view is scrolled back into view after a
	 * plain refresh. getSurroundingRows returns start, row and end; a row of Integer.MIN_VALUE
	 * means the form was not found.
	 */
	private void selectRowAndScrollIfNecessary(HttpServletRequest request,
			IFormIDO firstRowFormPriorToAnyAction, TableView tableView, boolean shouldRefresh,
			boolean filterWasCleared, boolean freshlyFiltered, SortableTableModelAdapter sortableTableModelAdapter,
			boolean shouldSort) {
		// No table view in the session means there is no earlier view to restore.
		if (null == tableView) {
			return;
		}
		
		IFormIDO formOfInterest = getFormOfInterest(request);
		// With nothing to track, a selection left over from an earlier request is cleared.
		if (null == formOfInterest && null == firstRowFormPriorToAnyAction) {
			request.getSession().removeAttribute("rowNumberToSelect");
			return;
		}
		
		//Set to some initialized values to avoid NPE later
		int[] surroundingRows = PlanningFormUI.INVALID_ROWS;
		// Integer.MIN_VALUE is the same not-found marker that getSurroundingRows uses at index 1.
		int rowRepresentingFormOfInterest = Integer.MIN_VALUE;
		if (null != formOfInterest) {
			/*
			 * Find the rows around the form of interest and remember its row
			 * so it can be selected.
			 */
			surroundingRows = PlanningFormUI.getSurroundingRows(tableView, sortableTableModelAdapter,
					formOfInterest);
			rowRepresentingFormOfInterest = surroundingRows[1];
			if (Integer.MIN_VALUE != rowRepresentingFormOfInterest) {
				request.getSession().setAttribute("rowNumberToSelect", new Integer(
						rowRepresentingFormOfInterest));
			} else {
				request.getSession().removeAttribute("rowNumberToSelect");
			}
		}

		// Without a form of interest, the old first form is located in the new model and scrolled
		// to only after a refresh that involved no sort and no new filter.
		if (null == formOfInterest && null != firstRowFormPriorToAnyAction) {
			surroundingRows = PlanningFormUI.getSurroundingRows(tableView, sortableTableModelAdapter,
					firstRowFormPriorToAnyAction);
			 int rowRepresentingForm = surroundingRows[1];
			if (Integer.MIN_VALUE != rowRepresentingForm && shouldRefresh
					&& !shouldSort && !freshlyFiltered) { 
				scrollTo(rowRepresentingForm, tableView);
				return;
			}
		}
		
		/*
			After a plain refresh, scroll back to the form that was previously
			shown in the first visible row.
		 */
		
		if (null != firstRowFormPriorToAnyAction && shouldRefresh
				&& !shouldSort &&
				!filterWasCleared
				&& !freshlyFiltered) {
			
			surroundingRows = PlanningFormUI.getSurroundingRows(tableView, sortableTableModelAdapter,
					firstRowFormPriorToAnyAction);
			int rowRepresentingForm = surroundingRows[1];
			if (Integer.MIN_VALUE != rowRepresentingForm) { 
				scrollTo(rowRepresentingForm, tableView);
				return;
			}
		}		
		// Past this point, only the positioning around the form of interest is left to do.
		if (null == formOfInterest) {
			return;
		}
		
		//After sorting or filtering, position the view around the form of interest
		if (Integer.MIN_VALUE != rowRepresentingFormOfInterest 
				&& (shouldSort || filterWasCleared || freshlyFiltered)) { 
			tableView.setStartRow(surroundingRows[0]);
			tableView.setEndRow(surroundingRows[2]);
		}
	}


	/**
	 * Sets the start row and clamps the end row to the last row. For example, start 20, page size
	 * 10 and 25 rows give end min(29, 24) = 24. When all rows are shown, the end is always the
	 * last row.
	 */
	private void scrollTo(int tableViewFirstRowPriorToAnyAction, TableView tableView) {
		if (null == tableView) {
			return;
		}
		
		tableView.setStartRow(tableViewFirstRowPriorToAnyAction);
		tableView.setEndRow(PlanningFormUI.SHOW_ALL_ROWS == tableView.getRowPageSize() ? tableView.getRowCount() -1
				: Math.min((tableViewFirstRowPriorToAnyAction + tableView.getRowPageSize() -1),(tableView.getRowCount() -1)));
	}
	
	private boolean userIsScrolling(HttpServletRequest request) {
		// Command IDs that contain any of the markers below are treated as paging requests.
		String command = request.getParameter("CMDID");
		if (null != command) {
			return (command.contains("_FR") || command.contains("_PBR") ||
					command.contains("_PFR") ||
					command.contains("_LR"));
		}
		return false;
	}

	/**
	 * Reads the selected form id and type from the session; findForm may return null, and the
	 * caller handles that case.
	 */
	protected IFormIDO getFormOfInterest(HttpServletRequest request) {
		HttpSession session = request.getSession();
		String formOfInterestId = (String) session.getAttribute("selectedFormId");
		String formOfInterestType =
			(String) session.getAttribute("selectedFormType");
		return FormActionHelper.findForm(formOfInterestId, formOfInterestType, request);
	}

	private boolean willBeFiltered(HttpServletRequest request) {
		return PlanningFormUI.willBeFiltered(request);
	}



	/**
	 * The check uses the filter stored in the session, not the request parameters, so it reflects
	 * the filter that was actually applied.
	 */
	private boolean isBeingFiltered(HttpServletRequest request) {
		Filter filter = (Filter) request.getSession().getAttribute("filter");
		return (null != filter && filter.isFiltered());
	}

	private boolean filterIsUpdated(HttpServletRequest request) {
		return Boolean.valueOf(request.getParameter("filterupdate"));
	}

	private LocatorFactory getLocatorFactory() {
		// The bean is looked up once and then kept in the field for later calls.
		if (null == locatorFactory) {
			setLocatorFactory((LocatorFactory) getWebApplicationContext().
					getBean("locatorFactory"));
		}
        return locatorFactory;
	}



	/**
	 * A page size stored in the session is used first; otherwise the user preference is read and
	 * cached in the session. If the resolver throws a RuntimeException, the default (10 unless
	 * overridden) is returned and not cached, so the next request tries the preference again.
	 */
	private Integer getNumberOfFormsPerPage(HttpServletRequest
			request) {
		HttpSession session = request.getSession();
		Object sessionNumberOfFormsPerPage =
			session.getAttribute("DataViewing.RecordsPerPage");
		if (null != sessionNumberOfFormsPerPage) {
			return (Integer) sessionNumberOfFormsPerPage;
		}
		
		int numberOfFormsPerPagePreference =
			defaultNumberOfFormsPerPage;
		PreferenceResolverInterface pri =
			FrameworkHelper.getPreferenceResolver(request);
		try {
            numberOfFormsPerPagePreference =
			     pri.getIntPreference("DataViewing.RecordsPerPage"); 
            session.setAttribute("DataViewing.RecordsPerPage", new Integer(numberOfFormsPerPagePreference));
		} catch (RuntimeException e) {
			logger.warn(e);
		}
		
		return numberOfFormsPerPagePreference;

	}

	private SortableTableModelAdapter getTableModel(HttpServletRequest request,
			List<IFormIDODecorator> formIDOs, boolean filterWasUpdated,
			boolean shouldRefresh) throws ClientException {
		
		SortableTableModelAdapter sortableTableModelAdapter = tableModelFrom(request.getSession());
		// A null adapter means this session has no table yet, so it must be built even without a
		// refresh.
		if (filterWasUpdated || shouldRefresh || (null == sortableTableModelAdapter))
		{
            SecurityContext security = SecurityContextHolder.getSecurityContext();
            Locale locale = LocaleHolder.getLocale();
			FormTableModel formTableModel = new FormTableModel(formIDOs, PlanningUtil.isUserProcessAdministrator(security), locale);
			String[] sortColumns;
			int[] sortDirections;

			if (null == sortableTableModelAdapter) {
				// On first creation the table sorts by target ascending, and "targetSort" is
				// stored so that the next click on target toggles to descending.
				sortableTableModelAdapter = new SortableTableModelAdapter(formTableModel);
				
				// initial sort: target column, ascending
				request.getSession().setAttribute("targetSort",
						"targetascending");
				sortColumns = new String[] { "target" };
				sortDirections = new int[] { 0 };
			} else {
				// The previous sort columns and directions are read before the model is replaced,
				// so a rebuilt table keeps the order the user chose.
				sortColumns = sortableTableModelAdapter.getSortedColumns();
				sortDirections = sortableTableModelAdapter.getSortedDirections();
			}
			
			sortableTableModelAdapter.setModel(formTableModel);
			// Comparators are set again before each re-sort so that every column sorts with its
			// own comparator.
			setColumnComparators(sortableTableModelAdapter);
			sortableTableModelAdapter.sortColumns(sortColumns, sortDirections);
		}
		return sortableTableModelAdapter;
	}


	private boolean isPa() throws ClientException {
		return PlanningUtil.isUserProcessAdministrator(SecurityContextHolder.getSecurityContext());
	}

	private void logDebug(SecurityContext securityContext,
			List<IFormIDODecorator> allForms, List<IFormIDODecorator> filteredForms,
			boolean filterUpdate, String sort, boolean userRefreshFlag,
            TableModel tableModel) {
		// Returns early so that the size and row counts are not computed when debug logging is
		// off.
		if (!logger.isDebugEnabled()) {
			return;
		}
		
		logger.debug("***********FormListAction*******");
		logger.debug("* Getting forms for user:\"" + securityContext.getName() + "\"");
		logger.debug("* allForms.size()=" + allForms.size()); 
		logger.debug("* filteredForms.size()=" + filteredForms.size());
		logger.debug("* filterUpdate=" + filterUpdate);

		logger.debug("* sort=" + sort);
		logger.debug("* userRefreshFlag=" + userRefreshFlag);
        logger.debug("* TableModel has " + tableModel.getRowCount() + " forms and " + tableModel.getColumnCount() + " columns");
		logger.debug("filteredForms.size=" + filteredForms.size());
		logger.debug("***********FormListAction*******");
	}

	private void setColumnComparators(SortableTableModelAdapter sortableTableModelAdapter)
	{
		String[] columnNames = FormTableModel.getColumnNames();
		for (int i = 0; i < columnNames.length; i++)
		{
			String columnName = columnNames[i];
			// Each column name gets its comparator from PlanningFormUI; getSortDirection and
			// sortColumn rely on these comparators being present.
			sortableTableModelAdapter.setColumnComparator(columnName,
					PlanningFormUI.getComparator(columnName));
		}
	}

	public void setLocatorFactory(LocatorFactory locatorFactory) {
		this.locatorFactory = locatorFactory;
	}
	
	private boolean isOrWillBeFiltered(HttpServletRequest request) {
		return PlanningFormUI.isOrWillBeFiltered(request);
	}

	private SortableTableModelAdapter tableModelFrom(HttpSession session) {
		// Reads the same "FormListTable" attribute that executeAction writes at the end of each
		// full request.
		return (SortableTableModelAdapter) session.getAttribute("FormListTable");
	}
	
    public void setDefaultNumberOfFormsPerPage(int defaultNumberOfFormsPerPage) {
        this.defaultNumberOfFormsPerPage = defaultNumberOfFormsPerPage;
    }
    
    @Override
    protected void onInit() {
        super.onInit();
        
        // The portal return URL is read once at initialisation from the application registration
        // that the configuration service returns for the named portal application.
        ConfigurationServiceInterface configurationService = (ConfigurationServiceInterface) getWebApplicationContext().getBean("configurationService");
        ApplicationRegistration applicationRegistration =
            configurationService.getApplication("Information Delivery Portal 4.2").getRegistration();
        portalReturnUrl = applicationRegistration.getUrl();
    }
}
