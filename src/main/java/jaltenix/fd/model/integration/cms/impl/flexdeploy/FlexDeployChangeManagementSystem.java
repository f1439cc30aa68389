/*
 * Stands in for a change management system that cannot create or look up records. The create and
 * find methods throw ApiException with a fixed message. Approval and rejection checks both report
 * false, polling is reported as on, and the connection check accepts without doing anything.
 */
package jaltenix.fd.model.integration.cms.impl.flexdeploy;

import jaltenix.fd.model.integration.cms.api.CMSObject;
import jaltenix.fd.model.integration.cms.api.ChangeManagementSystem;
import jaltenix.fd.model.integration.cms.impl.AbstractChangeManagementSystem;
import jaltenix.fd.model.integration.util.ApiException;

import java.io.Serializable;
import java.util.Map;

public class FlexDeployChangeManagementSystem extends AbstractChangeManagementSystem{
    @Override
    public CMSObject createTicket(Map<String, Serializable> ticketFields) throws ApiException {
        throw new ApiException("FlexDeployChangeManagementSystem is not an implementation class that you should call. ");
    }

    @Override
    public CMSObject createIncident(Map<String, Serializable> incidentData) throws ApiException {
        throw new ApiException("FlexDeployChangeManagementSystem is not an implementation class that you should call. ");
    }


    @Override
    public CMSObject findCMSObjectByType(String pTicketNumber, ChangeManagementSystem.CMSObjectType pType) throws ApiException{
        throw new ApiException("FlexDeployChangeManagementSystem is not an implementation class that you should call. ");
    }

    /**
     * This and isTicketRejected answer false for any ticket and environment, so a caller that
     * polls never sees an approval or a rejection from this class.
     */
    @Override
    public Boolean isTicketApproved(CMSObject ticket, String environmentCode) {
        return false;
    }

    @Override
    public Boolean isTicketRejected(CMSObject ticket, String environmentCode) {
        return false;
    }

    @Override
    public Boolean isDoPolling() {
        return true;
    }

    @Override
    public void checkConnection() throws ApiException {

    }
}
