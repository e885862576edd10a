/*
 * Static helpers for the workspace UI. They show error messages built from a resource bundle,
 * strip unwanted characters from names and field labels, and check path syntax per operating
 * system through a shared OSPathValidator. They also find and collapse the IT data mart tree tab,
 * fetch data mart objects from the user's authenticating server, fire registered workspace
 * actions, and build buttons and labels with mnemonics parsed from the label text. The only shared
 * state is the static bundle and validator. Server lookups print the stack trace on failure and
 * fall back to an empty list or null.
 */
package com.ralnoro.solutions.itms.visuals.util;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.utils.LibraryUtil;
import com.ralnoro.solutions.itms.plugins.view.ITDataMartTree;
import com.ralnoro.solutions.itms.plugins.view.SimpleITDataMartBrowseObjectImpl;
import com.ralnoro.solutions.itms.visuals.PathAndBrowse;
import com.ralnoro.swing.visuals.util.Util;
import com.ralnoro.wadmin.app.actions.AppActionsManager;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAbstractAction;
import com.ralnoro.workspace.WsSplittableTabbedPane2;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;

public class VisualUtil {
  private static WAdminResource bundle = new WAdminResource(
      VisualUtil.class);

  private static OSPathValidator osPathValidator = new OSPathValidator();

  public static Color ITRMGrayColor = new Color(230, 230, 230);

  public static Color SDISGrayColor = new Color(231, 228, 222);

  public static String VALID_NUMBERS = "0123456789";

  public static void showEntryRequiredMsg(String label) {
    // The label is cleaned first so a mnemonic marker or trailing colon on the field's caption
    // does not show up in the formatted message.
    label = getFieldNameWithoutSpecialChars(label);
    String sMessage = bundle.formatString(
        "Common.Error.EntryRequired.msg.fmt", label);
    MessageUtil.displayMessage(sMessage, 1);
  }

  // Strips blanks and invalid name characters; on z/OS the result is
  // truncated to 8 characters.
  public static String removeSpecialChars(String withoutSpecialChars,
      boolean m_isZOS) {
    // The invalid-character list is split on spaces, so each token is a substring to delete and a
    // token may be longer than one character.
    StringTokenizer invalidPathChars = new StringTokenizer(
        ITMSDataUtil.INVALID_CHARS_IN_NAME_FOR_TOKENIZER, " ");

    // Blanks are removed separately because the space is the tokenizer delimiter and so can never
    // come back as a token.
    if (withoutSpecialChars.indexOf(" ") != -1) {
      withoutSpecialChars = withoutSpecialChars.replace(" ", "");
    }
    while (invalidPathChars.hasMoreElements()) {
      String token = invalidPathChars.nextToken();
      if (withoutSpecialChars.indexOf(token) != -1) {
        withoutSpecialChars = withoutSpecialChars.replace(token, "");
      }
    }
    // Truncation happens after all removals, so the 8-character limit counts cleaned characters; a
    // 10-character cleaned name keeps only its first 8. Null input fails on the first indexOf.
    if (m_isZOS && withoutSpecialChars.length() > 8) {
      withoutSpecialChars = withoutSpecialChars.substring(0, 8);
    }
    return withoutSpecialChars;
  }

  /**
   * 
   * @param pathAndBrowse
   *          is a PathAndBrowse to validate
   * @param library
   *          is a String value
   * @param operatingSystem
   *          is a String Value
   * @return boolean value
   */
  public static boolean isValidPathSyntex(PathAndBrowse pathAndBrowse,
      String library, String operatingSystem) {
    // The OS string is matched without regard to case against "Win", "Unix" and "OS"; any other
    // value leaves isValid false and shows no message.
    String pathToValidate = pathAndBrowse.getSelectedPath();
    boolean isValid = false;

    if (operatingSystem.equalsIgnoreCase("Win")) {
      isValid = osPathValidator.validatePathOnWIN(pathToValidate);

      if (!isValid) {
        String fmtMessage = bundle.formatString(
            "Common.Error.InvalidWINPath.msg.fmt", library,
            OSPathValidator.INVALID_CHARS_WIN_TOKENIZER);
        MessageUtil.displayMessage(fmtMessage,
            1);
      }
    } else if (operatingSystem.equalsIgnoreCase("Unix")) {
      isValid = osPathValidator.validatePathOnUNIX(pathToValidate);
      if (!isValid) {
        String fmtMessage = bundle.formatString(
            "Common.Error.InvalidUNIXorHFSPath.msg.fmt", library,
            OSPathValidator.INVALID_CHARS_UNIX_TOKENIZER);
        MessageUtil.displayMessage(fmtMessage,
            1);
      }
    } else if (operatingSystem.equalsIgnoreCase("OS")) {
      isValid = osPathValidator.validatePathOnZOS(pathToValidate);
      if (!isValid) {
        String fmtMessage = null;
        // On z/OS an HFS library path gets the UNIX message with the UNIX invalid-character list,
        // while other paths get the z/OS message that names only the library.
        if (LibraryUtil.isHFSLibrary(pathToValidate)) {
          fmtMessage = bundle
              .formatString("Common.Error.InvalidUNIXorHFSPath.msg.fmt",
                  library, OSPathValidator.INVALID_CHARS_UNIX_TOKENIZER);
        } else {
          fmtMessage = bundle.formatString("Common.Error.InvalidZOSPath.msg.fmt",
              library);
        }
        MessageUtil.displayMessage(fmtMessage,
            1);
      }
    }
    // Focus goes back to the path field whether or not the check passed, so the user can correct
    // it right away.
    pathAndBrowse.requestFocus();
    return isValid;
  }

  public static ITDataMartTree focusITDataMartTab() {
    // The cast assumes the workspace tree component is a WsSplittableTabbedPane2; any other
    // component type throws ClassCastException.
    WsSplittableTabbedPane2 wsSplittableTabbedPane2 = (WsSplittableTabbedPane2) Workspace
        .getWorkspace().getTreeObject().getTreeComponent();
    int tabCount = wsSplittableTabbedPane2.getTabbedTabCount();
    for (int i = 0; i < tabCount; i++) {
      Component tabComponentAt = wsSplittableTabbedPane2.getTabAt(i);
      if (tabComponentAt instanceof JScrollPane) {
        JScrollPane jScrollPaneOfComponent = (JScrollPane) tabComponentAt;
        Component viewComponent = jScrollPaneOfComponent.getViewport()
            .getView();
        // Only tabs whose scroll-pane view is an ITDataMartTree match, and the first match is
        // selected and returned.
        if (viewComponent instanceof ITDataMartTree) {
          wsSplittableTabbedPane2.setSelectedTab(tabComponentAt);
          ITDataMartTree itdmTree = (ITDataMartTree) viewComponent;
          // The row count is read once before collapsing. Collapsing rows can shrink the visible
          // row count, and JTree ignores collapseRow for indexes that are out of range.
          int rowCount = itdmTree.getRowCount();
          for (int iRow = 0; iRow < rowCount; iRow++) {
            itdmTree.collapseRow(iRow);
          }
          return itdmTree;
        }
      }
    }
    // Null means no tab holds the data mart tree, so callers must check the result.
    return null;
  }

  public static ArrayList getITDataMarts() {
    ArrayList dataMartList = new ArrayList(5);
    try {
      UserContextInterface userContext = Workspace.getWorkspace()
          .getUserContext();
      ServerInterface server = userContext.getAuthServer();
      // The search matches objects whose PublicType is "ITDataMart", narrowed to the "Group" type.
      // Each hit is wrapped as a SimpleITDataMartBrowseObjectImpl.
      Filter filter = new Filter("PublicType", 0, "ITDataMart");
      filter.setType("Group");
      List browseSearchList = server.browseSearch(filter);
      int iSize = browseSearchList.size();
      int i = 0;
      for (; i < iSize; i++) {
        BrowseMetadata browseMetadata = (BrowseMetadata) browseSearchList
            .get(i);
        dataMartList.add(new SimpleITDataMartBrowseObjectImpl(browseMetadata));
      }
    } catch (ServiceException e) {
      // A failed search leaves the list empty, so callers cannot tell an error from having no data
      // marts.
      e.printStackTrace();
    } catch (RemoteException e) {
      e
          .printStackTrace();
    }
    return dataMartList;
  }

  public static SimpleITDataMartBrowseObjectImpl getITDataMart(
      String itDataMartId) {
    try {
      UserContextInterface userContext = Workspace.getWorkspace()
          .getUserContext();
      ServerInterface server = userContext.getAuthServer();

      // The object URI is the id followed by "/Group"; for example, id "A1" gives "A1/Group". It
      // is fetched together with a filter on that same Id.
      String objectURI = itDataMartId + "/" + "Group";
      Filter filter = new Filter("Id", 0, itDataMartId);

      BrowseMetadataInterface fetchMetadata = server.browseFetch(objectURI,
          filter);
      return new SimpleITDataMartBrowseObjectImpl(fetchMetadata);
    } catch (ServiceException e) {
      e.printStackTrace();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    // Reached only after a ServiceException or RemoteException, which have already been printed.
    return null;
  }

  public static void refreshPFDjob(Object eventSource) {
    WsAbstractAction doLayoutAction = AppActionsManager.getInstance()
        .getAction("View:Layout:DoLayout");
    // The registered layout action runs directly only while it is enabled; otherwise the call does
    // nothing.
    if (doLayoutAction.isEnabled()) {
      doLayoutAction.actionPerformed(new ActionEvent(eventSource,
          ActionEvent.ACTION_PERFORMED, "Do Layout Action for ITRM"));
    }
  }

  public static void refreshITDataMartTree(Object eventSource) {
    WsAbstractAction doLayoutAction = AppActionsManager.getInstance()
        .getAction("Common:Refresh");
    // This is the same pattern with the shared "Common:Refresh" action. The event carries the
    // caller's source object.
    if (doLayoutAction.isEnabled()) {
      doLayoutAction.actionPerformed(new ActionEvent(eventSource,
          ActionEvent.ACTION_PERFORMED, "Refresh IT Data Mart.."));
    }
  }

  public static String getFieldNameWithoutSpecialChars(String fieldLabel) {
    // remove colon char at the end of label
    String labelNoSemicolon = fieldLabel;
    // Only one trailing colon is removed; for example, "&Name:" becomes "&Name" before Util strips
    // the mnemonic marker.
    if (fieldLabel.endsWith(":")) {
      labelNoSemicolon = fieldLabel.substring(0, fieldLabel.length() - 1);
    }
    // removes special char like &
    String labelNoMnemonic = Util.getLabelWithoutMnemonic(labelNoSemicolon);
    return labelNoMnemonic;
  }

  public static JButton createJButton(String sLabel) {
    // The mnemonic key and index are read from the raw label before the marker is stripped,
    // because stripping removes the marker they are derived from.
    int cMnem = Util.getDisplayedMnemonic(sLabel);
    int iMnem = Util.getDisplayedMnemonicIndex(sLabel);
    sLabel = Util.getLabelWithoutMnemonic(sLabel);
    JButton jButton = new JButton(sLabel);
    jButton.setMnemonic(cMnem);
    jButton.setDisplayedMnemonicIndex(iMnem);
    return jButton;
  }

  public static void setLabelForComponent(JComponent jComp,
      JComponent jCompFor, String sLabel) {
    int cMnem = Util.getDisplayedMnemonic(sLabel);
    int iMnem = Util.getDisplayedMnemonicIndex(sLabel);
    sLabel = Util.getLabelWithoutMnemonic(sLabel);
    // A JLabel is also linked to jCompFor, so its mnemonic moves focus to that component. A button
    // ignores jCompFor, and any other component type is left unchanged.
    if (jComp instanceof JLabel) {
      JLabel jLabel = (JLabel) jComp;
      jLabel.setText(sLabel);
      jLabel.setDisplayedMnemonic(cMnem);
      jLabel.setDisplayedMnemonicIndex(iMnem);
      jLabel.setLabelFor(jCompFor);
    } else if (jComp instanceof JButton) {
      JButton jButton = (JButton) jComp;
      jButton.setText(sLabel);
      jButton.setMnemonic(cMnem);
      jButton.setDisplayedMnemonicIndex(iMnem);
    }
  }
}
