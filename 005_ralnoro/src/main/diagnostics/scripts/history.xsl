<?xml version="1.0" encoding="UTF-8"?>
<!-- The diagnostics runs before (results/history.xml), the latest first, at most diagnosticsHistoryLimit of them. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" omit-xml-declaration="yes"/>
  <xsl:param name="WebMode"/>
  <xsl:param name="diagnosticsHistoryLimit" select="10"/>
  <xsl:template match="/">
    <table class="diagnosticsHistory">
      <tr><th>Run</th><th>Tests</th><th>Failures</th><th>Errors</th></tr>
      <xsl:for-each select="History/Run">
        <xsl:sort select="position()" data-type="number" order="descending"/>
        <xsl:if test="position() &lt;= number($diagnosticsHistoryLimit)">
          <tr>
            <td><xsl:value-of select="@date"/></td>
            <td><xsl:value-of select="@tests"/></td>
            <td><xsl:value-of select="@failures"/></td>
            <td><xsl:value-of select="@errors"/></td>
          </tr>
        </xsl:if>
      </xsl:for-each>
    </table>
  </xsl:template>
</xsl:stylesheet>
