/*
 * Wraps a JTreeTable in a DefaultPanel and sets up its tree column: a renderer labels each node
 * through a transform and adds the icon map's icon, and a controller and an item selectable are
 * built on the same table. The constructor starts from a one-column model with an empty root, then
 * calls createWorkspace, which puts the tree table, or a subclass's wrapper around it, into the
 * panel through setComponent. Models are swapped in later with setTreeTableModel, and refresh
 * redraws after nodes change.
 */
package com.ralnoro.solutions.app.visuals;

import com.ralnoro.solutions.app.visuals.util.ActionProviderMouseHandler;
import com.ralnoro.solutions.app.visuals.util.ColumnInfo;
import com.ralnoro.solutions.app.visuals.util.DefaultTreeCellRenderer;
import com.ralnoro.solutions.app.visuals.util.DefaultTreeTableModel;
import com.ralnoro.solutions.app.visuals.util.JTableController;
import com.ralnoro.solutions.app.visuals.util.JTableItemSelectable;
import com.ralnoro.swing.visuals.util.IconMap;
import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.ItemSelectable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A {@link JTreeTable} whose tree labels come from a transform of each node's object
 * and whose icons come from the icon map; its action provider serves popup menu and double click.
 * It is also a panel showing its workspace (the tree table, or what a subclass wraps it in), with a
 * table controller, the selected rows' objects and a slot for user information.
 */
public class JTreeTablePane extends DefaultPanel {
    private final JTreeTable _treeTable;
    private ActionProvider _actionProvider;
    private ActionProviderMouseHandler _mouseHandler;
    private final IconMap _iconMap;
    private JComponent _component;
    private final JTableController _controller;
    private final JTableItemSelectable _itemSelectable;
    private final Map _userInfo = new HashMap();
    private boolean _interactiveFilteringEnabled;

    public JTreeTablePane(IconMap iconMap, final TransformInterface treeTransform) {
        _iconMap = iconMap;
        List columns = new ArrayList();
        // The single column's class is TreeTableModel, which is how JTreeTable picks the column
        // drawn as a tree.
        columns.add(new ColumnInfo("", "", TreeTableModel.class, null));
        _treeTable = new JTreeTable(new DefaultTreeTableModel(new DefaultMutableTreeNode(), columns));
        _treeTable.getTree().setCellRenderer(new DefaultTreeCellRenderer(iconMap) {
            public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
                    boolean leaf, int row, boolean hasFocus) {
                // The base renderer sets colours, default text and icon first; the lines below
                // replace text and icon where they can.
                super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
                // A DefaultMutableTreeNode is labelled by its user object; any other value is used
                // as it is.
                Object object = value instanceof DefaultMutableTreeNode ? ((DefaultMutableTreeNode) value).getUserObject()
                        : value;
                // Without a transform, or for a null object, the base renderer's text stays.
                if (treeTransform != null && object != null) {
                    try {
                        Object label = treeTransform.transform(object);
                        // A null label shows as an empty string; a failed transform falls back to
                        // the object's toString.
                        setText(label == null ? "" : label.toString());
                    } catch (TransformException e) {
                        setText(object.toString());
                    }
                }
                // The icon is replaced only when getIcon returns one for the object; otherwise the
                // base renderer's icon stays.
                if (object != null && getIcon(object) != null) {
                    setIcon(getIcon(object));
                }
                return this;
            }
        });
        _controller = new JTableController(_treeTable);
        _itemSelectable = new JTableItemSelectable(_treeTable);
        setLayout(new BorderLayout());
        // Runs last, after the fields it may use are set; a subclass override still runs before
        // the subclass's own field initializers.
        createWorkspace();
    }

    /** Makes the workspace: the tree table itself; subclasses may wrap {@link #getComponent()}. */
    protected void createWorkspace() {
        setComponent(_treeTable);
    }

    /** The component to show: the tree table (put it in a scroll pane), or what the workspace wraps it in. */
    public JComponent getComponent() {
        return _component;
    }

    /** Shows the component in this panel (the tree table in a scroll pane). */
    public void setComponent(JComponent component) {
        _component = component;
        removeAll();
        // Everything in the panel is removed first, so only one workspace is shown; only the tree
        // table itself gets a scroll pane, and a wrapper is added as given.
        add(component == _treeTable ? new JScrollPane(_treeTable) : component, BorderLayout.CENTER);
    }

    public JTable getTable() {
        return _treeTable;
    }

    public JTableController getTableController() {
        return _controller;
    }

    /** Tells its item listeners when the selected rows change; its objects are the rows' nodes. */
    public ItemSelectable getItemSelectable() {
        return _itemSelectable;
    }

    /**
     * Handed out live and not read here; callers keep their own entries in it.
     */
    public Map getUserInfo() {
        return _userInfo;
    }

    public boolean isInteractiveFilteringEnabled() {
        return _interactiveFilteringEnabled;
    }

    public void setInteractiveFilteringEnabled(boolean enabled) {
        _interactiveFilteringEnabled = enabled;
    }

    public JTreeTable getTreeTable() {
        return _treeTable;
    }

    public IconMap getIconMap() {
        return _iconMap;
    }

    /** Shows the model, its root as the first row; the flag says whether the root has a handle. */
    public void setTreeTableModel(DefaultTreeTableModel model, boolean showsRootHandles) {
        _treeTable.setModel(model);
        // This overload always makes the root visible, so the flag decides only whether the root
        // gets an expand handle.
        _treeTable.getTree().setRootVisible(true);
        _treeTable.getTree().setShowsRootHandles(showsRootHandles);
    }

    /** Shows the model; its root's visibility and handles stay as they were. */
    public void setTreeTableModel(TreeTableModel model) {
        _treeTable.setModel(model);
    }

    public ActionProvider getActionProvider() {
        return _actionProvider;
    }

    public void setActionProvider(ActionProvider provider) {
        _actionProvider = provider;
        // The previous handler is taken off first, so a click does not reach two providers.
        if (_mouseHandler != null) {
            _treeTable.removeMouseListener(_mouseHandler);
        }
        _mouseHandler = new ActionProviderMouseHandler(provider);
        _mouseHandler.setIconMap(_iconMap);
        _treeTable.addMouseListener(_mouseHandler);
    }

    /** Shows the model again after its nodes changed. */
    public void refresh() {
        // Expects a DefaultTreeTableModel; a model of another kind set through
        // setTreeTableModel(TreeTableModel) makes this cast throw ClassCastException.
        DefaultTreeTableModel model = (DefaultTreeTableModel) _treeTable.getTreeTableModel();
        model.getTreeModel().reload();
        _treeTable.revalidate();
        _treeTable.repaint();
    }
}
