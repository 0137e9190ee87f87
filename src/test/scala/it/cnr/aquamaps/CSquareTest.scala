/*
 * Tests CSquare: turning a centroid and cell size into a code string, parsing a code back to its
 * size and displacement, the parsed cell's center, and the exception each kind of bad input
 * raises.
 */
package it.cnr.aquamaps

import org.junit.Assert._
import org.junit.Test

class CSquareTest {

  /**
   * The argument is by name, so it is evaluated inside the try; the result is null when nothing is
   * thrown.
   */
  def thrown(code: => Any): Throwable = try { code; null } catch { case t: Throwable => t }

  @Test def encode(): Unit = assertEquals("3312:247:2", CSquare.centroidToCode(-34.25, 127.75, 0.5))

  /**
   * The leading digit follows the quadrant: 1 for (10.5, 20.5), 3 for (-34.25, 127.75), 5 for
   * (-12.5, -7.5), 7 for (43.75, -12.25). Sizes 10 down to 0.01 give from one to four ":" groups.
   */
  @Test def encodeQuadrantsAndResolutions(): Unit = {
    assertEquals("7401:132:3", CSquare.centroidToCode(43.75, -12.25, 0.5))
    assertEquals("1102:100", CSquare.centroidToCode(10.5, 20.5, 1))
    assertEquals("1102", CSquare.centroidToCode(15, 25, 10))
    assertEquals("3000:123:123", CSquare.centroidToCode(-2.25, 3.35, 0.1))
    assertEquals("5100:2", CSquare.centroidToCode(-12.5, -7.5, 5))
    assertEquals("1102:100:100:100", CSquare.centroidToCode(10.005, 20.005, 0.01))
  }

  @Test def parse(): Unit = {
    val square = CSquare("7307:487:3")
    assertEquals(0.5, square.size, 0)
    assertEquals((77.0, 38.5), (square.displacement(0), square.displacement(1)))
    assertEquals("7307:487:3", CSquare.serializer.serialize(square))
  }

  @Test def center(): Unit = {
    val center = CSquare("7307:487:3").center
    // The center is each displacement plus half the 0.5 size (77.25, 38.75), and the longitude
    // comes out negative under leading digit 7.
    assertEquals((-77.25, 38.75), (center(0), center(1)))
  }

  @Test def errors(): Unit = {
    assertEquals("illegal format '12'", thrown(CSquare("3000:12")).getMessage)
    assertEquals("unknown sub quadrant 5", thrown(CSquare("3000:5")).getMessage)
    assertTrue(thrown(CSquare("x000")).isInstanceOf[NumberFormatException])
    assertTrue(thrown(CSquare("9000")).isInstanceOf[MatchError])
    assertTrue(thrown(CSquare.centroidToCode(0, 3, 0.5)).isInstanceOf[MatchError])
  }
}
