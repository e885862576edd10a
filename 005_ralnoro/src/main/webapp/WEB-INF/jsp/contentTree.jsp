<%@ page contentType="text/html; charset=UTF-8" import="java.util.Map,javax.swing.tree.TreeModel,com.ralnoro.servlet.tbeans.models.TreeNode" %>
<%-- The content an action of the customize pages may open (HcmAdminCustomizeContentTreeSelection.do): the folders and
     items of the content type chosen (move_tree_model), or the dashboards the dashboard application lists (bid_model). --%>
<%! static String value(Object o) { return o == null ? "" : String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;"); }
    static void list(TreeModel model, Object node, StringBuilder html) {
      html.append("<li>").append(value(node instanceof TreeNode ? ((TreeNode) node).getNodeText() + " (" + ((TreeNode) node).getName() + ")" : node));
      if (model.getChildCount(node) > 0) {
        html.append("<ul>");
        for (int i = 0; i < model.getChildCount(node); i++) list(model, model.getChild(node, i), html);
        html.append("</ul>");
      }
      html.append("</li>");
    } %>
<html><head><title>HCM <%= value(request.getAttribute("customizeactiontype")) %></title></head>
<body>
<h1><%= value(request.getAttribute("customizeactiontype")) %></h1>
<% Map<?, ?> dashboards = (Map<?, ?>) session.getAttribute("bid_model");
   TreeModel tree = (TreeModel) session.getAttribute("move_tree_model");
   StringBuilder html = new StringBuilder();
   if (dashboards != null) for (Map.Entry<?, ?> d : dashboards.entrySet()) html.append("<li>").append(value(d.getKey() + "=" + d.getValue())).append("</li>");
   else if (tree != null) list(tree, tree.getRoot(), html); %>
<ul><%= html %></ul>
</body></html>
