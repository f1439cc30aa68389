package jaltenix.fd.services.server;

/**
 * Marker of a server that runs the execution services: agent status checks only test that this
 * class can be created here.
 */
public class HeartbeatCache
{
  public HeartbeatCache()
  {
  }
}
