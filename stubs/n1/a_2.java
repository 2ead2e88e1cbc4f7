// Stand-in for the R8-reshaped androidx.room Migration: only named as the element type of the
// (empty) migration list.
package n1;

public abstract class a_2 {
}
