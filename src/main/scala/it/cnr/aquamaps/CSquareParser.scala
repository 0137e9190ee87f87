/*
 * Parses colon-separated c-square codes. Each component becomes an offset scaled by its depth, and
 * the offsets are summed into a displacement. The last component sets the square's size.
 */
package it.cnr.aquamaps

import scalala.tensor.VectorCol
import scalala.tensor.dense.{DenseVector, DenseVectorCol}

/**
 * CSquare parser class.
 */
class CSquareParser extends CSquareHelpers {

  case class SubSquare(size: Int, coords:VectorCol[Int])

  val Quad = """\d(\d)(\d\d)""".r
  val Sing = """(\d)""".r
  val Trip = """\d(\d)(\d)""".r
  def parseComponent(s:String):SubSquare = s match {
    // Coordinates are ordered x then y, meaning longitude digits first and the latitude digit
    // second, so "1307" gives (7,3).
    case Quad(a,b) => SubSquare(1, (b,a):DenseVectorCol[Int])
    case Trip(a,b) => SubSquare(1, (b,a):DenseVectorCol[Int])
    case Sing(q) => SubSquare(5, subQuadrant(q))
    case _ => throw new IllegalArgumentException("illegal format '%s'" format s)
  }

  def fromCenter(lat: Double, long: Double, size: Double) =
    new CSquare(
      displacement = DenseVector(math.abs(long), math.abs(lat)),
      quadrant = diagonal((math.signum(long).toInt, math.signum(lat).toInt):DenseVectorCol[Int]),
      size = size
    )

  def parse(str: String): CSquare = {
    val components = str split ":"
    val globalQuadrant = topQuadrant(str(0))
    val parsed = components map parseComponent
    // Component n is scaled by 10^(1-n), so "1307:364" sums (70,30) and (4,6) to get (74,36).
    val deltas = parsed.zipWithIndex filter (_._1 != null) map
        (t => (t._1.coords * t._1.size)/(math.pow(10,t._2 - 1)))
    val displacement = deltas reduceLeft {_ + _}
    // A trailing single-digit component has size 5, which halves the decade, so "1307:3" gives
    // scale 5.
    val scale = (parsed.last.size)/(math.pow(10, components.size - 2))
    new CSquare(displacement, globalQuadrant,scale)
  }

}
