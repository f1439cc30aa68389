package jaltenix.fd.model.pojos.project.objects;

/**
 * interface to identify the object type and object path.
 * This interface doesn't require a reference for the ADF objects
 * associated with the object path.
 */
public interface BasicProjectObjectPath
{    
    /**
     * returns the object path.
     * @return String
     */
    public String getObjectPath();
    
    /**
     * returns the object type code
     * @return String
     */
    public String getObjectTypeCode();
   
}
