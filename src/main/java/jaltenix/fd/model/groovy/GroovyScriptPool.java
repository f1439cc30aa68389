/*
 * Process-wide registry of script object pools keyed by a caller-chosen string. Callers borrow a
 * Script for a key, run it, and return it under the same key; invalidateScript discards the key's
 * pool so the next borrow builds a fresh one from the text it passes.
 */
package jaltenix.fd.model.groovy;

import jaltenix.fd.model.pool.GroovyScriptObjectPool;
import jaltenix.ff.common.core.logging.FlexLogger;

import groovy.lang.Script;

import java.util.concurrent.ConcurrentHashMap;

public class GroovyScriptPool {

  private static final String CLZ_NAM = 
    GroovyScriptPool.class.getName();

  private static final FlexLogger LOG = 
    FlexLogger.getLogger(CLZ_NAM);

  private ConcurrentHashMap<String, GroovyScriptObjectPool> mScriptCache;

  private static final GroovyScriptPool sSingleton = new GroovyScriptPool();

  private GroovyScriptPool() {
    mScriptCache = new ConcurrentHashMap<String, GroovyScriptObjectPool>();
  }

  public static GroovyScriptPool singleton() {
    return sSingleton;
  }

  /**
   * scriptText is used only when no pool exists yet for key; if the text behind a key changes,
   * invalidateScript must run first or scripts from the old text keep being served.
   */
  public Script borrowScript(final String key, final String scriptText) {
    final String methodName = "borrowScript";
    
    LOG.logFinestEntering(methodName, new Object[] {key});

    GroovyScriptObjectPool pool = mScriptCache.get(key);

    if (pool == null) {
      pool = new GroovyScriptObjectPool(scriptText);
      LOG.logFinest(methodName, "Creating pool for {0}", new Object[] {key});
      mScriptCache.put(key, pool);
    }

    Script borrowObject = pool.borrowObject();
    LOG.logFinestExiting(methodName, borrowObject);
    return borrowObject;
  }

  /**
   * A script returned after its key was invalidated finds no pool and is dropped with a warning
   * instead of joining a newer pool.
   */
  public void returnScript(final Script script, final String key) {
    final String methodName = "returnScript";

    LOG.logFinestEntering(methodName, new Object[] {key});
    
    GroovyScriptObjectPool pool = mScriptCache.get(key);

    if (pool != null) {
      pool.returnObject(script);
    } else {
      LOG.logWarning(methodName, "No pool found for key {0}.  Its possible it was invalidated", 
                     new Object[] {key});
    }
    
    LOG.logFinestExiting(methodName);
  }

  public void invalidateScript(final String key) {
    final String methodName = "invalidateScript";
    
    LOG.logFinestEntering(methodName, new Object[] {key});

    GroovyScriptObjectPool pool = mScriptCache.get(key);

    if (pool != null) {
      // Clears the pooled scripts, then removes the entry so a later borrow creates a pool from
      // whatever text it supplies.
      pool.clear();
      mScriptCache.remove(key);
      LOG.logFinest(methodName, "Invalidating pool for key {0}", new Object[] {key});
    }
    
    LOG.logFinestExiting(methodName, key);
  }
}
