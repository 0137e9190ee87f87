// Stand-in for Scalala 1.0.0.RC2, which is not served for Scala 2.12: column vectors and
// matrices, with the element-wise and matrix-vector arithmetic that this project calls.
package scalala.tensor

import scalala.scalar.Promote
import scalala.tensor.dense.DenseVectorCol

trait Vector[A] {
  def size: Int
  def apply(i: Int): A
}

trait VectorCol[A] extends Vector[A] {
  def +[B, C](that: Vector[B])(implicit p: Promote[A, B, C]): VectorCol[C] =
    DenseVectorCol.tabulate(size)(i => p(apply(i), that(i))(_ + _))(p.result)
  def *[B, C](s: B)(implicit p: Promote[A, B, C]): VectorCol[C] =
    DenseVectorCol.tabulate(size)(i => p(apply(i), s)(_ * _))(p.result)
  def /[B, C](s: B)(implicit p: Promote[A, B, C]): VectorCol[C] =
    DenseVectorCol.tabulate(size)(i => p(apply(i), s)(_ / _))(p.result)
}

trait Matrix[A] {
  def *[B, C](v: Vector[B])(implicit p: Promote[A, B, C]): VectorCol[C]
}
