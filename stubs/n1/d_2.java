// Stand-in for Play services' OnFailureListener (minified as n1.d_2).
package n1;

public interface d_2 {
    void e(Exception error);
}
