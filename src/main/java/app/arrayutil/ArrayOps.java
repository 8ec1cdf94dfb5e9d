/*
 * Three int-array helpers: an in-place rewrite of small values, an exclusive running total and a
 * plain total.
 */
package app.arrayutil;

public class ArrayOps {
    public void clampSmallValues(int [] array){
        // For each value in array, if it is less than 11, change it to 100 
        for (int i = 0; i < array.length; i++) {
            if (array[i] < 11) {
                array[i] = 100;
            }
        }
    }

    /**
     * Each slot holds the total of the elements before it, so [3,5,2] gives [0,3,8]; the last
     * element is never added, and totals wrap past int range.
     */
    public int [] prefixSums(int [] array){
        int [] toReturn = new int[array.length];
        int n = 0;
        for (int i = 0; i < array.length; i++) {
            toReturn[i] = n;
            n += array[i];
        }
        return toReturn;
    }
    public int sum(int [] array){
        int n = 0;
        for (int i = 0; i < array.length; i++) {
            n += array[i];
        }
        return n;
    }
}
