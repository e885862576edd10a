/*
 * Holds the state behind one expression edit: the current text, an optional parsed formula and the
 * source columns inserted so far. The column list starts as an empty ArrayList, and
 * setSourceColumns swaps in the caller's list itself, so later changes made by either side are
 * seen by both.
 */
package com.ralnoro.solutions.itms.visuals.expression;

import com.ralnoro.solutions.itms.models.data.ITFormula;

import java.util.ArrayList;
import java.util.List;

public class ExpressionITFormula {
      private String m_sExpression;
      private ITFormula m_itFormula;
      private List m_lSourceColumns;

      public ExpressionITFormula(String sExpression, ITFormula itFormula) {
         super();
         m_sExpression = sExpression;
         m_itFormula = itFormula;
         m_lSourceColumns = new ArrayList(5);
      }

      public void setExpression(String expression) {
        m_sExpression = expression;
      }

      public String getExpression() {
        return m_sExpression;
      }

      public void setITFormula(ITFormula itFormula) {
        m_itFormula = itFormula;
      }

      public ITFormula getITFormula() {
        return m_itFormula;
      }

      public void setSourceColumns(List newList) {
        m_lSourceColumns = newList;
      }

      public List getSourceColumns() {
        return m_lSourceColumns;
      }
    }
