/*
 * Maps a list of PipelineRoleId long values to and from XML, one element per value. Callers read
 * and change the values through the list that the getter returns.
 */
package jaltenix.fd.model.jaxb.releaseautomation.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PipelineRoleIdListType", propOrder = {
    "pipelineRoleId"
})
public class PipelineRoleIdListType implements Serializable {

    @XmlElement(name = "PipelineRoleId", type = Long.class)
    protected List<Long> pipelineRoleId;

    // Creates the list on first use, because JAXB leaves the field null when no PipelineRoleId
    // element is present. There is no setter, so values are added to the returned list itself.
    public List<Long> getPipelineRoleId() {
        if (pipelineRoleId == null) {
            pipelineRoleId = new ArrayList<Long>();
        }
        return this.pipelineRoleId;
    }

}
