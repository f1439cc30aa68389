/*
 * Discovers objects in an Oracle database and mirrors them into a project's object catalog.
 * refreshProjectObjectPaths0 calls queryDatabaseObjects, which connects with the FDORA_*
 * properties, runs the SQL built by getSQLQuery, turns each row into a DatabaseObject through
 * parse, and prunes the list with filterDatabaseObjects. Each object's "/owner/type/name" path is
 * matched against the catalog. Unknown paths are created with schema and object-name attributes,
 * and paths no longer found can be inactivated. The remaining overrides give fixed capability
 * answers for the database project type.
 */
package jaltenix.fd.model.integration.partial.db;

import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.model.integration.partial.ObjectPathNameSorter;
import jaltenix.fd.model.integration.partial.PartialDeployIntegration;
import jaltenix.fd.model.integration.partial.ProjectObjectSorter;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectPath;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectsList;
import jaltenix.fd.model2.pojo.DiscoverFilesResponse;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.File;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OracleDatabaseIntegration extends PartialDeployIntegration {
	private static final String CLZ_NAM = OracleDatabaseIntegration.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Used both to select existing catalog paths and as the SOURCE attribute and inactivation type
	 * code.
	 */
	protected static final String SOURCE_TYPE = "Database";

	/**
	 * Quoted, space-separated Oracle type names. It serves as the default IN list and as the list
	 * that user-supplied types are checked against in getSQLQuery.
	 */
	private static final String DEFAULT_OBJECT_TYPE_IN_LIST = "'SEQUENCE','TABLE','VIEW','SYNONYM','FUNCTION','TRIGGER','TYPE','TYPE BODY','PACKAGE','PACKAGE BODY','PROCEDURE','MATERIALIZED VIEW','MATERIALIZED VIEW LOG','JAVA','QUEUE','TRANSFORMATION'";

	public OracleDatabaseIntegration() {
	}

	/**
	 * Returns the size of the whole pNewObjects list together with the inactivated count.
	 */
	@Override
	protected DiscoverFilesResponse refreshProjectObjectPaths0(final ProjectObjectsList pProjectObjects, final Map<String, Serializable> pProperties, final boolean pInactivateMissingFiles, final List<ProjectObjectPath> pNewObjects) throws FlexCheckedException {
		String methodName = "refreshProjectObjectPaths";
		LOG.logFinestEntering(methodName, pProjectObjects);

		List<String> allExisting = pProjectObjects.getAllObjectPathsForSourceType(SOURCE_TYPE);

		List<DatabaseObject> objects = this.queryDatabaseObjects(pProperties);

		Map<String, Serializable> defaultAttributes = new HashMap<String, Serializable>();
		defaultAttributes.put("SOURCE", SOURCE_TYPE);
		// These attributes hold the names of the credential properties, not the credentials
		// themselves.
		defaultAttributes.put("DB_USER", "FDORA_USER");
		defaultAttributes.put("DB_PASSWORD", "FDORA_PASSWORD");

		for (DatabaseObject obj : objects) {
			String objectPath = obj.toPath();
			String owner = obj.getOwner();

			LOG.logFine(methodName, "Processing object with name {0} and owner {1}", objectPath, owner);

			String objectType = obj.getType().toString();
			ProjectObjectPath projectObjectPath = pProjectObjects.getProjectObjectPath(objectPath);

			// After the loop, allExisting holds only catalogued paths the query no longer
			// returned.
			allExisting.remove(objectPath);

			if (projectObjectPath == null) {
				ProjectObjectPath newProjectObjectPath = pProjectObjects.createProjectObjectPath(objectType, objectPath);
				pNewObjects.add(newProjectObjectPath);
				// The attribute map is shared across iterations, and SCHEMA and OBJECT_NAME are
				// overwritten before each new object is initialized.
				defaultAttributes.put("SCHEMA", owner);
				defaultAttributes.put("OBJECT_NAME", obj.getName());
				newProjectObjectPath.initializeAttributes(defaultAttributes);
				newProjectObjectPath.getAttributeByAttributeCode("SCHEMA").setKeepCurrentValue(true);
				newProjectObjectPath.getAttributeByAttributeCode("OBJECT_NAME").setKeepCurrentValue(true);
				LOG.logFine(methodName, "Added {0}", newProjectObjectPath);
			}
		}
		if (this.sortFileCatalogAfterDiscover()) {
			this.resortAllFiles(pProjectObjects, pProperties);
		}

		int inactivatedFilesCount = 0;
		// Inactivation runs only when requested; otherwise the count stays 0.
		if (pInactivateMissingFiles) {
			inactivatedFilesCount = this.inactivateMissingFiles(pProjectObjects, allExisting, SOURCE_TYPE);
		}
		DiscoverFilesResponse response = new DiscoverFilesResponse(pNewObjects.size(), inactivatedFilesCount);
		LOG.logFinestExiting(methodName, response);
		return response;
	}

	/**
	 * URL, user and password must all be non-empty, or FDML-15600 is thrown before any connection.
	 * The connection, statement and result set are all closed by try-with-resources, and a
	 * SQLException is rethrown wrapped in a FlexCheckedException.
	 */
	private List<DatabaseObject> queryDatabaseObjects(Map<String, Serializable> pProperties) throws FlexCheckedException {
		String url = (String) pProperties.get("FDORA_URL");
		String user = (String) pProperties.get("FDORA_USER");
		String password = (String) pProperties.get("FDORA_PASSWORD");

		List<DatabaseObject> databaseObjects = new ArrayList<DatabaseObject>();

		if (!FlexCommonUtils.isEmpty(url) && !FlexCommonUtils.isEmpty(user) && !FlexCommonUtils.isEmpty(password)) {
			try (Connection connection = DriverManager.getConnection(url, user, password)) {
				connection.setAutoCommit(false);
				try (Statement stmt = connection.createStatement()) {
					String sqlQuery = getSQLQuery(pProperties);
					LOG.logFinest("queryDatabaseObjects", sqlQuery);
					try (ResultSet rs = stmt.executeQuery(sqlQuery)) {
						while (rs.next()) {
							// The query's columns are name, type and owner in that order, which
							// matches the parameter order of parse.
							databaseObjects.add(parse(rs.getString(1), rs.getString(2), rs.getString(3)));
						}
					}
				}
			} catch (SQLException sqlError) {
				throw new FlexCheckedException(sqlError);
			}
			databaseObjects = filterDatabaseObjects(databaseObjects);

			return databaseObjects;

		} else {
			String msg = "Oracle Database URL, Oracle Database User, and Oracle Database Password properties must be specifed on the target environment instance";
			throw new FlexCheckedException("FDML-15600", msg);
		}
	}

	/**
	 * A TABLE named with the MLOG$_ prefix becomes a materialized view log named without it:
	 * "MLOG$_ORDERS" of type TABLE yields ORDERS of type MATERIALIZED_VIEW_LOG. A type with no
	 * matching constant makes valueOf throw an IllegalArgumentException.
	 */
	protected DatabaseObject parse(String name, String type, String owner) {
		DatabaseObject object = new DatabaseObject();

		if (name.startsWith("MLOG$_") && "TABLE".equals(type)) {
			name = name.substring(6);
			type = "MATERIALIZED VIEW LOG";
		}

		object.setName(name);
		object.setOwner(owner);
		String typeEnumValue = type.replaceAll(" ", "_");
		object.setType(DatabaseObjectTypeEnum.valueOf(typeEnumValue));

		return object;
	}

	/**
	 * Mutates and returns the given list. It drops every object named with I_MLOG$_, and for each
	 * materialized view it drops any TABLE with the same name and owner. For example, HR.SALES_MV
	 * listed as both MATERIALIZED VIEW and TABLE keeps only the view. Removals are collected first
	 * so the list is not modified while it is being iterated.
	 */
	protected List<DatabaseObject> filterDatabaseObjects(List<DatabaseObject> databaseObjects) {
		List<DatabaseObject> toRemove = new ArrayList<DatabaseObject>();

		for (DatabaseObject o : databaseObjects) {
			if (o.getName().startsWith("I_MLOG$_")) {
				toRemove.add(o);
			} else if (o.getType() == DatabaseObjectTypeEnum.MATERIALIZED_VIEW) {
				for (DatabaseObject duplicateCheckThis: databaseObjects) {
					if ((duplicateCheckThis.getType() == DatabaseObjectTypeEnum.TABLE) &&
						(duplicateCheckThis.getName().equals(o.getName())) &&
						(duplicateCheckThis.getOwner().equals(o.getOwner()))) {
						toRemove.add(duplicateCheckThis);
					}
				}
			}
		}
		LOG.logInfo("queryDatabaseObjects", "toRemove is {0}", toRemove);
		databaseObjects.removeAll(toRemove);
		return databaseObjects;
	}

	/**
	 * Schemas come from FDORA_SCHEMA_NAME, or from FDORA_USER when that is empty, as a
	 * comma-separated list: "hr, sales" becomes IN ('HR','SALES').
	 */
	protected String getSQLQuery(Map<String, Serializable> pProperties) throws FlexCheckedException  {
		String schemas = (String)pProperties.get("FDORA_SCHEMA_NAME");

		if (FlexCommonUtils.isEmpty(schemas)) {
			schemas = (String)pProperties.get("FDORA_USER");
		}

		StringBuffer sql = new StringBuffer();
		sql.append("SELECT * FROM " +
			"   (SELECT object_name, object_type, owner FROM \n" +
			"            all_objects WHERE ( object_type not in ('TYPE BODY','TYPE','SEQUENCE') ) OR status != 'INVALID' UNION \n" +
			"        SELECT object_name, object_type, owner FROM all_objects WHERE\n" +
			"            ( object_type = 'SEQUENCE' and object_name not like  'ISEQ$$%' ) OR status != 'INVALID' UNION SELECT \n" +
			"            name, 'QUEUE', owner FROM dba_queues UNION SELECT name, 'TRANSFORMATION', owner FROM sys.dba_transformations WHERE \n" +
			"            name NOT LIKE 'SYS$%' UNION SELECT object_name, 'JAVA', owner FROM dba_objects WHERE object_name NOT LIKE 'BIN$%' AND object_name NOT LIKE 'SYS_Y%' \n" +
			"            AND object_type = 'JAVA SOURCE') WHERE object_name NOT LIKE 'AQ$%' AND object_name NOT LIKE 'SYS_IOT%' AND NOT EXISTS ( \n" +
			"        SELECT  1 FROM dba_queue_tables WHERE dba_queue_tables.owner = owner AND dba_queue_tables.queue_table = object_name) AND owner IN (");

		sql.append(getInList(schemas));
		sql.append(")");

		// Requested types are kept only if they occur as text inside the default list, so
		// "TABLE,FOO" becomes 'TABLE'. If none survive, getInList("") produces a single empty
		// literal '' and the type filter matches no rows.
		String objectTypes = (String)pProperties.get("FDORA_OBJECT_TYPES");
		if (FlexCommonUtils.isEmpty(objectTypes)) {
			objectTypes = DEFAULT_OBJECT_TYPE_IN_LIST;
		} else {
			// Now check that objectTypes only contains items from DEFAULT_OBJECT_TYPE_IN_LIST

			StringBuffer filteredObjectTypes = new StringBuffer();

			for (String objectType : FlexCommonUtils.splitByComma(objectTypes)) {
				if (!FlexCommonUtils.isEmpty(objectType)) {
					if (DEFAULT_OBJECT_TYPE_IN_LIST.contains(objectType)) {
						if (filteredObjectTypes.length() > 0) {
							filteredObjectTypes.append(",");
						}
						filteredObjectTypes.append(objectType);
					}
				}
			}
			objectTypes = getInList(filteredObjectTypes.toString()); // Converted to a string to single quotes for the IN statement
		}

		sql.append(" and OBJECT_TYPE in (");
		sql.append(objectTypes);
		sql.append(")");

		// When logs are requested without tables, MLOG$_ tables are unioned back in so that parse
		// can convert them into materialized view logs.
		if (objectTypes.contains("MATERIALIZED VIEW LOG") && (! objectTypes.contains("TABLE"))) {
			sql.append("union select OBJECT_NAME, OBJECT_TYPE, OWNER from ALL_OBJECTS where OWNER in (");
			sql.append(getInList(schemas));
			sql.append(")");
			sql.append(" and OBJECT_TYPE = 'TABLE' and OBJECT_NAME like 'MLOG$_%'");
		}

		// When tables are requested without logs, MLOG$_ tables are subtracted so they do not
		// appear as ordinary tables.
		if (objectTypes.contains("TABLE") && (!objectTypes.contains("MATERIALIZED VIEW LOG"))) {
			sql.append(" minus select OBJECT_NAME, OBJECT_TYPE, OWNER from ALL_OBJECTS where OWNER in (");
			sql.append(getInList(schemas));
			sql.append(")");
			sql.append(" and OBJECT_TYPE = 'TABLE' and OBJECT_NAME like 'MLOG$_%'");
		}

		// Also subtracts tables that share a name with a materialized view in the listed schemas.
		if (objectTypes.contains("TABLE") && (! objectTypes.contains("MATERIALIZED VIEW LOG"))) {
			sql.append(" minus select OBJECT_NAME, 'TABLE' as OBJECT_TYPE, OWNER from ALL_OBJECTS where OWNER in (");
			sql.append(getInList(schemas));
			sql.append(")");
			sql.append(" and OBJECT_TYPE = 'MATERIALIZED VIEW'");
		}

		return sql.toString();
	}

	/**
	 * Splits on commas, trims and upper-cases each element, and wraps it in single quotes: " hr
	 * ,sales" becomes 'HR','SALES'.
	 */
	private String getInList(String pElements) {
		StringBuffer inList = new StringBuffer();

		String[] elements = pElements.split(",");
		for (int i = 0; i < elements.length; i++) {
			// quotes are doubled so an element cannot leave the SQL literal
			String element = elements[i].trim().toUpperCase().replace("'", "''");
			inList.append("'");
			inList.append(element);
			inList.append("'");
			if (i < elements.length-1) {
				inList.append(",");
			}
		}
		return inList.toString();
	}

	@Override
	public String getDisplayName() {
		return "Oracle Database";
	}

	@Override
	public boolean isObjectPathRefreshFromBackendSystemSupported() {
		return true;
	}

	@Override
	public boolean isObjectPathRefreshFromSCMSupported() {
		return false;
	}

	@Override
	public boolean isObjectPathEvaluateSupported() {
		return false;
	}

	@Override
	public boolean isObjectEditSupported(String pObjectTypeCode) {
		return false;
	}

	@Override
	public boolean isObjectTypeMoveSupported() {
		return false;
	}

	/**
	 * Project objects are ordered by ObjectPathNameSorter, built from the given properties and
	 * sequence file.
	 */
	@Override
	public ProjectObjectSorter getProjectObjectSorter(Map<String, Serializable> pProperties, File pSequenceFile) {
		return new ObjectPathNameSorter(pProperties, pSequenceFile);
	}

	@Override
	public boolean isProjectObjectsResortSupportedForType(final String pObjectTypeCode) {
		return false;
	}

	@Override
	public boolean isProjectObjectCreateSupportedForType(final String pObjectTypeCode) {
		return false;
	}

	@Override
	public ProjectTypeEnum getIntegrationProjectType() {
		return ProjectTypeEnum.ORACLE_DB;
	}

	/**
	 * Return a message to be used in place of Package Files Sequence Info for Database projects
	 */
	@Override
	public String getPackageFilesSequenceInfoMessage() {
		return "The file sequence number is only for display purpose.";
	}
}
