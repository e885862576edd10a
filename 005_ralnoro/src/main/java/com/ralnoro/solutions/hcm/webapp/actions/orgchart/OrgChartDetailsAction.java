package com.ralnoro.solutions.hcm.webapp.actions.orgchart;

import com.ralnoro.framework.audit.Logger;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.servlet.ServicesDelegate;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.servlet.tbeans.models.TreeTableNode;
import com.ralnoro.solutions.hcm.core.orgchart.brokers.OrgChartBroker;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgModel;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgProperty;
import com.ralnoro.solutions.hcm.core.profile.brokers.ProfileDocumentMetadataBroker;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.solutions.hcm.webapp.util.TableViewPropertiesBean;
import com.ralnoro.solutions.services.util.SASServicesException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.tree.TreeNode;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p>
 * Handles the Hierarchical View of an Org Unit Table.
 * </p>
 *
 *
 */

public final class OrgChartDetailsAction extends HCMBaseAction {
    // The logger
    private final static Logger logger = Logger.getLogger(OrgChartDetailsAction.class);

    /**
     * The i18n resource bundle key to be used by this class.
     */
    private final String RB_KEY = "OrgChart.";

    /**
     * Process the specified HTTP request, and create the corresponding HTTP
     * response (or forward to another web component that will create it).
     * Return an <code>ActionForward</code> instance describing where and how
     * control should be forwarded, or <code>null</code> if the response has
     * already been completed.
     *
     * @param mapping
     *            The ActionMapping used to select this instance
     * @param form
     *            The ActionForm bean for this request (if any)
     * @param request
     *            The HTTP request we are processing
     * @param response
     *            The HTTP response we are creating
     *
     * @exception ServletException
     *                if a servlet exception occurs
     * @exception ServiceException
     *                if an error occurs processing SAS Services
     * @exception RemoteException
     *                if a remote error occurs
     * @exception SASServicesException
     *                Any Services error
     * @exception Exception
     *                if the application business logic throws an exception
     */
    public ActionForward executeSpecific(ActionMapping mapping,
            ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws ServletException,
            RemoteException, ServiceException, SASServicesException, Exception {
        // Builds the table view settings for the selected org node and its subtree, then forwards
        // to the table page.
        try {
            if (logger.isDebugEnabled()) {
                logger.debug("IN");
            }

            // The session
            HttpSession session = null;
            // The session context
            SessionContextInterface sc = null;

            session = request.getSession();
            sc = ServicesDelegate.getSessionContext(request);
            sc.getUserContext();
            // The table view properties bean
            TableViewPropertiesBean bean = new TableViewPropertiesBean();

            String selectNodeId  = request.getParameter("selectNodeId");
            // Get the modified OrgModel and OrgProperty objects.
            OrgModel oModel = (OrgModel) session.getAttribute("com.ralnoro.solutions.hcm.webapp.org.orgmodel");
            // Both session objects are used without null checks; the org chart must already be
            // loaded in the session.
            OrgProperty oProperty = (OrgProperty) session.getAttribute("com.ralnoro.solutions.hcm.webapp.org.orgproperty");
            ServicesDelegate.getUserLocale(request);
            // The tree model
            TreeTableNode rootNode = (TreeTableNode) session.getAttribute("com.ralnoro.solutions.hcm.webapp.org.ttabletagsmodel");
            bean.setTitleKey("OrgChart.title.txt");
            bean.setAddOnTitle(oProperty.getOrgName());
            bean.setPrimaryMenu(null);
            bean.setSecondaryMenu("SecondaryMenuOrgDetail");
            // The profile document id: the default employee profile
            bean.setProfileDocId(ProfileDocumentMetadataBroker.getDefaultProfile());
            // Set the where clause
            bean.setWhereClause(whereInClause(oModel, oProperty, selectNodeId));
            bean.setCommonSubHeading(commonSubHeading(oModel,oProperty,selectNodeId));
            bean.setPortalBackAction(OrgChartBroker.getUrlWithHostName(
                    "Solutions Common") + "/Director.do?_directive=Document Manager");
            bean.setBackAction("TableView.do");
            bean.setParentAction("orgchartdetails");
            // Set the table view properties bean to a session attribute
            session.setAttribute("tableProperties", bean);

            // Set the view type based on the parameter
            if (request.getParameter("view") != null) {
                session.setAttribute("com.ralnoro.solutions.hcm.webapp.org.viewtype", request.getParameter("view"));
            }

        } catch (Exception ex) {
            logger.error(ex, ex);
            throw ex;
        }
        return StrutsHelper.forward(mapping, "table");
    }

    /**
     * Returns one entry per node on the path from the root to the selected node. Every ancestor
     * becomes a Browse link carrying the chart guid, metadata id and that node's name; the last
     * entry, the selected node, is plain text. A path root, Sales, Team A gives two links and the
     * text "Team A".
     */
    private String[] commonSubHeading(OrgModel oModel,
            OrgProperty oProperty, String selectedNode) {

        String[] str=null;
        HashMap hashkey = new HashMap();
                com.ralnoro.servlet.tbeans.models.TreeNode chtTreeNode = null;
        chtTreeNode = HcmWebUtil.searchNode(oModel,(com.ralnoro.servlet.tbeans.models.TreeNode)oModel.getRoot(), selectedNode);
        TreeNode[] tChild=chtTreeNode.getPath();
        TreeNode tempNode=null;
        if(tChild!=null)
        {
        	 str=new String[tChild.length];

        for(int i=0;i<tChild.length;i++)
        {
        	tempNode=tChild[i];
        	if(i==tChild.length-1)
        	{
        	str[i]=((com.ralnoro.servlet.tbeans.models.TreeNode)tempNode).getText();
        	}
        	else
        	{
        		 // The map is reused for each ancestor, so it is cleared first to keep earlier
        		 // values out of the link.
        		 hashkey.clear();
        	        // Null ids are passed as empty strings so the link parameters are always
        	        // present.
        	        hashkey.put("guid", oProperty.getOrgGUId() == null ? "" :
                oProperty.getOrgGUId());
        	        hashkey.put("metadataid", oProperty.getOrgGUId() == null ? "" :
                oProperty.getOrgGUId());
        	        hashkey.put("selectNodeId",((com.ralnoro.servlet.tbeans.models.TreeNode)tempNode).getName() );

        	        ArrayList arrexclud = new ArrayList();

        	        StringBuffer sburi = new StringBuffer();
        	        sburi.append("<a href=\"").append("Browse.do?").append(
        	                FrameworkHelper.appendParms(hashkey, arrexclud)).append("\"");
        	        sburi.append(">");
        	        sburi.append(((com.ralnoro.servlet.tbeans.models.TreeNode)tempNode).getText());
        	        sburi.append("</a>");
        	   str[i]=new String(sburi);
        	}

        }
        }

        return str;
    }
    /**
     * Builds the where clause that selects the given node and all nodes
     * below it, combined with the grouping selections.
     *
     * @param selectedNode
     *            the name of the selected node.
     */
    private String whereInClause(OrgModel oModel,
            OrgProperty oProperty, String selectedNode) {

        // Grouping selections are joined with AND, skipping null entries; the i > 0 test plus the
        // empty check keeps a leading AND out when earlier entries were null.
        StringBuffer sb = new StringBuffer("");
        com.ralnoro.servlet.tbeans.models.TreeNode chtTreeNode = null;
        chtTreeNode = HcmWebUtil.searchNode(oModel,(com.ralnoro.servlet.tbeans.models.TreeNode)oModel.getRoot(), selectedNode);
        TreeNode[] tChild=chtTreeNode.getPath();
        for(int i=0;i<tChild.length;i++)
        {
        }
        String[] filter = oProperty.getGroupingSelections();
        if (filter != null) {

            for (int i = 0; i < filter.length; i++) {
                if (filter[i] != null) {
                    if (i > 0 && !"".equals(sb.toString())) {
                        sb.append(" AND ");
                    }

                    sb.append(filter[i]);
                }
            }
        }

        // Breadth-first order starts with the selected node itself, so the IN list holds the
        // department of that node followed by those below it, for example 'A','B','C'. The org
        // model names a department D##<code> and an employee E##<id>; the codes are the values of
        // the hierarchy column, quoted.
        Enumeration em = chtTreeNode.breadthFirstEnumeration();
        TreeNode temp=null;
        StringBuffer sb2=new StringBuffer("");

       for(int y=0;em.hasMoreElements();y++){
        	temp=(TreeNode)em.nextElement();
        	String name = ((com.ralnoro.servlet.tbeans.models.TreeNode)temp).getName();
        	if(!name.startsWith("D##"))
        		continue;
        	if(sb2.length()!=0)
        		sb2.append(",");

    		sb2.append("'").append(name.substring(3).replace("'", "''")).append("'");
    		}

        // AND is added only when both the grouping filter and the node list are non-empty.
        if (!"".equals(sb.toString()) && !"".equals(sb2.toString())) {

            sb.append(" AND ");
        }
        if (!"".equals(sb2.toString())) {

            sb.append(oProperty.getHierarchyColumn());
            sb.append(" IN ");
            sb.append(" ( ");
            sb.append(sb2);
            sb.append(" ) ");
        }
        return sb.toString();
    }

    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
        return new RequestTypeDTO(HCMObjectSecurityKey.OrgChartConstants.ORG_CHART_ANALYSIS_VIEW.toString());
    }
}
