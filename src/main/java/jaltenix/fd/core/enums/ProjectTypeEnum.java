package jaltenix.fd.core.enums;

/**
 * Project types. The constant name is the value stored in PROJECT.PROJECT_TYPE and the
 * FD_PROJECT_TYPE list of values; each partial deployment type selects its integration through
 * an EnumMap keyed by this enum, and UTILITY marks utility projects.
 */
public enum ProjectTypeEnum
{
	GENERAL,
	GENERIC,
	UTILITY,
	EBS,
	SAP,
	OSB,
	MFT,
	BOOMI,
	PEOPLESOFT,
	SALESFORCE,
	PARTIAL_FILE,
	PARTIAL_JDBC,
	ORACLE_DB,
	ORACLE_BI,
	ORACLE_BI_V2,
	ORACLE_TBI,
	ORACLE_APEX,
	ORACLE_CPQ,
	ORACLE_EPM,
	ORACLE_SAAS_FSM,
	ORACLE_API_GATEWAY,
	ORACLE_ANALYTICS_CLOUD,
	ORACLE_INTEGRATION_CLOUD,
	ORACLE_CX_COMMERCE_CLASSIC
}
