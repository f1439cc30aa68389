/*
 * Holds only public static final values shared by the EBS deployment code. These cover artifact
 * group names, keys used in the fdEBSManifest.json manifest, and names of FDEBS_* properties for
 * connections, source and destination folders, inputs and outputs. They also cover artifact type
 * codes, default source folder names and fixed shell lines. Nothing here is computed at run time:
 * each value is a compile-time constant that the Java compiler copies into every class that reads
 * it, so after a value changes those classes must be recompiled too. Most property constants hold
 * their own name as their value. All values are case-sensitive text, and some groups mix styles,
 * such as a dotted and an undotted extension, or hyphens and underscores in type codes.
 */
package jaltenix.fd.model.utils;

public class EBSConstants {

    /**
     * Three group labels, each holding its own constant name as its value, so any comparison
     * against them is by exact upper-case text.
     */
    public static final String JAVA_ARTIFACTS = "JAVA_ARTIFACTS";
    public static final String SQL_ARTIFACTS = "SQL_ARTIFACTS";
    public static final String OTHER_ARTIFACTS = "OTHER_ARTIFACTS";

    /**
     * The same literal is repeated inside the default file excludes list further down, so changing
     * this value alone leaves that list still naming the old file.
     */
    public static final String SQL_FILES_ORDER_FILE_NAME = "SQL_ORDER.seq";
    
    /**
     * Given without a leading dot, unlike the LCT extension below, so it equals a file extension
     * only once the dot is removed.
     */
    public static final String XSL_EXTENSION = "XSL";
    public static final String XSO_XSL_TYPE = "XSL-FO";
    
    public static final String CMD_FNDLOAD = "FNDLOAD";
    
    /**
     * Name of the JSON manifest; the FDEBS_MANIFEST_KEY_* values that follow are short upper-case
     * key names such as FILE, APP and HASH.
     */
    public static final String FDEBS_MANIFEST_NAME = "fdEBSManifest.json";
    public static final String FDEBS_MANIFEST_KEY_FILE_NAME = "FILE";
    public static final String FDEBS_MANIFEST_KEY_APP_SHORT_NAME = "APP";
    public static final String FDEBS_MANIFEST_KEY_FILE_HASH = "HASH";
    public static final String FDEBS_MANIFEST_KEY_ARTIFACT_TYPE = "TYPE";
    public static final String FDEBS_MANIFEST_KEY_ATTRIBUTES = "ATTRIBUTES";
    public static final String FDEBS_MANIFEST_KEY_CONFIG_FILE = "CONFIG_FILE";
    public static final String FDEBS_MANIFEST_KEY_PRIMARY_OBJ_SCHEMA = "PRIMARY_OBJ_SCHEMA";
    public static final String FDEBS_MANIFEST_KEY_SOURCE_FOLDER = "SOURCE_FOLDER";
    public static final String FDEBS_MANIFEST_KEY_LOB_TYPE = "LOB_TYPE";
    public static final String FDEBS_MANIFEST_KEY_LOB_CODE = "LOB_CODE";
    public static final String FDEBS_MANIFEST_KEY_XDO_FILE_TYPE = "XDO_FILE_TYPE";
    public static final String FDEBS_MANIFEST_KEY_FILE_CONTENT_TYPE = "FILE_CONTENT_TYPE";
    
    public static final String FDEBS_LDT_DBDRV_KEY = "dbdrv";
    /**
     * Carries its leading dot, so it can be appended to, or matched against, the end of a file
     * name as it stands.
     */
    public static final String FDEBS_LCT_EXTENSION = ".lct";
    public static final String FDEBS_APPLYSY_USER = "APPLSYS";
    public static final String FDEBS_DEFAULT_LANG = "US";
    /**
     * The label keeps the space before the colon, so an exact match against it needs that same
     * spacing.
     */
    public static final String FDEBS_XDF_PRIMARY_OBJECT_KEY = "Primary Object Schema Name :";
    
	/**
	 * From here on, the values are property names, that is, plain key strings, and not the
	 * settings themselves.
	 */
	public static final String FDEBS_SOURCE_SCRIPT = "FDEBS_SOURCE_SCRIPT";	
	public static final String FDEBS_APPS_DB_URL = "FDEBS_APPS_DB_URL";
	public static final String FDEBS_DB_USER = "FDEBS_DB_USER";
	public static final String FDEBS_DB_PASSWORD = "FDEBS_DB_PASSWORD";
        public static final String FDEBS_SCHEMA_DB_USER = "FDEBS_DB_PASSWORD";
        public static final String FDEBS_SCHEMA_DB_PASSWORD = "FDEBS_DB_PASSWORD";  
	public static final String FDEBS_SYSTEM_PASSWORD = "FDEBS_SYSTEM_PASSWORD";
        public static final String FDWLS_ADMIN_PASSWORD = "FDWLS_ADMIN_PASSWORD";
	public static final String FDEBS_JAVA_CLASSPATH = "FDEBS_JAVA_CLASSPATH";
        public static final String FDEBS_WORKFLOW_CLASSPATH = "FDEBS_WORKFLOW_CLASSPATH";
        public static final String FDEBS_FORMS_CLASSPATH = "FDEBS_FORMS_CLASSPATH";

	public static final String FDEBS_FILE_EXCLUDES = "FDEBS_FILE_EXCLUDES";
    public static final String FDEBS_APPLICATION_SHORT_NAME = "FDEBS_APPLICATION_SHORT_NAME";
	public static final String FDEBS_STOP_ON_ERROR = "FDEBS_STOP_ON_ERROR";
	/**
	 * Names a retry property only; the fixed retry caps are separate int constants further down.
	 */
	public static final String FDEBS_SQL_RETRY_COUNT = "FDEBS_SQL_RETRY_COUNT";
    public static final String FDEBS_SQL_EXTENSIONS = "FDEBS_SQL_EXTENSIONS";
    public static final String FDEBS_SQL_IGNORE_COMPILE_ERRORS = "FDEBS_SQL_IGNORE_COMPILE_ERRORS";

	/**
	 * Source-folder property names; the *_SOURCE_DIR_DEFAULT constants further down hold folder
	 * names for most of the same stems, for example java for the Java entry.
	 */
	public static final String FDEBS_JAVA_ROOT_SOURCE_DIR = "FDEBS_JAVA_ROOT_SOURCE_DIR";
        public static final String FDEBS_LOAD_JAVA_ROOT_SOURCE_DIR = "FDEBS_LOAD_JAVA_ROOT_SOURCE_DIR";
	public static final String FDEBS_PUBLISHER_ROOT_SOURCE_DIR = "FDEBS_PUBLISHER_ROOT_SOURCE_DIR";
	public static final String FDEBS_FORMS_ROOT_SOURCE_DIR = "FDEBS_FORMS_ROOT_SOURCE_DIR";
	public static final String FDEBS_REPORTS_ROOT_SOURCE_DIR = "FDEBS_REPORTS_ROOT_SOURCE_DIR";
	public static final String FDEBS_MEDIA_ROOT_SOURCE_DIR = "FDEBS_MEDIA_ROOT_SOURCE_DIR";
	public static final String FDEBS_HTML_ROOT_SOURCE_DIR = "FDEBS_HTML_ROOT_SOURCE_DIR";
	public static final String FDEBS_WORKFLOWS_ROOT_SOURCE_DIR = "FDEBS_WORKFLOWS_ROOT_SOURCE_DIR";
        public static final String FDEBS_FONTS_ROOT_SOURCE_DIR = "FDEBS_FONTS_ROOT_SOURCE_DIR";
        public static final String FDEBS_PROG_ROOT_SOURCE_DIR = "FDEBS_PROG_ROOT_SOURCE_DIR";
 	public static final String FDEBS_SCRIPTS_ROOT_SOURCE_DIR = "FDEBS_SCRIPTS_ROOT_SOURCE_DIR";
	public static final String FDEBS_PERL_ROOT_SOURCE_DIR = "FDEBS_PERL_ROOT_SOURCE_DIR";
        public static final String FDEBS_JAR_ROOT_SOURCE_DIR = "FDEBS_JAR_ROOT_SOURCE_DIR";
	public static final String FDEBS_EAR_ROOT_SOURCE_DIR = "FDEBS_EAR_ROOT_SOURCE_DIR";
        public static final String FDEBS_CP_SQL_ROOT_SOURCE_DIR = "FDEBS_CP_SQL_ROOT_SOURCE_DIR";
        public static final String FDEBS_DAT_ROOT_SOURCE_DIR = "FDEBS_DAT_ROOT_SOURCE_DIR";
        public static final String FDEBS_SQL_LDR_ROOT_SOURCE_DIR = "FDEBS_SQL_LDR_ROOT_SOURCE_DIR";
        public static final String FDEBS_SQL_ROOT_SOURCE_DIR = "FDEBS_SQL_ROOT_SOURCE_DIR";
        public static final String FDEBS_DATA_FIX_ROOT_SOURCE_DIR = "FDEBS_DATA_FIX_ROOT_SOURCE_DIR";
        public static final String FDEBS_XGM_ROOT_SOURCE_DIR = "FDEBS_XGM_ROOT_SOURCE_DIR";

	/**
	 * Destination-folder property names. Not every source entry has a counterpart here: none
	 * exists for workflows, prog or data fix, while forms has an extra stage entry.
	 */
	public static final String FDEBS_JAVA_ROOT_DESTINATION_DIR = "FDEBS_JAVA_ROOT_DESTINATION_DIR";
    public static final String FDEBS_FORMS_ROOT_STAGE_DIR = "FDEBS_FORMS_ROOT_STAGE_DIR";
	public static final String FDEBS_FORMS_ROOT_DESTINATION_DIR = "FDEBS_FORMS_ROOT_DESTINATION_DIR";
	public static final String FDEBS_REPORTS_ROOT_DESTINATION_DIR = "FDEBS_REPORTS_ROOT_DESTINATION_DIR";
	public static final String FDEBS_MEDIA_ROOT_DESTINATION_DIR = "FDEBS_MEDIA_ROOT_DESTINATION_DIR";
	public static final String FDEBS_HTML_ROOT_DESTINATION_DIR = "FDEBS_HTML_ROOT_DESTINATION_DIR";
    public static final String FDEBS_FONTS_ROOT_DESTINATION_DIR = "FDEBS_FONT_ROOT_DESTINATION_DIR";
 	public static final String FDEBS_SCRIPTS_ROOT_DESTINATION_DIR = "FDEBS_SCRIPTS_ROOT_DESTINATION_DIR";
	public static final String FDEBS_PERL_ROOT_DESTINATION_DIR = "FDEBS_PERL_ROOT_DESTINATION_DIR";
        public static final String FDEBS_JAR_ROOT_DESTINATION_DIR = "FDEBS_JAR_ROOT_DESTINATION_DIR";
	public static final String FDEBS_EAR_ROOT_DESTINATION_DIR = "FDEBS_EAR_ROOT_DESTINATION_DIR";
        public static final String FDEBS_CP_SQL_ROOT_DESTINATION_DIR = "FDEBS_CP_SQL_ROOT_DESTINATION_DIR";
        public static final String FDEBS_LOAD_JAVA_ROOT_DESTINATION_DIR = "FDEBS_LOAD_JAVA_ROOT_DESTINATION_DIR";
        public static final String FDEBS_DAT_ROOT_DESTINATION_DIR = "FDEBS_DAT_ROOT_DESTINATION_DIR";
        public static final String FDEBS_SQL_LDR_ROOT_DESTINATION_DIR = "FDEBS_SQL_LDR_ROOT_DESTINATION_DIR";
        public static final String FDEBS_SQL_ROOT_DESTINATION_DIR = "FDEBS_SQL_ROOT_DESTINATION_DIR";
        public static final String FDEBS_PUBLISHER_ROOT_DESTINATION_DIR = "FDEBS_PUBLISHER_ROOT_DESTINATION_DIR";
        public static final String FDEBS_XGM_ROOT_DESTINATION_DIR = "FDEBS_XGM_ROOT_DESTINATION_DIR";
	public static final String FDEBS_IGNORE_ERRORS_FILE_LIST = "FDEBS_IGNORE_ERRORS_FILE_LIST";

	/**
	 * Names for result values: three file lists and one count.
	 */
	public static final String FDEBS_OUT_DEPLOYED_FILES_LIST = "FDEBS_OUT_DEPLOYED_FILES_LIST";
	public static final String FDEBS_OUT_SKIPPED_FILES_LIST = "FDEBS_OUT_SKIPPED_FILES_LIST";
	public static final String FDEBS_OUT_FAILED_FILES_LIST  = "FDEBS_OUT_FAILED_FILES_LIST";
	public static final String FDEBS_OUT_INVALID_OBJECTS_COUNT  = "FDEBS_OUT_INVALID_OBJECTS_COUNT";

	/**
	 * Input names for the command, included files, forced files and the cleanup option.
	 */
	public static final String FDEBS_INP_COMMAND  = "FDEBS_INP_COMMAND";
	public static final String FDEBS_INP_INCLUDE_FILES  = "FDEBS_INP_INCLUDE_FILES";
	public static final String FDEBS_INP_FORCE_FILES  = "FDEBS_INP_FORCE_FILES";
	public static final String FDEBS_INP_CLEANUP_OPTION = "FDEBS_INP_CLEANUP_OPTION";
	
	public static final String EXC_FILE_READ_FAILED = "File Read Failed";

	/**
	 * Fixed shell text. set -e makes a POSIX shell exit at the first command that returns a
	 * non-zero status. umask 002 clears only the write bit for others, so new files get mode 664
	 * and new directories 775 from the usual 666 and 777 bases.
	 */
	public static final String SHELL_SCRIPT_NAME = "fdEBSDeploy.sh";
        public static final String FAIL_SCRIPT_ON_ERROR_COMMAND = "set -e";
        public static final String SCRIPT_UMASK = "umask 002";        

	// File path separator
	public static final String FILE_SEPARATOR = "/";
	/**
	 * The Java literal "\\" is a single backslash character; the forward slash above is the
	 * separator for other paths.
	 */
	public static final String WINDOWS_FILE_SEPARATOR = "\\";
	
	// File name postfix for backups
	public static final String FILE_BACKUP_POSTFIX = "_orig";
	
	// Static Variables
	public static final int SQL_DEPLOY_MAX_RETRY_COUNT = 5;
	/**
	 * Fixed caps of five attempts each, held as int constants and separate from the
	 * FDEBS_SQL_RETRY_COUNT property name above.
	 */
	public static final int JAVA_DEPLOY_MAX_RETRY_COUNT = 5;

	/**
	 * The Unix shell form of a variable reference; the Windows form wraps the name in percent
	 * signs instead, as the two ADMIN_SCRIPTS_HOME values show.
	 */
	public static final String VARIABLE_PREFIX = "$";
        public static final String EBS_SCRIPTS_LOCATION_UNIX = "$ADMIN_SCRIPTS_HOME";
        public static final String EBS_SCRIPTS_LOCATION_WINDOWS = "%ADMIN_SCRIPTS_HOME%";

	// Artifact DataTypes
	public static final String FDEBS_AOL_ARTIFACT = "AOL";
	/**
	 * Type codes are compared as exact text. The SQL loader code uses a hyphen while CP_SQL and
	 * JAVA_SP use underscores, and the font code is plural FONTS.
	 */
	public static final String FDEBS_JAVA_ARTIFACT = "JAVA";
    public static final String FDEBS_JAVA_SP_ARTIFACT = "JAVA_SP";
    public static final String FDEBS_JAVA_CLASS_ARTIFACT = "CLASS";
    public static final String FDEBS_MDS_ARTIFACT = "MDS";
	public static final String FDEBS_XML_ARTIFACT = "XML";
	public static final String FDEBS_REPORT_ARTIFACT = "REPORT";
	public static final String FDEBS_FORM_ARTIFACT = "FORM";
	public static final String FDEBS_MEDIA_ARTIFACT = "MEDIA";
	public static final String FDEBS_HTML_ARTIFACT = "HTML";
    public static final String FDEBS_XDO_ARTIFACT = "XDO";
	public static final String FDEBS_WORKFLOW_ARTIFACT = "WORKFLOW";
        public static final String FDEBS_PROG_ARTIFACT = "PROG";
        public static final String FDEBS_FONT_ARTIFACT = "FONTS";
        public static final String FDEBS_COPY_ARTIFACT = "COPY";
        public static final String FDEBS_JLT_ARTIFACT = "JLT";
        public static final String FDEBS_SCRIPT_ARTIFACT = "SCRIPT";
        public static final String FDEBS_PERL_ARTIFACT = "PERL";
        public static final String FDEBS_JAR_ARTIFACT = "JAR";
        public static final String FDEBS_EAR_ARTIFACT = "EAR";
        public static final String FDEBS_XDF_ARTIFACT = "XDF";        
        public static final String FDEBS_SQL_ARTIFACT = "SQL";        
        public static final String FDEBS_CP_SQL_ARTIFACT = "CP_SQL";
        public static final String FDEBS_SQL_LDR_ARTIFACT = "SQL-LDR";        
        public static final String FDEBS_DAT_ARTIFACT = "DAT";



        // Default Source Directories
	public static final String FDEBS_JAVA_ROOT_SOURCE_DIR_DEFAULT = "java";
	/**
	 * Default folder names are lower case and do not always echo the constant name: the DAT
	 * default is data, SQL_LDR is sqlldr and DATA_FIX is datafix.
	 */
	public static final String FDEBS_LOAD_JAVA_ROOT_SOURCE_DIR_DEFAULT = "loadjava";
    public static final String FDEBS_PUBLISHER_ROOT_SOURCE_DIR_DEFAULT = "publisher";	
	public static final String FDEBS_REPORTS_ROOT_SOURCE_DIR_DEFAULT = "reports";
	public static final String FDEBS_FORMS_ROOT_SOURCE_DIR_DEFAULT = "forms";
	public static final String FDEBS_MEDIA_ROOT_SOURCE_DIR_DEFAULT = "media";
	public static final String FDEBS_HTML_ROOT_SOURCE_DIR_DEFAULT = "html";
	public static final String FDEBS_WORKFLOWS_ROOT_SOURCE_DIR_DEFAULT = "workflows";
        public static final String FDEBS_PROG_ROOT_SOURCE_DIR_DEFAULT = "prog";
        public static final String FDEBS_FONTS_ROOT_SOURCE_DIR_DEFAULT = "fonts";
    public static final String FDEBS_IMPORT_ROOT_SOURCE_DIR_DEFAULT = "import";
    public static final String FDEBS_JLT_ROOT_SOURCE_DIR_DEFAULT = "jlt";
    public static final String FDEBS_SCRIPTS_ROOT_SOURCE_DIR_DEFAULT = "scripts";
    public static final String FDEBS_PERL_ROOT_SOURCE_DIR_DEFAULT = "perl";
    public static final String FDEBS_JAR_ROOT_SOURCE_DIR_DEFAULT = "jar";
    public static final String FDEBS_EAR_ROOT_SOURCE_DIR_DEFAULT = "ear";
    public static final String FDEBS_SQL_ROOT_SOURCE_DIR_DEFAULT = "sql";
    public static final String FDEBS_CP_SQL_ROOT_SOURCE_DIR_DEFAULT = "cp_sql";
    public static final String FDEBS_SQL_LDR_ROOT_SOURCE_DIR_DEFAULT = "sqlldr";
    public static final String FDEBS_DAT_ROOT_SOURCE_DIR_DEFAULT = "data";
    public static final String FDEBS_DATA_FIX_ROOT_SOURCE_DIR_DEFAULT = "datafix";
    public static final String FDEBS_XGM_ROOT_SOURCE_DIR_DEFAULT = "xgm";

	//Other Default values
	public static final String DEFAULT_FILE_EXCLUES = "SQL_ORDER.seq,ebsscriptwrapper.sh,ebsscriptwrapper.bat,";
	
        //Static Manifest Attribute Keys
	public static final String FDEBS_ATTRIBUTE_TARGET_LOCATION = "TARGET_LOCATION";
        /**
         * Attribute key names, upper case like the manifest keys above.
         */
        public static final String FDEBS_ATTRIBUTE_DEPLOY_COMMAND = "DEPLOY_COMMAND";
}
