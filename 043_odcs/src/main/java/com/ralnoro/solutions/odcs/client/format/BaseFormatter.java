/*
 * Supplies the shared pieces that every formatter builds on. It stores the parameter names a
 * subclass accepts. It has default format and formatAsHTML bodies that print a "Not supported at
 * this level" line instead of throwing, so a subclass overrides only the variants it handles.
 * addToolTipHeader writes the CSS and JavaScript for a hovering tooltip. A caller that uses it
 * must also emit a div with id ToolTip, call EnterContent and Activate on mouseover and deActivate
 * on mouseout, and point document.onmousemove at overhere.
 */
package com.ralnoro.solutions.odcs.client.format;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;

/**
 * Base formatter logic that's "shared"
 *
 */

public abstract class BaseFormatter implements FormatterInterface {

    /**
     * Writes a style block that absolutely positions the hidden #ToolTip layer, then a script that
     * holds the browser detection and the tooltip functions. It must be written before any markup
     * whose handlers call EnterContent, Activate or deActivate, or those handlers would name
     * functions that do not exist yet.
     */
    protected void addToolTipHeader(PrintWriter out)
    {
        out.println("<style type=\"text/css\">");
        out.println("<!--");
        out.println("#ToolTip{position:absolute; width: 100px; top: 0px; left: 0px; z-index:4; visibility:hidden;}");
        out.println("-->");
        out.println("</style>");
        out.println("<script language = \"javascript\">");
        out.println("<!--");
        // Detection relies on document.all or document.layers existing. doc and sty become string
        // prefixes such as "document.all." and ".style", which later lines join with a layer name
        // and run through eval to reach its style.
        out.println("var ie = document.all ? 1 : 0");
        out.println("var ns = document.layers ? 1 : 0");
        out.println("if(ns) {doc = \"document.\"; sty = \"\"}");
        out.println("if(ie) {doc = \"document.all.\"; sty = \".style\"}");
        out.println("var initialize = 0");
        out.println("var Ex, Ey, ContentInfo");
        out.println("if(ie) {");
        out.println(" Ex = \"event.x\"");
        out.println(" Ey = \"event.y\"");
        out.println("}");
        out.println("if(ns) {");
        out.println(" Ex = \"e.pageX\"");
        out.println(" Ey = \"e.pageY\"");
        out.println(" window.captureEvents(Event.MOUSEMOVE)");
        out.println(" window.onmousemove=overhere");
        out.println("}");
        out.println("function MoveToolTip(layerName, FromTop, FromLeft, e) {");
        // The top is the mouse y plus the page scroll, less the height of the 'banner' element
        // found through the page's getHeight helper. For example, y 120 with scroll 300 and banner
        // 80 gives top 340.
        out.println(" if(ie) {eval(doc + layerName + sty + \".top = \"  + (eval(FromTop) + document.body.scrollTop- getHeight('banner')))}");
        out.println(" if(ns) {eval(doc + layerName + sty + \".top = \"  +  eval(FromTop))}");

        // Adjust the tooltip left coords based on the visibility of the left hand panel
        out.println(" panelWidth = getWidth('standardSlider') + getWidth('leftPanel')");
        // With the left panel hidden, only the slider width is taken off. For example, slider 10,
        // panel 200 and mouse x 300 give left 90 when the panel shows and 290 when it is hidden.
        out.println(" if ('hidden' == getElement('leftPanel').style.visibility)");
        out.println("  \tpanelWidth = getWidth('standardSlider')");
        out.println(" eval(doc + layerName + sty + \".left = \" + (eval(FromLeft) - panelWidth))");
        out.println("}");
        out.println("function ReplaceContent(layerName) {");
        out.println(" if(ie) {document.all[layerName].innerHTML = ContentInfo}");
        out.println(" if(ns) {");
        out.println("   with(document.layers[layerName].document) {");
        out.println("   open();");
        out.println("   write(ContentInfo);");
        out.println("   close();");
        out.println("  }");
        out.println(" }");
        out.println("}");
        // initialize is the only switch overhere checks, so the tooltip shows between an Activate
        // from onMouseover and a deActivate from onMouseout.
        out.println("function Activate() {initialize=1}");
        out.println("function deActivate() {initialize=0}");
        // On each mouse move it either moves the layer to the pointer and makes it visible, or
        // parks it at 0,0 and hides it.
        out.println("function overhere(e) {");
        out.println(" if(initialize) {");
        out.println("  MoveToolTip(\"ToolTip\", Ey, Ex, e)");
        out.println("  eval(doc + \"ToolTip\" + sty + \".visibility = 'visible'\")");
        out.println(" } else {");
        out.println("  MoveToolTip(\"ToolTip\", 0, 0)");
        out.println("  eval(doc + \"ToolTip\" + sty + \".visibility = 'hidden'\")");
        out.println(" }");
        out.println("}");
        // TContent is joined into the markup without any escaping here, so callers must escape it
        // for both the HTML and the JavaScript string it lands in.
        out.println("function EnterContent(layerName, TContent) {");
        out.println(" ContentInfo = '<table width=\"150\">'+");
        out.println("  '<tr><td width=\"100%\" bgcolor=\"#99CCFF\">'+ TContent +");
        out.println("  '</td></tr>'+");
        out.println("  '</table>';");
        out.println(" ReplaceContent(layerName)");
        out.println("}");
        out.println("//-->");
        out.println("</script>");
    }

    //--------------------------------------------------------------
    // Parameter Names
    //--------------------------------------------------------------


    protected String[] parameterNames;

    /**
     * Returns the array that the subclass set, or null if it never called setParameterNames.
     */
    public String[] getParameterNames() {
        return parameterNames;
    }

    /**
     * Keeps the caller's array as given, with no copy.
     */
    protected void setParameterNames(String[] parms) {
        parameterNames = parms;
    }

    //--------------------------------------------------------------
    // Format methods
    //--------------------------------------------------------------

    /*
     * @see com.ralnoro.solutions.odcs.client.format.FormatterInterface#format(java.io.PrintWriter)
     */
    public void format(PrintWriter out)
            throws IOException
    {
        // This default and the three below write a notice to the output and return normally, so
        // callers get no exception for a variant that is not supported.
        out.println("Not supported at this level");
    }

    /*
     * @see com.ralnoro.solutions.odcs.client.format.FormatterInterface#format(java.io.PrintWriter, java.util.HashMap)
     */
    public void format(PrintWriter out, HashMap parms) throws IOException
    {
        out.println("Not supported at this level");
    }

    /*
     * @see com.ralnoro.solutions.odcs.client.format.FormatterInterface#formatAsHTML(java.io.PrintWriter)
     */
    public void formatAsHTML(PrintWriter out) throws IOException
    {
        out.println("Not supported at this level");
    }

    /*
     * @see com.ralnoro.solutions.odcs.client.format.FormatterInterface#formatAsHTML(java.io.PrintWriter, java.util.HashMap)
     */
    public void formatAsHTML(PrintWriter out, HashMap parms)
            throws IOException
    {
        out.println("Not supported at this level");
    }


}
