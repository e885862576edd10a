<%@ page contentType="text/html; charset=UTF-8" import="com.ralnoro.framework.webapp.util.Messages, com.ralnoro.framework.webapp.util.WebKey" %><%!
  static String html(String text) { return org.apache.commons.lang.StringEscapeUtils.escapeHtml(text); }
%><% Messages messages = (Messages) request.getAttribute(WebKey.MESSAGES); %>
<html><head><title>Planning forms</title></head><body>
<% if (messages != null) {
     for (String text : messages.getErrors()) { %><p class="error"><%= html(text) %></p><% }
     for (String text : messages.getWarnings()) { %><p class="warning"><%= html(text) %></p><% }
     for (String text : messages.getInfos()) { %><p class="info"><%= html(text) %></p><% }
   } %>
</body></html>
