/*
 * Hands out increasing Long values from one in-memory counter shared by the whole process,
 * restarting at zero with each run.
 */
package jaltenix.fd.model.utils;

public class InMemorySequence
{
  private static InMemorySequence sSingleton = new InMemorySequence();
  private Long                    mSequence = 0L;
  
  private InMemorySequence()
  {
    // SINGLETON
  }
  
  public static InMemorySequence singleton() 
  {
    return sSingleton;
  }
  
  /**
   * Synchronized, so concurrent callers never get the same value.
   */
  public synchronized Long nextSequence()
  {
    Long mSequence = this.mSequence;
    
         this.mSequence++;
         
     // Returns the incremented value, so the first call gives 1, then 2, 3 and so on.
     return this.mSequence;
  }

}
