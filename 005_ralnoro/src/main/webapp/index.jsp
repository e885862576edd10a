<%@ page contentType="text/html; charset=UTF-8" %>
<%-- The entry of the HCM web application: its start action. --%>
<% response.sendRedirect("HCMInit.do"); %>
