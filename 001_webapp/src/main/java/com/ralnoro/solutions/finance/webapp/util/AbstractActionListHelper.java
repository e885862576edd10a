package com.ralnoro.solutions.finance.webapp.util;

import com.ralnoro.framework.commons.actions.ActionResourceLoader;
import com.ralnoro.framework.commons.holders.LocaleHolder;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.framework.webapp.helpers.ThemeHelper;
import com.ralnoro.servlet.tbeans.menus.model.PopupMenuItem;
import com.ralnoro.servlet.tbeans.menus.model.PopupMenuItemInterface;
import com.ralnoro.solutions.finance.webapp.util.FinanceWebKey;
import com.ralnoro.solutions.finance.commons.ui.enums.FormType;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;
import com.ralnoro.solutions.finance.models.planning.util.server.PlanningUtil;
import com.ralnoro.solutions.finance.models.workflow.dto.ActionDTO;
import com.ralnoro.solutions.finance.webapp.util.operations.AddComment;
import com.ralnoro.solutions.finance.webapp.util.operations.Approve;
import com.ralnoro.solutions.finance.webapp.util.operations.ApproveChildrenAndSubmit;
import com.ralnoro.solutions.finance.webapp.util.operations.Comments;
import com.ralnoro.solutions.finance.webapp.util.operations.FormDetails;
import com.ralnoro.solutions.finance.webapp.util.operations.FormOperation;
import com.ralnoro.solutions.finance.webapp.util.operations.OpenInExcel;
import com.ralnoro.solutions.finance.webapp.util.operations.OpenInWebDataEntry;
import com.ralnoro.solutions.finance.webapp.util.operations.Push;
import com.ralnoro.solutions.finance.webapp.util.operations.PushToAll;
import com.ralnoro.solutions.finance.webapp.util.operations.Recall;
import com.ralnoro.solutions.finance.webapp.util.operations.Reject;
import com.ralnoro.solutions.finance.webapp.util.operations.Submit;
import com.ralnoro.solutions.finance.webapp.util.operations.UndoCheckout;
import com.ralnoro.solutions.security.client.ClientException;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;
import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.util.ActionList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.log4j.Logger;

/**
 * A convenience class to get menu model Lists for JSP components.
 * 
 */
public abstract class AbstractActionListHelper {

	/** The key used to place the actions bundle base name in the request */
	protected static final String BASE_NAME = "baseName";
	private static final int DEFAULT_SB_CAPACITY = 256;
	private static final float DEFAULT_LOAD_FACTOR = 0.75f;
	private static final int DEFAULT_INITIAL_CAPACITY = 16;

	/** The key used to place the image path in the request */
	protected static final String IMAGE_PATH = "imagePath";

	/**
	 * Group to use to get the form ID from a regular expression match. The value is one.
	 */
	public static final int FORM_ID_GROUP = 1;

	/**
	 * Group to use to get the form Type from a regular expression match. The value is two.
	 */
	public static final int FORM_TYPE_GROUP = 2;

	/**
	 * Regular expression string to extract the FormID and FormType data form the URL String.
	 */
	public static final String FORMID_AND_FORMTYPE_PATTERN_STR =
		".*FormID=(\\d*)&" + FinanceWebKey.FORM_TYPE + "=(\\w*).*";

	/**
	 * Compiled regular expression to extract the FormID and FormType data form the URL String.
	 */
	public static final Pattern FORMID_AND_FORMTYPE_PATTERN =
		Pattern.compile(FORMID_AND_FORMTYPE_PATTERN_STR);

	/**
	 * A mapping of menu command identifiers to {@link FormOperation}s.
	 */
	public static final Map<String, FormOperation> FormOperationMap =
		new HashMap<String, FormOperation>(13, 1.0f);

	/**
	 * Maintain state variable on whether or not the user is a PA or not.
	 */
	public static final ProcessAdministratorThreadLocal PaThreadLocal =
		new ProcessAdministratorThreadLocal();

	/**
	 * Maintain state variable on the {@link SecurityContext}.
	 */
	public static final ThreadLocal<SecurityContext> SecurityContextThreadLocal =
		new ThreadLocal<SecurityContext>();

	/**
	 * Prefix of the component ID of the popup menu shown on each table row.
	 */
	public static final String TABLE_ROW_MENU_COMPONENT_ID_PREFIX = "tableRowMenu";

	static {
		// Use the ActionCommandKey as the command or handle in the popup menu items
		FormOperationMap.put("TableRowApprove", new Approve());
		FormOperationMap.put("TableRowAddComment", new AddComment());
		FormOperationMap.put("TableRowComments", new Comments());
		FormOperationMap.put("TableRowFormDetails", new FormDetails());
		FormOperationMap.put("TableRowOpenFormInExcel", new OpenInExcel());
		FormOperationMap.put("TableRowOpenFormInWebDataEntry", new OpenInWebDataEntry());
		FormOperationMap.put("TableRowPush", new Push());
		FormOperationMap.put("TableRowPushToAll", new PushToAll());
		FormOperationMap.put("TableRowRecall", new Recall());
		FormOperationMap.put("TableRowReject", new Reject());
		FormOperationMap.put("TableRowSubmit", new Submit());
		FormOperationMap.put("TableRowSubmitApprove", new ApproveChildrenAndSubmit());
		FormOperationMap.put("TableRowUndoCheckOut", new UndoCheckout());
	}

	/**
	 * @param froms
	 *            the actions to get the names of
	 * @return the names of the given actions, in the same order
	 */
	public static List<String> getNames(List<ActionDTO> froms) {
		List<String> list = new ArrayList<String>(froms.size());
		for (ActionDTO from : froms) {
			list.add(from.getName());
		}
		return list;
	}

	private Map<String, ActionList> actionListMap;

	protected ActionResourceLoader actionResourceLoader;

	/**
	 * Base name of the resource bundle specifying the web tier Actions.
	 */
	private String baseName;

	private ResourceBundle bundle;
	private Locale locale;

	private Logger logger = Logger.getLogger(this.getClass());

	/**
	 * Constructor
	 */
	protected AbstractActionListHelper() {
		super();
		this.actionListMap = new HashMap<String, ActionList>(DEFAULT_INITIAL_CAPACITY,
			DEFAULT_LOAD_FACTOR);
		// The security context is read twice, once for the thread local and once for the
		// administrator check. The check's failure is only logged, so PaThreadLocal keeps whatever
		// it held before.
		SecurityContextThreadLocal.set(SecurityContextHolder.getSecurityContext());
		try {
			PaThreadLocal.set(PlanningUtil
				.isUserProcessAdministrator(SecurityContextHolder.getSecurityContext()));
		} catch (ClientException e) {
			logger.error("Could not determine if the user was a Process Administrator.", e);
		}
	}

	/**
	 * @param key
	 *            the key of the action list
	 * @return the cached {@link ActionList} for the key, loaded on first use
	 */
	protected ActionList getActionList(String key) {
		ActionList actionList = null;

		actionList = this.actionListMap.get(key);
		if (null == actionList) {
			logger.trace("No ActionList found for key=\"" + key + "\"");

			// The loader is created in setLocale, so populateStateFromRequest must run first or
			// this throws NullPointerException. A null result is cached too, so it is fetched
			// again on every call.
			actionList = actionResourceLoader.getActionList(key);
			actionListMap.put(key, actionList);
		}

		return actionList;
	}

	/**
	 * Build an action list from the ActionList object corresponding to the
	 * given key.
	 * 
	 * @param request
	 *            the HttpServletRequest for this request
	 * @param key
	 *            The key corresponding to the menu; one of the menu identifiers
	 *            used in the directives.properties file.
	 * @return List of PopupMenuItems cast to PopupMenuItemInterface.
	 */
	public List<PopupMenuItemInterface> getModel(HttpServletRequest request,
		String key) {
		String imagePath = ThemeHelper.getThemePath("IMAGE", true,
			request);
		return getModel(request, key, imagePath);
	}

	/**
	 * Build an action list from the ActionList corresponding to the given key.
	 * 
	 * @param request
	 *            the HttpServletRequest for this request
	 * @param key
	 *            The key corresponding to the menu; one of the menu identifiers
	 *            used in the directives.properties file.
	 * @param imagePath
	 *            The path to the images to use in the menu.
	 * @return List of PopupMenuItems cast to PopupMenuItemInterface.
	 */
	@SuppressWarnings("unchecked")
	public List<PopupMenuItemInterface> getModel(HttpServletRequest request,
		String key, String imagePath) {
		// This sets the bundle and loader only on the first call for this helper. Later calls
		// reuse the state this helper already populated.
		populateStateFromRequest(request);

		ActionList actionList = getActionList(key);
		List<PopupMenuItemInterface> model = new ArrayList<PopupMenuItemInterface>(
			actionList.getActions().size());
		PopupMenuItem item = null;

		for (Object obj : actionList.getActions()) {
			if (obj instanceof Action) {
				Action action = (Action) obj;
				String name = (String) action.getValue("Name");
				String command = (String) action
					.getValue("command.notrans");
				String handle = (String) action
					.getValue("ActionCommandKey");
				String imageName = (String) action
					.getValue("SmallIconName");

				item = new PopupMenuItem();
				item.setHandle(handle);
				item.setText(name);
				if (isJavaScriptCommand(command)) {
					item.setJavascript(command);
				} else {
					item.setUrl(command);
				}
				// The image path is simply concatenated with the icon name, so it needs a trailing
				// separator. A missing icon name turns into the text "null".
				item.setImage(imagePath + imageName);

				if (!action.isEnabled()) {
					item.setDisabled(true);
				}
			} else {
				item = getSeparator();
			}
			// Each entry in the action list yields exactly one item, so the model keeps the same
			// order and size as the list.
			model.add(item); // anything that is not an Action becomes a separator item
		}

		return model;
	}

	/**
	 * Returns the menu model (<tt>PopupMenuItem</tt>s) for the specified
	 * <tt>IFormIDO</tt> based on the Workflow Method set for this form.
	 * 
	 * @param request
	 *            the HttpServletRequest for this request
	 * @param formIDO
	 *            the form the row menu is built for
	 * @return the filtered menu model for the form
	 * @see {@link IFormIDO#getWorkflowMethod()}
	 */
	public List<PopupMenuItemInterface> getRowMenuModel(HttpServletRequest request,
		IFormIDO formIDO) {

		// The theme image path is cached on the request, so every row menu in one page reuses a
		// single lookup.
		String imagePath = (String) request.getAttribute(IMAGE_PATH);
		if (null == imagePath) {
			imagePath = ThemeHelper.getThemePath("IMAGE", true, request);
			request.setAttribute(IMAGE_PATH, imagePath);
		}

		List<PopupMenuItemInterface> model = getModel(request,
			getTableRowActionListKey(), imagePath);
		PopupMenuItemInterface item = null;

		int formId = formIDO.getId();

		// Starting with true drops any leading separator and collapses runs of separators. A
		// trailing separator can still remain, for example when the last real items are removed.
		boolean previousItemWasASeparator = true;
		for (Iterator<PopupMenuItemInterface> it = model.iterator(); it.hasNext();) {
			item = it.next();

			if (item.isSeparator()) {
				if (previousItemWasASeparator) {
					it.remove(); // don't add two separators in a row
					continue;
				} else {
					previousItemWasASeparator = true;
				}
				continue;
			}

			String handle = item.getHandle();

			// The two checks run in order: the workflow method decides presence first, then the
			// operation decides enablement. Either failure removes the item without touching the
			// separator state.
			if (!isMenuItemPresent(handle, formIDO, request)) {
				it.remove();
				continue;
			} else if (!isMenuItemEnabled(handle, formIDO, request)) {
				it.remove();
				continue;
			} else {
				previousItemWasASeparator = false;
				String javascript = item.getJavascript();
				if (null != javascript) {
					if (javascript.contains("%FORMID")) {
						// replaceAll treats its arguments as a regex and a replacement pattern.
						// That is harmless here, because the form ID holds only digits and the
						// enum name holds only word characters.
						javascript = javascript.replaceAll("%FORMID", String.valueOf(formId));
					}
					if (javascript.contains("%FORMTYPE")) {
						javascript = javascript.replaceAll("%FORMTYPE", FormType.typeOf(formIDO).name());
					}
					if (javascript.contains("%FORMNAME")) {
						String jsEscapedName = StringEscapeUtils.escapeJavaScript(formIDO.getName());
						String jsEscapedDesc = StringEscapeUtils.escapeJavaScript(formIDO.getDescription());
						// replace is literal, so escaped quotes or backslashes in the name are
						// kept as they are. A form name of "A" with description "B" yields "A -
						// B".
						javascript = javascript.replace("%FORMNAME", jsEscapedName + " - " + jsEscapedDesc);
					}
					item.setJavascript(javascript);
				}
			}
		}

		return model;
	}

	/**
	 * @return a PopupMenuItem object from a separator command in the action list.
	 */
	protected PopupMenuItem getSeparator() {
		PopupMenuItem item = new PopupMenuItem();
		item.setSeparator(true);
		return item;
	}

	/**
	 * @return the key used to retrieve the {@link ActionList} corresponding
	 *         to popup menu displayed on each table row in the form list view.
	 */
	protected abstract String getTableRowActionListKey();

	/**
	 * @param handle
	 *            (command) to evaluate to determine if it is a workflow
	 *            function (<tt>true</tt>) or not (<tt>false</tt>).
	 * @return <tt>true</tt> if the <tt>String</tt> represents a workflow
	 *         function, <tt>false</tt> otherwise
	 */
	private boolean isAWorkflowAction(String handle) {
		return isTopDownWorkflowAction(handle) || isBottomUpWorkflowAction(handle);
	}

	/**
	 * @param handle
	 *            (command) to evaluate to determine if it is a <b>bottom up</b>
	 *            workflow function (<tt>true</tt>) or not (<tt>false</tt>).
	 * @return <tt>true</tt> if the <tt>String</tt> represents a bottom up
	 *         workflow function, <tt>false</tt> otherwise.
	 */
	private boolean isBottomUpWorkflowAction(String handle) {
		// TableRowRecall appears in both the bottom-up and top-down lists, so it is present under
		// either workflow method.
		return "TableRowApprove".equals(handle) ||
			"TableRowRecall".equals(handle) ||
			"TableRowReject".equals(handle) ||
			"TableRowSubmit".equals(handle) ||
			"TableRowSubmitApprove".equals(handle);
	}

	/**
	 * Does the command denote a Javascript command (does it start with
	 * "javascript:").
	 * 
	 * @param command
	 *            the command to check
	 * @return true if it does, false if not.
	 */
	protected boolean isJavaScriptCommand(String command) {
		return null != command && command.startsWith("javascript:");
	}

	/** 
	 * Determine if a particular menu item is enabled or not.
	 * 
	 * @param command
	 *            the command for which to determine whether or not the menu item
	 *            for it is enabled or not
	 * @param formIDO
	 * @param requestIgnored
	 * @return <tt>true</tt> if the menu item is enabled, <tt>false</tt> otherwise
	 */
	protected boolean isMenuItemEnabled(String command, IFormIDO formIDO,
		HttpServletRequest requestIgnored) {
		FormOperation formOperation = FormOperationMap.get(command);
		return (null != formOperation && formOperation.isAllowedOn(formIDO));
	}

	/** 
	 * Determine if a particular menu item is available. This is based on whether or not the menu
	 * item corresponding to the command represents one of the more generic commands or if it is a
	 * workflow method.
	 * 
	 * @param command
	 *            the command for which to determine whether or not the menu item
	 *            for it is present
	 * @param formIDO
	 *            the {@link IFormIDO} object to check if it has the menu item
	 * @param requestIgnored
	 * @return <tt>true</tt> if the menu item is present, <tt>false</tt> otherwise
	 */
	protected boolean isMenuItemPresent(String command, IFormIDO formIDO,
		HttpServletRequest requestIgnored) {
		if (isNotAWorkflowAction(command)) {
			return true; // this is present no matter what workflow method is set for the form
		}
		// check the workflow method to see if this should be present: 0 is top down, 1 is bottom up
		switch (formIDO.getWorkflowMethod()) {
			case 0:
				return isTopDownWorkflowAction(command);
			case 1:
				return isBottomUpWorkflowAction(command);
			default:
				return false;
		}
	}

	/**
	 * @param handle
	 *            (command) to evaluate
	 * @return <tt>true</tt> <tt>String</tt> represents a generic command, <tt>false</tt> if
	 *         it represents a workflow command.
	 * @see #isAWorkflowAction(String)
	 */
	private boolean isNotAWorkflowAction(String handle) {
		return !isAWorkflowAction(handle);
	}

	/**
	 * @param handle
	 *            (command) to evaluate to determine if it is a <b>top down</b>
	 *            workflow function (<tt>true</tt>) or not (<tt>false</tt>).
	 * @return <tt>true</tt> if the <tt>String</tt> represents a top down
	 *         workflow function, <tt>false</tt> otherwise
	 */
	private boolean isTopDownWorkflowAction(String handle) {
		return "TableRowPush".equals(handle) ||
			"TableRowPushToAll".equals(handle) ||
			"TableRowRecall".equals(handle);
	}

	/**
	 * Checks to see if this state has been populated only makes changes to the
	 * state if it has not already been populated.
	 * 
	 * @param request
	 *            the HttpServletRequest for this request.
	 */
	protected void populateStateFromRequest(HttpServletRequest request) {
		String baseName = (String) request.getAttribute(BASE_NAME);

		// The request attribute together with this helper's loader acts as the "already
		// populated" flag for this helper.
		if (null != baseName && null != this.actionResourceLoader) {
			return;
		}

		logger.trace("Populating state from the request");
		setBaseName(FrameworkHelper.getApplicationSettings(request)
			.getProperty("WebApp.Actions"));
		request.setAttribute(BASE_NAME, this.baseName);
		setLocale(LocaleHolder.getLocale());
	}

	/**
	 * Release all resources
	 */
	public void releaseResources() {
		logger.trace("Releasing resources");
		if (null != this.actionListMap) {
			this.actionListMap.clear();
		}
		// After this call the helper cannot be used: getActionList and the logging calls would
		// throw NullPointerException.
		this.actionListMap = null;
		if (null != this.actionResourceLoader) {
			try {
				this.actionResourceLoader.clear();
			} catch (RuntimeException e) {
				logger.warn(
					"Caught an exception clearing the actionResourceLoader.", e);
			}
		}
		this.actionResourceLoader = null;
		this.bundle = null;
		this.locale = null;
		this.logger = null;
	}

	/**
	 * Sets the action loader.
	 * 
	 * @param actionResourceLoader
	 *            the action loader to set.
	 */
	private void setActionLoader(ActionResourceLoader actionResourceLoader) {
		this.actionResourceLoader = actionResourceLoader;
	}

	/**
	 * Sets the base name of the resource bundle.
	 * 
	 * @param baseName
	 *            the basename.
	 */
	protected void setBaseName(String baseName) {
		this.baseName = baseName;
	}

	/**
	 * Sets the locale, the resource bundle and the action loader.
	 * 
	 * @param locale
	 *            the locale to set.
	 */
	protected void setLocale(Locale locale) {
		this.locale = locale;
		// This needs baseName to be set first; ResourceBundle.getBundle throws on a null base name
		// or when no bundle is found.
		setResourceBundle(ResourceBundle.getBundle(baseName, locale));
		setActionLoader(new ActionResourceLoader(bundle, this));
	}

	/**
	 * Sets the resource bundle.
	 * 
	 * @param bundle
	 *            the bundle to set.
	 */
	private void setResourceBundle(ResourceBundle bundle) {
		this.bundle = bundle;
	}

	/**
	 * Convenience toString method.
	 * 
	 * @return a <tt>String</tt> representation of this
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(DEFAULT_SB_CAPACITY);

		sb.append("actionListMap=").append(this.actionListMap).append("; ");
		sb.append("actionResourceLoader=").append(this.actionResourceLoader).append("; ");
		sb.append("baseName=").append(this.baseName).append("; ");
		sb.append("bundle=").append(this.bundle).append("; ");
		sb.append("isPA=").append(PaThreadLocal.get()).append("; ");
		sb.append("locale=").append(this.locale).append("; ");

		return sb.toString();
	}

	/**
	 * @return the actionResourceLoader
	 */
	public ActionResourceLoader getActionResourceLoader() {
		return actionResourceLoader;
	}

	/**
	 * @return the bundle
	 */
	public ResourceBundle getBundle() {
		return bundle;
	}

	/**
	 * @return the locale
	 */
	public Locale getLocale() {
		return locale;
	}

	/**
	 * @return the logger
	 */
	public Logger getLogger() {
		return logger;
	}

}
