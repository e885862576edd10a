<%@ page contentType="text/html; charset=UTF-8" import="javax.swing.table.TableModel,com.ralnoro.framework.webapp.helpers.VisualsHelper,com.ralnoro.actionprovider.HttpAction,com.ralnoro.actionprovider.HttpActionProvider,com.ralnoro.solutions.hcm.core.search.models.HcmDefaultTableModel" %>
<%-- The employee search: the search box, the messages of the search and the employees found (searchResultTableModel),
     one page of them: as many rows as the search fetched first (the number of rows of the search options). The first row
     shown is kept in the session; a new search (RESET) starts at the top, the navigation actions (sas_action) move it. --%>
<html><head><title>HCM search</title></head>
<body>
<h1>Employee search</h1>
<form action="HCMSearch.do" method="get">
  <input type="text" name="searchText" value="<%= request.getAttribute("searchString") == null ? "" : request.getAttribute("searchString") %>"/>
  <input type="submit" value="Search"/>
</form>
<% for (Object m : VisualsHelper.getMessages(request).getInfos()) { %><p class="info"><%= m %></p><% } %>
<% TableModel rows = (TableModel) session.getAttribute("searchResultTableModel");
   if (rows != null) {
     int size = rows instanceof HcmDefaultTableModel && ((HcmDefaultTableModel) rows).getRowSize() > 0 ? ((HcmDefaultTableModel) rows).getRowSize() : rows.getRowCount();
     Integer kept = (Integer) session.getAttribute("searchResultFirstRow");
     int first = kept == null || kept >= rows.getRowCount() || request.getAttribute("RESET") != null ? 0 : kept;
     if ("PAGE_FORWARD_ROWS_ACTION".equals(request.getParameter("sas_action")) && first + size < rows.getRowCount())
       first += size;
     if ("PAGE_BACKWARD_ROWS_ACTION".equals(request.getParameter("sas_action")))
       first = Math.max(0, first - size);
     session.setAttribute("searchResultFirstRow", first);
     HttpActionProvider navigation = (HttpActionProvider) session.getAttribute("sas_actionProvider"); %>
<table>
  <tr><% for (int c = 0; c < rows.getColumnCount(); c++) { %><th><%= rows.getColumnName(c) %></th><% } %></tr>
  <% for (int r = first; r < Math.min(first + size, rows.getRowCount()); r++) { %>
  <tr><% for (int c = 0; c < rows.getColumnCount(); c++) { %><td><%= rows.getValueAt(r, c) == null ? "" : rows.getValueAt(r, c) %></td><% } %></tr>
  <% } %>
</table>
<% if (navigation != null && first > 0) { %>
<a href="<%= ((HttpAction) navigation.getDefaultAction("NAVIGATIONBAR_SUPPORT", "ROW_SCROLL_BACKWARD_AREA", "PAGE_BACKWARD_ROWS_ACTION")).getURL().replace("&", "&amp;") %>">Previous</a>
<% } %>
<% if (navigation != null && first + size < rows.getRowCount()) { %>
<a href="<%= ((HttpAction) navigation.getDefaultAction("NAVIGATIONBAR_SUPPORT", "ROW_SCROLL_FORWARD_AREA", "PAGE_FORWARD_ROWS_ACTION")).getURL().replace("&", "&amp;") %>">Next</a>
<% } %>
<% } %>
</body></html>
