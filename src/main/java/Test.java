/*
 * Computes the C-square code for one fixed centroid and prints it.
 */
import it.cnr.aquamaps.CSquare;

public class Test {

	public static void main(String[] args) {
		 String code =  CSquare.centroidToCode(-2, 3, 0.5);
		 System.out.println("code "+code);
	}

}
