<%@ page contentType="text/html; charset=UTF-8" import="javax.swing.table.TableModel,com.ralnoro.framework.webapp.helpers.VisualsHelper" %>
<%-- The plans of the FM integration (plan_admin_table), the messages of the last command, and each row's commands. --%>
<html><head><title>HCM plans</title></head>
<body>
<h1>Plans</h1>
<% for (Object m : VisualsHelper.getMessages(request).getErrors()) { %><p class="error"><%= m %></p><% } %>
<% for (Object m : VisualsHelper.getMessages(request).getInfos()) { %><p class="info"><%= m %></p><% } %>
<% TableModel rows = (TableModel) session.getAttribute("plan_admin_table");
   if (rows != null) { %>
<table>
  <tr><% for (int c = 0; c < rows.getColumnCount(); c++) { %><th><%= rows.getColumnName(c) %></th><% } %><th></th></tr>
  <% for (int r = 0; r < rows.getRowCount(); r++) { %>
  <tr><% for (int c = 0; c < rows.getColumnCount(); c++) { %><td><%= rows.getValueAt(r, c) == null ? "" : rows.getValueAt(r, c) %></td><% } %>
    <td><a href="HCMDataPlans.do?command=planMap&amp;selectedRow=<%= r %>">Information map</a>
      <a href="HCMDataPlans.do?command=deletePlan&amp;selectedRow=<%= r %>">Delete</a></td></tr>
  <% } %>
</table>
<% } %>
</body></html>
