package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.framework.commons.actions.ToggleStateAction;
import com.ralnoro.solutions.app.visuals.DefaultPanel;
import com.ralnoro.solutions.app.visuals.util.DefaultListCellRenderer;
import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.DimensionsIconMap;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.IPersistentState;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MetadataEntitySelector;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MetadataEntitySelectorInfo;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.swing.visuals.util.Util;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

/**
 * A selector used to choose a member for use in a formula. The selector includes 
 * a dimension/hierarchy combo and a member selector.
 * 
 */
public class FormulaMemberSelectorPane extends DefaultPanel implements IPersistentState {
    /**
     * The dimension type of the data for the selector pane.
     */
    private DimensionType _dimType;
    
    /**
     * The combo where the dimension/hierarchy is chosen.
     */
    JComboBox    _dimHierCombo;
    
    /**
     * The selector tree used to choose dimension/hierarchy values.
     */
    private MetadataEntitySelector _selector; 
    
    /**
     * The model used to populate the selector. 
     */
    private DimHierSelectorModel _selectorModel;
    
    /**
     * The key prefix for the pane serialization. 
     */
    private static final String SERIALIZATION_KEY_PREFIX = 
        FormulaUtils.getShortClassName(FormulaMemberSelectorPane.class); 
    
    /**
     * The serialization key to identify this pane. 
     */
    private final String SERIALIZATION_KEY;
    
    /**
     * Create the pane.
     * 
     * @param dimType   The dimension type represented in the pane.
     * @param multiSelect  if true, selection of multiple members is allowed.
     * @param filter    a filter to use to filter the choices in the pane.
     * @param customSerializationKey an override to the serialization key used to save state.
     */
    public FormulaMemberSelectorPane(DimensionType dimType,
                                     boolean multiSelect,
                                     FilterInterface filter,
                                     String customSerializationKey) {
        _dimType = dimType;
        
        // The key combines the class prefix, the caller's override and the dimension type's code,
        // so panes for different types or callers keep separate saved state.
        SERIALIZATION_KEY = SERIALIZATION_KEY_PREFIX + "." + 
            customSerializationKey + "." +
            MetadataEntityToCodeTransform.getInstance().transform(dimType);
        
        // The GUI is built before the selector model, because the model is attached to the
        // selector component that createGUI creates.
        createGUI(filter);
        
        // create the selector model
        MetadataEntitySelectorInfo info = new MetadataEntitySelectorInfo(4);
        
        info.setTableLabel(
            Resources.getPaneFormulaMemberSelectorMembersControlLabel());
        info.setMultipleSelectionAllowed(multiSelect);
        info.setViewAsTree(false);
        info.setSerializationKey(SERIALIZATION_KEY);
        
        _selectorModel = new DimHierSelectorModel(dimType, info);
        // If initialization fails the pane is still built and given the model; only a warning is
        // logged.
        try {
            _selectorModel.initialize();
        } catch (OLAPException ex) {
            Logger.getLogger(getClass()).warn(
                "Unable to initialize selector.", ex);
        }
        
        _selector.setModel(_selectorModel);
        
        // Component names here and in createGUI give the table, pane and combo stable identifiers
        // for lookup.
        _selector.getTreeTablePane().getTable().setName("formulaMemberSelectorTable");
    } 
        
    /** 
     * Sets the enabled state of all discrete components beneath this panel.
     * @param newValue if true, all the form fields will be enabled.
     */
    public void setEnabled(boolean newValue)
    {
        super.setEnabled(newValue);
        // Children are enabled only when the pane is both enabled and not read-only, so the two
        // setters must combine both flags rather than use just their argument.
        Util.setEnabledOnContainer(this, !isReadOnly() && isEnabled());
        // The 'view as hierarchy' button is recomputed last, because the container-wide call above
        // may have re-enabled it even when a dimension is selected.
        updateViewAsEnablement();
    }
    
    /** 
     * Sets the read-only state of all discrete components beneath this panel.
     * @param newValue if true, all the form fields will be disabled.
     */
    public void setReadOnly(boolean newValue)
    {
        super.setReadOnly(newValue);
        Util.setEnabledOnContainer(this, !isReadOnly() && isEnabled());
        updateViewAsEnablement();
    }
    
    /**
     * Create the contents of the pane.
     * 
     * @param filter  The filter to use in the pane.
     */
    private void createGUI(final FilterInterface filter) {
        JPanel topPane = new JPanel();
        topPane.setLayout(new AutoSizingGridLayout(
            0, 1, 3, 3, true, false, false));
        
        JLabel topLabel = new JLabel();
        Util.configureMnemonicForLabel(
            topLabel, 
            Resources.getPaneFormulaMemberSelectorDimensionOrHierarchyControlLabel());
        topPane.add(topLabel);
        
        _dimHierCombo = new JComboBox();
        ComboBoxModel comboModel = getComboModel(_dimType, filter);
        _dimHierCombo.setModel(comboModel);
        
        DefaultListCellRenderer renderer = new 
            DefaultListCellRenderer(new DimensionsIconMap(),
                MetadataEntityToCodeTransform.getInstance()) {
                    public Component getListCellRendererComponent(
                        JList list,
                        Object value,
                        int index,
                        boolean isSelected,
                        boolean cellHasFocus) {
                        super.getListCellRendererComponent(
                            list,
                            value,
                            index,
                            isSelected,
                            cellHasFocus);
                        if (value instanceof HierarchyInterface) {
                            // Hierarchies are indented under the dimension that precedes them in
                            // the combo, matching the order built by getComboModel.
                            setIcon(new IndentIcon(getIcon()));
                        }
                        // The cell follows the combo's enabled state, so a disabled combo also
                        // renders its items as disabled.
                        setEnabled(_dimHierCombo.isEnabled());
                        return this;
                    }
                };
        _dimHierCombo.setRenderer(renderer);
        
        topLabel.setLabelFor(_dimHierCombo);
        topPane.add(_dimHierCombo);
        
        setLayout(new BorderLayout(6,6));
        add(topPane, "North");
        
        _selector = new MetadataEntitySelector();
        add(_selector, "Center");
        
        // The listener is added after the model is set, so filling the combo does not call
        // selectionChange before _selectorModel exists.
        _dimHierCombo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                selectionChange();
            }
        });

        setName("formulaMemberSelectorPane");
        _dimHierCombo.setName("dimensionHierarchySelector");
    }

    /**
     * Add an item select listener.
     * 
     * @param listener the listener to add.
     */
    public void addItemListener(ItemListener listener) {
        _selector.getItemSelectable().addItemListener(listener);
    }

    /**
     * Retrieve the selected member.
     * 
     * @return  the selected member, or null if nothing has been selected.
     * 
     * @see MetadataEntitySelector#getSelectedEntities()
     */
    public MemberInterface getSelectedMember() {
        MemberInterface[] selMembers = getSelectedMembers();
        // With multiple selection allowed, only the first selected member is returned here.
        if(selMembers != null && selMembers.length >= 1) {
            return selMembers[0];
        }
        return null;
    }

    /**
     * Retrieve an array of selected members.
     * 
     * @return  array of selected members, or null if nothing has been selected.
     * 
     * @see MetadataEntitySelector#getSelectedEntities()
     */
    public MemberInterface[] getSelectedMembers() {
        MetadataEntityInterface[] entities = _selector.getSelectedEntities();
        if (entities == null || entities.length == 0) {
            return null;
        }
        
        MemberInterface[] members = new MemberInterface[entities.length];
        // Every selected entity is expected to be a member; arraycopy throws ArrayStoreException
        // if one is not.
        System.arraycopy(entities, 0, members, 0, entities.length);

        return members;
    }
    
    /**
     * Create the combo model based on the given dimension type and filter.
     * 
     * @param dimType  the dimension type.
     * @param filter   the filter (optional).
     * @return the model holding the matching dimensions, each followed by its matching hierarchies.
     */
    private ComboBoxModel getComboModel(DimensionType dimType,
                                        final FilterInterface filter) {
        DefaultComboBoxModel dcm = new DefaultComboBoxModel();

        try {
            com.ralnoro.storage.olap.DimensionInterface[] dims = dimType.getDimensions();
            // An empty or missing dimension list yields an empty model rather than an error.
            if(dims == null || dims.length <= 0)
                return dcm;
            for(int i = 0, cnt = dims.length; i < cnt; i++) {
                if(filter != null && !filter.isMatch(dims[i]))
                    continue;
                
                HierarchyInterface[] hiers = dims[i].getHierarchies();
                // A dimension is listed only if it has hierarchies, even when the filter rejects
                // every one of them.
                if (hiers == null || hiers.length <= 0) // only dimensions with hierarchies.
                    continue;
                
                // The dimension goes in before its hierarchies; the renderer's indentation and
                // loadState's choice of the first hierarchy rely on this order.
                dcm.addElement(dims[i]);
                for(int j = 0, cnt2 = hiers.length; j < cnt2; j++) {
                    if(filter != null && !filter.isMatch(hiers[j]))
                        continue;
                    dcm.addElement(hiers[j]);
                }
            }
        } catch (OLAPException ex) {
            // A failure part way through keeps whatever entries were already added.
            Logger.getLogger(getClass()).warn(
                "Unable to retrieve dimensions and hierarchies for selector.", ex);
        }
        return dcm;
    }
        
    /**
     * Handler for selection change on the combo box.
     */
    void selectionChange() {
        // The previous root type is captured before the root changes, so switching between two
        // hierarchies keeps the user's chosen view state.
        boolean wasHier = _selectorModel.getRoot() instanceof HierarchyInterface;
        Object item = _dimHierCombo.getSelectedItem();
        // The root is reset only when the selection differs; selecting null or a non-entity clears
        // it.
        if(_selectorModel.getRoot() != item) {
            if (item instanceof MetadataEntityInterface) {
                _selectorModel.setRoot((MetadataEntityInterface)item);
            } else {
                _selectorModel.setRoot(null);
            }
        }
        
        // Resetting the model refreshes the selector for the new root; this is skipped until a
        // model has been attached.
        if(_selector.getModel() != null) {
            _selector.setModel(_selectorModel);
            boolean isHier = (item instanceof HierarchyInterface);

            ToggleStateAction viewAsAction = _selector.getViewAsHierarchyAction();

            if (viewAsAction != null) {
                if (isHier) {
                    if (!wasHier)
                        viewAsAction.setState(true);
                } else {
                    // Dimensions always show a flat list, so the hierarchy view is forced off.
                    viewAsAction.setState(false);
                }

                updateViewAsEnablement();
            }
            
            if (isHier)
                expandTopLevelNodes();
        }
    }
    
    /**
     * Update the enabled status of the 'view as hierarchy' action.
     */
    void updateViewAsEnablement() {
        if (_selector.getModel() == null ||
            _selector.getViewAsHierarchyAction() == null)
            return;
        ToggleStateAction action = _selector.getViewAsHierarchyAction();
        action.setEnabled(_dimHierCombo.getSelectedItem() instanceof HierarchyInterface);
        // The action is expected to hold its button under the "button" key; a missing entry causes
        // a NullPointerException.
        AbstractButton button = (AbstractButton)action.getValue("button");
        // The button respects the pane's enabled and read-only state as well as the action's own
        // enablement.
        button.setEnabled(isEnabled() && !isReadOnly() && action.isEnabled());
    }
    
    /**
     * Expands the top level nodes of the selector tree. This method is called
     * at selection change time when a hierarchy has been selected.
     */
    void expandTopLevelNodes() {
        JTree tree = _selector.getTreeTablePane().getTreeTable().getTree();
        if (tree == null)
            return;
        
        TreeModel model = tree.getModel();
        if (model == null || model.getRoot() == null ||
            model.isLeaf(model.getRoot()))
            return;
        
        // With a visible root, only the root is expanded; otherwise every non-leaf child of the
        // hidden root is expanded so the first level shows.
        if (tree.isRootVisible()) {
            tree.expandPath(new TreePath(model.getRoot()));
            return;
        }
        
        Object root = model.getRoot();
        
        for (int i = 0, cnt = model.getChildCount(root); i < cnt; i++) {
            Object child = model.getChild(root, i);
            if (!model.isLeaf(child))
                tree.expandPath(new TreePath(new Object[]{ root, child }));
        }
    }
    
    /* (non-Javadoc)
     * @see com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.IPersistentState#loadState(java.util.Properties)
     */
    public void loadState(Properties properties) {
        
        String key = SERIALIZATION_KEY + ".combo.selection"; 

        String comboSelection = properties.getProperty(key, null);
        
        if (comboSelection == null) {
            /* no saved combo selection, select the first hierarchy (or the first entry) */
            ComboBoxModel comboModel = _dimHierCombo.getModel();
            // Falls back to index 0 when no hierarchy exists, or to -1 (no selection)
            // on an empty combo.
            int index = comboModel.getSize() > 0 ? 0 : -1;
            for (int i = 0, cnt = comboModel.getSize(); i < cnt; i++) {
                Object obj = comboModel.getElementAt(i);
                if (obj instanceof HierarchyInterface) {
                    index = i;
                    ToggleStateAction viewAsAction = 
                        _selector.getViewAsHierarchyAction();
                    // Assumes the selector has a view-as action; a null action throws here.
                    viewAsAction.setState(true);
                    break;
                }
            }
            _dimHierCombo.setSelectedIndex(index);
            // selectionChange is called explicitly because setSelectedIndex fires no event when
            // the index is already selected.
            selectionChange();
            return;
        }
        
        // Saved values are "H" or "D" followed by the entity code, for example "H" plus a
        // hierarchy's code; anything not starting with "H" is treated as a dimension.
        Class cls = comboSelection.startsWith("H") ? 
            HierarchyInterface.class :
            DimensionInterface.class;
        String code = comboSelection.substring(1);

        ComboBoxModel model = _dimHierCombo.getModel();

        for (int i = 0, cnt = model.getSize(); i < cnt; i++) {
            Object item = model.getElementAt(i);
            if (cls.isAssignableFrom(item.getClass())) {
                String entityCode = MetadataEntityToCodeTransform.getInstance().
                    transform((MetadataEntityInterface)item);
                // If no entry matches the saved code, the current combo selection is left
                // unchanged.
                if (entityCode.equals(code)) {
                    _dimHierCombo.setSelectedItem(item);
                    break;
                }
            }
        }
    }
    
    /* (non-Javadoc)
     * @see com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.IPersistentState#saveState(java.util.Properties)
     */
    public void saveState(Properties properties) {

        Object selection = _dimHierCombo.getSelectedItem();
        // Nothing is written when the combo has no entity selected, so an older saved value for
        // this key is kept.
        if (selection != null && 
            selection instanceof MetadataEntityInterface) {
            String code = MetadataEntityToCodeTransform.getInstance().
                transform((MetadataEntityInterface)selection);
            String key = SERIALIZATION_KEY + ".combo.selection";
            String value = (selection instanceof HierarchyInterface ? "H" : "D") + code;
            properties.setProperty(key, value);
        }
    }
}
