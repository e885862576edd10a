<%-- The detail reports of the selected model. --%>
<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,com.ralnoro.solutions.profitability.webapp.beans.*,com.ralnoro.solutions.profitability.common.core.data.model.DetailReport,com.ralnoro.framework.webapp.util.Messages,com.ralnoro.framework.webapp.util.WebKey,com.ralnoro.framework.webapp.helpers.VisualsHelper" %>
<html>
<head><title><%= request.getAttribute(VisualsHelper.PAGE_TITLE) %></title></head>
<body>
<h1><%= request.getAttribute(VisualsHelper.TITLE_ADD_ON) %></h1>
<%
Messages messages = (Messages) request.getAttribute(WebKey.MESSAGES);
if (messages != null) {
    for (String m : messages.getErrors()) { %><p class="error"><%= m %></p><% }
    for (String m : messages.getInfos()) { %><p class="info"><%= m %></p><% }
}
List models = (List) session.getAttribute("allModels");
%>
<form action="GetDetailReports.do">
<select name="selectedModel">
<% if (models != null) for (Object o : models) { BeanModel model = (BeanModel) o; %>
<option value="<%= model.getId() %>" <%= model.getId().equals(session.getAttribute("selectedModel")) ? "selected" : "" %>><%= model.getName() %></option>
<% } %>
</select>
<input type="submit" value="Show"/>
</form>
<ul>
<% List reports = (List) session.getAttribute("filteredDetailReports");
if (reports != null) for (Object o : reports) { DetailReport report = (DetailReport) o; %>
<li><%= report.getName() %></li>
<% } %>
</ul>
</body>
</html>
