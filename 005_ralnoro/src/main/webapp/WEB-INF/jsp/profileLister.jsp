<%@ page contentType="text/html; charset=UTF-8" import="javax.swing.table.TableModel,com.ralnoro.solutions.hcm.core.profile.models.*" %>
<%-- The lister's search (its attributes), then the employees a profile listing holds (the session's listing of the browse,
     the one the lister's search names, or that of the lister's MODEL_PREFIX). --%>
<html><head><title>HCM profile listing</title></head>
<body>
<%@ include file="messages.jspf" %>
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
