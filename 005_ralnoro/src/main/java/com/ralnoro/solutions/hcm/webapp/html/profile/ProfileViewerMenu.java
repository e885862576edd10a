package com.ralnoro.solutions.hcm.webapp.html.profile;

import com.ralnoro.framework.webapp.servlet.ServicesDelegate;
import com.ralnoro.servlet.tbeans.BaseActionTransformation;
import com.ralnoro.servlet.tbeans.form.html.Form;
import com.ralnoro.servlet.tbeans.form.html.FormViewInterface;
import com.ralnoro.servlet.util.BaseUtil;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileViewerMenuModel;
import com.ralnoro.solutions.hcm.core.util.TraceUtility;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The ProfileViewerMenu creates the grouping menu on the left side of the portlet
 */
public class ProfileViewerMenu extends BaseActionTransformation implements FormViewInterface {

  public static final String  className                   = "com.ralnoro.solutions.hcm.webapp.html.profile.ProfileViewerMenu";
  /**
   * Resource prefix for menu items.
   */
  static final String         RB_KEY                      = "PVMENU.";
  
  /**
   * Action to select a table from the left menu.
   */
  private static final String SELECT_TABLE_COMMAND        = "SLT";
  /**
   * Action to select a category from the left menu.
   */
  private static final String SELECT_CATEGORY_COMMAND     = "SLC";

  public static final String  DEFAULT_FORMNAME            = "FORM_ProfileMenu";
  public static final String  DEFAULT_ACTION_KEY          = "";

  private static final String SELECTED_FIRST_ITEM_TEMPLATE = "left_menu_first_selected.html";
  private static final String UNSELECTED_FIRST_ITEM_TEMPLATE = "left_menu_first.html";
  private static final String SELECTED_ITEM_TEMPLATE      = "left_menu_selected.html";
  private static final String UNSELECTED_ITEM_TEMPLATE    = "left_menu.html";

  private static final String KEY_FIELD                   = "MENU_KEY";
  private static final String DOCUMENT_ID_FIELD           = "DOCUMENT_ID";
  private static final String COMMAND_FIELD               = "command";
  private static final String ACTION_KEY_FIELD            = "ACTION_KEY";
  private static final String SELECTED_FIELD              = "select";
  private static final String BACKTO_ACTION_FIELD         = "BACKTO_ACTION";
  private static final String BACKTO_LABEL_FIELD          = "BACKTO_LABEL";

  /**
   * The model for the view
   */
  private ProfileViewerMenuModel             _model           = null;

  /**
   * The main view form
   */
  private Form    _formObject;
  
  /**
   * The boolean value that controls if a form is used
   */
  private boolean _formEnabled;
  
  /**
   * Value written into the MENU_KEY hidden field of the form
   */
  private String  _idPrefix           = "";

  /**
   * HashMap of parameter name/value pairs written into the form
   */
  private HashMap _additionalParameters;
  
  /**
   * Name of the main form
   */
  private String  _formName           = DEFAULT_FORMNAME;
  
  /**
   * The action URL of the form.
   */
  private String  _formAction         = null;
  
  /**
   * The action key written into the ACTION_KEY hidden field of the form.
   */
  private String  _actionKey          = DEFAULT_ACTION_KEY;
  
  /**
   * Path to the templates used to write the menu.
   */
  private String _pathToMenuTemplates = "";
  
  /**
   * The go back action for the portlet
   */
  private String  _backToAction       = null;
  
  /**
   * The back to link label
   */
  private String  _backToLabel        = null;

  /**
   * Debug level
   */private static final int DEBUG = 0;

  //==============================================================================
  // Constructors
  //==============================================================================

  /**
   * Constructor for ProfileViewerMenu
   */
  public ProfileViewerMenu() {
  }

  /**
   * Sets the model for this view. Despite its name this is a method, not a
   * constructor.
   * <p/>
   * @param model
   *          The model for this view
   */
  public void ProfileViewerMenu(ProfileViewerMenuModel model) {
    // This only delegates to setModel, so it has the same effect on whether the form is enabled.
    setModel(model);
  }

  //==============================================================================
  // Write Methods for menu
  //==============================================================================

  /**
   * The specified PrintWriter is used to write the HTML for displaying this
   * instance of the ProfileViewerMenu.
   * <P>
   * @param out
   *          The Java PrintWriter to retrieve output from and write output to
   * @throws IOException
   *           If an I/O error occurs
   */
  public void write( PrintWriter out ) throws IOException {
    TraceUtility.TRACE_IN( className, "write", "" );

    // The order of these steps matters. The header opens the form and its hidden fields, the menu
    // markup must sit between the header and the footer, and the footer closes the form.
    writeFormHeader( out );
    out.println( "<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">" );
    out.println( "<tr><td>" );
    writeBackToLink( out );
    // Without a model, only the form shell and the back link are written. setModel also disables
    // the form when the model is null.
    if( _model != null ) {
      writeMenu( out );
    }
    out.println( "</td></tr>" );
    out.println( "</table>" );
    writeFormFooter( out );

    TraceUtility.TRACE_OUT( className, "write", null, false );
  }

  /**
   * This method is called if the menu is enabled. If not , it has no impact.
   * <P>
   * The specified PrintWriter is used to write the HTML for displaying this
   * ProfileViewerMenu.
   * <p/>
   * <code><B>writeFormHeader(out)</B></code><br/>
   * </code> <b>Parameters:</b>
   * 
   * @param out
   *          The Java PrintWriter to retrieve output from and write output to
   * @throws IOException
   *           If an I/O error occurs
   */
  private void writeFormHeader( PrintWriter out ) throws IOException {
    TraceUtility.TRACE_IN( className, "writeFormHeader", "" );

    if( isFormEnabled() ) {
      // The shared Form object is refreshed with the current request, response, locale, name and
      // action on every write, so values left from an earlier request are replaced.
      Form formObject = getFormObject();
      HttpServletRequest request = getRequest();
      HttpServletResponse response = getResponse();
      formObject.setRequest( request );
      formObject.setResponse( response );
      formObject.setLocale( getLocale() );
      formObject.setName( getFormName() );
      formObject.setAction( getFormAction() );
      formObject.writeHeader( out );

      // Write fields
      out.println( "<input type=\"hidden\" name=\"" + KEY_FIELD + "\" value=\"" + escapeHtml( getIdPrefix() ) + "\" />" );
      // This reads the model directly, so the form must only be enabled while a model is set.
      // setModel keeps the two in step.
      out.println( "<input type=\"hidden\" name=\"" + DOCUMENT_ID_FIELD + "\" value=\"" + escapeHtml( String.valueOf( _model.getDocumentId() ) ) + "\" />" );
      // The command and select values start empty, and the generated executeSelect function fills
      // them just before submitting.
      out.println( "<input type=\"hidden\" name=\"" + COMMAND_FIELD + "\" value=\"\" />" );
      out.println( "<input type=\"hidden\" name=\"" + ACTION_KEY_FIELD + "\" value=\"" + escapeHtml( getActionKey() ) + "\" />" );
      out.println( "<input type=\"hidden\" name=\"" + SELECTED_FIELD + "\" value=\"\" />" );
      out.println( "<input type=\"hidden\" name=\"" + BACKTO_ACTION_FIELD + "\" value=\"" + escapeHtml( getBackToAction() ) + "\" />" );
      out.println( "<input type=\"hidden\" name=\"" + BACKTO_LABEL_FIELD + "\" value=\"" + escapeHtml( getBackToLabel() ) + "\" />" );
      // Additional parameters are written after the fixed hidden fields, each as its own field in
      // the form.
      BaseUtil.writeAdditionalParameters( getAdditionalParameters(), out );
    }

    TraceUtility.TRACE_OUT( className, "writeFormHeader", null, false );
  }

  /**
   * This method will write out the form footer if the form is enabled.
   * <P>
   * The specified PrintWriter is used to write the HTML for closing the
   * ProfileViewerMenu.
   * <p/>
   * <code><B>writeFormFooter(out)</B></code><br/>
   * </code> <b>Parameters:</b>
   * 
   * @param out
   *          The Java PrintWriter
   * @throws IOException
   *           If an I/O error occurs
   */
  private void writeFormFooter( PrintWriter out ) throws IOException {
    TraceUtility.TRACE_IN( className, "writeFormFooter", "" );

    if( isFormEnabled() ) {
      getFormObject().writeFooter( out );
    }

    TraceUtility.TRACE_OUT( className, "writeFormFooter", null, false );
  }

  /**
   * This method will write out a link to redirect back to a previous view, if
   * a back to action is set.
   * <p/>
   * <code><B>writeBackToLink(out)</B></code><br/>
   * </code> <b>Parameters:</b>
   * 
   * @param out
   *          The Java PrintWriter
   * @throws IOException
   *           If an I/O error occurs
   */
  private void writeBackToLink( PrintWriter out ) throws IOException {
    String backToLink;

    TraceUtility.TRACE_IN( className, "writeBackToLink", "out" );

    backToLink = getBackToAction();
    // The link is written only for a non-empty action. The label falls back to the resource bundle
    // default when none is set.
    if( backToLink != null && backToLink.length() > 0 ) {
      String b2a = getBackToLabel();
      // target "_top" makes the link replace the whole browser window, not just the frame or
      // portlet.
      out.println( "<a target=\"_top\" href=\"" + escapeHtml( backToLink ) + "\"><b>" + escapeHtml( b2a ) + "</b></a>" );
      out.println( "<hr>" );
    }

    TraceUtility.TRACE_OUT( className, "writeBackToLink", null, false );
  }

  /**
   * This method will write out the table navigation.
   * <P>
   * The specified PrintWriter is used to write the HTML for navigating between
   * document tables.
   * <p/>
   * <code><B>writeMenu(out)</B></code><br/>
   * </code> <b>Parameters:</b>
   * 
   * @param out
   *          The Java PrintWriter
   * @throws IOException
   */
  private void writeMenu( PrintWriter out ) throws IOException {
    TraceUtility.TRACE_IN( className, "writeMenu", "out" );

    out.println( "<script language=\"javascript\">" );
    // The function name carries the form name, so several menus on one page each get their own
    // function. Each function fills the command and select hidden fields, then submits its own
    // form. Those fields exist only when the form header was written, so the links depend on the
    // form being enabled.
    out.println( "  function executeSelect_" + getFormName() + "( command, selected )" );
    out.println( "  {" );
    out.println( "    document." + getFormName() + "." + COMMAND_FIELD + ".value=command;" );
    out.println( "    document." + getFormName() + "." + SELECTED_FIELD + ".value=selected;" );
    out.println( "    document." + getFormName() + ".submit();" );
    out.println( "  }" );
    out.println( "</script>" );
    // This closes the row opened in write(), so the menu rows that follow become further rows of
    // that outer table. The matching closing tags come from write() after this method returns.
    out.println( "</td></tr>" );

    out.println( "<!-- Left Menu -->" );
    out.println( "<tr>" );
    out.println( "<td class=\"dataEntryBG\" valign=\"top\" width=\"100%\">" );
    out.println( " <table cellspacing=\"0\" cellpadding=\"0\" width=\"100%\">" );
    out.println(" <tr><td>");
    out.println( "<table width=\"100%\" class=\"sectionViewHeaderInternal\" cellpadding=\"5\" cellspacing=\"0\">" );
    out.println( "   <tr>" );
    out.println( "   <td class=\"sectionViewHeader\" width=\"20px\">&nbsp;</td>" );
    out.println( "   <td class=\"sectionViewHeader\">" + RB.get( "ProfileMenu.FixedCategory.Label.txt", ServicesDelegate.getUserLocale( getRequest() ) ) + "</td>" );
    out.println( "   <td class=\"sectionViewHeader\">&nbsp;</td>" );
    out.println( "    </tr>" );

    getRequest();
    String selected = _model.getSelected();
    int selectedType = _model.getSelectedType();

    // The menu is built from a LinkedHashMap, so entries are written in the model's insertion
    // order. A null map writes no rows but still closes the header table below.
    LinkedHashMap categoriesMap = _model.getCategoriesMap();
    if( null != categoriesMap ) {
      int i = 0;
      for( Iterator it = categoriesMap.keySet().iterator(); it.hasNext();) {
        String c = ( String ) it.next();
        String titleCategory = ( String ) categoriesMap.get( c );
        boolean foundCategory = false;
        // A category is marked current only when the selected type is 0 and its key matches. Type
        // 1 marks a table instead, so at most one entry in either list is shown as current.
        if( 0 == selectedType && selected.equals( c ) ) {
          foundCategory = true;
        }
        // The key is JS-escaped here to sit inside the quoted argument, and the whole URL is
        // HTML-escaped again where it is written into href. Both layers are needed because the
        // value is JavaScript inside an HTML attribute.
        String url = "javascript:executeSelect_" + getFormName() + "('" + SELECT_CATEGORY_COMMAND + "','" + escapeJsString( c ) + "')";
        
        //now write out the button
        if(foundCategory){
          out.println("<tr>");
          out.println("\t<td class=\"wizardDivider\" colspan=\"3\"></td>");
          out.println("</tr>");
          out.println("<tr>");
          out.println("   <td class=\"wizardStepCurrent\" width=\"20px\">&nbsp;</td>");
          out.println("   <td class=\"wizardStepCurrent\">" + escapeHtml( titleCategory ) + "</td>");
          out.println("   <td class=\"wizardStepCurrent\">&nbsp;</td>");
          out.println("</tr>");
          out.println("<tr>");
          out.println("\t<td class=\"wizardDivider\" colspan=\"3\"></td>");
          out.println("</tr>");

        }else{
          out.println("   <tr>");
          out.println("   <td class=\"wizardStepComplete\" width=\"20px\">&nbsp;</td>");
          out.println("   <td class=\"wizardStepComplete\"><a href=\"" + escapeHtml( url ) + "\">" + escapeHtml( titleCategory ) + "</a></td>");
          out.println("   <td class=\"wizardStepComplete\">&nbsp;</td>");
          out.println("    </tr>");
        }
        i++;
      }
    }
    out.println( "  </table>" );

    LinkedHashMap tablesMap = _model.getTablesMap();
    // A null tables map skips the whole custom section, including its header. The outer table is
    // still closed after this block.
    if( null != tablesMap ) {
      out.println( "<table class=\"sectionViewHeaderInternal\" width=\"100%\" cellpadding=\"5\" cellspacing=\"0\">" );
      out.println( "   <tr>" );
      out.println( "   <td class=\"sectionViewHeader\" width=\"20px\">&nbsp;</td>" );
      out.println( "   <td class=\"sectionViewHeader\">" + RB.get( "ProfileMenu.CustomCategory.Label.txt", ServicesDelegate.getUserLocale( getRequest() ) ) + "</td>" );
      out.println( "   <td class=\"sectionViewHeader\">&nbsp;</td>" );
      out.println( "    </tr>" );

      int i = 0;
      for( Iterator it = tablesMap.keySet().iterator(); it.hasNext();) {
        String c = ( String ) it.next();
        String titleCategory = ( String ) tablesMap.get( c );
        boolean foundCategory = false;
        // Type 1 selects from the tables list. The same key in the categories list is not
        // highlighted, because that list checks for type 0.
        if( 1 == selectedType && selected.equals( c ) ) {
          foundCategory = true;
        }
        // The same two-layer escaping as the category links applies, but with the table command,
        // so the submitted command tells the two lists apart.
        String url = "javascript:executeSelect_" + getFormName() + "('" + SELECT_TABLE_COMMAND + "','" + escapeJsString( c ) + "')";

       
        //now write out the button
        if(foundCategory){
          out.println("<tr><td class=\"wizardDivider\" colspan=\"3\"></td></tr>");
          out.println("   <tr>");
          out.println("   <td class=\"wizardStepCurrent\" width=\"20px\">&nbsp;</td>");
          out.println("   <td class=\"wizardStepCurrent\">" + escapeHtml( titleCategory ) + "</font></a></td>");
          out.println("   <td class=\"wizardStepCurrent\">&nbsp;</td>");
          out.println("   </tr>");
          out.println("<tr><td class=\"wizardDivider\" colspan=\"3\"></td></tr>");
        }else{
          out.println("   <tr>");
          out.println("   <td class=\"wizardStepComplete\" width=\"20px\">&nbsp;</td>");
          out.println("   <td class=\"wizardStepComplete\"><a href=\"" + escapeHtml( url ) + "\">" + escapeHtml( titleCategory ) + "</a></td>");
          out.println("   <td class=\"wizardStepComplete\">&nbsp;</td>");
          out.println("   </tr>");
        }
        i++;
      }

      out.println( "  </table>" );
    }
    out.println( "  </td></tr></table>" );
    out.println( "<!-- Left Menu End-->" );

    TraceUtility.TRACE_OUT( className, "writeMenu", null, false );
  }

  /**
   * Encodes a value for use as HTML text or a quoted attribute value.
   */
  private static String escapeHtml( String value ) {
    // String.valueOf turns a null argument into the text "null" rather than throwing, so callers
    // may pass null values.
    String s = String.valueOf( value );
    StringBuffer sb = new StringBuffer( s.length() );
    for( int i = 0; i < s.length(); i++ ) {
      char ch = s.charAt( i );
      // '&' is replaced like every other char in a single pass, so entities produced here are
      // never escaped twice. Single and double quotes are both encoded, so the result is usable
      // inside either kind of quoted attribute.
      switch( ch ) {
        case '&': sb.append( "&amp;" ); break;
        case '<': sb.append( "&lt;" ); break;
        case '>': sb.append( "&gt;" ); break;
        case '"': sb.append( "&quot;" ); break;
        case '\'': sb.append( "&#39;" ); break;
        default: sb.append( ch );
      }
    }
    return sb.toString();
  }

  /**
   * Encodes a value for use inside a single-quoted JavaScript string literal.
   */
  private static String escapeJsString( String value ) {
    String s = String.valueOf( value );
    StringBuffer sb = new StringBuffer( s.length() );
    for( int i = 0; i < s.length(); i++ ) {
      char ch = s.charAt( i );
      if( ( ch >= 'a' && ch <= 'z' ) || ( ch >= 'A' && ch <= 'Z' ) || ( ch >= '0' && ch <= '9' ) || ch == '_' || ch == '-' || ch == '.' ) {
        sb.append( ch );
      } else {
        String hex = Integer.toHexString( ch );
        sb.append( "\\u" );
        // Integer.toHexString gives no leading zeros, so pad to four digits, e.g. a space (0x20)
        // gives "20", which becomes "0020". A char at or above 0x1000 already has four digits and
        // gets no padding.
        for( int j = hex.length(); j < 4; j++ ) {
          sb.append( '0' );
        }
        sb.append( hex );
      }
    }
    return sb.toString();
  }
  
  //==============================================================================
  // Set Data Model
  //==============================================================================

  ////////////////////////////////////////////////////////////////////////////////
  // SETUP
  ////////////////////////////////////////////////////////////////////////////////

  /**
   * Does nothing.
   */
  public void setActionVisible( String tacKey, String qual, boolean visible ) {
  }

  /**
   * This method sets the data model for the view. The form is enabled only
   * when a model is set.
   * <P>
   * <p/>
   * <code><B>setModel()</B></code><br/>
   * </code> <b>Parameters:</b>
   * 
   * @param model
   *          ProfileViewerMenuModel
   */
  public void setModel( ProfileViewerMenuModel model ) {
    TraceUtility.TRACE_IN( className, "setModel", "model=" + model );

    _model = model;

    // The form is enabled exactly when a model is set. This keeps writeFormHeader from reading a
    // null model.
    if( model != null ) {
      setFormEnabled( true );
    } else {
      setFormEnabled( false );
    }

    TraceUtility.TRACE_OUT( className, "setModel", null, false );

  }

  /**
   * Sets the IdPrefix value.
   * <P>
   * This value is written into the MENU_KEY hidden field of the form.
   * <P>
   * <p/>
   * <code><B>setIdPrefix()</B></code><br/>
   * </code> <b>Parameters:</b>
   * 
   * @param idPrefix
   *          Value of the MENU_KEY hidden field.
   */
  public void setIdPrefix( String idPrefix ) {
    TraceUtility.TRACE_IN( className, "setIdPrefix", idPrefix );

    _idPrefix = idPrefix;

    TraceUtility.TRACE_OUT( className, "setIdPrefix", null, false );

  }

  /**
   * Returns the IdPrefix value.
   * <P>
   * This value is written into the MENU_KEY hidden field of the form.
   * <P>
   * <p/>
   * <code><B>String getIdPrefix()</B></code><br/>
   * </code> <b>Returns:</b>
   * 
   * @return _idPrefix = Value of the MENU_KEY hidden field.
   */
  public String getIdPrefix() {
    TraceUtility.TRACE_IN( className, "getIdPrefix", "" );

    TraceUtility.TRACE_OUT( className, "getIdPrefix", _idPrefix, true );

    return _idPrefix;
  }

  /**
   * Sets path to menu template files.
   * <P>
   * This method sets the path to the templates used to write the menu.
   * <P>
   * <p/>
   * <code><B>setPathToMenuTemplates()</B></code><br/>
   * </code> <b>Parameters:</b>
   * 
   * @param path
   *          path to menu template files.
   */
  public void setPathToMenuTemplates( String path ) {
    TraceUtility.TRACE_IN( className, "setPathToMenuTemplates", path );

    _pathToMenuTemplates = path;

    TraceUtility.TRACE_OUT( className, "setPathToMenuTemplates", null, false );

  }

  /**
   * Returns path to menu template files.
   * <P>
   * This method returns the path to the templates used to write the menu.
   * <P>
   * <p/>
   * <code><B>String getPathToMenuTemplates()</B></code><br/>
   * </code> <b>Returns:</b>
   * 
   * @return String path to menu template files.
   */
  public String getPathToMenuTemplates() {
    TraceUtility.TRACE_IN( className, "getPathToMenuTemplates", "" );

    TraceUtility.TRACE_OUT( className, "getPathToMenuTemplates", _pathToMenuTemplates, true );

    return _pathToMenuTemplates;
  }

  /**
   * Sets the Form Name value.
   * <P>
   * This method sets the the form name used for the parent form of this view.
   * <P>
   * <p/>
   * <code><B>setFormName()</B></code><br/>
   * </code> <b>Parameters:</b>
   * 
   * @param formName
   *          Name value of the form that all views within this profile viewer
   *          are within.
   */
  public void setFormName( String formName ) {
    TraceUtility.TRACE_IN( className, "setFormName", formName );

    _formName = formName;

    TraceUtility.TRACE_OUT( className, "setFormName", null, false );

  }

  /**
   * Gets form name.
   * <P>
   * This method returns the form name, falling back to the default name if
   * none is set.
   * <P>
   * <p/>
   * <code><B>getFormName()</B></code><br/>
   * </code> <b>Parameters:</b>
   * 
   * @return String Name used for identifying the parent form for this view.
   */
  public String getFormName() {
    TraceUtility.TRACE_IN( className, "getFormName", "" );

    // A null name resets to the default, so later calls and the generated script names always see
    // a non-null form name.
    if( _formName == null ) {
      _formName = DEFAULT_FORMNAME;
    }

    TraceUtility.TRACE_OUT( className, "getFormName", _formName, true );

    return _formName;
  }

  /**
   * Sets the Form Action value.
   * <P>
   * This method sets the action to be called when the form is submitted from
   * this view.
   * <P>
   * <p/>
   * <code><B>setFormAction()</B></code><br/>
   * </code> <b>Parameters:</b>
   * 
   * @param formAction
   *          Name of the action to be called when the form is submitted from
   *          this view.
   */
  public void setFormAction( String formAction ) {
    TraceUtility.TRACE_IN( className, "setFormAction", formAction );

    _formAction = formAction;

    TraceUtility.TRACE_OUT( className, "setFormAction", null, false );

  }

  /**
   * Gets form action.
   * <P>
   * This method returns the form action; if none is set, the request URI,
   * encoded by the response when available, is used.
   * <P>
   * <p/>
   * <code><B>getFormAction()</B></code><br/>
   * </code> <b>Parameters:</b>
   * 
   * @return
   */
  public String getFormAction() {
    TraceUtility.TRACE_IN( className, "getFormAction", "" );

    String formAction = _formAction;
    // When no action is set, the form posts back to the current request URI. encodeURL is applied
    // when a response exists, so session tracking in the URL is kept.
    if( formAction == null || formAction.length() <= 0 ) {
      HttpServletRequest request = getRequest();
      HttpServletResponse response = getResponse();
      formAction = request.getRequestURI();
      if( response != null ) {
        formAction = response.encodeURL( formAction );
      }
    }

    TraceUtility.TRACE_OUT( className, "getFormAction", formAction, true );

    return formAction;
  }

  /**
   * Sets the action key value.
   * <P>
   * This method sets the key that is written into the ACTION_KEY hidden field
   * of the form.
   * <P>
   * <p/>
   * <code><B>setActionKey()</B></code><br/>
   * </code> <b>Parameters:</b>
   * 
   * @param actionKey
   *          String that is written into the ACTION_KEY hidden field.
   */
  public void setActionKey( String actionKey ) {
    TraceUtility.TRACE_IN( className, "setActionKey", actionKey );

    _actionKey = actionKey;

    TraceUtility.TRACE_OUT( className, "setActionKey", null, false );

  }

  /**
   * Gets form action key.
   * <P>
   * This method returns the actionKey of this ProfileViewerMenu.
   * <P>
   * <p/>
   * <code><B>String getActionKey()</B></code><br/>
   * </code> <b>Returns:</b>
   * 
   * @return String actionKey for this ProfileViewerMenu object
   */
  public String getActionKey() {
    TraceUtility.TRACE_IN( className, "getActionKey", "" );

    TraceUtility.TRACE_OUT( className, "getActionKey", _actionKey, true );

    return _actionKey;
  }

  /**
   * Sets the Back To Action value.
   * <P>
   * This method sets the URL that this ProfileViewerMenu should go back to when a
   * user presses on the back to link.
   * <P>
   * <p/>
   * <code><B>setBackToAction()</B></code><br/>
   * </code> <b>Parameters:</b>
   * 
   * @param backToAction
   *          URL which the ProfileViewerMenu should go back to when a user
   *          presses on the back to link.
   */
  public void setBackToAction( String backToAction ) {
    TraceUtility.TRACE_IN( className, "setBackToAction", backToAction );

    _backToAction = backToAction;

    TraceUtility.TRACE_OUT( className, "setBackToAction", null, false );

  }

  /**
   * Gets back to action URL.
   * <P>
   * This method gets the action that the user should be sent back to when the
   * back to link is selected.
   * <P>
   * <p/>
   * <code><B>getBackToAction()</B></code><br/>
   * </code> <b>Parameters:</b>
   * 
   * @return
   */
  public String getBackToAction() {
    TraceUtility.TRACE_IN( className, "getBackToAction", "" );

    TraceUtility.TRACE_OUT( className, "getBackToAction", _backToAction, true );

    return _backToAction;
  }

  /**
   * Sets the Back To Label value.
   * <P>
   * This method sets the String value of the backToLabel.
   * <P>
   * <p/>
   * <code><B>setBackToLabel()</B></code><br/>
   * </code> <b>Parameters:</b>
   * 
   * @param backToLabel
   *          The text of the back to link.
   */
  public void setBackToLabel( String backToLabel ) {
    TraceUtility.TRACE_IN( className, "setBackToLabel", backToLabel );

    _backToLabel = backToLabel;

    TraceUtility.TRACE_OUT( className, "setBackToLabel", null, false );

  }

  /**
   * Gets back to label.
   * <P>
   * This method gets the label value of the back to link button, falling back
   * to the default label from the resource bundle.
   * <P>
   * <p/>
   * <code><B>getBackToLabel()</B></code><br/>
   * </code> <b>Parameters:</b>
   * 
   * @return
   */
  public String getBackToLabel() {
    TraceUtility.TRACE_IN( className, "getBackToLabel", "" );

    String backToLabel = _backToLabel;
    // An empty label counts as unset and gets the localized default. The stored field itself is
    // left unchanged.
    if( _backToLabel == null || _backToLabel.length() <= 0 ) {
      backToLabel = RB.get( "BackTo.ShortLabel.Default.txt", ServicesDelegate.getUserLocale( getRequest() ) );
    }

    TraceUtility.TRACE_OUT( className, "getBackToLabel", backToLabel, true );

    return backToLabel;
  }

  /**
   * This sets the FormObject for the view. The FormObject is uses for the HTML
   * form that encompasses the user interface of the view.
   * <P>
   * <p/>
   * <code><B>setFormObject(formObject)</B></code><br/>
   * </code> <b>Parameters:</b>
   * 
   * @param formObject
   *          HTML Form Object to encompass the user interface for the view.
   */
  public void setFormObject( Form formObject ) {
    _formObject = formObject;
  }

  /**
   * This returns the formObject for this view if it exists. If it does not,
   * this method creates it with default settings.
   * <P>
   * <p/>
   * <code><B>getFormObject()</B></code><br/>
   * </code> <b>Parameters:</b>
   * 
   * @return formObject if not null or default formObject if formObject is null
   *         for this view.
   */
  public Form getFormObject() {
    // The default form is created lazily on first use and then reused for later writes.
    if( _formObject == null ) {
      _formObject = getDefaultFormObject();
    }

    return _formObject;
  }

  /**
   * This method gets the default formObject for this view.
   * <P>
   * <p/>
   * <code><B>getDefaultFormObject()</B></code><br/>
   * </code> <b>Parameters:</b>
   * 
   * @return Form
   */
  public Form getDefaultFormObject() {
    return BaseUtil.getDefaultFormObject( this, getRequest(), getResponse() );
  }

  /**
   * This method returns the additional parameters set for this view. Additional
   * parameters are written into the HTML form.
   * <P>
   * <p/>
   * <code><B>getAdditionalParameters()</B></code><br/>
   * </code> <b>Parameters:</b>
   * 
   * @return _additionalParameters in the form of a HashMap object.
   */
  public HashMap getAdditionalParameters() {
    return _additionalParameters;
  }

  /**
   * This method sets the additional parameters for this view from the HashMap
   * object passed to this method. Additional parameters are written into the
   * HTML form.
   * <P>
   * <p/>
   * <code><B>setAdditionalParameters(parameters)</B></code><br/>
   * </code> <b>Parameters:</b>
   * 
   * @param parameters
   *          Parameter names and values to be added to the HTML form.
   */
  public void setAdditionalParameters( HashMap parameters ) {
    _additionalParameters = parameters;
  }

  /**
   * This method sets a specific additional parameter using a name and a value
   * for the HTML form that encompasses the user interface for the view. If
   * _additionalParameters is null, it creates a new HashMap for those additional
   * parameters.
   * <P>
   * <p/>
   * <code>setAdditionalParameter(String name, String value)</code><br/>
   * </code> <b>Parameters:</b>
   * 
   * @param name
   *          String name of parameter that is to be added to the HTM form.
   * @param value
   *          String value of parameter that is to be added to the HTML form.
   */
  public void setAdditionalParameter( String name, String value ) {
    // The map is created on first use. Putting a name that already exists replaces its earlier
    // value.
    if( _additionalParameters == null ) {
      _additionalParameters = new HashMap();
    }
    _additionalParameters.put( name, value );
  }

  /**
   * This method sets whether the form is disabled or not for the view. If the
   * form is disabled, its HTML wont be written, but all of the other user
   * interface HTML that belongs to the view will.
   * <P>
   * <p/>
   * <code><B>setFormEnabled()</B></code><br/>
   * </code> <b>Parameters:</b>
   * 
   * @param formEnabled
   *          boolean, if true the form is enabled.
   */
  public void setFormEnabled( boolean formEnabled ) {
    _formEnabled = formEnabled;
  }

  /**
   * This method returns whether this form is enabled or not.
   * <P>
   * <p/>
   * <code><B>isFormEnabled()</B></code><br/>
   * </code> <b>Parameters:</b>
   * 
   * @return boolean, true if enabled.
   */
  public boolean isFormEnabled() {
    return _formEnabled;
  }

}
