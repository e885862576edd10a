<%@ page contentType="text/html; charset=UTF-8" import="com.ralnoro.solutions.hcm.core.bipgraph.basegraph.HCMBIPGraphInterface,com.ralnoro.servlet.tbeans.graphics.html.Chart" %>
<%-- The chart of the employees found (the session's bipChart): its kind, messages and the variables it shows. --%>
<html><head><title>HCM chart</title></head>
<body>
<%@ include file="messages.jspf" %>
<% HCMBIPGraphInterface chart = (HCMBIPGraphInterface) session.getAttribute("bipChart");
   if (chart != null) { %>
<p>Chart <%= chart.getOptionImage() %></p>
<% if (chart.getMessages() != null) { %><p class="error"><%= chart.getMessages() %></p><% } %>
<% if (chart.getGraph() instanceof Chart && ((Chart<?, ?>) chart.getGraph()).getDataModel() != null) {
     Chart<?, ?> graph = (Chart<?, ?>) chart.getGraph(); %>
<p>Category <%= graph.getDataModel().getCategoryVariable() == null ? "" : graph.getDataModel().getCategoryVariable().getLabel() %>,
response <%= graph.getDataModel().getResponseVariable() == null ? "" : graph.getDataModel().getResponseVariable().getLabel() %>,
<%= graph.getDataModel().getModel().getRowCount() %> rows</p>
<% if (graph.getMessageModel().getTitle() != null) { %><p><%= graph.getMessageModel().getTitle() %></p><% } %>
<% } } %>
</body></html>
