package it.cnr.aquamaps

import scalala.tensor.dense.{DenseVector, DenseMatrix}
import scalala.scalar.Scalar

trait ScalalaExtensions {
  implicit def tuple2tovector[A](tuple : (A,A))(implicit scalar : Scalar[A]) = DenseVector.apply(tuple._1, tuple._2)(scalar)
  /**
   * Non-numeric strings make toInt throw NumberFormatException.
   */
  implicit def strTuple2tovector(tuple : (String,String))(implicit scalar:Scalar[Int]) = DenseVector.apply(tuple._1.toInt,tuple._2.toInt)(scalar);

  //Extending scalala by providing a "diagonal" method which returns a diagonal matrix given vector v as input
  def diagonal[A](v : DenseVector[A])(implicit scalar : Scalar[A], m : ClassManifest[A]) =
    // Row i is a fresh array with only v(i) at index i, so (2,5) gives rows [2,0] and [0,5].
    DenseMatrix(v.toArray.zipWithIndex.map(t => new Array[A](v.size).updated(t._2, t._1)):_*)
}
