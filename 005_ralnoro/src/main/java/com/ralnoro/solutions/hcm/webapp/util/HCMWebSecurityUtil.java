package com.ralnoro.solutions.hcm.webapp.util;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.servlet.tbeans.menus.model.PopupMenuItem;
import com.ralnoro.servlet.tbeans.models.JavaScriptNode;
import com.ralnoro.solutions.hcm.core.admin.beans.MenuWithActionIdBean;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminDataBroker;
import com.ralnoro.solutions.hcm.core.common.domain.DefaultProperty;
import com.ralnoro.solutions.hcm.core.common.domain.HierarchyDTO;
import com.ralnoro.solutions.hcm.core.common.operations.DefaultPropertiesOperation;
import com.ralnoro.solutions.hcm.core.common.operations.WrkGrpHierarchyOperation;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * Web helper methods for the security administration.
 */
public class HCMWebSecurityUtil {

    final private static LoggerInterface logger = HcmCoreUtil.getLogger(HCMWebSecurityUtil.class);

    private HCMWebSecurityUtil() {
    }

    /**
     * Returns the combo box model with all the security hierarchies from db.
     * 
     * @return
     * @throws HCMCoreException
     */
    public static ComboBoxModel getSecurityTemplateComboBoxModel() throws HCMCoreException {
        /**
         * Получим список всех иерархий.
         */
        List<HierarchyDTO> hierarchyList = AdminDataBroker.getHierarchiesList();

        DefaultComboBoxModel templateComboBoxModel = new DefaultComboBoxModel();

        // Creation of JavaScriptNode objects from HierarchyDTO instances.
        JavaScriptNode templateNode = null;

        logger.debug("Creating JavaScriptNode from hierarchyList");
        /**
         * Назначение полученных иерархий для коллекции templateComboBoxModel
         */
        for(HierarchyDTO hierarchyDTO : hierarchyList) {
            // A new node is created for each hierarchy because the model keeps the added object
            // itself; the hierarchy code serves as both the display text and the submitted value.
            templateNode = new JavaScriptNode();
            templateNode.setText(hierarchyDTO.getHierarchyCode());
            templateNode.setValue(hierarchyDTO.getHierarchyCode());
            templateComboBoxModel.addElement(templateNode);
        }

        return templateComboBoxModel;
    }

    /**
     * Get the security template table model
     * 
     * @param locale
     * @return
     * @throws HCMCoreException
     */
    public static TableModel getSecurityTemplateTableModel(Locale locale) throws HCMCoreException {
        String[] columns = { RB.getString("Admin.Security.hierarchies.tableview.hierarchyname.txt", locale), RB.getString("Admin.Security.hierarchies.tableview.description.txt", locale),
            RB.getString("Admin.Security.hierarchies.tableview.linkfield.txt", locale) };

        Vector<String> columnVector = HcmWebUtil.getVectorFromArray(columns);

        Vector<Vector<String>> rowVector = getSecurityTemplateRowVector();

        // setDataVector replaces the row and column counts given to the constructor with the sizes
        // of the vectors passed in.
        DefaultTableModel tablesTableModel = new DefaultTableModel(rowVector.size(), columnVector.size());
        tablesTableModel.setDataVector(rowVector, columnVector);

        return tablesTableModel;
    }

    /**
     * Get rowData Vector for creating table for selecting security hierarchies
     * 
     * @return
     * @throws HCMCoreException
     */
    private static Vector<Vector<String>> getSecurityTemplateRowVector() throws HCMCoreException {
        Vector<Vector<String>> rowVector = new Vector<Vector<String>>();

        List<HierarchyDTO> hierarchyList = AdminDataBroker.getHierarchiesList();

        Vector<String> rowDataVector = null;

        logger.debug("Create rowDataVector from hierarchyList");
        for(HierarchyDTO hierarchyDTO : hierarchyList) {
            rowDataVector = new Vector<String>();

            // Column order must match the header order in getSecurityTemplateTableModel. A null
            // description or link field is replaced with a space, while the code is used as it
            // stands.
            rowDataVector.add(hierarchyDTO.getHierarchyCode());
            rowDataVector.add(HcmWebUtil.replaceNullWithSpace(hierarchyDTO.getHierarchyDesc()));
            rowDataVector.add(HcmWebUtil.replaceNullWithSpace(hierarchyDTO.getSecurityLinkField()));

            rowVector.add(rowDataVector);
        }

        return rowVector;
    }

    /**
     * Save security hierarchies selected by user.
     *
     * @param selectedDefaultHierarchy
     * @param hierarchyCodeList
     * @param linkAttributeList
     * @param powerUserGroup
     * @throws HCMCoreException
     */
    public static void saveSecurityHierarchies(String selectedDefaultHierarchy, List<String> hierarchyCodeList, List<String> linkAttributeList, String powerUserGroup) throws HCMCoreException {
        WrkGrpHierarchyOperation wrkGrpHierarchyOperation = new WrkGrpHierarchyOperation();

        List<HierarchyDTO> hierarchyList = wrkGrpHierarchyOperation.getHierarchiesList();

        logger.debug("saveSecurityHierarchies Create and store HierarchyDTO from hierarchyList");
        for(HierarchyDTO hierarchyDTO : hierarchyList) {

            /**
             * Position of the hierarchy code in hierarchyCodeList, -1 if absent
             */
            int index = hierarchyCodeList.indexOf(hierarchyDTO.getHierarchyCode());

            /**
             * Установка базовых настроек для hierarchyDTO
             */
            hierarchyDTO.setSecurityDefault(0);
            // hierarchyCodeList and linkAttributeList are parallel lists, so the link attribute is
            // taken from the same position as the matched code; linkAttributeList must be at least
            // as long as hierarchyCodeList. Hierarchies not in hierarchyCodeList keep the link
            // field they were loaded with.
            if(index >= 0) {
                String securityLinkField = linkAttributeList.get(index);

                hierarchyDTO.setSecurityLinkField(securityLinkField);
            }

            /**
             * Обновление настроек по умолчанию
             */
            if(selectedDefaultHierarchy.equals(hierarchyDTO.getHierarchyCode())) {
                // Every hierarchy was reset to 0 above, so only the hierarchy whose code equals
                // selectedDefaultHierarchy ends up as the default. selectedDefaultHierarchy must
                // not be null, since equals is called on it.
                hierarchyDTO.setSecurityDefault(1);
            }

            /**
             * Установка флага storedInDb
             */
            hierarchyDTO.setStoredInDb(true);

            // Every hierarchy from the list is stored, whether or not it was selected or changed.
            wrkGrpHierarchyOperation.store(hierarchyDTO);
        }

        /**
         * get DefaultProperty instance from db for updating
         */
        DefaultPropertiesOperation defaultPropertiesOperation = new DefaultPropertiesOperation();
        // This is the same "Config"/1/"SecureGroup" key that getPowerUserGroup reads, so both
        // methods see the same power user group.
        DefaultProperty defaultProperty = defaultPropertiesOperation.getProperty("Config", 1, "SecureGroup");

        /**
         * Обновление настройки, если она отличается от переданной группы
         */
        if(!defaultProperty.getDefaultValue().equals(powerUserGroup)) {
            // The property is written only when the value differs, so saving an unchanged group
            // does not touch the database. The stored default value must not be null, since equals
            // is called on it.
            defaultProperty.setDefaultValue(powerUserGroup);

            /**
             * Установка флага storedInDb
             */
            defaultProperty.setStoredInDb(true);

            /**
             * Save default value for power user group
             */
            defaultPropertiesOperation.store(defaultProperty);
        }
    }

    /**
     * Returns the selected security default hierarchy from database
     * 
     * @return
     * @throws HCMCoreException
     */
    public static String getSelectedSecurityDefault() throws HCMCoreException {
        WrkGrpHierarchyOperation wrkGrpHierarchyOperation = new WrkGrpHierarchyOperation();

        // This is the code of the hierarchy flagged as default, which saveSecurityHierarchies sets
        // to selectedDefaultHierarchy.
        return wrkGrpHierarchyOperation.getDefaultSecurityHierarchy().getHierarchyCode();

    }

    /**
     * Returns the secure group name from database
     * 
     * @return
     * @throws HCMCoreException
     */
    public static String getPowerUserGroup() throws HCMCoreException {
        DefaultPropertiesOperation defaultPropertiesOperation = new DefaultPropertiesOperation();
        return defaultPropertiesOperation.getProperty("Config", 1, "SecureGroup").getDefaultValue();
    }

    /**
     * Returns the menu items the current user is permitted to see
     * @param menuWithActionIdBeanList
     * @param request
     * @return
     * @throws HCMCoreException
     */
    public static List<PopupMenuItem> getSecuredMenuModel(List<MenuWithActionIdBean> menuWithActionIdBeanList, HttpServletRequest request) throws HCMCoreException {
        // The permitted action ids are fetched once per call and checked against every item.
        List<String> actionIdList = SecurityUtil.getActionPermissionList(request);
        /**
         * Список разрешённых пунктов меню
         */
        List<PopupMenuItem> popupMenuItemList = new ArrayList<PopupMenuItem>();

        logger.debug("Creating popupMenuItemList from menuWithActionIdBeanList");
        /**
         * Заполним popupMenuItemList данными из menuWithActionIdBeanList и проверим уровень доступа
         */
        for (MenuWithActionIdBean menuWithActionIdBean : menuWithActionIdBeanList) {
            // Separators are added before any permission check, so the result can contain
            // separators whose neighbouring items were filtered out.
            if(menuWithActionIdBean.getPopupMenuItem().isSeparator()) {
                /**
                 * Separators are always kept
                 */
                popupMenuItemList.add(menuWithActionIdBean.getPopupMenuItem());
            }
            else if(SecurityUtil.isPermitted(menuWithActionIdBean.getActionId(), actionIdList)) {
                /**
                 * Если существует разрешение, добавить пункт в результирующий список
                 */
                popupMenuItemList.add(menuWithActionIdBean.getPopupMenuItem());
            }
        }

        return popupMenuItemList;
    }

    public static void cleanSecurityTree(HttpServletRequest request) {
        // Drops the security tree view kept in the session.
        request.getSession().removeAttribute("adminSecurityTreeView");
    }
}
