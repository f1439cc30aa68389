// Stand-in for the outside APEX client library's utility: exports an application through the
// database's APEX_EXPORT package over JDBC.
package jaltenix.ffi.apex;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ffi.apex.pojos.ApexExportRequest;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import oracle.jdbc.OracleTypes;

/**
 * Exports APEX applications from the database at the URL (a JDBC URL, or host:port/service for the
 * thin driver) as the given user. Export files are written below the target folder without the
 * leading f&lt;id&gt;/ folder, so a split export has install.sql at the top. Failures, an
 * unreachable database included, are FlexCheckedException.
 */
public class ApexUtility {
	private static final String CLZ_NAM = ApexUtility.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private final String mUrl;
	private final String mUser;
	private final String mPassword;

	public ApexUtility(String pUrl, String pUser, String pPassword) {
		mUrl = pUrl;
		mUser = pUser;
		mPassword = pPassword;
	}

	/**
	 * Exports the requested application into pTargetFolder.
	 */
	public void export(ApexExportRequest pRequest, String pTargetFolder) throws FlexCheckedException {
		String methodName = "export";
		LOG.logFinerEntering(methodName, pRequest, pTargetFolder);
		if (FlexCommonUtils.isEmpty(mUrl)) {
			throw new FlexCheckedException("Database URL for the APEX export is not set");
		}
		if (pRequest.getApplicationId() == null && FlexCommonUtils.isEmpty(pRequest.getApplicationName())) {
			throw new FlexCheckedException("APEX export needs an application id or name");
		}
		String url = mUrl.trim().startsWith("jdbc:") ? mUrl.trim() : "jdbc:oracle:thin:@" + mUrl.trim();
		// Booleans go in as PL/SQL literals (BOOLEAN cannot be bound over JDBC); text and ids are
		// bound.
		String block = "declare l_ws varchar2(255) := ?; l_app number := ?; l_files apex_t_export_files; begin"
				+ " if l_ws is not null then apex_util.set_workspace(p_workspace => l_ws); end if;"
				+ " if l_app is null then select application_id into l_app from apex_applications where application_name = ? and (l_ws is null or workspace = upper(l_ws)); end if;"
				+ " l_files := apex_export.get_application(p_application_id => l_app, p_split => " + literal(pRequest.isSplit())
				+ ", p_with_date => " + literal(pRequest.isWithDate()) + ", p_with_ir_public_reports => " + literal(pRequest.isWithPublicReports())
				+ ", p_with_no_subscriptions => " + literal(pRequest.isWithNoSubscriptions()) + ", p_with_comments => " + literal(pRequest.isWithComments())
				+ ", p_with_translations => " + literal(pRequest.isWithTranslations()) + ", p_with_supporting_objects => ?);"
				+ " open ? for select name, contents from table(l_files); end;";
		int fileCount = 0;
		try (Connection connection = DriverManager.getConnection(url, mUser, mPassword); CallableStatement statement = connection.prepareCall(block)) {
			statement.setString(1, pRequest.getWorkspaceName());
			if (pRequest.getApplicationId() != null) {
				statement.setLong(2, pRequest.getApplicationId());
			} else {
				statement.setNull(2, Types.NUMERIC);
			}
			statement.setString(3, pRequest.getApplicationName());
			statement.setString(4, FlexCommonUtils.isEmpty(pRequest.getWithSupportingObjects()) ? "N" : pRequest.getWithSupportingObjects());
			statement.registerOutParameter(5, OracleTypes.CURSOR);
			statement.execute();
			try (ResultSet files = (ResultSet) statement.getObject(5)) {
				while (files.next()) {
					writeFile(pTargetFolder, files.getString(1), files.getString(2));
					fileCount++;
				}
			}
		} catch (SQLException e) {
			throw new FlexCheckedException("APEX export of " + pRequest + " from " + url + " failed: " + e.getMessage(), e);
		}
		if (fileCount == 0) {
			throw new FlexCheckedException("APEX export of " + pRequest + " returned no files");
		}
		LOG.logFinerExiting(methodName, fileCount);
	}

	private static void writeFile(String pTargetFolder, String pName, String pContents) throws FlexCheckedException {
		String name = pName.replace('\\', '/').replaceFirst("^f\\d+/", "");
		Path root = new File(pTargetFolder).toPath().toAbsolutePath().normalize();
		Path target = root.resolve(name).normalize();
		if (!target.startsWith(root)) {
			throw new FlexCheckedException("APEX export file name [" + pName + "] points outside the export folder");
		}
		try {
			Files.createDirectories(target.getParent());
			Files.writeString(target, pContents == null ? "" : pContents, StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new FlexCheckedException("Cannot write APEX export file " + target + ": " + e.getMessage(), e);
		}
	}

	private static String literal(boolean pValue) {
		return pValue ? "TRUE" : "FALSE";
	}
}
