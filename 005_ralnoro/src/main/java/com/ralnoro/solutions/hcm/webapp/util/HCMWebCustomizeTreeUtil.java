/*
 * Builds the navigation tree for the HCM administration Customize screens as a Swing
 * DefaultTreeModel of TreeNode objects. The entry method asks one private builder per section for
 * its branch and joins the five branches under an unnamed root. Four of the five sections are
 * fixed leaves with localized labels. The employee profile branch is loaded from
 * AdminCustomizeBroker, with one subtree per profile and one leaf per profile category. Each node
 * id is repeated in the defaultCustomizeSelectedNodeId parameter of its own URL, so the request a
 * click sends names the node that was clicked.
 */
package com.ralnoro.solutions.hcm.webapp.util;

import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.admin.beans.EmployeeProfile;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminCustomizeBroker;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileCategory;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;

import java.util.List;
import java.util.Locale;

import javax.swing.tree.DefaultTreeModel;

/**
 * 
 * This is a utility class to create tree model for HCM Customize tree.
 * 
 */
public final class HCMWebCustomizeTreeUtil {
    /**
     * Every member is static, so the private constructor only blocks instances.
     */
    private HCMWebCustomizeTreeUtil() {

    }

    /**
     * Builds a new tree on each call and reads the profile data again each time. An
     * HCMCoreException from any broker call ends the whole build, so no partial model is returned.
     */
    public static DefaultTreeModel getHCMCustomizeTreeModel(Locale locale)
            throws HCMCoreException {
        // The root has an empty URL and works only as the container for the five section nodes.
        TreeNode rootNode = new TreeNode("customizeTreeModel",
                "customizeTreeModel", "");
        // The order of these calls sets the display order of the sections, with employee profiles
        // first and search last.
        rootNode.add(getEmployeeProfileTreeNode(locale));
        rootNode.add(getGeographicAnalysisTreeNode(locale));
        rootNode.add(getOrganizationalTreeNode(locale));
        rootNode.add(getTemplateTreeNode(locale));
        rootNode.add(getSearchTreeNode(locale));
        return new DefaultTreeModel(rootNode);
    }

    /**
     * A single leaf whose localized text is used both as its description and as its tooltip title;
     * the templates, organizational and geographic builders below follow the same pattern with
     * their own ids and icons.
     */
    private static TreeNode getSearchTreeNode(Locale locale) {
        String searchNodeDescription = RB.getString("Admin.Customize.Search.TreeNode.txt",
                locale);
        TreeNode searchNode = new TreeNode("search", searchNodeDescription,
                "HcmAdminCustomize.do?defaultCustomizeSelectedNodeId=search");
        searchNode.setTitle(searchNodeDescription);
        searchNode.setDefaultImage("Folder.gif");
        return searchNode;
    }

    private static TreeNode getTemplateTreeNode(Locale locale) {
        String templatesNodeDescription = RB.getString(
                "Admin.Customize.Templates.TreeNode.txt", locale);
        TreeNode templatesNode = new TreeNode("templates",
                templatesNodeDescription,
                "HcmAdminCustomize.do?defaultCustomizeSelectedNodeId=templates");
        templatesNode.setTitle(templatesNodeDescription);
        templatesNode.setDefaultImage("Folder.gif");
        return templatesNode;
    }

    private static TreeNode getOrganizationalTreeNode(Locale locale) {
        String organizationalAnalysisNodeDescription = RB.getString(
                "Admin.Customize.OrganizationalAnalysis.TreeNode.txt", locale);
        TreeNode organizationalAnalysisNode = new TreeNode(
                "organizationalanalysis",
                organizationalAnalysisNodeDescription,
                "HcmAdminCustomize.do?defaultCustomizeSelectedNodeId=organizationalanalysis");
        organizationalAnalysisNode.setTitle(organizationalAnalysisNodeDescription);
        organizationalAnalysisNode.setDefaultImage("Org.gif");
        return organizationalAnalysisNode;
    }

    private static TreeNode getGeographicAnalysisTreeNode(Locale locale) {
        String geographicAnalysisNodeDescription = RB.getString(
                "Admin.Customize.GeographicAnalysis.TreeNode.txt", locale);
        TreeNode geographicAnalysisNode = new TreeNode("geographicanalysis",
                geographicAnalysisNodeDescription,
                "HcmAdminCustomize.do?defaultCustomizeSelectedNodeId=geographicanalysis");
        geographicAnalysisNode.setTitle(geographicAnalysisNodeDescription);
        geographicAnalysisNode.setDefaultImage("Geo.gif");
        return geographicAnalysisNode;
    }

    /**
     * Builds the employee profile folder with one child per profile from the broker. Each profile
     * has two children: an employee information branch holding three fixed leaves, and a fixed
     * categories branch holding one leaf per category of that profile.
     */
    private static TreeNode getEmployeeProfileTreeNode(Locale locale)
            throws HCMCoreException {
        // An empty list still gives the folder node, only with no profile children.
        List<EmployeeProfile> uniqueProfileList = AdminCustomizeBroker.getEmployeeProfiles();
        String employeeProfileNodeDescription = RB.getString(
                "Admin.Customize.EmployeeProfile.TreeNode.txt", locale);
        TreeNode employeeProfileNode = new TreeNode("employeeprofile",
                employeeProfileNodeDescription,
                "HcmAdminCustomize.do?defaultCustomizeSelectedNodeId=employeeprofile");
        employeeProfileNode.setTitle(employeeProfileNodeDescription);
        employeeProfileNode.setDefaultImage("Folder.gif");
        int uniqueProfileListSize = uniqueProfileList.size();
        for (int i = 0; i < uniqueProfileListSize; i++) {
            // The broker is called once per profile in this loop, so building the tree costs one
            // category lookup for every profile.
            List<ProfileCategory> profileList = AdminCustomizeBroker.getProfileListsForProfileId(uniqueProfileList.get(
                    i).getProfileId());
            EmployeeProfile employeeProfile = uniqueProfileList.get(i);
            // Each id gets the profile id as a suffix, for example "profile_EXEC" for profile id
            // EXEC, so nodes stay apart across profiles as long as the profile ids differ.
            TreeNode profileNode = new TreeNode("profile_"
                    + employeeProfile.getProfileId(),
                    employeeProfile.getProfileId());
            profileNode.setTitle(employeeProfile.getDescription());
            profileNode.setDefaultImage("ExecutiveProfile.gif");
            // Every URL in a profile subtree carries selectedprofilenode, so the handler knows the
            // profile as well as the node that was picked.
            profileNode.setURL("HcmAdminCustomize.do?selectedprofilenode="
                    + employeeProfile.getProfileId()
                    + "&defaultCustomizeSelectedNodeId=profile_"
                    + employeeProfile.getProfileId());
            String employeeInformationNodeDescription = RB.getString(
                    "Admin.Customize.EmployeeInformation.TreeNode.txt", locale);
            TreeNode employeeInformationNode = new TreeNode(
                    "employeeinformation_" + employeeProfile.getProfileId(),
                    employeeInformationNodeDescription);
            employeeInformationNode.setURL("HcmAdminCustomize.do?selectedprofilenode="
                    + employeeProfile.getProfileId()
                    + "&defaultCustomizeSelectedNodeId=employeeinformation_"
                    + employeeProfile.getProfileId());
            employeeInformationNode.setTitle(employeeInformationNodeDescription);
            employeeInformationNode.setDefaultImage("ProfileInformation.gif");
            String employeeListNodeDescription = RB.getString(
                    "Admin.Customize.EmployeeList.TreeNode.txt", locale);
            TreeNode employeeListNode = new TreeNode("employeelist_"
                    + employeeProfile.getProfileId(),
                    employeeListNodeDescription);
            employeeListNode.setTitle(employeeListNodeDescription);
            employeeListNode.setDefaultImage("DataSource.gif");
            employeeListNode.setURL("HcmAdminCustomize.do?selectedprofilenode="
                    + employeeProfile.getProfileId()
                    + "&defaultCustomizeSelectedNodeId=employeelist_"
                    + employeeProfile.getProfileId());
            String profileHeaderNodeDescription = RB.getString(
                    "Admin.Customize.ProfileHeader.TreeNode.txt", locale);
            TreeNode profileHeaderNode = new TreeNode("profileheader_"
                    + employeeProfile.getProfileId(),
                    profileHeaderNodeDescription);
            profileHeaderNode.setTitle(profileHeaderNodeDescription);
            profileHeaderNode.setDefaultImage("DataSource.gif");
            profileHeaderNode.setURL("HcmAdminCustomize.do?selectedprofilenode="
                    + employeeProfile.getProfileId()
                    + "&defaultCustomizeSelectedNodeId=profileheader_"
                    + employeeProfile.getProfileId());
            // The suffix keeps this id, for example "search_EXEC", separate from the top-level
            // "search" node that getSearchTreeNode creates under the root.
            String searchNodeDescription = RB.getString(
                    "Admin.Customize.Search.TreeNode.txt", locale);
            TreeNode searchNode = new TreeNode("search_"
                    + employeeProfile.getProfileId(), searchNodeDescription);
            searchNode.setTitle(searchNodeDescription);
            searchNode.setDefaultImage("DataSource.gif");
            searchNode.setURL("HcmAdminCustomize.do?selectedprofilenode="
                    + employeeProfile.getProfileId()
                    + "&defaultCustomizeSelectedNodeId=search_"
                    + employeeProfile.getProfileId());
            // These three adds fix the child order shown under employee information.
            employeeInformationNode.add(employeeListNode);
            employeeInformationNode.add(profileHeaderNode);
            employeeInformationNode.add(searchNode);
            String fixedCategoriesNodeDescription = RB.getString(
                    "Admin.Customize.FixedCategories.TreeNode.txt", locale);
            TreeNode fixedCategoriesNode = new TreeNode("fixedcategories_"
                    + employeeProfile.getProfileId(),
                    fixedCategoriesNodeDescription);
            fixedCategoriesNode.setTitle(fixedCategoriesNodeDescription);
            fixedCategoriesNode.setDefaultImage("ProfileInformation.gif");
            fixedCategoriesNode.setURL("HcmAdminCustomize.do?selectedprofilenode="
                    + employeeProfile.getProfileId()
                    + "&defaultCustomizeSelectedNodeId=fixedcategories_"
                    + employeeProfile.getProfileId());
            // An empty category list leaves the fixed categories folder with no children.
            int profileListSize = profileList.size();
            for (int j = 0; j < profileListSize; j++) {
                ProfileCategory profileCategoryInner = profileList.get(j);
                // The id is built from the category label and not the category id: for profile
                // EXEC and label Pay it is "fixedcategoriesnode_EXEC_Pay", so two categories with
                // the same label in one profile give the same id.
                TreeNode node = new TreeNode("fixedcategoriesnode_"
                        + employeeProfile.getProfileId() + "_"
                        + profileCategoryInner.getCategoryLabel(),
                        profileCategoryInner.getCategoryLabel());
                node.setTitle(profileCategoryInner.getCategoryLabel());
                node.setDefaultImage("DataSource.gif");
                // Only this URL passes the numeric category id. With category id 3 it reads
                // HcmAdminCustomize.do?selectedprofilenode=EXEC&selectedfixedcategorynode=3&defaultCustomizeSelectedNodeId=fixedcategoriesnode_EXEC_Pay.
                node.setURL("HcmAdminCustomize.do?selectedprofilenode="
                        + employeeProfile.getProfileId()
                        + "&selectedfixedcategorynode="
                        + profileCategoryInner.getCategoryId()
                        + "&defaultCustomizeSelectedNodeId=fixedcategoriesnode_"
                        + employeeProfile.getProfileId() + "_"
                        + profileCategoryInner.getCategoryLabel());
                fixedCategoriesNode.add(node);
            }
            // The profile node is attached to the folder only after both of its branches are
            // complete.
            profileNode.add(employeeInformationNode);
            profileNode.add(fixedCategoriesNode);
            employeeProfileNode.add(profileNode);
        }
        return employeeProfileNode;
    }
}
