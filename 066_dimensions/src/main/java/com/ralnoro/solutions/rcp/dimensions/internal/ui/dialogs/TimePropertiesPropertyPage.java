/*
 * Property page that edits time-specific member properties in an embedded Swing pane.
 * Initialization creates the pane read-only when the dialog container is read-only, then copies
 * the member's current values into it. On commit the pane writes its values into the given
 * MemberProperties and the page always reports success.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.dialogs;

import com.ralnoro.solutions.rcp.commons.ui.controls.SwingComponentControl;
import com.ralnoro.solutions.rcp.commons.ui.dialogs.IPropertyContainer;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MemberHelper;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.TimeMemberPropertiesPane;
import com.ralnoro.solutions.rcp.dimensions.internal.core.MemberProperties;

public class TimePropertiesPropertyPage
    extends MemberPropertiesPropertyPage {

  private TimeMemberPropertiesPane _timeProperties;

  public TimePropertiesPropertyPage() {
    // The page offers no Default or Apply buttons.
    noDefaultAndApplyButton();
  }

  @Override
  protected void initializeFromProperties(MemberProperties properties) {

    IPropertyContainer propCont = (IPropertyContainer)getContainer();

    _timeProperties  = new TimeMemberPropertiesPane(propCont.
        isReadOnly());
    getCompositeControl().add(new SwingComponentControl(_timeProperties));

    MemberHelper helper = getMemberProperties().getMemberHelper();
    _timeProperties.copyFrom(helper);

    // Context id used for this page's help.
    setHelpContext("propsmemtimedetails");

  }

  @Override
  protected boolean onCommit(MemberProperties properties) {

    // commit the values
    _timeProperties.onCommit(properties);

    return true;

  }
}
