/*
 * Serialises a project's attribute filters, filter selections, labels and view hierarchies to XML,
 * building on the project generation visitor. A filter writes its own fields and labels, then
 * passes each of its selections back to this visitor. Metric column selections also carry a
 * relative period, date and display options. Hierarchies are loaded by project id through a view
 * hierarchy operation, and each one is written with its view definitions.
 */
package com.ralnoro.solutions.spm.core.persistence.visitors;

import com.ralnoro.solutions.spm.core.persistence.domain.CulturedLabel;
import com.ralnoro.solutions.spm.core.persistence.domain.Label;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.ViewDefinition;
import com.ralnoro.solutions.spm.core.persistence.domain.filters.AttributeFilter;
import com.ralnoro.solutions.spm.core.persistence.domain.filters.PersistentSelection;
import com.ralnoro.solutions.spm.core.persistence.domain.hierarchy.ViewHierarchy;
import com.ralnoro.solutions.spm.core.persistence.operations.ViewHierarchyOperation;

import java.text.DateFormat;
import java.util.Date;
import java.util.Iterator;

public class XmlGeneratorForHierarchies
   extends XmlProjectGenerationVisitor
{
  /**
   * Tag names shared by the filter, selection, label and hierarchy output below.
   */
  private static String TAG_NAME_FILTER = "filter";
  private static String TAG_NAME_ASSOCIATED_ID = "AssociatedId";
  private static String TAG_NAME_FILTER_TYPE = "FilterType";
  private static String TAG_NAME_OWNER = "Owner";

  private static String TAG_NAME_FILTER_SELECTION = "filterSelection";
  private static String TAG_NAME_FILTERID = "FilterId";
  private static String TAG_NAME_SELECTION_ORDER = "SelectionOrder";
  private static String TAG_NAME_ATTRIBUTE_TYPE = "AttributeType";

  private static String TAG_NAME_RELATIVE_PERIOD = "RelativePeriod";
  private static String TAG_NAME_DATE = "Date";
  private static String TAG_NAME_DISPLAY_OPTIONS = "DisplayOptions";

  private static String TAG_NAME_DESCRIPTION = "Description";
  private static String TAG_NAME_LOCALE = "Locale";
  private static String TAG_NAME_VALUE = "Value";

  private static String TAG_NAME_VIEW_ID = "ViewId";
  private static String TAG_NAME_LEVEL = "Level";
  private static String TAG_NAME_ELEMENT_TYPE_ID = "ElementTypeId";
  private static String TAG_NAME_FOLLOWS_ATTRIBUTE_ID = "FollowsAttributeId";
  private static String TAG_NAME_HIEARCHY = "hierarchy";
  private static String TAG_NAME_VIEW_DEF = "viewDefinition";

  @SuppressWarnings("unused")
private XmlGeneratorForHierarchies()
  {
  }

  public XmlGeneratorForHierarchies(String sciEntityKey)
  {
    super(sciEntityKey);
  }

  public void visit(AttributeFilter filter)
  {
    openTag(TAG_NAME_FILTER);
    simpleTag( "id", filter.getId());
    simpleTag( TAG_NAME_ASSOCIATED_ID, filter.getAssociatedId() );
    simpleTag( TAG_NAME_FILTER_TYPE, filter.getFilterTypeCode() );
    simpleTag( TAG_NAME_OWNER, filter.getOwner() );
    simpleTag( "projectid", filter.getProjectId() );
    simpleTag( "scope", filter.getScope() );
    this.visitLabels(filter);
    // The selections follow the filter's labels, inside the same filter tag.
    visitSelections(filter);
    closeTag(TAG_NAME_FILTER);
  }

  private void  visitSelections(AttributeFilter filter)
  {
    Iterator selections = filter.getSelections();
    while (selections.hasNext())
    {
       PersistentSelection selection = (PersistentSelection) selections.next();
       selection.accept(this);
    }
  }

  private void visitCommon( PersistentSelection selection )
  {
    simpleTag("id", selection.getId() );
    simpleTag( TAG_NAME_FILTERID, selection.getFilterId() );
    // The integer order is turned into text by string concatenation, for example 3 becomes "3".
    simpleTag( TAG_NAME_SELECTION_ORDER, "" + selection.getSelectionOrder() );
    simpleTag(TAG_NAME_ATTRIBUTE_TYPE, selection.getTypeCode());
    simpleTag( TAG_NAME_ASSOCIATED_ID, selection.getAssociatedId() );
    visitLabels(selection);
  }

  public void visit(PersistentSelection selection )
  {
    openTag(TAG_NAME_FILTER_SELECTION);
    this.visitCommon(selection);
    if (selection.isMetricColumnSelection())
    {
      String theDate = null;
      Date date = selection.getDate();
      if (null != date) {
        // Formats the date in the default locale's short style. A null date leaves theDate null,
        // and that null is passed to the Date tag.
        theDate = DateFormat.getDateInstance(DateFormat.SHORT).format(date);
      }

      simpleTag( TAG_NAME_RELATIVE_PERIOD, ""+selection.getRelativePeriod() );
      simpleTag( TAG_NAME_DATE, theDate );
      simpleTag( TAG_NAME_DISPLAY_OPTIONS, selection.getDisplayOptions() );
    }
    closeTag(TAG_NAME_FILTER_SELECTION );
  }

  public void visit( CulturedLabel cl )
  {
    Iterator labels = cl.getLabels().iterator();
    while( labels.hasNext() ){
      Label label = (Label) labels.next();
      // Each label becomes one DISPLAYLABEL tag with a cultureId attribute. Its Locale is always
      // passed as null, because this caller has no locale to give.
      generateLabeledInfo( "DISPLAYLABEL",
                            label.getCultureId(),
                            null,
                            label.getLabel() );
    }
  }

  private void generateLabeledInfo( String tag,
                                     String cultureId,
                                     String locale,
                                     String text )
  {
    String cultureIdString = "cultureId=" + quoted(cultureId);
    openTag(tag, cultureIdString );
      simpleTag(TAG_NAME_VALUE, text);
      simpleTag(TAG_NAME_LOCALE, locale);
    closeTag(tag);
  }

  protected void generateAdditional(Project project)
  {
    try
    {
      visitHierarchies( project );
    }
    catch( Exception ex )
    {
      // Wrapping in Error lets the failure pass through callers that catch only Exception.
      throw new Error(ex);
    }
  }

  private void visitHierarchies(Project project) throws Exception
  {

    // A new operation is created on each call, using this visitor's session key.
    ViewHierarchyOperation vhop = new ViewHierarchyOperation( getSessionKey() );
    Iterator views = vhop.getViewHierarchiesForProjectId( project.getId() ).iterator();
    while( views.hasNext() ){
      ViewHierarchy view = (ViewHierarchy) views.next();
      visitView( view );
    }
  }

  private void visitView(ViewHierarchy view)
  {
    openTag( TAG_NAME_HIEARCHY );
    simpleTag("id", view.getId());
    simpleTag("projectid", view.getProjectId());
    visitLabels(view);

    Iterator viewdefs = view.getViewdefs().iterator();

    // View definitions are nested inside their hierarchy tag, in the order the view returns them.
    while( viewdefs.hasNext()) {
      ViewDefinition vdef = (ViewDefinition)viewdefs.next();
      visitViewDefinition(vdef);
    }

    closeTag( TAG_NAME_HIEARCHY );
  }

  private void visitViewDefinition(ViewDefinition vdef)
  {
    openTag(TAG_NAME_VIEW_DEF);
    simpleTag(TAG_NAME_VIEW_ID, vdef.getViewId());
    // The int level is converted to text by concatenation with an empty string.
    simpleTag(TAG_NAME_LEVEL, vdef.getLevel() + "");
    simpleTag("templateid", vdef.getTemplateId());
    simpleTag(TAG_NAME_ELEMENT_TYPE_ID, vdef.getElementTypeId());
    simpleTag(TAG_NAME_FOLLOWS_ATTRIBUTE_ID, vdef.getFollowsAttributeId());
    closeTag(TAG_NAME_VIEW_DEF);
  }

  protected String getServiceName()
  {
    // Returns a fixed service name for the hierarchy list document.
    return "getHierarchyListDocument";
  }

}
