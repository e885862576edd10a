<%@ page contentType="text/html; charset=UTF-8" import="javax.swing.ListModel,com.ralnoro.servlet.tbeans.dualselector.html.DualListSelector" %>
<%-- The options of the search (HCMSearchOption.do): the columns the employees found may show and those they show, and
     the number of rows; OK (command=OKMC) saves the columns entered (comma-separated) and the rows, Cancel (CANCELMC)
     drops them. --%>
<%! static String value(Object o) { return o == null ? "" : String.valueOf(o).replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;"); }
    static String items(ListModel list, String separator) {
      StringBuilder text = new StringBuilder();
      for (int i = 0; list != null && i < list.getSize(); i++) text.append(i > 0 ? separator : "").append(list.getElementAt(i));
      return text.toString();
    } %>
<% DualListSelector columns = (DualListSelector) session.getAttribute("modifyProfileCategoriesDualListSelector"); %>
<html><head><title>HCM <%= value(request.getAttribute("com.ralnoro.web.title")) %></title></head>
<body>
<%@ include file="messages.jspf" %>
<% if (columns != null) { %>
<p>Available: <%= value(items(columns.getModel(), ", ")) %></p>
<p>Shown: <%= value(items(columns.getTargetModel(), ", ")) %></p>
<% } %>
<form method="post" action="HCMSearchOption.do">
  <label>Columns <input name="employeeProfileSelectedCategories" value="<%= columns == null ? "" : value(items(columns.getTargetModel(), ",")) %>"/></label><br/>
  <label>Rows <input name="noOfRows" value="<%= value(request.getAttribute("NUMBER-OF-ROWS")) %>"/></label><br/>
  <button name="command" value="OKMC">OK</button> <button name="command" value="CANCELMC">Cancel</button>
</form>
</body></html>
