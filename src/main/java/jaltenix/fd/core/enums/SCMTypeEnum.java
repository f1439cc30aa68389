package jaltenix.fd.core.enums;

/**
 * Source control systems a project can take its sources from. The constant name is the value
 * stored in the SCM_TYPE columns and the SCM_TYPE list of values; NONE marks a project without
 * sources.
 */
public enum SCMTypeEnum
{
	NONE,
	SVN,
	GIT,
	CVS,
	TFVC,
	PERF,
	CCUCM,
	PVCS,
	SURROUND,
	FILE,
	OIC
}
