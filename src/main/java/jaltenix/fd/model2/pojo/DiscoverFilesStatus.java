/*
 * Reports whether file discovery is running, together with an identifier.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class DiscoverFilesStatus extends BasePOJO {

    private static final long serialVersionUID = 3122652996744611030L;

    /**
     * Primitive, so it reads false until set to true.
     */
    private boolean mDiscovering;
    /**
     * Boxed, so it may be null when no id has been set.
     */
    private Long mId;

    public void setDiscovering(boolean pDiscovering) {
        mDiscovering = pDiscovering;
    }

    public boolean isDiscovering() {
        return mDiscovering;
    }

    public void setId(Long pId) {
        mId = pId;
    }

    public Long getId() {
        return mId;
    }
}
