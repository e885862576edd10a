<%@ page contentType="text/html; charset=UTF-8" import="com.ralnoro.solutions.hcm.core.orgchart.models.OrgProperty" %>
<%-- The org chart as a diagram: the view and data XML it is drawn from; the diagram asks OrgChartServlet for its nodes. --%>
<html><head><title>HCM org chart diagram</title></head>
<body>
<%@ include file="messages.jspf" %>
<% OrgProperty org = (OrgProperty) session.getAttribute("com.ralnoro.solutions.hcm.webapp.org.orgproperty"); %>
<p>Org chart <%= org == null ? "" : org.getOrgName() %>: view <%= request.getAttribute("orgDiagramView") %>, nodes <%= request.getAttribute("orgDiagramNodes") %></p>
<p>Nodes: <a href="OrgChartServlet">OrgChartServlet</a></p>
</body></html>
