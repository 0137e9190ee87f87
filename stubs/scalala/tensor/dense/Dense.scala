// Stand-in for Scalala 1.0.0.RC2, which is not served for Scala 2.12: dense vectors and
// matrices over plain arrays.
package scalala.tensor.dense

import scalala.scalar.{Promote, Scalar}
import scalala.tensor.{Matrix, Vector, VectorCol}

trait DenseVector[A] extends Vector[A] {
  def toArray: Array[A]
}

object DenseVector {
  def apply[A](values: A*)(implicit scalar: Scalar[A]): DenseVectorCol[A] =
    new DenseVectorCol(values.toArray(scalar.manifest))
}

class DenseVectorCol[A](data: Array[A]) extends DenseVector[A] with VectorCol[A] {
  def size = data.length
  def apply(i: Int) = data(i)
  def toArray = data.clone
}

object DenseVectorCol {
  def tabulate[A](size: Int)(f: Int => A)(implicit scalar: Scalar[A]) =
    new DenseVectorCol(Array.tabulate(size)(f)(scalar.manifest))
}

class DenseMatrix[A](rows: Seq[Array[A]]) extends Matrix[A] {
  /**
   * This stub never checks sizes, so a longer vector's extra entries are ignored; Scalala rejects
   * mismatched dimensions.
   */
  def *[B, C](v: Vector[B])(implicit p: Promote[A, B, C]): VectorCol[C] =
    DenseVectorCol.tabulate(rows.length) { i =>
      p.result.fromDouble(rows(i).indices.map(j => p.left.toDouble(rows(i)(j)) * p.right.toDouble(v(j))).sum)
    }(p.result)
}

object DenseMatrix {
  def apply[A](rows: Array[A]*): DenseMatrix[A] = new DenseMatrix(rows)
}
