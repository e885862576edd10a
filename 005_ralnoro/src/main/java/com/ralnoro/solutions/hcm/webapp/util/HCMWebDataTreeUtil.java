/*
 * Builds the navigation tree for the HCM administration Data screens as a Swing DefaultTreeModel
 * of TreeNode objects, and finds a node in such a tree by its id. The entry method joins seven
 * section branches under an unnamed root. Three of them (tables, hierarchies, formats) are filled
 * from AdminDataBroker on every build, and the rest are fixed nodes with localized labels. Every
 * node URL targets HcmAdmin.do and repeats the node id in defaultSelectedNodeId. walkTree can then
 * map that id back to the node in a model this class built.
 */
package com.ralnoro.solutions.hcm.webapp.util;

import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.admin.beans.HCMFormats;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaTable;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminDataBroker;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.orgchart.domain.HierarchyMapping;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;

import java.util.List;
import java.util.Locale;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

/**
 * 
 * This is a utility class to create tree model for HCM data tree.
 * 
 */
public final class HCMWebDataTreeUtil {

    /**
     * Every member is static, so the private constructor only blocks instances.
     */
    private HCMWebDataTreeUtil() {

    }

    /**
     * The call order sets the display order of the seven sections. An HCMCoreException from any of
     * the three broker-backed builders ends the whole build.
     */
    public static DefaultTreeModel getHCMDataTreeModel(Locale locale)
            throws HCMCoreException {
        // The root has an empty URL and works only as the container for the sections.
        TreeNode rootNode = new TreeNode("dataTreeModel", "dataTreeModel", "");
        rootNode.add(getTableTreeNode(locale));
        rootNode.add(getHierarchiesTreeNode(locale));
        rootNode.add(getCubeTreeNode(locale));
        rootNode.add(getInformationMapTreeNode(locale));
        rootNode.add(getHRMetricsTreeNode(locale));
        rootNode.add(getHRPlanningMetricsTreeNode(locale));
        rootNode.add(getFormatsTreeNode(locale));
        DefaultTreeModel dataTreeModel = new DefaultTreeModel(rootNode);
        return dataTreeModel;
    }

    /**
     * Builds the tables folder with one leaf per HcmMetaTable. The leaf text is the table name and
     * the tooltip is the table description.
     */
    private static TreeNode getTableTreeNode(Locale locale)
            throws HCMCoreException {
        String tableNodeDescription = RB.getString(
                "Admin.Data.treemodel.tables.txt", locale);
        TreeNode tableNode = new TreeNode("table", tableNodeDescription,
                "HcmAdmin.do?defaultSelectedNodeId=table");
        tableNode.setTitle(tableNodeDescription);
        tableNode.setDefaultImage("Folder.gif");
        // An empty list still gives the folder node, with no leaves.
        List<HcmMetaTable> tablesList = AdminDataBroker.getHCMMetaTables();
        int tablesListSize = tablesList.size();
        for (int i = 0; i < tablesListSize; i++) {
            HcmMetaTable hcmMetaTable = tablesList.get(i);
            TreeNode node = new TreeNode("tablenode_" + hcmMetaTable.getId(),
                    hcmMetaTable.getHcmTableName());
            node.setTitle(hcmMetaTable.getDescription());
            // Only the value 1 marks a history table; 0 or any other value gets the normal table
            // icon.
            if (hcmMetaTable.getIsHistory() == 1) {
                node.setDefaultImage("HistoryTable.gif");
            } else {
                node.setDefaultImage("NormalTable.gif");
            }
            // For table id 12 this gives
            // HcmAdmin.do?selectedtablesnode=12&defaultSelectedNodeId=tablenode_12.
            node.setURL("HcmAdmin.do?selectedtablesnode="
                    + hcmMetaTable.getId()
                    + "&defaultSelectedNodeId=tablenode_"
                    + hcmMetaTable.getId());
            tableNode.add(node);
        }
        return tableNode;
    }

    /**
     * Builds the map hierarchies folder with one leaf per HierarchyMapping. The hierarchy code
     * serves as id suffix, text, title and request value.
     */
    private static TreeNode getHierarchiesTreeNode(Locale locale)
            throws HCMCoreException {
        String mapHierarchiesNodeDescription = RB.getString(
                "Admin.Data.treemodel.hierarchies.txt", locale);
        TreeNode mapHierarchiesNode = new TreeNode("maphierarchies",
                mapHierarchiesNodeDescription,
                "HcmAdmin.do?defaultSelectedNodeId=maphierarchies");
        mapHierarchiesNode.setTitle(mapHierarchiesNodeDescription);
        mapHierarchiesNode.setDefaultImage("Folder.gif");
        List<HierarchyMapping> hierarchiesMappingsList = AdminDataBroker.getHirarchiesMappings();
        int hierarchiesMappingsListSize = hierarchiesMappingsList.size();
        for (int i = 0; i < hierarchiesMappingsListSize; i++) {
            HierarchyMapping hierarchyMapping = hierarchiesMappingsList.get(i);
            // Because the id comes from the hierarchy code, two mappings with the same code give
            // two nodes with the same id, and walkTree returns whichever it reaches first.
            TreeNode node = new TreeNode("hierarchynode_"
                    + hierarchyMapping.getHierarchyCode(),
                    hierarchyMapping.getHierarchyCode());
            node.setTitle(hierarchyMapping.getHierarchyCode());
            node.setDefaultImage("MapHierarchiesDrill.gif");
            node.setURL("HcmAdmin.do?selectedhierarchysnode="
                    + hierarchyMapping.getHierarchyCode()
                    + "&defaultSelectedNodeId=hierarchynode_"
                    + hierarchyMapping.getHierarchyCode());
            mapHierarchiesNode.add(node);
        }
        return mapHierarchiesNode;
    }

    /**
     * Cubes and information maps are fixed single nodes with no data lookup and no children; only
     * their own folder icons set them apart from the other folders.
     */
    private static TreeNode getCubeTreeNode(Locale locale) {
        String cubeNodeDescription = RB.getString(
                "Admin.Data.treemodel.cubes.txt", locale);
        TreeNode cubesNode = new TreeNode("cubes", cubeNodeDescription,
                "HcmAdmin.do?defaultSelectedNodeId=cubes");
        cubesNode.setTitle(cubeNodeDescription);
        cubesNode.setDefaultImage("CubeFolder.gif");
        return cubesNode;
    }

    private static TreeNode getInformationMapTreeNode(Locale locale) {
        String informationMapNodeDescription = RB.getString(
                "Admin.Data.treemodel.informationmaps.txt", locale);
        TreeNode informationMapNode = new TreeNode("informationmap",
                informationMapNodeDescription,
                "HcmAdmin.do?defaultSelectedNodeId=informationmap");
        informationMapNode.setTitle(informationMapNodeDescription);
        informationMapNode.setDefaultImage("InformationMapFolder.gif");
        return informationMapNode;
    }

    /**
     * Builds the HR metrics folder with eight fixed children. Each child passes a category number
     * to the handler, while the folder itself passes category=all.
     */
    private static TreeNode getHRMetricsTreeNode(Locale locale) {
        String hrMetricsNodeDescription = RB.getString(
                "Admin.Data.treemodel.hrmetrics.txt", locale);
        // The category values used are all for the folder, 1 to 7 for the numbered categories and
        // 0 for the custom child added last.
        TreeNode hrMetricsNode = new TreeNode("metrics",
                hrMetricsNodeDescription,
                "HcmAdmin.do?defaultSelectedNodeId=metrics&category=all");
        hrMetricsNode.setTitle(hrMetricsNodeDescription);
        hrMetricsNode.setDefaultImage("Folder.gif");
        String hrMetricsOrgEffectDescription = RB.getString(
                "Measure.Category.One.Label.txt", locale);
        TreeNode hrMetricsOrgEffect = new TreeNode("orgeffect",
                hrMetricsOrgEffectDescription,
                "HcmAdmin.do?defaultSelectedNodeId=orgeffect&category=1");
        hrMetricsOrgEffect.setTitle(hrMetricsOrgEffectDescription);
        hrMetricsOrgEffect.setDefaultImage("HRMetrics.gif");
        hrMetricsNode.add(hrMetricsOrgEffect);
        String hrMetricsHRStructureDescription = RB.getString(
                "Measure.Category.Two.Label.txt", locale);
        TreeNode hrMetricsHRStructure = new TreeNode("hrstructure",
                hrMetricsHRStructureDescription,
                "HcmAdmin.do?defaultSelectedNodeId=hrstructure&category=2");
        hrMetricsHRStructure.setTitle(hrMetricsHRStructureDescription);
        hrMetricsHRStructure.setDefaultImage("HRMetrics.gif");
        hrMetricsNode.add(hrMetricsHRStructure);
        String hrMetricsCompDescription = RB.getString(
                "Measure.Category.Three.Label.txt", locale);
        TreeNode hrMetricsComp = new TreeNode("compensation",
                hrMetricsCompDescription,
                "HcmAdmin.do?defaultSelectedNodeId=compensation&category=3");
        hrMetricsComp.setTitle(hrMetricsCompDescription);
        hrMetricsComp.setDefaultImage("HRMetrics.gif");
        hrMetricsNode.add(hrMetricsComp);
        String hrMetricsBenefitsDescription = RB.getString(
                "Measure.Category.Four.Label.txt", locale);
        TreeNode hrMetricsBenefits = new TreeNode("benefits",
                hrMetricsBenefitsDescription,
                "HcmAdmin.do?defaultSelectedNodeId=benefits&category=4");
        hrMetricsBenefits.setTitle(hrMetricsBenefitsDescription);
        hrMetricsBenefits.setDefaultImage("HRMetrics.gif");
        hrMetricsNode.add(hrMetricsBenefits);
        String hrMetricsSeparationsDescription = RB.getString(
                "Measure.Category.Five.Label.txt", locale);
        TreeNode hrMetricsSeparations = new TreeNode("separations",
                hrMetricsSeparationsDescription,
                "HcmAdmin.do?defaultSelectedNodeId=separations&category=5");
        hrMetricsSeparations.setTitle(hrMetricsSeparationsDescription);
        hrMetricsSeparations.setDefaultImage("HRMetrics.gif");
        hrMetricsNode.add(hrMetricsSeparations);
        String hrMetricsStaffingDescription = RB.getString(
                "Measure.Category.Six.Label.txt", locale);
        TreeNode hrMetricsStaffing = new TreeNode("staffing",
                hrMetricsStaffingDescription,
                "HcmAdmin.do?defaultSelectedNodeId=staffing&category=6");
        hrMetricsStaffing.setTitle(hrMetricsStaffingDescription);
        hrMetricsStaffing.setDefaultImage("HRMetrics.gif");
        hrMetricsNode.add(hrMetricsStaffing);
        String hrMetricsTrainDescription = RB.getString(
                "Measure.Category.Seven.Label.txt", locale);
        TreeNode hrMetricsTrain = new TreeNode("training",
                hrMetricsTrainDescription,
                "HcmAdmin.do?defaultSelectedNodeId=training&category=7");
        hrMetricsTrain.setTitle(hrMetricsTrainDescription);
        hrMetricsTrain.setDefaultImage("HRMetrics.gif");
        hrMetricsNode.add(hrMetricsTrain);
        // The label key is the one for category zero, which matches category=0 in this child's URL
        // even though the node comes after categories 1 to 7.
        String hrMetricsCustomDescription = RB.getString(
                "Measure.Category.Zero.Label.txt", locale);
        TreeNode hrMetricsCustom = new TreeNode("custommets",
                hrMetricsCustomDescription,
                "HcmAdmin.do?defaultSelectedNodeId=custommets&category=0");
        hrMetricsCustom.setTitle(hrMetricsCustomDescription);
        hrMetricsCustom.setDefaultImage("HRMetrics.gif");
        hrMetricsNode.add(hrMetricsCustom);
        return hrMetricsNode;
    }

    /**
     * Builds the planning metrics folder with two fixed children, planmeasures and plans. None of
     * these URLs carries a category parameter.
     */
    private static TreeNode getHRPlanningMetricsTreeNode(Locale locale) {
        String planMetricsNodeDescription = RB.getString(
                "metric.fm.planning.label.txt", locale);
        TreeNode planMetricsNode = new TreeNode("planmetrics",
                planMetricsNodeDescription,
                "HcmAdmin.do?defaultSelectedNodeId=planmetrics");
        planMetricsNode.setTitle(planMetricsNodeDescription);
        planMetricsNode.setDefaultImage("Folder.gif");
        String hrMetricsOrgEffectDescription = RB.getString(
                "metrics.tree.plan.metric.node.txt", locale);
        TreeNode hrMetricsOrgEffect = new TreeNode("planmeasures",
                hrMetricsOrgEffectDescription,
                "HcmAdmin.do?defaultSelectedNodeId=planmeasures");
        hrMetricsOrgEffect.setTitle(hrMetricsOrgEffectDescription);
        hrMetricsOrgEffect.setDefaultImage("HRMetrics.gif");
        planMetricsNode.add(hrMetricsOrgEffect);
        String hrMetricsHRStructureDescription = RB.getString(
                "metric.fm.plan.lable.txt", locale);
        TreeNode hrMetricsHRStructure = new TreeNode("plans",
                hrMetricsHRStructureDescription,
                "HcmAdmin.do?defaultSelectedNodeId=plans");
        hrMetricsHRStructure.setTitle(hrMetricsHRStructureDescription);
        hrMetricsHRStructure.setDefaultImage("HRMetrics.gif");
        planMetricsNode.add(hrMetricsHRStructure);
        return planMetricsNode;
    }

    /**
     * Builds the formats folder with one leaf per HCMFormats entry, keyed only by format name.
     */
    private static TreeNode getFormatsTreeNode(Locale locale)
            throws HCMCoreException {
        String formatsNodeDescription = RB.getString(
                "Admin.Data.treemodel.formats.txt", locale);
        TreeNode formatsNode = new TreeNode("formats", formatsNodeDescription,
                "HcmAdmin.do?defaultSelectedNodeId=formats");
        formatsNode.setTitle(formatsNodeDescription);
        formatsNode.setDefaultImage("Folder.gif");
        List<HCMFormats> formatsList = AdminDataBroker.getFormatsList();
        int formatsListSize = formatsList.size();
        for (int i = 0; i < formatsListSize; i++) {
            HCMFormats formats = formatsList.get(i);
            TreeNode node = new TreeNode("formatnode_"
                    + formats.getFormatName(), formats.getFormatName());
            node.setTitle(formats.getFormatName());
            node.setDefaultImage("FormatNew.gif");
            // Only format URLs add initialize=true. For a format named Currency the URL is
            // HcmAdmin.do?format_name=Currency&defaultSelectedNodeId=formatnode_Currency&initialize=true.
            node.setURL("HcmAdmin.do?format_name=" + formats.getFormatName()
                    + "&defaultSelectedNodeId=formatnode_"
                    + formats.getFormatName() + "&initialize=true");
            formatsNode.add(node);
        }
        return formatsNode;
    }

    /**
     * Searches depth-first from node for the first node whose name equals selectedNodeId, ignoring
     * case, and returns null if none matches; for example "TABLENODE_12" finds "tablenode_12".
     * Each child the model returns is cast to TreeNode, so the model must hold only TreeNode
     * objects. A null selectedNodeId matches nothing, so the whole subtree is searched and null is
     * returned.
     */
    public static TreeNode walkTree(TreeModel dataTreeModel, TreeNode node,
            String selectedNodeId) {
        int cc = dataTreeModel.getChildCount(node);
        TreeNode childNode = null;
        TreeNode foundNode = null;
        // The start node is tested first, so calling with the root and the root's own name returns
        // the root at once.
        if (node.getName().equalsIgnoreCase(selectedNodeId)) {
            return node;
        } else {
            for (int i = 0; i < cc; i++) {
                childNode = (TreeNode) dataTreeModel.getChild(node, i);
                // Each child's own name is tested before its subtree is searched, so a direct
                // child wins over a deeper node with the same name.
                if (childNode.getName().equalsIgnoreCase(selectedNodeId)) {
                    foundNode = childNode;
                    break;
                }
                // A result from the recursive call below is checked here on the following pass,
                // after the next child's name test. On the last child no further pass runs, and
                // the loop ends with that result.
                if (foundNode != null) {
                    break;
                }
                // Each recursive call overwrites foundNode, so a subtree with no match resets it
                // to null before the next child is tried.
                foundNode = walkTree(dataTreeModel, childNode, selectedNodeId);
            }
            // The result is either a match from these children or their subtrees, or null when
            // nothing matched.
            return foundNode;
        }
    }
}
