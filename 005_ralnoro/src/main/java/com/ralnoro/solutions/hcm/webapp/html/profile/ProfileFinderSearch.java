/*
 * Renders an HTML search form for profile lookups from a ProfileFinderSearchModel and posts a
 * short command code back to the page. write emits the form header with hidden state fields, then
 * either one free-text where-clause area (advanced) or one text entry per model attribute
 * (simple), then a script and the buttons, then the form footer. The model decides the layout,
 * whether the case-sensitivity checkbox appears and which toggle link is shown, and setModel with
 * a non-null model is what turns the form wrapper on. The case-sensitivity and advanced-search
 * setters write through to the model and also keep a local override.
 */
package com.ralnoro.solutions.hcm.webapp.html.profile;

import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.servlet.ServicesDelegate;
import com.ralnoro.servlet.tbeans.BaseActionTransformation;
import com.ralnoro.servlet.tbeans.form.BaseCheckBox;
import com.ralnoro.servlet.tbeans.form.BasePushButton;
import com.ralnoro.servlet.tbeans.form.BaseTextArea;
import com.ralnoro.servlet.tbeans.form.BaseTextEntry;
import com.ralnoro.servlet.tbeans.form.html.CheckBox;
import com.ralnoro.servlet.tbeans.form.html.Form;
import com.ralnoro.servlet.tbeans.form.html.FormViewInterface;
import com.ralnoro.servlet.tbeans.form.html.PushButton;
import com.ralnoro.servlet.tbeans.form.html.TextArea;
import com.ralnoro.servlet.tbeans.form.html.TextEntry;
import com.ralnoro.servlet.util.BaseUtil;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileAttributeModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileFinderSearchModel;
import com.ralnoro.solutions.hcm.core.util.TraceUtility;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ProfileFinderSearch extends BaseActionTransformation
implements FormViewInterface
{
    /**
     * Fully qualified name passed as the source to each TraceUtility call in this class.
     */
    public static final String className = "com.ralnoro.solutions.hcm.webapp.html.profile.ProfileFinderSearch";

    static final String RB_KEY = "PLSEARCH.";

    /**
     * Command codes placed in the hidden command field by the generated execute_ script: find and
     * clear come from the buttons, the advanced and simple codes from the toggle link.
     */
    private static final String FIND_COMMAND  = "FND";
    private static final String CLEAR_COMMAND = "CLR";
    private static final String SHOW_SIMPLE_COMMAND  = "SIM";
    private static final String SHOW_ADVANCED_COMMAND = "ADV";
    /**
     * Field name of the case-sensitivity checkbox, which is rendered only in simple mode.
     */
    private static final String TOGGLE_CASE_SENSITIVITY = "CASE_SENSITIVE_INDICATOR";

    /**
     * The only label locations accepted; setLabelLocation lowercases its input and ignores
     * anything else, and the write methods compare against these exact strings.
     */
    private static final String LABELS_ABOVE = "above";
    private static final String LABELS_LEFT  = "left";
    private static final String LABELS_RIGHT = "right";

    private static final String ADVANCED_MODE = String.valueOf(1);
    private static final String SIMPLE_MODE   = String.valueOf(0);

    public static final String DEFAULT_LABEL_LOCATION = LABELS_ABOVE;
    public static final String DEFAULT_FORMNAME       = "FORM_ProfileSearch";
    public static final String DEFAULT_ACTION_KEY     = "";
    /**
     * Default size of the advanced where-clause area; getAdvancedRows and getAdvancedColumns fall
     * back to these when the field was set to null.
     */
    public static final Integer DEFAULT_ADVANCED_ROWS = new Integer(6);
    public static final Integer DEFAULT_ADVANCED_COLUMNS = new Integer(40);

    /**
     * Names of the hidden inputs written by writeFormHeader; the command field starts empty and is
     * filled in by the page script just before submit.
     */
    private static final String KEY_FIELD = "SEARCH_KEY";
    private static final String DOCUMENT_ID_FIELD = "DOCUMENT_ID";
    private static final String COMMAND_FIELD = "command";
    private static final String ACTION_KEY_FIELD = "ACTION_KEY";

    /**
     * Search state to render; null means no form wrapper and the advanced layout. The header, the
     * simple layout and the case and advanced getters and setters require it to be non-null.
     */
    private ProfileFinderSearchModel _model = null;
    private Form _formObject;
    /**
     * Set by setModel to whether a model is present; writeFormHeader and writeFormFooter both test
     * it, so the header and footer appear together or not at all.
     */
    private boolean _formEnabled;
    // Additional form attributes
    private HashMap _additionalParameters;
    private String _idPrefix            = "";
    private String _formName            = DEFAULT_FORMNAME;
    private String _formAction          = null;
    private String _actionKey           = DEFAULT_ACTION_KEY;
    private String _labelLocation       = DEFAULT_LABEL_LOCATION;
    private Integer _advancedRows       = ProfileFinderSearch.DEFAULT_ADVANCED_ROWS;
    private Integer _advancedColumns    = ProfileFinderSearch.DEFAULT_ADVANCED_COLUMNS;
    /**
     * Local overrides: null means read the value from the model, otherwise the last value given to
     * the setter.
     */
    private Boolean _caseSensitive           = null;
    private Boolean _advancedSearchAllowed     = null;

    private static final int DEBUG = 0;

    /**
     * Delegates to setModel, so it also switches the form wrapper on or off.
     */
    public void ProfileFinderSearch( ProfileFinderSearchModel model )
    {
        setModel( model );
    }

    public void write( PrintWriter out )
    throws IOException
    {
        String methodName = "write";
        TraceUtility.TRACE_IN( className, methodName, "" );

        // The header must come first: it opens the form element and emits the hidden command field
        // that the buttons' script fills and submits.
        writeFormHeader( out );

        out.println( "<table border=\"0\" cellspacing=\"0\" cellpadding=\"5\">" );
        out.println( "<tr><td>" );
        // If there is no model, or a non-simple mode is set and advanced
        // search is allowed, then call writeAdvancedSearch(), otherwise
        // call writeSimpleSearch
        if ( _model == null )
        {
            // Without a model the advanced search is the default.
            writeAdvancedSearch( out );
        }
        else
        {
            // Reads the model rather than the local override; setAdvancedSearchAllowed updates
            // both, so they agree after it runs. Example: mode 1 with advanced allowed renders the
            // text area, while mode 1 with advanced disallowed falls back to the simple layout.
            boolean allowAdvanced = _model.isAdvancedSearchAllowed();
            if ( ( _model.getSearchMode() != 0 ) &&
                 ( allowAdvanced == true ) )
            {
                writeAdvancedSearch( out );
            }
            else
            {
                writeSimpleSearch( out );
            }
        }
        out.println( "</td></tr>" );
        out.println( "<tr><td>" );
        // The buttons go in a second row of the same table, below whichever layout was chosen.
        writeButtons( out );
        out.println( "</td></tr>" );
        out.println( "</table>" );

        writeFormFooter( out );

        TraceUtility.TRACE_OUT( className, methodName, null, false );
    }

    /**
     * Opens the form and writes the hidden state fields, only when the form is enabled. The form
     * object is given the current request, response, locale, name and action on every call, so a
     * form object cached by getFormObject is rebound to the current request before it writes.
     */
    private void writeFormHeader( PrintWriter out )
    throws IOException
    {
        String methodName = "writeFormHeader";
        TraceUtility.TRACE_IN( className, methodName, "" );

        if ( this.isFormEnabled() )
        {
            Form form = this.getFormObject();
            HttpServletRequest request = this.getRequest();
            HttpServletResponse response = this.getResponse();
            form.setRequest( request );
            form.setResponse( response );
            form.setLocale( this.getLocale() );
            form.setName( getFormName() );
            form.setAction( getFormAction() );
            form.writeHeader( out );
            // SEARCH_KEY carries the id prefix as given; DOCUMENT_ID carries the model's document
            // id, escaped for the attribute.
            out.println( "<input type=\"hidden\" name=\""+KEY_FIELD
                +"\" value=\""+getIdPrefix()+"\" />" );
            out.println( "<input type=\"hidden\" name=\""+DOCUMENT_ID_FIELD
                +"\" value=\""+encodeAttribute( String.valueOf( _model.getDocumentId() ) )+"\" />" );
            // Left empty here; execute_<formName> in writeButtons sets it to a command code before
            // submitting.
            out.println( "<input type=\"hidden\" name=\""+COMMAND_FIELD
                +"\" value=\"\" />" );

            out.println( "<input type=\"hidden\" name=\""+ACTION_KEY_FIELD
                +"\" value=\""+this.getActionKey()+"\" />" );

            String sessionID = "";
            // A failure to reach the session context does not stop rendering: the session id falls
            // back to empty and the exception is dumped to the trace.
            try
            {
                sessionID = ServicesDelegate.getSessionContext( request ).getEntityKey();
            }
            catch ( SASServicesException e )
            {
                sessionID = "";
                TraceUtility.DUMP_EXCEPTION( className, methodName, e );
            }

            out.println(
                "<input type=\"hidden\" "
                +"name=\"saspfs_sessionid"
                +"\" value=\""+sessionID+"\" />" );

            // Model state and any additional parameters are written inside the form, so they are
            // posted along with the user's input.
            writeSearchModelAsHiddenFields( out );
            BaseUtil.writeAdditionalParameters( this.getAdditionalParameters(), out );
        }
        TraceUtility.TRACE_OUT( className, methodName, null, false );
    }

    /**
     * Writes one hidden input per model map entry, with name and value both escaped. Keys and
     * values are cast to String, so any other type in the map raises ClassCastException; field
     * order follows HashMap iteration, not insertion order.
     */
    private void writeSearchModelAsHiddenFields( PrintWriter out )
    throws IOException
    {
        String methodName = "writeSearchModelAsHiddenFields";
        TraceUtility.TRACE_IN( className, methodName, "" );
        HashMap map = _model.getModelMap();
        int cnt = 0;
        Set keys = map.keySet();
        String currentField = null;
        String currentValues = null;
        // Each model entry is written out as a hidden field
        for ( Iterator iter = keys.iterator(); iter.hasNext(); )
        {
            currentField = ( String )iter.next();
            currentValues = ( String )map.get( currentField );
            cnt++;

            out.println(
                "<input type=\"hidden\" name=\""+encodeAttribute( currentField )
                +"\" value=\""+encodeAttribute( currentValues )+"\" />" );

        }
        TraceUtility.TRACE_OUT( className, methodName, null, false );
    }

    /**
     * Escapes the five characters that could end or break a quoted HTML attribute. For example,
     * a"b<c becomes a&quot;b&lt;c. A null input returns null, and string concatenation then writes
     * the text "null".
     */
    private static String encodeAttribute( String value )
    {
        if ( value == null )
        {
            return null;
        }
        StringBuffer buf = new StringBuffer( value.length() );
        for ( int i = 0; i < value.length(); i++ )
        {
            char c = value.charAt( i );
            switch ( c )
            {
                case '&':  buf.append( "&amp;" );  break;
                case '<':  buf.append( "&lt;" );   break;
                case '>':  buf.append( "&gt;" );   break;
                case '"':  buf.append( "&quot;" ); break;
                case '\'': buf.append( "&#39;" );  break;
                default:   buf.append( c );
            }
        }
        return buf.toString();
    }

    /**
     * Closes the form element only when writeFormHeader opened it, since both test the same flag.
     */
    private void writeFormFooter( PrintWriter out )
    throws IOException
    {
        String methodName = "writeFormFooter";
        TraceUtility.TRACE_IN( className, methodName, "" );

        if ( this.isFormEnabled() )
        {
            Form form = this.getFormObject();
            form.writeFooter( out );
        }

        TraceUtility.TRACE_OUT( className, methodName, null, false );
    }

    /**
     * Renders the free-text where-clause area named advwhere, prefilled from the model or empty
     * without one, and sized by getAdvancedRows and getAdvancedColumns (6 by 40 by default). Its
     * label is a localized resource placed above, left or right of the area.
     */
    private void writeAdvancedSearch( PrintWriter out )
    throws IOException
    {
        String methodName = "writeAdvancedSearch";
        TraceUtility.TRACE_IN( className, methodName, "" );

        String labelLocation = this.getLabelLocation();
        String label = RB.getStringResource(
            "ProfileFinderSearch", ".AdvancedSearch.Where.Label.txt", ServicesDelegate.getUserLocale(this.getRequest() ) );

        out.println( "<table border=\"0\" cellpadding=\"2\" cellspacing=\"0\">" );

        String name = "advwhere";
        String formValue = ( _model == null ) ? "" : _model.getAdvancedWhere();

        out.println( "  <tr><td>" );

        // Above puts the label and a line break in the same cell; left closes the label cell and
        // opens a new one for the field; right is handled after the field is written.
        if ( labelLocation.equals( LABELS_ABOVE ) )
        {
            out.println( label+"<br>" );
        }
        else
        if ( labelLocation.equals( LABELS_LEFT ) )
        {
            out.println( label+"</td><td>" );
        }
        int rows = this.getAdvancedRows();
        int cols = this.getAdvancedColumns();
        BaseTextArea textArea = new TextArea();
        textArea.setName( name );
        textArea.setRows( rows );
        textArea.setColumns( cols );
        textArea.setText( formValue );
        // Pressing Enter in the area runs processKey, which posts the find command.
        textArea.setOnKeyDown( "processKey()" );
        textArea.write( out );

        if ( labelLocation.equals( LABELS_RIGHT ) )
        {
            out.println( "</td><td>"+label );
        }
        out.println( "  </td></tr>" );
        out.println( "</table>" );

        TraceUtility.TRACE_OUT( className, methodName, null, false );
    }

    /**
     * Renders one table row per model attribute, each with a text entry named after the attribute
     * and prefilled with its value's toString, or empty when the value is null. It needs a
     * non-null model, and write calls it only when one is present.
     */
    private void writeSimpleSearch( PrintWriter out )
    throws IOException
    {
        String methodName = "writeSimpleSearch";
        TraceUtility.TRACE_IN( className, methodName, "" );

        String labelLocation = this.getLabelLocation();
        ProfileAttributeModel[] attrs = _model.getAttributesInformation();

        out.println( "<table border=\"0\" cellpadding=\"2\" cellspacing=\"0\">" );

        for ( int i=0; i < attrs.length; i++ )
        {
            String name      = attrs[i].getName();
            String label     = attrs[i].getLabel();
            int    type      = attrs[i].getType();
            Object objValue  = attrs[i].getValue();
            String formValue = "";
            if ( objValue != null )
            {
                formValue = objValue.toString();
            }
            out.println( "  <tr><td>" );

            if ( labelLocation.equals( LABELS_ABOVE ) )
            {
                out.println( label+"<br>" );
            }
            else
            if ( labelLocation.equals( LABELS_LEFT ) )
            {
                out.println( label+"</td><td>" );
            }
            // Determine how big the text entry field should be;
            // attributes of type 2 also get an operator list
            int size = 20;
            // Example: an attribute of type 2 named salary gets a 16-wide entry plus a select
            // named salary_OPERATOR; any other type gets a 20-wide entry and no select.
            if ( type == 2 )
            {
                size = 16;
            }
            BaseTextEntry textEntry = new TextEntry();
            textEntry.setName( name );
            textEntry.setText( formValue );
            textEntry.setSize( size );
            textEntry.setOnKeyDown( "processKey()" );
            textEntry.write( out );

            if ( type == 2 )
            {
                // The select offers six comparison operators; the options have no value attribute,
                // so the browser submits the option text, with the entities decoded to < and >.
                out.println(
                    "<select name=\""+name+"_OPERATOR\">" );
                out.println(
                    "  <option>=</option>" );
                out.println(
                    "  <option>!=</option>" );
                out.println(
                    "  <option>&lt;</option>" );
                out.println(
                    "  <option>&lt;=</option>" );
                out.println(
                    "  <option>&gt;=</option>" );
                out.println(
                    "  <option>&gt;</option>" );
                out.println(
                    "</select>" );
            }
            // Right-hand labels go after the field and any operator list, in a new cell.
            if ( labelLocation.equals( LABELS_RIGHT ) )
            {
                out.println( "</td><td>"+label );
            }
            out.println( "  </td></tr>" );
        }
        out.println( "</table>" );

        TraceUtility.TRACE_OUT( className, methodName, null, false );
    }

    /**
     * Emits the page script, then the optional case-sensitivity checkbox, the find and clear
     * buttons and the optional advanced/simple toggle link. All of them submit through the same
     * execute_<formName> function, so they differ only in the command code they post.
     */
    private void writeButtons( PrintWriter out )
    throws IOException
    {
        String methodName = "writeButtons";
        TraceUtility.TRACE_IN( className, methodName, "" );

        // Takes the name from the form object, which writeFormHeader set to getFormName() when the
        // form is enabled. With the default name the function is execute_FORM_ProfileSearch, and
        // it sets document.FORM_ProfileSearch.command before submitting.
        String formName     = this.getFormObject().getName();
        String functionName = null;

        StringBuffer script = new StringBuffer();
        script.append( "\n<script language=\"javascript\">" );

        // execute_FormName( 'command' )
        functionName = "execute_"+formName;
        script.append( "\n  function "+functionName+"( command )" );
        script.append( "\n  {" );
        script.append( "\n    document."+formName+"."+COMMAND_FIELD+".value=command;" );
        script.append( "\n    document."+formName+".submit();" );
        script.append( "\n  }" );

        // processKey()
        script.append( "\n  function processKey()" );
        script.append( "\n  {" );
        script.append( "\n     var isNav = document.layers;" );
        script.append( "\n     var key;" );
        script.append( "\n     if( isNav ) key = evt.which;" );
        script.append( "\n     else        key = event.keyCode;" );
        // Key code 13 is Enter; it triggers the same find command as the Find button.
        script.append( "\n     if( key == 13 )" );
        script.append( "\n        "+functionName+"('"+FIND_COMMAND+"'); " );
        script.append( "\n  }" );

        script.append( "\n</script>\n\n" );
        out.print( script.toString() );

        String findLabel     = null;
        String clearLabel    = null;
        String caseLabel     = null;
        String showLabel = null;
        String hideLabel = null;

        // All labels come from the resource bundle in the user's locale, looked up under the same
        // component name.
        Locale userLocale = ServicesDelegate.getUserLocale( this.getRequest() );
        findLabel         = RB.getStringResource(
            "ProfileFinderSearch", ".Find.Button.txt", userLocale );
        clearLabel        = RB.getStringResource(
            "ProfileFinderSearch", ".Clear.Button.txt", userLocale );
        caseLabel         = RB.getStringResource(
            "ProfileFinderSearch", ".CaseSensitive.Button.txt", userLocale );
        showLabel         = RB.getStringResource(
            "ProfileFinderSearch", ".AdvancedSearch.Show.Link.txt", userLocale );
        hideLabel         = RB.getStringResource(
            "ProfileFinderSearch", ".AdvancedSearch.Hide.Link.txt", userLocale );

        // The checkbox appears only with a model in simple mode; its checked state comes from
        // isCaseSensitive, so a local override wins over the model.
        if ( ( _model != null ) && ( _model.getSearchMode() == 0 ) )
        {
            BaseCheckBox checkBox = new CheckBox();
            checkBox.setName( TOGGLE_CASE_SENSITIVITY );
            checkBox.setText( caseLabel );
            checkBox.setSelected( this.isCaseSensitive() );
            checkBox.write( out );

            out.println( "<br><br>" );
        }
        BasePushButton findButton = new PushButton();
        findButton.setName( "find" );
        findButton.setLabel( findLabel );
        // Type button rather than submit, so a click only runs the onClick script, which sets the
        // command and then submits.
        findButton.setType( "button" );
        findButton.setOnClick( functionName+"('"+FIND_COMMAND+"')" );
        findButton.write( out );

        BasePushButton clearButton = new PushButton();
        clearButton.setName( "clear" );
        clearButton.setLabel( clearLabel );
        clearButton.setType( "button" );
        clearButton.setOnClick( functionName+"('"+CLEAR_COMMAND+"')" );
        clearButton.write( out );

        // The model is read directly here, not the local override.
        boolean allowed = ( _model != null ) && _model.isAdvancedSearchAllowed();
        if ( allowed == true )
        {
            out.println( "<br><br>" );
            if ( ( _model != null ) &&
                 ( _model.getSearchMode() == 0 ) )
            {
                // Display the 'Show Advanced Search' link
                out.println(
                    "<a "
                    +"href=\"javascript:"+functionName+"('"+SHOW_ADVANCED_COMMAND+"');"
                    +"\">"
                    +showLabel
                    +"</a>\n" );
            }
            else
            {
                // In advanced mode the link offers the way back by posting the simple command.
                out.println(
                    "<a "
                    +"href=\"javascript:"+functionName+"('"+SHOW_SIMPLE_COMMAND+"');"
                    +"\">"
                    +hideLabel
                    +"</a>\n" );
            }
        }
        TraceUtility.TRACE_OUT( className, methodName, null, false );
    }

    public void setActionVisible( String key, String label, boolean show )
    {
    }

    /**
     * Stores the model and turns the form wrapper on for a non-null model and off for null, so the
     * header and footer, which read model state, are written only when a model is present.
     */
    public void setModel( ProfileFinderSearchModel model )
    {
        String methodName = "setModel";
        TraceUtility.TRACE_IN( className, methodName, "model="+model );
        _model = model;
        if ( model!=null )
        {
            this.setFormEnabled( true );
        }
        else
        {
            this.setFormEnabled( false );
        }
        TraceUtility.TRACE_OUT( className, methodName, null, false );
    }

    public void setIdPrefix( String value )
    {
        String methodName = "setIdPrefix";
        TraceUtility.TRACE_IN( className, methodName, value );
        _idPrefix = value;
        TraceUtility.TRACE_OUT( className, methodName, null, false );
    }

    /**
     * Written as-is into the SEARCH_KEY hidden field.
     */
    public String getIdPrefix()
    {
        String methodName = "getIdPrefix";
        TraceUtility.TRACE_IN( className, methodName, "" );
        String result = _idPrefix;
        TraceUtility.TRACE_OUT( className, methodName, result, true );
        return _idPrefix;
    }

    /**
     * Lowercases the value and keeps it only if it is above, left or right; anything else leaves
     * the previous location. Example: LEFT is stored as left, while below is ignored. A null
     * argument raises NullPointerException at toLowerCase.
     */
    public void setLabelLocation( String value )
    {
        String methodName = "setLabelLocation";
        TraceUtility.TRACE_IN( className, methodName, value );
        value = value.toLowerCase();
        if ( ( value.equals( LABELS_LEFT ) ) ||
             ( value.equals( LABELS_RIGHT ) ) ||
             ( value.equals( LABELS_ABOVE ) ) )
        {
            _labelLocation = value;
        }
        TraceUtility.TRACE_OUT( className, methodName, null, false );
    }

    public String getLabelLocation()
    {
        String methodName = "getLabelLocation";
        TraceUtility.TRACE_IN( className, methodName, "" );
        if ( _labelLocation == null )
        {
            _labelLocation = DEFAULT_LABEL_LOCATION;
        }
        String result = _labelLocation;
        TraceUtility.TRACE_OUT( className, methodName, result, true );
        return result;
    }

    public void setAdvancedRows( Integer value )
    {
        String methodName = "setAdvancedRows";
        TraceUtility.TRACE_IN( className, methodName, value );
        _advancedRows = value;
        TraceUtility.TRACE_OUT( className, methodName, null, false );
    }

    /**
     * Unboxes the configured row count; a null set earlier is replaced by the default 6 and kept.
     */
    public int getAdvancedRows()
    {
        String methodName = "getAdvancedRows";
        TraceUtility.TRACE_IN( className, methodName, "" );
        if ( _advancedRows == null )
        {
            _advancedRows = DEFAULT_ADVANCED_ROWS;
        }
        int result = _advancedRows.intValue();
        TraceUtility.TRACE_OUT( className, methodName, new Integer( result ), true );
        return result;
    }

    public void setAdvancedColumns( Integer value )
    {
        String methodName = "setAdvancedColumns";
        TraceUtility.TRACE_IN( className, methodName, value );
        _advancedColumns = value;
        TraceUtility.TRACE_OUT( className, methodName, null, false );
    }

    /**
     * Unboxes the configured column count; a null set earlier is replaced by the default 40 and
     * kept.
     */
    public int getAdvancedColumns()
    {
        String methodName = "getAdvancedColumns";
        TraceUtility.TRACE_IN( className, methodName, "" );
        if ( _advancedColumns == null )
        {
            _advancedColumns = DEFAULT_ADVANCED_COLUMNS;
        }
        int result = _advancedColumns.intValue();
        TraceUtility.TRACE_OUT( className, methodName, new Integer( result ), true );
        return result;
    }

    /**
     * Returns the local override once setCaseSensitive has been called, otherwise asks the model,
     * which must then be non-null.
     */
    public boolean isCaseSensitive()
    {
        String methodName = "isCaseSensitive";
        TraceUtility.TRACE_IN( className, methodName, "" );
        boolean result;
        if ( _caseSensitive == null )
        {
            result = _model.isCaseSensitive();
        }
        else
        {
            result = _caseSensitive.booleanValue();
        }
        TraceUtility.TRACE_OUT( className, methodName, new Boolean( result ), true );
        return result;
    }

    /**
     * Updates the model and records the override, so isCaseSensitive and code that reads the model
     * see the same value. Requires a non-null model.
     */
    public void setCaseSensitive( boolean value )
    {
        String methodName = "setCaseSensitive";
        TraceUtility.TRACE_IN( className, methodName, new Boolean( value ) );
        _model.setCaseSensitive( value );
        _caseSensitive = new Boolean(  value );
        TraceUtility.TRACE_OUT( className, methodName, null, false );
    }

    /**
     * Returns the local override once setAdvancedSearchAllowed has been called, otherwise asks the
     * model, which must then be non-null.
     */
    public boolean isAdvancedSearchAllowed()
    {
        String methodName = "isAdvancedSearchAllowed";
        TraceUtility.TRACE_IN( className, methodName, "" );
        boolean result;
        if ( _advancedSearchAllowed == null )
        {
            result = _model.isAdvancedSearchAllowed();
        }
        else
        {
            result = _advancedSearchAllowed.booleanValue();
        }
        TraceUtility.TRACE_OUT( className, methodName, new Boolean( result ), true );
        return result;
    }

    /**
     * Updates the model as well as the override, which matters because write and writeButtons read
     * the flag from the model. Requires a non-null model.
     */
    public void setAdvancedSearchAllowed( boolean value )
    {
        String methodName = "setAdvancedSearchAllowed";
        TraceUtility.TRACE_IN( className, methodName, new Boolean( value ) );
        _model.setAdvancedSearchAllowed( value );
        _advancedSearchAllowed = new Boolean( value );
        TraceUtility.TRACE_OUT( className, methodName, null, false );
    }

    public void setFormName( String value )
    {
        String methodName = "setFormName";
        TraceUtility.TRACE_IN( className, methodName, value );
        _formName = value;
        TraceUtility.TRACE_OUT( className, methodName, null, false );
    }

    /**
     * Falls back to FORM_ProfileSearch when set to null; the name becomes both the form's name and
     * the document property the generated script uses.
     */
    public String getFormName()
    {
        String methodName = "getFormName";
        TraceUtility.TRACE_IN( className, methodName, "" );
        if ( _formName == null )
        {
            _formName = DEFAULT_FORMNAME;
        }
        String result = _formName;
        TraceUtility.TRACE_OUT( className, methodName, result, true );
        return result;
    }

    public void setFormAction( String value )
    {
        String methodName = "setFormAction";
        TraceUtility.TRACE_IN( className, methodName, value );
        _formAction = value;
        TraceUtility.TRACE_OUT( className, methodName, null, false );
    }

    /**
     * Uses the explicit action when it is non-empty; otherwise posts back to the current request
     * URI, passed through encodeURL when a response is available so URL-rewritten session tracking
     * is kept.
     */
    public String getFormAction()
    {
        String methodName = "getFormAction";
        TraceUtility.TRACE_IN( className, methodName, "" );
        // Get the FormAction
        String result = _formAction;
        if ( ( result == null ) || ( result.length() <= 0 ) )
        {
            HttpServletRequest request = this.getRequest();
            HttpServletResponse response = this.getResponse();
            result = request.getRequestURI();
            if ( response != null )
            {
                result = response.encodeURL( result );
            }
        }
        TraceUtility.TRACE_OUT( className, methodName, result, true );
        return result;
    }

    public void setActionKey( String value )
    {
        String methodName = "setActionKey";
        TraceUtility.TRACE_IN( className, methodName, value );
        _actionKey = value;
        TraceUtility.TRACE_OUT( className, methodName, null, false );
    }

    /**
     * Written into the ACTION_KEY hidden field; defaults to DEFAULT_ACTION_KEY.
     */
    public String getActionKey()
    {
        String methodName = "getActionKey";
        TraceUtility.TRACE_IN( className, methodName, "" );
        String result = _actionKey;
        TraceUtility.TRACE_OUT( className, methodName, result, true );
        return result;
    }

    public void setFormObject( Form formObject )
    {
        this._formObject = formObject;
    }

    /**
     * Builds the default form on first use and caches it, so later calls return the same object
     * until setFormObject replaces it.
     */
    public Form getFormObject()
    {
        if ( _formObject == null )
        {
            _formObject = this.getDefaultFormObject();
        }
        return _formObject;
    }

    /**
     * Asks BaseUtil for a form bound to this transformation and the current request and response;
     * unlike getFormObject it builds a new one on each call.
     */
    public Form getDefaultFormObject()
    {
        HttpServletRequest request = this.getRequest();
        HttpServletResponse response = this.getResponse();
        Form form = BaseUtil.getDefaultFormObject( this, request, response );
        return form;
    }

    public HashMap getAdditionalParameters()
    {
        return _additionalParameters;
    }

    public void setAdditionalParameters( HashMap value )
    {
        this._additionalParameters = value;
    }

    /**
     * Creates the map on first use; a repeated name replaces the earlier value. writeFormHeader
     * writes these after the model fields.
     */
    public void setAdditionalParameter( String name, String value )
    {
        if ( _additionalParameters == null )
        {
            _additionalParameters = new HashMap();
        }
        _additionalParameters.put( name, value );
    }

    /**
     * Public, so the wrapper can also be switched apart from setModel; writeFormHeader then reads
     * the model, so enabling it requires one.
     */
    public void setFormEnabled( boolean value )
    {
        _formEnabled = value;
    }

    public boolean isFormEnabled()
    {
        return _formEnabled;
    }
}
