/*
 * Saves a copy of the project container settings and then empties their tables, as one step of
 * moving to the 6.0 layout. migrateProjectContainerData reads every row of the ProjectK8sConfig,
 * ProjectContainerConfig, ProjectHelmValue and ProjectStreamContainer tables through the shared
 * transaction. It passes each list to writeJsonFile under the migration directory's 6.0/container
 * folder. Only after all four exports does it run an unconditional delete on each table. An
 * IOException or SQLException from any read or export leaves the method before the deletes, so the
 * tables are cleared only once all four lists were handed to writeJsonFile.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.utils.FlexDeployServer;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.ProjectContainerConfigDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectHelmValueDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectK8sConfigDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectStreamContainerDBRow;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectContainerConfigTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectHelmValueTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectK8sConfigTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectStreamContainerTableDef;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

/**
 * The access to manage container and helm upgrade to version 6.
 */
public class MigrateProjectContainerConfigurationsDBAccess extends AbstractDBAccess {

	/** The Class Name */
	private static final String CLZ_NAM = MigrateProjectContainerConfigurationsDBAccess.class.getName();

	/** Logger */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * @param pFlexDeployAPITransaction {@link FlexDeployAPITransaction}
	 */
	public MigrateProjectContainerConfigurationsDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	/**
	 * @throws IOException In case of an issue writing the files
	 * @throws SQLException In case of a database error
	 */
	public void migrateProjectContainerData() throws SQLException, IOException {
		String methodName = "migrateProjectContainerData";

		LOG.logFinerEntering(methodName);

		// The target folder is the server migration directory plus 6.0/container, and
		// ensureDirectory is called on it before any query runs, ahead of the four writes below.
		File migrationFolder = FlexDeployServer.singleton().getServerMigrationDirectory();
		File versionFolder = new File(migrationFolder, "6.0");
		File containerProjectFolder = new File(versionFolder, "container");
		FlexFileUtils.ensureDirectory(containerProjectFolder);
		ProjectK8sConfigTableDef pkcDef = ProjectK8sConfigDBRow.getTableDef();
		List<ProjectK8sConfigDBRow> pkcRows = pkcDef.selectAll(getTransaction(), -1);
		// All four writeJsonFile calls pass the same folder and the same empty second argument;
		// only the row list and its row type differ between them.
		writeJsonFile(containerProjectFolder, "", pkcRows);

		ProjectContainerConfigTableDef pccDef = ProjectContainerConfigDBRow.getTableDef();
		List<ProjectContainerConfigDBRow> pccRows = pccDef.selectAll(getTransaction(), -1);
		writeJsonFile(containerProjectFolder, "", pccRows);

		ProjectHelmValueTableDef phvDef = ProjectHelmValueDBRow.getTableDef();
		List<ProjectHelmValueDBRow> phvRows = phvDef.selectAll(getTransaction(), -1);
		writeJsonFile(containerProjectFolder, "", phvRows);

		ProjectStreamContainerTableDef pscDef = ProjectStreamContainerDBRow.getTableDef();
		List<ProjectStreamContainerDBRow> pscRows = pscDef.selectAll(getTransaction(), -1);
		writeJsonFile(containerProjectFolder, "", pscRows);

		// Remove All Container specific data
		FlexDeleteStatement<ProjectContainerConfigDBRow> stmt = new FlexDeleteStatement<>(getTransaction(), ProjectContainerConfigDBRow.getTableDef());
		// The condition 1=1 is true for every row, so this delete and the three after it remove
		// all of each table's content, not a subset. They run through the same transaction the
		// rows were read from.
		stmt.andWhere("1=1");
		stmt.execute();

		FlexDeleteStatement<ProjectHelmValueDBRow> stmt1 = new FlexDeleteStatement<>(getTransaction(), ProjectHelmValueDBRow.getTableDef());
		stmt1.andWhere("1=1");
		stmt1.execute();

		FlexDeleteStatement<ProjectK8sConfigDBRow> stmt2 = new FlexDeleteStatement<>(getTransaction(), ProjectK8sConfigDBRow.getTableDef());
		stmt2.andWhere("1=1");
		stmt2.execute();

		FlexDeleteStatement<ProjectStreamContainerDBRow> stmt3 = new FlexDeleteStatement<>(getTransaction(), ProjectStreamContainerDBRow.getTableDef());
		stmt3.andWhere("1=1");
		stmt3.execute();

		LOG.logFinerExiting(methodName);
	}
}
