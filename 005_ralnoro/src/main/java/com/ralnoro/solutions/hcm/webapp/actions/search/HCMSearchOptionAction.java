/*
 * Drives the search-options dialog, where a user picks which result columns to show and how many
 * rows per page. A request with no "command" parameter builds a dual-list selector: available
 * columns are the authorized columns of the current search's data source, minus those already in
 * the summary table, and selected columns are the summary attributes. "save" or "OKMC" checks the
 * row count and stores the chosen columns and rows through SearchBroker, then forwards to "save"
 * with the search text. "cancel" or "CANCELMC" clears the dialog's session state, and any other
 * case redisplays the dialog.
 */
package com.ralnoro.solutions.hcm.webapp.actions.search;

import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.servlet.tbeans.dualselector.html.DualListSelector;
import com.ralnoro.servlet.tbeans.form.html.Form;
import com.ralnoro.servlet.tbeans.form.html.Image;
import com.ralnoro.servlet.tbeans.html.Button;
import com.ralnoro.solutions.hcm.core.common.domain.UserModuleSettingDTO;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileAttributeModel;
import com.ralnoro.solutions.hcm.core.search.broker.SearchBroker;
import com.ralnoro.solutions.hcm.core.search.models.HistorySearchModel;
import com.ralnoro.solutions.hcm.core.search.models.SearchModel;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.NavigationUtility;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.DefaultListModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action whose state lives in the HTTP session between requests:
 * "searchProfileMetadataModel" is read on every request, and the selector and list models written
 * on the first request are removed on save or cancel.
 */
public class HCMSearchOptionAction extends HCMBaseAction {
	public static final String className = "com.ralnoro.solutions.hcm.webapp.actions.search.HCMSearchOptionAction";

	/**
	 * Set through the setter rather than created here, and used to resolve the session context
	 * that SearchBroker needs when saving.
	 */
	private WebappServicesFacadeInterface ServicesDelegate;

	public void setServicesDelegate(final WebappServicesFacadeInterface delegate) {
		ServicesDelegate = delegate;
	}

	/** Define a static logger variable so that it references the Logger instance named after this class. */
	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger(HCMSearchOptionAction.class.getName());

	/**
	 * The executeSpecific method determines what happens when a request associated with this action mapping is
	 * submitted.
	 *
	 * @param mapping
	 *            The ActionMapping used to select this instance.
	 * @param form
	 *            The ActionForm.
	 * @param request
	 *            The HttpServeltRequest.
	 * @param response
	 *            The HttpServletResponse.
	 * @return ActionForward The ActionForward instance describing where control is forwarded.
	 * @throws HCMCoreException
	 */
	@Override
    public ActionForward executeSpecific(final ActionMapping mapping, final ActionForm form,
			final HttpServletRequest request, final HttpServletResponse response) throws HCMCoreException,
			SASServicesException, RemoteException {
		// Any branch may dereference "searchProfileMetadataModel" from this session, and the
		// no-command branch does so unguarded, so that attribute must be in place before the
		// dialog is opened.
		final HttpSession session = request.getSession(true);
		final Messages messages = VisualsHelper.getMessages(request);
		final SessionContextInterface sessionContext = ServicesDelegate.getSessionContext(request);
		// Passed to the data dictionary so that only columns this user is authorized to see become
		// available for selection.
		final SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");
		NavigationUtility.clearBackToLink(request);
		final String command = request.getParameter("command");
		request.setAttribute("header", "/HcmSearchContent.jsp");

		// When a graph is shown alongside the search, the graph view is added as the dialog's
		// footer and the flag is mirrored into the request.
		if (session.getAttribute("BIPGRAPH") != null) {
			request.setAttribute("footer", "/HCMBIPView.jsp");
			request.setAttribute("BIPGRAPH", "true");
		}
		final SearchModel metadataModel = (SearchModel) session.getAttribute("searchProfileMetadataModel");
		// No command means the dialog is being opened, so the selector is built from scratch.
		if (command == null) {
			final List<ColMetaBean> colList = DataDictionaryService.getOrderedAuthorizedColumns(
					metadataModel.getDataSourceName(), securityDTO);
			final ProfileAttributeModel[] attributeArray = metadataModel.getSummaryTableAttributes();
			if (attributeArray != null) {
				// For each summary attribute, the first authorized column whose name matches
				// ignoring case is removed, so a column never appears both as available and as
				// selected. The break leaves the for-each loop right after the removal; advancing
				// its iterator over the modified list would throw ConcurrentModificationException.
				for (int j = 0; j < attributeArray.length; j++) {
					final ProfileAttributeModel summaryAttribute = attributeArray[j];
					for (final ColMetaBean column : colList) {
						if (summaryAttribute.getName().equalsIgnoreCase(column.getName())) {
							colList.remove(column);
							break;
						}
					}
				}
			}
			// These are parallel models: each name model holds column names, and the matching
			// description model holds the label at the same index. For example, a column "DEPT"
			// with a null label is shown as "DEPT".
			final DefaultListModel model = new DefaultListModel();
			final DefaultListModel descriptionModel = new DefaultListModel();
			final DefaultListModel targetModel = new DefaultListModel();
			final DefaultListModel targetDescriptionModel = new DefaultListModel();

			int i = 0;
			for (final ColMetaBean column : colList) {
				final String colname = column.getName();
				final String colDesc = column.getLabel();
				model.add(i, colname);
				if (colDesc == null) {
					descriptionModel.add(i, colname);
				} else {
					descriptionModel.add(i, colDesc);
				}
				i++;
			}
			// The selected side keeps the order of the summary attributes, which the selector
			// preserves because target alphabetizing is turned off below.
			if (attributeArray != null) {
				for (int j = 0; j < attributeArray.length; j++) {
					final String colname = attributeArray[j].getName();
					final String colDesc = attributeArray[j].getLabel();
					targetModel.add(j, colname);
					if (colDesc == null) {
						targetDescriptionModel.add(j, colname);
					} else {
						targetDescriptionModel.add(j, colDesc);
					}
				}
			}
			session.setAttribute("searchavailablecategories", model);
			session.setAttribute("searchselectedcategories", targetModel);
			session.setAttribute("searchavailablecategories", descriptionModel);
			session.setAttribute("searchselectedcategories", targetDescriptionModel);
			final DualListSelector dualListSelector = new DualListSelector();
			dualListSelector.setId("modifyProfileCategoriesDualListSelector");
			dualListSelector.setFormObject(new Form("modifySearch_Form"));
			dualListSelector.setModel(model);
			dualListSelector.setDescriptionModel(descriptionModel);
			dualListSelector.setTargetModel(targetModel);
			dualListSelector.setTargetDescriptionModel(targetDescriptionModel);
			dualListSelector.setStaticSourceAllowed(false);
			dualListSelector.setSubmitButtonVisible(false);
			dualListSelector.setTargetAlphabetized(false);
			dualListSelector.setMultipleSelections(true);

			dualListSelector.setTemplateFileName("DualListSelector.html");

			// Runs after every model and flag is set and before the button components are fetched
			// and customized below.
			dualListSelector.initializeSelector();
			// The standard single-move buttons are mirrored as plain images that reuse the
			// button's picture and click handler and carry localized alternate text. They are
			// registered under separate _CUSTOM keys and are not form elements.
			final Button moveToTargetButton = (Button) dualListSelector
					.getComponent("DUALSELECTOR_RIGHT_BUTTON");
			final Image moveToTargetImage = new Image();
			moveToTargetImage.setImage(moveToTargetButton.getImage());
			moveToTargetImage.setOnClick(moveToTargetButton.getOnClick());
			moveToTargetImage.setUseAsFormElement(false);
			moveToTargetImage.setAlternateText(RB.getStringResource("MoveItemRightImage.txt"));
			dualListSelector.setComponent("DUALSELECTOR_RIGHT_BUTTON_CUSTOM", moveToTargetImage);

			final Button moveToSourceButton = (Button) dualListSelector.getComponent("DUALSELECTOR_LEFT_BUTTON");
			final Image moveToSourceImage = new Image();
			moveToSourceImage.setImage(moveToSourceButton.getImage());
			moveToSourceImage.setOnClick(moveToSourceButton.getOnClick());
			moveToSourceImage.setUseAsFormElement(false);
			moveToSourceImage.setAlternateText(RB.getStringResource("MoveItemLeftImage.txt"));
			dualListSelector.setComponent("DUALSELECTOR_LEFT_BUTTON_CUSTOM", moveToSourceImage);

			// The move-all, up and down buttons are given explicit images and locale-specific
			// tooltips, and are made visible.
			final Button moveAllToTargetButton = (Button) dualListSelector
					.getComponent("DUALSELECTOR_RIGHT_ALL_BUTTON");
			moveAllToTargetButton.setImage("images/ArrowRightAddAll.gif");
			moveAllToTargetButton.setTitle(RB.getString("HCM.duallistselector.movealltotarget.txt",
					HcmWebUtil.getHCMLocale(request)));
			moveAllToTargetButton.setVisible(true);

			final Button moveAllToSourceButton = (Button) dualListSelector
					.getComponent("DUALSELECTOR_LEFT_ALL_BUTTON");
			moveAllToSourceButton.setImage("images/ArrowLeftAddAll.gif");
			moveAllToSourceButton.setTitle(RB.getString("HCM.duallistselector.movealltosource.txt",
					HcmWebUtil.getHCMLocale(request)));
			moveAllToSourceButton.setVisible(true);

			final Button downButton = (Button) dualListSelector.getComponent("DUALSELECTOR_DOWN_BUTTON");
			downButton.setImage("images/ArrowDownSelector.gif");
			downButton.setTitle(RB.getString("HCM.duallistselector.movedown.txt",
					HcmWebUtil.getHCMLocale(request)));
			downButton.setVisible(true);
			final Button upButton = (Button) dualListSelector.getComponent("DUALSELECTOR_UP_BUTTON");
			upButton.setImage("images/ArrowUpSelector.gif");
			upButton
					.setTitle(RB.getString("HCM.duallistselector.moveup.txt", HcmWebUtil.getHCMLocale(request)));
			upButton.setVisible(true);

			// The page renders the selector from the session, and the current row count is passed
			// as a string to prefill the rows field.
			session.setAttribute("modifyProfileCategoriesDualListSelector", dualListSelector);
			request.setAttribute("NUMBER-OF-ROWS", Integer.toString(metadataModel.getDisplayrows()));
		} else if (command.equals("save") || command.equals("OKMC")) {

			final String selectedColumnsList = request.getParameter("employeeProfileSelectedCategories");
			final String displayRows = request.getParameter("noOfRows");
			// Comma-separated column names from the form. split drops trailing empty strings, so a
			// value made only of commas gives an empty array, while an empty entry in the middle,
			// as in "NAME,,DEPT", is skipped below.
			final String[] colListArray = selectedColumnsList.split(",");
			final ArrayList selectedColumns = new ArrayList();
			boolean rowFlag = false;
			// The parsed value is discarded; this only checks that noOfRows is present and
			// numeric. For example, "25" sets rowFlag, while "abc" or a missing parameter leaves
			// it false.
			try {
				if (displayRows != null) {
					Integer.parseInt(displayRows);
					rowFlag = true;
				}
			} catch (final NumberFormatException ex) {
				logger.debug("NumberFormatException in OK");
			}
			// Each non-empty column becomes a DISPLAYCOLUMNS setting in submitted order, and a
			// single DISPLAYROWS setting holding the raw row string is appended last. For example,
			// "NAME,,DEPT" with rows "25" saves three settings.
			if ((colListArray != null && colListArray.length > 0) && rowFlag) {
				for (int i = 0; i < colListArray.length; i++) {
					if ((null != colListArray[i]) && (!"".equals(colListArray[i]))) {
						UserModuleSettingDTO userModuleSetting = new UserModuleSettingDTO();
						userModuleSetting.setPropertyName("DISPLAYCOLUMNS");
						userModuleSetting.setPropertyValue(colListArray[i]);
						userModuleSetting.setDescription("DISPLAYCOLUMNS");
						selectedColumns.add(userModuleSetting);
					}
				}
				UserModuleSettingDTO userModuleSetting = new UserModuleSettingDTO();
				userModuleSetting.setPropertyName("DISPLAYROWS");
				userModuleSetting.setDescription("DISPLAYROWS");
				userModuleSetting.setPropertyValue(displayRows);
				selectedColumns.add(userModuleSetting);
				SearchBroker.saveSelectedDisplayColumns(sessionContext, selectedColumns);
				// getFirst on the history list expects at least one earlier search in the session.
				final LinkedList linklist = (LinkedList) session.getAttribute("searchHistoryList");
				final HistorySearchModel historyModel = (HistorySearchModel) linklist.getFirst();

				// The search string of the current metadata model takes precedence, and the most
				// recent history entry's text is the fallback.
				if (metadataModel != null && metadataModel.getSearchString() != null) {
					request.setAttribute("searchText", metadataModel.getSearchString());
				} else if (historyModel != null) {
					request.setAttribute("searchText", historyModel.getSearchText());
				}
				request.setAttribute("refreshSearch", "true");
				request.setAttribute("searchType", "generalSearch");
				// After a save, the metadata model and every selector attribute are dropped so
				// that the next open rebuilds them.
				session.removeAttribute("searchProfileMetadataModel");

				session.removeAttribute("modifyProfileCategoriesDualListSelector");
				session.removeAttribute("searchavailablecategories");
				session.removeAttribute("searchselectedcategories");
				session.removeAttribute("searchavailablecategories");
				session.removeAttribute("searchselectedcategories");
				session.removeAttribute("modifyProfileCategoriesDualListSelector");
				return StrutsHelper.forward(mapping, "save");
			} else {
				// An invalid row count takes precedence, so the columns message shows only when
				// the rows are valid and no column entries were submitted. Control then falls
				// through to redisplay the dialog.
				request.setAttribute("MESSAGE_LOC", "Search_Option");
				if (!rowFlag) {
					messages.addInfo(RB.getString("SearchOptions.SelectNoOfRows.message.txt"));
				} else {
					messages.addInfo(RB.getString("SearchOptions.ColumnsSection.message.txt"));
				}
				// The stored positions of the graph overlay are cleared from both the session and
				// the request before the dialog is shown again.
				session.removeAttribute("bip_div_topposition_session");
				session.removeAttribute("bip_div_leftposition_session");
				request.removeAttribute("bip_div_topposition");
				request.removeAttribute("bip_div_leftposition");
            }
		} else if (command.equals("cancel") || command.equals("CANCELMC")) {
			// Unlike save, cancel leaves "searchProfileMetadataModel" in the session.
			session.removeAttribute("modifyProfileCategoriesDualListSelector");
			session.removeAttribute("searchavailablecategories");
			session.removeAttribute("searchselectedcategories");
			session.removeAttribute("searchavailablecategories");
			session.removeAttribute("searchselectedcategories");
			session.removeAttribute("modifyProfileCategoriesDualListSelector");
			return StrutsHelper.forward(mapping, "cancel");
		}
		// Reached when opening the dialog, after failed validation, or for an unrecognized
		// command, which skips both the build and the save.
		final ActionForward af = StrutsHelper.forwardDialog(mapping, request);

		// The same localized title is set through the helper and also as a raw request attribute.
		VisualsHelper.setPageTitle(
				RB.getString("SearchOptions.Title.txt", HcmWebUtil.getHCMLocale(request)), request);
		request.setAttribute("com.ralnoro.web.title",
				RB.getString("SearchOptions.Title.txt", HcmWebUtil.getHCMLocale(request)));
		return af;
	}

	/** Check source of request and get action accordingly */
	@Override
    public RequestTypeDTO getAction(final ActionMapping mapping, final ActionForm form,
			final HttpServletRequest request, final HttpServletResponse response) {
		// Returns one fixed action key no matter what the request contains.
		return new RequestTypeDTO(HCMObjectSecurityKey.GeneralSearchConstants.GENERAL_SEARCH_OPTIONS.toString());
	}
}
