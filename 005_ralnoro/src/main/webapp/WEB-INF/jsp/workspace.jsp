<%@ page contentType="text/html; charset=UTF-8" import="java.io.PrintWriter,com.ralnoro.servlet.tbeans.remotefileselector2.html.InformationServicesSelector" %>
<%-- The workspace manager (ManageWorkspace.do): the user's content on the metadata server as the session's selector writes
     it (a folder links to its content, an item opens); the scripts that its links and toolbar call go to the item's pages. --%>
<html><head><title>HCM workspace</title>
<script type="text/javascript">
function go(page, sbip) { location.href = page + (page.indexOf('?') < 0 ? '?' : '&') + 'sbipurl=' + encodeURIComponent(sbip); }
function openSelectedItem(sbip) { go('OpenWorkspaceItem.do', sbip); }
function moveNode(sbip) { go('OpenWorkspaceMove.do', sbip); }
function addPortletNode(sbip) { go('PortletWorkspace.do', sbip); }
function deleteNode(sbip) { if (confirm('Delete ' + sbip + '?')) go('DeleteWorkspaceItem.do', sbip); }
function alertNode(sbip) { go('OpenWorkspaceAlerts.do?command=', sbip); }
function propertiesNode(sbip) { go('OpenWorkspaceProperties.do', sbip); }
function addShortcutNode(id) { location.href = 'WorkspaceItemAsShortcut.do?metaid=' + encodeURIComponent(id); }
function emailItem(id) { location.href = 'mailto:?body=' + encodeURIComponent(location.href.replace(/ManageWorkspace\.do.*$/, 'OpenWorkspaceItem.do?metaid=' + encodeURIComponent(id))); }
function refreshWorkspace() { location.href = 'ManageWorkspace.do?refreshModel=true'; }
function importWorkspace() { location.href = 'ImportContent.do'; }
</script></head>
<body>
<%@ include file="messages.jspf" %>
<% Object selector = session.getAttribute("sas_informationSelector_rfsActions");
   if (selector instanceof InformationServicesSelector) {
     PrintWriter writer = new PrintWriter(out);
     ((InformationServicesSelector) selector).write(writer);
     writer.flush();
   } %>
</body></html>
