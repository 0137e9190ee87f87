/*
 * Models a c-square as a displacement, a sign matrix and a size. The companion object sends string
 * codes through the parser, and sends centroids through the parser and then the serializer.
 */
package it.cnr.aquamaps

import scalala.tensor.{Matrix, Vector, VectorCol}
import scalala.tensor.dense.DenseVectorCol

/**
 * represents a csquare, centered in displacement + (size/2) relative to a quadrant.
 * */
class CSquare(val displacement:VectorCol[Double], val quadrant: Matrix[Int], val size: Double) extends CSquareHelpers {
  /**
   * This offsets to the square's midpoint and then applies the signs, so displacement (74,36) with
   * size 1 gives (74.5,36.5).
   */
  def center: Vector[Double] = quadrant * (displacement + ((size,size):DenseVectorCol[Double])/2)
}

object CSquare {
  val parser = new CSquareParser
  val serializer = new CSquareSerializer
  def apply(str: String): CSquare = parser.parse(str)
  def centroidToCode(lat:Double, long:Double, size:Double) = serializer.serialize(parser.fromCenter(lat, long, size))
}
