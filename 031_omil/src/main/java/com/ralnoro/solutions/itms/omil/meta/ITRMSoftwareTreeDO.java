package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.TextStore;
import com.ralnoro.metadata.Tree;
import com.ralnoro.solutions.itms.omil.ITMSUtil;

/**
 * ITRM software tree.  This tree is used for IT data mart, IT staging 
 * adapter and formula sub-trees.
 */
public class ITRMSoftwareTreeDO extends DataObject {
    
    /**
     * Each field stays null until its getter finds a match, so a failed search is tried again on
     * the next call.
     */
    private Tree dmTree = null;
    private Tree adTree = null;
    private Tree fTree = null;
    
    /**
     * Constructor.
     */
    public ITRMSoftwareTreeDO() {
    }

    /**
     * Constructor with an existing ITRM software tree.
     * 
     * @param persisted The existing ITRM software tree.
     */
    public ITRMSoftwareTreeDO(Tree persisted) {
        // The getters cast getPersisted() to Tree, so a Tree must be set, either here or by
        // loadITRMSoftwareTree, before they are called.
        this.persisted = persisted;
    }

    /**
     * Load ITRM software tree.
     * 
     * @throws MdException  Thrown for all Metadata Errors.
     */    
    public void loadITRMSoftwareTree() throws MdException {
        // Replaces the root tree only; sub-trees already cached in dmTree, adTree or fTree are
        // kept.
        persisted = ITMSUtil.getITMSTree();
    }
    
    /**
     * Get IT data mart tree, including all IT data marts and sub-trees.
     * 
     * @return Tree The IT data mart tree.
     * @throws MdException  Thrown for all Metadata Errors.
     */
    public Tree getITDataMartTree() throws MdException {
        // Takes the first Tree from getSubTrees(true) whose ITMS tree type equals "ITMS:DataMarts"
        // exactly, case included; members that are not Trees are skipped.
        if (dmTree == null) {
            Object p;
            AssociationList members = 
                ((Tree) getPersisted()).getSubTrees(true);
            int count = members.size();
            Tree tr = null;
            String macroAttr = null;
            for (int i=0; i<count; i++) {
                p = members.get(i);
                if (p instanceof Tree) {
                    tr = (Tree) p;
                    macroAttr = ITMSUtil.getITMSTreeType(tr, true);
                    if (macroAttr != null && 
                        macroAttr.equals("ITMS:DataMarts")) {
                        dmTree = tr;
                        break;
                    }
                    tr = null;
                }
            }
        }
        // Null here means no match, including a root with no sub-trees; the caller then gets an
        // MdException, never null.
        if (dmTree == null) {
            String msg = com.ralnoro.solutions.itms.omil.RB.getString(
                "ITRMSoftwareTreeDO.ITDataMartTree.Notfound.txt");
            throw new MdException(msg);
        }
        
        return dmTree;
    }
    
    /**
     * Get adapter tree, including adapter and sub-trees.
     * 
     * @return Tree The adapter tree.
     * @throws MdException  Thrown for all Metadata Errors.
     */
    public Tree getAdapterTree() throws MdException {
        // Same search as getITDataMartTree, matching "ITMS:Adapters".
        if (adTree == null) {
            Object p;
            AssociationList members = 
                ((Tree) getPersisted()).getSubTrees(true);
            int count = members.size();
            Tree tr = null;
            String macroAttr = null;
            for (int i=0; i<count; i++) {
                p = members.get(i);
                if (p instanceof Tree) {
                    tr = (Tree) p;
                    macroAttr = ITMSUtil.getITMSTreeType(tr, true);
                    if (macroAttr != null && 
                        macroAttr.equals("ITMS:Adapters")) {
                        adTree = tr;
                        break;
                    }
                    tr = null;
                }
            }
        }
        if (adTree == null) {
            String msg = com.ralnoro.solutions.itms.omil.RB.getString(
                "ITRMSoftwareTreeDO.AdapterTree.Notfound.txt");
            throw new MdException(msg);
        }
        return adTree;
    }
    
    /**
     * Get formula tree, including all formulas and sub-trees.
     * 
     * @return Tree The formula tree.
     * @throws MdException  Thrown for all Metadata Errors.
     */
    public Tree getFormulaTree() throws MdException {
        // Same search as getITDataMartTree, matching "ITMS:Formulas".
        if (fTree == null) {
            Object p;
            AssociationList members = 
                ((Tree) getPersisted()).getSubTrees(true);
            int count = members.size();
            Tree tr = null;
            String macroAttr = null;
            for (int i=0; i<count; i++) {
                p = members.get(i);
                if (p instanceof Tree) {
                    tr = (Tree) p;
                    macroAttr = ITMSUtil.getITMSTreeType(tr, true);
                    if (macroAttr != null && 
                        macroAttr.equals("ITMS:Formulas")) {
                        fTree = tr;
                        break;
                    }
                    tr = null;
                }
            }
        }
        if (fTree == null) {
            String msg = com.ralnoro.solutions.itms.omil.RB.getString(
                "ITRMSoftwareTreeDO.FormulaTree.Notfound.txt");
            throw new MdException(msg);
        }
        return fTree;
    }

    /**
     * Get user defined formula tree.
     * 
     * @return The userdefined formula tree, or null if not found.
     * @throws MdException  Thrown for all Metadata Errors.
     */
    public Tree getUDFormulaTree() throws MdException {

        // Throws MdException if the formula tree is missing, whereas a missing user defined
        // sub-tree only yields null.
        Tree fTree = getFormulaTree();
        
        AssociationList members = fTree.getSubTrees(true);
        int count = members.size();
        String attrValue = null;
        Tree udfTree = null;
        Tree childTree = null;
        
        for (int i = 0; i < count; i ++) {
            childTree = (Tree) members.get(i);

            attrValue = 
                ITMSUtil.getITMSTreeType(childTree, true);

            // Unlike the other lookups this match ignores case, so "itms:udformulas" also matches;
            // the result is not cached and is searched again on every call.
            if (attrValue != null && 
                attrValue.equalsIgnoreCase("ITMS:UDFormulas")) {
                udfTree = childTree;
                break;
            }
        }

        return udfTree;
    }

    /**
     * Add the specified formula to the user defined formula tree.  
     * 
     * @param formula The specified formula.
     * @throws MdException  Thrown for all Metadata Errors.
     */
    public void addFormula(TextStore formula) throws MdException {
        // With no user defined formula tree the formula is quietly not added; a missing formula
        // tree still throws.
        Tree tr = getUDFormulaTree();
        if (tr != null) {
            // The member list is appended to and then passed back through setMembers.
            AssociationList members = tr.getMembers();
            members.add(formula);
            tr.setMembers(members);
        }
    }
    
    /**
     * Add the specified IT data mart tree.
     * 
     * @param itDM  The specified IT data mart tree.
     * @throws MdException  Thrown for all Metadata Errors.
     */
    public void addITDataMart(Tree itDM) throws MdException {
        // getITDataMartTree runs before setParentTree, so a missing data mart tree throws before
        // itDM is changed.
        itDM.setParentTree(getITDataMartTree());
    }
    
    /**
     * Add the specified adapter tree.
     *
     * @param itAd  The specified adapter tree.
     * @throws MdException  Thrown for all Metadata Errors.
     */
    public void addAdapter(Tree itAd) throws MdException {
        // As with addITDataMart, itAd is left unchanged if the adapter tree is missing.
        itAd.setParentTree(getAdapterTree());
    }
}
