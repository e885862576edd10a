<%@ page contentType="text/html; charset=UTF-8" %><%!
  static String html(Object text) { return org.apache.commons.lang.StringEscapeUtils.escapeHtml(String.valueOf(text)); }
%><%-- a form could not be opened in the web data entry application --%>
<html><head><title><%= html(request.getAttribute("wdeUnavailablePageTitle")) %></title></head><body>
<h1><%= html(request.getAttribute("sas.framework.page_title")) %></h1>
<p class="error"><%= html(request.getAttribute("localizedErrorMessage")) %></p>
</body></html>
