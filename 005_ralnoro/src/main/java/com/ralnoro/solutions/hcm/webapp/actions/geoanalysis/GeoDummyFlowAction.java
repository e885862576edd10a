/*
 * Bridges a request into the geographic analysis views. It reads the analysis container from the
 * session and sets a back link that reopens the map view for the container's guid, or a null link
 * when there is none. It then copies four geo values into request attributes, taking each from the
 * request parameter or else from a request attribute, and forwards to geoDisplay or geoBack. The
 * session must already hold the container under "geomappanel", because its guid is read before
 * anything else.
 */
package com.ralnoro.solutions.hcm.webapp.actions.geoanalysis;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.geoanalysis.models.GeographicAnalysisContainer;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.NavigationUtility;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Pass-through action that sets the back link, copies the geo request values
 * into request attributes and forwards to the geo display or back view.
 *
 */

public class GeoDummyFlowAction extends HCMBaseAction {

	private static final LoggerInterface logger = HcmCoreUtil.getLogger(GeoDummyFlowAction.class.getName());

	
	public GeoDummyFlowAction() {
		super();
	}

	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse res)
			throws HCMCoreException {
		HttpSession session = request.getSession();
		

		GeographicAnalysisContainer geoContainer = (GeographicAnalysisContainer) session.getAttribute("geomappanel");
		
		logger.debug("In flow from back link "+request.getParameter("fromBack"));
		
		// With a guid, the back link query reopens the map view with refresh and PROCEED. For
		// example, guid "abc" gives
		// "?docid=abc&refresh=true&geoviewType=geomapview&geo_command=PROCEED&".
		if(geoContainer.getGuid() != null){
			
			NavigationUtility.setBackLink(request, "?docid="+geoContainer.getGuid()+"&refresh=true&geoviewType=geomapview&geo_command=PROCEED&", false);
		
		}else{
			
			NavigationUtility.setBackLink(request, null, false);
		}
		

		// Each value uses the request parameter first and the request attribute second. An action
		// that forwarded here with attributes set is therefore handled like a direct request, and
		// a value missing from both stays null.
		String command = request.getParameter("geo_command") != null ?
		request.getParameter("geo_command") : (String) request.getAttribute("geo_command");
		String fromAction = request.getParameter("_from") != null ?
		request.getParameter("_from") : (String) request.getAttribute("_from");
		String drillType = request.getParameter("drillType") != null ?
		request.getParameter("drillType") : (String) request.getAttribute("drillType");
				
		String geoviewType = request.getParameter("geoviewType") != null ?
				request.getParameter("geoviewType") : (String) request.getAttribute("geoviewType");
			
			// Writing the values back as attributes gives the target view one place to read all
			// four, whatever their source.
			request.setAttribute("drillType", drillType);
			request.setAttribute("_from", fromAction);

			request.setAttribute("geo_command", command);
			
			request.setAttribute("geoviewType", geoviewType);

			// geoDisplay is chosen only when there is no fromBack parameter and geoviewType isn't
			// "geomapview". For example, geoviewType "geomapview", or any fromBack value at all,
			// leads to geoBack.
			if(request.getParameter("fromBack") == null && !"geomapview".equals(geoviewType)){
				
				return StrutsHelper.forward(mapping, "geoDisplay");
				
			}else{
				
				return StrutsHelper.forward(mapping, "geoBack");
			}
			
	
	}

	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {

		return new RequestTypeDTO("ALLOW_UNSECURED_OLS_ACTION_ID");
	}

}
