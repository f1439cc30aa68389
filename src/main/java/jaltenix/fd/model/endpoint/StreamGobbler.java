package jaltenix.fd.model.endpoint;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * This class is useful for capturing stderr and stdout for exec ssh API calls.
 * It reads the given stream on its own thread and echoes each line to
 * the matching standard stream.
 */
public class StreamGobbler extends Thread {
	
	/**
	 * Chooses which console stream each line is echoed to.
	 */
	public enum StreamType {OUT, ERROR}; 

    private InputStream mInputStream;
    private StreamType mStreamType;
    
    public StreamGobbler(InputStream pInputStream, StreamType pStreamType) {
    	super("StreamGobbler");
        this.mInputStream = pInputStream;
        this.mStreamType = pStreamType;
        
        // The thread starts inside the constructor, so the stream is read as soon as the object
        // exists; callers must not call start again or it throws IllegalThreadStateException.
        this.start();
    }
    
    public void run() {
        try {
            // Decodes as UTF-8 whatever the platform default is.
            InputStreamReader isr = new InputStreamReader(mInputStream, StandardCharsets.UTF_8);
            BufferedReader br = new BufferedReader(isr);
            
            String line = br.readLine();
            
        	// Reads until end of stream; draining the output keeps the producing process from
        	// blocking on a full pipe.
        	while (line != null ){
	        	if (mStreamType.equals(StreamType.OUT)) {
					System.out.println(line);
				} else if (mStreamType.equals(StreamType.ERROR)) {
					System.err.println(line);
				}
	        	line = br.readLine();
        	}
       } catch (IOException ioe) {           	
    	   // Read errors end the thread after printing the trace; the stream is not closed here.
    	   ioe.printStackTrace();  
       }
    }
}
