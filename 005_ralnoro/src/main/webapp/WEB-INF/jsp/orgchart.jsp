<%@ page contentType="text/html; charset=UTF-8" import="java.util.Enumeration,com.ralnoro.solutions.hcm.core.data.TreeTableNode,com.ralnoro.solutions.hcm.core.orgchart.models.OrgProperty" %>
<%-- The org chart (analysis view): its name, the column headings and the rows of its tree table, indented by level. --%>
<html><head><title>HCM org chart</title></head>
<body>
<%@ include file="messages.jspf" %>
<% OrgProperty org = (OrgProperty) session.getAttribute("com.ralnoro.solutions.hcm.webapp.org.orgproperty");
   String[] headers = (String[]) session.getAttribute("com.ralnoro.solutions.hcm.webapp.org.columheaders");
   TreeTableNode root = (TreeTableNode) session.getAttribute("com.ralnoro.solutions.hcm.webapp.org.ttabletagsmodel");
   if (org != null) { %><p>Org chart <%= org.getOrgName() %> (<%= org.getHierarchyCode() %>)</p><% } %>
<table>
  <% if (headers != null) { %><tr><% for (String h : headers) { %><th><%= h %></th><% } %></tr><% } %>
  <% for (Enumeration<?> nodes = root == null ? null : root.preorderEnumeration(); nodes != null && nodes.hasMoreElements();) {
       TreeTableNode node = (TreeTableNode) nodes.nextElement(); %>
  <tr><td style="padding-left:<%= node.getLevel() %>em"><%= node.getNodeText() %></td>
  <% if (node.getColumns() != null) for (int c = 1; c < node.getColumns().size(); c++) { %><td><%= node.getColumns().get(c) %></td><% } %></tr>
  <% } %>
</table>
</body></html>
