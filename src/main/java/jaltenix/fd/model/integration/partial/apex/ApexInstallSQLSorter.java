/*
 * Reorders project object paths in place so they follow the order in which an APEX install.sql
 * script lists them. The script's "@" lines are first normalized into catalog-style paths. A
 * comparator then ranks each object by the position of its own path in that list.
 */
package jaltenix.fd.model.integration.partial.apex;

import jaltenix.fd.model.pojos.project.objects.BasicProjectObjectPath;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ApexInstallSQLSorter {
	
	private static final String CLZ_NAM = ApexInstallSQLSorter.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Throws if the file is null or missing. A path not named in the script gets index -1, so it
	 * sorts ahead of every listed one. Collections.sort is stable, so such unlisted paths keep
	 * their relative order.
	 */
	public void sort(File pInstallSql, List<? extends BasicProjectObjectPath> pObjects) {
		final String methodName = "sort";
		LOG.logFinestEntering(methodName, new Object[] { pInstallSql });
		if(pInstallSql == null || !pInstallSql.exists()) {
			throw new FlexRuntimeException("No install.sql was found. Please make sure it is included in the root directory");
		}
		List<String> installSqlLines = FlexFileUtils.read(pInstallSql);
		List<String> updatedInstallSqlLines = new ArrayList<>();
		for(String line: installSqlLines) {
			// Only "@" lines name scripts. Every '@' becomes '/', and a doubled leading slash is
			// then cut to one, so "@application/a.sql" and "@/application/a.sql" both give
			// "/application/a.sql".
			if(line.startsWith("@")) {
				line = line.replace('@', '/');
				if(line.startsWith("//")) {
					line = line.substring(1);
				}
				updatedInstallSqlLines.add(line);
			}
		}
				
		Collections.sort(pObjects, new Comparator<BasicProjectObjectPath>() {
			
			@Override
			public int compare(BasicProjectObjectPath lhs, BasicProjectObjectPath rhs) {
				String lhsObjectPath = lhs.getObjectPath();
				// Object paths may carry a folder prefix that the script lines lack. Cutting from
				// the last "/application/" turns "/app1/application/init.sql" into
				// "/application/init.sql", which can match a script line. A match at index 0 or 1
				// is left untouched.
				int lhsIndex = lhs.getObjectPath().lastIndexOf("/application/");
				if(lhsIndex > 1) {
					lhsObjectPath = lhs.getObjectPath().substring(lhsIndex);
				}
				String rhsObjectPath = rhs.getObjectPath();
				int rhsIndex = rhs.getObjectPath().lastIndexOf("/application/");
				if(rhsIndex > 1) {
					rhsObjectPath = rhs.getObjectPath().substring(rhsIndex);
				}
				int sequenceNumLHS = updatedInstallSqlLines.indexOf(lhsObjectPath);
				int sequenceNumRHS = updatedInstallSqlLines.indexOf(rhsObjectPath);
				return sequenceNumLHS-sequenceNumRHS;
			}

		});
		LOG.logFinestExiting(methodName);
	}

}
