/*
 * Keeps one shared flag telling whether registration has finished, logging each change at info
 * level; until setRegistrationDone is first called the flag is null.
 */
package jaltenix.fd.model2.cache;

import jaltenix.ff.common.core.logging.FlexLogger;

public class RegistrationStatus
{
    private static final String CLZ_NAM = RegistrationStatus.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private static RegistrationStatus sSingleton = new RegistrationStatus();

    private Boolean mRegistrationDone = null;

    private RegistrationStatus() {}

    public static RegistrationStatus singleton() { return sSingleton; }

    public void setRegistrationDone(boolean isDone)
    {
        String methodName = "setRegistrationDone";

        LOG.logInfo(methodName, "Registration Status {0}", isDone);
        mRegistrationDone = isDone;
    }

    public boolean isRegistrationDone()
    {
        // An unset flag reads as false, so a caller can't tell "not set yet" from "set to false".
        if(mRegistrationDone == null) return false;

        return mRegistrationDone;
    }
}
