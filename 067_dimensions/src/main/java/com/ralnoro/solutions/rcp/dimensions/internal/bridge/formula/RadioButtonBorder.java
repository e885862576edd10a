/*
 * Computes an EmptyBorder whose leading inset equals the offset of a radio button's text, so that
 * content placed under the button lines up with its label rather than its indicator. getPositions
 * reproduces the button's own label layout from its current font, insets, size and icon. The
 * insets are recomputed on every getBorderInsets call, so they follow later changes to the
 * button's size, text or orientation.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

/**
 * An empty border whose leading inset lines up with the text of the given
 * radio button.
 */
class RadioButtonBorder extends EmptyBorder {
   /**
    * The button whose layout is measured; it is read on each insets query and never replaced.
    */
   private JRadioButton _radioBtn;

   public RadioButtonBorder(JRadioButton button) {
      super(0, 0, 0, 0);
      _radioBtn = button;
   }

   @Override
   public final Insets getBorderInsets(Component c, Insets insets) {
      // Recomputing before delegating means the returned insets always reflect the button's
      // current layout, not a cached value.
      updateInsets();
      return super.getBorderInsets(c, insets);
   }

   @Override
   public final Insets getBorderInsets() {
      updateInsets();
      return super.getBorderInsets();
   }

   private final void updateInsets() {
      Rectangle[] rects = getPositions(_radioBtn);

      // Update the right or left inset based on the component orientation
      // of the radio button, so the border starts where its text starts.
      if (_radioBtn.getComponentOrientation() == ComponentOrientation.RIGHT_TO_LEFT) {
         // In right-to-left layout the inset is the distance from the text's right edge to the
         // button's right edge; for width 200 with text at x 120, width 60, right becomes 200 -
         // 180 = 20. Only one side is written per call, so the other keeps whatever value it held
         // before.
         right = _radioBtn.getWidth() - (rects[2].x + rects[2].width);
      }
      else {
         // Any orientation other than RIGHT_TO_LEFT lands here; text starting at x 24 gives a left
         // inset of 24.
         left = rects[2].x;
      }
   }

   /**
    * @return [viewRect, iconRect, textRect]
    */
   static final Rectangle[] getPositions(JRadioButton button) {
      Font f = button.getFont();
      FontMetrics fm = button.getFontMetrics(f);
      Insets i = button.getInsets();
      Dimension size = button.getSize();
      Rectangle viewRect = new Rectangle();
      // The view rectangle is the button's area inside its own insets, the space that
      // layoutCompoundLabel positions icon and text within.
      viewRect.x = i.left;
      viewRect.y = i.top;
      viewRect.width = size.width - (i.right + viewRect.x);
      viewRect.height = size.height - (i.bottom + viewRect.y);

      Rectangle iconRect = new Rectangle();
      Rectangle textRect = new Rectangle();

      Icon altIcon = button.getIcon();
      if (null == altIcon) {
         // Without an icon of its own the button is drawn with the look-and-feel radio indicator,
         // so that icon is measured instead to get the same text offset.
         altIcon = UIManager.getIcon("RadioButton.icon"); //$NON-NLS-1$
      }

      // Fills iconRect and textRect in place; the icon-text gap is zero when there is no text,
      // matching the case where no gap is drawn.
      SwingUtilities.layoutCompoundLabel(button, fm, button.getText(),
                                         altIcon, button.getVerticalAlignment(),
                                         button.getHorizontalAlignment(),
                                         button.getVerticalTextPosition(),
                                         button.getHorizontalTextPosition(),
                                         viewRect, iconRect, textRect,
                                         button.getText() == null ? 0
                                                                  : button.getIconTextGap());
      return new Rectangle[] {viewRect, iconRect, textRect};
   }
}
