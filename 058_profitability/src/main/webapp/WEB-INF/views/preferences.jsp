<%-- The platform's preferences page as its Director stand-in shows it: the links back to the page the user came from. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Preferences</title></head>
<body>
<h1>Preferences</h1>
<% String[] urls = request.getParameterValues("backurl");
String[] labels = request.getParameterValues("backlabel");
if (urls != null) for (int i = 0; i < urls.length; i++) { %>
<p><a href="<%= urls[i] %>"><%= labels != null && i < labels.length ? labels[i] : urls[i] %></a></p>
<% } %>
</body>
</html>
