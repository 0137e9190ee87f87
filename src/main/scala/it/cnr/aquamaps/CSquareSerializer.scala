/*
 * Builds a c-square code from a square's displacement and size. The tens part becomes a four-digit
 * top component, and each further decimal digit pair becomes a component tagged with its quadrant.
 * A size of the 0.5 kind ends with a single quadrant digit. Components are written latitude first
 * and joined with colons.
 */
package it.cnr.aquamaps

import scalala.tensor.dense.DenseVector

/**
 * csquare serializer class.
 */
class CSquareSerializer extends CSquareHelpers {

  case class RelativePoint(x:Int, y:Int)

  implicit def tuple2relpoint(t:Tuple2[Int, Int]):RelativePoint = RelativePoint(t._1, t._2)

  sealed trait Component
  case class CoarseComponent(q:Int) extends Component
  case class FineComponent(q:Int, x:Int, y:Int) extends Component
  case class TopComponent(q:Int, x:Int, y:Int) extends Component

  def serialize(square:CSquare):String = {
    val size = square.size
    val disp = square.displacement

    // Rounds to five decimals to drop floating-point noise before the digits are read.
    def clean(x:Double) = (math.round(x * 100000)) / 100000.0

    // This is the size's leading digit divided by its rounded decade: 5 and 0.5 give 0.5, while 1
    // and 0.1 give 1.0.
    val lastGranularity =
      (math.round(10 * size / (math.pow(10, math.round(math.log(size)/math.log(10))))))/10.0

    // for a 0.5 granularity a smaller size is used, so that one more digit gets serialized
    val normalizedSize =
      if (lastGranularity == 0.5)
        size / 5.0
      else
        size

    // There is one entry per code component: size 1 gives (10,1), and size 5, normalized to 1,
    // also gives two entries.
    val sizes = Stream.from(-1) map { n =>
      math.pow(10, -n)
    } takeWhile {_ >= normalizedSize}

    // decimal digits of x, padded with zeros to one digit per size
    def digits(x:Double) =
      (BigDecimal(clean(x)).bigDecimal.toPlainString.slice(2,1+sizes.size) map {_.toString.toInt}) padTo (sizes.size - 1,0)

    val x = disp(0)/10
    val y = disp(1)/10

    val decX = x - x.floor
    val decY = y - y.floor

    def topQuadrantOf(square:CSquare) = {
      val v = square.quadrant * DenseVector(1,1)
      (v(0), v(1)) match {
        case (x,y) if x > 0 && y > 0 => 1
        case (x,y) if x > 0 && y < 0 => 3
        case (x,y) if x < 0 && y < 0 => 5
        case (x,y) if x < 0 && y > 0 => 7
      }
    }

    val topComponent = TopComponent(topQuadrantOf(square),math.floor(x).toInt,math.floor(y).toInt)

    def quadrant(a:RelativePoint) = a match {
      case RelativePoint(x,y)  if x < 5  && y < 5 => FineComponent(1,x,y)
      case RelativePoint(x,y)  if x >= 5 && y < 5 => FineComponent(2,x,y)
      case RelativePoint(x,y)  if x < 5  && y >= 5 => FineComponent(3,x,y)
      case RelativePoint(x,y)  if x >= 5 && y >=5 => FineComponent(4,x,y)
    }

    def smartQuadrant(relPoint:RelativePoint,n:Int,d:Double) : Component = {
      val q = quadrant(relPoint)
      // Only the last component of a 0.5-granularity code collapses to its quadrant digit, giving
      // "1307:3" rather than "1307:364".
      if (d == 0.5 && n == sizes.size - 2)
        CoarseComponent(q.q)
      else
        q
    }

    def formatComponent(component:Component):String = component match {
      case CoarseComponent(q) => "%s" format (q)
      case FineComponent(q,x,y) => "%s%s%s" format (q, y, x)
      case TopComponent(q,x,y) => "%s%d%02d" format (q, y, x)
    }

    // For displacement (74.5,36.5) with size 1, x is 7.45 and y is 3.65. These give top component
    // "1307" and digit pair (4,6), which falls in quadrant 3 and is written "364".
    val rest =
      ((digits(decX) zip digits(decY)).zipWithIndex map {case (p,n) => smartQuadrant(p,n,lastGranularity)}).toList

    (topComponent :: rest).
      map(formatComponent).
        mkString(":")

  }
}
