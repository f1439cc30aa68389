package jaltenix.fd.model2.api;

import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.userprofile.FlexUserProfile;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Hashtable;
import javax.naming.Context;
import javax.naming.spi.InitialContextFactory;
import org.apache.naming.NamingContext;
import org.postgresql.ds.PGSimpleDataSource;

/**
 * Test support: a fresh PostgreSQL database made from the shipped schema.sql and seed.sql, reached by the code
 * the way it is on Tomcat (java:comp/env/jdbc/flexdbDS), and the seeded administrator as the calling user.
 */
public final class TestDatabase {

	public static final String NAME = "jaltenix_test";
	public static final String SERVER = "jdbc:postgresql://127.0.0.1:5432/";
	public static final String URL = SERVER + NAME;
	public static final long ADMIN_USER_ID = 4L;

	private static boolean sReady;

	private TestDatabase() {
	}

	/**
	 * Makes the database once per JVM and binds the administrator's profile to the calling thread.
	 */
	public static synchronized void setUp() throws Exception {
		if (!sReady) {
			create(NAME);
			System.setProperty("catalina.base", Files.createTempDirectory("catalina").toString());
			System.setProperty(Context.INITIAL_CONTEXT_FACTORY, Naming.class.getName());
			sReady = true;
		}
		FlexUserProfile profile = new FlexUserProfile();
		profile.setUserName("admin");
		profile.setUserInternalId(ADMIN_USER_ID);
		profile.setRoles(Arrays.asList("FD Administrators"));
		FlexContext.singleton().setUserProfile(profile);
	}

	/**
	 * Drops and makes the database of the given name from the shipped schema.sql and seed.sql.
	 */
	public static void create(String pName) throws Exception {
		try (Connection c = DriverManager.getConnection(SERVER + "postgres", "postgres", ""); Statement s = c.createStatement()) {
			s.execute("DROP DATABASE IF EXISTS " + pName + " WITH (FORCE)");
			s.execute("CREATE DATABASE " + pName);
		}
		try (Connection c = DriverManager.getConnection(SERVER + pName, "postgres", ""); Statement s = c.createStatement()) {
			s.execute(resource("/db/schema.sql"));
			s.execute(resource("/db/seed.sql"));
		}
	}

	/**
	 * A transaction of the code's own kind on the test database; close it to roll back what was not committed.
	 */
	public static FlexDeployAPITransaction begin() {
		return new FlexDeployAPITransaction(TestDatabase.class.getName(), "test", 0);
	}

	/**
	 * A plain connection for setting up and reading rows beside the code.
	 */
	public static Connection connect() throws Exception {
		return DriverManager.getConnection(URL, "postgres", "");
	}

	private static String resource(String pPath) throws Exception {
		try (InputStream in = TestDatabase.class.getResourceAsStream(pPath)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/**
	 * The JNDI tree that FlexDS looks the data source up in.
	 */
	public static class Naming implements InitialContextFactory {
		private static Context sRoot;

		@Override
		public synchronized Context getInitialContext(Hashtable<?, ?> pEnvironment) throws javax.naming.NamingException {
			if (sRoot == null) {
				PGSimpleDataSource ds = new PGSimpleDataSource();
				ds.setURL(URL);
				ds.setUser("postgres");
				sRoot = new NamingContext(new Hashtable<>(), "test");
				sRoot.createSubcontext("java:comp").createSubcontext("env").createSubcontext("jdbc").bind("flexdbDS", ds);
			}
			return sRoot;
		}
	}
}
