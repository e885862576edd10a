<%@ page contentType="text/html; charset=UTF-8" %><%!
  static String html(Object text) { return org.apache.commons.lang.StringEscapeUtils.escapeHtml(String.valueOf(text)); }
%>
<html><head><title><%= html(request.getAttribute("sas.framework.page_title")) %></title></head><body>
<h1><%= html(request.getAttribute("formName")) %></h1>
<form method="post" action="InvokeAction.do">
  <input type="hidden" name="FormID" value="<%= html(request.getAttribute("FormID")) %>"/>
  <input type="hidden" name="FORM_ACTION" value="<%= html(request.getAttribute("FORM_ACTION")) %>"/>
  <textarea name="comment"></textarea>
  <button type="submit" name="command" value="ok">OK</button>
  <button type="submit" name="command" value="cancel">Cancel</button>
</form>
</body></html>
