/*
 * Configures partial deployment for JDBC projects: objects may move between types but cannot be
 * created, and ordering is handed to a JdbcObjectSorter built from the project properties and
 * sequence file. Only the DB_OBJECT type may be resorted, and inactivating missing files on a
 * backend refresh is switched off.
 */
package jaltenix.fd.model.integration.partial.jdbc;

import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.model.integration.partial.DefaultPartialDeployIntegration;
import jaltenix.fd.model.integration.partial.ProjectObjectSorter;

import java.io.File;
import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PartialJDBCIntegration extends DefaultPartialDeployIntegration 
{
	
	@Override
	public boolean isObjectTypeMoveSupported()
	{
		return true;
	}
	
	/* (non-Javadoc)
	 * @see jaltenix.fd.model.integration.partial.PartialDeployIntegration#getProjectObjectSorter(java.util.Map, java.io.File)
	 */
	@Override
	public ProjectObjectSorter getProjectObjectSorter(Map<String, Serializable> pProperties, File pSequenceFile)
	{
		// Each call builds a new sorter, which reads FDJDBC_SQL_EXTENSIONS from these properties
		// to order DB_OBJECT files by extension.
		return new JdbcObjectSorter(pProperties, pSequenceFile);
	}
	
	
	/**
	 * @return False, inactivating missing files on refresh from the backend is not supported
	 */
	@Override
	public boolean isRefreshFromBackendInactivateMissingFilesSupported()
	{
		return false;
	}
	
	/* (non-Javadoc)
	 * @see jaltenix.fd.model.integration.partial.DefaultPartialDeployIntegration#isProjectObjectsResortSupportedForType(java.lang.String)
	 */
	@Override
	public boolean isProjectObjectsResortSupportedForType(String pObjectTypeCode)
	{
		// Exact, case-sensitive match, so "db_object" or null gives false, unlike the sorter,
		// which compares type codes ignoring case.
		if("DB_OBJECT".equals(pObjectTypeCode)) return true;
		return false;
	}
	
	/* (non-Javadoc)
	 * @see jaltenix.fd.model.integration.partial.DefaultPartialDeployIntegration#isProjectObjectCreateSupportedForType(java.lang.String)
	 */
	@Override
	public boolean isProjectObjectCreateSupportedForType(String pObjectTypeCode)
	{
		return false;
	}
	
	/* (non-Javadoc)
	 * @see jaltenix.fd.model.integration.partial.DefaultPartialDeployIntegration#getProjectObjectTypesCreateSupported()
	 */
	@Override
	public List<String> getProjectObjectTypesCreateSupported()
	{		
		// Empty, in line with isProjectObjectCreateSupportedForType returning false for every
		// type.
		return Collections.emptyList();
	}
	
	
	@Override public ProjectTypeEnum getIntegrationProjectType()
	{
		return ProjectTypeEnum.PARTIAL_JDBC;
	}

	
}
