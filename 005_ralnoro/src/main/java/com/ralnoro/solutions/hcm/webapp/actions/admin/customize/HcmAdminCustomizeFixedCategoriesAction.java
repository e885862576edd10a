/*
 * Serves the page for an employee profile's fixed categories. It takes the profile from the form
 * or, failing that, from the session, and checks write permission for it. On the "saveChanges"
 * command it validates the submitted names, then deletes and re-saves every category of the
 * profile, carrying over each old label's styles. After a save, or on a plain request, it rebuilds
 * a fresh form from stored data; a save rejected for a bad name keeps the posted form instead. It
 * then puts the table model, table list, apply-changes code and menus on the request and forwards.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.customize;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminCustomizeBroker;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileCategory;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.beans.FixedCategories;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.actions.forms.HcmAdminCustomizeFixedCategoryForm;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebCustomizeUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebDataUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebValidationUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.table.TableModel;
import javax.swing.tree.TreeModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Lists and saves the fixed categories of an employee profile.
 */
public class HcmAdminCustomizeFixedCategoriesAction extends HCMBaseAction {

    private static final LoggerInterface logger = HcmCoreUtil.getLogger(HcmAdminCustomizeFixedCategoriesAction.class.getName());


    /**
    * Executes the specific implementation of the action.
    * 
    * @param mapping
    *            mapping
    * @param form
    *            ActionForm
    * @param request HttpServletRequest
    * @param response HttpServletResponse
    * @return the ActionForward object
    * @throws HCMCoreException
    *             exception coming from Back end layers
    **/
    @Override
    public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws HCMCoreException {

        HcmAdminCustomizeFixedCategoryForm actionForm = (HcmAdminCustomizeFixedCategoryForm) form;
        HttpSession session = request.getSession();
        List<String> docList;
        String profileId = actionForm.getSelectedprofilenode();

        // When the form carries no profile, the one last selected in this session is reused, and
        // the result is always written back so later requests can fall back to it.
        if (profileId == null || profileId.equals("")) {
            profileId = (String) session
                    .getAttribute(HCMWebConstants.SessionAttributeConstants.AdminCustomizeEEPSelectedProfileNode.toString());
        }
        session.setAttribute(HCMWebConstants.SessionAttributeConstants.AdminCustomizeEEPSelectedProfileNode.toString(), profileId);
        request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeEEPSelectedProfileNode.toString(), profileId);
        request.setAttribute("MESSAGE_LOC", HCMWebConstants.MessageLocationConstants.AdminCustomizeEEPFixedCategory.toString());

        // To put a check on write access
        SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");
        // A failure while reading permissions falls back to an empty list, which makes the profile
        // read-only below instead of failing the request.
        try {
            docList = HCMWebCustomizeUtil.getFailSafeWritePermittedEEPDocumentList(request);
        } catch (Exception e) {
            docList = new ArrayList<String>();
            logger.error("Error while fetching document permission.", e);
        }
        // Write access depends only on whether the profile id is among the permitted documents; it
        // decides between the read-only message and the apply-changes code at the end.
        boolean isDocWritePermitted = docList.contains(profileId);

        // populateFlag decides whether the form is rebuilt from stored data; it stays false only
        // when a save is rejected for a duplicate or invalid name, so the posted rows are shown
        // again with the error.
        boolean populateFlag = true;

        /* To handle different form commands */
        String command = actionForm.getCommand();

        if ("saveChanges".equals(command)) {
            populateFlag = false;

            // At least five rows are always processed, e.g. three submitted rows still give
            // levelCount 5 and indexes 0 to 4 are read.
            int levelCount = actionForm.getFixedCategories().size();
            if (levelCount < 5) {
                levelCount = 5;
            }

            actionForm.setTotallevel(levelCount + "");

            boolean errorFree = true;
            // List to check for duplicate category names.
            List<String> categoryNameList = new ArrayList<String>();

            String defaultCategory = request.getParameter("defaultCategory");

            // Names are compared after trimming, so "Dept" and " Dept " count as duplicates; blank
            // rows are skipped, and the loop stops at the first bad name so only one such error is
            // added.
            for (int i = 0; i < levelCount; i++) {

                String categoryName = actionForm.getFixedCategory(i).getCategoryName();
                String dataSource = actionForm.getFixedCategory(i).getSourceTable();

                // Ignoring category with blank values.
                if (!"".equals(categoryName.trim())) {

                    if (categoryNameList.contains(categoryName.trim())) {
                        errorFree = false;
                        VisualsHelper.getMessages(request).addError(
                                RB.getString("Admin.Customize.empproffixedcategories.error.duplicatecategoryname.txt",
                                        HcmWebUtil.getHCMLocale(request)));
                        logger.info("Fixed category attribute " + categoryName + " already exists for EEP " + profileId);
                        break;
                    } else if (!HCMWebValidationUtil.isAlphanumericWithUnderScore(categoryName.trim())) {
                        errorFree = false;
                        VisualsHelper.getMessages(request).addError(
                                RB.getString("Admin.Customize.empproffixedcategories.error.invalidcharactercategoryname.txt",
                                        HcmWebUtil.getHCMLocale(request)));
                        logger.info("Fixed category attribute " + categoryName + " contains invalid characters for EEP "
                                + profileId);
                        break;
                    } else {
                        categoryNameList.add(categoryName.trim());
                    }
                }
            }

            boolean categoryPresent = false;

            for (int i = 0; i < levelCount; i++) {
                String categoryName = actionForm.getFixedCategory(i).getCategoryName();
                // Ignoring category with blank values.
                if (!"".equals(categoryName.trim())) {
                    categoryPresent = true;
                    break;
                }
            }

            // With no non-blank name at all the save is refused, but populateFlag goes back to
            // true so the stored categories are shown rather than the empty form.
            if (!categoryPresent) {
                errorFree = false;
                populateFlag = true;
                VisualsHelper.getMessages(request).addError(
                        RB.getString("Admin.Customize.empproffixedcategories.error.atleastonecategory.txt",
                                HcmWebUtil.getHCMLocale(request)));
                logger.info("At least one category required for " + profileId);
            }

            // Nothing is deleted or written unless every check passed.
            if (errorFree) {

                // Map Stores
                // <categoryName, <List : <lStyle,dStyle>>>
                // Used to preserve style attributes of original category name
                // after remodification.
                Map<String, List<String>> styleAttributeMap = new HashMap<String, List<String>>();
                // Existing labels and their two style values are read before the delete removes
                // them; a category keeps its styles only if its submitted name equals an old label
                // exactly, otherwise both styles are saved as empty strings.
                List<ProfileCategory> profileCategoryList = AdminCustomizeBroker.getCategoriesListForProfile(profileId);

                for (ProfileCategory profileCategory : profileCategoryList) {
                    List<String> styleList = new ArrayList<String>();
                    styleList.add(profileCategory.getLStyle());
                    styleList.add(profileCategory.getDStyle());
                    styleAttributeMap.put(profileCategory.getCategoryLabel(), styleList);
                }

                /* To delete the details from database and to save again. */
                HCMWebCustomizeUtil.deleteAllProfileCategory(profileId);

                // Rows with no source table take the profile's own data source.
                String profileDataSource = AdminCustomizeBroker.getDataSourceForEmployeeProfile(profileId);
                // count numbers the saved categories from 1 in form order, skipping blank rows,
                // e.g. rows "A", "", "B" are saved as 1 and 2.
                int count = 1;

                for (int i = 0; i < levelCount; i++) {
                    String categoryName = actionForm.getFixedCategory(i).getCategoryName();
                    String dataSource = actionForm.getFixedCategory(i).getSourceTable();

                    if (dataSource == null || dataSource.equals("")) {
                        dataSource = profileDataSource;
                    }

                    if (!"".equals(categoryName.trim())) {

                        String lStyle = "";
                        String dStyle = "";
                        List<String> styleList = styleAttributeMap.get(categoryName);

                        if (styleList != null && styleList.size() == 2) {
                            lStyle = styleList.get(0);
                            dStyle = styleList.get(1);
                        }
                        // Only a row whose trimmed name equals the defaultCategory request
                        // parameter is flagged "1"; if that parameter is absent no row is flagged.
                        String isDefaultCategory = "0";
                        if (categoryName.trim().equals(defaultCategory)) {
                            isDefaultCategory = "1";
                        }
                        HCMWebCustomizeUtil.saveFixedCategories(profileId, count++, categoryName.trim(), dataSource, lStyle, dStyle,
                                isDefaultCategory);
                    }
                }
                logger.info("Modification of fixed categories for EEP " + profileId + " completes successfuly.");
                /* To load the results again */
                populateFlag = true;
                // The cached customize tree is dropped and a new tree model is built for the
                // current locale, so later requests use one built after the save.
                session.removeAttribute("hcmCustomizeTree");

                TreeModel customizeTreeModel = HCMWebCustomizeUtil.getHCMCustomizeTreeModel(HcmWebUtil.getHCMLocale(request));
                session.setAttribute(HCMWebConstants.SessionAttributeConstants.AdminCustomizeTreeModel.toString(), customizeTreeModel);

                // Send Event Alerts on Update.
                HCMWebCustomizeUtil.sendUpdateEventAlertForProfile(profileId, request);
            }
        }

        // The table model is read after any save, so it holds what was just stored.
        TableModel tableModel = HCMWebCustomizeUtil.getEmployeeProfileFixedCategoriesTableModel(profileId,
                HcmWebUtil.getHCMLocale(request));

        if (populateFlag) {

            // At least five rows are offered, e.g. seven stored categories give 7 rows and two
            // give 5.
            int noOfLevel = 5;

            if (tableModel.getRowCount() > 5) {
                noOfLevel = tableModel.getRowCount();
            }

            // A new form replaces the submitted one and is stored under the form's request
            // attribute name, so the page shows stored values rather than posted ones.
            actionForm = new HcmAdminCustomizeFixedCategoryForm();


            actionForm.setTotallevel(noOfLevel + "");

            List<FixedCategories> fixedCategoryList = actionForm.getFixedCategories();

            // Column 0 of the model holds the category name and column 1 the source table; the
            // loop needs the form list to hold at least getRowCount entries.
            for (int i = 0; i < tableModel.getRowCount(); i++) {
                FixedCategories fixedCategories = fixedCategoryList.get(i);
                fixedCategories.setCategoryName(tableModel.getValueAt(i, 0).toString());
                fixedCategories.setSourceTable(tableModel.getValueAt(i, 1).toString());
            }

            actionForm.setFixedCategories(fixedCategoryList);

            request.setAttribute("HcmAdminCustomizeFixedCategoryForm", actionForm);
        }

        String dataSource = AdminCustomizeBroker.getDataSourceForEmployeeProfile(profileId);

        // The data source is checked on every request, so a missing table is reported even when
        // nothing was saved.
        if (!HCMWebCustomizeUtil.isTableExists(dataSource)) {
            VisualsHelper.getMessages(request).addError(
                    RB.formatString("Admin.Customize.actions.datasource.missing.error.txt", HcmWebUtil.getHCMLocale(request),
                            profileId, dataSource));
        }

        request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeEEPFixedCategoryModel.toString(), tableModel);
        request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeEEPFixedCategoryTableList.toString(),
                HCMWebCustomizeUtil.getTableList());
        request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeContent.toString(),
                "HcmAdminCustomizeFixedCategories.jsp");

        /* Set Security code for Apply Changes button */
        if (!isDocWritePermitted) {
            // Without write access the apply-changes code is empty and an informational message
            // naming the profile and the user is added.
            request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminGeneralApplyChanges.toString(), "");
            VisualsHelper.getMessages(request).addInfo(
                    RB.formatString("Admin.Customize.employeeprofiledetails.readonly.profile.message.txt", profileId,
                            securityDTO.getUserName(), HcmWebUtil.getHCMLocale(request)));
        } else {
            // {image}, {url} and {text} are placeholders in the row template passed to
            // getApplyChangesCode.
            String template = "<tr><td><table><tr>" + "<td class=\"commonLabel\">"
                    + "<img src=\"{image}\" /></td>" + "<td class=\"commonLabel\">"
                    + "<a href=\"{url}\">{text}</a>" + "</td></tr></table></td></tr>";

            request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminGeneralApplyChanges.toString(), HCMWebDataUtil
                    .getApplyChangesCode(
                            HCMObjectSecurityKey.AdminCustomizeConstants.HCM_ADMIN_CUSTOMIZE_EDIT_EEP_FIXED_CATEGORY.toString(),
                            template, request));
        }
        logger.debug("Listing of fixed categories for EEP " + profileId);
        // Initialize Menus and Menu Items
        HCMMenuHelper.setMenus(HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(),
                HCMWebConstants.MenuConstants.CustomizeSecondaryMenu.toString(), request);

        HCMMenuHelper.setSelectedMenus(HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(),
                HCMWebConstants.MenuConstants.CustomizeTab.toString(), request);

        // Forward request to appropriate JSP
        return StrutsHelper.forward(mapping, request);
    }


    /**
     * This method returns the action resolved for this
     * 
     * @param mapping
     *            mapping
     * @param form
     *            ActionForm
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @return the Requested Page Details.
     **/
    @Override
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) {
        // Get exact action to modify action
        HcmAdminCustomizeFixedCategoryForm actionForm = (HcmAdminCustomizeFixedCategoryForm) form;
        // Every request needs the admin home link key; a save also needs the edit-fixed-category
        // key, the same key used for the apply-changes code.
        List<String> actionList = new ArrayList<String>();
        actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());

        String command = actionForm.getCommand();
        if ("saveChanges".equals(command)) {
            actionList.add(HCMObjectSecurityKey.AdminCustomizeConstants.HCM_ADMIN_CUSTOMIZE_EDIT_EEP_FIXED_CATEGORY.toString());
        }
        return new RequestTypeDTO(actionList);
    }
}
