<%@ page contentType="text/html; charset=UTF-8" import="javax.swing.table.TableModel,com.ralnoro.framework.webapp.helpers.VisualsHelper,com.ralnoro.solutions.hcm.webapp.actions.forms.HcmAdminPlanningMetricForm" %>
<%-- The planning measures (planning_metric_admin_table), the messages of the last command, and the source tables and columns a measure may read. --%>
<html><head><title>HCM planning measures</title></head>
<body>
<h1>Planning measures</h1>
<% for (Object m : VisualsHelper.getMessages(request).getErrors()) { %><p class="error"><%= m %></p><% } %>
<% for (Object m : VisualsHelper.getMessages(request).getInfos()) { %><p class="info"><%= m %></p><% } %>
<% TableModel rows = (TableModel) session.getAttribute("planning_metric_admin_table");
   if (rows != null) { %>
<table>
  <tr><% for (int c = 0; c < rows.getColumnCount(); c++) { %><th><%= rows.getColumnName(c) %></th><% } %></tr>
  <% for (int r = 0; r < rows.getRowCount(); r++) { %>
  <tr><% for (int c = 0; c < rows.getColumnCount(); c++) { %><td><%= rows.getValueAt(r, c) == null ? "" : rows.getValueAt(r, c) %></td><% } %></tr>
  <% } %>
</table>
<% }
   HcmAdminPlanningMetricForm form = (HcmAdminPlanningMetricForm) session.getAttribute("planningMetricForm");
   if (form != null && form.getTableNames() != null) { %>
<select name="src_table"><% for (int i = 0; i < form.getTableNames().length; i++) { %><option value="<%= form.getTableIds()[i] %>"><%= form.getTableNames()[i] %></option><% } %></select>
<select name="src_col"><% for (int i = 0; i < form.getColumnNames().length; i++) { %><option value="<%= form.getColumnIds()[i] %>"><%= form.getColumnNames()[i] %></option><% } %></select>
<% } %>
</body></html>
