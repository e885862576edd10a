/*
 * Builds a per-row popup menu of page actions for a table of repository items and passes it to the
 * default cell renderer to write. write casts the row value to file metadata, builds the menu from
 * it and hands that menu to the superclass in place of the action list it was given. Folders get
 * shortcut and properties. Other items get move, portlet, shortcut, email, an optional delete,
 * alert and properties. Each action is a javascript: URL that calls a page function with either
 * the item's escaped location or, for shortcut and email, the id cut from its entity key.
 */
package com.ralnoro.solutions.hcm.webapp.actions.workspace;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.actionprovider.HttpAction;
import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.servlet.tbeans.tableview.AbstractBaseTableView;
import com.ralnoro.servlet.tbeans.tableview.BaseTableView;
import com.ralnoro.servlet.tbeans.tableview.html.DefaultTableCellRenderer;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMCommonsUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.swing.models.remotefileselector2.informationservices.InformationServicesFileMetadata;
import com.ralnoro.swing.models.remotefileselector2.informationservices.InformationServicesFileMetadataInterface;
import com.ralnoro.util.Strings;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Renders the Actions column based on the type of item
 **/
public class ActionsColumnCellRenderer extends DefaultTableCellRenderer {
    @Override
    public void write(final PrintWriter out, final AbstractBaseTableView tableView, final Object value, final String name,
                      final ActionList actionList) throws IOException {
        // The table view must be a BaseTableView, because its action provider is needed below; any
        // other view type throws ClassCastException here.
        final BaseTableView tv = (BaseTableView) tableView;
        final InformationServicesFileMetadataInterface isfmi;
        // Every row value must implement the file metadata interface; a null value makes the
        // isFolder call below throw.
        isfmi = (InformationServicesFileMetadataInterface) value;

        final ActionList fileActionList = _createFileActionsList(isfmi, tv);
        // The actionList parameter is ignored; the superclass receives only the list built for
        // this row.
        super.write(out, tableView, value, name, fileActionList);

    }

    /**
     * _createFileActionsList
     *
     * @param fileMetadataNode
     * @param tv
     * @return
     */
    private ActionList _createFileActionsList(final InformationServicesFileMetadataInterface fileMetadataNode, final BaseTableView tv) {

        // The capacity of 5 is only a starting size: a file item can reach nine entries (4
        // actions, separator and delete, separator, alert, properties).
        final List nodeActions = new ArrayList(5);

        // Folders get no move, portlet, email, delete or alert entries.
        if (fileMetadataNode.isFolder()) {
            nodeActions.add(getShortcutAction(fileMetadataNode));
            nodeActions.add(ActionList.SEPARATOR);
            //properties action
            nodeActions.add(getPropertiesAction(fileMetadataNode));

        } else {

            nodeActions.add(getMoveAction(fileMetadataNode));
            nodeActions.add(getPortletAction(fileMetadataNode));
            nodeActions.add(getShortcutAction(fileMetadataNode));
            nodeActions.add(getEmailAction(fileMetadataNode));
            // Delete and its leading separator are added together, and only when the type is
            // non-null and not "EmployeeProfile"; a null type also hides delete.
            if (null != fileMetadataNode.getType() && !fileMetadataNode.getType().equals("EmployeeProfile")) {
                nodeActions.add(ActionList.SEPARATOR);
                nodeActions.add(getDeleteAction(fileMetadataNode));
            }
            // This separator is always added for files, so alert and properties form their own
            // group whether or not delete is present.
            nodeActions.add(ActionList.SEPARATOR);
            nodeActions.add(getAlertAction(fileMetadataNode));
            nodeActions.add(getPropertiesAction(fileMetadataNode));
        }

        // The inner list is the popup menu itself, with its Name and Label values set to null.
        final ActionList nodeActionList = new ActionList();
        // The same provider is given to the menu and used to resolve the menu icon's path.
        final HttpActionProvider actionProvider = tv.getActionProvider();
        nodeActionList.setActionProvider(actionProvider);
        nodeActionList.putValue("Name", null);
        nodeActionList.putValue("Label", null);
        nodeActionList.getActions().addAll(nodeActions);
        nodeActionList.setActive(true);
        nodeActionList.setEnabled(true);
        // The menu opens on click, and the popup indicator is hidden.
        nodeActionList.putValue("POPUPMENU_LAUNCH_EVENT", "onclick");
        nodeActionList.putValue("DISPLAY_POPUPMENU_INDICATOR", Boolean.FALSE);
        nodeActionList.putValue("SmallIconName", HCMCommonsUtil.getImagePath("images/actions.gif", actionProvider));

        // The superclass receives a one-element list whose only element is the menu built above.
        final ActionList outList = new ActionList();
        outList.getActions().add(nodeActionList);

        return outList;
    }

    /**
     * getAlertAction
     *
     * @param fileMetadataNode
     * @return
     */
    private HttpAction getAlertAction(final InformationServicesFileMetadataInterface fileMetadataNode) {
        final HttpAction alertAction = new HttpAction();

        // The location is escaped by getModifiedLocation first, and then escaped for JavaScript
        // because it sits inside a single-quoted string literal.
        final String alertUrl = "javascript:alertNode('" + Strings.escapeForJavaScript(getModifiedLocation(fileMetadataNode)) + "')";
        alertAction.putValue("URL", alertUrl);
        alertAction.setCustom(false);
        alertAction.setExternal(true);
        alertAction.putValue("Label", RB.getString("HCM.workspace.alert.menu.txt"));
        alertAction.putValue("SmallIconName", "images/Alert.gif");

        return alertAction;
    }

    /**
     * getMoveAction
     *
     * @param fileMetadataNode
     * @return
     */
    private HttpAction getMoveAction(final InformationServicesFileMetadataInterface fileMetadataNode) {
        final HttpAction moveAction = new HttpAction();

        // Same URL scheme as the alert action, calling moveNode instead.
        final String moveURL = "javascript:moveNode('" + Strings.escapeForJavaScript(getModifiedLocation(fileMetadataNode)) + "')";
        moveAction.putValue("URL", moveURL);
        moveAction.setCustom(false);
        moveAction.setExternal(true);
        moveAction.putValue("Label", RB.getString("hcm.workspace.move.label.txt"));
        moveAction.putValue("SmallIconName", "images/Move.gif");

        return moveAction;
    }

    /**
     * getPortletAction
     *
     * @param fileMetadataNode
     * @return
     */
    private HttpAction getPortletAction(final InformationServicesFileMetadataInterface fileMetadataNode) {
        final HttpAction moveAction = new HttpAction();

        // Calls addPortletNode with the doubly escaped location.
        final String moveURL = "javascript:addPortletNode('" + Strings.escapeForJavaScript(getModifiedLocation(fileMetadataNode)) + "')";
        moveAction.putValue("URL", moveURL);
        moveAction.setCustom(false);
        moveAction.setExternal(true);
        moveAction.putValue("Label", RB.getString("hcm.workspace.add.to.portlet.txt"));
        moveAction.putValue("SmallIconName", "images/Portlet.gif");

        return moveAction;
    }

    /**
     * getShortcutAction
     *
     * @param fileMetadataNode
     * @return
     */
    private HttpAction getShortcutAction(final InformationServicesFileMetadataInterface fileMetadataNode) {
        final HttpAction moveAction = new HttpAction();

        // getISEntityKey is only on the concrete class, so any other implementation of the
        // interface throws ClassCastException here.
        final InformationServicesFileMetadata isfm = (InformationServicesFileMetadata) fileMetadataNode;
        final String entityKey = isfm.getISEntityKey();
        // The id is everything after the first "id=": for the key "abc?id=42", indexOf gives 4,
        // plus 3 is 7, and the result is "42". If "id=" is absent, indexOf returns -1 and the
        // substring starts at 2, dropping only the key's first two characters. A null key throws.
        final String id = entityKey.substring(entityKey.indexOf("id=") + 3);
        final String moveURL = "javascript:addShortcutNode('" + Strings.escapeForJavaScript(id) + "')";
        moveAction.putValue("URL", moveURL);
        moveAction.setCustom(false);
        moveAction.setExternal(true);
        // Unlike the location-based actions, no SmallIconName is set here.
        moveAction.putValue("Label", RB.getString("hcm.workspace.add.shortcut.txt"));

        return moveAction;
    }


    /**
     * getEmailAction
     *
     * @param fileMetadataNode
     * @return
     */
    private HttpAction getEmailAction(final InformationServicesFileMetadataInterface fileMetadataNode) {
        final HttpAction moveAction = new HttpAction();

        final InformationServicesFileMetadata isfm = (InformationServicesFileMetadata) fileMetadataNode;
        final String entityKey = isfm.getISEntityKey();
        // Uses the same id extraction as the shortcut action, with the same behaviour when "id="
        // is missing.
        final String id = entityKey.substring(entityKey.indexOf("id=") + 3);
        final String moveURL = "javascript:emailItem('" + Strings.escapeForJavaScript(id) + "')";
        moveAction.putValue("URL", moveURL);
        moveAction.setCustom(false);
        moveAction.setExternal(true);
        moveAction.putValue("Label", RB.getString("hcm.workspace.email.label.txt"));

        return moveAction;
    }

    /**
     * getPropertiesAction
     *
     * @param fileMetadataNode
     * @return
     */
    private HttpAction getPropertiesAction(final InformationServicesFileMetadataInterface fileMetadataNode) {
        final HttpAction moveAction = new HttpAction();

        // Same URL scheme as the other location-based actions, calling propertiesNode.
        final String moveURL = "javascript:propertiesNode('" + Strings.escapeForJavaScript(getModifiedLocation(fileMetadataNode)) + "')";
        moveAction.putValue("URL", moveURL);
        moveAction.setCustom(false);
        moveAction.setExternal(true);
        moveAction.putValue("Label", RB.getString("hcm.worksapce.properties.label.txt"));
        moveAction.putValue("SmallIconName", "images/Properties.gif");

        return moveAction;
    }

    /**
     * getDeleteAction
     *
     * @param fileMetadataNode
     * @return
     */
    private HttpAction getDeleteAction(final InformationServicesFileMetadataInterface fileMetadataNode) {
        final HttpAction deleteAction = new HttpAction();

        // Calls deleteNode; this action is only added for non-folder items whose type is known and
        // not "EmployeeProfile".
        final String deleteURL = "javascript:deleteNode('" + Strings.escapeForJavaScript(getModifiedLocation(fileMetadataNode)) + "')";
        deleteAction.putValue("URL", deleteURL);
        deleteAction.setCustom(false);
        deleteAction.setExternal(true);
        deleteAction.putValue("Label", RB.getString("hcm.workspace.delete.label.txt"));
        deleteAction.putValue("SmallIconName", "images/DeleteRed.gif");

        return deleteAction;
    }

    /**
     * Escapes special characters in the location of the node
     *
     * @param fileMetadataNode
     * @return String representing path
     */
    private String getModifiedLocation(final InformationServicesFileMetadataInterface fileMetadataNode) {

        // Every location-based action URL goes through this method, so a change here affects
        // alert, move, portlet, properties and delete together.
        final String escapedSbip = HcmWebUtil.escapeSpecialCharacters(fileMetadataNode.getLocation());

        return escapedSbip;
    }

}
