<%@ page contentType="text/html; charset=UTF-8" import="com.ralnoro.framework.webapp.helpers.VisualsHelper" %><%@ taglib prefix="hcm" uri="/WEB-INF/tld/hcm.tld" %>
<%-- The employee profile page: the messages of the set-up (and of the modify-categories dialog), the employee (VIEWKEY) of
     the profile (DOCUMENT_ID), the menu of the profile's categories and the header attributes of the employee (the tags of
     the models the set-up names). --%>
<html><head><title>HCM employee profile</title></head>
<body>
<h1>Employee profile</h1>
<% for (Object m : VisualsHelper.getMessages(request).getErrors()) { %><p class="error"><%= m %></p><% } %>
<% for (Object m : VisualsHelper.getMessages(request).getInfos()) { %><p class="info"><%= m %></p><% } %>
<% if (request.getAttribute("MESSAGE_STOP") == null) { %>
<p>Profile <%= request.getAttribute("DOCUMENT_ID") %>, employee <%= request.getAttribute("VIEWKEY") %></p>
<% if (request.getAttribute("HEADER_MODEL_NAME") != null) { %>
<hcm:profileViewerMenu model='<%= (String) request.getAttribute("MENU_MODEL_NAME") %>' formAction="ProfileViewerMenu.do"/>
<hcm:profileViewerHeader model='<%= (String) request.getAttribute("HEADER_MODEL_NAME") %>'/>
<% } } %>
</body></html>
