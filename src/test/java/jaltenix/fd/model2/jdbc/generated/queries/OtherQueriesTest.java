/*
 * Checks that several generated queries return exactly the expected rows for a small fixed set of
 * lists, settings, projects, tags, users and groups. insertRows puts those rows in once through a
 * plain connection, where each insert commits on its own, so every test's FlexDeployAPITransaction
 * sees them; they are never removed and stay for the rest of the JVM. Each test then builds
 * criteria the way the named access class does and compares the rows, so a change to a query's SQL
 * or to these rows shows up here.
 */
package jaltenix.fd.model2.jdbc.generated.queries;

import static jaltenix.fd.model2.jdbc.generated.queries.QueryTestRows.insert;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.api.TestDatabase;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.dbproperties.DBPropertiesDataQuery;
import jaltenix.fd.model2.jdbc.generated.queries.dbproperties.DBPropertiesDataQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.group.GroupMembersQuery;
import jaltenix.fd.model2.jdbc.generated.queries.group.GroupMembersQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.list.FilteredListDataQuery;
import jaltenix.fd.model2.jdbc.generated.queries.list.FilteredListDataQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.search.GlobalSearchQueryExt;
import jaltenix.fd.model2.jdbc.generated.queries.search.GlobalSearchQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.user.UserGroupsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.user.UserGroupsQueryResultRow;
import jaltenix.ff.model2.jdbc.DBPropertiesDBAccess;
import java.sql.Connection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * List-of-values, settings, global search and user/group queries return the rows their callers expect for a small
 * set of inserted lists, settings, projects, tags, users and groups.
 */
public class OtherQueriesTest {

	/**
	 * setUp is called here too because this class may run before any other test in the JVM.
	 */
	@BeforeAll
	public static void insertRows() throws Exception {
		TestDatabase.setUp();
		// A JDBC connection starts in autocommit mode, so these rows are committed as they go in.
		try (Connection c = TestDatabase.connect()) {
			// list T2_COLOR: RED and BLUE under filter T2F, GREEN only under T2F narrowed by T2_SHADE/DARK and under OTHER
			insert(c, "ff.LIST", "LIST_CODE_ID", 100401L, "LIST_NAME", "T2_COLOR", "LIST_CODE", "RED", "FLEX_FIELD_1", "warm");
			insert(c, "ff.LIST", "LIST_CODE_ID", 100402L, "LIST_NAME", "T2_COLOR", "LIST_CODE", "BLUE");
			insert(c, "ff.LIST", "LIST_CODE_ID", 100403L, "LIST_NAME", "T2_COLOR", "LIST_CODE", "GREEN");
			// Each filter row ties a code of T2_COLOR to a filter name, optionally narrowed by
			// another list's code; null is passed for the narrowing columns when there is none.
			filter(c, 100404L, "T2F", "RED", null, null);
			filter(c, 100405L, "T2F", "BLUE", null, null);
			filter(c, 100406L, "T2F", "GREEN", "T2_SHADE", "DARK");
			filter(c, 100407L, "OTHER", "GREEN", null, null);
			// RED gets one display row without a language and one in fr; BLUE and GREEN get none.
			insert(c, "ff.LIST_DISPLAY_DATA", "LIST_DISPLAY_DATA_ID", 100408L, "LIST_NAME", "T2_COLOR", "LIST_CODE", "RED",
					"SHORT_DISPLAY_TEXT", "Red", "LONG_DISPLAY_TEXT", "Red colour");
			insert(c, "ff.LIST_DISPLAY_DATA", "LIST_DISPLAY_DATA_ID", 100409L, "LIST_NAME", "T2_COLOR", "LIST_CODE", "RED",
					"SHORT_DISPLAY_TEXT", "Rouge", "LONG_DISPLAY_TEXT", "Rouge vif", "LANGUAGE", "fr");
			// settings T2Props: key url in two chunks, an inactive key; key url of another set
			insert(c, "ff.DB_PROPERTIES", "DB_PROPERTIES_ID", 100411L, "DB_PROPERTIES_NAME", "T2Props", "DB_PROPERTIES_KEY", "url",
					"IS_ACTIVE", "Y", "IS_ENCRYPTED", "N");
			insert(c, "ff.DB_PROPERTIES", "DB_PROPERTIES_ID", 100412L, "DB_PROPERTIES_NAME", "T2Props", "DB_PROPERTIES_KEY", "old",
					"IS_ACTIVE", "N", "IS_ENCRYPTED", "N");
			insert(c, "ff.DB_PROPERTIES", "DB_PROPERTIES_ID", 100413L, "DB_PROPERTIES_NAME", "T2Other", "DB_PROPERTIES_KEY", "url",
					"IS_ACTIVE", "Y", "IS_ENCRYPTED", "N");
			// Chunk 2 is inserted before chunk 1, so the order seen later must come from
			// SEQUENCE_NUMBER, not from insertion order.
			chunk(c, 100421L, 100411L, 2, "def");
			chunk(c, 100422L, 100411L, 1, "http://abc/");
			// This chunk is itself active; it must drop out only because its key row 100412 is
			// inactive.
			chunk(c, 100423L, 100412L, 1, "gone");
			chunk(c, 100424L, 100413L, 1, "other");
			// search: an active and an inactive project, a package, an environment; tags blue+red on the active project
			insert(c, "PROJECT", "PROJECT_ID", 100431L, "PROJECT_NAME", "T2 Search Alpha", "FOLDER_ID", 1L, "IS_ACTIVE", "Y",
					"CREATED_BY", "kim");
			insert(c, "PROJECT", "PROJECT_ID", 100432L, "PROJECT_NAME", "T2 Search Beta", "FOLDER_ID", 1L, "IS_ACTIVE", "N");
			// The package belongs to the active project, which later appears as its context and
			// parent id.
			insert(c, "PROJECT_PACKAGE", "PROJECT_PACKAGE_ID", 100433L, "PROJECT_ID", 100431L, "PACKAGE_NAME", "T2 Search Pkg",
					"PACKAGE_STATUS", "ACTIVE", "PACKAGE_TYPE", "USER_MANAGED");
			insert(c, "ENVIRONMENT", "ENVIRONMENT_ID", 100434L, "ENVIRONMENT_CODE", "T2S", "ENVIRONMENT_NAME", "T2 Search Env",
					"IS_ACTIVE", "Y");
			insert(c, "TAG", "TAG_ID", 100441L, "TAG_KEY", "blue");
			insert(c, "TAG", "TAG_ID", 100442L, "TAG_KEY", "red");
			// The project carries the tags blue and red, while the environment carries only blue,
			// which the exact tag search tells apart.
			insert(c, "TAG_ASSIGNMENT", "TAG_ASSIGNMENT_ID", 100451L, "OBJECT_TYPE", "PROJECT", "OBJECT_ID", 100431L, "TAG_ID", 100441L);
			insert(c, "TAG_ASSIGNMENT", "TAG_ASSIGNMENT_ID", 100452L, "OBJECT_TYPE", "PROJECT", "OBJECT_ID", 100431L, "TAG_ID", 100442L);
			insert(c, "TAG_ASSIGNMENT", "TAG_ASSIGNMENT_ID", 100453L, "OBJECT_TYPE", "ENVIRONMENT", "OBJECT_ID", 100434L, "TAG_ID", 100441L);
			// groups and users: hank (active) local in T2 Team and T2 Gone (inactive group), ivy (inactive) local, jill external
			insert(c, "FD_GROUP", "GROUP_ID", 100461L, "GROUP_NAME", "T2 Team", "IS_ACTIVE", "Y");
			insert(c, "FD_GROUP", "GROUP_ID", 100462L, "GROUP_NAME", "T2 Gone", "IS_ACTIVE", "N");
			insert(c, "FD_USER", "USER_ID", 100471L, "USER_NAME", "t2hank", "FIRST_NAME", "Hank", "EMAIL", "hank@example.com", "IS_ACTIVE",
					"Y");
			insert(c, "FD_USER", "USER_ID", 100472L, "USER_NAME", "t2ivy", "IS_ACTIVE", "N");
			insert(c, "FD_USER", "USER_ID", 100473L, "USER_NAME", "t2jill", "IS_ACTIVE", "Y");
			insert(c, "FD_USER_GROUP", "USER_ID", 100471L, "GROUP_ID", 100461L);
			// hank is also in the inactive group T2 Gone, which only the query without a
			// group-activity criterion returns.
			insert(c, "FD_USER_GROUP", "USER_ID", 100471L, "GROUP_ID", 100462L);
			insert(c, "FD_USER_GROUP", "USER_ID", 100472L, "GROUP_ID", 100461L);
			// jill's membership is in the external-group table only.
			insert(c, "FD_USER_EXT_GROUP", "USER_ID", 100473L, "GROUP_ID", 100461L);
		}
	}

	/**
	 * Inserts one ff.LIST_FILTER_DATA row for the list T2_COLOR.
	 */
	private static void filter(Connection pC, Long pId, String pFilter, String pCode, String pByList, String pByCode) throws Exception {
		insert(pC, "ff.LIST_FILTER_DATA", "LIST_FILTER_DATA_ID", pId, "FILTER_NAME", pFilter, "FILTERED_LIST_NAME", "T2_COLOR",
				"FILTERED_LIST_CODE", pCode, "FILTER_BY_LIST_NAME", pByList, "FILTER_BY_LIST_CODE", pByCode);
	}

	/**
	 * Inserts one active value chunk for the key row pPropertiesId at position pSequence.
	 */
	private static void chunk(Connection pC, Long pId, Long pPropertiesId, int pSequence, String pValue) throws Exception {
		insert(pC, "ff.DB_PROPERTIES_DATA", "DB_PROPERTIES_DATA_ID", pId, "DB_PROPERTIES_ID", pPropertiesId, "SEQUENCE_NUMBER", pSequence,
				"DB_PROPERTIES_VALUE", pValue, "IS_ACTIVE", "Y");
	}

	@Test
	public void listOfValuesByFilterAndLocale() throws Exception {
		try (FlexDeployAPITransaction txn = TestDatabase.begin()) {
			// as ListOfValuesDBAccess.findListOfValues0 with no locale and no filter-by list
			List<FilteredListDataQueryResultRow> rows = listValues(txn, null);
			// not GREEN (narrowed by another list / other filter), not the French text of RED
			assertEquals(List.of("BLUE", "RED"), rows.stream().map(r -> r.getListCode()).collect(Collectors.toList()));
			// BLUE has no display row, yet a short text comes back equal to its code.
			assertEquals("BLUE", rows.get(0).getShortDisplayText());
			assertEquals("Red", rows.get(1).getShortDisplayText());
			assertEquals("Red colour", rows.get(1).getLongDisplayText());
			// FLEX_FIELD_1 comes from the ff.LIST row, not from the display row.
			assertEquals("warm", rows.get(1).getFlexField1());
			// the French level holds only RED's override
			List<FilteredListDataQueryResultRow> fr = listValues(txn, "fr");
			// With language fr, only RED's fr display row matches, so BLUE and the unlocalised RED
			// row are gone.
			assertEquals(1, fr.size());
			assertEquals("Rouge", fr.get(0).getShortDisplayText());
			assertEquals("fr", fr.get(0).getLanguage());
		}
	}

	/**
	 * Builds criteria for filter T2F of list T2_COLOR: language blank or equal to pLanguage, with
	 * country, variant and both filter-by columns blank. GREEN's only T2F row has its filter-by
	 * columns set, and its other row is under filter OTHER, so GREEN never matches.
	 */
	private static List<FilteredListDataQueryResultRow> listValues(FlexDeployAPITransaction pTxn, String pLanguage) throws Exception {
		FilteredListDataQuery query = new FilteredListDataQuery();
		FlexDBQueryCriteria criteria = query.createQueryCriteria();
		criteria.andEqual(FilteredListDataQueryResultRow.FILTERNAME_INDEX, "T2F");
		criteria.andEqual(FilteredListDataQueryResultRow.LISTNAME_INDEX, "T2_COLOR");
		if (pLanguage == null) {
			criteria.andIsBlank(FilteredListDataQueryResultRow.LANGUAGE_INDEX);
		} else {
			criteria.andEqual(FilteredListDataQueryResultRow.LANGUAGE_INDEX, pLanguage);
		}
		criteria.andIsBlank(FilteredListDataQueryResultRow.COUNTRY_INDEX);
		criteria.andIsBlank(FilteredListDataQueryResultRow.VARIANT_INDEX);
		criteria.andIsBlank(FilteredListDataQueryResultRow.FILTERBYLISTNAME_INDEX);
		criteria.andIsBlank(FilteredListDataQueryResultRow.FILTERBYLISTCODE_INDEX);
		return query.selectAll(pTxn, -1);
	}

	@Test
	public void settingsOfOneSetInChunkOrder() throws Exception {
		try (FlexDeployAPITransaction txn = TestDatabase.begin()) {
			DBPropertiesDataQuery query = new DBPropertiesDataQuery();
			query.setBindDbPropertiesName("T2Props");
			List<DBPropertiesDataQueryResultRow> rows = query.selectAll(txn, -1);
			// not the inactive key nor the other set's key
			assertEquals(List.of("http://abc/", "def"), rows.stream().map(r -> r.getDbPropertiesValue()).collect(Collectors.toList()));
			assertEquals("url", rows.get(0).getDbPropertiesKey());
			assertEquals(Integer.valueOf(1), rows.get(0).getSequenceNumber());
			// Both chunks belong to the key row 100411.
			assertEquals(100411L, rows.get(1).getDbPropertiesId());
			// the caller joins the chunks of each key
			Map<String, String> settings = new DBPropertiesDBAccess(txn).loadDBProperties("T2Props");
			assertEquals(Map.of("url", "http://abc/def"), settings);
		}
	}

	@Test
	public void globalSearchByNameAndByExactTag() throws Exception {
		try (FlexDeployAPITransaction txn = TestDatabase.begin()) {
			// as SearchDBAccess.getSearchResults for projects and packages, text "t2 search", active only
			GlobalSearchQueryExt query = search(SecurityObjectType.PROJECT, SecurityObjectType.PACKAGE);
			FlexDBQueryCriteria crit = query.createQueryCriteria();
			// The rows must be active, and inside the parentheses any one of the or conditions is
			// enough.
			crit.andEqual(GlobalSearchQueryResultRow.ACTIVE_INDEX, "Y");
			crit.andStartParentheses();
			// No inserted row has id -1, so the matches here come from the name conditions.
			crit.orEqual(GlobalSearchQueryResultRow.OBJECTID_INDEX, -1L);
			// The lower-case text matches the mixed-case names, and it matches even though the
			// names go on past it.
			crit.orLikeIgnoreCase(GlobalSearchQueryResultRow.OBJECTNAME_INDEX, "t2 search");
			crit.orLikeIgnoreCase(GlobalSearchQueryResultRow.CREATEDBY_INDEX, "t2 search");
			crit.orLikeIgnoreCase(GlobalSearchQueryResultRow.TAGS_INDEX, "t2 search");
			crit.endParentheses();
			List<GlobalSearchQueryResultRow> rows = query.selectAll(txn, new FlexPageInput(50, 0));
			// not the inactive project, not the environment (type not asked for)
			assertEquals(List.of("PACKAGE:T2 Search Pkg", "PROJECT:T2 Search Alpha"),
					rows.stream().map(r -> r.getObjectType() + ":" + r.getObjectName()).collect(Collectors.toList()));
			assertEquals(100433L, rows.get(0).getObjectId());
			// For the package, the context is its project's name and the parent id is its project
			// id; for the project, the parent id is folder 1.
			assertEquals("T2 Search Alpha", rows.get(0).getObjectContext());
			assertEquals(100431L, rows.get(0).getParentId());
			assertEquals("kim", rows.get(1).getCreatedBy());
			assertEquals(1L, rows.get(1).getParentId());

			// exact tag "red" over projects and environments: only the project carries it
			query = search(SecurityObjectType.PROJECT, SecurityObjectType.ENVIRONMENT);
			crit = query.createQueryCriteria();
			crit.andEqual(GlobalSearchQueryResultRow.ACTIVE_INDEX, "Y");
			crit.andStartParentheses();
			// Tags come back joined as ||blue||red||, so the delimited pattern ||red|| matches the
			// whole tag red; the environment carries only blue and drops out.
			crit.orLikeIgnoreCase(GlobalSearchQueryResultRow.TAGS_INDEX, "||red||");
			crit.endParentheses();
			rows = query.selectAll(txn, new FlexPageInput(50, 0));
			assertEquals(1, rows.size());
			assertEquals(100431L, rows.get(0).getObjectId());
			assertEquals("||blue||red||", rows.get(0).getTags());
			// Tag ids and assignment ids are listed in the same order as the tag keys.
			assertEquals("||100441||100442||", rows.get(0).getTagIds());
			assertEquals("||100451||100452||", rows.get(0).getTagAssignmentIds());
		}
	}

	/**
	 * Binds the administrator as the searching user; setBindSearchEntity is called once per type
	 * and the types add up, since the first search returns both projects and packages.
	 */
	private static GlobalSearchQueryExt search(SecurityObjectType... pTypes) {
		GlobalSearchQueryExt query = new GlobalSearchQueryExt();
		query.setBindUSER(TestDatabase.ADMIN_USER_ID);
		for (SecurityObjectType type : pTypes) {
			query.setBindSearchEntity(type);
		}
		return query;
	}

	@Test
	public void membersOfGroupAndGroupsOfUser() throws Exception {
		try (FlexDeployAPITransaction txn = TestDatabase.begin()) {
			// as GroupDBAccess: active members of an active group, local and external
			GroupMembersQuery query = new GroupMembersQuery();
			FlexDBQueryCriteria crit = query.createQueryCriteria();
			crit.andEqual(GroupMembersQueryResultRow.GROUPID_INDEX, 100461L);
			crit.andEqual(GroupMembersQueryResultRow.ISACTIVE_INDEX, "Y");
			crit.andEqual(GroupMembersQueryResultRow.GROUPISACTIVE_INDEX, "Y");
			List<GroupMembersQueryResultRow> rows = query.selectAll(txn, -1);
			// not ivy (inactive user)
			assertEquals(List.of("t2hank:N", "t2jill:Y"),
					rows.stream().map(r -> r.getUserName() + ":" + r.getExternalGroup()).collect(Collectors.toList()));
			assertEquals("T2 Team", rows.get(0).getGroupName());
			assertEquals("hank@example.com", rows.get(0).getEmail());

			// as UserDBAccess: the active groups of one active user
			query = new GroupMembersQuery();
			crit = query.createQueryCriteria();
			crit.andEqual(GroupMembersQueryResultRow.USERNAME_INDEX, "t2hank");
			crit.andEqual(GroupMembersQueryResultRow.ISACTIVE_INDEX, "Y");
			crit.andEqual(GroupMembersQueryResultRow.GROUPISACTIVE_INDEX, "Y");
			rows = query.selectAll(txn, -1);
			// The GROUPISACTIVE criterion drops T2 Gone, leaving only T2 Team.
			assertEquals(List.of(100461L), rows.stream().map(r -> r.getGroupId()).collect(Collectors.toList()));

			// as TaskDBAccess (my tasks): every group id of a user, local or external
			UserGroupsQuery groups = new UserGroupsQuery();
			groups.setBindUserName("t2hank");
			// UserGroupsQuery returns the inactive T2 Gone as well; sorting makes the comparison
			// independent of row order.
			assertEquals(List.of(100461L, 100462L), groups.selectAll(txn, -1).stream().map(UserGroupsQueryResultRow::getGroupId)
					.sorted().collect(Collectors.toList()));
			groups = new UserGroupsQuery();
			groups.setBindUserName("t2jill");
			// jill's only group comes through the external table.
			assertEquals(List.of(100461L), groups.selectAll(txn, -1).stream().map(UserGroupsQueryResultRow::getGroupId)
					.collect(Collectors.toList()));
			groups = new UserGroupsQuery();
			groups.setBindUserName("nobody");
			// With no matching user, selectOne returns null rather than throwing.
			assertNull(groups.selectOne(txn));
		}
	}
}
