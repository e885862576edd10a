<%@ page contentType="text/html; charset=UTF-8" import="com.ralnoro.servlet.tbeans.html.TreeTableView, com.ralnoro.servlet.tbeans.models.TreeTableNode, com.ralnoro.solutions.finance.models.planning.dto.IFormIDO, com.ralnoro.solutions.finance.webapp.util.TreeTableDataFactory" %><%@ taglib prefix="finance" uri="/WEB-INF/tld/finance.tld" %><%!
  static String html(Object text) { return org.apache.commons.lang.StringEscapeUtils.escapeHtml(String.valueOf(text)); }

  /** The rows of the node's children, and of theirs while the node is expanded. */
  static void rows(TreeTableNode node, int depth, javax.servlet.jsp.JspWriter out) throws java.io.IOException {
    for (int i = 0; i < node.getChildCount(); i++) {
      TreeTableNode child = (TreeTableNode) node.getChildAt(i);
      IFormIDO form = (IFormIDO) child.getData();
      String toggle = child.getChildCount() == 0 ? "" : "<a href=\"HierarchyView.do?method=expandOrCollapseAllForNode&amp;nodeName="
          + html(child.getName()) + "\">" + (child.isExpanded() ? "-" : "+") + "</a> ";
      out.println("  <tr><td style=\"padding-left:" + depth + "em\">" + toggle + html(child.getColumn(TreeTableDataFactory.TARGET_MEMBER_MODEL_HEADER_INDEX))
          + "</td><td>" + html(child.getColumn(TreeTableDataFactory.FORM_MODEL_HEADER_INDEX)) + "</td><td>" + html(form.getState()) + "</td></tr>");
      if (child.isExpanded()) {
        rows(child, depth + 1, out);
      }
    }
  }
%><%
  // the tree table of the session's tree model (kept, with its nodes' expansion, until the model is built again)
  TreeTableNode root = (TreeTableNode) session.getAttribute("hierarchyViewTreeModel");
  TreeTableView view = (TreeTableView) session.getAttribute("hierarchyViewTreeTable");
  if (view == null || view.getRoot() != root) {
    view = new TreeTableView(root);
    session.setAttribute("hierarchyViewTreeTable", view);
  }
  String[] headers = (String[]) request.getAttribute("hierachyViewModelHeaders");
%>
<html><head><title><%= html(request.getAttribute("sas.framework.page_title")) %></title></head><body>
<p><a href="HierarchyView.do?method=expandAll" accesskey="e"><finance:text text="&Expand all"/></a> <a href="HierarchyView.do?method=collapseAll" accesskey="c"><finance:text text="&Collapse all"/></a></p>
<table>
<% if (headers != null) { %>  <tr><th><%= html(headers[0]) %></th><th><%= html(headers[1]) %></th><th><%= html(headers[4]) %></th></tr>
<% } rows(root, 0, out); %></table>
<% com.ralnoro.framework.webapp.util.Messages messages = (com.ralnoro.framework.webapp.util.Messages) request.getAttribute(com.ralnoro.framework.webapp.util.WebKey.MESSAGES);
   if (messages != null) {
     for (String text : messages.getErrors()) { %><p class="error"><%= html(text) %></p><% }
     for (String text : messages.getInfos()) { %><p class="info"><%= html(text) %></p><% }
   } %>
</body></html>
