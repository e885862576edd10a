/*
 * Drives the dialog for creating ("N") or editing ("E") a data format. It uses a form bean that
 * persists across the dialog's round trips. Each request works out the mode, loads the form from
 * the stored format or from posted range values, and handles the command. On "ok" the values are
 * validated, copied into an HCMFormatBean and written, with the log from the write kept on the
 * form. On "cancel", or after a successful write, the session form is dropped and control goes to
 * "success". Otherwise the dialog is shown again with a mode-specific title. getAction applies the
 * same mode test to decide whether the new-format right is also needed.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.framework.webapp.helpers.MenuHelper;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.actions.forms.HcmAdminDataFormatAddForm;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMFormatBean;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.NavigationUtility;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.solutions.hcm.webapp.util.SecurityUtil;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class HCMAdminDataFormatsAddAction extends HCMBaseAction {
	
	/**
	 * Set by injection through the setter below. It supplies the session context passed to
	 * writeFormats, so a write fails with a null pointer if it was never set.
	 */
	private WebappServicesFacadeInterface ServicesDelegate; 
	public void setServicesDelegate(WebappServicesFacadeInterface s) { ServicesDelegate = s; }

	public HCMAdminDataFormatsAddAction() {
		super();
	}

	public ActionForward executeSpecific(ActionMapping mapping,ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception   {
		// Extract attributes we will need
		HcmAdminDataFormatAddForm formatForm = (HcmAdminDataFormatAddForm) form;
		String formatName = request.getParameter("format_name");
		String initPage = request.getParameter("initialize");
		// Any "initialize" parameter, whatever its value, resets the form. initPage then holds the
		// raw value, so only "true" or "false" trigger the loading branches further down.
		if (initPage == null) initPage = "false";
		else formatForm.initForm();
		
		// The mode is set only once per form life. No format_name on a fresh form means new. A
		// name with no mode means edit of that format, with the name also kept as the original for
		// the later write.
		if (formatName == null && formatForm.getFormatMode() == null) { 
			formatForm.setFormatMode("N");
		} else if (formatForm.getFormatMode() == null) {
			formatForm.setFormatMode("E");
			formatForm.setFormatName(formatName);
			formatForm.setOriginalFormatName(formatName);
		}
		String command = formatForm.getCommand();
		if (command == null) command = "";
		boolean editDenied = false;
		// The edit right is checked only in "E" mode and not for cancel. A denied edit still shows
		// the dialog with a message but skips the "ok" write path.
		if (!SecurityUtil.isPermitted("ADEditFormat", request) && formatForm.getFormatMode().equals("E") && !"cancel".equals(command)) {
			String message=RB.getString("Admin.Data.format.edit.permission.denied.label.txt", HcmWebUtil.getHCMLocale(request));
			VisualsHelper.getMessages(request).addInfo(message);
			editDenied = true;
		}
		
		String rowCount = formatForm.getRowCount();
		// A missing or empty row count defaults to "5".
		if (rowCount == null || rowCount.equals("")) formatForm.setRowCount("5");
		
		// if we came from the list, initialize all the stuff we need
		if (initPage.equals("true")) {
			initForm(formatForm, request);
		}
		// On a normal repost the range values are reloaded from the request for the current format
		// type, replacing what the form held.
		if (initPage.equals("false")) formatForm.setValues(HCMFormatBean.loadFormatRangesFromRequest(formatForm.getFormatType(), request));
		
		// are we doing the OK button? handle the stuff we have to do for that
		boolean isValidData = true;
		// The write runs only after every check in validateFormValues passes. If the write itself
		// reports failure, isValidData turns false and the dialog is redisplayed with the
		// collected log.
		if (command.equals("ok") && !editDenied) {

			isValidData = validateFormValues(formatForm, request);

			if (isValidData) {
				HCMFormatBean bean = new HCMFormatBean();
				bean.setFormatName(formatForm.getFormatName());
				bean.setRangeValues(formatForm.getValues());
				// Each numeric field is parsed only when non-empty, so a blank field leaves the
				// bean's own value unset.
				if (formatForm.getDefaultLength() != null && formatForm.getDefaultLength().length() > 0 ) bean.setDefaultLength(Integer.parseInt(formatForm.getDefaultLength()));
				if (formatForm.getMaxLength() != null && formatForm.getMaxLength().length() > 0 ) bean.setMaxLength(Integer.parseInt(formatForm.getMaxLength()));
				if (formatForm.getMinLength() != null && formatForm.getMinLength().length() > 0 ) bean.setMinLength(Integer.parseInt(formatForm.getMinLength()));
				if (formatForm.getFuzzFactor() != null && formatForm.getFuzzFactor().length() > 0 ) bean.setFuzzNo(Double.parseDouble(formatForm.getFuzzFactor()));
				bean.setTypeCd(formatForm.getFormatType());	StringBuffer sasLog = new StringBuffer();
				// Edit mode passes true and the original name along with the possibly changed new
				// name. New mode passes false.
				if (formatForm.getFormatMode().equals("E")) {
					bean.setOriginalFormatName(formatForm.getOriginalFormatName());
					isValidData = bean.writeFormats(true, ServicesDelegate.getSessionContext(request), request, sasLog);
				} else {
					isValidData = bean.writeFormats(false, ServicesDelegate.getSessionContext(request), request, sasLog);
				}
				formatForm.setSasLog(sasLog);
				if (isValidData) {
					// After a successful write the session form, data tree and table view are
					// cleared, so the next request starts without them.
					request.getSession().removeAttribute("HcmAdminDataFormatAddForm");
	                request.getSession().removeAttribute("hcmDataTree");
					request.getSession().removeAttribute("FormatsTableView");
					return mapping.findForward("success");
				}
			}

		} else if (command.equals("cancel")) {
			request.getSession().removeAttribute("HcmAdminDataFormatAddForm");
			return mapping.findForward("success");
		}
 
		// Menus are cleared for the dialog view. The title depends only on whether the mode is
		// "N".
		MenuHelper.setMenus(null, null, request);
		if (formatForm.getFormatMode().equals("N")) VisualsHelper.setPageTitle(RB.getString("Admin.Data.new.formats.label.txt", HcmWebUtil.getHCMLocale(request)), request);
		else VisualsHelper.setPageTitle(RB.getString("Admin.Data.formats.edit.label.txt", HcmWebUtil.getHCMLocale(request)), request);
		NavigationUtility.clearBackToLink(request);
		return StrutsHelper.forwardDialog(mapping, request);
	}
	
	/**
	 * In new mode the format type defaults to "C" when missing, and ranges are read from the
	 * request for that type. In edit mode the stored format is loaded by name and copied in. A
	 * zero fuzz or length is not written to the form, so for example a stored min length of 0
	 * leaves the min-length field as it was.
	 */
	private void initForm(HcmAdminDataFormatAddForm formatForm, HttpServletRequest request) {
		String formatMode = formatForm.getFormatMode();
		if (formatMode.equals("N")) {
			if (formatForm.getFormatType() == null) formatForm.setFormatType("C");
			formatForm.setValues(HCMFormatBean.loadFormatRangesFromRequest(formatForm.getFormatType(), request));
		} else {
			HCMFormatBean formatBean = new HCMFormatBean(formatForm.getFormatName(), request);
			formatForm.setFormatName(formatBean.getFormatName());
			formatForm.setOriginalFormatName(formatBean.getFormatName());
			if (formatBean.getFuzzNo() != 0) formatForm.setFuzzFactor(Double.toString(formatBean.getFuzzNo()));
			if (formatBean.getDefaultLength() != 0) formatForm.setDefaultLength(Integer.toString(formatBean.getDefaultLength()));
			if (formatBean.getMinLength() != 0) formatForm.setMinLength(Integer.toString(formatBean.getMinLength()));
			if (formatBean.getMaxLength() != 0) formatForm.setMaxLength(Integer.toString(formatBean.getMaxLength()));
			formatForm.setFormatType(formatBean.getTypeCd());
			formatForm.setValues(formatBean.getRangeValues());
		}
	
	}
	
	 
	/**
	 * The checks run in a fixed order: fuzz, default, min and max length, name, then ranges. The
	 * first failure adds a single localized message and returns false, so the user sees one error
	 * at a time. Name validation is told whether this is an edit.
	 */
	private boolean validateFormValues(HcmAdminDataFormatAddForm formatForm, HttpServletRequest request) {
		Messages messages = VisualsHelper.getMessages(request);
		boolean validItem = false;
		String formatType = formatForm.getFormatType();
		
		validItem = HCMFormatBean.validatePositiveDouble(formatForm.getFuzzFactor());
		if (!validItem) {
			messages.addInfo( RB.get("Admin.Data.error.fuzz.label.txt",HcmWebUtil.getHCMLocale(request)));
			return false;
		}
		
		validItem = HCMFormatBean.validate256Int(formatForm.getDefaultLength());
		if (!validItem) {
			messages.addInfo(RB.get("Admin.Data.error.default.label.txt",HcmWebUtil.getHCMLocale(request)));
			return false;
		}
		
		validItem = HCMFormatBean.validate256Int(formatForm.getMinLength());
		if (!validItem) {
			messages.addInfo(RB.get("Admin.Data.error.min.label.txt",HcmWebUtil.getHCMLocale(request)));
			return false;
		}
		
		validItem = HCMFormatBean.validate256Int(formatForm.getMaxLength());
		if (!validItem) {
			messages.addInfo(RB.get("Admin.Data.error.max.label.txt",HcmWebUtil.getHCMLocale(request)));
			return false;
		}

		String formatMode = formatForm.getFormatMode();
		boolean isEdit = false;
		if (formatMode.equals("E")) isEdit = true;
		
		validItem = HCMFormatBean.validateFormatName(formatForm.getFormatName(), formatType, isEdit, request);
		if (!validItem) {
			messages.addInfo(RB.get("Admin.Data.error.format.label.txt",HcmWebUtil.getHCMLocale(request)));
			return false;
		}
		
		validItem = HCMFormatBean.validateRanges(formatForm.getValues(), formatType);
		if (!validItem) {
			messages.addInfo(RB.get("Admin.Data.error.range.label.txt",HcmWebUtil.getHCMLocale(request)));
			return false;
		}
		
		return validItem;
	}
		
	/**
	 * The new-format right is added when no format_name is given and no mode is known, or when the
	 * mode is "N". For example, a first request with no format_name needs it, while a request to
	 * edit a named format needs only the admin right.
	 */
	public RequestTypeDTO getAction(ActionMapping mapping,ActionForm form, HttpServletRequest request, HttpServletResponse response){
		String formatName=request.getParameter("format_name");
		List<String> actionList=new ArrayList<String>();
		actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
		
		HcmAdminDataFormatAddForm formatForm = (HcmAdminDataFormatAddForm) form;
		// initialize clears the mode a session form kept, as executeSpecific does
		String formatMode = request.getParameter("initialize") == null ? formatForm.getFormatMode() : null;
		if ((formatName == null && formatMode == null) || "N".equals(formatMode)){
			actionList.add(HCMObjectSecurityKey.AdminDataConstants.HCM_ADMIN_DATA_NEW_FORMAT.toString());
		}
		return  new RequestTypeDTO(actionList);
	}

}
