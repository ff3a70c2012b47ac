// Stand-in for Google Mobile Ads' AdRequest (shortened name) and its Builder a_2.
package d3;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
