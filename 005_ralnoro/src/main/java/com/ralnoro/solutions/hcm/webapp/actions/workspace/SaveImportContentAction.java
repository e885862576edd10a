/*
 * Handles an import upload form. A cancel command leaves at once. Otherwise the chosen file, the
 * name and the target folder are checked, the file is stored in DAV under a new GUID-based name,
 * and a metadata entry describing it is then written. Each failed check adds a localized error to
 * the request messages and forwards to "error"; success adds an info message and forwards to
 * "success". The DAV and information services sit in static fields filled by the IoC setters, so
 * they have to be injected before a request is handled, and the metadata is written only after the
 * upload reports success.
 */
package com.ralnoro.solutions.hcm.webapp.actions.workspace;

import com.ralnoro.entities.GUID;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.actions.workspace.forms.ImportContentForm;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMContentUtility;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.dav.client.ContentDTO;
import com.ralnoro.svcs.dav.client.DAVContentServiceInterface;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;

/**
 * Saves import content on the Workspace
 */
public class SaveImportContentAction extends HCMBaseAction {
	/**
	 * Reference to the <code>WebappServicesFacadeInterface</code> implementation.
	 * Provided by IOC.
	 */
	private WebappServicesFacadeInterface ServicesDelegate;

	/**
	 * Reference to the <code>DAVContentServiceInterface</code> used to upload new
	 * content to the file system. Provided by IOC.
	 */
	private static DAVContentServiceInterface davService;

	/**
	 * Reference to the <code>InformationServiceInterface</code> used to access the
	 * metadata as a user. Provided by IOC.
	 */
	private static InformationServiceInterface infoService;

	/**
	 * Called by the IoC container; the delegate supplies the session context that is later passed
	 * to writeHCMPublicType.
	 */
	public void setServicesDelegate(WebappServicesFacadeInterface s) {
		this.ServicesDelegate = s;
	}

	/**
	 * Method to initialize the <code>davService</code> variable. This method is
	 * executed by the IOC framework.
	 * 
	 * @param ds DAVContentServiceInterface - The service implementation to allow
	 *           access to DAV.
	 */
	public void setDavContentService(DAVContentServiceInterface ds) {
		// The field is static, so this assignment replaces the DAV service for every instance of
		// the action, not only this one.
		davService = ds;
	}

	/**
	 * Like the DAV setter, this writes a static field shared by all instances; the service is used
	 * only in the metadata step after the upload.
	 */
	public void setInformationService(InformationServiceInterface i) {
		infoService = i;
	}

	/**
	 * @see com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction#executeSpecific
	 *      (org.apache.struts.action.ActionMapping,
	 *      org.apache.struts.action.ActionForm,
	 *      javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response)
			throws HCMCoreException, SASServicesException, FileNotFoundException, IOException {

		ImportContentForm importForm = (ImportContentForm) form;

		// The cancel check comes before any validation, so a cancelled form with no file or name
		// still reaches "success" with no error messages.
		String command = importForm.getCommand();
		if (command != null && command.equals("cancel"))
			return mapping.findForward("success");

		Messages messages = VisualsHelper.getMessages(request);

		FormFile importFile = importForm.getFormFile();
		String metaName = importForm.getImportName();

		String metaDesc = importForm.getDescription();

		String metaLoc = importForm.getFolderSbip();

		// The checks run in the order file, name, folder and stop at the first failure, so each
		// request gets at most one of these errors. A file whose name is empty counts as no file.
		if (importFile == null || importFile.getFileName().length() < 1) {
			messages.addError(RB.get("hcm.workspace.import.error.select.file.txt", HcmWebUtil.getHCMLocale(request)));
			return mapping.findForward("error");
		}
		if (metaName == null || metaName.length() < 1) {
			messages.addError(RB.get("hcm.workspace.import.error.enter.name.txt", HcmWebUtil.getHCMLocale(request)));
			return mapping.findForward("error");
		}
		if (metaLoc == null || metaLoc.length() < 1) {
			messages.addError(RB.get("hcm.workspace.import.error.select.folder.txt", HcmWebUtil.getHCMLocale(request)));
			return mapping.findForward("error");
		}

		SessionContextInterface sci = this.ServicesDelegate.getSessionContext(request);

		// The original file name is dropped except for its extension, so "report.pdf" is stored as
		// the new GUID followed by ".pdf". Two uploads with the same name therefore get different
		// stored names. The display name comes from the form's import name instead.
		String guid = GUID.newGUID();
		String fileName = importFile.getFileName();
		String contentType = importFile.getContentType();
		// The extension keeps its leading dot, e.g. "report.pdf" gives ".pdf". A file name with no
		// dot is sent back to the user with an error;
		// "a.tar.gz" yields only ".gz".
		if (fileName.lastIndexOf(".") < 0) {
			messages.addError(RB.get("hcm.workspace.import.error.select.file.txt", HcmWebUtil.getHCMLocale(request)));
			return mapping.findForward("error");
		}
		String fileExtension = fileName.substring(fileName.lastIndexOf("."));
		String newFileName = guid + fileExtension;

		// The same newFileName goes into both this utility and the DTO below, so the metadata
		// entry and the DAV file carry one shared name.
		HCMContentUtility hcu = new HCMContentUtility();
		hcu.setDescription(metaDesc);
		hcu.setFileName(newFileName);
		hcu.setFolderSbip(metaLoc);
		hcu.setName(metaName);
		// The public type is derived from the extension alone, not from the browser-supplied
		// content type; for example ".PDF" gives "HCMPDFDocument".
		hcu.setPublicType(determinePublicType(fileExtension));

		InputStream io = importFile.getInputStream();

		ContentDTO dto = new ContentDTO();
		dto.setContentsAsInputStream(io);
		// Every import is written to the one fixed DAV_IMPORT_LOCATION path; the folder the user
		// picked reaches only the metadata, through setFolderSbip.
		dto.setPath(HCMContentUtility.DAV_IMPORT_LOCATION);
		dto.setFileName(newFileName);
		dto.setDocType(contentType);

		// On a false result this action adds no message of its own and skips the metadata step
		// entirely.
		boolean uploadSuccess = hcu.uploadImportToDav(davService, dto, request);

		if (!uploadSuccess)
			return mapping.findForward("error");

		// Runs only after a successful upload, using the session context fetched earlier; a false
		// result forwards to "error" without adding a message here.
		boolean success = hcu.writeHCMPublicType(sci, infoService, request);

		if (!success)
			return mapping.findForward("error");

		messages.addInfo(RB.get("hcm.workspace.import.success.txt", HcmWebUtil.getHCMLocale(request)));

		return mapping.findForward("success");
	}

	/**
	 * Maps an extension, including its leading dot, to a public type name without regard to case.
	 * Only exact matches count: ".rtf" gives "HCMWordDocument", but ".docx" or ".xlsx" fall
	 * through to "HCMGenericDocument". Null or empty input returns null, although executeSpecific
	 * always passes at least ".", as for "report.", which gives the generic type.
	 */
	private String determinePublicType(String fileExtension) {

		if (fileExtension == null || fileExtension.equals(""))
			return null;

		if (fileExtension.equalsIgnoreCase(".doc") || fileExtension.equalsIgnoreCase(".rtf"))
			return "HCMWordDocument";

		if (fileExtension.equalsIgnoreCase(".pdf"))
			return "HCMPDFDocument";

		if (fileExtension.equalsIgnoreCase(".xls"))
			return "HCMExcelDocument";

		if (fileExtension.equalsIgnoreCase(".ppt"))
			return "HCMPPDocument";

		return "HCMGenericDocument";
	}

	/**
	 * @see com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction#getAction(org.
	 *      apache.struts.action.ActionMapping,
	 *      org.apache.struts.action.ActionForm,
	 *      javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		// No security check for this action
		return new RequestTypeDTO("ALLOW_UNSECURED_OLS_ACTION_ID"); //$NON-NLS-1$
	}
}
