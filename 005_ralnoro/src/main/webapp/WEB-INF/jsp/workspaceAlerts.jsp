<%@ page contentType="text/html; charset=UTF-8" import="com.ralnoro.solutions.hcm.webapp.actions.workspace.forms.WorkspaceAlertForm" %>
<%-- The alerts of a workspace item (OpenWorkspaceAlerts.do): the alerts set on it (refreshed, moved, deleted), their name,
     delivery and state. Save (command=save) replaces the alerts the page shows (the session's deleteList) by those chosen. --%>
<%! static String value(Object o) { return o == null ? "" : String.valueOf(o).replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;"); } %>
<html><head><title>HCM workspace alerts</title></head>
<body>
<%@ include file="messages.jspf" %>
<% WorkspaceAlertForm alerts = (WorkspaceAlertForm) session.getAttribute("WorkspaceAlertForm");
   if (alerts != null) {
     session.setAttribute("deleteList", alerts.getAlertIds() == null ? new java.util.ArrayList<Long>() : alerts.getAlertIds()); %>
<form method="post" action="OpenWorkspaceAlerts.do">
  <input type="hidden" name="sbip" value="<%= value(alerts.getSbip()) %>"/>
  <label>Alert <input name="alertName" value="<%= value(alerts.getAlertName()) %>"/></label><br/>
  <label><input type="checkbox" name="updateOrRefresh" value="true" <%= alerts.getUpdateOrRefresh() ? "checked" : "" %>/> Refreshed</label>
  <label><input type="checkbox" name="moved" value="true" <%= alerts.getMoved() ? "checked" : "" %>/> Moved</label>
  <label><input type="checkbox" name="deleted" value="true" <%= alerts.getDeleted() ? "checked" : "" %>/> Deleted</label><br/>
  <select name="selectedDelivery">
  <% for (int i = 0; alerts.getDeliveryKeys() != null && i < alerts.getDeliveryKeys().length; i++) { %>
    <option value="<%= value(alerts.getDeliveryKeys()[i]) %>" <%= alerts.getDeliveryKeys()[i].equals(alerts.getSelectedDelivery()) ? "selected" : "" %>><%= value(alerts.getDeliveryLabels()[i]) %></option>
  <% } %>
  </select>
  <label><input type="checkbox" name="active" value="true" <%= alerts.getActive() ? "checked" : "" %>/> Active</label>
  <p><%= alerts.getAlertIds() == null ? 0 : alerts.getAlertIds().size() %> alerts</p>
  <button name="command" value="save">Save</button> <button name="command" value="cancel">Cancel</button>
</form>
<% } %>
</body></html>
