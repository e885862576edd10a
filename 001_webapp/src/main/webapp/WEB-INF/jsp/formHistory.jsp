<%@ page contentType="text/html; charset=UTF-8" import="javax.swing.table.TableModel" %><%!
  static String html(Object text) { return org.apache.commons.lang.StringEscapeUtils.escapeHtml(String.valueOf(text)); }
%><% TableModel history = (TableModel) session.getAttribute("FormHistoryTable"); %>
<html><head><title><%= html(request.getAttribute("sas.framework.page_title")) %></title></head><body>
<table>
  <tr><th>Action</th><th>User</th><th>Time</th><th>Comment</th></tr>
<% for (int row = 0; row < history.getRowCount(); row++) { %>
  <tr><% for (int column = 0; column < history.getColumnCount(); column++) { %><td><%= html(history.getValueAt(row, column)) %></td><% } %></tr>
<% } %>
</table>
</body></html>
