/*
 * Orders definition hash inputs by project id, then stream id, then package name, giving
 * ReleaseHashUtil a fixed order before it builds the hash text. Ties on stream and package use the
 * getters' defaults of 0 and an empty string.
 */
package jaltenix.fd.model2.jdbc.entities;

import java.util.Comparator;

public class ReleaseDefinitionHashInputComparator implements Comparator<ReleaseDefinitionHashInput> {

    public ReleaseDefinitionHashInputComparator() {
        super();
    }

    @Override
    public int compare(ReleaseDefinitionHashInput pO1,
                       ReleaseDefinitionHashInput pO2) {

        int i = pO1.getProjectId().compareTo(pO2.getProjectId());
        if (i == 0) {
            i = pO1.getStreamId().compareTo(pO2.getStreamId());
        }
        if (i == 0) {
            i = pO1.getPackageName().compareTo(pO2.getPackageName());
        }
        return i;
    }
}
