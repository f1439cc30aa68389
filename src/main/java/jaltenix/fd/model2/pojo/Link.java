package jaltenix.fd.model2.pojo;

import jaltenix.fd.model.settings.FlexDeploySettings;
import jaltenix.ff.common.core.pojos.BasePOJO;

/**
 * A simple link object.
 *
 *
 */
public class Link extends BasePOJO
{
    public Link(String pType, String pUri)
    {
        setLink(pUri);
        setType(pType);
    }

    public void setType(String pType)
    {
        mType = pType;
    }

    public String getType()
    {
        return mType;
    }

    /**
     * If pLink start with 'http' then the value is set to the link. Otherwise, the server base url from
     * {@link FlexDeploySettings} is concatenated with the link value.
     * @param pLink to set
     */
    public void setLink(String pLink)
    {
        if ( pLink.startsWith("http") ) {
            mLink = pLink;
        }
        else {
            mLink = FlexDeploySettings.singleton().getServerBaseURL() + pLink;
        }
    }

    public String getLink()
    {
        return mLink;
    }
    //autogen
    private static final long serialVersionUID = -2313971190816909822L;
    //ivars
    private String mType;
    private String mLink;
}
