<%@ page contentType="text/html; charset=UTF-8" import="com.ralnoro.framework.webapp.helpers.VisualsHelper,com.ralnoro.solutions.hcm.core.util.AttributeModel" %>
<%-- The employee profile page: the messages of the set-up, the employee (VIEWKEY) of the profile (DOCUMENT_ID) and
     the header attributes of the employee. --%>
<html><head><title>HCM employee profile</title></head>
<body>
<h1>Employee profile</h1>
<% for (Object m : VisualsHelper.getMessages(request).getErrors()) { %><p class="error"><%= m %></p><% } %>
<% if (request.getAttribute("MESSAGE_STOP") == null) {
     AttributeModel[] header = (AttributeModel[]) session.getAttribute("HeaderAttributes"); %>
<p>Profile <%= request.getAttribute("DOCUMENT_ID") %>, employee <%= request.getAttribute("VIEWKEY") %></p>
<table>
  <% for (int i = 0; header != null && i < header.length; i++) { %>
  <tr><th><%= header[i].getLabel() %></th><td><%= header[i].getValue() == null ? "" : header[i].getValue() %></td></tr>
  <% } %>
</table>
<% } %>
</body></html>
