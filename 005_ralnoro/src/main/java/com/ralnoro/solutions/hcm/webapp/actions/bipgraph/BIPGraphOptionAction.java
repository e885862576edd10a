/*
 * Builds the option dialog for the graph type named by the graphType request parameter. Two
 * locale-dependent lookups, the statistics labels and the per-graph-type option node attributes,
 * are built once per session and then reused. They are passed with the graph type to a menu helper
 * chosen by graph type, which produces both the move-menu items and the option tree model. Both
 * results go into the session under "bipoptmoveItems" and "BIPTreeModel" for the dialog page to
 * read. The request is then forwarded to a dialog with the back link and home link turned off.
 */
package com.ralnoro.solutions.hcm.webapp.actions.bipgraph;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.servlet.tbeans.menus.model.MenuBarItem;
import com.ralnoro.solutions.hcm.core.bipgraph.dto.HCMBIPGraphOptionDTO;
import com.ralnoro.solutions.hcm.core.bipgraph.model.HCMBIPGraphVariableModel;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.geoanalysis.brokers.GeoAnalysisBroker;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.bipgraph.menuHelper.HCMBIPGraphOptionItemInterface;
import com.ralnoro.solutions.hcm.webapp.bipgraph.menuHelper.HCMBIPOptionMenuFactory;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMBIPGraphWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.NavigationUtility;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.tree.DefaultTreeModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class BIPGraphOptionAction extends HCMBaseAction {
    /**
     * the logger instance.
     */
    private static final LoggerInterface logger = HcmCoreUtil.getLogger(BIPGraphOptionAction.class);
    
    
    /**
     * {@inheritDoc}
     */
    @Override
    public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse res)
    throws HCMCoreException {
        
        final HttpSession session = request.getSession();
        
        // The same graphType value keys the node-attribute map and selects the menu helper below,
        // and it is echoed to the page as a request attribute.
        String graphType = request.getParameter("graphType");
        request.setAttribute("graphType", graphType);
        if(logger.isDebugEnabled()){
           logger.debug("graphType in BIPGraphOptionAction="+graphType);
        }
        Locale locale = HcmWebUtil.getHCMLocale(request);
        // The security DTO is read from the session as is and is used only by the tree-model
        // builder.
        SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");
        LinkedHashMap<String, String> bipComponentStatisticsList = null;
        
        // Once stored, this map is reused for the rest of the session, so its labels stay in the
        // locale of the first request that built it.
        bipComponentStatisticsList = (LinkedHashMap<String, String>)session.getAttribute("bipcomponentsatisticslist");
        
        
        // If the broker returns null, null is stored; setting a session attribute to null removes
        // it, so the next request tries to build the list again.
        if ((bipComponentStatisticsList == null)){
            String[] statisticsList = null;
            statisticsList = GeoAnalysisBroker.getAvailableStatistics();
            if (statisticsList != null) {
                bipComponentStatisticsList = new LinkedHashMap<String, String>(statisticsList.length);
                for (int index = 0; index < statisticsList.length; index++) {
                    // Keys are the upper-cased statistic names and values are localized labels;
                    // for example "mean" becomes key "MEAN" with label key
                    // "GeographicAnalysis.field.statistics.value.MEAN.txt". LinkedHashMap keeps
                    // the broker's order.
                    bipComponentStatisticsList.put(statisticsList[index].toUpperCase(), RB.getString("GeographicAnalysis.field.statistics.value."+statisticsList[index].toUpperCase()+".txt", locale));
                }
            }
            session.setAttribute("bipcomponentsatisticslist", bipComponentStatisticsList);
        }
        

        
        Map<String, String[]> bipGraphOptionNodeAttribuesMap = null;
        // Cached per session in the same way, keyed by graph type; each value is the attribute
        // array for that type.
        bipGraphOptionNodeAttribuesMap = (Map<String, String[]>)session.getAttribute("bipoptionnodeattribute");
        if(bipGraphOptionNodeAttribuesMap == null){
            bipGraphOptionNodeAttribuesMap = HCMBIPGraphWebUtil.getBIPGraphOptionMainNodeAttributes(locale);
            session.setAttribute("bipoptionnodeattribute", bipGraphOptionNodeAttribuesMap);
        }
        List <MenuBarItem> menuMoveItems = null;
        
        
        // The DTO gets the attribute array for this graph type only, which is null when the map
        // has no entry for it.
        HCMBIPGraphOptionDTO hcmBIPGraphOptionDTO 
        = new HCMBIPGraphOptionDTO(graphType, bipComponentStatisticsList, bipGraphOptionNodeAttribuesMap.get(graphType));
            
        // One helper instance serves both calls below, so the menu items and the tree are built
        // from the same DTO.
        HCMBIPGraphOptionItemInterface hcmBIPGraphOptionMenuItemInterface = HCMBIPOptionMenuFactory.getHCMBIPGraphOptionMenuItemInterface(graphType); 
        menuMoveItems = hcmBIPGraphOptionMenuItemInterface.getMenuItemModel(hcmBIPGraphOptionDTO, locale);
        
        // These items are overwritten on every request, so the session always holds the items for
        // the graph type opened last.
        session.setAttribute("bipoptmoveItems", menuMoveItems);
        
        
        HCMBIPGraphVariableModel hcmBIPGraphVariableModel = null;
        // The variable model is read from the session and passed through unchanged to the tree
        // builder, even when nothing is stored.
        hcmBIPGraphVariableModel = (HCMBIPGraphVariableModel) session.getAttribute("hcmbipgraphvariablemodel");
        
        DefaultTreeModel bipOptionTreeModel = null;
           bipOptionTreeModel = hcmBIPGraphOptionMenuItemInterface.getBIPGraphOptionTreeModel(hcmBIPGraphOptionDTO, hcmBIPGraphVariableModel, securityDTO, locale);
        session.setAttribute("BIPTreeModel", bipOptionTreeModel);
       
        // As we are forwarding to Dialog Window so clearing the back link for dialog window
        NavigationUtility.clearBackToLink(request);
        
        // As we are forwarding to dialog window so disabling the SAS logo link.
        NavigationUtility.disableSASLogoHomeLink(request);

        return StrutsHelper.forwardDialog(mapping, request);
    }

    /**
     * Requires the general-search permission key, the same one used by the panel-position action.
     */
    @Override
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) {
        List<String> actionList = new ArrayList<String>();
        actionList.add(HCMObjectSecurityKey.GeneralSearchConstants.GENERAL_SEARCH_SEARCH.toString());
        return new RequestTypeDTO(actionList);
    }
    
}
