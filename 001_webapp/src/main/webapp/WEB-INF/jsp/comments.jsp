<%@ page contentType="text/html; charset=UTF-8" import="com.ralnoro.svcs.comments.client.*" %><%!
  static String html(Object text) { return org.apache.commons.lang.StringEscapeUtils.escapeHtml(String.valueOf(text)); }
%><% CommentServiceInterface comments = (CommentServiceInterface) org.springframework.web.context.support.WebApplicationContextUtils
      .getRequiredWebApplicationContext(application).getBean("commentService"); %>
<html><head><title><%= html(request.getParameter("objectName")) %></title></head><body>
<h1><%= html(request.getParameter("objectName")) %></h1>
<table>
  <tr><th>User</th><th>Time</th><th>Comment</th></tr>
<% for (Comment comment : comments.find(Integer.parseInt(request.getParameter("objectTypeId")), request.getParameter("objectId"))) { %>
  <tr><td><%= html(comment.getAuthor()) %></td><td><%= html(comment.getCreatedOn()) %></td><td><%= html(comment.getText()) %></td></tr>
<% } %>
</table>
<p><a href="<%= html(request.getParameter("url")) %>">Back</a></p>
</body></html>
