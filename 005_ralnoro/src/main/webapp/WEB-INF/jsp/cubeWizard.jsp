<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,javax.swing.ListModel,javax.swing.table.TableModel,org.apache.struts.action.ActionMapping,com.ralnoro.framework.webapp.actions.WizardDispatchAction,com.ralnoro.framework.webapp.forms.WizardInterface,com.ralnoro.framework.webapp.forms.WizardPage,com.ralnoro.servlet.tbeans.dualselector.html.DualListSelector,com.ralnoro.servlet.tbeans.models.JavaScriptNode,com.ralnoro.solutions.hcm.webapp.forms.CubeWizardForm" %>
<%-- The pages of the new-cube wizard (the fields its actions read) and its add-dimension dialog. --%>
<%! static String text(Object o) { return o == null ? "" : String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;"); }
    static String items(ListModel values, ListModel labels) { StringBuilder b = new StringBuilder();
      for (int i = 0; values != null && i < values.getSize(); i++) b.append("<li>").append(text(values.getElementAt(i))).append(": ").append(text(labels.getElementAt(i))).append("</li>");
      return b.toString(); } %>
<% ActionMapping mapping = (ActionMapping) request.getAttribute("org.apache.struts.action.mapping.instance");
   String path = mapping.getPath();
   CubeWizardForm cube = session.getAttribute("CUBE_WIZARD_FORM") == null ? new CubeWizardForm() : (CubeWizardForm) session.getAttribute("CUBE_WIZARD_FORM");
   WizardInterface wizard = (WizardInterface) request.getAttribute(WizardDispatchAction.WIZARD);
   int step = wizard == null ? 0 : (Integer) request.getAttribute(WizardDispatchAction.WIZARD_PAGE); %>
<html><head><title>HCM</title></head>
<body>
<%@ include file="messages.jspf" %>
<% if (wizard != null) { %>
<ol><% for (int i = 0; i < wizard.getPages().size(); i++) { %><li><%= i == step ? "<b>" + text(wizard.getPages().get(i).getTitle()) + "</b>" : text(wizard.getPages().get(i).getTitle()) %></li><% } %></ol>
<% } %>
<form method="post" action="<%= request.getContextPath() + path %>.do">
<% if ("/HCMNewDataCubes".equals(path)) { ListModel sources = (ListModel) session.getAttribute("ADMIN_NEWCUBE_DATASOURCE_MODEL"); %>
  <label>Data source <select name="ADMIN_NEWCUBE_DATASOURCE">
  <% for (int i = 0; sources != null && i < sources.getSize(); i++) { JavaScriptNode s = (JavaScriptNode) sources.getElementAt(i); %>
    <option value="<%= text(s.getValue()) %>"<%= s.getValue().equals(cube.getCubeDataSource()) ? " selected" : "" %>><%= text(s.getText()) %></option>
  <% } %></select></label><br/>
  <label>Name <input name="ADMIN_NEWCUBE_NAME" value="<%= text(cube.getCubeName()) %>"/></label><br/>
  <label>Description <input name="ADMIN_NEWCUBE_DESCRIPTION" value="<%= text(cube.getCubeDesc()) %>"/></label><br/>
  <label><input type="checkbox" name="replaceCube"<%= cube.isReplaceCube() ? " checked" : "" %>/> Replace the cube of this name</label>
  <p>Cubes: <%= text(Arrays.toString((String[]) session.getAttribute("ADMIN_CUBENAMES"))) %></p>
<% } else if ("/HCMNewDataCubeHierarchy".equals(path)) { %>
  <p>Dimensions:</p><ul><%= items((ListModel) session.getAttribute("ADMIN_NEWCUBE_AVALABLE_DIMENSION"), (ListModel) session.getAttribute("ADMIN_NEWCUBE_AVALABLE_DIMENSION_DESC")) %></ul>
  <p>Selected:</p><ul><%= items((ListModel) session.getAttribute("ADMIN_NEWCUBE_SELECTED_DIMENSION"), (ListModel) session.getAttribute("ADMIN_NEWCUBE_SELECTED_DIMENSION_DESC")) %></ul>
  <% ListModel selected = (ListModel) session.getAttribute("ADMIN_NEWCUBE_SELECTED_DIMENSION"); StringBuilder names = new StringBuilder();
     for (int i = 0; selected != null && i < selected.getSize(); i++) names.append(i > 0 ? "," : "").append(selected.getElementAt(i)); %>
  <label>Dimensions of the cube (names, separated by commas) <input name="ADMIN_NEWCUBE_SELECTED_DIMENSION" required value="<%= text(names) %>"/></label>
  <p><a href="<%= request.getContextPath() %>/HCMAdminNewCubeAddDimension.do" target="_blank">New dimension</a> (shown here once added: display the page again)</p>
<% } else if ("/HCMNewDataCubeMeasures".equals(path)) { TableModel rows = (TableModel) session.getAttribute("cubeMeasureColumnModel");
     String[] boxes = { "count", "min", "max", "sum", "numberMissing", "unAssignedSumSg", "avg", "range" }; %>
  <table><tr><% for (int c = 0; rows != null && c < rows.getColumnCount(); c++) { %><th><%= text(rows.getColumnName(c)) %></th><% } %></tr>
  <% List<?> included = (List<?>) session.getAttribute("checkAllListRow");
     for (int r = 1; rows != null && r <= rows.getRowCount(); r++) { %>
    <tr><td><input type="checkbox" name="includeTextBox<%= r %>"<%= "checked".equals(included.get(r)) ? " checked" : "" %>/>
      <input type="hidden" name="hiddenColumnId_<%= r %>" value="<%= text(rows.getValueAt(r - 1, 0)) %>"/></td><td><%= text(rows.getValueAt(r - 1, 1)) %></td>
    <% for (int b = 0; b < boxes.length; b++) { %><td><input type="checkbox" name="<%= boxes[b] %>TextBox<%= r %>" <%= text(rows.getValueAt(r - 1, b + 2)) %>/></td><% } %></tr>
  <% } %></table>
<% } else if ("/HCMNewDataCubeEditCode".equals(path)) { %>
  <textarea name="sascode" rows="30" cols="100"><%= text(request.getAttribute("sascode")) %></textarea>
<% } else if ("/HCMAdminNewCubeAddDimension".equals(path)) { DualListSelector columns = (DualListSelector) session.getAttribute("ADMIN_NEWCUBE_MEASURES_MODEL"); %>
  <p>Columns:</p><ul><%= items(columns.getModel(), columns.getDescriptionModel()) %></ul>
  <label>Name <input name="dimname"/></label><br/>
  <label>Label <input name="dimlabel"/></label><br/>
  <label>Levels (columns, separated by commas) <input name="ADMIN_NEWCUBE_SELECTED_MEASURES"/></label><br/>
  <button name="command" value="OKAddDimension">OK</button> <button name="command" value="CancelAddDimension">Cancel</button>
<% } %>
<% if (wizard != null) { %>
  <p><% if (step > 0) { %><input type="submit" name="previous" value="Back" formnovalidate/> <% } %>
  <% if (step < wizard.getPages().size() - 1) { %><input type="submit" name="next" value="Next"/> <% } else { %><input type="submit" name="finish" value="Finish"/> <% } %>
  <input type="submit" name="cancel" value="Cancel" formnovalidate/></p>
<% } %>
</form>
</body></html>
