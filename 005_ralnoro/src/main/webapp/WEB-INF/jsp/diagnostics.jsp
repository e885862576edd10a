<%@ page contentType="text/html; charset=UTF-8" import="com.ralnoro.solutions.diagnostics.webapp.form.*" %>
<%-- The diagnostics page: the solutions of the master configuration with their modules and tests, each to be run or not;
     Run saves the choice (SaveDiagnostics.do, the body as the form reads it), runs it (RunDiagnostics.do) and shows
     its results (ShowResults.do); the results and the history of runs when the actions leave them. --%>
<html><head><title>HCM diagnostics</title></head>
<body>
<%@ include file="messages.jspf" %>
<% DiagnosticForm diagnostics = (DiagnosticForm) session.getAttribute("diagnosticForm");
   if (diagnostics != null && diagnostics.getSolutionList() != null && request.getAttribute("DIAGNOSIS_RESULTS") == null) { %>
<form id="diagnostics">
<p>Run <%= diagnostics.getFormattedTimeStamp() %></p>
<ul>
  <% for (int s = 0; s < diagnostics.getSolutionList().size(); s++) { SolutionDetails solution = diagnostics.getSolutionList().get(s); %>
  <li><label><input type="checkbox" data-solution="<%= solution.getName() %>" name="solutionList[<%= s %>].isVerifyOn" <%= solution.isVerifyOn() ? "checked" : "" %>/> <%= solution.getName() %></label>
    <ul><% for (int m = 0; solution.getModuleList() != null && m < solution.getModuleList().size(); m++) { ModuleDetails module = solution.getModuleList().get(m); %>
      <li><label><input type="checkbox" data-module="<%= solution.getName() %>.<%= module.getModuleId() %>" name="solutionList[<%= s %>].moduleList[<%= m %>].isVerifyOn" <%= module.isVerifyOn() ? "checked" : "" %>/> <%= module.getModuleName() %></label>
        <ul><% for (int t = 0; module.getTestList() != null && t < module.getTestList().size(); t++) { TestDetails test = module.getTestList().get(t); %>
          <li><label><input type="checkbox" data-test="<%= solution.getName() %>.<%= module.getModuleId() %>.<%= test.getTestId() %>" name="solutionList[<%= s %>].moduleList[<%= m %>].testList[<%= t %>].isVerifyOn" <%= test.isVerifyOn() ? "checked" : "" %>/> <%= test.getTestName() %></label></li><% } %></ul></li>
    <% } %></ul></li>
  <% } %>
</ul>
<button type="button" onclick="run()">Run</button> <a href="ShowDiagnosticsHistory.do">Runs before</a>
</form>
<script>
function run() {
  var body = ["currentTimeStamp=<%= diagnostics.getCurrentTimeStamp() %>", "formattedTimeStamp=<%= diagnostics.getFormattedTimeStamp() %>",
    "emailReortFlag=false", "emailPDFReortFlag=false", "emailZipReortFlag=false"];
  document.querySelectorAll("#diagnostics input").forEach(function (box) {
    if (box.dataset.solution) body.push("solutions=" + box.dataset.solution);
    if (box.dataset.module) body.push(box.dataset.module.split(".")[0] + ".modules=" + box.dataset.module.split(".")[1]);
    if (box.dataset.test) { var n = box.dataset.test.split("."); body.push(n[0] + "." + n[1] + ".tests=" + n[2]); }
    body.push(box.name + "=" + box.checked);
  });
  var post = function (url, data) { var x = new XMLHttpRequest(); x.open("POST", url, false); x.setRequestHeader("Content-Type", "text/plain"); x.send(data); };
  post("SaveDiagnostics.do?action=save", body.join("&"));
  post("RunDiagnostics.do", "");
  location.href = "ShowResults.do";
}
</script>
<% } %>
<% if (request.getAttribute("DIAGNOSIS_RESULTS") != null) { %><%= request.getAttribute("DIAGNOSIS_RESULTS") %><p><a href="LaunchDiagnostics.do">Diagnostics</a></p><% } %>
<% if (request.getAttribute("DIAGNOSIS_RESULTS_HISTORY") != null) { %><%= request.getAttribute("DIAGNOSIS_RESULTS_HISTORY") %><% } %>
</body></html>
