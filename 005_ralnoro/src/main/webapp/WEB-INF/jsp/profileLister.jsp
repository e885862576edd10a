<%@ page contentType="text/html; charset=UTF-8" import="javax.swing.table.TableModel,com.ralnoro.solutions.hcm.core.profile.models.ProfileSummaryTableModel" %>
<%-- The employees a profile listing holds (the session's listing of the browse, or of the lister's MODEL_PREFIX). --%>
<html><head><title>HCM profile listing</title></head>
<body>
<%@ include file="messages.jspf" %>
<% String prefix = request.getParameter("MODEL_PREFIX");
   Object listing = session.getAttribute(prefix == null ? "SUMMARY_TABLE_MODEL" : prefix + "profileSearchSummaryTableModel");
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
