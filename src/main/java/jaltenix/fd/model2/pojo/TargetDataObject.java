/*
 * Presents an environment instance as a target. The copy constructor builds one from an
 * EnvironmentInstanceDataObject by calling setters for the eleven listed properties.
 */
package jaltenix.fd.model2.pojo;

/**
 * Target view of an environment instance.
 */
public class TargetDataObject extends EnvironmentInstanceDataObject
{

    private static final long serialVersionUID = 1L;

    /**
     * Empty Constructor.
     */
    public TargetDataObject()
    {
        super();
    }

    /**
     * Copy constructor
     * @param pDobj
     */
    public TargetDataObject(EnvironmentInstanceDataObject pDobj)
    {
        // Only these eleven properties are carried over from pDobj; any other state it holds keeps
        // its default here.
        this.setEnvironmentId(pDobj.getEnvironmentId());
        this.setCreatedBy(pDobj.getCreatedBy());
        this.setCreatedOn(pDobj.getCreatedOn());
        this.setEnvInstEndpoints(pDobj.getEnvInstEndpoints());
        this.setIsActive(pDobj.getIsActive());
        this.setNotConfiguredPropertyCount(pDobj.getNotConfiguredPropertyCount());
        this.setTargetGroupId(pDobj.getTargetGroupId());
        this.setTargetId(pDobj.getTargetId());
        this.setUpdatedBy(pDobj.getUpdatedBy());
        this.setUpdatedOn(pDobj.getUpdatedOn());
        this.setVersionNumber(pDobj.getVersionNumber());

    }

}
