/*
 * Chooses the SSH client for an endpoint from its operating system and connection type. UNIX
 * endpoints and Windows endpoints reached over Cygwin SSH get the shell-based Unix client. Windows
 * endpoints over plain SSH get the cmd-based client. Any other combination throws a checked
 * exception, so callers never receive null.
 */
package jaltenix.fd.model.endpoint.ssh;

import jaltenix.fd.core.endpoint.ConnectionType;
import jaltenix.fd.core.endpoint.OperatingSystemType;
import jaltenix.fd.model.endpoint.pojos.EndPoint;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;

import java.io.IOException;

public class SSHClientFactory {
	
    private SSHClientFactory() {
    }
    
	public static FlexSSHClient createSSHClient(final EndPoint pEndpoint) throws IOException, FlexCheckedException {
		FlexSSHClient client = null;
		if (pEndpoint.getOperatingSystemType().equals( OperatingSystemType.UNIX)) {
			client = new UnixSSHClient(pEndpoint);
		} else if (pEndpoint.getOperatingSystemType().equals( OperatingSystemType.WINDOWS)) {
			// Cygwin provides a POSIX shell on Windows, so the Unix commands apply.
			if (pEndpoint.getConnectionType().equals( ConnectionType.SSH_CYGWIN)) {
				client = new UnixSSHClient(pEndpoint);
			} else if(pEndpoint.getConnectionType().equals( ConnectionType.SSH)){
				client = new WindowsSSHClient(pEndpoint);
			}
		}
		if (client == null) {
			throw new FlexCheckedException("SSH not support for os type "+ pEndpoint.getOperatingSystemType()+ " and Connection Type "+ pEndpoint.getConnectionType());
		}
		return client;
	}
	
}
