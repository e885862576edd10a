<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,javax.swing.table.TableModel,javax.swing.ListModel,org.apache.struts.action.ActionMapping,org.apache.commons.beanutils.PropertyUtils,com.ralnoro.framework.webapp.helpers.VisualsHelper,com.ralnoro.servlet.tbeans.dualselector.html.DualListSelector" %>
<%-- The page of the HCM actions that forward to it: the page title and messages, the fields of the action's form bean
     (its command submits them back to the action), the values the action left in the request (a dual list selector as its
     two lists), and the tables and list selectors of the session (a list selector: its available and its chosen items). --%>
<%! static String text(Object o) { return o == null ? "" : String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;"); } %>
<%! static String items(ListModel l) { List<Object> items = new ArrayList<Object>();
      for (int i = 0; l != null && i < l.getSize(); i++) items.add(l.getElementAt(i));
      return String.valueOf(items); } %>
<% ActionMapping mapping = (ActionMapping) request.getAttribute("org.apache.struts.action.mapping.instance"); %>
<html><head><title>HCM <%= text(request.getAttribute(VisualsHelper.PAGE_TITLE)) %></title></head>
<body>
<%@ include file="messages.jspf" %>
<% for (Object m : VisualsHelper.getMessages(request).getWarnings()) { %><p class="warning"><%= text(m) %></p><% } %>
<% Object bean = mapping == null || mapping.getName() == null ? null
       : ("request".equals(mapping.getScope()) ? request.getAttribute(mapping.getAttribute()) : session.getAttribute(mapping.getAttribute()));
   if (bean != null) { %>
<form method="post" action="<%= request.getContextPath() + mapping.getPath() %>.do">
<% for (Object e : new TreeMap<Object, Object>(PropertyUtils.describe(bean)).entrySet()) {
     Map.Entry<?, ?> p = (Map.Entry<?, ?>) e;
     if (!"class".equals(p.getKey()) && !"multipartRequestHandler".equals(p.getKey()) && !"servletWrapper".equals(p.getKey())) { %>
  <label><%= text(p.getKey()) %> <input name="<%= text(p.getKey()) %>" value="<%= text(p.getValue()).replace("\"", "&quot;") %>"/></label><br/>
<% } } %>
  <input type="submit" name="command" value="save"/>
</form>
<% }
   List<String[]> values = new ArrayList<String[]>();
   Map<String, TableModel> tables = new TreeMap<String, TableModel>();
   List<DualListSelector> selectors = new ArrayList<DualListSelector>();
   for (Enumeration<String> names = request.getAttributeNames(); names.hasMoreElements();) {
     String name = names.nextElement();
     Object value = request.getAttribute(name);
     if (name.startsWith("javax.") || name.startsWith("org.") || name.startsWith("sas.framework")) continue;
     if (value instanceof TableModel) tables.put(name, (TableModel) value);
     else if (value instanceof ListModel) { ListModel l = (ListModel) value; List<Object> items = new ArrayList<Object>();
       for (int i = 0; i < l.getSize(); i++) items.add(l.getElementAt(i));
       values.add(new String[] { name, String.valueOf(items) }); }
     else if (value instanceof DualListSelector) { selectors.add((DualListSelector) value);
       values.add(new String[] { name, items(((DualListSelector) value).getModel()) + " " + items(((DualListSelector) value).getTargetModel()) }); }
     else if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean || value instanceof Collection || value instanceof Map)
       values.add(new String[] { name, String.valueOf(value) });
   }
   for (Enumeration<String> names = session.getAttributeNames(); names.hasMoreElements();) {
     String name = names.nextElement();
     if (session.getAttribute(name) instanceof TableModel && !tables.containsKey(name)) tables.put(name, (TableModel) session.getAttribute(name));
     if (session.getAttribute(name) instanceof DualListSelector) { DualListSelector d = (DualListSelector) session.getAttribute(name);
       values.add(new String[] { name, items(d.getModel()) + " " + items(d.getTargetModel()) }); }
   } %>
<% for (DualListSelector d : selectors) { java.io.PrintWriter w = new java.io.PrintWriter(out); d.write(w); w.flush(); } %>
<dl>
<% for (String[] v : values) { %><dt><%= text(v[0]) %></dt><dd><%= text(v[1]) %></dd><% } %>
</dl>
<% for (Map.Entry<String, TableModel> t : tables.entrySet()) { TableModel rows = t.getValue(); %>
<table id="<%= text(t.getKey()) %>">
  <tr><% for (int c = 0; c < rows.getColumnCount(); c++) { %><th><%= text(rows.getColumnName(c)) %></th><% } %></tr>
  <% for (int r = 0; r < rows.getRowCount(); r++) { %>
  <tr><% for (int c = 0; c < rows.getColumnCount(); c++) { %><td><%= text(rows.getValueAt(r, c)) %></td><% } %></tr>
  <% } %>
</table>
<% } %>
</body></html>
