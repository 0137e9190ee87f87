// Stand-in for Scalala 1.0.0.RC2, which is not served for Scala 2.12: the Int and Double
// scalars that vectors and matrices hold, and the element type that an operation on two gives.
package scalala.scalar

import scala.reflect.ClassTag

abstract class Scalar[A](implicit val manifest: ClassTag[A]) {
  def toDouble(a: A): Double
  def fromDouble(d: Double): A
}

object Scalar {
  implicit object ScalarI extends Scalar[Int] {
    def toDouble(a: Int) = a
    def fromDouble(d: Double) = d.toInt
  }
  implicit object ScalarD extends Scalar[Double] {
    def toDouble(a: Double) = a
    def fromDouble(d: Double) = d
  }
}

/** An A with a B gives a C: an Int with a Double gives a Double. */
class Promote[A, B, C](implicit val left: Scalar[A], val right: Scalar[B], val result: Scalar[C]) {
  def apply(a: A, b: B)(f: (Double, Double) => Double): C = result.fromDouble(f(left.toDouble(a), right.toDouble(b)))
}

object Promote {
  implicit def same[A: Scalar]: Promote[A, A, A] = new Promote[A, A, A]
  implicit val intDouble: Promote[Int, Double, Double] = new Promote[Int, Double, Double]
  implicit val doubleInt: Promote[Double, Int, Double] = new Promote[Double, Int, Double]
}
