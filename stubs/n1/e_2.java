// Stand-in for Play services' OnSuccessListener.
package n1;

public interface e_2 {
    void d(Object result);
}
