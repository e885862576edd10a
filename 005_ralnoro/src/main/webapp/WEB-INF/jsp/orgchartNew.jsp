<%@ page contentType="text/html; charset=UTF-8" import="com.ralnoro.solutions.hcm.webapp.forms.orgchart.OrgChartForm" %>
<%-- The page of a new org chart (OrgChartNew.do) or of a copy of the org chart shown (OrgChartCopyTo.do): its name,
     description, hierarchy, information table and folder; Save submits them (command=save). --%>
<%! static String value(Object o) { return o == null ? "" : String.valueOf(o).replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;"); } %>
<html><head><title>HCM org chart</title></head>
<body>
<%@ include file="messages.jspf" %>
<% OrgChartForm org = (OrgChartForm) request.getAttribute("orgchartform");
   if (org == null) org = (OrgChartForm) session.getAttribute("orgchartform");
   if (org == null) org = new OrgChartForm();
   String path = request.getAttribute("infotabledesc") != null ? "OrgChartCopyTo.do" : "OrgChartNew.do"; %>
<form method="post" action="<%= path %>">
  <label>Name <input name="name" value="<%= value(org.getOrgName()) %>"/></label><br/>
  <label>Description <input name="description" value="<%= value(org.getOrgDesc()) %>"/></label><br/>
  <% if ("OrgChartNew.do".equals(path)) { %>
  <label>Hierarchy <input name="hierarchy" value="<%= value(org.getHierarchy()) %>"/></label><br/>
  <label>Information table <input name="infoTable" value="<%= value(org.getInfoTable()) %>"/></label><br/>
  <label><input type="checkbox" name="employeeNodeChecked" value="on" <%= org.getEmployeeNodeChecked() ? "checked" : "" %>/> Employees</label>
  <label><input type="checkbox" name="departmentNodeChecked" value="on" <%= org.getDepartmentNodeChecked() ? "checked" : "" %>/> Departments</label><br/>
  <% } else { %>
  <label><input type="checkbox" name="staticcopychk" value="on"/> Static copy</label><br/>
  <% } %>
  <label>Folder <input name="treePath" value="<%= value(org.getTreePath()) %>"/></label>
  <input type="hidden" name="tree" value="<%= value(org.getTreeId()) %>"/><br/>
  <button name="command" value="save">Save</button> <button name="command" value="cancel">Cancel</button>
</form>
</body></html>
