/*
 * Turns lists of hash inputs into checksum strings. Each method sorts its list in place with the
 * matching comparator and joins each entry's fields with #, ending every entry with a comma. It
 * then passes the text to FlexDeployCommonUtils.getMD5Checksum.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.Collections;
import java.util.List;

public class ReleaseHashUtil {

    private static final String CLZ_NAM =
        ReleaseHashUtil.class.getName();
    private static final FlexLogger LOG =
        FlexLogger.getLogger(CLZ_NAM);

    
    private ReleaseHashUtil() {
        super();
    }

    public static String calculateReleaseDefinitionHash(List<ReleaseDefinitionHashInput> pList) {
        final String methodName = "calculateReleaseDefinitionHash";
        // Sorting changes the caller's list in place. For example, inputs (5, null, null) and (3,
        // 7, "pkg") sort with project 3 first and build "3#7#pkg,5#0#,".
        Collections.sort(pList, new ReleaseDefinitionHashInputComparator());
        
        StringBuilder sb = new StringBuilder("");
                
        for(ReleaseDefinitionHashInput input: pList){
            sb.append(input.getProjectId());
            sb.append("#");
            sb.append(input.getStreamId());
            sb.append("#");
            sb.append(input.getPackageName());
            sb.append(",");
        }
        
        String str = sb.toString();
        LOG.logFinest(methodName, "Calculate hash for {0}", str);
        // The text is logged before and after hashing only at the finest level.
        String hash = FlexDeployCommonUtils.getMD5Checksum(str);
        LOG.logFinest(methodName, "Hash value {0}", hash);
        return hash;
    }
    
    public static String calculateReleaseSnapshotHash(List<ReleaseSnapshotHashInput> pList) {
        final String methodName = "calculateReleaseSnapshotHash";
        // Sorted with ReleaseSnapshotHashInputComparator. Once ordered as (2, 10) then (4, 11),
        // the text is "2#10,4#11,". These getters have no defaults, so StringBuilder appends a
        // null id as "null".
        Collections.sort(pList, new ReleaseSnapshotHashInputComparator());
        
        StringBuilder sb = new StringBuilder("");
                
        for(ReleaseSnapshotHashInput input: pList){
            sb.append(input.getProjectId());
            sb.append("#");
            sb.append(input.getVersionId());
            sb.append(",");
        }
        
        String str = sb.toString();
        LOG.logFinest(methodName, "Calculate hash for {0}", str);
        String hash = FlexDeployCommonUtils.getMD5Checksum(str);
        LOG.logFinest(methodName, "Hash value {0}", hash);
        return hash;
    }
    
}
