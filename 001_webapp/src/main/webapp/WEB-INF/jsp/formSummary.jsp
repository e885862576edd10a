<%@ page contentType="text/html; charset=UTF-8" import="java.util.List, java.util.Set, java.util.ResourceBundle, com.ralnoro.framework.webapp.helpers.MenuHelper, javax.swing.table.TableModel, com.ralnoro.svcs.userinfo.client.UserContactInfo" %><%!
  static String html(Object text) { return org.apache.commons.lang.StringEscapeUtils.escapeHtml(String.valueOf(text)); }

  static String names(Object people) {
    StringBuilder text = new StringBuilder();
    for (Object person : (List) people) {
      text.append(text.length() > 0 ? ", " : "").append(((UserContactInfo) person).getName());
    }
    return html(text);
  }

  static void rows(TableModel table, javax.servlet.jsp.JspWriter out) throws java.io.IOException {
    for (int row = 0; row < table.getRowCount(); row++) {
      out.print("  <tr>");
      for (int column = 0; column < table.getColumnCount(); column++) {
        out.print("<td>" + html(table.getValueAt(row, column)) + "</td>");
      }
      out.println("</tr>");
    }
  }
%>
<html><head><title><%= html(request.getAttribute("sas.framework.page_title")) %></title></head><body>
<h1><%= html(request.getAttribute("FORM_NAME")) %></h1>
<table>
  <tr><th>Status</th><td><%= html(request.getAttribute("formStatus")) %></td></tr>
  <tr><th>Due date</th><td><%= html(request.getAttribute("formDueDate")) %></td></tr>
  <tr><th>Authors</th><td><%= names(request.getAttribute("Authors")) %></td></tr>
  <tr><th>Reviewers</th><td><%= names(request.getAttribute("Reviewers")) %></td></tr>
</table>
<p><% // the form's menu: the actions of the menu bundle that the action left in
  ResourceBundle actions = ResourceBundle.getBundle("com.ralnoro.solutions.finance.webapp.i18n.Actions", request.getLocale());
  Set removed = (Set) request.getAttribute(MenuHelper.REMOVED_MENUS);
  for (String action : actions.getString("AllFormActionsMenu").split(",")) {
    if (!"-".equals(action) && (removed == null || !removed.contains(action))) { %><a href="<%= html(actions.getString(action + ".command.notrans")) %>"><%= html(actions.getString(action + ".Name")) %></a> <% }
  } %></p>
<h2>History</h2>
<table>
<% rows((TableModel) request.getAttribute("FormHistoryTable"), out); %></table>
<h2>Attachments</h2>
<table>
<% rows((TableModel) request.getAttribute("AttachmentListTable"), out); %></table>
</body></html>
