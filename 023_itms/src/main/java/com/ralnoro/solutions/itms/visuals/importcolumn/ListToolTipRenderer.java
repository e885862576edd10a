/*
 * Renders target-list cells. For TreeInfoListObject values it sets the tooltip from the wrapped
 * node's description, or its name when the description is empty, and sets an icon matching the
 * column type. Other values get the default rendering.
 */
package com.ralnoro.solutions.itms.visuals.importcolumn;

import com.ralnoro.solutions.itms.models.data.TemplateColumn;
import com.ralnoro.solutions.itms.visuals.util.CustomTreeNode;
import com.ralnoro.workspace.WsColumnMetadataUtil;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class ListToolTipRenderer  extends DefaultListCellRenderer 
{
    private static final long serialVersionUID = 1L;
    /**
     * Used only when a list value wraps no tree node.
     */
    private String m_defaultTooltip = "";
        
    public ListToolTipRenderer( String tooltip ) {
        m_defaultTooltip = tooltip;
    }
    
    public Component getListCellRendererComponent( JList list, 
                                                   Object value, 
                                                   int index, 
                                                   boolean isSelected, 
                                                   boolean cellHasFocus ) 
    {
        // The base call sets the cell text from the value's toString, which TreeInfoListObject
        // forwards to its node.
        super.getListCellRendererComponent( list, value, index, isSelected, cellHasFocus );
        if (value instanceof TreeInfoListObject) {
        	 CustomTreeNode treeNode =  ((TreeInfoListObject)value).getTreeNode();
        	 TemplateColumn templateColumn= (TemplateColumn)treeNode.getObject();
            if ( null != treeNode ) {
                String desc = treeNode.getDescription();
                // A null or empty description falls back to the node name.
                if ( null != desc && ! desc.equals( "" ) )
                    setToolTipText( desc );
                else
                    setToolTipText( treeNode.getName() );
                setIcon(WsColumnMetadataUtil.getColumnTypeIcon( templateColumn.getType()));
            } else {
                setToolTipText( m_defaultTooltip );
            }
        }
        return this;
    }

}
