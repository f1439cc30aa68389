/*
 * Checks that a PostgreSQL database built by TestDatabase only from schema.sql and seed.sql works
 * with the code's own data-access classes and with plain SQL. The database is made only on the
 * first setUp call in a JVM, so rows committed earlier in the same JVM stay in it. The first test
 * writes only through one FlexDeployAPITransaction that it never commits, and afterwards uses a
 * separate connection to check that its rows are gone. The second test inserts users, groups and
 * grants on a plain connection with autocommit off and rolls them back in a finally block.
 */
package jaltenix.fd.model2.jdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.api.TestDatabase;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.PropertySetDBRow;
import jaltenix.fd.model2.pojo.EnvironmentDataObject;
import jaltenix.fd.model2.pojo.FolderDataObject;
import jaltenix.fd.model2.pojo.PropertySetDataObject;
import jaltenix.ff.common.core.properties.FlexProperties;
import jaltenix.ff.common.core.properties.PropertiesLoaderType;
import jaltenix.ff.model2.jdbc.DBPropertiesDBAccess;
import jaltenix.ff.model2.jdbc.ListOfValuesDBAccess;
import jaltenix.ff.model2.pojo.DbProperties;
import jaltenix.ff.model2.pojo.DbPropertiesDataObject;
import jaltenix.ff.model2.pojo.ListDataPOJO;
import jaltenix.ff.model2.pojo.ListKey;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A database made only from the shipped schema.sql and seed.sql serves the code's own data access: rows go in and
 * come back, seeded lists and settings are found, ids come from the seeded sequences, and the permission view gives
 * the seeded administrator everything.
 */
public class SchemaAndSeedTest {

	/**
	 * Runs once before the tests; besides making the database on first use, TestDatabase.setUp
	 * sets the seeded administrator (user id 4, role FD Administrators) as the FlexContext user
	 * profile.
	 */
	@BeforeAll
	public static void setUp() throws Exception {
		TestDatabase.setUp();
	}

	@Test
	public void freshDatabaseTakesAndReturnsRowsThroughTheCode() throws Exception {
		// Every write below goes through txn, and no line in the block commits it.
		try (FlexDeployAPITransaction txn = TestDatabase.begin()) {
			// an environment goes in and comes back by its code, readable for the administrator
			EnvironmentDataObject env = new EnvironmentDataObject();
			env.setEnvironmentCode("T1DEV");
			env.setEnvironmentName("T1 Development");
			env.setDescription("made by the test");
			env.setSortNumber(1);
			EnvironmentDBAccess environments = new EnvironmentDBAccess(txn);
			// The generated environment id is reused below, both for the sequence check and as the
			// owner id of the property set.
			Long id = environments.createEnvironment(env).getEnvironmentId();
			EnvironmentDataObject read = environments.getEnvironmentByCode("T1DEV");
			assertNotNull(read, "environment readable by its code");
			assertEquals(id, read.getEnvironmentId());
			assertEquals("T1 Development", read.getEnvironmentName());
			// isActive is never set on env, so TRUE here comes from the create path or a column
			// default, not from the test.
			assertEquals(Boolean.TRUE, read.getIsActive());
			assertNull(environments.getEnvironmentByCode("T1NONE"));

			// a folder goes in below the seeded root folder
			FolderDataObject folder = new FolderDataObject();
			folder.setFolderName("T1 Apps");
			folder.setParentFolderId(99L);
			FolderDBAccess folders = new FolderDBAccess(txn);
			Long folderId = folders.createFolder(folder).getFolderId();
			assertEquals(Long.valueOf(99L), folders.getFolder(folderId).getParentFolderId());

			// its id was handed out from the block the seed starts at 1001 in FF.SEQUENCE_BLOCK
			try (Connection c = TestDatabase.connect();
					PreparedStatement ps = c.prepareStatement("SELECT next_value, block_size FROM ff.sequence_block WHERE seq_nam = ?")) {
				ps.setString(1, "CONFIGURATION_SEQ");
				try (ResultSet rs = ps.executeQuery()) {
					assertTrue(rs.next());
					long next = rs.getLong(1);
					// The environment id is checked against CONFIGURATION_SEQ: it must lie in
					// [next - block_size, next) and not below 1001; for example, with next_value
					// 1051 and block_size 50, any id from 1001 to 1050 passes.
					assertTrue(id >= 1001 && id < next && id >= next - rs.getLong(2), "id " + id + " from block below " + next);
				}
			}

			// seeded lists of values, the locale falling back to the rows without a locale
			ListOfValuesDBAccess lov = new ListOfValuesDBAccess(txn);
			Set<String> expected = Set.of("Queued", "Running", "Success", "Aborted", "Failure");
			assertEquals(expected, codes(lov.findListOfValues(new ListKey("FD", "WORKFLOW_EXECUTION_STATUS", null, null, null, null, null))));
			// Asking with language, country and variant set must yield exactly the same codes as
			// asking with none.
			assertEquals(expected, codes(lov.findListOfValues(new ListKey("FD", "WORKFLOW_EXECUTION_STATUS", null, null, "fr", "CA", "X"))));
			// containsAll is used rather than equality, so the seed may hold further String
			// subtypes without breaking the test.
			assertTrue(codes(lov.findListOfValues(new ListKey("FD", "PROPERTY_KEY_SUBDATATYPE", "PROPERTY_KEY_DATATYPE", "String", null, null, null)))
					.containsAll(Set.of("DIRECTORY", "JDBCURL", "URL")));
			// Narrowing by the parent code Boolean yields an empty list, as does the unknown list
			// name below; neither returns null.
			assertTrue(lov.findListOfValues(new ListKey("FD", "PROPERTY_KEY_SUBDATATYPE", "PROPERTY_KEY_DATATYPE", "Boolean", null, null, null)).isEmpty());
			assertTrue(lov.findListOfValues(new ListKey("FD", "NO_SUCH_LIST", null, null, null, null, null)).isEmpty());

			// the row validation checks a list-bound column against the seeded list
			PropertySetDBAccess sets = new PropertySetDBAccess(txn);
			PropertySetDBRow set = sets.createPropertySet("WORKFLOW", id, "T1 Set", "Y");
			PropertySetDataObject found = sets.getPropertySetByOwner("WORKFLOW", id, "T1 Set");
			assertNotNull(found);
			assertEquals(set.getPropertySetId(), found.getPropertySetId());
			// The only change from the call above is the owner type, so the exception comes from
			// that column alone.
			assertThrows(FlexDeployValidationException.class, () -> sets.createPropertySet("NO_SUCH_OWNER", id, "T1 Bad", "Y"));

			// a seeded settings group, read directly and through the database-backed properties
			DBPropertiesDBAccess dbProperties = new DBPropertiesDBAccess(txn);
			Map<String, String> general = dbProperties.loadDBProperties("FD_GENERAL_SETTINGS");
			assertEquals("http://fdserver:9080", general.get("FD_SERVER_BASE_URL"));
			assertEquals("30", general.get("FD_SESSION_INACTIVITY_TIMEOUT"));
			assertTrue(dbProperties.loadDBProperties("NO_SUCH_SETTINGS").isEmpty());
			DbProperties byName = dbProperties.getByName("FD_GENERAL_SETTINGS", Boolean.FALSE);
			assertNotNull(byName);
			List<String> keys = new ArrayList<>();
			for (DbPropertiesDataObject p : byName.getProperties()) {
				keys.add(p.getDbPropertiesKey());
			}
			assertEquals("FD_SERVER_BASE_URL", keys.get(0), "ordered by sequence number");
			assertTrue(keys.contains("FD_SHOW_MERGE_COMMITS"));
			FlexProperties settings = new FlexProperties("FD_GENERAL_SETTINGS", PropertiesLoaderType.DATABASE);
			assertEquals("http://fdserver:9080", settings.getString("FD_SERVER_BASE_URL"));
			// The default -1 is returned only when the key is absent, so 60 shows that
			// SCM_QUIET_TIME is read from the seeded group and parsed as an integer.
			assertEquals(60, settings.getInteger("SCM_QUIET_TIME", -1));
		}
		// closing without commit rolled the environment back
		try (Connection c = TestDatabase.connect(); Statement s = c.createStatement();
				ResultSet rs = s.executeQuery("SELECT count(*) FROM fd.environment WHERE environment_code = 'T1DEV'")) {
			rs.next();
			assertEquals(0, rs.getInt(1));
		}
	}

	@Test
	public void permissionViewGivesAdministratorEverythingAndGroupMembersTheirGrants() throws Exception {
		try (Connection c = TestDatabase.connect()) {
			// With autocommit off, every insert below stays in one transaction, which the finally
			// block rolls back even when an assertion fails.
			c.setAutoCommit(false);
			try {
				// The administrator's single row has object type * with SQL NULL action and object
				// id, which the helper renders as the text null.
				assertEquals(List.of("*|null|null"), permissions(c, TestDatabase.ADMIN_USER_ID));

				// Fixed ids in the 900000 range are used instead of sequence values; they last
				// only until the rollback.
				long user = 900001, group = 900002, permission = 900003;
				try (Statement s = c.createStatement()) {
					// Shared values for created_by, created_on, updated_by, updated_on and
					// version_number, appended to every insert.
					String audit = "'T1', CURRENT_TIMESTAMP, 'T1', CURRENT_TIMESTAMP, 1";
					s.executeUpdate("INSERT INTO fd.fd_user (user_id, user_name, email, first_name, last_name, password, is_active, local_user,"
							+ " created_by, created_on, updated_by, updated_on, version_number) VALUES (" + user
							+ ", 'dev1', 'dev1@localhost', 'Dev', 'One', 'x', 'Y', 'Y', " + audit + ")");
					s.executeUpdate("INSERT INTO fd.fd_group (group_id, group_name, is_active, created_by, created_on, updated_by, updated_on,"
							+ " version_number) VALUES (" + group + ", 'Developers', 'Y', " + audit + ")");
					s.executeUpdate("INSERT INTO fd.fd_permission (permission_id, object_type, action_type, object_id, created_by, created_on,"
							+ " updated_by, updated_on, version_number) VALUES (" + permission + ", 'ENVIRONMENT', 'READ', 1001, " + audit + ")");
					s.executeUpdate("INSERT INTO fd.fd_group_permission (group_id, permission_id, created_by, created_on, updated_by, updated_on,"
							+ " version_number) VALUES (" + group + ", " + permission + ", " + audit + ")");
					// The group already holds the grant, but without an fd_user_group row the user
					// gets nothing from the view.
					assertTrue(permissions(c, user).isEmpty(), "no group, no permission");
					s.executeUpdate("INSERT INTO fd.fd_user_group (user_id, group_id, created_by, created_on, updated_by, updated_on, version_number)"
							+ " VALUES (" + user + ", " + group + ", " + audit + ")");
					// Membership alone brings the group's grant to the user, as one row for object
					// 1001.
					assertEquals(List.of("ENVIRONMENT|READ|1001"), permissions(c, user));
					assertEquals(List.of("*|null|null"), permissions(c, TestDatabase.ADMIN_USER_ID), "the admin's grant is unchanged");
					s.executeUpdate("UPDATE fd.fd_group SET is_active = 'N' WHERE group_id = " + group);
					// Setting the group's is_active to N removes its grants from the view while
					// the membership row stays.
					assertTrue(permissions(c, user).isEmpty(), "an inactive group grants nothing");
				}
			} finally {
				c.rollback();
			}
		}
	}

	/**
	 * Reads the permission view for one user and returns each row as
	 * objectType|actionType|objectId. Ordering by type and action keeps list comparisons stable,
	 * and a NULL column appears as null through string concatenation.
	 */
	private static List<String> permissions(Connection pConnection, long pUserId) throws Exception {
		List<String> rows = new ArrayList<>();
		try (PreparedStatement ps = pConnection.prepareStatement(
				"SELECT object_type, action_type, object_id FROM fd.vobjectpermission WHERE user_id = ? ORDER BY object_type, action_type")) {
			ps.setLong(1, pUserId);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					rows.add(rs.getString(1) + "|" + rs.getString(2) + "|" + rs.getString(3));
				}
			}
		}
		return rows;
	}

	/**
	 * Collects list codes into a set, so the comparisons above ignore order and duplicates.
	 */
	private static Set<String> codes(List<ListDataPOJO> pItems) {
		Set<String> codes = new HashSet<>();
		for (ListDataPOJO item : pItems) {
			codes.add(item.getListCode());
		}
		return codes;
	}
}
