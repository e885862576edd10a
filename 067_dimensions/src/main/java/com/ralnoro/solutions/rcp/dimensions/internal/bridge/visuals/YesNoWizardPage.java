/*
 * Radio-button wizard page offering exactly two localized choices, yes and no, with no selected
 * unless the constructor is told otherwise.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;

import java.util.ArrayList;
import java.util.List;

public class YesNoWizardPage extends RadioBoxWizardPage
{
  public final static String YES = Resources.getYesTxt();
  public final static String NO = Resources.getNoTxt();

  public YesNoWizardPage(final com.ralnoro.solutions.app.visuals.wizards.Wizard wizard,
                         final String title, final String msg)
  {
    this(wizard, title, msg, false);
  }

  public YesNoWizardPage(final com.ralnoro.solutions.app.visuals.wizards.Wizard wizard,
                         final String title, final String msg, final boolean isYes)
  {
    super(wizard, title, msg);
    // The model must be set before setYes, because the selection refers to an item in that list.
    init();
    setYes(isYes);
  }

  private void init()
  {
    final List list = new ArrayList();
    list.add(YES);
    list.add(NO);
    setModel(list);
  }

  @Override
  public String getSummaryMessage()
  {
    return isYes() ? YES : NO;
  }

  public boolean isYes()
  {
    // The comparison is by reference. The model holds the very YES and NO strings, so a selection
    // made through the list matches, but an equal yet separate string would not.
    return getSelectedItem() == YES;
  }

  public void setYes(final boolean yes)
  {
    setSelectedItem(yes ? YES : NO);
  }
}
