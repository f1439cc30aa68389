package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A parser for SQL files loaded from the classpath.
 *
 * The resource name is derived from the given file name, or from the
 * query class name, plus the .sql extension.
 *
 * The parser first looks for a file with the database type appended -
 * e.g. xyz_postgres.sql or xyz_oracle.sql - and parses that if found.
 * Otherwise, the generic xyz.sql is looked for and parsed if found.
 *
 */
public class SimpleSQLFileParser extends SimpleSQLStringParser {


    /**
     * One parser per query class, kept for the life of the class loader; access is guarded by the
     * synchronized _fromCache.
     */
    private static Map<Class, SimpleSQLFileParser> sCache = new HashMap<Class, SimpleSQLFileParser>();

    public SimpleSQLFileParser(String pFileName){
        parse(pFileName);
    }

    public SimpleSQLFileParser(File pFile){
        parse(pFile);
    }

    public synchronized static SimpleSQLFileParser _fromCache(Class pQueryClazz) {
        SimpleSQLFileParser parser = null;

        parser = sCache.get(pQueryClazz);
        if(parser == null){
            String name = pQueryClazz.getName();
            // Maps the class name to a classpath resource path, e.g. a.b.Query becomes /a/b/Query.
            name = "/" + name.replace('.', '/');
            parser = new SimpleSQLFileParser(name);
            sCache.put(pQueryClazz,parser);
        }
        return parser;
    }


    protected void parse(File pFile) {

        List<String> sqlLines = FlexFileUtils.read(pFile);
        super.parse(sqlLines);
    }

    @Override
    protected void parse(String pFileName) {

        List<String> sqlLines = null;

        // preserve for exception message
        String originalInput = pFileName;
        InputStream is = null;
        try {
            // Names are made absolute and stripped of .sql so the database-specific suffix can be
            // inserted before the extension.
            if (!pFileName.startsWith("/")) {
                pFileName = "/" + pFileName;
            }
            if (pFileName.endsWith(".sql")) {
                pFileName = pFileName.substring(0, pFileName.lastIndexOf('.'));
            }
            is = SimpleSQLFileParser.class.getResourceAsStream(pFileName
                    + "_" + FlexDeployDatabaseType.singleton().getDatabaseTypeForLookup() + ".sql");
            if (is == null) {
                is = SimpleSQLFileParser.class.getResourceAsStream(pFileName
                        + ".sql");
            }
            if (is == null) {
                // Neither the database-specific nor the generic file exists on the classpath.
                throw new FlexDeployFrameworkException("SQL File [" + originalInput + "] not found.");
            }
            sqlLines = FlexFileUtils.read(is);
        } finally {
            FlexCommonUtils.closeInputStream(is);
        }

        super.parse(sqlLines);
    }
}
