<%@ page contentType="text/html; charset=UTF-8" import="java.util.List,com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaTable,com.ralnoro.solutions.hcm.webapp.actions.forms.HcmAdminCustomizeFixedCategoryForm,com.ralnoro.solutions.hcm.webapp.actions.beans.FixedCategories" %>
<%-- The fixed categories of an employee profile (HcmAdminCustomizeFixedCategories.do): a row per category, its name and
     table (blank rows are dropped), and the default category; Apply changes submits them (command=saveChanges). --%>
<%! static String value(Object o) { return o == null ? "" : String.valueOf(o).replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;"); } %>
<html><head><title>HCM fixed categories</title></head>
<body>
<%@ include file="messages.jspf" %>
<% for (Object m : com.ralnoro.framework.webapp.helpers.VisualsHelper.getMessages(request).getWarnings()) { %><p class="warning"><%= m %></p><% } %>
<% HcmAdminCustomizeFixedCategoryForm fixed = (HcmAdminCustomizeFixedCategoryForm) request.getAttribute("HcmAdminCustomizeFixedCategoryForm");
   List<FixedCategories> rows = fixed.getFixedCategories(); %>
<form method="post" action="HcmAdminCustomizeFixedCategories.do">
  <input type="hidden" name="selectedprofilenode" value="<%= value(request.getAttribute("selectedprofilenode")) %>"/>
  <p>Profile <%= value(request.getAttribute("selectedprofilenode")) %>; tables:
  <% for (Object table : (List<?>) request.getAttribute("customizefixedcategorymastertablelist")) { %><%= value(((HcmMetaTable) table).getHcmTableName()) %> <% } %></p>
  <table>
    <tr><th>Category</th><th>Table</th></tr>
    <% for (int i = 0; i < rows.size(); i++) { %>
    <tr><td><input name="fixedCategory[<%= i %>].categoryName" value="<%= value(rows.get(i).getCategoryName()) %>"/></td>
      <td><input name="fixedCategory[<%= i %>].sourceTable" value="<%= value(rows.get(i).getSourceTable()) %>"/></td></tr>
    <% } %>
  </table>
  <label>Default category <input name="defaultCategory"/></label><br/>
  <button name="command" value="saveChanges">Apply changes</button>
</form>
</body></html>
