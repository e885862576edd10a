package com.ralnoro.solutions.itms.slm.app.visuals.outage;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.app.visuals.util.DefaultTreeCellRenderer;
import com.ralnoro.solutions.app.visuals.util.SimpleBevelBorder;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.AssociationKeys;
import com.ralnoro.solutions.itms.slm.app.util.ExceptionHandler;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.solutions.itms.slm.app.visuals.NamePanel;
import com.ralnoro.solutions.itms.slm.app.visuals.util.Util;
import com.ralnoro.swing.visuals.util.IconMap;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.Date;
import java.util.Enumeration;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * This class is the first tab of the Outage Properties dialog. It is used to create and edit an existing outage
 */
public class GeneralPane extends AbstractPanel
{
    /**
     * Maximum number of characters for the Outage
     */
    static final int            MAX_CHARACTERS_FOR_OUTAGE   = 32000;
    /**
     * Maximum number of characters for the name
     */
    static final int            MAX_CHARACTERS_FOR_NAME     = 80;
    /**
     * reference to the app
     */
    private App                 _app                        = null;
    /**
     * reference to the entity in consideration
     */
    private Entity              _en                         = null;
    /**
     * Never read or written in this class.
     */
    private boolean             _delayedSave                = false;
    /**
     * OutageText field
     */
    private JTextArea           _reason                     = null;
    /**
     * Outage Type field
     */
    private JComboBox           _outageType                 = null;
    /**
     * Root node of the node tree
     */
    private DefaultMutableTreeNode _treeNode                = null;
    /**
     * Active field
     */
    private JComboBox           _activateOutageComboBox     = null;
    /**
     * Name panel field
     */
    private NamePanel           _namePanel                  = null;
    /**
     * Tree for displaying nodes
     */
    private JTree               _tree                       = null;
    /**
     * tracking the old value of the Active field
     */
    private String              _oldActivate                = null;
    /**
     * tracking the old value of begin date
     */
    private Date                _oldBeginDate               = null;
    /**
     * tracking the old value of end date
     */
    private Date                _oldEndDate                 = null;
    /**
     * tracking the old value of the node
     */
    private Entity              _oldOwningNode              = null;
    /**
     * tracking the old value of the name
     */
    private String              _oldName                    = null;
    /**
     * true if it is for a new outage
     */
    private boolean             _newOutage                  = false;
    /**
     * label showing the name of the selected node
     */
    private JLabel              _selectedNodeName           = null;
    /**
     * true is the contents are changed
     */
    private boolean             _changed                    = false;
    /**
     * the old activate index
     */
    private int                 _oldInEffectIndex;
    /**
     * the old outage type index
     */
    private int                 _oldOutageTypeIndex;
    
    /**
     * Kept trimmed by the document listener, so leading or trailing spaces alone do not count as a
     * change.
     */
    private String              _reasonText                 = null;
    private String              _oldReasonText              = null;
    

    /**
     * Constructor
     * 
     * @param myApp
     *            app
     * @param myEntity
     *            entity
     * @param dmtn
     *            tree node
     */
    public GeneralPane(App myApp, Entity myEntity, DefaultMutableTreeNode dmtn)
    {
        _app = myApp;
        _en = myEntity;
        _treeNode = dmtn;
        createGUI();
    }

    /**
     * Apply changes; nothing to do here
     */
    public void onApply()
        {
            
        }

    /**
     * Create the GUI
     * 
     */
    public void createGUI()
    {
        JComponent container = getPanel();
        container.setLayout(new BorderLayout());

        JPanel aPanel = new JPanel();
        aPanel.setLayout(new AutoSizingGridLayout(3, 1, 5, 5, true, true, true));

        addNameAndInfoPanel(aPanel);
        addNodePanel(aPanel);

        container.add(aPanel, BorderLayout.CENTER);
    }

    /**
     * Add nameAndInfo pane
     * 
     * @param container
     *            container to hold the panel
     */
    private void addNameAndInfoPanel(JComponent container)
    {
        // Name And Information Panel
        JPanel nameAndInfoPanel = new JPanel();
        nameAndInfoPanel.setLayout(new AutoSizingGridLayout(2, 2, 5, 5));

        _namePanel = new NamePanel(_app, _en);
        _namePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        _namePanel.setMaximumSize(new Dimension(400, 150));
        // Snapshot taken before any edit, for later comparison.
        _oldName = _namePanel.getName();

        nameAndInfoPanel.add(_namePanel);

        // Active Panel
        JPanel activatePanel = new JPanel();
        activatePanel.setLayout(new AutoSizingGridLayout(2, 1, 5, 5));
        String activateL = RB.getString("OutageProperties.ActivateLabel.txt");
        String yes = RB.getString("Common.Yes.txt");
        String no = RB.getString("Common.No.txt");
        _activateOutageComboBox = new JComboBox();
        _activateOutageComboBox.setPreferredSize(new Dimension(60, 20));
        _activateOutageComboBox.setMinimumSize(new Dimension(60, 20));
        _activateOutageComboBox.setMaximumSize(new Dimension(60, 20));
        _activateOutageComboBox.addItem(yes);
        _activateOutageComboBox.addItem(no);

        // Any value other than "Y", including "N", selects "No"; a missing ACTIVE attribute would
        // throw here.
        if (_en.getAttribute("ACTIVE").equals("Y"))
        {
            _activateOutageComboBox.setSelectedIndex(0);
            _oldInEffectIndex = 0;
        }
        else
        {
            _activateOutageComboBox.setSelectedIndex(1);
            _oldInEffectIndex = 1;
        }

        JLabel activateLabel = Mnemonics.createLabelFor(_activateOutageComboBox, activateL);
        activatePanel.add(activateLabel);
        activatePanel.add(_activateOutageComboBox);
        nameAndInfoPanel.add(activatePanel);

        // Reason textarea
        JPanel reasonPanel = new JPanel();
        reasonPanel.setLayout(new AutoSizingGridLayout(2, 1, 5, 5));

        String text = RB.getString("OutageProperties.ReasonLabel.txt");
         
        // Throws if REASON is absent; it is trimmed so the stored text matches what the listener
        // keeps.
        _reasonText = _en.getAttribute("REASON").toString().trim();
        _oldReasonText = _reasonText;
        
        _reason = new JTextArea(_reasonText, 3,45);
        JLabel reasonLabel = Mnemonics.createLabelFor(_reason, text);
        _reason.setLineWrap(true);
        _reason.setWrapStyleWord(true);
        _reason.setFont(reasonLabel.getFont());
        _reason.getDocument().addDocumentListener(new DocumentListener()
            {
                public void changedUpdate(DocumentEvent event)
                {
                    reflectChange();
                }
    
                public void insertUpdate(DocumentEvent event)
                {
                    reflectChange();
                }
    
                public void removeUpdate(DocumentEvent event)
                {
                    reflectChange();
                }
    
                /*
                 * Keeps the trimmed reason text in sync with the text area.
                 */
                private void reflectChange()
                {
                    _reasonText = _reason.getText().trim();
                }
            });
        JScrollPane reasonScrollPane = new JScrollPane(_reason);
        reasonScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        reasonScrollPane.setAlignmentX(Component.LEFT_ALIGNMENT);
        reasonPanel.add(reasonLabel);
        reasonPanel.add(reasonScrollPane);

        nameAndInfoPanel.add(reasonPanel);

        // Outage Type Panel
        JPanel typePanel = new JPanel();
        typePanel.setLayout(new AutoSizingGridLayout(2, 1, 5, 5, true, true, true));
        String outageTypeL = RB.getString("OutageProperties.type.txt");
        String unscheduled = RB.getString("OutageProperties.UNSCHEDULED.txt");
        String scheduled = RB.getString("OutageProperties.SCHEDULED.txt");
        String excused = RB.getString("OutageProperties.EXCUSED.txt");

        _outageType = new JComboBox();
        _outageType.setPreferredSize(new Dimension(100, 20));
        _outageType.setMaximumSize(new Dimension(100, 20));
        _outageType.setMinimumSize(new Dimension(100, 20));
        // Item order must match the indices used below and in saveAttributes: 0 scheduled, 1
        // excused, 2 unscheduled.
        _outageType.addItem(scheduled);
        _outageType.addItem(excused);
        _outageType.addItem(unscheduled);

        JLabel outageTypeLabel = Mnemonics.createLabelFor(_outageType, outageTypeL);

        typePanel.add(outageTypeLabel);
        typePanel.add(_outageType);

        String outageType = (String)_en.getAttribute("OUTAGETYPE");
        // An unknown type leaves the combo on its first item while the old index stays 0, so it
        // does not count as a change.
        if (outageType.equals("SCHEDULED"))
        {
            _outageType.setSelectedIndex(0);
            _oldOutageTypeIndex = 0;
        }
        else
        if (outageType.equals("EXCUSED"))
        {
            _outageType.setSelectedIndex(1);
            _oldOutageTypeIndex = 1;
        }
        else
        if (outageType.equals("UNSCHEDULED"))
        {
            _outageType.setSelectedIndex(2);
            _oldOutageTypeIndex = 2;
        }

        nameAndInfoPanel.add(typePanel);

        container.add(nameAndInfoPanel);
    }

    /**
     * Add the node panel
     * 
     * @param container
     *            to hold the panel
     */
    private void addNodePanel(JComponent container)
    {
        // Node Panel
        JPanel nodePanel = new JPanel();
        nodePanel.setLayout(new AutoSizingGridLayout(4, 1, 5, 5, true, true, true));

        String treeL = RB.getString("OutageProperties.SelectLabel.txt");

        _tree = new JTree(_treeNode);
        _tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        JLabel treeLabel = Mnemonics.createLabelFor(_tree, treeL);
        _tree.setCellRenderer(new AbstractTreeCellRenderer(this, _app.getAppView().getIconMap()));

        // An entity that has an owning node is an existing outage; otherwise the root is
        // preselected and this is treated as a new outage.
        if (_en.containsAttributeNamed(AssociationKeys.OWNINGNODE))
        {
            selectOwningNode();
        }
        else
        {
            _tree.setSelectionPath(new TreePath(_treeNode));
            _newOutage = true;
        }

        _tree.addTreeSelectionListener(new TreeSelectionListener()
            {
                public void valueChanged(TreeSelectionEvent event)
                {
                    DefaultMutableTreeNode myNode = (DefaultMutableTreeNode)_tree
                        .getLastSelectedPathComponent();

                    // Selection can be cleared, which fires with no node.
                    if (myNode == null) return;

                    String myNodeName = ((Entity)myNode.getUserObject()).getAttribute("NAME")
                        .toString();

                    _selectedNodeName.setText(myNodeName);
                }
            });

        // expanding tree
        expandAll(_tree, true);

        JScrollPane scrollPane = new JScrollPane(_tree);
        scrollPane.setPreferredSize(new Dimension(300, 220));
        scrollPane.getViewport().setBackground(_tree.getBackground());
        scrollPane.setBorder(new SimpleBevelBorder(1));

        JLabel selNodeLabel = new JLabel(RB.getString("OutageProperties.SelectedNodeLabel.txt"));

        // Relies on a node having been selected above; without one this throws
        // NullPointerException.
        Object userObj = ((DefaultMutableTreeNode)_tree.getLastSelectedPathComponent())
            .getUserObject();
        String nodeName = ((Entity)userObj).getAttribute("NAME").toString();

        _selectedNodeName = new JLabel(nodeName);

        JPanel selectedNodePanel = new JPanel();
        selectedNodePanel.setLayout(new AutoSizingGridLayout(1, 2, 5, 5));

        selectedNodePanel.add(selNodeLabel);
        selectedNodePanel.add(_selectedNodeName);

        nodePanel.add(treeLabel);
        nodePanel.add(scrollPane);
        nodePanel.add(selectedNodePanel);
        nodePanel.add(new JLabel(RB.getString("OutageProperties.NoteLabel.txt")));

        container.add(nodePanel);
    }

    /**
     * @return the instance of the app
     */
    public App getApp()
    {
        return _app;
    }

    /**
     * @return the Entity in consideration for the class
     */
    public Entity getSelectedObject()
    {
        return _en;
    }

    /**
     * @return the string present in the reason field
     */
    public String getReason()
    {
        return _reason.getText();
    }

    /**
     * Expand all the nodes of the tree
     * 
     * @param tree
     *            tree whose nodes need to be expanded
     * @param parent
     *            tree path
     * @param expand
     *            if true, expands all, else collapses all
     */
    private void expandAll(JTree tree, TreePath parent, boolean expand)
    {
        // Traverse children
        TreeNode node = (TreeNode)parent.getLastPathComponent();
        // Always true, because a child count is never negative; leaves simply have no children to
        // visit.
        if (node.getChildCount() >= 0)
        {
            for (Enumeration e = node.children(); e.hasMoreElements();)
            {
                TreeNode n = (TreeNode)e.nextElement();
                TreePath path = parent.pathByAddingChild(n);
                expandAll(tree, path, expand);
            }
        }

        // Expansion or collapse must be done bottom-up
        if (expand)
            tree.expandPath(parent);
        else
            tree.collapsePath(parent);
    }

    /**
     * @param tree
     *            The tree whose nodes need to be expanded or collapsed
     * @param expand
     *            expands all nodes if true, else collapses all
     */
    public void expandAll(JTree tree, boolean expand)
    {
        TreeNode root = (TreeNode)tree.getModel().getRoot();

        // Traverse tree from root
        expandAll(tree, new TreePath(root), expand);
    }

    /**
     * 
     * @param dmtn
     *            The starting point for the search
     * @return DefaultMutableTreeNode the node returned on finding a match
     */
    private DefaultMutableTreeNode searchHierarchy(DefaultMutableTreeNode dmtn)
    {
        // The parameter is overwritten; the search always starts from the model root.
        Entity owningNode = (Entity)_en.getAttribute(AssociationKeys.OWNINGNODE);
        String owningId = (String)owningNode.getAttribute("ID");
        String owningType = (String)owningNode.getAttribute("TYPE");

        // BreathFirst Search
        Enumeration e = ((DefaultMutableTreeNode)_tree.getModel().getRoot())
            .breadthFirstEnumeration();
        while (e.hasMoreElements())
        {
            dmtn = (DefaultMutableTreeNode)e.nextElement();

            Entity entity = (Entity)dmtn.getUserObject();
            String id = (String)entity.getAttribute("ID");
            String nodeType = (String)entity.getAttribute("TYPE");

            // A match needs both the same ID and the same TYPE, since IDs may repeat across types.
            if (owningId.equals(id) && nodeType.equals(owningType))
                return dmtn;
        }

        // Null when the owning node is not in the tree; selectOwningNode then fails on it.
        return null;
    }

    /**
     * Selects the entity's owning node in the tree, remembers a copy of it as the
     * old owning node and scrolls it into view.
     */
    private void selectOwningNode()
    {
        DefaultMutableTreeNode owningNode = searchHierarchy((DefaultMutableTreeNode)_tree
            .getModel().getRoot());

        // save the old owning node
        try
        {
            // A clone is a different object from the node in the tree, so contentsChanged compares
            // it by ID and TYPE rather than by identity.
            _oldOwningNode = (Entity)((Entity)owningNode.getUserObject()).clone();
        }
        catch (CloneNotSupportedException cnse)
        {
            ExceptionHandler.handle(_app, cnse);
        }

        _tree.setSelectionPath(new TreePath(
            ((DefaultTreeModel)_tree.getModel()).getPathToRoot(owningNode)));

        TreePath treePath = _tree.getSelectionPath();
        _tree.expandPath(treePath); // ensure last component of path is visible
        _tree.scrollPathToVisible(treePath);
        _tree.revalidate();
    }

    /**
     * Look to see if anything has changed
     */
    public boolean contentsChanged()
    {
        boolean inEffectChanged = false;
        boolean typeChanged = false;
        boolean nodeChanged = false;

        // Compared by index, which depends on the fixed item order of each combo box.
        if (_oldInEffectIndex != _activateOutageComboBox.getSelectedIndex())
            inEffectChanged = true;

        if (_oldOutageTypeIndex != _outageType.getSelectedIndex()) typeChanged = true;

        // Compared by ID and TYPE; a missing selection differs from any owning node.
        DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode)_tree
            .getLastSelectedPathComponent();
        Entity selectedEntity = selectedNode == null ? null : (Entity)selectedNode.getUserObject();
        if (!isSameNode(_oldOwningNode, selectedEntity)) nodeChanged = true;

        _changed = _namePanel.contentsChanged() || inEffectChanged || typeChanged
            || nodeChanged || isReasonChanged();
        return _changed;
    }

    private boolean isSameNode(Entity first, Entity second)
    {
        if (first == second) return true;
        if (first == null || second == null) return false;
        Object id = first.getAttribute("ID");
        return id != null && id.equals(second.getAttribute("ID"))
            && first.getAttribute("TYPE").equals(second.getAttribute("TYPE"));
    }

    private boolean isReasonChanged()
    {
         // Both being null means no change; only one being null means a change.
         if(_oldReasonText == null)
         {
           if(_reasonText != null)
             return true;
             
           return false;
         }
         
         if(_reasonText == null)
         {
            return true;
         }
         else
            if(!_oldReasonText.equals(_reasonText))
                return true;
         return false;
    }


    /**
     * Checks that a node is selected in the tree; shows a message otherwise.
     * 
     * @return true if the values checked are valid
     */
    public boolean isContentsValid()
    {
        boolean isValid = true;

        // Only the node selection is checked; name and reason are not validated here.
        if (_tree.isSelectionEmpty())
        {
            MessageDialog.showInfoDialog(_app, Util.getParentFrame(this), RB.getString(
                "Outage.GeneralPane.NoNodeSelected.Message.txt"), RB.getString(
                "Outage.GeneralPane.NoNodeSelected.Title.txt"));

            return false;
        }

        return isValid;
    }

    /**
     * Save all the attributes
     */
    public void saveAttributes()
    {
        try
        {
            _namePanel.saveAttributes();
            // Indices follow the order in which items were added to the combo box.
            if (_outageType.getSelectedIndex() == 0)
            {
                _en.setAttribute("OUTAGETYPE", "SCHEDULED");
            }
            else if (_outageType.getSelectedIndex() == 1)
            {
                _en.setAttribute("OUTAGETYPE", "EXCUSED");
            }
            else
            {
                _en.setAttribute("OUTAGETYPE", "UNSCHEDULED");
            }
            _en.setAttribute("REASON", _reason.getText().trim());
            // Compared with the localized "Yes" text, which must be the same resource used when
            // filling the combo.
            if (_activateOutageComboBox.getSelectedItem().equals(RB.getString("Common.Yes.txt")))
            {
                _en.setAttribute("ACTIVE", "Y");
            }
            else
            {
                _en.setAttribute("ACTIVE", "N");
            }

            Entity selectedNode = (Entity)((DefaultMutableTreeNode)_tree
                .getLastSelectedPathComponent()).getUserObject();
            _en.setAttribute(AssociationKeys.OWNINGNODE, selectedNode);
            // Marks the newly chosen node; the previous owning node is not marked.
            selectedNode.setAttribute("REGISTER_SYNCH_ACTION", "CHANGED_OUTAGE");
        }
        catch (AttributeSetException ase)
        {
            LogHandler.log(LogHandler.ERROR, "", ase);
        }
    }

    /**
     * reset
     */
    public void save()
    {
        _namePanel.save();
        _oldInEffectIndex = _activateOutageComboBox.getSelectedIndex();
        _oldOutageTypeIndex = _outageType.getSelectedIndex();
        _oldReasonText = _reasonText;
        _oldOwningNode = (Entity)((DefaultMutableTreeNode)_tree.getLastSelectedPathComponent())
            .getUserObject();
        _changed = false;
    }

    /**
     * Renderer for the Tree
     */
    static class AbstractTreeCellRenderer extends DefaultTreeCellRenderer
    {
        /**
         * Reference to General Pane
         */
        private final GeneralPane generalPane;

        /**
         * @param iconMap
         *            map of all the icons
         * @param generalPane 
         */
        public AbstractTreeCellRenderer(GeneralPane generalPane, IconMap iconMap)
        {
            super(iconMap);
            
            this.generalPane = generalPane;
            setMaximumSize(new Dimension(500, 50));
            setMinimumSize(new Dimension(100, 50));
        }

        /**
         * Respond to a change in state of the cell
         * 
         * @see javax.swing.tree.DefaultTreeCellRenderer#getTreeCellRendererComponent(javax.swing.JTree,
         *      java.lang.Object, boolean, boolean, boolean, int, boolean)
         */
        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel,
            boolean expanded, boolean leaf, int row, boolean hasFocus)
        {
            // The base renderer runs first, so only the text and icon are replaced here.
            super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);

            DefaultMutableTreeNode node = (DefaultMutableTreeNode)value;
            Object u = node.getUserObject();
            // Nodes whose user object is not an Entity keep the base renderer's default text and
            // icon.
            if (u instanceof Entity)
            {
                Entity e = (Entity)u;
                setText((String)e.getAttribute("NAME"));

                setIcon(getIcon(e));
            }

            return this;
        }
    }
}
