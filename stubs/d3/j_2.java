// Stand-in for Google Mobile Ads' LoadAdError (shortened name; loads never fail here).
package d3;

public class j_2 {
}
