/*
 * Maps c-square quadrant digits to sign matrices and sub-quadrant digits to unit offsets, for use
 * by both the parser and the serializer.
 */
package it.cnr.aquamaps

import scalala.tensor.{Matrix, VectorCol}
import scalala.tensor.dense.DenseVectorCol

trait CSquareHelpers extends ScalalaExtensions {
  def topQuadrant(s:String):Matrix[Int] = topQuadrant(s(0))
  /**
   * Odd top digits 1, 3, 5 and 7 map to quadrants 1 to 4, so '3' gives (1,-1), which is negative
   * latitude.
   */
  def topQuadrant(c:Char):Matrix[Int] = topQuadrant((c.toString.toInt+1)/2)
  def topQuadrant(q:Int):Matrix[Int] = diagonal((q match {
    case 1 => (1,1)
    case 2 => (1,-1)
    case 3 => (-1,-1)
    case 4 => (-1,1)
  }):DenseVectorCol[Int])
  def subQuadrant(q:String):VectorCol[Int] = subQuadrant(q.toInt)
  def subQuadrant(q:Int):VectorCol[Int] = (q match {
    case 1 => (0,0)
    case 2 => (1,0)
    case 3 => (0,1)
    case 4 => (1,1)
    case _ => throw new IllegalArgumentException("unknown sub quadrant %s" format q)
  }):DenseVectorCol[Int]
}
