/*
 * Answers a geo map export request by rebuilding the full result table for the ids an earlier
 * search left in the session, then writing it to the HTTP response as an Excel file.
 * executeSpecific reads the int id array and the SearchModel from session attributes and gets a
 * session context from the services delegate. It asks SearchBroker for the full table model and
 * hands it, with its column attribute models, to HCMExportUtil. setServicesDelegate must run
 * before executeSpecific. getAction names the MAP_EXPORT security key for this request.
 */
package com.ralnoro.solutions.hcm.webapp.actions.geoanalysis;

import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.search.broker.SearchBroker;
import com.ralnoro.solutions.hcm.core.search.models.HcmDefaultTableModel;
import com.ralnoro.solutions.hcm.core.search.models.SearchModel;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMExportUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;
import com.ralnoro.util.UncheckedException;

import java.rmi.RemoteException;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.table.DefaultTableModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Controller class for the Geo Map Export Request. 
 */

public class GeoAnalyisExportAction extends HCMBaseAction {

	private static final LoggerInterface logger = HcmCoreUtil.getLogger(GeoAnalyisExportAction.class.getName());
	/**
	 * Dereferenced in executeSpecific without a null check, so it must be injected first.
	 */
	private WebappServicesFacadeInterface servicesDelegate;

	public void setServicesDelegate(WebappServicesFacadeInterface s) {
		this.servicesDelegate = s;

	}

	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws RemoteException, HCMCoreException, SASServicesException {
		HttpSession session = request.getSession();
		Locale locale = HcmWebUtil.getHCMLocale(request);
		if (session != null) {

			// id_list may be null; that case is guarded only for the debug log and is passed on to
			// getFullModel as is.
			int[] id_list = (int[]) session.getAttribute("searchResultArray");
			if (logger.isDebugEnabled() && id_list != null) {
				logger.debug(" Search id_list length" + id_list.length);
			}
			SearchModel metadataModel = (SearchModel) session.getAttribute("geoSearchModel");
			SessionContextInterface sci = servicesDelegate.getSessionContext(request);
			DefaultTableModel tableModel = SearchBroker.getFullModel(metadataModel, id_list, sci);
			AttributeModel[] columnNames = null;
			if (tableModel != null) {
				// The cast assumes getFullModel returns an HcmDefaultTableModel; any other
				// DefaultTableModel would raise ClassCastException.
				columnNames = ((HcmDefaultTableModel) tableModel).getColumnAttrModel();
			}

			if (tableModel != null) {
				// The export writes the spreadsheet directly into the response, using the request
				// locale.
				HCMExportUtil exportUtil = new HCMExportUtil(response, locale);
				try {
					exportUtil.exportTableToExcel(tableModel, columnNames);
				} catch (UncheckedException e) 
				{
					// An UncheckedException from the export is logged and not rethrown, so the
					// request still ends without an error.
					logger.info("Intentionally Hiding exception. Please refer defect S0563544");
					logger.error(e.getStackTrace());
				}
			}

		}

		// A null ActionForward tells Struts the response is already complete, so no page is
		// forwarded to after the spreadsheet.
		return null; 
	}

	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		// Identifies this request by the MAP_EXPORT geo constant in string form.
		return new RequestTypeDTO(HCMObjectSecurityKey.GeoConstants.MAP_EXPORT.toString());
	}
}
