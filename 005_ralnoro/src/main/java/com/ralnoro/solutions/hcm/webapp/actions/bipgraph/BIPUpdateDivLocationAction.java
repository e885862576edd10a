/*
 * Records where the user dragged the graph panel or the table panel. dragType selects the panel,
 * and that panel's left and top pixel values are copied into request attributes and session
 * attributes. A position missing from the request falls back to the last value held in the
 * session, so the session always keeps the most recent known position. No forward is returned.
 */
package com.ralnoro.solutions.hcm.webapp.actions.bipgraph;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class BIPUpdateDivLocationAction extends HCMBaseAction {
    private static final LoggerInterface logger = HcmCoreUtil.getLogger(BIPUpdateDivLocationAction.class);

    @Override
    public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse res) throws Exception {
        final HttpSession session = request.getSession();
        // dragType must be present. Only "graph" or "table", compared case-insensitively after
        // trimming, has any effect; other values leave the request and session untouched.
        String dragType=request.getParameter("dragType");
        
        if(dragType.trim().equalsIgnoreCase("graph")){
            String graph_leftposition = request.getParameter("graph_divleft_px");
            String graph_topposition = request.getParameter("graph_divtop_px");
            
            // Example: a request with only graph_divleft_px=120 updates left to 120 and keeps the
            // previous top taken from the session.
            if(graph_leftposition == null){
                graph_leftposition = (String)session.getAttribute("bip_graph_div_leftposition_session");
            }
            if(graph_topposition == null){
                graph_topposition = (String)session.getAttribute("bip_graph_div_topposition_session");
            }
            request.setAttribute("bip_graph_div_topposition", graph_topposition);
            request.setAttribute("bip_graph_div_leftposition", graph_leftposition);
            // The values are written back even when they came from the session, and stored as the
            // raw strings the client sent, with no parsing.
            session.setAttribute("bip_graph_div_topposition_session", graph_topposition);
            session.setAttribute("bip_graph_div_leftposition_session", graph_leftposition);
            if(logger.isDebugEnabled()){
                logger.debug("graph_leftposition="+graph_leftposition+"bip_graph_div_topposition="+graph_topposition);
            }
        }
        // This is a separate check rather than an else branch; the two cases cannot both match
        // because the same trimmed value is compared.
        if(dragType.trim().equalsIgnoreCase("table")){
            String table_leftposition = request.getParameter("table_divleft_px");
            String table_topposition = request.getParameter("table_divtop_px");
            
            if(table_leftposition == null){
                table_leftposition = (String)session.getAttribute("bip_table_div_leftposition_session");
            }
            if(table_topposition == null){
                table_topposition = (String)session.getAttribute("bip_table_div_topposition_session");
            }
            request.setAttribute("bip_table_div_topposition", table_topposition);
            request.setAttribute("bip_table_div_leftposition", table_leftposition);
            session.setAttribute("bip_table_div_topposition_session",table_topposition);
            session.setAttribute("bip_table_div_leftposition_session", table_leftposition);
            if(logger.isDebugEnabled()){
                logger.debug("bip_table_div_topposition="+table_topposition+" bip_table_div_leftposition="+table_leftposition);
            }
        }
        
        
        
        // Returning null means no forward; the response body is left as written, which here is
        // nothing.
        return null;
    }

    @Override
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) {
        List<String> actionList = new ArrayList<String>();
        actionList.add(HCMObjectSecurityKey.GeneralSearchConstants.GENERAL_SEARCH_SEARCH.toString());
        return new RequestTypeDTO(actionList);
    }
    

}
