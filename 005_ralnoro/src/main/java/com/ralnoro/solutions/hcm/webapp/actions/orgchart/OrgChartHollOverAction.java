/*
 * Answers an ajax request with the hover-over data for one org chart node, written straight into
 * the response body. It takes the security DTO and org property from the session and the node id
 * from the "hollOverNode" parameter. It passes them, with the request's locale, to
 * OrgChartBroker.getNodeData and prints the returned string. No forward follows, and the request
 * type reuses the analysis view key.
 */
package com.ralnoro.solutions.hcm.webapp.actions.orgchart;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.orgchart.brokers.OrgChartBroker;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgProperty;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This is an ajax called method for getting the hover over view for a particular node         
 */
public class OrgChartHollOverAction extends HCMBaseAction {
	
	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form,
		        HttpServletRequest request, HttpServletResponse response)
		        throws HCMCoreException, IOException {
		
		// The writer is taken before any lookup, so the broker's result can be printed without
		// further setup.
		PrintWriter responseWriter = response.getWriter();
		HttpSession session = request.getSession();
		// Both session attributes are cast directly, so a missing one arrives at the broker as
		// null.
		SecurityDTO securityDTO = (SecurityDTO)  session.getAttribute("HCMSecurityDTO");
		String hollOverNode = request.getParameter("hollOverNode");
		OrgProperty orgProperty = (OrgProperty)session.getAttribute("com.ralnoro.solutions.hcm.webapp.org.orgproperty");		
		String hollOverData = OrgChartBroker.getNodeData(securityDTO, hollOverNode, orgProperty, HcmWebUtil.getHCMLocale(request));
		// PrintWriter.print writes the text "null" if the broker returns null.
		responseWriter.print(hollOverData);
		// Returning null tells Struts the response is already written, so no view is forwarded to.
		return null;
	}

	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		// Hover requests are checked against the analysis view's security key instead of one of
		// their own.
		return new RequestTypeDTO(HCMObjectSecurityKey.OrgChartConstants.ORG_CHART_ANALYSIS_VIEW.toString());
	}

}
