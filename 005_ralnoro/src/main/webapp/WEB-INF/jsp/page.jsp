<%@ page contentType="text/html; charset=UTF-8" %>
<%-- A page that shows what its action says: title, error, messages and where the message belongs (MESSAGE_LOC). --%>
<html><head><title>HCM</title></head>
<body>
<%@ include file="messages.jspf" %>
<% if (request.getAttribute("MESSAGE_LOC") != null) { %><p>Page: <%= request.getAttribute("MESSAGE_LOC") %></p><% } %>
</body></html>
