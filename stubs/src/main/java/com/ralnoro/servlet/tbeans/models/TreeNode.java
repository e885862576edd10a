// Stand-in for the platform tree-view model node: a named node with the display settings a tree view reads.
package com.ralnoro.servlet.tbeans.models;

import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;

public class TreeNode extends DefaultMutableTreeNode implements TreeNodeInterface {
    private static final long serialVersionUID = 1L;

    private String name;
    private String nodeText;
    private String title;
    private String url;
    private String defaultImage;
    private String imageLocation;
    private boolean expanded;
    private Map objectData;
    private int tabIndex;
    private String expandedImage;

    public TreeNode() {
    }

    public TreeNode(String name, String nodeText) {
        this.name = name;
        this.nodeText = nodeText;
    }

    public TreeNode(String name, String nodeText, String url) {
        this(name, nodeText);
        this.url = url;
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getNodeText() { return nodeText; }
    public void setNodeText(String nodeText) { this.nodeText = nodeText; }
    /** The text shown for the node (its node text). */
    public void setText(String text) { this.nodeText = text; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getURL() { return url; }
    public void setURL(String url) { this.url = url; }
    public String getDefaultImage() { return defaultImage; }
    public void setDefaultImage(String defaultImage) { this.defaultImage = defaultImage; }
    public String getImageLocation() { return imageLocation; }
    public void setImageLocation(String imageLocation) { this.imageLocation = imageLocation; }
    public boolean isExpanded() { return expanded; }
    public void setExpanded(boolean expanded) { this.expanded = expanded; }
    /** The node's place in the tab order of the page. */
    public void setTabIndex(int tabIndex) { this.tabIndex = tabIndex; }
    /** The image of the node while it is expanded. */
    public String getExpandedImage() { return expandedImage; }
    public void setExpandedImage(String expandedImage) { this.expandedImage = expandedImage; }
    public Map getObjectData() { return objectData; }
    public void setObjectData(Map objectData) { this.objectData = objectData; }

    /** The index of the child among this node's children, counted from start; -1 when it is not one. */
    public int getIndex(javax.swing.tree.TreeNode child, int start) {
        for (int i = start; i < getChildCount(); i++) {
            if (getChildAt(i) == child) {
                return i;
            }
        }
        return -1;
    }

    public String toString() { return nodeText != null ? nodeText : name; }

    private String nodeType;
    private final Map<String, com.ralnoro.servlet.tbeans.StyleInfo> styleMap = new java.util.HashMap<String, com.ralnoro.servlet.tbeans.StyleInfo>();

    /** The text shown (the node text). */
    public String getText() { return nodeText; }
    /** The kind of node, which the tree view's scripts are handed. */
    public String getNodeType() { return nodeType; }
    public void setNodeType(String nodeType) { this.nodeType = nodeType; }
    /** The styles of the node's parts (e.g. "TREEVIEW_TEXT"). */
    public Map<String, com.ralnoro.servlet.tbeans.StyleInfo> getStyleMap() { return styleMap; }
}
