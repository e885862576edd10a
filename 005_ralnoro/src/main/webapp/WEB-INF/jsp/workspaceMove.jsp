<%@ page contentType="text/html; charset=UTF-8" import="java.util.Enumeration,javax.swing.tree.TreeModel,com.ralnoro.servlet.tbeans.models.TreeNode,com.ralnoro.solutions.hcm.webapp.actions.workspace.forms.WorkspaceMoveForm" %>
<%-- The move dialog of a workspace item (OpenWorkspaceMove.do): the folders of the content server (move_tree_model), each
     choosing itself as the folder to move to; Move sends the item and the folder to SaveWorkspaceMove.do (command=save). --%>
<%! static String value(Object o) { return o == null ? "" : String.valueOf(o).replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;"); } %>
<html><head><title>HCM move</title>
<script type="text/javascript">function setTreeSelectionPath(path) { document.forms[0].folderSbip.value = path; }</script></head>
<body>
<%@ include file="messages.jspf" %>
<% WorkspaceMoveForm move = (WorkspaceMoveForm) session.getAttribute("WorkspaceMoveForm");
   TreeModel tree = (TreeModel) session.getAttribute("move_tree_model"); %>
<ul>
<% for (Enumeration<?> nodes = ((TreeNode) tree.getRoot()).preorderEnumeration(); nodes.hasMoreElements();) {
     TreeNode node = (TreeNode) nodes.nextElement(); %>
  <li style="margin-left:<%= node.getLevel() %>em"><% if (node.getURL() != null) { %><a href="<%= value(node.getURL()) %>"><%= value(node.getNodeText()) %></a><% } else { %><%= value(node.getNodeText()) %><% } %></li>
<% } %>
</ul>
<form method="post" action="SaveWorkspaceMove.do">
  <input type="hidden" name="sbip" value="<%= value(move.getSbip()) %>"/>
  <label>Folder <input name="folderSbip" value="<%= value(move.getFolderSbip()) %>"/></label>
  <button name="command" value="save">Move</button> <button name="command" value="cancel">Cancel</button>
</form>
</body></html>
