/*
 * Shows the HCM configuration as a tree of primary groups and property groups, beside a table of
 * the properties in the selected group. executeSpecific resolves the selected node from the
 * request, then the session, then the default Version, and stores it back in both. For a
 * primary-group click it only names the group and points the right pane at the groupnode forward.
 * Otherwise it finds the property group's properties, keeps them and a map of editable IDs in the
 * session, and builds a localized table model. Every display label goes through
 * getPropertyWithFallback, which returns the raw configuration name or description when no
 * resource exists.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin;

import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.servlet.tbeans.html.TreeView;
import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminSecurityBroker;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.PropertyBean;
import com.ralnoro.solutions.hcm.core.util.dto.HCMConfigPrimaryGroupDTO;
import com.ralnoro.solutions.hcm.core.util.dto.HCMConfigPropertyGroupDTO;
import com.ralnoro.solutions.hcm.core.util.dto.HCMConfigSectionDTO;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.NavigationUtility;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * The AdminConfigAction class is used for showing the HCM configuration
 * properties from HCMConfig
 * 
 */
public class AdminConfigAction extends HCMBaseAction 
{
	public static final String RIGHT_CONTENT = "rightContent";
	public static final String SELECT_NODE_ID = "configNodeId";
	/**
	 * Resource keys are built as prefix, then group or property name, then postfix; for example,
	 * ConfigPropertyGroup.Version.Name for the Version property group.
	 */
	private static final String propertyPrefix = "ConfigProperty.";
	private static final String primaryGrpPrefix = "ConfigPrimaryGroup.";
	private static final String propertyGrpPrefix = "ConfigPropertyGroup.";
	private static final String grpNamePostfix = ".Name";
	private static final String grpDescPostfix = ".Desc";
	
	private static LoggerInterface logger = HcmCoreUtil.getLogger(AdminConfigAction.class.getName());
	
	/**
	 * getAction method returns the security key required for this action.
	 * @param request
	 * @return RequestTypeDTO
	 */
	@Override	
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		return new RequestTypeDTO(HCMObjectSecurityKey.AdminSecurityConstants.DEFAULT_ADMIN_SECURITY.toString());
	}

	/**
	 * executeSpecific method is used for calling on Action 
	 * type specific service.  
	 */
	@Override
    public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, 
    		HttpServletResponse response) throws HCMCoreException 
    { 
		List<PropertyBean> list = null ;
		Locale locale = HcmWebUtil.getHCMLocale(request);
		// A non-empty modulenode marks the selected node as a primary group rather than a property
		// group.
		String moduleNode = request.getParameter("modulenode");

        String configNodeId = request.getParameter("configNodeId");
        logger.debug("Selected Config Node : " + configNodeId);

        if (configNodeId == null) {
            logger.debug("Selected Config Node in request is null, hence reading it from session");
            configNodeId = (String) request.getSession().getAttribute("configNodeId");
        }

        if (configNodeId == null) {
            logger.debug("Selected Config Node is null, hence setting Version as default");
            configNodeId = "Version";
        }

        request.setAttribute("configNodeId", configNodeId);

        // Saved in the session so that a later request without configNodeId reopens the same node.
        request.getSession().setAttribute("configNodeId", configNodeId);

        List<HCMConfigSectionDTO> hcmConfiguration = ConfigurationUtility.loadConfiguration();

        if (moduleNode != null && !"".equals(moduleNode)) {
	        // Looked up under the primary group prefix, falling back to the node ID itself when no
	        // localized name exists.
	        String propertyGroupName = getPropertyWithFallback(primaryGrpPrefix + configNodeId + grpNamePostfix, configNodeId, locale);
	        request.setAttribute("property_grp_name", propertyGroupName);
        	ActionForward af = StrutsHelper.forward(mapping, "groupnode");
    		// Only the path of the groupnode forward is passed on, for the page to load into its
    		// right pane. No property list or table model is built on this path.
    		request.setAttribute(RIGHT_CONTENT,af.getPath());
        } else {
            String propertyGroupName = getPropertyWithFallback(propertyGrpPrefix+configNodeId+grpNamePostfix, configNodeId, locale);
            request.setAttribute("property_grp_name", propertyGroupName);

            HttpActionProvider ap = null;
			// One HttpActionProvider is created per session and reused on every later request of
			// that session.
			ap = (HttpActionProvider) request.getSession().getAttribute("apConfig");

			if (ap == null)
			{
				ap = new HttpActionProvider();
				request.getSession().setAttribute("apConfig", ap);
			}
			request.setAttribute("apConfig", ap);

	        // Null when no visible or hidden property group has this name; the request and session
	        // attributes below then hold null and the table has no rows.
	        list = getPropertiesList(configNodeId, hcmConfiguration);
	        if (list != null) {
	            logger.debug("Number of Properties : " + list.size());
	        }
	
	        request.setAttribute("PROPERTY_LIST", list);
	        request.getSession().setAttribute("PROPERTY_LIST", list);

	        // Replaced on every property-group request, so it always matches the property list
	        // just stored in the session.
	        request.getSession().setAttribute("EDITABLE_MAP", getEditableMap(list));
	
	        request.setAttribute("ConfigTableModel", getTableModel(list, locale));
        }

        // The tree is rebuilt from the configuration on every request, and the node for the
        // selected ID is expanded in it.
        TreeNode model = buildTreeNode(hcmConfiguration, locale);
        AdminSecurityBroker.expandNode(model, configNodeId);
        HcmWebUtil.handleAdminTreesForRefreshCache(request);
        
		TreeView treeView = (TreeView) request.getSession().getAttribute("configTreeView");
        TreeModel treeModel = null;
        // An existing tree view in the session supplies the model instead, so the newly built tree
        // becomes the session model only when no tree view is stored yet.
        if(treeView == null){
    		  treeModel = new DefaultTreeModel(model);
    		
    	  } else {
    		  treeModel = treeView.getModel();
       	  }
       	 
	        
        request.getSession().setAttribute("configTreeModel", treeModel);
        
        VisualsHelper.setTitleAddOn(RB.get("Admin.Configuration.ModuleName.txt", locale), request);
        HCMMenuHelper.setMenus("HCMAdminMenu", "SecondaryMenuConfig", request);
		HCMMenuHelper.setSelectedMenus("HCMAdminMenu", "config", request);
      	NavigationUtility.setBackLink(request, null, false);

        return StrutsHelper.forward(mapping, request);

    } // executeSpecific

	/**
	 * getPropertyWithFallback method is used to get the name or description of 
	 * a property from HCMConfig in preferred locale.  If a matching resource
	 * is not found for the specific key, the method returns the specified fallback
	 * value.
	 * 
	 * @param key
	 * @param alternateValue
	 * @param locale
	 * @return
	 */
	private static String getPropertyWithFallback(String key, String alternateValue, Locale locale) {
        // Starts as the fallback, so a missing resource returns it unchanged.
        String retVal = alternateValue;
	    try {
	        retVal = RB.getString(key, locale);
        } catch(MissingResourceException e) {
            // A missing key is an expected case and is logged only at debug level.
            logger.debug("Localized version of '" + e.getKey() + "' in HCMConfig not found", e);
        }
        return retVal;	    
	}
	
	/**
	 * getEditableMap method creates a map of IDs and values for all the editable 
	 * properties in the given list.
	 * 
	 * @param list
	 * @return
	 */
	private Map<String, Boolean> getEditableMap(List<PropertyBean> list) {
		Map<String, Boolean> map = new HashMap<String, Boolean>();

		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				PropertyBean bean = list.get(i);
				String id = bean.getId();
				boolean readOnly = bean.isReadOnly();
				// Only properties that are not read-only are added, so every stored value is false
				// and the keys carry the information. Duplicate IDs collapse into a single entry.
				if (!readOnly) {
					map.put(id, readOnly);
				}
			}
		}
		
		logger.debug("Number of Editable Properties : " + map.size());
		return map;
	}
	
	/**
	 * getPropertiesList method returns a list of properties corresponding to a group name.
	 * The group name corresponds to the group/property name in HCMConfig 
	 * 
	 * @param propertyGroupName
	 * @param hcmConfiguration
	 * @return
	 */
	private static List<PropertyBean> getPropertiesList(String propertyGroupName, List<HCMConfigSectionDTO> hcmConfiguration) {
		// Stays null when the configuration is null or when no primary group in any section holds
		// a property group with this name.
		List<PropertyBean> list = null;
		
		if (hcmConfiguration != null) {
		    boolean found = false;
		    for (HCMConfigSectionDTO configSectionDTO : hcmConfiguration) {
		        Map<String, HCMConfigPrimaryGroupDTO> primaryGroupsMap = configSectionDTO.getPrimaryGroupsMap();
		        logger.debug("Looking for Property Group '" + propertyGroupName + "' in Section '" + configSectionDTO.getName() + "'");
		        for (HCMConfigPrimaryGroupDTO primaryGroupDTO : primaryGroupsMap.values()) {
		            logger.debug("Looking for Property Group '" + propertyGroupName + "' in Primary Group '" + primaryGroupDTO.getName() + "'");
		            // The first match wins. Sections and primary groups are searched in list and
		            // map iteration order, so a name used in two groups resolves to whichever
		            // comes first.
		            HCMConfigPropertyGroupDTO propertyGroupDTO = primaryGroupDTO.getPropertyGroup(propertyGroupName);
		            if (propertyGroupDTO != null) {
                        logger.debug("Found Property Group '" + propertyGroupName + "' in Section '" + configSectionDTO.getName() 
                                                            + "' and Primary Group '" + primaryGroupDTO.getName() + "'");
                    
                        // Copied into a new list, so adding or removing entries on it leaves the
                        // group's map untouched.
                        list = new ArrayList<PropertyBean>(propertyGroupDTO.getPropertyMap().values());

                        found = true;
                        break;
		            }
		        }
		        // Leaves the section loop as well once the inner loop has found the group.
		        if (found) {
		            break;
		        }
		    }
		}
		return list;
	}
	
	/**
	 * getTableModel method returns a DefaultTableModel for the specified list of properties.
	 * 
	 * @param propertyList
	 * @param locale
	 * @return
	 */
	private static DefaultTableModel getTableModel(List<PropertyBean> propertyList, Locale locale) {
		DefaultTableModel model = null;

		// Three header columns: ID, name and value, each localized for the current locale.
		Vector<String> columns = new Vector<String>();
		columns.add(RB.getString("admin.config.property.id.txt", locale));
		columns.add(RB.getString("admin.config.property.name.txt", locale));
		columns.add(RB.getString("admin.config.property.value.txt", locale));

		Vector<String> row = null;
		Vector<Vector<String>> table = new Vector<Vector<String>>();
		
		if (propertyList != null) {
			for (int i = 0; i < propertyList.size(); i++) {
				PropertyBean bean = propertyList.get(i);
				// Properties marked hidden with Y are left out of the table but remain in the
				// property list and editable map built from the same list.
				if (!"Y".equals(bean.getIsHidden())) {
    				row = new Vector<String>();
    				row.add(bean.getId());
    
    				String propertyId =  bean.getId();
    				String propertyName = bean.getName();
                    // The key uses the property ID, while the fallback is the property's name. For
                    // example, ID Timeout with name Session Timeout looks up
                    // ConfigProperty.Timeout.Name and shows Session Timeout when that key is
                    // missing.
                    String localizedPropertyName = getPropertyWithFallback(propertyPrefix+propertyId+grpNamePostfix, propertyName, locale);
                    row.add(localizedPropertyName);
    
    				row.add(bean.getValue());
    				table.add(row);
				}
			}
		}
		// A null or empty list still yields a model with the three headers and zero rows.
		model = new DefaultTableModel(table, columns);
		logger.debug("Number of Rows in Table Model : " + model.getRowCount());
		return model;
	}
	
	/**
	 * buildTreeNode method generates the tree representation of the groups and property
	 * groups that are part of HCMConfig
	 * 
	 * @param hcmConfiguration
	 * @param locale
	 * @return
	 */
	private static TreeNode buildTreeNode(List<HCMConfigSectionDTO> hcmConfiguration, Locale locale) {
        // A root with empty label and description holds the primary groups as its children.
        TreeNode root = new TreeNode("","");
        if (hcmConfiguration != null) {
            for (HCMConfigSectionDTO configSectionDTO : hcmConfiguration) {
                
                // Anything marked hidden with Y is skipped, together with everything below it in
                // the tree.
                if ("Y".equals(configSectionDTO.getIsHidden())) {
                    continue;
                }
                
                Map<String, HCMConfigPrimaryGroupDTO> primaryGroupsMap = configSectionDTO.getPrimaryGroupsMap();
                for (HCMConfigPrimaryGroupDTO primaryGroupDTO : primaryGroupsMap.values()) {
                    if ("Y".equals(primaryGroupDTO.getIsHidden())) {
                        continue;
                    }
    
                    String primaryGroupName = primaryGroupDTO.getName();
                    String primaryGroupDesc = primaryGroupDTO.getDesc();

                    String localizedPrimaryGroupName = getPropertyWithFallback(primaryGrpPrefix+primaryGroupName+grpNamePostfix, primaryGroupName, locale);
                    String localizedPrimaryGroupDesc = getPropertyWithFallback(primaryGrpPrefix+primaryGroupName+grpDescPostfix, primaryGroupDesc, locale);
                    
                    TreeNode treeGroupNode = new TreeNode(localizedPrimaryGroupName, localizedPrimaryGroupDesc);
                    treeGroupNode.setDefaultImage("Folder.gif");
                    treeGroupNode.setExpanded(true);        
                    // Clicking a primary group calls the page's setGroupTreeNode with the
                    // unlocalized group name rather than the displayed label.
                    treeGroupNode.setURL("javascript:setGroupTreeNode(\"" + primaryGroupDTO.getName() + "\")");
                    treeGroupNode.setTitle(localizedPrimaryGroupDesc);

                    Map<String, HCMConfigPropertyGroupDTO> propertyGroupsMap = primaryGroupDTO.getPropertyGroupMap();
                    for (HCMConfigPropertyGroupDTO propertyGroupDTO : propertyGroupsMap.values()) {
                            // A primary group whose property groups are all hidden is still added,
                            // with no children.
                            if ("Y".equals(propertyGroupDTO.getIsHidden())) {
                                continue;
                            }
    
                                String propertyGroupName = propertyGroupDTO.getName();
                                String propertyGroupDesc = propertyGroupDTO.getDesc();

                                String localizedPropertyGroupName = getPropertyWithFallback(propertyGrpPrefix+propertyGroupName+grpNamePostfix, propertyGroupName, locale);
                                String localizedPropertyGroupDesc = getPropertyWithFallback(propertyGrpPrefix+propertyGroupName+grpDescPostfix, propertyGroupDesc, locale);
                                
                                TreeNode treeChildNode = new TreeNode(localizedPropertyGroupName, localizedPropertyGroupDesc);
                                treeChildNode.setDefaultImage("AddTable.gif");
                                // Property group nodes call setTreeNode with the raw group name,
                                // so the click passes that name rather than the localized label.
                                treeChildNode.setURL("javascript:setTreeNode(\"" + propertyGroupDTO.getName() + "\")");
                                treeChildNode.setTitle(localizedPropertyGroupDesc);
                                treeGroupNode.add(treeChildNode);
        
                    }
                    
                    root.add(treeGroupNode);
                }
            }
        }
        
		return root;
	}

}
