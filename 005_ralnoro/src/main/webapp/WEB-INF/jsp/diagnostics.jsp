<%@ page contentType="text/html; charset=UTF-8" import="com.ralnoro.solutions.diagnostics.webapp.form.*" %>
<%-- The diagnostics page: the solutions of the master configuration with their modules and tests, and whether each is run. --%>
<html><head><title>HCM diagnostics</title></head>
<body>
<%@ include file="messages.jspf" %>
<% DiagnosticForm diagnostics = (DiagnosticForm) session.getAttribute("diagnosticForm");
   if (diagnostics != null && diagnostics.getSolutionList() != null) { %>
<p>Run <%= diagnostics.getFormattedTimeStamp() %></p>
<ul>
  <% for (SolutionDetails solution : diagnostics.getSolutionList()) { %>
  <li><%= solution.getName() %> (<%= solution.isVerifyOn() ? "run" : "skipped" %>)
    <ul><% for (int m = 0; solution.getModuleList() != null && m < solution.getModuleList().size(); m++) { ModuleDetails module = solution.getModuleList().get(m); %>
      <li><%= module.getModuleName() %> (<%= module.isVerifyOn() ? "run" : "skipped" %>)
        <ul><% for (int t = 0; module.getTestList() != null && t < module.getTestList().size(); t++) { %><li><%= module.getTestList().get(t).getTestName() %></li><% } %></ul></li>
    <% } %></ul></li>
  <% } %>
</ul>
<% } %>
</body></html>
