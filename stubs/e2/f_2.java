// Stand-in for Firebase Installations' API type (minified as e2.f_2), the key its component is
// registered under.
package e2;

public interface f_2 {
}
