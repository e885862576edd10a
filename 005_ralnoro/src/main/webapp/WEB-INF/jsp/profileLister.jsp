<%@ page contentType="text/html; charset=UTF-8" import="java.net.URLEncoder,java.util.Enumeration,javax.swing.table.TableModel,javax.swing.tree.TreeModel,com.ralnoro.servlet.tbeans.models.TreeNode,com.ralnoro.solutions.hcm.core.profile.models.*" %>
<%-- The org tree of the browse below its hidden root (each node opening the browse of that node), the lister's search (its attributes), then
     the employees a profile listing holds (the session's listing of the browse, the one the lister's search names, or
     that of the lister's MODEL_PREFIX). --%>
<html><head><title>HCM profile listing</title></head>
<body>
<%@ include file="messages.jspf" %>
<% Object tree = request.getAttribute("employeeBrowseOrgModel");
   if (tree instanceof TreeModel) { %>
<ul>
<% Enumeration<?> nodes = ((TreeNode) ((TreeModel) tree).getRoot()).preorderEnumeration();
   for (nodes.nextElement(); nodes.hasMoreElements();) {
     TreeNode node = (TreeNode) nodes.nextElement(); %>
  <li style="margin-left:<%= node.getLevel() - 1 %>em"><a href="Browse.do?selectNodeId=<%= URLEncoder.encode(node.getName(), "UTF-8") %>"><%= node.getNodeText() %></a></li>
<% } %>
</ul>
<% } %>
<% Object search = session.getAttribute(String.valueOf(request.getAttribute("SEARCH_MODEL_NAME")));
   if (search instanceof ProfileFinderSearchModel) { %>
<form action="ProfileLister.do"><input type="hidden" name="SEARCH_KEY" value="<%= request.getAttribute("SUMMARY_TABLE_KEY") %>"/><input type="hidden" name="command" value="FND"/>
<% for (ProfileAttributeModel a : ((ProfileFinderSearchModel) search).getAttributesInformation()) { %><%= a.getLabel() %> <input name="<%= a.getName() %>" value="<%= a.getValue() == null ? "" : a.getValue() %>"/><% } %>
<input type="submit" value="Search"/></form>
<% } %>
<% String prefix = request.getParameter("MODEL_PREFIX");
   Object named = request.getAttribute("profileSearchSummaryTableModelName");
   Object listing = session.getAttribute(named != null ? (String) named : prefix == null ? "SUMMARY_TABLE_MODEL" : prefix + "profileSearchSummaryTableModel");
   TableModel rows = listing instanceof ProfileSummaryTableModel ? ((ProfileSummaryTableModel) listing).getTableModel() : null;
   if (rows != null) { %>
<table>
  <tr><% for (int c = 0; c < rows.getColumnCount(); c++) { %><th><%= rows.getColumnName(c) %></th><% } %></tr>
  <% for (int r = 0; r < rows.getRowCount(); r++) { %>
  <tr><% for (int c = 0; c < rows.getColumnCount(); c++) { %><td><%= rows.getValueAt(r, c) == null ? "" : rows.getValueAt(r, c) %></td><% } %></tr>
  <% } %>
</table>
<% } %>
</body></html>
