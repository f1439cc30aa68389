/*
 * Runs real commands through ExternalProcess and checks what comes back: standard output lines,
 * standard error, the return code, an injected environment variable, and the exception raised on a
 * nonzero exit when failures should throw. Both tests rely on /bin/sh.
 */
package jaltenix.ff.common.core.externalprocess;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jaltenix.ff.common.core.exceptions.FlexExternalProcessFailedException;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * ExternalProcess runs real commands through /bin/sh.
 */
class ExternalProcessTest {

	@Test
	void capturesOutputEnvironmentAndReturnCode() {
		ExternalProcess p = new ExternalProcess();
		// pwd and echo give two output lines. The message sent with >&2 goes to the error stream,
		// so the output list has exactly two entries.
		p.setCommands(Arrays.asList("/bin/sh", "-c", "pwd; echo \"$GREETING\"; echo oops >&2; exit 3"));
		// The value contains a space. Quoting "$GREETING" in the script keeps it as one line,
		// hello world.
		p.setEnvironment(Collections.singletonList(new EnvironmentKeyValue("GREETING", "hello world", true)));
		p.setCaptureLogs(true);
		p.setWaitForProcess(true);
		// With throwing off, exit code 3 is only reported through getReturnCode.
		p.setThrowExceptionOnProcessFailure(false);
		p.execute();
		List<String> out = p.getProcessOutput();
		assertEquals(2, out.size(), out.toString());
		assertEquals("hello world", out.get(1));
		assertEquals("oops", p.getProcessError());
		assertEquals(3, p.getReturnCode());
	}

	@Test
	void failureRaisesWithReturnCodeAndErrors(@TempDir Path pDir) throws Exception {
		Path script = pDir.resolve("fail.sh");
		Files.writeString(script, "#!/bin/sh\npwd\necho \"fatal: couldn't find remote ref x\" >&2\nexit 2\n");
		// The script is run directly by its path, not through /bin/sh, so it must be executable.
		script.toFile().setExecutable(true);

		// The first argument is the working directory, which the script's pwd prints.
		ExternalProcess p = new ExternalProcess(pDir.toFile(), script.toString());
		p.setCaptureLogs(true);
		p.setThrowExceptionOnProcessFailure(true);
		FlexExternalProcessFailedException e = assertThrows(FlexExternalProcessFailedException.class, p::execute);
		assertEquals(2, e.getReturnCode());
		assertEquals("fatal: couldn't find remote ref x", e.getErrors());
		assertTrue(e.getMessage().contains("couldn't find remote ref"));
		// Output is still captured although execute threw. toRealPath resolves symbolic links in
		// the temporary path, because pwd may print the resolved form.
		assertEquals(pDir.toRealPath().toString(), p.getProcessOutput().get(0));
	}
}
