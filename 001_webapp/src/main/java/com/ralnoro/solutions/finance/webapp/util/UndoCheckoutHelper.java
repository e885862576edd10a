/*
 * Fills one form's XML data template by replacing percent-wrapped placeholders with per-request
 * values: row indexes, status element ids, localized status text, a theme image URL, rendered
 * messages and a popup menu as JSON. Row positions come from the SortableTableModelAdapter stored
 * in the session under "FormListTable". Its wrapped FormTableModel is searched for the form as a
 * Finance form type, and the adjusted row is that model row converted to the sorted view. The row
 * menu comes from the session's "actionListHelper", or from a new helper when the session has
 * none.
 */
package com.ralnoro.solutions.finance.webapp.util;

import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.solutions.finance.webapp.renderers.ImageAndLabelCellContentsRenderer;
import com.ralnoro.solutions.security.client.ClientException;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

public class UndoCheckoutHelper {

	protected static final int INITIAL_CAPACITY = 256;
	public static final String ADJ_ROW = "adjrow";
	/**
	 * Each placeholder is the upper-cased field name wrapped in percent signs, so "adjrow" becomes
	 * "%ADJROW%"; templates must use exactly that spelling for String.replace to match.
	 */
	private static final String ADJ_ROW_KEYWORD = "%" + ADJ_ROW.toUpperCase()
			+ "%";
	public static final String MOD_ROW = "modrow";
	private static final String MOD_ROW_KEYWORD = "%" + MOD_ROW.toUpperCase()
			+ "%";
	public static final String FORM_STATUS = "formstatus";
	private static final String FORM_STATUS_KEYWORD = "%"
			+ FORM_STATUS.toUpperCase() + "%";
	private static final String FORM_STATUS_TEXT_ID = "%"
			+ "formStatusTextId"
					.toUpperCase() + "%";
	private static final String FORM_STATUS_IMAGE_ID = "%"
			+ "formStatusImageId"
					.toUpperCase() + "%";
	public static final String FORM_IMAGE_URL = "formimageurl";
	private static final String FORM_IMAGE_URL_KEYWORD = "%"
			+ FORM_IMAGE_URL.toUpperCase() + "%";
	private static final String MESSAGE_KEYWORD = "%MESSAGE%";
	private static final String MENU_KEYWORD = "%MENU%";

	public static com.ralnoro.swing.models.SortableTableModelAdapter getBaseModel(
			HttpServletRequest request) {
		return (com.ralnoro.swing.models.SortableTableModelAdapter) request
				.getSession().getAttribute("FormListTable");
	}

	/**
	 * Returns null when the session holds no "FormListTable" adapter, which leads the row-number
	 * methods to report -1.
	 */
	public static com.ralnoro.solutions.finance.webapp.util.FormTableModel getFormModel(
			HttpServletRequest request) {
		com.ralnoro.swing.models.SortableTableModelAdapter stma = (com.ralnoro.swing.models.SortableTableModelAdapter) request
				.getSession().getAttribute("FormListTable");
		if (null != stma) {
			return (com.ralnoro.solutions.finance.webapp.util.FormTableModel) stma
					.getModel();
		} else {
			return null;
		}
	}

	/**
	 * Gives the row in the unsorted model: -1 when no form model is in the session, otherwise
	 * whatever findRow returns.
	 */
	public static int getModelRowNumber(int formId,
			HttpServletRequest request) {
		int rowIndex = -1;
		com.ralnoro.solutions.finance.webapp.util.FormTableModel formModel = getFormModel(
				request);
		if (null != formModel) {
			rowIndex = formModel.findRow(formId,
					com.ralnoro.solutions.finance.commons.ui.enums.FormType.Finance);
		}
		return rowIndex;
	}

	public static com.ralnoro.servlet.tbeans.menus.popupmenu.html.PopupMenu getRowMenu(
			HttpServletRequest request, int sortedRowNumber,
			com.ralnoro.solutions.finance.models.planning.dto.IFormIDO form) {
		com.ralnoro.solutions.finance.webapp.util.ActionListHelperForFormListView actionListHelper = (com.ralnoro.solutions.finance.webapp.util.ActionListHelperForFormListView) request
				.getSession().getAttribute("actionListHelper");
		if (null == actionListHelper) {
			actionListHelper = new com.ralnoro.solutions.finance.webapp.util.ActionListHelperForFormListView();
		}
		return actionListHelper.getFormListTableRowPopupMenu(request,
				sortedRowNumber, form);

	}

	/**
	 * Needs both the adapter and its wrapped model. The model row is mapped through the adapter's
	 * current sort, so model row 5 may be reported as view row 2.
	 */
	public static int getSortedRowNumber(int formId,
			HttpServletRequest request) {
		int rowIndex = -1;
		com.ralnoro.swing.models.SortableTableModelAdapter baseModel = getBaseModel(
				request);
		com.ralnoro.solutions.finance.webapp.util.FormTableModel formModel = getFormModel(
				request);
		if (null != baseModel && null != formModel) {
			rowIndex = baseModel.convertRowIndexToView(formModel.findRow(formId,
					com.ralnoro.solutions.finance.commons.ui.enums.FormType.Finance));
		}
		return rowIndex;
	}

	public static String buildXMLResponse(HttpServletRequest request,
			com.ralnoro.svcs.authentication.client.SecurityContext securityContext,
			com.ralnoro.solutions.finance.models.planning.dto.IFormIDO aForm,
			Locale locale,
			com.ralnoro.solutions.finance.commons.ui.tags.MessageTagUtil mtUtil,
			com.ralnoro.framework.webapp.util.Messages messages,
			String xmlDataTemplate, Logger logger,
			com.ralnoro.solutions.finance.commons.ui.util.ErrorReporter errorReporter) {
		// The sorted row feeds both %ADJROW% and the row menu, while the unsorted model row feeds
		// %MODROW%.
		int adjRowIndex = UndoCheckoutHelper.getSortedRowNumber(aForm.getId(),
				request);
		int modRowIndex = UndoCheckoutHelper.getModelRowNumber(aForm.getId(),
				request);
		com.ralnoro.servlet.tbeans.menus.popupmenu.html.PopupMenu rowMenu = UndoCheckoutHelper
				.getRowMenu(request,
						adjRowIndex,
						aForm);
		String statusTextId = ImageAndLabelCellContentsRenderer
				.getIdAttributeValue("formStatusTextId",
						aForm);
		String statusImageId = ImageAndLabelCellContentsRenderer
				.getIdAttributeValue("formStatusImageId",
						aForm);
		String status = aForm.getState();
		// If the localized lookup throws ClientException, status keeps the raw value from getState
		// and the error is reported, so the response is still built.
		try {
			status = UserWorkflowContextSensitiveStatusHelper
					.getLocalizedFormStateIgnoringFormCheckoutState(aForm,
							com.ralnoro.solutions.finance.models.planning.util.server.PlanningUtil
									.isUserProcessAdministrator((securityContext)),
							locale);
		} catch (ClientException e) {
			errorReporter.logAndEmailErrorReport(request, e);
		}
		String coDataTemplate = xmlDataTemplate;
		// A null template is only logged and returned as null, and no placeholder is replaced.
		if (null != coDataTemplate) {
			coDataTemplate = coDataTemplate.replace(ADJ_ROW_KEYWORD,
					Integer.toString(adjRowIndex));
			coDataTemplate = coDataTemplate.replace(MOD_ROW_KEYWORD,
					Integer.toString(modRowIndex));
			coDataTemplate = coDataTemplate.replace(FORM_STATUS_TEXT_ID,
					statusTextId);
			coDataTemplate = coDataTemplate.replace(FORM_STATUS_IMAGE_ID,
					statusImageId);
			coDataTemplate = coDataTemplate.replace(FORM_STATUS_KEYWORD,
					status);
			String imageURL = com.ralnoro.framework.webapp.helpers.ThemeHelper
					.getThemeImageFile(request,
							com.ralnoro.solutions.finance.commons.ui.enums.FormStatus
									.getFormStatusOf(aForm)
									.themeImageName());
			coDataTemplate = coDataTemplate.replace(FORM_IMAGE_URL_KEYWORD,
					imageURL);
			String messagesStr;

			// Any Throwable from tag-based rendering falls back to plain concatenation via
			// getMessagesStr, so the %MESSAGE% placeholder is still filled.
			try {
				messagesStr = mtUtil.getMessageString(messages);
			} catch (Throwable t) {
				logger.error("Caught an exception using a MessageTag to write messages",
						t);
				messagesStr = getMessagesStr(messages);
			}
			coDataTemplate = coDataTemplate.replace(MESSAGE_KEYWORD,
					messagesStr);
			// When no menu is available, the %MENU% placeholder is left in the returned text.
			if (null != rowMenu) {
				coDataTemplate = coDataTemplate.replace(MENU_KEYWORD,
						rowMenu.getModelAsJSON(false));
			}
		} else {
			logger.error("XML template is null.");
		}
		return coDataTemplate;
	}

	/**
	 * Concatenates the message lists of types 3, 2 and then 1, in that order and without
	 * separators. The builder starts at INITIAL_CAPACITY characters and grows as needed.
	 */
	public static String getMessagesStr(Messages messages) {
		StringBuilder sb = new StringBuilder(INITIAL_CAPACITY);
		UndoCheckoutHelper.appendMessages(3, messages, sb);
		UndoCheckoutHelper.appendMessages(2, messages, sb);
		UndoCheckoutHelper.appendMessages(1, messages, sb);
		return sb.toString();
	}

	private static void appendMessages(int type, Messages messages,
			StringBuilder sb) {
		for (String message : messages.getList(type)) {
			sb.append(message);
		}

	}

	private UndoCheckoutHelper() {
		super();
	}
}
