/*
 * Maps release project rows to and from data objects. On create it takes the id from
 * ARA_CONFIGURATION_SEQ and forces the request-all-files column to N. It also makes the public
 * setter for that column a no-op, so the value comes only from the superclass setter called in
 * _initializeCalledFromCreate.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.generated.entities.RelProjectGenDBRow;
import jaltenix.fd.model2.pojo.RelProjectDataObject;

import java.sql.SQLException;

public class RelProjectDBRow extends RelProjectGenDBRow {

	private static final long serialVersionUID = -3464376548055747024L;

    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn)
    throws SQLException {
        super._initializeCalledFromCreate(pTxn);

        // The id comes from ARA_CONFIGURATION_SEQ, a different sequence from the one used for
        // build-monitor rows.
        setRelProjectId(_nextSequenceNumber("ARA_CONFIGURATION_SEQ"));
        
        // New rel projects should not have the request field as Y
        super.setRequestAllFiles("N");
    }    
    
    /**
     * Callers, including copy code, cannot change request-all-files through this method.
     */
    @Override
    public void setRequestAllFiles(String pRequestAllFiles) {
    	// This is not a value set by the user, so make sure that this can't be set externally
    	}    
    
    
    @Override
    public RelProjectDataObject toDataObject() {
        RelProjectDataObject dobj = new RelProjectDataObject();
        // The id, release definition id and audit fields go out to the data object but are not
        // read back in fromDataObject.
        dobj.setRelProjectId(getRelProjectId());
        dobj.setBuildEnvironmentId(getBuildEnvironmentId());
        dobj.setDeployPriority(getDeployPriority());
        dobj.setGroupName(getGroupName());
        dobj.setPackageName(getPackageName());
        dobj.setProjectId(getProjectId());
        dobj.setProjectStreamId(getProjectStreamId());
        dobj.setRelDefinitionId(getRelDefinitionId());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());
        return dobj;
    }

    @Override
    public void fromDataObject(RelProjectDataObject dobj) {
        // The release project id and release definition id are left untouched, so a project cannot
        // be reassigned to another release this way.
        setBuildEnvironmentId(dobj.getBuildEnvironmentId());
        setDeployPriority(dobj.getDeployPriority());
        setGroupName(dobj.getGroupName());
        setPackageName(dobj.getPackageName());
        setProjectId(dobj.getProjectId());
        setProjectStreamId(dobj.getProjectStreamId());
        // A null version number keeps the row's current version.
        if (dobj.getVersionNumber() != null) setVersionNumber(dobj.getVersionNumber());
    }

}
