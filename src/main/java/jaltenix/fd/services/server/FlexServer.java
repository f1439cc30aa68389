package jaltenix.fd.services.server;

import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model.security.FlexJdbcRealm;
import jaltenix.fd.model.utils.FlexThreadFactory;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.pojo.FdRealmDataObject;
import jaltenix.fd.services.continuous.integration.CIDispatcherService;
import jaltenix.fd.services.release.BuildSnapshotMonitor;
import jaltenix.fd.services.release.BuildSnapshotSubmissionMonitor;
import jaltenix.fd.services.release.PendingSnapshotsMonitor;
import jaltenix.fd.services.release.PurgeBuildMonitorRows;
import jaltenix.fd.services.release.ReleaseBuildMonitor;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.apache.catalina.Context;
import org.apache.catalina.LifecycleException;
import org.apache.catalina.LifecycleState;
import org.apache.catalina.connector.Connector;
import org.apache.catalina.startup.Tomcat;
import org.apache.naming.ContextBindings;
import org.apache.naming.factory.BeanFactory;
import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authc.credential.PasswordMatcher;
import org.apache.shiro.mgt.DefaultSecurityManager;
import org.apache.shiro.mgt.DefaultSessionStorageEvaluator;
import org.apache.shiro.mgt.DefaultSubjectDAO;
import org.apache.shiro.realm.Realm;
import org.apache.tomcat.util.descriptor.web.ContextResource;
import org.apache.tomcat.util.descriptor.web.FilterDef;
import org.apache.tomcat.util.descriptor.web.FilterMap;
import org.postgresql.ds.PGSimpleDataSource;

/**
 * Start of the server: embedded Tomcat on 127.0.0.1 with the JNDI data source jdbc/flexdbDS, Shiro with the realms
 * of FD.FD_REALM, the GraphQL endpoint /graphql behind {@link FlexAuthFilter}, and the background work (async API
 * workers, CI dispatcher, release monitors). Settings are Java system properties, see the *_PROP constants; the
 * working folders default under ${user.home}/.jaltenix.
 */
public class FlexServer {

	private static final String CLZ_NAM = FlexServer.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public static final String PORT_PROP = "jaltenix.server.port";
	public static final String DB_URL_PROP = "jaltenix.db.url";
	public static final String DB_USER_PROP = "jaltenix.db.user";
	public static final String DB_PASSWORD_PROP = "jaltenix.db.password";
	public static final String INSTALL_ROOT_PROP = "jaltenix.fd.install.root";
	public static final String PLUGINS_ROOT_PROP = "jaltenix.fd.install.plugins.root";
	public static final String CATALINA_BASE_PROP = "catalina.base";

	public static final String DEFAULT_PORT = "8080";
	public static final String DEFAULT_DB_URL = "jdbc:postgresql://127.0.0.1:5432/jaltenix";
	public static final String DEFAULT_DB_USER = "postgres";
	public static final String DEFAULT_DB_PASSWORD = "";

	public static final String ADDRESS = "127.0.0.1";
	public static final String GRAPHQL_PATH = "/graphql";
	public static final String DATA_SOURCE_NAME = "jdbc/flexdbDS";
	public static final String DATA_SOURCE_JNDI = "java:comp/env/" + DATA_SOURCE_NAME;

	/** The counting release monitors fire on every 61st call or on a trigger, which is checked on each call. */
	private static final long MONITOR_INTERVAL_SECONDS = 5;
	/** The purge runs on every call, so it gets the cadence of the other monitors' untriggered runs. */
	private static final long PURGE_INTERVAL_SECONDS = 61 * MONITOR_INTERVAL_SECONDS;

	private static final String AUTHENTICATION_QUERY = "SELECT PASSWORD FROM FD.FD_USER WHERE UPPER(USER_NAME) = UPPER(?) AND IS_ACTIVE = 'Y' AND LOCAL_USER = 'Y'";
	private static final String USER_ROLES_QUERY = "SELECT G.GROUP_NAME FROM FD.FD_GROUP G, FD.FD_USER_GROUP UG, FD.FD_USER U WHERE G.GROUP_ID = UG.GROUP_ID AND UG.USER_ID = U.USER_ID AND UPPER(U.USER_NAME) = UPPER(?) AND G.IS_ACTIVE = 'Y'";

	private Tomcat mTomcat;
	private Context mContext;
	private ScheduledExecutorService mScheduler;
	private final Set<ClassLoader> mBoundClassLoaders = new LinkedHashSet<>();

	public static void main(String[] pArgs) throws Exception {
		FlexServer server = new FlexServer();
		try {
			server.start();
		} catch (Exception e) {
			// Tomcat's threads would keep the JVM alive after a failed start.
			server.stop();
			throw e;
		}
		Runtime.getRuntime().addShutdownHook(new Thread(server::stop, "FlexServerStop"));
		server.mTomcat.getServer().await();
	}

	/**
	 * Sets the default of each setting not given, starts Tomcat, then Shiro and the background work.
	 */
	public synchronized void start() throws LifecycleException, NamingException {
		String methodName = "start";
		LOG.logInfoEntering(methodName);

		applyDefaults();
		File base = new File(System.getProperty(CATALINA_BASE_PROP));
		File docBase = new File(base, "docroot");
		docBase.mkdirs();

		mTomcat = new Tomcat();
		mTomcat.setBaseDir(base.getAbsolutePath());
		mTomcat.enableNaming();
		Connector connector = mTomcat.getConnector();
		connector.setPort(Integer.parseInt(System.getProperty(PORT_PROP)));
		connector.setProperty("address", ADDRESS);

		mContext = mTomcat.addContext("", docBase.getAbsolutePath());
		// The webapp loader delegates to the loader of this code (not always the system one: test runners,
		// mvn exec:java), so it finds Tomcat's naming classes.
		mContext.setParentClassLoader(FlexServer.class.getClassLoader());
		mContext.getNamingResources().addResource(createDataSourceResource());

		FilterDef filterDef = new FilterDef();
		filterDef.setFilterName("auth");
		filterDef.setFilter(new FlexAuthFilter());
		mContext.addFilterDef(filterDef);
		FilterMap filterMap = new FilterMap();
		filterMap.setFilterName("auth");
		filterMap.addURLPattern(GRAPHQL_PATH);
		mContext.addFilterMap(filterMap);
		Tomcat.addServlet(mContext, "graphql", new FlexGraphQLServlet());
		mContext.addServletMappingDecoded(GRAPHQL_PATH, "graphql");

		mTomcat.start();
		if (mContext.getState() != LifecycleState.STARTED) {
			throw new LifecycleException("The context did not start: " + mContext.getState());
		}

		// Tomcat binds java:comp/env to the webapp class loader only; binding the loaders of this code too lets
		// every thread (API pools, workers, common pool) resolve the data source.
		bindClassLoaders();
		DataSource dataSource = (DataSource) new InitialContext().lookup(DATA_SOURCE_JNDI);
		SecurityUtils.setSecurityManager(createSecurityManager(dataSource));
		startBackgroundWork();

		LOG.logInfo(methodName, "Server listening on http://{0}:{1}{2}", ADDRESS, String.valueOf(getPort()), GRAPHQL_PATH);
		LOG.logInfoExiting(methodName);
	}

	/**
	 * Stops the background work, then Tomcat.
	 */
	public synchronized void stop() {
		String methodName = "stop";
		LOG.logInfoEntering(methodName);
		if (mTomcat == null) {
			return;
		}
		if (mScheduler != null) {
			mScheduler.shutdownNow();
			CIDispatcherService.getInstance().stop();
			AsyncAPICall.singleton().shutdown();
		}
		for (ClassLoader loader : mBoundClassLoaders) {
			ContextBindings.unbindClassLoader(mContext, mContext.getNamingToken(), loader);
		}
		mBoundClassLoaders.clear();
		try {
			mTomcat.stop();
			mTomcat.destroy();
		} catch (LifecycleException e) {
			LOG.logWarning(methodName, "Tomcat did not stop cleanly", e);
		}
		mTomcat = null;
		LOG.logInfoExiting(methodName);
	}

	/**
	 * The port the server listens on (the one chosen by the system when the setting is 0).
	 */
	public int getPort() {
		return mTomcat.getConnector().getLocalPort();
	}

	private static void applyDefaults() {
		File home = new File(System.getProperty("user.home"), ".jaltenix");
		setDefault(PORT_PROP, DEFAULT_PORT);
		setDefault(DB_URL_PROP, DEFAULT_DB_URL);
		setDefault(DB_USER_PROP, DEFAULT_DB_USER);
		setDefault(DB_PASSWORD_PROP, DEFAULT_DB_PASSWORD);
		setDefault(INSTALL_ROOT_PROP, new File(home, "server").getAbsolutePath());
		setDefault(PLUGINS_ROOT_PROP, new File(System.getProperty(INSTALL_ROOT_PROP), "plugins").getAbsolutePath());
		// FlexCommonUtils.isTomcat() tests this property, so the API takes its connections from JNDI.
		setDefault(CATALINA_BASE_PROP, new File(home, "tomcat").getAbsolutePath());
		new File(System.getProperty(PLUGINS_ROOT_PROP)).mkdirs();
	}

	private static void setDefault(String pName, String pValue) {
		if (System.getProperty(pName) == null) {
			System.setProperty(pName, pValue);
		}
	}

	/**
	 * A PostgreSQL data source made by Tomcat's bean factory from the connection settings.
	 */
	private static ContextResource createDataSourceResource() {
		ContextResource resource = new ContextResource();
		resource.setName(DATA_SOURCE_NAME);
		resource.setType(PGSimpleDataSource.class.getName());
		resource.setAuth("Container");
		resource.setProperty("factory", BeanFactory.class.getName());
		resource.setProperty("url", System.getProperty(DB_URL_PROP));
		resource.setProperty("user", System.getProperty(DB_USER_PROP));
		resource.setProperty("password", System.getProperty(DB_PASSWORD_PROP));
		return resource;
	}

	private void bindClassLoaders() throws NamingException {
		mBoundClassLoaders.add(FlexServer.class.getClassLoader());
		mBoundClassLoaders.add(ClassLoader.getSystemClassLoader());
		for (ClassLoader loader : mBoundClassLoaders) {
			ContextBindings.bindClassLoader(mContext, mContext.getNamingToken(), loader);
		}
	}

	/**
	 * A security manager with the active realms of FD.FD_REALM in their index order; no sessions are kept, every
	 * request logs in.
	 */
	private static DefaultSecurityManager createSecurityManager(DataSource pDataSource) {
		String methodName = "createSecurityManager";
		List<Realm> realms = new ArrayList<>();
		for (FdRealmDataObject row : AsyncAPICall.singleton().getAllRealms()) {
			if (Boolean.FALSE.equals(row.getIsActive())) {
				LOG.logInfo(methodName, "Realm {0} is inactive, skipped", row.getRealmName());
				continue;
			}
			Realm realm = createRealm(row, pDataSource);
			if (realm != null) {
				realms.add(realm);
			}
		}
		if (realms.isEmpty()) {
			throw new IllegalStateException("No usable realm in FD.FD_REALM, nobody could log in");
		}
		LOG.logInfo(methodName, "Realms {0}", realms);

		DefaultSecurityManager securityManager = new DefaultSecurityManager(realms);
		DefaultSubjectDAO subjectDAO = (DefaultSubjectDAO) securityManager.getSubjectDAO();
		((DefaultSessionStorageEvaluator) subjectDAO.getSessionStorageEvaluator()).setSessionStorageEnabled(false);
		return securityManager;
	}

	/**
	 * The realm of one FD.FD_REALM row: the local realm is the in-tree FlexJdbcRealm; other realm classes are
	 * looked up under the same name in jaltenix.fd.model.security and skipped when missing.
	 */
	private static Realm createRealm(FdRealmDataObject pRow, DataSource pDataSource) {
		String methodName = "createRealm";
		String className = pRow.getRealmClass();
		if (FlexDeployModelConstants.JDBC_SHIRO_REALM_CLASS.equals(className)) {
			FlexJdbcRealm realm = new FlexJdbcRealm();
			realm.setName(pRow.getRealmName());
			realm.setDataSource(pDataSource);
			realm.setAuthenticationQuery(AUTHENTICATION_QUERY);
			realm.setUserRolesQuery(USER_ROLES_QUERY);
			// Stored passwords are DefaultPasswordService hashes.
			realm.setCredentialsMatcher(new PasswordMatcher());
			return realm;
		}
		String inTreeName = className.replace(".fd.ui.security.", ".fd.model.security.");
		try {
			Class.forName(inTreeName);
		} catch (ClassNotFoundException e) {
			LOG.logWarning(methodName, "Realm {0} skipped: no class {1}", pRow.getRealmName(), inTreeName);
			return null;
		}
		Realm realm = (Realm) FlexCommonUtils.createInstance(inTreeName);
		return realm;
	}

	private void startBackgroundWork() {
		AsyncAPICall.singleton().startup();
		CIDispatcherService.getInstance().start();
		mScheduler = Executors.newScheduledThreadPool(2, new FlexThreadFactory("ReleaseMonitors", true));
		schedule(new BuildSnapshotMonitor(), MONITOR_INTERVAL_SECONDS);
		schedule(new BuildSnapshotSubmissionMonitor(), MONITOR_INTERVAL_SECONDS);
		schedule(new PendingSnapshotsMonitor(), MONITOR_INTERVAL_SECONDS);
		schedule(new ReleaseBuildMonitor(), MONITOR_INTERVAL_SECONDS);
		schedule(new PurgeBuildMonitorRows(), PURGE_INTERVAL_SECONDS);
	}

	/**
	 * A failing call is logged and does not end the schedule.
	 */
	private void schedule(Runnable pMonitor, long pSeconds) {
		mScheduler.scheduleWithFixedDelay(() -> {
			try {
				pMonitor.run();
			} catch (RuntimeException e) {
				LOG.logWarning("schedule", e, "{0} failed", pMonitor.getClass().getSimpleName());
			}
		}, pSeconds, pSeconds, TimeUnit.SECONDS);
	}
}
