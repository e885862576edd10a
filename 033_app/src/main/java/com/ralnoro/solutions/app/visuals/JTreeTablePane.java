package com.ralnoro.solutions.app.visuals;

import com.ralnoro.solutions.app.visuals.util.ActionProviderMouseHandler;
import com.ralnoro.solutions.app.visuals.util.ColumnInfo;
import com.ralnoro.solutions.app.visuals.util.DefaultTreeCellRenderer;
import com.ralnoro.solutions.app.visuals.util.DefaultTreeTableModel;
import com.ralnoro.swing.visuals.util.IconMap;
import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A {@link JTreeTable} whose tree labels come from a transform of each node's object
 * and whose icons come from the icon map; its action provider serves popup menu and double click.
 */
public class JTreeTablePane {
    private final JTreeTable _treeTable;
    private ActionProvider _actionProvider;
    private ActionProviderMouseHandler _mouseHandler;
    private final IconMap _iconMap;

    public JTreeTablePane(IconMap iconMap, final TransformInterface treeTransform) {
        _iconMap = iconMap;
        List columns = new ArrayList();
        columns.add(new ColumnInfo("", "", TreeTableModel.class, null));
        _treeTable = new JTreeTable(new DefaultTreeTableModel(new DefaultMutableTreeNode(), columns));
        _treeTable.getTree().setCellRenderer(new DefaultTreeCellRenderer(iconMap) {
            public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
                    boolean leaf, int row, boolean hasFocus) {
                super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
                Object object = value instanceof DefaultMutableTreeNode ? ((DefaultMutableTreeNode) value).getUserObject()
                        : value;
                if (treeTransform != null && object != null) {
                    try {
                        Object label = treeTransform.transform(object);
                        setText(label == null ? "" : label.toString());
                    } catch (TransformException e) {
                        setText(object.toString());
                    }
                }
                if (object != null && getIcon(object) != null) {
                    setIcon(getIcon(object));
                }
                return this;
            }
        });
    }

    /** The component to show: the tree table (put it in a scroll pane). */
    public JComponent getComponent() {
        return _treeTable;
    }

    public JTreeTable getTreeTable() {
        return _treeTable;
    }

    /** The tree table as a table. */
    public javax.swing.JTable getTable() {
        return _treeTable;
    }

    public IconMap getIconMap() {
        return _iconMap;
    }

    /** Shows the model, its root as the first row; the flag says whether the root has a handle. */
    public void setTreeTableModel(DefaultTreeTableModel model, boolean showsRootHandles) {
        _treeTable.setModel(model);
        _treeTable.getTree().setRootVisible(true);
        _treeTable.getTree().setShowsRootHandles(showsRootHandles);
    }

    public ActionProvider getActionProvider() {
        return _actionProvider;
    }

    public void setActionProvider(ActionProvider provider) {
        _actionProvider = provider;
        if (_mouseHandler != null) {
            _treeTable.removeMouseListener(_mouseHandler);
        }
        _mouseHandler = new ActionProviderMouseHandler(provider);
        _mouseHandler.setIconMap(_iconMap);
        _treeTable.addMouseListener(_mouseHandler);
    }

    /** Shows the model again after its nodes changed. */
    public void refresh() {
        DefaultTreeTableModel model = (DefaultTreeTableModel) _treeTable.getTreeTableModel();
        model.getTreeModel().reload();
        _treeTable.revalidate();
        _treeTable.repaint();
    }
}
