<%@ page contentType="text/html; charset=UTF-8" import="javax.swing.ListModel" %>
<%-- The modify-categories dialog of the profile page (CustomizeProfile.do): the tables the profile may show as categories
     and those it shows; OK (command=OKMC) keeps the categories entered (names and their labels, comma-separated), Cancel
     (CANCELMC) drops them; both go to SaveCategorySelection.do. --%>
<%! static String value(Object o) { return o == null ? "" : String.valueOf(o).replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;"); }
    static String items(ListModel names, ListModel labels, boolean joined) {
      StringBuilder text = new StringBuilder();
      for (int i = 0; names != null && i < names.getSize(); i++) {
        if (i > 0) text.append(joined ? "," : "; ");
        text.append(joined ? names.getElementAt(i) : names.getElementAt(i) + " (" + labels.getElementAt(i) + ")");
      }
      return text.toString();
    } %>
<% ListModel source = (ListModel) session.getAttribute("testDualListSelectorModel");
   ListModel sourceLabels = (ListModel) session.getAttribute("modifyCategoriesSourceDescriptionModel");
   ListModel target = (ListModel) session.getAttribute("testDualListSelectorTargetModel");
   ListModel targetLabels = (ListModel) session.getAttribute("modifyCategoriesTargetDescriptionModel"); %>
<html><head><title>HCM <%= value(request.getAttribute("com.ralnoro.web.title")) %></title></head>
<body>
<h1><%= value(request.getAttribute("com.ralnoro.web.title")) %></h1>
<p>Available: <%= value(items(source, sourceLabels, false)) %></p>
<p>Shown: <%= value(items(target, targetLabels, false)) %></p>
<form method="post" action="SaveCategorySelection.do">
  <input type="hidden" name="DOCUMENT_ID" value="<%= value(request.getAttribute("DOCUMENT_ID")) %>"/>
  <input type="hidden" name="categoriesChanged" value="true"/>
  <label>Categories <input name="employeeProfileSelectedCategories" value="<%= value(items(target, null, true)) %>"/></label><br/>
  <label>Labels <input name="employeeProfileSelectedCategoriesDescription" value="<%= value(items(targetLabels, null, true)) %>"/></label><br/>
  <button name="command" value="OKMC">OK</button> <button name="command" value="CANCELMC">Cancel</button>
</form>
</body></html>
