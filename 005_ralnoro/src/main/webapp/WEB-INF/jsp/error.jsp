<%@ page contentType="text/html; charset=UTF-8" %>
<%-- The error page of the HCM actions: the message they leave under HcmErrorKey. --%>
<html><head><title>HCM</title></head>
<body>
<h1>HCM</h1>
<p class="error"><%= request.getAttribute("HcmErrorKey") == null ? "" : request.getAttribute("HcmErrorKey") %></p>
</body></html>
