package com.ralnoro.solutions.profitability.client.ui.widgets;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Control;

/**
 * A Simple Border
 * 
 * 
 */
public class Border {
    /**
     * Draw a single line raised rectangle border
     */
    public static final int SingleRaised = 0;

    /**
     * Draw a single line etched rectangle border
     */
    public static final int SingleEtched = 1;

    /**
     * Draw a single line shadowed rectangle border
     */
    public static final int SingleShadow = 2;

    /**
     * Draw a 3D button border
     */
    public static final int Button = 3;

    /**
     * Draw a border around a control
     * 
     * @param g the GC to draw with
     * @param control the control whose size is used
     * @param style one of the border style constants
     */
    public static void Draw(GC g, Control control, int style) {
        int w = control.getSize().x;
        int h = control.getSize().y;

        switch (style) {
            case SingleRaised:
                // Light top and left edges with dark bottom and right edges look raised.
                g.setForeground(control.getDisplay().getSystemColor(SWT.COLOR_WIDGET_HIGHLIGHT_SHADOW));
                g.drawLine(0, h - 1, 0, 0);
                g.drawLine(0, 0, w - 1, 0);

                g.setForeground(control.getDisplay().getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
                g.drawLine(w - 1, 0, w - 1, h - 1);
                g.drawLine(w - 1, h - 1, 0, h - 1);
                break;

            case SingleEtched:
                // The etched style uses the raised colours swapped.
                g.setForeground(control.getDisplay().getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
                g.drawLine(0, h - 1, 0, 0);
                g.drawLine(0, 0, w - 1, 0);

                g.setForeground(control.getDisplay().getSystemColor(SWT.COLOR_WIDGET_HIGHLIGHT_SHADOW));
                g.drawLine(w - 1, 0, w - 1, h - 1);
                g.drawLine(w - 1, h - 1, 0, h - 1);
                break;

            case SingleShadow:

                // Only the bottom and right edges are drawn, as a drop shadow.
                g.setForeground(control.getDisplay().getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
                g.drawLine(w - 1, 0, w - 1, h - 1);
                g.drawLine(w - 1, h - 1, 0, h - 1);
                break;

            case Button:
                g.setForeground(control.getDisplay().getSystemColor(SWT.COLOR_WIDGET_HIGHLIGHT_SHADOW));
                // The line width of 2 stays set on the caller's GC after this call. The
                // coordinates run to w and h, so half of each stroke falls outside the control.
                g.setLineWidth(2);
                g.drawLine(1, h, 1, 0);
                g.drawLine(0, 1, w, 1);

                g.setForeground(control.getDisplay().getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
                g.drawLine(w - 1, 1, w - 1, h);
                g.drawLine(w, h - 1, 1, h - 1);
                break;
        }
    }

    /**
     * Draw a border with cut corners around a control
     * 
     * @param g the GC to draw with
     * @param control the control whose size is used
     * @param radius the corner size
     * @param style one of the border style constants
     */
    public static void DrawRounded(GC g, Control control, int radius, int style) {
        int w = control.getSize().x;
        int h = control.getSize().y;
        // Lowered by one so that the diagonal corner lines meet the straight edges on the pixel
        // grid. For example, radius 4 cuts 3 pixels from each corner.
        radius--;

        switch (style) {
            case SingleRaised:
                g.setForeground(control.getDisplay().getSystemColor(SWT.COLOR_WIDGET_HIGHLIGHT_SHADOW));
                // The top edge is drawn from right to left, ending where the top-left diagonal
                // starts.
                g.drawLine(w - radius, 0, radius, 0);
                g.drawLine(radius, 0, 0, radius);
                g.drawLine(0, radius, 0, h - radius - 1);

                g.setForeground(control.getDisplay().getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
                g.drawLine(0, h - radius - 1, radius, h - 1);
                g.drawLine(radius, h - 1, w - radius - 1, h - 1);
                g.drawLine(w - radius - 1, h - 1, w - 1, h - radius - 1);
                g.drawLine(w - 1, h - radius - 1, w - 1, radius);
                g.drawLine(w - 1, radius, w - radius - 1, 0);
                break;

            // The etched and button styles draw nothing for rounded borders.
            case SingleEtched:

                break;

            case SingleShadow:
                g.setForeground(control.getDisplay().getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
                // The same as the lower and right half of the raised style, without the highlight.
                g.drawLine(0, h - radius - 1, radius, h - 1);
                g.drawLine(radius, h - 1, w - radius - 1, h - 1);
                g.drawLine(w - radius - 1, h - 1, w - 1, h - radius - 1);
                g.drawLine(w - 1, h - radius - 1, w - 1, radius);
                g.drawLine(w - 1, radius, w - radius - 1, 0);
                break;

            case Button:

                break;
        }
    }
}
