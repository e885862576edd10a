// Stand-in for the designer's progress dialog: a title and a text.
package com.ralnoro.workspace;

public abstract class WsAbstractProgressDialog {
    private String m_title, m_text;
    public void setTitle(String title) { m_title = title; }
    public void setText(String text) { m_text = text; }
    public String getTitle() { return m_title; }
    public String getText() { return m_text; }
}
