/*
 * Finds every .sql file beside the generated query classes and maps each path to a class name.
 * Each class is built by reflection, every static bind is filled with a value of 1 in the bind's
 * type, and selectAll runs in a fresh transaction. Failures are collected with their innermost
 * cause, so one broken query does not hide the rest, and the final assertion lists them all.
 */
package jaltenix.fd.model2.jdbc.generated.queries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.api.TestDatabase;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.junit.jupiter.api.Test;

/**
 * Every query that ships a .sql file runs once, with a typed value for each of its binds, against a fresh schema.
 */
public class AllQueriesRunTest {

	@Test
	public void everyShippedQueryRuns() throws Exception {
		TestDatabase.setUp();
		// The two getParent calls go from list/FilteredListDataQuery.sql up to the queries
		// directory; this needs the resources as files on disk.
		Path root = Paths.get(AllQueriesRunTest.class.getResource("/jaltenix/fd/model2/jdbc/generated/queries/list/FilteredListDataQuery.sql")
				.toURI()).getParent().getParent();
		List<String> classes;
		try (Stream<Path> files = Files.walk(root)) {
			classes = files.filter(p -> p.toString().endsWith(".sql"))
					.map(p -> "jaltenix.fd.model2.jdbc.generated.queries." + root.relativize(p).toString()
							.replace('/', '.').replaceAll("\\.sql$", ""))
					.sorted().collect(Collectors.toList());
		}
		// A low count shows that the walk started in the wrong place, rather than that every query
		// passed.
		assertTrue(classes.size() > 150, "query files found: " + classes.size());
		// setWhereParamValue is opened by reflection; getDeclaredMethod finds it only because it
		// is declared on FlexDBQuery itself.
		Method setBind = FlexDBQuery.class.getDeclaredMethod("setWhereParamValue", String.class, Serializable.class);
		setBind.setAccessible(true);
		List<String> failures = new ArrayList<>();
		for (String name : classes) {
			try (FlexDeployAPITransaction txn = TestDatabase.begin()) {
				FlexDBQuery<?> query = (FlexDBQuery<?>) Class.forName(name).getDeclaredConstructor().newInstance();
				for (FlexDBColumn bind : query.getStaticWhereParams()) {
					Serializable value = bind instanceof FlexLongDBColumn ? Long.valueOf(1)
							: bind instanceof FlexIntegerDBColumn ? Integer.valueOf(1) : "1";
					setBind.invoke(query, bind.getAttributeName(), value);
				}
				query.selectAll(txn, 5);
			} catch (Throwable t) {
				// Reflection and the query layer wrap errors, so the chain is followed to its last
				// cause to give a readable message.
				Throwable cause = t;
				while (cause.getCause() != null) {
					cause = cause.getCause();
				}
				failures.add(name + ": " + cause);
			}
		}
		// Comparing with the empty string prints every failure in the assertion message.
		assertEquals("", String.join("\n", failures));
	}
}
