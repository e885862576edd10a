package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.visuals.ActionProvider;
import com.ralnoro.solutions.app.visuals.util.AbstractActionProvider;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.AppView;
import com.ralnoro.solutions.itms.slm.app.util.NonpersistedEntity;
import com.ralnoro.solutions.itms.slm.app.visuals.util.AbstractTree;
import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.util.ActionList;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Catalog tree whose top-level groups are chosen by a content filter. All fields are static, so
 * the most recently built tree overwrites the nodes and app seen by every instance, including the
 * action provider.
 */
public class MiniCatalogTree extends AbstractTree {
    private static App _myApp = null;
    private static AppView _myAppView = null;
    private static DefaultMutableTreeNode _myRootNode = null;
    private static DefaultMutableTreeNode _myServiceNode = null;
    private static DefaultMutableTreeNode _myComponentNode = null;
    private static DefaultMutableTreeNode _myRangesetNode = null;
    private static DefaultMutableTreeNode _myAgreementNode = null;
    private static DefaultMutableTreeNode _myProviderNode = null;
    private static DefaultMutableTreeNode _myCustomerNode = null;

    /**
     * To get all the node types
     */
    public static final String FULL = "FULL";

    /**
     * To get the Agreements, Services and Components
     */
    public static final String AGREEMENT_AND_BELOW = "AGREEMENT_AND_BELOW";

    /**
     * To get all the Services and Components
     */
    public static final String SERVICE_COMPONENT_ONLY = "SERVICE_COMPONENT_ONLY";
    /**
     * To get all the Rangesets
     */
    public static final String RANGE_SET_ONLY = "RANGE_SET_ONLY";

    /**
     * To get all the Providers
     */
    public static final String PROVIDER_ONLY = "PROVIDER_ONLY";

    /**
     * To get all the Customers
     */
    public static final String CUSTOMER_ONLY = "CUSTOMER_ONLY";

    private ActionProvider _actionProvider = null;

    private String _contentFilter = null;

    /**
     * Default: "FULL".
     * 
     * @param av
     *            The AppView.
     */
    public MiniCatalogTree(AppView av) {
        this(av, FULL);
    }

    /**
     * 
     * @param av
     *            The AppView.
     * @param contentFilter
     *            The type of nodes for the tree to contain.
     */
    public MiniCatalogTree(AppView av, String contentFilter) {
        super(av);

        _contentFilter = contentFilter;
        _myApp = (App) av.getApp();
        _myAppView = (AppView) _myApp.getAppView();
        _myRootNode = getTreeRootNode();

        //Adding Range Sets
        if (contentFilter.equals(FULL) || contentFilter.equals(RANGE_SET_ONLY)) {
            _myRangesetNode = populateFixedNode(_myApp, "RANGESETS", "SERVICECATALOGTREEROOT",
                    "RANGESETCHILDREN");
            _myRootNode.add(_myRangesetNode);
        }

        //Adding Agreements
        if (contentFilter.equals(FULL) || contentFilter.equals(AGREEMENT_AND_BELOW)) {
            _myAgreementNode = populateFixedNode(_myApp, "AGREEMENTS", "SERVICECATALOGTREEROOT",
                    "AGREEMENTCHILDREN");
            _myRootNode.add(_myAgreementNode);
        }

        //Adding Services
        if (contentFilter.equals(FULL) || contentFilter.equals(SERVICE_COMPONENT_ONLY)
                || contentFilter.equals(AGREEMENT_AND_BELOW)) {
            _myServiceNode = populateFixedNode(_myApp, "SERVICES", "SERVICECATALOGTREEROOT",
                    "SERVICECHILDREN");
            _myRootNode.add(_myServiceNode);
        }

        //Adding Components
        if (contentFilter.equals(FULL) || contentFilter.equals(SERVICE_COMPONENT_ONLY)
                || contentFilter.equals(AGREEMENT_AND_BELOW)) {
            _myComponentNode = populateFixedNode(_myApp, "COMPONENTS", "SERVICECATALOGTREEROOT",
                    "COMPONENTCHILDREN");
            _myRootNode.add(_myComponentNode);
        }

        //Adding Customers
        if (contentFilter.equals(FULL) || contentFilter.equals(CUSTOMER_ONLY)) {
            _myCustomerNode = populateFixedNode(_myApp, "CUSTOMERS", "PEOPLECATALOGTREEROOT",
                    "CUSTOMERCHILDREN");
            _myRootNode.add(_myCustomerNode);
        }

        //Adding Providers
        if (contentFilter.equals(FULL) || contentFilter.equals(PROVIDER_ONLY)) {
            _myProviderNode = populateFixedNode(_myApp, "PROVIDERS", "PEOPLECATALOGTREEROOT",
                    "PROVIDERCHILDREN");
            _myRootNode.add(_myProviderNode);
        }

        // The display is customized and selection is made only after every group is added, so the
        // initial selection sees the full tree.
        customizeTreeDisplay(_myRootNode);

        addTreeToScrollPane();

        selectInitialItem();
    }

    /**
     * 
     * @return The content filter in use.
     */
    public String getContentFilter() {
        return _contentFilter;
    }

    /**
     * InternalActionProvider customized for the MiniCatalogTree.
     */
    public ActionProvider getActionProvider() {
        // The provider is created lazily once and reused for this tree.
        if (_actionProvider == null) {
            _actionProvider = new InternalActionProvider(this);
        }
        return _actionProvider;
    }

    /**
     * Internal ActionProvider for MiniCatalogTree.
     */
    static class InternalActionProvider extends AbstractActionProvider {

        private final MiniCatalogTree miniCatalogTree;

        public InternalActionProvider(MiniCatalogTree miniCatalogTree) {
            this.miniCatalogTree = miniCatalogTree;
        }

        /**
         * Action for showing the right-click context menu.
         */
        public ActionList getPopupMenuActions() {
            // The Properties action is shared through the app's action map. The selected object
            // and node are stored on it for the popup to use.
            Action propertiesAction = _myApp.getActionMap().getAction("Properties");
            if (miniCatalogTree.getSelectionPath() == null) {
                return null;
            }
            DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode) miniCatalogTree
                    .getSelectionPath().getLastPathComponent();
            // If range set then do not show the context menu.
            if (((Entity) dmtn.getUserObject()).getAttribute("TYPE").equals("RANGESET")) {
                return null;
            }
            // If this is Nonpersisted Entity, then do not show the context menu.
            Object selectedObject = dmtn.getUserObject();
            // Nonpersisted entities get no popup, because they have no stored record for
            // Properties to act on.
            if (selectedObject instanceof NonpersistedEntity) {
                return null;
            }
            propertiesAction.putValue("_selectedObject", dmtn.getUserObject());
            propertiesAction.putValue("_treeNode", dmtn);
            return _myApp.getActionMap().getActionList("MiniCatalogPopUp");
        }

        /**
         * For MiniCatalogTree, double-clicking a tree node should do nothing.
         */
        public Action getDoubleClickAction() {
            // Returning null means a double-click triggers no action, whatever node is clicked.
            return null;
        }
    }
}
