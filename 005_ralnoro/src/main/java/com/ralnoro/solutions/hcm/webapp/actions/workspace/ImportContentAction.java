/*
 * Prepares the dialog for importing content into the workspace. It may clear the import form,
 * builds a folder tree from the injected virtual file system and forwards to the dialog view. The
 * session context from the services facade supplies the user context that shapes the folder tree.
 * The finished tree reaches the page through the session attribute import_tree_model.
 */
package com.ralnoro.solutions.hcm.webapp.actions.workspace;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.actions.workspace.forms.ImportContentForm;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMTreeModelUtility;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.NavigationUtility;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.content.client.VirtualFileSystemInterface;
import com.ralnoro.svcs.content.client.adapters.TreeModelAdapter;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.tree.TreeModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This action class is used to Import content into the HCM content Workspace.
 * 
 */
public class ImportContentAction extends HCMBaseAction {

	/**
	 * Supplies the per-request session context; it is set through setServicesDelegate and
	 * dereferenced on every request.
	 */
	private WebappServicesFacadeInterface ServicesDelegate = null;
	private VirtualFileSystemInterface vfsi = null;

	public void setServicesDelegate(
			WebappServicesFacadeInterface servicesDelegate) {
		ServicesDelegate = servicesDelegate;
	}

	public void setVirtualFileDelegate(
			VirtualFileSystemInterface virtualFileSystem) {
		vfsi = virtualFileSystem;
	}

	/**
	 * 
	 * Display the import dialog to select the file to upload.
	 * 
	 * @return ActionForward
	 * @throws Exception
	 */
	@Override
	public ActionForward executeSpecific(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		SessionContextInterface sci = ServicesDelegate
				.getSessionContext(request);
		HttpSession session = request.getSession();
		ImportContentForm importForm = (ImportContentForm) form;
		String error = request.getParameter("error");
		// Fields are cleared only when an error parameter is present with a value other than
		// "true"; with error=true, or with no parameter at all, the submitted values stay in the
		// form.
		if ((error != null) && (!error.equals("true"))) {
			importForm.setDescription("");
			importForm.setFolderSbip("");
			importForm.setFormFile(null);
			importForm.setImportName("");
		}

		//
		// Load the virtual file system into a tree model through
		// the adapter and keep the HCM folder view in the session.
		//
		TreeModelAdapter tma = new TreeModelAdapter();
		tma.setFileSystem(vfsi);
		// The raw tree from the adapter is reshaped for the current user before it is stored, and
		// it replaces any tree kept there by an earlier request.
		TreeModel model=HCMTreeModelUtility.formatHCMFolderSelector
	    (tma.getTreeModel(),sci.getUserContext());
		session.setAttribute("import_tree_model",model);

		VisualsHelper.setPageTitle(RB.getString("hcm.workspace.import.title.txt",
				HcmWebUtil.getHCMLocale(request)),request);		
		
		NavigationUtility.clearBackToLink(request);
		
		return StrutsHelper.forwardDialog(mapping, request);

	}

	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {

		return new RequestTypeDTO("ALLOW_UNSECURED_OLS_ACTION_ID");
	}

}
