/*
 * Turns a JLabel into a focusable, clickable link whose text is wrapped in an HTML anchor. The
 * border is kept in two layers: an outer border set by callers through setBorder, and an inner
 * border that setFocusBorder swaps between a dashed focus style and a one-pixel empty one. Focus
 * changes drive that swap, while a mouse click or the Enter key calls linkActivated, which
 * subclasses override to act.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.solutions.app.visuals.util.DashedBorder;

import java.awt.Cursor;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

/**
 * Simple implementation of a hyperlink style label. The link is triggered
 * via a mouse click or the Enter key, and shows a dashed border while it
 * has the focus.
 */
class SimpleHyperlink extends JLabel {
   private Border _focusBorder = new DashedBorder();
   /**
    * Same one-pixel thickness on every side, so switching between focus and no-focus styles does
    * not shift the text.
    */
   private Border _noFocusBorder = new EmptyBorder(1, 1, 1, 1);

   public SimpleHyperlink(String text) {
      // Make sure the link label is created with enough space to support
      // both a 'normal' & 'focus' style border
      super("<html><a href=\"empty\"" + '>' + text + //$NON-NLS-1$
            "</a></html>"); //$NON-NLS-1$
      // Calls the superclass directly to bypass the overridden setBorder, so the label starts with
      // a single plain border rather than a compound one.
      super.setBorder(_noFocusBorder);
      setFocusable(true);
      setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

      addFocusListener(new FocusListener() {
         public void focusGained(FocusEvent event) {
            setFocusBorder(true);
         }

         public void focusLost(FocusEvent event) {
            setFocusBorder(false);
         }
      });

      addMouseListener(new MouseAdapter() {
         public void mousePressed(MouseEvent event) {
            // Taking focus on press lets a mouse user see the focus border, and key presses then
            // reach the key listener.
            requestFocusInWindow();
         }

         public void mouseClicked(MouseEvent event) {
            linkActivated();
         }
      });

      addKeyListener(new KeyAdapter() {
         public void keyPressed(KeyEvent event) {
            if (KeyEvent.VK_ENTER == event.getKeyCode()) {
               // Consuming Enter stops other handlers from also acting on the same key press.
               event.consume();
               linkActivated();
            }
         }
      });
   }

   /**
    * Returns the caller-supplied outer border; before setBorder has been called, the border is not
    * compound and the current focus or no-focus border is returned.
    */
   public Border getCustomBorder() {
      Border border = getBorder();
      if (border instanceof CompoundBorder) {
         border = ((CompoundBorder)border).getOutsideBorder();
      }
      return border;
   }

   /**
    * Wraps the given border as the outer layer while keeping the inner focus layer; on the first
    * call the existing plain border becomes the inner layer.
    */
   public void setBorder(Border border) {
      Border curBorder = getBorder();
      if (curBorder instanceof CompoundBorder) {
         CompoundBorder cb = (CompoundBorder)curBorder;
         super.setBorder(new CompoundBorder(border,
                                            cb.getInsideBorder()));
      }
      else {
         super.setBorder(new CompoundBorder(border, curBorder));
      }
   }

   /**
    * Replaces only the inner layer of a compound border so a custom outer border survives focus
    * changes; without a compound border the whole border is swapped.
    */
   void setFocusBorder(boolean hasFocus) {
      Border focusBorder = hasFocus ? _focusBorder
                                    : _noFocusBorder;
      Border curBorder = getBorder();
      if (curBorder instanceof CompoundBorder) {
         CompoundBorder cb = (CompoundBorder)curBorder;
         super.setBorder(new CompoundBorder(cb.getOutsideBorder(),
                                            focusBorder));
      }
      else {
         super.setBorder(focusBorder);
      }
   }

   /**
    * Placeholder; called when the link has been triggered.
    */
   protected void linkActivated() {
   }
}
