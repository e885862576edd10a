<%@ page contentType="text/html; charset=UTF-8" import="javax.swing.table.TableModel, com.ralnoro.solutions.finance.webapp.renderers.AttachmentImageCellContentsRenderer, com.ralnoro.solutions.finance.webapp.renderers.AttachmentLabelCellContentsRenderer" %><%!
  static String html(Object text) { return org.apache.commons.lang.StringEscapeUtils.escapeHtml(String.valueOf(text)); }
%><% TableModel attachments = (TableModel) session.getAttribute("AttachmentListTable"); %>
<html><head><title><%= html(request.getAttribute("sas.framework.page_title")) %></title></head><body>
<h1><%= html(request.getAttribute("formDesc")) %> - <%= html(request.getAttribute("FORM_NAME")) %></h1>
<table>
<% // the cells of the file as the table view shows them: through the attachment cell renderers
   for (int row = 0; row < attachments.getRowCount(); row++) { %>
  <tr><td><%= new AttachmentImageCellContentsRenderer().getCellContentsRendererComponent(null, attachments.getValueAt(row, 0), null).getHTML() %></td><td><%= new AttachmentLabelCellContentsRenderer().getCellContentsRendererComponent(null, attachments.getValueAt(row, 1), null).getHTML() %></td><td><%= html(attachments.getValueAt(row, 2)) %></td><td><%= html(attachments.getValueAt(row, 3)) %></td></tr>
<% } %>
</table>
</body></html>
