<%@ page contentType="text/html; charset=UTF-8" import="javax.swing.table.TableModel,com.ralnoro.framework.webapp.helpers.VisualsHelper" %>
<%-- The employee search: the search box, the messages of the search and the employees found (searchResultTableModel). --%>
<html><head><title>HCM search</title></head>
<body>
<h1>Employee search</h1>
<form action="HCMSearch.do" method="get">
  <input type="text" name="searchText" value="<%= request.getAttribute("searchString") == null ? "" : request.getAttribute("searchString") %>"/>
  <input type="submit" value="Search"/>
</form>
<% for (Object m : VisualsHelper.getMessages(request).getInfos()) { %><p class="info"><%= m %></p><% } %>
<% TableModel rows = (TableModel) session.getAttribute("searchResultTableModel");
   if (rows != null) { %>
<table>
  <tr><% for (int c = 0; c < rows.getColumnCount(); c++) { %><th><%= rows.getColumnName(c) %></th><% } %></tr>
  <% for (int r = 0; r < rows.getRowCount(); r++) { %>
  <tr><% for (int c = 0; c < rows.getColumnCount(); c++) { %><td><%= rows.getValueAt(r, c) == null ? "" : rows.getValueAt(r, c) %></td><% } %></tr>
  <% } %>
</table>
<% } %>
</body></html>
