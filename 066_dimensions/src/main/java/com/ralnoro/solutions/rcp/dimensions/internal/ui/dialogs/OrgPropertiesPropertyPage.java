/*
 * Property page that edits organization-specific member properties in an embedded Swing pane.
 * Initialization creates the pane read-only when the dialog container is read-only, and fills its
 * currency list sorted by code. It then copies the member's current values into the pane. On
 * commit the pane writes its values into the given MemberProperties and the page reports success.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.dialogs;

import com.ralnoro.solutions.rcp.commons.ui.controls.SwingComponentControl;
import com.ralnoro.solutions.rcp.commons.ui.dialogs.IPropertyContainer;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FMSOLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MemberHelper;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MetadataEntityComparator;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.OrganizationMemberPropertiesPane;
import com.ralnoro.solutions.rcp.dimensions.internal.core.MemberProperties;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.Collections;
import java.util.List;

public class OrgPropertiesPropertyPage
    extends MemberPropertiesPropertyPage {

  private OrganizationMemberPropertiesPane _orgProperties;

  public OrgPropertiesPropertyPage() {
    // The page offers no Default or Apply buttons.
    noDefaultAndApplyButton();
  }

  @Override
  protected void initializeFromProperties(MemberProperties properties) {

    IPropertyContainer propCont = (IPropertyContainer)getContainer();

    _orgProperties = new OrganizationMemberPropertiesPane(propCont.
        isReadOnly());
    getCompositeControl().add(new SwingComponentControl(_orgProperties));

    // If the currency lookup fails, the stack trace is printed and the page opens without
    // currencies.
    try {
      List<MemberInterface> list = FMSOLAPUtilities.getCurrencyMembers(
          properties.getMember().getMetadata());
      Collections.sort(list, MetadataEntityComparator.CODE_COMPARATOR);
      _orgProperties.setCurrencies(list);
    }
    catch (OLAPException ex) {
      ex.printStackTrace();
    }

    MemberHelper helper = getMemberProperties().getMemberHelper();
    // Values are copied after the currency list has been set.
    _orgProperties.copyFrom(helper);

    setHelpContext("propsmemorgdetails");
  }

  @Override
  protected boolean onCommit(MemberProperties properties) {

    // commit the values
    _orgProperties.onCommit(properties);

    // Always reports success; the page itself does no validation.
    return true;

  }
}
