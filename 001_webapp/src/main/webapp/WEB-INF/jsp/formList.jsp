<%@ page contentType="text/html; charset=UTF-8" import="com.ralnoro.solutions.finance.models.planning.dto.IFormIDO, com.ralnoro.swing.models.SortableTableModelAdapter" %><%!
  static String html(Object text) { return org.apache.commons.lang.StringEscapeUtils.escapeHtml(String.valueOf(text)); }
%><% SortableTableModelAdapter forms = (SortableTableModelAdapter) session.getAttribute("FormListTable"); int column = forms.findColumn("formIDO"); %>
<html><head><title><%= html(request.getAttribute("sas.framework.page_title")) %></title></head><body>
<table>
  <tr><th><a href="ListView.do?sort=target">Form</a></th><th>Description</th><th>Status</th></tr>
<% for (int row = 0; row < forms.getRowCount(); row++) { IFormIDO form = (IFormIDO) forms.getValueAt(row, column); %>
  <tr><td><%= html(form.getName()) %></td><td><%= html(form.getDescription()) %></td><td><%= html(form.getState()) %></td></tr>
<% } %>
</table>
</body></html>
