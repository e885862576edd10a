<%@ page contentType="text/html; charset=UTF-8" import="java.util.Enumeration,javax.swing.tree.TreeModel,com.ralnoro.servlet.tbeans.models.TreeNode,com.ralnoro.solutions.hcm.webapp.actions.workspace.forms.ImportContentForm" %>
<%-- The import dialog (ImportContent.do): a file with its name and description, and its folder of the content server
     (import_tree_model, each folder choosing itself); Import sends them to SaveImportContent.do. --%>
<%! static String value(Object o) { return o == null ? "" : String.valueOf(o).replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;"); } %>
<html><head><title>HCM import</title>
<script type="text/javascript">function setTreeSelectionPath(path) { document.forms[0].folderSbip.value = path; }</script></head>
<body>
<%@ include file="messages.jspf" %>
<% ImportContentForm imported = (ImportContentForm) session.getAttribute("ImportContentForm");
   TreeModel tree = (TreeModel) session.getAttribute("import_tree_model"); %>
<ul>
<% for (Enumeration<?> nodes = ((TreeNode) tree.getRoot()).preorderEnumeration(); nodes.hasMoreElements();) {
     TreeNode node = (TreeNode) nodes.nextElement(); %>
  <li style="margin-left:<%= node.getLevel() %>em"><% if (node.getURL() != null) { %><a href="<%= value(node.getURL()) %>"><%= value(node.getNodeText()) %></a><% } else { %><%= value(node.getNodeText()) %><% } %></li>
<% } %>
</ul>
<form method="post" action="SaveImportContent.do" enctype="multipart/form-data">
  <label>File <input type="file" name="formFile"/></label><br/>
  <label>Name <input name="importName" value="<%= value(imported.getImportName()) %>"/></label><br/>
  <label>Description <input name="description" value="<%= value(imported.getDescription()) %>"/></label><br/>
  <label>Folder <input name="folderSbip" value="<%= value(imported.getFolderSbip()) %>"/></label><br/>
  <button name="command" value="save">Import</button> <button name="command" value="cancel">Cancel</button>
</form>
</body></html>
