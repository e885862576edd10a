<%@ page contentType="text/html; charset=UTF-8" import="com.ralnoro.solutions.hcm.core.geoanalysis.models.GeographicAnalysisContainer,com.ralnoro.servlet.tbeans.graphics.html.MapChart" %>
<%-- The geographic analysis of the session: its map level, the map's table and bread crumbs, and the areas the map chart shows. --%>
<html><head><title>HCM geographic analysis</title></head>
<body>
<%@ include file="messages.jspf" %>
<% GeographicAnalysisContainer geo = (GeographicAnalysisContainer) session.getAttribute("geomappanel");
   MapChart map = (MapChart) session.getAttribute("mapchar");
   if (geo != null) { %>
<p>Level <%= geo.getCurrentMaplevel() %> of <%= geo.getMapTableName() %>, data <%= geo.getResponseTableName() %></p>
<p><%= geo.getBreadCrumbUrl() == null ? "" : geo.getBreadCrumbUrl() %></p>
<% } if (geo != null && map != null && map.getDataModel() != null) { %>
<p>Map: <%= map.getDataModel().getModel().getRowCount() %> rows; legend <%= map.getDataModel().getColorVariable() == null ? "" : map.getDataModel().getColorVariable().getLabel() %></p>
<% } %>
</body></html>
