/*
 * Converts project object dependency rows to and from data objects, and numbers new rows from
 * PROJECT_CONFIGURATION_SEQ, the same sequence used for project objects and their attributes.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectObjectDependenciesGenDBRow;
import jaltenix.fd.model2.pojo.ProjectObjectDependenciesDataObject;

import java.sql.SQLException;

public class ProjectObjectDependenciesDBRow extends ProjectObjectDependenciesGenDBRow {

	private static final long serialVersionUID = 6322238276326718461L;
	
	// CUSTOM CODE SAFE AREA STARTS
	@Override
	public ProjectObjectDependenciesDataObject toDataObject(){
		ProjectObjectDependenciesDataObject dobj = new ProjectObjectDependenciesDataObject();
		dobj.setProjectObjectDependencyId(getProjectObjectDependencyId());
		dobj.setDependentObjectPath(getDependentObjectPath());
		dobj.setDependentObjectTypeId(getDependentObjectTypeId());
		dobj.setDependentProjectObjectId(getDependentProjectObjectId());
		dobj.setProjectObjectId(getProjectObjectId());
		//audit
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		return dobj; 
	}

	@Override
	public void fromDataObject(ProjectObjectDependenciesDataObject dobj){
		// Unlike the other project object rows, every field, including the owning project object
		// id, is copied even on an existing row. The version is copied only when one is supplied.
		setDependentObjectPath(dobj.getDependentObjectPath());
		setDependentObjectTypeId(dobj.getDependentObjectTypeId());
		setDependentProjectObjectId(dobj.getDependentProjectObjectId());
		setProjectObjectId(dobj.getProjectObjectId());
		if (dobj.getVersionNumber() != null){
			setVersionNumber(dobj.getVersionNumber());
		}
	}
	
	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException{
		super._initializeCalledFromCreate(pTxn);
		//Shares its sequence with ProjectObject
		setProjectObjectDependencyId(_nextSequenceNumber("PROJECT_CONFIGURATION_SEQ"));
	}

	// CUSTOM CODE SAFE AREA ENDS
	
}
