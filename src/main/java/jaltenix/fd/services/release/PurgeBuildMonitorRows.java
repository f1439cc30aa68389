/*
 * Runnable that purges completed release build monitor rows on every call, with no trigger or
 * counter check, under the user name PurgeBuildMonitor. An exception from the purge leaves run
 * only after finally clears both contexts.
 */
package jaltenix.fd.services.release;

import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.model2.api.ReleaseSnapshotAPI;
import jaltenix.ff.common.core.context.FlexContext;

public class PurgeBuildMonitorRows implements Runnable {

    public void run() {
        FlexContext.singleton().getUserProfile().setUserName("PurgeBuildMonitor");
        try {
            FlexDeployContext.singleton().initiateInternalExecution();
            new ReleaseSnapshotAPI().purgeCompletedReleaseBuildMonitorRows();
        } finally {
            FlexDeployContext.singleton().endInternalExecution();
            FlexContext.singleton().removeRootContext();
        }
    }
}
