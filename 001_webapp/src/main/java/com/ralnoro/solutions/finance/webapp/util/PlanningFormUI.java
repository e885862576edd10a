package com.ralnoro.solutions.finance.webapp.util;

import com.ralnoro.framework.commons.holders.LocaleHolder;
import com.ralnoro.framework.webapp.helpers.ThemeHelper;
import com.ralnoro.nls.collator.SASCollator;
import com.ralnoro.nls.collator.SASCollatorFactory;
import com.ralnoro.nls.collator.SASStringComparator;
import com.ralnoro.servlet.tbeans.tableview.html.TableView;
import com.ralnoro.solutions.finance.webapp.util.FinanceWebKey;
import com.ralnoro.solutions.finance.commons.ui.IFormIDODecorator;
import com.ralnoro.solutions.finance.commons.ui.enums.AllowableFormEditors;
import com.ralnoro.solutions.finance.commons.ui.enums.FormStatus;
import com.ralnoro.solutions.finance.commons.ui.enums.FormType;
import com.ralnoro.solutions.finance.commons.ui.enums.WorkflowDirection;
import com.ralnoro.solutions.finance.webapp.i18n.RB;
import com.ralnoro.solutions.finance.models.FinanceServerException;
import com.ralnoro.solutions.finance.models.planning.dto.FormIDO;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;
import com.ralnoro.solutions.finance.models.planning.dto.OPFormIDO;
import com.ralnoro.solutions.finance.models.planning.ejb.interfaces.FormSubsetManager;
import com.ralnoro.solutions.finance.models.planning.util.server.PlanningUtil;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.security.client.ClientException;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;
import com.ralnoro.svcs.comments.client.Comment;
import com.ralnoro.swing.models.SortableTableModelAdapter;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.ClassUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.log4j.Logger;

public class PlanningFormUI
{
    public static final String JAVASCRIPT_FORM_OPEN = "javascript:formOpen('";

    /* private -- static, constants for use with the forms 
     * image map.
     * 
     */
    private static final float DEFAULT_LOAD_FACTOR = 0.75f; 
    
    /* public -- constant String that is used as the name 
     * of the request attribute holding the form type image map. 
     * 
     */
    public static final String FORM_TYPE_IMAGE_MAP = "formTypeImageMap"; 
    
    /**
     * private -- static, load factor and initial capacity 
     * of the form type image map. 
     * 
     */
    private static final int FORM_IMAGE_TYPE_MAP_LOAD_FACTOR = 1; 
    private static final int FORM_IMAGE_TYPE_MAP_INITIAL_CAPACITY = 4; 
    private static final String ATTACHMENT_IMAGE = "attachmentImage"; 
    public static final int INDEX_OF_FIRST_ROW_ON_PAGE = 0; 
    public static final int INDEX_OF_ROW_OF_INTEREST = 1; 
    public static final int INDEX_OF_LAST_POSSIBLE_ROW_ON_PAGE = 2;
    /**
     * Each slot is set to Integer.MIN_VALUE, the same "no row" sentinel that the row-search
     * methods return. Its three slots follow the three INDEX_ constants above.
     */
    public static final int[] INVALID_ROWS = new int[3]; 
    static {
        for( int i = 0; i < INVALID_ROWS.length; i++) {
            INVALID_ROWS[i] = Integer.MIN_VALUE;
        }
    }
    
    
    
    /**
     * private -- static, constants to prevent String instantiations.
     * 
     */
    private static final String DBL_QT_RT_ANG_BRKT = "\" >";
    private static final String EQ = "=";
    private static final String QUESTION_MARK = "?";
    private static final String A_HREF_EQ_DBL_QT = "<a href=\"";
    private static final String AMP_FORMTYPE_EQ = "&" + FinanceWebKey.FORM_TYPE + EQ;
    private static final String ANCHOR_TAG_END = "</a>";
    private static final String DBL_QUOTE_GT = "\">";
    
    
    
    /* public -- Used for constructing a class name. */
    public static final String PACKAGENAME_DOT_SORT = ClassUtils.getPackageName(PlanningFormUI.class) + "." +
                                                                                            "Sort";

    public static final String LAUNCH_EXCEL_DO = "LaunchExcel.do";
    public static final String INVOKE_ACTION_DO = "InvokeAction.do";
    public static final String FORM_SUMMARY_DO = "FormSummary.do";

    /* private -- The prefix for the Form Summary link */
    private static final String A_HREF_FORMSUMMARYDO_PREFIX = (A_HREF_EQ_DBL_QT + FORM_SUMMARY_DO + QUESTION_MARK +
                                                                                                    "FormID" + EQ);

    /* public -- The prefix for image tag */
    public static final String IMAGE_PREFIX = "<img align=\"absmiddle\" border=\"0\" src=\"";

    /* public -- The suffix for image tag */
    public static final String IMAGE_SUFFIX = "\" />";

    /* public -- Logger for this class. */
    public static final Logger LOGGER = Logger.getLogger(PlanningFormUI.class);

    /* public -- String of two HTML non-breaking spaces. 
     * So just append this to whatever else needs to follow it. 
     * 
     */
    public static final String SPACER = "&nbsp;&nbsp;";
    
    /**
     * public -- Flag used to indicate Top-Down processing. 
     * 
     */
    public static final String TOP_DOWN_CODE = "TOPDOWN";

    /**
     * private -- Suffix of the class names of the sort comparators. 
     * 
     */
    private static final String COMPARATOR = "comparator";
    
    /* public -- String constant that is the name of one 
     * of the list that holds the filtered forms that are
     * in the process of being displayed to a user in response 
     * to their selection or clearing of filter options. 
     * 
     */
    public static final String FILTERED_FORMS = "filteredForms";
    
    
    /*----------------- Begin public static -- constants for paging */
    public static final int SHOW_ALL_ROWS = -1; 
    

    public static List<IFormIDODecorator> filterForms(boolean filterWasCleared, boolean filterWasUpdated, HttpServletRequest request, boolean isPa, Locale locale, List<IFormIDODecorator> forms) {
        HttpSession session = request.getSession();
        Filter filter = getFilter(session);
        
        // if we have no filter yet (null == filter), or 
        // a filter is requested to be cleared, or the 
        // only parameters passed back to us are null or empty or zero-length, 
        // then just return the original forms as we 
        // do not create a new filter, that would be useless anyway
        // until we have set a filter within it. 
        if (filterWasCleared || null == filter || allFilterParametersNullOrEmpty(request)) {
            if (null != filter) filter.clear();
            return forms;
        }
        
        String targetMemberFilter = request.getParameter("targetFilter");
        String statusFilter = request.getParameter("statusFilter");
        String formNameFilter = request.getParameter("budgetFilter");
        // The stored filter is reconfigured from this request's parameters before it is applied.
        // When no filter is in the session, this point is never reached.
        filter.setupCriteria(isPa, targetMemberFilter, statusFilter, formNameFilter, onlyFormsRequiringAttention(request), checkedForms(request), locale);
        return filter.apply(forms);
    }

    public static boolean checkedForms(HttpServletRequest request) {
        String checkedForms = request.getParameter("checkedForms");
        
        // Only the text "true", in any letter case, counts as checked.
        return !nullOrEmpty(checkedForms) && checkedForms.equalsIgnoreCase(Boolean.TRUE.toString());
    }

    private static Filter getFilter(HttpSession session) {
        return (Filter)session.getAttribute("filter");
    }
    
    private static boolean onlyFormsRequiringAttention(HttpServletRequest request) {
        String onlyThoseRequiringAttention = request.getParameter("allOrThoseRequiringAttention");
        // Exactly "onlyformsrequiringattention" selects the attention-only view, and the match is
        // case-sensitive.
        return !nullOrEmpty(onlyThoseRequiringAttention) && onlyThoseRequiringAttention.equals("onlyformsrequiringattention");
    }

    public static boolean willBeFiltered(HttpServletRequest request) {
        return !allFilterParametersNullOrEmpty(request);
    }
    
    public static boolean isOrWillBeFiltered(HttpServletRequest request) {
        Filter filter = (Filter)request.getSession().getAttribute("filter");
        // The request counts as filtered if it carries filter parameters, or if a session filter
        // exists that still has criteria.
        if (!willBeFiltered(request) && (null == filter || filter.isUnfiltered())) return false;
        return true;
    }
    
    private static boolean allFilterParametersNullOrEmpty(HttpServletRequest request) {
        String targetMemberFilter = request.getParameter("targetFilter");
        String statusFilter = request.getParameter("statusFilter");
        String formNameFilter = request.getParameter("budgetFilter");
        String onlyThoseRequiringAttention = request.getParameter("allOrThoseRequiringAttention");
        String checkedForms = request.getParameter("checkedForms");

        return nullOrEmpty(targetMemberFilter) && nullOrEmpty(statusFilter) && nullOrEmpty(formNameFilter) && nullOrEmpty(onlyThoseRequiringAttention) && nullOrEmpty(checkedForms);
    }
    
    private static boolean nullOrEmpty(String str) {
        return !hasValue(str);
    }

    public static String getTargetMemberFilter(HttpServletRequest request, HttpSession session, String localizedAll, boolean filterWasUpdated) {
        String targetMemberFilter = request.getParameter("targetFilter");
        // After an update, an empty parameter means the user removed this criterion, so the
        // session value is not reused.
        if (nullOrEmpty(targetMemberFilter) && filterWasUpdated) return null;
        if (hasValue(targetMemberFilter)) {
            // The localized "all" label means no filtering, which is represented as null.
            return localizedAll.equals(targetMemberFilter) ? null : targetMemberFilter;
        }
        else {
            // Without a parameter and without an update, the last value stored in the session is
            // kept.
            return (String)session.getAttribute("targetFilter");
        }
    }

    public static String getStatusFilter(HttpServletRequest request, HttpSession session, String localizedAll, boolean filterWasUpdated) {
        String statusFilter = request.getParameter("statusFilter");
        // After an update, an empty parameter means the user removed this criterion, so the
        // session value is not reused.
        if (nullOrEmpty(statusFilter) && filterWasUpdated) return null;
        if (hasValue(statusFilter)) {
            return localizedAll.equals(statusFilter) ? null : statusFilter;
        }
        else {
            return (String)session.getAttribute("statusFilter");
        }
    }
    
    
    public static boolean hasValue(String s) {
        return (null != s && s.length() > 0);
    }

    public static String getFormNameFilter(HttpServletRequest request, HttpSession session, String localizedAll, boolean filterWasUpdated) {
        String formNameFilter = request.getParameter("budgetFilter");
        // After an update, an empty parameter means the user removed this criterion, so the
        // session value is not reused.
        if (nullOrEmpty(formNameFilter) && filterWasUpdated) return null;
        if (hasValue(formNameFilter)) {
            return localizedAll.equals(formNameFilter) ? null : formNameFilter;
        }
        else {
            return (String)session.getAttribute("budgetFilter");
        }
    }

    public static String getTypeFilter(HttpServletRequest request, HttpSession session) {
        String typeFilter = request.getParameter("typeFilter");
        // The type filter has no "all" label and no update rule. Any value in the request replaces
        // the one in the session.
        if (hasValue(typeFilter)) {
            return typeFilter;
        }
        else {
            return (String)session.getAttribute("typeFilter");
        }
    }

    /**
     * Format the form launch anchor for View/Browse. 
     * 
     * @param anchorText
     * @param formId
     * @param formType
     * @return  An HTML anchor element
     */
    public static String formatFormLaunchBrowse(String anchorText, int formId, String formType) {
        // Only formType is HTML-escaped. anchorText is inserted as it is, so callers must pass
        // markup that is already valid.
        return new StringBuilder().append("<a target=\"_blank\" onClick=\"rowClicked(").
                                                   append(formId).append("); submitForm();\" ").
                                                   append("href=\"").
                                                   append(LAUNCH_EXCEL_DO).
                                                   append(QUESTION_MARK).
                                                   append("FormID").
                                                   append(EQ).
                                                   append(formId).
                                                   append(AMP_FORMTYPE_EQ).
                                                   append(StringEscapeUtils.escapeHtml(formType)).
                                                   append(DBL_QT_RT_ANG_BRKT).
                                                   append(anchorText).
                                                   append(ANCHOR_TAG_END).
                                                   toString();
    }
    
    public static String formatFormLaunchEdit(String anchorText, int formId, String formType) {
        // This matches the browse link, but it also sets the refresh flag and routes the request
        // through InvokeAction with FORM_ACTION=EDIT.
        return new StringBuilder().append("<a target=\"_blank\" onClick=\"setRefreshFlag(); rowClicked(").
                                                   append(formId).append("); submitForm();\" ").
                                                   append("href=\"").
                                                   append(INVOKE_ACTION_DO).
                                                   append(QUESTION_MARK).
                                                   append("FORM_ACTION").
                                                   append(EQ).
                                                   append("EDIT").
                                                   append("&").
                                                   append("FormID").
                                                   append(EQ).
                                                   append(formId).
                                                   append(AMP_FORMTYPE_EQ).
                                                   append(StringEscapeUtils.escapeHtml(formType)).
                                                   append(DBL_QT_RT_ANG_BRKT).
                                                   append(anchorText).
                                                   append(ANCHOR_TAG_END).
                                                   toString();
    }

    public static String formatFormSummary(String anchorText, int formId, String type) {
        // The type is escaped, while anchorText goes in as raw HTML.
        return A_HREF_FORMSUMMARYDO_PREFIX + formId + AMP_FORMTYPE_EQ + StringEscapeUtils.escapeHtml(type) + DBL_QUOTE_GT + anchorText + ANCHOR_TAG_END; 
    }
    
    public static String formatFormDefaultOpen(String anchorText, IFormIDO formIDO) {
        return A_HREF_EQ_DBL_QT + buildFormDefaultOpenURL(formIDO) + DBL_QUOTE_GT + anchorText + ANCHOR_TAG_END; 
    }
    
    public static String buildFormDefaultOpenURL(IFormIDO formIDO) {
        StringBuilder builder = new StringBuilder();
        // The arguments are the editor function name, the window target, the form id and the form
        // type name. The first argument is the result of defaultEditMethod, so it must be non-null
        // to produce a working call.
        builder.append(JAVASCRIPT_FORM_OPEN).append(defaultEditMethod(formIDO)).append( "', '_blank', '").
                        append(formIDO.getId()).append("', '").append(FormType.typeOf(formIDO).name()).append("');");
        return builder.toString();
    }
    
    public static String buildFormIdAndTypeParameters(IFormIDO formIDO) {
       return "FormID" + EQ + formIDO.getId() + AMP_FORMTYPE_EQ + FormType.typeOf(formIDO).name();
    }
    
    public static String defaultEditMethod(IFormIDO formIDO) {
        AllowableFormEditors allowableFormEditors = AllowableFormEditors.allowableEditorsFor(formIDO);
        switch (allowableFormEditors) {
            case EXCEL: return "openFormInExcel";
            // When both editors are allowed, web data entry is preferred over Excel.
            case WEB_DATA_ENTRY: // the fall-through is deliberate
            case BOTH: 
                return "openFormInWebDataEntry";
            case NONE: 
                // No editor is allowed, so no open method exists. Callers get null.
                return null;
            default: return null;
        }
    }
    
    private static List<Option> getOptions(Collection<String> values) {
        Iterator<String> iter = values.iterator();
        String value = "";
        // The options keep the iteration order of the collection, which is the sorted order of the
        // TreeSet.
        List<Option> options = new ArrayList<Option>(values.size());
        while (iter.hasNext()) {
            value = iter.next();
            options.add(new Option(value));
        }
        return options;
    }

    /**
     * Format the generic anchor (for View/Browse)
     * 
     * @param urlPrefix
     * @param anchorText
     * @param formId
     * @param formType
     * @return  An HTML anchor element
     */
    public static String formatURL(String urlPrefix, String anchorText, int formId, String formType){
            return new StringBuilder().append(A_HREF_EQ_DBL_QT).
                                                       append(urlPrefix).
                                                       append(QUESTION_MARK).
                                                       append("FormID").
                                                       append(EQ).
                                                       append(formId).
                                                       append(AMP_FORMTYPE_EQ).
                                                       append(StringEscapeUtils.escapeHtml(formType)).
                                                       append(DBL_QT_RT_ANG_BRKT).
                                                       append(anchorText).
                                                       append(ANCHOR_TAG_END).
                                                       toString();
    }

    /**
     * If not already done, set the attachment image (for the page) in the request. 
     * Return the img tag for the attachment image of the current theme. 
     * 
     * @param request
     * @return  an img tag whose src is the theme's paperclip image
     */
    public static String getAttachmentImage(HttpServletRequest request) {
        String attachmentImage = (String)request.getAttribute(ATTACHMENT_IMAGE);
        if (null == attachmentImage) {
            // The theme lookup happens once per request. Later calls reuse the attribute.
            attachmentImage = ThemeHelper.getThemeImageFile(request, "paperclip");
            request.setAttribute(ATTACHMENT_IMAGE, attachmentImage);
        }
        return new StringBuilder().append(IMAGE_PREFIX).append(attachmentImage).append(IMAGE_SUFFIX).toString();
    }

    // TODO refactor this into more logical location
    public static List<IFormIDODecorator> getBudgetForms(FormSubsetManager formSubsetManager, Locale locale, LocatorFactory locatorFactory, HttpSession session) throws FinanceServerException, ClientException, RemoteException {
        SecurityContext security = SecurityContextHolder.getSecurityContext();
        Locator locator = locatorFactory.newInstance(null, locale);
         Collection<IFormIDO> allForms = formSubsetManager.getAllValidForms(security, locator);
        List<IFormIDODecorator> decoratedIFormIDOs = new ArrayList<IFormIDODecorator>(allForms.size());
        Iterator<IFormIDO> formIter = allForms.iterator();
        // The administrator flag is read once per call and applies to every form's localized
        // state.
        boolean isPa = PlanningUtil.isUserProcessAdministrator(SecurityContextHolder.getSecurityContext());
        while (formIter.hasNext()) {
            IFormIDO formIDO = formIter.next();
            // forms of workflow method 1 in review with a review order of at most 1 are locally shown as submitted
            if (formIDO.getWorkflowMethod() == 1 && formIDO.getState().equals("REVIEW") && formIDO.getReviewOrder() <= 1){
                if (formIDO instanceof FormIDO) {
                    ((FormIDO) formIDO).setState("SUBMITTED");
                }
                if (formIDO instanceof OPFormIDO) {
                    ((OPFormIDO) formIDO).setState("SUBMITTED");
                }
            }           
            // Decorators are built after the relabel, so their localized state reflects SUBMITTED.
            decoratedIFormIDOs.add(getDecorator(locale, isPa, formIDO));
        }
        return decoratedIFormIDOs;
    }    
    
    // TODO refactor this into more logical location
    public static IFormIDODecorator getDecorator(Locale locale, boolean isPa, IFormIDO formIDO) {
        return new IFormIDODecorator(UserWorkflowContextSensitiveStatusHelper.getLocalizedFormState(formIDO, isPa, locale), formIDO);
    }

    /**
     * Get an instance of a java.util.Comparator class for sorting the forms by the given column.
     * 
     * It finds the comparator by converting the column name to a class name, then trying to find that class in the classpath:
     * 
     * PACKAGENAME_DOT_SORT + columnName + "comparator".
     * 
     * If a class by that name cannot be found, or it cannot be instantiated, then the default 
     * Sortbudgetcomparator is used. An instantiation failure is also logged. 
     * 
     * @param columnName is the name of the just clicked on column, whose contents will be sorted. 
     * @see Sortbudgetcomparator
     */
    public static Comparator getComparator(String columnName) {
        // The class name is built from the column name. For example, a column "budget" becomes
        // PACKAGENAME_DOT_SORT + "budget" + "comparator", which names Sortbudgetcomparator in this
        // package. The column name is case-sensitive as given.
        String classname = PACKAGENAME_DOT_SORT + columnName + COMPARATOR;
        try {
             // Only a class with a public no-argument constructor can be created here. A class
             // that is not a Comparator would fail at the cast.
             Class comparatorClass = Class.forName(classname);
             return (Comparator)comparatorClass.newInstance();
        }
        catch (ClassNotFoundException e) {
            // fall back to the default comparator
            return new Sortbudgetcomparator();
        }
        catch (InstantiationException e) {
            // Instantiation and access failures are logged and then fall through to the default
            // comparator below. A missing class is not logged.
            LOGGER.error("Was not able to create a new instance of the " + classname + " class", e);
        }
        catch (IllegalAccessException e) {
            LOGGER.error("Was not able to create a new instance of the " + classname + " class", e);
        }
        return new Sortbudgetcomparator();
    }

    /**
     * Construct the filter option lists of form names, target members and statuses 
     * and set them in the session. 
     * Each list is recreated on every call, to eliminate filter options 
     * that no longer apply. 
     * All values are kept in TreeSets, which ensure that all filter option values 
     * are unique; form names and target members are ordered by a primary-strength 
     * collator for the locale. 
     * 
     * @param forms
     * @param session
     * @param userIsPa
     * @param locale
     * @see Option
     */
    public static void setFilterOptionsAttributes(Collection forms, HttpSession session, boolean userIsPa, Locale locale) {
        // Form names and target members are deduplicated and ordered by this locale collator.
        SASStringComparator comparator = SASCollatorFactory.createCollator(locale);
        if (comparator instanceof SASCollator) {
            SASCollator collator = (SASCollator)comparator;
            // Strength 0 is primary strength, so case and accent differences are ignored. Values
            // that differ only in those ways collapse into one filter option, and the first one
            // added is kept.
            collator.setStrength(0);
        }
        Set<String> budgetFilterSet = new TreeSet<String>(comparator);
        Set<String> targetFilterSet = new TreeSet<String>(comparator);
        // Statuses use natural String order, so they are deduplicated only on exact matches.
        Set<String> statusFilterSet = new TreeSet<String>();
        Iterator<IFormIDO> formIter = forms.iterator();
        while (formIter.hasNext()) {
            IFormIDO formIDO = formIter.next();
            budgetFilterSet.add(formIDO.getDescription());
            targetFilterSet.add(formIDO.getName());
            // A decorator already carries its localized state, which avoids computing it a second
            // time.
            if (formIDO instanceof IFormIDODecorator) statusFilterSet.add(((IFormIDODecorator)formIDO).getLocalizedState());
            else statusFilterSet.add(UserWorkflowContextSensitiveStatusHelper.getLocalizedFormState(formIDO, userIsPa, locale));
        }
        // These attributes are replaced on every call, so options for forms no longer in the
        // collection disappear.
        session.setAttribute("formStatusList", getOptions(statusFilterSet));
        session.setAttribute("targetMemberList", getOptions(targetFilterSet));
        session.setAttribute("formNameList", getOptions(budgetFilterSet));
    }

    /**
     * Return the theme image file for the type of the form, caching it in a request attribute map.
     */
    public static String getFormTypeImage(IFormIDO iFormIDO, HttpServletRequest request) {
        String imageName = FormUtils.getThemeImageName(iFormIDO);
        Map<String, String> formTypeImageMap = (Map<String, String>)request.getAttribute(FORM_TYPE_IMAGE_MAP);
        if (null != formTypeImageMap) {
            // Image lookups are cached per request, so each image name goes to the theme only once
            // per page.
            if (formTypeImageMap.containsKey(imageName)) {
                return formTypeImageMap.get(imageName);
            }
        }
        else {
            // A capacity of 4 with a load factor of 1 lets four image names fit before the map
            // resizes.
            formTypeImageMap = new HashMap<String, String>(FORM_IMAGE_TYPE_MAP_INITIAL_CAPACITY, FORM_IMAGE_TYPE_MAP_LOAD_FACTOR);
            request.setAttribute(FORM_TYPE_IMAGE_MAP, formTypeImageMap);
        }
        String themeImageFile = ThemeHelper.getThemeImageFile(request, imageName);
        formTypeImageMap.put(imageName, themeImageFile);
        return themeImageFile;
    }

    /**
     * Return the theme image file for the status of the form, caching it per state in a request attribute map.
     */
    public static String getFormStatusImage(IFormIDO iFormIDO, HttpServletRequest request) {
        Map<String, String> formStatusImageMap = (Map<String, String>)request.getAttribute("formStatusImageMap");
        if (null == formStatusImageMap) {
            // The map is sized to the number of FormStatus values, which is the most distinct
            // states expected. It is keyed by the raw state string.
            formStatusImageMap = new HashMap<String, String>(FormStatus.values().length, DEFAULT_LOAD_FACTOR);
            request.setAttribute("formStatusImageMap", formStatusImageMap);
        }
        String state = iFormIDO.getState();
        String formStatusImage = formStatusImageMap.get(state);
        if (null != formStatusImage) {
            return formStatusImage;
        }
        // The cache key is the state, so every form with the same state gets the same image.
        formStatusImage = ThemeHelper.getThemeImageFile(request, FormStatus.getFormStatusOf(iFormIDO).themeImageName());
        formStatusImageMap.put(state, formStatusImage);
        return formStatusImage;
    }

    public static List<Comment> sortComments(List<Comment> comments) {
        Comparator<Comment> comparator = new Sortcommentdescending();
        // The list is sorted in place, and the same list instance is returned.
        Collections.sort(comments, comparator);
        return comments;
    }

    public static String getAlternateText(IFormIDO formIDO) {
        Locale locale = LocaleHolder.getLocale();
        String workflowDirection = RB.get("workflow." + WorkflowDirection.workflowDirectionOf(formIDO).toString() + ".txt", locale);
        String formType = RB.get("formType." + FormType.typeOf(formIDO).toString() + ".txt", locale);
        return RB.formatString("formType.tip.fmt", locale, new Object[] {workflowDirection, formType});
    }

    public static boolean isNull(Object o) {
        return null == o;
    }

    public static void clearFilter(HttpSession session) {
       Filter filter = getFilter(session);
       if (null != filter) filter.clear();
    }
    
    public static boolean equals(IFormIDO form1, IFormIDO form2) {
        // Two nulls are equal. Otherwise forms match only on both type and id, so equal ids of
        // different types stay distinct.
        if (null == form1) return (null == form2);
        if (null == form2) return false;
        return FormType.typeOf(form1) == FormType.typeOf(form2) && form1.getId() == form2.getId();
    }

    /**
     * Given index of a row in a table, scroll to the page that contains that row. 
     * This method changes the first and last row on page in the table
     * view, the net effect being a scroll to the desired index. 
     * If all rows are shown or the row is already on the current page, 
     * the table view is left unchanged. 
     * 
     * @param rowOfInterest is the 0-based index of the row to scroll to
     * @param tableView
     * @return the index of the first row on the page, or Integer.MIN_VALUE
     *     if the table view is null or rowOfInterest does 
     *     not index a row of the table. 
     */
    public static int scrollToPageContainingRow(int rowOfInterest, TableView tableView) {
        if (null == tableView || rowOfInterest < 0) return Integer.MIN_VALUE; 
        // Row indexes are 0-based, so the last valid index is one less than the row count. An
        // empty table gives -1, which makes every non-negative row out of range.
        int maxRowIndex = tableView.getRowCount()-1;
        if (rowOfInterest > maxRowIndex) return Integer.MIN_VALUE; 
        
        int pageSize = tableView.getRowPageSize();
        
        // A page size of SHOW_ALL_ROWS (-1) means one page holds everything, so there is never
        // anything to scroll. It also keeps the division below from running with a negative size.
        // A row already on the current page leaves the view as it is.
        if (SHOW_ALL_ROWS != pageSize && !rowOnCurrentPage(rowOfInterest, tableView)) {
            // integer division truncates, so this is the first row 
            // of the page that contains the row of interest

            int startRow = rowOfInterest/pageSize*pageSize;
            // The last page may be short. For example, with 25 rows and a page size of 10, row 23
            // gives a start row of 20 and an end row of min(29, 24) = 24.
            int endRow = Math.min(startRow + pageSize - 1, maxRowIndex);

            tableView.setStartRow(startRow);
            tableView.setEndRow(endRow);
            
            return startRow; 
        }
        
        // No scroll was needed, so the caller gets the page's existing first row.
        return tableView.getStartRow(); 
    }

    private static boolean rowOnCurrentPage(int rowOfInterest, TableView tableView) {
        if (null == tableView || rowOfInterest < 0 || rowOfInterest >= tableView.getRowCount()) return false;
        int lastRowOnCurrentPage = getLastPossibleRowOnPage(tableView);
        return tableView.getStartRow() <= rowOfInterest && rowOfInterest <= lastRowOnCurrentPage;
    }

    /**
     * Find the page of the table that contains the form of interest, looking first 
     * at the current page and then at every page in turn. 
     * 
     * The objects in the "formIDO" column of the table model must be of type <code>IFormIDO</code>; 
     * forms are compared by their type and id. 
     *      
     * @param tableView
     * @param tableModel
     * @param formOfInterest
     * @return array of integers with 3 values: the index of the first row on the page containing 
     * the form of interest, the index of the row of the form, and the index of the last possible 
     * row on that page; INVALID_ROWS if the form is null or not found. 
     */
    public static int [] getSurroundingRows(TableView tableView, SortableTableModelAdapter tableModel, IFormIDO formOfInterest) {
        int lastRowOnCurrentPage;
        // INVALID_ROWS is one shared static array returned by reference, so callers must only read
        // it.
        if (null == formOfInterest) return INVALID_ROWS; 
        // The model must have a column named "formIDO" holding IFormIDO values, because the cast
        // when reading a row relies on it.
        int formColumn = tableModel.findColumn("formIDO");
        int rowPageSize = tableView.getRowPageSize();
        
        int rowOnCurrentPageRepresentingForm;
        int firstRowOnCurrentPage; 

        firstRowOnCurrentPage = tableView.getStartRow();  
        rowOnCurrentPageRepresentingForm = rowOnCurrentPageRepresentingForm(formOfInterest, formColumn,
                                                                            firstRowOnCurrentPage, tableView, tableModel);
        lastRowOnCurrentPage = getLastPossibleRowOnPage(tableView); 
        
        // Searching the current page first avoids scanning the whole model when the form is
        // already visible.
        if (Integer.MIN_VALUE != rowOnCurrentPageRepresentingForm) {
            // The result order matches INDEX_OF_FIRST_ROW_ON_PAGE, INDEX_OF_ROW_OF_INTEREST and
            // INDEX_OF_LAST_POSSIBLE_ROW_ON_PAGE.
            return new int[] {tableView.getStartRow(), rowOnCurrentPageRepresentingForm, lastRowOnCurrentPage}; 
        }
        
        // cycle through the pages and find the one that contains formOfInterest
        int lastRow = tableView.getRowCount();
        int firstRowOnPage, lastRowOnPage;
        // Pages are visited in order and the current page is searched again along the way. The
        // first match in row order wins.
        for (int i=0, count=getNumPages(rowPageSize, lastRow); i<count; i++) {
            firstRowOnPage = i*rowPageSize; // first row of page i
            lastRowOnPage = getLastPossibleRowOnPage(firstRowOnPage, tableView);
            // keep going until you get to the end of table or to the last row of the page
            for (int k=firstRowOnPage; k<lastRow && k<=lastRowOnPage; k++) {
                if (equals((IFormIDO)tableModel.getValueAt(k, formColumn), formOfInterest)) {
                    return new int[] {firstRowOnPage, k, lastRowOnPage};
                }
            }
        }
        return INVALID_ROWS;
    }

    /**
     * Given a table view, return the row number of the last 
     * row on the current page. It might be an overhang row 
     * displaying '...'. The table view, of course, might display
     * a different range of rows depending on the current sort order. 
     */
    private static int getLastPossibleRowOnPage(TableView tableView) {
       return getLastPossibleRowOnPage(tableView.getStartRow(), tableView);
    }

    private static int getLastPossibleRowOnPage(int firstRowOnThisPage, TableView tableView) {
        // The overhang is clipped to the last real row. With 25 rows, a page size of 10 and a
        // first row of 20, this gives min(29, 24) = 24.
        if (SHOW_ALL_ROWS == tableView.getRowPageSize()) return tableView.getRowCount() - 1;
        return Math.min(firstRowOnThisPage + tableView.getRowPageSize() - 1, tableView.getRowCount() - 1);
    }

    private static int getNumPages(int rowPageSize, int lastRow) {
        // This is a ceiling division: 25 rows at 10 per page gives 2 + 1 = 3 pages, and 20 rows
        // gives exactly 2.
        if (SHOW_ALL_ROWS == rowPageSize) return 1;
        return lastRow/rowPageSize + (areRowsLeftover(rowPageSize, lastRow) ? 1 : 0);
    }

    private static boolean areRowsLeftover(int rowPageSize, int lastRow) {
        return lastRow%rowPageSize > 0;
    }

    public static int rowOnCurrentPageRepresentingForm(IFormIDO formIDO, int formColumn, 
                                                       int firstRowOnCurrentPage, 
                                                       TableView tableView, 
                                                       SortableTableModelAdapter tableModel ) {
        IFormIDO formOnPage;
        // This bound comes from the view's own end row, not from the page size, so it follows
        // whatever range the view currently shows.
        int lastRowOnCurrentPage = Math.min(tableView.getEndRow(), tableView.getRowCount() - 1); 
        for (int m=firstRowOnCurrentPage; m<=lastRowOnCurrentPage; m++) {
            formOnPage = (IFormIDO)tableModel.getValueAt(m, formColumn);
            if (equals(formOnPage, formIDO)) {
                return m; 
            }
        }
        // Integer.MIN_VALUE is the "not on this page" sentinel that getSurroundingRows tests for.
        return Integer.MIN_VALUE;
    }

    /** A choice of the form list's filter: one value of a column. */
    public static class Option implements java.io.Serializable {

        private static final long serialVersionUID = 1L;

        private final String value;

        public Option(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
