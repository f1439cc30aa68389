package jaltenix.fd.model2.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.ArrayList;
import java.util.List;

/**
 * Simple class that allows for a POJO to store its own links. This consists of an API and UI link.
 *
 *
 */
public class LinkablePojo extends BasePOJO
{
    public LinkablePojo()
    {
        mLinks = new ArrayList<>();
    }

    public void setLinks(List<Link> pLinks)
    {
        mLinks = pLinks;
    }

    public List<Link> getLinks()
    {
        return mLinks;
    }

    public void addUILink(String pUri)
    {
        mLinks.add(new Link("UI", pUri));
    }

    public void addAPILink(String pUri)
    {
        mLinks.add(new Link("API", pUri));
    }

    //autogen
    private static final long serialVersionUID = 6103667563899730473L;
    //ivars
    private List<Link> mLinks;
}
