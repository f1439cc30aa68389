/*
 * Checks how SimpleSQLStringParser splits SQL text: a leading comment line is dropped, lines are
 * rejoined with the platform separator, and an ORDER BY line at column zero starts the order-by
 * block, while the indented lower-case order by in the second test stays in the body.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * How a query's SQL text is split into its body and its trailing ORDER BY block.
 */
public class SimpleSQLStringParserTest {

	/**
	 * Inputs use \n but results use the platform separator, so expected strings are built with NL.
	 */
	private static final String NL = System.lineSeparator();

	@Test
	public void splitsTrailingOrderByAndDropsLeadingComments() {
		SimpleSQLStringParser parser = new SimpleSQLStringParser(
				"-- header comment\nSELECT a, b\nFROM fd.t\nWHERE a = ?\nORDER BY a,\n  b");
		assertEquals("SELECT a, b" + NL + "FROM fd.t" + NL + "WHERE a = ?", parser.getSQLWithoutOrderBy());
		assertEquals("ORDER BY a," + NL + "  b", parser.getOrderBy());
		assertEquals(parser.getSQLWithoutOrderBy() + NL + parser.getOrderBy(), parser.getStaticSQL());
	}

	@Test
	public void withoutOrderByLineEverythingIsBody() {
		SimpleSQLStringParser parser = new SimpleSQLStringParser("SELECT a\nFROM fd.t\n  order by a");
		assertEquals("", parser.getOrderBy());
		assertEquals("SELECT a" + NL + "FROM fd.t" + NL + "  order by a", parser.getSQLWithoutOrderBy());
		assertEquals(parser.getSQLWithoutOrderBy(), parser.getStaticSQL());
	}
}
