/*
 * Indexes blackout windows by environment id and then by target group id, where a null target
 * group key stands for a blackout of the whole environment. add fills the index; getTargetBlackout
 * and getEnvironmentBlackout only read it.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.HashMap;
import java.util.Map;

public class CurrentBlackouts
    extends BasePOJO
{
    private static final long serialVersionUID = 2180648517514229929L;

    /*
     * ENV_KEY
     *    TARGET_KEY
     */
    private Map<Long, Map<Long,BlackoutWindowDataObject>> mCurrentBlackouts;
    
    public CurrentBlackouts()
    {
        mCurrentBlackouts = new HashMap<>();
    }
 
    /**
     * The inner map is created the first time an environment is seen; a second window with the
     * same environment and target group replaces the first.
     */
    public void add(BlackoutWindowDataObject bo)
    {
        Map<Long,BlackoutWindowDataObject> byEnv = mCurrentBlackouts.get(bo.getEnvironmentId());
        if(byEnv == null)
        {
            byEnv = new HashMap<>();
            mCurrentBlackouts.put(bo.getEnvironmentId(), byEnv);
        }
        
        byEnv.put(bo.getTargetGroupId(), bo);
    }
    
    /**
     * Example: environment 5 holds windows under keys null and 7; target 7 returns its own window,
     * target 9 falls back to the null-key window, and environment 6 returns null.
     */
    public BlackoutWindowDataObject getTargetBlackout(Long pEnvironmentId, Long pTargetGroupId)
    {
        BlackoutWindowDataObject bo = null;
        
        Map<Long,BlackoutWindowDataObject> byEnv = mCurrentBlackouts.get(pEnvironmentId);
        if(byEnv != null)
        {
            // look for a specific target blackout first
            bo = byEnv.get(pTargetGroupId);
            
            // If not, then find if there is a entire environment blackout
            if(bo == null)
            {
                
                bo = byEnv.get(null);
            }
        }
        
        return(bo);
    }

    public BlackoutWindowDataObject getEnvironmentBlackout(Long pEnvironmentId)
    {
        Map<Long,BlackoutWindowDataObject> byEnv = mCurrentBlackouts.get(pEnvironmentId);
        if(byEnv != null)
        {
            return(byEnv.get(null));
        }
        else
        {
            return(null);
        }
    }
}
