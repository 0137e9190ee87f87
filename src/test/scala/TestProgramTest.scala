/*
 * Runs Test.main with standard output captured in a buffer and checks the trimmed printed line.
 */
import java.io.{ByteArrayOutputStream, PrintStream}

import org.junit.Assert.assertEquals

class TestProgramTest {

  @org.junit.Test def printsCode(): Unit = {
    val out = new ByteArrayOutputStream
    val stdout = System.out
    System.setOut(new PrintStream(out, true))
    // The finally restores the real System.out even when main throws, so later tests print
    // normally.
    try Test.main(Array()) finally System.setOut(stdout)
    assertEquals("code 3000:123:1", out.toString.trim)
  }
}
