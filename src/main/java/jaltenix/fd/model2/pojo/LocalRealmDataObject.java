package jaltenix.fd.model2.pojo;

/**
 * This the class that allows local realm authentication.
 *
 *
 */
public class LocalRealmDataObject extends FdRealmDataObject
{
    //autogen
    private static final long serialVersionUID = -628808895111657662L;

}
